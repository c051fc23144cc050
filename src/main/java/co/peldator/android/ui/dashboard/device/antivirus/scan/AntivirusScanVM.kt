/*
 * Drives the antivirus scan screen: starting a full or apps-only scan picks a scan-event LiveData
 * from the repository, builds one ScanningBlockStatus per block type, moves the first block to
 * IN_PROGRESS and hands every block's status flow to ScanStateCombiner in viewModelScope. Each
 * block combines the scan events with its own status to produce a BlockStatusUiItem with a title
 * and icon. A block moves itself through COMPLETING to COMPLETED once progress reaches its end
 * percent. scanProgress must be assigned before startScanBlocks runs, because each block captures
 * the LiveData current at construction.
 */
package co.peldator.android.ui.dashboard.device.antivirus.scan

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import antivirus3.ScanEvent
import antivirus3.ScanResult2 as ScanResult
import antivirus.scan.ScanStateCombiner
import antivirus.scan.throttleLatest
import app.repository.AntivirusRepo
import android.app.Application as App
import co.peldator.android.R
import antivirus3.ScanProgress
import co.peldator.android.bd.ScanScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

class AntivirusScanVM(
    app: App,
    private val antivirusRepo: AntivirusRepo
) : AndroidViewModel(app) {

    /**
     * Reassigned on every start call; blocks that already exist keep observing the LiveData they
     * were built with.
     */
    @JvmField
    var scanProgress: LiveData<ScanEvent> = MutableLiveData()

    @JvmField
    val scanMode = MutableLiveData(ScanScope.APPS)

    /**
     * An empty list means no blocks have been built yet, and the start methods read that as no
     * scan under way.
     */
    private val blockStatuses = MutableLiveData<List<ScanningBlockStatus>>(ArrayList(5))
    @JvmField
    val blockItems: LiveData<List<ScanningBlockStatus>> = blockStatuses

    /**
     * Reset to 0 at each new block setup; nothing else in this class changes it.
     */
    @JvmField
    val percent = MutableLiveData(0)

    /* ********************************
    **********scanning logic***********
    ***********************************/

    data class ScanningBlockStatus(
        val type: ScanBlockType,
        val currentScanProgressResponse: LiveData<ScanEvent>,
        val context: Context,
        val isFullScan: Boolean,
    ){

        // Carries the type along with the status so a combined flow can tell which block emitted;
        // starts at IDLE.
        @JvmField
        val statusPair: MutableLiveData<Pair<ScanBlockType, BlockStatus>> = MutableLiveData(type to BlockStatus.IDLE)
        // combine re-runs on every event and status change, so this flag makes sure the completion
        // sequence is launched once per block.
        private var finishingStarted = false

        // Scan events go through throttleLatest with a 500 ms window, then combine with the block
        // status; a new item is produced whenever either side emits, once both have emitted at
        // least once.
        @JvmField
        val uiItem: LiveData<BlockStatusUiItem> = throttleLatest(
            upstream = currentScanProgressResponse.asFlow(),
            timeMillis = 500L
        ).combine(
            statusPair.asFlow()
        ) { currentScanProgressResponse, itemStatus ->

            val isScanFilesFinished = when(currentScanProgressResponse) {
                is ScanProgress -> {
                    // The end percents split the run into four bands; at progressPercent 45,
                    // SYSTEM_FILES (20) and MEDIA_FILES (40) count as finished but DOCS (60) does
                    // not.
                    val endPercent = when (type) {
                        ScanBlockType.SYSTEM_FILES -> 20
                        ScanBlockType.MEDIA_FILES  -> 40
                        ScanBlockType.DOCS         -> 60
                        ScanBlockType.APPS         -> 100
                    }
                    currentScanProgressResponse.progressPercent >= endPercent
                }
                is ScanResult -> {
                    // A final ScanResult finishes only the APPS block; the other blocks rely on
                    // earlier progress events.
                    type == ScanBlockType.APPS
                }
            }

            if (isScanFilesFinished && !finishingStarted) {

                finishingStarted = true

                // updateStatus sets LiveData.value, which has to run on the main thread;
                // COMPLETING shows for one second before COMPLETED, and each change triggers this
                // combine again.
                GlobalScope.launch(Dispatchers.Main) {
                    updateStatus(ScanningBlockStatus.BlockStatus.COMPLETING)
                    delay(1000L)
                    updateStatus(ScanningBlockStatus.BlockStatus.COMPLETED)
                }
            }

            val status = itemStatus.second
            // These ranges match the end percents, so 30 falls only in MEDIA_FILES; a ScanResult
            // gives false for every block.
            val isCurrentRange = when (type) {
                ScanBlockType.SYSTEM_FILES -> currentScanProgressResponse is ScanProgress && currentScanProgressResponse.progressPercent in 0..20
                ScanBlockType.MEDIA_FILES  -> currentScanProgressResponse is ScanProgress && currentScanProgressResponse.progressPercent in 21..40
                ScanBlockType.DOCS         -> currentScanProgressResponse is ScanProgress && currentScanProgressResponse.progressPercent in 41..60
                ScanBlockType.APPS         -> currentScanProgressResponse is ScanProgress && currentScanProgressResponse.progressPercent in 61..100
            }

            val iconPair: Pair<Drawable?, Int?> = when {
                // An apps-only scan always shows live icons, while a full scan shows them only for
                // the block that is in progress inside its band; only APPS with a ScanProgress
                // gets a package icon.
                !isFullScan || (isCurrentRange && status == BlockStatus.IN_PROGRESS) -> {
                    if(currentScanProgressResponse is ScanProgress && type == ScanBlockType.APPS) {
                        try {
                            val pkgName = currentScanProgressResponse.packageOrFileName
                            val appIcon = context.packageManager.getApplicationIcon(pkgName ?: "")
                            // iconId is the package name's hash, so items for different packages
                            // never compare equal; a null name yields 31.
                            appIcon to (currentScanProgressResponse.packageOrFileName?.hashCode() ?: 31)
                        } catch (e: Exception) {
                            // getApplicationIcon throws when the name is not an installed package,
                            // for example a file path or an empty name, so the status icon is used
                            // in its place.
                            iconFor(status)
                        }
                    } else iconFor(status)
                }
                else -> iconFor(status)
            }

            // isDone includes COMPLETING, so the title switches to its complete text at the start
            // of the one-second completing phase.
            val text = when (type) {
                ScanBlockType.SYSTEM_FILES ->
                    if (status.isDone()) context.getString(R.string.antivirus_scan_block_1_title_complete)
                    else context.getString(R.string.antivirus_scan_block_1_title_progress)
                ScanBlockType.MEDIA_FILES ->
                    if (status.isDone()) context.getString(R.string.antivirus_scan_block_2_title_complete)
                    else context.getString(R.string.antivirus_scan_block_2_title_progress)
                ScanBlockType.DOCS ->
                    if (status.isDone()) context.getString(R.string.antivirus_scan_block_4_title_complete)
                    else context.getString(R.string.antivirus_scan_block_4_title_progress)
                ScanBlockType.APPS ->
                    if (status.isDone()) context.getString(R.string.antivirus_scan_block_5_title_complete)
                    else context.getString(R.string.antivirus_scan_block_5_title_progress)
            }

            val dItem = BlockStatusUiItem(
                text = text,
                icon = iconPair.first,
                iconId = iconPair.second,
            )
            return@combine dItem
        }.asLiveData()

        // IN_PROGRESS has no icon; IDLE, COMPLETING and COMPLETED all get the done drawable and
        // its resource id.
        private fun iconFor(status: BlockStatus): Pair<Drawable?, Int?> =
            when(status) {
                BlockStatus.IN_PROGRESS -> null to null
                else -> AppCompatResources.getDrawable(context, R.drawable.ic_antivirus_done) to R.drawable.ic_antivirus_done
            }

        enum class BlockStatus {
            IDLE,
            IN_PROGRESS,
            COMPLETING,
            COMPLETED;

            fun isDone() = this == COMPLETING || this == COMPLETED
            fun isIdle() = this == IDLE
        }

        // Must run on the main thread; each call emits into both uiItem and the flows given to
        // ScanStateCombiner.
        fun updateStatus(status: BlockStatus) {
            statusPair.value = type to status
        }
    }

    val fullScanTypes = arrayOf(
        ScanBlockType.SYSTEM_FILES,
        ScanBlockType.MEDIA_FILES,
        ScanBlockType.DOCS,
        ScanBlockType.APPS
    )

    val appsScanTypes = arrayOf(ScanBlockType.APPS)

    private fun startScanBlocks(
        fullScan: Boolean,
    ) {
        // An apps-only scan therefore has exactly one block, APPS.
        val scanBlockTypes = if(fullScan) fullScanTypes else appsScanTypes
        val blocks = scanBlockTypes.map { type ->
            ScanningBlockStatus(
                type = type,
                currentScanProgressResponse = scanProgress,
                context = getApplication<App>().applicationContext,
                isFullScan = fullScan,
            )
        }

        percent.value = 0
        // Only block 0 starts here; the other blocks stay IDLE until startBlock is called with
        // their index.
        startBlock(index = 0, blocks)

        val combinedStatusFlow: Flow<Unit?> = ScanStateCombiner(
            flows = blocks.map { it.statusPair.asFlow() }.toMutableList().toTypedArray(),
            viewModel = this,
            fullScan = fullScan,
            items = blocks
        )

        // Collection is cancelled together with viewModelScope when the ViewModel is cleared.
        combinedStatusFlow.launchIn(viewModelScope)

        // The list is published after block 0 is marked IN_PROGRESS, so the first observed state
        // already has a running block.
        blockStatuses.value = blocks
    }

    /**
     * Only IDLE moves to IN_PROGRESS, so repeat calls or calls on a finished block do nothing; an
     * index outside blocks throws.
     */
    fun startBlock(index: Int, blocks: List<ScanningBlockStatus>) {
        val block = blocks[index]
        val itemStatus = block.statusPair.value

        if (itemStatus?.second == ScanningBlockStatus.BlockStatus.IDLE) {
            block.updateStatus(ScanningBlockStatus.BlockStatus.IN_PROGRESS)
        }
    }

    fun startScanAll() {
        viewModelScope.launch {
            // Blocks are rebuilt only when none exist or the repository reports no running scan;
            // otherwise only the mode and scanProgress change, and the existing blocks keep their
            // old LiveData.
            val isCurrentlyScanning = blockStatuses.value?.isNotEmpty() == true && antivirusRepo.isScanning()
            scanMode.value = ScanScope.FULL
            scanProgress = antivirusRepo.observeScanProgress()
            if (!isCurrentlyScanning) {
                startScanBlocks(fullScan = true)
            }
        }
    }

    fun startScanApps() {
        viewModelScope.launch {
            val isCurrentlyScanning = blockStatuses.value?.isNotEmpty() == true && antivirusRepo.isScanning()
            scanMode.value = ScanScope.APPS
            // Apps mode observes observeScanState, while full mode uses observeScanProgress.
            scanProgress = antivirusRepo.observeScanState()
            if(!isCurrentlyScanning) {
                startScanBlocks(fullScan = false)
            }
        }
    }

    // ****************************************
    // *** Models
    // ****************************************

    enum class ScanBlockType { SYSTEM_FILES, MEDIA_FILES, DOCS, APPS }

    data class BlockStatusUiItem(
        @JvmField
        val text: String,
        @JvmField
        val icon: Drawable?,
        val iconId: Int?
    ) {
        // icon is not compared; iconId stands for it
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as BlockStatusUiItem

            if (text != other.text) return false
            if (iconId != other.iconId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = text.hashCode()
            // A null iconId hashes as 0, so text hash h with no icon gives 31*h, which keeps
            // hashCode in step with equals.
            result = 31 * result + (iconId ?: 0)
            return result
        }
    }

}
