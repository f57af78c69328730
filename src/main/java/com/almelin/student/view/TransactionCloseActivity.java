/*
 * Static screen for a closed transaction. Its layout is set in onCreate and its title in initView,
 * and its other hooks are empty.
 */
package com.almelin.student.view;

import android.os.Bundle;

import com.almelin.student.R;

public class TransactionCloseActivity extends AppBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_close);
    }

    @Override
    public void initView() {
        initTitle("交易关闭");
    }

    @Override
    public void initEventData() {

    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void loadData() {

    }
}
