/* Stand-in for the Android support library's Pools (Glide 4 keeps its reusable objects in them): fixed-size object pools. */
package android.support.v4.util;

import java.util.ArrayDeque;

public final class Pools {

    public interface Pool<T> {
        T acquire();

        boolean release(T instance);
    }

    /** Keeps up to maxPoolSize released objects and hands out the last one released. */
    public static class SimplePool<T> implements Pool<T> {
        private final int maxPoolSize;
        private final ArrayDeque<T> free = new ArrayDeque<>();

        public SimplePool(int maxPoolSize) {
            this.maxPoolSize = maxPoolSize;
        }

        @Override
        public T acquire() {
            return free.pollLast();
        }

        @Override
        public boolean release(T instance) {
            if (free.size() >= maxPoolSize) {
                return false;
            }
            free.addLast(instance);
            return true;
        }
    }

    public static class SynchronizedPool<T> extends SimplePool<T> {
        public SynchronizedPool(int maxPoolSize) {
            super(maxPoolSize);
        }

        @Override
        public synchronized T acquire() {
            return super.acquire();
        }

        @Override
        public synchronized boolean release(T instance) {
            return super.release(instance);
        }
    }
}
