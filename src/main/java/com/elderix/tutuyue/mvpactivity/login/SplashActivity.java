/*
 * Shows the splash image, asks for storage and camera permissions and, alongside that, fetches
 * startup configuration that it caches in the database and preferences. Whatever the permission
 * result, countDown waits 500 ms and then either opens LoginActivity2 or logs in over the socket
 * with a saved phone and password, connecting first when needed. connectSuccess, connectDisconnect
 * and recLoginMsg are the socket callbacks that carry that path on. mIsTimeOut is shared by
 * login's 8 s check and those callbacks, and mMenureserveResponse is handed to the next screen.
 */
package com.elderix.tutuyue.mvpactivity.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.elderix.tutuyue.Http;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.base.BasePresenter;
import com.elderix.tutuyue.bean.LoginSendData;
import com.elderix.tutuyue.bean.MenureserveResponse;
import com.elderix.tutuyue.bean.UserData;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.exception.ApiException;
import com.elderix.tutuyue.mvpactivity.MainActivity;
import com.elderix.tutuyue.mvpactivity.messages.DemoCache;
import com.elderix.tutuyue.service.CheckVersionService;
import com.elderix.tutuyue.transformer.CommonTransformer;
import com.elderix.tutuyue.utils.AppContants;
import com.elderix.tutuyue.utils.AppLog;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.PermissionUtil;
import com.elderix.tutuyue.utils.PhoneUtils;
import com.elderix.tutuyue.utils.SocketManger;
import com.elderix.tutuyue.utils.SpUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 启动界面
 */
public class SplashActivity extends BaseActivity {

  @BindView(R.id.iv_splash)
  ImageView ivSplash;
  /**
   * True from the moment a login is sent until a reply, a failed send or a disconnect arrives; the
   * delayed check in login leaves for LoginActivity2 only while it is still true.
   */
  private boolean mIsTimeOut;
  /**
   * Stays null until the config request succeeds, so it can still be null when a screen is opened
   * and is then passed on as null.
   */
  private MenureserveResponse mMenureserveResponse;
  String[] permissions =
      new String[] { "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
          "android.permission.CAMERA" };

  @Override
  protected int getLayoutId() {
    return R.layout.activity_splash;
  }

  @Override
  protected void initData() {
    // The two start without waiting for each other, so the config reply may arrive before or after
    // the login flow reads mMenureserveResponse.
    initPermission();
    getMenuReserveData();
  }

  private void getMenuReserveData() {

    Map<String, String> map = new HashMap<>();
    map.put("channel", "1007");
    // The sign is computed from the map while it holds only channel, so it is added last.
    map.put("sign", CommonUtils.signAfterMd5(map));
    Http.getHttpService()
        .menuReserve(map)
        .compose(CommonTransformer.compose())
        .subscribe(new BaseObserver<MenureserveResponse>(MyApp.getAppContext()) {
          @Override
          protected void onSuccess(MenureserveResponse menureserveResponse) {
            if (menureserveResponse == null) return;
            // The type table, room ads and room types are each cleared and then refilled in one
            // transaction; an exception at any step skips the remaining steps and leaves
            // mMenureserveResponse unset.
            try {
              MyApp.getInstances().getDaoSession().getTypeBeanDao().deleteAll();
              MyApp.getInstances().getDaoSession().getTypeBeanDao().insertInTx(menureserveResponse.getType());
              SpUtils.put("chat_room_remote_ip", menureserveResponse.getChatip());
              SpUtils.put("chat_room_remote_port", menureserveResponse.getChatprot());
              SpUtils.put("chat_room_id", menureserveResponse.getChatid());
              CommonUtils.downPic(MyApp.getAppContext(), menureserveResponse.getPicUrl());
              daoSession.getRoomAdDao().deleteAll();
              daoSession.getRoomAdDao().insertInTx(menureserveResponse.getRoom_ad());
              daoSession.getRoomTypeDao().deleteAll();
              daoSession.getRoomTypeDao().insertInTx(menureserveResponse.getRoom_type());
              mMenureserveResponse = menureserveResponse;
              SPUtils.getInstance().put("user_protocol", menureserveResponse.getPrivacy_protocol());
              SPUtils.getInstance().put("private_protocol", menureserveResponse.getUser_protocol());
            } catch (Exception e) {

            }
          }

          @Override
          protected void onError(ApiException e) {

          }

          @Override
          protected void onFail(int status, String message) {

          }

          @Override
          protected void onFinish() {

          }
        });
  }

