/*
 * Shows the saved viewpoints of a model as a two-level expandable list, filtered by all, mine or
 * other and by a search key, and opens the chosen viewpoint in the model view. Every load calls
 * the presenter's getViewPointTreeData with the stored token and project id, the int viewType from
 * the intent, a key, and a filter index 0, 1 or 2 that follows the order of modelSelectName.
 * Results come back through returnViewPointTreeData, which refills the adapter. The title text
 * doubles as the current filter, and its label is kept in shared preferences under "viewType" so
 * the next visit starts on the same filter.
 */
package com.garralia.android_assemble.ui.bimview.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garralia.android_assemble.R;
import com.garralia.android_assemble.api.ApiAgreement;
import com.garralia.android_assemble.app.AppApplication;
import com.garralia.android_assemble.been.ModelPropertyData;
import com.garralia.android_assemble.been.SaveViewData;
import com.garralia.android_assemble.been.ViewPointData;
import com.garralia.android_assemble.ui.bimview.adapter.BimPointViewExpanAdapter;
import com.garralia.android_assemble.ui.bimview.contract.BimShowMainContract;
import com.garralia.android_assemble.ui.bimview.model.BimShowMainModel;
import com.garralia.android_assemble.ui.bimview.presenter.BimShowMainPresenter;
import com.garralia.android_assemble.utils.DrawableRightCenterTextView;
import com.garralia.android_assemble.utils.ModelViewPopWindow;
import com.garralia.android_assemble.utils.ScreenHeightUtils;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baseapp.AppManager;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.KeyBordUtil;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonwidget.LoadingTip;

import java.util.ArrayList;
import java.util.List;

import net.sf.json.JSONObject;

public class ModelViewPointTreeActivity extends BaseActivity<BimShowMainPresenter, BimShowMainModel> implements BimShowMainContract.View, TextWatcher {
    @Bind(R.id.back)
    TextView back;
    @Bind(R.id.el_bimViewPointTree)
    ExpandableListView elBimViewPointTree;
    @Bind(R.id.loadedTip)
    LoadingTip loadedTip;


