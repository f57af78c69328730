/*
 * Overlay shown when loading data fails: it inflates the error layout at construction and forwards
 * taps on the reload button to an optional listener, so the owning screen can retry its request.
 */
package com.almelin.student.view.view_controller;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.almelin.student.R;

public class LoadDataErrorView extends BaseView {

    private View reLoadBtn;
    private RelativeLayout layout;

    public LoadDataErrorView(Context mContext) {
        super(mContext);
        this.mContext = mContext;
        setContentView(R.layout.layout_load_data_error);
        initView();
    }

    private void initView() {
        reLoadBtn = findViewById(R.id.reLoadBtn);
        layout = (RelativeLayout) findViewById(R.id.layout);
        reLoadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the tap does nothing.
                if(null != onReLoadDataListener){
                    onReLoadDataListener.onReload();
                }
            }
        });
    }

    public void setMargin(int topDp, int bottomDp){
        // The cast assumes the layout's parent is a RelativeLayout; only the top and bottom
        // margins take the arguments, and left and right are reset to 0.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout.getLayoutParams();
        params.setMargins(0, topDp, 0, bottomDp);
        layout.setLayoutParams(params);
    }

    private OnReLoadDataListener onReLoadDataListener;

    public void setOnReLoadDataListener(OnReLoadDataListener onReLoadDataListener){
        this.onReLoadDataListener = onReLoadDataListener;
    }

    public interface OnReLoadDataListener{
        void onReload();
    }
}
