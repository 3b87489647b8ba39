/*
 * Plain stand-in for the NetEase IM and audio SDK (com.netease.nimlib.sdk), which is not served
 * here, written from this app's callers: the audio-room engine. There is no audio server here, so it keeps the
 * room joined, the engine settings, and the microphone-mute and speaker state, answers joins and
 * leaves through their callbacks, and tells the state observers.
 */
package com.netease.nimlib.sdk.avchat;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;

import java.util.ArrayList;
import java.util.List;

public class AVChatManager {

    private static final AVChatManager INSTANCE = new AVChatManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AVChatStateObserver> observers = new ArrayList<>();
    private final AVChatParameters parameters = new AVChatParameters();

    private boolean rtcEnabled;
    private boolean microphoneMute;
    private boolean speakerEnabled;
    private String currentRoom;
    private long currentChatId;

    private AVChatManager() {
    }

    public static AVChatManager getInstance() {
        return INSTANCE;
    }

    /** Turns the audio engine on; rooms can be joined only while it is on. */
    public boolean enableRtc() {
        rtcEnabled = true;
        return true;
    }

    public <T> void setParameter(AVChatParameters.Key<T> key, T value) {
        parameters.set(key, value);
    }

    public void setParameters(AVChatParameters batch) {
        parameters.setAll(batch);
    }

    public void observeAVChatState(AVChatStateObserver observer, boolean register) {
        if (register) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        } else {
            observers.remove(observer);
        }
    }

    public void setMicrophoneMute(boolean mute) {
        microphoneMute = mute;
    }

    public boolean isMicrophoneMute() {
        return microphoneMute;
    }

    public void setSpeaker(boolean enable) {
        speakerEnabled = enable;
    }

    public boolean speakerEnabled() {
        return speakerEnabled;
    }

    /** The chat id of the room joined, 0 when in none. */
    public long getCurrentChatId() {
        return currentChatId;
    }

    /**
     * Joins the room (leaving any other first). The chat id is the room name's number when it is
     * one, else a number made from the name.
     */
    public void joinRoom2(final String roomName, final AVChatType type, final AVChatCallback<AVChatData> callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!rtcEnabled) {
                    callback.onFailed(-1);
                    return;
                }
                if (roomName == null || roomName.isEmpty()) {
                    callback.onFailed(400);
                    return;
                }
                if (currentRoom != null && !currentRoom.equals(roomName)) {
                    leaveCurrent();
                }
                long chatId;
                try {
                    chatId = Long.parseLong(roomName);
                } catch (NumberFormatException e) {
                    chatId = roomName.hashCode() & 0x7fffffffL;
                }
                currentRoom = roomName;
                currentChatId = chatId;
                AVChatData data = new AVChatData(chatId, roomName);
                callback.onSuccess(data);
                for (AVChatStateObserver observer : new ArrayList<>(observers)) {
                    observer.onJoinedChannel(200, null, null, 0);
                }
            }
        });
    }

    /** Leaves the room if it is the one joined; 404 when it is not. */
    public void leaveRoom2(final String roomName, final AVChatCallback<Void> callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (currentRoom == null || !currentRoom.equals(roomName)) {
                    callback.onFailed(404);
                    return;
                }
                leaveCurrent();
                callback.onSuccess(null);
            }
        });
    }

    private void leaveCurrent() {
        currentRoom = null;
        currentChatId = 0;
        for (AVChatStateObserver observer : new ArrayList<>(observers)) {
            observer.onLeaveChannel();
        }
    }
}