    //所有视点
    private BimPointViewExpanAdapter bimSelectViewPointExpanAdapter;
    @Bind(R.id.tv_selectFloorTitle)
    DrawableRightCenterTextView drawableRightCenterTextView;
    private ModelViewPopWindow modelViewPopWindow;//视图选择弹窗
    /**
     * Order matters: position 0 is all views, 1 is mine, 2 is others, and that position is the
     * filter index sent with each request.
     */
    private List<String> modelSelectName;//选择的视图名称（所有视图/我的视图/其他人的视图）
    /**
     * Last position picked in the popup; the requests themselves read the filter back from the
     * title text, not from this field.
     */
    private int selectSelectSpinner;//选择的视图
    @Bind(R.id.bar)
    RelativeLayout bar;
    /**
     * Int from the intent extra "ViewType", -1 when absent; it is passed to every request and,
     * when it equals 1, adds project or building extras on opening a viewpoint. It is separate
     * from the "viewType" preference, which holds a label string.
     */
    private int viewType;
    /**
     * Both default to -1 from the intent; only values above zero are forwarded to
     * ModelShowActivity.
     */
    private int projectId;
    @Bind(R.id.point_searchContent)
    RelativeLayout RlsearchContent;
    @Bind(R.id.search_content)
    AutoCompleteTextView searchContent;
    @Bind(R.id.cancel_search)
    TextView cancelSearch;
    @Bind(R.id.go_search)
    TextView goSearch;
    @Bind(R.id.search)
    TextView search;
    /**
     * Last trimmed search text; it stays null until the search box is first edited, and filter
     * changes request without it.
     */
    private String searchKey;
    private int buildingId;
    /**
     * Kept so the child click handler can index the same data the adapter was filled from, by
     * group and child position.
     */
    private ViewPointData mViewPointData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_model_view_point_tree;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }


    @Override
    public void initView() {
        searchContent.addTextChangedListener(this);
        bimSelectViewPointExpanAdapter = new BimPointViewExpanAdapter(this);
        elBimViewPointTree.setVerticalScrollBarEnabled(false);
        elBimViewPointTree.setAdapter(bimSelectViewPointExpanAdapter);
        // The extras are read before initList, whose first request already uses viewType.
        viewType = getIntent().getIntExtra("ViewType", -1);
        projectId = getIntent().getIntExtra("projectId", -1);
        buildingId = getIntent().getIntExtra("buildingId", -1);
        // initList both builds the filter popup and sends the first request, so it runs after the
        // adapter is attached, ready for the reply.
        initList();
        loadedTip.setOnReloadListener(new LoadingTip.onReloadListener() {
            @Override
            public void reload() {
                // Reload asks again with the filter the title shows (its place in modelSelectName
                // is the 0/1/2 of every request) and the last search key.
                mPresenter.getViewPointTreeData(SPUtils.getSharedStringData(ModelViewPointTreeActivity.this, "token"), SPUtils.getSharedIntData(ModelViewPointTreeActivity.this, "proId"), viewType, searchKey, modelSelectName.indexOf(drawableRightCenterTextView.getText().toString()));
            }
        });
    }

    private void initList() {
        // The labels come from string resources, so matching the saved preference against them
        // only works while the app language is unchanged.
        modelSelectName = new ArrayList<>();
        modelSelectName.add(getString(R.string.str_allView));
        modelSelectName.add(getString(R.string.str_mineView));
        modelSelectName.add(getString(R.string.str_otherView));

        modelViewPopWindow = new ModelViewPopWindow(ModelViewPointTreeActivity.this, modelSelectName, onItemClickListener);
        // A popup that neither takes focus nor closes on outside touches stays open until an item
        // is picked or the title is tapped again.
        modelViewPopWindow.setFocusable(false);
        modelViewPopWindow.setOutsideTouchable(false);
        if (modelSelectName != null && modelSelectName.size() > 0){
            // Picks the start filter from the saved label. For example, a saved str_mineView label
            // marks row 1 in the popup, sets that title and requests index 1 with no search key.
            if (SPUtils.getSharedStringData(ModelViewPointTreeActivity.this, "viewType").equals(getString(R.string.str_allView))){
                modelViewPopWindow.setPosiiton(0);
                drawableRightCenterTextView.setText(modelSelectName.get(0));
                mPresenter.getViewPointTreeData(SPUtils.getSharedStringData(ModelViewPointTreeActivity.this, "token"), SPUtils.getSharedIntData(ModelViewPointTreeActivity.this, "proId"), viewType, null, 0);
            } else if (SPUtils.getSharedStringData(ModelViewPointTreeActivity.this,"viewType").equals(getString(R.string.str_mineView))){
                modelViewPopWindow.setPosiiton(1);
                drawableRightCenterTextView.setText(modelSelectName.get(1));
                mPresenter.getViewPointTreeData(SPUtils.getSharedStringData(ModelViewPointTreeActivity.this, "token"), SPUtils.getSharedIntData(ModelViewPointTreeActivity.this, "proId"), viewType, null, 1);
            } else if (SPUtils.getSharedStringData(ModelViewPointTreeActivity.this,"viewType").equals(getString(R.string.str_otherView))){
                modelViewPopWindow.setPosiiton(2);
                drawableRightCenterTextView.setText(modelSelectName.get(2));
                mPresenter.getViewPointTreeData(SPUtils.getSharedStringData(ModelViewPointTreeActivity.this, "token"), SPUtils.getSharedIntData(ModelViewPointTreeActivity.this, "proId"), viewType, null, 2);
            } else {
                // No saved label, or one saved under another language: start with all views.
                modelViewPopWindow.setPosiiton(0);
                drawableRightCenterTextView.setText(modelSelectName.get(0));
                mPresenter.getViewPointTreeData(SPUtils.getSharedStringData(ModelViewPointTreeActivity.this, "token"), SPUtils.getSharedIntData(ModelViewPointTreeActivity.this, "proId"), viewType, null, 0);
            }
        }
    }

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The tapped position indexes modelSelectName directly. For example, tapping the third
            // row gives position 2, the title becomes str_otherView, and NotifySelectView then
            // stores that label and requests index 2.
            modelViewPopWindow.dismiss();
            //当前选中位置
            selectSelectSpinner = position;
            modelViewPopWindow.setPosiiton(selectSelectSpinner);
            // Switches the title arrow back to the down image, because the popup has just been
            // closed.
            setTextImage(R.mipmap.model_plan_select_floor_down);
            //选中后把名字赋值给顶部控件并刷新视点
            drawableRightCenterTextView.setText(modelSelectName.get(selectSelectSpinner));
            NotifySelectView();
        }
    };

    //改变选择的视图,获取对应的视点数据
    private void NotifySelectView() {
        // The filter is chosen by comparing the title with each label. This request carries no
        // search key, so changing the filter shows the whole filtered tree even if a key was typed
        // earlier.
        if (drawableRightCenterTextView.getText().toString().equals(getString(R.string.str_allView))) {
            mPresenter.getViewPointTreeData(SPUtils.getSharedStringData(ModelViewPointTreeActivity.this, "token"), SPUtils.getSharedIntData(ModelViewPointTreeActivity.this, "proId"), viewType, null, 0);
            SPUtils.setSharedStringData(ModelViewPointTreeActivity.this, "viewType", getString(R.string.str_allView));
        } else if (drawableRightCenterTextView.getText().toString().equals(getString(R.string.str_mineView))) {
            SPUtils.setSharedStringData(ModelViewPointTreeActivity.this, "viewType", getString(R.string.str_mineView));
            mPresenter.getViewPointTreeData(SPUtils.getSharedStringData(ModelViewPointTreeActivity.this, "token"), SPUtils.getSharedIntData(ModelViewPointTreeActivity.this, "proId"), viewType, null, 1);
        } else if (drawableRightCenterTextView.getText().toString().equals(getString(R.string.str_otherView))) {
            SPUtils.setSharedStringData(ModelViewPointTreeActivity.this, "viewType", getString(R.string.str_otherView));
            mPresenter.getViewPointTreeData(SPUtils.getSharedStringData(ModelViewPointTreeActivity.this, "token"), SPUtils.getSharedIntData(ModelViewPointTreeActivity.this, "proId"), viewType, null, 2);
        }
    }

    //改变图片
    private void setTextImage(int resId) {
        Drawable drawable = getResources().getDrawable(resId);//TextView选择视图
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        drawableRightCenterTextView.setCompoundDrawables(null, null, drawable, null);
    }


    @Override
    public void showLoading(String title) {
        // The three loading callbacks map the presenter's states onto the LoadingTip; the error
        // state is where the reload listener set in initView can start a new request.
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.loading);
    }

    @Override
    public void stopLoading() {
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.finish);
    }

    @Override
    public void showErrorTip(String msg) {
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.error);
    }


    @OnClick({R.id.back, R.id.tv_selectFloorTitle, R.id.search, R.id.cancel_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Closing just finishes this screen; nothing is sent to the service.
                finish();
                break;
            case R.id.tv_selectFloorTitle:
                if (!modelViewPopWindow.isShowing() && modelViewPopWindow != null) {
                    //显示PopupWindow
                    modelViewPopWindow.setWidth(ScreenHeightUtils.getScreenWidth(this));
                    modelViewPopWindow.setHeight(ScreenHeightUtils.getScreenHeight(this) - ScreenHeightUtils.getBottomStatusHeight(this) * 2);
                    // Anchored below the bar, so the list opens under the title row.
                    modelViewPopWindow.showAsDropDown(bar);
                    setTextImage(R.mipmap.model_plan_select_floor_up);
                    // Both branches fold the search box back into the search button, so the filter
                    // popup and the search box are never both open after this tap.
                    RlsearchContent.setVisibility(View.INVISIBLE);
                    search.setVisibility(View.VISIBLE);
                    KeyBordUtil.hideSoftKeyboard(view);
                } else {
                    RlsearchContent.setVisibility(View.INVISIBLE);
                    search.setVisibility(View.VISIBLE);
                    modelViewPopWindow.dismiss();
                    setTextImage(R.mipmap.model_plan_select_floor_down);
                }
                break;
            case R.id.search:
                RlsearchContent.setVisibility(View.VISIBLE);
                search.setVisibility(View.INVISIBLE);
                // Clearing the text triggers afterTextChanged with an empty key, which shows the
                // cancel button; the list is then emptied until a search returns results.
                searchContent.setText("");
                bimSelectViewPointExpanAdapter.Clean();
                bimSelectViewPointExpanAdapter.notifyDataSetChanged();
                break;
            case R.id.cancel_search:
                // afterTextChanged hides this button as soon as text is typed, so it is reached
                // with an empty searchKey. The request then reloads the full tree for the current
                // filter.
                RlsearchContent.setVisibility(View.INVISIBLE);
                search.setVisibility(View.VISIBLE);
                KeyBordUtil.hideSoftKeyboard(view);
                if (drawableRightCenterTextView.getText().toString().equals(getString(R.string.str_allView))) {
                    mPresenter.getViewPointTreeData(SPUtils.getSharedStringData(ModelViewPointTreeActivity.this, "token"), SPUtils.getSharedIntData(ModelViewPointTreeActivity.this, "proId"), viewType, searchKey, 0);
                } else if (drawableRightCenterTextView.getText().toString().equals(getString(R.string.str_mineView))) {
                    mPresenter.getViewPointTreeData(SPUtils.getSharedStringData(ModelViewPointTreeActivity.this, "token"), SPUtils.getSharedIntData(ModelViewPointTreeActivity.this, "proId"), viewType, searchKey, 1);
                } else if (drawableRightCenterTextView.getText().toString().equals(getString(R.string.str_otherView))) {
                    mPresenter.getViewPointTreeData(SPUtils.getSharedStringData(ModelViewPointTreeActivity.this, "token"), SPUtils.getSharedIntData(ModelViewPointTreeActivity.this, "proId"), viewType, searchKey, 2);
                }

                break;
        }
    }

    @Override
    public void returnSaveViewData(SaveViewData saveViewData) {

    }

    @Override
    public void returnModelProperty(ModelPropertyData modelPropertyData) {

    }

    @Override
    public void returnViewPointTreeData(ViewPointData viewPointData) {
        //刷新视点数据
        if (viewPointData != null) {
            mViewPointData = viewPointData;
            // The adapter is cleared before adding, so each result replaces the tree rather than
            // appending to it.
            bimSelectViewPointExpanAdapter.Clean();
            bimSelectViewPointExpanAdapter.addAll(viewPointData.getData());
            bimSelectViewPointExpanAdapter.notifyDataSetChanged();
            // The listener is set again on every result and replaces the previous one; it reads
            // mViewPointData, which already holds this same result.
            elBimViewPointTree.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                    //点击某个视点后 切换到渲染界面 并且显示视点
                    AppManager.getAppManager().finishActivity(ModelShowActivity.class);
                    JSONObject openViewPoint = new JSONObject();
                    // The camera JSON carries the chosen child's position, target point, up
                    // vector, field width and height, and near limit, all under the keys the
                    // service message expects.
                    openViewPoint.put("pos_x", mViewPointData.getData().get(groupPosition).getChildren().get(childPosition).getPosX());
                    openViewPoint.put("pos_y", mViewPointData.getData().get(groupPosition).getChildren().get(childPosition).getPosY());
                    openViewPoint.put("pos_z", mViewPointData.getData().get(groupPosition).getChildren().get(childPosition).getPosZ());
                    openViewPoint.put("target_x", mViewPointData.getData().get(groupPosition).getChildren().get(childPosition).getTargetX());
                    openViewPoint.put("target_y", mViewPointData.getData().get(groupPosition).getChildren().get(childPosition).getTargetY());
                    openViewPoint.put("target_z", mViewPointData.getData().get(groupPosition).getChildren().get(childPosition).getTargetZ());
                    openViewPoint.put("up_x", mViewPointData.getData().get(groupPosition).getChildren().get(childPosition).getUpX());
                    openViewPoint.put("up_y", mViewPointData.getData().get(groupPosition).getChildren().get(childPosition).getUpY());
                    openViewPoint.put("up_z", mViewPointData.getData().get(groupPosition).getChildren().get(childPosition).getUpZ());
                    openViewPoint.put("field_width", mViewPointData.getData().get(groupPosition).getChildren().get(childPosition).getFieldWidth());
                    openViewPoint.put("field_height", mViewPointData.getData().get(groupPosition).getChildren().get(childPosition).getFieldHeight());
                    openViewPoint.put("near_limit", mViewPointData.getData().get(groupPosition).getChildren().get(childPosition).getNearLimit());

                    JSONObject openViewAllArray = new JSONObject();
                    openViewAllArray.put("package_id", 239);
                    // The camera object is nested under "camera" beside the package id; the whole
                    // object is sent as one string.
                    openViewAllArray.element("camera",openViewPoint);

                    try {
                        // A send failure is only printed, so the screen still switches to the
                        // model view even if the camera message was not delivered.
                        AppApplication.serviceWork.sendMessage(openViewAllArray.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //将当前视点的BuildingId保存起来
                    SPUtils.setSharedIntData(ModelViewPointTreeActivity.this, "ViewPointBuildId", mViewPointData.getData().get(groupPosition).getId());
                    Intent ViewPointIntent = new Intent(ModelViewPointTreeActivity.this, ModelShowActivity.class);
                    // Only when viewType is 1 are extras added: the project id as a string if it
                    // is positive, otherwise the building id if positive, plus closeDialog true.
                    if (viewType == 1){
                        if (projectId > 0){
                            ViewPointIntent.putExtra("projectId", String.valueOf(projectId));
                        } else if (buildingId > 0){
                            ViewPointIntent.putExtra("buildingId", String.valueOf(buildingId));
                        }
                        ViewPointIntent.putExtra("closeDialog",true);
                    }
                    startActivity(ViewPointIntent);
                    // This screen finishes right after starting the model view, so going back from
                    // there does not return to the tree.
                    finish();
                    try {
                        // The cancel message is sent after the camera message and after the new
                        // screen is started, again ignoring failures.
                        AppApplication.serviceWork.sendMessage(ApiAgreement.CancelOperation);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    // Returning false reports the child click as not consumed.
                    return false;
                }
            });

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        RxBus.getInstance().unregister("RefreshSavePointThree");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming means text made only of spaces counts as empty.
        searchKey = s.toString().trim();
        if (searchKey.equals("")) {
            // An empty box shows the cancel button, hides the go button and empties the list
            // instead of requesting everything.
            cancelSearch.setVisibility(View.VISIBLE);
            goSearch.setVisibility(View.INVISIBLE);
            // Clean also notifies the list, so the old rows go at once.
            bimSelectViewPointExpanAdapter.Clean();
        } else {
            // Each edit with text sends a request for the current filter. For example, typing "ab"
            // sends one request with "a" and then another with "ab".
            goSearch.setVisibility(View.INVISIBLE);
            cancelSearch.setVisibility(View.INVISIBLE);
            if (drawableRightCenterTextView.getText().toString().equals(getString(R.string.str_allView))) {
                mPresenter.getViewPointTreeData(SPUtils.getSharedStringData(ModelViewPointTreeActivity.this, "token"), SPUtils.getSharedIntData(ModelViewPointTreeActivity.this, "proId"), viewType, searchKey, 0);
            } else if (drawableRightCenterTextView.getText().toString().equals(getString(R.string.str_mineView))) {
                mPresenter.getViewPointTreeData(SPUtils.getSharedStringData(ModelViewPointTreeActivity.this, "token"), SPUtils.getSharedIntData(ModelViewPointTreeActivity.this, "proId"), viewType, searchKey, 1);
            } else if (drawableRightCenterTextView.getText().toString().equals(getString(R.string.str_otherView))) {
                mPresenter.getViewPointTreeData(SPUtils.getSharedStringData(ModelViewPointTreeActivity.this, "token"), SPUtils.getSharedIntData(ModelViewPointTreeActivity.this, "proId"), viewType, searchKey, 2);
            }
        }
    }
}
