package com.selradex.eventowl.models;

/**
 * An entry of the message lists; the lists themselves hold message.Users and message.Exhibitors.
 */
public class MessageList {
}
