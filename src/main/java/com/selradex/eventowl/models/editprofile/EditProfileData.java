package com.selradex.eventowl.models.editprofile;

import com.selradex.eventowl.models.Login;

/**
 * The user's profile as saved: the same fields as the logged-in user.
 */
public class EditProfileData extends Login {
}
