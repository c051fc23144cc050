/*
 * Module provider that hands back the same wrapped module for every request.
 */
package app.threading

import modules.Module
import modules.Request

class ConstantProvider(val provider: Module) : Module.Provider {
    override fun provide(request: Request): Module {
        return provider
    }
}
