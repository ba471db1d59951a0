/*
 * Turns a SearchView's query text events into an Observable of strings.
 */
package com.jalvevex.wegapapplication.ui.search;

import android.support.v7.widget.SearchView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class SearchQueries {
    public static Observable<String> observeQueries(SearchView searchView){
        // A PublishSubject replays nothing and never completes here, so subscribers see only
        // events after they subscribe. Both submit and each text change emit, and returning true
        // marks each event as handled. Setting this listener replaces any earlier one.
        PublishSubject<String> subject = PublishSubject.create();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                subject.onNext(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                subject.onNext(query);
                return true;
            }
        });
        return subject;
    }
}
