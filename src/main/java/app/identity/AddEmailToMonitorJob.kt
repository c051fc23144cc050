/*
 * Calls the repository's findScanById with the given email and ignores its return value.
 */
package app.identity

import co.peldator.android.ui.dashboard.identity.idtg.IdtgViewModel

internal class AddEmailToMonitorJob(private val viewModel: IdtgViewModel, private val email: String) {

  suspend operator fun invoke() {
    viewModel.repository.findScanById(email)
  }

}
