/*
 * Declares the contract for tracking agent connection status, read directly through getState or
 * observed as LiveData.
 */
package app.repository

import androidx.lifecycle.LiveData

interface ConnectionStateManager {

  fun setInternetError()

  fun getStateLive(): LiveData<AgentStatus>

  fun connectToAgent()

  fun clear()

  fun setHistoryAvailable()

  fun refreshOnResume()

  fun reconnect()

  fun setConnecting()

  fun setRatingQuestion()

  fun getState(): AgentStatus

  fun refreshOnStart()
}
