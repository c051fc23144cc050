package app.player

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.map

/**
 * Transformations.map as the view models call it (lifecycle 2.5's Java form); lifecycle 2.6 offers
 * Kotlin callers only the map extension.
 */
object Transformations {
    fun <X, Y> map(source: LiveData<X>, mapper: Function<X, Y>): LiveData<Y> = source.map { mapper.apply(it) }
}
