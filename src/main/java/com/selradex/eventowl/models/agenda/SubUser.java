/*
 * Empty Serializable type with no fields; its instances carry no data.
 */
package com.selradex.eventowl.models.agenda;

import java.io.Serializable;

public class SubUser implements Serializable {
}
