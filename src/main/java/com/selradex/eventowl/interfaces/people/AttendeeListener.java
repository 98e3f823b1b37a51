/*
 * One callback that delivers the attendee entries as an ArrayList.
 */
package com.selradex.eventowl.interfaces.people;

import com.selradex.eventowl.models.people.attendee.Attendee;

import java.util.ArrayList;

public interface AttendeeListener {
    void loadAttendees(ArrayList<Attendee> attendees);
}
