/*
 * Is the inverse of InProgressPredicate: it returns true for a finished ScanResult2 and false for
 * a running ScanProgress.
 */
package antivirus.scan

import antivirus3.ScanEvent
import antivirus3.ScanResult2
import antivirus3.ScanProgress
import androidx.arch.core.util.Function as a_2

class NotInProgressPredicate<I, O> : a_2<ScanEvent, Boolean> {
        override fun apply(input: ScanEvent): Boolean {
            return when (input) {
                is ScanProgress -> false
                is ScanResult2 -> true
            }
        }
    }
