/*
 * Maps a ScanScope to the Boolean its fullScan() call returns.
 */
package antivirus.scan

import co.peldator.android.bd.ScanScope
import androidx.arch.core.util.Function as a_2

class FullScanMapper<I, O> : a_2<ScanScope, Boolean> {

    override fun apply(input: ScanScope) = input.fullScan()
}
