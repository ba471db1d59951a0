/*
 * Replaces feed so that the bars run sideways. Each entry's x sets a band barWidth tall, and its y
 * values, stacked or single, set how far the bar reaches left or right. It reuses BarBuffer's
 * constructor, fields, setters and addBar and writes the same four floats per bar. The horizontal
 * extent goes in the first and third slots, and the band edges, larger first, go in the second and
 * fourth.
 */
package com.github.mikephil.charting.buffer;

/**
 * The horizontal form of BarBuffer: x sets the vertical extent and values set the horizontal extent.
 * With x = 2 and barWidth = 0.8, top is 1.6 and bottom is 2.4.
 */
public class HorizontalBarBuffer extends BarBuffer {
    public HorizontalBarBuffer(int size, int dataSetCount, boolean containsStacks) {
        super(size, dataSetCount, containsStacks);
    }

    @Override
    public void feed(com.github.mikephil.charting.interfaces.datasets.IBarDataSet dataSet) {
        // As in BarBuffer, a fractional product rounds up in the loop: 7 entries at phaseX 0.5
        // give 3.5, so i runs 0..3.
        float size = dataSet.getEntryCount() * this.phaseX;
        float barWidthHalf = this.barWidth / 2.0F;

        for(int i = 0; i < size; ++i) {
            com.github.mikephil.charting.data.BarEntry e = dataSet.getEntryForIndex(i);
            if(e != null) {
                float x = e.getX();
                float y = e.getY();
                float[] vals = e.getYVals();
                if(this.containsStacks && vals != null) {
                    float posY = 0.0F;
                    // Negative segments climb from minus the negative sum toward 0. A sum of 5
                    // with vals {-2, -3} gives -5..-3, then -3..0.
                    float negY = -e.getNegativeSum();

                    for(int stackIndex = 0; stackIndex < vals.length; ++stackIndex) {
                        float value = vals[stackIndex];
                        float end;
                        float start;
                        // Segments stack the same way as in BarBuffer but with no zero-value special
                        // case.
                        if(value >= 0.0F) {
                            // A zero value takes this branch and gives a zero-width segment at the
                            // current positive end. With no negative values, vals {2, 0} gives
                            // 0..2, then 2..2, where BarBuffer would place the second at 0..0.
                            end = posY + value;
                            start = posY;
                            posY = end;
                        } else {
                            end = Math.abs(value) + negY;
                            start = negY;
                            negY = end;
                        }

                        float top = x - barWidthHalf;
                        float bottom = x + barWidthHalf;
                        float left;
                        float right;
                        if(this.inverted) {
                            // Inverted puts the larger end in left and the smaller in right, so
                            // segment 0..3 becomes left 3 and right 0.
                            if(start >= end) {
                                left = start;
                            } else {
                                left = end;
                            }

                            if(start <= end) {
                                right = start;
                            } else {
                                right = end;
                            }
                        } else {
                            if(start >= end) {
                                right = start;
                            } else {
                                right = end;
                            }

                            if(start <= end) {
                                left = start;
                            } else {
                                left = end;
                            }
                        }

                        // Argument order matters: slots receive left, x + half, right, x - half.
                        this.addBar(left * this.phaseY, bottom, right * this.phaseY, top);
                    }
                } else {
                    float top = x - barWidthHalf;
                    float bottom = x + barWidthHalf;
                    float right;
                    if(this.inverted) {
                        // y = 4 gives right 0 and y 4, and y = -2 gives right -2 and y 0.
                        float left = y >= 0.0F ? y : 0.0F;
                        if(y <= 0.0F) {
                            right = y;
                        } else {
                            right = 0.0F;
                        }

                        y = left;
                    } else {
                        // y = 4 gives right 4 and y 0, and y = -2 gives right 0 and y -2.
                        if(y >= 0.0F) {
                            right = y;
                        } else {
                            right = 0.0F;
                        }

                        if(!(y <= 0.0F)) {
                            y = 0.0F;
                        }
                    }

                    // Only one side is scaled by phaseY: right when positive, otherwise y.
                    if(right > 0.0F) {
                        right *= this.phaseY;
                    } else {
                        y *= this.phaseY;
                    }

                    // y fills the left slot and right the right slot. The vertical bounds go in
                    // the same swapped order as above.
                    this.addBar(y, bottom, right, top);
                }
            }
        }

        this.reset();
    }
}
