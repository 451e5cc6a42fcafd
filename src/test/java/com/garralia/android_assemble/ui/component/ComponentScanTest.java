package com.garralia.android_assemble.ui.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garralia.android_assemble.R;
import com.garralia.android_assemble.api.Api;
import com.garralia.android_assemble.api.HostType;
import com.garralia.android_assemble.ui.component.activity.ComponentDetailActivity;
import com.garralia.android_assemble.ui.main.fragment.ComponentFragment;
import com.garralia.android_assemble.utils.google.zxing.activity.CaptureActivity;
import com.jaydenxiao.common.commonutils.SPUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import standin.backend.BackendServer;

/**
 * 扫码记录处理环节：ComponentFragment 收到扫描结果后打开 ComponentDetailActivity，
 * 按用户类型给出环节，提交后记录在后台替身里。
 */
@RunWith(RobolectricTestRunner.class)
public class ComponentScanTest {
    /** 二维码：proCode|proName|comTypeCode(构件编码)|comCode(单件编码)|comName|production|type */
    private static String qr(String code, String piece) {
        // Builds seven |-separated fields. For example, qr("YB-1", "X") gives comTypeCode YB-1,
        // comCode X and comName 叠合板YB-1.
        return "P001-1|龙湖·礼嘉天街1#楼|" + code + "|" + piece + "|叠合板" + code + "|重庆建工住宅建设有限公司构件厂|叠合板";
    }

    @BeforeClass
    public static void server() throws Exception {
        BackendServer.startIfNeeded();
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        // Each round idles the main looper and then sleeps 50 ms, so queued UI work and network
        // replies both get a chance to land before the next check.
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** 像登录页一样保存 token、userType、userConsType */
    private static void login(String account, int userType, int consType) {
        // Blocks on the first login reply for the account with password 123456. Its rows field is
        // the token stored below.
        String token = Api.getDefault(HostType.NET_MAIN).getLoginAccount(Api.getCacheControl(), account, "123456").toBlocking().first().getRows();
        SPUtils.setSharedStringData(RuntimeEnvironment.getApplication(), "token", token);
        SPUtils.setSharedIntData(RuntimeEnvironment.getApplication(), "userType", userType);
        SPUtils.setSharedIntData(RuntimeEnvironment.getApplication(), "userConsType", consType);
    }

    /** 列表页点“扫一扫”，相机页返回 text，得到列表页随后启动的页面 */
    private static Intent scan(FragmentActivity host, ComponentFragment fragment, String text) throws Exception {
        // The capture intent must carry REFUSE_CODE "isok". The scan text is delivered back with
        // RESULT_CODE_QR_SCAN under qr_scan_result, and the next started activity, or null if
        // none, is returned.
        fragment.getView().findViewById(R.id.scan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent capture = shadowOf(host).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), capture.getComponent().getClassName());
        assertEquals("isok", capture.getStringExtra("REFUSE_CODE"));
        shadowOf(host).receiveResult(capture, CaptureActivity.RESULT_CODE_QR_SCAN, new Intent().putExtra("qr_scan_result", text));
        return shadowOf(host).getNextStartedActivity();
    }

    private static FragmentActivity host(ComponentFragment fragment) {
        // Camera permission is granted before hosting. commitNow attaches the fragment
        // synchronously, so its view exists when this returns.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    private static ComponentDetailActivity open(Intent intent) throws Exception {
        final ComponentDetailActivity a = Robolectric.buildActivity(ComponentDetailActivity.class, intent).setup().get();
        // 计数显示出来表示 getInfoByQrCode.do 已经答复
        waitFor(() -> text(a, R.id.tv_projectHeightContent).length() > 0);
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** 列表里该构件那一行的“已生产”文字 */
    private static String producedRow(View root, String name) {
        // Depth-first search for a groupBar row whose title equals name exactly. It returns that
        // row's produced text, or null if no row matches.
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            TextView title = (TextView) g.findViewById(R.id.tv_projectTitle);
            if (g.getId() == R.id.groupBar && title != null && name.equals(title.getText().toString())) {
                return ((TextView) g.findViewById(R.id.tv_createNum)).getText().toString();
            }
            for (int i = 0; i < g.getChildCount(); i++) {
                String s = producedRow(g.getChildAt(i), name);
                if (s != null) {
                    return s;
                }
            }
        }
        return null;
    }

