package com.selradex.eventowl.error;

/**
 * What the app tells the user about a failed request.
 */
public class Error {

    private final String message;

    public Error(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
