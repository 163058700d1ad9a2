/*
 * Supplies the video player with texture-based render views wrapped in TextureRenderViewWrapper.
 */
package app.tiktok.render;

import android.content.Context;

import xyz.doikki.videoplayer.render.IRenderView;
import xyz.doikki.videoplayer.render.RenderViewFactory;
import xyz.doikki.videoplayer.render.TextureRenderView;

public class TextureRenderViewFactory extends RenderViewFactory {
    @Override
    public IRenderView createRenderView(Context context) {
        // Each call creates a new render view for the given context.
        return new TextureRenderViewWrapper(new TextureRenderView(context));
    }
}
