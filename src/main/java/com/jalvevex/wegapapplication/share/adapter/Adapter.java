/*
 * Declares no methods, so implementing it, as DefaultAdapter does, adds no obligations.
 */
package com.jalvevex.wegapapplication.share.adapter;

public interface Adapter {
}
