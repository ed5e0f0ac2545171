package com.bravazo.stories.camera.owner.activity

/**
 * A stateless no-op, usable as the onDone of PreviewActivity.saveImage when nothing follows.
 */
object NoOpAfterSaveImage:() -> Unit{
    override fun invoke() {

    }
}
