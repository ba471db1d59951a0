/*
 * Fills the inherited float buffer with rectangles for one bar data set. feed walks the entries,
 * up to the share given by phaseX, and for each bar, or each stacked segment, writes left, top,
 * right and bottom through addBar. setBarWidth and setInverted only store a field that feed reads,
 * so they must be called before the feed they are meant to affect. feed calls the inherited
 * reset() once, after the last entry.
 */
package com.github.mikephil.charting.buffer;

/**
 * Turns each bar entry into four buffer values: left, top, right and bottom.
 */
public class BarBuffer extends com.github.mikephil.charting.buffer.AbstractBuffer<com.github.mikephil.charting.interfaces.datasets.IBarDataSet> {
    protected int dataSetIndex = 0;
    protected int dataSetCount = 1;
    /**
     * Fixed at construction. When false, every entry is drawn as one bar from getY, even if it
     * carries stacked values.
     */
    protected boolean containsStacks = false;
    /**
     * Decides which end of each bar or segment goes into the top slot and which into the bottom
     * slot, as traced in feed.
     */
    protected boolean inverted = false;
    /**
     * The full bar width in x units. A bar spans x - barWidth/2 to x + barWidth/2, so x = 3 with
     * width 1 gives 2.5 to 3.5.
     */
    protected float barWidth = 1.0F;

    /**
     * size goes to AbstractBuffer. addBar needs room in buffer for four floats for every bar and
     * every stacked segment written.
     */
    public BarBuffer(int size, int dataSetCount, boolean containsStacks) {
        super(size);
        this.dataSetCount = dataSetCount;
        this.containsStacks = containsStacks;
    }

    /**
     * Read only at the start of feed, so a change applies from the next call.
     */
    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    /**
     * Each bar takes four consecutive slots in buffer, ordered left, top, right, bottom, and advances
     * index by 4. Writing past the end of buffer throws ArrayIndexOutOfBoundsException.
     */
    protected void addBar(float left, float top, float right, float bottom) {
        buffer[index++] = left;
        buffer[index++] = top;
        buffer[index++] = right;
        buffer[index++] = bottom;
    }

    public void setDataSet(int index) {
        this.dataSetIndex = index;
    }

    public void feed(com.github.mikephil.charting.interfaces.datasets.IBarDataSet dataSet) {
        // size is a float product, so fractional values round up in the loop. For example, 10 *
        // 0.55 = 5.5 visits i = 0..5, which is six entries.
        float size = dataSet.getEntryCount() * this.phaseX;
        float barWidthHalf = this.barWidth / 2.0F;

        for(int i = 0; i < size; ++i) {
            com.github.mikephil.charting.data.BarEntry e = dataSet.getEntryForIndex(i);
            // Null entries are skipped and write no slots.
            if(e != null) {
                float x = e.getX();
                float y = e.getY();
                float[] vals = e.getYVals();
                // Stacked segments are used only when i is set and vals is non-null. Otherwise one
                // bar is drawn from y.
                if(this.containsStacks && vals != null) {
                    float posY = 0.0F;
                    // Positive segments grow up from 0 and negative ones up from -e.getNegativeSum().
                    // With a sum of 2 and vals {3, -2, 4}, the segments are 0..3, then -2..0, then 3..7.
                    float negY = -e.getNegativeSum();

                    // Each segment writes its own four slots, so an entry with three stacked
                    // values uses twelve floats.
                    for(int stackIndex = 0; stackIndex < vals.length; ++stackIndex) {
                        float value = vals[stackIndex];
                        float bottom;
                        float top;
                        // A zero value while either running sum is still 0 becomes a zero-height
                        // bar at 0.
                        if(value == 0.0F && (posY == 0.0F || negY == 0.0F)) {
                            top = value;
                            bottom = value;
                        } else if(value >= 0.0F) {
                            top = value + posY;
                            bottom = posY;
                            posY = top;
                        } else {
                            top = negY + Math.abs(value);
                            bottom = negY;
                            negY = top;
                        }

                        // All segments of one entry share the same left and right; only top and
                        // bottom differ.
                        float left = x - barWidthHalf;
                        float right = x + barWidthHalf;
                        float barTop;
                        float barBottom;
                        // When inverted is set, the larger end goes in the bottom slot and the smaller in
                        // the top slot.
                        if(this.inverted) {
                            // Segment 0..3 gives barTop 0 and barBottom 3 when inverted. Otherwise
                            // it gives barTop 3 and barBottom 0.
                            if(bottom >= top) {
                                barBottom = bottom;
                            } else {
                                barBottom = top;
                            }

                            if(bottom <= top) {
                                barTop = bottom;
                            } else {
                                barTop = top;
                            }
                        } else {
                            if(bottom >= top) {
                                barTop = bottom;
                            } else {
                                barTop = top;
                            }

                            if(bottom <= top) {
                                barBottom = bottom;
                            } else {
                                barBottom = top;
                            }
                        }

                        // Heights are scaled by phaseY after ordering. left and right are never
                        // scaled.
                        this.addBar(left, barTop * this.phaseY, right, barBottom * this.phaseY);
                    }
                } else {
                    float left = x - barWidthHalf;
                    float right = x + barWidthHalf;
                    float top;
                    if(this.inverted) {
                        // The mirror of the other branch: y = 5 gives top 0 and y 5, and y = -3
                        // gives top -3 and y 0.
                        float bottom = y >= 0.0F ? y : 0.0F;
                        if(y <= 0.0F) {
                            top = y;
                        } else {
                            top = 0.0F;
                        }

                        y = bottom;
                    } else {
                        // Splits y around 0. y = 5 gives top 5, y 0. y = -3 gives top 0, y -3.
                        if(y >= 0.0F) {
                            top = y;
                        } else {
                            top = 0.0F;
                        }

                        if(!(y <= 0.0F)) {
                            y = 0.0F;
                        }
                    }

                    // Only the nonzero side is scaled by phaseY. In this branch the other side is 0.
                    if(top > 0.0F) {
                        top *= this.phaseY;
                    } else {
                        y *= this.phaseY;
                    }

                    // y carries the bottom value here. With phaseY 1, entry x = 3, y = 5 and width
                    // 1 writes 2.5, 5, 3.5, 0.
                    this.addBar(left, top, right, y);
                }
            }
        }

        this.reset();
    }

    /**
     * Only stores the flag. Values already in buffer stay as written until the next feed.
     */
    public void setInverted(boolean inverted) {
        this.inverted = inverted;
    }
}
