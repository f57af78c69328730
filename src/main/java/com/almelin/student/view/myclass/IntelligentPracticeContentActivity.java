/*
 * Runs a full-screen set of tagged practice questions. initView reads the IntelligentPracticeBean
 * and classId, loadData calls getSubject, and transferData turns each returned question into an
 * AnswerBean shown in a USubjectViews. Submitting sends the answers through correctLabel. Its
 * reply chooses between the error-explanation dialog and the success dialog and stores percent and
 * status, which decide what each dialog's button does next: fetch more questions, open the mastery
 * dialog, or close the screen. After a failed test, the time the error dialog stays open is
 * reported through learnTime, and text-to-speech set up in onCreate reads questions aloud.
 */
package com.almelin.student.view.myclass;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.bean.AnswerBean;
import com.almelin.student.bean.IntelligentPracticeBean;
import com.almelin.student.bean.IntelligentPracticeResultBean;
import com.almelin.student.bean.IntelligentPracticeResultContentBean;
import com.almelin.student.bean.LabelSubjectBean;
import com.almelin.student.other.Utils.parse.JsonTools;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.other.sdk.speech.BaiduSpeechSdk;
import com.almelin.student.other.sdk.speech.FilterWordMapping;
import com.almelin.student.other.widget.dialog.AnswerPercentDialog;
import com.almelin.student.other.widget.dialog.ErrorResolutionDialog;
import com.almelin.student.other.widget.dialog.SuccessAnsewerDialog;
import com.almelin.student.other.widget.subject.AnswerListener;
import com.almelin.student.other.widget.subject.USubjectViewSingle;
import com.almelin.student.other.widget.subject.USubjectViews;
import com.almelin.student.presenter.MyClassPresenter;
import com.almelin.student.test.des.TripesDesUtils;
import com.almelin.student.view.AppBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功  能：智能练习题目页面
 */

public class IntelligentPracticeContentActivity extends AppBaseActivity {

