/*
 * Shows a list of levels for the key stored in shared preferences and lets the user open the one
 * level whose status is "2". The list starts empty when initView wires up the views and adapter;
 * loadData then fetches a GamePointsBean through GardenCoursePresenter and fills the shared list
 * in place. show() writes the four decoded header texts and then calls saveToDB, which uses those
 * texts to build the title of a local auth record the first time one is saved for this organ and
 * auth number. The detail screen is started for a result, and result codes 1 and 2 trigger a
 * reload. The hardware back key is swallowed, so leaving goes through the back icon.
 */
package com.almelin.student.view.ai;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.almelin.student.R;
import com.almelin.student.bean.GamePointsBean;
import com.almelin.student.other.Utils.UserInfoNewUtil;
import com.almelin.student.other.Utils.cache.SharedPreferencesHelper;
import com.almelin.student.other.adapter.PointListAdapter;
import com.almelin.student.other.adapter.SuperRecyclerAdapter;
import com.almelin.student.other.sdk.greendao.db.entity.GameCodeAuthBean;
import com.almelin.student.other.sdk.greendao.db.management.DaoUtils;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.other.widget.GameStyleTextView;
import com.almelin.student.presenter.GardenCoursePresenter;
import com.almelin.student.test.des.TripesDesUtils;
import com.almelin.student.test.json.bean.UserBean;
import com.almelin.student.view.AppBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏关卡列表页面
 */

public class PointListActivity extends AppBaseActivity {

    /**
     * onActivityResult only reacts to results carrying this code; comparing it with the int
     * requestCode unboxes the Integer.
     */
    private static final Integer REQUESTCODE = 100;

