package com.garralia.android_assemble.ui.bimview;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garralia.android_assemble.AppHost;
import com.garralia.android_assemble.R;
import com.garralia.android_assemble.api.Api;
import com.garralia.android_assemble.api.ApiAgreement;
import com.garralia.android_assemble.api.HostType;
import com.garralia.android_assemble.app.AppApplication;
import com.garralia.android_assemble.been.ViewPointData;
import com.garralia.android_assemble.ui.bimview.activity.ModelShowActivity;
import com.garralia.android_assemble.ui.bimview.activity.ModelTreeActivity;
import com.garralia.android_assemble.ui.bimview.activity.ModelViewPointTreeActivity;
import com.garralia.android_assemble.ui.bimview.socketService.ServiceWork;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jaydenxiao.common.commonutils.SPUtils;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import standin.render.RenderServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 模型部分的各项工作：从登录页一路点到模型界面，对着后台替身与渲染替身。
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.Services.class)
public class ModelJobsTest {
    /**
     * Set once in startRenderer and shared by every test. Tests call clearReceived before a check
     * so that traffic from earlier steps cannot satisfy it.
     */
    private static RenderServer render;
    /**
     * Assigned by login and null before then, which leave checks before clicking.
     */
    private AppHost host;

    @BeforeClass
    public static void startRenderer() {
        render = RenderServer.startIfNeeded();
    }

    @After
    public void leave() {
        // busy and failIds are static, so without this reset they would carry into the next test.
        RenderServer.busy = false;
        RenderServer.failIds.clear();
        // Presses 返回 at most five times while the top activity belongs to the bimview package, so
        // a screen that refuses to close cannot loop forever.
        for (int i = 0; i < 5 && host != null && host.top().getClass().getName().contains(".bimview."); i++) {
            host.click("返回");
        }
    }

    /** 打开模型：管理服务分配工作服务后，目录与当前版本出现；返回键退出管理服务 */
    @Test
    public void openModelShowsTreeAndBackExitsManager() throws Exception {
        openTree();
        host.await("整体模型");
        // Version id 3 goes with the current version 2020-09-15_v3 awaited in openTree. After
        // switching to 2020-03-15_v1 the id becomes 1.
        assertEquals(3, json(sent(256)).get("modelVersionId").getAsInt());
        assertEquals(1, json(sent(101)).get("project_id").getAsInt());

        render.clearReceived();
        // The back key must produce message 105 and a package 103 on the manager channel, after
        // which the application drops its manager reference.
        host.top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        sent(105);
        assertTrue(render.received("manager").contains("{\"package_id\":103}"));
        host.settle(300);
        assertNull(AppApplication.serviceManger);
        assertFalse(host.top() instanceof ModelTreeActivity);
    }

    /** 换版本：选一行、确定，目录显示新版本并告诉工作服务 */
    @Test
    public void changeVersionTellsWorkServer() throws Exception {
        openTree();
        host.click("版本").await("2020-03-15_v1");
        render.clearReceived();
        host.click("2020-03-15_v1").click("确定").await("当前版本：2020-03-15_v1");
        assertEquals(1, json(sent(256)).get("modelVersionId").getAsInt());
    }

    /** 断线后回到目录：还能换版本（只记下选择） */
    @Test
    public void changeVersionAfterTheWorkServerWentAway() throws Exception {
        openModel();
        AppApplication.serviceManger.sendMessage("{\"package_id\":103}"); // 工作服务断开
        host.await("与服务器的连接已断开").click("确定").settle(500);
        assertTrue(host.top() instanceof ModelTreeActivity);
        host.click("版本").await("2020-03-15_v1");
        host.click("2020-03-15_v1").click("确定").await("当前版本：2020-03-15_v1");
    }

