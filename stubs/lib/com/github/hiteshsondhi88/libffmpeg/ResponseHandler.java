// Stand-in for com.github.hiteshsondhi88.libffmpeg (FFmpegAndroid 0.3.2). The library ships an
// Android ARM/x86 ffmpeg binary that cannot run on the JVM host, so FFmpeg here runs the same
// argument list with the system's ffmpeg (Debian package ffmpeg). Only the members the app calls.
package com.github.hiteshsondhi88.libffmpeg;

public interface ResponseHandler {
    void onStart();

    void onFinish();
}
