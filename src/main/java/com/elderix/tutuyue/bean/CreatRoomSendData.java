/*
 * Builds the outgoing room-creation frame: callers fill sendUserId and content through the
 * setters, then toString hands both to SocketFrame.build with command S0. AudioRoom is a
 * write-only holder of the room settings, with setters but no getters, so its values can only be
 * read out by reflection, as when it is turned into the JSON list that becomes content. Neither
 * class checks its input.
 */
package com.elderix.tutuyue.bean;

import com.elderix.tutuyue.bean.socket.SocketFrame;

/**
 * Creates a live room (S0). content is the JSON list of the AudioRoom to create. The server
 * answers S0 with status-userid-roomId-chatIp-chatPort.
 */
public class CreatRoomSendData {

    private String sendUserId;
    private String content;

    public void setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * toString is the wire form, not a debug view: logging or concatenating this object yields the
     * frame itself, and any field left unset reaches SocketFrame.build as null.
     */
    @Override
    public String toString() {
        return SocketFrame.build(sendUserId, "S0", content);
    }

    /**
     * The room to create. room_passwrod is "0" for a room without a password.
     */
    public static class AudioRoom {

        private String room_compere;
        private String room_name;
        private String service_number;
        private String room_notice;
        private String room_number_pop;
        private String room_pic;
        private String room_type;
        private String room_state;
        private String room_passwrod;

        public void setRoom_compere(String room_compere) {
            this.room_compere = room_compere;
        }

        public void setRoom_name(String room_name) {
            this.room_name = room_name;
        }

        public void setService_number(String service_number) {
            this.service_number = service_number;
        }

        public void setRoom_notice(String room_notice) {
            this.room_notice = room_notice;
        }

        public void setRoom_number_pop(String room_number_pop) {
            this.room_number_pop = room_number_pop;
        }

        public void setRoom_pic(String room_pic) {
            this.room_pic = room_pic;
        }

        public void setRoom_type(String room_type) {
            this.room_type = room_type;
        }

        public void setRoom_state(String room_state) {
            this.room_state = room_state;
        }

        public void setRoom_passwrod(String room_passwrod) {
            this.room_passwrod = room_passwrod;
        }
    }
}
