/*
 * Is a context element that can wrap continuations. It is stored under the single
 * ContinuationInterceptorKey, so a combined context holds at most one interceptor.
 */
package app.coroutines

interface ContinuationInterceptor: CoroutineContext.Element {
    fun <T> interceptContinuation(continuation: app.coroutines.Continuation<T>): app.coroutines.Continuation<T>

    fun releaseInterceptedContinuation(continuation: app.coroutines.Continuation<*>)

    object ContinuationInterceptorKey: CoroutineContext.Key<ContinuationInterceptor>
}
