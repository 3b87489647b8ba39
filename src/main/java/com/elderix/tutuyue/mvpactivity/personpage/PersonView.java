/*
 * Builds the profile tab from person_info_view and fills it from a PersonInfoBean. The constructor
 * inflates and binds once; refeshDatas can then be called any number of times, and each call
 * replaces the texts and the gift grid.
 */
package com.elderix.tutuyue.mvpactivity.personpage;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.PersonInfoBean;
import com.elderix.tutuyue.mvpactivity.adapter.PergiftRecyAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 *  个人资料: the profile page of PersonMainPageActivity, filled from the loaded PersonInfoBean:
 *  signature, birthday, city, job, interests and the gifts received.
 */
public class PersonView extends LinearLayout {
    @BindView(R.id.tv_signature)
    TextView tvSignature;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_interest)
    TextView tvInterest;
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    private Activity activity;
    private PergiftRecyAdapter adapter;
    private List<PersonInfoBean.UserGiftBean> gifts = new ArrayList<>();

    public PersonView(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
        initView();
    }

    private void initView() {
        // With a parent given, inflate attaches the layout to this view and returns this view, so
        // contentView is this PersonView itself.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.person_info_view, this);
        ButterKnife.bind(contentView, this);
        // Gifts are laid out four per row, as on the post's gift page.
        mRecyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        // The adapter is handed the gifts list, which refeshDatas later refills in place.
        adapter = new PergiftRecyAdapter(gifts, activity);
        adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_empty1, null));
        mRecyclerView.setAdapter(adapter);
    }

    public void refeshDatas(PersonInfoBean bean) {
        // A null bean leaves the previous texts and gifts untouched.
        if (bean == null) {
            return;
        }
        tvSignature.setText(orDefault(bean.getUser_Signature(), "什么都没留下~"));
        tvBirthday.setText(orDefault(bean.getUser_birthday(), "未填写"));
        tvCity.setText(orDefault(bean.getUser_city(), "未填写"));
        tvJob.setText(orDefault(bean.getUser_job(), "未填写"));
        tvInterest.setText(orDefault(bean.getUser_interest(), "未填写"));
        // Cleared even when the new gift list is null, so a bean without gifts empties the grid
        // and shows the empty view.
        gifts.clear();
        if (bean.getUser_gift() != null) {
            gifts.addAll(bean.getUser_gift());
        }
        adapter.setNewData(gifts);
    }

    /**
     * TextUtils.isEmpty is true for null and "", so a null or empty field shows the placeholder,
     * while " " is shown as it is.
     */
    private static String orDefault(String value, String empty) {
        return TextUtils.isEmpty(value) ? empty : value;
    }
}
