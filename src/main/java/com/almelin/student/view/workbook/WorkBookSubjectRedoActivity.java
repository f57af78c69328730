/*
 * Lets the user redo one mistaken subject from a mistake group. initView reads the group, the
 * subject and bookNo from the intent, finishing at once if any is missing, then builds an
 * AnswerBean and shows it in a USubjectViewSingle. Submitting wraps the answer in a one-element
 * AnswerCard list and sends it through WorkBookPresenter.correctSubject with the group's point
 * number and mode 1. The result dialog either puts the server's recorded wrong answer and the
 * analysis on screen, or, when no mistakes come back, returns result code 1 to the caller and
 * closes.
 */
package com.almelin.student.view.workbook;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.almelin.student.R;
import com.almelin.student.UIApplication;
import com.almelin.student.bean.AnswerBean;
import com.almelin.student.bean.GameMistakeListBean;
import com.almelin.student.bean.WorkBookCorrectResult;
import com.almelin.student.bean.WorkUnitSubjectsBean;
import com.almelin.student.other.Utils.parse.JsonTools;
import com.almelin.student.other.adapter.mistake.PointGroupBean;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.other.widget.subject.USubjectViewSingle;
import com.almelin.student.other.widget.subject.USubjectViews;
import com.almelin.student.presenter.WorkBookPresenter;
import com.almelin.student.test.des.TripesDesUtils;
import com.almelin.student.view.AppBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 *  作业本  —  错题重做
 */
public class WorkBookSubjectRedoActivity extends AppBaseActivity {
    private LinearLayout linear_subject_root;
    private Button btn_submit;
    private WorkBookPresenter workBookPresenter;
    private PointGroupBean groupBean;
    private GameMistakeListBean.SubjectBean subjectBean;
    private USubjectViewSingle subjectViewSingle;
    private String bookNo;

