/*
 * Shows a BIM model that is rendered elsewhere and sends the user's input to it over the work
 * connection in AppApplication.serviceWork. initView drives setup. With a connection it sends the
 * show and init packages, registers for the "com.success.work" broadcast, opens a loading dialog
 * and wires the section and view-mode controls. Without one it only shows a disconnect dialog.
 * Rendered frames arrive through ServiceWorkHandler and are drawn into BimDrawShow. Loading
 * progress, errors, camera state and selection details come in as RxBus events on mRxManager.
 * Touches are re-sent as JSON packages, and the presenter saves view points and fetches component
 * properties for a bottom popup.
 */
package com.garralia.android_assemble.ui.bimview.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garralia.android_assemble.R;
import com.garralia.android_assemble.api.ApiAgreement;
import com.garralia.android_assemble.app.AppApplication;
import com.garralia.android_assemble.been.ModelPropertyData;
import com.garralia.android_assemble.been.SaveViewData;
import com.garralia.android_assemble.been.ViewPointData;
import com.garralia.android_assemble.ui.bimview.adapter.BimModelPropertyExpandAdapter;
import com.garralia.android_assemble.ui.bimview.contract.BimShowMainContract;
import com.garralia.android_assemble.ui.bimview.model.BimShowMainModel;
import com.garralia.android_assemble.ui.bimview.presenter.BimShowMainPresenter;
import com.garralia.android_assemble.ui.bimview.socketService.ServiceWork;
import com.garralia.android_assemble.utils.AnimationUtil;
import com.garralia.android_assemble.utils.ScreenHeightUtils;
import com.garralia.android_assemble.utils.ViewUtils;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baseapp.AppManager;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.jaydenxiao.common.commonwidget.LoadingDialog;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import rx.functions.Action1;

/**
 * Presenter replies arrive in returnSaveViewData and returnModelProperty. The loading, error-tip
 * and view-point-tree callbacks are left empty.
 */
public class ModelShowActivity extends BaseActivity<BimShowMainPresenter, BimShowMainModel> implements BimShowMainContract.View {
    @Bind(R.id.back)
    TextView back;
    @Bind(R.id.tv_ModelView)
    TextView tvModelView;
    @Bind(R.id.tv_pointSight)
    CheckBox tvPointSight;
    @Bind(R.id.tv_Attribute)
    CheckBox tvAttribute;
    @Bind(R.id.bar)
    RelativeLayout bar;
    /**
     * Copied from AppApplication once in initView, and every outgoing package goes through it. It
     * is only known to be non-null when initView took the connected branch.
     */
    private ServiceWork serviceWork;
    @Bind(R.id.Bim_DrawShow)
    ImageView BimDrawShow;
    /**
     * Intent extra. When present it wins over buildingId, both for the show package and for the
     * view-point tree screen.
     */
    private String projectId;
    private Bitmap mBitmap;
    /**
     * Set by the "cameraByte" event. It stays null until the first camera reply arrives, and the
     * save-view-point dialog refuses to save while it is null.
     */
    private byte[] cameraBytes;
    private String cameraStr;

    @Override
    public int getLayoutId() {
        return R.layout.activity_model_show;
    }

    @Override
    public void initPresenter() {
        // Links this view and the model to the presenter before any presenter call made from the
        // listeners below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Read once. If the connection is created later, this screen does not notice until it is
        // reopened.
        serviceWork = AppApplication.serviceWork;
        if (serviceWork != null) {
            // ShowModelView registers its bus listeners before it sends the show packages, so
            // early replies such as WorkClose or cameraByte already have a handler. The
            // loading-dialog listeners follow in ShowInitDialog.
            ShowModelView();
            registerBroadcastReceiver();
            ShowInitDialog();
            CheckPopupWindow();
        } else {
            // Disconnected path: none of the listeners, receivers or controls are wired, so the
            // only way out is this dialog's OK button.
            BreakConnectWork();
        }
    }

    /**
     * Created in ShowInitDialog. Dismissed on Modelcomplete, on error 8, on CANCELMODEL, or in
     * onDestroy if still showing.
     */
    private Dialog modelLoadingDialog;
    private TextView tv_warnmessage;
    /**
     * Raw JSON of the latest MODELPROPERTY event of any package_id. The attribute button re-parses
     * it to decide whether a component is selected.
     */
    private String modelDetails;
    /**
     * entity_id and model_id come from the latest detail whose package_id is 2002, and both are
     * sent to getModelProperty.
     */
    private int entity_id;
    private int model_id;

