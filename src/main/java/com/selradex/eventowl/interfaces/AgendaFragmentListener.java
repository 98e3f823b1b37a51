/*
 * Receives agenda sessions and tracks through separate callbacks, plus noData, which carries no
 * payload.
 */
package com.selradex.eventowl.interfaces;

import com.selradex.eventowl.models.agenda.AgendaList;
import com.selradex.eventowl.models.agenda.Tracks;

import java.util.ArrayList;

public interface AgendaFragmentListener {
    void loadAgenda(ArrayList<AgendaList> agendaList);

    void loadTracks(ArrayList<Tracks> tracks);

    void noData();
}
