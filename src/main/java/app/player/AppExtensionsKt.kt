/*
 * Top-level helpers shared across the app, reachable from Java through the AppExtensionsKt class.
 * They cover resource lookups through an AndroidViewModel's Application, date formatting,
 * navigation and LiveData helpers, snackbars, the keyboard and status bar, store and Custom Tab
 * launching, hashing, and rewriting link spans. Most functions stand alone. Two pairs work
 * together: setUrlSpanClickListener replaces each URLSpan with a UrlClickSpan that later reads the
 * same text range back from the TextView. The lifecycle-bound addOnPropertyChanged calls the plain
 * overload and keeps the callback it returns so it can remove it later.
 */
@file:JvmName("AppExtensionsKt")
@file:JvmMultifileClass

package app.player

import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.viewpager2.widget.ViewPager2
import co.peldator.android.R
import co.peldator.android.data.net.model.signup.ApiError
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.gson.Gson
import retrofit2.Response
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Parses the error body as [ApiError]; on a parse failure [handler] is invoked and null is returned.
 */
inline fun <T> Response<T>.parseApiError(noinline handler: (() -> Unit)?): ApiError? {
    // Only a read or parse failure calls handler; a missing error body returns null without
    // calling it.
    try {
        // string() reads and closes the error body, so it can be consumed only once per response.
        val body = errorBody()?.string()
        body?.let {
            return Gson().fromJson(it, ApiError::class.java)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        handler?.invoke()
    }

    return null
}

fun AndroidViewModel.getAppContext(): Context {
    return getApplication<Application>().applicationContext
}

fun AndroidViewModel.getAppString(@StringRes resId: Int): String {
    return getApplication<Application>().getString(resId)
}

fun AndroidViewModel.getAppStringWithParams(@StringRes resId: Int, params: Any): String {
    return getApplication<Application>().getString(resId, params)
}

fun AndroidViewModel.getAppColor(@ColorRes id: Int): Int {
    return ContextCompat.getColor(getApplication<Application>(), id)
}


/**
 * Reads a dimen resource that holds a float item, resolving references; TypedValue.float
 * interprets the raw data as a float, so the resource must be a float type.
 */
fun getFloatResource(context: Context, @DimenRes id: Int): Float {
    val floatValue = TypedValue()
    context.resources.getValue(id, floatValue, true)
    return floatValue.float
}


fun AndroidViewModel.getAppDrawable(@DrawableRes id: Int): Drawable? {
    return ContextCompat.getDrawable(getApplication<Application>(), id)
}

/**
 * With format true, count both picks the plural form and fills the format argument, so "%d items"
 * with count 3 gives "3 items"; with format false the unformatted plural string is returned.
 */
fun AndroidViewModel.getQuantityString2(
    @PluralsRes resId: Int,
    count: Int,
    format: Boolean = true
): String {
    return if (format) {
        getApplication<Application>().resources.getQuantityString(resId, count, count)
    } else {
        getApplication<Application>().resources.getQuantityString(resId, count)
    }
}

/**
 * Uses the fully qualified class name, package included.
 */
fun Any.getLogTag(): String = "CL_${javaClass.name}"

/**
 * Show a quick blip of text to the user at the bottom of the supplied View
 */
fun showSnackbar(view: View, text: String) {
    makeSnackbar(view, text).show()
}

fun makeSnackbar(view: View, text: String): Snackbar {
    // 5000 is passed as a custom duration in milliseconds; the tint reaches into Snackbar's own
    // hierarchy, taking its first child as a SnackbarContentLayout.
    return Snackbar.make(view, text, 5000).apply {
        val actionColor = ContextCompat.getColor(view.context, R.color.green_base)

        // Tint the action button text
        ((this.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView
            .setTextColor(actionColor)
    }
}

/**
 * A null input becomes 0 ms, the Unix epoch, rendered in the device's default time zone with
 * English month names; a new formatter per call avoids sharing a SimpleDateFormat across threads.
 */
fun formatShortDate(milliseconds: Long?): String {
    val dateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.US)
    return dateFormat.format(milliseconds ?: 0L)
}

fun formatLongDate(milliseconds: Long?): String {
    val dateFormat = SimpleDateFormat("MMMM dd, yyyy", Locale.US)
    return dateFormat.format(milliseconds ?: 0L)
}

/**
 * 12-hour clock, hour without a leading zero, followed by the AM/PM marker.
 */
fun formatTime(milliseconds: Long?): String {
    val dateFormat = SimpleDateFormat("h:mm a", Locale.US)
    return dateFormat.format(milliseconds ?: 0L)
}

/**
 * A null current destination counts as not matching, so this returns false and
 * isNotCurrentDestination returns true.
 */
fun NavController.isCurrentDestination(@IdRes id: Int): Boolean {
    return currentDestination?.id == id
}

/**
 * Navigates to [id] when the current destination can reach it; returns whether it did.
 */
fun NavController.tryNavigate(@IdRes id: Int): Boolean {
    // navigate throws IllegalArgumentException when the id is neither an action nor a destination
    // reachable from the current one; that case becomes false, and other exceptions still
    // propagate.
    return try {
        navigate(id)
        true
    } catch (e: IllegalArgumentException) {
        false
    }
}

fun NavController.isNotCurrentDestination(@IdRes id: Int): Boolean {
    return currentDestination?.id != id
}

/**
 * Delivers the first emitted value to [observer], then stops observing.
 */
fun <T> LiveData<T>.observeOnce(owner: LifecycleOwner, observer: Observer<in T>) {
    // The wrapper removes itself after its first call, so later emissions never reach observer; a
    // value already held is delivered once the owner becomes active.
    observe(owner, object : Observer<T> {
        override fun onChanged(value: T) {
            observer.onChanged(value)
            removeObserver(this)
        }
    })
}

fun View.showKeyboard() {
    requestFocus()
    // Focus is requested first because the input method is shown for the focused view; if the
    // service is missing, nothing happens.
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/** Lays out [view] again after its content changed. */
fun refreshView(view: View) {
    view.requestLayout()
}

fun Fragment.requireApp(): Application = requireActivity().application

fun NestedScrollView.scrollToYDelayed(scrollY: Int) {
    // The DeferredTask gets the target scrollY and this scroll view and is posted on the view's
    // queue to run 200 ms later; nothing cancels it.
    DeferredTask(scrollY, this)
        .let { postDelayed(it, 200L) }
}

/**
 * A null adapter gives false, and so does an empty one, because currentItem is compared with -1;
 * with 4 items and currentItem 3 it gives true.
 */
fun isLastPage(viewPager: ViewPager2): Boolean {
    val adapter = viewPager.adapter
    return adapter?.let {
        viewPager.currentItem == it.itemCount - 1
    } ?: false
}

/**
 * The callback is enabled from the start and bound to the fragment's view lifecycle, so it is
 * removed when the view is destroyed. viewLifecycleOwner throws if the fragment has no view, so
 * call this after onCreateView. If the activity is null or not a ComponentActivity, nothing is
 * registered.
 */
fun addBackPressedCallback(fragment: Fragment, onBackPressed: (() -> Unit)) {
    val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackPressed()
        }
    }

    (fragment.activity as? ComponentActivity)
        ?.onBackPressedDispatcher
        ?.addCallback(fragment.viewLifecycleOwner, callback)
}

inline fun <T : Observable> T.addOnPropertyChanged(
    crossinline callback: ((sender: T) -> Unit)
): Observable.OnPropertyChangedCallback {
    val added = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            // sender is the observable this callback was added to, which is the receiver of type
            // T, so the cast matches.
            @Suppress("UNCHECKED_CAST")
            callback(sender as T)
        }
    }
    addOnPropertyChangedCallback(added)
    // The callback is returned so the caller can later pass it to removeOnPropertyChangedCallback.
    return added
}

