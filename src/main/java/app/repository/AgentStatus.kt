/*
 * Lists the agent connection states; isActive also counts the rating question as active.
 */
package app.repository

enum class AgentStatus {
  NONE,
  CONNECTING_TO_AGENT,
  ACTIVE,
  CONNECTING_INTERNET_ERROR,
  AGENT_RATING_QUESTION,
  HISTORY_AVAILABLE;

  fun isActive(): Boolean {
    return this == ACTIVE || this == AGENT_RATING_QUESTION
  }
}
