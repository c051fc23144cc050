@file:JvmName("f")

package androidx.navigation

import android.os.Bundle
import java.lang.reflect.Method
import kotlin.reflect.KClass

@JvmField
val b = r.a_2<KClass<out d_2>, Method>()

/**
 * Holds exactly one element, the Bundle class object.
 */
@JvmField
val a: Array<Class<Bundle>> = arrayOf(Bundle::class.java)
