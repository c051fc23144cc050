/*
 * Setup block's type and state; finished once completed or ignored.
 */
package app.dashboard

data class CompleteSetupBlock(
        @JvmField val type: SetupBlockType,
        @JvmField val isCompleted: Boolean,
        @JvmField val isIgnored: Boolean) {
    @JvmField val isFinished: Boolean = isCompleted || isIgnored
}
