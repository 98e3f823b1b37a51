/*
 * Reports a checked state and the position of a track item.
 */
package com.selradex.eventowl.interfaces;

public interface TrackItemClickListener {
    void onClick(boolean isChecked, int position);
}
