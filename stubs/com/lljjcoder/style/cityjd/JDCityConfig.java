// Stand-in for CityPicker (com.lljjcoder): the settings of JDCityPicker.
package com.lljjcoder.style.cityjd;

/**
 * 城市选择器设置：选到哪一级。
 */
public class JDCityConfig {

    /** PRO_CITY：省、市两级；PRO_CITY_DIS：省、市、区三级 */
    public enum ShowType {
        PRO_CITY, PRO_CITY_DIS
    }

    private ShowType showType = ShowType.PRO_CITY_DIS;

    public ShowType getShowType() {
        return showType;
    }

    public void setShowType(ShowType showType) {
        this.showType = showType;
    }

    public static class Builder {
        public JDCityConfig build() {
            return new JDCityConfig();
        }
    }
}
