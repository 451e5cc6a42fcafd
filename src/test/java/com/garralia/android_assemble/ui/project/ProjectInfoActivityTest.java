/*
 * Logs in through ProjectTestSupport, then opens ProjectInfoActivity directly with the Group,
 * ProjectId and ProjectName extras that the project list sends. It checks the overview fields and
 * the list pages against the backend's answers. Answers arrive asynchronously, so each check first
 * polls with waitFor until a text view has text or a RecyclerView holds the expected number of
 * rows, and only then reads the views. A single project (Group false) gets four pager pages; a
 * group project gets three.
 */
package com.garralia.android_assemble.ui.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.garralia.android_assemble.ui.project.ProjectTestSupport.login;
import static com.garralia.android_assemble.ui.project.ProjectTestSupport.texts;
import static com.garralia.android_assemble.ui.project.ProjectTestSupport.waitFor;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garralia.android_assemble.R;
import com.garralia.android_assemble.ui.project.activity.ProjectInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/**
 * 项目详情：以项目列表给出的 Group/ProjectId/ProjectName 打开，各标签页的数据来自后台替身。
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectInfoActivityTest {

    /**
     * Builds the activity from the intent and runs its whole setup (create, start, resume), so its
     * first requests are already on their way when the activity is returned.
     */
    private static ProjectInfoActivity open(boolean group, int id, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectInfoActivity.class)
                .putExtra("Group", group).putExtra("ProjectId", id).putExtra("ProjectName", name);
        return Robolectric.buildActivity(ProjectInfoActivity.class, intent).setup().get();
    }

    /** 翻到第 page 页，等该页的列表有 rows 行，返回该列表的文字 */
    private static String listPage(final ProjectInfoActivity a, int page, final int listId, final int rows) throws Exception {
        ((ViewPager) a.findViewById(R.id.vp_projectInfo)).setCurrentItem(page, false);
        // The list on a page may not exist until the pager creates that page's fragment, so a null
        // view counts as not ready yet.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView rv = (RecyclerView) a.findViewById(listId);
                // Requires exactly rows items, so a list that is still partly loaded, or that has
                // grown too large, keeps the wait going.
                return rv != null && rv.getAdapter().getItemCount() == rows;
            }
        });
        RecyclerView rv = (RecyclerView) a.findViewById(listId);
        // Without a measure and layout the RecyclerView creates no child views and texts would
        // read nothing; 4000 pixels is tall enough for both rows the callers expect.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return texts(rv);
    }

    /**
     * Waits until the view exists and shows non-empty text, then returns that text.
     */
    private static String waitForText(final ProjectInfoActivity a, final int id) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                TextView v = (TextView) a.findViewById(id);
                return v != null && v.getText().length() > 0;
            }
        });
        return text(a, id);
    }

    /**
     * Reads the view at once without waiting, so it is only meaningful after a waitFor or
     * waitForText has seen the answer arrive.
     */
    private static String text(ProjectInfoActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** 单体项目：四个标签，概况带联系人，部品，项目进度的阶段名取自字典 */
    @Test
    public void singleProjectShowsItsFourTabsFromTheBackend() throws Exception {
        // Stores the token for account design2 that the activity's requests use, before the
        // activity is built.
        login("design2");
        ProjectInfoActivity a = open(false, 101, "龙湖·礼嘉天街1#楼");
        assertEquals("龙湖·礼嘉天街1#楼", text(a, R.id.title));
        assertEquals(4, ((ViewPager) a.findViewById(R.id.vp_projectInfo)).getAdapter().getCount());

        // Only the name field is waited on; the other overview fields are read straight after it,
        // so they must be filled in the same pass as the name.
        assertEquals("龙湖·礼嘉天街1#楼", waitForText(a, R.id.tv_projectDetailContent));
        assertEquals("单体项目名称:", text(a, R.id.tv_projectDetailTitle));
        assertEquals("其他", text(a, R.id.tv_projectDetailShapeContent));
        assertEquals("74%", text(a, R.id.tv_projectDetailAssemblyContent));
        // A contractor is shown as its name, two spaces, then the contact and phone in
        // parentheses; the unit on the next check shows only a phone.
        assertEquals("中建三局第一建设工程有限公司  (王强:13700000003)",
                text(a, R.id.tv_projectDetailComponentsContent));
        assertEquals("重庆两江新区开发投资集团  (13900000002)",
                text(a, R.id.tv_projectUnitContent));
        // A single project hides the area row.
        assertEquals(View.GONE, a.findViewById(R.id.tv_projectDetailAreaContent).getVisibility());

        // Page 2 is the component list with two rows; because texts ends every text view with "|",
        // "总量20|" matches one whole view.
        String components = listPage(a, 2, R.id.rv_component, 2);
        assertTrue(components, components.contains("叠合板YB-5|") && components.contains("总量20|"));

        // Page 3 holds two lists, design and construction, with two rows each; dates follow their
        // 开始: and 结束: labels.
        String other = listPage(a, 3, R.id.iv_designList, 2);
        assertTrue(other, other.startsWith("方案设计|100%|开始:|2018-09-05|结束:|2018-10-15|初步设计|"));
        String build = listPage(a, 3, R.id.iv_constructionList, 2);
        assertTrue(build, build.startsWith("基础施工|100%|") && build.contains("施工部位:|完成基础施工|主体施工|"));
        // No raw code beginning with sb_ may appear, since stage names are looked up in the
        // dictionary.
        assertFalse(build, build.contains("sb_"));
        // 滑动时有部位那一行的 holder 被回收给没有部位的行：部位不能留着
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.iv_constructionList);
        // Rebinds the holder of row 0, which shows a part, to row 1, which has none, as recycling
        // does while scrolling.
        RecyclerView.ViewHolder recycled = rv.findViewHolderForAdapterPosition(0);
        rv.getAdapter().bindViewHolder(recycled, 1);
        // substring(0, 5) covers the four-character stage name plus its "|", so the holder now
        // shows row 1's stage.
        assertEquals("主体施工|", texts(recycled.itemView).substring(0, 5));
        assertEquals(View.GONE, recycled.itemView.findViewById(R.id.tv_designPlanContent).getVisibility());
    }

    /** 总项目：三个标签，单位逐行列出，代码显示为名称，面积四舍五入；部件、部品含子项目的 */
    @Test
    public void groupProjectListsUnitsAndItsSubProjectsParts() throws Exception {
        login("design2");
        ProjectInfoActivity a = open(true, 1, "龙湖·礼嘉天街");
        // A group project has three pages instead of four.
        assertEquals(3, ((ViewPager) a.findViewById(R.id.vp_projectInfo)).getAdapter().getCount());

        waitForText(a, R.id.tv_projectDetailContent);
        assertEquals("钢结构", text(a, R.id.tv_projectDetailShapeContent));
        assertEquals("居住建筑", text(a, R.id.tv_projectDetailTypeContent));
        assertEquals("社会投资", text(a, R.id.tv_projectDetailInvestContent));
        // The area is shown rounded to a whole number, followed by m².
        assertEquals("15732m\u00B2", text(a, R.id.tv_projectDetailAreaContent));
        assertEquals("47%", text(a, R.id.tv_projectAreaRatioContent));
        // Each BIM use the project has is shown on its own line.
        assertEquals("设计阶段使用BIM\n运维阶段使用BIM", text(a, R.id.tv_projectDetailBimContent));
        // Each unit is followed by a newline, the last one included.
        assertEquals("中冶建工集团有限公司\n中建三局第一建设工程有限公司\n重庆对外建设（集团）有限公司\n重庆建工第三建设有限责任公司\n",
                text(a, R.id.tv_projectDetailComponentsContent));
        // A group project hides the assembly rate that a single project shows.
        assertEquals(View.GONE, a.findViewById(R.id.tv_projectDetailAssemblyContent).getVisibility());

        // Page 1 is the parts list: four rows, which include the parts of the group's
        // sub-projects; page 2 then lists components.
        String parts = listPage(a, 1, R.id.rv_part, 4);
        assertTrue(parts, parts.contains("预制楼梯LT-1|") && parts.contains("预制外墙板WQ-5|"));
        String components = listPage(a, 2, R.id.rv_component, 2);
        assertTrue(components, components.contains("叠合板YB-1|"));
    }
}
