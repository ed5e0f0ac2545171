/*
 * Receives the FFmpeg binary-load callbacks and only logs the name of each one. A failed load
 * therefore shows up in the log and nowhere else.
 */
package com.bravazo.stories.camera.owner.activity

import com.github.hiteshsondhi88.libffmpeg.FFmpegLoadBinaryResponseHandler
import com.bravazo.stories.util.helperUtils.Logger

class FfmpegResponseLogger:FFmpegLoadBinaryResponseHandler{
    override fun onFinish() {
        Logger.log(Thread.currentThread(),"onFinish")

    }

    override fun onSuccess() {
        Logger.log(Thread.currentThread(),"onSuccess")

    }

    override fun onFailure() {
        Logger.log(Thread.currentThread(),"onFailure")

    }

    override fun onStart() {
        Logger.log(Thread.currentThread(),"onStart")

    }

}
