/*
 * Turns each ScanState into button text, resolved through the view model. While scanning the text
 * is empty. After a result it is one of two app strings, chosen by whether any entry was infected.
 */
package spyware.scan

import app.player.getAppString
import co.peldator.android.R
import kotlinx.coroutines.flow.FlowCollector

internal class ScreenBtnTextCollector(private val collector: FlowCollector<String>, private val viewModel: DetailViewModel) : FlowCollector<ScanState> {
  override suspend fun emit(value: ScanState) {
    val btnTextResId = when (value) {
      is ScanProgress -> ""
      is SpyScanResult -> if (value.hasInfected) viewModel.getAppString(R.string.spyware_scan_btn_not_ok) else viewModel.getAppString(R.string.spyware_scan_btn_ok)
    }

    collector.emit(btnTextResId)
  }

}
