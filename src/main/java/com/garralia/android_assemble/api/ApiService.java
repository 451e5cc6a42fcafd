/*
 * Declares the server's HTTP API for Retrofit, with one method per endpoint, each a form-encoded
 * POST that returns an RxJava 1 Observable of a response bean. The first parameter of every method
 * is sent as the Cache-Control header, and most methods also send a token form field. The paths
 * have no leading slash, so Retrofit resolves them against the base URL the Retrofit instance is
 * built with. That base URL must end in a slash, as MAIN_HOST in ApiConstants does.
 */
package com.garralia.android_assemble.api;

import com.garralia.android_assemble.been.ApplyPositionData;
import com.garralia.android_assemble.been.CodeBeen;
import com.garralia.android_assemble.been.CommData;
import com.garralia.android_assemble.been.ComponentData;
import com.garralia.android_assemble.been.ComponentDetailData;
import com.garralia.android_assemble.been.ConsQrCodeData;
import com.garralia.android_assemble.been.ForceUpdateAppInfo;
import com.garralia.android_assemble.been.LoginData;
import com.garralia.android_assemble.been.ModelData;
import com.garralia.android_assemble.been.ModelPropertyData;
import com.garralia.android_assemble.been.ModelTreeData;
import com.garralia.android_assemble.been.ModelVersionData;
import com.garralia.android_assemble.been.ProjectAreaData;
import com.garralia.android_assemble.been.ProjectComponentsData;
import com.garralia.android_assemble.been.ProjectConstructionData;
import com.garralia.android_assemble.been.ProjectData;
import com.garralia.android_assemble.been.ProjectDesignData;
import com.garralia.android_assemble.been.ProjectDetailData;
import com.garralia.android_assemble.been.ProjectHvData;
import com.garralia.android_assemble.been.ProjectProgressData;
import com.garralia.android_assemble.been.ProjectStatisticalAllData;
import com.garralia.android_assemble.been.ProjectStatisticalData;
import com.garralia.android_assemble.been.SaveViewData;
import com.garralia.android_assemble.been.UserInfoData;
import com.garralia.android_assemble.been.ViewPointData;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

public interface ApiService {
    /**
     * 账号密码登录
     */
    @FormUrlEncoded
    @POST("api/user/doLogin.do")
    Observable<LoginData> getLoginAccount(@Header("Cache-Control") String headerStr, @Field("account") String account, @Field("pwd") String pwd);

    /**
     * app版本信息
     */
    @FormUrlEncoded
    @POST("api/appversion/current.do")
    Observable<ForceUpdateAppInfo> getAppVersion(@Header("Cache-Control") String headerStr, @Field("token") String token);

    /**
     * 获取项目管线/管廊每个记录节点信息
     */
    @FormUrlEncoded
    @POST("api/component/list.do")
    Observable<ComponentData> getComponentList(@Header("Cache-Control") String headerStr, @Field("searchKey") String searchKey, @Field("start") String pageNum, @Field("limit") String limit, @Field("token") String token);

    /**
     * 获取项目管线/管廊每个记录节点详细信息
     */
    @FormUrlEncoded
    @POST("api/component/findComponentById.do")
    Observable<ComponentDetailData> getComponentDetail(@Header("Cache-Control") String headerStr, @Field("id") int id, @Field("token") String token);

    /**
     * 获取项目的建筑物，用于添加优化点选择建筑物
     */
    @FormUrlEncoded
    @POST("api/dict/getListByParentCode.do")
    Observable<CodeBeen> getCodeConstructionData(@Header("Cache-Control") String headerStr, @Field("token") String token, @Field("parentCode") String parentCode);

    /**
     * 获取项目的楼层，用于添加优化点选择建筑楼层
     */
    @FormUrlEncoded
    @POST("api/dict/getListByParentCode.do")
    Observable<CodeBeen> getCodeDesignData(@Header("Cache-Control") String headerStr, @Field("token") String token, @Field("parentCode") String parentCode);

