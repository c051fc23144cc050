package app.coroutines

/** Base boilerplate-less implementation for [CoroutineContext.Element] interface.
 * @see CoroutineContextKey for a boilerplate-less [CoroutineContext.Key] implementation.
 */
abstract class CoroutineContextElement(override val key: CoroutineContext.Key<*>) : CoroutineContext.Element
