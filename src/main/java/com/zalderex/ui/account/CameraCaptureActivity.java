/*
 * Lets the user take a photo with the legacy Camera API, review it, and return it as a resized
 * file. onCreate opens the camera and attaches a CameraPreview. The capture button calls
 * takePicture, whose callback decodes the JPEG bytes into capturedBitmap and stops the preview.
 * Retry restarts the preview and clears the bitmap. Submit resizes and saves the bitmap,
 * broadcasts the saved file's path and finishes. capturedBitmap is the shared state: submit goes
 * ahead only when it is non-null, and the camera is released in onDestroy.
 */
package com.zalderex.ui.account;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import com.zalderex.MainApplication;
import com.zalderex.dialogs.MessageDialogUtil;
import com.zalderex.ui.GrowSariBaseActivity;
import com.zalderex.base.dialogs.MessageDialog;
import com.zalderex.views.camera.CameraPreview;
import com.zalderex.utils.ImageTools;
import com.riktamtech.salespersondemo.R;

public class CameraCaptureActivity extends GrowSariBaseActivity {
    private Camera camera;
    private CameraPreview cameraPreview;
    private ImageButton captureButton;
    private ImageButton retryButton;
    private FrameLayout previewContainer;
    private ImageButton submitButton;
    private Bitmap capturedBitmap;
    /**
     * Runs after takePicture. Stopping the preview keeps the shot on screen for review. If
     * decoding fails, capturedBitmap stays null, so submit will still refuse.
     */
    private final Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            capturedBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            camera.stopPreview();
            if (capturedBitmap == null) {
                MessageDialogUtil.showError("Captured image is empty");
            }
        }
    };

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            switch (view.getId()) {
                case R.id.capture_image_button:
                    try {
                        // Clearing capturedBitmap before shooting keeps a stale photo from being
                        // submitted if this capture fails. Exceptions from takePicture are only
                        // printed.
                        cameraPreview.reset();
                        capturedBitmap = null;
                        camera.takePicture(null, null, pictureCallback);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.retry_image_button:
                    // onPictureTaken stopped the preview, so retry must restart it before another
                    // capture.
                    camera.startPreview();
                    cameraPreview.reset();
                    capturedBitmap = null;
                    break;
                case R.id.submit_image_button:
                    if (capturedBitmap == null) {
                        MessageDialogUtil.showError("Take photo");
                    } else {
                        ImageTools imageTools = new ImageTools();
                        // The photo is resized to 300 by 200 through ImageTools and written under
                        // StoreImages in the app's external files directory. Receivers read the
                        // saved file's path from the "path" extra.
                        String filePath = imageTools.getResizedFile(capturedBitmap
                                , 300, 200, getExternalFilesDir(null).toString() + "/StoreImages").getAbsolutePath();
                        // Hands the saved photo's path back to whoever listens for the capture
                        Intent intent = new Intent("COM.EXAMPLE.SALESPERSONDEMO.QUESTIONS.VIEW.PHOTO_TYPE_VIEW.PHOTO_CAPTURED");
                        intent.putExtra("path", filePath);
                        sendBroadcast(intent);
                        finish();
                    }
                    break;
                default:
                    break;
            }
        }

    };
    private long startTime;

    /**
     * Opens the default camera and switches to auto focus only when the device supports it. Any
     * exception is printed, and whatever camera was obtained, possibly null, is returned.
     */
    private Camera openCamera() {
        Camera camera = null;
        try {
            camera = Camera.open();
            if (camera == null) {
                return null;
            }
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            camera.setParameters(parameters);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return camera;
    }



    private void initViews() {
        retryButton = (ImageButton) findViewById(R.id.retry_image_button);
        submitButton = (ImageButton) findViewById(R.id.submit_image_button);
        captureButton = (ImageButton) findViewById(R.id.capture_image_button);
        previewContainer = (FrameLayout) findViewById(R.id.activity_camera_preview);
        // Without a camera there is nothing to preview, so the activity closes itself.
        camera = openCamera();
        if (camera != null) {
            // Rotates the preview 90 degrees so it shows upright in portrait.
            camera.setDisplayOrientation(90);
            cameraPreview = new CameraPreview(this, camera);
            previewContainer.addView(cameraPreview);
            startTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    private void setClickListeners() {
        retryButton.setOnClickListener(clickListener);
        submitButton.setOnClickListener(clickListener);
        captureButton.setOnClickListener(clickListener);
    }

    protected void setupToolbar() {
        setupCenteredToolbar((Toolbar) findViewById(R.id.toolbar),false
                ,getString(R.string.growsari_mobile_grocery_string, MainApplication.getInstance().getAppName()),false);
        titleView.setPadding(getResources().getDimensionPixelSize(R.dimen.text_size_11), 0, 0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity must be set as the application context before the MessageDialog is built
        // from MainApplication.getAppContext(), so that the dialog attaches to this screen.
        MainApplication.getInstance().setAppContext(this);
        setContentView(R.layout.activity_camera_capture);
        initViews();
        setClickListeners();
        setupToolbar();
        new MessageDialog(MainApplication.getAppContext(),getString(R.string.photo_capture_condition)).show();

    }



    @Override
    protected void onResume() {
        super.onResume();
        MainApplication.getInstance().setAppContext(this);
    }

    @Override
    protected void onDestroy() {
        // Releasing the camera frees it for other apps, and nulling the field prevents a second
        // release.
        if (camera != null) {
            camera.release();
            camera = null;
        }
        super.onDestroy();
    }
}
