package app.player

import java.util.Locale

/**
 * Exposed to Java as a plain static field, with no getter or setter.
 */
@JvmField
var sharedFloat = 0F

// Returns only the first character, upper-cased; throws NoSuchElementException on an empty string.
fun String.capitalizeFirst() = first().toString().uppercase(Locale.ROOT)