    /** 看模型：加载进度框，画面出现；触摸、填充、剖切、点选、正交/透视都发给工作服务 */
    @Test
    public void viewModelShowsFrameAndSendsControls() throws Exception {
        openModel();
        Dialog loading = ShadowDialog.getLatestDialog();
        // The loading dialog's counter and percentage must have reached their final values once
        // openModel returns.
        assertEquals("2/2", ((TextView) loading.findViewById(R.id.modelCount)).getText().toString());
        assertEquals("100%", ((TextView) loading.findViewById(R.id.ModelProgress)).getText().toString());
        ImageView frame = host.top().findViewById(R.id.Bim_DrawShow);
        // The frame bitmap is a quarter of the width sent in message 227. For example, a width of
        // 1440 gives a 360-pixel-wide bitmap.
        int width = json(sent(227)).get("width").getAsInt();
        assertEquals(width / 4, ((BitmapDrawable) frame.getDrawable()).getBitmap().getWidth());

        render.clearReceived();
        // A drag from x 100 to x 140 must produce message 208 whose first position has x 140, and
        // message 207 must arrive as well.
        touch(MotionEvent.ACTION_DOWN, 100, 200);
        touch(MotionEvent.ACTION_MOVE, 140, 200);
        touch(MotionEvent.ACTION_UP, 140, 200);
        JsonObject move = json(sent(208));
        assertEquals(140, move.getAsJsonArray("position").get(0).getAsJsonObject().get("x").getAsInt());
        sent(207);

        act("填充", 213);
        // Opens the section panel so the rb_x seek bar exists. Moving it to 40 sends 259 with
        // value 40, 反向 sends 260 with state 1, and pressing 剖切 again sends 259 with value -1.
        press("剖切");
        render.clearReceived();
        ((SeekBar) host.top().findViewById(R.id.rb_x)).setProgress(40);
        assertEquals(40, json(sent(259)).get("value").getAsInt());
        assertEquals(1, json(act("反向", 260)).get("state").getAsInt());
        assertEquals(-1, json(act("剖切", 259)).get("value").getAsInt());

        // 点选 toggles. The first press sends 211 and makes the face-squarely button unclickable,
        // and the second sends 249 and restores it. 正交 likewise sends 223 and then 222.
        act("点选", 211);
        View faceSquarely = host.top().findViewById(R.id.tv_faceSquarely);
        assertFalse(faceSquarely.isClickable());
        act("点选", 249);
        assertTrue(faceSquarely.isClickable());
        act("正交", 223);
        act("正交", 222);
    }

    /** 构件属性：没选中时提示；选中后属性面板列出该构件在后台的属性记录 */
    @Test
    public void attributeListsPropertiesOfTheSelection() throws Exception {
        openModel();
        host.click("视点").await("所有视图").click("返回"); // 看过视点回来，选中照样收到
        // A tap at (2, 60), near the window edge, selects nothing, so 属性 only toasts. The later
        // tap at the frame centre selects a component, and its properties appear in the latest
        // popup window.
        tap(2, 60);
        host.click("属性");
        assertEquals("该构件暂无属性", ShadowToast.getTextOfLatestToast());

        int[] centre = centre();
        tap(centre[0], centre[1]);
        host.click("属性").settle(1000);
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(has(sheet, "构件名称"));
        assertTrue(has(sheet, "基本信息"));
    }

    /** 保存视点：空名字提示；保存的视场宽高与画面同向；重名被拒 */
    @Test
    public void saveViewPointWarnsEmptyAndRefusesTakenName() throws Exception {
        openModel();
        JsonObject screen = json(sent(227));
        // 保存视点 must send 254 and open the save dialog. Saving with the name field still empty only
        // warns.
        act("保存视点", 254);
        host.settle(500).click("保存").await("视点名称不能为空");
        // nanoTime modulo 1000 gives a suffix from 0 to 999, so the name changes from run to run.
        String name = "东南角" + System.nanoTime() % 1000;
        Dialog dialog = save(name);
        assertFalse(dialog.isShowing());

        // Reads the record back from the backend through the app's own Api with the stored token.
        // The first child of the first group is taken as the point just saved.
        ViewPointData saved = Api.getDefault(HostType.NET_MAIN).getShowViewPoint(Api.getCacheControl(),
                SPUtils.getSharedStringData(host.top(), "token"), 1, 1, name, 0).toBlocking().single();
        ViewPointData.ChildrenBean point = saved.getData().get(0).getChildren().get(0);
        // 视场的高宽比与画面一致（没有转过来）
        double aspect = screen.get("height").getAsDouble() / screen.get("width").getAsDouble();
        assertEquals(aspect, point.getFieldHeight() / point.getFieldWidth(), 0.01);

        host.click("保存视点").settle(500);
        // Saving the same name a second time leaves the dialog showing, together with the
        // name-taken warning.
        assertTrue(save(name).isShowing());
        host.await("视点名称已存在").click("取消");
    }

