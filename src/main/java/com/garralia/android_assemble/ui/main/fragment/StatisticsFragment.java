/*
 * Shows project statistics as map markers and a list, on a map masked to one city's outline.
 * initView configures the map and starts a district search whose result builds a white polygon
 * over everything outside the outline. It also asks the presenter for project data, and the
 * presenter answers through the return callbacks, which draw one marker per project and fill the
 * list. Tapping a marker opens the project detail screen, and a selectMap event with an index
 * highlights that project. The select button sends the current filter fields to a filter screen;
 * its result overwrites them, clears the map and list, repeats the district search and requests
 * data again.
 */
package com.garralia.android_assemble.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.district.DistrictResult;
import com.baidu.mapapi.search.district.DistrictSearch;
import com.baidu.mapapi.search.district.DistrictSearchOption;
import com.baidu.mapapi.search.district.OnGetDistricSearchResultListener;
import com.garralia.android_assemble.R;
import com.garralia.android_assemble.been.ProjectAreaData;
import com.garralia.android_assemble.been.ProjectStatisticalAllData;
import com.garralia.android_assemble.been.ProjectStatisticalData;
import com.garralia.android_assemble.ui.project.activity.ProjectInfoActivity;
import com.garralia.android_assemble.ui.statistical.activity.StatisticalInfoActivity;
import com.garralia.android_assemble.ui.statistical.activity.StatisticalSelectActivity;
import com.garralia.android_assemble.ui.statistical.adapter.StatisticalMapAdapter;
import com.garralia.android_assemble.ui.statistical.contract.ProjectStatisticalContract;
import com.garralia.android_assemble.ui.statistical.model.ProjectStatisticalModel;
import com.garralia.android_assemble.ui.statistical.presenter.ProjectStatisticalPresenter;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonwidget.LoadingTip;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Implements both the presenter's view callbacks and the district-search listener; both draw onto
 * the same mBaiduMap.
 */
