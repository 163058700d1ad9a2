/*
 * OkHttp interceptor that copies a header map onto each outgoing request before passing it down
 * the chain.
 */
package media.cloud.internal;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the given headers to every request; a header without a value is left out.
 */
public class HeaderInterceptor implements Interceptor {
    /**
     * Kept by reference, not copied, and read on every request, so later changes to the map reach
     * later requests.
     */
    private final Map<String, String> headers;

    public HeaderInterceptor(Map<String, String> headers) {
        this.headers = headers;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            if (entry.getValue() != null) {
                // header() replaces any earlier value under the same name rather than adding a
                // second header.
                builder.header(entry.getKey(), entry.getValue());
            }
        }
        return chain.proceed(builder.build());
    }
}
