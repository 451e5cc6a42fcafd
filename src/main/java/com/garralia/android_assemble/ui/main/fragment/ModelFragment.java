/*
 * Lists the models for the saved token in a two-column grid, checks the server for a different app
 * version, and turns a tap on a model image into a chain of requests that ends with the bound
 * ServiceManager opening that project. The tap stores selectProId and proName and asks for model
 * versions; returnModelVersion saves the selection, asks for the project host and starts
 * ModelTreeActivity; returnProjectHv sets ApiConstants.C_HOST, registers broadcastReceiverManger
 * and binds ServiceManager. ManagerHandler answers package_id 1000 with an open-project message
 * and stores the ip, token and port from package_id 1001. The isBoundManger and mReceiverTag flags
 * make the teardown happen at most once, whether "ExitManager" or onDestroy triggers it.
 */
package com.garralia.android_assemble.ui.main.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.garralia.android_assemble.R;
import com.garralia.android_assemble.api.ApiConstants;
import com.garralia.android_assemble.app.AppApplication;
import com.garralia.android_assemble.been.ForceUpdateAppInfo;
import com.garralia.android_assemble.been.ModelData;
import com.garralia.android_assemble.been.ModelVersionData;
import com.garralia.android_assemble.been.ProjectHvData;
import com.garralia.android_assemble.ui.bimview.activity.ModelTreeActivity;
import com.garralia.android_assemble.ui.bimview.contract.BimMainContract;
import com.garralia.android_assemble.ui.bimview.model.BimMainModel;
import com.garralia.android_assemble.ui.bimview.presenter.BimMainPresenter;
import com.garralia.android_assemble.ui.bimview.socketService.ServiceManager;
import com.garralia.android_assemble.ui.main.activity.LoginActivity;
import com.garralia.android_assemble.utils.DownLoadApk;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.NetWorkUtils;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.jaydenxiao.common.commonwidget.LoadingDialog;
import com.jaydenxiao.common.commonwidget.LoadingTip;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.List;

import net.sf.json.JSONObject;

import rx.functions.Action1;

public class ModelFragment extends BaseFragment<BimMainPresenter, BimMainModel> implements BimMainContract.View {
    @Bind(R.id.bim_project_list_irv)
    RecyclerView ProjectIrv;
    @Bind(R.id.loadedTip)
    LoadingTip loadedTip;
    @Bind(R.id.title)
    TextView BimBartitle;
    /**
     * Starts empty and is filled only by returnModelData; each row's image click begins the
     * project-opening chain.
     */
    private CommonRecycleViewAdapter<ModelData.DataBean> modelAdapter;
    private JSONObject openProject;
    private String proName;
    /**
     * selectProId and proName are written by the tap listener just after the version request is
     * issued and read later by returnModelVersion and ManagerHandler, so a second tap before those
     * run replaces the selection they use.
     */
    private int selectProId;
    /**
     * Holds the installed versionName, not a version code; it stays null if the lookup in
     * AppUpdate fails, and returnUpData compares it as a string.
     */
    private String LocalversionCode;
    private ServiceManager serviceManager;
    private Dialog reLoginDialog;
    private Dialog upAppDialog;
    /**
     * unbindService and unregisterReceiver throw IllegalArgumentException when nothing is bound or
     * registered, so these flags gate both calls.
     */
    private boolean isBoundManger = false;
    private boolean mReceiverTag = false;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_setting;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        BimBartitle.setText(getString(R.string.str_msg_modelTitle));
        // Both requests send the token saved in shared preferences under "token".
        mPresenter.getModelData(SPUtils.getSharedStringData(getContext(), "token"));
        mPresenter.getUpData(SPUtils.getSharedStringData(getActivity(),"token"));
        AppUpdate();

