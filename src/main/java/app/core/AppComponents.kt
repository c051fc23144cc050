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
 * Field names do not describe their types; for example, authRepo holds a ScanRepo. Go by the type.
 */
class AppComponents(val app: App) {

	/**
	 * Injection runs in the constructor, so every field below is set before the instance is
	 * returned. Reading one the component did not fill throws
	 * UninitializedPropertyAccessException.
	 */
	init {
		app.component.inject(this)
	}

	lateinit var cacheRepo: AppMigrationHelper

	lateinit var configRepo: AttributionManager

	lateinit var eventRepo: EventRepo

	lateinit var eventsApi: EventApi

	lateinit var sessionStore: AntivirusRepo

	lateinit var authRepo: ScanRepo

	lateinit var userProfileRepo: SettingsRepo

	lateinit var sensorRepo: SurveyController

	lateinit var appDb: AppDatabase

	lateinit var prefsRepo: UsageStatsSource

	lateinit var sessionRepo:UpdateProgramState

	lateinit var uploadRepo: VpnManager

	lateinit var deviceRepo : DeviceRepo

	lateinit var syncRepo: AuthRepo

	lateinit var consentRepo: PushWooshManager

	lateinit var inMemoryDb: InMemoryDb
}
