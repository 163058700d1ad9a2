/*
 * Stand-in for Flutter's FlutterLoader (io.flutter.embedding.engine.loader.FlutterLoader), which
 * the engine, not served here, provides: names the folder of the Dart bundle in the app's assets.
 */
package io.flutter.embedding.engine.loader;

public final class FlutterLoader {

    public String findAppBundlePath() {
        // The folder is fixed here; Flutter's loader must be initialized first.
        return "flutter_assets";
    }
}
