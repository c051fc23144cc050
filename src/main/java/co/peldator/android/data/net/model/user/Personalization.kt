package co.peldator.android.data.net.model.user

import yf.b_2

/**
 * All three areas may be null, even when personalization itself is present.
 */
data class Personalization(

    @field:b_2("area1")
    val area1: Area1? = null,

    @field:b_2("area2")
    val area2: Area2? = null,

    @field:b_2("area3")
    val area3: Area3? = null
)
