package com.jalvevex.wegapapplication.ui.search;

import android.support.v7.widget.SearchView;

import b.b.h_2;

public class SearchQueries {
    /**
     * Each call replaces any earlier query listener on searchView, since SearchView keeps only
     * one.
     */
    public static h_2<String> observeQueries(SearchView searchView){
        b.b.i.a_2<String> subject = b.b.i.a_2.h();
        searchView.setOnQueryTextListener(new SearchView.c_2() {
            @Override
            public boolean a(String query) {
                subject.h_();
                // Both callbacks return true, reporting each event as handled.
                return true;
            }

            @Override
            public boolean b(String query) {
                subject.a_(query);
                return true;
            }
        });
        return subject;
    }
}
