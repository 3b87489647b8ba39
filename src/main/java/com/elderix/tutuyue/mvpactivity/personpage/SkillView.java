/*
 * Lists a user's skills in a vertical list and routes taps. The constructor inflates skill_view,
 * binds it and attaches an adapter over datas; requestDatas loads the skills for a user id and
 * refills datas. A row tap opens SkillUserDetailActivity. A tap on a row's btn_xiadan opens that
 * same page for the signed-in user's own skill and XiadanActivity for anyone else's. Both handlers
 * read the tapped skill from datas by position.
 */
package com.elderix.tutuyue.mvpactivity.personpage;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elderix.tutuyue.Http;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.bean.ServiceSkill;
import com.elderix.tutuyue.exception.ApiException;
import com.elderix.tutuyue.mvpactivity.adapter.ServiceSkillDetailRecyAdapter;
import com.elderix.tutuyue.mvpactivity.main.SkillUserDetailActivity;
import com.elderix.tutuyue.transformer.CommonTransformer;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.SpUtils;
import com.elderix.tutuyue.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  技能: the skills page of PersonMainPageActivity. A row opens the skill's detail; its button
 *  places an order (XiadanActivity) on someone else's skill.
 */
public class SkillView extends LinearLayout {
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    private Activity activity;
    private ServiceSkillDetailRecyAdapter adapter;
    /**
     * Shared with the adapter, so a row position is also an index into this list.
     */
    private List<ServiceSkill> datas = new ArrayList<>();

    public SkillView(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
        initView();
    }

    private void initView() {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.skill_view, this);
        // contentView is this view, because inflate with a parent returns that parent.
        ButterKnife.bind(contentView, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Rows are separated by a RecycleViewDivider drawn with the dark_grayf8f8 colour resource.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(activity, LinearLayoutManager.VERTICAL, 7, R.color.dark_grayf8f8));
        adapter = new ServiceSkillDetailRecyAdapter(datas, activity);
        adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_empty1, null));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The detail page gets three ids: skill_id, the owner's id as user_id, and
                // skill_base_id.
                ServiceSkill skill = datas.get(position);
                Intent intent = new Intent(activity, SkillUserDetailActivity.class);
                intent.putExtra("skill_id", skill.getSkill_id());
                intent.putExtra("user_id", skill.getUser_all_id());
                intent.putExtra("skill_base_id", skill.getSkill_base_id());
                // The stored Activity starts the page, since this view keeps the Activity it was
                // built with.
                activity.startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Clicks from any other child view of the row are ignored; only the order button
                // acts.
                if (view.getId() != R.id.btn_xiadan) {
                    return;
                }
                ServiceSkill skill = datas.get(position);
                // The button reads "编辑" on one's own skill; that opens the skill's detail page.
                if (SpUtils.getString("user_ID", "").equals(skill.getUser_all_id())) {
                    Intent intent = new Intent(activity, SkillUserDetailActivity.class);
                    intent.putExtra("skill_id", skill.getSkill_id());
                    intent.putExtra("user_id", skill.getUser_all_id());
                    intent.putExtra("skill_base_id", skill.getSkill_base_id());
                    activity.startActivity(intent);
                } else {
                    // Ordering passes the owner, skill type, price, base id and cover under keys
                    // that differ from the detail page's.
                    Intent intent = new Intent(activity, XiadanActivity.class);
                    intent.putExtra("userId", skill.getUser_all_id());
                    intent.putExtra("skill_type", skill.getSkill_base_id_exp());
                    intent.putExtra("skill_price", skill.getSkill_price());
                    intent.putExtra("skillTypeBaseId", skill.getSkill_base_id());
                    intent.putExtra("skill_cover", skill.getSkill_pic());
                    activity.startActivity(intent);
                }
            }
        });
    }

    /**
     * Loads every skill of the user; a failure keeps what is shown.
     */
    public void requestDatas(String userId) {
        // The sign must be added after userid so that it covers it.
        Map<String, String> map = new HashMap<>();
        map.put("userid", userId);
        map.put("sign", CommonUtils.signAfterMd5(map));
        Http.getHttpService()
                .personalskillall(map)
                .compose(CommonTransformer.<List<ServiceSkill>>compose())
                .subscribe(new BaseObserver<List<ServiceSkill>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<ServiceSkill> result) {
                        // Clearing and then adding keeps the adapter's list instance; a null
                        // result empties the list and shows the empty view.
                        datas.clear();
                        if (result != null) {
                            datas.addAll(result);
                        }
                        adapter.setNewData(datas);
                    }

                    @Override
                    protected void onError(ApiException ex) {

                    }

                    @Override
                    protected void onFail(int code, String msg) {

                    }

                    // No loading indicator is shown for this request, so there is nothing to hide
                    // here.
                    @Override
                    protected void onFinish() {

                    }
                });
    }
}
