/*
 * Wraps one opened Camera so it can be passed to CameraManager.setupCameraPreview.
 */
package camera;

import android.hardware.Camera;

// Holds the opened camera for CameraManager.
public class CameraHolder {

    public Camera camera;

    public CameraHolder(Camera camera) {
        this.camera = camera;
    }
}
