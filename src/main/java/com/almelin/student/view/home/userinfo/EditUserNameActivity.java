/*
 * Edits the nickname in a single field and saves it directly through UserInfoModel, then returns
 * the saved name to the caller under KEY_USER_NAME. ButterKnife binds the views in initView, which
 * must happen before bindEvent adds listeners. An empty name is refused before any request, and
 * the page finishes with RESULT_OK only once the server accepts the change.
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
 * 修改昵称：UpdateUserInfoActivity 带当前昵称（userName）进入，保存后把新昵称带回。
 */
public class EditUserNameActivity extends AppBaseActivity {
    /**
     * 进入时的当前昵称、返回时的新昵称
     */
    public static final String KEY_USER_NAME = "userName";

    // Bound by EditUserNameActivity_ViewBinding
    @BindView(R.id.etName)
    ClearEditText etName;
    @BindView(R.id.clearName)
    ImageView clearName;
    @BindView(R.id.btnNext)
    Button btnNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user_name);
    }

    @Override
    public void initView() {
        // The annotated fields stay null until this call, so it has to come before filling the
        // field and before bindEvent.
        ButterKnife.bind(this);
        // If the extra is missing, the field starts empty, because setText(null) shows no text.
        etName.setText(getIntent().getStringExtra(KEY_USER_NAME));
    }

    @Override
    public void initEventData() {

    }

    @Override
    public void bindEvent() {
        clearName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears only the text on screen; the saved nickname changes only through the
                // button.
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
     * 只改昵称：其余字段为空时模型不提交（头像经 presenter 时必须有图，这里直接用模型）
     */
    private void save() {
        // Trimming turns a name made only of spaces into an empty string, which the next check
        // refuses.
        final String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入昵称");
            return;
        }
        showProgressDialog("保存中...");
        // name goes in the second argument; a failed save keeps the page open with the input
        // intact.
        UserInfoModel.getInstance().updateAcountUserInfo(null, name, null, null, null, null, new DataResponseCallback<Object>() {
            @Override
            public void onResponseSuccess(Object baseBean) {
                cancelProgressDialog();
                showToast("修改成功");
                // The name is returned with the result, but UpdateUserInfoActivity does not read
                // it; it fetches the user again from the server.
                BaseActivity.finishActivityResult(EditUserNameActivity.this, RESULT_OK, new Intent().putExtra(KEY_USER_NAME, name));
            }

            @Override
            public void onResponseFail(String errMsg) {
                cancelProgressDialog();
                showToast(errMsg);
            }
        });
    }
}
