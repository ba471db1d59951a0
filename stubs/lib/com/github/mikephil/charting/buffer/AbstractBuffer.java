// Stand-in for the chart library's AbstractBuffer (the library is not served here): values turned into drawing coordinates.
package com.github.mikephil.charting.buffer;

public abstract class AbstractBuffer<T> {
    protected int index = 0;
    public final float[] buffer;
    /**
     * Both phases always stay 1 here; the library changes them through setPhases.
     */
    protected float phaseX = 1f;
    protected float phaseY = 1f;

    public AbstractBuffer(int size) {
        buffer = new float[size];
    }

    public void reset() {
        index = 0;
    }

    public abstract void feed(T data);
}
