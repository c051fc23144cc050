/*
 * Is the folding step used by CoroutineContext plus to add one element to the accumulated context.
 * It first drops any element with the same key, then keeps the continuation interceptor as the
 * last, outermost element.
 */
package app.coroutines

import app.coroutines.CoroutineContext.Element

internal object CombineContexts : Function2<CoroutineContext, Element, CoroutineContext> {
    override fun invoke(
        acc: CoroutineContext,
        element: Element
    ): CoroutineContext {
        val removed: CoroutineContext = acc.minusKey(element.key)
        if (removed === EmptyCoroutineContext) {
            return element
        }
        val interceptor = removed[ContinuationInterceptor.ContinuationInterceptorKey]
            ?: return CombinedContext(
                removed,
                element
            )
        val left = removed.minusKey(ContinuationInterceptor.ContinuationInterceptorKey)
        if (left === EmptyCoroutineContext) {
            return CombinedContext(
                element,
                interceptor
            )
        }
        return CombinedContext(
            CombinedContext(
                left,
                element
            ), interceptor
        )
    }
}
