package com.elderix.tutuyue.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One live room. It travels in Bundles and events, so it and its parts are Serializable.
 * room_passwrod is "0" when the room has no password (a room list does not give the password itself;
 * the one the user types is set here and checked by the server on joining); root_time is the creation time.
 */
public class RoomListResponse implements Serializable {

    private String service_id;
    private String room_sdk_id;
    private String room_compere;
    private String room_now_state;
    private String room_passwrod;
    private String room_time_long;
    private long root_time;
    private String send_user_pic;
    private String send_name_nike;
    private List<JsonSdkAllBean> json_sdk_all;

    public String getService_id() {
        return service_id;
    }

    public String getRoom_sdk_id() {
        return room_sdk_id;
    }

    public String getRoom_compere() {
        return room_compere;
    }

    public String getRoom_now_state() {
        return room_now_state;
    }

    public String getRoom_passwrod() {
        return room_passwrod;
    }

    public void setRoom_passwrod(String room_passwrod) {
        this.room_passwrod = room_passwrod;
    }

    public String getRoom_time_long() {
        return room_time_long;
    }

    public long getRoot_time() {
        return root_time;
    }

    public String getSend_user_pic() {
        return send_user_pic;
    }

    public String getSend_name_nike() {
        return send_name_nike;
    }

    public List<JsonSdkAllBean> getJson_sdk_all() {
        return json_sdk_all;
    }

    /**
     * The audio room the live room runs on.
     */
    public static class JsonSdkAllBean implements Serializable {

        private String roomsdk_id;

        public String getRoomsdk_id() {
            return roomsdk_id;
        }
    }
}
