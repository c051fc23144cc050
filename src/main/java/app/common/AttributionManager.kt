/*
 * Exposes the attribution token and parsed category, plus AppsFlyer setup and reset.
 */
package app.common

import androidx.lifecycle.LiveData
import co.peldator.android.common.RatingPrompt

interface AttributionManager : AttributionResettable {
    fun getToken(): String
    fun getAttribution(): LiveData<RatingPrompt?>
    fun initAppsFlyer()
}