    private GameStyleTextView bt_grade;
    private GameStyleTextView bt_projectEdition;
    private GameStyleTextView bt_projectType;
    private GameStyleTextView bt_courseType;
    private RecyclerView recyclerView;
    private PointListAdapter listAdapter;
    private TextView tvBarTitle;
    private ImageView iv_bg;
    private GardenCoursePresenter gardenCoursePresenter;
    private GamePointsBean gamePointsBean;
    private String sysKey = "";
    /**
     * The same list object is handed to the adapter once, so loadData must refill it in place
     * rather than assign a new list.
     */
    private List<GamePointsBean.Point> list = new ArrayList<>();
    private GamePointsBean.Point currentLearning = null;
    private boolean showCanLearn = true;
    /**
     * Bitmaps loaded through getBitmapFromRecource are kept here so onDestroy can release them.
     */
    private SparseArray<Bitmap> bitmapListArray = new SparseArray<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before any content is set, so both window calls come
        // before super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gamepointlist);
    }

    @Override
    public void initView() {
        iv_bg = (ImageView) findViewById(R.id.iv_bg);
        Bitmap bitmapFromRecource = getBitmapFromRecource(this, bitmapListArray, R.mipmap.bg_ai_grade_1);
        iv_bg.setImageBitmap(bitmapFromRecource);

        gardenCoursePresenter = new GardenCoursePresenter();
        sysKey = SharedPreferencesHelper.getSysKey(this, "");
        // With no stored key the screen closes, but finish() does not return, so the rest of
        // initView still runs.
        if (TextUtils.isEmpty(sysKey)) {
            Toast.makeText(this, "非法授权！", Toast.LENGTH_LONG).show();
            finish();
        }

        findViewById(R.id.iv_action_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        tvBarTitle = (TextView) findViewById(R.id.tvBarTitle);
        findViewById(R.id.iv_mistake).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PointListActivity.this, MistakeListActivity.class);
                startActivity(intent);
            }
        });

        bt_grade = (GameStyleTextView) findViewById(R.id.bt_grade);
        bt_projectEdition = (GameStyleTextView) findViewById(R.id.bt_projectEdition);
        bt_projectType = (GameStyleTextView) findViewById(R.id.bt_projectType);
        bt_courseType = (GameStyleTextView) findViewById(R.id.bt_courseType);

        recyclerView = (RecyclerView) findViewById(R.id.pointlist);
        //设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        //设置adapter
        listAdapter = new PointListAdapter(PointListActivity.this);
        listAdapter.setDatas(list);
        listAdapter.setOnItemClick(new SuperRecyclerAdapter.OnItemClick<GamePointsBean.Point>() {
            @Override
            public void onItemClick(View v, GamePointsBean.Point o, int position) {
                // Only status "2" opens the detail screen, status "1" means passed, and any other
                // value, null included, is treated as locked.
                if ("2".equals(o.getStatus())) {
                    Intent intent = new Intent(PointListActivity.this, PointDetailActivity.class);
                    intent.putExtra("pointItem", o);
                    // gamePointsBean is non-null here because the list is only filled in loadData
                    // after the bean has been assigned.
                    intent.putExtra("gameTitle", gamePointsBean.getGameTitle());
                    intent.putExtra("projectTypeText", gamePointsBean.getGameProjectText());
                    startActivityForResult(intent, REQUESTCODE);
                } else if ("1".equals(o.getStatus())) {
                    Toast.makeText(PointListActivity.this, "该关卡已经通过", Toast.LENGTH_LONG).show();

                } else {
                    Toast.makeText(PointListActivity.this, "该关卡尚未解锁", Toast.LENGTH_LONG).show();
                }

            }
        });
        recyclerView.setAdapter(listAdapter);

        // Does nothing while gamePointsBean is still null; loadData calls show() again once a
        // response arrives.
        show();
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initEventData() {

    }

    @Override
    public void loadData() {
        // The dialog is closed in both the success and the failure callback.
        showProgressDialog("资源加载中...");
        // The key is read again here rather than reusing the field.
        sysKey = SharedPreferencesHelper.getSysKey(this, "");
        gardenCoursePresenter.getSmartCourseInfo(sysKey, new DataResponseCallback<GamePointsBean>() {
            @Override
            public void onResponseSuccess(GamePointsBean bean) {
                cancelProgressDialog();
                if (bean != null) {
                    // The title is decoded once before being stored, so the detail screen receives
                    // it decoded, while show() decodes the other header fields on every call.
                    bean.setGameTitle(TripesDesUtils.decode3Des(bean.getGameTitle()));
                    gamePointsBean = bean;
                    show();

                    // Clearing first makes a reload replace the old levels instead of appending to
                    // them.
                    list.clear();
                    list.addAll(bean.getPoints());
                    listAdapter.notifyItemInserted(list.size());
                    listAdapter.notifyDataSetChanged();

                    // The loop stops at the first status "2" point, so passes are only counted
                    // before it; statuses 1,1,1 give 3 of 3 and set showCanLearn false, while
                    // 1,2,0 stop at index 1 with a count of 1.
                    int completeLevelCount = 0;
                    for (int i = 0; i < bean.getPoints().size(); i++) {
                        GamePointsBean.Point point = bean.getPoints().get(i);
                        if ("2".equals(point.getStatus())) {
                            currentLearning = point;
                            break;
                        }

                        if ("1".equals(point.getStatus())) {
                            completeLevelCount++;
                        }
                    }



                    // Matches only when no point has status "2" and every point has status "1".
                    if (completeLevelCount == bean.getPoints().size()) {
                        showCanLearn = false;//完美通过所有关卡
                    }
                }
            }

            @Override
            public void onResponseFail(String errorMsg) {
                cancelProgressDialog();
                showToast(errorMsg);
            }

        });
    }

    @Override
    public void onBackPressed() {

    }

    /**
     * The header views must be filled before saveToDB, because saveToDB reads their text back to
     * build the record title.
     */
    private void show() {
        if (gamePointsBean != null) {
            bt_grade.setText(TripesDesUtils.decode3Des(gamePointsBean.getGameLevelText()));
            bt_projectEdition.setText(TripesDesUtils.decode3Des(gamePointsBean.getGameEditionText()));
            bt_projectType.setText(TripesDesUtils.decode3Des(gamePointsBean.getGameProjectText()));
            bt_courseType.setText(TripesDesUtils.decode3Des(gamePointsBean.getGameTypeText()));
            //保存到表
            saveToDB();
        }
    }

    /**
     * 保存到表
     */
    private void saveToDB() {
        String sysKey = SharedPreferencesHelper.getSysKey(this, "");
        String organNo = SharedPreferencesHelper.getOrganNo(this, "");
        String authNo = SharedPreferencesHelper.getAuthNo(this, "");

        // A record is inserted only when none exists for this organ and auth number, so repeated
        // calls to show() do not add duplicates.
        GameCodeAuthBean authBean = DaoUtils.getGameCodeAuthManager().queryByCode(organNo, authNo);
        if (authBean == null) {
            StringBuffer stringBuffer = new StringBuffer();
            // Joins the four header texts with slashes, for example "A/B/C/D".
            stringBuffer.append(bt_grade.getText() + "/" + bt_projectEdition.getText() + "/" + bt_projectType.getText() + "/" + bt_courseType.getText());

            GameCodeAuthBean gameCodeAuthBean = new GameCodeAuthBean();

            UserBean userInfo = UserInfoNewUtil.getUserInfo(this);
            String userId = userInfo.getUserId();
            // Falls back to the phone number when the user id is empty.
            if (TextUtils.isEmpty(userId)) {
                userId = userInfo.getPhone();
            }
            gameCodeAuthBean.setUserId(userId);
            gameCodeAuthBean.setOrganNo(organNo);
            gameCodeAuthBean.setAuthCode(authNo);
            gameCodeAuthBean.setSelected(0);
            gameCodeAuthBean.setTitle(stringBuffer.toString());
            gameCodeAuthBean.setSysKey(sysKey);

            // The stored count is written as the string "1", and only when the insert reports
            // success.
            if (DaoUtils.getGameCodeAuthManager().insertObject(gameCodeAuthBean)) {
                SharedPreferencesHelper.saveGameAuthCodeCount(this, 1 + "");
            }
        } else {
            Log.i("appdev", authNo + "has exits");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result 1 reloads silently, result 2 shows a toast and then reloads, and any other result
        // is ignored.
        if (REQUESTCODE == requestCode) {
            if (resultCode == 1) {
                loadData();
            } else if (resultCode == 2) {
                Toast.makeText(PointListActivity.this, "恭喜，您已完美通过所有关卡", Toast.LENGTH_LONG).show();
                loadData();
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for the back key consumes it, and together with the empty onBackPressed
        // it keeps the hardware back key from leaving the screen.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    @Override
    protected void onDestroy() {
        // The cached bitmaps are recycled before the base class teardown runs.
        recycleBitmapUnuseful(bitmapListArray);
        super.onDestroy();
        System.gc();
        Log.i("appdev", "----onDestroy");
    }

}
