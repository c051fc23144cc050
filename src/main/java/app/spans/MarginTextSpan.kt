/*
 * Reserves a fixed leading margin in laid-out text and draws a label string in that margin on the
 * line where the span starts.
 */
package app.spans

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

class MarginTextSpan(
		val margin: Int,
		val scale: Int,
		val text: String,
) : LeadingMarginSpan {
	override fun drawLeadingMargin(
			canvas: Canvas,
			paint: Paint,
			x: Int,
			dir: Int,
			top: Int,
			baseline: Int,
			bottom: Int,
			text: CharSequence,
			start: Int,
			end: Int,
			first: Boolean,
			layout: Layout
	) {
		// The text is drawn only on the line where this span begins
		val single = (text as Spanned).getSpanStart(this) == start
		if (single) {
			// The position is margin times scale, ignoring the x passed in; for example, margin 10
			// and scale 2 draws at x 20.
			val x = margin * scale
			canvas.drawText(this.text, x.toFloat(), baseline.toFloat(), paint)
		}
	}

	/**
	 * Returns the same width for first and following lines.
	 */
	override fun getLeadingMargin(first: Boolean) = margin

}
