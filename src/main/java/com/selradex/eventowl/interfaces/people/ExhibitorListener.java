/*
 * One callback that delivers the people-package exhibitor entries as an ArrayList.
 */
package com.selradex.eventowl.interfaces.people;

import com.selradex.eventowl.models.people.exhibitor.Exhibitor;

import java.util.ArrayList;

public interface ExhibitorListener {
    void loadExhibitors(ArrayList<Exhibitor> exhibitors);
}
