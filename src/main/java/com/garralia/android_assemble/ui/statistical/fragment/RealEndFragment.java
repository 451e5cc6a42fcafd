/*
 * Lets the user choose a statistics period and hands it back to the host activity as a result. The
 * mode (year, quarter, month, or a start-to-end range) lives in selectPosition, which
 * setCheckPosition seeds and a bottom popup list changes. The content field is then filled either
 * from a second popup (quarters) or from a wheel date picker whose output format follows the mode.
 * typeList is shared state: each click refills it just before showTypeBottom builds its adapter,
 * and item clicks index back into it. On commit the chosen text is checked against the
 * placeholders, packed into an Intent and passed to setResult, and the activity finishes.
 */
package com.garralia.android_assemble.ui.statistical.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garralia.android_assemble.R;
import com.garralia.android_assemble.ui.statistical.activity.StatisticalSelectActivity;
import com.garralia.android_assemble.ui.statistical.adapter.StageAdapter;
import com.garralia.android_assemble.utils.TimePickerView;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.jaydenxiao.common.commonutils.ToastUitl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Function:实际竣工
 */
public class RealEndFragment extends BaseFragment {

    /**
     * Filled by the generated binder and set back to null by its unbind.
     */
    @Bind(R.id.tv_stageTitle)
    TextView tvStageTitle;
    @Bind(R.id.tv_stageContent)
    TextView tvStageContent;
    @Bind(R.id.tv_stageEndContent)
    TextView tvStageEndContent;
    @Bind(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Texts shown in the content fields when the view is first built; mTypeEndName is shown only
     * in range mode.
     */
    private String mTypeName;
    private String mTypeEndName;
    /**
     * 0 year, 1 quarter, 2 month, 3 range; it drives initView, the content-click branch, the
     * picker's format and the commit branch.
     */
    private int selectPosition;
    /**
     * Passed as the resultCode to setResult on each successful commit.
     */
    private   int toStage = 5;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_real_end;
    }

    /**
     * Restores the mode label and the texts given to setCheckPosition; a position outside 0 to 3
     * leaves the layout's own texts and visibility untouched.
     */
    @Override
    protected void initView() {
        switch (selectPosition){
            case 0:
                tvStageTitle.setText("按年");
                tvStageContent.setText(mTypeName);
                tvStageEndContent.setVisibility(View.GONE);
                break;
            case 1:
                tvStageTitle.setText("按季度");
                tvStageContent.setText(mTypeName);
                tvStageEndContent.setVisibility(View.GONE);
                break;
            case 2:
                tvStageTitle.setText("按月");
                tvStageContent.setText(mTypeName);
                tvStageEndContent.setVisibility(View.GONE);
                break;
            case 3:
                tvStageTitle.setText("按累计");
                tvStageContent.setText(mTypeName);
                tvStageEndContent.setText(mTypeEndName);
                tvStageEndContent.setVisibility(View.VISIBLE);
                break;
        }
    }
    @Override
    public void initPresenter() {

    }

