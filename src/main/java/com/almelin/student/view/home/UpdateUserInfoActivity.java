/*
 * Shows the stored nickname and avatar and sends each of the three rows down its own edit path.
 * The avatar row picks a gallery image and uploads it here. The nickname and intro rows open
 * editor pages that save on their own and return a result. onActivityResult dispatches on the
 * request code, and each successful change ends in reloadUserInfo. That method fetches the account
 * from the server, saves it locally, redraws from the saved copy and posts the refresh event. The
 * intro is the only field taken from the returned intent rather than from the stored user.
 */
package com.almelin.student.view.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.other.Utils.ConClickUtil;
import com.almelin.student.other.Utils.UserInfoNewUtil;
import com.almelin.student.other.sdk.glide.GlideImageLoader;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.presenter.UserInfoPresenter;
import com.almelin.student.test.des.TripesDesUtils;
import com.almelin.student.test.json.bean.UserBean;
import com.almelin.student.view.AppBaseActivity;
import com.almelin.student.view.BaseActivity;
import com.almelin.student.view.home.userinfo.EditUserDesActivity;
import com.almelin.student.view.home.userinfo.EditUserNameActivity;

import org.simple.eventbus.EventBus;

import java.io.FileNotFoundException;

/**
 * 编辑资料：头像（从相册选图上传）、昵称（EditUserNameActivity）、个人简介（EditUserDesActivity）。
 * 改动成功后重新取用户信息存下，并发 "refresh_user_infos" 让“我的”页和首页刷新。
 */
public class UpdateUserInfoActivity extends AppBaseActivity {
    /**
     * Request codes that onActivityResult switches on; they only need to differ from each other.
     */
    private static final int REQUEST_HEAD = 1;
    private static final int REQUEST_NAME = 2;
    private static final int REQUEST_DES = 3;

    private View llHead, llName, llDes;
    private ImageView ivHead;
    private TextView tvName, tvDes;
    private UserInfoPresenter userInfoPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_user_info);
    }

    @Override
    public void initView() {
        initTitle("编辑资料");
        llHead = findViewById(R.id.llHead);
        llName = findViewById(R.id.llName);
        llDes = findViewById(R.id.llDes);
        ivHead = (ImageView) findViewById(R.id.ivHead);
        tvName = (TextView) findViewById(R.id.tvName);
        tvDes = (TextView) findViewById(R.id.tvDes);
    }

    @Override
    public void initEventData() {
        userInfoPresenter = new UserInfoPresenter();
        showUserInfo();
    }

    @Override
    public void bindEvent() {
        llHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConClickUtil.isFastClick()) return;
                // ACTION_PICK on the external image store returns the chosen image's content URI
                // as the result intent's data, which uploadHead opens.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, REQUEST_HEAD);
            }
        });
        llName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConClickUtil.isFastClick()) return;
                Bundle bundle = new Bundle();
                // The editor starts with whatever this row currently shows, which is the decoded
                // stored nickname.
                bundle.putString(EditUserNameActivity.KEY_USER_NAME, tvName.getText().toString());
                BaseActivity.launcherResult(REQUEST_NAME, UpdateUserInfoActivity.this, EditUserNameActivity.class, bundle);
            }
        });
        llDes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConClickUtil.isFastClick()) return;
                Bundle bundle = new Bundle();
                // In this class tvDes is written only when an intro edit returns, so this passes
                // along whatever text the row holds at that moment.
                bundle.putString(EditUserDesActivity.KEY_USER_DES, tvDes.getText().toString());
                BaseActivity.launcherResult(REQUEST_DES, UpdateUserInfoActivity.this, EditUserDesActivity.class, bundle);
            }
        });
    }

    @Override
    public void loadData() {

    }

    /**
     * 显示本地存的昵称和头像
     */
    private void showUserInfo() {
        UserBean userBean = UserInfoNewUtil.getUserInfo(this);
        // The stored name and icon are 3DES-encoded and are decoded here before display.
        tvName.setText(TripesDesUtils.decode3Des(userBean.getUserName()));
        GlideImageLoader.displayNoCache(this, ivHead, TripesDesUtils.decode3Des(userBean.getUserIcon()), R.mipmap.ic_launcher);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or editor, or one that returns no intent, changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_HEAD:
                uploadHead(data);
                break;
            case REQUEST_NAME:
                // 昵称已由编辑页保存
                reloadUserInfo();
                break;
            case REQUEST_DES:
                // 用户信息接口不返回简介，显示编辑页保存的内容
                tvDes.setText(data.getStringExtra(EditUserDesActivity.KEY_USER_DES));
                reloadUserInfo();
                break;
        }
    }

    /**
     * 上传相册选中的图片作头像
     */
    private void uploadHead(Intent data) {
        Bitmap bitmap;
        try {
            // If the URI cannot be opened, a FileNotFoundException is thrown; if the stream cannot
            // be decoded, decodeStream returns null. Both cases end with a null bitmap and a
            // toast, and nothing is uploaded.
            bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
        } catch (FileNotFoundException e) {
            bitmap = null;
        }
        if (bitmap == null) {
            showToast("图片读取失败");
            return;
        }
        showProgressDialog("上传中...");
        // The bitmap is the only value passed; the other five arguments are null. The name and
        // intro editors instead fill the second and fifth arguments, going directly to the model.
        userInfoPresenter.updateAcountUserInfo(bitmap, null, null, null, null, null, new DataResponseCallback<Object>() {
            @Override
            public void onResponseSuccess(Object baseBean) {
                cancelProgressDialog();
                showToast("头像修改成功");
                reloadUserInfo();
            }

            @Override
            public void onResponseFail(String errMsg) {
                cancelProgressDialog();
                showToast(errMsg);
            }
        });
    }

    /**
     * 重新取用户信息存下，刷新本页并通知其他页面
     */
    private void reloadUserInfo() {
        userInfoPresenter.getAcountUserInfo(new DataResponseCallback<UserBean>() {
            @Override
            public void onResponseSuccess(UserBean userBean) {
                if (userBean == null) {
                    return;
                }
                // 年级为空时的默认值同登录页
                if (TextUtils.isEmpty(userBean.getGradeLevel()) || TextUtils.isEmpty(userBean.getGradeLevelText())) {
                    userBean.setGradeLevel("1");
                    userBean.setGradeLevelText("小学通用");
                }
                // Saving must come before showUserInfo, because showUserInfo reads the stored
                // copy, not this bean.
                UserInfoNewUtil.saveUserInfo(UpdateUserInfoActivity.this, userBean);
                showUserInfo();
                EventBus.getDefault().post("", "refresh_user_infos");
            }

            @Override
            public void onResponseFail(String errMsg) {
                // A failed reload leaves the local copy and the screen unchanged, even though the
                // server-side change has already succeeded.
                showToast(errMsg);
            }
        });
    }
}
