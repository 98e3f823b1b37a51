/*
 * Delivers an ArrayList of message-package Users through one callback.
 */
package com.selradex.eventowl.interfaces.message;

import com.selradex.eventowl.models.message.Users;

import java.util.ArrayList;

public interface UsersFragmentListener {
    void UsersLoad(ArrayList<Users> users);
}
