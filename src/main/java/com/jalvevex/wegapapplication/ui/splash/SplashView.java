/*
 * Lets the splash presenter signal load and save events and read the language.
 */
package com.jalvevex.wegapapplication.ui.splash;

public interface SplashView {
    void setupBinding();
    void onDataSaved();
    String getLanguage();
}