    /**
     * 获取项目的楼层建筑物，用于首页二级筛选条件数据
     */
    @FormUrlEncoded
    @POST("api/projectStage/getBuildListByProId.do")
    Observable<ProjectConstructionData> getProjectConstructionData(@Header("Cache-Control") String headerStr, @Field("token") String token, @Field("proId") String proId);

    /**
     * 获取项目的楼层建筑物层，用于首页二级筛选条件数据
     */
    @FormUrlEncoded
    @POST("api/projectStage/getDesignListByProId.do")
    Observable<ProjectDesignData> getProjectDesignData(@Header("Cache-Control") String headerStr, @Field("token") String token, @Field("proId") String proId);

    /**
     * 获取项目的楼层建筑物层阶段，用于首页二级筛选条件数据
     */
    @FormUrlEncoded
    @POST("api/project/getListByProIdChild.do")
    Observable<ProjectProgressData> getProjectProgressData(@Header("Cache-Control") String headerStr, @Field("token") String token, @Field("proId") String proId);

    /**
     * 项目二维码接口
     */
    @FormUrlEncoded
    @POST("api/component/getInfoByQrCode.do")
    Observable<ConsQrCodeData> getProjectConsQrData(@Header("Cache-Control") String headerStr, @Field("token") String token, @Field("proCode") String proCode, @Field("code") String code, @Field("installCode") String installCode);

    /**
     * 获取项目构建列表
     */
    @FormUrlEncoded
    @POST("api/component/getListByProId.do")
    Observable<ProjectComponentsData> getProjectComponentsData(@Header("Cache-Control") String headerStr, @Field("token") String token, @Field("proId") int proId, @Field("type") int type);

    /**
     * 首页项目列表接口
     */
    @FormUrlEncoded
    @POST("api/project/list.do")
    Observable<ProjectData> getProjectData(@Header("Cache-Control") String headerStr, @Field("name") String name, @Field("start") int start, @Field("limit") int limit, @Field("token") String token);

    /**
     * 获取项目信息详情
     */
    @FormUrlEncoded
    @POST("api/project/findProjectInfoById.do")
    Observable<ProjectDetailData> getProjectDetailData(@Header("Cache-Control") String headerStr, @Field("token") String token, @Field("id") String projectId);

    /**
     * 扫码构件操作安装装车卸车点码超内容操作
     */
    @FormUrlEncoded
    @POST("api/component/qrCodeHandle.do")
    Observable<CommData> setProjectCommponent(@Header("Cache-Control") String headerStr, @Field("token") String token, @Field("proCode") String proCode,
                                              @Field("code") String code, @Field("allCode") String allCode,
                                              @Field("handleType") int type, @Field("position") String position);

    /**
     * 获取模型项目列表
     */
    @FormUrlEncoded
    @POST("api/model/getModelProjectList.do")
    Observable<ModelData> getModelData(@Header("Cache-Control") String headerStr, @Field("token") String token);

    /**
     * 获取视点数据
     */
    @FormUrlEncoded
    @POST("api/viewpoint/modelAndCloudTree.do")
    Observable<ViewPointData> getShowViewPoint(@Header("Cache-Control") String headerStr, @Field("token") String token, @Field("projectId") int projectId, @Field("type") int type, @Field("searchName") String searchName, @Field("selectType") int selectType);

    /**
     * 保存视点
     */
    @FormUrlEncoded
    @POST("api/viewpoint/addViewPoint.do")
    Observable<SaveViewData> getaddViewPoint(@Header("Cache-Control") String headerStr, @Field("token") String token, @Field("createUser") int createUser, @Field("projectId") int projectId, @Field("buildingId") int buildingId, @Field("floorId") int floorId,
                                             @Field("displineId") String displineId, @Field("viewName") String viewName, @Field("projectionMode") String projectionMode, @Field("posX") String posX, @Field("posY") String posY, @Field("posZ") String posZ, @Field("targetX") String targetX, @Field("targetY") String targetY, @Field("targetZ") String targetZ,
                                             @Field("upX") String upX, @Field("upY") String upY, @Field("upZ") String upZ, @Field("fieldWidth") String fieldWidth, @Field("fieldHeight") String fieldHeight, @Field("nearLimit") String nearLimit, @Field("type") int type, @Field("cloudId") int cloudId, @Field("modelVersionId") int modelVersionId);

