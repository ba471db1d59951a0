// Stand-in for the chart library's Legend (the library is not served here): the data set labels above the chart.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    private LegendForm form = LegendForm.SQUARE;

    /**
     * The library also has NONE, DEFAULT, CIRCLE and LINE.
     */
    public enum LegendForm {
        SQUARE, EMPTY
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public LegendForm getForm() {
        return form;
    }
}