    @OnClick({R.id.tv_stageTitle, R.id.tv_stageContent, R.id.tv_stageEndContent, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The order of labels must match the selectPosition values, because the clicked item's
            // position becomes selectPosition.
            case R.id.tv_stageTitle:
                typeList.clear();
                typeList.add("按年");
                typeList.add("按季度");
                typeList.add("按月");
                typeList.add("按累计");
                showTypeBottom(0);
                lightoff();
                break;
            case R.id.tv_stageContent:
                // Year, month and range modes open the wheel picker with timeType 0 so the value
                // lands in the start field; quarter mode instead reuses the popup with type 1,
                // which writes the chosen quarter name directly.
                switch (selectPosition) {
                    case 0:
                        ShowStartTimeDialog(TimePickerView.Type.YEAR, 0);
                        break;
                    case 1:
                        typeList.clear();
                        typeList.add("第一季度");
                        typeList.add("第二季度");
                        typeList.add("第三季度");
                        typeList.add("第四季度");
                        showTypeBottom(1);
                        lightoff();

                        break;
                    case 2:
                        ShowStartTimeDialog(TimePickerView.Type.YEAR_MONTH, 0);

                        break;
                    case 3:
                        ShowStartTimeDialog(TimePickerView.Type.YEAR_MONTH, 0);

                        break;
                }

                break;
            // The end field is hidden outside range mode; timeType 1 routes the picked value into
            // it rather than the start field.
            case R.id.tv_stageEndContent:
                ShowStartTimeDialog(TimePickerView.Type.YEAR_MONTH, 1);

                break;
            // Each branch sends periodType as mode plus one and the start text as "year"; for
            // example month mode sends periodType "3" with a "yyyy-MM" text, and range mode adds
            // "endYear".
            case R.id.tv_commit:
                Intent toSelect = new Intent(getContext(), StatisticalSelectActivity.class);

                switch (selectPosition) {
                    case 0:
                        // Year mode checks for empty text and its placeholder; the other modes compare against
                        // their placeholder strings. Those strings must match the ones set in the
                        // mode-list click handler exactly, or the check is skipped.
                        if (!tvStageContent.getText().toString().isEmpty()
                                && !tvStageContent.getText().toString().equals("请选择年份")) {
                            toSelect.putExtra("proSE","actualEnd");
                            toSelect.putExtra("periodType", "1");
                            toSelect.putExtra("year", tvStageContent.getText().toString());
                            getActivity().setResult(toStage,toSelect);
                            getActivity().finish();
                        } else {
                            ToastUitl.showLong("请选择年份");
                        }
                        break;
                    case 1:
                        // Any text other than the placeholder is accepted, including a value
                        // restored through setCheckPosition.
                        if (!tvStageContent.getText().toString().equals("请选择季度")) {
                            toSelect.putExtra("proSE","actualEnd");
                            toSelect.putExtra("periodType", "2");
                            toSelect.putExtra("year", tvStageContent.getText().toString());
                            getActivity().setResult(toStage,toSelect);
                            getActivity().finish();
                        } else {
                            ToastUitl.showLong("请选择季度");
                        }
                        break;
                    case 2:
                        if (!tvStageContent.getText().toString().equals("请选择月份")) {
                            toSelect.putExtra("proSE","actualEnd");
                            toSelect.putExtra("periodType", "3");
                            toSelect.putExtra("year", tvStageContent.getText().toString());
                            getActivity().setResult(toStage,toSelect);
                            getActivity().finish();
                        } else {
                            ToastUitl.showLong("请选择月份");
                        }
                        break;
                    case 3:
                        // Both fields must have moved off their placeholders before the dates are
                        // compared.
                        if (!tvStageContent.getText().toString().equals("请选择开始日期") && !tvStageEndContent.getText().toString().equals("请选择结束日期")) {
                            // A result of 1 is taken to mean the start is later than the end and
                            // blocks the commit; any other result lets it through.
                            if (TimeUtil.compare_date(tvStageContent.getText().toString(), tvStageEndContent.getText().toString()) == 1) {
                                ToastUitl.showLong("开始日期大于结束日期");
                            } else {
                                toSelect.putExtra("proSE","actualEnd");
                                toSelect.putExtra("periodType", "4");
                                toSelect.putExtra("year", tvStageContent.getText().toString());
                                toSelect.putExtra("endYear", tvStageEndContent.getText().toString());
                                getActivity().setResult(toStage,toSelect);
                                getActivity().finish();
                            }
                        } else {
                            ToastUitl.showLong("请选择日期");
                        }
                        break;
                }

                break;
        }
    }


    /**
     * Holds the most recently built popup; the item listeners dismiss through this field, so each
     * new popup replaces the reference.
     */
    private PopupWindow mPopupWindow;
    private TranslateAnimation animation;

