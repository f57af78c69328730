/*
 * Shows an answering screen for a unit's subjects and submits the collected answers for
 * correction, with model 2 meaning homework and any other value meaning a workbook or
 * self-practice unit. Intent extras read in initView set the identifiers. loadData then fetches
 * the subject list through MyClassPresenter or WorkBookPresenter, converts each
 * WorkUnitSubjectsBean into an AnswerBean and hands the list to a USubjectViews placed in the
 * layout. When USubjectViews reports submitAnswer, the cards go out as JSON and a successful
 * correction opens a result dialog whose button marks mistakes and switches the views to answers
 * and analysis.
 */
package com.almelin.student.view.workbook;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.bean.AnswerBean;
import com.almelin.student.bean.WorkBookCorrectResult;
import com.almelin.student.bean.WorkUnitSubjectsBean;
import com.almelin.student.other.Utils.UserInfoNewUtil;
import com.almelin.student.other.Utils.parse.JsonTools;
import com.almelin.student.other.cache.AppGlobalCache;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.other.sdk.speech.BaiduSpeechSdk;
import com.almelin.student.other.sdk.speech.FilterWordMapping;
import com.almelin.student.other.widget.subject.AnswerListener;
import com.almelin.student.other.widget.subject.USubjectViewSingle;
import com.almelin.student.other.widget.subject.USubjectViews;
import com.almelin.student.presenter.MyClassPresenter;
import com.almelin.student.presenter.WorkBookPresenter;
import com.almelin.student.test.des.TripesDesUtils;
import com.almelin.student.view.AppBaseActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 *  练习册【答题界面】
 */
public class WorkBookSubjectActivity extends AppBaseActivity {
    private LinearLayout linearLayout;

