/*
 * Shows a list of mistaken questions grouped under points and opens a full-screen dialog that
 * replays one question together with the wrong answer given. initView sets the backgrounds, reads
 * the stored key and the "pId" extra, and builds the adapter on groupBeanList. loadData then
 * fetches the mistakes through GardenCoursePresenter, decodes each subject's text fields and
 * appends one group per returned bean to that same list. A child click copies the subject into an
 * AnswerBean, keeps its wrong answer in mistakeAnswer and calls showDialog. Bitmaps kept in
 * bitmapListArray are read again by the dialog and released in onDestroy.
 */
package com.almelin.student.view.ai;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.almelin.student.R;
import com.almelin.student.bean.AnswerBean;
import com.almelin.student.bean.GameMistakeListBean;
import com.almelin.student.other.Utils.cache.SharedPreferencesHelper;
import com.almelin.student.other.adapter.mistake.MistakeListAdapter;
import com.almelin.student.other.adapter.mistake.PointGroupBean;
import com.almelin.student.other.adapter.order.RecycleViewDivider;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.other.widget.subject.USubjectViewSingle;
import com.almelin.student.presenter.GardenCoursePresenter;
import com.almelin.student.test.des.TripesDesUtils;
import com.almelin.student.view.AppBaseActivity;
import com.hgdendi.expandablerecycleradapter.BaseExpandableRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class MistakeListActivity extends AppBaseActivity {
    private ImageView iv_mistake_bg;
    private LinearLayout linear_content;

    private List<GameMistakeListBean> list = new ArrayList<>();
    private List<PointGroupBean> groupBeanList = new ArrayList<>();
    private RecyclerView mistakeList;
    private MistakeListAdapter adapter;
    private GardenCoursePresenter gardenCoursePresenter;
    private String key;
    private String pId;
    private String mistakeAnswer;

    /**
     * Bitmaps keyed by drawable resource id; showDialog reads the dialog background from here by
     * id, and onDestroy hands the whole set to recycleBitmapUnuseful.
     */
    private SparseArray<Bitmap> bitmapListArray = new SparseArray<>();

    @Override
    public void initEventData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);// Must be placed before the setContentView statement， full screen, otherwise throws requestFeature() must be called before adding content
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mistake_list);

    }

    @Override
    public void initView() {

        iv_mistake_bg = findViewById(R.id.iv_mistake_bg);
        Bitmap layoutBitmap = getBitmapFromRecource(this, bitmapListArray, R.mipmap.bg_ai_grade_1);
        iv_mistake_bg.setImageBitmap(layoutBitmap);

        linear_content = findViewById(R.id.linear_content);
        layoutBitmap = getBitmapFromRecource(this, bitmapListArray, R.mipmap.bg_ai_mistake_list);
        linear_content.setBackground(new BitmapDrawable(getResources(), layoutBitmap));

        // Not used in initView itself; showDialog later looks up bitmapListArray under this same
        // resource id for the dialog background.
        layoutBitmap = getBitmapFromRecource(this, bitmapListArray, R.mipmap.bg_ai_dialog_1);

        key = SharedPreferencesHelper.getSysKey(this, "");
        // An empty key asks the screen to close, but there is no return, so the rest of initView
        // still runs.
        if (TextUtils.isEmpty(key)) {
            finishActivity();
        }
        gardenCoursePresenter = new GardenCoursePresenter();

        // Both pId and key are sent with the request in loadData.
        pId = getIntent().getStringExtra("pId");
        findViewById(R.id.iv_action_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        mistakeList = (RecyclerView) findViewById(R.id.mistakeList);
        mistakeList.setLayoutManager(new LinearLayoutManager(mContext));
        mistakeList.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL));

        // The adapter is given groupBeanList itself, so loadData only appends to that list and
        // notifies the adapter.
        adapter = new MistakeListAdapter(groupBeanList);
        adapter.setListener(new BaseExpandableRecyclerViewAdapter.ExpandableRecyclerViewOnClickListener<PointGroupBean, GameMistakeListBean.SubjectBean>() {
            @Override
            public void onGroupClicked(PointGroupBean group) {
                adapter.expandGroup(group);
            }

            @Override
            public boolean onGroupLongClicked(PointGroupBean group) {
                return false;
            }

            @Override
            public boolean onInterceptGroupExpandEvent(PointGroupBean group, boolean isExpand) {
                return false;
            }

            @Override
            public void onChildClicked(PointGroupBean group, GameMistakeListBean.SubjectBean child) {
                // Kept in a field rather than the bean because showDialog passes it to
                // setAnsweredRecord; it must be set before showDialog is called.
                mistakeAnswer = child.getMistakeAnswer();

                AnswerBean answerBean = new AnswerBean();
                answerBean.setId(child.getSubjectNo());
                answerBean.setText(child.getSubjectTitle());
                answerBean.setType(child.getSubjectType());
                answerBean.setImage(child.getImage());
                answerBean.setAnalysis(child.getAnalysis());
                // Options were decoded with decode3Des in loadData and are encoded again with
                // des3Encode here. Title, answer and analysis go into the AnswerBean in decoded
                // form.
                answerBean.setOption(TripesDesUtils.des3Encode(child.getSubjectOptions().getBytes()));//加密
                answerBean.setAnswer(child.getSubjectAnswer());

                showDialog(answerBean);

            }
        });

        mistakeList.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        showProgressDialog("加载中...");
        gardenCoursePresenter.getGameCourseMistakeList(key, pId, new DataListResponseCallback<GameMistakeListBean>() {
            @Override
            public void onResponseSuccess(List<GameMistakeListBean> list) {
                cancelProgressDialog();
                // A null list adds nothing; the progress dialog has already been closed above in
                // either case.
                if (list != null) {
                    // Groups are numbered from j + 1 and children from cI, which restarts at 1 per
                    // group. With two groups of 3 and 2 subjects, the groups are "1" and "2" and
                    // their children are "1","2","3" and "1","2".
                    Integer i = 1;
                    int j = 0;
                    for (j = 0; j < list.size(); j++) {
                        GameMistakeListBean bean = list.get(j);
                        List<GameMistakeListBean.SubjectBean> child = new ArrayList<>();
                        Integer cI = 1;
                        for (GameMistakeListBean.SubjectBean subjectBean : bean.getSubjectList()) {
                            // A new SubjectBean is filled rather than the server's, so only the
                            // fields set below are carried; image is not copied here.
                            GameMistakeListBean.SubjectBean item = new GameMistakeListBean.SubjectBean();
                            item.setTempOrder("" + (cI++));
                            // Every child carries its group's createDate.
                            item.setDate(bean.getCreateDate());
                            // Each text field arrives encoded and is decoded one by one;
                            // subjectType is copied as is.
                            item.setSubjectNo(TripesDesUtils.decode3Des(subjectBean.getSubjectNo()));
                            item.setVideoId(TripesDesUtils.decode3Des(subjectBean.getVideoId()));
                            item.setSubjectTitle(TripesDesUtils.decode3Des(subjectBean.getSubjectTitle()));
                            item.setSubjectOptions(TripesDesUtils.decode3Des(subjectBean.getSubjectOptions()));
                            item.setSubjectAnswer(TripesDesUtils.decode3Des(subjectBean.getSubjectAnswer()));
                            item.setMistakeAnswer(TripesDesUtils.decode3Des(subjectBean.getMistakeAnswer()));
                            item.setAnalysis(TripesDesUtils.decode3Des(subjectBean.getAnalysis()));
                            item.setSubjectType(subjectBean.getSubjectType());

                            child.add(item);
                        }

                        PointGroupBean group = new PointGroupBean(child, "" + (j + 1), bean.getPointNo(), bean.getPointTitle(), bean.getCreateDate());
                        groupBeanList.add(group);

                    }
                    // The whole batch of groups was added, so the adapter is told the data changed.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onResponseFail(String ex) {
                // On failure only the progress dialog is closed, and the list keeps whatever
                // groups it already holds.
                cancelProgressDialog();
            }
        });
    }

    /**
     * Builds a new Dialog on each call from layout_ai_subject_dialog and puts a USubjectViewSingle
     * into its scroll view, showing the options of answerBean and the answer held in
     * mistakeAnswer.
     */
    public void showDialog(AnswerBean answerBean) {

        View dialog_view = LayoutInflater.from(this).inflate(R.layout.layout_ai_subject_dialog, null);

        //Create a dialog and set the style
        final Dialog bottomDialog = new Dialog(this);
        Window midDialogWindow = bottomDialog.getWindow();
        // The transparent window background lets the rela_bg bitmap set below be the only visible
        // backdrop.
        bottomDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);//去掉珊格

        WindowManager.LayoutParams dialog_params = midDialogWindow.getAttributes();

        dialog_params.gravity = Gravity.CENTER;
        // MATCH_PARENT in both directions with dimAmount 0 makes the window cover the whole screen
        // without darkening the list behind it.
        dialog_params.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog_params.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog_params.dimAmount = 0f;
        midDialogWindow.setAttributes(dialog_params);

        RelativeLayout rela_bg = (RelativeLayout) dialog_view.findViewById(R.id.rela_bg);
        // Uses the bitmap that initView loaded under bg_ai_dialog_1 instead of decoding the
        // resource again.
        Bitmap layoutBitmap = bitmapListArray.get(R.mipmap.bg_ai_dialog_1);
        rela_bg.setBackground(new BitmapDrawable(getResources(), layoutBitmap));

        ScrollView linear_root = dialog_view.findViewById(R.id.linear_root);
        USubjectViewSingle sub = new USubjectViewSingle(this);
        linear_root.addView(sub);
        sub.setShowUserAnswer(true);
        sub.setShowOption(true);
        sub.setBean(answerBean);
        // mistakeAnswer is the value stored by the most recent child click.
        sub.setAnsweredRecord(mistakeAnswer);

        LinearLayout.LayoutParams layout_pam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        //set content of dialog
        bottomDialog.addContentView(dialog_view, layout_pam);

        bottomDialog.show();
        // The listener is attached after show(); it only logs when the dialog closes.
        bottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Log.i("fplei", "-->setOnDismissListener");
            }
        });

        bottomDialog.setCanceledOnTouchOutside(true);//设置弹框是否可以隐藏
    }

    @Override
    public void bindEvent() {

    }

    @Override
    protected void onDestroy() {
        // This check runs before super.onDestroy, while isDestroyed still returns false, and Glide
        // is only paused from the main thread.
        if (Util.isOnMainThread() && !isDestroyed()) {
            Glide.with(this).pauseRequests();
        }

        // Bitmaps are handed off first, then linear_content's background is cleared so it no
        // longer holds the BitmapDrawable set in initView.
        recycleBitmapUnuseful(bitmapListArray);
        linear_content.setBackgroundResource(0);
        super.onDestroy();
        // A garbage collection is requested after super.onDestroy, once the bitmap references
        // above have been dropped.
        System.gc();

        Log.i("fplei", "----onDestroy");
    }
}
