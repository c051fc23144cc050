/*
 * Models a keyed set of elements, where each Element is itself a context that holds only itself.
 * Contexts are combined through plus, which folds the right-hand context into this one using
 * CombineContexts.
 */
package app.coroutines

interface CoroutineContext {
    operator fun <E : Element> get(key: Key<E>): E?
    fun <R> fold(initial: R, operation: (R, Element) -> R): R
    operator fun plus(context: CoroutineContext): CoroutineContext
    fun minusKey(key: Key<*>): CoroutineContext

    interface Key<E : Element>
    interface Element : CoroutineContext {
        val key: Key<*>
        override operator fun <E : Element> get(key: Key<E>): E? {
            // Keys are compared with equals, and the unchecked cast relies on each key being
            // paired with its own element type.
            return if (this.key == key) this as E else null
        }

        override fun minusKey(key: Key<*>): CoroutineContext {
            return if (this.key == key) EmptyCoroutineContext else this
        }

        override fun <R> fold(initial: R, operation: (R, Element) -> R): R {
            return operation.invoke(initial, this)
        }

        override fun plus(context: CoroutineContext): CoroutineContext {
            return if (context === EmptyCoroutineContext) {
                this
            } else {
                context.fold(this, CombineContexts)
            }
        }

    }
}
