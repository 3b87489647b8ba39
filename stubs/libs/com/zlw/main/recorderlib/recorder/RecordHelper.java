/*
 * Plain stand-in for the recorder library (com.zlw.main.recorderlib), which is not served here,
 * written from this app's callers: the recording itself. A background thread reads 16-bit PCM from
 * the microphone (AudioRecord) into a temporary file, reporting the loudness and spectrum of each
 * buffer; stop() writes the capture as a WAV file in the record directory and reports it.
 */
package com.zlw.main.recorderlib.recorder;

import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.zlw.main.recorderlib.recorder.listener.RecordFftDataListener;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Records microphone audio to a WAV file on a background thread. start() opens the AudioRecord,
 * sets RECORDING and starts a thread that runs record(). stop() only switches the state to STOP,
 * which ends the read loop. record() then writes the WAV file, reports it, and moves through
 * FINISH back to IDLE. Each listener call is posted to the main looper. If recording or saving
 * fails, the temporary .pcm file is deleted, an error is reported and the state goes straight back
 * to IDLE.
 */
public class RecordHelper {

    public enum RecordState {
        IDLE, RECORDING, STOP, FINISH
    }

    private static final int FFT_POINTS = 128;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile RecordState state = RecordState.IDLE;
    private RecordStateListener recordStateListener;
    private RecordSoundSizeListener recordSoundSizeListener;
    private RecordResultListener recordResultListener;
    private RecordFftDataListener recordFftDataListener;
    private RecordConfig currentConfig;
    private Thread recordThread;

    public RecordState getState() {
        return state;
    }

    public void setRecordStateListener(RecordStateListener listener) {
        this.recordStateListener = listener;
    }

    public void setRecordSoundSizeListener(RecordSoundSizeListener listener) {
        this.recordSoundSizeListener = listener;
    }

    public void setRecordResultListener(RecordResultListener listener) {
        this.recordResultListener = listener;
    }

    public void setRecordFftDataListener(RecordFftDataListener listener) {
        this.recordFftDataListener = listener;
    }

