// Stand-in for the Pushwoosh SDK (com.pushwoosh:pushwoosh): base of its error types.
package com.pushwoosh.exception;

public class PushwooshException extends Exception {
    public PushwooshException(String message) {
        super(message);
    }
}
