/*
 * Stand-in for Flutter's FlutterActivity (io.flutter.embedding.android.FlutterActivity), which is
 * not served: it makes its own engine and, on the first start, runs the Dart entrypoint with the
 * "route" extra as the initial route. A plain view stands where the Flutter renderer would draw.
 */
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import io.flutter.FlutterInjector;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterActivity extends Activity {
    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new FlutterEngine(this);
        setContentView(new FrameLayout(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        DartExecutor executor = flutterEngine.getDartExecutor();
        if (!executor.isExecutingDart()) {
            String route = getIntent().getStringExtra("route");
            executor.initialRoute = route != null ? route : "/";
            executor.executeDartEntrypoint(new DartExecutor.DartEntrypoint(
                    FlutterInjector.instance().flutterLoader().findAppBundlePath(), getDartEntrypointFunctionName()));
        }
    }

    public String getDartEntrypointFunctionName() {
        return "main";
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }
}
