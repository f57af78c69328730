/*
 * Overlay for the no-network state: it inflates its layout on construction and makes the whole row
 * open the network help screen when tapped.
 */
package com.almelin.student.view.view_controller;

import android.content.Context;
import android.view.View;

import com.almelin.student.R;
import com.almelin.student.view.AppBaseActivity;
import com.almelin.student.view.NetBrokenHelpActivity;

public class NotNetWorkView extends BaseView {

    private View notNetWorkRl;

    public NotNetWorkView(Context context) {
        super(context);
        setContentView(R.layout.dialog_not_network);
        initView();
    }

    private void initView() {
        notNetWorkRl = findViewById(R.id.notNetWorkRl);
        // The context must be an AppBaseActivity, because the click handler casts it to call
        // launcher.
        notNetWorkRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AppBaseActivity)mContext).launcher(mContext, NetBrokenHelpActivity.class);
            }
        });
    }
}
