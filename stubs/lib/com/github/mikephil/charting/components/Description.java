// Stand-in for the chart library's Description (the library is not served here): a text in the chart's corner.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    /**
     * Empty here; the library's default is "Description Label".
     */
    private String text = "";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
