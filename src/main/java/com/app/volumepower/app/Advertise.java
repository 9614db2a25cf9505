/*
 * A single-method contract for setting up an ad source.
 */
package com.app.volumepower.app;

public interface Advertise {
    void create();
}
