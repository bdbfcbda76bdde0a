/*
 * Base view for camera screens. OpenCameraTask opens the camera on the CameraHandler thread, then
 * calls setupCameraPreview on the main thread. That call stores the holder and puts in a new
 * PreviewController, whose frames come back to the subclass's onPreviewFrame.
 */
package camera;

import android.content.Context;
import android.hardware.Camera;
import android.widget.FrameLayout;

// The camera view: keeps the camera thread, the opened camera and its preview.
// Subclasses receive the preview frames.
public abstract class CameraManager extends FrameLayout implements Camera.PreviewCallback {

    public CameraHandler cameraThread;

    public CameraHolder cameraHolder;

    public PreviewController previewController;

    public CameraManager(Context context) {
        super(context);
    }

    // Takes the opened camera, shows its preview and sends its frames to onPreviewFrame.
    public void setupCameraPreview(CameraHolder cameraHolder) {
        this.cameraHolder = cameraHolder;
        previewController = new PreviewController(getContext(), cameraHolder.camera, this);
        // Clears any earlier preview so a repeated setup shows only the new camera's view.
        removeAllViews();
        addView(previewController);
    }
}