    /** Starts recording unless already recording; the file goes to the config's directory. */
    public synchronized void start(RecordConfig config) {
        if (state != RecordState.IDLE && state != RecordState.FINISH) {
            return;
        }
        currentConfig = config;
        final File target = new File(config.getRecordDir(), "record_"
                + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date())
                + config.getFormat().getExtension());
        final int bufferSize = AudioRecord.getMinBufferSize(config.getSampleRate(), config.getChannelConfig(),
                config.getEncodingConfig());
        final AudioRecord audioRecord;
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, config.getSampleRate(),
                    config.getChannelConfig(), config.getEncodingConfig(), Math.max(bufferSize, 2048));
            if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                audioRecord.release();
                notifyError("录音初始化失败");
                return;
            }
        } catch (RuntimeException e) {
            notifyError("录音初始化失败：" + e.getMessage());
            return;
        }
        setState(RecordState.RECORDING);
        recordThread = new Thread(new Runnable() {
            @Override
            public void run() {
                record(audioRecord, Math.max(bufferSize, 2048), target);
            }
        }, "RecordHelper");
        recordThread.start();
    }

    /** Ends the recording; the WAV file is then written and reported. */
    public synchronized void stop() {
        if (state == RecordState.RECORDING) {
            setState(RecordState.STOP);
        }
    }

    private void record(AudioRecord audioRecord, int bufferSize, File target) {
        File dir = target.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        File pcm = new File(target.getPath() + ".pcm");
        short[] buffer = new short[bufferSize / 2];
        long dataLength = 0;
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(pcm))) {
            audioRecord.startRecording();
            while (state == RecordState.RECORDING) {
                int read = audioRecord.read(buffer, 0, buffer.length);
                if (read <= 0) {
                    Thread.sleep(10);
                    continue;
                }
                byte[] bytes = new byte[read * 2];
                for (int i = 0; i < read; i++) {
                    bytes[i * 2] = (byte) (buffer[i] & 0xff);
                    bytes[i * 2 + 1] = (byte) ((buffer[i] >> 8) & 0xff);
                }
                out.write(bytes);
                dataLength += bytes.length;
                notifySoundSize(soundSize(buffer, read));
                notifyFft(fft(buffer, read));
            }
        } catch (IOException | InterruptedException | RuntimeException e) {
            stopQuietly(audioRecord);
            pcm.delete();
            notifyError("录音失败：" + e.getMessage());
            setState(RecordState.IDLE);
            return;
        }
        stopQuietly(audioRecord);
        try {
            writeWav(pcm, target, dataLength);
        } catch (IOException e) {
            pcm.delete();
            notifyError("录音保存失败：" + e.getMessage());
            setState(RecordState.IDLE);
            return;
        }
        pcm.delete();
        setState(RecordState.FINISH);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (recordResultListener != null) {
                    recordResultListener.onResult(target);
                }
            }
        });
        setState(RecordState.IDLE);
    }

    private static void stopQuietly(AudioRecord audioRecord) {
        try {
            audioRecord.stop();
        } catch (RuntimeException ignored) {
        }
        audioRecord.release();
    }

    /** The buffer's loudness in decibels (of its mean square), 0 for silence. */
    private static int soundSize(short[] buffer, int length) {
        double sum = 0;
        for (int i = 0; i < length; i++) {
            sum += buffer[i] * (double) buffer[i];
        }
        double mean = sum / length;
        return mean > 1 ? (int) (10 * Math.log10(mean)) : 0;
    }

    /** Magnitudes of the lowest FFT_POINTS / 2 frequency bands of the buffer's start, scaled to 0..127. */
    private static byte[] fft(short[] buffer, int length) {
        int n = Math.min(FFT_POINTS, length);
        byte[] result = new byte[FFT_POINTS / 2];
        if (n == 0) {
            return result;
        }
        for (int k = 0; k < result.length; k++) {
            double re = 0;
            double im = 0;
            for (int t = 0; t < n; t++) {
                double angle = 2 * Math.PI * k * t / n;
                re += buffer[t] * Math.cos(angle);
                im -= buffer[t] * Math.sin(angle);
            }
            double magnitude = Math.sqrt(re * re + im * im) / n;
            result[k] = (byte) Math.min(127, (int) (magnitude * 127 / 32768 * 8));
        }
        return result;
    }

    /** Writes the 16-bit PCM with a RIFF/WAVE header in front. */
    private void writeWav(File pcm, File target, long dataLength) throws IOException {
        RecordConfig config = currentConfig;
        int sampleRate = config.getSampleRate();
        int channels = 1;
        int bitsPerSample = 16;
        long byteRate = (long) sampleRate * channels * bitsPerSample / 8;
        byte[] header = new byte[44];
        writeString(header, 0, "RIFF");
        writeInt(header, 4, 36 + dataLength);
        writeString(header, 8, "WAVE");
        writeString(header, 12, "fmt ");
        writeInt(header, 16, 16);
        writeShort(header, 20, 1);
        writeShort(header, 22, channels);
        writeInt(header, 24, sampleRate);
        writeInt(header, 28, byteRate);
        writeShort(header, 32, channels * bitsPerSample / 8);
        writeShort(header, 34, bitsPerSample);
        writeString(header, 36, "data");
        writeInt(header, 40, dataLength);
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(target));
             InputStream in = new FileInputStream(pcm)) {
            out.write(header);
            byte[] chunk = new byte[8192];
            int n;
            while ((n = in.read(chunk)) > 0) {
                out.write(chunk, 0, n);
            }
        }
    }

    private static void writeString(byte[] b, int offset, String s) {
        for (int i = 0; i < s.length(); i++) {
            b[offset + i] = (byte) s.charAt(i);
        }
    }

    private static void writeInt(byte[] b, int offset, long v) {
        b[offset] = (byte) (v & 0xff);
        b[offset + 1] = (byte) ((v >> 8) & 0xff);
        b[offset + 2] = (byte) ((v >> 16) & 0xff);
        b[offset + 3] = (byte) ((v >> 24) & 0xff);
    }

    private static void writeShort(byte[] b, int offset, int v) {
        b[offset] = (byte) (v & 0xff);
        b[offset + 1] = (byte) ((v >> 8) & 0xff);
    }

    private void setState(final RecordState newState) {
        state = newState;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (recordStateListener != null) {
                    recordStateListener.onStateChange(newState);
                }
            }
        });
    }

    private void notifyError(final String error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (recordStateListener != null) {
                    recordStateListener.onError(error);
                }
            }
        });
    }

    private void notifySoundSize(final int size) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (recordSoundSizeListener != null) {
                    recordSoundSizeListener.onSoundSize(size);
                }
            }
        });
    }

    private void notifyFft(final byte[] data) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (recordFftDataListener != null) {
                    recordFftDataListener.onFftData(data);
                }
            }
        });
    }
}
