/*
 * A runnable for the CameraHandler's looper that opens one camera by id and then posts the preview
 * setup to the main thread.
 */
package camera;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

// Opens the camera on the camera thread (its callbacks then arrive there) and hands it to the
// manager on the main thread.
public class OpenCameraTask implements Runnable {

    public CameraHandler cameraHandler;

    public int cameraId;

    public OpenCameraTask(CameraHandler cameraHandler, int cameraId) {
        this.cameraHandler = cameraHandler;
        this.cameraId = cameraId;
    }

    @Override
    public void run() {
        // cameraId indexes the device's cameras, from 0 to Camera.getNumberOfCameras() minus one.
        final Camera camera = Camera.open(cameraId);
        final CameraManager cameraManager = cameraHandler.cameraManager;
        // View changes must run on the main thread, so the holder is handed over by posting;
        // camera and manager are final so the inner runnable can capture them.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                cameraManager.setupCameraPreview(new CameraHolder(camera));
            }
        });
    }
}
