/*
 * Supplies the fragment_aicourse layout to the base fragment's inflate-once flow; its four setup
 * hooks are empty, so it does nothing else.
 */
package com.almelin.student.view.fragment;

import com.almelin.student.R;

public class AiCourseFragment extends BaseFragment {

    @Override
    public void afterSetLayoutId() {

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_aicourse;
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void loadData() {

    }
}
