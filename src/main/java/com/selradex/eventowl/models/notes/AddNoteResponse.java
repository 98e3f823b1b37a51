package com.selradex.eventowl.models.notes;

/**
 * Only the status of the answer to add_note matters.
 */
public class AddNoteResponse {
}
