/*
 * Shows a project's model tree in an expandable list, opens the model screen for a chosen group or
 * child, and drives the link to a background work service that shows the model. initView shows a
 * loading dialog, asks the presenter for the tree and registers a receiver. A managerToken
 * broadcast binds ServiceWork, and a later connectwork broadcast sends the open-model and
 * screen-size messages, then asks for the model version. RxBus events record whether a work IP
 * arrived (LODING_HIDE) and tear down the binding (ExitWork), while a background thread shows a
 * busy warning if no IP came within 10 seconds. The service references, kept here and in
 * AppApplication, are cleared on each exit path.
 */
package com.garralia.android_assemble.ui.bimview.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garralia.android_assemble.R;
import com.garralia.android_assemble.api.ApiAgreement;
import com.garralia.android_assemble.app.AppApplication;
import com.garralia.android_assemble.been.ModelTreeData;
import com.garralia.android_assemble.been.ModelVersionData;
import com.garralia.android_assemble.ui.bimview.adapter.BimSelectExpanAdapter;
import com.garralia.android_assemble.ui.bimview.contract.BimTreeMainContract;
import com.garralia.android_assemble.ui.bimview.model.BimTreeMainModel;
import com.garralia.android_assemble.ui.bimview.presenter.BimThreeMainPresenter;
import com.garralia.android_assemble.ui.bimview.socketService.ServiceWork;
import com.garralia.android_assemble.utils.ScreenHeightUtils;
import com.garralia.android_assemble.utils.ViewUtils;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonwidget.LoadingTip;

import net.sf.json.JSONObject;

import rx.functions.Action1;

/**
 * View side of BimTreeMainContract: the presenter reports server results through
 * returnModelTreeData and returnModelVersion, and failures through showErrorTip. BaseActivity
 * supplies mPresenter, mModel and mRxManager.
 */
public class ModelTreeActivity extends BaseActivity<BimThreeMainPresenter, BimTreeMainModel> implements BimTreeMainContract.View {

