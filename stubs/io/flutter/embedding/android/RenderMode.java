/*
 * Stand-in for Flutter's RenderMode (io.flutter.embedding.android.RenderMode), which the engine,
 * not served here, provides.
 */
package io.flutter.embedding.android;

public enum RenderMode {
    surface,
    texture,
    image
}
