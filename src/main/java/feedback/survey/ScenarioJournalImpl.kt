package feedback.survey

import app.breach.dao.ScenarioDao
import app.breach.model.CacheEntry
import app.common.UpdateProgramState
import app.core.Logger2
import app.util2.getLongPrefWithDefault
import app.util2.setLongPrefWithDefault
import co.peldator.android.App
import co.peldator.android.journal.JournalTrigger
import co.peldator.android.ui.feedback.SurveyType
import com.google.gson.Gson
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

/**
 * This class contains the common logic for when a [SurveyPrompt] should be shown to the user, based on the [UIEvent]s received.
 * [dao] is used for restoring the surveys that are not held in memory.
 */
internal class ScenarioJournalImpl(private val dao: ScenarioDao, private val app: App, private val config: UpdateProgramState) : SurveyController {
    companion object {
        const val KEY_SIGN_UP_TIME = "KEY_SIGN_UP_TIME"
    }
    
    /**
     * uiEventOccurred and isFirstImpressionAnswered both run on this one thread, so their reads
     * and writes of the plain surveys map happen one after another.
     */
    private val scope: ExecutorCoroutineDispatcher = newSingleThreadContext("ScenarioJournal")
    
    /**
     * Containing the associations between a survey name and a function returning a new instance.
     */
    private val surveyFactories = hashMapOf<String, () -> SurveyPrompt>(
        "FirstImpressionSurvey" to ::FirstImpressionSurvey,
        "FOPMetricsSurvey" to ::FeelOfProtectionSurvey,
        "DeepDiveSurvey" to ::DeepDiveSurvey
    )
    
    /**
     * Stores the instances of the surveys that are pending. In this way, once they receive an UIEvent, we don't need to create the survey again.
     */
    private val surveys = hashMapOf<String, SurveyPrompt>()
    
    /** The listener handed to each [SurveyPrompt] to be notified of a [SurveyType] to show. */
    private var surveyListener: ((SurveyType) -> Unit)? = null
    
    /**
     * Each of these overrides only forwards a fixed trigger. The trigger, not the method name,
     * decides how the surveys react.
     */
    override fun resetSurvey() {
        uiEventOccurred(JournalTrigger.ON_FOP_OPENED)
    }
    
    override fun clearPending() {
        uiEventOccurred(JournalTrigger.ON_FOP_OPENED_FROM_NOTIFICATION)
    }
    
    /* UI Event candidates: */
    
    override fun onStart() {
        uiEventOccurred(JournalTrigger.ON_FIRST_SESSION)
    }
    
    override fun onStop() {
        uiEventOccurred(JournalTrigger.ON_IDENTITY_USED)
    }
    
    override fun cancelNotification() {
        uiEventOccurred(JournalTrigger.TICK_FROM_SIGN_UP)
    }
    
    override fun dismissSurvey() {
        uiEventOccurred(JournalTrigger.ON_NOT_IDENTITY_USED)
    }
    
    /**
     * Reports that the first impression survey has been answered.
     */
    override fun onFirstImpressionSurvey() {
        uiEventOccurred(JournalTrigger.ON_FIRST_IMPRESSION_ANSWERED)
    }
    
    /**
     * Sends the action occurred in the UI and lets individual [SurveyPrompt]s decide whether they should fire or not.
     * A survey that fires is stored through [dao].
     */
    private fun uiEventOccurred(event: JournalTrigger) {
        GlobalScope.launch(scope) {
            // The sign-up time is written only once, on the first ON_FIRST_SESSION. Later
            // ON_FIRST_SESSION events return here and never reach any survey.
            if (event == JournalTrigger.ON_FIRST_SESSION) {
                val signUpTime = app.getLongPrefWithDefault(KEY_SIGN_UP_TIME, 0L)
                if (signUpTime != 0L) {
                    return@launch
                }
                app.setLongPrefWithDefault(KEY_SIGN_UP_TIME, System.currentTimeMillis())
                Logger2.withTag("TimeCounterFromFirstStart").log("saved time", true)
            }
            
            // Adding 30 s before truncating to minutes rounds to the nearest minute. For example,
            // 2 min 40 s becomes 3 min 10 s, which gives 3. With no stored time, the default is
            // now, so the result is 0.
            val diff = TimeUnit.SECONDS.toMillis(30) + System.currentTimeMillis() - app.getLongPrefWithDefault(KEY_SIGN_UP_TIME, System.currentTimeMillis())
            val minutesFromSignUp = TimeUnit.MILLISECONDS.toMinutes(diff)
            val uiEvent = UIEvent(event, minutesFromSignUp)
            
            Logger2.withTag("ScenarioJournal").log("uiEventOccurred (line 115): $uiEvent", true)
            // Every event goes to every survey, whether or not that survey has fired before.
            for ((surveyName, createSurvey) in surveyFactories) {
                // Lookup order is memory, then the stored JSON, then a fresh instance. A missing
                // row or unparsable JSON falls back to a new survey.
                val survey = surveys.getOrPut(surveyName) {
                    val dbSurvey = dao.getScenario(surveyName)?.json
                    return@getOrPut dbSurvey?.let {
                        try {
                            // Any name not listed here is parsed as FirstImpressionSurvey.
                            val type = when (surveyName) {
                                "FOPMetricsSurvey" -> FeelOfProtectionSurvey::class.java
                                "DeepDiveSurvey" -> DeepDiveSurvey::class.java
                                else -> FirstImpressionSurvey::class.java
                            }
                            Gson().fromJson(it, type) as? SurveyPrompt
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    } ?: createSurvey.invoke()
                }
                // State is saved only when shouldShow returns true. Any other change stays in
                // memory and is lost on restart.
                if (survey.shouldShow(uiEvent, surveyListener, app, config.isUpdateShown())) {
                    dao.insertScenario(
                        CacheEntry().apply {
                            name = survey.getSurveyName()
                            json = Gson().toJson(survey)
                        }
                    )
                }
            }
        }
    }
    
    /**
     * The listener is set before the event is dispatched, so a survey that fires on NEW_SUBCRIBER
     * already has it.
     */
    override fun showSurvey(listener: (SurveyType) -> Unit) {
        surveyListener = listener
        uiEventOccurred(JournalTrigger.NEW_SUBCRIBER)
    }
    
    /**
     * This clears stored and cached surveys but keeps KEY_SIGN_UP_TIME. It runs on scope, like
     * uiEventOccurred.
     */
    override suspend fun reset() {
        withContext(scope) {
            dao.clear()
            surveys.clear()
        }
    }
    
    /**
     * Uses the same memory, then stored, then new order as uiEventOccurred, and caches whichever
     * instance it finds.
     */
    override suspend fun isSurveyDue(): Boolean = withContext(scope) {
        (surveys["FirstImpressionSurvey"] as? FirstImpressionSurvey ?: kotlin.run {
            val dbSurvey = dao.getScenario("FirstImpressionSurvey")?.json
            dbSurvey?.let {
                try {
                    (Gson().fromJson(it, FirstImpressionSurvey::class.java) as? FirstImpressionSurvey)?.also { survey ->
                        surveys["FirstImpressionSurvey"] = survey
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } ?: FirstImpressionSurvey().also {
                surveys["FirstImpressionSurvey"] = it
            }
        }).answered
    }
}
