/*
 * Stores a given Context and declares CommentListener, an interface with no methods that
 * CommentCallback casts to a concrete type.
 */
package app.api;

import android.content.Context;

public class CommentHolder {
        public static CommentHolder instance;
        public Context context;

        public interface CommentListener {
        }

        public CommentHolder(Context context) {
            this.context = context;
        }
    }