    /**
     * 获取模型树状结构
     */
    @FormUrlEncoded
    @POST("api/project/getModelTree.do")
    Observable<ModelTreeData> getModelTreeData(@Header("Cache-Control") String headerStr, @Field("token") String token, @Field("proId") int proId);

    /**
     * 获取模型版本
     */
    @FormUrlEncoded
    @POST("api/model/modelVersion.do")
    Observable<ModelVersionData> getModelVersion(@Header("Cache-Control") String headerStr, @Field("token") String token, @Field("proId") int proId);

    /**
     * 获取模型属性信息
     */
    @FormUrlEncoded
    @POST("api/property/modelMainProperty.do")
    Observable<ModelPropertyData> getModelProperty(@Header("Cache-Control") String headerStr, @Field("token") String token, @Field("projectId") int projectId, @Field("modelId") int modelId, @Field("nodeId") int nodeId);

    /**
     * 获取区域字典数据
     */
    @FormUrlEncoded
    @POST("api/dict/getListByParentCode.do")
    Observable<ProjectAreaData> getProjectArea(@Header("Cache-Control") String headerStr, @Field("token") String token, @Field("parentCode") String parentCode);

    /**
     * 按筛选条件获取项目统计标记
     */
    @FormUrlEncoded
    @POST("api/project/getProjectMarker.do")
    Observable<ProjectStatisticalData> getProjectStatistical(@Header("Cache-Control") String headerStr,
                                                             @Field("token") String token,
                                                             @Field("projectName") String projectName,
                                                             @Field("district") String district,
                                                             @Field("buildType") String buildType,
                                                             @Field("structForm") String structForm,
                                                             @Field("investmentType") String investmentType,
                                                             @Field("assemblyRateStart") String assemblyRateStart,
                                                             @Field("assemblyRateEnd") String assemblyRateEnd,
                                                             @Field("floorRateStart") String floorRateStart,
                                                             @Field("floorRateEnd") String floorRateEnd,
                                                             @Field("floorAreaStart") String floorAreaStart,
                                                             @Field("floorAreaEnd") String floorAreaEnd,
                                                             @Field("designer") String designer,
                                                             @Field("builder") String builder,
                                                             @Field("constructor") String constructor,
                                                             @Field("producer") String producer,
                                                             @Field("stage") String stage,
                                                             @Field("proSE") String proSE,
                                                             @Field("periodType") String periodType,
                                                             @Field("year") String year,
                                                             @Field("quarter") String quarter,
                                                             @Field("month") String month,
                                                             @Field("period") String period

    );

    /**
     * 获取项目统计汇总
     */
    @FormUrlEncoded
    @POST("api/project/getProjectStatisAll.do")
    Observable<ProjectStatisticalAllData> getProjectStatisticalAll(@Header("Cache-Control") String headerStr, @Field("token") String token, @Field("userDistrict") String userDistrict);

    /**
     * 获取HV服务
     */
    @FormUrlEncoded
    @POST("api/project/hv.do")
    Observable<ProjectHvData> getProjectHv(@Header("Cache-Control") String headerStr, @Field("token") String token);

    /**
     * 获取构件ID和流水号
     */
    @FormUrlEncoded
    @POST("api/component/getApplyPositions.do")
    Observable<ApplyPositionData> getApplyPositions(@Header("Cache-Control") String headerStr, @Field("token") String token, @Field("code") String code, @Field("proCode") String proCode);

    /**
     * 个人中心
     */
    @FormUrlEncoded
    @POST("api/user/my.do")
    Observable<UserInfoData> getUserInfo(@Header("Cache-Control") String headerStr, @Field("token") String token);

}
