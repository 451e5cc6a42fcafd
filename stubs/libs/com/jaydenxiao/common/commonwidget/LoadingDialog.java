package com.jaydenxiao.common.commonwidget;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stand-in for the jaydenxiao common library's LoadingDialog: the one loading dialog of the
 * requests (RxSubscriber) and the notice dialog with a title, a message and an OK button.
 */
public class LoadingDialog {
    private static Dialog mLoadingDialog;

    public static void showDialogForLoading(Activity context, String msg, boolean cancelable) {
        cancelDialogForLoading();
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(40, 40, 40, 40);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(msg);
        layout.addView(text);
        mLoadingDialog = new Dialog(context);
        mLoadingDialog.setContentView(layout);
        mLoadingDialog.setCancelable(cancelable);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.show();
    }

    public static boolean isShowDialog() {
        return mLoadingDialog != null && mLoadingDialog.isShowing();
    }

    public static void cancelDialogForLoading() {
        if (mLoadingDialog != null) {
            try {
                mLoadingDialog.dismiss();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            mLoadingDialog = null;
        }
    }

    public static void closeWaitDialog() {
        cancelDialogForLoading();
    }

    /** 提示框：标题、内容和一个只关闭自己的确定按钮；cancelable为false时点外部和返回键都不关闭 */
    public static Dialog showConnDialog(Context context, String title, String msg, boolean cancelable) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("确定", null)
                .setCancelable(cancelable)
                .create();
        dialog.show();
        return dialog;
    }
}
