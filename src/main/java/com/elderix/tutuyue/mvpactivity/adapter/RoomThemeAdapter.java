package com.elderix.tutuyue.mvpactivity.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.RoomType;
import com.elderix.tutuyue.bean.baseKey.RoomTypeBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Room themes to pick from when creating a room. A theme carries only its id, so each chip shows
 * the name of the stored room category with that id (type_id), or the id itself when no category
 * matches. The chip is drawn selected when its bean's select flag is set; the screen moves the
 * flag on a click.
 */
public class RoomThemeAdapter extends BaseQuickAdapter<RoomTypeBean, BaseViewHolder> {
    private Context context;
    /** Category names by type_id, read once from the local table on first bind. */
    private Map<String, String> typeNames;

    public RoomThemeAdapter(List<RoomTypeBean> data, Context context) {
        super(R.layout.item_room_theme, data);
        this.context = context;
    }

    private String themeName(int id) {
        if (typeNames == null) {
            typeNames = new HashMap<>();
            List<RoomType> types = MyApp.getInstances().getDaoSession().getRoomTypeDao().loadAll();
            if (types != null) {
                for (RoomType type : types) {
                    typeNames.put(type.getType_id(), type.getGroup_key());
                }
            }
        }
        String name = typeNames.get(String.valueOf(id));
        return TextUtils.isEmpty(name) ? String.valueOf(id) : name;
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomTypeBean item) {
        helper.setText(R.id.tv_theme, themeName(item.getId()));
        helper.getView(R.id.tv_theme).setSelected(item.isSelect());
        helper.setTextColor(R.id.tv_theme, context.getResources().getColor(item.isSelect() ? R.color.white : R.color.color_333333));
    }
}
