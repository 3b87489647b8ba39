package com.elderix.tutuyue.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The base configuration handed out at start: home types, top list and ads, room ads and room
 * types, the chat-room address, the protocol pages and the newest version. It travels in Intents,
 * so it is Parcelable; it is written to the Parcel as its JSON text, the form it came in.
 */
public class MenureserveResponse implements Parcelable {

    private ArrayList<TypeBean> type;
    private ArrayList<TopBean> top;
    private ArrayList<AdBean> ad;
    private List<RoomAd> room_ad;
    private List<RoomType> room_type;
    private String chatip;
    private String chatprot;
    private String chatid;
    /**
     * The address of the start picture to keep.
     */
    private String picUrl;
    private String privacy_protocol;
    private String user_protocol;
    /**
     * The newest version code, as text.
     */
    private String ver_audi;
    /**
     * Whether updating to ver_audi is required.
     */
    private boolean mandatory;
    private String downAddress;
    private String describe;

    public ArrayList<TypeBean> getType() {
        return type;
    }

    public ArrayList<TopBean> getTop() {
        return top;
    }

    public ArrayList<AdBean> getAd() {
        return ad;
    }

    public List<RoomAd> getRoom_ad() {
        return room_ad;
    }

    public List<RoomType> getRoom_type() {
        return room_type;
    }

    public String getChatip() {
        return chatip;
    }

    public String getChatprot() {
        return chatprot;
    }

    public String getChatid() {
        return chatid;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getPrivacy_protocol() {
        return privacy_protocol;
    }

    public String getUser_protocol() {
        return user_protocol;
    }

    public String getVer_audi() {
        return ver_audi;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public String getDownAddress() {
        return downAddress;
    }

    public String getDescribe() {
        return describe;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<MenureserveResponse> CREATOR = new Creator<MenureserveResponse>() {
        @Override
        public MenureserveResponse createFromParcel(Parcel source) {
            return new Gson().fromJson(source.readString(), MenureserveResponse.class);
        }

        @Override
        public MenureserveResponse[] newArray(int size) {
            return new MenureserveResponse[size];
        }
    };

    /**
     * One entry of the home top list: its picture and the page it opens.
     */
    public static class TopBean implements Parcelable {

        private String pic;
        private String url;

        public String getPic() {
            return pic;
        }

        public String getUrl() {
            return url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(pic);
            dest.writeString(url);
        }

        public static final Creator<TopBean> CREATOR = new Creator<TopBean>() {
            @Override
            public TopBean createFromParcel(Parcel source) {
                TopBean bean = new TopBean();
                bean.pic = source.readString();
                bean.url = source.readString();
                return bean;
            }

            @Override
            public TopBean[] newArray(int size) {
                return new TopBean[size];
            }
        };
    }

    /**
     * One home ad: its picture and the page it opens.
     */
    public static class AdBean implements Parcelable {

        private String pic;
        private String url;

        public String getPic() {
            return pic;
        }

        public String getUrl() {
            return url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(pic);
            dest.writeString(url);
        }

        public static final Creator<AdBean> CREATOR = new Creator<AdBean>() {
            @Override
            public AdBean createFromParcel(Parcel source) {
                AdBean bean = new AdBean();
                bean.pic = source.readString();
                bean.url = source.readString();
                return bean;
            }

            @Override
            public AdBean[] newArray(int size) {
                return new AdBean[size];
            }
        };
    }
}
