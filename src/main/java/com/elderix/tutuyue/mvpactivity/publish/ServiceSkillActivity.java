/*
 * Shows the locally stored skill categories in a four-column grid and returns the one the user
 * taps. initView builds the adapter over the shared types list. initListener attaches the click
 * handler to that adapter, so it must run after initView. initData fills the list from the local
 * database. A tap marks only that item as checked, puts its name and id into the result Intent and
 * closes the screen.
 */
package com.elderix.tutuyue.mvpactivity.publish;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BasePresenter;
import com.elderix.tutuyue.bean.TypeBean;
import com.elderix.tutuyue.mvpactivity.main.adapter.TypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择动态所属的服务技能（技能分类来自启动配置缓存的 TypeBean）。
 * 选中后以 resultCode 2 返回：skillType 为技能名，skillTypeBaseId 为技能分类 id
 */
public class ServiceSkillActivity extends BaseActivity {
    /**
     * The caller must compare against this result code, because a tap returns 2 rather than
     * RESULT_OK.
     */
    public static final int RESULT_SKILL = 2;

    @BindView(R.id.recycle_skill_type)
    RecyclerView mRecyclerView;

    private final List<TypeBean> types = new ArrayList<>();
    private TypeAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_skill;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mAdapter = new TypeAdapter(types);
        // This view shows whenever the list is empty, for example when no TypeBean rows are
        // stored.
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_empty1, null));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // After this loop only the tapped index is checked; every other item is cleared
                // before the redraw.
                for (int i = 0; i < types.size(); i++) {
                    types.get(i).setChecked(i == position);
                }
                mAdapter.notifyDataSetChanged();
                TypeBean bean = types.get(position);
                Intent data = new Intent();
                data.putExtra("skillType", bean.getGroup_key());
                // The id is sent as a String, so the caller must read it with getStringExtra, not
                // getIntExtra.
                data.putExtra("skillTypeBaseId", String.valueOf(bean.get_id()));
                setResult(RESULT_SKILL, data);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Loads every stored TypeBean. A null result leaves the list empty, and the empty view
        // appears.
        List<TypeBean> cached = daoSession.getTypeBeanDao().loadAll();
        types.clear();
        if (cached != null) {
            for (TypeBean bean : cached) {
                // Any checked flag left on the loaded objects is cleared, so the grid opens with
                // nothing selected.
                bean.setChecked(false);
                types.add(bean);
            }
        }
        mAdapter.setNewData(types);
    }
}
