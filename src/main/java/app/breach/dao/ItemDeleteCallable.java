package app.breach.dao;

import kotlin.Unit;
import app.scan.result.PackageEntry;

import java.util.concurrent.Callable;

/**
 * Deletes one spyInfectedItem row by packageName. setTransactionSuccessful is reached only when the delete returns, and
 * endTransaction runs in finally even if it throws.
 */
public class ItemDeleteCallable implements Callable {
    public final SpyInfectedDao dao;
    public final PackageEntry item;

    public ItemDeleteCallable(SpyInfectedDao spyInfectedDao, PackageEntry packageEntry) {
        this.dao = spyInfectedDao;
        this.item = packageEntry;
    }

    @Override // java.util.concurrent.Callable
    public Object call() {
        this.dao.database.assertNotMainThread();
        this.dao.database.beginTransaction();
        try {
            this.dao.deleteItemAdapter.handle(this.item);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
