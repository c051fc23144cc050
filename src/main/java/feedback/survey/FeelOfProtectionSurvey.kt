/*
 * Decides when to ask the feel-of-protection survey, and posts a low-priority notification when
 * the survey cannot be shown in the app; tapping it opens MainActivity with the survey type. Each
 * call first runs the event through a trigger switch: each identity trigger counts once, the first
 * session schedules tick workers, and opening from the notification marks the survey shown. Then,
 * once 24 hours have passed since sign-up, the survey is shown through the callback or, failing
 * that, notified. The shown flag gates every later call, so the survey is shown or notified at
 * most once per instance.
 */
package feedback.survey

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import androidx.core.os.bundleOf
import co.peldator.android.App
import co.peldator.android.R
import co.peldator.android.journal.JournalTrigger
import co.peldator.android.journal.TickTimeAfterSignUpWorker
import co.peldator.android.ui.MainActivity
import co.peldator.android.ui.feedback.SurveyType
import java.io.Serializable
import java.util.concurrent.TimeUnit

class FeelOfProtectionSurvey : SurveyPrompt() {
    /**
     * Set once the survey is shown, notified or opened from its notification, and it blocks every
     * later call.
     */
    private var shown = false
    /**
     * The local of the same name in shouldShow shadows this field, so the code reads the field as
     * this.notificationSent.
     */
    private var notificationSent = false
    /**
     * Each identity trigger reports a change only the first time it arrives, and repeats return
     * false.
     */
    private var identityUsedAnswered = false
    private var notIdentityUsedAnswered = false

    override fun shouldShow(
        event: UiEvent,
        onShow: ((SurveyType) -> Unit)?,
        app: App,
        canShow: Boolean,
    ): Boolean {
        if (shown) {
            return false
        }

        val shownInThisCall = when (event.type) {
            JournalTrigger.ON_IDENTITY_USED -> {
                if (!identityUsedAnswered) {
                    identityUsedAnswered = true
                    true
                } else {
                    false
                }
            }
            JournalTrigger.ON_NOT_IDENTITY_USED -> {
                if (!notIdentityUsedAnswered) {
                    notIdentityUsedAnswered = true
                    true
                } else {
                    false
                }
            }

            JournalTrigger.ON_FIRST_SESSION -> {
                val workManager: WorkManager = WorkManager.getInstance(app)
                // Cancelling earlier work with this tag before enqueueing keeps repeated first
                // sessions from stacking workers. The tag matches getSurveyName.
                workManager.cancelAllWorkByTag("FOPMetricsSurvey")

                // Enqueues one delayed worker per entry; with the single entry this is one worker
                // that starts after 1440 minutes.
                reminderDelaysMinutes.forEach { minute ->
                    val tickWorker = OneTimeWorkRequest.Builder(TickTimeAfterSignUpWorker::class.java)
                        .setInitialDelay(minute, TimeUnit.MINUTES)
                        .addTag("FOPMetricsSurvey")
                        .build()

                    workManager.enqueue(tickWorker)
                }
                false
            }

            // Opening from the notification only marks the survey shown, so the delay step below
            // is skipped.
            JournalTrigger.ON_FOP_OPENED_FROM_NOTIFICATION -> {
                shown = true
                true
            }

            else -> false
        }

        // Runs on every event, not only ticks. Once 1440 minutes have passed and the survey is
        // unshown, it is shown in the app when allowed with a callback, otherwise posted as a
        // notification.
        val notificationSent =
            if (!shown && event.minutesFromSignUp >= feelDelayMinutes) {
                if (canShow && onShow != null) {
                    shown = true
                    onShow?.invoke(SurveyType.FEEL_PROTECTED)
                    // Uses id 2, the same id the notification is posted with below, so showing in
                    // the app removes a pending reminder.
                    NotificationManagerCompat.from(app).cancel(2)
                    true
                } else if (!this.notificationSent) {
                    shown = true
                    this.notificationSent = true

                    //config channel
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        val channel = NotificationChannel(
                            "Feedback",
                            app.getString(R.string.feedback_request_notification_channel_name_android),
                            NotificationManager.IMPORTANCE_LOW
                        )
                        val notificationManager =
                            app.getSystemService(NotificationManager::class.java)
                        notificationManager?.createNotificationChannel(channel)
                    }

                    val feelingOfProtection = SurveyType.FEEL_PROTECTED
                    val mainPendingIntent: PendingIntent =
                        TaskStackBuilder.create(app).run {
                            val intent = Intent(
                                app,
                                MainActivity::class.java
                            ).apply {
                                // Navigation arguments of the feedback screen
                                val args = hashMapOf<String, Any?>("type" to feelingOfProtection)
                                val bundle = Bundle()
                                if (args.containsKey("type")) {
                                    val type = args["type"] as SurveyType?
                                    if (!Parcelable::class.java.isAssignableFrom(SurveyType::class.java) && type != null) {
                                        if (!Serializable::class.java.isAssignableFrom(SurveyType::class.java)) {
                                            throw UnsupportedOperationException(
                                                SurveyType::class.java.name +
                                                    " must implement Parcelable or Serializable or must be an Enum."
                                            )
                                        }
                                        bundle.putSerializable("type", Serializable::class.java.cast(type))
                                    } else {
                                        bundle.putParcelable("type", Parcelable::class.java.cast(type))
                                    }
                                }
                                putExtras(bundle)
                                putExtra(
                                    "EXTRA_KEY_FROM_NOTIFICATION",
                                    true
                                )
                            }
                            addNextIntentWithParentStack(intent)
                            // The request code is the survey type's ordinal, and
                            // FLAG_UPDATE_CURRENT refreshes the extras of an existing pending
                            // intent with that code.
                            getPendingIntent(
                                feelingOfProtection.ordinal, PendingIntent.FLAG_UPDATE_CURRENT
                            )
                        }

                    val notification: Notification =
                        NotificationCompat.Builder(app, "Feedback").apply {
                            setContentTitle(app.getString(R.string.feedback_request_feel_protected_title))
                            setContentText(app.getString(R.string.feedback_request_feel_protected_subtitle))
                            setSmallIcon(R.drawable.ic_notification_connecting)
                            setPriority(NotificationCompat.PRIORITY_LOW)
                            setStyle(
                                NotificationCompat.BigTextStyle()
                                    .bigText(app.getString(R.string.feedback_request_feel_protected_subtitle))
                            )
                            setContentIntent(mainPendingIntent)
                            setAutoCancel(true)
                        }.build()
                    // Posting under id 2 replaces any earlier notification with that id.
                    NotificationManagerCompat.from(app).notify(2, notification)

                    // Only the notification path is tracked; showing the survey in the app is not
                    // recorded here.
                    AnalyticsTracker.trackEvent(
                        AnalyticsEvents.notificationSent,
                        bundleOf(Pair("NotificationSent", "feelingOfProtection"))
                    )
                    true
                } else {
                    true
                }
            } else {
                false
            }
        // Returns true when either step changed state. For example, a first identity trigger
        // before 24 hours returns true without showing anything.
        return shownInThisCall || notificationSent
    }

    override fun getSurveyName(): String {
        return "FOPMetricsSurvey"
    }

    companion object {
        /**
         * 24 hours is 1440 minutes, which both gates the survey and delays the reminder worker.
         */
        private val feelDelayMinutes = TimeUnit.HOURS.toMinutes(24)
        private val reminderDelaysMinutes = arrayListOf(
            feelDelayMinutes,
        )
    }
}
