// Stand-in for the Pushwoosh SDK (com.pushwoosh:pushwoosh): error type of registerForPushNotifications.
package com.pushwoosh.exception;

public class RegisterForPushNotificationsException extends PushwooshException {
    public RegisterForPushNotificationsException(String message) {
        super(message);
    }
}
