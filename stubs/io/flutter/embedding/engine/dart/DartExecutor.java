/*
 * Stand-in for Flutter's DartExecutor (io.flutter.embedding.engine.dart.DartExecutor), which the
 * engine, not served here, provides. No Dart runs: the Dart side is whoever holds the executor. It
 * reads the entrypoint and initial route it was asked to run and the calls sent to Dart, and sends
 * its own calls with handleMessageFromDart, which reach the handler set on that channel.
 */
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DartExecutor {
    public DartEntrypoint entrypoint;
    public String initialRoute;
    /** The calls the app sent to Dart, in order. */
    public final List<MethodCall> callsToDart = new ArrayList<>();
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

    /**
     * This only records the entrypoint; Flutter's executor starts Dart and ignores a second call
     * while Dart runs.
     */
    public void executeDartEntrypoint(DartEntrypoint dartEntrypoint) {
        entrypoint = dartEntrypoint;
    }

    public boolean isExecutingDart() {
        return entrypoint != null;
    }

    public void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler != null) {
            handlers.put(channel, handler);
        } else {
            handlers.remove(channel);
        }
    }

    public void send(String channel, MethodCall call) {
        // The channel is dropped here, so calls from every channel land in one list; Flutter sends
        // encoded bytes on the named channel.
        callsToDart.add(call);
    }

    /** A call from Dart on the channel; nothing answers when no handler is set there. */
    public void handleMessageFromDart(String channel, MethodCall call, MethodChannel.Result reply) {
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler != null) {
            handler.onMethodCall(call, reply);
        }
    }

    public static class DartEntrypoint {
        public final String pathToBundle;
        public final String dartEntrypointFunctionName;

        public DartEntrypoint(String pathToBundle, String dartEntrypointFunctionName) {
            this.pathToBundle = pathToBundle;
            this.dartEntrypointFunctionName = dartEntrypointFunctionName;
        }
    }
}
