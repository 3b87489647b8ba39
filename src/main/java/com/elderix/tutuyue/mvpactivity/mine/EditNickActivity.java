/*
 * Screen for editing the nickname. initView fills the field from the "nick" extra, or shows a hint
 * when that extra is empty. The title bar's extra button saves: it rejects a blank name, otherwise
 * returns the trimmed text under "nick" with result code 3 and finishes.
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

public class EditNickActivity extends BaseActivity {

    @BindView(R.id.edit_title)
    ActivityTitle mTitle;
    @BindView(R.id.edit_nick)
    EditText      mEtNick;


    @Override
    protected void initListener() {
        mTitle.setMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保存
                if (TextUtils.isEmpty(mEtNick.getText().toString().trim())) {
                    toast("昵称不能为空！");
                    return;
                }
                Intent data = new Intent();
                data.putExtra("nick", mEtNick.getText().toString().trim());
                // Result code 3 and extra key "nick" are what this screen reports back with, so
                // the receiving side must use the same values.
                setResult(3, data);
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        // Recolours the title's extra button, which serves as the save action.
        mTitle.setMoreTextColor(UiUtil.getColor(this, R.color.color_1D9AFF));
        Bundle extras = getIntent().getExtras();
        // Without any extras the field keeps its layout defaults; neither the hint nor the text is
        // set.
        if (extras != null) {
            String nick = extras.getString("nick", "");
            if (TextUtils.isEmpty(nick)) {
                mEtNick.setHint("请输入昵称");
            } else {
                mEtNick.setText(nick);
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_nick;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

}
