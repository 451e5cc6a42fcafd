/*
 * Lets the user pick a statistics period and returns it to the calling activity. The title field
 * opens a bottom popup list of four modes (year, quarter, month, cumulative range), which sets
 * selectPosition and resets the content fields to prompt text. Each content field then opens a
 * year or year-month wheel picker, or the quarter popup. Commit checks that the fields no longer
 * hold their prompts, packs periodType 1 to 4 and the chosen values into an Intent, sets it as the
 * activity result with code 5 and finishes the activity. While a popup is open the window is
 * dimmed, and dismissing the popup restores it.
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

public class StartedWorkFragment extends BaseFragment {
    @Bind(R.id.tv_stageTitle)
    TextView tvStageTitle;
    @Bind(R.id.tv_stageContent)
    TextView tvStageContent;
    @Bind(R.id.tv_stageEndContent)
    TextView tvStageEndContent;
    @Bind(R.id.tv_commit)
    TextView tvCommit;

    /**
     * Recreated by every showTypeBottom call; the item listeners dismiss whichever instance is
     * current.
     */
    private PopupWindow mPopupWindow;
    /**
     * Current mode: 0 year, 1 quarter, 2 month, 3 cumulative range. It decides the labels, the
     * picker's text format and the periodType sent on commit, which is the mode plus one.
     */
    private int selectPosition;
    /**
     * Result code passed to setResult on every successful commit.
     */
    private int toStage=5;
    /**
     * Backs whichever popup list is open. It is cleared and refilled before each showTypeBottom
     * call, and item clicks read it by position, so it must not change while a popup is showing.
     */
    List<String> typeList=new ArrayList<>();
    private TranslateAnimation animation;
    /**
     * Initial start text and, for mode 3, initial end text, supplied through setCheckPosition and
     * shown by initView.
     */
    private String mTypeName;
    private String mTypeEndName;

    public StartedWorkFragment() {
        // Required empty public constructor
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_started_work;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initView() {
        // Restores the screen from the values given to setCheckPosition; only mode 3 shows the end
        // field. A selectPosition outside 0 to 3 leaves the layout's own text untouched.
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

    @OnClick({R.id.tv_commit, R.id.tv_stageTitle, R.id.tv_stageContent, R.id.tv_stageEndContent})
    public void onViewClicked(View view) {
        // All four bound views route here, and the view id picks the action.
        switch (view.getId()) {
            case R.id.tv_commit:
                // The activity class only names the Intent; the Intent is not started here, it
                // just carries the extras back as the result.
                Intent toSelect=new Intent(getContext(),StatisticalSelectActivity.class);
                switch (selectPosition){
                    case 0:
                        // Mode 0 refuses both an empty field and the prompt text set by the mode
                        // popup; the other modes compare only against their own prompt.
                        if (!tvStageContent.getText().toString().isEmpty()
                                && !tvStageContent.getText().toString().equals("请选择年份")){
                            toSelect.putExtra("proSE","planStart");
                            toSelect.putExtra("periodType","1");
                            toSelect.putExtra("year",tvStageContent.getText().toString());
                            // Result code 5 and this Intent go back to whatever started the
                            // hosting activity, which then closes.
                            getActivity().setResult(toStage,toSelect);
                            getActivity().finish();
                        }else {
                            ToastUitl.showLong("请选择年份");
                        }
                        break;
                    case 1:
                        if (!tvStageContent.getText().toString().equals("请选择季度")){
                            toSelect.putExtra("proSE","planStart");
                            toSelect.putExtra("periodType","2");
                            // Under the key year this sends the quarter label picked from the
                            // popup, for example the second entry of the quarter list.
                            toSelect.putExtra("year",tvStageContent.getText().toString());
                            getActivity().setResult(toStage,toSelect);
                            getActivity().finish();
                        }else {
                            ToastUitl.showLong("请选择季度");
                        }
                        break;
                    case 2:
                        if (!tvStageContent.getText().toString().equals("请选择月份")){
                            toSelect.putExtra("proSE","planStart");
                            toSelect.putExtra("periodType","3");
                            toSelect.putExtra("year",tvStageContent.getText().toString());
                            getActivity().setResult(toStage,toSelect);
                            getActivity().finish();
                        }else {
                            ToastUitl.showLong("请选择月份");
                        }
                        break;
                    case 3:
                        if (!tvStageContent.getText().toString().equals("请选择开始日期")&&
                        !tvStageEndContent.getText().toString().equals("请选择结束日期")){
                            // A return of 1 from compare_date is taken to mean start after end,
                            // and it blocks the commit. Any other value lets it through, so equal
                            // start and end months pass.
                            if (TimeUtil.compare_date(tvStageContent.getText().toString(),
                                    tvStageEndContent.getText().toString())==1){
                                ToastUitl.showLong("开始日期大于结束日期");
                            }else {
                                toSelect.putExtra("proSE","planStart");
                                toSelect.putExtra("periodType","4");
                                toSelect.putExtra("year",tvStageContent.getText().toString());
                                // Range mode adds endYear beside year, both in the year-month form
                                // produced by the picker.
                                toSelect.putExtra("endYear",tvStageEndContent.getText().toString());
                                getActivity().setResult(toStage,toSelect);
                                getActivity().finish();
                            }
                        }else {
                            ToastUitl.showLong("请选择日期");
                        }
                        break;
                }
                break;
            case R.id.tv_stageTitle:
                // The mode list is rebuilt each time because the quarter popup refills the same
                // list.
                typeList.clear();
                typeList.add("按年");
                typeList.add("按季度");
                typeList.add("按月");
                typeList.add("按累计");
                // The popup is shown before the window is dimmed; its dismiss listener undoes the
                // dimming.
                showTypeBottom(0);
                lightoff();
                break;
            case R.id.tv_stageContent:
                // What the content field opens depends on the mode: a year picker, the quarter
                // popup, or a year-month picker for both month and range modes.
                switch (selectPosition){
                    case 0:
                        ShowStartTimeDialog(TimePickerView.Type.YEAR,0);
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
                        ShowStartTimeDialog(TimePickerView.Type.YEAR_MONTH,0);
                        break;
                    case 3:
                        ShowStartTimeDialog(TimePickerView.Type.YEAR_MONTH,0);
                        break;
                }
                break;
            case R.id.tv_stageEndContent:
                // timeType 1 sends the picked value to the end field rather than the start field.
                ShowStartTimeDialog(TimePickerView.Type.YEAR_MONTH,1);
                break;
        }
    }
    /**
     * type 0 builds the mode chooser and type 1 the quarter chooser. Both show typeList in the
     * same layout and differ only in what an item click writes.
     */
    private void showTypeBottom(int type) {
        final View contentView = LayoutInflater.from(getContext()).inflate(R.layout.activity_show_stage, null);
        mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ColorDrawable dw = new ColorDrawable(0xDDFFFFFF);
        // 设置弹出窗体的背景
        mPopupWindow.setBackgroundDrawable(dw);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchable(true);
        // Being focusable and touchable outside lets a tap outside the popup or the back key
        // dismiss it, which fires the dismiss listener.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.popwin_anim_style);

        // 相对父控件从底部滑入
        animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 1, Animation.RELATIVE_TO_PARENT, 0);
        // Slides the content up from one parent height below to its resting place, accelerating
        // over 200 ms.
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(200);

        // Covers dismissal by an outside tap, which bypasses the item listeners.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lighton();
            }
        });
        ListView mainlist=(ListView) contentView.findViewById(R.id.stage_list);
        StageAdapter stageAdapter=new StageAdapter(getContext(),typeList);
        mainlist.setAdapter(stageAdapter);
        switch (type) {
            case 0:
                mainlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Picking a mode also resets the content fields to their prompts, so
                        // values from the previous mode cannot reach commit.
                        tvStageTitle.setText(typeList.get(position));
                        selectPosition=position;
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
                        // dismiss also fires the dismiss listener, so lighton runs twice here;
                        // setting alpha to 1 twice has the same effect as setting it once.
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
                        // Writes the quarter label straight into the content field; selectPosition
                        // stays 1.
                        tvStageContent.setText(typeList.get(position));
                        if (mPopupWindow.isShowing()) {
                            mPopupWindow.dismiss();
                            lighton();
                        }
                    }
                });
                break;
        }
        // 设置好参数之后再show
        mPopupWindow.showAtLocation((View) getActivity().findViewById(R.id.rl_content),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Runs on the content view after the popup is placed at the bottom of rl_content, in
        // addition to the popup's animation style.
        contentView.startAnimation(animation);
    }
    /**
     * 让背景变成透明   既蒙层效果
     */
    private void lightoff() {
        // Dims the whole activity window to 30 percent opacity while a popup is open.
        WindowManager.LayoutParams lp = getActivity().getWindow()
                .getAttributes();
        lp.alpha = 0.3f;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * 让背景恢复原来样子
     */
    private void lighton() {
        WindowManager.LayoutParams lp = getActivity().getWindow()
                .getAttributes();
        lp.alpha = 1f;
        getActivity().getWindow().setAttributes(lp);
    }
    /**
     * type sets which wheels the picker shows; timeType 0 writes to the start field, and any other
     * value writes to the end field.
     */
    private void ShowStartTimeDialog(TimePickerView.Type type,final int timeType) {
        //时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            private String time;
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The text format follows selectPosition, not the picker type: mode 0 gives a
                // four-digit year, and modes 2 and 3 give year-month.
                switch (selectPosition){
                    case 0:
                        time=getTime(date,"yyyy");
                        break;
                    case 2:
                        time=getTime(date,"yyyy-MM");
                        break;
                    case 3:
                        time=getTime(date,"yyyy-MM");
                        break;
                }
                if (timeType==0){
                    tvStageContent.setText(time);
                }else {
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
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build();
        // The picker opens at the current time rather than at the field's current value.
        pvTime.setDate(Calendar.getInstance());//选择器打开时定位到当前时间
        pvTime.show();
    }
    /**
     * Formats with the default locale; for example, pattern yyyy-MM yields the year, a hyphen and
     * a two-digit month.
     */
    public String getTime(Date date,String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * Stores the initial mode and texts for initView, so they reach the screen only if set before
     * initView runs. checkPosition uses the same 0 to 3 numbering as selectPosition.
     */
    public void setCheckPosition(int checkPosition,String typeName, String typeEndName) {
        selectPosition=checkPosition;
        mTypeName=typeName;
        mTypeEndName=typeEndName;
    }
}
