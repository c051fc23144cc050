/*
 * Turns each ScanState into description text. The text is empty while scanning and empty when
 * anything was infected. Otherwise it is an app string filled with the number of scanned entries.
 */
package spyware.scan

import app.player.getAppStringWithParams
import co.peldator.android.R
import kotlinx.coroutines.flow.FlowCollector

internal class ScreenDescriptionCollector(private val collector: FlowCollector<String>, private val viewModel: DetailViewModel) : FlowCollector<ScanState> {
  override suspend fun emit(value: ScanState) {
    // For example, a clean result with 42 entries in allScanned passes 42 as the string parameter.
    val descriptionResId = when (value) {
      is ScanProgress -> ""
      is SpyScanResult -> if (value.hasInfected) "" else viewModel.getAppStringWithParams(R.string.spyware_scan_description_ok, value.allScanned.size)
    }

    collector.emit(descriptionResId)
  }

}
