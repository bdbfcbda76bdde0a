/*
 * A named background thread tied to one CameraManager; OpenCameraTask reads the manager from it to
 * hand the opened camera back.
 */
package camera;

import android.os.HandlerThread;

// The camera thread: started at once so its looper is ready for OpenCameraTask.
public class CameraHandler extends HandlerThread {

    public CameraManager cameraManager;

    public CameraHandler(CameraManager cameraManager) {
        super("CameraHandler");
        this.cameraManager = cameraManager;
        start();
    }
}