    /**
     * Shows the non-cancelable loading dialog and registers the bus listeners that update, close
     * or finish it during loading, plus the selection-detail listener.
     */
    private void ShowInitDialog() {
        View ModelInitView = getLayoutInflater().inflate(R.layout.activity_mode_lodingdialog, null);
        modelLoadingDialog = new Dialog(this, R.style.Dialog_Fullscreen);
        modelLoadingDialog.setContentView(ModelInitView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The back key cannot close it. Only bus events, the cancel button path or onDestroy
        // remove it.
        modelLoadingDialog.setCancelable(false);
        modelLoadingDialog.show();
        final TextView cancleModel = (TextView) modelLoadingDialog.findViewById(R.id.tv_modelLoding_ok);
        View view_diver = modelLoadingDialog.findViewById(R.id.view_diver);
        final TextView modelLodingTitle = (TextView) modelLoadingDialog.findViewById(R.id.tv_modelLoding_title);
        TextView TvmodelCount = (TextView) modelLoadingDialog.findViewById(R.id.modelCount);
        TextView Tvprogress = (TextView) modelLoadingDialog.findViewById(R.id.ModelProgress);
        modelLodingTitle.setText(getString(R.string.str_msg_hardLoading));
        cancleModel.setText(getString(R.string.str_cancel));
        cancleModel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel sends CancelModel, greys out and disables the button, then adds a second
                // Modelcomplete listener. After a cancel, a later Modelcomplete true both
                // dismisses the dialog and finishes the screen. Because the button is disabled,
                // this extra listener is added at most once.
                serviceWork.sendMessage(ApiAgreement.CancelModel);
                cancleModel.setClickable(false);
                cancleModel.setTextColor(Color.parseColor("#cccccc"));
                mRxManager.on("Modelcomplete", new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            finish();
                            modelLoadingDialog.dismiss();
                        }
                    }
                });
            }
        });
        // The payload is JSON with an error_id string. Ids other than those below are ignored.
        mRxManager.on("MODELERROR", new Action1<String>() {
            @Override
            public void call(String modelError) {
                JSONObject modelErrorObject = JSONObject.fromObject(modelError);
                String error_id = modelErrorObject.getString("error_id");
                switch (error_id) {
                    // Only id 8 closes the loading dialog. Ids 6, 7 and 10 just show a toast while
                    // the dialog stays open.
                    case "6":
                        ToastUitl.showLong(getString(R.string.str_msg_importModelFailed));
                        break;
                    case "8":
                        if (modelLoadingDialog != null) {
                            modelLoadingDialog.dismiss();
                            ToastUitl.showLong(getString(R.string.str_msg_loadingFailed));
                        }
                        break;
                    case "7":
                        ToastUitl.showLong(getString(R.string.str_msg_noModel));
                        break;
                    case "10":
                        ToastUitl.showLong(getString(R.string.str_msg_noModelVersion));
                        break;
                }
            }
        });
        // Example: {"modelCount":10,"currentModel":3,"progress":45} shows "3/10" and "45%". The
        // three values are also stored in fields.
        mRxManager.on("MODELLODING", new Action1<String>() {
            @Override
            public void call(String modelLoding) {
                JSONObject ModelLodingjsonObject = JSONObject.fromObject(modelLoding);
                modelCount = ModelLodingjsonObject.getInt("modelCount");
                currentModel = ModelLodingjsonObject.getInt("currentModel");
                progress = ModelLodingjsonObject.getInt("progress");
                TvmodelCount.setText(currentModel + "/" + modelCount);
                Tvprogress.setText(progress + "%");
            }
        });
        // Hides both counters and switches the title to the rendering text. The dialog itself
        // stays open until Modelcomplete.
        mRxManager.on("MODELRONABCE", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    TvmodelCount.setVisibility(View.INVISIBLE);
                    Tvprogress.setVisibility(View.INVISIBLE);
                    modelLodingTitle.setText(getString(R.string.str_msg_modelRendering));
                }
            }
        });
        mRxManager.on("Modelcomplete", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    if (modelLoadingDialog != null) {
                        modelLoadingDialog.dismiss();
                    }
                }
            }
        });
        // Selection details arrive here. The popup's content follows the newest selection.
        mRxManager.on("MODELPROPERTY", new Action1<String>() {
            @Override
            public void call(String modelDetail) {
                if (modelDetail != null) {
                    // Stored before parsing, so the attribute button sees the newest detail even
                    // when it is not package 2002 or fails to parse.
                    modelDetails = modelDetail;
                    try {
                        JSONObject ModelDetailjsonObject = JSONObject.fromObject(modelDetail);
                        if (ModelDetailjsonObject.getString("package_id").equals("2002")) {
                            entity_id = Integer.parseInt(ModelDetailjsonObject.getString("entity_id"));
                            // Entity -1 while the popup is open slides the panel out and dismisses
                            // it 500 ms later. It also unchecks tvAttribute, which matches the
                            // attribute button's own -1 case.
                            if (entity_id == -1 && isPopWindowShowing) {
                                mPopupWindow.getContentView().startAnimation(AnimationUtil.createOutAnimation(ModelShowActivity.this, fromYDelta));
                                mPopupWindow.getContentView().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mPopupWindow.dismiss();
                                        tvAttribute.setChecked(false);
                                    }
                                }, 500);
                            }
                            model_id = Integer.parseInt(ModelDetailjsonObject.getString("model_id"));
                            // If the popup is open, the properties are requested again for the new
                            // selection. No request is made while a LoadingDialog is already up.
                            if (mPopupWindow != null && mPopupWindow.isShowing()) {
                                if (!LoadingDialog.isShowDialog()) {
                                    mPresenter.getModelProperty(SPUtils.getSharedStringData(ModelShowActivity.this, "token"), SPUtils.getSharedIntData(ModelShowActivity.this, "proId"), model_id, entity_id);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private String buildingId;
    private String floorId;
    private int currentModel;
    private int modelCount;
    private int  modelId;
    private int typeId;
    /**
     * Registers the connection and camera listeners, then sends one show package for the project
     * or the building, followed by the init packages.
     */
    private void ShowModelView() {
        messageReceiver();
        Intent getIntentId = getIntent();
        projectId = getIntentId.getStringExtra("projectId");
        buildingId = getIntentId.getStringExtra("buildingId");
        floorId = getIntentId.getStringExtra("floorId");
        // The project wins. If both extras are null, nothing is sent and ModelInit is not called
        // either.
        if (projectId != null) {
            JSONObject ShowProject = new JSONObject();
            ShowProject.put("package_id", 232);
            // The id travels as a string extra. A non-numeric value throws NumberFormatException
            // out of initView.
            ShowProject.put("project_id", Integer.parseInt(projectId));
            ShowProject.put("state", true);
            serviceWork.sendMessage(ShowProject.toString());
            ModelInit();
        } else if (buildingId != null) {
            JSONObject ShowBuilding = new JSONObject();
            ShowBuilding.put("package_id", 233);
            ShowBuilding.put("building_id", Integer.parseInt(buildingId));
            ShowBuilding.put("state", true);
            serviceWork.sendMessage(ShowBuilding.toString());
            ModelInit();
        }
    }

    /**
     * Sends package 249, then package 224 for x, y and z, each with state 0, then package 225 with
     * state 0, in that order, right after the show package.
     */
    private void ModelInit() {
        JSONObject InitModel = new JSONObject();
        InitModel.put("package_id", 249);
        serviceWork.sendMessage(InitModel.toString());
        serviceWork.sendMessage("{\"package_id\":224,\"direction\":\"x\",\"state\":0}");
        serviceWork.sendMessage("{\"package_id\":224,\"direction\":\"y\",\"state\":0}");
        serviceWork.sendMessage("{\"package_id\":224,\"direction\":\"z\",\"state\":0}");
        serviceWork.sendMessage("{\"package_id\":225,\"state\":0}");
    }

    private void messageReceiver() {
        // This dialog is a local variable, separate from the modelWorkWarn field, so onDestroy's
        // dismissal of that field does not reach it.
        mRxManager.on("WorkClose", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    View ModelInitView = getLayoutInflater().inflate(R.layout.activity_manager_lodingdialog, null);
                    final Dialog modelWorkWarn = new Dialog(ModelShowActivity.this, R.style.Dialog_Fullscreen);
                    modelWorkWarn.setContentView(ModelInitView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    modelWorkWarn.setCancelable(false);
                    modelWorkWarn.show();
                    final TextView workTitle = (TextView) modelWorkWarn.findViewById(R.id.tv_modelLoding_title);
                    final View viewDiver = modelWorkWarn.findViewById(R.id.view_diver);
                    final TextView workOk = (TextView) modelWorkWarn.findViewById(R.id.tv_modelLoding_ok);
                    final ProgressBar progressBar = (ProgressBar) modelWorkWarn.findViewById(R.id.bim_modelLoding_progress);
                    progressBar.setVisibility(View.INVISIBLE);
                    viewDiver.setVisibility(View.VISIBLE);
                    workOk.setVisibility(View.VISIBLE);
                    workTitle.setText(getString(R.string.str_msg_breakService));
                    workOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            modelWorkWarn.dismiss();
                            // Exit sends are wrapped so that a failure on serviceManger still lets
                            // ExitWork be posted and the screens be closed.
                            try {
                                AppApplication.serviceManger.sendMessage(ApiAgreement.ExitWork);
                                AppApplication.serviceManger.sendMessage(ApiAgreement.ExitManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            RxBus.getInstance().post("ExitWork", true);
                            // Posts ExitWork on the bus, then asks AppManager to finish screens,
                            // passing ModelTreeActivity.class.
                            AppManager.getAppManager().finishNoHomeActivity(ModelTreeActivity.class);
                        }
                    });


                }
            }
        });

        // Example: {"camera":[0,[1,2,3],[4,5,6],[0,0,1],800,600,0.1]} gives cameraType 0, position
        // 1,2,3, target 4,5,6, up 0,0,1, field_width 800, field_height 600 and near_limit 0.1.
        // Positions in the array are fixed, so width comes before height.
        mRxManager.on("cameraByte", new Action1<String>() {
            @Override
            public void call(String s) {
                // Set before parsing, so cameraBytes can be non-null even if the parse below
                // throws partway through.
                cameraBytes = s.getBytes();
                cameraStr = new String(cameraBytes);
                JSONArray camera = JSONObject.fromObject(cameraStr).getJSONArray("camera");
                cameraType = camera.getInt(0);
                JSONArray poxArray = camera.getJSONArray(1);
                pox = poxArray.getDouble(0);
                poy = poxArray.getDouble(1);
                poz = poxArray.getDouble(2);
                JSONArray targetArray = camera.getJSONArray(2);
                targetx = targetArray.getDouble(0);
                targety = targetArray.getDouble(1);
                targetz = targetArray.getDouble(2);
                JSONArray upArray = camera.getJSONArray(3);
                upx = upArray.getDouble(0);
                upy = upArray.getDouble(1);
                upz = upArray.getDouble(2);
                field_width = camera.getDouble(4);
                field_height = camera.getDouble(5);
                near_limit = camera.getDouble(6);
            }
        });
        // Finishes the screen only when the loading dialog was created. Otherwise the event is
        // ignored.
        mRxManager.on("CANCELMODEL", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    if (modelLoadingDialog != null) {
                        modelLoadingDialog.dismiss();
                        finish();
                    }
                }
            }
        });

    }

    @Bind(R.id.tv_fill)
    TextView tvFill;
    @Bind(R.id.tv_point)
    CheckBox tvPoint;
    @Bind(R.id.tv_parting)
    CheckBox tvParting;
    @Bind(R.id.tv_faceSquarely)
    CheckBox tvFaceSquarely;
    @Bind(R.id.rb_x)
    SeekBar rbX;
    @Bind(R.id.rb_y)
    SeekBar rbY;
    @Bind(R.id.rb_z)
    SeekBar rbZ;
    @Bind(R.id.rb_oppositeDirectionX)
    CheckBox rbOppositeDirectionX;
    @Bind(R.id.rb_oppositeDirectionY)
    CheckBox rbOppositeDirectionY;
    @Bind(R.id.rb_oppositeDirectionZ)
    CheckBox rbOppositeDirectionZ;
    /**
     * Section panel holding the three seek bars and their direction boxes. It is visible only
     * while tvParting is checked.
     */
    @Bind(R.id.rg_modelShowParting)
    RelativeLayout rgModelShowParting;

    /**
     * Wires the section, point and face-squarely controls. Every change is sent at once as a
     * package over serviceWork.
     */
    private void CheckPopupWindow() {
        tvParting.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Opening the section panel closes the property popup and unchecks Attribute.
                if (isChecked) {
                    rgModelShowParting.setVisibility(View.VISIBLE);
                    closePopupWindow();
                } else {
                    rgModelShowParting.setVisibility(View.INVISIBLE);
                    // Unchecking sends value -1 for x, y and z. The bars are reset afterwards, and
                    // setProgress(0) fires the seek listener of any bar not already at 0, so a
                    // value-0 package for that axis follows its -1.
                    JSONObject CancelCutX = new JSONObject();
                    CancelCutX.put("package_id", 259);
                    CancelCutX.put("axis", "x");
                    CancelCutX.put("value", -1);
                    serviceWork.sendMessage(CancelCutX.toString());
                    JSONObject CancelCutY = new JSONObject();
                    CancelCutY.put("package_id", 259);
                    CancelCutY.put("axis", "y");
                    CancelCutY.put("value", -1);
                    serviceWork.sendMessage(CancelCutY.toString());
                    JSONObject CancelCutZ = new JSONObject();
                    CancelCutZ.put("package_id", 259);
                    CancelCutZ.put("axis", "z");
                    CancelCutZ.put("value", -1);
                    serviceWork.sendMessage(CancelCutZ.toString());
                    rbX.setProgress(0);
                    rbY.setProgress(0);
                    rbZ.setProgress(0);
                }
            }
        });
        // Fires for user drags and for programmatic setProgress alike. Each call caches the value
        // in xprogress and sends package 259 for x.
        rbX.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                xprogress = progress;
                JSONObject CutX = new JSONObject();
                CutX.put("package_id", 259);
                CutX.put("axis", "x");
                CutX.put("value", progress);
                serviceWork.sendMessage(CutX.toString());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }


            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Sends package 260 with state 1 when checked or 0 when unchecked, then resends the
        // current x cut from xprogress. For example, with xprogress 40 the packages are 260 and
        // then 259 with value 40.
        rbOppositeDirectionX.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    JSONObject oppositeCutX = new JSONObject();
                    oppositeCutX.put("package_id", 260);
                    oppositeCutX.put("axis", "x");
                    oppositeCutX.put("state", 1);
                    serviceWork.sendMessage(oppositeCutX.toString());
                } else {
                    JSONObject oppositeCutX = new JSONObject();
                    oppositeCutX.put("package_id", 260);
                    oppositeCutX.put("axis", "x");
                    oppositeCutX.put("state", 0);
                    serviceWork.sendMessage(oppositeCutX.toString());
                }
                JSONObject CutX = new JSONObject();
                CutX.put("package_id", 259);
                CutX.put("axis", "x");
                CutX.put("value", xprogress);
                serviceWork.sendMessage(CutX.toString());

            }
        });
        // Same scheme as x, caching into yprogress.
        rbY.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                yprogress = progress;
                JSONObject CutY = new JSONObject();
                CutY.put("package_id", 259);
                CutY.put("axis", "y");
                CutY.put("value", progress);
                serviceWork.sendMessage(CutY.toString());

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }


            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // The y counterpart: package 260 for y, then the cached yprogress value.
        rbOppositeDirectionY.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    JSONObject oppositeCutY = new JSONObject();
                    oppositeCutY.put("package_id", 260);
                    oppositeCutY.put("axis", "y");
                    oppositeCutY.put("state", 1);
                    serviceWork.sendMessage(oppositeCutY.toString());
                } else {
                    JSONObject oppositeCutY = new JSONObject();
                    oppositeCutY.put("package_id", 260);
                    oppositeCutY.put("axis", "y");
                    oppositeCutY.put("state", 0);
                    serviceWork.sendMessage(oppositeCutY.toString());
                }
                JSONObject CutY = new JSONObject();
                CutY.put("package_id", 259);
                CutY.put("axis", "y");
                CutY.put("value", yprogress);
                serviceWork.sendMessage(CutY.toString());

            }
        });
        // Same scheme as x, caching into zprogress.
        rbZ.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                zprogress = progress;
                JSONObject CutZ = new JSONObject();
                CutZ.put("package_id", 259);
                CutZ.put("axis", "z");
                CutZ.put("value", progress);
                serviceWork.sendMessage(CutZ.toString());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }


            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // The z counterpart: package 260 for z, then the cached zprogress value.
        rbOppositeDirectionZ.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    JSONObject oppositeCutZ = new JSONObject();
                    oppositeCutZ.put("package_id", 260);
                    oppositeCutZ.put("axis", "z");
                    oppositeCutZ.put("state", 1);
                    serviceWork.sendMessage(oppositeCutZ.toString());
                } else {
                    JSONObject oppositeCutZ = new JSONObject();
                    oppositeCutZ.put("package_id", 260);
                    oppositeCutZ.put("axis", "z");
                    oppositeCutZ.put("state", 0);
                    serviceWork.sendMessage(oppositeCutZ.toString());
                }
                JSONObject CutZ = new JSONObject();
                CutZ.put("package_id", 259);
                CutZ.put("axis", "z");
                CutZ.put("value", zprogress);
                serviceWork.sendMessage(CutZ.toString());
            }
        });
        tvPoint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Point mode disables the face-squarely control; leaving it enables it again.
                if (isChecked) {
                    tvFaceSquarely.setClickable(false);
                    serviceWork.sendMessage(ApiAgreement.point);
                } else {
                    serviceWork.sendMessage(ApiAgreement.CancelOperation);
                    tvFaceSquarely.setClickable(true);
                }
            }
        });
        // Checked sends OrthographicView and shows the selected background. Unchecked sends
        // Perspective and restores the normal one.
        tvFaceSquarely.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    serviceWork.sendMessage(ApiAgreement.OrthographicView);
                    tvFaceSquarely.setBackground(getResources().getDrawable(R.drawable.bd_modelshow_z_facesquarely));
                } else {
                    serviceWork.sendMessage(ApiAgreement.Perspective);
                    tvFaceSquarely.setBackground(getResources().getDrawable(R.drawable.bd_modelshow_facesquarely));
                }
            }
        });
    }

    /**
     * Closes at once, without the slide-out animation, and unchecks Attribute first so the button
     * matches the hidden panel.
     */
    private void closePopupWindow() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            tvAttribute.setChecked(false);
            mPopupWindow.dismiss();
        }
    }

    /**
     * Set only by BreakConnectWork. onDestroy dismisses it if present.
     */
    private Dialog modelWorkWarn;

    /**
     * Shown when initView finds no connection. OK closes it, sends ExitWork and ExitManager on
     * serviceManger, posts ExitWork, and finishes screens through AppManager.
     */
    private void BreakConnectWork() {
        View ModelInitView = getLayoutInflater().inflate(R.layout.activity_manager_lodingdialog, null);
        modelWorkWarn = new Dialog(this, R.style.Dialog_Fullscreen);
        modelWorkWarn.setContentView(ModelInitView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        modelWorkWarn.setCancelable(false);
        modelWorkWarn.show();
        final TextView workTitle = (TextView) modelWorkWarn.findViewById(R.id.tv_modelLoding_title);
        final View viewDiver = modelWorkWarn.findViewById(R.id.view_diver);
        final TextView workOk = (TextView) modelWorkWarn.findViewById(R.id.tv_modelLoding_ok);
        final ProgressBar progressBar = (ProgressBar) modelWorkWarn.findViewById(R.id.bim_modelLoding_progress);
        progressBar.setVisibility(View.INVISIBLE);
        viewDiver.setVisibility(View.VISIBLE);
        workOk.setVisibility(View.VISIBLE);
        workTitle.setText(getString(R.string.str_msg_breakService));
        workOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modelWorkWarn.dismiss();
                AppApplication.serviceManger.sendMessage(ApiAgreement.ExitWork);
                AppApplication.serviceManger.sendMessage(ApiAgreement.ExitManager);
                RxBus.getInstance().post("ExitWork", true);
                AppManager.getAppManager().finishNoHomeActivity(ModelTreeActivity.class);
            }
        });
    }


    /**
     * Click target for the five debounced views. In the connected path, tv_fill, tv_pointSight and
     * tv_Attribute use serviceWork or state set up in initView.
     */
    @OnClick({R.id.tv_fill, R.id.back, R.id.tv_ModelView, R.id.tv_pointSight, R.id.tv_Attribute})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_fill:
                serviceWork.sendMessage(ApiAgreement.fill);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.tv_ModelView:
                // ViewType 1 is passed along with the id as an int extra. The project id is
                // preferred, and with neither id only ViewType is sent.
                Intent toModelView = new Intent(this, ModelViewPointTreeActivity.class);
                toModelView.putExtra("ViewType", 1);
                if (projectId != null) {
                    toModelView.putExtra("projectId", Integer.parseInt(projectId));
                } else if (buildingId != null) {
                    toModelView.putExtra("buildingId", Integer.parseInt(buildingId));
                }
                startActivity(toModelView);
                break;
            case R.id.tv_pointSight:
                // Asks for the current camera first. The reply fills the camera fields through the
                // cameraByte listener while the name dialog is open.
                serviceWork.sendMessage(ApiAgreement.CameraView);
                pointDialog = new Dialog(this, R.style.Dialog_Fullscreen);
                final View pointSaveView = getLayoutInflater().inflate(R.layout.activity_model_savapoint_dialog, null);
                pointDialog.setContentView(pointSaveView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                pointDialog.setCancelable(false);
                pointDialog.show();
                TextView tv_Cancel = (TextView) pointSaveView.findViewById(R.id.tv_savePointWarn_cancel);
                TextView tv_Ok = (TextView) pointSaveView.findViewById(R.id.tv_savePointWarn_ok);
                final EditText ed_message = (EditText) pointSaveView.findViewById(R.id.ed_savePoint);
                tv_warnmessage = (TextView) pointSaveView.findViewById(R.id.tv_SavepointWarn_message);
                tv_Cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pointDialog.dismiss();
                        tvPointSight.setChecked(false);
                    }
                });
                tv_Ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without any camera reply there is nothing to save, so the dialog closes
                        // with a failure toast and unchecks the button.
                        if (cameraBytes == null) {
                            ToastUitl.showLong(getString(R.string.str_msg_saveFailed));
                            pointDialog.dismiss();
                            tvPointSight.setChecked(false);
                        } else {

                            // An empty name keeps the dialog open and shows the warning line. Only
                            // the length is checked, so a name of spaces passes and is sent
                            // trimmed as an empty string.
                            if (ed_message.getText().toString().isEmpty()) {
                                tv_warnmessage.setVisibility(View.VISIBLE);
                                tv_warnmessage.setText(getString(R.string.str_msg_viewPointEmpty));
                            } else {
                                // The first two branches make the same call, with the
                                // buildingPointViewId from preferences. The third branch passes 0
                                // for it. The camera values are passed as strings in this fixed
                                // order, with width before height.
                                if (projectId == null && viewPointWholeId == null) {
                                    if (buildingId == null && viewPointBuildingId == null) {
                                        mPresenter.getaddViewPointData(SPUtils.getSharedStringData(ModelShowActivity.this, "token"),
                                                SPUtils.getSharedIntData(ModelShowActivity.this, "uid"),
                                                SPUtils.getSharedIntData(ModelShowActivity.this, "proId"),
                                                SPUtils.getSharedIntData(ModelShowActivity.this, "buildingPointViewId"), 0, selectProfeessions,
                                                ed_message.getText().toString().trim(), String.valueOf(cameraType), String.valueOf(pox), String.valueOf(poy), String.valueOf(poz), String.valueOf(targetx), String.valueOf(targety), String.valueOf(targetz),
                                                String.valueOf(upx), String.valueOf(upy),
                                                String.valueOf(upz), String.valueOf(field_width), String.valueOf(field_height), String.valueOf(near_limit), 1, 0, SPUtils.getSharedIntData(ModelShowActivity.this, "ModelVersion"));
                                    } else {
                                        mPresenter.getaddViewPointData(SPUtils.getSharedStringData(ModelShowActivity.this, "token"),
                                                SPUtils.getSharedIntData(ModelShowActivity.this, "uid"),
                                                SPUtils.getSharedIntData(ModelShowActivity.this, "proId"),
                                                SPUtils.getSharedIntData(ModelShowActivity.this, "buildingPointViewId"), 0, selectProfeessions,
                                                ed_message.getText().toString().trim(), String.valueOf(cameraType), String.valueOf(pox), String.valueOf(poy), String.valueOf(poz), String.valueOf(targetx), String.valueOf(targety), String.valueOf(targetz),
                                                String.valueOf(upx), String.valueOf(upy),
                                                String.valueOf(upz), String.valueOf(field_width), String.valueOf(field_height), String.valueOf(near_limit), 1, 0, SPUtils.getSharedIntData(ModelShowActivity.this, "ModelVersion"));
                                    }
                                } else {
                                    mPresenter.getaddViewPointData(SPUtils.getSharedStringData(ModelShowActivity.this, "token"),
                                            SPUtils.getSharedIntData(ModelShowActivity.this, "uid"),
                                            SPUtils.getSharedIntData(ModelShowActivity.this, "proId"),
                                            0, 0, selectProfeessions,
                                            ed_message.getText().toString().trim(), String.valueOf(cameraType), String.valueOf(pox), String.valueOf(poy), String.valueOf(poz), String.valueOf(targetx), String.valueOf(targety), String.valueOf(targetz),
                                            String.valueOf(upx), String.valueOf(upy),
                                            String.valueOf(upz), String.valueOf(field_width), String.valueOf(field_height), String.valueOf(near_limit), 1, 0, SPUtils.getSharedIntData(ModelShowActivity.this, "ModelVersion"));
                                }

                            }
                        }
                    }
                });
                break;
            case R.id.tv_Attribute:
                // A usable selection needs package_id 2002 and an entity_id other than -1 in the
                // last detail. Anything else takes the toast-and-close path.
                if (modelDetails != null) {
                    JSONObject ModelDetailjsonObject = JSONObject.fromObject(modelDetails);
                    if (ModelDetailjsonObject.getString("package_id").equals("2002")&&!ModelDetailjsonObject.getString("entity_id").equals("-1")) {
                        // A second press while the panel is up slides it out and dismisses it
                        // after 500 ms instead of fetching again.
                        if (isPopWindowShowing) {
                            mPopupWindow.getContentView().startAnimation(AnimationUtil.createOutAnimation(ModelShowActivity.this, fromYDelta));
                            mPopupWindow.getContentView().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mPopupWindow.dismiss();
                                }
                            }, 500);
                        } else {
                            // Fetches the properties, opens a new popup and checks tvPoint. That
                            // check sends the point package and disables face-squarely through
                            // tvPoint's listener.
                            mPresenter.getModelProperty(SPUtils.getSharedStringData(ModelShowActivity.this, "token"), SPUtils.getSharedIntData(ModelShowActivity.this, "proId"), model_id, entity_id);
                            showPopupWindowBottom();
                            tvPoint.setChecked(true);
                        }
                    } else {
                        ToastUitl.showLong(getString(R.string.str_msg_noAttribute));
                        tvAttribute.setChecked(false);
                        closePopupWindow();
                    }

                } else {
                    // No detail has arrived yet, so the user is told to select a component and the
                    // checkbox is reset.
                    ToastUitl.showLong("请选择构件");
                    tvAttribute.setChecked(false);
                }
                break;
        }
    }

    private Dialog pointDialog;
    private String viewPointBuildingId;
    private String viewPointWholeId;
    /**
     * Starts empty and is sent as-is with each saved view point.
     */
    private String selectProfeessions = "";
    /**
     * Replaced by showPopupWindowBottom on each open. closePopupWindow and onDestroy use only the
     * latest instance.
     */
    private PopupWindow mPopupWindow;
    /**
     * Set true right after showing and false in the dismiss listener, so it is still true during
     * the 500 ms slide-out.
     */
    private boolean isPopWindowShowing = false;
    private ExpandableListView edModelproperty;
    private BimModelPropertyExpandAdapter bimModelPropertyExpandAdapter;
    /**
     * Slide distance shared by the in animation and both out animations, recomputed on each open.
     */
    private int fromYDelta;

    /**
     * Builds a fresh panel and adapter on every call, so returnModelProperty fills the adapter of
     * the panel that is currently open.
     */
    private void showPopupWindowBottom() {
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.activity_modelshow_popuwindow_bottom, null);
        edModelproperty = (ExpandableListView) contentView.findViewById(R.id.el_Modelproperty);
        bimModelPropertyExpandAdapter = new BimModelPropertyExpandAdapter(ModelShowActivity.this);
        edModelproperty.setVerticalScrollBarEnabled(false);
        edModelproperty.setAdapter(bimModelPropertyExpandAdapter);
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0xddffffff));
        mPopupWindow.setOutsideTouchable(false);
        // Not focusable and not outside-touchable, so touches outside the panel still go to this
        // activity's onTouchEvent.
        mPopupWindow.setFocusable(false);
        // Measured before showing, because the height is needed for the slide distance.
        int contentHeight = ViewUtils.getViewMeasuredHeight(contentView);
        mPopupWindow.showAtLocation(getWindow().getDecorView(),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Example: a panel 650 px tall gives fromYDelta 600, so the slide covers all but the top
        // 50 px.
        fromYDelta = contentHeight - 50;
        mPopupWindow.getContentView().startAnimation(AnimationUtil.createInAnimation(ModelShowActivity.this, fromYDelta));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isPopWindowShowing = false;
            }
        });
        isPopWindowShowing = true;
    }

    /**
     * Registered in registerBroadcastReceiver and unregistered in onDestroy. On "com.success.work"
     * it gives ServiceWorkHandler to serviceWork so that frames can reach it.
     */
    private BroadcastReceiver broadcastReceiverWork = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.success.work")) {
                serviceWork.receiverMessage(ServiceWorkHandler);
            }
        }
    };

    /**
     * Filled together by the cameraByte listener. The boxed values stay null until then, and their
     * String.valueOf forms are what getaddViewPointData receives.
     */
    private int cameraType;
    private Double pox;
    private Double poy;
    private Double poz;
    private Double targetx;
    private Double targety;
    private Double targetz;
    private Double upx;
    private Double upy;
    private Double upz;
    private Double field_height;
    private Double field_width;
    private Double near_limit;
    /**
     * Latest load percentage from MODELLODING. Only the dialog text shows it.
     */
    private int progress = 0;

    /**
     * Created on the main thread during field initialisation, so handleMessage runs there and can
     * touch views. Only what 1, a frame, is handled.
     */
    private Handler ServiceWorkHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    byte[] moudelImageArray = (byte[]) msg.obj;
                    if (moudelImageArray != null && moudelImageArray.length > 0) {
                        // Passes start 19 and count length − 19 to subBytes, so a 1019-byte
                        // message should give a 1000-byte image for decoding.
                        byte[] bitmapByte = ViewUtils.subBytes(moudelImageArray, 19, moudelImageArray.length - 19);
                        mBitmap = BitmapFactory.decodeByteArray(bitmapByte, 0, bitmapByte.length);
                        // A frame that cannot be decoded leaves null in mBitmap, and the previous
                        // image stays on screen.
                        if (mBitmap != null && !mBitmap.isRecycled()) {
                            try {
                                BimDrawShow.setImageBitmap(mBitmap);
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                    break;
            }
        }
    };
    private int xprogress;
    private int yprogress;
    private int zprogress;


    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * isReq true closes the name dialog, unchecks the button and posts RefreshSavePointThree so
     * other screens reload the view-point tree.
     */
    @Override
    public void returnSaveViewData(SaveViewData saveViewData) {
        if (saveViewData != null) {
            if (saveViewData.isReq()) {
                if (pointDialog != null) {
                    pointDialog.dismiss();
                    tvPointSight.setChecked(false);
                }
                RxBus.getInstance().post("RefreshSavePointThree", true);
            } else {
                // A rejected save keeps the dialog open and shows the already-exists warning in
                // the dialog's message line.
                tv_warnmessage.setVisibility(View.VISIBLE);
                tv_warnmessage.setText(getString(R.string.str_msg_viewPointExists));
            }
        }
    }

    @Override
    public void returnViewPointTreeData(ViewPointData viewPointData) {

    }

    /**
     * The loading dialog is cancelled only when an adapter exists, that is, after the popup has
     * been opened at least once.
     */
    @Override
    public void returnModelProperty(ModelPropertyData modelPropertyData) {
        if (modelPropertyData.getData() != null) {
            if (bimModelPropertyExpandAdapter != null) {
                LoadingDialog.cancelDialogForLoading();
                // clean followed by addAll replaces the list rather than appending to it.
                bimModelPropertyExpandAdapter.clean();
                bimModelPropertyExpandAdapter.addAll(modelPropertyData.getData().getDetail());
            }
        }
        // Expands every group whenever Attribute is checked and the reply carries data.
        if (tvAttribute.isChecked() && modelPropertyData.getData() != null) {
            for (int i = 0; i < modelPropertyData.getData().getDetail().size(); i++) {
                edModelproperty.expandGroup(i);
            }
        }
    }

    /**
     * Sends touches as packages 206 (down), 207 (up) and 208 (move). Each point carries its
     * pointer id and x, with y measured from below the status bar and the top bar.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int pids, pointerIndex;

        // Only move events report every pointer. All other actions use one slot, so down and up
        // send only pointer 0, and pointer down and pointer up always report tapCount 1.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            pids = event.getPointerCount();
        } else {
            pids = 1;
        }
        int[] xpos = new int[pids];
        int[] ypos = new int[pids];
        long id[] = new long[pids];
        switch (event.getActionMasked()) {

            case MotionEvent.ACTION_DOWN:
                JSONArray DownArray = new JSONArray();
                for (pointerIndex = 0; pointerIndex < pids; pointerIndex++) {
                    xpos[pointerIndex] = (int) event.getX(pointerIndex);
                    // Example: a raw y of 500 with a 120 px bar and a 60 px status bar is sent as
                    // 320. x is sent unchanged.
                    ypos[pointerIndex] = (int) event.getY(pointerIndex) - ViewUtils.getViewMeasuredHeight(bar) - ScreenHeightUtils.getStatusBarHeight();
                    id[pointerIndex] = event.getPointerId(pointerIndex);
                    JSONObject DownXYArray = new JSONObject();
                    DownXYArray.put("x", xpos[pointerIndex]);
                    DownXYArray.put("y", ypos[pointerIndex]);
                    DownXYArray.put("id", id[pointerIndex]);
                    DownArray.add(DownXYArray);
                }
                JSONObject DownAllArray = new JSONObject();
                DownAllArray.put("package_id", 206);
                DownAllArray.put("tapCount", pids);
                DownAllArray.element("position", DownArray);
                serviceWork.sendMessage(DownAllArray.toString());
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // The action index picks the pointer that just went down. The package is built as
                // a string in the same shape as the 206 object above.
                pointerIndex = event.getActionIndex();
                xpos[0] = (int) event.getX(pointerIndex);
                ypos[0] = (int) event.getY(pointerIndex) - ViewUtils.getViewMeasuredHeight(bar) - ScreenHeightUtils.getStatusBarHeight();
                id[0] = event.getPointerId(pointerIndex);
                String pointDown = "{\"package_id\":206,\"position\":[{\"id\":" + id[0] + ",\"x\":" + xpos[0] + ",\"y\":" + ypos[0] + "}],\"tapCount\":" + pids + "}";
                serviceWork.sendMessage(pointDown);
                break;
            case MotionEvent.ACTION_UP:
                JSONArray UpArray = new JSONArray();
                for (pointerIndex = 0; pointerIndex < pids; pointerIndex++) {
                    xpos[pointerIndex] = (int) event.getX(pointerIndex);
                    ypos[pointerIndex] = (int) event.getY(pointerIndex) - ViewUtils.getViewMeasuredHeight(bar) - ScreenHeightUtils.getStatusBarHeight();
                    id[pointerIndex] = event.getPointerId(pointerIndex);
                    JSONObject XY = new JSONObject();
                    XY.put("x", xpos[pointerIndex]);
                    XY.put("y", ypos[pointerIndex]);
                    XY.put("id", id[pointerIndex]);
                    UpArray.add(XY);
                }
                JSONObject UpAllArray = new JSONObject();
                UpAllArray.put("package_id", 207);
                UpAllArray.put("tapCount", pids);
                UpAllArray.element("position", UpArray);
                serviceWork.sendMessage(UpAllArray.toString());
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Same as pointer down, but reports the pointer that lifted with package 207.
                int indexs = event.getActionIndex();
                xpos[0] = (int) event.getX(indexs);
                ypos[0] = (int) event.getY(indexs) - ViewUtils.getViewMeasuredHeight(bar) - ScreenHeightUtils.getStatusBarHeight();
                id[0] = event.getPointerId(indexs);
                String pointUp = "{\"package_id\":207,\"position\":[{\"id\":" + id[0] + ",\"x\":" + xpos[0] + ",\"y\":" + ypos[0] + "}],\"tapCount\":" + pids + "}";
                serviceWork.sendMessage(pointUp);
                break;
            case MotionEvent.ACTION_MOVE:
                JSONArray MoveArray = new JSONArray();
                // One entry per active pointer, in index order, each with its own id, so the
                // receiver can follow fingers as the indices shift.
                for (int i = 0; i < pids; i++) {
                    xpos[i] = (int) event.getX(i);
                    ypos[i] = (int) event.getY(i) - ViewUtils.getViewMeasuredHeight(bar) - ScreenHeightUtils.getStatusBarHeight();
                    id[i] = event.getPointerId(i);
                    JSONObject MoveXY = new JSONObject();
                    MoveXY.put("x", xpos[i]);
                    MoveXY.put("y", ypos[i]);
                    MoveXY.put("id", id[i]);
                    MoveArray.add(MoveXY);
                }
                JSONObject MoveAllArray = new JSONObject();
                MoveAllArray.put("package_id", 208);
                MoveAllArray.put("tapCount", pids);
                MoveAllArray.element("position", MoveArray);
                serviceWork.sendMessage(MoveAllArray.toString());
                break;
            // Other actions, such as cancel, go to the superclass. Every handled action returns
            // false.
            default:
                return super.onTouchEvent(event);
        }
        return false;
    }

    /**
     * 回收图片 清除内存
     */
    private void cleanBitmap() {
        // Only the last decoded frame is held in mBitmap, so that is the only one recycled here.
        if (mBitmap != null && !mBitmap.isRecycled()) {
            try {
                mBitmap.recycle();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes any wait dialog each time the screen is hidden.
        LoadingDialog.closeWaitDialog();
        // The bus listeners stay while the screen is hidden (view points, screen off), so a
        // selection or a disconnect after it comes back is still handled; mRxManager drops only
        // this screen's listeners in onDestroy.
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycles after super.onDestroy. Frames that reach the handler after this point would be
        // drawn into a view that is being torn down.
        cleanBitmap();
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        if (modelLoadingDialog != null) {
            if (modelLoadingDialog.isShowing()) {
                modelLoadingDialog.dismiss();
            }
        }
        if (modelWorkWarn != null) {
            modelWorkWarn.dismiss();
        }
        // Called even on the disconnected path, where the receiver was never registered.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiverWork);
        // Resets ModelVersionSelectData to 0 and viewType to an empty string each time the screen
        // is destroyed.
        SPUtils.setSharedIntData(this, "ModelVersionSelectData", 0);
        SPUtils.setSharedStringData(this, "viewType", "");
    }

    /**
     * Uses the local broadcast manager, so only broadcasts sent within this app reach
     * broadcastReceiverWork.
     */
    private void registerBroadcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("com.success.work");
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiverWork, myIntentFilter);
    }


}
