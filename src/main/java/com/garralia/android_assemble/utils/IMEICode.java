/*
 * Returns an identifier for this device: ANDROID_ID when the system gives one, otherwise a random
 * UUID saved under "deviceId" and reused on later calls.
 */
package com.garralia.android_assemble.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.jaydenxiao.common.commonutils.SPUtils;

import java.util.UUID;

/**
 * 设备唯一标识：优先用系统的ANDROID_ID，没有时生成一个并保存，之后一直用它
 */
public class IMEICode {
    public static String getUniqueId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            id = SPUtils.getSharedStringData(context, "deviceId");
            // An empty stored value means none was saved yet, so one is generated and saved.
            if (id.equals("")) {
                id = UUID.randomUUID().toString();
                SPUtils.setSharedStringData(context, "deviceId", id);
            }
        }
        return id;
    }
}
