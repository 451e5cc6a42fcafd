/*
 * Lets the user pick a statistics period for "actualStart" and returns it to the hosting activity
 * as a result. selectPosition is the shared state (0 year, 1 quarter, 2 month, 3 cumulative
 * range), read by initView, every click branch and the picker callback. Tapping the title opens a
 * bottom popup of modes, tapping the content opens a quarter popup or a date wheel, and tapping
 * commit checks the texts and finishes the activity with result code 5. While a popup is up the
 * window is dimmed, and its dismiss listener restores it.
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

public class RealStartFragment extends BaseFragment {

    @Bind(R.id.tv_stageTitle)
    TextView tvStageTitle;
    @Bind(R.id.tv_stageContent)
    TextView tvStageContent;
    @Bind(R.id.tv_stageEndContent)
    TextView tvStageEndContent;
    @Bind(R.id.tv_commit)
    TextView tvCommit;
    private PopupWindow mPopupWindow;
    /**
     * Backs whichever popup list is open; it is refilled before each showTypeBottom, and item
     * clicks read it by position.
     */
    List<String> typeList = new ArrayList<>();
    /**
     * Current mode, 0 to 3; it starts at 0 unless setCheckPosition sets it.
     */
    private int selectPosition;
    /**
     * Result code passed to setResult on a valid commit.
     */
    private int toStage = 5;
    /**
     * Slide-in animation, rebuilt each time a popup opens.
     */
    private TranslateAnimation animation;
    /**
     * Start and end texts restored by initView; the end text is only shown in mode 3.
     */
    private String mTypeName;
    private String mTypeEndName;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_real_start;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {

        //设置文字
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
                // Only the cumulative mode needs a second, end-date view.
                tvStageEndContent.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick({R.id.tv_commit, R.id.tv_stageTitle, R.id.tv_stageContent, R.id.tv_stageEndContent})
    public void onViewClicked(View view) {
        switch (view.getId()) {


            case R.id.tv_commit:
                Intent toSelect = new Intent(getContext(), StatisticalSelectActivity.class);
                // Each valid branch puts the same "proSE" value, a "periodType" equal to the mode
                // plus one, and the chosen start text under "year", then finishes the activity.
                switch (selectPosition) {
                    case 0://年
                        // Year mode rejects empty text and the "请选择年份" placeholder put back when
                        // year mode is picked; the other modes compare against their placeholders.
                        if (!tvStageContent.getText().toString().isEmpty()
                                && !tvStageContent.getText().toString().equals("请选择年份")) {
                            toSelect.putExtra("proSE", "actualStart");
                            toSelect.putExtra("periodType", "1");
                            toSelect.putExtra("year", tvStageContent.getText().toString());
                            getActivity().setResult(toStage, toSelect);
                            getActivity().finish();
                        } else {
                            ToastUitl.showLong("请选择年份");
                        }
                        break;
                    case 1://季
                        // Quarter and month modes only reject their own placeholder text, which
                        // the mode popup writes when that mode is picked.
                        if (!tvStageContent.getText().toString().equals("请选择季度")) {
                            toSelect.putExtra("proSE", "actualStart");
                            toSelect.putExtra("periodType", "2");
                            toSelect.putExtra("year", tvStageContent.getText().toString());
                            getActivity().setResult(toStage, toSelect);
                            getActivity().finish();
                        } else {
                            ToastUitl.showLong("请选择季度");
                        }
                        break;
                    case 2://月
                        if (!tvStageContent.getText().toString().equals("请选择月份")) {
                            toSelect.putExtra("proSE", "actualStart");
                            toSelect.putExtra("periodType", "3");
                            toSelect.putExtra("year", tvStageContent.getText().toString());
                            getActivity().setResult(toStage, toSelect);
                            getActivity().finish();
                        } else {
                            ToastUitl.showLong("请选择月份");
                        }
                        break;
                    case 3://累计
                        // Either view still holding its placeholder means a date is missing.
                        if (tvStageContent.getText().toString().equals("请选择开始日期") || tvStageEndContent.getText().toString().equals("请选择结束日期")) {
                            ToastUitl.showLong("请选择日期");
                        } else {
                            // A result of 1 is treated as a start later than the end, as the toast
                            // says; any other result is accepted.
                            if (TimeUtil.compare_date(tvStageContent.getText().toString(), tvStageEndContent.getText().toString()) == 1) {
                                ToastUitl.showLong("开始日期大于结束日期");
                            } else {
                                toSelect.putExtra("proSE", "actualStart");
                                toSelect.putExtra("periodType", "4");
                                toSelect.putExtra("year", tvStageContent.getText().toString());
                                // Only the range mode adds "endYear".
                                toSelect.putExtra("endYear", tvStageEndContent.getText().toString());
                                getActivity().setResult(toStage, toSelect);
                                getActivity().finish();
                            }
                        }
                        break;
                }
                break;
            case R.id.tv_stageTitle:
                // The four modes are listed in the order of the selectPosition values, so the
                // clicked index becomes the new mode directly.
                typeList.clear();
                typeList.add("按年");
                typeList.add("按季度");
                typeList.add("按月");
                typeList.add("按累计");
                showTypeBottom(0);
                lightoff();
                break;
            case R.id.tv_stageContent:
                // Quarter uses the list popup; year, month and cumulative use the date wheel, with
                // timeType 0 writing into the start view.
                switch (selectPosition) {
                    case 0://年
                        ShowStartTimeDialog(TimePickerView.Type.YEAR, 0);
                        break;
                    case 1://季
                        typeList.clear();
                        typeList.add("第一季度");
                        typeList.add("第二季度");
                        typeList.add("第三季度");
                        typeList.add("第四季度");
                        showTypeBottom(1);
                        lightoff();
                        break;
                    case 2://月
                        ShowStartTimeDialog(TimePickerView.Type.YEAR_MONTH, 0);
                        break;
                    case 3://累计
                        ShowStartTimeDialog(TimePickerView.Type.YEAR_MONTH, 0);

                }
                break;

            // The end view is only made visible in mode 3, so this picks a year and month for the
            // range end.
            case R.id.tv_stageEndContent:
                ShowStartTimeDialog(TimePickerView.Type.YEAR_MONTH, 1);
                break;
        }
    }

    /**
     * type 0 shows the mode list and type 1 the quarter list; both read typeList, so the caller
     * fills it first.
     */
    private void showTypeBottom(final int type) {
        // 得到contentView
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.activity_show_stage, null);
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置背景颜色，popWindow使用必须设置背景
        ColorDrawable dw = new ColorDrawable(0xDDFFFFFF);
        mPopupWindow.setBackgroundDrawable(dw);
        // 设置点击外部消失
        mPopupWindow.setOutsideTouchable(true);
        // 设置可触摸
        mPopupWindow.setTouchable(true);
        // 设置可以获取焦点
        mPopupWindow.setFocusable(true);
        //设置动画
        mPopupWindow.setAnimationStyle(R.style.popwin_anim_style);
        // Moves from one parent height below (y 1.0) to its resting place (y 0.0) over 200 ms,
        // speeding up, so the list slides up from the bottom.
        animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(200);

        //当弹窗消失时屏幕恢复
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lighton();
            }
        });
        ListView mainlist = (ListView) contentView.findViewById(R.id.stage_list);
        StageAdapter stageAdapter = new StageAdapter(getContext(), typeList);
        mainlist.setAdapter(stageAdapter);

        switch (type) {
            case 0:
                mainlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Switching mode resets the content views to placeholders, so commit
                        // refuses until a new value is picked for that mode.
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
                        // dismiss also triggers the dismiss listener, so lighton runs twice and
                        // sets alpha to 1 again.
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
                        // The quarter name, for example "第二季度", becomes the value sent under
                        // "year" on commit.
                        tvStageContent.setText(typeList.get(position));
                        if (mPopupWindow.isShowing()) {
                            mPopupWindow.dismiss();
                            lighton();
                        }
                    }
                });
                break;
        }

        // 控制位置
        mPopupWindow.showAtLocation((View) getActivity().findViewById(R.id.rl_content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Started after showAtLocation so the slide runs on the visible content.
        contentView.startAnimation(animation);
    }

    //灰色背景
    private void lightoff() {
        WindowManager.LayoutParams lp = getActivity().getWindow()
                .getAttributes();
        // An alpha of 0.3 dims the whole activity window behind the popup.
        lp.alpha = 0.3f;
        getActivity().getWindow().setAttributes(lp);
    }

    // 恢复亮度
    private void lighton() {
        WindowManager.LayoutParams lp = getActivity().getWindow()
                .getAttributes();
        // Restores full opacity; it is called from the dismiss listener and after item clicks.
        lp.alpha = 1f;
        getActivity().getWindow().setAttributes(lp);
    }


    /**
     * type sets the wheel columns, while the text format comes from selectPosition; timeType picks
     * which view gets the result.
     */
    private void ShowStartTimeDialog(TimePickerView.Type type, int timeType) {
        //时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            // Kept across callbacks: mode 1 has no case, so it would keep the previous value,
            // which is null on first use. Quarter mode opens the popup rather than this picker.
            private String time;
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                switch (selectPosition) {
                    case 0://年
                        time = getTime(date, "yyyy");
                        break;
                    case 2://月
                        time = getTime(date, "yyyy-MM");
                        break;
                    case 3://累计
                        time = getTime(date, "yyyy-MM");
                        break;
                }
                // 0 writes the start view, any other value writes the end view.
                if (timeType == 0) {
                    tvStageContent.setText(time);
                } else {
                    tvStageEndContent.setText(time);
                }

            }
        })
                .setType(type)//选择器类型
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
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build();

        // The wheel opens on the current time.
        pvTime.setDate(Calendar.getInstance());//默认选中当前时间
        pvTime.show();
    }

    /**
     * @function Date转String
     */
    public String getTime(java.util.Date date, String pattern) {
        // A new formatter with the default locale is built on each call; "yyyy-MM" yields a
        // four-digit year, a dash and a two-digit month such as "-05".
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * Stores the mode and texts that initView draws; since initView reads these fields, this call
     * should come before the view is set up for the saved state to show.
     */
    public void setCheckPosition(int checkPosition, String typeName, String typeEndName) {
        this.selectPosition=checkPosition;
        this.mTypeName=typeName;
        this.mTypeEndName=typeEndName;

    }
}
