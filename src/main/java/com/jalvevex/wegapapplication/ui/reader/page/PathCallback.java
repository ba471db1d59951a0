/*
 * Callback that receives a single path string through onPath.
 */
package com.jalvevex.wegapapplication.ui.reader.page;

public interface PathCallback {
    void onPath(String path);
}
