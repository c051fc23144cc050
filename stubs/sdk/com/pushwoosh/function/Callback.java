// Stand-in for the Pushwoosh SDK (com.pushwoosh:pushwoosh): the result callback of its calls.
package com.pushwoosh.function;

import com.pushwoosh.exception.PushwooshException;

public interface Callback<T, E extends PushwooshException> {
    void process(Result<T, E> result);
}
