/*
 * Holds the app-wide services as lateinit fields that the component fills while this object is
 * being constructed, so one instance gives access to all of them.
 */
package app.core

import app.common.AppMigrationHelper
import app.common.AttributionManager
import app.common.PushWooshManager
import app.common.UpdateProgramState
import app.net.EventApi
import app.repository.AntivirusRepo
import app.repository.AuthRepo
import app.repository.DeviceRepo
import app.repository.ScanRepo
import app.repository.SettingsRepo
import app.storage.UsageStatsSource
import app.vpn.VpnManager
import events.brokk.EventRepo
import feedback.survey.SurveyController
import co.peldator.android.App
import co.peldator.android.data.store.db.AppDatabase
import co.peldator.android.data.store.db.InMemoryDb

/**
 * The app-wide objects that App and the logout handler use, filled by the component.
 */
class AppComponents(val app: App) {

	/**
	 * Injection runs inside the constructor, so app.component must already be usable when this
	 * object is built. The lateinit fields have no initializers, so nothing that runs after this
	 * block overwrites what the component sets.
	 */
	init {
		app.component.injectAppComponents(this)
	}

	/**
	 * Reading any field before injection, or one the component leaves unset, throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var appMigrationHelper: AppMigrationHelper

	lateinit var attributionManager: AttributionManager

	lateinit var eventRepo: EventRepo

	lateinit var apiService: EventApi

	lateinit var antivirusRepo: AntivirusRepo

	lateinit var chatRepo: ScanRepo

	lateinit var userProfileRepo: SettingsRepo

	lateinit var scenarioJournal: SurveyController

	lateinit var appDb: AppDatabase

	lateinit var featureUsageStatistics: UsageStatsSource

	lateinit var sessionManager: UpdateProgramState

	lateinit var vpnManager: VpnManager

	lateinit var deviceRepo : DeviceRepo

	lateinit var authRepo: AuthRepo

	lateinit var pushWooshManager: PushWooshManager

	lateinit var inMemoryDb: InMemoryDb
}
