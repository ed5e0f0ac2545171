// Stand-in for com.github.hiteshsondhi88.libffmpeg.FFmpeg (FFmpegAndroid 0.3.2). The library's
// bundled Android binary cannot run on the JVM host, so execute() runs the same argument list with
// the system's ffmpeg (Debian package ffmpeg, found on PATH or as the system property
// "ffmpeg.path"). As in the library, the callbacks come on the main thread: onStart, one onProgress
// per output line, then onSuccess (exit code 0) or onFailure with the whole output, then onFinish.
package com.github.hiteshsondhi88.libffmpeg;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FFmpeg {
    private static FFmpeg instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private FFmpeg() {
    }

    public static synchronized FFmpeg getInstance(Context context) {
        if (instance == null) {
            instance = new FFmpeg();
        }
        return instance;
    }

    private static String binary() {
        return System.getProperty("ffmpeg.path", "ffmpeg");
    }

    /** The library copies its binary here; the stand-in checks that the system binary runs. */
    public void loadBinary(final FFmpegLoadBinaryResponseHandler handlerCallback) {
        handler.post(handlerCallback::onStart);
        new Thread(() -> {
            boolean ok;
            try {
                Process process = new ProcessBuilder(binary(), "-version").redirectErrorStream(true).start();
                drain(process);
                ok = process.waitFor() == 0;
            } catch (Exception e) {
                ok = false;
            }
            final boolean loaded = ok;
            handler.post(() -> {
                if (loaded) {
                    handlerCallback.onSuccess();
                } else {
                    handlerCallback.onFailure();
                }
                handlerCallback.onFinish();
            });
        }, "ffmpeg-load").start();
    }

    public void execute(final String[] cmd, final FFmpegExecuteResponseHandler handlerCallback) {
        handler.post(handlerCallback::onStart);
        new Thread(() -> {
            StringBuilder output = new StringBuilder();
            int exit;
            try {
                List<String> command = new ArrayList<>();
                command.add(binary());
                command.add("-nostdin");
                command.addAll(Arrays.asList(cmd));
                Process process = new ProcessBuilder(command).redirectErrorStream(true)
                        .directory(new File(System.getProperty("java.io.tmpdir"))).start();
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                String line;
                while ((line = reader.readLine()) != null) {
                    output.append(line).append('\n');
                    final String progress = line;
                    handler.post(() -> handlerCallback.onProgress(progress));
                }
                exit = process.waitFor();
            } catch (Exception e) {
                output.append(e);
                exit = -1;
            }
            final String message = output.toString();
            final boolean success = exit == 0;
            handler.post(() -> {
                if (success) {
                    handlerCallback.onSuccess(message);
                } else {
                    handlerCallback.onFailure(message);
                }
                handlerCallback.onFinish();
            });
        }, "ffmpeg-execute").start();
    }

    private static void drain(Process process) throws Exception {
        BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
        while (reader.readLine() != null) {
            // discard
        }
    }
}
