// Stand-in for camerakit 0.13's captured image event (see CameraView.java for why).
package com.wonderkiln.camerakit;

public class CameraKitImage {
    private final byte[] jpeg;

    public CameraKitImage(byte[] jpeg) {
        this.jpeg = jpeg;
    }

    public byte[] getJpeg() {
        return jpeg;
    }
}
