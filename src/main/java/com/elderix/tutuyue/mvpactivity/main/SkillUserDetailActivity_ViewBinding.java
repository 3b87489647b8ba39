/*
 * Binds all of SkillUserDetailActivity's header, skill, comment and bottom-bar views from its view
 * tree, and wires five clickable views to the activity's single onViewClicked method. The
 * constructor fills the target's fields and keeps its own references to the five clickable views.
 * unbind later nulls those fields and removes the five listeners. Each binding serves one target
 * and can be unbound only once.
 */
package com.elderix.tutuyue.mvpactivity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.utils.JudgeNestedScrollView;
import com.elderix.tutuyue.widget.CircleImageView;
import com.elderix.tutuyue.widget.StarBar;
import com.elderix.tutuyue.widget.TitleLayout;
import com.elderix.tutuyue.widget.giftanim.SvgaGiftAnimView;
import com.google.android.flexbox.FlexboxLayout;

public class SkillUserDetailActivity_ViewBinding implements Unbinder {
  private SkillUserDetailActivity target;

  /**
   * Clickable views are kept here, separately from the target's fields, so unbind can remove their
   * listeners even after the target's fields are cleared; btn_chat and btn_send_gift exist only
   * here.
   */
  private View btnChatView;

  private View btnOrderView;

  private View btnSendGiftView;

  private View linConcernView;

  private View linVoiceView;

  @UiThread
  public SkillUserDetailActivity_ViewBinding(SkillUserDetailActivity target) {
    // Searches from the window's decor view, so every view id below must be present in the
    // activity's content layout or the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkillUserDetailActivity_ViewBinding(final SkillUserDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is missing or the view has the wrong type, naming
    // the field in the message, so any layout change must keep these ids and types.
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.img_cover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'img_cover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.ivSkillLevel = Utils.findRequiredViewAsType(source, R.id.iv_skill_level, "field 'ivSkillLevel'", ImageView.class);
    target.ivTreasureLev = Utils.findRequiredViewAsType(source, R.id.iv_treasure_lev, "field 'ivTreasureLev'", ImageView.class);
    target.ivCharmLev = Utils.findRequiredViewAsType(source, R.id.iv_charm_lev, "field 'ivCharmLev'", ImageView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_Id, "field 'tvId'", TextView.class);
    target.tvAbout = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tvAbout'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvSkillName = Utils.findRequiredViewAsType(source, R.id.tv_skill_name, "field 'tvSkillName'", TextView.class);
    target.imgLevel = Utils.findRequiredViewAsType(source, R.id.img_level, "field 'imgLevel'", ImageView.class);
    target.star = Utils.findRequiredViewAsType(source, R.id.star, "field 'star'", StarBar.class);
    target.tvSkillPrice = Utils.findRequiredViewAsType(source, R.id.tv_skill_price, "field 'tvSkillPrice'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // btn_order is both a field and a click target, so it is looked up once as a plain View, cast
    // for the field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.btn_order, "field 'btnOrder' and method 'onViewClicked'");
    target.btnOrder = Utils.castView(view, R.id.btn_order, "field 'btnOrder'", Button.class);
    btnOrderView = view;
    // Every click listener forwards the clicked view to target.onViewClicked, so that method has
    // to tell the five views apart from the view it is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvConcern and mLlConcern are separate views: this text view is only read and written, while
    // lin_concern below is the clickable container.
    target.tvConcern = Utils.findRequiredViewAsType(source, R.id.tv_concern, "field 'tvConcern'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", JudgeNestedScrollView.class);
    target.commentRecycleView = Utils.findRequiredViewAsType(source, R.id.comment_recycle_view, "field 'commentRecycleView'", RecyclerView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", TitleLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.svgaGiftAnimView = Utils.findRequiredViewAsType(source, R.id.svgAnim, "field 'svgaGiftAnimView'", SvgaGiftAnimView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.rel_parent, "field 'parent'", RelativeLayout.class);
    // The voice row is bound as a LinearLayout field and also receives clicks through
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.lin_voice, "field 'linVoice' and method 'onViewClicked'");
    target.linVoice = Utils.castView(view, R.id.lin_voice, "field 'linVoice'", LinearLayout.class);
    linVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVoiceLong = Utils.findRequiredViewAsType(source, R.id.tv_voice_long, "field 'tvVoiceLong'", TextView.class);
    target.flexBox = Utils.findRequiredViewAsType(source, R.id.flex_box, "field 'flexBox'", FlexboxLayout.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.bottom_button_layout, "field 'mLinearLayout'", LinearLayout.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
    target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tvServiceTime'", TextView.class);
    // The field name differs from the view id here: lin_concern is stored in mLlConcern and its
    // View is kept in linConcernView.
    view = Utils.findRequiredView(source, R.id.lin_concern, "field 'mLlConcern' and method 'onViewClicked'");
    target.mLlConcern = Utils.castView(view, R.id.lin_concern, "field 'mLlConcern'", LinearLayout.class);
    linConcernView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_chat is not stored on the activity; only its listener and the local reference used by
    // unbind are kept.
    view = Utils.findRequiredView(source, R.id.btn_chat, "method 'onViewClicked'");
    btnChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_send_gift is handled the same way: a click target with no field on the activity.
    view = Utils.findRequiredView(source, R.id.btn_send_gift, "method 'onViewClicked'");
    btnSendGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SkillUserDetailActivity target = this.target;
    // A second unbind throws instead of trying to clear listeners through the already-nulled
    // references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity holds no view references after unbinding.
    target.appBar = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.imgHead = null;
    target.img_cover = null;
    target.tvName = null;
    target.ivSex = null;
    target.ivSkillLevel = null;
    target.ivTreasureLev = null;
    target.ivCharmLev = null;
    target.tvId = null;
    target.tvAbout = null;
    target.tvState = null;
    target.tvSkillName = null;
    target.imgLevel = null;
    target.star = null;
    target.tvSkillPrice = null;
    target.tvDesc = null;
    target.btnOrder = null;
    target.tvConcern = null;
    target.scrollView = null;
    target.commentRecycleView = null;
    target.titleLayout = null;
    target.coordinatorLayout = null;
    target.svgaGiftAnimView = null;
    target.parent = null;
    target.linVoice = null;
    target.tvVoiceLong = null;
    target.flexBox = null;
    target.tvCommentCount = null;
    target.mLinearLayout = null;
    target.tvOrderCount = null;
    target.tvServiceTime = null;
    target.mLlConcern = null;

    // Each of the five stored views has its listener removed first and then its reference dropped,
    // so the views no longer call back into the activity.
    btnChatView.setOnClickListener(null);
    btnChatView = null;
    btnOrderView.setOnClickListener(null);
    btnOrderView = null;
    btnSendGiftView.setOnClickListener(null);
    btnSendGiftView = null;
    linConcernView.setOnClickListener(null);
    linConcernView = null;
    linVoiceView.setOnClickListener(null);
    linVoiceView = null;
  }
}
