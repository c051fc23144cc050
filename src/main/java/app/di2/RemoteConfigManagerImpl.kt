/*
 * Reads Firebase Remote Config values by key and converts each raw string into a typed flow or
 * LiveData. Every public method goes through remoteString, which runs fetch-and-activate on the
 * shared, lazily built FirebaseRemoteConfig. Each converter falls back to a default when the
 * string is unmatched or fails to parse.
 */
package app.di2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import co.peldator.android.R
import co.peldator.android.ui.selvaro.CardCategory
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.util2.AppUtilsKt
import com.google.gson.Gson

class RemoteConfigManagerImpl : RemoteConfigManager {
    /**
     * The two literals differ, so the comparison is false and the minimum fetch interval is 31200
     * seconds.
     */
    val minFetchIntervalSeconds: Long = if ("prodLocal" == "stageLocal") 10L else 31200L

    /**
     * Built on first use, so the settings and XML defaults are applied once for all keys; neither
     * asynchronous setter is awaited.
     */
    val firebaseConfig: FirebaseRemoteConfig by lazy {
        var firebaseConfig = FirebaseRemoteConfig.getInstance()
        firebaseConfig.setConfigSettingsAsync(remoteConfigSettings {
            minimumFetchIntervalInSeconds = minFetchIntervalSeconds
        })
        firebaseConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        firebaseConfig
    }


    override fun selvaRoFeaturesOrder(defOrder: Array<CardCategory>): Flow<Array<CardCategory>> {

        return remoteString("resolution_center_features_order_android")
            .map { json ->
                try {
                    val features = Gson().fromJson(json, FeaturesOrder::class.java).features
                    if (features != null) {
                        val resolutionOrder = features.map { AppUtilsKt.toResolutionCategory(it) }
                        // The remote order is used only if it contains every default category;
                        // extras and reordering are allowed. For example, defaults [A, B] with
                        // remote [B, A, C] give [B, A, C], while remote [B] gives [A, B].
                        if (resolutionOrder.containsAll(defOrder.toList())) {
                            resolutionOrder.toTypedArray()
                        } else {
                            defOrder
                        }
                    } else {
                        defOrder
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    defOrder
                }
            }
    }

    // Fetches and activates the remote config, then emits the value for the key
    override fun remoteString(key: String): Flow<String> {
        // Each call gets a new LiveData and starts its own fetch; the flow emits nothing until a
        // value is set.
        val remoteValue = MutableLiveData<String>()
        firebaseConfig.fetchAndActivate()
            .addOnSuccessListener {
                remoteValue.value = firebaseConfig.getString(key)
            }.addOnFailureListener(ConfigFetchListener(this, remoteValue, 0))
            .addOnCanceledListener(ConfigFetchListener(this, remoteValue, 1))
        return remoteValue.asFlow()
    }

    override fun spyPackages(): Flow<List<String>> {
        return remoteString("spy_packages").map { json ->
            val spyPackages = try {
                Gson().fromJson(json, SpyPackages::class.java).list
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // A parse failure and a missing list both yield an empty list.
            spyPackages.orEmpty()
        }
    }

    override fun cardLayoutType(): Flow<CardLayoutType> {
        // Matches "new" ignoring case; any other string, including an empty one, maps to OLD.
        return remoteString("checklistCardLayoutType_android").map { json ->
            if (json.lowercase() == "new") CardLayoutType.NEW
            else CardLayoutType.OLD
        }
    }

    override fun checklistType(): Flow<ChecklistType> {
        return remoteString("checklist_type_android").map { json ->
            if (json.lowercase() == "resolution_center") ChecklistType.RESOLUTION_CENTER
            else ChecklistType.CHECK_LIST
        }
    }

    override fun isInstEnabled(): LiveData<Boolean> {
        // Only "on", ignoring case, enables the feature.
        return remoteString("inst_feature").map { json ->
            json.equals("on", ignoreCase = true)
        }.asLiveData()
    }
}
