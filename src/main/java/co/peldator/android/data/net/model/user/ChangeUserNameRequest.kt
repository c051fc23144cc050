/*
 * Gson model holding one nullable name, serialized under key "name".
 */
package co.peldator.android.data.net.model.user

import com.google.gson.annotations.SerializedName

data class ChangeUserNameRequest(
    @SerializedName("name")
    val name: String? = null
)
