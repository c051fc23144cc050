/*
 * Declares injection entry points for the app's own objects. Besides the App injection inherited
 * from Injector, it has one method per target type: the messaging service, AppComponents and four
 * worker classes. Whatever implements this interface fills the target passed in.
 */
package app.di

import app.core.AppComponents
import co.peldator.android.App
import co.peldator.android.bd.AntivirusScanWorker
import co.peldator.android.fcm.MyFirebaseMessagingService
import co.peldator.android.journal.TickTimeAfterSignUpWorker
import co.peldator.android.spyware.ShowSpyNotificationWorker
import co.peldator.android.vpn.StartVpnWorker
import injection.Injector

interface AppMembersInjector : Injector<App> {

    fun injectMyFirebaseMessagingService(target: MyFirebaseMessagingService)
    fun injectAppComponents(target: AppComponents)

    fun injectTickTimeWorker(target: TickTimeAfterSignUpWorker)
    fun injectSpyNotificationWorker(target: ShowSpyNotificationWorker)
    fun injectStartVpnWorker(target: StartVpnWorker)
    fun injectAntivirusScanWorker(target: AntivirusScanWorker)
}
