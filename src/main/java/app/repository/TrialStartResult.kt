/*
 * Outcomes of starting a trial: success, server failure, or already started.
 */
package app.repository

enum class TrialStartResult {
  OK, SERVER_ERROR, CANT_START_TRIAL_ALREADY_STARTED
}