    @Bind(R.id.back)
    TextView back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.version)
    TextView modelVersion;
    @Bind(R.id.el_bimTree)
    ExpandableListView elBimTree;
    @Bind(R.id.loadedTip)
    LoadingTip loadedTip;
    @Bind(R.id.ModelVersionTitle)
    TextView modelVersionTitle;
    @Bind(R.id.Bar)
    LinearLayout bar;
    /**
     * Holds the groups and children that elBimTree shows; returnModelTreeData fills it.
     */
    BimSelectExpanAdapter bimSelectAdapter;
    private Intent toMoudelAllShowIntent;
    private Intent toMoudelShowIntent;

    /**
     * True while broadcastReceiverWork is registered. Each register and unregister checks it, so
     * each happens at most once.
     */
    private boolean mReceiverTag = false;   //广播接受者标识

    /**
     * Bound work service. It is set in onServiceConnected and cleared on disconnect, on either
     * exit path and in the ExitWork handler.
     */
    private ServiceWork serviceWork = null;
    private Dialog modelLoadingDialog;
    /**
     * Set by the LODING_HIDE event. If it is still false when the 10-second wait in ShowInitDialog
     * ends, the busy warning is shown.
     */
    private boolean isGetWorkIp = false;
    private Dialog modelManagerWarn;
    /**
     * Result of bindService. It guards unbindService, so unbinding happens only after an accepted
     * bind and only once.
     */
    private boolean isBoundWork = false;
    /**
     * Request code for the version picker, matched in onActivityResult.
     */
    private int ToModelVersion = 1;
    /**
     * Last position chosen in the version picker. It is passed to the picker as SelectedPosVersion
     * and updated from its result; it starts at 0.
     */
    private int mSelectedPos = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_model_tree;
    }

    @Override
    public void initPresenter() {
        // Connects the presenter to this view and the model, so its results come back through the
        // contract methods.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        title.setVisibility(View.VISIBLE);
        back.setVisibility(View.VISIBLE);
        modelVersionTitle.setVisibility(View.VISIBLE);
        //注册广播
        registerBroadcastReceiver();
        // A true value means the work IP arrived, which closes the loading dialog and later stops
        // the timeout warning. A false value only records the flag.
        mRxManager.on("LODING_HIDE", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                isGetWorkIp = aBoolean;
                if (modelLoadingDialog != null) {
                    if (aBoolean) {
                        modelLoadingDialog.dismiss();
                    }
                }
            }
        });
        // When work ends, unbinds the service and drops the receiver. ExitManager is posted only
        // if the receiver was still registered, so a second ExitWork posts nothing.
        mRxManager.on("ExitWork", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (isBoundWork) {
                    unbindService(ServiceWorkConnection);
                    isBoundWork = false;
                }
                if (mReceiverTag) {     //销毁广播
                    mReceiverTag = false;
                    unregisterReceiver(broadcastReceiverWork);
                    RxBus.getInstance().post("ExitManager", true);
                }
                serviceWork = null;
                AppApplication.serviceManger = null;
            }
        });
        // The dialog goes up before the tree request, so the 10-second connection wait starts at
        // once.
        ShowInitDialog();
        modelVersion.setVisibility(View.VISIBLE);
        // The token and project id come from shared preferences; the tree arrives later through
        // returnModelTreeData.
        mPresenter.getModelTreeData(SPUtils.getSharedStringData(this, "token"), SPUtils.getSharedIntData(this, "proId"));
        bimSelectAdapter = new BimSelectExpanAdapter(this);
        elBimTree.setVerticalScrollBarEnabled(false);
        elBimTree.setAdapter(bimSelectAdapter);
        //去掉滚动条
        elBimTree.setVerticalScrollBarEnabled(false);
        title.setText(getString(R.string.str_msg_modelTree));
    }

    /*
    * 动态注册广播
    * */
    private void registerBroadcastReceiver() {
        if (!mReceiverTag) {    //在注册广播接受者的时候 判断是否已被注册,避免重复多次注册广播
            IntentFilter myIntentFilter = new IntentFilter();
            myIntentFilter.addAction("com.success.managerToken");
            myIntentFilter.addAction("com.success.connectwork");
            // 注册广播
            registerReceiver(broadcastReceiverWork, myIntentFilter);
            mReceiverTag = true;
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Only the tip switches to its error state; msg is not displayed.
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.error);
    }

    @Override
    public void returnModelTreeData(final ModelTreeData modelTreeData) {
        // A null result leaves the list empty and installs no click listeners.
        if (modelTreeData != null) {
            bimSelectAdapter.addAll(modelTreeData.getData());
            // Both listeners capture this modelTreeData, so clicked positions are looked up in the
            // same list that was handed to the adapter.
            elBimTree.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
                    // Only groups whose isWhole is 1 open the whole-project view. The group id is
                    // sent both as projectViewPointId and as projectId, and the stored planBuildId
                    // is reset to -1.
                    if (modelTreeData.getData().get(groupPosition).getIsWhole() == 1) {
                        toMoudelAllShowIntent = new Intent(ModelTreeActivity.this, ModelShowActivity.class);
                        String projectId = String.valueOf(modelTreeData.getData().get(groupPosition).getId());
                        toMoudelAllShowIntent.putExtra("projectViewPointId", projectId);
                        toMoudelAllShowIntent.putExtra("projectId", projectId);
                        SPUtils.setSharedIntData(ModelTreeActivity.this, "planBuildId", -1);
                        startActivity(toMoudelAllShowIntent);
                    }
                    // Returning false leaves the click unconsumed, so the group still expands or
                    // collapses as usual.
                    return false;
                }
            });
            elBimTree.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
                    toMoudelShowIntent = new Intent(ModelTreeActivity.this, ModelShowActivity.class);
                    // A child whose isWhole is 2 passes its id as buildingId; any other child
                    // opens the model screen without it. In both cases the parent group's id is
                    // stored as buildingPointViewId.
                    if (modelTreeData.getData().get(groupPosition).getSub().get(childPosition).getIsWhole() == 2) {
                        String buildingId = String.valueOf(modelTreeData.getData().get(groupPosition).getSub().get(childPosition).getId());
                        toMoudelShowIntent.putExtra("buildingId", buildingId);
                    }
                    SPUtils.setSharedIntData(ModelTreeActivity.this, "buildingPointViewId", modelTreeData.getData().get(groupPosition).getId());
                    startActivity(toMoudelShowIntent);
                    return false;
                }
            });
        }
    }

    @OnClick({R.id.back, R.id.version})
    public void onViewClicked(View view) {
        // Both bound views route here, and the view id picks the action.
        switch (view.getId()) {
            case R.id.back:
                // With a manager service present, asks it to end the work session and the manager
                // session, then drops both service references before posting ExitManager.
                if (AppApplication.serviceManger != null) {
                    AppApplication.serviceManger.sendMessage(ApiAgreement.ExitWork);
                    AppApplication.serviceManger.sendMessage(ApiAgreement.ExitManager);
                    serviceWork = null;
                    AppApplication.serviceManger = null;
                    RxBus.getInstance().post("ExitManager", true);
                }
                // Clears these RxBus tags before the screen finishes; onKeyDown clears the same
                // list.
                RxBus.getInstance().unregister("Modelcomplete");
                RxBus.getInstance().unregister("POINTCHECK");
                RxBus.getInstance().unregister("MODEL_IDS");
                RxBus.getInstance().unregister("saveNodes");
                RxBus.getInstance().unregister("POINTCHECKID");
                RxBus.getInstance().unregister("showDialog");
                RxBus.getInstance().unregister("ExitWork");
                finish();
                break;
            case R.id.version:
                // Opens the version picker at the last chosen position. Its reply comes back in
                // onActivityResult under ToModelVersion.
                Intent toselectSate = new Intent(ModelTreeActivity.this, ModelVersionActivity.class);
                toselectSate.putExtra("SelectedPosVersion", mSelectedPos);
                toselectSate.putExtra("ToModelVersion", "Version");
                this.startActivityForResult(toselectSate, ToModelVersion);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker that returns no data changes nothing.
        if ((requestCode == ToModelVersion) && (data != null)) {
            String ModelVersionMessage = data.getStringExtra("ModelVersion");
            mSelectedPos = data.getIntExtra("mSelectedPos", 0);
            modelVersionTitle.setText(getString(R.string.str_msg_currentVersion) + ModelVersionMessage);
            // For a returned ModelVersionId of 7, this builds
            // {"package_id":256,"modelVersionId":7} and stores 7 as ModelVersion. A missing id
            // falls back to 0.
            JSONObject ChangeModelVersion = new JSONObject();
            ChangeModelVersion.put("package_id", 256);
            ChangeModelVersion.put("modelVersionId", data.getIntExtra("ModelVersionId", 0));
            // serviceWork is null until onServiceConnected runs and after exit; then only the choice
            // is kept, and no version message is sent.
            if (serviceWork != null) {
                serviceWork.sendMessage(ChangeModelVersion.toString());
            }
            // Kept in shared preferences until onDestroy resets it to 0.
            SPUtils.setSharedIntData(this, "ModelVersion", data.getIntExtra("ModelVersionId", 0));
        }
    }

    @Override
    public void returnModelVersion(ModelVersionData modelVersionData) {
        // Uses only the first row; a null or empty result leaves the label and the stored version
        // unchanged.
        if ((modelVersionData != null) && (modelVersionData.getRows().size() > 0)) {
            // The label shows the current-version text, then the row's scan time and name joined
            // by an underscore.
            modelVersionTitle.setText(getString(R.string.str_msg_currentVersion) + modelVersionData.getRows().get(0).getScanTime() + "_" + modelVersionData.getRows().get(0).getName());
            SPUtils.setSharedIntData(this, "ModelVersion", modelVersionData.getRows().get(0).getId());
            JSONObject ChangeModelVersion = new JSONObject();
            ChangeModelVersion.put("package_id", 256);
            ChangeModelVersion.put("modelVersionId", modelVersionData.getRows().get(0).getId());
            // Sends the same package 256 message as a picker choice, here carrying the first row's
            // id.
            serviceWork.sendMessage(ChangeModelVersion.toString());
        }
    }

    /**
     * 初始化模型
     */
    private void ShowModelView() {
        // Runs on the connectwork broadcast. Package 229 carries the open-model token and the
        // account name from shared preferences, and it is sent before the size message.
        JSONObject openModel = new JSONObject();
        openModel.put("token", SPUtils.getSharedStringData(this, "OpenMoudeltoken"));
        openModel.put("platform", "mobile");
        openModel.put("package_id", 229);
        openModel.put("userName", SPUtils.getSharedStringData(this, "userCount"));
        openModel.put("role", "operator");
        serviceWork.sendMessage(openModel.toString());
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        //模型真实高度
        height = height - ViewUtils.getViewMeasuredHeight(bar) - ScreenHeightUtils.getStatusBarHeight();
        //传递屏幕宽高
        JSONObject Mobileratio = new JSONObject();
        // Package 227 carries the area left for the model. On a 1080 by 1920 display with a
        // 150-pixel bar and a 60-pixel status bar, it sends width 1080 and height 1710.
        Mobileratio.put("package_id", 227);
        Mobileratio.put("width", width);
        Mobileratio.put("height", height);
        // The version request follows the two messages; its answer arrives in returnModelVersion,
        // which sends the version over the same connection.
        serviceWork.sendMessage(Mobileratio.toString());
        //获取模型版本
        mPresenter.getModelVersion(SPUtils.getSharedStringData(this, "token"), SPUtils.getSharedIntData(this, "proId"));
    }

    /**
     * 初始化提示框
     */
    private void ShowInitDialog() {
        View ModelInitView = getLayoutInflater().inflate(R.layout.activity_manager_lodingdialog, null);
        modelLoadingDialog = new Dialog(this, R.style.Dialog_NoFullscreen);
        modelLoadingDialog.setContentView(ModelInitView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The back key cannot close it; only a true LODING_HIDE or the end of the wait dismisses
        // it.
        modelLoadingDialog.setCancelable(false);
        modelLoadingDialog.show();
        TextView modelLodingTitle = modelLoadingDialog.findViewById(R.id.tv_modelLoding_title);
        modelLodingTitle.setText(getString(R.string.str_msg_connectService));
        // The wait runs off the main thread, so the screen keeps responding; it polls the clock
        // every millisecond.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final long startTime = System.currentTimeMillis();
                // Loops until 10000 ms have passed since the start; a start at 5000 ends once the
                // clock reads 15000 or later.
                while ((System.currentTimeMillis() - startTime) < 10000) {
                    try {
                        Thread.sleep(1);
                    } catch (InterruptedException e) {
                        modelLoadingDialog.dismiss();
                    }
                }
                // The loading dialog is dismissed at the end of the wait whether or not the work
                // IP arrived.
                modelLoadingDialog.dismiss();
                // No warning once the screen has been left (finished) during the wait.
                if (!isGetWorkIp && !isFinishing()) {
                    // The warning dialog is built on this background thread, so the thread needs
                    // its own Looper; loop() then blocks the thread for as long as the dialog
                    // lives, and its dismissal ends the loop.
                    Looper.prepare();
                    // Reuses the loading layout, then hides its progress bar and shows its divider
                    // and OK button, turning it into the busy warning.
                    View ModelInitView = getLayoutInflater().inflate(R.layout.activity_manager_lodingdialog, null);
                    modelManagerWarn = new Dialog(ModelTreeActivity.this, R.style.Dialog_NoFullscreen);
                    modelManagerWarn.setContentView(ModelInitView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    modelManagerWarn.setCancelable(false);
                    modelManagerWarn.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            Looper.myLooper().quit();
                        }
                    });
                    modelManagerWarn.show();
                    TextView managerTitle = modelManagerWarn.findViewById(R.id.tv_modelLoding_title);
                    View viewDiver = modelManagerWarn.findViewById(R.id.view_diver);
                    TextView managerOk = modelManagerWarn.findViewById(R.id.tv_modelLoding_ok);
                    ProgressBar managerProgress = modelManagerWarn.findViewById(R.id.bim_modelLoding_progress);
                    managerProgress.setVisibility(View.INVISIBLE);
                    viewDiver.setVisibility(View.VISIBLE);
                    managerOk.setVisibility(View.VISIBLE);
                    managerTitle.setText(getString(R.string.str_msg_serviceBusy));
                    managerOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // OK closes the warning, which also ends this thread's loop. Only when
                            // a manager service is present does it cancel the wait, post
                            // ExitManager, end the manager session and finish the screen.
                            modelManagerWarn.dismiss();
                            if (AppApplication.serviceManger != null) {
                                AppApplication.serviceManger.sendMessage(ApiAgreement.CancelWaitHv);
                                RxBus.getInstance().post("ExitManager", true);
                                AppApplication.serviceManger.sendMessage(ApiAgreement.ExitManager);
                                serviceWork = null;
                                AppApplication.serviceManger = null;
                                finish();
                            }
                        }
                    });
                    Looper.loop();
                }
            }
        }).start();
    }

    //广播接受者
    private BroadcastReceiver broadcastReceiverWork = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.success.managerToken")) {           //管理服务通过TOKEN消息 绑定工作服务
                // BIND_AUTO_CREATE creates the service if it is not running. isBoundWork records
                // whether the bind was accepted, so onDestroy and the ExitWork handler unbind only
                // in that case.
                isBoundWork = bindService(new Intent(ModelTreeActivity.this, ServiceWork.class), ServiceWorkConnection, Context.BIND_AUTO_CREATE);
            } else if (intent.getAction().equals("com.success.connectwork")) {  //连接工作服务成功消息
                RxBus.getInstance().post("ConnectWork", true);
                // ShowModelView sends through serviceWork, so it depends on onServiceConnected
                // having run before this broadcast.
                ShowModelView();
            }
        }
    };

    //绑定Service
    public ServiceConnection ServiceWorkConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // The binder is cast to the service's own InterBinder type to reach the instance,
            // which is also stored in the app-wide AppApplication.serviceWork.
            ServiceWork.InterBinder binder = (ServiceWork.InterBinder) service;
            serviceWork = binder.getService();
            AppApplication.serviceWork = serviceWork;
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            // When the connection is terminated due to an error, serviceWork is set to null
            serviceWork = null;
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This runs the same exit steps as the back button, though here finish() comes before
        // the unregisters.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (AppApplication.serviceManger != null) {
                AppApplication.serviceManger.sendMessage(ApiAgreement.ExitWork);
                AppApplication.serviceManger.sendMessage(ApiAgreement.ExitManager);
                serviceWork = null;
                AppApplication.serviceManger = null;
                RxBus.getInstance().post("ExitManager", true);
            }
            finish();
            RxBus.getInstance().unregister("Modelcomplete");
            RxBus.getInstance().unregister("POINTCHECK");
            RxBus.getInstance().unregister("MODEL_IDS");
            RxBus.getInstance().unregister("saveNodes");
            RxBus.getInstance().unregister("POINTCHECKID");
            RxBus.getInstance().unregister("showDialog");
            RxBus.getInstance().unregister("ExitWork");
        }
        // The key event still goes on to the default handling after the exit steps.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only the connect tag is dropped here; "LODING_HIDE" stays while the screen is hidden, so
        // the work IP is still noted, and mRxManager drops it in onDestroy.
        RxBus.getInstance().unregister("ConnectWork");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the busy warning, if it was shown.
        if (modelManagerWarn != null) {
            modelManagerWarn.dismiss();
        }
        // These are the same guards as in the ExitWork handler, so teardown already done there is
        // not repeated.
        if (isBoundWork) {
            unbindService(ServiceWorkConnection);
            isBoundWork = false;
        }
        if (mReceiverTag) {     //销毁广播
            mReceiverTag = false;
            unregisterReceiver(broadcastReceiverWork);
        }
        // Resets the stored version to 0, the same default that the picker result falls back to.
        SPUtils.setSharedIntData(this, "ModelVersion", 0);
    }

}