    @Test
    public void factoryStepIsRecordedAndListReloads() throws Exception {
        login("factory4", 4, 0);
        final ComponentFragment fragment = new ComponentFragment();
        FragmentActivity host = host(fragment);
        // Waits for the list's first load so that the count after commit can be compared against
        // the reloaded row.
        waitFor(() -> producedRow(fragment.getView(), "叠合板YB-1") != null);
        String piece = "YB-1-F" + System.nanoTime();

        Intent detail = scan(host, fragment, qr("YB-1", piece));
        assertEquals(ComponentDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(piece, detail.getStringExtra("comCode"));
        ComponentDetailActivity a = open(detail);
        assertEquals("龙湖·礼嘉天街1#楼", text(a, R.id.tv_projectTitleContent));
        assertEquals("叠合板YB-1", text(a, R.id.tv_projectComCodeContent));
        // The detail page's produced count before commit. For example, 5 here means the list must
        // later read "已生产: 6".
        final int produced = Integer.parseInt(text(a, R.id.tv_projectHeightContent));
        assertTrue(shown(a, R.id.tv_commit));
        // A factory user at the production step gets the commit button but no usage-position
        // field.
        assertFalse(shown(a, R.id.ed_usePositionContent));

        a.findViewById(R.id.tv_commit).performClick();
        final ComponentDetailActivity first = a;
        waitFor(first::isFinishing);
        // 列表收到 RefreshList 后重新加载第一页，显示新的数量
        waitFor(() -> ("已生产: " + (produced + 1)).equals(producedRow(fragment.getView(), "叠合板YB-1")));
    }

    @Test
    public void eachUserTypeGetsItsStep() throws Exception {
        String piece = "YB-1-S" + System.nanoTime();
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), ComponentDetailActivity.class);
        // split takes a regular expression, so the pipe is escaped. An unescaped | would split
        // between every character.
        String[] f = (qr("YB-5", piece)).split("\\|");
        String[] keys = {"proCode", "proName", "comTypeCode", "comCode", "comName", "production", "type"};
        for (int i = 0; i < keys.length; i++) {
            detail.putExtra(keys[i], f[i]);
        }
        // 新的一件：只有工厂（类型 4）可提交生产（环节 0）
        login("arrive3", 3, 0);
        assertFalse(shown(open(detail), R.id.tv_commit));
        login("factory4", 4, 0);
        ComponentDetailActivity a = open(detail);
        a.findViewById(R.id.tv_commit).performClick();
        waitFor(a::isFinishing);

        // 已生产（状态 "0"）：安装人员不能提交，进场人员提交进场（环节 1）
        login("install3", 3, 1);
        assertFalse(shown(open(detail), R.id.tv_commit));
        login("arrive3", 3, 0);
        a = open(detail);
        assertTrue(shown(a, R.id.tv_commit));
        assertFalse(shown(a, R.id.tg_position));
        a.findViewById(R.id.tv_commit).performClick();
        final ComponentDetailActivity arrived = a;
        waitFor(arrived::isFinishing);

