/*
 * Declares storing, fetching by id and clearing of cached scenario entries.
 */
package app.breach.dao;

import app.breach.model.CacheEntry;

public interface ScenarioDao {
    void insertScenario(CacheEntry cacheEntry);

    CacheEntry getScenario(String scenarioId);

    void clear();
}
