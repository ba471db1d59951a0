// Stand-in for the chart library's ComponentBase (the library is not served here): a part of a chart that can be shown.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    private boolean enabled = true;
    private float textSize = 10f;
    private float yOffset = 5f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * The text size in dp.
     */
    public void setTextSize(float size) {
        // Kept as given in dp; the library clamps it to 6–24 and stores pixels.
        this.textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }

    /**
     * The distance in dp between the component's text and what it labels.
     */
    public void setYOffset(float offset) {
        this.yOffset = offset;
    }

    public float getYOffset() {
        return yOffset;
    }
}
