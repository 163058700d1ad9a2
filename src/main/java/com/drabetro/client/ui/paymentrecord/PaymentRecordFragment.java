/*
 * Lists a user's payment records for one month, with pull-to-refresh, paging and two tabs.
 * loadData stamps the current month and calls loadRecords, which picks the presenter call by
 * tabType. Each page comes back through showPaymentRecords, which replaces the rows when page is 1
 * and appends otherwise. onRefresh resets page to 1 and onLoadMore advances it before loading, so
 * page has to match the page being answered when the reply arrives. Row, tab and month-picker
 * clicks go to listener objects that receive this fragment.
 */
package com.drabetro.client.ui.paymentrecord;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.drabetro.client.base.BaseMvpFragment;
import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.data.model.PaymentRecord;
import com.drabetro.client.databinding.PaymentRecordLayoutBinding;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.TypefaceUtils;
import com.drabetro.client.view.LoadingView;
import com.lorsatec.www.R;

import app.payment.PaymentDialogOpenListener;
import app.payment.PaymentFirstTabClickListener;
import app.payment.PaymentRecordItemClickListener;
import app.payment.PaymentRecordPresenterApi;
import app.payment.PaymentRecordView;
import app.payment.PaymentSecondTabClickListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PaymentRecordFragment extends BaseMvpFragment<PaymentRecordLayoutBinding, IBasePresenter> implements OnRefreshLoadMoreListener, PaymentRecordView {
    /**
     * The page number is 1-based and shared by both tabs. showPaymentRecords reads it to choose
     * between replacing and appending rows.
     */
    public int page = 1;
    public int pageSize = 20;
    public PaymentRecordAdapter adapter;
    /**
     * The month filter is written as a four-digit year, a dash and a two-digit month. It is sent
     * as the range parameter.
     */
    public String month;
    /**
     * 0 loads through loadPaymentSummary and any other value through loadPaymentList.
     * updateTabStyle highlights the matching tab.
     */
    public int tabType = 0;

    @Override
    public IBasePresenter createPresenter() {
        return new PaymentRecordPresenter(hostActivity);
    }

    /**
     * page and pageSize are read from the fields, so callers set page before calling this.
     */
    public final void loadRecords(String date) {
        if (presenter == null) return;
        if (tabType == 0) {
            ((PaymentRecordPresenterApi) presenter).loadPaymentSummary(page, pageSize, AccountUtils.getUserId(hostActivity), date);
        } else {
            ((PaymentRecordPresenterApi) presenter).loadPaymentList(page, pageSize, AccountUtils.getUserId(hostActivity), date);

        }
    }

    public final void updateTabStyle() {
        // Tab 0 bolds the activity tab, colours it primaryText, shows its underline and dims the
        // reporter tab. The else branch is the exact mirror.
        if (tabType == 0) {
            binding.tvActivityRegistration.setTypeface(TypefaceUtils.getBoldTypeface(hostActivity));
            binding.lineActivity.setVisibility(View.VISIBLE);
            binding.tvActivityRegistration.setTextColor(ContextCompat.getColor(hostActivity, R.color.primaryText));
            binding.tvReporterAuthentication.setTypeface(TypefaceUtils.getMediumTypeface(hostActivity));
            binding.lineReporter.setVisibility(View.INVISIBLE);
            binding.tvReporterAuthentication.setTextColor(ContextCompat.getColor(hostActivity, R.color.tertiaryText));
        } else {
            binding.tvActivityRegistration.setTypeface(TypefaceUtils.getMediumTypeface(hostActivity));
            binding.lineActivity.setVisibility(View.INVISIBLE);
            binding.tvActivityRegistration.setTextColor(ContextCompat.getColor(hostActivity, R.color.tertiaryText));
            binding.tvReporterAuthentication.setTypeface(TypefaceUtils.getBoldTypeface(hostActivity));
            binding.lineReporter.setVisibility(View.VISIBLE);
            binding.tvReporterAuthentication.setTextColor(ContextCompat.getColor(hostActivity, R.color.primaryText));
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page advances before the request, so the reply arrives with page above 1 and is
        // appended.
        page++;
        loadRecords(month);
    }

    @Override
    public void loadData() {
        // format(Object) accepts the long from currentTimeMillis as epoch milliseconds, so every
        // loadData starts from the current month.
        month = new SimpleDateFormat("yyyy-MM", Locale.CHINESE).format(System.currentTimeMillis());
        binding.tvDate.setText(month);
        loadRecords(month);
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Going back to page 1 makes the reply replace the rows instead of adding to them.
        page = 1;
        loadRecords(month);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showPaymentRecords(List<PaymentRecord> list, double totalAmount) {
        // Both finish calls are made whichever gesture started the load, so neither the header nor
        // the footer stays spinning.
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadMore();
        // The total is joined as a double, so 100 shows as 100.0 after the label.
        binding.tvTotalSpending.setText(getString(R.string.total_amount) + totalAmount);
        // list must not be null here, since size() is called on it before any other check.
        if (list.size() == 0) {
            // An empty first page clears the old rows and shows the no-content state. An empty
            // later page keeps the rows already loaded.
            if (page == 1) {
                adapter.setList(new ArrayList<>());
                binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT);
            } else {
                binding.loadingView.setLoadSuccessLayout();
            }
            return;
        }
        binding.loadingView.setLoadSuccessLayout();
        // Page 1, for example after a refresh or the first load, replaces the rows, and later
        // pages are added after them.
        if (page == 1) {
            adapter.setList(list);
        } else {
            adapter.addData(list);
        }
    }

    @Override
    public void showPaymentDetail(PaymentRecord entity) {

    }

    @Override
    public void initView() {
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Lets the footer follow the list end once no more data is flagged.
        binding.smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        adapter = new PaymentRecordAdapter(R.layout.payment_record_item);
        binding.rvPaymentRecord.setAdapter(adapter);
        adapter.setOnItemClickListener(new PaymentRecordItemClickListener(this));
        // Styles the tabs for the starting tabType before any tab is clicked.
        updateTabStyle();
        binding.rlActivityRegistration.setOnClickListener(new PaymentFirstTabClickListener(this));
        binding.rlReporterAuthentication.setOnClickListener(new PaymentSecondTabClickListener(this));
        binding.tvDate.setOnClickListener(new PaymentDialogOpenListener(this));
    }
}
