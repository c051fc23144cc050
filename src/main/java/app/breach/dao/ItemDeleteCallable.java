package app.breach.dao;

import app.database.Unit;
import app.scan.result.PackageEntry;

import java.util.concurrent.Callable;

/**
 * Deletes one spyInfectedItem row by packageName. A1 is reached only when the delete returns, and
 * w1 runs in finally even if it throws.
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
        this.dao.database.f();
        this.dao.database.v1();
        try {
            this.dao.deleteItemAdapter.delete(this.item);
            this.dao.database.A1();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.w1();
        }
    }
}
