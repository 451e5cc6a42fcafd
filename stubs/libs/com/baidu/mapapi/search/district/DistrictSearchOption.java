package com.baidu.mapapi.search.district;

/**
 * Stand-in for the Baidu map SDK's DistrictSearchOption: the name of the city asked for.
 */
public class DistrictSearchOption {
    String cityName;

    public DistrictSearchOption cityName(String name) {
        cityName = name;
        return this;
    }
}
