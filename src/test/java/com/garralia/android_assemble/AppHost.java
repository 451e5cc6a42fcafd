/*
 * Drives the app inside Robolectric the way a phone system would. It keeps its own stack of
 * ActivityControllers, starting the pages the top page requests and tearing down pages that finish
 * while passing their results down. settle advances the main looper in step with wall-clock time
 * and calls follow after each pass. follow grants permission requests, performs queued downloads,
 * starts requested pages and pops finished ones. The step, click, type, scan and gesture methods
 * act on views found by text, hint or #id and then settle, while screen and png read back the page
 * together with the dialogs and popups the window manager shows.
 */
package com.garralia.android_assemble;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.Instrumentation;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * 宿主：在 Robolectric 中做手机系统那部分工作——启动桩服务器，建 Application 和清单里的启动页，
 * 跟随应用启动与关闭的页面（回传结果），建立应用绑定的服务，当相机（扫码）和系统下载服务，并读出屏幕（文字、PNG）。
 * 用法：类上加 {@code @Config(shadows = AppHost.Services.class)}，再 {@code AppHost.launch()}。
 */
public class AppHost {
    /**
     * Parallel to requestCodes: entry i is the request code that started stack entry i, -1 for the
     * launch page, and the last entry is the top page.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Permission requests already granted, so follow answers each one once even though the shadow
     * keeps returning the last request.
     */
    private final List<ShadowActivity.PermissionsRequest> answered = new ArrayList<>();
    /** 应用请安装程序打开的安装包（应用外的页面） */
    private Intent installer;
    /**
     * Wall-clock time up to which the main looper has been advanced; settle moves the looper on by
     * the time passed since then.
     */
    private long clock = System.currentTimeMillis();

    public static AppHost launch() {
        standin.backend.BackendServer.startIfNeeded();
        standin.render.RenderServer.startIfNeeded();
        AppHost host = new AppHost();
        // 手机上装有系统下载服务（更新下载前会检查它）
        PackageInfo downloads = new PackageInfo();
        downloads.packageName = "com.android.providers.downloads";
        downloads.applicationInfo = new ApplicationInfo();
        downloads.applicationInfo.packageName = downloads.packageName;
        shadowOf(host.app.getPackageManager()).installPackage(downloads);
        // The launch page gets request code -1, so no result is delivered for it; the 500 ms
        // settle lets its startup work run.
        host.start(host.app.getPackageManager().getLaunchIntentForPackage(host.app.getPackageName()), -1);
        return host.settle(500);
    }

