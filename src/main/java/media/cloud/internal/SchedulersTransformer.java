/*
 * One shared, raw-typed transformer, applied with compose to any request stream.
 */
package media.cloud.internal;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Runs a request on the io threads and hands its result to the main thread.
 */
public class SchedulersTransformer {
    public static final Observable.Transformer IO_TO_MAIN = new Observable.Transformer<Object, Object>() {
        @Override
        public Observable<Object> call(Observable<Object> observable) {
            // subscribeOn decides where the request starts and observeOn where results are
            // delivered; without observeOn, callbacks would run on an io thread.
            return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
    };
}
