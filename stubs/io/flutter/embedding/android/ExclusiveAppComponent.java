/*
 * Stand-in for Flutter's ExclusiveAppComponent (io.flutter.embedding.android.ExclusiveAppComponent),
 * which the engine, not served here, provides: a component that holds an engine alone.
 */
package io.flutter.embedding.android;

public interface ExclusiveAppComponent<T> {
    void detachFromFlutterEngine();

    T getAppComponent();
}
