/*
 * One shared instance serves every view. The class overrides nothing, so each callback keeps the
 * interface's default.
 */
package app.tiktok.listener;

import com.drabetro.client.tiktok.component.TikTokView;

/**
 * The player-state listener that the short-video adapter gives every TikTokView.
 */
public final class TikTokViewListener implements TikTokView.PlayerStateListener {
    public static final TikTokViewListener INSTANCE = new TikTokViewListener();
}
