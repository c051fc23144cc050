/*
 * Runs scans through a shared ScannerManager and reports them as Kotlin flows. Building the
 * instance sets the scanning state to false, initialises ClientSession under a class lock, then
 * initialises and fetches the ScannerManager singleton. startScan sets the state to true and hands
 * the native scanner a ScanCallback. That callback feeds a flow made for that one scan and clears
 * the shared state when the scan ends.
 */
package antivirus3

import android.content.Context
import co.peldator.android.bd.ScanScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import app.license.ClientSession
import app.scan2.ScannerManager

internal class AntivirusControllerImpl(context: Context) : AntivirusController {

    /**
     * SupervisorJob keeps one failed result coroutine from cancelling the scope used by later
     * scans.
     */
    private val scope = CoroutineScope(Dispatchers.Default.plus(SupervisorJob()))
    /**
     * Replay 1 with DROP_OLDEST means tryEmit never fails and new collectors always get the latest
     * state.
     */
    private val scanningState = MutableSharedFlow<Boolean>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private var scanner: ScannerManager = run {
        // Emitted before initialisation, so getScanningState has a value even before any scan
        // starts.
        scanningState.tryEmit(false)
        synchronized(ClientSession::class.java) {
            ClientSession.init(context, "YOUR_LICENSE_KEY", false, 0, null)
        }
        ScannerManager.initialize(context)
        ScannerManager.getInstance()
    }

    override fun setOnInstallStatus(onInstall: Boolean){
        // The preference is written only when the manager holds a context.
        scanner.context?.apply {
            scanner.prefs.prefs.edit().putBoolean("ON_INSTALL_STATUS", onInstall).apply()
        }
    }
    override fun startScan(scanType: ScanScope) : Flow<Pair<ScanEvent, Boolean>> {
        scanningState.tryEmit(true)
        // Each scan gets its own flow. A replay of two lets a late collector still get the newest
        // event, and both emissions of the result when the scan ends before collection starts.
        val resultFlow: MutableSharedFlow<Pair<ScanEvent, Boolean>> = MutableSharedFlow(2)

        // Each scope maps to its own integer code for the scanner, and every scope shares the same
        // callback wiring.
        when (scanType) {
            ScanScope.APPS -> scanner.scanner.startScan(3, null, ScanCallback(resultFlow, scanningState, scope))
            ScanScope.STORAGE -> scanner.scanner.startScan(4, null, ScanCallback(resultFlow, scanningState, scope))
            ScanScope.FULL -> scanner.scanner.startScan(5, null, ScanCallback(resultFlow, scanningState, scope))
        }
        return resultFlow
    }

    override fun getScanningState(): Flow<Boolean> = scanningState
}
