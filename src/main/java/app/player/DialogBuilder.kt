/*
 * Builds a themed dialog from one fixed layout and fills it through chained setters that each
 * return the builder. The constructor inflates the layout and looks up every view once. Setters
 * then set text, images or an animation and make the matching view visible. Each button wraps its
 * listener in DismissingClickListener together with this builder. The builder never shows the
 * dialog; callers use the dialog field for that.
 */
package app.player

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.SwitchCompat
import co.peldator.android.R
import com.airbnb.lottie.LottieAnimationView

class DialogBuilder(private val context: Context) {
    @JvmField val dialog: Dialog
    @JvmField val titleView: TextView
    /** The title under the name the permission and resolution-centre dialogs use. */
    val title: TextView get() = titleView
    private val subtitleView: TextView
    private val topButton: Button
    private val bottomButton: Button
    private val iconView: ImageView
    val contentView: View
    private val animationView: LottieAnimationView

    init {
        val contextThemeWrapper = ContextThemeWrapper(context, android.R.style.Theme_Material_Dialog_MinWidth)
        dialog = Dialog(contextThemeWrapper)
        // This must run before setContentView, because requesting a window feature after content
        // has been added throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_peldator_base)

        // Each lookup uses !!, so a layout missing any of these ids fails here with a
        // NullPointerException.
        titleView = dialog.findViewById<TextView>(R.id.textViewTitle)!!
        subtitleView = dialog.findViewById<TextView>(R.id.textViewSubtitle)!!
        topButton = dialog.findViewById<Button>(R.id.btnTop)!!
        bottomButton = dialog.findViewById<Button>(R.id.btnBottom)!!
        iconView = dialog.findViewById<ImageView>(R.id.img_icon)!!
        contentView = dialog.findViewById<View>(R.id.dialog_content)!!
        animationView = dialog.findViewById<LottieAnimationView>(R.id.lottie_animation)!!
        val container: View = dialog.findViewById<View>(R.id.container_switch)!!
        val swittch: SwitchCompat = dialog.findViewById<SwitchCompat>(R.id.popup_switch)!!
        val text: TextView = dialog.findViewById<TextView>(R.id.popup_switch_text)!!
        // A transparent window background lets the layout's own background show in place of the
        // theme's window background.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun playAnimation(animationFileName: String, imageAssetsFolder: String?): DialogBuilder {
        with(animationView) {
            visibility = View.VISIBLE
            // The image folder is set before the animation loads, so images the animation refers
            // to are resolved from that folder.
            if (imageAssetsFolder != null) setImageAssetsFolder(imageAssetsFolder)
            setAnimation(animationFileName)
            playAnimation()
        }
        return this
    }

    fun setBottomButton(@StringRes stringId: Int, onClickListener: View.OnClickListener?): DialogBuilder {
        with(bottomButton) {
            setText(stringId)
            visibility = View.VISIBLE
            // The bottom button passes 0 here and the top button passes 1.
            setOnClickListener(DismissingClickListener(onClickListener, this@DialogBuilder, 0))
        }
        return this
    }

    fun setSubtitle(@StringRes stringId: Int): DialogBuilder {
        subtitleView.visibility = View.VISIBLE
        subtitleView.setText(stringId)
        return this
    }

    fun setIcon(@DrawableRes iconId: Int): DialogBuilder {
        iconView.setImageResource(iconId)
        iconView.visibility = View.VISIBLE
        // push content and title down by 32dp
        arrayOf(contentView, titleView).forEach {
            val params = it.layoutParams
            if (params is ViewGroup.MarginLayoutParams) {
                params.topMargin += TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    32f,
                    context.resources.displayMetrics
                ).toInt()
            }
        }
        return this
    }

    fun setAnimationIcon(@DrawableRes iconId: Int): DialogBuilder {
        with(animationView) {
            setImageResource(iconId)
            scaleType = ImageView.ScaleType.FIT_CENTER
            // 40dp of padding on every side, converted to pixels and truncated, shrinks the icon
            // inside the animation view.
            val px = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                40f,
                this@DialogBuilder.context.resources.displayMetrics
            ).toInt()
            setPadding(px, px, px, px)
            visibility = View.VISIBLE
        }
        return this
    }

    fun setTopButton(@StringRes stringId: Int, onClickListener: View.OnClickListener?): DialogBuilder {
        with(topButton) {
            setText(stringId)
            visibility = View.VISIBLE
            setOnClickListener(DismissingClickListener(onClickListener, this@DialogBuilder, 1))
        }
        return this
    }
}
