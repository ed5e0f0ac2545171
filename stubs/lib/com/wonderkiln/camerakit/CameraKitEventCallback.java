// Stand-in for camerakit 0.13 (com.wonderkiln:camerakit), which is not served and needs a camera
// device; see CameraView.java. Only the members the app calls.
package com.wonderkiln.camerakit;

public interface CameraKitEventCallback<T> {
    void callback(T event);
}
