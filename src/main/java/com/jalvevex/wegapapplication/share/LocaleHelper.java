/*
 * Reads and writes a language code in the default SharedPreferences and builds contexts whose
 * configuration uses it. getLanguage falls back to the device language, setLanguage stores a new
 * choice, and wrapContext applies the current one. A context wrapped earlier keeps its old locale,
 * so it has to be wrapped again after setLanguage.
 */
package com.jalvevex.wegapapplication.share;

import android.content.Context;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * The app's language ("en" or "vi"), stored in the default preferences; without a choice it
 * follows the device.
 */
public final class LocaleHelper {
    private static final String KEY_LANGUAGE = "key_language";

    public static String getLanguage(Context context) {
        // Any device language other than Vietnamese maps to "en": a device set to French gives
        // "en", and one set to Vietnamese gives "vi".
        String device = "vi".equals(Locale.getDefault().getLanguage()) ? "vi" : "en";
        return PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_LANGUAGE, device);
    }

    public static void setLanguage(Context context, String language) {
        // apply writes to disk asynchronously, but the in-memory preferences already hold the new
        // value, so an immediate getLanguage sees it.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(KEY_LANGUAGE, language).apply();
    }

    /**
     * Applies the stored language to the default locale and to a context built on the given one.
     */
    public static Context wrapContext(Context context) {
        Locale locale = new Locale(getLanguage(context));
        // This also changes the JVM-wide default locale, so formatting that uses Locale.getDefault
        // follows the app language as well, not only the resources.
        Locale.setDefault(locale);
        // Copies the current configuration so that only the locale differs; the resources of the
        // given context stay unchanged.
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        return context.createConfigurationContext(config);
    }
}
