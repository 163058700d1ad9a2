/*
 * RxJava transformer that maps each raw response text to the caller's type. Every answer is first
 * parsed as a JSON object. A token in it goes to the CloudBlobRequest before it is announced, and
 * the session-ended code stops the stream with an error. Only after those checks is the text
 * returned as it is or parsed into cls.
 */
package media.cloud.internal;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.CmsException;
import com.drabetro.ctmediacloud.config.KickLineEvent;
import com.drabetro.ctmediacloud.config.TokenEvent;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

/**
 * Turns the answer {code, message, data} into cls (String: the text as it came). A new token in
 * the answer is taken into use and posted as TokenEvent; the code for an ended session posts
 * KickLineEvent and fails the request with the server's message. Any other code is left to the
 * caller.
 */
public class ParseEntityFunc<T> implements Observable.Transformer<String, T> {
    /** 会话失效：账号在别处登录或令牌已无效 */
    public static final int CODE_KICK_LINE = 40101;

    private final CloudBlobRequest request;
    private final Class<T> cls;

    public ParseEntityFunc(CloudBlobRequest request, Class<T> cls) {
        this.request = request;
        this.cls = cls;
    }

    @Override
    public Observable<T> call(Observable<String> observable) {
        return observable.map(this::parse);
    }

    private T parse(String text) {
        // Text that is not a JSON object fails here, before cls is looked at, even when cls is
        // String.
        JSONObject envelope = JSON.parseObject(text);
        String token = envelope.getString("token");
        if (!TextUtils.isEmpty(token)) {
            // setToken runs before the event is posted, so the request already holds the new token
            // when listeners hear of it.
            request.setToken(token);
            EventBus.getDefault().post(new TokenEvent(token));
        }
        // getIntValue gives 0 when code is missing, so an answer without a code passes through.
        if (envelope.getIntValue("code") == CODE_KICK_LINE) {
            EventBus.getDefault().post(new KickLineEvent());
            throw new CmsException(new Exception(envelope.getString("message")));
        }
        // A String result is the whole text, envelope included. Other types are parsed a second
        // time from the same text.
        return cls == String.class ? cls.cast(text) : JSON.parseObject(text, cls);
    }
}
