package app.dashboard

data class CompleteSetupBlock(
        val type: SetupBlockType,
        val isCompleted: Boolean,
        val isIgnored: Boolean) {
    /**
     * An ignored block counts as finished; fixed when the block is created.
     */
    val isFinished: Boolean = isCompleted || isIgnored
}
