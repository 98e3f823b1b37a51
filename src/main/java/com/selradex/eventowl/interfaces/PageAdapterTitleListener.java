/*
 * Hands an array of title strings to the implementer.
 */
package com.selradex.eventowl.interfaces;

public interface PageAdapterTitleListener {
    void setTitles(String[] titles);
}
