// Stand-in for the Pushwoosh SDK (com.pushwoosh:pushwoosh): error type of InAppManager.postEvent.
package com.pushwoosh.exception;

public class PostEventException extends PushwooshException {
    public PostEventException(String message) {
        super(message);
    }
}
