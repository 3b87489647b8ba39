/*
 * Runs a one-to-one chat screen backed by the local MsgBean table, with the other user read from
 * the intent. Pages load newest-first from the database and are flipped into oldest-first order at
 * the head of datas, a list shared with the adapter. Text and sticker messages go out over the
 * socket and are stored only after the send call returns non-null. Gifts wait in pendingGift until
 * a socket reply arrives. Incoming messages are read back from the table by sender and uid. Every
 * newly shown row passes through showStoredMessage, which keeps loadedCount in step with the rows
 * in memory so paging offsets stay correct.
 */
package com.elderix.tutuyue.mvpactivity.messages;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ObjectUtils;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BasePresenter;
import com.elderix.tutuyue.bean.Gift;
import com.elderix.tutuyue.bean.MsgBean;
import com.elderix.tutuyue.bean.MsgSendData;
import com.elderix.tutuyue.bean.RecentConnectNews;
import com.elderix.tutuyue.bean.UserData;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.bean.socket.GiftSendData;
import com.elderix.tutuyue.mvpactivity.adapter.MsgRecyAdapter;
import com.elderix.tutuyue.mvpactivity.main.ShowImageActivity;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.SocketApi;
import com.elderix.tutuyue.utils.SocketManger;
import com.elderix.tutuyue.utils.SpUtils;
import com.elderix.tutuyue.widget.GiftShopDialog;
import com.elderix.tutuyue.widget.TitleLayout;
import com.elderix.tutuyue.widget.emoij.EmoticonPickerView;
import com.elderix.tutuyue.widget.giftanim.SvgaGiftAnimView;
import com.elderix.tutuyue.widget.pulltorefresh.PullToRefreshLayout;
import com.orzangleli.xdanmuku.DanmuContainerView;
import com.bralaren.gen.MsgBeanDao;
import com.bralaren.gen.RecentConnectNewsDao;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 私聊：文字（W1）、表情图（W2）和礼物经主 socket 发出（MsgSendData / GiftSendData），
 * 收到的消息由 MessageJob 存进 MsgBean 表后到这里显示。每条存好的消息把它的 id 交给
 * MessageAddedConsumer，由它刷新列表、滚到底部并把消息标为已显示。
 * <p>
 * Intent：send_user_id 对方用户 id，send_user_name 昵称，send_user_headurl 头像。
 */
public class SingleMessageActivity extends BaseActivity {
    /**
     * Rows per database page; each pull-to-refresh asks for at most this many older rows.
     */
    private static final int PAGE_SIZE = 20;

    TitleLayout titleLayout;
    RelativeLayout parent;
    SvgaGiftAnimView svgaGiftAnimView;
    DanmuContainerView barrageView;
    PullToRefreshLayout pullList;

    /**
     * 消息列表，adapter 与它共用同一个 List
     */
    RecyclerView messageListView;
    MsgRecyAdapter adapter;
    /**
     * Older pages are inserted at index 0 and new messages are appended, so the list always runs
     * oldest to newest.
     */
    List<MsgBean> datas = new ArrayList<>();
    /**
     * Bound to the main looper so delayed tasks touch views on the UI thread; onDestroy drops
     * whatever is still queued.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    private EditText etMessage;
    private Button btnSend;
    private EmoticonPickerView emoticonPickerView;

    /**
     * Empty when the intent lacks the extra; sendMessage then refuses to send.
     */
    private String otherUserId = "";
    private String otherUserName = "";
    private String otherHeadUrl = "";
    /**
     * 已经从库里读出的消息条数，下拉时从这之前再读一页
     */
    private int loadedCount = 0;
    /**
     * 等待 S2/F4 回复的礼物消息
     */
    private MsgBean pendingGift;
    /**
     * Kept so a successful gift reply can dismiss the dialog that started it.
     */
    private GiftShopDialog giftShopDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_single_message;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        if (getIntent() != null) {
            otherUserId = CommonUtils.isNull(getIntent().getStringExtra("send_user_id"));
            otherUserName = CommonUtils.isNull(getIntent().getStringExtra("send_user_name"));
            otherHeadUrl = CommonUtils.isNull(getIntent().getStringExtra("send_user_headurl"));
        }
        // The title falls back to the raw user id when no name was passed; the right button opens
        // the other user's profile page.
        titleLayout.setTitle(TextUtils.isEmpty(otherUserName) ? otherUserId : otherUserName)
                .setTitleTextColor(R.color.dark_gray333333)
                .setLeftTextAndClick(R.string.empty, R.drawable.icon_back, v -> finish())
                .setTitleRightView(R.drawable.ic_more_black_option, v -> CommonUtils.goPersonMain(this, otherUserId));

