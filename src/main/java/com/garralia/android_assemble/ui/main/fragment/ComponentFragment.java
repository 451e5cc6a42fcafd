/*
 * Shows a paged list of component rows fetched through the presenter, with keyword search and a QR
 * scan entry. Every request calls getComponentListData with the stored token, page size mSize and
 * page mStartPage. Responses arrive in returnComponentList, which reads the adapter's page-bean
 * refresh flag to choose between replacing and appending rows. onRefresh sets that flag and
 * onLoadMore clears it, and each response with rows advances mStartPage so the next load-more asks
 * for the following page. Typing in the search box restarts from page 1 with the trimmed key, and
 * a scan result with at least seven '|' separated fields opens the detail screen.
 */
package com.garralia.android_assemble.ui.main.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.garralia.android_assemble.R;
import com.garralia.android_assemble.been.ApplyPositionData;
import com.garralia.android_assemble.been.CommData;
import com.garralia.android_assemble.been.ComponentData;
import com.garralia.android_assemble.been.ComponentDetailData;
import com.garralia.android_assemble.been.ConsQrCodeData;
import com.garralia.android_assemble.ui.component.activity.ComponentDetailActivity;
import com.garralia.android_assemble.ui.component.activity.ProjectComDetailActivity;
import com.garralia.android_assemble.ui.component.contract.ProjectComponentContract;
import com.garralia.android_assemble.ui.component.model.ProjectComponentModel;
import com.garralia.android_assemble.ui.component.presenter.ProjectComponentPresenter;
import com.garralia.android_assemble.utils.google.zxing.activity.CaptureActivity;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.KeyBordUtil;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.jaydenxiao.common.commonwidget.LoadingTip;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.Arrays;
import java.util.List;

import rx.functions.Action1;

