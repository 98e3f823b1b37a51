/*
 * Delivers an ArrayList of message-package Exhibitors through its one method.
 */
package com.selradex.eventowl.interfaces.message;

import com.selradex.eventowl.models.message.Exhibitors;

import java.util.ArrayList;

public interface ExhibitorsFragmentListener {
    void ExhibitorsLoad(ArrayList<Exhibitors> exhibitors);
}
