/*
 * Releaser that clears a List so its reused instance starts empty.
 */
package app.pool;

import androidx.annotation.NonNull;

import java.util.List;

public class ListReleaser implements FactoryPools.Releaser
{
    @Override
    public void release(@NonNull Object item)
    {
        ((List) item).clear();
    }
}
