// Stand-in for CityPicker (com.lljjcoder): a district.
package com.lljjcoder.bean;

/**
 * 区县。
 */
public class DistrictBean {

    private final String name;

    public DistrictBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
