package turnoff

import android.widget.RadioGroup
import androidx.core.view.isVisible
import co.peldator.android.R
import co.peldator.android.ui.dashboard.turnoff.TurnOffSurveyFragment

/**
 * The survey's free-text field shows only for "Other", the one answer whose text is sent.
 */
class OptionCheckedListener(private val fragment: TurnOffSurveyFragment) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        fragment.bind.editText.isVisible = checkedId == R.id.radio_btn_4
    }
}
