/*
 * Stores settings in a private SharedPreferences file named by the caller. Writes use apply(),
 * which updates memory at once and saves to disk in the background.
 */
package com.jalvevex.wegapapplication.data.local.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalvevex.wegapapplication.R;

public class SharedPrefsHelper implements PreferenceStore {

    private final SharedPreferences prefs;
    private final Context context;

    public SharedPrefsHelper(Context context, String prefName) {
        this.context = context;
        prefs = this.context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }

    @Override
    public int getPageIndex() {
        // Returns 0 until a page index has been saved.
        return prefs.getInt("key_page_index", 0);
    }

    @Override
    public void setPageIndex(int pageId) {
        prefs.edit().putInt("key_page_index", pageId).apply();
    }

    @Override
    public void setHandbookFontSize(String size) {
        prefs.edit().putString("handbook_font_size", size).apply();
    }

    @Override
    public void setServerVersion(String version) {
        prefs.edit().putString("server_version", version).apply();
    }

    @Override
    public String getHandbookFontSize() {
        return prefs.getString("handbook_font_size", context.getString(R.string.handbook_font_size_medium));
    }

    @Override
    public boolean isServerVersionChanged(String version) {
        // The stored version defaults to "", so before any setServerVersion call every non-empty
        // version counts as changed.
        return !version.equals(prefs.getString("server_version", ""));
    }

    @Override
    public int getFontSizeIndex() {
        String fontSize = getHandbookFontSize();

        // Maps the stored size to an index: medium or null gives 1, large gives 2, and anything
        // else gives 0. With nothing saved the default is medium, so the result is 1.
        if (fontSize != null && !fontSize.equals(context.getString(R.string.handbook_font_size_medium))) {
            if (fontSize.equals(context.getString(R.string.handbook_font_size_large)))
                return 2;
            else return 0;
        } else {
            return 1;
        }
    }
}
