/*
 * Runs a full-screen ScannerView that decodes codes from the camera and forwards the decoded text
 * to KeyFinder_BarCode. The camera is opened on a CameraHandler thread by posting an
 * OpenCameraTask to that thread's looper, off the main thread. The view's cameraThread,
 * cameraHolder and previewController are shared with the lifecycle methods. onPause stops the
 * preview, releases the camera, quits the thread and nulls both references. onResume sees the null
 * thread and opens the saved cameraId again.
 */
package com.zennora.password.show.wifi.master.KeyFinder__Activity;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import base.BaseActivity;
import camera.CameraHandler;
import camera.OpenCameraTask;
import camera.PreviewController;
import scanner.ScannerView;

import com.zennora.password.show.wifi.master.R;

import java.util.Objects;

public class KeyFinder_BarCodeScan extends BaseActivity implements ScannerView.ResultHandler {


    public Context context;

    public ScannerView scannerView;

    /**
     * The camera chosen in onCreate, opened again in onResume after onPause released it.
     */
    public int cameraId;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        scannerView = new ScannerView(getApplicationContext());
        setContentView(scannerView);
        scannerView.setResultHandler(this);
        // Prefer the back camera; without one, the last camera checked is used
        int cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
        int numberOfCameras = Camera.getNumberOfCameras();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        // Stays -1 when the device reports no cameras, and -1 is then posted as the id to open.
        int open_camera = -1;
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            open_camera = i;
            if (cameraInfo.facing == cameraFacing) {
                break;
            }
        }
        // Reuses a thread the view already holds and creates one only when it has none.
        if (scannerView.cameraThread == null) {
            scannerView.cameraThread = new CameraHandler(scannerView);
        }
        CameraHandler cameraHandler = scannerView.cameraThread;

        Objects.requireNonNull(cameraHandler);
        cameraId = open_camera;
        new Handler(cameraHandler.getLooper()).post(new OpenCameraTask(cameraHandler, open_camera));
        context = this;

        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.background));

    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause quit the camera thread; coming back starts a new one and opens the camera again.
        if (scannerView.cameraThread == null) {
            // On first start onCreate has already set the thread, so this branch is skipped and
            // the camera is not opened twice.
            scannerView.cameraThread = new CameraHandler(scannerView);
            new Handler(scannerView.cameraThread.getLooper()).post(new OpenCameraTask(scannerView.cameraThread, cameraId));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The preview is stopped and the controller's camera and callback references are cleared
        // before the camera is released, so the controller keeps nothing pointing at a released
        // camera.
        if (scannerView.cameraHolder != null) {
            PreviewController previewController = scannerView.previewController;
            previewController.stopPreview();
            previewController.camera = null;
            previewController.previewCallback = null;
            scannerView.cameraHolder.camera.release();
            scannerView.cameraHolder = null;
        }
        if (scannerView.cameraThread != null) {
            scannerView.cameraThread.quit();
            // Nulling the field after quitting is what makes the next onResume start a fresh
            // thread.
            scannerView.cameraThread = null;
        }
    }

    @Override
    public void handleResult(com.google.zxing.Result result) {
        // The decoded text goes to the result screen, which reads it from "name".
        Intent intent = new Intent(context, KeyFinder_BarCode.class);
        intent.putExtra("name", result.getText());
        startActivity(intent);
        // finish() closes the scanner, and its onPause then releases the camera and quits the
        // thread.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back starts the main screen explicitly and finishes the scanner, which also runs onPause
        // and frees the camera.
        Intent intent = new Intent(context, KeyFinder_KeyFinder_Main.class);
        startActivity(intent);
        finish();
    }

}
