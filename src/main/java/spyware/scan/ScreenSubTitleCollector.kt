/*
 * Turns each ScanState into subtitle text from one of three app strings. One string covers a scan
 * in progress. For a result, one string covers an infected outcome and another a clean one.
 */
package spyware.scan

import app.player.getAppString
import co.peldator.android.R
import kotlinx.coroutines.flow.FlowCollector

internal class ScreenSubTitleCollector(private val collector: FlowCollector<String>, private val viewModel: DetailViewModel) : FlowCollector<ScanState> {
  override suspend fun emit(value: ScanState) {
    val subtitleResId = when (value) {
      is ScanProgress -> viewModel.getAppString(R.string.spyware_scan_subtitle_progress)
      is SpyScanResult -> if (value.hasInfected) viewModel.getAppString(R.string.spyware_scan_subtitle_not_ok) else viewModel.getAppString(R.string.spyware_scan_subtitle_ok)
    }

    collector.emit(subtitleResId)
  }
}
