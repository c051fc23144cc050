/*
 * Returns true only for a finished ScanResult2 that has infected items; progress events give
 * false.
 */
package antivirus.scan

import antivirus3.ScanEvent
import antivirus3.ScanResult2
import androidx.arch.core.util.Function as a_2

class InfectedResultPredicate<I, O> : a_2<ScanEvent, Boolean> {
    override fun apply(input: ScanEvent): Boolean {
        return input is ScanResult2 && input.hasInfectedItems()
    }
}
