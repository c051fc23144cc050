package app.breach.model

/**
 * A survey's saved state (ScenarioItem table): name is the scenarioId column, json the data.
 */
class CacheEntry {
    @JvmField
    var name: String? = null

    @JvmField
    var json: String? = null
}