  private void initPermission() {
    // Each of the three outcomes calls countDown, so startup continues even when permissions are
    // refused.
    PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
      @Override
      public void onRequestPermissionSuccess() {
        countDown();
      }

      @Override
      public void onRequestPermissionFailure(List<String> permissions) {
        AppLog.e("onRequestPermissionFailure", permissions.get(0));
        countDown();
      }

      @Override
      public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
        AppLog.e("onRequestPermissionFailure", permissions.get(0));
        countDown();
      }
    }, new RxPermissions(this), PermissionUtil.getRxErrorHandle(this), permissions);
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Replacing the stored intent keeps getIntent current before the login flow is restarted.
    setIntent(intent);
    loginOrConnect();
  }

  /**
   * 已连接则直接登录，否则先建立长链接
   */
  private void loginOrConnect() {
    // When not connected, only connect is called here; login then follows from connectSuccess.
    if (SocketManger.getInstance().isConnect()) {
      login();
    } else {
      SocketManger.getInstance().connect();
    }
  }

  /**
   * 长链接登录
   */
  private void login() {
    String user_phone = SpUtils.getString("user_phone", "");
    String user_psd = SpUtils.getString("user_psd", "");
    LoginSendData loginSendData =
        new LoginSendData(user_phone, user_psd, PhoneUtils.getUniquePsuedoID(),
            "1.2.6");

    //加一个延时 判断是否是真的做了超时处理，如果是真的做了超时处理，就要转移到登陆界面，如果没有，就不用做处理
    mIsTimeOut = true;
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        if (mIsTimeOut) {
          SocketManger.getInstance().disconnect();
          Intent intent = new Intent(SplashActivity.this, LoginActivity2.class);
          Bundle bundle = new Bundle();
          bundle.putParcelable("data", mMenureserveResponse);
          intent.putExtras(bundle);
          startActivity(intent);
          finish();
        }
      }
    }, 8000);

    // A null result from send counts as a failed send: the flag is cleared first so the pending
    // 8000 ms check does nothing, then LoginActivity2 opens at once.
    if (SocketManger.getInstance().send(loginSendData.toString()) == null) {
      mIsTimeOut = false;
      SocketManger.getInstance().disconnect();
      Intent intent = new Intent(this, LoginActivity2.class);
      Bundle bundle = new Bundle();
      bundle.putParcelable("data", mMenureserveResponse);
      intent.putExtras(bundle);
      startActivity(intent);
      finish();
    }
  }

  private void checkVersion() {
    Intent intent = new Intent(this, CheckVersionService.class);
    // From Android O on, a service started from the background needs startForegroundService, which
    // obliges the service to call startForeground shortly after starting.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      startForegroundService(intent);
    } else {
      startService(intent);
    }
  }

  /**
   * 倒计时
   * 判断是否能自动登录
   */
  private void countDown() {

    // The 500 ms timer runs on an io thread, but the result is observed on the main thread, where
    // the activities are started.
    Observable.timer(500, TimeUnit.MILLISECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<Long>() {
          @Override
          public void accept(Long aLong) throws Exception {
            if (canAutoLogin()) {

              loginOrConnect();
            } else {
              Intent intent = new Intent(SplashActivity.this, LoginActivity2.class);
              Bundle bundle = new Bundle();
              bundle.putParcelable("data", mMenureserveResponse);
              intent.putExtras(bundle);
              startActivity(intent);
              finish();
            }
          }
        });
  }

  /**
   * 判断 用户信息是否存在
   */
  private boolean canAutoLogin() {
    String user_phone = SpUtils.getString("user_phone", "");
    String user_psd = SpUtils.getString("user_psd", "");
    // Both saved values must be non-empty; a null or empty phone or password sends the user to
    // LoginActivity2.
    if (TextUtils.isEmpty(user_phone)
        || TextUtils.isEmpty(user_psd)) {
      return false;
    }
    return true;
  }

  @Override
  protected void initView() {
    // The file name is the MD5 of the stored splash URL, so a cached bitmap is shown only when a
    // file with that name exists in the image folder; otherwise the bundled drawable is used.
    String picUrl = SPUtils.getInstance().getString("splashUrl", "xxxx");
    String splashPath = AppContants.imgFile + "/" + CommonUtils.md5(picUrl);
    AppLog.e("splashPath = " + splashPath);
    File file = new File(splashPath);
    if (file.exists()) {
      Bitmap bm = BitmapFactory.decodeFile(splashPath);
      ivSplash.setImageBitmap(bm);
    } else {
      ivSplash.setImageResource(R.drawable.ic_splash);
    }
    // Set here and cleared in onDestroy, so the flag is true while this screen exists.
    DemoCache.setMainTaskLaunching(true);
  }

  @Override
  protected void initListener() {

  }

  @Override
  protected BasePresenter loadPresenter() {
    return null;
  }

  @Override
  protected void connectSuccess() {
    super.connectSuccess();
    // Blocks the calling thread for 1500 ms before the login is sent.
    SystemClock.sleep(1500);
    //自动登录，在这里向服务器发送登录请求
    login();
  }

  @Override
  protected void connectDisconnect() {
    super.connectDisconnect();
    //断开了，转移到登陆界面
    mIsTimeOut = false;
    Intent intent = new Intent(SplashActivity.this, LoginActivity2.class);
    Bundle bundle = new Bundle();
    bundle.putParcelable("data", mMenureserveResponse);
    intent.putExtras(bundle);
    startActivity(intent);
    finish();
  }

  /**
   * 处理长链接登录结果
   */
  @Override
  protected void recLoginMsg(SocketEvent eventData) {
    super.recLoginMsg(eventData);
    String statusCode = eventData.getStatusCode();
    // Only the status string 200 maps to 0; any other value, for example 401, keeps -1 and falls
    // to the default branch.
    int code = -1;
    switch (statusCode) {
      case "200":
        code = 0;
        break;
    }
    switch (code) {
      case 0:
        mIsTimeOut = false;
        // Without config data, even a successful login goes to LoginActivity2, which then receives
        // null under data.
        if (mMenureserveResponse == null) {
          Intent intent = new Intent(SplashActivity.this, LoginActivity2.class);
          Bundle bundle = new Bundle();
          bundle.putParcelable("data", mMenureserveResponse);
          intent.putExtras(bundle);
          startActivity(intent);
          finish();
        } else {
          //根据类型，跳转
          if (eventData.getTypeInfo().equals("0")) {
            //需要完善资料
            Bundle bundle = new Bundle();
            bundle.putString("userId", eventData.getUseId());
            bundle.putParcelable("data", mMenureserveResponse);
            goActivity(CompleteMaterialActivity.class, bundle);
            finish();
          } else {
            //不需要完善资料
            //拿着这个ID去获取用户信息，然后存到本地
            Map<String, String> map = new HashMap<>();
            map.put("userid", eventData.getUseId());
            // The sign is computed over the map while it holds only userid.
            map.put("sign", CommonUtils.signAfterMd5(map));
            Http.getHttpService()
                .getUseEditall(map)
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<UserData>(MyApp.getAppContext()) {
                  // A network-level error returns to LoginActivity2, while onFail below still
                  // opens MainActivity without saving the profile or the user ID.
                  @Override protected void onError(ApiException e) {
                    Intent intent = new Intent(SplashActivity.this, LoginActivity2.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("data", mMenureserveResponse);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                  }

                  @Override
                  protected void onSuccess(UserData userData) {
                    // The stored user table is emptied first so that it holds just this one
                    // record.
                    MyApp.getInstances().getDaoSession().getUserDataDao().deleteAll();
                    MyApp.getInstances().getDaoSession().getUserDataDao().insert(userData);

                    //用户个人信息拿到以后，把他的ID存到本地
                    SpUtils.put("user_ID", eventData.getUseId());
                    checkVersion();
                    Bundle bundle = new Bundle();
                    // The config is passed under homeData here, not under the data key used for
                    // the other screens.
                    bundle.putParcelable("homeData", mMenureserveResponse);
                    goActivity(MainActivity.class, bundle);
                    finish();
                  }

                  @Override
                  protected void onFail(int status, String message) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("homeData", mMenureserveResponse);
                    goActivity(MainActivity.class, bundle);
                    finish();
                  }

                  @Override
                  protected void onFinish() {

                  }
                });
          }
        }
        break;
      default:
        //登录失败，转移到登陆界面
        mIsTimeOut = false;
        Intent intent = new Intent(SplashActivity.this, LoginActivity2.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", mMenureserveResponse);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
        break;
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    DemoCache.setMainTaskLaunching(false);
  }
}
