package com.bravazo.stories.camera.owner.activity

/**
 * Also a no-op; as an object, every use shares one instance.
 */
object UnitCallbackB:() -> Unit{
    override fun invoke() {

    }
}
