/*
 * Shared, stateless return-value handler whose onValue ignores both the result flag and the value
 * it is given.
 */
package app.live.detail;

import com.pelvator.jsbridge.GdyReturnValue;

public final class EmptyReturnValue implements GdyReturnValue {
    public static final EmptyReturnValue INSTANCE = new EmptyReturnValue();

    @Override
    public final void onValue(boolean result, Object value) {
    }
}
