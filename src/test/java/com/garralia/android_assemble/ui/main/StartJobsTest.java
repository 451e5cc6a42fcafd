/*
 * Drives the app with Robolectric from its launcher screen through AppHost, with AppHost.Services
 * installed as shadows, and checks each result both on screen and in the SharedPreferences that
 * SPUtils writes. AppHost calls chain: type fills a labelled field, click taps a label, and await
 * blocks until the given text or a bracketed activity name such as "[HomeActivity]" is on screen.
 * Most tests begin with logIn, so they reach the home screen the way a user would.
 * homeTabsFollowTheUserType skips the login screen: it writes userType first and then builds
 * HomeActivity directly.
 */
package com.garralia.android_assemble.ui.main;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garralia.android_assemble.AppHost;
import com.garralia.android_assemble.R;
import com.garralia.android_assemble.app.AppApplication;
import com.garralia.android_assemble.ui.main.activity.HomeActivity;
import com.jaydenxiao.common.commonutils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 登录、主页各标签、模型列表与版本更新、关于、退出登录：从清单的启动页起，对着后端替身运行。
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.Services.class)
public class StartJobsTest {
    /**
     * The Robolectric application is the context the app's SPUtils writes to, so the preferences
     * read through it are the ones the screens stored.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Uses the fixed password the backend accepts and returns only once HomeActivity is showing,
     * so callers can chain further clicks and awaits on the home screen.
     */
    private static AppHost logIn(String account) {
        return AppHost.launch().type("账号", account).type("密码", "123456").click("登录").await("[HomeActivity]");
    }

    @Test
    public void logInDropsSpacesStoresTheUserAndOpensHome() {
        // The space is typed into the account field on purpose: the next line expects "install3",
        // so the field removes spaces as they are typed, before login is tapped.
        AppHost host = AppHost.launch().type("账号", "install 3");
        assertEquals("install3", ((EditText) host.top().findViewById(R.id.et_login_Count)).getText().toString());
        // Holds the login activity so that after login the test can show it was finished, not left
        // behind the home screen.
        Activity login = host.top();
        host.type("密码", "123456").click("登录").await("[HomeActivity]");
        assertTrue(login.isDestroyed());
        // For account install3 the session stores a token, the account without its space, userType
        // 3, userConsType 1 and uid 6.
        assertFalse(SPUtils.getSharedStringData(app, "token").isEmpty());
        assertEquals("install3", SPUtils.getSharedStringData(app, "userCount"));
        assertEquals(3, SPUtils.getSharedIntData(app, "userType"));
        assertEquals(1, SPUtils.getSharedIntData(app, "userConsType"));
        assertEquals(6, SPUtils.getSharedIntData(app, "uid"));
        // 密码不写进 SharedPreferences，只在内存里留给渲染管理服务登录
        assertEquals("", SPUtils.getSharedStringData(app, "pwd"));
        assertEquals("123456", AppApplication.pwd);
    }

    @Test
    public void loginNoticesAnEmptyFieldAndShowsTheServersMessage() {
        // Missing fields are reported one at a time, account first; 确定 closes each message dialog
        // before the next attempt.
        AppHost host = AppHost.launch().click("登录").await("请输入账号");
        host.click("确定").type("账号", "admin").click("登录").await("请输入密码");
        // A wrong password shows the server's own message text, and the screen stays on
        // LoginActivity with no token stored.
        host.click("确定").type("密码", "654321").click("登录").await("账号或密码错误");
        assertTrue(host.screen().startsWith("[LoginActivity]"));
        assertEquals("", SPUtils.getSharedStringData(app, "token"));
    }

