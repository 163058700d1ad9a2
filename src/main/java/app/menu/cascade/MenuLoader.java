/*
 * Holds a context for menu loading and declares the listener type used by menu request callbacks.
 */
package app.menu.cascade;

import android.content.Context;

public class MenuLoader {
    public Context context;

    public static MenuLoader instance;

    public MenuLoader(Context context) {
        this.context = context;
    }

    /**
     * Declares no methods; MenuRequestCallback casts it to CascadeResultCallback to deliver
     * responses.
     */
    public interface MenuLoadListener {

    }
}
