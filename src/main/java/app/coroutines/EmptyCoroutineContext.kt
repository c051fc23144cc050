/*
 * Is the context with no elements: get returns null, fold returns the initial value, and plus
 * returns the added context unchanged.
 */
package app.coroutines

import app.coroutines.CoroutineContext.Element
import app.coroutines.CoroutineContext.Key
import java.io.Serializable

object EmptyCoroutineContext : Serializable, CoroutineContext {
    private const val serialVersionUID: Long = 0L
    /**
     * Returns the singleton after deserialization, so identity checks such as ===
     * EmptyCoroutineContext still hold for restored objects.
     */
    private fun readResolve(): Any? = EmptyCoroutineContext
    override fun <E : Element> get(key: Key<E>): E? = null
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R = initial
    override fun plus(context: CoroutineContext): CoroutineContext = context
    override fun minusKey(key: Key<*>): CoroutineContext = this
    override fun hashCode(): Int = 0
    override fun toString(): String = "EmptyCoroutineContext"
}
