/*
 * A clickable span that wraps an original URLSpan. On a click it first runs that span's own
 * onClick, then passes the URL and the link text, cut from the TextView at the stored offsets, to
 * the optional callback.
 */
package app.player

import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView

internal class UrlClickSpan(
    private val urlSpan: URLSpan,
    private val onUrlClick: ((url: String, text: String) -> Unit)?,
    private val textView: TextView,
    private val spanStart: Int,
    private val spanEnd: Int
) : ClickableSpan() {

    override fun onClick(view: View) {
        // Execute the default click behavior of the `URLSpan`
        urlSpan.onClick(view)
        onUrlClick?.invoke(urlSpan.url, textView.text.subSequence(spanStart, spanEnd).toString())
    }
}
