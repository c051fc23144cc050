/*
 * A single-method interface for anything that displays a text message, so it can be written as a
 * lambda.
 */
package app.callbacks

fun interface MessageSink {

    fun show(text: String)
}
