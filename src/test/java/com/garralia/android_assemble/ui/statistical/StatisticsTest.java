/*
 * Runs the statistics screens in Robolectric against BackendServer and works out the expected
 * answers from the same data file the server reads, loaded once into projects. openMap logs in
 * through the API, writes the preferences the statistics fragment reads and hosts
 * StatisticsFragment. The filter, list and period screens are built directly from the intents the
 * screen before them started. Their answers go back through receiveResult, because Robolectric
 * records started activities instead of running them. Taps go through click, which idles the main
 * looper, and waitFor polls with real sleeps until network answers arrive.
 */
package com.garralia.android_assemble.ui.statistical;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.garralia.android_assemble.R;
import com.garralia.android_assemble.api.Api;
import com.garralia.android_assemble.api.HostType;
import com.garralia.android_assemble.ui.main.fragment.StatisticsFragment;
import com.garralia.android_assemble.ui.project.activity.ProjectInfoActivity;
import com.garralia.android_assemble.ui.statistical.activity.StatisticalInfoActivity;
import com.garralia.android_assemble.ui.statistical.activity.StatisticalProjectActivity;
import com.garralia.android_assemble.ui.statistical.activity.StatisticalSelectActivity;
import com.garralia.android_assemble.ui.statistical.activity.StatisticalStageActivity;
import com.garralia.android_assemble.ui.statistical.fragment.RealEndFragment;
import com.garralia.android_assemble.ui.statistical.fragment.RealStartFragment;
import com.garralia.android_assemble.ui.statistical.fragment.StartedWorkFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jaydenxiao.common.commonutils.SPUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileReader;
import java.math.BigDecimal;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The statistics screens against the backend and map stand-ins: the map with its list, the summary,
 * the filter with its list and period screens, and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
    /**
     * The toast the range fields show for a value outside 1 to 100.
     */
    private static final String RANGE_TOAST = "请输入范围在1-100之间的整数";
    /**
     * Filled once by readData and only read afterwards, so every test counts against the same
     * records.
     */
    private static List<JsonObject> projects = new ArrayList<>();

    /** Another test run may have held the port and gone; then this one starts its own. */
    @Before
    public void startBackend() {
        BackendServer.startIfNeeded();
    }

    @BeforeClass
    public static void readData() throws Exception {
        // Each element of the top-level "projects" array becomes one JsonObject; the tests use its
        // id, parentId, name, x, y, district, structForm, buildType, investmentType, startDate,
        // buildArea and singleManyType.
        for (JsonElement p : new JsonParser().parse(new FileReader(BackendServer.DATA_FILE)).getAsJsonObject()
                .getAsJsonArray("projects")) {
            projects.add(p.getAsJsonObject());
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void mapShowsEveryProjectAndTapsLeadToTheDetail() {
        // admin with the whole-city district sees every project.
        FragmentActivity home = openMap("admin", "重庆市");
        RecyclerView list = (RecyclerView) home.findViewById(R.id.rv_statistics);
        MapView mapView = (MapView) home.findViewById(R.id.baiduMap);
        BaiduMap map = mapView.getMap();
        // the district mask whites out what lies outside 重庆 (the map's corner, its east side) but not 重庆 itself
        waitFor(() -> rows(home) > 0 && drawn(mapView).getPixel(1, 1) == Color.WHITE);
        // The list has one row per record in the data file, group projects and sub-projects
        // included.
        assertEquals(projects.size(), rows(home));
        assertEquals(Color.WHITE, drawn(mapView).getPixel(mapView.getWidth() - 2, mapView.getHeight() / 3));
        assertTrue(drawn(mapView).getPixel(mapView.getWidth() / 2, mapView.getHeight() / 2) != Color.WHITE);
        // the projects' pins (statistics_marker_pin's red) are on the map
        assertTrue(hasColour(drawn(mapView), 0xFFE53935));
        // the view rests on the default centre at the lowest zoom, where panning is off
        assertEquals(30.2, map.getMapStatus().target.latitude, 1e-9);
        assertEquals(8f, map.getMapStatus().zoom, 0);
        // At zoom 8 a drag leaves the target where it was, so panning is off.
        drag(mapView);
        assertEquals(30.2, map.getMapStatus().target.latitude, 1e-9);

        // The list must have at least two laid-out rows before the second one, index 1, is tapped.
        waitFor(() -> list.getChildCount() > 1);
        click(list.getChildAt(1));
        // The tapped row's name finds its record; the record's x is compared with latitude and its
        // y with longitude.
        JsonObject project = project(text(list.getChildAt(1), R.id.tv_projectName));
        assertEquals(project.get("x").getAsDouble(), map.getMapStatus().target.latitude, 1e-9);
        assertEquals(project.get("y").getAsDouble(), map.getMapStatus().target.longitude, 1e-9);
        // Choosing a row centres the map on the project at zoom 15.
        assertEquals(15f, map.getMapStatus().zoom, 0);
        // the project's name label stands on the middle of the map
        assertTrue(shows(drawn(mapView), label(home, project.get("name").getAsString()),
                mapView.getWidth() / 2, mapView.getHeight() / 2));

        // the label sits in the middle of the map: a tap there opens that project
        mapView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, mapView.getWidth() / 2f,
                mapView.getHeight() / 2f, 0));
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(ProjectInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(project.get("id").getAsInt(), detail.getIntExtra("ProjectId", -1));
        // Group is true only when singleManyType is 2.
        assertEquals(project.get("singleManyType").getAsInt() == 2, detail.getBooleanExtra("Group", false));
        // zoomed in, the map pans
        drag(mapView);
        // After zooming in, a drag must move the target by more than 1e-6 from the project's x.
        assertTrue(Math.abs(project.get("x").getAsDouble() - map.getMapStatus().target.latitude) > 1e-6);
    }

    @Test
    public void districtUserSeesOnlyTheOwnDistrict() {
        // Account yuzhong logs in with district 渝中区.
        FragmentActivity home = openMap("yuzhong", "渝中区");
        // The expected rows are counted straight from the data file's district field.
        int own = count(p -> p.get("district").getAsString().equals("渝中区"));
        waitFor(() -> rows(home) > 0);
        assertEquals(own, rows(home));
        // Login stores this account's district code under the key userDstrictCode.
        assertEquals("yuzhong", SPUtils.getSharedStringData(home, "userDstrictCode"));
    }

    @Test
    public void summaryShowsCountAndAreaPerCategory() {
        FragmentActivity home = openMap("admin", "重庆市");
        // The summary screen is built from the intent that the statistics_detail tap started.
        click(home.findViewById(R.id.statistics_detail));
        StatisticalInfoActivity info = Robolectric.buildActivity(StatisticalInfoActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        TabLayout tabs = (TabLayout) info.findViewById(R.id.tb_projectInfo);
        String[] titles = {"结构类型", "建筑类型", "区域分布", "投资性质"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
        // Leaves are the records that no other record names as its parent: single projects and
        // sub-projects, but not a group that has children. A group with two sub-projects therefore
        // counts as two leaves, and the group itself does not count.
        Set<Object> leaves = new HashSet<>();
        Set<String> districts = new HashSet<>();
        double area = 0;
        for (JsonObject p : projects) {
            if (projects.stream().noneMatch(c -> !c.get("parentId").isJsonNull()
                    && c.get("parentId").getAsInt() == p.get("id").getAsInt())) {
                leaves.add(p);
                districts.add(p.get("district").getAsString());
                // The area is summed only over leaves with structForm "0", the same leaves that
                // concrete counts.
                area += p.get("structForm").getAsString().equals("0") ? p.get("buildArea").getAsDouble() : 0;
            }
        }
        int concrete = (int) leaves.stream().filter(p -> ((JsonObject) p).get("structForm").getAsString().equals("0")).count();
        waitFor(() -> !text(info, R.id.tv_constructionNum).isEmpty());
        assertEquals("数量: " + concrete, text(info, R.id.tv_constructionNum));
        // new BigDecimal(double) takes the exact binary value of the sum, which is then rounded
        // half up to two decimals and followed by m².
        assertEquals("建筑面积: " + new BigDecimal(area).setScale(2, BigDecimal.ROUND_HALF_UP) + "m\u00B2",
                text(info, R.id.tv_areaNum));

        // Tab 2 is 区域分布; its list exists only once that tab's page has been created, hence the
        // null check while waiting.
        tabs.getTabAt(2).select();
        waitFor(() -> info.findViewById(R.id.rv_Area) != null
                && ((RecyclerView) info.findViewById(R.id.rv_Area)).getAdapter().getItemCount() > 0);
        // The 区域分布 list has one row per distinct district among the leaves.
        assertEquals(districts.size(), ((RecyclerView) info.findViewById(R.id.rv_Area)).getAdapter().getItemCount());
    }

    @Test
    public void filterByBuildingTypeAndStartYearRequeriesTheMap() {
        FragmentActivity home = openMap("admin", "重庆市");
        waitFor(() -> rows(home) > 0);
        click(home.findViewById(R.id.statistics_select));
        IntentForResult toSelect = shadowOf(home).getNextStartedActivityForResult();
        // 结构与投资的文字也以代码发给服务器：钢混结构 3，社会投资 0
        Intent filled = new Intent(toSelect.intent).putExtra("construction", "钢混结构").putExtra("invest", "社会投资");
        // The filter screen is built from a copy of the started intent, with structure and
        // investment already filled in as if passed by the caller.
        StatisticalSelectActivity select = Robolectric.buildActivity(StatisticalSelectActivity.class, filled).setup().get();

        select.findViewById(R.id.rl_projectBuild).performClick();
        IntentForResult toList = shadowOf(select).getNextStartedActivityForResult();
        StatisticalProjectActivity choices = Robolectric.buildActivity(StatisticalProjectActivity.class,
                toList.intent).setup().get();
        RecyclerView rows = (RecyclerView) choices.findViewById(R.id.rv_project);
        // The building-type list offers three choices; row 1 is 居住建筑, as the check on
        // tv_projectBuild shows.
        waitFor(() -> rows.getChildCount() == 3);
        click(rows.getChildAt(1));
        click(choices.findViewById(R.id.ok));
        // The list screen's result code and intent are handed back by hand to the screen that
        // asked for them.
        shadowOf(select).receiveResult(toList.intent, shadowOf(choices).getResultCode(),
                shadowOf(choices).getResultIntent());
        assertEquals("居住建筑", text(select, R.id.tv_projectBuild));

        click(select.findViewById(R.id.rl_projectStage));
        IntentForResult toStage = shadowOf(select).getNextStartedActivityForResult();
        StatisticalStageActivity stage = Robolectric.buildActivity(StatisticalStageActivity.class,
                toStage.intent).setup().get();
        View page = page(stage, StartedWorkFragment.class).getView();
        click(page.findViewById(R.id.tv_stageContent));
        // The year is set to 2019; the month is set too, but only 2019 appears in the field.
        pickDate(2019, 1);
        assertEquals("2019", text(page, R.id.tv_stageContent));
        click(page.findViewById(R.id.tv_commit));
        shadowOf(select).receiveResult(toStage.intent, shadowOf(stage).getResultCode(), shadowOf(stage).getResultIntent());
        // The period is shown as stage, mode and year joined by "-".
        assertEquals("预计开工-按年-2019", text(select, R.id.tv_projectStage));

        click(select.findViewById(R.id.tv_pointOk));
        shadowOf(home).receiveResult(toSelect.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        // buildType "1" is the 居住建筑 chosen above, structForm "3" and investmentType "0" are the
        // codes for the preset texts, and startDate is epoch milliseconds read in the
        // Asia/Shanghai zone.
        int expected = count(p -> p.get("buildType").getAsString().equals("1") && p.get("structForm").getAsString().equals("3")
                && p.get("investmentType").getAsString().equals("0") && Instant.ofEpochMilli(
                p.get("startDate").getAsLong()).atZone(ZoneId.of("Asia/Shanghai")).getYear() == 2019);
        // Makes sure at least one record matches, so the map check that follows cannot pass with
        // zero rows on both sides.
        assertTrue(expected > 0);
        waitFor(() -> rows(home) > 0);
        assertEquals(expected, rows(home));
    }

    @Test
    public void filterCancelClearsTheFields() {
        FragmentActivity home = openMap("admin", "重庆市");
        waitFor(() -> rows(home) > 0);
        click(home.findViewById(R.id.statistics_select));
        IntentForResult toSelect = shadowOf(home).getNextStartedActivityForResult();
        // Three fields are preset through the intent so that reset has something to clear.
        Intent filled = new Intent(toSelect.intent).putExtra("construction", "钢混结构")
                .putExtra("invest", "国有投资").putExtra("project", "龙湖");
        StatisticalSelectActivity select = Robolectric.buildActivity(StatisticalSelectActivity.class, filled).setup().get();
        assertEquals("钢混结构", text(select, R.id.tv_projectConstruction));
        // tv_pointCancel clears the fields but does not close the screen.
        click(select.findViewById(R.id.tv_pointCancel));
        assertEquals("", text(select, R.id.tv_projectConstruction));
        assertEquals("", text(select, R.id.tv_project));
        assertFalse(select.isFinishing());
        // a stage picked before 重置 is not sent back by 确定
        click(select.findViewById(R.id.rl_projectStage));
        // Hands back a stage result directly, with result code 5; proSE "actualEnd" with
        // periodType "1" is shown as 实际结束-按年.
        shadowOf(select).receiveResult(shadowOf(select).getNextStartedActivityForResult().intent, 5,
                new Intent().putExtra("proSE", "actualEnd").putExtra("periodType", "1").putExtra("year", "2019"));
        assertEquals("实际结束-按年-2019", text(select, R.id.tv_projectStage));
        click(select.findViewById(R.id.tv_pointCancel));
        click(select.findViewById(R.id.tv_pointOk));
        // Once reset has run, confirming sends an empty StageAllName even though a stage was
        // picked before the reset.
        assertEquals("", shadowOf(select).getResultIntent().getStringExtra("StageAllName"));
    }

    @Test
    public void rangeFieldsTakeWholeNumbersFrom1To100() {
        // The filter screen is built without an intent; the range checks need no extras.
        StatisticalSelectActivity select = Robolectric.buildActivity(StatisticalSelectActivity.class).setup().get();
        EditText start = (EditText) select.findViewById(R.id.ed_AssembleStart);
        // 500 is above the range, so the field is cleared and the range toast shown.
        start.setText("500");
        assertEquals("", start.getText().toString());
        assertEquals(RANGE_TOAST, ShadowToast.getTextOfLatestToast());
        start.setText("99");
        // Appending 5 to 99 would make 995, so the field goes back to the 99 it held before.
        start.append("5");
        assertEquals("99", start.getText().toString());
        // 0 is below the range and is cleared, while 100, the upper bound, is kept.
        start.setText("0");
        assertEquals("", start.getText().toString());
        start.setText("100");
        assertEquals("100", start.getText().toString());
        // a long paste rolls back to the last two-digit value, as a three-digit one does
        start.setText("12345678901");
        assertEquals("99", start.getText().toString());
    }

    @Test
    public void periodNeedsAValueAndStartNotAfterEnd() {
        StatisticalStageActivity stage = Robolectric.buildActivity(StatisticalStageActivity.class).setup().get();
        View page = page(stage, StartedWorkFragment.class).getView();
        // Mode 3 is the one that shows the end-date field.
        chooseMode(page, 3);
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_stageEndContent).getVisibility());
        click(page.findViewById(R.id.tv_stageContent));
        // A start of 2020-05 against an end of 2020-03 is refused with a toast, and the screen
        // stays open.
        pickDate(2020, 5);
        click(page.findViewById(R.id.tv_stageEndContent));
        pickDate(2020, 3);
        click(page.findViewById(R.id.tv_commit));
        assertEquals("开始日期大于结束日期", ShadowToast.getTextOfLatestToast());
        assertFalse(stage.isFinishing());

        // after switching to 按年 the prompt stays in place of a year and is refused
        ((TabLayout) stage.findViewById(R.id.tb_projectInfo)).getTabAt(2).select();
        View actual = page(stage, RealStartFragment.class).getView();
        chooseMode(actual, 0);
        click(actual.findViewById(R.id.tv_commit));
        assertEquals("请选择年份", ShadowToast.getTextOfLatestToast());
        assertFalse(stage.isFinishing());
        ((TabLayout) stage.findViewById(R.id.tb_projectInfo)).getTabAt(3).select();
        View actualEnd = page(stage, RealEndFragment.class).getView();
        chooseMode(actualEnd, 0);
        // Clearing the toasts first means only this commit can produce the same message again.
        ShadowToast.reset();
        click(actualEnd.findViewById(R.id.tv_commit));
        assertEquals("请选择年份", ShadowToast.getTextOfLatestToast());
        assertFalse(stage.isFinishing());
    }

    /** Logs in through the API and keeps what the login screen keeps, then opens the statistics tab. */
    private static FragmentActivity openMap(String account, String district) {
        Context app = RuntimeEnvironment.getApplication();
        SPUtils.setSharedStringData(app, "token", Api.getDefault(HostType.NET_MAIN)
                .getLoginAccount(Api.getCacheControl(), account, "123456").toBlocking().first().getRows());
        // userType 0 and the district are written before the fragment is created, since it is
        // added with them already in place.
        SPUtils.setSharedIntData(app, "userType", 0);
        SPUtils.setSharedStringData(app, "userDstrict", district);
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow runs the transaction at once, so the fragment's views exist when openMap
        // returns.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new StatisticsFragment()).commitNow();
        return home;
    }

    private static void chooseMode(View page, int mode) {
        click(page.findViewById(R.id.tv_stageTitle));
        // Tapping the title opens the mode popup, which is read back as the application's latest
        // popup window.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView modes = (ListView) popup.getContentView().findViewById(R.id.stage_list);
        // The item click passes no view, with both position and id equal to mode, and then idles
        // so the page follows the choice.
        modes.performItemClick(null, mode, mode);
        idle();
    }

    private static void pickDate(int year, int month) {
        // Takes the most recently shown dialog, which is the date picker the previous tap opened.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.picker_year)).setValue(year);
        ((NumberPicker) picker.findViewById(R.id.picker_month)).setValue(month);
        click(picker.findViewById(R.id.picker_submit));
        // Submitting must close the picker.
        assertFalse(picker.isShowing());
    }

    private static Fragment page(FragmentActivity activity, Class<? extends Fragment> kind) {
        // Idling first runs pending fragment transactions, such as the one a tab switch starts.
        idle();
        // Returns the first fragment of the requested class; if none is shown, the test fails with
        // that class's name.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError(kind.getSimpleName() + " not shown");
    }

    private static int rows(FragmentActivity home) {
        RecyclerView list = (RecyclerView) home.findViewById(R.id.rv_statistics);
        // Returns -1 while no adapter is attached, so rows(home) > 0 keeps waiting until a list
        // has really loaded.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static Bitmap drawn(View v) {
        // The view must already be laid out: with zero width or height, createBitmap throws.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    /** The name label the app puts on a chosen project, drawn as it is drawn on the map. */
    private static Bitmap label(Context context, String name) {
        // Inflated without a parent and measured UNSPECIFIED, the label takes its natural size, as
        // it does when shown on the map.
        View v = View.inflate(context, R.layout.project_statistical_map_layout, null);
        ((TextView) v.findViewById(R.id.maker_name)).setText(name);
        v.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        return drawn(v);
    }

    /** Whether the map shows the opaque pixels of icon with its bottom centre at (x, y), give or take a pixel. */
    private static boolean shows(Bitmap map, Bitmap icon, int x, int y) {
        // Tries nine positions within one pixel of (x, y). At each one it compares every fully
        // opaque icon pixel with the map and ignores the others. A 40 by 60 icon at (540, 960)
        // starts at left 520 and top 900, and the icon must fit inside the map there, since
        // getPixel throws outside the bitmap.
        for (int dx = -1; dx <= 1; dx++) {
            for (int dy = -1; dy <= 1; dy++) {
                int left = x + dx - icon.getWidth() / 2, top = y + dy - icon.getHeight();
                boolean same = true;
                for (int i = 0; i < icon.getWidth() && same; i++) {
                    for (int j = 0; j < icon.getHeight() && same; j++) {
                        same = Color.alpha(icon.getPixel(i, j)) < 255 || icon.getPixel(i, j) == map.getPixel(left + i, top + j);
                    }
                }
                if (same) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean hasColour(Bitmap b, int colour) {
        int[] px = new int[b.getWidth() * b.getHeight()];
        // Copies all pixels into one array and looks for an exact ARGB match.
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return java.util.Arrays.stream(px).anyMatch(c -> c == colour);
    }

    /** A finger drags across the middle of the map. */
    private static void drag(MapView map) {
        // The finger goes down at the centre, moves 60 pixels right and 40 down, and lifts there,
        // with event times 0, 10 and 20 ms.
        float x = map.getWidth() / 2f, y = map.getHeight() / 2f;
        map.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        map.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x + 60, y + 40, 0));
        map.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x + 60, y + 40, 0));
        idle();
    }

    private static JsonObject project(String name) {
        // Matches the name exactly; get() throws when no record has that name.
        return projects.stream().filter(p -> p.get("name").getAsString().equals(name)).findFirst().get();
    }

    private static int count(Predicate<JsonObject> rule) {
        return (int) projects.stream().filter(rule).count();
    }

    private static String text(Object root, int id) {
        // root may be a view or an activity, and the id is looked up inside it.
        View v = root instanceof View ? ((View) root).findViewById(id) : ((FragmentActivity) root).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    /** A tap, then the main looper runs (ButterKnife lets the next tap through only after that). */
    private static void click(View v) {
        // performClick returns true only when a click listener handled the tap, so a tap on a view
        // without one fails the test.
        assertTrue(v.performClick());
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) {
        // Twenty-second wall-clock deadline; the main looper is idled before every check so that
        // posted answers get delivered.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt during the sleep is rethrown unchecked, because the callers are
                // lambdas that cannot declare InterruptedException.
                throw new RuntimeException(e);
            }
        }
    }
}
