/*
 * Outcomes of a save: success, duplicate entry or server failure.
 */
package app.repository

enum class SaveResult {
  OK, ALREADY_EXISTS, SERVER_ERROR
}
