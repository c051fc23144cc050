@file:JvmName("AppExtensionsKt")
@file:JvmMultifileClass

package app.player

import android.os.Build
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import app.browsing.SwitchChangeListener
import app.callbacks.WindowInsetsListener
import app.dispatch2.ActionRunnable

// The part of the AppExtensionsKt helpers that installs the screens' shared listener classes
// (WindowInsetsListener, dispatch2.ActionRunnable, SwitchChangeListener). Those classes name every
// screen, so these helpers build with the screens, while the rest of AppExtensionsKt builds first.

fun installInsetsListener(view: View) {
    // The listener is installed only on API 28 and above. Older versions get no insets handling
    // here.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        view.setOnApplyWindowInsetsListener(WindowInsetsListener(view))
    }
}

/** The extension form most screens call. */
@JvmName("installViewInsetsListener")
fun View.installInsetsListener() = installInsetsListener(this)

fun View.postLayout() {
    post(ActionRunnable(this))
}

fun linkCheckBoxToText(textInputEditText: EditText, checkBox: CheckBox) {
    checkBox.setOnCheckedChangeListener(SwitchChangeListener(textInputEditText))
}
