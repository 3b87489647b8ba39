/*
 * Finds each view the activity declares with @BindView by its id in a source view, checks it
 * against the field's type and stores it in that field. The voice row, the edit button and the
 * back image each also get a DebouncingOnClickListener that forwards to onClickViewed. Those three
 * views are also kept here so unbind can remove their listeners. unbind nulls every field and
 * detaches the listeners. It may run only once.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.utils.JudgeNestedScrollView;
import com.elderix.tutuyue.widget.TitleLayout;
import com.soubw.jgallery.JGallery;

public class MyHomePageActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets this to null, which is how a second unbind is detected.
   */
  private MyHomePageActivity target;

  /**
   * Kept only so unbind can remove the click listener set on each of these views.
   */
  private View voiceClickView;
  private View editClickView;
  private View backClickView;

  /**
   * Binds against the activity's whole window, so the layout must already be set before this runs.
   */
  @UiThread
  public MyHomePageActivity_ViewBinding(MyHomePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyHomePageActivity_ViewBinding(final MyHomePageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not in the source view or the view has a
    // different type, so layout and fields must stay in step.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'ivSex'", ImageView.class);
    target.ivUserVipLev = Utils.findRequiredViewAsType(source, R.id.img_vip_lev, "field 'ivUserVipLev'", ImageView.class);
    target.ivCharmLev = Utils.findRequiredViewAsType(source, R.id.img_charm_lev, "field 'ivCharmLev'", ImageView.class);
    target.ivTreasureLev = Utils.findRequiredViewAsType(source, R.id.img_treasure_lev, "field 'ivTreasureLev'", ImageView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    target.tvTreasureCount = Utils.findRequiredViewAsType(source, R.id.tv_caifu_count, "field 'tvTreasureCount'", TextView.class);
    target.tvCharmCount = Utils.findRequiredViewAsType(source, R.id.tv_meili_count, "field 'tvCharmCount'", TextView.class);
    target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tvFansCount'", TextView.class);
    // Views that also take clicks are fetched once and cast separately, because the same View
    // object is needed for the field, the listener and the kept reference.
    view = Utils.findRequiredView(source, R.id.lin_voice, "field 'llVoice' and method 'onClickViewed'");
    target.llVoice = Utils.castView(view, R.id.lin_voice, "field 'llVoice'", LinearLayout.class);
    voiceClickView = view;
    // DebouncingOnClickListener drops a second click that comes in before the first has been
    // handled, so a double tap does not open the edit screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    target.tvVoiceDura = Utils.findRequiredViewAsType(source, R.id.tv_voice_desc, "field 'tvVoiceDura'", TextView.class);
    target.flVideoCover = Utils.findRequiredViewAsType(source, R.id.fl_video_cover, "field 'flVideoCover'", FrameLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", TitleLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.tvZiliao = Utils.findRequiredViewAsType(source, R.id.tv_ziliao, "field 'tvZiliao'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvBirth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tvBirth'", TextView.class);
    target.tvHobbit = Utils.findRequiredViewAsType(source, R.id.tv_hobbit, "field 'tvHobbit'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", JudgeNestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClickViewed'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    editClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", JzvdStd.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClickViewed'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    // The gallery field set here is the one onDestroy later sets to null.
    target.jGallery = Utils.findRequiredViewAsType(source, R.id.jGallery, "field 'jGallery'", JGallery.class);
    target.rel_ban = Utils.findRequiredViewAsType(source, R.id.rel_ban, "field 'rel_ban'", RelativeLayout.class);
    target.ivLianghao = Utils.findRequiredViewAsType(source, R.id.iv_lianghao, "field 'ivLianghao'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHomePageActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so even a partial failure below leaves the bindings
    // marked as cleared.
    this.target = null;

    // Every field bound in the constructor is nulled, so views are not held by the activity after
    // unbinding.
    target.tvName = null;
    target.appBar = null;
    target.ivSex = null;
    target.ivUserVipLev = null;
    target.ivCharmLev = null;
    target.ivTreasureLev = null;
    target.tvUserId = null;
    target.tvTreasureCount = null;
    target.tvCharmCount = null;
    target.tvFansCount = null;
    target.llVoice = null;
    target.tvVoiceDura = null;
    target.flVideoCover = null;
    target.titleLayout = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.tvZiliao = null;
    target.tvSex = null;
    target.tvBirth = null;
    target.tvHobbit = null;
    target.tvJob = null;
    target.tvSign = null;
    target.scrollView = null;
    target.tvEdit = null;
    target.videoView = null;
    target.imgBack = null;
    target.jGallery = null;
    target.rel_ban = null;
    target.ivLianghao = null;

    // Listeners are removed from the kept views before the references are dropped; clicks after
    // unbinding then reach nothing.
    voiceClickView.setOnClickListener(null);
    voiceClickView = null;
    editClickView.setOnClickListener(null);
    editClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
