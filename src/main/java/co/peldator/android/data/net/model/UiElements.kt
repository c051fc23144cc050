/*
 * Holds an untyped value; without SerializedName, Gson maps it to the JSON key "any".
 */
package co.peldator.android.data.net.model

data class UiElements(
    val any: Any? = null,
)
