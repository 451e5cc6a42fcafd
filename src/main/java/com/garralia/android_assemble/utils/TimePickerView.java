/*
 * Builds a dialog anchored at the bottom of the screen with a year wheel and, in YEAR_MONTH mode,
 * a month wheel. The dialog is configured once from a Builder that holds the texts, colours, sizes
 * and flags. The private constructor sets the wheel ranges, text sizes and unit labels, and wires
 * the cancel and submit buttons. Submit turns the wheel values into a Date for the first day of
 * the chosen month (January in YEAR mode) and hands it to the listener. setDate positions the
 * wheels, and show and dismiss forward to the dialog.
 */
package com.garralia.android_assemble.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.garralia.android_assemble.R;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择器：屏幕底部的对话框，按年或按年月滚动选择，"确定"把所选时间交给监听器
 */
public class TimePickerView {

    public enum Type {
        YEAR, YEAR_MONTH
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final Dialog dialog;
    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;

    private TimePickerView(final Builder builder) {
        dialog = new Dialog(builder.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pickerview_time);
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        Window window = dialog.getWindow();
        // Anchors the window at the bottom edge and stretches it to full width, with its height
        // following the content.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        yearPicker = (NumberPicker) dialog.findViewById(R.id.picker_year);
        // Years run from 1970 to 2100; the wheels wrap from one end to the other only when the
        // Builder's cyclic flag is set.
        yearPicker.setMinValue(1970);
        yearPicker.setMaxValue(2100);
        yearPicker.setWrapSelectorWheel(builder.cyclic);
        monthPicker = (NumberPicker) dialog.findViewById(R.id.picker_month);
        // Months are shown 1-based, one more than Calendar.MONTH, which is why setDate adds 1 and
        // submit subtracts 1.
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        monthPicker.setWrapSelectorWheel(builder.cyclic);
        // In YEAR mode the month wheel is only hidden (GONE); it is still configured below and
        // still holds a value.
        monthPicker.setVisibility(builder.type == Type.YEAR_MONTH ? View.VISIBLE : View.GONE);
        // The Builder size is in sp and is converted to pixels with the current display metrics;
        // e.g. 18sp at a scaled density of 3 gives 54px.
        float contentSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.contentSize,
                builder.context.getResources().getDisplayMetrics());
        setWheelText(yearPicker, contentSize, builder.textColorCenter);
        setWheelText(monthPicker, contentSize, builder.textColorCenter);
        // 单位只在中间选中项右侧显示；否则每一项都带单位，右侧的单位隐藏
        View yearLabel = dialog.findViewById(R.id.picker_yearLabel);
        View monthLabel = dialog.findViewById(R.id.picker_monthLabel);
        // With centerLabel off, each entry carries its own unit, so the separate unit views would
        // show it twice and are hidden.
        if (!builder.centerLabel) {
            setLabel(yearPicker, "年");
            setLabel(monthPicker, "月");
            yearLabel.setVisibility(View.GONE);
            monthLabel.setVisibility(View.GONE);
        } else {
            // With centerLabel on, the month unit view follows the month wheel and so disappears
            // in YEAR mode; the year unit view keeps its visibility from the layout.
            monthLabel.setVisibility(monthPicker.getVisibility());
        }

        TextView title = (TextView) dialog.findViewById(R.id.picker_title);
        title.setText(builder.titleText);
        // The one-argument TextView.setTextSize takes sp, so titleSize is in sp.
        title.setTextSize(builder.titleSize);
        title.setTextColor(builder.titleColor);
        TextView cancel = (TextView) dialog.findViewById(R.id.picker_cancel);
        cancel.setText(builder.cancelText);
        cancel.setTextColor(builder.cancelColor);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView submit = (TextView) dialog.findViewById(R.id.picker_submit);
        submit.setText(builder.submitText);
        submit.setTextColor(builder.submitColor);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar chosen = Calendar.getInstance();
                // clear() zeroes every field, including the time of day, so the Date is midnight
                // local time on day 1; e.g. wheels at 2024 and 3 give 1 March 2024 00:00.
                chosen.clear();
                chosen.set(yearPicker.getValue(), builder.type == Type.YEAR_MONTH ? monthPicker.getValue() - 1 : 0, 1);
                // The dialog closes before the listener runs. The listener is called without a
                // null check, so the Builder must be given one.
                dismiss();
                builder.listener.onTimeSelect(chosen.getTime(), v);
            }
        });
    }

    /**
     * 滚轮文字大小（像素）与中间选中项的颜色：选中项由滚轮里的输入框画出，其余项由滚轮的画笔画出，
     * 所以颜色只给输入框；画笔的字号 Android 10 起才能设置，更早的系统只改选中项
     */
    private static void setWheelText(NumberPicker picker, float size, int centerColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picker.setTextSize(size);
        }
        // NumberPicker has no public getter for its input field, so the field is found by scanning
        // the picker's direct children.
        for (int i = 0; i < picker.getChildCount(); i++) {
            if (picker.getChildAt(i) instanceof EditText) {
                EditText input = (EditText) picker.getChildAt(i);
                input.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                input.setTextColor(centerColor);
            }
        }
    }

    /** 每一项显示为数值加单位，如"2024年" */
    private static void setLabel(NumberPicker picker, String label) {
        // setDisplayedValues needs exactly one string per value in the range; e.g. years give 2100
        // - 1970 + 1 = 131 entries from 1970年 to 2100年, and months give 12.
        String[] values = new String[picker.getMaxValue() - picker.getMinValue() + 1];
        for (int i = 0; i < values.length; i++) {
            values[i] = (picker.getMinValue() + i) + label;
        }
        picker.setDisplayedValues(values);
    }

    /** 滚轮定位到给定的时间 */
    public void setDate(Calendar date) {
        // Both wheels are set even in YEAR mode; submit then ignores the month value.
        yearPicker.setValue(date.get(Calendar.YEAR));
        monthPicker.setValue(date.get(Calendar.MONTH) + 1);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Collects the settings the constructor reads once; each setter returns the Builder for
     * chaining. The defaults are YEAR_MONTH, wheels that do not wrap, units beside the centre, and
     * closing on an outside touch.
     */
    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private Type type = Type.YEAR_MONTH;
        private String cancelText = "取消", submitText = "确定", titleText = "";
        private int titleSize = 16, titleColor = 0xFF000000, submitColor = 0xFF306ADE, cancelColor = 0xFF306ADE;
        private int contentSize = 18, textColorCenter = 0xFF000000;
        private boolean outSideCancelable = true, cyclic, centerLabel = true;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setCancelText(String text) {
            cancelText = text;
            return this;
        }

        public Builder setSubmitText(String text) {
            submitText = text;
            return this;
        }

        /** 滚轮文字大小(sp) */
        public Builder setContentSize(int size) {
            contentSize = size;
            return this;
        }

        public Builder setTitleSize(int size) {
            titleSize = size;
            return this;
        }

        public Builder setTitleText(String text) {
            titleText = text;
            return this;
        }

        public Builder setTitleColor(int color) {
            titleColor = color;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            outSideCancelable = cancelable;
            return this;
        }

        public Builder isCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        /** 中间选中项的文字颜色 */
        public Builder setTextColorCenter(int color) {
            textColorCenter = color;
            return this;
        }

        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        /** 是否只在中间选中项显示单位"年""月"，false 则每一项都带单位 */
        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
