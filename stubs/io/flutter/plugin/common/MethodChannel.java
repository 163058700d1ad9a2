/*
 * Stand-in for Flutter's MethodChannel (io.flutter.plugin.common.MethodChannel), which the engine,
 * not served here, provides: a named channel to Dart through the engine's DartExecutor (the
 * arguments pass as they are, no codec).
 */
package io.flutter.plugin.common;

import io.flutter.embedding.engine.dart.DartExecutor;

public class MethodChannel {
    public final DartExecutor messenger;
    public final String name;

    public MethodChannel(DartExecutor messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMethodCallHandler(name, handler);
    }

    public void invokeMethod(String method, Object arguments) {
        messenger.send(name, new MethodCall(method, arguments));
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        /**
         * Only success exists here; Flutter's Result also has error and notImplemented.
         */
        void success(Object result);
    }
}
