/*
 * A Serializable type with no fields or methods of its own.
 */
package com.selradex.eventowl.models.people.speaker;

import java.io.Serializable;

public class SubUser implements Serializable {
}
