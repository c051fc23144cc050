/*
 * Builds a bottom sheet dialog whose content is a vertical list of menu rows. The dialog is
 * created once around the container, so rows added later through addItem appear inside it. Each
 * row is inflated from one of two layouts, filled from an Item's text and icon resources, and
 * given a ClickHandler built from the item and this menu.
 */
package app.player

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.callbacks.ClickHandler
import co.peldator.android.R
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Example use:
 * val sheet = BottomSheetMenu(requireContext())
 * sheet.addItem(
 *     BottomSheetMenu.Item(textResId, iconResId) {
 *         // some action here
 *     }
 * )
 * sheet.dialog.show()
 */
class BottomSheetMenu(val context: Context) {

    /**
     * Full width and as tall as its rows; it is passed to the dialog as its content view.
     */
    val container: LinearLayout = LinearLayout(context).apply {
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        orientation = LinearLayout.VERTICAL
    }
    @JvmField
    var dialog = BottomSheetDialog(context).apply {
        setContentView(container)
    }

    /** Java callers read the sheet either as the field or through this getter. */
    fun getDialog(): BottomSheetDialog = dialog

    fun addItem(item: Item) {
        // A divider goes before every row but the first, so three items give two dividers.
        if (container.childCount > 0) {
            container.addView(
                LayoutInflater.from(context)
                    .inflate(R.layout.item_divider_dialog_bottom_sheet, container, false)
            )
        }
        val view = if (item.centered) {
            LayoutInflater.from(context)
                .inflate(R.layout.item_dialog_bottom_sheet_centered, container, false)
        } else {
            LayoutInflater.from(context)
                .inflate(R.layout.item_dialog_bottom_sheet, container, false)
        }
        (view as? ViewGroup)?.apply {
            findViewById<ImageView>(R.id.icon_item)!!.setImageResource(item.iconResId)
            findViewById<TextView>(R.id.txt_item)!!.setText(item.textResId)
            setOnClickListener(
                ClickHandler(
                    item,
                    this@BottomSheetMenu
                )
            )
        }
        container.addView(view)
    }

    data class Item(
        val textResId: Int,
        val iconResId: Int,
        val centered: Boolean = false,
        @JvmField val onItemClick: (() -> Unit)? = null
    )

}
