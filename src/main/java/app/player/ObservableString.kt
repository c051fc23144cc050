/*
 * Observable text whose checks use the trimmed value; null counts as blank and never as a valid
 * email.
 */
package app.player

import android.util.Patterns
import androidx.databinding.ObservableField

class ObservableString : ObservableField<String?>() {

    fun getTrimmedValue() = get()?.trim()

    fun isBlank() = getTrimmedValue().isNullOrEmpty()

    fun isValidEmail() = getTrimmedValue()?.let(Patterns.EMAIL_ADDRESS::matcher)
            ?.matches() ?: false
}
