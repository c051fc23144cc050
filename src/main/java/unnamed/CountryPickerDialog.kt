package unnamed

import android.app.AlertDialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.annotation.LayoutRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import countrypicker.CountryInfo

/** The list of countries to pick from, rows in [itemLayout] (a TextView), with a search field if [searchable]. */
class CountryPickerDialog(private val host: Host, @LayoutRes private val itemLayout: Int, private val searchable: Boolean) {

    /** The activity the picker shows over; the picker closes with it. */
    interface Host : LifecycleOwner

    fun show(context: Context, countries: List<CountryInfo>, onPick: (CountryInfo) -> Unit) {
        val rows = countries.associateBy { "${it.flag} ${it.name} +${it.extension}" }
        val adapter = ArrayAdapter(context, itemLayout, rows.keys.toMutableList())
        val builder = AlertDialog.Builder(context).setAdapter(adapter) { _, which -> onPick(rows.getValue(adapter.getItem(which)!!)) }
        if (searchable) {
            builder.setCustomTitle(EditText(context).apply {
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) = adapter.filter.filter(s)
                })
            })
        }
        val dialog = builder.show()
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) dialog.dismiss()
        }
        host.lifecycle.addObserver(observer)
        dialog.setOnDismissListener { host.lifecycle.removeObserver(observer) }
    }
}
