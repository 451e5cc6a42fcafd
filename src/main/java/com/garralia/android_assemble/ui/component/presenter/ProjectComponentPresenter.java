/*
 * Turns view requests for component lists, details, status updates, apply positions and QR details
 * into Model calls, and subscribes to each with an RxSubscriber. On success, each result goes to
 * the matching View callback, then stopLoading is called; a failure arrives as a message string
 * and goes to showErrorTip. Every subscription is registered with mRxManage. The list request is
 * also kept in listRequest, so a newer list query cancels the one before it. mView, mModel,
 * mContext and mRxManage are inherited and used directly, so they must be in place before any
 * method runs.
 */
package com.garralia.android_assemble.ui.component.presenter;

import com.garralia.android_assemble.R;
import com.garralia.android_assemble.been.ApplyPositionData;
import com.garralia.android_assemble.been.CommData;
import com.garralia.android_assemble.been.ComponentData;
import com.garralia.android_assemble.been.ComponentDetailData;
import com.garralia.android_assemble.been.ConsQrCodeData;
import com.garralia.android_assemble.ui.component.contract.ProjectComponentContract;
import com.jaydenxiao.common.baserx.RxSubscriber;

import rx.Subscription;

public class ProjectComponentPresenter extends ProjectComponentContract.Presenter{
    /**
     * 上一次的列表请求；发新请求时先退订它，旧关键字或旧页的应答不再到达页面
     */
    private Subscription listRequest;

    @Override
    public void getComponentListData(String token, String limit, String start, String search) {
        // Cancelling before subscribing drops a stale reply. For example, after searching "ab" and
        // then "abc", a still-pending "ab" response is discarded, and only "abc" results reach
        // returnComponentList.
        if (listRequest != null) listRequest.unsubscribe();
        // The assignment inside add keeps listRequest pointing at the subscription just
        // registered, which is the one the next call will cancel.
        mRxManage.add(listRequest = mModel.getProjectComponentList(token, limit, start, search)
                .subscribe(new RxSubscriber<ComponentData>(mContext, false) {
                    @Override
                    public void onStart() {
                        // super.onStart runs first so the base subscriber's own start handling
                        // happens before the loading text appears.
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void _onNext(ComponentData data) {
                        // The list is delivered before stopLoading, so the view receives new data
                        // while the loading indicator is still shown.
                        mView.returnComponentList(data);
                        mView.stopLoading();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }

    @Override
    public void getComponentDetailData(String token, int id) {
        mRxManage.add(mModel.getProjectComponentDetail(token, id)
                .subscribe(new RxSubscriber<ComponentDetailData>(mContext, true) {
                    @Override
                    protected void _onNext(ComponentDetailData data) {
                        mView.returnComponentDetail(data);
                        mView.stopLoading();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }

    @Override
    public void setComponentInfoData(String proCode, String comTypeCode, String comCode, int status,
                                     String position, String token) {
        // Arguments go to the Model in the order received; the Model is responsible for reordering
        // them for the service.
        mRxManage.add(mModel.setProjectComponent(proCode, comTypeCode, comCode, status, position, token)
                .subscribe(new RxSubscriber<CommData>(mContext, true) {
                    @Override
                    protected void _onNext(CommData data) {
                        mView.returnComponentInfo(data);
                        mView.stopLoading();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }

    @Override
    public void getApplyPositionData(String token, String proCode, String installCode) {
        // Each call adds a new subscription without cancelling earlier ones, so overlapping calls
        // can each reach returnApplyPosition.
        mRxManage.add(mModel.getApplyPositionData(token, proCode, installCode)
                .subscribe(new RxSubscriber<ApplyPositionData>(mContext, true) {
                    @Override
                    protected void _onNext(ApplyPositionData data) {
                        mView.returnApplyPosition(data);
                        mView.stopLoading();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }

    @Override
    public void getConsQrCodeData(String token, String proCode, String comTypeCode, String comCode) {
        // Like the other single-shot requests, the QR result goes to returnConsQrCode before
        // stopLoading is called.
        mRxManage.add(mModel.getConsQrCodeDetail(token, proCode, comTypeCode, comCode)
                .subscribe(new RxSubscriber<ConsQrCodeData>(mContext, true) {
                    @Override
                    protected void _onNext(ConsQrCodeData data) {
                        mView.returnConsQrCode(data);
                        mView.stopLoading();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }
}
