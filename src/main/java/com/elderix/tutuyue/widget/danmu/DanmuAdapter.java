/*
 * Turns MsgBean messages into danmaku rows for the XAdapter scroller. getView inflates one row
 * layout and caches its child views in a ViewHolder on the row's tag, so a recycled row skips the
 * lookups. It then uses the message's news type to choose which children show and what they hold.
 * Text in angle brackets becomes highlighted HTML, and type 5 also colours text in full-width
 * brackets. getSingleLineHeight measures a fresh row so the scroller can size its lines.
 */
package com.elderix.tutuyue.widget.danmu;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.orzangleli.xdanmuku.XAdapter;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.MsgBean;
import com.elderix.tutuyue.utils.GlideUtils;
import com.elderix.tutuyue.widget.CircleImageView;

public class DanmuAdapter extends XAdapter<MsgBean> {

    private Context context;
    public DanmuAdapter(Context context){
        this.context = context;
    }
    class ViewHolder {
        public TextView tv_content;
        public TextView tv_content2;
        public CircleImageView img_head;
        public ImageView img_gift;
        public LinearLayout ll_info;
    }
    @Override
    public int[] getViewTypeArray() {
        // There is a single view type, so every convertView handed back has the item_danmu_ditu
        // layout and its ViewHolder tag.
        return new int[]{0};
    }

    @Override
    public View getView(MsgBean entity, View convertView) {
        View view;
        ViewHolder holder;
        if (convertView == null){
            view = LayoutInflater.from(context).inflate(R.layout.item_danmu_ditu,null);
            holder = new ViewHolder();
            holder.tv_content2 = view.findViewById(R.id.tv_content2);
            holder.tv_content = view.findViewById(R.id.tv_content);
            holder.img_gift = view.findViewById(R.id.img_gift);
            holder.img_head = view.findViewById(R.id.img_head);
            holder.ll_info = view.findViewById(R.id.ll_info);
            view.setTag(holder);
        }else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        int newsType = entity.getNewsType();
        // Types other than 0, 1, 5 and 8 leave a recycled row with whatever visibility and text
        // its last message gave it.
        switch (newsType){
            case 0:
                holder.img_head.setVisibility(View.GONE);
                // Marks bracketed text. Each > first becomes a % placeholder, so the > inside the
                // inserted font tag is not rewritten. Then each < opens a font tag and each %
                // closes it. For example, "Got <Tom> a gift" becomes "Got <font
                // color='#FFAF00'>Tom</font> a gift".
                String str = entity.getContent().replaceAll(">", "%").replaceAll("<", "<font color='#FFAF00'>");
                String content = str.replaceAll("%", "</font>");
                holder.tv_content.setText(Html.fromHtml(content));
                holder.tv_content.setVisibility(View.VISIBLE);
                holder.img_gift.setVisibility(View.GONE);
                holder.tv_content2.setVisibility(View.GONE);
                break;
            case 1:
                holder.img_head.setVisibility(View.GONE);
                holder.ll_info.setVisibility(View.VISIBLE);
                holder.tv_content.setVisibility(View.VISIBLE);
                holder.tv_content2.setVisibility(View.VISIBLE);
                holder.img_gift.setVisibility(View.VISIBLE);
                String str1 = entity.getContent();
                // Picks the badge by substring: content containing "1000" anywhere, such as "won
                // 1000 coins" or "won 10000", gets img1000, and everything else gets img5000.
                if (str1.contains("1000")){
                    holder.img_gift.setImageResource(R.drawable.img1000);
                }else {
                    holder.img_gift.setImageResource(R.drawable.img5000);
                }
                String str2 = str1.replaceAll(">", "%").replaceAll("<", "<font color='#FFAF00'>");
                String content2 = str2.replaceAll("%", "</font>");
                holder.tv_content2.setText(Html.fromHtml(content2));

                // The user name goes through the same bracket highlighting and fills the upper
                // text, while the message body went to tv_content2.
                String str3 = entity.getUserName().replaceAll(">", "%").replaceAll("<", "<font color='#FFAF00'>");
                String content3 = str3.replaceAll("%", "</font>");
                holder.tv_content.setText(Html.fromHtml(content3));
                break;
            case 8:
                holder.img_head.setVisibility(View.GONE);
                holder.img_gift.setVisibility(View.VISIBLE);
                holder.tv_content.setVisibility(View.GONE);
                holder.tv_content2.setVisibility(View.VISIBLE);
                String str4 = entity.getContent();
                // Announcement rows show a fixed icon and the content as plain text, without HTML
                // parsing.
                holder.img_gift.setImageResource(R.drawable.gonggao);
                holder.tv_content2.setText(str4);
                break;
            case 5:
                holder.ll_info.setVisibility(View.VISIBLE);
                holder.tv_content.setVisibility(View.VISIBLE);
                holder.tv_content2.setVisibility(View.VISIBLE);

                holder.img_gift.setVisibility(View.VISIBLE);
                holder.img_head.setVisibility(View.VISIBLE);
                GlideUtils.loadImg2(context, entity.getGiftPic(),holder.img_gift,150,150);
                GlideUtils.loadImg2(context, entity.getHeadUrl(),holder.img_head,150,150);
                String str5 = entity.getContent().replaceAll(">", "%").replaceAll("<", "<font color='#FFAF00'>");
                String content5 = str5.replaceAll("%", "</font>");
                // After the angle-bracket pass, full-width 【 and 】 wrap their text in a second
                // font colour, so "【VIP】" becomes "<font color='#FE1E29'>VIP</font>".
                String content6 = content5.replaceAll("【","<font color='#FE1E29'>");
                String content7 = content6.replaceAll("】","</font>");
                holder.tv_content2.setText(Html.fromHtml(content7));

                String str6 = entity.getUserName().replaceAll(">", "%").replaceAll("<", "<font color='#FFAF00'>");
                String content8 = str6.replaceAll("%", "</font>");
                String content9 = content8.replaceAll("【","<font color='#FE1E29'>");
                String content10 = content9.replaceAll("】","</font>");
                holder.tv_content.setText(Html.fromHtml(content10));
                break;
        }
        return view;
    }

    @Override
    public int getSingleLineHeight() {
        //测量 item 的高度
        View view= LayoutInflater.from(context).inflate(R.layout.item_danmu_ditu,null);
        // Both specs of 0 mean UNSPECIFIED mode, so the row reports its natural height with no
        // parent constraint. A new row is inflated on each call.
        view.measure(0, 0);
        return view.getMeasuredHeight();
    }
}
