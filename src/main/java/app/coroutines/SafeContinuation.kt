/*
 * Wraps a continuation so that a suspending call can be resumed either before or after the caller
 * decides to suspend, and only once. The result field starts as UNDECIDED. Whichever of getResult
 * and resumeWith first wins the compare-and-set decides the outcome, and any further resume
 * throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.CoroutineSingletons.RESUMED
import kotlin.coroutines.intrinsics.CoroutineSingletons.UNDECIDED
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

internal class SafeContinuation<in T>(
    private val delegate: Continuation<T>
) : Continuation<T>, CoroutineStackFrame {
    @Volatile
    private var result: Any? = UNDECIDED

    public override val context: CoroutineContext get() = delegate.context

    fun getResult(): Any? {
        var result = this.result
        if (result === UNDECIDED) {
            // If no resume has arrived yet, the state is marked suspended, so a later resumeWith
            // forwards the result to the delegate.
            if (RESULT.compareAndSet(this, UNDECIDED, COROUTINE_SUSPENDED)) {
                return COROUTINE_SUSPENDED
            }
            result = this.result // reread volatile var
        }
        return when {
            result === RESUMED -> COROUTINE_SUSPENDED // already called continuation, indicate COROUTINE_SUSPENDED upstream
            result is Result.Failure -> throw result.exception
            else -> result // either COROUTINE_SUSPENDED or data
        }
    }

    public override fun resumeWith(result: Result<T>) {
        while (true) { // lock-free loop
            val cur = this.result // atomic read
            when {
                // When the resume comes before getResult, the value is stored for getResult to
                // return directly, and the delegate is never called.
                cur === UNDECIDED -> if (RESULT.compareAndSet(this, UNDECIDED, result.value)) return
                cur === COROUTINE_SUSPENDED -> if (RESULT.compareAndSet(
                    this,
                    COROUTINE_SUSPENDED,
                    RESUMED
                )
                ) {
                    // When the resume comes after suspension, RESUMED fills the slot so later
                    // resumes fail, and the result goes straight to the delegate.
                    delegate.resumeWith(result)
                    return
                }
                else -> throw IllegalStateException("Already resumed")
            }
        }
    }

    override fun toString(): String = "SafeContinuation for $delegate"
    override val callerFrame: CoroutineStackFrame? get() = delegate as? CoroutineStackFrame
    override fun getStackTraceElement(): StackTraceElement? = null
    companion object {
        private val RESULT = AtomicReferenceFieldUpdater.newUpdater<SafeContinuation<*>, Any?>(
                SafeContinuation::class.java, Any::class.java, "result")
    }
}
