/*
 * Holds a list of untyped items behind a public static field; nothing in this class creates the
 * instance, so it stays null until assigned.
 */
package app.video.core.ui.asset.cache;

import java.util.ArrayList;

/**
 * The timeline items kept between the capture and edit screens; cleared when an edit ends.
 */
public class TimelineDataCache {
    public static TimelineDataCache instance;

    public final ArrayList<Object> timelineItems = new ArrayList<>();
}