/** As above, for as long as [owner] lives: the callback is removed when it is destroyed. */
inline fun <T : Observable> T.addOnPropertyChanged(
    owner: LifecycleOwner,
    crossinline callback: ((sender: T) -> Unit)
) {
    val added = addOnPropertyChanged(callback)
    owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) removeOnPropertyChangedCallback(added)
    })
}

/**
 * The market scheme is tried first; if no app handles it, the web store URL is opened instead, and
 * that second launch is not guarded.
 */
fun Context.openPlayStore() {
    try {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=${packageName}")
            )
        )
    } catch (e: ActivityNotFoundException) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=${packageName}")
            )
        )
    }
}

/**
 * Opens [uri] in a Custom Tab that slides in from the bottom and slides out on exit.
 */
fun Context.openCustomTab(uri: Uri?) {
    // A null uri returns without launching anything.
    uri ?: return
    // Each animation pair is enter then exit, so no_anim keeps the app still while the tab slides
    // in, and again while it slides out.
    val customTabsIntent = CustomTabsIntent.Builder()
        .setStartAnimations(this, R.anim.slide_in_bottom_short, R.anim.no_anim)
        .setExitAnimations(this, R.anim.no_anim, R.anim.slide_out_bottom_short)
        .build()
    customTabsIntent.launchUrl(this, uri)
}

fun Fragment.openCustomTabFromFragment(uri: Uri?) {
    // requireContext throws when the fragment is not attached.
    val context = requireContext()
    context.openCustomTab(uri)
}

/**
 * Draws behind a transparent status bar with dark status bar icons.
 */
fun makeStatusBarTransparent(activity: Activity) {
    activity.window.apply {
        // statusBarColor only takes effect once the translucent flag is cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set. LAYOUT_FULLSCREEN lets content extend under
        // the bar, and LIGHT_STATUS_BAR requests dark icons.
        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        statusBarColor = Color.TRANSPARENT
    }
}

fun String.sha256Hex(): String {
    // toByteArray encodes as UTF-8; each of the 32 digest bytes becomes two lowercase hex digits,
    // giving 64 characters, and a negative byte prints unsigned, so -1 gives "ff".
    val hash = MessageDigest.getInstance("SHA-256").digest(toByteArray())

    return hash.fold("") { str, it ->
        str + "%02x".format(it)
    }
}


/**
 * Replaces every URLSpan in the text with a span that also reports clicks to [onUrlClick];
 * links lose their underline unless [shouldUnderline] is set.
 */
fun TextView.setUrlSpanClickListener(
    shouldUnderline: Boolean = false,
    onUrlClick: ((url: String, text: String) -> Unit)? = null
) {
    // getSpans returns an array snapshot, so adding and removing spans on the builder inside the
    // loop does not disturb the iteration.
    val builder = SpannableStringBuilder(text)
    val spans = builder.getSpans(0, builder.length, URLSpan::class.java)

    for (span in spans) {
        val start = builder.getSpanStart(span)
        val end = builder.getSpanEnd(span)
        // start and end are stored so the click span can later read the link's visible text from
        // the TextView.
        val click = UrlClickSpan(span, onUrlClick, this, start, end)

        builder.setSpan(click, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        if (!shouldUnderline) {
            builder.setSpan(NoUnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // Removing the original leaves UrlClickSpan as the only clickable span on that range, so
        // it is the one LinkMovementMethod clicks.
        builder.removeSpan(span)
    }

    text = builder
    // Without LinkMovementMethod, taps are not routed to ClickableSpans and no link reacts.
    movementMethod = LinkMovementMethod.getInstance()
}
