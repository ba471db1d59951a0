/*
 * Holds the id constant that DataBinderMapper.convertBrIdToString checks for.
 */
package com.jalvevex.wegapapplication;

/**
 * Binding property ids. The bindings name only _all (every property at once); their variable ids
 * are plain numbers.
 */
public class BR {
    public static final int _all = 0;
}
