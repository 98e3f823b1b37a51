/*
 * Declares no fields or methods; NewAgendaContainer uses it as its data type.
 */
package com.selradex.eventowl.models.agenda;

public class AgendaData {

}
