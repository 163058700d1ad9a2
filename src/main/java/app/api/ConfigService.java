package app.api;

import android.content.Context;

/**
 * Holds only the context passed in.
 */
public class ConfigService {
    public static ConfigService instance;
    public Context context;

    /**
     * Declares no methods; ItemResultCallback casts it to ActivityDataCallback to deliver results.
     */
    public interface ActionCallback {
    }

    public ConfigService(Context context) {
        this.context = context;
    }
}
