/*
 * Renders a timeline of breach history events as list rows. createBinding inflates each row and,
 * on first use, records the event text's original color, size and typeface. bind picks the badge
 * icon and message from the event type and flags, then either applies the compact need-to-fix
 * style or restores those recorded defaults. onBindViewHolder then trims the connector lines so
 * the first row shows only the left one and the last row only the right one.
 */
package breach.history

import android.content.res.ColorStateList
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.databinding.ViewDataBinding
import app.breach.ui.EventType
import app.breach.ui.EventType.ACCOUNT_BREACHED
import app.breach.ui.EventType.BREACH_FIXED
import app.breach.ui.EventType.BREACH_IGNORED
import app.breach.ui.EventType.BREACH_PUBLISHED
import app.breach.ui.EventType.EMAIL_ADDED
import app.breach.ui.EventType.NEED_TO_FIX
import app.breach.ui.LeakEvent
import app.databinding.ItemBreachEventListBinding
import app.player.BackgroundExecutor
import app.player.BaseBindingAdapter
import app.player.BindingViewHolder
import app.player.DiffCallback
import co.peldator.android.R

class BreachEventAdapter :
    BaseBindingAdapter<LeakEvent, ViewDataBinding>(BackgroundExecutor.executor, DiffCallback()) {

    /**
     * Captured from the first inflated row only and null until then; the restore branch in bind
     * skips the color while it is still null.
     */
    private var defaultTextColors: ColorStateList? = null
    /**
     * Stored in pixels, as textSize returns it, which is why bind restores it with COMPLEX_UNIT_PX
     * rather than sp.
     */
    private var defaultTextSize = 0f
    private var defaultTypeface: Typeface? = null

    override fun createBinding(parent: ViewGroup): ViewDataBinding {
        return ItemBreachEventListBinding.inflate(LayoutInflater.from(parent.context), parent, false).also {
            // Only the first inflation records defaults, so every row is assumed to inflate with
            // the same text attributes and later rows reuse the values taken here.
            if (defaultTextColors == null) {
                defaultTextColors = it.eventText.textColors
                defaultTextSize = it.eventText.textSize
                defaultTypeface = it.eventText.typeface
            }
        }
    }

    override fun bind(binding: ViewDataBinding, item: LeakEvent) {
        binding as ItemBreachEventListBinding
        with(binding) {

            val context = root.context

            // This when has no else branch, so each EventType value needs an icon here and a
            // message below; NEED_TO_FIX falls back to the generic unknown icon.
            badgeIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    when (item.type()) {
                        EMAIL_ADDED -> R.drawable.ic_breach_event_added
                        ACCOUNT_BREACHED -> R.drawable.ic_breach_event_breached
                        BREACH_PUBLISHED -> R.drawable.ic_breach_event_published
                        BREACH_FIXED -> R.drawable.ic_breach_event_fixed
                        BREACH_IGNORED -> R.drawable.ic_breach_event_ignored
                        EventType.NEED_TO_FIX -> R.drawable.ic_unknown_25
                    }
                )
            )

            // Grouped events get the group string, except breaches and fixes with a known title.
            // For example, a grouped ACCOUNT_BREACHED event whose isUnknown() is false still gets
            // the single breached string filled with item.title().
            eventText.text = when (item.type()) {
                EMAIL_ADDED -> if (item.isGrouped())
                    context.getString(R.string.idtg_history_timeline_breach_event_added_group)
                else
                    context.getString(R.string.idtg_history_timeline_breach_event_added)

                ACCOUNT_BREACHED -> when {
                    item.isUnknown() -> {
                        if (item.isGrouped())
                            context.getString(R.string.idtg_history_timeline_breach_event_breached_unknown_group)
                        else
                            context.getString(R.string.idtg_history_timeline_breach_event_breached_unknown)
                    }
                    else -> context.getString(
                        R.string.idtg_history_timeline_breach_event_breached,
                        item.title()
                    )
                }
                BREACH_PUBLISHED -> if (item.isGrouped())
                    context.getString(R.string.idtg_history_timeline_breach_event_published_group)
                else
                    context.getString(R.string.idtg_history_timeline_breach_event_published)

                BREACH_FIXED -> when {
                    item.isUnknown() -> {
                        if (item.isGrouped())
                            context.getString(R.string.idtg_history_timeline_breach_event_fixed_unknown_group)
                        else
                            context.getString(R.string.idtg_history_timeline_breach_event_fixed_unknown)
                    }
                    else -> context.getString(
                        R.string.idtg_history_timeline_breach_event_fixed,
                        item.title()
                    )
                }
                BREACH_IGNORED -> if (item.isGrouped())
                    context.getString(R.string.idtg_history_timeline_breach_event_ignored_group)
                else
                    context.getString(R.string.idtg_history_timeline_breach_event_ignored)

                // Grouping wins over encryption: a grouped event whose passEncrypted() is true
                // still gets the need-to-fix group string.
                NEED_TO_FIX -> if (item.isGrouped())
                    context.getString(R.string.idtg_history_timeline_breach_event_need_to_fix_group)
                else
                    if (item.passEncrypted())
                        context.getString(R.string.idtg_history_timeline_breach_event_need_to_fix_encrypted)
                    else
                        context.getString(R.string.idtg_history_timeline_breach_event_need_to_fix)
            }

            titleText.text = item.dateText()

            // Views are recycled, so both branches set every attribute they touch; otherwise a row
            // reused after a need-to-fix item would keep the hidden title and divider and the
            // P4_12 style.
            if (item.isNeedToFix()) {
                titleText.visibility = View.GONE
                divider.visibility = View.GONE
                // The style can change size, typeface and color; the color set right after takes
                // precedence over any color the style sets.
                eventText.setTextAppearance(R.style.P4_12)
                ContextCompat.getColor(context, R.color.blue_dark_base_80).also {
                    eventText.setTextColor(it)
                }
            } else {
                titleText.visibility = View.VISIBLE
                divider.visibility = View.VISIBLE
                defaultTextColors?.let { eventText.setTextColor(it) }
                eventText.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize)
                eventText.typeface = defaultTypeface
            }

            // Looked up on every bind; if it is null, the connector icons keep whatever drawable
            // they already had.
            val dot: Drawable? = ContextCompat.getDrawable(
                context, R.drawable.timeline_dot
            )

            // The timeline dot is repeated along the connector lines
            if (dot != null) {
                // Each icon gets its own BitmapDrawable from a separate toBitmap call, with tiling
                // on the Y axis only.
                leftIcon.setImageDrawable(BitmapDrawable(context.resources, dot.toBitmap()).apply { setTileModeY(Shader.TileMode.REPEAT) })
                rightIcon.setImageDrawable(BitmapDrawable(context.resources, dot.toBitmap()).apply { setTileModeY(Shader.TileMode.REPEAT) })
            }
        }
    }


    override fun onBindViewHolder(holder: BindingViewHolder<ViewDataBinding>, position: Int) {
        // The connector visibility below is set after the base call, so it replaces anything the
        // base binding set for these two views.
        super.onBindViewHolder(holder, position)
        val b = holder.binding as ItemBreachEventListBinding
        // Branches are checked in order, so with a single item (itemCount 1) position 0 matches
        // the first branch and keeps only the left connector. The else branch restores both
        // connectors for recycled middle rows.
        when (position) {
            0 -> {
                b.rightIcon.visibility = View.GONE
                b.leftIcon.visibility = View.VISIBLE
            }
            itemCount - 1 -> {
                b.rightIcon.visibility = View.VISIBLE
                b.leftIcon.visibility = View.GONE
            }
            else -> {
                b.rightIcon.visibility = View.VISIBLE
                b.leftIcon.visibility = View.VISIBLE
            }
        }
    }
}

// The row's views under the names the adapter binds them by (ids in item_breach_event_list)
private val ItemBreachEventListBinding.divider get() = actionsLayout
private val ItemBreachEventListBinding.badgeIcon get() = breachedValues
private val ItemBreachEventListBinding.titleText get() = detailAction
private val ItemBreachEventListBinding.eventText get() = leakedIdentity
private val ItemBreachEventListBinding.leftIcon get() = addressView
private val ItemBreachEventListBinding.rightIcon get() = backButton
