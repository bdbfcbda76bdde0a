/*
 * Surface view that drives one Camera's preview. The constructor registers for surface callbacks
 * and starts the preview with the given frame callback, and surfaceCreated later binds the camera
 * to the surface. CameraManager creates it and passes itself as the frame callback. stopPreview
 * undoes both steps before the camera is released.
 */
package camera;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

// The preview view. The preview starts as soon as the camera is given; the surface is
// attached when it is created (Camera allows setting it once after startPreview).
public class PreviewController extends SurfaceView implements SurfaceHolder.Callback {

    public Camera camera;

    public Camera.PreviewCallback previewCallback;

    public PreviewController(Context context, Camera camera, Camera.PreviewCallback previewCallback) {
        super(context);
        this.camera = camera;
        this.previewCallback = previewCallback;
        // Registering in the constructor, before the view is attached, ensures surfaceCreated is
        // received when the surface appears.
        getHolder().addCallback(this);
        startPreview();
    }

    public void startPreview() {
        // From here every preview frame goes to the callback, which is CameraManager's
        // onPreviewFrame.
        camera.setPreviewCallback(previewCallback);
        camera.startPreview();
    }

    // Stops the frames and the preview; the caller then releases the camera.
    public void stopPreview() {
        // The callback is cleared first so no further frame reaches onPreviewFrame.
        camera.setPreviewCallback(null);
        camera.stopPreview();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The camera is null once the scanner has released it.
        if (camera != null) {
            try {
                camera.setPreviewDisplay(holder);
            } catch (IOException e) {
                // A failure to bind the surface is printed and otherwise ignored.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
