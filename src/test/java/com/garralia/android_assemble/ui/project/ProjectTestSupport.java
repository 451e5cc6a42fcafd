/*
 * Helpers for the project tests. login gets a token from the API and stores it the way the login
 * screen does; waitFor runs the main looper until a condition holds; texts turns a view tree's
 * visible text into one string; drag plays a scripted touch gesture. Tests call login before
 * building any screen, because the screens send the stored token with their requests.
 */
package com.garralia.android_assemble.ui.project;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garralia.android_assemble.api.Api;
import com.garralia.android_assemble.api.HostType;
import com.jaydenxiao.common.commonutils.SPUtils;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

import standin.backend.BackendServer;

/**
 * 项目模块测试共用：登录、等待网络返回、读屏幕文字、拖动。
 */
final class ProjectTestSupport {
    private ProjectTestSupport() {
    }

    /** 登录并像登录页一样保存 token */
    static void login(String account) {
        // Makes sure the backend is running before the first request.
        BackendServer.startIfNeeded();
        // toBlocking().single() waits on the calling thread for exactly one answer; that answer's
        // rows hold the token.
        String token = Api.getDefault(HostType.NET_MAIN).getLoginAccount(Api.getCacheControl(), account, "123456")
                .toBlocking().single().getRows();
        SPUtils.setSharedStringData(RuntimeEnvironment.getApplication(), "token", token);
    }

    /** 让主线程处理网络返回，直到条件成立(最多 10 秒) */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // The 10-second deadline is wall-clock time, while the looper's own clock moves only
        // through idleFor.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Moves the paused main looper's clock on by 20 ms and runs what is due, which
            // delivers network answers posted to the main thread.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) return;
            // The condition is checked before the deadline, so success found on the last pass
            // still counts.
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Gives background threads real time to finish their requests.
            Thread.sleep(50);
        }
    }

    /** 一个视图里所有可见文字，以 | 连接 */
    static String texts(View v) {
        // Both GONE and INVISIBLE views add nothing, and neither do their children.
        if (v.getVisibility() != View.VISIBLE) return "";
        // A TextView, or any subclass of it, ends the walk for its branch; labels "A" then "B"
        // produce "A|B|".
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    /** 手指在 v 上从 fromY 慢慢拖到 toY 再停住松开(松开时无速度，不会惯性滑动) */
    static void drag(View v, int fromY, int toY) {
        // Every event shares the down time t0, which makes them one gesture.
        long t0 = SystemClock.uptimeMillis(), t = t0;
        v.dispatchTouchEvent(MotionEvent.obtain(t0, t, MotionEvent.ACTION_DOWN, 20, fromY, 0));
        // Thirteen moves 100 ms apart: moves 1 to 10 step a tenth of the way each, and 11 to 13
        // stay at toY. From 400 to 50, move 1 is at 365 and moves 10 to 13 are at 50.
        for (int i = 1; i <= 13; i++) {
            t += 100;
            v.dispatchTouchEvent(MotionEvent.obtain(t0, t, MotionEvent.ACTION_MOVE, 20, fromY + (toY - fromY) * Math.min(i, 10) / 10, 0));
        }
        // The finger lifts 100 ms after the last move, at toY.
        v.dispatchTouchEvent(MotionEvent.obtain(t0, t + 100, MotionEvent.ACTION_UP, 20, toY, 0));
    }
}
