/*
 * Implements the component Model by issuing each request against the main host and returning it as
 * an Observable. Every method places the shared cache-control value first, then its own arguments
 * in the order the service method expects. It passes the response through a mapping step that
 * returns it as is, and applies the io_main transformer from RxSchedulers before the presenter
 * subscribes. No fields are kept, so calls share no state and may be made in any order.
 */
package com.garralia.android_assemble.ui.component.model;

import com.garralia.android_assemble.api.Api;
import com.garralia.android_assemble.api.HostType;
import com.garralia.android_assemble.been.ApplyPositionData;
import com.garralia.android_assemble.been.CommData;
import com.garralia.android_assemble.been.ComponentData;
import com.garralia.android_assemble.been.ComponentDetailData;
import com.garralia.android_assemble.been.ConsQrCodeData;
import com.garralia.android_assemble.ui.component.contract.ProjectComponentContract;
import com.jaydenxiao.common.baserx.RxSchedulers;

import rx.Observable;
import rx.functions.Func1;

/**
 * Network-backed model; every call goes through Api.getDefault(HostType.NET_MAIN) and sends the
 * shared cache-control header.
 */
public class ProjectComponentModel implements ProjectComponentContract.Model {

    @Override
    public Observable<ComponentData> getProjectComponentList(String token, String limit, String start, String search) {
        // Server parameter order differs from this method's: search, start, limit, then token,
        // so arguments must not be reordered to match.
        return Api.getDefault(HostType.NET_MAIN)
                .getComponentList(Api.getCacheControl(), search, start, limit, token)
                .map(new Func1<ComponentData, ComponentData>() {
                    // Returns the same response object, so subscribers receive exactly what the
                    // service produced, with no copying or filtering.
                    @Override
                    public ComponentData call(ComponentData response) {
                        return response;
                    }
                })
                .compose(RxSchedulers.<ComponentData>io_main());
    }

    @Override
    public Observable<ComponentDetailData> getProjectComponentDetail(String token, int id) {
        // The component id goes before the token in the request, the reverse of this method's
        // parameter order.
        return Api.getDefault(HostType.NET_MAIN)
                .getComponentDetail(Api.getCacheControl(), id, token)
                .map(new Func1<ComponentDetailData, ComponentDetailData>() {
                    @Override
                    public ComponentDetailData call(ComponentDetailData response) {
                        return response;
                    }
                })
                .compose(RxSchedulers.<ComponentDetailData>io_main());
    }

    @Override
    public Observable<CommData> setProjectComponent(String proCode, String comTypeCode, String comCode, int status,
                                                    String position, String token) {
        // The token moves to the front and the rest keep the order received. For example,
        // setProjectComponent("P1", "T1", "C1", 2, "A3", "tk") sends "tk", "P1", "T1", "C1", 2,
        // "A3" after the cache-control value.
        return Api.getDefault(HostType.NET_MAIN)
                .setProjectCommponent(Api.getCacheControl(), token, proCode, comTypeCode, comCode, status, position)
                .map(new Func1<CommData, CommData>() {
            @Override
            public CommData call(CommData response) {
                return response;
            }
        }).compose(RxSchedulers.<CommData>io_main());
    }

    @Override
    public Observable<ApplyPositionData> getApplyPositionData(String token, String proCode, String installCode) {
        // Arguments keep this method's own order (token, proCode, installCode), with only the
        // cache-control value put ahead of them.
        return Api.getDefault(HostType.NET_MAIN)
                .getApplyPositions(Api.getCacheControl(), token, proCode, installCode)
                .map(new Func1<ApplyPositionData, ApplyPositionData>() {
                    @Override
                    public ApplyPositionData call(ApplyPositionData response) {
                        return response;
                    }
                })
                .compose(RxSchedulers.<ApplyPositionData>io_main());
    }

    @Override
    public Observable<ConsQrCodeData> getConsQrCodeDetail(String token, String proCode, String comTypeCode, String comCode) {
        // The order here also matches the signature: token, proCode, comTypeCode, then comCode
        // follow the cache-control value.
        return Api.getDefault(HostType.NET_MAIN)
                .getProjectConsQrData(Api.getCacheControl(), token, proCode, comTypeCode, comCode)
                .map(new Func1<ConsQrCodeData, ConsQrCodeData>() {
                    @Override
                    public ConsQrCodeData call(ConsQrCodeData response) {
                        return response;
                    }
                })
                .compose(RxSchedulers.<ConsQrCodeData>io_main());

    }
}
