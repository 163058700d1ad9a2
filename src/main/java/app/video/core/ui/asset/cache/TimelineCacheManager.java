/*
 * Process-wide map from string keys to arbitrary objects. getInstance creates it lazily under the
 * class lock, and clear empties the map while keeping the same instance.
 */
package app.video.core.ui.asset.cache;

import java.util.HashMap;

/**
 * Singleton cache of the data built for the current timeline, cleared when an edit ends.
 */
public class TimelineCacheManager {
    private static TimelineCacheManager instance;

    public final HashMap<String, Object> cache = new HashMap<>();

    public static synchronized TimelineCacheManager getInstance() {
        if (instance == null) {
            instance = new TimelineCacheManager();
        }
        return instance;
    }

    public void clear() {
        cache.clear();
    }
}