        modelAdapter = new CommonRecycleViewAdapter<ModelData.DataBean>(getContext(), R.layout.activity_model_list_adapter) {
            @Override
            public void convert(ViewHolderHelper helper, final ModelData.DataBean rowsBean) {
                TextView tv_projectName = helper.getView(R.id.bim_project_list_name);
                final ImageView iv_projectBg = helper.getView(R.id.bim_project_list_bimimage);
                tv_projectName.setText(rowsBean.getName());

                // Loads the picture as a bitmap resized to 260 by 200 and center-cropped, with the
                // placeholder shown while loading; setResource swaps in a rounded drawable with a
                // 10 pixel corner radius.
                Glide.with(getContext()).load(rowsBean.getPicture()).asBitmap().override(260, 200).centerCrop().placeholder(R.mipmap.bim_zanwu_pc).into(new BitmapImageViewTarget(iv_projectBg) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(10);
                        iv_projectBg.setImageDrawable(circularBitmapDrawable);
                    }
                });
                iv_projectBg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Asks for this project's model versions; returnModelVersion decides
                        // whether opening continues.
                        mPresenter.getModelVersion(SPUtils.getSharedStringData(getContext(), "token"), rowsBean.getId());
                        selectProId = rowsBean.getId();
                        proName = rowsBean.getName();
                    }
                });
            }
        };
        ProjectIrv.setAdapter(modelAdapter);
        ProjectIrv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Tears down the ServiceManager binding and the receiver when "ExitManager" is posted,
        // resetting each flag so onDestroy does not repeat the call.
        mRxManager.on("ExitManager", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (isBoundManger) {
                    getContext().unbindService(ManagerServiceConnection);
                    isBoundManger = false;
                }
                if (mReceiverTag) {
                    mReceiverTag = false;
                    getContext().unregisterReceiver(broadcastReceiverManger);
                }
            }
        });
    }

    /**
     * Reads only the package's versionName; on any exception it prints the trace and leaves
     * LocalversionCode as it was, which is null on first use.
     */
    private void AppUpdate() {
        PackageManager manager = null;
        try {
            manager = getContext().getPackageManager();
            PackageInfo info = manager.getPackageInfo(getContext().getPackageName(), 0);
            LocalversionCode = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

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

    /**
     * On success the list is appended rather than replaced, so a second successful response adds
     * its items after the first. On failure a dialog that back or outside taps cannot close offers
     * only confirm, which opens LoginActivity and finishes the host activity; storing it in
     * reLoginDialog lets forceUpdate keep the update prompt hidden.
     */
    @Override
    public void returnModelData(ModelData modelData) {
        if (modelData.isSuccess()) {
            modelAdapter.addAll(modelData.getData());
            loadedTip.setLoadingTip(LoadingTip.LoadStatus.finish);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle(getString(R.string.str_msg_notice));
            builder.setMessage(getString(R.string.str_userId));
            builder.setCancelable(false);
            builder.setPositiveButton(getString(R.string.str_confirm), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    getActivity().finish();
                }
            });
            reLoginDialog = builder.create();
            reLoginDialog.show();
        }
    }

    /**
     * The prompt appears only on success with data and when the server's androidVersion is not
     * String.equals to LocalversionCode, so "1.2" against a local "1.2.0" triggers it, and so does
     * a null LocalversionCode.
     */
    @Override
    public void returnUpData(ForceUpdateAppInfo forceUpdateAppInfo) {
        if (forceUpdateAppInfo.isSuccess()) {
            if(forceUpdateAppInfo.getData()!=null){
                if (!forceUpdateAppInfo.getData().getAndroidVersion().equals(LocalversionCode)) {
                    forceUpdate(getContext(), forceUpdateAppInfo.getData().getAndroidVersion(), forceUpdateAppInfo.getData().getAndroidAddress(), forceUpdateAppInfo.getData().getAndroidNote());
                    if (reLoginDialog != null) {
                        upAppDialog.dismiss();
                    }
                }
            }

        }

    }

    /**
     * Builds a dialog that back and outside taps cannot close, showing the version, the note and a
     * confirm button that starts the download.
     */
    private void forceUpdate(Context context, String appVersion, final String downUrl, String updateinfo) {
        upAppDialog = new Dialog(getContext(), R.style.Dialog_NoFullscreen);
        View UpAppDialogView = getActivity().getLayoutInflater().inflate(R.layout.activity_model_upapp_dialog, null);
        upAppDialog.setContentView(UpAppDialogView, new LinearLayout.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT));
        upAppDialog.setCancelable(false);
        // If the re-login dialog exists, the update dialog is built but never shown, so the
        // session prompt is the only one on screen; otherwise it is shown here.
        if (reLoginDialog != null) {
            upAppDialog.dismiss();
        } else {
            upAppDialog.show();
        }

        WindowManager.LayoutParams params = upAppDialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        upAppDialog.getWindow().setAttributes(params);
        TextView AppVersion = (TextView) UpAppDialogView.findViewById(R.id.App_version);
        TextView AppNote = (TextView) UpAppDialogView.findViewById(R.id.App_note);
        TextView Appok = (TextView) UpAppDialogView.findViewById(R.id.App_ok);
        // Each '。' in the server note starts a new line, so "A。B" displays A and B on separate
        // lines.
        String ChangeAppNote = updateinfo.replaceAll("。", "\n");
        AppVersion.setText(appVersion);
        AppNote.setText(ChangeAppNote);
        Appok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the system download manager is disabled, the user is sent to its settings
                // page and the dialog stays open so they can try again.
                if (!canDownloadState()) {
                    showDownloadSetting();
                } else {
                    // Otherwise storage write permission is requested; requestEach emits one
                    // Permission for the single requested permission, and only a granted one
                    // starts the download.
                    RxPermissions rxPermissions = new RxPermissions(getActivity());
                    rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Action1<Permission>() {
                        @Override
                        public void call(Permission permission) {
                            if (permission.granted) {
                                DownLoadApk.download(getContext(), downUrl, getString(R.string.app_name), getString(R.string.app_name));
                            } else if (permission.shouldShowRequestPermissionRationale) {

                            }
                        }
                    });
                    // The dialog closes at once, without waiting for the permission result.
                    upAppDialog.dismiss();
                }

            }
        });
    }

    /**
     * Opens the application details screen of the downloads provider so the user can enable it;
     * when no activity resolves that intent, nothing happens.
     */
    private void showDownloadSetting() {
        String packageName = "com.android.providers.downloads";
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + packageName));
        if (intentAvailable(intent)) {
            startActivity(intent);
        }
    }

    private boolean intentAvailable(Intent intent) {
        PackageManager packageManager = getActivity().getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    /**
     * Returns false for any of the three disabled states and true for the default or enabled
     * states. getApplicationEnabledSetting throws IllegalArgumentException when the package is not
     * installed, and that case also returns false.
     */
    private boolean canDownloadState() {
        try {
            int state = getActivity().getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");
            if (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER) {
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Acts only on success with data: the host goes into the static ApiConstants.C_HOST, the
     * receiver is registered at most once, and bindService with BIND_AUTO_CREATE creates the
     * service if needed, its result kept in isBoundManger.
     */
    @Override
    public void returnProjectHv(ProjectHvData projectHvData) {
        if (projectHvData.isSuccess()) {
            if (projectHvData.getData() != null) {
                ApiConstants.C_HOST = projectHvData.getData();
                registerBroadcastReceiver();
                isBoundManger = getActivity().bindService(new Intent(getContext(), ServiceManager.class),
                        ManagerServiceConnection, Context.BIND_AUTO_CREATE);
            }
        }
    }

    /**
     * Continues only on success with at least one row, otherwise shows a no-model toast. The
     * selection is saved as "proId" and "projectName", and ModelTreeActivity opens only when the
     * network is up, with a no-network dialog otherwise.
     */
    @Override
    public void returnModelVersion(ModelVersionData modelVersionData) {
        if (modelVersionData.isReq() && modelVersionData.getRows().size() > 0) {

            SPUtils.setSharedIntData(getContext(), "proId", selectProId);
            SPUtils.setSharedStringData(getContext(), "projectName", proName);
            // The host request goes out whether or not the network check below passes.
            mPresenter.getProjectHv(SPUtils.getSharedStringData(getContext(),"token"));
            if (NetWorkUtils.isNetConnected(getContext())) {
                startActivity(new Intent(getContext(), ModelTreeActivity.class));
            } else {
                LoadingDialog.showConnDialog(getActivity(), getString(R.string.str_msg_notice), getString(R.string.str_no_net), false);
            }
        } else {
            ToastUitl.showLong(getString(R.string.str_msg_noModel));
        }
    }

    /**
     * On connect the service is cached here and in AppApplication.serviceManger, and the cast
     * requires the binder to be ServiceManager.InterBinder. On disconnect only the local reference
     * is cleared.
     */
    public ServiceConnection ManagerServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            serviceManager = ((ServiceManager.InterBinder) service).getService();
            AppApplication.serviceManger = serviceManager;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            serviceManager = null;

        }
    };

    private void registerBroadcastReceiver() {
        if (!mReceiverTag) {   // 在注册广播接收器的时候 判断是否已被注册,避免重复多次注册广播
            IntentFilter myIntentFilter = new IntentFilter();
            myIntentFilter.addAction("com.success.manager");
            getContext().registerReceiver(broadcastReceiverManger, myIntentFilter); // 注册receiver
            mReceiverTag = true;
        }

    }

    /**
     * When "com.success.manager" arrives, the service is handed ManagerHandler through
     * receiverMessage.
     */
    private BroadcastReceiver broadcastReceiverManger = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals("com.success.manager")) {
                serviceManager.receiverMessage(ManagerHandler);
            }
        }
    };

    /**
     * Created without a Looper, the handler runs on the looper of the thread that constructs the
     * fragment. It handles only what == 2, whose obj must be a JSON string.
     */
    private Handler ManagerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    String MangerSuccess = (String) msg.obj;
                    if (MangerSuccess != null) {
                        JsonParser jsonParser = new JsonParser();
                        JsonObject ManagerJson = (JsonObject) jsonParser.parse(MangerSuccess);
                        // Package_id 1000 is answered with package_id 101, the selected project id
                        // and the received token, e.g.
                        // {"package_id":101,"project_id":42,"token":<received token>}.
                        if (ManagerJson.get("package_id").getAsInt() == 1000) {
                            openProject = new JSONObject();
                            openProject.put("package_id", 101);
                            openProject.put("project_id", selectProId);
                            openProject.put("token",ManagerJson.get("token").getAsString());
                            serviceManager.sendMessage(openProject.toString());
                        }
                        // The two checks are independent ifs. For 1001 it posts "LODING_HIDE" on
                        // RxBus, saves ip, token and port as "ip", "OpenMoudeltoken" and "port",
                        // then broadcasts "com.success.managerToken", so a listener finds the
                        // values already stored.
                        if (ManagerJson.get("package_id").getAsInt() == 1001) {
                            RxBus.getInstance().post("LODING_HIDE", true);
                            String ip = ManagerJson.get("ip").getAsString();
                            String C_OpenMoudeltoken = ManagerJson.get("token").getAsString();
                            int port = ManagerJson.get("port").getAsInt();
                            SPUtils.setSharedStringData(getContext(), "ip", ip);
                            SPUtils.setSharedStringData(getContext(), "OpenMoudeltoken", C_OpenMoudeltoken);
                            SPUtils.setSharedIntData(getContext(), "port", port);
                            Intent intent = new Intent();
                            intent.setAction("com.success.managerToken");
                            getContext().sendBroadcast(intent);
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Uses the same guarded teardown as the "ExitManager" handler, so whichever runs first does
     * the work and the other skips it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isBoundManger) {
            getContext().unbindService(ManagerServiceConnection);
            isBoundManger = false;
        }
        if (mReceiverTag) {
            mReceiverTag = false;
            getContext().unregisterReceiver(broadcastReceiverManger);
        }
    }
}
