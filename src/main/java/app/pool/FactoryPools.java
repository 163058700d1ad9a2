/*
 * Object pools that build missing items on demand and reset them on return. ResettingPool wraps
 * another pool: acquire takes a pooled item or asks the factory for one, and release runs the
 * releaser before handing the item back. Poolable items carry a tracker whose released flag is
 * cleared on acquire and set on release. createPool wires a thread-safe SynchronizedPool with the
 * no-op releaser.
 */
package app.pool;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

public final class FactoryPools
{
    public interface Poolable
    {
        @NonNull
        ReleaseTracker getTracker();
    }

    public static final class ResettingPool<T> implements Pools.Pool<T>
    {
        @NonNull
        public final Releaser<T> releaser;
        @NonNull
        public final Factory<T> factory;
        @NonNull
        public final Pools.Pool<T> pool;

        public ResettingPool(@NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory, @NonNull Releaser<T> releaser)
        {
            this.pool = pool;
            this.factory = factory;
            this.releaser = releaser;
        }

        @Override
        public T acquire()
        {
            // An empty pool returns null, which is the only case in which the factory is called.
            T item = pool.acquire();
            if (item == null)
            {
                item = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE))
                {
                    Log.v("FactoryPools", "Created new " + item.getClass());
                }
            }
            //noinspection ConstantConditions
            if (item instanceof app.pool.FactoryPools.Poolable)
            {
                //noinspection ConstantConditions
                ((ReleaseTracker.DefaultReleaseTracker) ((app.pool.FactoryPools.Poolable) item).getTracker()).released = false;
            }
            return item;
        }

        @Override
        public boolean release(@NonNull T instance)
        {
            //noinspection ConstantConditions
            if (instance instanceof app.pool.FactoryPools.Poolable)
            {
                //noinspection ConstantConditions
                ((ReleaseTracker.DefaultReleaseTracker) ((app.pool.FactoryPools.Poolable) instance).getTracker()).released = true;
            }
            // The releaser resets the item before the underlying pool takes it. If that pool is
            // full it returns false and the item is dropped, already reset and flagged released.
            releaser.release(instance);
            return pool.release(instance);
        }
    }

    public interface Releaser<T>
    {
        void release(@NonNull T item);
    }

    public interface Factory<T>
    {
        T create();
    }

    public static final Releaser<Object> emptyReleaser = new Releaser<Object>()
    {
        @Override
        public void release(@NonNull Object item)
        {
        }
    };

    @NonNull
    public static <T extends app.pool.FactoryPools.Poolable> Pools.Pool<T> createPool(int size, @NonNull Factory<T> factory)
    {
        // androidx pools reject a size of zero or less, so size must be positive.
        Pools.SynchronizedPool pool = new Pools.SynchronizedPool<>(size);
        Releaser releaser = emptyReleaser;
        return new ResettingPool<>(pool, factory, releaser);
    }
}
