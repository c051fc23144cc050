package app.player

/** The text of a chat agent's letter avatar: its size and the initial drawn for a name. */
object AvatarText {
    var textSize = 0

    /** The name's first letter in upper case, "?" for a blank name. */
    fun format(text: String): String = text.trim().take(1).uppercase().ifEmpty { "?" }
}
