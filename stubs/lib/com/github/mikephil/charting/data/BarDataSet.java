// Stand-in for the chart library's BarDataSet (the library is not served here).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    /**
     * Does nothing; the library stores the flag.
     */
    public void setDrawIcons(boolean enabled) {
    }
}
