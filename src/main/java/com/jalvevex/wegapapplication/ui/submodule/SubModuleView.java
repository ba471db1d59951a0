/*
 * Lets the sub-module presenter close its screen.
 */
package com.jalvevex.wegapapplication.ui.submodule;

public interface SubModuleView {
    void closeScreen();
}
