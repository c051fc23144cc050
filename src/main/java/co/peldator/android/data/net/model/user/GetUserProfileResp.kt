/*
 * Gson maps the user profile JSON onto this class by its serialized key names, including the
 * nested personalization and consents objects.
 */
package co.peldator.android.data.net.model.user

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key missing from the JSON leaves that property null
 * instead of failing the parse.
 */
data class GetUserProfileResp(

    @field:SerializedName("personalization")
    val personalization: Personalization? = null,

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("consents")
    val consents: Consents? = null,

    @field:SerializedName("email")
    val email: String? = null,

    @field:SerializedName("cbt")
    val cbt: Int? = null,

    @field:SerializedName("created_at")
    val createdAt: Long? = null
)
