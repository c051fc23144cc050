/*
 * Generic abstract base with no members, built with no arguments or with one.
 */
package app.base

import li.f

abstract class AbstractRepository<T : Any> {

    constructor()

    constructor(context: f)
}
