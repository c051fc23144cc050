/*
 * Gson maps the response's username and password strings, and either one stays null if its key is
 * absent.
 */
package co.peldator.android.data.net.model.vpn

import com.google.gson.annotations.SerializedName

data class GetUserCredsResp(

    @field:SerializedName("password")
    val password: String? = null,

    @field:SerializedName("username")
    val username: String? = null
)
