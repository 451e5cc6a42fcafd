/*
 * Runs CaptureActivity under Robolectric in two cases. In the first, the camera permission is
 * granted and a back camera is registered. The test fires the preview surface callbacks, feeds two
 * preview frames and checks the result and intent returned. In the second, started with the refuse
 * code, it checks that no preview is built, that a notice dialog appears, and that dismissing the
 * dialog finishes the activity.
 */
package com.garralia.android_assemble.utils.google.zxing.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.garralia.android_assemble.AppHost;
import com.garralia.android_assemble.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

/**
 * 扫描页面：相机预览帧里的二维码解出后按 ComponentFragment 读取的方式返回；权限被拒时不开相机。
 */
@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {
    /**
     * The same text is encoded into the frame and expected back in the result extra, so the test
     * proves the decoded text is returned unchanged.
     */
    private static final String QR = "P001-1|龙湖·礼嘉天街1#楼|YB-1|YB-1-0001|叠合板YB-1|重庆建工住宅建设有限公司构件厂|叠合板";

    @After
    public void tearDown() {
        // ShadowCamera keeps registered camera infos in static state; clearing them after each
        // test keeps the back camera from the first test out of the second.
        ShadowCamera.clearCameraInfo();
    }

    /**
     * setup() drives the activity through create, start, postCreate, resume and visible before
     * returning. The tests pass "isok" or "isRefuse" as REFUSE_CODE to pick the camera or notice
     * path.
     */
    private static ActivityController<CaptureActivity> start(String refuseCode) {
        Intent intent = new Intent().putExtra("REFUSE_CODE", refuseCode);
        return Robolectric.buildActivity(CaptureActivity.class, intent).setup();
    }

    @Test
    public void decodesQrFrameIntoScanResult() throws Exception {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 90;
        // Camera 0 is registered as back-facing with orientation 90. The permission is granted
        // before start() so it is already in place for the first lifecycle callbacks.
        ShadowCamera.addCameraInfo(0, info);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CaptureActivity activity = start("isok").get();
        // 设备建好预览 Surface 后才开相机
        SurfaceView preview = (SurfaceView) activity.findViewById(R.id.capture_preview);
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(preview)).getFakeSurfaceHolder();
        // The callbacks are copied to an array first, so a callback that adds or removes a
        // callback while handling surfaceCreated cannot disturb the loop.
        for (SurfaceHolder.Callback callback : holder.getCallbacks().toArray(new SurfaceHolder.Callback[0])) {
            callback.surfaceCreated(holder);
        }
        // Reads the private field named camera by reflection; renaming that field breaks this test
        // at runtime, not at compile time.
        Camera camera = ReflectionHelpers.getField(activity, "camera");
        ShadowCamera shadowCamera = Shadow.extract(camera);
        assertTrue(shadowCamera.isPreviewing());

        // 没有二维码的帧：继续等下一帧
        shadowCamera.invokePreviewCallback(AppHost.frame(null));
        assertFalse(activity.isFinishing());

        shadowCamera.invokePreviewCallback(AppHost.frame(QR));
        assertTrue(activity.isFinishing());
        assertTrue(shadowCamera.isReleased());
        // 0xa1 is 161, a custom result code rather than RESULT_OK.
        assertEquals(0xa1, shadowOf(activity).getResultCode());
        assertEquals(QR, shadowOf(activity).getResultIntent().getExtras().getString("qr_scan_result"));
    }

    @Test
    public void refusedPermissionOnlyShowsNotice() {
        CaptureActivity activity = start("isRefuse").get();
        // On the refused path the preview view is never inflated, so the lookup gives null.
        assertNull(activity.findViewById(R.id.capture_preview));
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        // Idling the main looper runs the messages posted by dismiss() before isFinishing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // RESULT_CANCELED is also the default when setResult is never called, so this only shows
        // that no other code was set.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
