/*
 * Plain stand-in for the NetEase IM and audio SDK (com.netease.nimlib.sdk), which is not served
 * here, written from this app's callers: typed settings of the audio engine, set one at a time or as a batch.
 */
package com.netease.nimlib.sdk.avchat.model;

import java.util.HashMap;
import java.util.Map;

public class AVChatParameters {

    public static final class Key<T> {
        private final String name;

        Key(String name) {
            this.name = name;
        }

        public String name() {
            return name;
        }
    }

    public static final Key<Boolean> KEY_AUDIO_HIGH_QUALITY = new Key<>("audio_high_quality");
    public static final Key<Boolean> KEY_AUDIO_CALL_PROXIMITY = new Key<>("audio_call_proximity");
    public static final Key<Boolean> KEY_AUDIO_REPORT_SPEAKER = new Key<>("audio_report_speaker");
    public static final Key<Boolean> KEY_SESSION_LIVE_MODE = new Key<>("session_live_mode");
    /** 0: a speaker who sends audio; 1: a listener who only receives. */
    public static final Key<Integer> KEY_SESSION_MULTI_MODE_USER_ROLE = new Key<>("session_multi_mode_user_role");

    private final Map<String, Object> values = new HashMap<>();

    public void setBoolean(Key<Boolean> key, boolean value) {
        values.put(key.name(), value);
    }

    public void setInteger(Key<Integer> key, int value) {
        values.put(key.name(), value);
    }

    public <T> void set(Key<T> key, T value) {
        values.put(key.name(), value);
    }

    /** Copies every value of the other batch into this one. */
    public void setAll(AVChatParameters other) {
        values.putAll(other.values);
    }
}
