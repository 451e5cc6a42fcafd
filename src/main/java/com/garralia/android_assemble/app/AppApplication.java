/*
 * Application subclass that initialises two libraries at start-up. It holds the render-manager and
 * work service connections and the login password as static fields that pages and socket services
 * share.
 */
package com.garralia.android_assemble.app;

import android.app.Application;

import com.baidu.mapapi.SDKInitializer;
import com.garralia.android_assemble.ui.bimview.socketService.ServiceManager;
import com.garralia.android_assemble.ui.bimview.socketService.ServiceWork;
import com.jaydenxiao.common.commonutils.Utils;

/**
 * 应用入口：保存渲染管理服务和工作服务的连接，供各页面和Socket服务共用
 */
public class AppApplication extends Application {
    /**
     * volatile so a value set on one thread is seen by others reading it; both connections stay
     * null until something assigns them.
     */
    public static volatile ServiceManager serviceManger;
    public static volatile ServiceWork serviceWork;
    /** 登录时服务器给的密码，只留在内存里（不写入SharedPreferences），渲染管理服务登录时用 */
    public static volatile String pwd = "";

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        // 地图（统计页）使用前须先初始化
        SDKInitializer.initialize(this);
    }
}
