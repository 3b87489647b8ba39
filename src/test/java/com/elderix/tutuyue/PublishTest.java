/*
 * Publishes a voice post, a picture post and a video post from Main's publish tab, one after
 * another. Each is checked against the stub server's State: the post's type, skill type and body,
 * and the bytes of the uploaded file. Each screen is first published empty to check its validation
 * toast, then filled in. Skills come back from ServiceSkillActivity through a result that the test
 * delivers by hand. Media files are written to the cache directory and returned as if Android's
 * content picker had chosen them. Audio is faked through Robolectric shadows: AudioRecord reads a
 * tone at a real-time pace, and MediaPlayer reports every source as 3000 ms long.
 */
package com.elderix.tutuyue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elderix.tutuyue.mvpactivity.MainActivity;
import com.elderix.tutuyue.mvpactivity.publish.PublishPictureActivity;
import com.elderix.tutuyue.mvpactivity.publish.PublishVideoActivity;
import com.elderix.tutuyue.mvpactivity.publish.PublishVoiceActivity;
import com.elderix.tutuyue.mvpactivity.publish.ServiceSkillActivity;
import com.elderix.tutuyue.stubserver.State;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 8: publish a voice post (with its service skill), a picture post and a video post. */
public class PublishTest extends AppTestBase {

    /**
     * published() filters posts by this user's id, so the field must be set before any publish.
     */
    private State.User me;

