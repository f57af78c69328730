/*
 * Shows a set of quiz questions for one knowledge point, sends the student's answers for grading
 * and reacts to the graded result. The arguments give the point and its detail, and `subjectIds`
 * starts as that detail's question ids. `loadData` fetches those questions, decrypts each field
 * and hands them to the `USubjectViews` widget. When the widget submits, `correctSubject` posts
 * the answer cards as JSON and `showResult` opens a modal dialog with the pass rate. The dialog's
 * button either ends the course, reloads questions for the next video, or moves to the next point
 * through `DataChangeNotifyListener`. On the "next video" path, `subjectIds` is replaced before
 * `loadData` runs again.
 */
package com.almelin.student.view.ai;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.almelin.student.R;
import com.almelin.student.bean.AnswerBean;
import com.almelin.student.bean.GameCorrectSubjectBean;
import com.almelin.student.bean.GamePointsBean;
import com.almelin.student.bean.PointDetailBean;
import com.almelin.student.other.Utils.cache.SharedPreferencesHelper;
import com.almelin.student.other.Utils.parse.JsonTools;
import com.almelin.student.other.adapter.AnswerListAdapter;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.other.sdk.speech.BaiduSpeechSdk;
import com.almelin.student.other.sdk.speech.FilterWordMapping;
import com.almelin.student.other.widget.subject.AnswerListener;
import com.almelin.student.other.widget.subject.USubjectViewSingle;
import com.almelin.student.other.widget.subject.USubjectViews;
import com.almelin.student.presenter.AnswerPresenter;
import com.almelin.student.presenter.GardenCoursePresenter;
import com.almelin.student.test.des.TripesDesUtils;
import com.almelin.student.view.fragment.BaseFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AiQuestionFragment extends BaseFragment {
    /**
     * Static, so this value is shared by every instance of the fragment rather than held per
     * instance.
     */
    private static String currentSubject = "1";
    private static final String CHOICE_SUBJECT = "1";//选择题
    private static final String FILL_SUBJECT = "2";//填空题
    Unbinder unbinder;
    private USubjectViews uSubjectViews;
    private AnswerListAdapter adapter;
    private List<AnswerBean> answerList = new ArrayList<>();
    private Map<Integer, List<String>> selectMap = new HashMap<>();
    private List<String> selectKey = new ArrayList<>();
    private int sequence = 0;
    private PointDetailBean detailBean;
    private GardenCoursePresenter gardenCoursePresenter;
    private AnswerPresenter answerPresenter;
    private boolean isCanSubmit = false;
    private String subjectIds;
    /**
     * Supplies the point id sent with each grading request in `correctSubject`.
     */
    private GamePointsBean.Point baseItem;
    /**
     * Host callback; it may be null, and every call site checks for that before using it.
     */
    private DataChangeNotifyListener notifyListener;
    /**
     * Passed to `FilterWordMapping` before text is spoken; it stays empty until `setProjectType`
     * is called.
     */
    private String projectType = "";

    /**
     * The argument keys "bean" and "baseItem" must match the keys read back in `afterSetLayoutId`.
     */
    public static AiQuestionFragment newInstance(GamePointsBean.Point baseItem, PointDetailBean detailBean) {

        Bundle args = new Bundle();
        AiQuestionFragment fragment = new AiQuestionFragment();
        args.putSerializable("bean", detailBean);
        args.putSerializable("baseItem", baseItem);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void afterSetLayoutId() {
        unbinder = ButterKnife.bind(this, mContentView);
        detailBean = (PointDetailBean) getArguments().getSerializable("bean");
        baseItem = (GamePointsBean.Point) getArguments().getSerializable("baseItem");
        // This is the first question set. `showResult` may later replace it with the next video's
        // subject list.
        subjectIds = detailBean.getSubjects();
        answerPresenter = new AnswerPresenter();
    }

    @Override
    public void initView() {
        gardenCoursePresenter = new GardenCoursePresenter();
        LinearLayout linear_subjects = mContentView.findViewById(R.id.linear_subjects);
        uSubjectViews = new USubjectViews(mContext);
        // A submission serializes the widget's answer cards to JSON and sends them straight to
        // grading.
        uSubjectViews.setAnswerListener(new AnswerListener() {
            @Override
            public void submitAnswer(List<USubjectViews.AnswerCard> answersTemp) {
                Log.i("AiQuestion", "提交答案：" + JsonTools.getJsonString(answersTemp));
                correctSubject(JsonTools.getJsonString(answersTemp));
            }

            @Override
            public void switchPage(Integer integer) {

            }
        });
        // Spoken text is first rewritten for the current `projectType`. Any exception during
        // rewriting or speaking is caught and shown as a "playback failed" toast instead of
        // propagating.
        uSubjectViews.setPlayButtonClickListener(new USubjectViewSingle.PlayButtonClickListener() {
            @Override
            public void prePlay(String content) {
                try {
                    Log.i("AiQuestion", "before:" + content);
                    String playContent = FilterWordMapping.regPrePlayText(projectType, content);
                    Log.i("AiQuestion", "after:" + playContent);
                    BaiduSpeechSdk.speak(playContent);
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("播放失败！");
                }
            }
        });
        linear_subjects.addView(uSubjectViews);
    }

    /**
     * Sends the answers with the stored login key (an empty string if none is stored), the point
     * id, and the detail's video number and title. The progress dialog is dismissed on both
     * success and failure. A null success body only dismisses the dialog, so no result is shown.
     */
    private void correctSubject(String answers) {
        showProgressDialog("正在提交,请稍后...");
        Log.i("AiQuestion", "answerCard=" + answers);
        String loginCode = SharedPreferencesHelper.getSysKey(mContext, "");
        gardenCoursePresenter.correctSubject(loginCode, baseItem.getId(), detailBean.getVideoNo(), detailBean.getPointTitle(), answers, new DataResponseCallback<GameCorrectSubjectBean>() {
            @Override
            public void onResponseSuccess(GameCorrectSubjectBean data) {
                Log.i("AiQuestion", String.valueOf(data));
                cancelProgressDialog();
                if (data != null) {
                    // The host is told about the result before the dialog is built.
                    if (notifyListener != null) {
                        notifyListener.rePortLog(data);
                    }
                    showResult(data);
                }
            }

            @Override
            public void onResponseFail(String message) {
                cancelProgressDialog();
                showToast(message);
            }
        });
    }

    /**
     * Builds the result dialog from the grading response. A `keepStatus` of "2" takes priority
     * over `status`. Otherwise a status of "0" shows the retry text and "1" shows the pass text.
     * Any other status leaves the description empty and the button text as defined in the layout.
     */
    private void showResult(final GameCorrectSubjectBean result) {
        // Submission stays disabled from now on; only a later `loadData` or `setSubmitButtonState`
        // turns it back on.
        uSubjectViews.setSubmitButtonEnable(false);
        String status = result.getStatus();
        String keepStatus = result.getKeepStatus();
        String testPassRate = result.getTestPassRate();
        List<?> mistakeList = result.getMistakeList();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_subject_result, null);
        final Dialog dialog = new Dialog(getContext());
        Window dialogWindow = dialog.getWindow();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        //Dialog的宽高
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        // A zero dim amount keeps the screen behind the dialog undimmed.
        lp.dimAmount = 0f;
        dialogWindow.setAttributes(lp);
        //set data Info
        ImageView ivStatus = view.findViewById(R.id.iv_status);
        TextView tv_pass_rate = view.findViewById(R.id.tv_pass_rate);
        DecimalFormat decimalFormat2 = new DecimalFormat("0.0");
        // `testPassRate` is a fraction in string form. For example, "0.85" becomes 85.0 and is
        // shown as "85.0%". `Float.valueOf` throws on a null or non-numeric string.
        tv_pass_rate.setText("正确率：" + decimalFormat2.format(Float.valueOf(testPassRate) * 100) + "%");
        TextView tv_des = view.findViewById(R.id.tv_des);
        Button btn_option = view.findViewById(R.id.btn_option);
        StringBuilder des = new StringBuilder();
        if ("2".equals(keepStatus)) {//知识点学完
            ivStatus.setBackgroundResource(R.mipmap.icon_study_finish);
            des.append("漂亮，您已完成本课程所有知识点的学习！");
            btn_option.setText("返回");
        } else {
            if ("0".equals(status)) {//未掌握
                ivStatus.setBackgroundResource(R.mipmap.icon_test_jiayou);
                // The HTML font tags colour the mistake count red and the rate green once
                // `Html.fromHtml` renders the text below.
                des.append("哎呀，距离成功就差那么一点点啦，继续加油吧。本次测试共<font color='red'>").append(mistakeList.size()).append("</font>个错题，准确率为<font color='green'>").append(decimalFormat2.format(Float.valueOf(testPassRate) * 100)).append("%</font>，错误题可以在'错题集'中查看，请重新学习该知识点。");
                btn_option.setText("继续学习");
            } else if ("1".equals(status)) {//掌握
                ivStatus.setBackgroundResource(R.mipmap.icon_test_good);
                des.append("非常棒，你已经掌握本知识点并通过率本次测试。本次测试共<font color='red'>").append(mistakeList.size()).append("</font>个错题，准确率为<font color='green'>").append(decimalFormat2.format(Float.valueOf(testPassRate) * 100)).append("%</font>，错误题可以在'错题集'中查看，请继续下一关知识点学习。");
                btn_option.setText("下一关");
            }
        }
        tv_des.setText(Html.fromHtml(des.toString()));
        // The click uses the same branching as the text above. The difference is that every
        // non-"0" status, not only "1", takes the "next point" path.
        btn_option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("2".equals(keepStatus)) {
                    if (notifyListener != null) {
                        notifyListener.finishAllStudy();
                    }
                } else {//学习未完成
                    if ("0".equals(status)) {//未掌握
                        // Reloads in place. The host is given the next video's id, cover and
                        // subject list, `subjectIds` is switched to that list, and `loadData`
                        // fetches its questions into the same widget.
                        GameCorrectSubjectBean.NextVideo nextVideo = result.getNextVideo();
                        if (notifyListener != null) {
                            notifyListener.refreshVideoInfo(nextVideo.getVideoId(), nextVideo.getCover(), nextVideo.getSubjectList());
                        }
                        subjectIds = nextVideo.getSubjectList();
                        loadData();
                    } else {//掌握
                        String nextPointId = result.getNextPointId();
                        if (notifyListener != null) {
                            notifyListener.refreshPointInfo(nextPointId);
                        }
                    }
                }
                dialog.cancel();
            }
        });
        dialog.addContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.show();
        // These are set after `show()`, so the back key and outside taps cannot close the dialog;
        // only the option button's `cancel()` does.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void loadData() {
        // Fetches the questions for the current `subjectIds`. Each of the seven text fields is
        // 3DES-decoded in place before display. A null or empty list changes nothing, so any
        // previous questions stay on screen.
        String loginCode = SharedPreferencesHelper.getSysKey(mContext, "");
        gardenCoursePresenter.getSmartCourseSubjectList(loginCode, subjectIds, new DataListResponseCallback<AnswerBean>() {
            @Override
            public void onResponseSuccess(List<AnswerBean> list) {
                if (list != null && list.size() != 0) {
                    //list 解密
                    for (AnswerBean bean : list) {
                        bean.setId(TripesDesUtils.decode3Des(bean.getId()));
                        bean.setAnalysis(TripesDesUtils.decode3Des(bean.getAnalysis()));
                        bean.setAnswer(TripesDesUtils.decode3Des(bean.getAnswer()));
                        bean.setDiff(TripesDesUtils.decode3Des(bean.getDiff()));
                        bean.setImage(TripesDesUtils.decode3Des(bean.getImage()));
                        bean.setType(TripesDesUtils.decode3Des(bean.getType()));
                        bean.setText(TripesDesUtils.decode3Des(bean.getText()));
                    }
                    Log.i("AiQuestion", "getSmartCourseSubjectList->after:" + list.toString());
                    // The list is replaced, not appended, and the widget's previous answers are
                    // cleared so that a reload starts fresh.
                    answerList.clear();
                    answerList.addAll(list);
                    uSubjectViews.clearAnswer();
                    uSubjectViews.setBeans(list);
                    uSubjectViews.setSubmitButtonEnable(false);
                }
            }

            @Override
            public void onResponseFail(String message) {
                showToast(message);
            }
        });
    }


    @Override
    public void onPause() {
        // Glide cannot start a request manager for a destroyed activity, so pausing is skipped in
        // that case and off the main thread.
        if (mContext != null && !mContext.isDestroyed() && Util.isOnMainThread()) {
            Glide.with(mContext).pauseRequests();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (Util.isOnMainThread()) {
            Glide.with(mContext).resumeRequests();
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_ai_question;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in `afterSetLayoutId` once the view is gone.
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * `uSubjectViews` is created in `initView`, so calls made before then have no effect.
     */
    public void setSubmitButtonState(boolean canSubmit) {
        if (uSubjectViews != null) {
            uSubjectViews.setSubmitButtonEnable(canSubmit);
        }
    }

    /**
     * Implemented by the host screen to react to results: course finished, switch to another
     * video, switch to another point, and record the raw grading response.
     */
    public interface DataChangeNotifyListener {
        void finishAllStudy();

        void refreshVideoInfo(String videoId, String cover, String subjectList);

        void refreshPointInfo(String pointId);

        void rePortLog(GameCorrectSubjectBean data);
    }

    public void setNotifyListener(DataChangeNotifyListener notifyListener) {
        this.notifyListener = notifyListener;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }
}
