/*
 * Stand-in for Flutter's FlutterEngine (io.flutter.embedding.engine.FlutterEngine), which is not
 * served: no Dart runs, the engine only holds its DartExecutor, the end of the method channels.
 */
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();

    /**
     * The context is ignored here; Flutter's engine uses it to load and start itself.
     */
    public FlutterEngine(Context context) {
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    /** No Dart runs here, so there is nothing to stop. */
    public void destroy() {
    }
}