    /** 看视点：所有/我的/其他人的、边输入边搜索，点一个就把相机交给模型 */
    @Test
    public void browseViewPointsFiltersSearchesAndApplies() throws Exception {
        openModel();
        host.click("视点").await("所有视图");
        assertTrue(host.top() instanceof ModelViewPointTreeActivity);
        expand("1#楼", "1#楼标准层");

        host.click("所有视图");
        // The filter popup's first child is its list, and position 2 selects 其他人的视图. Under that
        // filter 1#楼东立面 must disappear.
        AdapterView<?> filters = (AdapterView<?>) ((android.view.ViewGroup) shadowOf(RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView()).getChildAt(0);
        filters.performItemClick(null, 2, 2);
        host.await("其他人的视图");
        gone("1#楼东立面");
        expand("1#楼", "1#楼标准层");

        // Typing 标准 into the search box must filter 2#楼 out of the tree.
        host.click("搜索").type("请输入视点名称", "标准");
        gone("2#楼");

        render.clearReceived();
        expand("1#楼", "1#楼标准层");
        // Choosing a view point sends 239 with a camera holding field_width, returns to
        // ModelShowActivity and sends 232 with project_id 10.
        row("1#楼标准层");
        JsonObject camera = json(sent(239)).getAsJsonObject("camera");
        assertNotNull(camera.get("field_width"));
        assertTrue(host.top() instanceof ModelShowActivity);
        assertEquals(10, json(sent(232)).get("project_id").getAsInt());
    }

    /** 模型加载失败：提示并关掉加载框 */
    @Test
    public void failedLoadToastsAndClosesTheDialog() throws Exception {
        RenderServer.failIds.add(10);
        openTree();
        row("整体模型");
        gone("模型加载中…");
        assertEquals("模型加载失败", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowToast.showedToast("暂无模型"));
    }

    /** 忙：10 秒内没有工作服务，提示服务器繁忙；确定后不再等、退出管理服务并关掉目录 */
    @Test
    public void busyManagerWarnsAndOkLeaves() throws Exception {
        awaitBusy();
        host.click("确定");
        sent(105);
        assertTrue(render.received("manager").contains("{\"package_id\":106}"));
        assertFalse(host.top() instanceof ModelTreeActivity);
    }

    /** 忙的提示随目录页一起关掉 */
    @Test
    public void busyWarningClosesWithTheTree() throws Exception {
        awaitBusy();
        // Finishing the tree while the busy warning is up must leave no shown dialog still
        // showing.
        host.top().finish();
        host.settle(500);
        assertFalse(host.top() instanceof ModelTreeActivity);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(d.isShowing());
        }
    }

    /** 10 秒内离开目录页：之后不再弹服务器繁忙 */
    @Test
    public void leavingBeforeTheTimeoutShowsNoBusyWarning() {
        RenderServer.busy = true;
        login();
        pickProject();
        host.await("正在连接服务器…");
        host.top().finish();
        // 11 seconds of settling passes the 10-second busy timeout, so a timer that survived the
        // finished tree would show its warning here.
        host.settle(11000);
        assertFalse(host.screen(), host.screen().contains("服务器繁忙"));
    }

    /** 目录页不经退出就关掉：工作服务随之关掉它的连接 */
    @Test
    public void closingTheTreeClosesTheWorkConnection() throws Exception {
        openTree();
        // The work service is captured before the tree closes. A fill sent through it afterwards
        // must not reach the work channel.
        ServiceWork work = AppApplication.serviceWork;
        host.top().finish();
        host.settle(500);
        render.clearReceived();
        work.sendMessage(ApiAgreement.fill);
        host.settle(500);
        assertTrue(render.received("work").toString(), render.received("work").isEmpty());
    }

    // ------------------------------------------------------------------ helpers

    private void awaitBusy() {
        RenderServer.busy = true;
        login();
        render.clearReceived();
        pickProject();
        host.await("正在连接服务器…");
        // Polls every 200 ms for up to 15 seconds for the busy text, failing with the current
        // screen text if it never appears.
        for (long end = System.currentTimeMillis() + 15000; !host.screen().contains("服务器繁忙，请稍后再试"); host.settle(200)) {
            assertTrue(host.screen(), System.currentTimeMillis() < end);
        }
    }

    private void login() {
        // Completes only once the project name appears on the main screen.
        host = AppHost.launch().type("账号", "admin").type("密码", "123456").click("登录").await("龙湖·礼嘉天街");
    }

    /** 点项目图片（名字上方那张） */
    private void pickProject() {
        // Takes the first view showing the project name. Its sibling at child index 0 of the same
        // parent is the picture that gets clicked.
        View name = views(host.top().getWindow().getDecorView(), "龙湖·礼嘉天街").get(0);
        ((android.view.ViewGroup) name.getParent()).getChildAt(0).performClick();
        host.settle(300);
    }

