package com.elderix.tutuyue.mvpactivity.messages;

import com.blankj.utilcode.util.ObjectUtils;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.bean.MsgBean;

import io.reactivex.functions.Consumer;

import java.util.List;

class SingleMessageActivity$25 implements Consumer<Integer> {
    final  SingleMessageActivity activity;

    SingleMessageActivity$25(SingleMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Integer conversionId) throws Exception {
        // The new message must already be appended to datas, so its adapter position is
        // datas.size() - 1.
        this.activity.adapter.notifyItemInserted(this.activity.datas.size() - 1);
        this.activity.messageListView.smoothScrollToPosition(this.activity.adapter.getItemCount() - 1);
        // After 2 seconds, every message of this conversation in memory is marked as shown, in
        // memory and in its stored MsgBean row, and then the list is rebound.
        this.activity.handler.postDelayed(() -> {
            if (this.activity.datas != null && this.activity.datas.size() > 0) {
                for (int i = 0; i < this.activity.datas.size(); i++) {
                    ((MsgBean) this.activity.datas.get(i)).setIsShow(true);
                }
                List<MsgBean> voList = this.activity.datas;
                if (ObjectUtils.isNotEmpty(voList)) {
                    for (int i = 0; i < voList.size(); i++) {
                        voList.get(i).setIsShow(true);
                    }
                    MyApp.getInstances().getDaoSession().getMsgBeanDao().updateInTx(voList);
                }
                this.activity.adapter.setNewData(this.activity.datas);
            }
        }, 2000L);
    }
}
