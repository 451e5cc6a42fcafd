package com.baidu.mapapi.search.district;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Baidu map SDK's DistrictSearch. There is no network: it answers from a small
 * fixed table of outlines (a rough outline of 重庆). The answer is posted to the main looper, never
 * given inline. An unknown name answers RESULT_NOT_FOUND with no outline.
 */
public class DistrictSearch {
    private static final Map<String, List<LatLng>> OUTLINES = Collections.singletonMap("重庆", Collections.unmodifiableList(
            Arrays.asList(new LatLng(32.2, 108.5), new LatLng(31.0, 110.2), new LatLng(29.0, 109.3), new LatLng(28.1, 108.2),
                    new LatLng(28.2, 106.3), new LatLng(29.3, 105.3), new LatLng(30.6, 106.2), new LatLng(32.2, 108.5))));

    private OnGetDistricSearchResultListener listener;

    public static DistrictSearch newInstance() {
        return new DistrictSearch();
    }

    public void setOnDistrictSearchListener(OnGetDistricSearchResultListener l) {
        listener = l;
    }

    public boolean searchDistrict(DistrictSearchOption option) {
        final DistrictResult result = new DistrictResult();
        List<LatLng> outline = OUTLINES.get(option.cityName);
        if (outline == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.polylines = Collections.singletonList((List<LatLng>) new ArrayList<>(outline));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetDistrictResult(result);
                }
            }
        });
        return true;
    }

    /** Releases the search: an answer not yet given is dropped. */
    public void destroy() {
        listener = null;
    }
}
