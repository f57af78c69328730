// Stand-in for CityPicker (com.lljjcoder): receives the place picked in JDCityPicker.
package com.lljjcoder.Interface;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

/**
 * 城市选择结果：选完调用 onSelected（只选到市时 district 为 null），取消选择调用 onCancel。
 */
public interface OnCityItemClickListener {

    void onSelected(ProvinceBean province, CityBean city, DistrictBean district);

    void onCancel();
}
