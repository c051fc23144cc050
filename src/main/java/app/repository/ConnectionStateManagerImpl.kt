/*
 * Keeps the current AgentStatus in a field and mirrors it into LiveData for observers. The
 * refresh, connect and reconnect calls pick ACTIVE when the agent reports isGranted and
 * CONNECTING_TO_AGENT otherwise, while the set methods force one fixed status; all of these go
 * through setState, which skips unchanged values.
 */
package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class ConnectionStateManagerImpl(private val agent: ProtectionState) : ConnectionStateManager {

  /**
   * Source of truth for getState; it changes at once, ahead of the LiveData.
   */
  private var currentState: AgentStatus = AgentStatus.NONE

  private val stateLiveData = MutableLiveData<AgentStatus>()

  override fun getState(): AgentStatus {
    return currentState
  }

  init {
    // Uses setValue so observers see NONE immediately; LiveData requires this to run on the main
    // thread, so the object must be built there.
    stateLiveData.value = currentState
  }

  /**
   * Does nothing when the agent is not available, leaving the previous status in place.
   */
  override fun refreshOnStart() {
    if (agent.isAvailable()) {
      val state = if (agent.isGranted()) {
        AgentStatus.ACTIVE
      } else {
        AgentStatus.CONNECTING_TO_AGENT
      }
      setState(state)
    }
  }

  override fun setInternetError() {
    setState(AgentStatus.CONNECTING_INTERNET_ERROR)
  }

  override fun getStateLive(): LiveData<AgentStatus> {
    return stateLiveData
  }

  override fun connectToAgent() {
    val state = if (agent.isGranted()) {
      AgentStatus.ACTIVE
    } else {
      AgentStatus.CONNECTING_TO_AGENT
    }
    setState(state)
  }

  // always publishes, even when the state already is NONE
  override fun clear() {
    currentState = AgentStatus.NONE
    stateLiveData.postValue(currentState)
  }


  override fun setHistoryAvailable() {
    setState(AgentStatus.HISTORY_AVAILABLE)
  }

  override fun refreshOnResume() {
    if (agent.isAvailable()) {
      val state = if (agent.isGranted()) {
        AgentStatus.ACTIVE
      } else {
        AgentStatus.CONNECTING_TO_AGENT
      }
      setState(state)
    }
  }

  override fun reconnect() {
    val state = if (agent.isGranted()) {
      AgentStatus.ACTIVE
    } else {
      AgentStatus.CONNECTING_TO_AGENT
    }
    setState(state)
  }


  override fun setConnecting() {
    setState(AgentStatus.CONNECTING_TO_AGENT)
  }

  override fun setRatingQuestion() {
    setState(AgentStatus.AGENT_RATING_QUESTION)
  }

  /**
   * postValue hands the value to the main thread later; if several posts arrive before it runs,
   * observers get only the last one.
   */
  fun setState(state: AgentStatus) {
    if (state != currentState) {
      currentState = state
      stateLiveData.postValue(currentState)
    }
  }
}
