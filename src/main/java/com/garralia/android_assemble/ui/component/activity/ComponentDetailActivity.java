/*
 * Shows a scanned component's details and lets the user record an action on it. initView reads
 * project and component values from the launch intent, fills the text views and asks the presenter
 * for the component's QR code record. returnConsQrCode fills the position tags and counts, then
 * uses the stored userType, userConsType and the record's handle state to reveal the commit
 * controls. onViewClicked checks the same conditions again to choose the action code it sends
 * through setComponentInfoData, and returnComponentInfo closes the screen on success.
 * consQrCodeDataHandleInfo carries the state between the reply and the click handler.
 */
package com.garralia.android_assemble.ui.component.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.garralia.android_assemble.R;
import com.garralia.android_assemble.been.ApplyPositionData;
import com.garralia.android_assemble.been.CommData;
import com.garralia.android_assemble.been.ComponentData;
import com.garralia.android_assemble.been.ComponentDetailData;
import com.garralia.android_assemble.been.ConsQrCodeData;
import com.garralia.android_assemble.ui.component.contract.ProjectComponentContract;
import com.garralia.android_assemble.ui.component.model.ProjectComponentModel;
import com.garralia.android_assemble.ui.component.presenter.ProjectComponentPresenter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;

import java.util.ArrayList;
import java.util.List;

public class ComponentDetailActivity extends BaseActivity<ProjectComponentPresenter, ProjectComponentModel> implements ProjectComponentContract.View {
    @Bind(R.id.back)
    TextView back;
    @Bind(R.id.title)
    TextView title;

    @Bind(R.id.tv_projectTitleContent)
    TextView tvProjectTitleContent;
    @Bind(R.id.tv_projectCodeContent)
    TextView tvProjectCodeContent;
    @Bind(R.id.tv_projectComCodeContent)
    TextView tvProjectComCodeContent;
    @Bind(R.id.tv_projectMaxSizeContent)
    TextView tvProjectMaxSizeContent;

    @Bind(R.id.tv_projectSpecContent)
    TextView tvProjectSpecContent;
    @Bind(R.id.tv_projectLengthContent)
    TextView tvProjectProduction;
    @Bind(R.id.tv_projectHeightContent)
    TextView tvProjectAlreadyContent;

    @Bind(R.id.tv_usePosition)
    TextView tvUsePosition;
    @Bind(R.id.ed_usePositionContent)
    EditText edUsePositionContent;
    @Bind(R.id.tv_commit)
    TextView tvCommit;

    @Bind(R.id.tg_position)
    TagContainerLayout tgPosition;
    @Bind(R.id.tv_projectArriveContent)
    TextView tvProjectArriveContent;
    @Bind(R.id.tv_projectInstallContent)
    TextView tvProjectInstallContent;

    /**
     * Filled from the launch intent in initView; getStringExtra leaves a field null when its extra
     * is absent.
     */
    private String proCode;
    private String proName;
    private String comTypeCode;
    private String comCode;
    private String comName;
    /**
     * Together with already, gates the tag click in initView: a tag fills the position field only
     * while both are 0.
     */
    private int useCount;
    private int already;
    private String production;
    private String type;
    private String qrInfo;
    private String comPosition = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_component_detail;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        back.setVisibility(View.VISIBLE);
        title.setVisibility(View.VISIBLE);
        title.setText("二维码信息");
        proCode = getIntent().getStringExtra("proCode");
        proName = getIntent().getStringExtra("proName");
        comTypeCode = getIntent().getStringExtra("comTypeCode");
        comCode = getIntent().getStringExtra("comCode");
        comName = getIntent().getStringExtra("comName");
        type = getIntent().getStringExtra("type");
        production = getIntent().getStringExtra("production");
        qrInfo = getIntent().getStringExtra("qrInfo");

        // The mapping is not one to one by name: comName is shown in tvProjectComCodeContent,
        // comTypeCode in tvProjectMaxSizeContent and production in tvProjectProduction.
        tvProjectTitleContent.setText(proName);
        tvProjectCodeContent.setText(proCode);
        tvProjectSpecContent.setText(type);
        tvProjectComCodeContent.setText(comName);
        tvProjectMaxSizeContent.setText(comTypeCode);
        tvProjectProduction.setText(production);

