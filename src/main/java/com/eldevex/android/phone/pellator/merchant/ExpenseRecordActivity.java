/*
 * Shows the merchant's consumption records in a pull-down list that loads pages from the server.
 * Refresh and the first load fetch everything from page 1 up to the current page in one request.
 * Load-more moves the page index on and asks for one more page. Each request goes through the
 * request helper with a callback that gets the refresh flag and the list's handler, and
 * updateRecords puts the returned list on screen.
 */
package com.eldevex.android.phone.pellator.merchant;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.eldevex.android.phone.pellator.merchant.adapter.ExpenseRecordAdapter;
import com.eldevex.android.phone.pellator.merchant.base.BaseActivity;
import com.eldevex.android.phone.pellator.merchant.base.RequestHelper;
import com.eldevex.android.phone.pellator.merchant.util.SystemUtils;
import com.eldevex.android.phone.pellator.merchant.util.ViewHelper;
import com.eldevex.android.phone.pellator.merchant.widget.PullDownListView;
import com.eldevex.android.phone.pellator.merchant.widget.PullDownListViewListener;

import java.util.ArrayList;

public class ExpenseRecordActivity extends BaseActivity implements PullDownListViewListener {

    PullDownListView listView;
    ArrayList records;
    ExpenseRecordAdapter recordAdapter;
    /**
     * pageIndex starts at 1 and counts the pages loaded so far; only onLoadMore changes it here.
     */
    int pageIndex = 1;
    int pageSize = 10;
    Boolean loading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_expense_record);
        initData();
    }

    @Override
    public void onBackPressed() {
        SystemUtils.exitOnDoubleBack(this);
    }

    private void loadRecords(Boolean refresh, int page, Handler handler){
        // On refresh the page size is scaled so one request covers every page loaded so far: with
        // pageIndex 3 and pageSize 10 it asks for page 1 with 30 records. Otherwise it asks for
        // the given page with 10 records.
        final String params = "<Parameters>" +
                "<Timestamp>" + ViewHelper.getTimestamp() + "</Timestamp>" +
                "<MerchantCode>" + getApp().getSettings().merchantCode + "</MerchantCode>" +
                "<PageIndex>" + (refresh? 1: page) + "</PageIndex>" +
                "<PageCount>" + (refresh? (pageSize * page): pageSize) + "</PageCount>" +
                "</Parameters>";
        loadingDialog.show();
        RequestHelper.request(ExpenseRecordActivity.this, "BL_GetConsumptionRecordListForMerchant", params,
                new ExpenseRecordCallback(ExpenseRecordActivity.this, refresh, handler));
    }

    // Shows the loaded records, creating the adapter on first use
    static void updateRecords(ExpenseRecordActivity activity, ArrayList list) {
        // The first result creates the adapter and binds it to the list; later results only swap
        // in the new records.
        if (activity.recordAdapter != null) {
            activity.recordAdapter.setRecords(list);
        } else {
            activity.recordAdapter = new ExpenseRecordAdapter(activity, list);
            activity.listView.setAdapter(activity.recordAdapter);
        }
        activity.recordAdapter.notifyDataSetChanged();
    }

    @Override
    public final void initData() {
        this.leftButton.setBackgroundResource(R.drawable.button_back);
        this.cityLayout.setVisibility(View.GONE);
        this.rightButton.setVisibility(View.GONE);
        listView = (PullDownListView) findViewById(R.id.pulldown_expense_record_listview);
        listView.setPullLoadEnable(true);
        listView.setPullLoadMore(false);
        listView.setAutomaticLoadMore(true);
        listView.setPullDownListViewListener(this);
    }

    @Override
    public final void onLoadMore(Handler handler) {
        // The index moves to the next page before the request, so the first load-more asks for
        // page 2.
        loadRecords(false, ++pageIndex, handler);
    }

    @Override
    public final void initListener() {
        // The first load is a refresh with no handler, so it covers every page up to pageIndex.
        if (!loading)
            loadRecords(true, pageIndex, null);
    }

    @Override
    public final void onRefresh() {
        loadRecords(true, pageIndex, null);
    }
}
