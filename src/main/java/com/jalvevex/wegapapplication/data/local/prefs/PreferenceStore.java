/*
 * Contract for small persisted settings: the last page index, the handbook font size and the last
 * seen server version.
 */
package com.jalvevex.wegapapplication.data.local.prefs;

public interface PreferenceStore {

    void setPageIndex(int pageId);

    int getPageIndex();

    void setHandbookFontSize(String size);

    void setServerVersion(String version);

    String getHandbookFontSize();

    boolean isServerVersionChanged(String version);

    int getFontSizeIndex();
}
