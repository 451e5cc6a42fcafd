package com.baidu.mapapi.search.district;

/**
 * Stand-in for the Baidu map SDK's district search callback (the SDK's own spelling).
 */
public interface OnGetDistricSearchResultListener {
    void onGetDistrictResult(DistrictResult result);
}
