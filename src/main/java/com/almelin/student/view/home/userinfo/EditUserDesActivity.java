/*
 * Edits the intro text in a single field and saves it directly through UserInfoModel, then returns
 * the saved text to the caller under KEY_USER_DES. Views are bound by ButterKnife in initView, and
 * bindEvent depends on that. An empty entry is refused before any request is made, and the page
 * closes with RESULT_OK only after the server accepts the change.
 */
package com.almelin.student.view.home.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.almelin.student.R;
import com.almelin.student.model.UserInfoModel;
import com.almelin.student.other.Utils.ConClickUtil;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.other.widget.edittext.ClearEditText;
import com.almelin.student.view.AppBaseActivity;
import com.almelin.student.view.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 修改个人简介：UpdateUserInfoActivity 带当前简介（des）进入，保存后把新简介带回。
 */
public class EditUserDesActivity extends AppBaseActivity {
    /**
     * 进入时的当前简介、返回时的新简介
     */
    public static final String KEY_USER_DES = "des";

    // Bound by EditUserDesActivity_ViewBinding
    @BindView(R.id.etName)
    ClearEditText etName;
    @BindView(R.id.clearName)
    ImageView clearName;
    @BindView(R.id.btnNext)
    Button btnNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user_des);
    }

    @Override
    public void initView() {
        // Binding must come before the field is filled and before bindEvent adds listeners,
        // because the annotated fields stay null until then.
        ButterKnife.bind(this);
        // If the extra is missing, this gets null, and setText(null) shows an empty field.
        etName.setText(getIntent().getStringExtra(KEY_USER_DES));
    }

    @Override
    public void initEventData() {

    }

    @Override
    public void bindEvent() {
        clearName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only clears the text; nothing is saved until the button is pressed.
                etName.setText("");
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConClickUtil.isFastClick()) return;
                save();
            }
        });
    }

    @Override
    public void loadData() {

    }

    /**
     * 只改个人简介：其余字段为空时模型不提交（头像经 presenter 时必须有图，这里直接用模型）
     */
    private void save() {
        // The text is trimmed, so input made only of spaces counts as empty and is refused below.
        final String des = etName.getText().toString().trim();
        if (TextUtils.isEmpty(des)) {
            showToast("请输入个人简介");
            return;
        }
        showProgressDialog("保存中...");
        // des goes in the fifth argument; on failure the page stays open with the typed text.
        UserInfoModel.getInstance().updateAcountUserInfo(null, null, null, null, des, null, new DataResponseCallback<Object>() {
            @Override
            public void onResponseSuccess(Object baseBean) {
                cancelProgressDialog();
                showToast("修改成功");
                // The same trimmed text sent to the server is returned, and UpdateUserInfoActivity
                // puts it straight into its intro row.
                BaseActivity.finishActivityResult(EditUserDesActivity.this, RESULT_OK, new Intent().putExtra(KEY_USER_DES, des));
            }

            @Override
            public void onResponseFail(String errMsg) {
                cancelProgressDialog();
                showToast(errMsg);
            }
        });
    }
}