    /**
     * Builds a new popup over the current typeList: type 0 picks the mode, type 1 writes a quarter
     * into the content field. Callers fill typeList first and call lightoff afterwards; the
     * dismiss listener undoes the dimming.
     */
    private void showTypeBottom(int type) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.activity_show_stage, null);
        mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ColorDrawable dw = new ColorDrawable(0xDDFFFFFF);
        // 设置弹出窗体的背景
        mPopupWindow.setBackgroundDrawable(dw);
        // Being focusable and touchable outside lets a tap outside the popup close it, which fires
        // the dismiss listener.
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.popwin_anim_style);
        // Slides the content up from one parent height below (Y from 1.0 to 0 relative to the
        // parent) over 200 ms, speeding up as it goes.
        animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0f
        );
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(200);
        // Restores full window brightness however the popup is closed.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lighton();
            }
        });
        ListView mainlist = (ListView) contentView.findViewById(R.id.stage_list);
        // 设置好参数之后再show
        StageAdapter stageAdapter = new StageAdapter(getContext(), typeList);
        mainlist.setAdapter(stageAdapter);
        switch (type){
            case 0:
                mainlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The chosen position becomes selectPosition, and the content is reset to
                        // that mode's placeholder so the commit checks reject it until a real
                        // value is picked.
                        tvStageTitle.setText(typeList.get(position));
                        selectPosition = position;

                        switch (position) {
                            case 0:
                                tvStageContent.setText("请选择年份");
                                tvStageEndContent.setVisibility(View.GONE);

                                break;
                            case 1:
                                tvStageContent.setText("请选择季度");
                                tvStageEndContent.setVisibility(View.GONE);
                                break;
                            case 2:
                                tvStageContent.setText("请选择月份");
                                tvStageEndContent.setVisibility(View.GONE);
                                break;
                            case 3:
                                tvStageContent.setText("请选择开始日期");
                                tvStageEndContent.setText("请选择结束日期");
                                tvStageEndContent.setVisibility(View.VISIBLE);
                                break;
                        }
                        // The lighton call here repeats the one made by the dismiss listener;
                        // setting alpha to 1.0 twice has no further effect.
                        if (mPopupWindow.isShowing()) {
                            mPopupWindow.dismiss();
                            lighton();
                        }
                    }
                });
                break;
            case 1:
                mainlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The quarter name is stored as the text and is later sent in the "year"
                        // extra.
                        tvStageContent.setText(typeList.get(position));
                        if (mPopupWindow.isShowing()) {
                            mPopupWindow.dismiss();
                            lighton();
                        }
                    }
                });
                break;
        }

        // Anchored to the host activity's rl_content view at the bottom centre, so that activity's
        // layout must contain this id; the slide starts only after the popup is shown.
        mPopupWindow.showAtLocation((View) getActivity().findViewById(R.id.rl_content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        contentView.startAnimation(animation);
    }

    /**
     * Sets the window's alpha to 0.3 to dim the activity behind the popup; lighton puts it back to
     * 1.0.
     */
    private    void lightoff() {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.3f;
        getActivity().getWindow().setAttributes(lp);
    }
    private void lighton() {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 1.0f;
        getActivity().getWindow().setAttributes(lp);
    }


    /**
     * Opens a wheel picker of the given type, starting at the current time. The output format
     * comes from selectPosition when a date is picked, not from type: year mode gives "yyyy",
     * month and range give "yyyy-MM". timeType 0 writes the start field and 1 writes the end
     * field.
     */
    private void ShowStartTimeDialog(TimePickerView.Type type, int timeType) {
        TimePickerView pvTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            private String time;

            @Override
            public void onTimeSelect(Date date, View v) {
//         timeType    0 为 开始时间    1 为 结束时间
                switch (selectPosition) {
                    case 0:
                        time = getTime(date, "yyyy");
                        break;
                    case 2:
                        time = getTime(date, "yyyy-MM");

                        break;
                    case 3:
                        time = getTime(date, "yyyy-MM");

                        break;
                }
                if (timeType == 0) {
                    tvStageContent.setText(time);
                } else {
                    tvStageEndContent.setText(time);
                }
            }
        }).setType(type)
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentSize(20)//滚轮文字大小
                .setTitleSize(15)//标题文字大小
                .setTitleText("")//标题文字
                .setTitleColor(Color.parseColor("#f6f6f6"))//标题文字颜色
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.parseColor("#306ADE"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#306ADE"))//取消按钮文字颜色
                .isCenterLabel(false) //是否只显示中间的label文字，false则每项item全部都带有label。
                .build();
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    /**
     * Builds a new SimpleDateFormat on each call, using the default locale, and formats the date
     * with the given pattern.
     */
    public String getTime(Date date, String pattern) {//可根据需要自行截取日期
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * Cleared and refilled before each popup so that item positions match the labels the user
     * sees.
     */
    List<String> typeList = new ArrayList<>();

    /**
     * Stores the values that initView reads, so it must be called before the view is built; it
     * touches no views, so it can run before the fields are bound.
     */
    public void setCheckPosition(int checkPosition, String typeName, String typeEndName) {
        selectPosition = checkPosition;
        mTypeName = typeName;
        mTypeEndName = typeEndName;
    }
}
