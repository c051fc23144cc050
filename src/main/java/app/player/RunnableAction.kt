/*
 * Adapts a Kotlin lambda to Runnable by invoking it in run.
 */
package app.player

class RunnableAction(val action: () -> Unit) : Runnable {

    override fun run() = action.invoke()

}
