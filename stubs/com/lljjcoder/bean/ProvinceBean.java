// Stand-in for CityPicker (com.lljjcoder): a province and its cities.
package com.lljjcoder.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 省及其下属城市。
 */
public class ProvinceBean {

    private final String name;
    private final List<CityBean> cityList = new ArrayList<>();

    public ProvinceBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }
}
