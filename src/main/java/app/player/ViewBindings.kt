/*
 * Top-level helpers, compiled into a Java class named ViewBindings, that push values into Android
 * views: avatars, images, IME actions, message status, visibility, typefaces, colors and HTML
 * text. Several of them treat a null value as leaving the view unchanged. The avatar path draws a
 * lettered circle at once and may replace it with a remote image loaded by Glide. The list path
 * rewrites HTML list tags so that ListTagHandler, which keeps a counter stack across one parse,
 * can draw bullets and numbers.
 */
@file:JvmName("ViewBindings")

package app.player

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.TextPaint
import android.text.style.BulletSpan
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.breach.model.MessageStatus
import app.breach.ui.UILeakedItem
import co.peldator.android.R
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import org.xml.sax.XMLReader

fun setAvatar(view: ImageView, item: UILeakedItem?) {
    val text = item?.getTitle()
    // Falls back to a fixed icon when there is no item, the item is unknown, or it has no title to
    // draw.
    if (item == null || item.isUnknown() || text.isNullOrEmpty()) {
        view.setImageResource(R.drawable.ic_unknown)
    } else {
        val context = view.context.applicationContext
        // 48dp converted to pixels (for example 144px at density 3) sets the side of the avatar
        // bitmap.
        val desiredWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            48f,
            view.context.resources.displayMetrics
        ).toInt()
        val backgroundColor = context.getColor(R.color.blue_dark_base)

        // Create circular drawable with the item's text
        val avatarBitmap = createAvatarBitmapFromText(context, text, desiredWidth, backgroundColor)
        view.setImageDrawable(BitmapDrawable(context.resources, avatarBitmap))

        // Load item's image when available and set it to ImageView when done
        Glide.with(view.context)
            .asBitmap()
            .load(item.getIconUrl())
            .apply(RequestOptions.circleCropTransform())
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {}

                override fun onLoadFailed(placeholder: Drawable?) {}

                // Replaces the lettered avatar only with images at least 64px high; smaller
                // results, failures and clears keep the lettered one.
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    val height = resource.height
                    // Only use images that are at least 64px high
                    if (height >= 64) {
                        view.setImageBitmap(resource)
                    }
                }
            })
    }
}

private fun createAvatarBitmapFromText(context: Context, text: String, size: Int, avatarColor: Int): Bitmap {
    val scaleFactor = 5
    val maxCharLength = 1

    // Integer division: a 144px side gives a base text size of 28, which is later scaled by the
    // display's scaledDensity.
    AvatarText.textSize = size / scaleFactor
    val avatarText = AvatarText.format(text)
    // Calculate text paint and dimensions
    val myTextPaint = TextPaint().apply {
        isAntiAlias = true
        textSize = AvatarText.textSize * context.resources.displayMetrics.scaledDensity
        color = Color.WHITE
        typeface = ResourcesCompat.getFont(context, R.font.moderat_bold)
    }
    val myLinePaint = Paint().apply {
        isAntiAlias = true
    }

    // Calculate full bitmap dimensions
    val fullDimensions = Rect(0, 0, size, size)

    // Create bitmap and canvas
    myLinePaint.color = Color.TRANSPARENT
    var image = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    val avatarBackground = Canvas(image)
    avatarBackground.drawRect(fullDimensions, myLinePaint)

    AvatarText.format(text)[0]

    // Center the text rectangle within the bitmap
    val miniDimensions = RectF(fullDimensions)
    // Only the width of the first character is measured, and the box height is 1.1 times the
    // font's line height.
    miniDimensions.right = myTextPaint.measureText(avatarText, 0, maxCharLength)
    miniDimensions.bottom = (myTextPaint.descent() - myTextPaint.ascent()) * 1.1f
    // Only left and top are shifted to center the box. For example, side 144, width 40 and height
    // 100 give left 52 and top 22, and the baseline is top minus the negative ascent.
    miniDimensions.left += (fullDimensions.width() - miniDimensions.right) / 2.0f
    miniDimensions.top += (fullDimensions.height() - miniDimensions.bottom) / 2.0f

    // Draw background color
    myLinePaint.color = avatarColor
    // The circle fills the whole square, so the corners stay transparent.
    avatarBackground.drawCircle(size.toFloat() / 2, size.toFloat() / 2, size.toFloat() / 2, myLinePaint)

    // Draw text
    avatarBackground.drawText(avatarText, miniDimensions.left, miniDimensions.top - myTextPaint.ascent(), myTextPaint)
    return image
}

fun loadImage(imageView: ImageView, imageContent: ImageContent?) {
    // A null content leaves the view untouched.
    if (imageContent == null) return

    val url = imageContent.url
    // With a url, Glide shows defImageRes while loading and on error; without one, the animation
    // is started if present, and otherwise defImageRes is shown directly.
    if (url != null) {
        Glide.with(imageView.context)
            .load(url)
            .placeholder(imageContent.defImageRes)
            .error(imageContent.defImageRes)
            .centerInside()
            .apply(RequestOptions.circleCropTransform())
            .into(imageView)
    } else {
        val animationDrawable = imageContent.animationDrawable
        if (animationDrawable == null) {
            imageView.setImageResource(imageContent.defImageRes)
        } else {
            imageView.setImageDrawable(animationDrawable)
            animationDrawable.setEnterFadeDuration(583)
            animationDrawable.setExitFadeDuration(583)
            animationDrawable.start()
        }
    }
}

