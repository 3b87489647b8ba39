/*
 * Screen for editing the personal signature. initView fills the field from the "signature" extra,
 * or shows a hint when that extra is empty. The title bar's extra button saves: it rejects blank
 * text, otherwise returns the trimmed text under "signature" with result code 4 and finishes.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BasePresenter;
import com.elderix.tutuyue.utils.UiUtil;
import com.elderix.tutuyue.widget.ActivityTitle;

public class EditSignatureActivity extends BaseActivity {

    @BindView(R.id.edit_title)
    ActivityTitle mTitle;
    @BindView(R.id.edit_sign)
    EditText      mEtSign;


    @Override
    protected void initListener() {
        mTitle.setMoreListener(v -> {
            //保存
            if (TextUtils.isEmpty(mEtSign.getText().toString().trim())) {
                toast("个性签名不能为空！");
                return;
            }
            Intent data = new Intent();
            data.putExtra("signature", mEtSign.getText().toString().trim());
            // Result code 4 and key "signature" are what this screen reports back with, so the
            // receiving side must match them.
            setResult(4, data);
            finish();
        });
    }

    @Override
    protected void initView() {
        // Recolours the title's extra button, which acts as save.
        mTitle.setMoreTextColor(UiUtil.getColor(this, R.color.color_1D9AFF));
        Bundle extras = getIntent().getExtras();
        // Without any extras the field keeps its layout defaults.
        if (extras != null) {
            String signature = extras.getString("signature", "");
            if (TextUtils.isEmpty(signature)) {
                mEtSign.setHint("请输入个性签名");
            } else {
                mEtSign.setText(signature);
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_sign;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

}
