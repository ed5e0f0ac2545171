// Stand-in for FFmpegAndroid's handler of the same name (see FFmpeg.java for why).
package com.github.hiteshsondhi88.libffmpeg;

public interface FFmpegLoadBinaryResponseHandler extends ResponseHandler {
    void onFailure();

    void onSuccess();
}
