/*
 * Keeps ready-made JSON command strings, one per action, as public static fields that callers read
 * directly. Each string is a single object with a package_id. The two on/off pairs,
 * OpenMeasure/CloseMeasure and OpenPlan/ClosePlan, reuse one package_id each and differ only in a
 * state of 1 or 0. Nothing here builds or parses JSON, so any edit must keep the quotes escaped
 * and the text valid.
 */
package com.garralia.android_assemble.api;

/**
 * The fields are not final, so they are not compile-time constants: each read sees the current
 * value, and any code may reassign one.
 */
public class ApiAgreement {
    /***
     * 退出WorkSpace
     */
    public static String ExitWork = "{\"package_id\":103}";
    /***
     * 退出Iray
     */
    public static String ExitIray = "{\"package_id\":104}";
    /***
     * 退出管理
     */
    public static String ExitManager = "{\"package_id\":105}";
    /***
     * 切换hv
     */
    public static String CancelWaitHv = "{\"package_id\":106}";

    /***
     * 切换Iray
     */
    public static String CancelWaitIray = "{\"package_id\":107}";

    /***
     * 启动优化点
     */
    public static String point = "{\"package_id\":211}";

    /***
     * 启动实心填充模型
     */

    public static String fill = "{\"package_id\":213}";

    /***
     * 启动高空余平面环视
     */
    public static String plan="{\"package_id\":334}";
    /***
     * 启动场景漫游
     */

    public static String lookAround = "{\"package_id\":221}";

    /***
     * 启动透视
     */
    public static String Perspective = "{\"package_id\":222}";

    /***
     * 启动正交
     */
    public static String OrthographicView = "{\"package_id\":223}";

    /***
     * 开启测距
     */

    public static String OpenMeasure = "{\"package_id\":238,\"state\":1}";

    /***
     * 关闭测距
     */
    public static String CloseMeasure = "{\"package_id\":238,\"state\":0}";

    /***
     * 关闭模型
     */
    public static String CancelModel = "{\"package_id\":247}";


    /***
     * 取消操作
     */
    public static String CancelOperation = "{\"package_id\":249}";

    /***
     * 启用地砖中心视角
     */
    public static String CameraView = "{\"package_id\":254}";


    /***
     * 连接调度服务
     */
    public static String ConnectManger = "{\"package_id\":253}";

    /***
     * 设置Id
     */
    public static String MiId = "{\"package_id\":255}";

    /***
     * 启用第一人称
     */
    public static String OpenPlan = "{\"package_id\":262,\"state\":1}";

    /***
     * 关闭第一人称
     */
    public static String ClosePlan = "{\"package_id\":262,\"state\":0}";

    /***
     * 关闭坐标轴指示
     */
    public static String CloseAxis = "{\"package_id\":267}";


}
