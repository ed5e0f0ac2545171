package com.bravazo.stories.camera.owner.activity

/**
 * A stateless no-op, usable wherever a () -> Unit is required.
 */
object UnitCallbackA:() -> Unit{
    override fun invoke() {

    }
}
