/*
 * Binds the live-room activity's views to its fields and sends clicks on many of them to one
 * handler, then undoes both on teardown. Construction searches a source view tree for each
 * required id, casts the view to the field's declared type and stores it on the activity. For
 * clickable views it also attaches a debouncing listener that calls the activity's onClickViewed
 * with the clicked view. Each clickable view is also kept in a private field here so unbind can
 * later detach its listener, even when the activity has no field for that view. unbind is meant to
 * run once, after construction; a second call throws.
 */
package com.elderix.tutuyue.mvpactivity.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.orzangleli.xdanmuku.DanmuContainerView;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.CircleImageView;
import com.elderix.tutuyue.widget.drop.DropFake;
import com.elderix.tutuyue.widget.giftanim.NumberTextView;
import com.elderix.tutuyue.widget.giftanim.SvgaGiftAnimView;
import com.elderix.tutuyue.widget.squarprogress.SquareProgressView;

/**
 * Implemented as a plain Unbinder so the owner can hold it without knowing its fields; unbind
 * clears everything the constructor set.
 */
public class BaseLiveActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind, which sets it to null
   * and uses that null as the sign that bindings were already cleared.
   */
  private BaseLiveActivity target;

  /**
   * Keeps the anchor head icon view that received a click listener, so unbind can remove that
   * listener. Each numbered View field below does the same for one other clickable view.
   */
  private View view2131361841;

  private View view2131362225;

  private View view2131362224;

  private View view2131362317;

  private View view2131362318;

  private View view2131362320;

  private View view2131362106;

  private View view2131362440;

  private View view2131362443;

  private View view2131362216;

  private View view2131361930;

  private View view2131361927;

  private View view2131361936;

  private View view2131362197;

  private View view2131362204;

  private View view2131362198;

  private View view2131362237;

  private View view2131361931;

  /**
   * From this field to the last one, each field is the only reference to its view. These views are
   * bound for their click alone, such as the add-ten-seconds button, and are never stored on the
   * activity, so without these fields their listeners could not be removed.
   */
  private View view2131361915;

  private View view2131363054;

  private View view2131362888;

  private View view2131361916;

  private View view2131362552;

  private View view2131362485;

  private View view2131362681;

  private View view2131362243;

  private View view2131362442;

  /**
   * Convenience constructor for binding straight against an activity. It uses the window's decor
   * view as the search root, so the content layout must already be in place or the required
   * lookups below fail.
   */
  @UiThread
  public BaseLiveActivity_ViewBinding(BaseLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit source view, so the same bindings can be applied to any tree that
   * contains every id below. Every lookup is required: in ButterKnife a missing id throws
   * IllegalStateException with the description string in its message, and a view of the wrong
   * class fails the cast with the same exception type.
   */
  @UiThread
  public BaseLiveActivity_ViewBinding(final BaseLiveActivity target, View source) {
    // The anonymous listeners capture the final parameter, not this field. They therefore keep
    // calling the activity, and keep it reachable, until unbind detaches them, even though unbind
    // nulls this field first.
    this.target = target;

    // One local is reused for every click-bound view. Each block finds the view, optionally casts
    // it onto an activity field, remembers it in its own field, then attaches the listener. If a
    // lookup throws partway through, the earlier fields and listeners stay set and the later ones
    // are never set.
    View view;
    // The description names both the field and onClickViewed because this one view serves both.
    // The string only appears in the error message when the lookup fails.
    view = Utils.findRequiredView(source, R.id.anchor_iv_head_icon, "field 'anchorIvHeadIcon' and method 'onClickViewed'");
    // The cast is a separate step from the lookup. That way the same view can be stored on the
    // activity field with its concrete type and also kept as a plain View for listener removal.
    target.anchorIvHeadIcon = Utils.castView(view, R.id.anchor_iv_head_icon, "field 'anchorIvHeadIcon'", CircleImageView.class);
    view2131361841 = view;
    // In ButterKnife, DebouncingOnClickListener keeps a single enabled flag shared by all its
    // instances. It clears the flag on a click and sets it again on the next main-thread pass. So
    // a double tap on this or any other debounced view within that pass reaches onClickViewed only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same method with only the clicked view.
        // onClickViewed must therefore tell the views apart from that argument alone.
        target.onClickViewed(p0);
      }
    });
    // Display-only views use findRequiredViewAsType, which looks up and casts in one call and
    // keeps no local reference, since there is no listener to remove later.
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.btnConcern = Utils.findRequiredViewAsType(source, R.id.btn_concern, "field 'btnConcern'", Button.class);
    target.imgMember1 = Utils.findRequiredViewAsType(source, R.id.img_member1, "field 'imgMember1'", CircleImageView.class);
    target.frmHor1 = Utils.findRequiredViewAsType(source, R.id.frm_hor1, "field 'frmHor1'", FrameLayout.class);
    target.imgMember2 = Utils.findRequiredViewAsType(source, R.id.img_member2, "field 'imgMember2'", CircleImageView.class);
    target.frmHor2 = Utils.findRequiredViewAsType(source, R.id.frm_hor2, "field 'frmHor2'", FrameLayout.class);
    target.imgMember3 = Utils.findRequiredViewAsType(source, R.id.img_member3, "field 'imgMember3'", CircleImageView.class);
    target.frmHor3 = Utils.findRequiredViewAsType(source, R.id.frm_hor3, "field 'frmHor3'", FrameLayout.class);
    target.tvMeiliCount = Utils.findRequiredViewAsType(source, R.id.tv_meili_count, "field 'tvMeiliCount'", TextView.class);
    target.relTop = Utils.findRequiredViewAsType(source, R.id.rel_top, "field 'relTop'", RelativeLayout.class);
    target.imgHostHead = Utils.findRequiredViewAsType(source, R.id.img_host_head, "field 'imgHostHead'", CircleImageView.class);
    target.ivHeadFrame = Utils.findRequiredViewAsType(source, R.id.iv_head_frmale, "field 'ivHeadFrame'", ImageView.class);
    target.tvHostName = Utils.findRequiredViewAsType(source, R.id.tv_host_name, "field 'tvHostName'", TextView.class);
    target.recycleMic = Utils.findRequiredViewAsType(source, R.id.recycle_mic, "field 'recycleMic'", RecyclerView.class);
    target.tvRenqi = Utils.findRequiredViewAsType(source, R.id.tv_renqi, "field 'tvRenqi'", TextView.class);
    target.messageListView = Utils.findRequiredViewAsType(source, R.id.messageListView, "field 'messageListView'", ListView.class);
    target.svgaGiftAnimView = Utils.findRequiredViewAsType(source, R.id.svgAnim, "field 'svgaGiftAnimView'", SvgaGiftAnimView.class);
    target.barrageView = Utils.findRequiredViewAsType(source, R.id.barrageView, "field 'barrageView'", DanmuContainerView.class);
    target.relParent = Utils.findRequiredViewAsType(source, R.id.rel_parent, "field 'relParent'", RelativeLayout.class);
    target.ivLiveBg = Utils.findRequiredViewAsType(source, R.id.iv_live_bg, "field 'ivLiveBg'", ImageView.class);
    // imc_mic here and img_mic below are different ids bound to different fields. Only the img_mic
    // view, stored as ivHuaTong, gets a click listener.
    target.imc_mic = Utils.findRequiredViewAsType(source, R.id.imc_mic, "field 'imc_mic'", ImageView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvUserId'", TextView.class);
    // The field name ivHuaTong differs from the id img_mic. The id decides which view is bound;
    // the description text only names the field in an error.
    view = Utils.findRequiredView(source, R.id.img_mic, "field 'ivHuaTong' and method 'onClickViewed'");
    target.ivHuaTong = Utils.castView(view, R.id.img_mic, "field 'ivHuaTong'", ImageView.class);
    view2131362225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_menu, "field 'img_menu' and method 'onClickViewed'");
    target.img_menu = Utils.castView(view, R.id.img_menu, "field 'img_menu'", ImageView.class);
    view2131362224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more_action, "field 'iv_more_action' and method 'onClickViewed'");
    target.iv_more_action = Utils.castView(view, R.id.iv_more_action, "field 'iv_more_action'", ImageView.class);
    view2131362317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'iv_next' and method 'onClickViewed'");
    target.iv_next = Utils.castView(view, R.id.iv_next, "field 'iv_next'", ImageView.class);
    view2131362318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pause_or_play, "field 'iv_pause_or_play' and method 'onClickViewed'");
    target.iv_pause_or_play = Utils.castView(view, R.id.iv_pause_or_play, "field 'iv_pause_or_play'", ImageView.class);
    view2131362320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    target.rel_music = Utils.findRequiredViewAsType(source, R.id.rel_music, "field 'rel_music'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_music_container, "field 'fl_music_container' and method 'onClickViewed'");
    target.fl_music_container = Utils.castView(view, R.id.fl_music_container, "field 'fl_music_container'", FrameLayout.class);
    view2131362106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    // The SeekBar is bound with no listener of any kind here, so any change handling has to be set
    // up elsewhere.
    target.music_song_volume_control = Utils.findRequiredViewAsType(source, R.id.music_song_volume_control, "field 'music_song_volume_control'", SeekBar.class);
    target.tv_secrettalk_count = Utils.findRequiredViewAsType(source, R.id.tv_secrettalk_count, "field 'tv_secrettalk_count'", DropFake.class);
    target.tvNumTime = Utils.findRequiredViewAsType(source, R.id.tv_count_time, "field 'tvNumTime'", TextView.class);
    target.circle = Utils.findRequiredViewAsType(source, R.id.circle, "field 'circle'", ImageView.class);
    target.llWaitBg = Utils.findRequiredViewAsType(source, R.id.ll_wait_bg, "field 'llWaitBg'", LinearLayout.class);
    target.timer_packet_count = Utils.findRequiredViewAsType(source, R.id.timer_packet_count, "field 'timer_packet_count'", DropFake.class);
    view = Utils.findRequiredView(source, R.id.lin_packet, "field 'lin_packet' and method 'onClickViewed'");
    target.lin_packet = Utils.castView(view, R.id.lin_packet, "field 'lin_packet'", FrameLayout.class);
    view2131362440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    target.tv_coin_packet_count = Utils.findRequiredViewAsType(source, R.id.tv_coin_packet_count, "field 'tv_coin_packet_count'", DropFake.class);
    target.tv_coin_packet_name = Utils.findRequiredViewAsType(source, R.id.tv_coin_packet_name, "field 'tv_coin_packet_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_timer_packet, "field 'lin_timer_packet' and method 'onClickViewed'");
    target.lin_timer_packet = Utils.castView(view, R.id.lin_timer_packet, "field 'lin_timer_packet'", FrameLayout.class);
    view2131362443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    target.tv_timer_packet = Utils.findRequiredViewAsType(source, R.id.tv_timer_packet, "field 'tv_timer_packet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_invite, "field 'img_invite' and method 'onClickViewed'");
    target.img_invite = Utils.castView(view, R.id.img_invite, "field 'img_invite'", Button.class);
    view2131362216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    // These two game containers are bound as plain fields with no listener; only the buttons
    // inside them that are listed below get click handling.
    target.lin_game_view = Utils.findRequiredViewAsType(source, R.id.lin_game_view, "field 'lin_game_view'", LinearLayout.class);
    target.lin_game_buttons = Utils.findRequiredViewAsType(source, R.id.lin_game_buttons, "field 'lin_game_buttons'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_game_go, "field 'btn_game_go' and method 'onClickViewed'");
    target.btn_game_go = Utils.castView(view, R.id.btn_game_go, "field 'btn_game_go'", Button.class);
    view2131361930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit_game, "field 'btn_exit_game' and method 'onClickViewed'");
    target.btn_exit_game = Utils.castView(view, R.id.btn_exit_game, "field 'btn_exit_game'", Button.class);
    view2131361927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    // btn_game_begining and btn_game_begin are bound as fields only, unlike the neighbouring game
    // buttons. Clicks on them never reach onClickViewed through this binding.
    target.btn_game_begining = Utils.findRequiredViewAsType(source, R.id.btn_game_begining, "field 'btn_game_begining'", Button.class);
    target.btn_game_begin = Utils.findRequiredViewAsType(source, R.id.btn_game_begin, "field 'btn_game_begin'", Button.class);
    view = Utils.findRequiredView(source, R.id.btn_look_shai, "field 'btn_look_shai' and method 'onClickViewed'");
    target.btn_look_shai = Utils.castView(view, R.id.btn_look_shai, "field 'btn_look_shai'", Button.class);
    view2131361936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_game_begin, "field 'img_game_begin' and method 'onClickViewed'");
    target.img_game_begin = Utils.castView(view, R.id.img_game_begin, "field 'img_game_begin'", ImageView.class);
    view2131362197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_game_yao, "field 'img_game_yao' and method 'onClickViewed'");
    target.img_game_yao = Utils.castView(view, R.id.img_game_yao, "field 'img_game_yao'", ImageView.class);
    view2131362204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    target.tv_shai_time = Utils.findRequiredViewAsType(source, R.id.tv_shai_time, "field 'tv_shai_time'", NumberTextView.class);
    target.game_result = Utils.findRequiredViewAsType(source, R.id.game_result, "field 'game_result'", LinearLayout.class);
    // The five images are separate required lookups. A layout lacking any one of them fails the
    // whole binding, not just that slot.
    target.img_game_size1 = Utils.findRequiredViewAsType(source, R.id.img_game_size1, "field 'img_game_size1'", ImageView.class);
    target.img_game_size2 = Utils.findRequiredViewAsType(source, R.id.img_game_size2, "field 'img_game_size2'", ImageView.class);
    target.img_game_size3 = Utils.findRequiredViewAsType(source, R.id.img_game_size3, "field 'img_game_size3'", ImageView.class);
    target.img_game_size4 = Utils.findRequiredViewAsType(source, R.id.img_game_size4, "field 'img_game_size4'", ImageView.class);
    target.img_game_size5 = Utils.findRequiredViewAsType(source, R.id.img_game_size5, "field 'img_game_size5'", ImageView.class);
    target.img_shaibg = Utils.findRequiredViewAsType(source, R.id.img_shaibg, "field 'img_shaibg'", ImageView.class);
    target.lin_addtime = Utils.findRequiredViewAsType(source, R.id.lin_addtime, "field 'lin_addtime'", LinearLayout.class);
    target.tv_time_left_sec = Utils.findRequiredViewAsType(source, R.id.tv_time_left_sec, "field 'tv_time_left_sec'", TextView.class);
    target.rel_jiaopai_view = Utils.findRequiredViewAsType(source, R.id.rel_jiaopai_view, "field 'rel_jiaopai_view'", RelativeLayout.class);
    target.jiaodian_view = Utils.findRequiredViewAsType(source, R.id.jiaodian_view, "field 'jiaodian_view'", LinearLayout.class);
    target.kaipai_view = Utils.findRequiredViewAsType(source, R.id.kaipai_view, "field 'kaipai_view'", LinearLayout.class);
    target.pi_view = Utils.findRequiredViewAsType(source, R.id.pi_view, "field 'pi_view'", LinearLayout.class);
    target.fanpi_view = Utils.findRequiredViewAsType(source, R.id.fanpi_view, "field 'fanpi_view'", LinearLayout.class);
    target.someone_jiaopai_view = Utils.findRequiredViewAsType(source, R.id.someone_jiaopai_view, "field 'someone_jiaopai_view'", LinearLayout.class);
    target.img_kaipai_state = Utils.findRequiredViewAsType(source, R.id.img_kaipai_state, "field 'img_kaipai_state'", ImageView.class);
    // img_game_end comes after the result and state views, but each lookup is independent. Its
    // position only matters in that an earlier failure stops it from being bound at all.
    view = Utils.findRequiredView(source, R.id.img_game_end, "field 'img_game_end' and method 'onClickViewed'");
    target.img_game_end = Utils.castView(view, R.id.img_game_end, "field 'img_game_end'", ImageView.class);
    view2131362198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    // Two SquareProgressView fields are bound from two different ids, progress_bar and
    // someprogress_bar. The field name quareProgress is used as it stands.
    target.quareProgress = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'quareProgress'", SquareProgressView.class);
    target.someprogress_bar = Utils.findRequiredViewAsType(source, R.id.someprogress_bar, "field 'someprogress_bar'", SquareProgressView.class);
    target.mBGABanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBGABanner'", BGABanner.class);
    view = Utils.findRequiredView(source, R.id.img_rule, "field 'imgGameRule' and method 'onClickViewed'");
    target.imgGameRule = Utils.castView(view, R.id.img_rule, "field 'imgGameRule'", Button.class);
    view2131362237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_game_history, "field 'ivHistoryBtn' and method 'onClickViewed'");
    target.ivHistoryBtn = Utils.castView(view, R.id.btn_game_history, "field 'ivHistoryBtn'", ImageButton.class);
    view2131361931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    target.flHead = Utils.findRequiredViewAsType(source, R.id.frame_head, "field 'flHead'", FrameLayout.class);
    // From here on, views are looked up for their click alone. The description lists just the
    // method, nothing is assigned on the activity, and the numbered field is the only handle
    // unbind has on each view.
    view = Utils.findRequiredView(source, R.id.btn_add_10s, "method 'onClickViewed'");
    view2131361915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_secrettalk, "method 'onClickViewed'");
    view2131363054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close_audio, "method 'onClickViewed'");
    view2131362888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_baoxiang_call, "method 'onClickViewed'");
    view2131361916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_member, "method 'onClickViewed'");
    view2131362552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_online_count, "method 'onClickViewed'");
    view2131362485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_music_action_container, "method 'onClickViewed'");
    view2131362681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "method 'onClickViewed'");
    view2131362243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_text, "method 'onClickViewed'");
    view2131362442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local so the field can be nulled before cleanup starts. A second call
    // then stops at the check below instead of running the cleanup twice.
    BaseLiveActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every activity field the constructor assigned, so the activity no longer holds the
    // views and any later access by activity code sees null. Views bound only for their click have
    // no activity field and are handled only in the listener section below.
    target.anchorIvHeadIcon = null;
    target.tvNickName = null;
    target.tvTime = null;
    target.btnConcern = null;
    target.imgMember1 = null;
    target.frmHor1 = null;
    target.imgMember2 = null;
    target.frmHor2 = null;
    target.imgMember3 = null;
    target.frmHor3 = null;
    target.tvMeiliCount = null;
    target.relTop = null;
    target.imgHostHead = null;
    target.ivHeadFrame = null;
    target.tvHostName = null;
    target.recycleMic = null;
    target.tvRenqi = null;
    target.messageListView = null;
    target.svgaGiftAnimView = null;
    target.barrageView = null;
    target.relParent = null;
    target.ivLiveBg = null;
    target.imc_mic = null;
    target.tvUserId = null;
    target.ivHuaTong = null;
    target.img_menu = null;
    target.iv_more_action = null;
    target.iv_next = null;
    target.iv_pause_or_play = null;
    target.rel_music = null;
    target.fl_music_container = null;
    target.music_song_volume_control = null;
    target.tv_secrettalk_count = null;
    target.tvNumTime = null;
    target.circle = null;
    target.llWaitBg = null;
    target.timer_packet_count = null;
    target.lin_packet = null;
    target.tv_coin_packet_count = null;
    target.tv_coin_packet_name = null;
    target.lin_timer_packet = null;
    target.tv_timer_packet = null;
    target.img_invite = null;
    target.lin_game_view = null;
    target.lin_game_buttons = null;
    target.btn_game_go = null;
    target.btn_exit_game = null;
    target.btn_game_begining = null;
    target.btn_game_begin = null;
    target.btn_look_shai = null;
    target.img_game_begin = null;
    target.img_game_yao = null;
    target.tv_shai_time = null;
    target.game_result = null;
    target.img_game_size1 = null;
    target.img_game_size2 = null;
    target.img_game_size3 = null;
    target.img_game_size4 = null;
    target.img_game_size5 = null;
    target.img_shaibg = null;
    target.lin_addtime = null;
    target.tv_time_left_sec = null;
    target.rel_jiaopai_view = null;
    target.jiaodian_view = null;
    target.kaipai_view = null;
    target.pi_view = null;
    target.fanpi_view = null;
    target.someone_jiaopai_view = null;
    target.img_kaipai_state = null;
    target.img_game_end = null;
    target.quareProgress = null;
    target.someprogress_bar = null;
    target.mBGABanner = null;
    target.imgGameRule = null;
    target.ivHistoryBtn = null;
    target.flHead = null;

    // Listeners are detached after the fields are cleared. Removing them drops each listener's
    // captured reference to the activity. This needs the numbered fields because not every clicked
    // view has an activity field to reach it through.
    view2131361841.setOnClickListener(null);
    view2131361841 = null;
    view2131362225.setOnClickListener(null);
    view2131362225 = null;
    view2131362224.setOnClickListener(null);
    view2131362224 = null;
    view2131362317.setOnClickListener(null);
    view2131362317 = null;
    view2131362318.setOnClickListener(null);
    view2131362318 = null;
    view2131362320.setOnClickListener(null);
    view2131362320 = null;
    view2131362106.setOnClickListener(null);
    view2131362106 = null;
    view2131362440.setOnClickListener(null);
    view2131362440 = null;
    view2131362443.setOnClickListener(null);
    view2131362443 = null;
    view2131362216.setOnClickListener(null);
    view2131362216 = null;
    view2131361930.setOnClickListener(null);
    view2131361930 = null;
    view2131361927.setOnClickListener(null);
    view2131361927 = null;
    view2131361936.setOnClickListener(null);
    view2131361936 = null;
    view2131362197.setOnClickListener(null);
    view2131362197 = null;
    view2131362204.setOnClickListener(null);
    view2131362204 = null;
    view2131362198.setOnClickListener(null);
    view2131362198 = null;
    view2131362237.setOnClickListener(null);
    view2131362237 = null;
    view2131361931.setOnClickListener(null);
    view2131361931 = null;
    // The remaining nine views have no activity field, so this is the only place their listeners
    // are removed.
    view2131361915.setOnClickListener(null);
    view2131361915 = null;
    view2131363054.setOnClickListener(null);
    view2131363054 = null;
    view2131362888.setOnClickListener(null);
    view2131362888 = null;
    view2131361916.setOnClickListener(null);
    view2131361916 = null;
    view2131362552.setOnClickListener(null);
    view2131362552 = null;
    view2131362485.setOnClickListener(null);
    view2131362485 = null;
    view2131362681.setOnClickListener(null);
    view2131362681 = null;
    view2131362243.setOnClickListener(null);
    view2131362243 = null;
    // After this the binding holds neither views nor the activity. It offers no way to bind again,
    // so a fresh binding has to be constructed.
    view2131362442.setOnClickListener(null);
    view2131362442 = null;
  }
}
