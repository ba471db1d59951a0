/*
 * Declares no methods; implementing it, as BookmarkPresenter does, adds only the type.
 */
package com.jalvevex.wegapapplication.ui.search2;

public interface Marker {
}
