/*
 * Wraps an enum that separates top-level menu entries from nested submenu entries.
 */
package com.jalvevex.wegapapplication.share;

public final class MenuTypes {

    public enum MenuType {
        MENU, SUBMENU
    }
}
