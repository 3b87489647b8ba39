package com.elderix.tutuyue.mvpactivity.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class ApplyZhuboActivity_ViewBinding implements Unbinder {

    private ApplyZhuboActivity target;

    private View viewApplySubmit;

    @UiThread
    public ApplyZhuboActivity_ViewBinding(ApplyZhuboActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyZhuboActivity_ViewBinding(final ApplyZhuboActivity target, View source) {
        this.target = target;

        View view;
        target.etApplyReason = Utils.findRequiredViewAsType(source, R.id.et_apply_reason, "field 'etApplyReason'", EditText.class);
        target.tvApplyCount = Utils.findRequiredViewAsType(source, R.id.tv_apply_count, "field 'tvApplyCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_apply_submit, "field 'btnApplySubmit' and method 'onViewClicked'");
        target.btnApplySubmit = Utils.castView(view, R.id.btn_apply_submit, "field 'btnApplySubmit'", Button.class);
        viewApplySubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ApplyZhuboActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etApplyReason = null;
        target.tvApplyCount = null;
        target.btnApplySubmit = null;

        viewApplySubmit.setOnClickListener(null);
        viewApplySubmit = null;
    }
}
