/*
 * Logs out by resetting the container's components and wiping user preferences and the DataStore.
 * It also opens the login screen as a new task that replaces the back stack.
 */
package app.common

import android.content.Intent
import androidx.datastore.preferences.core.edit
import app.prefs.store.PrefFile
import app.prefs.store.dataStore
import app.core.Logger2
import co.peldator.android.App
import co.peldator.android.ui.auth.LoginSignupActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.util2.AppUtilsKt

class LogoutHandlerImpl(private val app: App) : LogoutHandler {

  override fun onClearAllData() {
    // GlobalScope lets the clearing outlive its caller; it calls clear with isFirst set.
    GlobalScope.launch {
      Logger2.recordException("LogOutHandler:onClearAllData")
      clear(true)
    }
  }

  override fun openLoginScreen() {
    val signIntent = Intent(app, LoginSignupActivity::class.java)
    signIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
    signIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
    signIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    app.startActivity(signIntent)
  }

  override suspend fun clear(isFirst: Boolean) {
    (app.container?.let {
      listOf(
          it.authRepo,
          it.attributionManager,
          it.userProfileRepo,
          it.scenarioJournal,
          it.appDb,
          it.inMemoryDb,
          it.chatRepo,
          it.vpnManager,
          it.featureUsageStatistics,
          it.pushWooshManager,
          it.antivirusRepo
      )
    } ?: listOf())
        .filter {
          // AttributionManager is reset only when isFirst is true; every other component is always
          // reset.
          if (isFirst) {
            true
          } else {
            it !is AttributionManager
          }
        }
        .forEach {
          it.reset()
        }


    AppUtilsKt.getPrefs(app, PrefFile.USER_PREF)
        .edit().clear().apply()
    app.dataStore.edit { it.clear() }
  }
}
