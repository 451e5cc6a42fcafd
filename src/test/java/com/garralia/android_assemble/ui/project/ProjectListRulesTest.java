/*
 * Hosts ProjectFragment in a plain FragmentActivity after logging in and works its
 * SExpandableListView with scripted drags and item clicks. The tests check which rows open
 * ProjectInfoActivity as a group, paging and pull refresh, and search. openList leaves the list
 * holding the first page of 20 groups. Tests that page further expect 22 groups in all, and a
 * search narrows the list to 1. Activities the fragment starts are not launched; tap reads their
 * intents back from the host's shadow.
 */
package com.garralia.android_assemble.ui.project;

import static com.garralia.android_assemble.ui.project.ProjectTestSupport.drag;
import static com.garralia.android_assemble.ui.project.ProjectTestSupport.login;
import static com.garralia.android_assemble.ui.project.ProjectTestSupport.texts;
import static com.garralia.android_assemble.ui.project.ProjectTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.garralia.android_assemble.R;
import com.garralia.android_assemble.ui.main.fragment.ProjectFragment;
import com.garralia.android_assemble.ui.project.activity.ProjectInfoActivity;
import com.garralia.android_assemble.widget.SExpandableListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/**
 * 项目列表(ProjectFragment)所依的规则：哪些行以总项目打开详情、分页与下拉刷新、搜索。
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectListRulesTest {
    /**
     * Both fields are set in openList before each test; every helper below reads list.
     */
    private FragmentActivity host;
    private SExpandableListView list;

    @Before
    public void openList() throws Exception {
        login("design2");
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNowAllowingStateLoss runs the transaction at once, so the fragment's view exists
        // for the findViewById on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ProjectFragment()).commitNowAllowingStateLoss();
        list = (SExpandableListView) host.findViewById(R.id.elv_coupon);
        // The first page holds 20 groups, and every test starts from that state.
        waitForGroups(20);
    }

    /**
     * Waits for an exact group count, so too many rows fail just as too few do.
     */
    private void waitForGroups(final int n) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getExpandableListAdapter().getGroupCount() == n;
            }
        });
    }

    /** 滑到底，等第二页的 2 行追加上来 */
    private void loadSecondPage() throws Exception {
        // Dragging the finger from y 400 up to y 50 scrolls toward the end; up to 10 drags are
        // tried, each followed by an idle, until the count leaves 20, and then the list must hold
        // exactly 22.
        for (int i = 0; i < 10 && list.getExpandableListAdapter().getGroupCount() == 20; i++) {
            drag(list, 400, 50);
            shadowOf(host.getMainLooper()).idle();
        }
        waitForGroups(22);
    }

    /** 点击列表中扁平位置 flat 的行，返回打开的详情 Intent(没有打开则为 null) */
    private Intent tap(int flat) {
        // getChildAt counts only visible children, so the adapter-wide position flat is shifted by
        // the first visible position.
        list.performItemClick(list.getChildAt(flat - list.getFirstVisiblePosition()), flat, list.getItemIdAtPosition(flat));
        // getNextStartedActivity returns and removes the next recorded intent, or null when the
        // tap started nothing.
        return shadowOf(host).getNextStartedActivity();
    }

    /**
     * Converts a group index to its flat row; the result changes when an earlier group is
     * expanded, since that group's children come before it.
     */
    private int groupRow(int group) {
        return list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group));
    }

    private static void assertOpens(Intent i, boolean group, int id, String name) {
        assertEquals(ProjectInfoActivity.class.getName(), i.getComponent().getClassName());
        // The default passed is the opposite of group, so a missing Group extra fails instead of
        // matching by chance.
        assertEquals(group, i.getBooleanExtra("Group", !group));
        assertEquals(id, i.getIntExtra("ProjectId", 0));
        assertEquals(name, i.getStringExtra("ProjectName"));
    }

    /** 总项目(singleManyType 2)以 Group=true 打开；单体项目和子项目以 Group=false；展开一组时收起其余组 */
    @Test
    public void onlyGroupProjectsOpenTheGroupDetail() throws Exception {
        // Group 0 opens as a group with id 1; tapping a group row opens the detail and does not
        // expand the group.
        assertOpens(tap(groupRow(0)), true, 1, "龙湖·礼嘉天街");
        assertFalse(list.isGroupExpanded(0));
        assertOpens(tap(groupRow(1)), false, 2, "金科·博翠府");

        // Groups expand through their tv_OpenChildren button, and the expansion is waited for
        // rather than assumed right after the click.
        list.getChildAt(groupRow(0) - list.getFirstVisiblePosition()).findViewById(R.id.tv_OpenChildren).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.isGroupExpanded(0);
            }
        });
        // Child 0 of group 0 is a sub-project and opens with Group=false and its own id, 101.
        assertOpens(tap(list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0))), false, 101, "龙湖·礼嘉天街1#楼");

        // Expanding group 2 must collapse group 0, so at most one group is open at a time.
        list.expandGroup(2);
        assertFalse(list.isGroupExpanded(0));
        assertTrue(list.isGroupExpanded(2));
    }

    /** 滑到底加载下一页并追加；空页显示没有更多；下拉刷新回到第一页；刷新中点击不打开详情 */
    @Test
    public void pagingAppendsUntilAnEmptyPageAndPullRefreshReloads() throws Exception {
        loadSecondPage();
        // Up to 5 more drags until the footer reads 没有更多了; each drag waits until 正在加载… is gone, so
        // the next drag does not land during a request.
        for (int i = 0; i < 5 && !texts(list).contains("没有更多了"); i++) {
            drag(list, 400, 50);
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return !texts(list).contains("正在加载…");
                }
            });
        }
        // The trailing "|" makes the footer match one whole text view.
        assertTrue(texts(list), texts(list).contains("没有更多了|"));
        // The empty page appends nothing, so the count stays at 22.
        assertEquals(22, list.getExpandableListAdapter().getGroupCount());

        // The list goes back to the top first, because only a downward pull from the top
        // refreshes.
        list.setSelection(0);
        shadowOf(host.getMainLooper()).idle();
        drag(list, 50, 400);
        // The state is above zero right after the pull and returns to 0 once the reload has
        // finished; a tap in between must open nothing.
        assertTrue(list.getState() > 0);
        assertNull(tap(groupRow(0)));
        // The refresh replaces the list with the first page of 20 groups and removes the
        // end-of-list footer.
        waitForGroups(20);
        assertEquals(0, list.getState());
        assertFalse(texts(list).contains("没有更多了"));
    }

    /** 翻页之后快速连打：只留最后一个关键字的结果，前一个关键字的应答不并进列表 */
    @Test
    public void quickTypingKeepsOnlyTheLastKeysRows() throws Exception {
        // Starting from 22 rows means the search result has to replace rows, not just cut down a
        // single page.
        loadSecondPage();
        host.findViewById(R.id.search).performClick();
        ((TextView) host.findViewById(R.id.search_content)).setText("公");
        ((TextView) host.findViewById(R.id.search_content)).setText("公租房");
        waitForGroups(1);
        // The sleep and the idle give a late answer for the first key time to arrive; the list
        // must still hold one group.
        Thread.sleep(500);
        shadowOf(host.getMainLooper()).idle();
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
    }

    /** 搜索框按名称搜；取消后清空关键字回到全部 */
    @Test
    public void searchByNameAndCancel() throws Exception {
        host.findViewById(R.id.search).performClick();
        assertEquals(View.VISIBLE, host.findViewById(R.id.contrast_searchContent).getVisibility());
        ((TextView) host.findViewById(R.id.search_content)).setText("公租房");
        waitForGroups(1);
        // getGroup returns the row's ProjectData.RowsBean, and its name is the one that matched
        // the search.
        assertEquals("两江新区公租房", ((com.garralia.android_assemble.been.ProjectData.RowsBean) list.getExpandableListAdapter().getGroup(0)).getName());

        // Cancelling clears the key, reloads all 20 groups and makes the search field invisible
        // but keeps its space.
        host.findViewById(R.id.cancel_search).performClick();
        waitForGroups(20);
        assertEquals("", ((TextView) host.findViewById(R.id.search_content)).getText().toString());
        assertEquals(View.INVISIBLE, host.findViewById(R.id.contrast_searchContent).getVisibility());
    }
}
