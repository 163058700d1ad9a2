package app.api;

import android.content.Context;

/**
 * Holds only the context passed in.
 */
public class ConfigService {
    public static ConfigService instance;
    public Context context;

    /**
     * Gets the response text; ItemResultCallback casts it to ActivityDataCallback to deliver results.
     */
    public interface ActionCallback {
        void handleResponse(String responseString);
    }

    public ConfigService(Context context) {
        this.context = context;
    }
}