    private WorkBookPresenter workBookPresenter;
    private MyClassPresenter myClassPresenter;
    private USubjectViews uSubjectViews;
    /**
     * orgList keeps the list as received; newList holds its converted form, and its size is the
     * question total printed in the result dialog, so both are replaced together on each
     * successful load.
     */
    private List<WorkUnitSubjectsBean> orgList = new ArrayList<>();
    private List<AnswerBean> newList = new ArrayList<>();
    private String bookNo;
    private String unitNo;
    /**
     * Selects both the loader and the submit path: 2 uses MyClassPresenter, any other value uses
     * WorkBookPresenter and is also passed on to correctSubject.
     */
    private Integer model = 0;
    /**
     * Comes from the "projectText" extra and is handed to FilterWordMapping before speech;
     * getStringExtra replaces the empty initial value with null when the extra is absent.
     */
    private String projectType = "";
    private String workNo;
    private String classId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_workbook_subject);

        // Speech is set up once per activity and released by stop and destroy in onDestroy.
        BaiduSpeechSdk.initTTS(this);
    }

    @Override
    public void initView() {
        bookNo = getIntent().getStringExtra("bookNo");
        unitNo = getIntent().getStringExtra("unitNo");

        String title = getIntent().getStringExtra("title");
        // A missing "model" extra yields 0, which routes loading and submission to the workbook
        // path.
        model = getIntent().getIntExtra("model", 0);
        projectType = getIntent().getStringExtra("projectText");
        workNo  = getIntent().getStringExtra("workNo");
        classId = getIntent().getStringExtra("classId");

        TextView tvBarTitle = (TextView) findViewById(R.id.tvBarTitle);
        if (!TextUtils.isEmpty(title)) {
            tvBarTitle.setText(title);
        }

        workBookPresenter = new WorkBookPresenter();
        myClassPresenter = new MyClassPresenter();

        //返回
        findViewById(R.id.iv_action_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog();
            }
        });

        // mContentView comes from the base activity; this container stays empty until a load
        // succeeds and adds uSubjectViews to it.
        linearLayout = (LinearLayout) mContentView.findViewById(R.id.linear_subjects);

        uSubjectViews = new USubjectViews(mContext);
        uSubjectViews.setAnswerListener(new AnswerListener() {
            @Override
            public void switchPage(Integer position) { }

            @Override
            public void submitAnswer(List<USubjectViews.AnswerCard> answerCards) {
                Log.i("fplei", "提交答案：" + JsonTools.getJsonString(answerCards));

                String answerText = JsonTools.getJsonString(answerCards);
                if (model == 2)     // 我的作业
                    correctWork(answerText);
                else                //练习册 或 自主练习
                    correctSubject(answerText);

            }
        });
        uSubjectViews.setPlayButtonClickListener(new USubjectViewSingle.PlayButtonClickListener() {
            @Override
            public void prePlay(String prePlayText) {
                // The prompt is rewritten by FilterWordMapping according to projectType before
                // BaiduSpeechSdk reads it aloud.
                String speakText = FilterWordMapping.regPrePlayText(projectType, prePlayText);
                BaiduSpeechSdk.speak(speakText);
            }
        });
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initEventData() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the exit confirmation instead of closing directly; super.onKeyDown is not
        // called for any key and false is returned.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog();
        }
        return false;
    }

    /**
     * Confirming dismisses the dialog and finishes the activity, losing unsubmitted answers;
     * cancelling only dismisses and keeps the screen as it was.
     */
    private void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认要退出么？");
        builder.setTitle("系统提示");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                finish();
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    // ============  提交答案 =============
    /**
     * 提交答案
     * @param answerText 答案（包装类的JSON数据）
     */
    private void correctSubject(String answerText) {
        showProgressDialog("正在提交，请稍后...");
        // The model value is forwarded with the answers; the progress dialog opened above is
        // closed in both callbacks.
        workBookPresenter.correctSubject(bookNo, unitNo, model, answerText, new DataResponseCallback<WorkBookCorrectResult>() {
            @Override
            public void onResponseSuccess(WorkBookCorrectResult result) {
                cancelProgressDialog();

                // Once the server has corrected the answers the submit button is hidden, so this
                // screen cannot send the same set again; on failure it stays for a retry.
                uSubjectViews.hideSubmitButton();

                String key = "WORKBOOK_UNIT_LIST" + bookNo;     //清空练习册封面数据
                AppGlobalCache.getInstance().removeByKey(mContext, key);

                if (result != null) {
                    showResultDialog(result);
                }
            }

            @Override
            public void onResponseFail(String msg) {
                cancelProgressDialog();

                showToast(msg);
            }
        });
    }

    /**
     * Homework counterpart of correctSubject: sends workNo, unitNo and classId through
     * MyClassPresenter, and on success follows the same steps of hiding submit, dropping the
     * cached unit list for bookNo and showing the result dialog.
     */
    private void correctWork(String answerText) {
        myClassPresenter.correctWork(workNo, unitNo, answerText, classId, new DataResponseCallback<WorkBookCorrectResult>() {
            @Override
            public void onResponseSuccess(WorkBookCorrectResult result) {
                cancelProgressDialog();

                uSubjectViews.hideSubmitButton();

                String key = "WORKBOOK_UNIT_LIST" + bookNo;     //清空练习册封面数据
                AppGlobalCache.getInstance().removeByKey(mContext, key);

                if (result != null) {
                    showResultDialog(result);
                }
            }

            @Override
            public void onResponseFail(String msg) {
                cancelProgressDialog();

                showToast(msg);
            }
        });

    }

    /**
     * Builds a centred, transparent, undimmed dialog summarising the correction from the server's
     * pass rate and mistake list together with the locally loaded question count.
     */
    private void showResultDialog(WorkBookCorrectResult result) {
        String testPassRate = result.getTestPassRate();  //正确率
        List<WorkUnitSubjectsBean> mistakeList = result.getMistakeList();

        LayoutInflater inflater = LayoutInflater.from(WorkBookSubjectActivity.this);
        View subjectsLayout = inflater.inflate(R.layout.layout_subject_result, null);

        final Dialog dialog1 = new Dialog(WorkBookSubjectActivity.this);
        Window dialogWindow = dialog1.getWindow();
        dialog1.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  // 获取对话框当前的参数值
        p.width = WindowManager.LayoutParams.WRAP_CONTENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        p.gravity = Gravity.CENTER;
        p.dimAmount = 0;
        dialogWindow.setAttributes(p);

        ImageView iv_status = (ImageView) subjectsLayout.findViewById(R.id.iv_status);
        TextView tv_pass_rate = (TextView) subjectsLayout.findViewById(R.id.tv_pass_rate);
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        // testPassRate is read as a fraction: "0.75" gives 75.0 and shows "75.0%", and only a rate
        // of 1 or more counts as perfect.
        float rate = Float.valueOf(testPassRate);
        tv_pass_rate.setText("正确率：" + decimalFormat.format(rate * 100) + "%");

        TextView tv_des = (TextView) subjectsLayout.findViewById(R.id.tv_des);
        Button btn_option = (Button) subjectsLayout.findViewById(R.id.btn_option);
        StringBuilder builder = new StringBuilder();
        if (rate >= 1) {
            builder.append("完美,");
            iv_status.setBackgroundResource(R.mipmap.icon_test_good);
        } else {
            iv_status.setBackgroundResource(R.mipmap.icon_test_jiayou);
        }
        // The total comes from the loaded newList and the error count from the server; with 10
        // subjects and 3 mistakes the text reads 3 wrong and 10 - 3 = 7 correct.
        Integer subCount = newList.size();
        Integer errorCount = mistakeList.size();
        // Fragments are HTML so the counts can be bold and coloured when tv_des renders them
        // through Html.fromHtml.
        builder.append("本次测试共 <strong><font color='black' size='16'>"+subCount+"</font></strong> 道题，");
        if (errorCount > 0) {
            builder.append("结果显示：其中共 <strong><font color='red'>"+errorCount+"</font></strong> 道题错误，"+
                    "<strong><font color='green'>"+(subCount-errorCount)+"</font></strong> 道题正确，");
        } else {
            builder.append("结果显示：无错题，"+
                    "<strong><font color='green'>"+subCount+"</font></strong> 道题正确，");
        }
        // Homework results point only to the answer card, while other modes also name the mistake
        // collection.
        if (model == 2) {   //我的作业
            builder.append("错题可在答题卡中查看。");
        } else {
            builder.append("错题可在《错题集》或答题卡中查看。");
        }

        btn_option.setText("知道了");

        tv_des.setText(Html.fromHtml(builder.toString()));

        btn_option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each mistake becomes a MistakeBean with its subject number parsed as a Long and
                // the wrong answer recorded by the server; the list must reach USubjectViews
                // before the switch to answer mode.
                List<USubjectViews.MistakeBean> beans = new ArrayList<>();
                for (WorkUnitSubjectsBean subject : mistakeList) {
                    USubjectViews.MistakeBean bean = new USubjectViews.MistakeBean();
                    bean.subjectNo = Long.valueOf(subject.getSubjectNo());
                    bean.mistakeAnswer = subject.getMistakeAnswer();
                    beans.add(bean);
                }

                uSubjectViews.setMistakeBeanList(beans);

                // Failures while switching to answer/analysis mode are swallowed so the dialog
                // still closes on the answers.
                try {
                    uSubjectViews.showAnswerAndAnalysis();  // 显示正确答案和解析
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog1.cancel();
            }
        });

        // FILL_PARENT is the older name of MATCH_PARENT, so the content spans the dialog width and
        // wraps its height.
        dialog1.addContentView(subjectsLayout, new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog1.show();
        // Touches outside the dialog do not close it, leaving the button as the usual way out.
        dialog1.setCanceledOnTouchOutside(false);

    }

    /**
     *  加载数据
     */
    @Override
    public void loadData() {
        // Both loaders close this progress dialog in their success and failure callbacks.
        showProgressDialog("请稍后...");
        if (model == 2)
            loadFromWork();
        else
            loadFromWorkBook();
    }
    /** 来自练习册 */
    private void loadFromWorkBook() {
        workBookPresenter.getUnitSubjects(bookNo, unitNo, new DataListResponseCallback<WorkUnitSubjectsBean>() {
            @Override
            public void onResponseSuccess(List<WorkUnitSubjectsBean> result) {
                cancelProgressDialog();

                // A null result leaves the container empty; otherwise the converted list is given
                // to uSubjectViews before the view is attached.
                if (result != null) {
                    orgList = result;
                    newList = transferData(orgList);
                    uSubjectViews.setBeans(newList);

                    linearLayout.addView(uSubjectViews);
                }
            }

            @Override
            public void onResponseFail(String msg) {
                cancelProgressDialog();

                showToast(msg);
            }
        });
    }
    /** 来自我的作业 */
    private void loadFromWork() {
        // The homework request also carries the user's token from UserInfoNewUtil.
        String token = UserInfoNewUtil.getToken(mContext);
        myClassPresenter.getUnitSubjects(unitNo, token, workNo, new DataListResponseCallback<WorkUnitSubjectsBean>() {
            @Override
            public void onResponseSuccess(List<WorkUnitSubjectsBean> result) {
                cancelProgressDialog();

                if (result != null) {
                    orgList = result;
                    newList = transferData(orgList);
                    uSubjectViews.setBeans(newList);

                    linearLayout.addView(uSubjectViews);
                }
            }

            @Override
            public void onResponseFail(String msg) {
                cancelProgressDialog();

                showToast(msg);
            }

        });
    }

    /**
     * Produces one AnswerBean per subject in the same order. Number, type, answer, mistake answer
     * and image go through TripesDesUtils.decode3Des, while title, difficulty, analysis and
     * options are copied as received.
     */
    private List<AnswerBean> transferData(List<WorkUnitSubjectsBean> list) {
        List<AnswerBean> result = new ArrayList<>();
        AnswerBean bean;
        for(WorkUnitSubjectsBean subject : list) {
            bean = new AnswerBean();

            bean.setId(TripesDesUtils.decode3Des(subject.getSubjectNo()));
            bean.setText(subject.getSubjectTitle());

            bean.setType(TripesDesUtils.decode3Des(subject.getSubjectType()));
            bean.setDiff(subject.getSubjectDiffStar());

            bean.setAnswer(TripesDesUtils.decode3Des(subject.getSubjectAnswer()));
            bean.setMistakeAnswer(TripesDesUtils.decode3Des(subject.getMistakeAnswer()));
            bean.setAnalysis(subject.getAnalysis());
            bean.setOption(subject.getSubjectOptions());

            String image = TripesDesUtils.decode3Des(subject.getSubjectImage());
            // The pattern "\\\\" matches one literal backslash, so each is turned into a forward
            // slash, for example "a\b" becomes "a/b".
            bean.setImage(image.replaceAll("\\\\", "/"));

            result.add(bean);
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        // Speech playback is stopped before the SDK is destroyed, ahead of the base teardown.
        BaiduSpeechSdk.stop();
        BaiduSpeechSdk.destroy();

        super.onDestroy();
    }
}
