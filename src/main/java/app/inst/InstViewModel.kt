/*
 * Turns a DAO stream of an optional account-status record into state for a status card. Each
 * emission, null included, is wrapped in an ItemModel, and the result is turned into LiveData. The
 * title, icon, subtitle, ok flag and button text are all mapped from that one LiveData, so they
 * always change together. ItemModel counts risky settings, and that count chooses between the ok
 * and not-ok strings and drawables.
 */
package app.inst

import androidx.arch.core.util.Function
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.map
import androidx.lifecycle.asLiveData
import app.breach.dao.StatusDao
import app.breach.model.LinkInfo
import app.di2.RemoteConfigManager
import app.player.getAppDrawable
import app.player.getAppString
import app.player.getQuantityString2 as getQuantityStringDefaultFormat
import android.app.Application
import co.peldator.android.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InstViewModel(app: Application, val instaDao: StatusDao, val remoteConfigManager: RemoteConfigManager) : AndroidViewModel(app) {

    /**
     * Starts as true, and no code in this class sets it to false.
     */
    @JvmField
    var loading = ObservableBoolean(true)

    /**
     * Read once when the model is built. Both uiStateFlow and the init block are built from this
     * same flow object.
     */
    val profileFlow: Flow<LinkInfo?> = instaDao.observeStatus()
    @JvmField val isRemoteConfigEnabled =  remoteConfigManager.isInstEnabled()

    val uiStateFlow = profileFlow.toUiData()

    @JvmField
    val instUiData = uiStateFlow.asLiveData()

    init {
        // The resulting LiveData is not stored
        profileFlow.profileNotNull().emailText().asLiveData()
    }

    /**
     * When the item is not ok, the status count goes to the plural lookup. For example, activity
     * status on and 2FA off gives a count of 2.
     */
    @JvmField val title = instUiData.map {
        when {
            it.isOk() -> getAppString(R.string.inst_area_card_title_ok)
            else      -> getQuantityStringDefaultFormat(R.plurals.inst_area_card_title_not_ok, it.getStatus())
        }
    }

    @JvmField val statusIcon = instUiData.map {
        if (it.isOk()) getAppDrawable(R.drawable.img_inst_status_ok)
        else           getAppDrawable(R.drawable.img_inst_status_not_ok)
    }

    /**
     * Branch order matters: an ok profile must be caught before the plain hasProfile branch. With
     * no profile, isOk is true, yet the third string is used because both earlier branches need a
     * profile.
     */
    @JvmField val subtitle = instUiData.map {
        when {
            it.hasProfile() && it.isOk() -> getAppString(R.string.inst_area_card_subtitle_add_another)
            it.hasProfile()              -> getAppString(R.string.inst_area_card_subtitle_not_ok)
            else                         -> getAppString(R.string.inst_area_card_subtitle_ok)
        }
    }

    /**
     * Gives the same result as mapping each item to isOk().
     */
    @JvmField val isOk = instUiData.map(IsOkMapper()::apply)

    @JvmField val buttonText = instUiData.map {
        when {
            it.isOk() -> getAppString(R.string.inst_area_btn_add_account)
            else      -> getAppString(R.string.inst_area_btn_add_fix)
        }
    }

    private fun Flow<LinkInfo?>.toUiData(): Flow<ItemModel> = InstUiFlow(this)

    /**
     * Each collect collects the source again and maps every value to an ItemModel, null included.
     * Nothing is filtered or cached.
     */
    internal class InstUiFlow(
        private val source : Flow<LinkInfo?>
    ): Flow<ItemModel> {
        override suspend fun collect(collector: FlowCollector<ItemModel>) {
            source.collect(InstUiMapCollector(collector))
        }
        class InstUiMapCollector(
            private val collector: FlowCollector<ItemModel>,
        ): FlowCollector<LinkInfo?> {
            override suspend fun emit(value: LinkInfo?) {
                val profile = value

                val uiData = ItemModel(profile)
                collector.emit(uiData)
            }

        }
    }

    private fun Flow<LinkInfo?>.profileNotNull(): Flow<LinkInfo> = ProfileFlow(this)

    internal class ProfileFlow(
        private val source : Flow<LinkInfo?>
    ): Flow<LinkInfo> {
        override suspend fun collect(collector: FlowCollector<LinkInfo>) {
            source.collect(ProfileNotNullCollector(collector))
        }
        class ProfileNotNullCollector(
            private val collector: FlowCollector<LinkInfo>,
        ): FlowCollector<LinkInfo?> {
            /**
             * Null values are dropped, so downstream sees only present records and may never
             * receive anything.
             */
            override suspend fun emit(value: LinkInfo?) {
                val profile = value
                profile?.let { collector.emit(it) }
            }

        }
    }

    private fun Flow<LinkInfo>.emailText(): Flow<String> = EmailTextFlow(this)

    internal class EmailTextFlow(private val source : Flow<LinkInfo>):Flow<String>{
        override suspend fun collect(collector: FlowCollector<String>) {
            source.collect(EmailTextCollector(collector))
        }
        class EmailTextCollector(private val collector: FlowCollector<String>): FlowCollector<LinkInfo>{
            override suspend fun emit(value: LinkInfo) {
                val profile = value

                val text = "email: ${profile.email} \n 2FaEnabled: ${profile.twoFaEnabled} \n activityStatusEnabled: ${profile.activityStatusEnabled}"
                collector.emit(text)
            }

        }
    }

    data class ItemModel(@JvmField val profile: LinkInfo?){
        fun hasProfile() : Boolean = profile != null
        /** No Instagram account is protected yet. */
        fun needsAccount() = !hasProfile()
        /**
         * Counts settings in the risky state. Activity status on adds one and 2FA off adds one, so
         * the range is 0 to 2. With no profile the count is 0, so a missing profile counts as ok.
         */
        fun getStatus() : Int = if (profile != null) {
            var status = 0
            if (profile.activityStatusEnabled) status++
            if (!profile.twoFaEnabled) status++
            status
        } else {
            0
        }

        fun isOk() = getStatus() == 0

        override fun toString() = "InstUIData(profileStatus=$profile)"
    }

    /**
     * Wraps isOk as an androidx Function so it can go where a Function is expected.
     */
    internal class IsOkMapper: Function<ItemModel, Boolean> {
        override fun apply(input: ItemModel): Boolean {
            return input.isOk()
        }
    }
}
