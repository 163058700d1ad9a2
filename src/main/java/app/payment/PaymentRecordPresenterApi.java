/*
 * Presenter contract for payment records. It loads summary or list pages for a user and month,
 * requests activity or payment details by order id, and detaches its view when the lifecycle owner
 * is destroyed.
 */
package app.payment;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.drabetro.client.base.IBasePresenter;

public interface PaymentRecordPresenterApi extends IBasePresenter<PaymentRecordView> {
    /**
     * The user and the month are passed as strings.
     */
    void loadPaymentSummary(int page, int pageSize, String userId, String month);
    /**
     * The order id is passed as a string, the same form the item listener puts in the Intent.
     */
    void requestActivityDetail(String orderId);
    void loadPaymentList(int page, int pageSize, String userId, String month);
    void requestPaymentDetail(String orderId);

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void detachView(LifecycleOwner owner);
}
