package app.player

import androidx.core.text.HtmlCompat

/** Chat message bodies come as HTML; this gives their plain text with the markup applied. */
object TextSanitizer {
    fun sanitize(text: String): CharSequence = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
}