    @Test
    public void homeTabsFollowTheUserType() {
        // types[i] pairs with tabs[i], and each expected string is the tab titles run together
        // with no separator, so userType 2 expects only 模型, 项目 and 设置.
        int[] types = {1, 2, 3, 4, 6, 5};
        String[] tabs = {"模型项目部品部件设置", "模型项目设置", "模型项目部品部件设置", "部品部件设置", "模型项目统计设置", "模型项目统计部品部件设置"};
        ViewGroup bar = null;
        for (int i = 0; i < types.length; i++) {
            SPUtils.setSharedIntData(app, "userType", types[i]);
            // Each pass builds a new HomeActivity after writing userType, so its tab bar follows
            // the value written just before.
            bar = Robolectric.buildActivity(HomeActivity.class).setup().get().findViewById(R.id.tab_layout);
            StringBuilder titles = new StringBuilder();
            for (int t = 0; t < bar.getChildCount(); t++) {
                titles.append(((TextView) bar.getChildAt(t)).getText());
            }
            assertEquals("userType " + types[i], tabs[i], titles.toString());
            // For userType 6 the tabs are 模型, 项目, 统计 and 设置, so child 3 is 设置; index 1 of
            // getCompoundDrawables is the top drawable.
            if (types[i] == 6) {
                // 第四个标签"设置"用设置的图标
                TextView setting = (TextView) bar.getChildAt(3);
                assertEquals(R.mipmap.setting_default_icon, shadowOf(setting.getCompoundDrawables()[1]).getCreatedFromResId());
            }
        }
    }

    @Test
    public void eachHomeTabShowsItsScreen() {
        // The home screen opens on the model list, and the test waits for one of its entries
        // before looking for an update prompt.
        AppHost host = logIn("admin").await("龙湖·礼嘉天街");
        assertFalse(host.screen().contains("发现新版本"));
        host.click("项目").await("金科·博翠府");
        host.click("统计").await("项目统计");
        host.click("部品部件").await("叠合板YB-1");
        // After each switch the previous tab's content is gone, so a tab's screen replaces the one
        // before it instead of stacking on it.
        assertFalse(host.screen().contains("金科·博翠府"));
        host.click("设置").await("退出登录");
        assertFalse(host.screen().contains("叠合板YB-1"));
    }

    @Test
    public void modelListOffersANewerVersionAndOpensAModel() {
        // Lowers the installed versionName to 0.9 through the package manager shadow, so the
        // server's version 1.0 counts as newer and the prompt appears.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9";
        AppHost host = logIn("admin").await("发现新版本");
        // The prompt shows the version and then each update note on its own line.
        assertTrue(host.screen().contains("1.0\n修复已知问题\n优化模型加载速度"));
        host.click("立即更新");
        // Tapping 立即更新 must leave exactly one request in DownloadManager, and that request points
        // at the server's apk.
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor enqueued = downloads.query(new DownloadManager.Query());
        assertEquals(1, enqueued.getCount());
        enqueued.moveToFirst();
        assertEquals("https://platform.example:6013/Bim/upload/app.apk",
                enqueued.getString(enqueued.getColumnIndex(DownloadManager.COLUMN_URI)));
        assertFalse(host.screen().contains("发现新版本"));
        // Tapping the first model's image opens ModelTreeActivity and stores that model's project
        // id, 1 here, as proId.
        host.click("#bim_project_list_bimimage").await("[ModelTreeActivity]");
        assertEquals(1, SPUtils.getSharedIntData(app, "proId"));
    }

    @Test
    public void aboutShowsTheVersionAndTheServersNote() {
        AppHost host = logIn("admin").click("设置").click("关于我们").await("[AboutActivity]");
        // The about screen shows the version with a V prefix, followed by the server's update
        // note.
        assertTrue(host.screen().contains("V1.0\n更新说明\n修复已知问题。优化模型加载速度"));
        host.click("返回").await("[HomeActivity]");
    }

    @Test
    public void logOutAsksFirstThenClearsTheSessionAndOpensLogin() {
        // Logging out asks for confirmation first; 取消 must close the question and leave home in
        // place.
        AppHost host = logIn("admin").click("设置").click("退出登录").await("确定退出登录吗？");
        Activity home = host.click("取消").top();
        assertFalse(host.screen().contains("确定退出登录吗？"));
        // Only 确定 finishes the home activity, clears the token and brings back LoginActivity.
        host.click("退出登录").click("确定").await("[LoginActivity]");
        assertTrue(home.isDestroyed());
        assertEquals("", SPUtils.getSharedStringData(app, "token"));
    }
}