public class ComponentFragment extends BaseFragment<ProjectComponentPresenter, ProjectComponentModel> implements ProjectComponentContract.View, TextWatcher, OnLoadMoreListener, OnRefreshListener {
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.search)
    TextView search;
    @Bind(R.id.scan)
    TextView scan;
    @Bind(R.id.contrast_searchContent)
    RelativeLayout RlsearchContent;
    @Bind(R.id.search_content)
    AutoCompleteTextView searchContent;
    @Bind(R.id.cancel_search)
    TextView cancelSearch;
    @Bind(R.id.go_search)
    TextView goSearch;
    @Bind(R.id.rv_component)
    IRecyclerView RvComponent;
    @Bind(R.id.loadedTip)
    LoadingTip loadedTip;
    /**
     * Rows per request, sent as a string with every getComponentListData call.
     */
    private int mSize = 20;
    /**
     * Next page to request. It is reset to 1 before each refresh, search, cancel or bus reload. It
     * is incremented in returnComponentList after each response with a non-null row list, so after
     * page 1 arrives a load-more asks for page 2.
     */
    private int mStartPage = 1;
    /**
     * Built in initView. showLoading, showErrorTip and returnComponentList read its page bean's
     * refresh flag, so it must exist before any response arrives.
     */
    private CommonRecycleViewAdapter<ComponentData.RowsBean> componentAdapter;
    /**
     * 扫描跳转Activity RequestCode
     */
    private int REQUEST_CODE = 1;

    /**
     * 拒绝警告
     */
    private String REFUSE_CODE = "isRefuse";

    /**
     * 允许
     */
    private String OK_CODE = "isok";
    /**
     * Trimmed search text. It stays null until the search box first changes, so until then
     * onRefresh and onLoadMore send an empty key.
     */
    private String searchKey;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_component;
    }

    @Override
    public void initPresenter() {
        // Connects the presenter to this view and the model, so results come back through the
        // ProjectComponentContract.View callbacks below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        title.setText("部品部件列表");
        scan.setVisibility(View.VISIBLE);
        // Each edit of the search box runs afterTextChanged, which restarts the query from page 1.
        searchContent.addTextChangedListener(this);
        componentAdapter = new CommonRecycleViewAdapter<ComponentData.RowsBean>(getContext(), R.layout.component_item) {

            @Override
            public void convert(ViewHolderHelper helper, final ComponentData.RowsBean componentDetailData) {
                TextView tvProjectTitle= (TextView) helper.getView(R.id.tv_projectTitle);
                TextView tvStartTime= (TextView) helper.getView(R.id.tv_startTime);
                TextView tvEndTime= (TextView) helper.getView(R.id.tv_endTime);
                TextView tvCreate= (TextView) helper.getView(R.id.tv_createNum);
                TextView tvEndArrive= (TextView) helper.getView(R.id.tv_arriveTime);
                TextView tvSet= (TextView) helper.getView(R.id.tv_setTime);
                TextView tvProducerName= (TextView) helper.getView(R.id.tv_producerName);
                RelativeLayout rlContent= (RelativeLayout) helper.getView(R.id.groupBar);

                // The item layout's views are reused for other data: tv_startTime shows the
                // project name and tv_endTime the total quantity.
                tvProducerName.setText(componentDetailData.getProducer());
                tvProjectTitle.setText(componentDetailData.getNameShow());
                tvStartTime.setText(componentDetailData.getProName());
                tvEndTime.setText("数量: " + componentDetailData.getTotal());
                tvCreate.setText("已生产: " + componentDetailData.getAlready());
                tvEndArrive.setText("已进场: " + componentDetailData.getUseCount());
                tvSet.setText("已安装: " + componentDetailData.getInstallTotal());

                // The listener captures this row's bean, so tapping the group bar opens
                // ProjectComDetailActivity with that row's id under the comId extra.
                rlContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent toDetail=new Intent(getContext(), ProjectComDetailActivity.class);
                        toDetail.putExtra("comId",componentDetailData.getId());
                        startActivity(toDetail);
                    }
                });
            }
        };
        RvComponent.setLayoutManager(new LinearLayoutManager(getContext()));
        RvComponent.setAdapter(componentAdapter);
        // Initial load of page 1 with mSize rows and an empty key, using the token read from
        // shared preferences.
        mPresenter.getComponentListData(SPUtils.getSharedStringData(getContext(), "token"), String.valueOf(mSize), String.valueOf(mStartPage), "");
        RvComponent.setOnLoadMoreListener(this);
        RvComponent.setOnRefreshListener(this);
        // A RefreshList bus event carrying true clears the rows and fetches page 1 without the
        // search key. An event carrying false is ignored.
        mRxManager.on("RefreshList", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    componentAdapter.clear();
                    mStartPage = 1;
                    mPresenter.getComponentListData(SPUtils.getSharedStringData(getContext(), "token"), String.valueOf(mSize), String.valueOf(mStartPage), "");
                }
            }
        });
    }
    @Override
    public void showLoading(String title) {
        // The full loading tip is shown only for refreshes; load-more progress appears in the list
        // footer instead.
        if (componentAdapter.getPageBean().isRefresh()) {
            loadedTip.setLoadingTip(LoadingTip.LoadStatus.loading);
        }
    }
    @Override
    public void stopLoading() {
        // Runs when a request ends and hides the loading tip whichever kind of request it was.
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.finish);
    }

    @Override
    public void showErrorTip(String msg) {
        // On a refresh the list is emptied and the message shown. On a load-more the footer shows
        // ERROR and the rows already loaded stay.
        if (componentAdapter.getPageBean().isRefresh()) {
            loadedTip.setLoadingTip(LoadingTip.LoadStatus.error);
            componentAdapter.clear();
            loadedTip.setTips(msg);
            RvComponent.setRefreshing(false);
        } else {
            RvComponent.setLoadMoreStatus(LoadMoreFooterView.Status.ERROR);
        }
    }

    @OnClick({R.id.search, R.id.cancel_search, R.id.scan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search:
                // Opening search shows the search bar, hides the search button and empties the
                // list until a key is typed.
                RlsearchContent.setVisibility(View.VISIBLE);
                search.setVisibility(View.INVISIBLE);
                componentAdapter.clear();
                componentAdapter.notifyDataSetChanged();
                break;
            case R.id.cancel_search:
                RlsearchContent.setVisibility(View.INVISIBLE);
                search.setVisibility(View.VISIBLE);
                KeyBordUtil.hideSoftKeyboard(view);
                // Clearing the text triggers afterTextChanged, which sends no request for an empty
                // key. The request below then reloads page 1 unfiltered.
                searchContent.setText("");
                componentAdapter.clear();
                mStartPage = 1;
                mPresenter.getComponentListData(SPUtils.getSharedStringData(getContext(), "token"), String.valueOf(mSize), String.valueOf(mStartPage), "");
                break;
            case R.id.scan:
                // Camera permission is requested each time scan is tapped. requestEach emits one
                // Permission result for the single permission asked.
                RxPermissions rxPermissions = new RxPermissions(getActivity());
                rxPermissions.requestEach(Manifest.permission.CAMERA)
                        .subscribe(new Action1<Permission>() {
                            @Override
                            public void call(Permission permission) {
                                // When permission is granted, the scanner is started for a result
                                // under REQUEST_CODE, with OK_CODE under the REFUSE_CODE key.
                                // onActivityResult handles what it returns.
                                if (permission.granted) {
                                    Intent intent = new Intent();
                                    intent.setClass(getContext(), CaptureActivity.class);
                                    Bundle b = new Bundle();
                                    b.putString("REFUSE_CODE", OK_CODE);
                                    intent.putExtras(b);
                                    startActivityForResult(intent, REQUEST_CODE);
                                } else if (!permission.shouldShowRequestPermissionRationale) {
                                    Intent intent = new Intent();
                                    intent.setClass(getContext(), CaptureActivity.class);
                                    Bundle b = new Bundle();
                                    b.putString("REFUSE_CODE", REFUSE_CODE);
                                    intent.putExtras(b);
                                    startActivity(intent);
                                }
                            }
                        });
                break;
            default:
                break;
        }
    }

    @Override
    public void returnComponentList(ComponentData componentData) {
        // A null row list is ignored and leaves mStartPage unchanged, so the same page is
        // requested next time.
        if (componentData.getRows() != null) {
            // The page advances even when the list is empty. A load-more that gets an empty page 3
            // sets the footer to THE_END and leaves mStartPage at 4.
            mStartPage++;
            // A refresh response replaces all rows and stops the pull-to-refresh spinner; a
            // load-more response appends.
            if (componentAdapter.getPageBean().isRefresh()) {
                RvComponent.setRefreshing(false);
                componentAdapter.replaceAll(componentData.getRows());
            } else {
                if (componentData.getRows().size() > 0) {
                    RvComponent.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    componentAdapter.addAll(componentData.getRows());
                } else {
                    // An empty page during load-more marks the end of the list in the footer.
                    RvComponent.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        }

    }

    @Override
    public void returnComponentDetail(ComponentDetailData componentDetailData) {

    }

    @Override
    public void returnComponentInfo(CommData commData) {

    }

    @Override
    public void returnApplyPosition(ApplyPositionData applyPositionData) {

    }

    @Override
    public void returnConsQrCode(ConsQrCodeData consQrCodeData) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        //输入框内容变化时按关键字重新请求
        searchKey = searchContent.getText().toString().trim();
        // The list is cleared first, so the response for the new key shows only its own rows
        // whether returnComponentList replaces or appends them.
        componentAdapter.clear();
        if (searchKey.equals("")) {
            cancelSearch.setVisibility(View.VISIBLE);
        } else {
            cancelSearch.setVisibility(View.VISIBLE);
            // A non-empty key restarts paging at page 1 and is sent as the filter. Later load-more
            // and refresh calls reuse it through searchKey.
            mStartPage = 1;
            mPresenter.getComponentListData(SPUtils.getSharedStringData(getContext(), "token"), String.valueOf(mSize), String.valueOf(mStartPage), searchKey);
            loadedTip.setLoadingTip(LoadingTip.LoadStatus.finish);
        }
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // Clearing the refresh flag makes returnComponentList append the next page. It also makes
        // showErrorTip report a failure in the footer rather than emptying the list.
        componentAdapter.getPageBean().setRefresh(false);
        RvComponent.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // searchKey is null until the box has been edited. After that its current value, possibly
        // empty, is sent.
        if (searchKey != null) {
            mPresenter.getComponentListData(SPUtils.getSharedStringData(getContext(), "token"), String.valueOf(mSize), String.valueOf(mStartPage), searchKey);
        } else {
            mPresenter.getComponentListData(SPUtils.getSharedStringData(getContext(), "token"), String.valueOf(mSize), String.valueOf(mStartPage), "");
        }
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.finish);
    }

    @Override
    public void onRefresh() {
        // Setting the refresh flag makes the response replace the list and makes an error clear
        // it. Paging restarts at page 1.
        componentAdapter.getPageBean().setRefresh(true);
        mStartPage = 1;
        RvComponent.setRefreshing(true);
        if (searchKey != null) {
            mPresenter.getComponentListData(SPUtils.getSharedStringData(getContext(), "token"), String.valueOf(mSize), String.valueOf(mStartPage), searchKey);
        } else {
            mPresenter.getComponentListData(SPUtils.getSharedStringData(getContext(), "token"), String.valueOf(mSize), String.valueOf(mStartPage), "");
        }
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.finish);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            //处理扫描结果
            if (resultCode == CaptureActivity.RESULT_CODE_QR_SCAN) {
                // data is read only after the result code matches the scan code. The scanned text
                // comes from the qr_scan_result extra.
                Bundle bundle = data.getExtras();
                String qrResult = bundle.getString("qr_scan_result");
                // Text without '|' is rejected with a toast. Text with '|' but fewer than seven
                // fields opens nothing.
                if (qrResult != null && qrResult.contains("|")) {
                    List idList = Arrays.asList(qrResult.split("\\u007C"));
                    // Seven or more parts are needed. For 'P|N|T|C|M|F|Y', indexes 0 to 6 become
                    // project code, project name, component type code, component code, component
                    // name, production and type. Any further parts are passed on only inside the
                    // full qrInfo string.
                    if (idList.size() > 6) {
                        String proCode = idList.get(0).toString();
                        String proName = idList.get(1).toString();
                        String comTypeCode = idList.get(2).toString();
                        String comCode = idList.get(3).toString();
                        String comName = idList.get(4).toString();
                        String production = idList.get(5).toString();
                        String type = idList.get(6).toString();

                        Intent ToQrConfirmIntent = new Intent(getContext(), ComponentDetailActivity.class);
                        ToQrConfirmIntent.putExtra("proCode", proCode);
                        ToQrConfirmIntent.putExtra("proName", proName);
                        ToQrConfirmIntent.putExtra("comTypeCode", comTypeCode);
                        ToQrConfirmIntent.putExtra("comCode", comCode);
                        ToQrConfirmIntent.putExtra("comName", comName);
                        ToQrConfirmIntent.putExtra("production", production);
                        ToQrConfirmIntent.putExtra("type", type);
                        ToQrConfirmIntent.putExtra("qrInfo", qrResult);
                        startActivity(ToQrConfirmIntent);
                    }

                } else {
                    ToastUitl.showLong("无效二维码,请确认二维码信息是否有效!");
                }
            }
            // Passed on to the base class only for the scan request code.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After the base class teardown, drops the RefreshList subscription from the shared bus.
        RxBus.getInstance().unregister("RefreshList");
    }
}
