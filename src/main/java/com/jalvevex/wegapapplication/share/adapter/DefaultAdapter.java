/*
 * Implements the empty Adapter interface with only a no-argument constructor and no state.
 */
package com.jalvevex.wegapapplication.share.adapter;

public class DefaultAdapter implements Adapter {

    public DefaultAdapter() {
        super();
    }
}
