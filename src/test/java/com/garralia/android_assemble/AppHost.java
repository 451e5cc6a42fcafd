package com.garralia.android_assemble;

import android.app.Activity;
import android.app.Instrumentation;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * 宿主：在 Robolectric 中做手机系统那部分工作——启动桩服务器，建 Application 和清单里的启动页，
 * 跟随应用启动与关闭的页面（回传结果），建立应用绑定的服务，并读出屏幕（文字、PNG）。
 * 用法：类上加 {@code @Config(shadows = AppHost.Services.class)}，再 {@code AppHost.launch()}。
 */
public class AppHost {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private final Context app = RuntimeEnvironment.getApplication();
    private ShadowActivity.PermissionsRequest answered;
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
        host.start(host.app.getPackageManager().getLaunchIntentForPackage(host.app.getPackageName()), -1);
        return host.settle(500);
    }

    public Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /** 让主线程跑完已到的工作（它的时钟随真实时间走，延时的工作到点就跑），并跟随页面的启动与关闭，共 ms 毫秒 */
    public AppHost settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - clock));
            clock = now;
            follow();
            sleep();
        } while (System.currentTimeMillis() < end);
        return this;
    }

    /** 等到屏幕上出现 text（最多 10 秒） */
    public AppHost await(String text) {
        for (long end = System.currentTimeMillis() + 10000; !screen().contains(text); sleep()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("屏幕上没有出现「" + text + "」:\n" + screen());
            }
            settle(0);
        }
        return this;
    }

    /** 启动器的一步："back"、"提示=文字"（输入）、"drag:目标:dx:dy"、"pinch:目标:倍数"，其余为点击 */
    public AppHost step(String entry) {
        String[] p = entry.split(":");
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

    /** 屏幕上可见的文字：当前页面、显示中的对话框与弹窗、最近的 Toast */
    public String screen() {
        StringBuilder sb = new StringBuilder("[" + top().getClass().getSimpleName() + "]\n");
        texts(top().getWindow().getDecorView(), sb);
        for (View w : windows()) {
            sb.append(params(w).type < WindowManager.LayoutParams.FIRST_SUB_WINDOW ? "[对话框]\n" : "[弹窗]\n");
            texts(w, sb);
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            sb.append("[Toast] ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        return sb.toString();
    }

    /** 把当前页面（连同显示中的对话框与弹窗，按各自窗口的位置叠上）画成 PNG；需 @GraphicsMode(NATIVE) */
    public void png(String path) throws IOException {
        View decor = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        for (View v : windows()) {
            WindowManager.LayoutParams lp = params(v);
            Rect at = new Rect();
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
        ComponentName cn = intent.getComponent() != null ? intent.getComponent() : intent.resolveActivity(app.getPackageManager());
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            return; // 系统的权限对话框，由 follow() 作答
        }
        if (cn == null || !cn.getPackageName().equals(app.getPackageName())) {
            System.out.println("[宿主] 应用外的页面，未打开: " + intent);
            return;
        }
        try {
            if (!stack.isEmpty()) {
                stack.get(stack.size() - 1).pause();
            }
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
        // 用户在权限对话框里点"允许"
        ShadowActivity.PermissionsRequest asked = shadowOf(top()).getLastRequestedPermission();
        if (asked != null && asked != answered) {
            answered = asked;
            shadowOf((android.app.Application) app).grantPermissions(asked.requestedPermissions);
            top().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        }
        List<ShadowActivity.IntentForResult> started = new ArrayList<>();
        for (ShadowActivity.IntentForResult r; (r = shadowOf(top()).getNextStartedActivityForResult()) != null; ) {
            started.add(r);
        }
        Collections.reverse(started);
        for (ShadowActivity.IntentForResult r : started) {
            start(r.intent, r.requestCode);
        }
        for (int i = stack.size() - 1; i >= 0 && stack.size() > 1; i--) {
            Activity a = stack.get(i).get();
            if (!a.isFinishing()) {
                continue;
            }
            boolean wasTop = i == stack.size() - 1;
            int requestCode = requestCodes.remove(i);
            stack.remove(i).pause().stop().destroy();
            if (wasTop) {
                ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
                if (requestCode >= 0) {
                    shadowOf(below.get()).callOnActivityResult(requestCode, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                }
                below.restart().resume();
            }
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
            int out = i < 0 ? -i : Math.max(i - 8, 0), n = out == 0 ? fingers : fingers + 1 - out;
            int action = out == 0 ? MotionEvent.ACTION_MOVE : n == 1 ? (i < 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP)
                    : (i < 0 ? MotionEvent.ACTION_POINTER_DOWN : MotionEvent.ACTION_POINTER_UP) | (n - 1) << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
            float t = Math.min(Math.max(i, 0), 8) / 8f, spread = fingers == 1 ? 0 : 40 * dp * (1 + (factor - 1) * t);
            MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[n];
            MotionEvent.PointerCoords[] xy = new MotionEvent.PointerCoords[n];
            for (int f = 0; f < n; f++) {
                ids[f] = new MotionEvent.PointerProperties();
                ids[f].id = f;
                ids[f].toolType = MotionEvent.TOOL_TYPE_FINGER;
                xy[f] = new MotionEvent.PointerCoords();
                xy[f].x = at[0] + v.getWidth() / 2f + dx * dp * t + (f == 0 ? -spread : spread);
                xy[f].y = at[1] + v.getHeight() / 2f + dy * dp * t;
                xy[f].pressure = 1;
            }
            MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, n, ids, xy,
                    0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
            v.getRootView().dispatchTouchEvent(e);
            e.recycle();
            settle(0);
        }
        return settle(300);
    }

    /** 显示 text（或 id 为 #名字、提示为 text）的控件，先找最上层的窗口 */
    private View find(String text) {
        List<View> windows = windows();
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
        private final Map<ServiceConnection, ServiceController<? extends Service>> bound = new HashMap<>();

        @Override
        protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
            try {
                ServiceController<? extends Service> c = Robolectric.buildService(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class), intent).create();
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
            super.unbindService(connection);
            ServiceController<? extends Service> c = bound.remove(connection);
            if (c != null) {
                c.destroy();
            }
        }
    }
}