    private MyClassPresenter myClassPresenter;
    private ImageView mBack;
    private List<LabelSubjectBean> orgList = new ArrayList<>();
    private List<AnswerBean> newList = new ArrayList<>();
    private LinearLayout linearLayout;
    private TextView tvBarTitle;
    private USubjectViews uSubjectViews;
    private IntelligentPracticeBean data;
    private SuccessAnsewerDialog mSuccessAnsewerDialog;
    private AnswerPercentDialog mAnswerPercentDialog;
    private ErrorResolutionDialog mErrorResolutionDialog;
    private String classId = "";
    /**
     * status and percent are copied from the latest correctLabel reply (testRate and
     * testPassRate); a percent of "-1" changes what every dialog button does.
     */
    private String status = "";
    private String percent = "";
    /**
     * Parsed from the bean's subjectRound in initView.
     */
    private int numbs = 0;
    /**
     * statrttime is set just before the error dialog opens, subjectNo comes from the first answer
     * card of the latest submission, and endtime is set when the time is reported.
     */
    long statrttime, endtime, subjectNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires requestWindowFeature to be called before content is added, so both
        // window calls precede setContentView.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_intelligent_practice_content);
        //初始化百度语音合成SDK
        BaiduSpeechSdk.initTTS(this);
    }

    @Override
    public void initView() {
        myClassPresenter = new MyClassPresenter();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Requires a "data" extra whose subjectRound is numeric: without it, the following
            // lines throw a NullPointerException, and a non-numeric round throws a
            // NumberFormatException.
            data = (IntelligentPracticeBean) bundle.getSerializable("data");
            classId = bundle.getString("classId");
            numbs = Integer.parseInt(data.getSubjectRound());
        }
        tvBarTitle = mContentView.findViewById(R.id.tvBarTitle);
        tvBarTitle.setText(data.getSubjectTags());
        linearLayout = mContentView.findViewById(R.id.linear_subjects);

        mBack = mContentView.findViewById(R.id.iv_action_back);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // A single USubjectViews is reused for every fetch and is refilled by getSubject.
        uSubjectViews = new USubjectViews(mContext);
        uSubjectViews.hideNextAndPre();
        uSubjectViews.hideTop();
        uSubjectViews.setAnswerListener(new AnswerListener() {
            @Override
            public void submitAnswer(List<USubjectViews.AnswerCard> answerCardList) {
                Log.i("fplei", "提交答案：" + JsonTools.getJsonString(answerCardList));
                Log.i("fplei", "提交答案：" + classId);
                // The answer cards are sent to the server as one JSON string.
                String answers = JsonTools.getJsonString(answerCardList);
                correctLabel(answers);
                // Assumes the submission holds at least one answer card; only the first card's
                // subjectNo is kept for the time report.
                subjectNo = answerCardList.get(0).subjectNo;
                Log.i("fplei", "提交答案：" + subjectNo);

            }

            @Override
            public void switchPage(Integer subjectNo) {

            }
        });
        uSubjectViews.setPlayButtonClickListener(new USubjectViewSingle.PlayButtonClickListener() {
            @Override
            public void prePlay(String text) {
                // The spoken text is filtered through FilterWordMapping with the "projectType" key
                // before it is passed to speech synthesis.
                BaiduSpeechSdk.speak(FilterWordMapping.regPrePlayText("projectType", text));
            }
        });
    }

    @Override
    public void initEventData() {
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void loadData() {
        getSubject();
    }

    /**
     * 上报错题的学习时长
     */

    private void getErrSubject(int type) {
        endtime = System.currentTimeMillis();
        // Whole seconds, with the remainder dropped by integer division: 83500 ms between start
        // and end gives "83".
        String time = ((endtime - statrttime) / 1000) + "";
        // type passes straight through; 1 makes learnTime fetch new questions once the report
        // succeeds.
        learnTime(subjectNo + "", data.getSubjectRound(), statrttime + "", endtime + "", time, type);
    }

    /**
     * 获取ai标签专项突击题目
     */
    private void getSubject() {
        // Inside the callbacks, data names the response and hides the data field; outside them,
        // data is the practice bean from the intent.
        myClassPresenter.getlabelSubject(data.getAiNo(), data.getSubjectTags(), data.getSubjectRound(), data.getSubjectNum(), data.getSubjectPercent(), data.getSubjectDownDiff(), data.getSubjectUpDiff(), new DataListResponseCallback<LabelSubjectBean>() {
            @Override
            public void onResponseSuccess(List<LabelSubjectBean> data) {
                // A null reply or an exception leaves the questions already on screen as they
                // were.
                if (data != null) {
                    try {
                        orgList = data;
                        newList = transferData(orgList);
                        uSubjectViews.setBeans(newList);
                        // Answers from the previous set are cleared so they do not carry over to
                        // the new questions.
                        uSubjectViews.clearAnswer();
                        // A view that still has a parent cannot be added again, so the container
                        // is emptied before the reused view is added back.
                        linearLayout.removeAllViews();
                        linearLayout.addView(uSubjectViews);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onResponseFail(String errMsg) {
            }
        });
    }

    /**
     * 学习标签的时长
     */

    private void learnTime(String subjectNo, String round, String starttime, String endtime, String time, int type) {
        myClassPresenter.learnTime(data.getAiNo(), subjectNo, round, starttime, endtime, time, new DataResponseCallback<IntelligentPracticeResultBean>() {
            @Override
            public void onResponseSuccess(IntelligentPracticeResultBean data) {
                // Type 2 does not reload here because its caller opens the mastery dialog instead.
                if (type == 1) {
                    getSubject();
                }
            }

            @Override
            public void onResponseFail(String errMsg) {

            }
        });

    }

    /**
     * 提交答案
     */
    private void correctLabel(String answer) {
        myClassPresenter.correctLabel(data.getAiNo(), classId, answer, new DataResponseCallback<IntelligentPracticeResultBean>() {
            @Override
            public void onResponseSuccess(IntelligentPracticeResultBean data) {
                if (data != null) {
                    percent = data.getTestPassRate();
                    status = data.getTestRate();
                    // Only the string "0" counts as a failed test; any other value, null included,
                    // leads to the success dialog.
                    if ("0".equals(data.getTestPass())) {
                        // Starts timing here, so the reported duration covers the time the error
                        // dialog is open.
                        statrttime = System.currentTimeMillis();
                        showErrorDialog(data.getMistakeList());
                    } else {
                        showSuccessAnsewerDialog();
                    }
                }
            }

            @Override
            public void onResponseFail(String errMsg) {

            }
        });

    }


    /**
     * 全部答对提示
     */
    private void showSuccessAnsewerDialog() {
        mSuccessAnsewerDialog = new SuccessAnsewerDialog(mContext, new SuccessAnsewerDialog.SuccessAnsewerDialogListener() {
            @Override
            public void onClick(View view) {
                // With percent "-1" the button loads a new set of questions; otherwise it opens
                // the mastery dialog with the stored percent and status.
                if ("-1".equals(percent)) {
                    mSuccessAnsewerDialog.dismiss();
                    getSubject();
                } else {
                    mSuccessAnsewerDialog.dismiss();
                    showAnswerDialog(percent, status);
                }
            }
        });
        mSuccessAnsewerDialog.show();
    }

    /**
     * 掌握程度
     */
    private void showAnswerDialog(final String percent, final String status) {
        mAnswerPercentDialog = new AnswerPercentDialog(mContext, percent, status, new AnswerPercentDialog.AnswerPercentDialogListener() {
            @Override
            public void onClick(View view) {
                // With percent "-1" the dialog only closes. Otherwise a status of "1" or "-1" ends
                // the screen, and any other status fetches more questions.
                if ("-1".equals(percent)) {
                    mAnswerPercentDialog.dismiss();
                } else {
                    mAnswerPercentDialog.dismiss();

                    if (("1").equals(status) || ("-1").equals(status)) {
                        finish();
                    } else {
                        getSubject();
                    }
                }
            }
        });
        mAnswerPercentDialog.show();
    }

    /**
     * 错误详解弹框
     */
    private void showErrorDialog(List<IntelligentPracticeResultContentBean> data) {
        mErrorResolutionDialog = new ErrorResolutionDialog(mContext, data, new ErrorResolutionDialog.ErrorResolutionDialogListener() {
            @Override
            public void onClick(View view) {
                // With percent "-1" the time is reported as type 1, which fetches new questions
                // after the report succeeds; otherwise it is reported as type 2 and the mastery
                // dialog opens.
                if ("-1".equals(percent)) {
                    Log.e("打印", "打印1");
                    getErrSubject(1);
                    mErrorResolutionDialog.dismiss();
                } else {
                    Log.e("打印", "打印2");
                    getErrSubject(2);
                    mErrorResolutionDialog.dismiss();
                    showAnswerDialog(percent, status);
                }
            }
        });
        mErrorResolutionDialog.show();
    }

    /**
     * Builds one AnswerBean per question in the server's order. The id, type, answer and image
     * fields pass through TripesDesUtils.decode3Des, while the title, analysis, options and
     * difficulty are copied as received.
     */
    private List<AnswerBean> transferData(List<LabelSubjectBean> orgData) {
        List<AnswerBean> newData = new ArrayList<>();
        for (LabelSubjectBean data : orgData) {
            AnswerBean answerBean = new AnswerBean();
            answerBean.setId(TripesDesUtils.decode3Des(data.getSubjectNo()));
            answerBean.setText(data.getSubjectTitle());
            answerBean.setType(TripesDesUtils.decode3Des(data.getSubjectType()));
            answerBean.setDiff(data.getSubjectDiffStar() + "");
            answerBean.setAnswer(TripesDesUtils.decode3Des(data.getSubjectAnswer()));
            answerBean.setAnalysis(data.getAnalysis());
            answerBean.setOption(data.getSubjectOptions());
            // The regex matches a single backslash, so a path such as img\a.png becomes img/a.png.
            answerBean.setImage(TripesDesUtils.decode3Des(data.getSubjectImage()).replaceAll("\\\\", "/"));
            newData.add(answerBean);
        }
        return newData;
    }
}
