/*
 * Lets the user choose a statistics period (by year, by quarter, by month, or a cumulative start
 * and end month range) and returns it to the hosting activity as a result Intent. setCheckPosition
 * must be called before the view is built so initView can restore the previous mode and texts.
 * After that, selectPosition decides which picker each tap opens and which extras a commit sends.
 * Mode and quarter choices come from a bottom PopupWindow that lists typeList, while years and
 * months come from a TimePickerView. Both write the choice straight into the TextViews, and the
 * commit later reads those texts back as the source of truth.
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

public class EndWorkFragment extends BaseFragment {
    /**
     * Result code handed to setResult on every successful commit.
     */
    private int toStage = 5;
    @Bind(R.id.tv_stageTitle)
    TextView tvStageTitle;
    @Bind(R.id.tv_stageContent)
    TextView tvStageContent;
    @Bind(R.id.tv_stageEndContent)
    TextView tvStageEndContent;
    @Bind(R.id.tv_commit)
    TextView tvCommit;
    private PopupWindow mPopupWindow;
    private TranslateAnimation animation;
    /**
     * Items shown by the bottom popup. It is cleared and refilled before each showTypeBottom call,
     * and the item-click handlers index into it, so it must not change while the popup is open.
     */
    List<String> typeList = new ArrayList<>();
    /**
     * Current mode: 0 is year, 1 quarter, 2 month, 3 cumulative range. Any other value makes
     * initView, the content tap and the commit do nothing.
     */
    private int selectPosition;
    /**
     * Texts that initView restores into the start field (mTypeName) and the end field
     * (mTypeEndName).
     */
    private String mTypeName;
    private String mTypeEndName;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_end_work;
    }


    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        // Restores the state given by setCheckPosition. Only mode 3 shows the end field. For
        // example, selectPosition 3 fills both the start and end fields, while 0 to 2 hide the end
        // field.
        switch (selectPosition) {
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


    @OnClick({R.id.tv_stageTitle, R.id.tv_stageContent, R.id.tv_stageEndContent, R.id.tv_commit})
    public void onViewClicked(View view) {
        // All four bound views share this handler, which dispatches on the view id.
        switch (view.getId()) {
            case R.id.tv_stageTitle:
                // Tapping the title refills typeList with the four modes and opens the popup in
                // its mode-picker form (type 0).
                typeList.clear();
                typeList.add("按年");
                typeList.add("按季度");
                typeList.add("按月");
                typeList.add("按累计");
                showTypeBottom(0);
                lightoff();
                break;
            case R.id.tv_stageContent:
                // What the content field opens depends on the current mode: a year picker, the
                // quarter list, or a year-month picker for both the month and range modes.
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
            case R.id.tv_stageEndContent:
                // The end field is only visible in mode 3. timeType 1 makes the picker write its
                // result into that field.
                ShowStartTimeDialog(TimePickerView.Type.YEAR_MONTH, 1);
                break;
            case R.id.tv_commit:
                // Each branch compares the field text with the placeholder set when the mode was
                // picked. If the placeholder is still showing, nothing was chosen and a toast is
                // shown instead of finishing.
                Intent toSelect = new Intent(getContext(), StatisticalSelectActivity.class);
                switch (selectPosition) {
                    case 0:
                        // Only the year mode also rejects empty text, which can appear when
                        // initView was given an empty typeName.
                        if (!tvStageContent.getText().toString().isEmpty()
                                && !tvStageContent.getText().toString().equals("请选择年份")) {
                            toSelect.putExtra("proSE", "planEnd");
                            toSelect.putExtra("periodType", "1");
                            toSelect.putExtra("year", tvStageContent.getText().toString());
                            // periodType "1" to "4" equals selectPosition + 1. setResult followed
                            // by finish hands the Intent back to the activity that started this
                            // one.
                            getActivity().setResult(toStage, toSelect);
                            getActivity().finish();
                        } else {
                            ToastUitl.showLong("请选择年份");
                        }
                        break;
                    case 1:
                        if (!tvStageContent.getText().toString().equals("请选择季度")) {
                            toSelect.putExtra("proSE", "planEnd");
                            toSelect.putExtra("periodType", "2");
                            // In quarter mode the quarter label picked from the list is sent under
                            // the same "year" key.
                            toSelect.putExtra("year", tvStageContent.getText().toString());
                            getActivity().setResult(toStage, toSelect);
                            getActivity().finish();
                        } else {
                            ToastUitl.showLong("请选择季度");
                        }
                        break;
                    case 2:
                        if (!tvStageContent.getText().toString().equals("请选择月份")) {
                            toSelect.putExtra("proSE", "planEnd");
                            toSelect.putExtra("periodType", "3");
                            toSelect.putExtra("year", tvStageContent.getText().toString());
                            getActivity().setResult(toStage, toSelect);
                            getActivity().finish();
                        } else {
                            ToastUitl.showLong("请选择月份");
                        }
                        break;
                    case 3:
                        if (tvStageContent.getText().toString().equals("请选择开始日期") || tvStageEndContent.getText().toString().equals("请选择结束日期")) {
                            ToastUitl.showLong("请选择日期");
                        } else {
                            // Only a compare_date result of 1 blocks the commit. Any other result
                            // sends both the start and end months.
                            if (TimeUtil.compare_date(tvStageContent.getText().toString(), tvStageEndContent.getText().toString()) == 1) {
                                ToastUitl.showLong("开始日期大于结束日期");
                            } else {
                                toSelect.putExtra("proSE", "planEnd");
                                toSelect.putExtra("periodType", "4");
                                toSelect.putExtra("year", tvStageContent.getText().toString());
                                toSelect.putExtra("endYear", tvStageEndContent.getText().toString());
                                getActivity().setResult(toStage, toSelect);
                                getActivity().finish();
                            }

                        }
                        break;
                }
                break;
        }
    }

    /**
     * 底部弹出选择列表
     */
    private void showTypeBottom(int type) {
        // Builds a fresh PopupWindow on every call and replaces mPopupWindow. The item-click
        // listeners below reach it through that field.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.activity_show_stage, null);
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ColorDrawable dw = new ColorDrawable(0xDDFFFFFF);
        mPopupWindow.setBackgroundDrawable(dw);
        // The background, outside-touchable and focusable settings let a tap outside the popup or
        // the Back key dismiss it, which fires the dismiss listener.
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.popwin_anim_style);             // 设置动画

        // Slides the content from one parent height below (Y fraction 1.0) up to its place (0.0)
        // over 200 ms, accelerating as it moves.
        animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,
                0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(200);
        // Restores brightness however the popup closes, including outside taps that never reach
        // the item handlers.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lighton();
            }
        });
        ListView mainlist = (ListView) contentView.findViewById(R.id.stage_list);
        StageAdapter stageAdapter = new StageAdapter(getContext(), typeList);
        mainlist.setAdapter(stageAdapter);
        // type 0 picks the statistics mode; type 1 picks a quarter into the content field.
        switch (type) {
            //统计方式
            case 0:
                mainlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        tvStageTitle.setText(typeList.get(position));
                        // Switching mode resets the fields to the placeholder texts that the
                        // commit checks for, so a value chosen under an earlier mode cannot be
                        // committed. Picking position 3 sets both the start and end placeholders
                        // and shows the end field.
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
                        // The dismiss listener also calls lighton. Setting alpha to 1.0 twice
                        // gives the same result.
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
                        tvStageContent.setText(typeList.get(position));
                        if (mPopupWindow.isShowing()) {
                            mPopupWindow.dismiss();
                            lighton();
                        }
                    }
                });
                break;
        }
        // Anchors on rl_content looked up in the host activity, so that activity's layout must
        // contain this id. The popup sits at the bottom, centered horizontally.
        mPopupWindow.showAtLocation((View) getActivity().findViewById(R.id.rl_content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        contentView.startAnimation(animation);

    }

    /**
     * 调暗屏幕
     */
    private void lightoff() {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // Alpha 0.3 dims the whole activity window. The popup draws in its own window and keeps
        // full opacity.
        lp.alpha = 0.3f;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * 恢复屏幕亮度
     */
    private void lighton() {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 1.0f;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * 弹出时间选择器
     */
    private void ShowStartTimeDialog(TimePickerView.Type type, final int timeType) {
        // The format is chosen from selectPosition at the moment of selection: year mode uses
        // "yyyy", while month and range modes use "yyyy-MM", with the month padded to two digits
        // (March becomes "03"). timeType 0 writes the result to the start field and timeType 1 to
        // the end field.
        TimePickerView pvTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            // Kept across selections of this one listener. A mode missing from the switch reuses
            // the previous value, which is null on the first selection.
            private String time;

            @Override
            public void onTimeSelect(Date date, View v) {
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
        })
                .setType(type)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentSize(20)
                .setTitleSize(15)
                .setTitleText("")
                .setTitleColor(Color.parseColor("#f6f6f6"))
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setTextColorCenter(Color.BLACK)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.parseColor("#306ADE"))
                .setCancelColor(Color.parseColor("#306ADE"))
                .isCenterLabel(false)
                .build();
        // The picker always opens at the current date, not at the value already shown in the
        // field.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    /**
     * 按指定格式格式化日期
     */
    public String getTime(Date date, String pattern) {
        // Formats with the default locale and time zone. A new SimpleDateFormat is created on each
        // call because instances are not thread-safe to share.
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * Must be called before initView runs, since initView reads these fields once when the view is
     * set up. typeEndName is only shown when checkPosition is 3.
     */
    public void setCheckPosition(int checkPosition, String typeName, String typeEndName) {
        selectPosition = checkPosition;
        mTypeName = typeName;
        mTypeEndName = typeEndName;
    }

}
