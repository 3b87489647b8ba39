/*
 * Shows report reasons and submits a report. initView reads the two extras and attaches the
 * adapter to datas. initData fetches the reason group named by reportId and turns every returned
 * TypeBean into one unchecked ReportBean. A row tap makes that row the only checked one. Submit
 * builds a signed feedback request from the checked reason and the optional note, and closes the
 * screen on success. datas is the one list shared by the adapter, the tap handler and submit.
 */
package com.elderix.tutuyue.mvpactivity.personpage;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elderix.tutuyue.Http;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.base.BasePresenter;
import com.elderix.tutuyue.bean.TypeBean;
import com.elderix.tutuyue.exception.ApiException;
import com.elderix.tutuyue.mvpactivity.adapter.ReportAdapter;
import com.elderix.tutuyue.transformer.CommonTransformer;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.SpUtils;
import com.elderix.tutuyue.widget.ActivityTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reporting a user ("46", from PersonMainPageActivity) or a post ("44", from
 * DynamicDetailActivity). The "reportId" extra names the group of reasons asked for on the type
 * data path; one reason is checked, a note may be added, and the report goes to the server as
 * feedback about "reportUserId".
 */
public class ReportActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.title_report) ActivityTitle mTitle;
    @BindView(R.id.recycle_view) RecyclerView mRecyclerView;
    @BindView(R.id.edit_content) EditText mEtContent;

    private ReportAdapter mAdapter;
    /**
     * The same list instance the adapter shows; it is refilled in place, so tap positions index
     * straight into it.
     */
    private List<ReportBean> datas = new ArrayList<>();
    private String reportId;
    private String reportUserId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected BasePresenter loadPresenter() {
        // There is no presenter; requests go straight through Http from the activity.
        return null;
    }

    @Override
    protected void initView() {
        // Either extra may be absent, and then it reads as null.
        reportId = getIntent().getStringExtra("reportId");
        reportUserId = getIntent().getStringExtra("reportUserId");
        mTitle.setTitle("举报");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ReportAdapter(datas);
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_empty1, null));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        // A missing reportId is sent as "", so the map holds no null before signing.
        map.put("typeid", reportId == null ? "" : reportId);
        // The sign is computed over the map as it stands, so it must be added after every other
        // parameter; here it covers typeid alone.
        map.put("sign", CommonUtils.signAfterMd5(map));
        Http.getHttpService()
                .typedata(map)
                .compose(CommonTransformer.<List<TypeBean>>compose())
                .subscribe(new BaseObserver<List<TypeBean>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<TypeBean> result) {
                        // Each call rebuilds the list, so all reasons start unchecked; a null
                        // result leaves the list empty and the empty view shows.
                        datas.clear();
                        if (result != null) {
                            for (TypeBean type : result) {
                                datas.add(new ReportBean(type.getGroup_values()));
                            }
                        }
                        mAdapter.setNewData(datas);
                    }

                    // A failure leaves the list as it was; the spinner is hidden in onFinish.
                    @Override
                    protected void onFail(int code, String msg) {

                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFinish() {
                        hideLoading();
                    }
                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Single choice: tapping position 2 of four rows sets only index 2 to true and the other
        // three to false, then redraws all rows.
        for (int i = 0; i < datas.size(); i++) {
            datas.get(i).setCheck(i == position);
        }
        mAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_submit})
    public void onClickViewed(View view) {
        if (view.getId() != R.id.tv_submit) {
            return;
        }
        String reason = null;
        // The last checked row wins; onItemClick keeps at most one row checked, so this picks that
        // row.
        for (ReportBean bean : datas) {
            if (bean.isCheck()) {
                reason = bean.getReportContent();
            }
        }
        // If no row is checked, or the checked reason has empty text, this stops with a prompt and
        // sends nothing.
        if (TextUtils.isEmpty(reason)) {
            toast("请选择举报原因");
            return;
        }
        String note = mEtContent.getText().toString().trim();
        Map<String, String> map = new HashMap<>();
        map.put("userid", SpUtils.getString("user_ID", ""));
        // For reportId "46", reportUserId "1001", reason "R" and note "N", this gives "举报(46)
        // 1001：R，N"; with an empty note, the "，N" part is dropped.
        map.put("problem", "举报(" + reportId + ") " + reportUserId + "：" + reason + (TextUtils.isEmpty(note) ? "" : "，" + note));
        map.put("contact", reportUserId == null ? "" : reportUserId);
        // Added last, after the three fields, so the signature covers them.
        map.put("sign", CommonUtils.signAfterMd5(map));
        showLoading();
        Http.getHttpService().feedBack(map)
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<Object>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(Object result) {
                        toast("举报成功，我们会尽快处理");
                        // Closing only after success keeps the screen and the typed note when the
                        // request fails.
                        finish();
                    }

                    @Override
                    protected void onFinish() {
                        hideLoading();
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFail(int code, String message) {
                        // A server message is shown only when it is non-empty.
                        if (!TextUtils.isEmpty(message))
                            toast(message);
                    }
                });
    }

    /**
     * One reason of the list and whether it is the checked one.
     */
    public static class ReportBean {
        private String reportContent;
        /**
         * Starts false, so a new reason is unchecked until tapped.
         */
        private boolean check;

        public ReportBean(String reportContent) {
            this.reportContent = reportContent;
        }

        public String getReportContent() {
            return reportContent;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
