/*
 * Queues an update package with the system download service and opens the package installer once
 * that download finishes successfully. A receiver registered on the application context waits for
 * the completion broadcast and ignores other downloads. It unregisters itself on the first
 * matching broadcast and checks the status before starting the install.
 */
package com.garralia.android_assemble.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

/**
 * 通过系统下载服务下载新版本安装包，下载完成后打开安装界面
 */
public class DownLoadApk {
    private static final String APK_TYPE = "application/vnd.android.package-archive";

    public static void download(Context context, String url, String title, String description) {
        // An empty or null url returns before anything is queued or registered.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The receiver lives on the application context, so it keeps working after the calling
        // screen closes.
        final Context app = context.getApplicationContext();
        final DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(title);
        request.setDescription(description);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setMimeType(APK_TYPE);
        request.setDestinationInExternalFilesDir(app, Environment.DIRECTORY_DOWNLOADS, title + ".apk");
        final long downloadId = manager.enqueue(request);
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // The completion broadcast is sent for every download, so only the one with this
                // id is handled.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                    return;
                }
                // The receiver unregisters on the first matching broadcast, whether the download
                // succeeded or failed.
                app.unregisterReceiver(this);
                Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(downloadId));
                boolean done = cursor != null && cursor.moveToFirst()
                        && cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL;
                if (cursor != null) {
                    cursor.close();
                }
                if (done) {
                    //打开安装界面
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    install.setDataAndType(manager.getUriForDownloadedFile(downloadId), APK_TYPE);
                    // NEW_TASK is required to start an activity from a non-activity context, and
                    // the read grant lets the installer open the content URI.
                    install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    app.startActivity(install);
                }
            }
        };
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // From API 33, a runtime receiver registration takes an export flag; older versions use
        // the two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            app.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            app.registerReceiver(receiver, filter);
        }
    }
}
