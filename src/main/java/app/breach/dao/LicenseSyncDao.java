/*
 * Declares access to stored license sync items: an observable list, a direct list read, an insert
 * and a delete.
 */
package app.breach.dao;

import androidx.lifecycle.LiveData;

import app.breach.model.LicenseSyncItem;

import java.util.List;

public interface LicenseSyncDao {
    LiveData<List<LicenseSyncItem>> getAll();

    List<LicenseSyncItem> getItems();

    void insertItem(LicenseSyncItem licenseSyncItem);

    void deleteItem(LicenseSyncItem licenseSyncItem);
}
