// Stand-in for CityPicker (com.lljjcoder): a city and its districts.
package com.lljjcoder.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市及其下属区县。
 */
public class CityBean {

    private final String name;
    private final List<DistrictBean> districtList = new ArrayList<>();

    public CityBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<DistrictBean> getDistrictList() {
        return districtList;
    }
}
