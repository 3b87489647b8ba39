package com.elderix.tutuyue.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.bralaren.gen.BegResponseDao;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.bean.BegResponse;
import com.elderix.tutuyue.bean.Gift;
import com.elderix.tutuyue.bean.MsgBean;
import com.elderix.tutuyue.bean.eventbus.BagChange;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.mvpactivity.messages.SingleMessageActivity;
import com.elderix.tutuyue.mvpactivity.personpage.PersonMainPageActivity;
import com.elderix.tutuyue.widget.ProgressLoadingDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 常用工具
 */
public class CommonUtils {

    /** 两次点击的最短间隔（毫秒） */
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    private static final Pattern PHONE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 字符串的 MD5（32 位小写十六进制，UTF-8）
     */
    public static String md5(String string) {
        if (string == null) {
            string = "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(string.getBytes(Charset.forName("UTF-8")));
            StringBuilder result = new StringBuilder();
            for (byte b : bytes) {
                String hex = Integer.toHexString(b & 0xff);
                if (hex.length() == 1) {
                    result.append('0');
                }
                result.append(hex);
            }
            return result.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 请求签名。规则（服务器按同样规则核对）：
     * 取 params 中除 "sign" 以外的全部参数，按参数名升序排列，拼成 "k1=v1&k2=v2..."
     * （值为 null 时按空串），对这个串做 md5（32 位小写）。
     * 调用方在放入 sign 之前调用，所以签名覆盖此前放入的全部参数。
     */
    public static String signAfterMd5(Map<String, String> params) {
        return md5(joinSorted(params));
    }

    /**
     * 带密钥的签名：按 signAfterMd5 的规则拼串后再接 "&key=" + key，取 md5（32 位小写）
     */
    public static String signForInspiry(Map<String, String> params, String key) {
        return md5(joinSorted(params) + "&key=" + key);
    }

    private static String joinSorted(Map<String, String> params) {
        TreeMap<String, String> sorted = new TreeMap<>();
        if (params != null) {
            sorted.putAll(params);
        }
        sorted.remove("sign");
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : sorted.entrySet()) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(entry.getKey()).append('=').append(entry.getValue() == null ? "" : entry.getValue());
        }
        return builder.toString();
    }

    /**
     * 是否手机号（1 开头的 11 位数字，第二位 3-9）
     */
    public static boolean isPhone(String phone) {
        return !TextUtils.isEmpty(phone) && PHONE_PATTERN.matcher(phone).matches();
    }