        // Gives tags the same background and border colour, so no border shows, and square corners
        // on a white container.
        tgPosition.setTheme(-1);
        tgPosition.setTagBackgroundColor(Color.parseColor("#fff2da"));
        tgPosition.setTagBorderColor(Color.parseColor("#fff2da"));
        tgPosition.setBorderRadius(0);
        tgPosition.setBackgroundColor(Color.parseColor("#ffffff"));
        // Sends the token saved in shared preferences together with the project and component
        // codes; the reply arrives in returnConsQrCode, which fills the tags and counts.
        mPresenter.getConsQrCodeData(SPUtils.getSharedStringData(this, "token"), proCode, comTypeCode, comCode);
        tgPosition.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                // Copies the tapped tag's text into the position field, which onViewClicked sends
                // as the position for action code 2.
                if (already == 0 && useCount == 0) {//首次应用
                    edUsePositionContent.setText(tgPosition.getTagText(position));
                }
            }

            @Override
            public void onTagLongClick(int position, String text) {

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

    }

    /**
     * Set on every reply, including failed ones, and read by onViewClicked. While it is null, only
     * the userType 4 branch there can send anything.
     */
    private ConsQrCodeData.HandleInfoBean consQrCodeDataHandleInfo;

    @Override
    public void returnConsQrCode(ConsQrCodeData consQrCodeData) {
        // Empty position strings are skipped and duplicates are kept, so ["A", "", "A"] becomes
        // the tags ["A", "A"]. When the reply fails or has no positions, the tags and counts keep
        // their old values.
        List<String> tags = new ArrayList<>();
        consQrCodeDataHandleInfo = consQrCodeData.getHandleInfo();
        if (consQrCodeData.isSuccess()) {
            if (consQrCodeData.getPositions() != null) {
                for (int i = 0; i < consQrCodeData.getPositions().size(); i++) {
                    if (!consQrCodeData.getPositions().get(i).equals("")) {
                        tags.add(consQrCodeData.getPositions().get(i));
                    }
                }
                tgPosition.setTags(tags);
                // Appending "" turns each count into text before it is passed to setText.
                tvProjectAlreadyContent.setText(consQrCodeData.getAlready() + "");
                tvProjectArriveContent.setText(consQrCodeData.getUseCount() + "");
                tvProjectInstallContent.setText(consQrCodeData.getInstallTotal() + "");
            }
        }
        // These branches run whether or not the reply succeeded, and because they are chained with
        // else-if, at most one applies. userType 3 with userConsType 1 and state "1" gets the
        // position label, input, tags and commit. userType 3 with userConsType 0 and state "0"
        // gets commit only, and userType 4 gets commit only. Views not named here keep their
        // layout visibility.
        if (SPUtils.getSharedIntData(this, "userType") == 3 && SPUtils.getSharedIntData(this, "userConsType") == 1 && consQrCodeDataHandleInfo != null && consQrCodeDataHandleInfo.getState().equals("1")) {
            tvUsePosition.setVisibility(View.VISIBLE);
            edUsePositionContent.setVisibility(View.VISIBLE);
            tgPosition.setVisibility(View.VISIBLE);
            tvCommit.setVisibility(View.VISIBLE);
        } else if (SPUtils.getSharedIntData(this, "userType") == 3 && SPUtils.getSharedIntData(this, "userConsType") == 0 && consQrCodeDataHandleInfo != null && consQrCodeDataHandleInfo.getState().equals("0")) {
            tvCommit.setVisibility(View.VISIBLE);
        } else if (SPUtils.getSharedIntData(this, "userType") == 4) {
            tvCommit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void returnComponentList(ComponentData componentData) {

    }

    @Override
    public void returnComponentDetail(ComponentDetailData componentDetailData) {

    }

    @Override
    public void returnComponentInfo(CommData commData) {
        // On success, posts true under "RefreshList" on the RxBus so any subscriber can reload its
        // list, then closes the screen. On failure, the server message is shown and the screen
        // stays open.
        if (commData.isSuccess()) {
            RxBus.getInstance().post("RefreshList", true);
            finish();
        } else {
            ToastUitl.showLong(commData.getMsg());
        }
    }

    @Override
    public void returnApplyPosition(ApplyPositionData applyPositionData) {

    }

    @OnClick({R.id.tv_commit,R.id.back})
    public void onViewClicked(View view) {
        // For tv_commit, the branches repeat the visibility rules of returnConsQrCode. They send
        // action code 0 for userType 4, code 1 for userType 3 with userConsType 0 and state "0",
        // and code 2 with the entered position for userType 3 with userConsType 1 and state "1".
        // If no branch matches, nothing is sent.
        switch (view.getId()) {

            case R.id.back:
                finish();
                break;
            case R.id.tv_commit:
                if (SPUtils.getSharedIntData(this, "userType") == 4) {
                    mPresenter.setComponentInfoData(proCode, comTypeCode, comCode, 0, "", SPUtils.getSharedStringData(this, "token"));
                } else if (SPUtils.getSharedIntData(this, "userType") == 3 && SPUtils.getSharedIntData(this, "userConsType") == 0 && consQrCodeDataHandleInfo != null && consQrCodeDataHandleInfo.getState().equals("0")) {
                    mPresenter.setComponentInfoData(proCode, comTypeCode, comCode, 1, "", SPUtils.getSharedStringData(this, "token"));
                } else if (SPUtils.getSharedIntData(this, "userType") == 3 && SPUtils.getSharedIntData(this, "userConsType") == 1 && consQrCodeDataHandleInfo != null && consQrCodeDataHandleInfo.getState().equals("1")) {
                    // An empty field shows a toast saying the position cannot be empty and sends
                    // no request; text that is only spaces passes, since isEmpty does not trim.
                    if (!edUsePositionContent.getText().toString().isEmpty()) {
                        mPresenter.setComponentInfoData(proCode, comTypeCode, comCode, 2, edUsePositionContent.getText().toString(), SPUtils.getSharedStringData(this, "token"));
                    } else {
                        ToastUitl.showLong("应用部位不能为空");
                    }
                }
                break;
        }
    }
}
