/*
 * Shows a paged, searchable expandable list of project rows fetched through the presenter, and
 * opens a detail screen when a row is tapped. initView requests page 1 with an empty key.
 * Pull-to-refresh, load-more, typing in the search box and cancelling search all call
 * getProjectData with searchKey, mStartPage, mSize and the stored token. Results come back through
 * returnProjectData, which replaces or appends adapter rows according to the adapter page bean's
 * refresh flag and advances mStartPage. isLoadMore blocks a second load-more request while one is
 * pending; success and showErrorTip set it again.
 */
package com.garralia.android_assemble.ui.main.fragment;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garralia.android_assemble.R;
import com.garralia.android_assemble.been.ProjectData;
import com.garralia.android_assemble.ui.project.activity.ProjectInfoActivity;
import com.garralia.android_assemble.ui.project.adapter.ProjectAdapter;
import com.garralia.android_assemble.ui.project.contract.ProjectContract;
import com.garralia.android_assemble.ui.project.model.ProjectModel;
import com.garralia.android_assemble.ui.project.presenter.ProjectPresenter;
import com.garralia.android_assemble.widget.SExpandableListView;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.KeyBordUtil;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonwidget.LoadingTip;

import java.util.List;

public class ProjectFragment extends BaseFragment<ProjectPresenter, ProjectModel> implements ProjectContract.View, TextWatcher {
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.search)
    TextView search;
    @Bind(R.id.search_content)
    AutoCompleteTextView searchContent;
    @Bind(R.id.cancel_search)
    TextView cancelSearch;
    @Bind(R.id.go_search)
    TextView goSearch;
    @Bind(R.id.contrast_searchContent)
    RelativeLayout contrastSearchContent;
    @Bind(R.id.elv_coupon)
    SExpandableListView elvCoupon;
    @Bind(R.id.loadedTip)
    LoadingTip loadedTip;
    private ProjectAdapter projectAdapter;
    /**
     * Number of rows requested per page.
     */
    private int mSize = 20;
    /**
     * Next page to request; reset to 1 on refresh, on a non-empty search key and on cancel, and
     * incremented after every successful response, so after page 1 arrives a load-more asks for
     * page 2.
     */
    private int mStartPage = 1;
    /**
     * Cleared when load-more sends a request; set again by a successful non-empty or refresh
     * response and by an error, but it stays false after an empty page, when the list is also
     * marked as having no more.
     */
    private boolean isLoadMore = true;
    private boolean isRefresh = true;
    private List<ProjectData.RowsBean> projectDataRows;
    /**
     * A single Intent reused for every tap; each tap overwrites the same three extras before
     * starting the activity.
     */
    private Intent toProjectDetail;
    /**
     * Starts null, is set to the trimmed box text on each edit, and is reset to empty on cancel;
     * refresh and load-more send whatever it holds.
     */
    private String searchKey;
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_project;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        title.setText(getString(R.string.str_msg_projectTitle));
        projectAdapter = new ProjectAdapter(getContext(), elvCoupon);
        elvCoupon.setLoadingMoreEnabled(true);
        elvCoupon.setPullRefreshEnabled(true);
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.loading);
        // The first load has no search key; its result reaches returnProjectData, which switches
        // the loading tip to finish.
        mPresenter.getProjectData("", mStartPage, mSize, SPUtils.getSharedStringData(getContext(), "token"));
        elvCoupon.setAdapter(projectAdapter);
        toProjectDetail = new Intent(getContext(), ProjectInfoActivity.class);
        searchContent.addTextChangedListener(this);
        elvCoupon.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // groupPosition is the group just expanded, so the isGroupExpanded test is true
                // and every other index is collapsed: expanding group 2 of 4 collapses 0, 1 and 3.
                for (int i = 0; i < projectAdapter.getGroupCount(); i++) {
                    if (groupPosition != i) {
                        if (elvCoupon.isGroupExpanded(groupPosition))
                            elvCoupon.collapseGroup(i);
                    }
                }
            }
        });

        elvCoupon.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // A singleManyType of 2 marks the group case; any other value sends false. The
                // child listener uses the opposite test, where only type 1 sends false.
                if(projectAdapter.getDataList().get(groupPosition).getSingleManyType()==2){
                    toProjectDetail.putExtra("Group",true);
                }
                else{
                    toProjectDetail.putExtra("Group",false);
                }
                toProjectDetail.putExtra("ProjectId", projectAdapter.getDataList().get(groupPosition).getId());
                toProjectDetail.putExtra("ProjectName", projectAdapter.getDataList().get(groupPosition).getName());
                // The extras are set on every tap, but the detail screen opens only while the
                // list's state is zero or less.
                if (elvCoupon.getState() <= 0) {
                    startActivity(toProjectDetail);
                }
                // Returning true consumes the click, so tapping a group never toggles its
                // expansion through the list's default handling.
                return true;
            }
        });

        elvCoupon.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                if (projectAdapter.getDataList().get(groupPosition).getChildren().get(childPosition).getSingleManyType() == 1) {
                    toProjectDetail.putExtra("Group", false);
                } else {
                    toProjectDetail.putExtra("Group", true);
                }
                toProjectDetail.putExtra("ProjectId", projectAdapter.getDataList().get(groupPosition).getChildren().get(childPosition).getId());
                toProjectDetail.putExtra("ProjectName", projectAdapter.getDataList().get(groupPosition).getChildren().get(childPosition).getName());
                if (elvCoupon.getState() <= 0) {
                    startActivity(toProjectDetail);
                }
                // Returning false leaves the child click unconsumed by this listener.
                return false;
            }
        });
            elvCoupon.setmLoadingListener(new SExpandableListView.LoadingListener() {
            @Override
            public void onLoadMore() {
                elvCoupon.loadMoreNoComp();
                // Marking the page bean as not refreshing makes returnProjectData append the next
                // page instead of replacing the list.
                projectAdapter.getPageBean().setRefresh(false);
                // Only one load-more request goes out at a time; further load-more events are
                // ignored until a response or error sets the flag again.
                if (isLoadMore) {
                    isLoadMore = false;
                    mPresenter.getProjectData(searchKey, mStartPage, mSize, SPUtils.getSharedStringData(getContext(), "token"));
                }
            }

            @Override
            public void onRefresh() {
                // Setting the refresh flag makes the response replace all rows, setNoMore(false)
                // lets load-more run again after an earlier end of data, and the page restarts at
                // 1.
                projectAdapter.getPageBean().setRefresh(true);
                elvCoupon.setNoMore(false);
                mStartPage = 1;
                mPresenter.getProjectData(searchKey, mStartPage, mSize, SPUtils.getSharedStringData(getContext(), "token"));
            }
        });
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // A failed request ends the pull or load-more under way, so paging and taps work again.
        isLoadMore = true;
        elvCoupon.refreshComplete();
        elvCoupon.loadMoreComp();
        // The error tip replaces the list only when nothing is loaded; rows that are already shown
        // stay visible.
        if (projectAdapter.getGroupCount() == 0) loadedTip.setLoadingTip(LoadingTip.LoadStatus.error);
    }

    @OnClick({R.id.search, R.id.cancel_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search:
                // Opening search only shows the search bar and empties the list; nothing is
                // fetched until text is typed.
                contrastSearchContent.setVisibility(View.VISIBLE);
                search.setVisibility(View.INVISIBLE);
                projectAdapter.clear();
                elvCoupon.loadMoreComp();
                projectAdapter.notifyDataSetChanged();
                break;

            case R.id.cancel_search:
                contrastSearchContent.setVisibility(View.INVISIBLE);
                search.setVisibility(View.VISIBLE);
                KeyBordUtil.hideSoftKeyboard(view);
                // setText("") triggers afterTextChanged, which clears the list and, with an empty
                // key, sends no request; the unfiltered page-1 reload below does the fetching.
                searchContent.setText("");
                projectAdapter.clear();
                mStartPage = 1;
                searchKey = "";
                elvCoupon.setNoMore(false);
                elvCoupon.IsloadMoreAction();
                loadedTip.setLoadingTip(LoadingTip.LoadStatus.loading);
                mPresenter.getProjectData(searchKey, mStartPage, mSize, SPUtils.getSharedStringData(getContext(), "token"));
                break;

        }
    }

    @Override
    public void returnProjectData(ProjectData projectData) {
        // Responses with isReq() false are ignored, so the loading tip and list stay as they were.
        if (projectData.isReq()) {
            loadedTip.setLoadingTip(LoadingTip.LoadStatus.finish);
            // The page counter advances for every successful response, including an empty page.
            mStartPage++;
            if (projectAdapter.getPageBean().isRefresh()) {
                projectDataRows = projectData.getRows();
                projectAdapter.replaceAll(projectData.getRows());
                elvCoupon.refreshComplete();
                isLoadMore = true;
            } else {
                // An empty appended page means no more data, so load-more is switched off through
                // setNoMore(true).
                if (projectData.getRows().size() > 0) {
                    projectDataRows = projectData.getRows();
                    projectAdapter.addAll(projectDataRows);
                    isLoadMore = true;
                } else {
                    elvCoupon.refreshComplete();
                    elvCoupon.setNoMore(true);
                }
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit clears the list; an empty key fetches nothing, while a non-empty key restarts
        // at page 1. The page bean's refresh flag is left as the last refresh or load-more set it.
        searchKey = searchContent.getText().toString().trim();
        projectAdapter.clear();
        if (searchKey.equals("")) {
            cancelSearch.setVisibility(View.VISIBLE);
        } else {
            cancelSearch.setVisibility(View.VISIBLE);
            mStartPage = 1;
            loadedTip.setLoadingTip(LoadingTip.LoadStatus.loading);
            mPresenter.getProjectData(searchKey, mStartPage, mSize, SPUtils.getSharedStringData(getContext(), "token"));
        }

    }

}
