/*
 * Turns each ScanState into title text. During a scan it is an app string filled with the current
 * percent. After a result it is one of two strings, chosen by whether anything was infected.
 */
package spyware.scan

import app.player.getAppString
import app.player.getAppStringWithParams
import co.peldator.android.R
import kotlinx.coroutines.flow.FlowCollector

internal class ScreenTitleCollector(private val collector: FlowCollector<String>, private val viewModel: DetailViewModel) : FlowCollector<ScanState> {
  override suspend fun emit(value: ScanState) {
    // For example, ScanProgress(45) passes 45 as the progress title's parameter.
    val titleResId = when (value) {
      is ScanProgress -> viewModel.getAppStringWithParams(R.string.spyware_scan_title_progress, value.progressPercent)
      is SpyScanResult -> if (value.hasInfected) viewModel.getAppString(R.string.spyware_scan_title_not_ok) else viewModel.getAppString(R.string.spyware_scan_title_ok)
    }

    collector.emit(titleResId)
  }
}
