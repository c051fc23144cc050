/*
 * Gson model for the JSON package list stored under "list".
 */
package app.di2

import com.google.gson.annotations.SerializedName

data class SpyPackages(
    @SerializedName("list")
    val list: ArrayList<String>? = null
)