        // 已进场（状态 "1"）：进场人员不能再提交；安装人员须填应用部位（环节 2），可点标签选
        assertFalse(shown(open(detail), R.id.tv_commit));
        login("install3", 3, 1);
        a = open(detail);
        assertTrue(shown(a, R.id.tv_commit) && shown(a, R.id.ed_usePositionContent) && shown(a, R.id.tg_position));
        int installed = Integer.parseInt(text(a, R.id.tv_projectInstallContent));
        // Clears earlier toasts so the check sees only the toast from this empty-position commit.
        ShadowToast.reset();
        a.findViewById(R.id.tv_commit).performClick();
        assertEquals("应用部位不能为空", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife 的防连点在下一轮消息后才放开
        ViewGroup tags = (ViewGroup) a.findViewById(R.id.tg_position);
        // Clicking the first tag fills the usage-position field, which the next commit then
        // accepts.
        tags.getChildAt(0).performClick();
        String position = text(a, R.id.ed_usePositionContent);
        assertTrue(position.length() > 0);
        a.findViewById(R.id.tv_commit).performClick();
        final ComponentDetailActivity installing = a;
        waitFor(installing::isFinishing);
        // Reopening the same piece must show the installed count one higher than before the
        // commit.
        assertEquals(String.valueOf(installed + 1), text(open(detail), R.id.tv_projectInstallContent));
    }

    /** 以工厂用户打开列表，等第一页 20 行（另有刷新头和页脚两行） */
    private static RecyclerView firstPage(ComponentFragment fragment) throws Exception {
        login("factory4", 4, 0);
        host(fragment);
        final RecyclerView rv = (RecyclerView) fragment.getView().findViewById(R.id.rv_component);
        // The first page must have loaded 20 rows before any scrolling test starts.
        waitFor(() -> rv.getAdapter().getItemCount() == 22);
        return rv;
    }

    /** 翻页之后快速连打：只留最后一个关键字的结果，前一个关键字的应答不并进列表 */
    @Test
    public void quickTypingKeepsOnlyTheLastKeysRows() throws Exception {
        ComponentFragment fragment = new ComponentFragment();
        final RecyclerView rv = firstPage(fragment);
        // Scrolling far past the end triggers loading the next page. The wait ends when the
        // adapter reports 40 items.
        rv.scrollBy(0, 10000);
        waitFor(() -> rv.getAdapter().getItemCount() == 40);
        fragment.getView().findViewById(R.id.search).performClick();
        ((TextView) fragment.getView().findViewById(R.id.search_content)).setText("预制");
        ((TextView) fragment.getView().findViewById(R.id.search_content)).setText("叠合板");
        waitFor(() -> rv.getAdapter().getItemCount() == 9);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(9, rv.getAdapter().getItemCount());
    }

    /** 翻页时网络断了：已加载的行留着，页脚显示加载失败 */
    @Test
    public void failedLoadMoreKeepsTheLoadedRows() throws Exception {
        ComponentFragment fragment = new ComponentFragment();
        final RecyclerView rv = firstPage(fragment);
        final ArrayList<View> failed = new ArrayList<>();
        // The backend is stopped so the next-page request fails, and the finally block restarts it
        // for later tests.
        BackendServer.stopIfRunning();
        try {
            rv.scrollBy(0, 10000);
            waitFor(() -> {
                // Forces a layout each round so the footer is bound and its 加载失败 text can be
                // found.
                rv.layout(0, 0, rv.getWidth(), rv.getHeight());
                rv.findViewsWithText(failed, "加载失败", View.FIND_VIEWS_WITH_TEXT);
                return !failed.isEmpty();
            });
        } finally {
            BackendServer.startIfNeeded();
        }
        // The count must still be the first page's 22, so a failed next page removes no loaded
        // rows.
        assertEquals(22, rv.getAdapter().getItemCount());
    }

    @Test
    public void malformedCodeOpensNothing() throws Exception {
        login("factory4", 4, 0);
        ComponentFragment fragment = new ComponentFragment();
        FragmentActivity host = host(fragment);
        ShadowToast.reset();
        // A four-field code opens nothing and shows no toast. Plain text also opens nothing but
        // toasts the invalid-code message.
        assertNull(scan(host, fragment, "P001-1|YB-1|YB-1-0001|叠合板"));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(scan(host, fragment, "just some text"));
        assertEquals("无效二维码,请确认二维码信息是否有效!", ShadowToast.getTextOfLatestToast());
    }
}
