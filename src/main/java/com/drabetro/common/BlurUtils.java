/*
 * Produces a cheap blur by shrinking the bitmap eightfold and then running a separable box blur.
 * The blur passes first along rows and then along columns. Both passes work on one packed int
 * array plus a scratch buffer.
 */
package com.drabetro.common;

import android.content.Context;
import android.graphics.Bitmap;

public class BlurUtils {

    private static final int SCALE = 8;
    private static final int RADIUS = 4;

    /**
     * A blurred copy at one eighth of the size (the view scales it up): a box blur run across,
     * then down.
     */
    public static Bitmap blur(Context context, Bitmap source) {
        if (source == null) {
            return null;
        }
        // Clamped to at least 1 so that tiny sources still give a valid bitmap: a 10×4 source
        // becomes 1×1.
        int width = Math.max(1, source.getWidth() / SCALE);
        int height = Math.max(1, source.getHeight() / SCALE);
        // The copy is a mutable ARGB_8888 bitmap, so getPixels and setPixels exchange packed
        // 32-bit colours.
        Bitmap bitmap = Bitmap.createScaledBitmap(source, width, height, true).copy(Bitmap.Config.ARGB_8888, true);
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] pass = new int[pixels.length];
        // Rows pass: lines of width pixels, 1 apart, with rows width apart. The columns pass swaps
        // those strides and reads the scratch array back into pixels.
        boxBlur(pixels, pass, width, height, 1, width);
        boxBlur(pass, pixels, height, width, width, 1);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Averages each pixel with its neighbours within RADIUS along one direction: lines of
     * "length" pixels "step" apart, the lines themselves "lineStep" apart.
     */
    private static void boxBlur(int[] in, int[] out, int length, int lines, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                // The window is clipped at the edges, so edge pixels average fewer samples: with
                // RADIUS 4, pixel 0 averages 5 pixels and interior pixels average 9.
                for (int k = Math.max(0, i - RADIUS); k <= Math.min(length - 1, i + RADIUS); k++) {
                    int c = in[start + k * step];
                    // The unsigned shift keeps alpha in 0 to 255, so opaque pixels do not sum to
                    // negative values.
                    a += c >>> 24;
                    r += (c >> 16) & 0xFF;
                    g += (c >> 8) & 0xFF;
                    b += c & 0xFF;
                    count++;
                }
                out[start + i * step] = (a / count) << 24 | (r / count) << 16 | (g / count) << 8 | b / count;
            }
        }
    }
}
