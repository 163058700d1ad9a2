/*
 * Base class for the request subscribers in this package. It turns any Throwable failure into a
 * message String and stops early when there is no context or no network. Subclasses implement
 * onSuccess and onFailure(String), so each failure reaches them only as text.
 */
package app.api;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSONException;
import com.drabetro.common.NetworkUtil;
import com.drabetro.ctmediacloud.base.BaseSubscriber;
import com.drabetro.ctmediacloud.base.CmsException;
import com.lorsatec.www.R;

public abstract class NetSubscriber<T> extends BaseSubscriber<T> {
    public NetSubscriber(Context context) {
        // Only the application context is kept, so no subscriber holds on to the caller's Context.
        // The context passed in must be non-null.
        this.mApplicationContext = context.getApplicationContext();
    }

    @Override
    public abstract void onSuccess(T t);

    @Override
    public void onFailure(Throwable e) {
        // A parse error becomes the localized parsefail string. A CmsException is unwrapped to the
        // message of the throwable it carries. Anything else uses its own message, which may be
        // null.
        if (e instanceof JSONException) {
            onFailure(mApplicationContext.getString(R.string.parsefail));
        } else if (e instanceof CmsException) {
            CmsException cmsException = (CmsException) e;
            onFailure(cmsException.getThrowable().getMessage());
        } else {
            onFailure(e.getMessage());
        }
    }

    public abstract void onFailure(String message);

    @Override
    public void onStart() {
        super.onStart();
        // With no context, or with no network after a long toast, onCompleted is called at start
        // and onFailure is not, so the subclass receives no failure text in those cases.
        if (mApplicationContext == null) {
            onCompleted();
        } else {
            if (!NetworkUtil.isNetworkAvailable(mApplicationContext)) {
                //没有网络
                Toast.makeText(mApplicationContext, R.string.nonet, Toast.LENGTH_LONG).show();
                onCompleted();
            }
        }
    }
}