public class StatisticsFragment extends BaseFragment<ProjectStatisticalPresenter, ProjectStatisticalModel>
        implements ProjectStatisticalContract.View, OnGetDistricSearchResultListener {
    @Bind(R.id.back)
    TextView back;
    @Bind(R.id.title)
    TextView title;
    /**
     * Map controller taken from baiduMap in initView; every overlay, camera move and map listener
     * in this class goes through it.
     */
    private BaiduMap mBaiduMap;
    private LatLng point;
    private DistrictSearch mDistrictSearch;
    /**
     * Last mask polygon built by onGetDistrictResult, kept so onResume can add it again; null
     * until the first successful search.
     */
    private OverlayOptions ooPolygon;
    private UiSettings mUiSettings;
    /**
     * Holds only the most recent project marker added by returnProjectStatisticalData; earlier
     * markers stay on the map but are not referenced here.
     */
    private Marker mMapMark;
    private View markView;
    private TextView nameView;
    /**
     * Highlight marker from chooseMyLocation, kept so the next call can remove it before adding a
     * new one.
     */
    private Marker markerName;
    /**
     * Point ring of the mask polygon; reused and cleared on every district result.
     */
    private List<LatLng> mpolylines = new ArrayList<LatLng>();

    @Bind(R.id.baiduMap)
    MapView baiduMap;
    @Bind(R.id.statistics_detail)
    TextView statisticsDetail;
    @Bind(R.id.statistics_select)
    TextView statisticsSelect;
    @Bind(R.id.rv_statistics)
    RecyclerView rvStatistics;
    @Bind(R.id.loadedTip)
    LoadingTip loadedTip;
    private int mSize = 20;
    private int mStartPage = 1;
    private StatisticalMapAdapter statisticalMapAdapter;
    private CommonRecycleViewAdapter<ProjectStatisticalData.DataBean> projectAdapter;
    /**
     * Last successful project list; the selectMap handler indexes into it, so it is null until the
     * first data arrives.
     */
    private List<ProjectStatisticalData.DataBean> projectStatisticalDataData;

    /**
     * Request code passed to startActivityForResult for the filter screen and checked in
     * onActivityResult.
     */
    private int SELECTKEY = 1;
    /**
     * Current filter choices, sent to the filter screen on each select click and replaced from its
     * result; all are null until the first result, apart from area, which returnProjectAreaData
     * can set.
     */
    private String project;
    private String area;
    private String areaName;
    private String build;
    private String construction;
    private String invest;
    private String unit;
    private String design;
    private String work;
    private String part;
    private String start;
    private String end;
    private String stage;
    private String stage_name;
    private String proSE;
    private String periodType;
    private String year;
    /** The API year (set in year mode only); year keeps the start value sent back to the filter. */
    private String periodYear;
    private String typeEndName;
    private String stageAllName;
    private String quarter;
    private String month;
    private String period;

    /**
     * Codes derived in onActivityResult from the invest, build and construction labels and sent to
     * the presenter in place of the labels.
     */
    private String investNum;
    private String buildNum;
    private String structNum;
    private String startEndNum;
    private String startAreaNum;
    private String startArea;
    private String startEnd;
    /**
     * Selected positions handed to the filter screen and read back from it; -1 is both the
     * starting value and the default when the result lacks the key.
     */
    private int areaSelectPos = -1;
    private int buildSelectPos = -1;
    private int constructionSelectPos = -1;
    private int investSelectPos = -1;
    private int levelSelectPos = -1;


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_statistics;
    }

    @Override
    public void initPresenter() {
        // Hands this fragment as the view and mModel as the model to the presenter, which later
        // answers through the return callbacks.
        mPresenter.setVM(this, mModel);

    }

    @Override
    protected void initView() {

        title.setVisibility(View.VISIBLE);
        statisticsDetail.setVisibility(View.VISIBLE);
        statisticsSelect.setVisibility(View.VISIBLE);
        title.setText("项目统计");
        // A user of type 0 whose stored district is not the whole city first fetches the area
        // list, so returnProjectAreaData can resolve the district code and request data filtered
        // by it; every other user requests data with every filter null.
        if (SPUtils.getSharedIntData(getContext(), "userType") == 0
                && !SPUtils.getSharedStringData(getContext(), "userDstrict").equals("重庆市")) {
            mPresenter.getProjectAreaData(SPUtils.getSharedStringData(getContext(), "token"),
                    "district");
        } else {
            mPresenter.getProjectStatisticalData(SPUtils.getSharedStringData(getContext(), "token")
                    , null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null);
        }
        mBaiduMap = baiduMap.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // Zoom is bounded to 8..21; 8 is the floor that the status listener below treats as the
        // home view.
        mBaiduMap.setMaxAndMinZoomLevel(21, 8);
        mDistrictSearch = DistrictSearch.newInstance();
        mDistrictSearch.setOnDistrictSearchListener(this);
        // Runs asynchronously; the outline comes back through onGetDistrictResult, which builds
        // the mask and sets the camera.
        mDistrictSearch.searchDistrict(new DistrictSearchOption().cityName("重庆"));

        baiduMap.showZoomControls(true);

        mUiSettings = mBaiduMap.getUiSettings();
        // Scrolling starts off because the map opens at zoom 8, the level at which the listener
        // below keeps it locked.
        mUiSettings.setScrollGesturesEnabled(false);
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // At the minimum zoom, lock scrolling and snap back to the default center
                if (mBaiduMap.getMapStatus().zoom == 8) {
                    mUiSettings.setScrollGesturesEnabled(false);
                    LatLng centerPts = new LatLng(30.200000, 107.650000);
                    MapStatus.Builder builders = new MapStatus.Builder();
                    // Same fixed center and zoom as in onGetDistrictResult, so zooming fully out
                    // returns to the home view; any zoom above 8 takes the else branch and
                    // re-enables scrolling.
                    builders.target(centerPts).zoom(8);
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builders.build()));

                } else {
                    mUiSettings.setScrollGesturesEnabled(true);

                }
            }
        });

        // Marker taps read the extra-info bundle that returnProjectStatisticalData and
        // chooseMyLocation attach to each marker.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Bundle bundle = marker.getExtraInfo();
                int ProjectId = bundle.getInt("ProjectId");
                String ProjectName = bundle.getString("ProjectName");
                // The values were stored with putSerializable as boxed ints, so getInt reads them
                // back; a missing ProjectType falls back to 0 and therefore to Group false.
                int ProjectType = bundle.getInt("ProjectType", 0);
                Intent toDetail = new Intent(getContext(), ProjectInfoActivity.class);
                toDetail.putExtra("ProjectId", ProjectId);
                // Type 2 is the only value that opens the detail screen in group mode.
                if (ProjectType == 2) {
                    toDetail.putExtra("Group", true);
                } else {
                    toDetail.putExtra("Group", false);
                }
                toDetail.putExtra("ProjectName", ProjectName);
                startActivity(toDetail);
                return true;
            }
        });


        rvStatistics.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is created here but attached to the list only when project data arrives.
        statisticalMapAdapter = new StatisticalMapAdapter(getContext(), -1);

        // The posted integer is an index into the last loaded project list, so the event only
        // works after returnProjectStatisticalData has stored that list; that entry's x, y, name,
        // id and type feed chooseMyLocation.
        mRxManager.on("selectMap", new Action1<Integer>() {
            @Override
            public void call(Integer select) {
                chooseMyLocation(projectStatisticalDataData.get(select).getX(), projectStatisticalDataData.get(select).getY()
                        , projectStatisticalDataData.get(select).getName(), projectStatisticalDataData.get(select).getId(),
                        projectStatisticalDataData.get(select).getSingleManyType());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Adds the stored mask polygon again; before the first successful district search
        // ooPolygon is null and nothing is drawn.
        if (ooPolygon != null) {

            mBaiduMap.addOverlay(ooPolygon);
        }
    }

    @Override
    public void onGetDistrictResult(DistrictResult districtResult) {
        // Any search error leaves the map without a mask and with its current camera.
        if (districtResult.error == SearchResult.ERRORNO.NO_ERROR) {

            List<List<LatLng>> polyLines = districtResult.getPolylines();
            if (polyLines == null) {
                return;
            }

            // Bounds take only the outline points, not the world corners, so fitting and limiting
            // the camera covers the district alone.
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            // Each search rebuilds the mask: every outline plus four corners.
            mpolylines.clear();

            // Each outline is followed by the five corner entries, so an outline of 100 points
            // adds 105 entries; several outlines all go into the one shared point list.
            for (List<LatLng> polyline : polyLines) {
                mpolylines.addAll(polyline);
                // Corner points so the polygon covers everything outside the district boundary
                LatLng SE_JW = new LatLng(-90, 180);
                LatLng WS_JW = new LatLng(-90, -180);
                LatLng NW_JW = new LatLng(90, -180);
                LatLng EN_JW = new LatLng(90, 180);
                mpolylines.add(SE_JW);
                mpolylines.add(WS_JW);
                mpolylines.add(NW_JW);
                mpolylines.add(EN_JW);
                // 回到第一个角点，围满整个世界；否则轮廓起点与东边两角之间的一块楔形没有遮住
                mpolylines.add(SE_JW);

                for (LatLng latLng : polyline) {
                    builder.include(latLng);

                }
            }

            // The camera is first fitted and limited to the district bounds, then animated to the
            // fixed center at zoom 8, the minimum zoom set in initView.
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
            mBaiduMap.setMapStatusLimits(builder.build());

            LatLng centerPts = new LatLng(30.200000, 107.650000);

            MapStatus.Builder builders = new MapStatus.Builder();
            builders.target(centerPts).zoom(8);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builders.build()));

            // 0xFFFFFFFF is opaque white (alpha FF), so the area outside the outline is hidden
            // under a solid fill; the options are kept in ooPolygon for onResume.
            ooPolygon = new PolygonOptions()
                    .points(mpolylines).fillColor(0xFFFFFFFF);
            mBaiduMap.addOverlay(ooPolygon);

        }
    }

    /**
     * The three loading callbacks only switch the LoadingTip state; the title argument is not
     * shown.
     */
    @Override
    public void showLoading(String title) {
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
    @Override
    public void returnProjectStatisticalData(ProjectStatisticalData projectStatisticalData) {
        // Nothing is drawn when the response is not marked successful; on success, markers are
        // added to whatever is already on the map, which onActivityResult clears before each
        // filtered request.
        if (projectStatisticalData.isSuccess()) {
            projectStatisticalDataData = projectStatisticalData.getData();
            for (int i = 0; i < projectStatisticalData.getData().size(); i++) {
                point = new LatLng(projectStatisticalData.getData().get(i).getX(), projectStatisticalData.getData().get(i).getY());
                // Each marker gets its own icon rendered from a freshly inflated layout.
                markView = View.inflate(getContext(), R.layout.project_statistical_maps_layout, null);
                com.baidu.mapapi.map.BitmapDescriptor bitmap = com.baidu.mapapi.map.BitmapDescriptorFactory.fromView(markView);
                // zIndex 10 keeps these markers below the highlight marker from chooseMyLocation,
                // which uses 11.
                OverlayOptions option = new com.baidu.mapapi.map.MarkerOptions().position(point)
                        .animateType(MarkerOptions.MarkerAnimateType.grow).zIndex(10).period(10)
                        .title("place").icon(bitmap);
                mMapMark = (Marker) (mBaiduMap.addOverlay(option));
                // The bundle carries the id, name and type that the marker click listener reads to
                // open the detail screen.
                Bundle bundle = new Bundle();
                bundle.putSerializable("ProjectId", projectStatisticalData.getData().get(i).getId());
                bundle.putSerializable("ProjectName", projectStatisticalData.getData().get(i).getName());
                bundle.putSerializable("ProjectType", projectStatisticalData.getData().get(i).getSingleManyType());

                mMapMark.setExtraInfo(bundle);

            }
            // The selection is set to -1, the same value the adapter was built with, before the
            // new data is attached and the adapter is set on the list.
            statisticalMapAdapter.setSelectSource(-1);
            statisticalMapAdapter.setDataSource(projectStatisticalData.getData());
            rvStatistics.setAdapter(statisticalMapAdapter);

        }

    }

    /**
     * The all-data result is ignored by this screen.
     */
    @Override
    public void returnProjectStatisticalAllData(ProjectStatisticalAllData projectStatisticalAllData) {
    }

    @Override
    public void returnProjectAreaData(ProjectAreaData projectAreaData) {
        // Each area whose show name equals the stored district triggers a data request with its
        // code in the area slot; the code is also kept in area, so it goes to the filter screen,
        // and is stored under userDstrictCode. No match means no data request.
        if (projectAreaData.getData() != null) {
            for (int i = 0; i < projectAreaData.getData().size(); i++) {
                if (projectAreaData.getData().get(i).getShowName().equals(SPUtils.getSharedStringData(getContext(), "userDstrict"))) {
                    mPresenter.getProjectStatisticalData(SPUtils.getSharedStringData(getContext(), "token"),
                            null, projectAreaData.getData().get(i).getCode(), null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null);
                    area = projectAreaData.getData().get(i).getCode();
                    SPUtils.setSharedStringData(getContext(), "userDstrictCode", projectAreaData.getData().get(i).getCode());
                }
            }


        }
    }

    @Override
    public void returnProjectLevelData(ProjectAreaData projectLevelData) {

    }

    @OnClick({R.id.statistics_detail, R.id.statistics_select})
    public void onViewClicked(View view) {
        // Both bound views route here; the detail view opens the statistics info screen with no
        // extras, and the select view opens the filter screen.
        switch (view.getId()) {
            case R.id.statistics_detail:

                Intent toStatisticalInfo = new Intent(getContext(), StatisticalInfoActivity.class);
                startActivity(toStatisticalInfo);

                break;
            case R.id.statistics_select:
                Intent toStatistical = new Intent(getContext(), StatisticalSelectActivity.class);
                // Every filter field goes out under its own key, nulls included; year is sent
                // under both year and StageName.
                toStatistical.putExtra("project", project);
                toStatistical.putExtra("area", area);
                toStatistical.putExtra("areaName", areaName);
                toStatistical.putExtra("build", build);
                toStatistical.putExtra("construction", construction);
                toStatistical.putExtra("invest", invest);
                toStatistical.putExtra("unit", unit);
                toStatistical.putExtra("design", design);
                toStatistical.putExtra("work", work);
                toStatistical.putExtra("part", part);
                toStatistical.putExtra("start", start);
                toStatistical.putExtra("end", end);
                toStatistical.putExtra("startAreaNum", startAreaNum);
                toStatistical.putExtra("startEndNum", startEndNum);
                toStatistical.putExtra("startArea", startArea);
                toStatistical.putExtra("startEnd", startEnd);
                toStatistical.putExtra("stage", stage);
                toStatistical.putExtra("stageName", stage_name);
                toStatistical.putExtra("proSE", proSE);
                toStatistical.putExtra("periodType", periodType);
                toStatistical.putExtra("year", year);
                toStatistical.putExtra("typeEndName", typeEndName);
                toStatistical.putExtra("StageName", year);
                toStatistical.putExtra("StageAllName", stageAllName);
                toStatistical.putExtra("quarter", quarter);
                toStatistical.putExtra("month", month);
                toStatistical.putExtra("period", period);
                toStatistical.putExtra("AreaSelectPos", areaSelectPos);
                toStatistical.putExtra("BuildSelectPos", buildSelectPos);
                toStatistical.putExtra("ConstructionSelectPos", constructionSelectPos);
                toStatistical.putExtra("InvestSelectPos", investSelectPos);
                toStatistical.putExtra("LevelSelectPos", levelSelectPos);
                // The result comes back to onActivityResult under SELECTKEY.
                startActivityForResult(toStatistical, SELECTKEY);
                break;
            default:
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked: any result for SELECTKEY that carries data replaces every
        // filter field, and a null intent leaves the filters and the map as they were.
        if (requestCode == SELECTKEY) {

            if (data != null) {
                project = data.getStringExtra("project");
                area = data.getStringExtra("area");
                areaName = data.getStringExtra("areaName");
                build = data.getStringExtra("build");
                construction = data.getStringExtra("construction");
                invest = data.getStringExtra("invest");
                unit = data.getStringExtra("unit");
                design = data.getStringExtra("design");
                work = data.getStringExtra("work");
                part = data.getStringExtra("part");
                start = data.getStringExtra("start");
                end = data.getStringExtra("end");
                startAreaNum = data.getStringExtra("startAreaNum");
                // The returned keys endAreaNum, endArea and typeName differ from the outgoing keys
                // startEndNum, startEnd and year; the returned "year" is the API's year.
                startEndNum = data.getStringExtra("endAreaNum");
                startArea = data.getStringExtra("startArea");
                startEnd = data.getStringExtra("endArea");
                stage = data.getStringExtra("stage");
                stage_name = data.getStringExtra("stageName");
                stageAllName = data.getStringExtra("StageAllName");
                proSE = data.getStringExtra("proSE");
                periodType = data.getStringExtra("periodType");
                year = data.getStringExtra("typeName");
                periodYear = data.getStringExtra("year");
                typeEndName = data.getStringExtra("typeEndName");
                quarter = data.getStringExtra("quarter");
                month = data.getStringExtra("month");
                period = data.getStringExtra("period");
                // Position extras fall back to -1 when absent.
                areaSelectPos = data.getIntExtra("AreaSelectPos", -1);
                buildSelectPos = data.getIntExtra("BuildSelectPos", -1);
                constructionSelectPos = data.getIntExtra("ConstructionSelectPos", -1);
                investSelectPos = data.getIntExtra("InvestSelectPos", -1);
                levelSelectPos = data.getIntExtra("LevelSelectPos", -1);
                // Maps the investment label to its code string; a label that matches none of the
                // three cases yields an empty string, and the build and construction switches
                // below work the same way.
                switch (invest) {
                    case "国有投资":
                        investNum = "1";
                        break;
                    case "社会投资":
                        investNum = "0";
                        break;
                    case "外资投资":
                        investNum = "2";
                        break;
                    default:
                        investNum = "";
                        break;
                }
                switch (build) {
                    case "工业建筑":
                        buildNum = "0";
                        break;
                    case "居住建筑":
                        buildNum = "1";
                        break;
                    case "公共建筑":
                        buildNum = "2";
                        break;
                    default:
                        buildNum = "";
                        break;
                }
                // The five construction labels map to codes 0 through 4.
                switch (construction) {
                    case "混凝土结构":
                        structNum = "0";
                        break;
                    case "钢结构":
                        structNum = "1";
                        break;
                    case "木结构":
                        structNum = "2";
                        break;
                    case "钢混结构":
                        structNum = "3";
                        break;
                    case "其他":
                        structNum = "4";
                        break;
                    default:
                        structNum = "";
                        break;
                }

                // Clears the list and every map overlay, including markers, highlight and mask,
                // before reloading, so the new results do not pile onto the old ones.
                statisticalMapAdapter.clear();
                statisticalMapAdapter.notifyDataSetChanged();
                mBaiduMap.clear();
                mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
                /**
                 * 初始化区域搜索模块，注册事件监听（先释放上一个）
                 */
                mDistrictSearch.destroy();
                mDistrictSearch = DistrictSearch.newInstance();
                mDistrictSearch.setOnDistrictSearchListener(this);
                // The fresh search redraws the mask and resets the camera through
                // onGetDistrictResult.
                mDistrictSearch.searchDistrict(new DistrictSearchOption().cityName("重庆"));

                // Sends the derived codes rather than the invest, build and construction labels,
                // and periodYear rather than year as the year argument.
                mPresenter.getProjectStatisticalData(SPUtils.getSharedStringData(getContext(), "token"),
                        project, area, buildNum, structNum, investNum,
                        start, end, startAreaNum, startEndNum, startArea,
                        startEnd, design, unit, work, part, stage, proSE,
                        periodType, periodYear, quarter, month, period);

            }

        }
    }

    /**
     * Highlights one project: removes the previous highlight, adds a labeled marker above the
     * regular ones, attaches the same extra info so tapping it opens the detail screen, then
     * centers the map there at zoom 15. la becomes the latitude and lo the longitude of the
     * LatLng.
     */
    private void chooseMyLocation(double la, double lo, String markName, int markId, int markType) {
        if (markerName != null) {
            //如果之前有标注，要先清除
            markerName.remove();
        }
        LatLng cenpt = new com.baidu.mapapi.model.LatLng(la, lo);
        //定义地图状态
        MapStatus mMapStatus = new MapStatus.Builder().target(cenpt).zoom(15).build();

        //定义Maker坐标点
        View markView = View.inflate(getContext(), R.layout.project_statistical_map_layout, null);
        nameView = (TextView) markView.findViewById(R.id.maker_name);
        nameView.setText(markName);
        com.baidu.mapapi.map.BitmapDescriptor bitmap = com.baidu.mapapi.map.BitmapDescriptorFactory.fromView(markView);
        OverlayOptions option = new com.baidu.mapapi.map.MarkerOptions().position(cenpt)
                .animateType(MarkerOptions.MarkerAnimateType.grow).zIndex(11).period(11)
                .title("place").icon(bitmap);
        markerName = (Marker) (mBaiduMap.addOverlay(option));
        //使用新的状态更新地图
        com.baidu.mapapi.map.MapStatusUpdate mMapStatusUpdate = com.baidu.mapapi.map.MapStatusUpdateFactory.newMapStatus(mMapStatus);
        Bundle bundle = new Bundle();
        bundle.putSerializable("ProjectId", markId);
        bundle.putSerializable("ProjectName", markName);
        bundle.putSerializable("ProjectType", markType);
        markerName.setExtraInfo(bundle);
        // The camera jumps without animation, unlike the home-view moves, which use
        // animateMapStatus.
        mBaiduMap.setMapStatus(mMapStatusUpdate);
    }

    @Override
    public void onDestroyView() {
        // 视图解绑前释放地图和区域搜索
        baiduMap.onDestroy();
        // This destroys the search instance current at this point, since onActivityResult replaces
        // it after destroying the old one.
        mDistrictSearch.destroy();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the selectMap subscription by tag on the shared RxBus once the fragment itself
        // is destroyed.
        RxBus.getInstance().unregister("selectMap");

    }
}
