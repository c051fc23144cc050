/*
 * Models the dashboard's app status as a sealed hierarchy in which every variant overrides getType
 * with an integer code, and some variants carry virus counts, setup progress or trial state. Codes
 * are not unique: 2 is shared by CleanAppStatus and TrialOverAppStatus, and 4 by
 * CompleteSetupAppStatus and IdleAppStatus, so a code alone cannot tell these pairs apart.
 */
package app.dashboard

import app.di2.CardLayoutType

sealed class AppStatus {
    /**
     * The base code 1 is never returned by the variants shown, since each one overrides it.
     */
    open fun getType() = 1

    object CleanAppStatus : AppStatus() {
        override fun getType() = 2
    }

    data class NotFixedVirusesAvailableAppStatus(@JvmField val count: Int) : AppStatus() {
        override fun getType() = 3
    }

    /** The name the view model and the card's block builder use. */
    typealias VirusesFoundAppStatus = NotFixedVirusesAvailableAppStatus

    /**
     * completedSteps and totalSteps are stored as given, with no check that one stays within the
     * other.
     */
    data class CompleteSetupAppStatus(
        @JvmField val completedSteps: Int,
        @JvmField val totalSteps: Int,
        @JvmField val completeSetupBlockType: CardLayoutType
    ) : AppStatus() {
        override fun getType() = 4
    }

    object IdleAppStatus : AppStatus() {
        override fun getType() = 4
    }

    object PausedAppStatus : AppStatus() {
        override fun getType() = 5
    }

    object OfflineAppStatus : AppStatus() {
        override fun getType() = 6
    }

    data class TrialOverAppStatus(@JvmField val isTrial: Boolean) : AppStatus() {
        override fun getType() = 2
    }

    object UnknownAppStatus : AppStatus() {
        override fun getType() = 10
    }
}
