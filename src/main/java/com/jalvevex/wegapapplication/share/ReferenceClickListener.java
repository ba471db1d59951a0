/*
 * Click handler for one recommendation detail. A tap wraps the detail's reference page and content
 * in RecommendationClickData and passes it to the item-click callback.
 */
package com.jalvevex.wegapapplication.share;

import android.view.View;

import com.jalvevex.wegapapplication.data.remote.model.Recommendation.RecommendationDetail;
import com.jalvevex.wegapapplication.ui.search2.OnItemClickListener;
import com.jalvevex.wegapapplication.ui.weather.RecommendationDialog.RecommendationClickData;

final class ReferenceClickListener implements View.OnClickListener {
    private final OnItemClickListener callback;
    private final RecommendationDetail reference;

    private ReferenceClickListener(OnItemClickListener callback, RecommendationDetail reference) {
        this.callback = callback;
        this.reference = reference;
    }

    public static View.OnClickListener create(OnItemClickListener callback, RecommendationDetail detail) {
        return new ReferenceClickListener(callback, detail);
    }

    @Override
    public void onClick(View v) {
        // A null callback makes taps do nothing. ViewBinder attaches this listener only when
        // getRef() is non-null.
        if (callback != null)
            callback.onItemClick(new RecommendationClickData(reference.getRef().getPage(), reference.getRef().getContent()));
    }
}
