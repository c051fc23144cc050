/*
 * Wraps a bounded backing pool with a factory and a resetter. acquire takes an instance from the
 * backing pool and falls back to the factory when that yields null. release runs the resetter and
 * hands the instance back. For Poolable items, acquire clears and release sets the released flag
 * in their pool state, so each item records whether it is currently out of the pool.
 */
package pool;

import android.support.v4.media.e_2;
import android.util.Log;

import pools.Pool;
import pools.SimplePool;

public final class FactoryPools {

    public interface Poolable {
        PoolState getPoolState();
    }

    public interface Factory<T> {
        T create();
    }

    public interface Resetter<T> {
        void reset(T t);
    }

    public static final Resetter<Object> NO_OP_RESETTER =
            new Resetter<Object>() {
                @Override
                public void reset(Object o) {
                    // NoOp
                }
            };

    @SuppressWarnings("unchecked")
    public static <T extends Poolable> Pool<T> create(int size, Factory<T> factory) {
        // Pairs a SimplePool of the given capacity with the shared no-op resetter; the raw cast is
        // needed because that resetter is typed for Object.
        return new FactoryPool<T>(new SimplePool<T>(size), factory, (Resetter) NO_OP_RESETTER);
    }

    public static final class FactoryPool<T> implements Pool<T> {
        public final Factory<T> factory;
        public final Resetter<T> resetter;
        public final Pool<T> pool;

        public FactoryPool(Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            T result = pool.acquire();
            // No pooled instance was available, so the factory builds one; the creation is logged
            // only when verbose logging is enabled for the FactoryPools tag.
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", e_2.a("Created new ").append(result.getClass()).toString());
                }
            }

            if (result instanceof Poolable) {
                ((PoolState.Tracking) ((Poolable) result).getPoolState()).released = false;
            }
            return result;
        }

        @Override
        public boolean release(T instance) {
            if (instance instanceof Poolable) {
                ((PoolState.Tracking) ((Poolable) instance).getPoolState()).released = true;
            }
            resetter.reset(instance);
            return pool.release(instance);
        }
    }
}
