/*
 * Reports whether a scan event is still running: a ScanProgress gives true and a ScanResult2 gives
 * false.
 */
package antivirus.scan

import antivirus3.ScanEvent
import antivirus3.ScanResult2
import antivirus3.ScanProgress
import androidx.arch.core.util.Function as a_2

class InProgressPredicate<I, O> : a_2<ScanEvent, Boolean> {
        override fun apply(input: ScanEvent): Boolean {
            return when (input) {
                is ScanProgress -> true
                is ScanResult2 -> false
            }
        }
}