fun EditText.setOnImeAction(onEnterPressed: (() -> Unit)?, setNullPassword: Boolean) {
    // A null callback removes any editor action listener already set, so no earlier listener stays
    // attached.
    if (onEnterPressed == null) {
        setOnEditorActionListener(null)
    } else {
        val listener = EditorEnterListener(setNullPassword, this, onEnterPressed)
        setOnEditorActionListener(listener)
    }
}

fun setMessageStatus(textView: TextView, status: MessageStatus) {
    val context = textView.context
    // The when is an exhaustive expression over MessageStatus, so a new status value fails
    // compilation here; NONE clears the text.
    val statusText: String = when (status) {
        MessageStatus.NONE -> ""
        MessageStatus.SENDING -> context.getString(R.string.chat_sending_state_format)
        MessageStatus.SENT -> context.getString(R.string.chat_delivered_state_format)
        MessageStatus.ERROR -> context.getString(R.string.chat_notDelivered_state_format)
    }
    textView.text = statusText
}

fun setBackgroundRes(view: View, resId: Int?) {
    resId?.also {
        view.setBackgroundResource(it)
    }
}

fun setBold(view: TextView, bold: Boolean) {
    if (bold) view.setTypeface(null, Typeface.BOLD)
    else view.setTypeface(null, Typeface.NORMAL)
}

fun setImage(view: ImageView, drawable: Drawable?) {
    drawable?.also {
        view.setImageDrawable(it)
    }
}

fun setImageRes(imageView: ImageView, imageRes: Int?) {
    imageRes?.also { imageView.setImageResource(it) }
}

fun setInvisible(view: View, invisible: Boolean) {
    // INVISIBLE keeps the view's layout space, while setVisible uses GONE.
    view.visibility = if (invisible) View.INVISIBLE else View.VISIBLE
}

fun setVisible(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

fun setHtmlText(textView: TextView, html: String?) {
    // A null string leaves the current text in place.
    html?.also {
        @Suppress("DEPRECATION")
        textView.text = Html.fromHtml(
            it,
            Html.FROM_HTML_MODE_COMPACT
        )
    }
}

fun setListHtmlText(textView: TextView, text: String) {

    // Rename list tags to custom ones handled by ListTagHandler
    val listsText = text.replace(Regex("(?i)<ul[^>]*>"), "<unordered>")
        .replace(Regex("(?i)</ul>"), "</unordered>")
        .replace(Regex("(?i)<ol[^>]*>"), "<ordered>")
        .replace(Regex("(?i)</ol>"), "</ordered>")
        .replace(Regex("(?i)<li[^>]*>"), "<listitem>")
        .replace(Regex("(?i)</li>"), "</listitem>")

    @Suppress("DEPRECATION")
    textView.text = Html.fromHtml(
        listsText,
        Html.FROM_HTML_MODE_LEGACY,
        null,
        ListTagHandler()
    )
    textView.setUrlSpanClickListener(true)
}

fun setFormattedText(textView: TextView, text: String, clickableTextColor: Boolean) {
    textView.text = TextSanitizer.sanitize(text)
    textView.setUrlSpanClickListener(clickableTextColor)
}

fun setIcon(view: TextView, iconRes: Int?) {
    // A null resource leaves the current icon in place.
    iconRes?.also { view.setCompoundDrawablesRelativeWithIntrinsicBounds(it, 0, 0, 0) }
}

fun setErrorState(view: TextView, error: Boolean) {
    view.setTextColor(view.context.getColor(if (error) R.color.burnt_sienna else R.color.blue_dark_base))
}

/** Handles the renamed list tags of setListHtmlText: a bullet or a number before each item. */
private class ListTagHandler : Html.TagHandler {
    /**
     * Stack with one entry per open list: -1 marks an unordered list, and any other value is the
     * last number used in an ordered list, so nested lists keep their own counters.
     */
    private val numbers = ArrayList<Int>()
    /**
     * Output offset where the current item's text begins; the bullet span starts here.
     */
    private var itemStart = 0

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader?) {
        when (tag.lowercase()) {
            "unordered" -> if (opening) numbers.add(-1) else numbers.removeLastOrNull()
            "ordered" -> if (opening) numbers.add(0) else numbers.removeLastOrNull()
            "listitem" -> if (opening) {
                // Starts each item on a new line unless the output is empty or already ends with
                // one.
                if (output.isNotEmpty() && output.last() != '\n') output.append('\n')
                val index = numbers.lastIndex
                // Items outside any list get no marker. In an ordered list the counter goes from 0
                // to 1, so two items A and B become the lines "1. A" and "2. B".
                if (index >= 0 && numbers[index] >= 0) {
                    numbers[index]++
                    output.append("${numbers[index]}. ")
                }
                itemStart = output.length
            } else {
                // Bullets are spans rather than text: BulletSpan(16) sets a 16px gap and covers
                // the item text from itemStart to the current end.
                if (numbers.lastOrNull() == -1) {
                    output.setSpan(BulletSpan(16), itemStart, output.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                // The trailing newline ends the item, so the next item starts on its own line.
                output.append('\n')
            }
        }
    }
}
