/*
 * Fragment base that builds and binds its view, then runs lazyLoad at most once per created view.
 * onViewCreated, setUserVisibleHint and onHiddenChanged all call tryLazyLoad, which checks the
 * shared isPrepared and isLoaded flags. onDestroyView resets both flags, so a recreated view loads
 * again. It also owns at most one loading dialog and starts Activities only while attached.
 */
package com.elderix.tutuyue.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.widget.ProgressLoadingDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类：getContentView() 为空时加载 getLayoutId() 的布局，ButterKnife 绑定后 initWidget(root)，
 * 第一次对用户可见时 lazyLoad()
 */
public abstract class BaseFragment extends Fragment {

    private View mRootView;
    private Unbinder mUnBinder;
    private ProgressLoadingDialog mProgressDialog;

    /** 视图已建立 */
    private boolean isPrepared;
    /** lazyLoad 已执行 */
    private boolean isLoaded;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A non-null getContentView result wins, and getLayoutId is then never used.
        mRootView = getContentView();
        if (mRootView == null) {
            // attachToRoot is false because the FragmentManager adds the returned view to the
            // container itself.
            mRootView = inflater.inflate(getLayoutId(), container, false);
        }
        // Binding needs the finished root view; the Unbinder is kept so onDestroyView can release
        // the bound views.
        mUnBinder = ButterKnife.bind(this, mRootView);
        initWidget(mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isPrepared = true;
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility hint can change before the view exists (e.g. in a ViewPager), and then
        // isPrepared is false, so the load waits for onViewCreated.
        tryLazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        tryLazyLoad();
    }

    private void tryLazyLoad() {
        // E.g. a ViewPager page that is not current has a false hint and is skipped; swiping to it
        // sets the hint and lazyLoad runs; swiping away and back finds isLoaded true, so it does
        // not run again.
        if (isPrepared && !isLoaded && getUserVisibleHint() && !isHidden()) {
            isLoaded = true;
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses any dialog so it does not outlive the view it was shown for.
        hideLoading();
        isPrepared = false;
        // Reset so the next onViewCreated on a recreated view can trigger lazyLoad again.
        isLoaded = false;
        if (mUnBinder != null) {
            mUnBinder.unbind();
            mUnBinder = null;
        }
    }

    public void showLoading() {
        // Closes any previous dialog first so only one is ever tracked and none is left showing
        // untracked.
        hideLoading();
        if (getActivity() != null) {
            mProgressDialog = CommonUtils.showLoadingDialog(getActivity(), "");
        }
    }

    public void hideLoading() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
    }

    public void goActivity(Class<?> cls) {
        goActivity(cls, null);
    }

    public void goActivity(Class<?> cls, Bundle bundle) {
        FragmentActivity activity = getActivity();
        // Does nothing if the fragment is no longer attached, since there is no Activity to build
        // the Intent from.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 布局 id
     */
    protected abstract int getLayoutId();

    /**
     * 直接给出的布局 View，返回 null 时使用 getLayoutId()
     */
    protected abstract View getContentView();

    /**
     * 视图建立后初始化控件
     */
    protected abstract void initWidget(View root);

    /**
     * 第一次对用户可见时加载数据
     */
    protected abstract void lazyLoad();
}
