/*
 * Flags existing active users who upgraded from older version codes, and reports which update
 * program, if any, still needs showing. appOnCreate compares the stored last version code against
 * two thresholds and writes upgrade flags to DataStore. shouldShowUpdateProgram combines those
 * flags with the shown flags. updateProgramShown sets both shown flags, so the flow settles on
 * NONE.
 */
package app.common

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.booleanPreferencesKey
import app.prefs.store.dataStore
import app.prefs.store.observeValue
import app.prefs.store.saveValue
import app.repository.SettingsRepo
import app.util2.getIntPref
import app.util2.setIntPref
import co.peldator.android.common.ProductType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class AppMigrationHelperImpl(
    private val context: Context,
    private val settings: SettingsRepo
) : AppMigrationHelper {

    /**
     * Writes launched here are not awaited, so they may finish after appOnCreate or
     * updateProgramShown returns.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    override fun shouldShowUpdateProgram(): Flow<ProductType> = combine(
        context.observeValue(booleanPreferencesKey("WAS_UPDATE_TO_ANTIVIRUS"), false),
        context.observeValue(booleanPreferencesKey("WAS_UPDATE_TO_IDTG"), false),
        context.observeValue(booleanPreferencesKey("UPDATE_TO_ANTIVIRUS_SHOWN"), false),
        context.observeValue(booleanPreferencesKey("UPDATE_TO_IDTG_SHOWN"), false),
    ) { wasUpdateToAntivirus, wasUpdateToIdtg, antivirusShown, idtgShown ->
        when {
            // Antivirus wins when both are pending. Because updateProgramShown marks both as
            // shown, a user upgraded from 60 sees ANTIVIRUS, then NONE, and never IDTG.
            wasUpdateToAntivirus && !antivirusShown -> ProductType.ANTIVIRUS
            wasUpdateToIdtg && !idtgShown -> ProductType.IDTG
            else -> ProductType.NONE
        }
    }

    override fun appOnCreate() {
        val lastAppVersion = context.getIntPref("LAST_APP_VERSION_CODE", 0)
        // A stored 0 is the default when no code was saved, so a first install gets no upgrade
        // flags.
        if (lastAppVersion != 0) {
            val isActive = settings.isActive()
            if (isActive) {
                // The thresholds overlap: a stored 70 sets only the IDTG flag, while a stored 60
                // sets both.
                if (lastAppVersion <= 69) {
                    scope.launch {
                        context.saveValue(booleanPreferencesKey("WAS_UPDATE_TO_ANTIVIRUS"), true)
                    }
                }
                if (lastAppVersion <= 73) {
                    scope.launch {
                        context.saveValue(booleanPreferencesKey("WAS_UPDATE_TO_IDTG"), true)
                    }
                }
            }
        }
        // This is written on every start, so later starts read 101 and set no flags again.
        context.setIntPref("LAST_APP_VERSION_CODE", 101)
    }

    override fun updateProgramShown() {
        scope.launch {
            context.dataStore.edit { pref ->
                pref[booleanPreferencesKey("UPDATE_TO_ANTIVIRUS_SHOWN")] = true
                pref[booleanPreferencesKey("UPDATE_TO_IDTG_SHOWN")] = true
            }
        }
    }
}
