/*
 * Records whether a pooled object was returned; only nested classes can extend it.
 */
package app.pool;

public abstract class ReleaseTracker
{
    public static class DefaultReleaseTracker extends app.pool.ReleaseTracker
    {
        /**
         * Volatile so that a release on one thread is seen by checks on another.
         */
        public volatile boolean released;

        @Override
        public void assertNotReleased()
        {
            if (released)
            {
                throw new IllegalStateException("Already released");
            }
        }
    }

    private ReleaseTracker()
    {
    }

    public abstract void assertNotReleased();
}
