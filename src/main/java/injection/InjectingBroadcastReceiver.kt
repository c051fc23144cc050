package injection

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** A receiver filled by the application's injector map on each broadcast (dagger-android's DaggerBroadcastReceiver). */
abstract class InjectingBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        (context.applicationContext as InjectorHolder).androidInjector().injectMembers(this)
    }
}
