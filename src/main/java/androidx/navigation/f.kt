/*
 * Declares a shared map from NavArgs classes to reflected Method objects, and a one-element array
 * holding the Bundle class.
 */
@file:JvmName("f")

package androidx.navigation

import android.os.Bundle
import androidx.collection.ArrayMap
import java.lang.reflect.Method
import kotlin.reflect.KClass

@JvmField
val b = ArrayMap<KClass<out NavArgs>, Method>()

@JvmField
val a: Array<Class<Bundle>> = arrayOf(Bundle::class.java)
