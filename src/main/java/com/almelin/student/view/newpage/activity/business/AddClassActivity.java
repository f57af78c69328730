/*
 * Shows a form for a goods category's name, sort value and two-state status, in edit or add mode
 * as chosen by the launching intent. In edit mode, initView fills the form from a JSON category
 * passed in the intent and keeps its id. The radio group keeps the status field in step with the
 * checked button. Tapping the submit row sends id, name, status and sort through
 * HomeCoursePresenter.updateGoodsType, closing the screen on success and toasting the returned
 * message on failure.
 */
package com.almelin.student.view.newpage.activity.business;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.almelin.student.R;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.other.widget.titlebar.IRightButtonClickListener;
import com.almelin.student.presenter.HomeCoursePresenter;
import com.almelin.student.view.AppBaseActivity;
import com.almelin.student.view.newpage.activity.been.MangeClassBean;
import com.almelin.student.view.newpage.activity.been.ShoopingTypeBean;
import com.almelin.student.view.newpage.ali.ToastUtils;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class AddClassActivity extends AppBaseActivity {
    /**
     * Status sent to the server as a string: 0 when radiobutton1 is checked, 1 when radiobutton2
     * is. It starts at 0 and changes only through the edit-mode prefill or the radio listener.
     */
    int status = 0;
    RadioButton radiobutton1;
    RadioButton radiobutton2;
    RadioGroup radiogroup1;
    RadioGroup radiogroup3;
    EditText edit_name;
    EditText edit_sort;
    AutoLinearLayout line_addgoods;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class);
    }

    HomeCoursePresenter homeCoursePresenter;
    // 0 edits an existing category, 1 adds a new one
    int type=-1;

    ShoopingTypeBean beens;
    /**
     * Id of the category being edited; it stays empty in add mode, so the same update call is made
     * with an empty id.
     */
    String classid="";
    @Override
    public void initView() {
        homeCoursePresenter = new HomeCoursePresenter();
        edit_name = findViewById(R.id.edit_name);
        edit_sort = findViewById(R.id.edit_sort);
        line_addgoods = findViewById(R.id.line_addgoods);
        radiogroup1 = findViewById(R.id.radiogroup1);
        radiobutton1 = findViewById(R.id.radiobutton1);
        radiobutton2 = findViewById(R.id.radiobutton2);


        //intent得到的值
        Intent intent = getIntent();
        // A missing extra falls back to 0, which is edit mode, so the caller must then also supply
        // "details".
        type = intent.getIntExtra("type", 0);
        // Any type other than 0 or 1 sets no title and skips the prefill.
        if (type == 1) {
            initTitle("添加分类", "", new IRightButtonClickListener() {
                @Override
                public void right(View view) {
                    super.right(view);
                    finish();
                }
            });
        } else if (type == 0) {
            initTitle("编辑分类", "", new IRightButtonClickListener() {
                @Override
                public void right(View view) {
                    super.right(view);
                    finish();
                }
            });
        }
        if (type == 0) {
            String details = intent.getStringExtra("details");
            // Prefill requires "details" to be a JSON ShoopingTypeBean, and its typeStatus must be
            // a numeric string or parseInt throws NumberFormatException; for example "1" gives
            // status 1 and checks radiobutton2.
            beens = new Gson().fromJson(details, ShoopingTypeBean.class);
            edit_name.setText(beens.getTypeName());
            edit_sort.setText(beens.getSort());
            classid=beens.getId();
            status = Integer.parseInt(beens.getTypeStatus());
            // The buttons are checked before the listener is attached, so status here comes
            // straight from the bean, not from the listener.
            if (status == 0) {
                radiobutton1.setChecked(true);
            } else {
                radiobutton2.setChecked(true);
            }
        }

        radiogroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Any other checked id leaves status unchanged.
                switch (i) {
                    case R.id.radiobutton1:
                        status = 0;
                        break;
                    case R.id.radiobutton2:
                        status = 1;

                        break;
                }
            }
        });


        line_addgoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fields are sent exactly as typed, empty strings included, with no checks here.
                String name = edit_name.getText().toString();
                String sort = edit_sort.getText().toString();
                addMangeGoods(classid,  name, String.valueOf(status), sort);
            }
        });


    }

    public void addMangeGoods(String id, String typeName, String typeStatus, String sort) {
        homeCoursePresenter.updateGoodsType(id, typeName, typeStatus, sort, new DataListResponseCallback<MangeClassBean>() {
            @Override
            public void onResponseSuccess(List<MangeClassBean> bean) {
                // On success the screen closes and a success toast appears; the returned list is
                // not read.
                finish();
                ToastUtils.showLongToast(AddClassActivity.this, "操作成功");
            }

            @Override
            public void onResponseFail(String msg) {

                // On failure the form stays open with its values, so the user can correct them and
                // tap again.
                ToastUtils.showLongToast(AddClassActivity.this, msg);
            }
        });

    }


    /**
     * Listeners are attached in initView, so this hook has nothing to do.
     */
    @Override
    public void bindEvent() {

    }


    @Override
    public void loadData() {

    }


    @Override
    public void initEventData() {

    }
}
