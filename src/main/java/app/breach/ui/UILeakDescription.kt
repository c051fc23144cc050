/*
 * Title and text pair; leaked items put each entry's iconUrl into text.
 */
package app.breach.ui

data class UILeakDescription(
    val title: String,
    val text: String
)