    public Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /** 让主线程跑完已到的工作（它的时钟随真实时间走，延时的工作到点就跑），并跟随页面的启动与关闭，共 ms 毫秒 */
    public AppHost settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        // The do-while runs at least one pass, so settle(0) still runs due work and follows page
        // changes once.
        do {
            long now = System.currentTimeMillis();
            // Moves the looper on by exactly the wall-clock time since the last pass, so a task
            // posted with a 1000 ms delay runs about one real second later.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - clock));
            clock = now;
            follow();
            sleep();
        } while (System.currentTimeMillis() < end);
        return this;
    }

    /** 等到屏幕上出现 text（最多 10 秒） */
    public AppHost await(String text) {
        // Each failed check sleeps 50 ms and settles again; after 10 s the assertion prints the
        // whole screen.
        for (long end = System.currentTimeMillis() + 10000; !screen().contains(text); sleep()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("屏幕上没有出现「" + text + "」:\n" + screen());
            }
            settle(0);
        }
        return this;
    }

    /** 启动器的一步："back"、"提示=文字"（输入）、"drag:目标:dx:dy"、"pinch:目标:倍数"、"scan:文字"（扫码），其余为点击 */
    public AppHost step(String entry) throws WriterException {
        // Checked before splitting, because the scanned text may itself contain colons.
        if (entry.startsWith("scan:")) {
            return scan(entry.substring("scan:".length()));
        }
        String[] p = entry.split(":");
        // e.g. drag:#list:0:-200 drags the centre of #list 200dp up, pinch:#map:2 doubles the
        // distance between two fingers, an entry with = after its first character is typed, and
        // anything else is clicked.
        if (p.length == 4 && p[0].equals("drag")) {
            return gesture(p[1], 1, 1, Float.parseFloat(p[2]), Float.parseFloat(p[3]));
        }
        if (p.length == 3 && p[0].equals("pinch")) {
            return gesture(p[1], 2, Float.parseFloat(p[2]), 0, 0);
        }
        int eq = entry.indexOf('=');
        return eq > 0 ? type(entry.substring(0, eq), entry.substring(eq + 1)) : click(entry);
    }

    /** 像用户那样逐字输入到提示为 hint 的输入框（也找对话框、弹窗里的） */
    public AppHost type(String hint, String text) {
        EditText et = (EditText) find(hint);
        for (char c : text.toCharArray()) {
            // Each character goes in at the cursor, or at the end when there is no cursor (-1), so
            // text watchers see one change per character.
            et.getText().insert(et.getSelectionEnd() < 0 ? et.length() : et.getSelectionEnd(), String.valueOf(c));
        }
        return settle(300);
    }

    /** 点击显示 text（或 id 为 #名字）的控件（先找最上层的对话框）；"back" 为返回键 */
    public AppHost click(String text) {
        if ("back".equals(text)) {
            top().onBackPressed();
            return settle(300);
        }
        View v = find(text);
        // 自己可点的控件（如设计库的标签页，它改写 performClick 而不设监听）自己接这一下
        while (!v.hasOnClickListeners() && !v.isClickable() && v.getParent() instanceof View) {
            // A list or grid row has no click listener of its own, so the click goes through
            // performItemClick with the row's position and id.
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return settle(300);
            }
            v = (View) v.getParent();
        }
        v.performClick();
        return settle(300);
    }

    /**
     * 设备的相机：给应用一个后置相机，建好当前页面的预览 Surface（扫描页等它建好才开相机），
     * 再把 text 的二维码作为下一帧预览画面交给页面开着的相机，由页面自己解码
     */
    public AppHost scan(String text) throws WriterException {
        // Registers back camera 0 with sensor orientation 90 before the surface appears, since the
        // scan page opens the camera from surfaceCreated.
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);
        SurfaceView preview = (SurfaceView) find("#capture_preview");
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        // Iterates over a copy of the callback list, so a callback that adds or removes callbacks
        // does not disturb the loop.
        for (SurfaceHolder.Callback callback : holder.getCallbacks().toArray(new SurfaceHolder.Callback[0])) {
            callback.surfaceCreated(holder);
        }
        // Reads the page's camera field by reflection; it is null when opening failed, and then no
        // frame is delivered.
        Camera camera = ReflectionHelpers.getField(top(), "camera");
        if (camera != null) {
            shadowOf(camera).invokePreviewCallback(frame(text));
        }
        return settle(300);
    }

    /** 一帧 640x480（相机默认的预览大小）的 NV21 画面：白底，中间画上 text 的二维码（只有亮度平面有内容；null 为无） */
    public static byte[] frame(String text) throws WriterException {
        int w = 640, h = 480;
        // NV21 holds w*h luminance bytes followed by half as many chroma bytes: 640*480*3/2 =
        // 460800. Filling with 255 makes the luminance white.
        byte[] nv21 = new byte[w * h * 3 / 2];
        Arrays.fill(nv21, (byte) 255);
        if (text != null) {
            // Encodes with UTF-8, the same CHARACTER_SET hint the scan page decodes with.
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
            for (int y = 0; y < m.getHeight(); y++) {
                for (int x = 0; x < m.getWidth(); x++) {
                    if (m.get(x, y)) {
                        // Offsets 170 and 90 centre the 300x300 code, since (640-300)/2 = 170 and
                        // (480-300)/2 = 90; set modules become luminance 0.
                        nv21[(y + 90) * w + x + 170] = 0;
                    }
                }
            }
        }
        return nv21;
    }

    /** 屏幕上可见的文字：当前页面、显示中的对话框与弹窗、最近的 Toast、请安装程序打开的安装包 */
    public String screen() {
        StringBuilder sb = new StringBuilder("[" + top().getClass().getSimpleName() + "]\n");
        texts(top().getWindow().getDecorView(), sb);
        for (View w : windows()) {
            // Window types below FIRST_SUB_WINDOW are application windows such as dialogs;
            // sub-window types, as used by PopupWindow, are labelled as popups.
            sb.append(params(w).type < WindowManager.LayoutParams.FIRST_SUB_WINDOW ? "[对话框]\n" : "[弹窗]\n");
            texts(w, sb);
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            sb.append("[Toast] ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        if (installer != null) {
            // The download id is the last path segment of the installer intent's content URI, and
            // the apk name and size come from that request's destination file.
            File apk = new File(shadowOf(downloads().getRequest(ContentUris.parseId(installer.getData()))).getDestination().getPath());
            sb.append("[安装程序] ").append(installer.getAction()).append(' ').append(installer.getData()).append(' ')
                    .append(installer.getType()).append("：").append(apk.getName()).append("，").append(apk.length()).append(" 字节\n");
        }
        return sb.toString();
    }

    /** 把当前页面（连同显示中的对话框与弹窗，按各自窗口的位置叠上）画成 PNG；需 @GraphicsMode(NATIVE) */
    public void png(String path) throws IOException {
        View decor = top().getWindow().getDecorView();
        // Sized from the decor view, which must already be laid out; the other windows are drawn
        // over it.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        for (View v : windows()) {
            WindowManager.LayoutParams lp = params(v);
            Rect at = new Rect();
            // Computes each window's rectangle inside the bitmap from its gravity and x/y offsets;
            // e.g. a bottom-gravity dialog lands against the bottom edge.
            Gravity.apply(lp.gravity, v.getWidth(), v.getHeight(), new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), lp.x, lp.y, at);
            canvas.save();
            canvas.translate(at.left, at.top);
            v.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private void start(Intent intent, int requestCode) {
        // Uses the explicit component if there is one, otherwise the activity the package manager
        // resolves; null means nothing resolved.
        ComponentName cn = intent.getComponent() != null ? intent.getComponent() : intent.resolveActivity(app.getPackageManager());
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            return; // 系统的权限对话框，由 follow() 作答
        }
        // Pages of other apps are never opened; an apk intent is kept so that screen can report
        // the installer.
        if (cn == null || !cn.getPackageName().equals(app.getPackageName())) {
            System.out.println("[宿主] 应用外的页面，未打开: " + intent);
            if ("application/vnd.android.package-archive".equals(intent.getType())) {
                installer = intent;
            }
            return;
        }
        try {
            if (!stack.isEmpty()) {
                // The old top is paused before the new page is created, and is only stopped once
                // the new page is up.
                stack.get(stack.size() - 1).pause();
            }
            // setup() takes the new page through create, start and resume and makes it visible.
            stack.add(Robolectric.buildActivity(Class.forName(cn.getClassName()).asSubclass(Activity.class), intent).setup());
            requestCodes.add(requestCode);
            if (stack.size() > 1) {
                stack.get(stack.size() - 2).stop();
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void follow() {
        download();
        // 用户在权限对话框里点"允许"（系统的对话框在最上层，不论是哪个页面申请的）
        for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
            ShadowActivity.PermissionsRequest asked = shadowOf(c.get()).getLastRequestedPermission();
            if (asked != null && !answered.contains(asked)) {
                answered.add(asked);
                shadowOf((android.app.Application) app).grantPermissions(asked.requestedPermissions);
                // An all-zero result array means every permission was granted, since
                // PERMISSION_GRANTED is 0.
                c.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
            }
        }
        List<ShadowActivity.IntentForResult> started = new ArrayList<>();
        // Only the top page's started activities are collected, and the loop drains them.
        for (ShadowActivity.IntentForResult r; (r = shadowOf(top()).getNextStartedActivityForResult()) != null; ) {
            started.add(r);
        }
        // Reversed so that the first request the shadow returned is started last and ends up on
        // top.
        Collections.reverse(started);
        for (ShadowActivity.IntentForResult r : started) {
            start(r.intent, r.requestCode);
        }
        // Scans from the top down and always keeps at least one page, so the launch page is never
        // popped; a finishing page lower in the stack is dropped without resuming anything.
        for (int i = stack.size() - 1; i >= 0 && stack.size() > 1; i--) {
            Activity a = stack.get(i).get();
            if (!a.isFinishing()) {
                continue;
            }
            boolean wasTop = i == stack.size() - 1;
            // Removed at the same index as the page, which keeps the two lists aligned.
            int requestCode = requestCodes.remove(i);
            stack.remove(i).pause().stop().destroy();
            if (wasTop) {
                ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
                // Only pages started for a result (code >= 0) pass their result code and intent
                // down before the page below restarts and resumes.
                if (requestCode >= 0) {
                    shadowOf(below.get()).callOnActivityResult(requestCode, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                }
                below.restart().resume();
            }
        }
    }

    private ShadowDownloadManager downloads() {
        return shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    /** 系统下载服务的工作：把排队的下载从其地址取到目标文件，标为成功（取不到为失败），再广播下载完成 */
    private void download() {
        // Request ids are taken to run from 0 to the request count minus one.
        for (long id = 0; id < downloads().getRequestCount(); id++) {
            ShadowDownloadManager.ShadowRequest r = shadowOf(downloads().getRequest(id));
            if (r.getStatus() != 0) {
                continue; // 已处理过（排队时状态为 0）
            }
            File to = new File(r.getDestination().getPath());
            // The file is fetched with URL.openStream from the request's URI; any failure to read
            // or copy it marks the request failed.
            try (InputStream in = new URL(r.getUri().toString()).openStream()) {
                to.getParentFile().mkdirs();
                long size = Files.copy(in, to.toPath(), StandardCopyOption.REPLACE_EXISTING);
                r.setTotalSize(size);
                r.setBytesSoFar(size);
                r.setStatus(DownloadManager.STATUS_SUCCESSFUL);
            } catch (IOException e) {
                r.setStatus(DownloadManager.STATUS_FAILED);
            }
            // The completion broadcast goes out for failed downloads too, limited to the app's own
            // package.
            app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                    .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id).setPackage(app.getPackageName()));
        }
    }

    /**
     * 手指按在显示 target 的控件中心，移动 8 步后抬起，真实的 MotionEvent 交给它所在的窗口：
     * 一指移动 dx、dy（dp；都为 0 即轻点），或两指左右分开（factor > 1）、合拢（factor < 1）
     */
    private AppHost gesture(String target, int fingers, float factor, float dx, float dy) {
        View v = find(target);
        float dp = v.getResources().getDisplayMetrics().density;
        int[] at = new int[2];
        v.getLocationInWindow(at);
        long down = SystemClock.uptimeMillis();
        for (int i = -fingers; i <= 8 + fingers; i++) { // 手指逐个落下，一起移动 8 步，再逐个抬起
            // out counts fingers not yet down or already lifted, and n is how many are down; e.g.
            // with two fingers, i = -2 gives DOWN with n = 1, i = -1 gives POINTER_DOWN of index
            // 1, and i = 9 and 10 lift them in reverse.
            int out = i < 0 ? -i : Math.max(i - 8, 0), n = out == 0 ? fingers : fingers + 1 - out;
            int action = out == 0 ? MotionEvent.ACTION_MOVE : n == 1 ? (i < 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP)
                    : (i < 0 ? MotionEvent.ACTION_POINTER_DOWN : MotionEvent.ACTION_POINTER_UP) | (n - 1) << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
            // t goes from 0 to 1 over the move steps; each finger sits spread from the centre,
            // 40dp at first and 40dp times factor at the end, so factor 2 moves them from 80dp to
            // 160dp apart.
            float t = Math.min(Math.max(i, 0), 8) / 8f, spread = fingers == 1 ? 0 : 40 * dp * (1 + (factor - 1) * t);
            MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[n];
            MotionEvent.PointerCoords[] xy = new MotionEvent.PointerCoords[n];
            for (int f = 0; f < n; f++) {
                ids[f] = new MotionEvent.PointerProperties();
                ids[f].id = f;
                ids[f].toolType = MotionEvent.TOOL_TYPE_FINGER;
                xy[f] = new MotionEvent.PointerCoords();
                // Finger 0 sits left of the view centre and finger 1 right of it, both shifted by
                // the drag offset scaled by t.
                xy[f].x = at[0] + v.getWidth() / 2f + dx * dp * t + (f == 0 ? -spread : spread);
                xy[f].y = at[1] + v.getHeight() / 2f + dy * dp * t;
                xy[f].pressure = 1;
            }
            MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, n, ids, xy,
                    0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
            // Dispatched from the root of the view's window, so parents can intercept the gesture
            // as they would a real touch.
            v.getRootView().dispatchTouchEvent(e);
            e.recycle();
            // Settling after every event lets work the view posts run between steps.
            settle(0);
        }
        return settle(300);
    }

    /** 显示 text（或 id 为 #名字、提示为 text）的控件，先找最上层的窗口 */
    private View find(String text) {
        List<View> windows = windows();
        // The page's decor view goes first and the search runs from the end, so the topmost window
        // wins and the page is searched last.
        windows.add(0, top().getWindow().getDecorView());
        for (int i = windows.size() - 1; i >= 0; i--) {
            View v = find(windows.get(i), text);
            if (v != null) {
                return v;
            }
        }
        throw new AssertionError("屏幕上没有「" + text + "」:\n" + screen());
    }

    /** 页面之上显示中的窗口（对话框、PopupWindow 弹窗），自下而上 */
    private static List<View> windows() {
        List<View> shown = new ArrayList<>();
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        for (String name : wm.getViewRootNames()) {
            View root = wm.getRootView(name);
            // Activity windows are TYPE_BASE_APPLICATION and are left out, which keeps only the
            // dialogs, popups and other added windows that are shown.
            if (root.isShown() && params(root).type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION) {
                shown.add(root);
            }
        }
        return shown;
    }

    private static WindowManager.LayoutParams params(View window) {
        return (WindowManager.LayoutParams) window.getLayoutParams();
    }

    private static View find(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        // A view matches on its trimmed text, an EditText also on its hint, and any view with an
        // id on # plus its resource entry name; the first match in depth-first child order is
        // returned.
        if (v instanceof TextView && (text.equals(((TextView) v).getText().toString().trim())
                || v instanceof EditText && text.equals(String.valueOf(((EditText) v).getHint())))
                || v.getId() > 0 && text.equals("#" + v.getResources().getResourceEntryName(v.getId()))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void texts(View v, StringBuilder sb) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (v instanceof EditText) {
                // Input fields are written as [hint: text], so they are listed even when empty.
                t = "[" + ((EditText) v).getHint() + ": " + t + "]";
            }
            if (t.length() > 0) {
                sb.append(t).append('\n');
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** 应用绑定服务时，像系统那样建出服务、取它 onBind 的 Binder 交给连接；解绑时销毁服务 */
    @Implements(Instrumentation.class)
    public static class Services extends ShadowInstrumentation {
        /**
         * Keyed by connection so that unbindService can destroy the service bound through it.
         */
        private final Map<ServiceConnection, ServiceController<? extends Service>> bound = new HashMap<>();

        @Override
        protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
            try {
                // The intent must name an explicit component; the service is built and taken only
                // through onCreate.
                ServiceController<? extends Service> c = Robolectric.buildService(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class), intent).create();
                // Registering the onBind binder for this intent lets the superclass hand that
                // binder to the connection.
                shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                        intent, intent.getComponent(), c.get().onBind(intent));
                bound.put(connection, c);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            return super.bindService(intent, connection, flags);
        }

        @Override
        protected void unbindService(ServiceConnection connection) {
            // The superclass disconnects first, then the service is destroyed; a connection not
            // bound here is ignored.
            super.unbindService(connection);
            ServiceController<? extends Service> c = bound.remove(connection);
            if (c != null) {
                c.destroy();
            }
        }
    }
}
