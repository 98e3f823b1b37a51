/*
 * Delivers MyAgendaList entries as an ArrayList through its single method.
 */
package com.selradex.eventowl.interfaces.profile;

import com.selradex.eventowl.models.myagenda.MyAgendaList;

import java.util.ArrayList;

public interface AttendingListener {
    void loadMyAgendaList(ArrayList<MyAgendaList> myAgenda);
}
