/*
 * Shows the detail of one project component. initView asks the presenter for the detail using the
 * stored token and the comId intent extra. The answer comes back through returnComponentDetail,
 * which fills the bound text views and works out three whole percentages measured against the
 * total count. The @Bind fields are filled by the generated binder from the annotated ids. The
 * other contract callbacks do nothing in this screen.
 */
package com.garralia.android_assemble.ui.component.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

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
import com.jaydenxiao.common.commonutils.SPUtils;

import java.math.RoundingMode;
import java.text.NumberFormat;

/**
 * 项目部件详情页面
 *
 */

public class ProjectComDetailActivity extends BaseActivity<ProjectComponentPresenter, ProjectComponentModel> implements ProjectComponentContract.View {

    @Bind(R.id.back)
    TextView back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.tv_projectTitleContent)
    TextView tvProjectTitleContent;
    @Bind(R.id.tv_projectCodeContent)
    TextView tvProjectCodeContent;
    @Bind(R.id.tv_projectComContent)
    TextView tvProjectComContent;
    @Bind(R.id.tv_projectComCodeContent)
    TextView tvProjectComCodeContent;
    @Bind(R.id.tv_projectMaxSizeContent)
    TextView tvProjectMaxSizeContent;
    @Bind(R.id.tv_projectLengthContent)
    TextView tvProjectLengthContent;
    @Bind(R.id.tv_projectWidthContent)
    TextView tvProjectWidthContent;
    @Bind(R.id.tv_projectHeightContent)
    TextView tvProjectHeightContent;
    @Bind(R.id.tv_projectWeightContent)
    TextView tvProjectWeightContent;
    @Bind(R.id.tv_projectFloorContent)
    TextView tvProjectFloorContent;
    @Bind(R.id.tv_projectFloorNumContent)
    TextView tvProjectFloorNumContent;
    @Bind(R.id.tv_projectCreateNumContent)
    TextView tvProjectCreateNumContent;

    @Override
    public int getLayoutId() {
        // This layout must contain every id in the @Bind annotations, because the binder treats
        // each of them as required.
        return R.layout.activity_project_com_detail;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this activity as its view and mModel as its model, so its results
        // come back through the callbacks below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        back.setVisibility(View.VISIBLE);
        title.setText("部品部件详情");
        // If the comId extra is missing, -1 is sent as the id. The token is read from shared
        // preferences under the key "token".
        mPresenter.getComponentDetailData(SPUtils.getSharedStringData(this, "token"), getIntent().getIntExtra("comId", -1));
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * Left empty, so a call here changes nothing on screen and the views keep the text the layout
     * gave them.
     */
    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void returnComponentList(ComponentData componentData) {

    }

    @Override
    public void returnComponentDetail(ComponentDetailData componentDetailData) {
        // The views are filled only when the response reports success and carries data; in any
        // other case nothing is changed.
        if (componentDetailData.isSuccess() && componentDetailData.getData() != null) {
            tvProjectTitleContent.setText(componentDetailData.getData().getProName());
            tvProjectCodeContent.setText(componentDetailData.getData().getProCode());
            // A type of 0 is shown as one label, and any other value, including negatives, as the
            // other.
            if (componentDetailData.getData().getType() == 0) {
                tvProjectComContent.setText("部品");
            } else {
                tvProjectComContent.setText("部件");
            }
            tvProjectComCodeContent.setText(componentDetailData.getData().getNameShow());
            // Each view gets the getter written on its own line, whatever the view's name
            // suggests. For example, the view for tv_projectMaxSizeContent shows the code, and the
            // view for tv_projectHeightContent shows the total.
            tvProjectMaxSizeContent.setText(componentDetailData.getData().getCode());
            tvProjectLengthContent.setText(componentDetailData.getData().getProducer());
            tvProjectTypeContent.setText(componentDetailData.getData().getCategoryShow());
            tvProjectSpec.setText(componentDetailData.getData().getModel());
            // Counts are joined with an empty string because setText(int) would treat the number
            // as a string resource id and fail to find it.
            tvProjectHeightContent.setText(componentDetailData.getData().getTotal()+"");
            tvProjectFloorContent.setText(componentDetailData.getData().getAlready()+"");
            tvProjectFloorNumContent.setText(componentDetailData.getData().getUseCount()+"");
            tvProjectCreateNumContent.setText(componentDetailData.getData().getApplyPosition());
            tvProjectSetContent.setText(componentDetailData.getData().getInstallTotal()+"");
            // getInstance uses the default locale, so separators follow that locale; in an English
            // locale, for example, 1234.4 is formatted as "1,234".
            NumberFormat numberFormat = NumberFormat.getInstance();
            numberFormat.setRoundingMode(RoundingMode.HALF_UP);
            numberFormat.setMaximumFractionDigits(0);
          // HALF_UP with no fraction digits gives a whole percent, e.g. already 7 of total 9 is
          // 77.78, shown as "78". Both counts are cast to float first so the ratio is not cut down
          // by integer division; a total of 0 divides by 1, so no count shows as 0%, not NaN.
          String  result = numberFormat.format((float) componentDetailData.getData().getAlready() / (float) Math.max(componentDetailData.getData().getTotal(), 1) * 100);
            tvProjectFinishContent.setText(result+"%");
           // Same formula using the use count: a use count of 3 out of a total of 8 gives 37.5,
           // which HALF_UP rounds to "38".
           String create = numberFormat.format((float) componentDetailData.getData().getUseCount() / (float) Math.max(componentDetailData.getData().getTotal(), 1) * 100);
            tvProjectComplete.setText(create+"%");
           // Same formula using the install total, written to tvProjectSetNumContent.
           String Install = numberFormat.format((float) componentDetailData.getData().getInstallTotal() / (float) Math.max(componentDetailData.getData().getTotal(), 1) * 100);
            tvProjectSetNumContent.setText(Install+"%");
        }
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

    /**
     * The back button closes this screen and returns to the previous one.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * These fields are bound by the same binder as the ones declared at the top; where they sit in
     * the class makes no difference to binding.
     */
    @Bind(R.id.tv_projectCompleteContent)
    TextView tvProjectComplete;
    @Bind(R.id.tv_projectFinishContent)
    TextView tvProjectFinishContent;
    @Bind(R.id.tv_projectSetContent)
    TextView tvProjectSetContent;
    @Bind(R.id.tv_projectSetNumContent)
    TextView tvProjectSetNumContent;
    @Bind(R.id.tv_projectComTypeContent)
    TextView tvProjectTypeContent;
    @Bind(R.id.tv_projectSpecContent)
    TextView tvProjectSpec;
}
