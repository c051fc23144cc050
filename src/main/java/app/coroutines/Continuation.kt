package app.coroutines

/** Interface representing a continuation after a suspension point that returns
 * value of the type [T].
 */
public interface Continuation<in T> {
    public val context: CoroutineContext
    /**
     * Resumes execution after suspension with either a success or a failure.
     */
    public fun resumeWith(result: Result<T>)
}
