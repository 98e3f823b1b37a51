/*
 * Declares no methods, so implementing it adds no obligations.
 */
package com.selradex.eventowl.interfaces;

public interface UserProfileListener {
}