    /**
     * 防止连续点击：距上次点击不足 1 秒时返回 true
     */
    public static boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        boolean flag = curClickTime - lastClickTime < MIN_CLICK_DELAY_TIME;
        if (!flag) {
            lastClickTime = curClickTime;
        }
        return flag;
    }

    public static String isNull(String str) {
        return str == null ? "" : str;
    }

    /**
     * 毫秒时间 -> "yyyy-MM-dd HH:mm:ss"
     */
    public static String convertString(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(time));
    }

    /**
     * 毫秒时间 -> 纯数字 "yyyyMMddHHmmssSSS"（用作消息 id、时间戳）
     */
    public static String convertStringN(long time) {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault()).format(new Date(time));
    }

    /**
     * 秒数 -> "HH:mm:ss"
     */
    public static String secToTime(long time) {
        if (time <= 0) {
            return "00:00:00";
        }
        long hour = time / 3600;
        long minute = time % 3600 / 60;
        long second = time % 60;
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, minute, second);
    }

    /**
     * 列表用逗号连接
     */
    public static String format(List<String> list) {
        return TextUtils.join(",", list);
    }

    /**
     * 读出文件全部内容
     */
    public static byte[] readStream(String path) throws Exception {
        InputStream inputStream = new FileInputStream(new File(path));
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            return outputStream.toByteArray();
        } finally {
            inputStream.close();
        }
    }

    public static ProgressLoadingDialog showLoadingDialog(Context context, String msg) {
        ProgressLoadingDialog dialog = new ProgressLoadingDialog(context, msg);
        dialog.show();
        return dialog;
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 等级变化提示
     */
    public static void showLevelChangeDialog(Context context, String title, String msg) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * 打开某人的个人主页
     */
    public static void goPersonMain(Context context, String userId) {
        Intent intent = new Intent(context, PersonMainPageActivity.class);
        intent.putExtra("use_id", userId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 打开与某人的私聊
     */
    public static void goSingleMessage(Context context, String userId, String userName, String headUrl) {
        Intent intent = new Intent(context, SingleMessageActivity.class);
        intent.putExtra("send_user_id", userId);
        intent.putExtra("send_user_name", userName);
        intent.putExtra("send_user_headurl", headUrl);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 验证码倒计时：total 秒内按 interval 秒刷新 "N秒"，期间不可点，结束后恢复 text
     */
    public static void startTimer(Activity activity, final WeakReference<TextView> textViewRef, final String text, int total, int interval) {
        TextView view = textViewRef.get();
        if (activity == null || activity.isFinishing() || view == null) {
            return;
        }
        view.setEnabled(false);
        view.setText(total + "秒");
        new CountDownTimer(total * 1000L, interval * 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                TextView textView = textViewRef.get();
                if (textView == null) {
                    cancel();
                    return;
                }
                textView.setText((millisUntilFinished + 999) / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                TextView textView = textViewRef.get();
                if (textView != null) {
                    textView.setEnabled(true);
                    textView.setText(text);
                }
            }
        }.start();
    }

    /**
     * 下载启动页图片到 AppContants.imgFile/md5(url)，完成后记下 splashUrl（SplashActivity 读取）
     */
    public static void downPic(Context context, final String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        final File target = new File(AppContants.imgFile, md5(url));
        if (target.exists()) {
            SPUtils.getInstance().put("splashUrl", url);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
                    try {
                        if (!response.isSuccessful() || response.body() == null) {
                            return;
                        }
                        File dir = target.getParentFile();
                        if (dir != null && !dir.exists()) {
                            dir.mkdirs();
                        }
                        File temp = new File(target.getPath() + ".tmp");
                        InputStream inputStream = response.body().byteStream();
                        OutputStream outputStream = new FileOutputStream(temp);
                        try {
                            byte[] buffer = new byte[8192];
                            int len;
                            while ((len = inputStream.read(buffer)) != -1) {
                                outputStream.write(buffer, 0, len);
                            }
                        } finally {
                            outputStream.close();
                        }
                        if (temp.renameTo(target)) {
                            SPUtils.getInstance().put("splashUrl", url);
                        }
                    } finally {
                        response.close();
                    }
                } catch (Exception e) {
                    AppLog.e("downPic", e.getMessage());
                }
            }
        }).start();
    }

    /**
     * View 画成 Bitmap
     */
    public static Bitmap viewSaveToImage(View view) {
        int width = view.getWidth() > 0 ? view.getWidth() : view.getMeasuredWidth();
        int height = view.getHeight() > 0 ? view.getHeight() : view.getMeasuredHeight();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 读取 assets 中的图片，不存在时返回 null
     */
    public static Bitmap getImageFromAssetsFile(Context context, String fileName) {
        try {
            InputStream is = context.getAssets().open(fileName);
            try {
                return BitmapFactory.decodeStream(is);
            } finally {
                is.close();
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 图片地址的文件名（不含扩展名），如 ".../face/dice.gif" -> "dice"，用来找 assets 里对应的结果图
     */
    public static String getTypeByPicUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String name = url;
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        name = name.substring(name.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        if (dot > 0) {
            name = name.substring(0, dot);
        }
        return name;
    }

    /**
     * 背包数据转成礼物面板的数据
     */
    public static List<Gift.GiftValueBean> begDataToGiftData(List<BegResponse> begResponses) {
        List<Gift.GiftValueBean> list = new ArrayList<>();
        if (begResponses == null) {
            return list;
        }
        for (BegResponse begResponse : begResponses) {
            Gift.GiftValueBean bean = new Gift.GiftValueBean();
            try {
                bean.setId(Integer.parseInt(begResponse.getGift_id()));
            } catch (Exception ignored) {
            }
            bean.setGift_id(begResponse.getGift_id());
            bean.setGift_name(begResponse.getGift_name());
            bean.setGfit_pic(begResponse.getGfit_pic());
            bean.setGift_iocn(begResponse.getGift_iocn());
            bean.setGift_effects(begResponse.getGift_effects());
            bean.setGift_money(String.valueOf(begResponse.getGift_money()));
            bean.setPrice_number(begResponse.getPrice_number());
            list.add(bean);
        }
        return list;
    }

    /**
     * 背包中某礼物的数量加上 bagChange 的数量（减到 0 及以下时删除），
     * 背包里还没有时按礼物列表中的礼物新加一条
     */
    public static void changeBeg(BagChange bagChange) {
        BegResponseDao begResponseDao = MyApp.getInstances().getDaoSession().getBegResponseDao();
        BegResponse begResponse = begResponseDao.queryBuilder().where(BegResponseDao.Properties.Gift_id.eq(bagChange.getGiftId())).unique();
        if (begResponse != null) {
            try {
                int count = Integer.parseInt(TextUtils.isEmpty(begResponse.getPrice_number()) ? "0" : begResponse.getPrice_number())
                        + Integer.parseInt(bagChange.getNum());
                if (count <= 0) {
                    begResponseDao.delete(begResponse);
                } else {
                    begResponse.setPrice_number(String.valueOf(count));
                    begResponseDao.update(begResponse);
                }
            } catch (Exception e) {
                AppLog.e("changeBeg", e.getMessage());
            }
        } else {
            List<Gift> gifts = MyApp.getInstances().getDaoSession().getGiftDao().loadAll();
            for (Gift gift : gifts) {
                if (gift.getGift_value() == null) {
                    continue;
                }
                for (Gift.GiftValueBean giftValueBean : gift.getGift_value()) {
                    if (("" + giftValueBean.getId()).equals(bagChange.getGiftId())) {
                        BegResponse begResponseNew = new BegResponse();
                        begResponseNew.setGift_id("" + giftValueBean.getId());
                        begResponseNew.setPrice_number(bagChange.getNum());
                        begResponseNew.setGfit_pic(giftValueBean.getGfit_pic());
                        begResponseNew.setGift_effects(giftValueBean.getGift_effects());
                        begResponseNew.setGift_iocn(giftValueBean.getGift_iocn());
                        try {
                            begResponseNew.setGift_money(Integer.parseInt(giftValueBean.getGift_money()));
                        } catch (Exception ignored) {
                        }
                        begResponseNew.setGift_name(giftValueBean.getGift_name());
                        begResponseDao.insert(begResponseNew);
                        return;
                    }
                }
            }
        }
    }

    /**
     * 公屏消息（Y2 等）转成弹幕用的 MsgBean。
     * 消息与私聊 S1 一样由 "-" 分隔的 "Wn β 值" 段组成：W8 用户id，W13 头像，W14 头像框，
     * W12 称号，W15 其他提示（逗号前为昵称），W16 是否红名，W7 时间，W9 礼物id，W0 礼物数量，
     * W1~W6 文本（被转义的分隔符还原）；没有分段时整条作为文本
     */
    public static MsgBean Y2ToBean(SocketEvent socketEvent) {
        String msg = socketEvent.getMsg();
        if (TextUtils.isEmpty(msg)) {
            return null;
        }
        MsgBean bean = new MsgBean();
        bean.setNewsType(0);
        if (!msg.contains("β")) {
            bean.setContent(msg);
            return bean;
        }
        String giftId = null;
        for (String part : msg.split("-")) {
            String[] kv = part.split("β", 2);
            String value = kv.length > 1 ? kv[1] : "";
            switch (kv[0]) {
                case "W8":
                    bean.setUserSendId(value);
                    break;
                case "W13":
                    bean.setHeadUrl(value);
                    break;
                case "W14":
                    bean.setHeadFrameUrl(value);
                    break;
                case "W12":
                    bean.setHonourableUrl(value);
                    break;
                case "W15":
                    bean.setOtherTip(value);
                    bean.setUserName(value.split(",")[0]);
                    break;
                case "W16":
                    bean.setIsRedName(value);
                    break;
                case "W7":
                    bean.setSendTime(value);
                    break;
                case "W9":
                    giftId = value;
                    break;
                case "W0":
                    bean.setGiftCount(value);
                    break;
                case "W1":
                case "W2":
                case "W3":
                case "W4":
                case "W5":
                case "W6":
                    bean.setContent(value.replace("δ", "α")
                            .replace("ε", "β")
                            .replace("ζ", "|")
                            .replace("η", "-")
                            .replace("θ", "γ"));
                    break;
                default:
                    break;
            }
        }
        if (giftId != null) {
            bean.setNewsType(5);
            List<Gift> gifts = MyApp.getInstances().getDaoSession().getGiftDao().loadAll();
            for (Gift gift : gifts) {
                if (gift.getGift_value() == null) {
                    continue;
                }
                for (Gift.GiftValueBean giftValueBean : gift.getGift_value()) {
                    if (("" + giftValueBean.getId()).equals(giftId)) {
                        bean.setGiftName(giftValueBean.getGift_name());
                        bean.setGiftPic(giftValueBean.getGift_iocn());
                        bean.setGiftEffect(giftValueBean.getGift_effects());
                    }
                }
            }
            if (bean.getContent() == null) {
                bean.setContent(isNull(bean.getUserName()) + " 送出 " + isNull(bean.getGiftName()) + " x" + isNull(bean.getGiftCount()));
            }
        }
        if (bean.getContent() == null) {
            bean.setContent("");
        }
        return bean;
    }
}
