package com.elderix.tutuyue.bean.baseKey;

import java.util.List;

/**
 * The room keys cached after log-in: room background pictures and room types.
 */
public class RoomBaseKey {

    private List<RoomPicBean> room_pic;
    private List<RoomTypeBean> room_type;

    public List<RoomPicBean> getRoom_pic() {
        return room_pic;
    }

    public List<RoomTypeBean> getRoom_type() {
        return room_type;
    }
}
