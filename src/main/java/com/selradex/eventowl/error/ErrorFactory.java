package com.selradex.eventowl.error;

/**
 * Turns the HTTP code of a failed request into the message shown to the user.
 */
public class ErrorFactory {

    public static Error createError(int httpCode) {
        switch (httpCode) {
            case 400:
                return new Error("Invalid request");
            case 401:
            case 403:
                return new Error("Not authorised");
            case 404:
                return new Error("Not found");
            case 409:
                return new Error("Already exists");
            default:
                return httpCode >= 500 ? new Error("Server error, please try again later") : new Error("Something went wrong");
        }
    }
}
