/*
 * Screen where a newly registered user sets sex, nickname, birth date and an optional invite code.
 * A suggested nickname is fetched over HTTP when the screen loads and again on request. Completing
 * sends an EditInfoCmd over the socket, and the status reply comes back through the
 * recCompleteMaterial hook. On status 300 the full user record is fetched and stored locally, and
 * MainActivity is opened with the data this screen received in its intent. connectSuccess, which
 * overrides a BaseActivity hook, sends the command again from the current fields.
 */
package com.elderix.tutuyue.mvpactivity.login;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.elderix.tutuyue.Http;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.base.BasePresenter;
import com.elderix.tutuyue.bean.MenureserveResponse;
import com.elderix.tutuyue.bean.UserData;
import com.elderix.tutuyue.bean.socket.EditInfoCmd;
import com.elderix.tutuyue.exception.ApiException;
import com.elderix.tutuyue.mvpactivity.MainActivity;
import com.elderix.tutuyue.service.CheckVersionService;
import com.elderix.tutuyue.transformer.CommonTransformer;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.SocketApi;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class CompleteMaterialActivity extends BaseActivity {


    @BindView(R.id.iv_check_female)
    ImageView ivCheckFemale;
    @BindView(R.id.iv_check_male)
    ImageView ivCheckMale;
    @BindView(R.id.tv_birth)
    TextView tvBirth;
    @BindView(R.id.edit_name)
    EditText edit_name;
    @BindView(R.id.edit_code)
    EditText etCode;

    private Calendar cal;
    private int year, month, day;
    /**
     * Sent as the sex value; 0 is also what the female option sets, so it is sent when neither
     * option is tapped.
     */
    private int sex = 0;
    /**
     * Stays null until a date is picked, and is passed to EditInfoCmd as it is.
     */
    private String birth;
    private String userId;
    /**
     * Passed on unchanged to MainActivity under homeData after a successful completion.
     */
    private MenureserveResponse menureserveResponse;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_complete_mater;
    }

    @Override
    protected BasePresenter loadPresenter() {
        // No presenter; this screen makes its calls directly.
        return null;
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Empty when the extras lack the key; stays null when there are no extras at all.
            userId = bundle.getString("userId", "");
            menureserveResponse = bundle.getParcelable("data");
        }
    }

    @Override
    protected void initData() {
        // 从服务器获取一个昵称填入输入框
        showLoading();
        // Errors and failures are ignored, so the name field keeps whatever it held; onFinish
        // hides the loading indicator shown above.
        Http.getHttpService().getNickName().compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<String>(MyApp.getAppContext()) {
            @Override
            protected void onSuccess(String response) {
                edit_name.setText(response);
            }

            @Override
            protected void onError(ApiException e) {

            }

            @Override
            protected void onFail(int code, String errorMsg) {

            }

            @Override
            protected void onFinish() {
                hideLoading();
            }
        });


    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.rl_male, R.id.rl_female, R.id.ll_nick, R.id.ll_birth, R.id.tv_complete})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.rl_male:
                sex = 1;
                ivCheckMale.setVisibility(View.VISIBLE);
                ivCheckFemale.setVisibility(View.GONE);
                break;
            case R.id.rl_female:
                sex = 0;
                ivCheckMale.setVisibility(View.GONE);
                ivCheckFemale.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_nick:
                // Fetches a fresh suggested nickname, replacing what was typed.
                initData();
                break;
            case R.id.ll_birth:
                // Passes today's date to the dialog as its starting date.
                getDate();
                DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        // DatePicker months start at 0, so year Y, month index 2 and day 5 give
                        // Y/3/5.
                        birth = year + "/" + (month + 1) + "/" + dayOfMonth;
                        tvBirth.setText(birth);
                    }
                };
                DatePickerDialog dialog = new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, listener, year, month, day);
                DatePicker datePicker = dialog.getDatePicker();
                // The earliest pickable date is a fixed instant before the epoch; the latest is
                // now minus 6570 days of 86400000 ms each.
                datePicker.setMinDate(-631180800000l);
                datePicker.setMaxDate(System.currentTimeMillis() - 86400000L * 6570);
                dialog.show();
                break;
            case R.id.tv_complete:

                // Checked on the trimmed text, before the characters below are stripped.
                if (TextUtils.isEmpty(getEditName())) {
                    ToastUtils.showShort("请输入昵称");
                    return;
                }

                String name = getEditName();
                try {
                    // replaceAll takes regular expressions, so [ and | are escaped; each listed
                    // character is removed, e.g. a[b]-c becomes abc.
                    name = name.replaceAll("\\[", "").replaceAll("]", "")
                            .replaceAll("<", "").replaceAll(">", "")
                            .replaceAll("【", "").replaceAll("】", "")
                            .replaceAll(",", "").replaceAll("，", "")
                            .replaceAll("\\|", "").replaceAll("-", "");
                } catch (Exception e) {
                    // Falls back to the trimmed name as typed if any replacement throws.
                    name = getEditName();
                }
                // An empty invite code is sent as 0.
                if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                    SocketApi.editInfo(new EditInfoCmd(userId, sex,
                            name, birth, "0"));
                } else {
                    SocketApi.editInfo(new EditInfoCmd(userId, sex,
                            name, birth, etCode.getText().toString().trim()));
                }
                break;
        }
    }

    /**
     * Reads the current date into the year, month and day fields used as the picker's starting
     * values.
     */
    private void getDate() {
        //初始化Calendar日历对象
        cal = Calendar.getInstance();
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH);
        day = cal.get(Calendar.DAY_OF_MONTH);

    }

    @Override
    protected void recCompleteMaterial(String status) {
        // A null or empty status is ignored without a message.
        if (TextUtils.isEmpty(status)) {
            return;
        }
        switch (status) {
            case "300":
                // Signed request: the sign is computed over the map before it is added, so it
                // covers only userid.
                Map<String, String> map = new HashMap<>();
                map.put("userid", userId);

                String sign = CommonUtils.signAfterMd5(map);
                map.put("sign", sign);
                Http.getHttpService().getUseEditall(map).compose(CommonTransformer.compose())
                        .subscribe(new BaseObserver<UserData>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(UserData userData) {
                        toast("登录成功");
                        // deleteAll before insert leaves the table holding just this user's
                        // record.
                        MyApp.getInstances().getDaoSession().getUserDataDao().deleteAll();
                        MyApp.getInstances().getDaoSession().getUserDataDao().insert(userData);
                        // Starts the version check, then opens MainActivity with the received data
                        // and closes this screen so Back does not return here.
                        checkVersion();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("homeData", menureserveResponse);
                        goActivity(MainActivity.class, bundle);
                        finish();
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFail(int code, String errorMsg) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
                break;
            case "302":
                toast("参数不正确");
                break;
            case "303":
                toast("日期格式不正确");
                break;
            case "304":
                toast("邀请人不存在");
                break;
            case "305":
                toast("邀请码格式错误");
                break;
            // Any status not listed shows a generic failure toast.
            default:
                toast("修改失败");
                break;
        }
    }

    @Override
    protected void connectSuccess() {
        // Runs the base handling first, then sends the command built from the current fields. Here
        // the trimmed nickname is sent without the character stripping done on completion.
        super.connectSuccess();
        if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
            SocketApi.editInfo(new EditInfoCmd(userId, sex,
                    getEditName(), birth, "0"));
        } else {
            SocketApi.editInfo(new EditInfoCmd(userId, sex,
                    getEditName(), birth, etCode.getText().toString().trim()));
        }
    }

    private void checkVersion() {
        Intent intent = new Intent(CompleteMaterialActivity.this, CheckVersionService.class);
        // From Android O on, a service started while the app may be in the background goes through
        // startForegroundService and must call startForeground soon after.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }

    private String getEditName() {
        return edit_name.getText().toString().trim();
    }
}
