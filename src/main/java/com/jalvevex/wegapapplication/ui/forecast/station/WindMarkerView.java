package com.jalvevex.wegapapplication.ui.forecast.station;

import android.content.Context;
import android.widget.ImageView;

import com.jalvevex.wegapapplication.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.HashMap;

/**
 * Chart marker that rotates an image to the direction stored for the highlighted entry.
 */
public class WindMarkerView extends MarkerView {

    private ImageView directionView;
    private HashMap<Float, Float> directions;

    private MPPointF offset;

    public WindMarkerView(Context context, int layoutResource, HashMap<Float, Float> directions) {
        super(context, layoutResource);
        directionView=findViewById(R.id.directionView);
        this.directions = directions;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Every entry's getX() value needs a key in directions. A missing key unboxes null to float
        // and throws.
        directionView.setRotation(directions.get(e.getX()));
        super.refreshContent(e, highlight);
    }

    // Centers the marker horizontally above the selected point
    @Override
    public MPPointF getOffset() {
        // The offset is computed once, from the size at the first call. Later size changes do not
        // move it.
        if(offset ==null) {
            offset = new MPPointF(-(getWidth() / 2), -getHeight());
        }
        return offset;
    }
}