    @Test
    public void publishesVoicePictureAndVideo() throws Exception {
        me = account("13812120081", "pub81");
        MainActivity main = loginToMain("13812120081", "pub81");
        // the microphone hears a tone, in real time; the player knows every recording's length
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                // Each requested sample is a sine wave with amplitude 8000, well inside the short
                // range of ±32767.
                for (int i = 0; i < size; i++) data[offset + i] = (short) (8000 * Math.sin(i / 3.0));
                // Blocking size/16 ms paces reads at 16 samples per ms. For example, a 1600-sample
                // read takes 100 ms, so the recording takes about as long in wall time as it
                // claims.
                sleep(size / 16);
                return size;
            }
        });
        // Every source reports a duration of 3000 ms and no preparation delay. The screen shows
        // this duration as its time label below.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));

        PublishVoiceActivity voice = open(PublishVoiceActivity.class, publishScreen(main, R.id.image_voice, PublishVoiceActivity.class));
        publish(voice, R.id.title_publish);
        assertEquals("请录制音频", lastToast());
        pickSkill(voice, "声优聊天");
        // The first tap starts recording, the 1.5 s pause lets samples come in, and the second tap
        // stops it.
        click(voice, R.id.frm2);
        sleep(1500);
        click(voice, R.id.frm2);
        waitUntil("recording", () -> voice.findViewById(R.id.lin_voice).getVisibility() == View.VISIBLE);
        // The label shows the player's 3000 ms, not the roughly 1.5 s that was recorded.
        assertEquals("00:03 ″", ((TextView) voice.findViewById(R.id.tv_voice_time)).getText().toString());
        type(voice, R.id.tv_voice_desc, "听听我的声音");
        publish(voice, R.id.title_publish);
        State.Post post = published(voice);
        assertEquals("1", post.type);
        // The "声优聊天" skill is stored as skill type "4", and "唱歌" below as "5".
        assertEquals("4", post.skillType);
        assertEquals("听听我的声音", post.body);
        // The text after "files/" (6 characters) is the key into state.files. For ".../files/abc"
        // the key is "abc". The file's first four bytes must read "RIFF", the header of a WAV
        // container.
        assertEquals("RIFF", new String(state.files.get(post.url.substring(post.url.indexOf("files/") + 6)), 0, 4, "ISO-8859-1"));

        PublishPictureActivity picture = open(PublishPictureActivity.class, publishScreen(main, R.id.img_picture, PublishPictureActivity.class));
        publish(picture, R.id.title_publish_pic);
        assertEquals("请选择图片", lastToast());
        click(picture, R.id.iv_pick_picture);
        pickFile(picture, "sea.png", new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3});
        type(picture, R.id.et_pic_desc, "看海");
        publish(picture, R.id.title_publish_pic);
        post = published(picture);
        assertEquals("2", post.type);
        assertEquals("看海", post.body);
        assertEquals(11, state.files.get(post.url.substring(post.url.indexOf("files/") + 6)).length);

        PublishVideoActivity video = open(PublishVideoActivity.class, publishScreen(main, R.id.img_video, PublishVideoActivity.class));
        publish(video, R.id.title_publish_video);
        assertEquals("请选择视频", lastToast());
        pickSkill(video, "唱歌");
        click(video, R.id.iv_pick_video);
        // 2048 zero bytes. The stored upload must keep that exact length.
        pickFile(video, "clip.mp4", new byte[2048]);
        publish(video, R.id.title_publish_video);
        post = published(video);
        assertEquals("3", post.type);
        assertEquals("5", post.skillType);
        assertEquals(2048, state.files.get(post.url.substring(post.url.indexOf("files/") + 6)).length);
    }

    /** Main's publish tab, then the kind in its bottom dialog. */
    private static Intent publishScreen(MainActivity main, int kind, Class<? extends Activity> screen) {
        click(main, R.id.bar_item3);
        // The kind buttons sit in a bottom dialog rather than in Main's layout, so they are found
        // through the window's decor view.
        main.getWindow().getDecorView().findViewById(kind).performClick();
        // The start intent is returned so the caller opens the screen itself with the right class.
        return waitForStart(main, screen);
    }

    /** The "发布" text at the right of the screen's title. */
    private static void publish(Activity a, int titleId) {
        clickText(a.findViewById(titleId), "发布");
    }

    /**
     * Opens the skill chooser for a result and taps the named row once the list has loaded. It
     * then hands the chooser's result code and intent back to the publishing screen, because
     * Robolectric does not route results between activities on its own.
     */
    private static void pickSkill(Activity a, String name) {
        click(a, R.id.ll_service_skill);
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(a).getNextStartedActivityForResult();
        ServiceSkillActivity skills = open(ServiceSkillActivity.class, asked.intent);
        RecyclerView list = skills.findViewById(R.id.recycle_skill_type);
        waitUntil("skill types", () -> rowWith(list, name) >= 0);
        clickItem(list, rowWith(list, name), 0);
        // The chooser finishes itself after the tap, and its result is read only after that.
        waitUntil("skill picked", skills::isFinishing);
        Shadows.shadowOf(a).receiveResult(asked.intent, Shadows.shadowOf(skills).getResultCode(), Shadows.shadowOf(skills).getResultIntent());
        assertEquals(name, ((TextView) a.findViewById(R.id.tv_skill_type)).getText().toString());
    }

    /** What Android's content picker hands back: the chosen file. */
    private static void pickFile(Activity a, String name, byte[] bytes) throws IOException {
        // The file sits in the app's cache directory and is handed back as a file Uri.
        File f = new File(a.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(bytes);
        }
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(a).getNextStartedActivityForResult();
        // The screen must ask for the file with ACTION_GET_CONTENT. Otherwise the test fails here,
        // before any result is delivered.
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.getAction());
        Shadows.shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }

    /**
     * Waits until the screen is finishing and the success toast is showing. It then scans every
     * post and keeps the last one owned by the user, so the result relies on the newest post
     * coming last in the iteration order. It returns null if the user has no posts.
     */
    private State.Post published(Activity a) {
        waitUntil("published", () -> a.isFinishing() && "发布成功".equals(lastToast()));
        State.Post last = null;
        for (State.Post p : state.posts.values()) if (p.userId.equals(me.id)) last = p;
        return last;
    }

    private static void sleep(long ms) {
        try {
            // InterruptedException is wrapped as unchecked so that the AudioRecordSource callback,
            // which declares no checked exceptions, can call this method.
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
