/*
 * Gson model for the JSON list of feature names that sets the resolution center card order.
 */
package app.di2

import com.google.gson.annotations.SerializedName

data class FeaturesOrder(
    @SerializedName("features")
    val features: ArrayList<String>? = null
)
