/*
 * Displays the activity_business layout and nothing else: every AppBaseActivity hook is empty, so
 * no views are bound, no title is set and no data is fetched.
 */
package com.almelin.student.view.newpage.activity;

import android.os.Bundle;

import com.almelin.student.R;
import com.almelin.student.view.AppBaseActivity;

public class CartAffirmOrderActivity extends AppBaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business);

    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initEventData() {

    }
}
