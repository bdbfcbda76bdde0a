/*
 * A CameraManager whose preview frames are decoded as QR codes with ZXing. Each frame becomes a
 * luminance source, is binarized and passed to one shared QRCodeReader. A decoded result is posted
 * to the main thread for the registered handler. The handler is cleared once used, so later hits
 * are dropped until setResultHandler is called again.
 */
package scanner;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import camera.CameraManager;

// The QR scanner: decodes each preview frame and hands a hit to the result handler.
public class ScannerView extends CameraManager {

    public interface ResultHandler {
        void handleResult(Result result);
    }

    public ResultHandler resultHandler;

    public QRCodeReader reader = new QRCodeReader();

    public ScannerView(Context context) {
        super(context);
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    // Frames arrive on the camera thread as NV21; its Y plane is the luminance.
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The preview size is read for each frame so the buffer is read with the camera's current
        // dimensions.
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The crop covers the whole frame from 0,0, and false means the image is not mirrored.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(
                data, size.width, size.height, 0, 0, size.width, size.height, false);
        final Result result;
        try {
            // HybridBinarizer sets its black and white threshold per local block, which copes with
            // uneven light; the reader is shared by frames that arrive one after another on the
            // camera thread.
            result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            // No code in this frame
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Only the first hit is handed on; later frames may decode the same code.
                ResultHandler handler = resultHandler;
                // The field is cleared before the call, so a handler that registers a new one from
                // inside handleResult keeps it.
                resultHandler = null;
                if (handler != null) {
                    handler.handleResult(result);
                }
            }
        });
    }
}
