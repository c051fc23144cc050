package feedback.survey

import co.peldator.android.journal.JournalTrigger

/**
* This class represents an interaction of the user with the UI and based on these and other conditions
* different surveys could be shown.
*/
data class UIEvent(val type: JournalTrigger, val minutesFromSignUp: Long)

typealias UiEvent = UIEvent
