// Stand-in for com.wonderkiln.camerakit.CameraView (camerakit 0.13), which is not served, and whose
// work needs a camera device that cannot be had here. It is a plain view showing a solid colour
// (one per facing). captureImage returns a real JPEG of that colour; captureVideo/stopVideo write a
// real short MP4 (a test pattern, as long as the recording lasted, at least one second) with the
// system's ffmpeg (Debian package ffmpeg). Results come on the main thread, as camerakit's do.
// Only the members the app calls.
package com.wonderkiln.camerakit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class CameraView extends View {
    public static final int FACING_BACK = 0;
    public static final int FACING_FRONT = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int facing = FACING_BACK;
    private File videoFile;
    private long videoStart;
    private CameraKitEventCallback<CameraKitVideo> videoCallback;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(colour());
    }

    private int colour() {
        return facing == FACING_BACK ? Color.rgb(40, 110, 160) : Color.rgb(160, 90, 40);
    }

    public void start() {
    }

    public void stop() {
    }

    public int toggleFacing() {
        facing = facing == FACING_BACK ? FACING_FRONT : FACING_BACK;
        setBackgroundColor(colour());
        return facing;
    }

    public void captureImage(final CameraKitEventCallback<CameraKitImage> callback) {
        Bitmap bitmap = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        bitmap.recycle();
        final CameraKitImage image = new CameraKitImage(out.toByteArray());
        handler.post(() -> callback.callback(image));
    }

    public void captureVideo(File file, CameraKitEventCallback<CameraKitVideo> callback) {
        videoFile = file;
        videoCallback = callback;
        videoStart = System.currentTimeMillis();
    }

    public void stopVideo() {
        final File file = videoFile;
        final CameraKitEventCallback<CameraKitVideo> callback = videoCallback;
        if (file == null || callback == null) {
            return;
        }
        videoFile = null;
        videoCallback = null;
        final long seconds = Math.max(1, (System.currentTimeMillis() - videoStart) / 1000);
        final String hex = String.format("0x%06X", colour() & 0xFFFFFF);
        new Thread(() -> {
            try {
                Process process = new ProcessBuilder(System.getProperty("ffmpeg.path", "ffmpeg"),
                        "-nostdin", "-y", "-f", "lavfi", "-i",
                        "testsrc=duration=" + seconds + ":size=320x240:rate=15",
                        "-f", "lavfi", "-i", "color=c=" + hex + ":size=320x240:duration=" + seconds,
                        "-filter_complex", "[0:v][1:v]blend=all_mode=average",
                        "-c:v", "libx264", "-pix_fmt", "yuv420p", "-preset", "ultrafast",
                        file.getAbsolutePath())
                        .redirectErrorStream(true).redirectOutput(new File(file.getAbsolutePath() + ".log")).start();
                process.waitFor();
            } catch (Exception e) {
                e.printStackTrace();
            }
            new File(file.getAbsolutePath() + ".log").delete();
            handler.post(() -> callback.callback(new CameraKitVideo(file)));
        }, "camera-video").start();
    }
}
