/*
 * Gson fills the profile's three nested area objects by key, and any area missing from the JSON
 * stays null.
 */
package co.peldator.android.data.net.model.user

import com.google.gson.annotations.SerializedName

data class Personalization(

    @field:SerializedName("area1")
    val area1: Area1? = null,

    @field:SerializedName("area2")
    val area2: Area2? = null,

    @field:SerializedName("area3")
    val area3: Area3? = null
)