    /**
     * Built once in initView from the intent's subject and displayed by subjectViewSingle; it is
     * not rebuilt after a submission.
     */
    private AnswerBean bean;
    private USubjectViews.AnswerCard answerCard;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suject_redo);
    }

    @Override
    public void initView() {

        groupBean = (PointGroupBean) getIntent().getSerializableExtra("unit");
        subjectBean = (GameMistakeListBean.SubjectBean) getIntent().getSerializableExtra("subject");
        bookNo = getIntent().getStringExtra("bookNo");

        // All three extras are required; returning right after finishActivity skips building the
        // views, so the click handlers are never set up without a group and subject.
        if (groupBean == null || subjectBean == null || TextUtils.isEmpty(bookNo)) {
            finishActivity();
            return;
        }

        workBookPresenter = new WorkBookPresenter();

        bean = new AnswerBean();
        // Number, type and answer are set as received, without the decode3Des step used when
        // loading a whole unit.
        bean.setId(subjectBean.getSubjectNo());
        bean.setText(subjectBean.getSubjectTitle());
        bean.setType(subjectBean.getSubjectType());
        bean.setImage(subjectBean.getImage().replaceAll("\\\\", "/"));

        final String subjectOptions = subjectBean.getSubjectOptions();
        if (!TextUtils.isEmpty(subjectOptions)) {
            // Non-empty options are encoded with TripesDesUtils.des3Encode from their
            // default-charset bytes before going into the bean; null or empty options leave the
            // field unset.
            bean.setOption(TripesDesUtils.des3Encode(subjectOptions.getBytes()));
        }
        bean.setAnalysis(subjectBean.getAnalysis());
        bean.setAnswer(subjectBean.getSubjectAnswer());
        // The redo screen has no difficulty value, so a fixed "0" is shown.
        bean.setDiff("0");

        findViewById(R.id.iv_action_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });

        TextView tvBarTitle = (TextView) findViewById(R.id.tvBarTitle);
        tvBarTitle.setText(groupBean.getPointTitle() + "-错题重做");

        linear_subject_root = (LinearLayout) findViewById(R.id.linear_subject_root);
        subjectViewSingle = new USubjectViewSingle(WorkBookSubjectRedoActivity.this);
        linear_subject_root.addView(subjectViewSingle);

        subjectViewSingle.setBean(bean);

        btn_submit = (Button) findViewById(R.id.btn_submit);
        btn_submit.setVisibility(View.VISIBLE);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                correctSubject();
            }
        });


    }

    private void correctSubject() {
        String userAnswer = subjectViewSingle.getUserAnswer();
        // A null or empty answer stops here with a toast, before any card is built or request
        // sent.
        if (TextUtils.isEmpty(userAnswer) || userAnswer.length() <= 0) {
            showToast("请完成后再提交");
            return;
        }
        answerCard = new USubjectViews.AnswerCard();
        // Subject number and type are parsed as Long and Integer, so a non-numeric value throws
        // NumberFormatException before the request.
        answerCard.subjectNo = Long.valueOf(subjectBean.getSubjectNo());
        answerCard.type = Integer.valueOf(subjectBean.getSubjectType());
        // Line breaks and tabs are removed from the answer, so "A\nB\t" is sent as "AB".
        final String viewAnswer = userAnswer.replace("\n", "").replace("\t", "");
        answerCard.answer = viewAnswer;

        Log.i("fplei", answerCard.toString());

        final List<USubjectViews.AnswerCard> list = new ArrayList<>();
        list.add(answerCard);
        String json = JsonTools.getJsonString(list);

        showProgressDialog("正在提交，请稍后...");
        // Uses the workbook correction call with the group's point number in the unit position and
        // the mode fixed at 1.
        workBookPresenter.correctSubject(bookNo, groupBean.getPointNo(), 1, json, new DataResponseCallback<WorkBookCorrectResult>() {
            @Override
            public void onResponseSuccess(WorkBookCorrectResult result) {
                cancelProgressDialog();

                // Hiding submit after success stops a second submission of this subject; after a
                // failure it stays visible for a retry.
                btn_submit.setVisibility(View.GONE);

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
     * A non-empty mistake list means the single answer was wrong; a null or empty one means it was
     * right, and only then is the button relabelled, otherwise the layout's own text stays.
     */
    private void showResultDialog(final WorkBookCorrectResult result) {
        LayoutInflater inflater = LayoutInflater.from(WorkBookSubjectRedoActivity.this);
        View subjectsLayout = inflater.inflate(R.layout.layout_subject_result_single, null);

        final Dialog dialog1 = new Dialog(WorkBookSubjectRedoActivity.this);
        Window dialogWindow = dialog1.getWindow();
        dialog1.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  // 获取对话框当前的参数值
        p.width = WindowManager.LayoutParams.WRAP_CONTENT;  //宽度，wrap_content根据内容确定尺寸
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        p.gravity = Gravity.CENTER;
        p.dimAmount = 0;
        dialogWindow.setAttributes(p);


        ImageView iv_status = (ImageView) subjectsLayout.findViewById(R.id.iv_status);
        TextView tv_des = (TextView) subjectsLayout.findViewById(R.id.tv_des);
        Button btn_option = (Button) subjectsLayout.findViewById(R.id.btn_option);

        if (result.getMistakeList() != null && result.getMistakeList().size() > 0) {
            iv_status.setBackgroundResource(R.mipmap.icon_test_jiayou);

            tv_des.setTextSize(15);
            String strDes = "很遗憾，您完美的避开了正确答案，'正确答案'和'解析'可在界面点击查看。";
            tv_des.setText(Html.fromHtml(strDes));
        } else {    // 说明返回的集合为空，即表示完全正确
            String strDes = "非常棒，回答正确！";
            tv_des.setText(Html.fromHtml(strDes));

            btn_option.setText("返回");
        }


        btn_option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (result.getMistakeList() != null && result.getMistakeList().size() > 0) {
                    // Only the first entry is read because one subject was submitted; it is cast
                    // to WorkUnitSubjectsBean to reach its mistake answer.
                    subjectViewSingle.setAnsweredRecord(((WorkUnitSubjectsBean) result.getMistakeList().get(0)).getMistakeAnswer());    //以服务器返回的为准
                    subjectViewSingle.setShowOption(true);      // 设置为查看解析模式

                } else {
                    answerOk();
                }

                dialog1.cancel();
            }
        });

        dialog1.addContentView(subjectsLayout, new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        dialog1.show();
        dialog1.setCanceledOnTouchOutside(false);
    }

    /**
     * Returns the group's point number under "unitNo" and the subject number under "subjectNo"
     * with result code 1, which differs from RESULT_OK (-1).
     */
    private void answerOk() {
        Intent intent = new Intent();
        intent.putExtra("unitNo", groupBean.getPointNo());
        intent.putExtra("subjectNo", subjectBean.getSubjectNo());
        setResult(1, intent);

        finishActivity();
    }


    @Override
    public void loadData() {

    }

    @Override
    public void bindEvent() {

    }


    @Override
    public void initEventData() {

    }


    @Override
    protected void onDestroy() {
        // Pauses Glide requests for the application context and then calls its onDestroy, before
        // the base teardown.
        Glide.with(UIApplication.getInstance().getApplicationContext()).pauseRequests();
        Glide.with(UIApplication.getInstance().getApplicationContext()).onDestroy();

        super.onDestroy();
    }

}
