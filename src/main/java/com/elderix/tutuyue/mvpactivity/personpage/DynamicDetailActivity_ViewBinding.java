/*
 * Binds the detail activity's view fields and click handlers to views found under a root view, and
 * undoes that binding in unbind. The constructor looks up each id under the root, casts it to the
 * field's type and stores it on the activity. Eight of those views also get a debounced click
 * listener that forwards to the activity's onViewClicked, and each of those raw views is kept in a
 * matching ViewRef field. unbind may run only once after construction: it nulls every field on the
 * activity and removes the eight listeners through the ViewRef fields.
 */
package com.elderix.tutuyue.mvpactivity.personpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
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
import com.elderix.tutuyue.widget.CircleImageView;
import com.elderix.tutuyue.widget.TitleLayout;
import com.elderix.tutuyue.widget.giftanim.SvgaGiftAnimView;

public class DynamicDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private DynamicDetailActivity target;

  /**
   * Raw views that received click listeners, kept so unbind can remove those listeners; each
   * anonymous listener captures target, so leaving them attached would keep the activity reachable
   * from the view.
   */
  private View imgHeadViewRef;
  private View layoutNineGridViewRef;
  private View frmVideoViewRef;
  private View tvCommentCountViewRef;
  private View linCommentViewRef;
  private View linCollectViewRef;
  private View imgBackViewRef;
  private View llSkillViewRef;

  @UiThread
  public DynamicDetailActivity_ViewBinding(DynamicDetailActivity target) {
    // Searches the whole window through its decor view, so the activity's content must already be
    // set when this runs; any id that cannot be found makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicDetailActivity_ViewBinding(final DynamicDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once as a plain View so the same object can be
    // cast into the field, saved for unbind and given a listener.
    View view;
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", TitleLayout.class);
    // The description string only goes into the exception message when the id is missing or the
    // cast fails.
    view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onViewClicked'");
    target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    imgHeadViewRef = view;
    // Debounced so a rapid repeat tap is dropped rather than calling onViewClicked twice; all
    // eight clickable views route to that one method, which receives the tapped View to tell them
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The id names a grid layout but the field is an ImageView, so the layout must hold an
    // ImageView or a subclass under this id, or the cast throws.
    view = Utils.findRequiredView(source, R.id.layout_nine_grid, "field 'mImageView' and method 'onViewClicked'");
    target.mImageView = Utils.castView(view, R.id.layout_nine_grid, "field 'mImageView'", ImageView.class);
    layoutNineGridViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frm_video, "field 'frmVideo' and method 'onViewClicked'");
    target.frmVideo = Utils.castView(view, R.id.frm_video, "field 'frmVideo'", FrameLayout.class);
    frmVideoViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment_count, "field 'tvCommentCount' and method 'onViewClicked'");
    target.tvCommentCount = Utils.castView(view, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    tvCommentCountViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvZanCount = Utils.findRequiredViewAsType(source, R.id.tv_zan_count, "field 'tvZanCount'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // Stored as a plain View because no more specific type is requested for this field.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.lin_comment, "field 'linComment' and method 'onViewClicked'");
    target.linComment = Utils.castView(view, R.id.lin_comment, "field 'linComment'", LinearLayout.class);
    linCommentViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_collect, "field 'linCollect' and method 'onViewClicked'");
    target.linCollect = Utils.castView(view, R.id.lin_collect, "field 'linCollect'", LinearLayout.class);
    linCollectViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSkillName = Utils.findRequiredViewAsType(source, R.id.tv_skill_name, "field 'tvSkillName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.imgVideoCover = Utils.findRequiredViewAsType(source, R.id.img_video_cover, "field 'imgVideoCover'", ImageView.class);
    target.imgZan = Utils.findRequiredViewAsType(source, R.id.img_zan, "field 'imgZan'", ImageView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", JzvdStd.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flVideoCover = Utils.findRequiredViewAsType(source, R.id.fl_video_cover, "field 'flVideoCover'", FrameLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.svgaGiftAnimView = Utils.findRequiredViewAsType(source, R.id.svgAnim, "field 'svgaGiftAnimView'", SvgaGiftAnimView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.rel_parent, "field 'parent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_skill, "field 'llSkill' and method 'onViewClicked'");
    target.llSkill = Utils.castView(view, R.id.ll_skill, "field 'llSkill'", LinearLayout.class);
    llSkillViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.frm_nodata = Utils.findRequiredViewAsType(source, R.id.frm_nodata, "field 'frm_nodata'", FrameLayout.class);
    target.ivDysh = Utils.findRequiredViewAsType(source, R.id.iv_dy_sh, "field 'ivDysh'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared so the rest of the method can still reach the
    // activity; a second call finds null here and throws.
    DynamicDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields lets those views be collected even if the activity
    // object outlives its window.
    target.titleLayout = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.mImageView = null;
    target.frmVideo = null;
    target.tvCommentCount = null;
    target.tvZanCount = null;
    target.viewpager = null;
    target.line = null;
    target.linComment = null;
    target.linCollect = null;
    target.tvSkillName = null;
    target.tvPrice = null;
    target.imgVideoCover = null;
    target.imgZan = null;
    target.videoView = null;
    target.imgBack = null;
    target.flVideoCover = null;
    target.scrollView = null;
    target.svgaGiftAnimView = null;
    target.parent = null;
    target.llSkill = null;
    target.frm_nodata = null;
    target.ivDysh = null;

    // Removing each listener breaks the view-to-activity link it held; the ViewRef fields are
    // non-null only between construction and unbind, which the guard above enforces.
    imgHeadViewRef.setOnClickListener(null);
    imgHeadViewRef = null;
    layoutNineGridViewRef.setOnClickListener(null);
    layoutNineGridViewRef = null;
    frmVideoViewRef.setOnClickListener(null);
    frmVideoViewRef = null;
    tvCommentCountViewRef.setOnClickListener(null);
    tvCommentCountViewRef = null;
    linCommentViewRef.setOnClickListener(null);
    linCommentViewRef = null;
    linCollectViewRef.setOnClickListener(null);
    linCollectViewRef = null;
    imgBackViewRef.setOnClickListener(null);
    imgBackViewRef = null;
    llSkillViewRef.setOnClickListener(null);
    llSkillViewRef = null;
  }
}
