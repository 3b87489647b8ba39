/*
 * Wires PersonMainPageActivity's layout into its fields and click handling. The constructor looks
 * up each required view by id, casts it to the field's type and stores it on the activity. Seven
 * of these views (three tabs, back, voice, order and chat) also get a debounced listener that
 * forwards every click to the single onViewClicked, which must tell them apart by the clicked
 * view's id. Those seven views are also kept here so that unbind() can detach their listeners
 * after nulling every field of the activity. A binding must be built after setContentView and
 * unbound at most once.
 */
package com.elderix.tutuyue.mvpactivity.personpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.jzvd.JzvdStd;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.utils.JudgeNestedScrollView;
import com.elderix.tutuyue.widget.NoVerticalViewPager;
import com.elderix.tutuyue.widget.TitleLayout;

public class PersonMainPageActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(), so null marks a binding that has already been
   * released.
   */
  private PersonMainPageActivity target;

  /**
   * Kept only so unbind() can remove the listener from this view; the activity's own field is
   * nulled separately.
   */
  private View tvZiliaoView;

  private View tvDongtaiView;

  private View tvSkillView;

  private View linVoiceView;

  private View imgBackView;

  private View linOrderView;

  private View linChatView;

  @UiThread
  public PersonMainPageActivity_ViewBinding(PersonMainPageActivity target) {
    // Searches the window's decor view, so the activity's content must already be set, or every
    // required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonMainPageActivity_ViewBinding(final PersonMainPageActivity target, View source) {
    this.target = target;

    // Reused for each clickable view; it holds the found view across the lookup, the cast into the
    // field and the listener set-up.
    View view;
    // Each findRequiredViewAsType throws IllegalStateException naming the field when the id is
    // absent or the view has another type, so a layout change shows up here rather than as a later
    // NullPointerException.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", TitleLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.ivConcern = Utils.findRequiredViewAsType(source, R.id.iv_concern, "field 'ivConcern'", ImageView.class);
    target.tvConcern = Utils.findRequiredViewAsType(source, R.id.tv_concern, "field 'tvConcern'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", JudgeNestedScrollView.class);
    // Clickable views are first found untyped, so that the same instance can be cast into the
    // field, remembered for unbind() and given its listener.
    view = Utils.findRequiredView(source, R.id.tv_ziliao, "field 'tvZiliao' and method 'onViewClicked'");
    target.tvZiliao = Utils.castView(view, R.id.tv_ziliao, "field 'tvZiliao'", TextView.class);
    tvZiliaoView = view;
    // DebouncingOnClickListener drops a click that arrives before its re-enable has run on the
    // main thread, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the final constructor parameter, which stays set after unbind() nulls this.target;
        // removing the listener in unbind() is what stops these calls.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dongtai, "field 'tvDongtai' and method 'onViewClicked'");
    target.tvDongtai = Utils.castView(view, R.id.tv_dongtai, "field 'tvDongtai'", TextView.class);
    tvDongtaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skill, "field 'tvSkill' and method 'onViewClicked'");
    target.tvSkill = Utils.castView(view, R.id.tv_skill, "field 'tvSkill'", TextView.class);
    tvSkillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoVerticalViewPager.class);
    target.bottomButtonLayout = Utils.findRequiredViewAsType(source, R.id.bottom_button_layout, "field 'bottomButtonLayout'", LinearLayout.class);
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
    target.imgVipLev = Utils.findRequiredViewAsType(source, R.id.img_vip_lev, "field 'imgVipLev'", ImageView.class);
    target.imgCharmLev = Utils.findRequiredViewAsType(source, R.id.img_charm_lev, "field 'imgCharmLev'", ImageView.class);
    target.imgTreasureLev = Utils.findRequiredViewAsType(source, R.id.img_treasure_lev, "field 'imgTreasureLev'", ImageView.class);
    target.flVideoCover = Utils.findRequiredViewAsType(source, R.id.fl_video_cover, "field 'flVideoCover'", FrameLayout.class);
    target.imgSex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'imgSex'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCaifuCount = Utils.findRequiredViewAsType(source, R.id.tv_caifu_count, "field 'tvCaifuCount'", TextView.class);
    target.tvMeiliCount = Utils.findRequiredViewAsType(source, R.id.tv_meili_count, "field 'tvMeiliCount'", TextView.class);
    target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tvFansCount'", TextView.class);
    target.ivLianghao = Utils.findRequiredViewAsType(source, R.id.iv_lianghao, "field 'ivLianghao'", ImageView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", JzvdStd.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    view = Utils.findRequiredView(source, R.id.lin_voice, "field 'linVoice' and method 'onViewClicked'");
    target.linVoice = Utils.castView(view, R.id.lin_voice, "field 'linVoice'", LinearLayout.class);
    linVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is llOrder while the id is lin_order; the messages name the field, so errors about
    // this view mention llOrder.
    view = Utils.findRequiredView(source, R.id.lin_order, "field 'llOrder' and method 'onViewClicked'");
    target.llOrder = Utils.castView(view, R.id.lin_order, "field 'llOrder'", LinearLayout.class);
    linOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_chat, "field 'linChat' and method 'onViewClicked'");
    target.linChat = Utils.castView(view, R.id.lin_chat, "field 'linChat'", LinearLayout.class);
    linChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last lookup; once it returns, every view the activity reads through these fields
    // has been checked to exist and to have the right type.
    target.tvVoiceDesc = Utils.findRequiredViewAsType(source, R.id.tv_voice_desc, "field 'tvVoiceDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonMainPageActivity target = this.target;
    // A second unbind() throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above catches a repeated call.
    this.target = null;

    // Nulling the fields drops the activity's references to its views; any use of them afterwards
    // throws NullPointerException.
    target.toolbar = null;
    target.titleLayout = null;
    target.appBar = null;
    target.collapsingToolbarLayout = null;
    target.ivConcern = null;
    target.tvConcern = null;
    target.scrollView = null;
    target.tvZiliao = null;
    target.tvDongtai = null;
    target.tvSkill = null;
    target.viewpager = null;
    target.bottomButtonLayout = null;
    target.tvBottom = null;
    target.imgVipLev = null;
    target.imgCharmLev = null;
    target.imgTreasureLev = null;
    target.flVideoCover = null;
    target.imgSex = null;
    target.tvName = null;
    target.tvUserId = null;
    target.imgBack = null;
    target.tvCaifuCount = null;
    target.tvMeiliCount = null;
    target.tvFansCount = null;
    target.ivLianghao = null;
    target.videoView = null;
    target.banner = null;
    target.linVoice = null;
    target.llOrder = null;
    target.linChat = null;
    target.tvVoiceDesc = null;

    // Listeners are removed from the kept views because their inner classes hold the activity;
    // each kept field is then nulled.
    tvZiliaoView.setOnClickListener(null);
    tvZiliaoView = null;
    tvDongtaiView.setOnClickListener(null);
    tvDongtaiView = null;
    tvSkillView.setOnClickListener(null);
    tvSkillView = null;
    linVoiceView.setOnClickListener(null);
    linVoiceView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    linOrderView.setOnClickListener(null);
    linOrderView = null;
    linChatView.setOnClickListener(null);
    linChatView = null;
  }
}
