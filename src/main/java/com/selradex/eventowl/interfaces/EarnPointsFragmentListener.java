/*
 * Receives the earn-point list, and a noData callback that carries no list.
 */
package com.selradex.eventowl.interfaces;

import com.selradex.eventowl.models.EarnPoint;

import java.util.ArrayList;

public interface EarnPointsFragmentListener {
    void loadEarnPoints(ArrayList<EarnPoint> earnPoints);

    void noData();
}