        messageListView = findViewById(R.id.messageListView);
        etMessage = findViewById(R.id.et_message);
        btnSend = findViewById(R.id.btn_send_message);
        emoticonPickerView = findViewById(R.id.emoticon_picker_view);

        messageListView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets datas itself, so later changes to datas only need a notify or
        // setNewData to show.
        adapter = new MsgRecyAdapter(datas, this);
        messageListView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        btnSend.setOnClickListener(v -> sendText());
        etMessage.setOnClickListener(v -> emoticonPickerView.setVisibility(View.GONE));
        pullList.setOnRefreshListener(this::loadOlder);
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            // Guards clicks whose position lies past the end of datas before indexing into it.
            if (position >= datas.size()) {
                return;
            }
            MsgBean bean = datas.get(position);
            switch (view.getId()) {
                // The message content is used as the image URL and opened alone, at position 0, in
                // ShowImageActivity.
                case R.id.message_item_thumb_thumbnail:
                    if (!TextUtils.isEmpty(bean.getContent())) {
                        ArrayList<String> urls = new ArrayList<>();
                        urls.add(bean.getContent());
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("urlList", urls);
                        bundle.putInt("currentPosition", 0);
                        goActivity(ShowImageActivity.class, bundle);
                    }
                    break;
                // The left portrait belongs to the other user and the right one to the logged-in
                // user.
                case R.id.message_item_portrait_left:
                    CommonUtils.goPersonMain(this, otherUserId);
                    break;
                case R.id.message_item_portrait_right:
                    CommonUtils.goPersonMain(this, SpUtils.getString("user_ID", ""));
                    break;
            }
        });
    }

    @Override
    protected void initData() {
        // loadedCount is still 0 here, so loadOlder takes the newest page and scrolls to the
        // bottom; the unread count is then cleared because the conversation is now on screen.
        loadOlder();
        clearConversationUnread();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_gift_call:
                hideKeyboard();
                emoticonPickerView.setVisibility(View.GONE);
                showGiftDialog();
                break;
            case R.id.emoji_button:
                hideKeyboard();
                if (emoticonPickerView.getVisibility() == View.VISIBLE) {
                    emoticonPickerView.setVisibility(View.GONE);
                } else {
                    emoticonPickerView.setVisibility(View.VISIBLE);
                    // A chosen sticker goes out as a W2 command with newsType 1, and its group
                    // values serve as the content.
                    emoticonPickerView.show(sticker -> sendMessage("W2", 1, sticker.getGroup_values()));
                }
                break;
        }
    }

    /* ---------- 读库 ---------- */

    private List<MsgBean> queryPage(int offset) {
        // Matches rows owned by the logged-in user whose UserSendId is the other id or starts with
        // that id plus "-". Rows are sorted by _id descending, skip offset rows, and keep at most
        // PAGE_SIZE; for example, an offset of 20 returns the 21st to 40th newest rows.
        MsgBeanDao dao = daoSession.getMsgBeanDao();
        return dao.queryBuilder()
                .where(MsgBeanDao.Properties.CurrentUserId.eq(SpUtils.getString("user_ID", "")),
                        dao.queryBuilder().or(MsgBeanDao.Properties.UserSendId.eq(otherUserId),
                                MsgBeanDao.Properties.UserSendId.like(otherUserId + "-%")))
                .orderDesc(MsgBeanDao.Properties._id)
                .offset(offset)
                .limit(PAGE_SIZE)
                .list();
    }

    /**
     * 第一次读最近一页，之后每次下拉再往前读一页
     */
    private void loadOlder() {
        // The query result is copied before it is reversed, and the reversal turns the
        // newest-first page into display order.
        List<MsgBean> page = new ArrayList<>(queryPage(loadedCount));
        Collections.reverse(page);
        // Read before loadedCount grows, so only the very first load counts as the initial one.
        boolean first = loadedCount == 0;
        loadedCount += page.size();
        datas.addAll(0, page);
        adapter.updateShowTimeItem(datas);
        adapter.setNewData(datas);
        if (first && datas.size() > 0) {
            // The initial load jumps to the newest message at the bottom.
            messageListView.scrollToPosition(datas.size() - 1);
        } else if (!first && page.size() > 0) {
            // A later page scrolls to the last of the rows just prepended; with 15 older rows that
            // is position 14, just above where the reader was.
            messageListView.scrollToPosition(page.size() - 1);
        }
        if (pullList.isRefreshing()) {
            pullList.setRefreshing(false);
        }
        // An empty page on the initial load says nothing; only a pull that finds no older rows
        // shows the toast.
        if (!first && page.isEmpty()) {
            toast("没有更多消息了");
        }
    }

    /**
     * 一条已存库的消息加到列表尾部，由 MessageAddedConsumer 刷新显示
     */
    private void showStoredMessage(MsgBean bean) {
        // The row now sits among the newest in the table, so loadedCount grows with it. With 20
        // loaded and one sent, the next page starts at offset 21 instead of repeating a row.
        datas.add(bean);
        loadedCount++;
        adapter.updateShowTimeItem(datas);
        // The bean must already have its database _id. Observable.just with no scheduler calls
        // accept at once on this thread, so the list refresh happens inside this call.
        Observable.just(bean.get_id().intValue()).subscribe(new MessageAddedConsumer(this));
    }

    /* ---------- 发送 ---------- */

    private void sendText() {
        String text = etMessage.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            toast("内容为空");
            return;
        }
        // The input is cleared only when the message actually went out, so a failed send keeps the
        // typed text.
        if (sendMessage("W1", 0, text)) {
            etMessage.setText("");
        }
    }

    /**
     * 发送一条文字（W1）或图片（W2）消息，发出后存库并显示
     */
    private boolean sendMessage(String cmdType, int newsType, String content) {
        // Returns false with nothing stored or shown; callers use the result to decide whether to
        // clear input.
        if (TextUtils.isEmpty(otherUserId)) {
            toast("对方不存在");
            return false;
        }
        String uid = CommonUtils.convertStringN(System.currentTimeMillis());
        MsgSendData sendData = new MsgSendData();
        sendData.setCmdType(cmdType);
        sendData.setContent(content);
        sendData.setSendUserId(SpUtils.getString("user_ID", ""));
        sendData.setRecUserId(otherUserId);
        sendData.setUid(uid);
        // A null result from send is treated as a dropped socket; the message is then neither
        // stored nor shown.
        if (SocketManger.getInstance().send(sendData.toString()) == null) {
            toast("socket已断开,正在重连中。。。");
            return false;
        }
        MsgBean bean = newSelfMessage(uid);
        bean.setNewsType(newsType);
        bean.setContent(content);
        // Inserted before showStoredMessage because that method reads the _id the insert assigns.
        daoSession.getMsgBeanDao().insert(bean);
        // The conversation preview takes the raw content, so a sticker preview holds the sticker's
        // group values.
        saveConversation(cmdType, content, bean.getSendTime());
        showStoredMessage(bean);
        return true;
    }

    private MsgBean newSelfMessage(String uid) {
        MsgBean bean = new MsgBean();
        bean.setUid(uid);
        bean.setIsSelf(true);
        bean.setIsRead(true);
        // UserSendId always holds the other user, even for messages sent by the logged-in user, so
        // queryPage finds both directions of the chat with one condition.
        bean.setUserSendId(otherUserId);
        bean.setCurrentUserId(SpUtils.getString("user_ID", ""));
        // Stored as whole seconds in a string; for example, 5,000,123 milliseconds becomes "5000".
        // saveConversation later parses this value as a long.
        bean.setSendTime(String.valueOf(System.currentTimeMillis() / 1000));
        UserData me = getUser_2();
        if (me != null) {
            bean.setUserName(me.getName_nike());
            bean.setHeadUrl(me.getUser_pic());
        }
        return bean;
    }

    /**
     * 把自己发的最后一条消息写进最近会话
     */
    private void saveConversation(String cmd, String content, String time) {
        RecentConnectNews news = findConversation();
        boolean isNew = news == null;
        if (isNew) {
            news = new RecentConnectNews();
            news.setCurrentUserId(SpUtils.getString("user_ID", ""));
            news.setUserSendId(otherUserId);
            // A conversation created by the logged-in user's own message starts with no unread
            // messages.
            news.setUnReadCount(0);
        }
        news.setUserName(otherUserName);
        news.setHeadUrl(otherHeadUrl);
        news.setCmd(cmd);
        news.setLatestSendContent(content);
        news.setLatestSendTime(time);
        // Long.parseLong throws if time is not a plain integer, which holds for the seconds
        // strings that newSelfMessage produces.
        news.setLatestSendMillsecs(Long.parseLong(time));
        if (isNew) {
            daoSession.getRecentConnectNewsDao().insert(news);
        } else {
            daoSession.getRecentConnectNewsDao().update(news);
        }
    }

    private RecentConnectNews findConversation() {
        RecentConnectNewsDao dao = daoSession.getRecentConnectNewsDao();
        List<RecentConnectNews> list = dao.queryBuilder()
                .where(RecentConnectNewsDao.Properties.CurrentUserId.eq(SpUtils.getString("user_ID", "")),
                        dao.queryBuilder().or(RecentConnectNewsDao.Properties.UserSendId.eq(otherUserId),
                                RecentConnectNewsDao.Properties.UserSendId.like(otherUserId + "-%")))
                .list();
        // Uses the same id-or-prefix match as queryPage, and returns the first row when several
        // match.
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * 正在看这个会话：它的未读数清零，并从总未读数里减去
     */
    private void clearConversationUnread() {
        RecentConnectNews news = findConversation();
        // Does nothing when there is no conversation row or nothing is unread, so the shared total
        // is left alone.
        if (news == null || news.getUnReadCount() <= 0) {
            return;
        }
        int unread = news.getUnReadCount();
        news.setUnReadCount(0);
        daoSession.getRecentConnectNewsDao().update(news);
        Object total = SpUtils.get("secret_news_unread_count", 0);
        // A stored total that is not an Integer counts as 0, and the result is clamped at 0; a
        // total of 5 minus 8 unread stores 0.
        int left = (total instanceof Integer ? (Integer) total : 0) - unread;
        SpUtils.put("secret_news_unread_count", Math.max(left, 0));
    }

    /* ---------- 礼物 ---------- */

    private void showGiftDialog() {
        // Rapid repeat taps are ignored so that only one dialog opens.
        if (CommonUtils.isFastClick()) {
            return;
        }
        giftShopDialog = new GiftShopDialog();
        Bundle bundle = new Bundle();
        bundle.putString("head_url", otherHeadUrl);
        bundle.putString("nick_name", otherUserName);
        giftShopDialog.setArguments(bundle);
        giftShopDialog.setGiftDialogListener(new GiftShopDialog.GiftDialogListener() {
            @Override
            public void onShowDialog() {

            }

            @Override
            public void onGiftDisMiss() {

            }

            @Override
            public void onGiftSendClicked(GiftShopDialog dialog, Gift.GiftValueBean gift, String count, String user_id, String user_name, boolean isBagShow) {
                // Only the send action is handled; the dialog's user id and name arguments are
                // ignored in favour of this chat's other user.
                sendGift(gift, count, isBagShow);
            }
        });
        giftShopDialog.show(getSupportFragmentManager(), "gift");
    }

    private void sendGift(Gift.GiftValueBean gift, String count, boolean isBagShow) {
        int number;
        try {
            // A count that does not parse falls back to 1: "3 " gives 3 and "abc" gives 1. A null
            // count also lands in the catch.
            number = Integer.parseInt(count.trim());
        } catch (Exception e) {
            number = 1;
        }
        String uid = CommonUtils.convertStringN(System.currentTimeMillis());
        MsgBean bean = newSelfMessage(uid);
        // newsType 7 marks a gift message; the receive path checks the same value before playing
        // an animation.
        bean.setNewsType(7);
        bean.setGiftName(gift.getGift_name());
        bean.setGiftPic(gift.getGfit_pic());
        bean.setGiftEffect(gift.getGift_effects());
        bean.setGiftCount(String.valueOf(number));
        bean.setGiftRecName(otherUserName);
        // Set before the command is sent, so the reply handlers send the next answer to
        // onGiftSent.
        pendingGift = bean;
        // gift_id wins when it is non-empty; otherwise the plain id is sent.
        String giftId = TextUtils.isEmpty(gift.getGift_id()) ? gift.getId() + "" : gift.getGift_id() + "";
        showLoading();
        // If no reply arrives within 12 seconds the spinner is hidden anyway.
        handler.postDelayed(this::hideLoading, 12000);
        // The type is 4 when the gift comes from the bag and 2 otherwise.
        SocketApi.sendGiftCmd(new GiftSendData(SpUtils.getString("user_ID", ""), otherUserId, uid, isBagShow ? 4 : 2, giftId, number));
    }

    @Override
    protected void recSendMsgResponce(SocketEvent socketEvent) {
        super.recSendMsgResponce(socketEvent);
        // While a gift is pending, this reply is taken as the gift result; otherwise any status
        // other than "200" or "300" counts as a failed message.
        if (pendingGift != null) {
            onGiftSent(socketEvent);
        } else if (!"300".equals(socketEvent.getStatusCode()) && !"200".equals(socketEvent.getStatusCode())) {
            toast("消息发送失败");
        }
    }

    @Override
    protected void recBagSendMsgResponce(SocketEvent socketEvent) {
        super.recBagSendMsgResponce(socketEvent);
        if (pendingGift != null) {
            onGiftSent(socketEvent);
        }
    }

    /**
     * Handles the reply to the pending gift and stores the gift only if the server accepts it.
     */
    private void onGiftSent(SocketEvent socketEvent) {
        hideLoading();
        MsgBean bean = pendingGift;
        // Cleared before anything else, so a second reply cannot take this gift again.
        pendingGift = null;
        // Only "300" counts as a delivered gift here. On failure the bean is dropped and never
        // stored or shown.
        if (!"300".equals(socketEvent.getStatusCode())) {
            toast("礼物赠送失败");
            return;
        }
        if (giftShopDialog != null && giftShopDialog.isVisible()) {
            giftShopDialog.dismiss();
        }
        daoSession.getMsgBeanDao().insert(bean);
        // The conversation preview records the W9 command with the gift name as its content.
        saveConversation("W9", bean.getGiftName(), bean.getSendTime());
        showStoredMessage(bean);
        if (!TextUtils.isEmpty(bean.getGiftEffect())) {
            svgaGiftAnimView.showAnim(bean);
        }
    }

    /* ---------- 接收 ---------- */

    /**
     * MessageJob 存好一条私聊后发来的 S1：是这个会话的就从库里取出显示
     */
    @Override
    protected void recviceMsgResponce(SocketEvent socketEvent) {
        super.recviceMsgResponce(socketEvent);
        // 发送人是回复帧的用户段（MessageJob 以它存 UserSendId），W8 段也带发送人 id
        String sender = socketEvent.getUserName() == null ? "" : socketEvent.getUserName();
        String uid = socketEvent.getNewsBean() == null ? null : socketEvent.getNewsBean().getUid();
        // The event is taken when the sender is the other user, or that user's id with a "-"
        // suffix, or when the message uid equals the other user's id.
        if (!sender.equals(otherUserId) && !sender.startsWith(otherUserId + "-") && !otherUserId.equals(uid)) {
            return;
        }
        MsgBeanDao dao = daoSession.getMsgBeanDao();
        List<MsgBean> stored;
        // With a uid, the exact stored row is fetched; without one, the sender's newest row stands
        // in for it.
        if (!TextUtils.isEmpty(uid)) {
            stored = dao.queryBuilder()
                    .where(MsgBeanDao.Properties.UserSendId.eq(sender), MsgBeanDao.Properties.Uid.eq(uid))
                    .orderDesc(MsgBeanDao.Properties._id).limit(1).list();
        } else {
            stored = dao.queryBuilder()
                    .where(MsgBeanDao.Properties.UserSendId.eq(sender))
                    .orderDesc(MsgBeanDao.Properties._id).limit(1).list();
        }
        if (stored.isEmpty()) {
            return;
        }
        MsgBean bean = stored.get(0);
        // Skips a row already on screen, so a repeated event does not add it twice.
        for (MsgBean shown : datas) {
            if (bean.get_id().equals(shown.get_id())) {
                return;
            }
        }
        showStoredMessage(bean);
        // The chat is open, so the newly stored message is cleared from the unread counts at once.
        clearConversationUnread();
        // Received gifts animate only when they carry an effect, the same rule as for sent gifts.
        if (bean.getNewsType() == 7 && !TextUtils.isEmpty(bean.getGiftEffect())) {
            svgaGiftAnimView.showAnim(bean);
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null && etMessage != null) {
            imm.hideSoftInputFromWindow(etMessage.getWindowToken(), 0);
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press closes an open emoticon picker instead of leaving the screen.
        if (emoticonPickerView != null && emoticonPickerView.getVisibility() == View.VISIBLE) {
            emoticonPickerView.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Removes the pending spinner timeout and any 2-second mark-as-shown task so they cannot
        // run after destruction.
        handler.removeCallbacksAndMessages(null);
        if (svgaGiftAnimView != null) {
            svgaGiftAnimView.clear();
        }
        super.onDestroy();
    }

    /**
     * A static nested class that reaches the activity only through the reference passed in; accept
     * does the visible refresh for each new row.
     */
    private static class MessageAddedConsumer implements Consumer<Integer> {
        final SingleMessageActivity activity;

        MessageAddedConsumer(SingleMessageActivity activity) {
            this.activity = activity;
        }

        @Override
        public void accept(Integer messageId) throws Exception {
            // datas has already grown by one in showStoredMessage, so its last index is the
            // inserted row.
            this.activity.adapter.notifyItemInserted(this.activity.datas.size() - 1);
            this.activity.messageListView.smoothScrollToPosition(this.activity.adapter.getItemCount() - 1);
            // After 2 seconds, every message of this conversation in memory is marked as shown, in
            // memory and in its stored MsgBean row, and then the list is rebound.
            this.activity.handler.postDelayed(() -> {
                if (this.activity.datas != null && this.activity.datas.size() > 0) {
                    for (int i = 0; i < this.activity.datas.size(); i++) {
                        this.activity.datas.get(i).setIsShow(true);
                    }
                    if (ObjectUtils.isNotEmpty(this.activity.datas)) {
                        for (int i = 0; i < this.activity.datas.size(); i++) {
                            this.activity.datas.get(i).setIsShow(true);
                        }
                        // All rows in memory are written in one transaction.
                        MyApp.getInstances().getDaoSession().getMsgBeanDao().updateInTx(this.activity.datas);
                    }
                    this.activity.adapter.setNewData(this.activity.datas);
                }
            }, 2000L);
        }
    }
}
