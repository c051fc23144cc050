package app.coroutines

/**
 * Key for a [CoroutineContext.Element] subtype registered under a base key.
 * [topLevelKey] is the outermost base key of the hierarchy.
 */
public abstract class CoroutineContextKey<in B: CoroutineContext.Element, E: B> constructor(
    baseKey: CoroutineContext.Key<B>,
    private val safeCast: (element: CoroutineContext.Element) -> E?,
) : CoroutineContext.Key<E> {
    /**
     * Nested keys collapse to the root. A key built on another CoroutineContextKey takes that
     * key's topLevelKey, not its direct base.
     */
    private val topLevelKey: CoroutineContext.Key<*> = (baseKey as? CoroutineContextKey<*, *>)?.topLevelKey ?: baseKey
}
