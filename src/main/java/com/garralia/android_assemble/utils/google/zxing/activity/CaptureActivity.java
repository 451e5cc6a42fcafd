/*
 * Runs a scanning screen on the legacy Camera API. The camera opens only once the activity is
 * resumed and the preview surface exists, and it closes on pause. Frames arrive one at a time
 * through a one-shot preview callback and each is decoded with a shared QRCodeReader. A failed
 * decode re-arms the callback for the next frame, while a success closes the camera and finishes
 * with the text. openCamera returns early while a camera is held, so at most one is open.
 */
package com.garralia.android_assemble.utils.google.zxing.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import com.garralia.android_assemble.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * 二维码扫描页面：打开后置相机预览，用 zxing 逐帧解码预览画面（NV21 只取亮度部分），
 * 解出后以结果码 0xa1 和 extra "qr_scan_result" 返回扫描到的文字并关闭。
 * 以 REFUSE_CODE = "isRefuse" 启动（相机权限被永久拒绝）时不开相机，只提示可去设置中开启权限。
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /**
     * ComponentFragment 只认这个结果码
     */
    public static final int RESULT_CODE_QR_SCAN = 0xa1;
    public static final String INTENT_EXTRA_KEY_QR_SCAN = "qr_scan_result";

    private SurfaceView surfaceView;
    /**
     * True between surfaceCreated and surfaceDestroyed; onResume uses it to decide whether to open
     * the camera at once or wait for the surface.
     */
    private boolean hasSurface;
    private Camera camera;
    private final QRCodeReader reader = new QRCodeReader();
    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On the refused path no layout is set and surfaceView stays null, which makes onResume
        // and onPause skip all camera work.
        if ("isRefuse".equals(getIntent().getStringExtra("REFUSE_CODE"))) {
            showRefused();
            return;
        }
        setContentView(R.layout.activity_capture);
        surfaceView = (SurfaceView) findViewById(R.id.capture_preview);
        findViewById(R.id.capture_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        // 二维码内容带中文名称
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (surfaceView == null) {
            return;
        }
        // 预览要等 Surface 建好才能开始
        if (hasSurface) {
            openCamera(surfaceView.getHolder());
        } else {
            // The activity registers itself and opens the camera from surfaceCreated once the
            // surface arrives.
            surfaceView.getHolder().addCallback(this);
        }
    }

    @Override
    protected void onPause() {
        closeCamera();
        // The callback is removed only while no surface exists; when a surface exists it stays
        // registered, so surfaceDestroyed can still reset hasSurface.
        if (surfaceView != null && !hasSurface) {
            surfaceView.getHolder().removeCallback(this);
        }
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!hasSurface) {
            hasSurface = true;
            openCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    /**
     * 打开第一个后置相机，按屏幕方向转正预览，每次只取一帧解码；没有可用相机时提示并关闭
     */
    private void openCamera(SurfaceHolder holder) {
        if (camera != null) {
            return;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        try {
            // The loop stops at the first back-facing camera because its condition checks camera
            // == null, and info is left holding that camera's data for the orientation below.
            for (int id = 0; id < Camera.getNumberOfCameras() && camera == null; id++) {
                Camera.getCameraInfo(id, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    camera = Camera.open(id);
                }
            }
            if (camera == null) {
                // Thrown so that a missing back camera takes the same path through the catch below
                // as a failure to open or set up the camera.
                throw new RuntimeException("no back camera");
            }
            // getRotation gives 0 to 3 quarter turns, so degrees is 0, 90, 180 or 270; e.g. a
            // sensor at 90 gives 90 with the screen at rotation 0, and 0 at rotation 1.
            int degrees = getWindowManager().getDefaultDisplay().getRotation() * 90;
            camera.setDisplayOrientation((info.orientation - degrees + 360) % 360);
            Camera.Parameters parameters = camera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Continuous focus is set only when the device lists it; otherwise the parameters are
            // left as they are.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(parameters);
            }
            camera.setPreviewDisplay(holder);
            // A one-shot callback delivers one frame and is then cleared, so only one frame is
            // decoded at a time and onPreviewFrame re-arms it after each miss.
            camera.setOneShotPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            // Releases a camera that was opened before the failure, so it is not held after
            // finish.
            closeCamera();
            Toast.makeText(this, R.string.capture_no_camera, Toast.LENGTH_LONG).show();
            finish();
        }
    }

    private void closeCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * 一帧预览画面：解出二维码就返回结果，否则等下一帧
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The size is read from the camera that delivered the frame, since the byte layout depends
        // on it.
        Camera.Size size = camera.getParameters().getPreviewSize();
        String text = decode(data, size.width, size.height);
        if (text != null) {
            closeCamera();
            handleDecode(text);
        } else if (this.camera != null) {
            this.camera.setOneShotPreviewCallback(this);
        }
    }

    /**
     * 从 NV21 画面的亮度平面解码二维码，解不出（没找到、校验错、格式错）返回 null
     */
    private String decode(byte[] data, int width, int height) {
        // NV21 stores the full-size luminance plane first, so reading width x height bytes from
        // offset 0 gives a grey image and the chroma bytes after it are ignored; e.g. 640x480
        // reads the first 307200 bytes.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        try {
            return reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints).getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    /**
     * 把扫描结果交回启动本页面的界面并关闭
     */
    private void handleDecode(String text) {
        Bundle bundle = new Bundle();
        bundle.putString(INTENT_EXTRA_KEY_QR_SCAN, text);
        // The result has to be set before finish to reach the caller's onActivityResult.
        setResult(RESULT_CODE_QR_SCAN, new Intent().putExtras(bundle));
        finish();
    }

    /**
     * 相机权限被永久拒绝：提示并可打开本应用的设置页，对话框关闭即关闭本页面
     */
    private void showRefused() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.capture_refused)
                .setPositiveButton(R.string.capture_go_setting, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null)));
                    }
                })
                .setNegativeButton(R.string.com_cancel, null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Every way the dialog closes, including after the settings button, ends
                        // the activity.
                        finish();
                    }
                })
                .show();
    }
}
