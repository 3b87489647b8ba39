/*
 * Shows an order form for one skill, built from the launching intent's extras, and sends a signed
 * order request. initView reads the extras, parses the price and draws the first total.
 * onClickViewed routes taps on the time field, the minus and plus buttons and submit: pickTime
 * stores startTime, and the buttons change number and redraw through refreshTotal. placeOrder
 * refuses to send until startTime is set, then signs the fields, posts them and closes the screen
 * when the server reports success.
 */
package com.elderix.tutuyue.mvpactivity.personpage;

import android.app.TimePickerDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.OnClick;

import com.elderix.tutuyue.Http;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.base.BasePresenter;
import com.elderix.tutuyue.exception.ApiException;
import com.elderix.tutuyue.transformer.CommonTransformer;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.GlideUtils;
import com.elderix.tutuyue.utils.SpUtils;
import com.elderix.tutuyue.widget.ActivityTitle;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Placing an order for a companion's skill. SkillUserDetailActivity passes "userId", "skill_type",
 * "skill_price" (gold per 30 minutes), "skillTypeBaseId" and "skill_cover". The buyer picks the
 * start time and the number of 30-minute units; the total is price times number.
 */
public class XiadanActivity extends BaseActivity {

    @BindView(R.id.title_xiadan) ActivityTitle mTitle;
    @BindView(R.id.img_cover) ImageView imgCover;
    @BindView(R.id.tv_skill_type) TextView tvSkillType;
    @BindView(R.id.tv_price) TextView tvPrice;
    @BindView(R.id.tv_time) TextView tvTime;
    @BindView(R.id.tv_num) TextView tvNum;
    @BindView(R.id.tv_total_price) TextView tvTotalPrice;
    @BindView(R.id.edit_remark) EditText mEtRemark;

    private String userId;
    private String skillTypeBaseId;
    /**
     * Price per 30-minute unit in gold; it stays 0 when the extra is missing or is not a whole
     * number.
     */
    private int price;
    /**
     * Count of 30-minute units. The minus button never takes it below 1, and the plus button has
     * no upper limit.
     */
    private int number = 1;
    /**
     * The chosen start, as "yyyy-MM-dd HH:mm"; empty until picked.
     */
    private String startTime = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xiadan;
    }

    @Override
    protected BasePresenter loadPresenter() {
        // There is no presenter; the order request goes straight to the HTTP service in
        // placeOrder.
        return null;
    }

    @Override
    protected void initView() {
        mTitle.setTitle("下单");
        // This may be null when the extra is missing; placeOrder sends "" in that case.
        userId = getIntent().getStringExtra("userId");
        skillTypeBaseId = getIntent().getStringExtra("skillTypeBaseId");
        tvSkillType.setText(getIntent().getStringExtra("skill_type"));
        GlideUtils.loadImg(this, getIntent().getStringExtra("skill_cover"), imgCover, R.drawable.icon_default_cover, R.drawable.icon_default_cover);
        // The extra is read as a plain Object so that a String or a numeric extra both work. For
        // example, Integer 50 becomes "50" and then 50; " 30 " parses as 30 after trim. With no
        // extras bundle at all the value is null and the price becomes 0.
        Object skillPrice = getIntent().getExtras() == null ? null : getIntent().getExtras().get("skill_price");
        try {
            // A non-integer text such as "12.5" throws here and is caught below, so the price
            // falls back to 0.
            price = skillPrice == null ? 0 : Integer.parseInt(String.valueOf(skillPrice).trim());
        } catch (NumberFormatException e) {
            price = 0;
        }
        // For a price of 50 the label reads "50币/30分钟".
        tvPrice.setText(price + "币/30分钟");
        // Draws the starting count of 1 and a total equal to one unit's price.
        refreshTotal();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Redraws the count and the total from the current fields, so it must run after every change
     * to number. For example, price 50 and number 3 show "合计：150金币".
     */
    private void refreshTotal() {
        tvNum.setText(String.valueOf(number));
        tvTotalPrice.setText("合计：" + (price * number) + "金币");
    }

    @OnClick({R.id.tv_time, R.id.iv_minus, R.id.iv_plus, R.id.tv_submit})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.tv_time:
                pickTime();
                break;
            case R.id.iv_minus:
                // A tap at 1 is ignored, so the count and total stay as they are.
                if (number > 1) {
                    number--;
                    refreshTotal();
                }
                break;
            case R.id.iv_plus:
                number++;
                refreshTotal();
                break;
            case R.id.tv_submit:
                placeOrder();
                break;
            default:
                break;
        }
    }

    /**
     * Picks a start time today; a time already past today means the same time tomorrow.
     */
    private void pickTime() {
        // The moment the dialog opens is captured here; the listener compares the pick against it,
        // not against the moment the pick is confirmed.
        final Calendar now = Calendar.getInstance();
        // The dialog opens at the current hour and minute in 24-hour mode.
        new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // The date comes from the moment of confirming, and only hour, minute and second
                // are replaced. Opened at 14:00, a pick of 09:30 is before now and rolls to the
                // next day. Because seconds are zeroed here while now keeps its own, picking the
                // current minute itself normally also counts as past.
                Calendar start = Calendar.getInstance();
                start.set(Calendar.HOUR_OF_DAY, hourOfDay);
                start.set(Calendar.MINUTE, minute);
                start.set(Calendar.SECOND, 0);
                if (start.before(now)) {
                    start.add(Calendar.DAY_OF_MONTH, 1);
                }
                // Stored in the pattern yyyy-MM-dd HH:mm. This same string is shown to the user
                // and sent as skill_time.
                startTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(start.getTime());
                tvTime.setText(startTime);
            }
        }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show();
    }

    private void placeOrder() {
        // Only the start time is checked here; the count is at least 1 and the remark may be
        // empty.
        if (TextUtils.isEmpty(startTime)) {
            toast("请选择开始时间");
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The buyer's id comes from stored preferences and is "" when none is stored.
        map.put("userid", SpUtils.getString("user_ID", ""));
        map.put("accpetuserid", userId == null ? "" : userId);
        map.put("skill_base_id", skillTypeBaseId == null ? "" : skillTypeBaseId);
        map.put("skill_time", startTime);
        map.put("skill_number", String.valueOf(number));
        map.put("remark", mEtRemark.getText().toString().trim());
        // The sign is computed over the six fields already in the map, so any field put after this
        // line is not part of what signAfterMd5 receives.
        map.put("sign", CommonUtils.signAfterMd5(map));
        // The spinner shown here is hidden in onFinish of the observer below.
        showLoading();
        Http.getHttpService()
                .placeOrder(map)
                .compose(CommonTransformer.<Object>compose())
                .subscribe(new BaseObserver<Object>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(Object result) {
                        toast("下单成功");
                        // Closing the screen on success leaves the previous screen in front.
                        finish();
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        // A failure that comes with an empty message shows no toast at all.
                        if (!TextUtils.isEmpty(msg))
                            toast(msg);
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
}