    private void openTree() throws Exception {
        login();
        render.clearReceived();
        pickProject();
        // Waits for the version-id message first, then for the current version label, then for the
        // connecting text to vanish.
        sent(256);
        host.await("当前版本：2020-09-15_v3");
        gone("正在连接服务器…");
    }

    private void openModel() throws Exception {
        openTree();
        // Waits for both progress texts to vanish, then allows up to 5 seconds for the frame's
        // drawable to be set.
        row("整体模型").await("模型加载中…");
        gone("模型加载中…");
        gone("模型渲染中…");
        ImageView frame = host.top().findViewById(R.id.Bim_DrawShow);
        for (long end = System.currentTimeMillis() + 5000; frame.getDrawable() == null; host.settle(100)) {
            assertTrue(System.currentTimeMillis() < end);
        }
    }

    /** 在列表（目录、视点、弹窗）里点显示 text 的那一行 */
    private AppHost row(String text) {
        View v = views(host.top().getWindow().getDecorView(), text).get(0);
        View parent = v;
        // Climbs to the direct child of the nearest AdapterView ancestor. The climb has no other
        // stop, so text must lie inside a list.
        while (!(parent.getParent() instanceof AdapterView)) {
            parent = (View) parent.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) parent.getParent();
        int position = list.getPositionForView(parent);
        list.performItemClick(parent, position, list.getItemIdAtPosition(position));
        return host.settle(300);
    }

    /** 等 text 从屏幕上消失（最多 10 秒） */
    private void gone(String text) {
        for (long end = System.currentTimeMillis() + 10000; host.screen().contains(text); host.settle(100)) {
            assertTrue(host.screen(), System.currentTimeMillis() < end);
        }
    }

    /** 展开组（已展开的不再点；列表刷新收起了就再点），等子项出现 */
    private void expand(String group, String child) {
        // Clicks the group at most five times and stops as soon as the child is on screen, so an
        // already expanded group is not collapsed.
        for (int i = 0; i < 5 && !host.screen().contains(child); i++) {
            host.await(group); // 搜索、筛选后列表重载，组行回来了再点
            row(group).settle(1000);
        }
        host.await(child);
    }

    private static ArrayList<View> views(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches case-insensitive substrings, so callers needing an exact label
        // filter the result, as press does.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    private static boolean has(View root, String text) {
        return !views(root, text).isEmpty();
    }

    private Dialog save(String name) {
        // Fills the name into the latest dialog and returns that dialog so callers can check
        // whether saving closed it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ed_savePoint)).setText(name);
        host.click("保存").settle(500);
        return dialog;
    }

    private void touch(int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, with meta state 0. Each event is followed by a
        // 100 ms settle.
        host.top().dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        host.settle(100);
    }

    /** 点一下（落下、抬起），再等工作服务的 2002 到达 */
    private void tap(int x, int y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        host.settle(500);
    }

    /** 渲染画面中心在窗口中的坐标 */
    private int[] centre() {
        View frame = host.top().findViewById(R.id.Bim_DrawShow);
        int[] at = new int[2];
        frame.getLocationInWindow(at);
        // Adds half the frame's size to its top-left location in the window. For example, a frame
        // at (0, 100) sized 360 by 400 gives (180, 300).
        return new int[]{at[0] + frame.getWidth() / 2, at[1] + frame.getHeight() / 2};
    }

    /** 点 text（开关按钮也行），返回工作服务随后收到的 id 报文 */
    private String act(String text, int id) throws Exception {
        render.clearReceived();
        press(text);
        return sent(id);
    }

    private void press(String text) {
        for (View v : views(host.top().getWindow().getDecorView(), text)) {
            // Requires an exact, visible match because the search matches substrings. Without it,
            // 保存 would also pick up 保存视点.
            if (v.isShown() && text.equals(((TextView) v).getText().toString())) {
                v.performClick();
                host.settle(300);
                return;
            }
        }
        throw new AssertionError("屏幕上没有「" + text + "」:\n" + host.screen());
    }

    /** 等渲染替身收到 id 报文（主线程照常运行） */
    private String sent(int id) throws Exception {
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; host.settle(50)) {
            // Polls with a zero timeout every 50 ms for 20 seconds, settling in between so the
            // app's main thread keeps running. On timeout the error lists everything both channels
            // received.
            String m = render.awaitReceived(id, 0);
            if (m != null) {
                return m;
            }
        }
        throw new AssertionError("渲染替身没收到 " + id + ": " + render.received("work") + render.received("manager"));
    }

    private static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }
}
