package com.bravazo.stories.camera.owner.activity

/**
 * Also a no-op, for the onDone of PreviewActivity.exportVideo; as an object, every use shares one
 * instance.
 */
object NoOpAfterExportVideo:() -> Unit{
    override fun invoke() {

    }
}
