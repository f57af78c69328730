/*
 * Runs a quiz for one video: it loads the question list from AnswerPresenter and shows one
 * question at a time, either as a list of options or as fill-in blanks. On submit it reveals the
 * stored answer, the user's answer and an analysis. Question fields are passed through
 * TripesDesUtils.decode3Des just before they are displayed or compared. One button alternates
 * between two phases driven by isCanSubmit. After the last question that button is replaced by
 * redo, which starts again from the first question through showQuestions.
 */
package com.almelin.student.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONArray;
import com.almelin.student.R;
import com.almelin.student.bean.AnswerBean;
import com.almelin.student.bean.OptionBean;
import com.almelin.student.other.Utils.DataUtils;
import com.almelin.student.other.Utils.NumberUtils;
import com.almelin.student.other.Utils.log.AppLogUtil;
import com.almelin.student.other.Utils.parse.JsonTools;
import com.almelin.student.other.adapter.AnswerListAdapter;
import com.almelin.student.other.adapter.SuperRecyclerAdapter;
import com.almelin.student.other.sdk.glide.GlideImageLoader;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.other.widget.fill.FillAnswer;
import com.almelin.student.other.widget.fill.FillTextView;
import com.almelin.student.presenter.AnswerPresenter;
import com.almelin.student.test.des.TripesDesUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.positionTv)
    TextView positionTv;
    @BindView(R.id.questionTitle)
    TextView questionTitle;
    @BindView(R.id.questionTitleAnswer)
    LinearLayout questionTitleAnswer;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.choiceQuestionRv)
    RecyclerView choiceQuestionRv;
    @BindView(R.id.inputContent)
    RelativeLayout inputContent;
    @BindView(R.id.submitBtn)
    Button submitBtn;
    @BindView(R.id.btn_redo)
    Button redoBtn;
    @BindView(R.id.analysis)
    TextView analysis;
    @BindView(R.id.tvAnalysis)
    TextView tvAnalysis;
    @BindView(R.id.tv_pass_answer)
    TextView tv_pass_answer;
    @BindView(R.id.tv_user_answer)
    TextView tv_user_answer;
    @BindView(R.id.iv_img_answer)
    ImageView iv_img_answer;
    /**
     * Decoded question-type values that choose between the option layout and the fill-in layout.
     */
    private static final String CHOICE_SUBJECT = "1";
    private static final String FILL_SUBJECT = "2";
    /**
     * Because this field is static, every instance of this fragment shares it. It is reassigned
     * from the decoded type each time a question is drawn.
     */
    private static String currentSubject = CHOICE_SUBJECT;
    private FillTextView ftvFillQuestion;
    private AnswerListAdapter adapter;
    private AnswerPresenter answerPresenter;
    private String videoId;
    private String answerStr = "";
    private String answerPassStr = "";
    /**
     * Zero-based index into answerList of the question on screen. setPositionTv shows it plus one.
     */
    private int sequence = 0;
    private List<AnswerBean> answerList = new ArrayList<>();
    /**
     * Maps a question index to the keys chosen for it. It is written on a choice submit and
     * cleared by showQuestions.
     */
    private Map<Integer, List<String>> selectMap = new HashMap<>();
    /**
     * Keys currently selected for the choice question. The click handler never leaves more than
     * one in it.
     */
    private List<String> selectKey = new ArrayList<>();
    /**
     * True while the current question awaits an answer. False after submit, while its result is
     * displayed and the next tap advances.
     */
    private boolean isCanSubmit = true;

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_question;
    }

    @Override
    public void afterSetLayoutId() {
        unbinder = ButterKnife.bind(this, mContentView);
        // getArguments is used directly, so the fragment must be created through newInstance or
        // otherwise be given a Bundle.
        videoId = getArguments().getString("VideoId");
        answerPresenter = new AnswerPresenter();
    }

    public static QuestionFragment newInstance(String videoId) {
        Bundle bundle = new Bundle();
        QuestionFragment questionFragment = new QuestionFragment();
        bundle.putString("VideoId", videoId);
        questionFragment.setArguments(bundle);
        return questionFragment;
    }

    @Override
    public void initView() {
        adapter = new AnswerListAdapter(mContext);
        choiceQuestionRv.setLayoutManager(new LinearLayoutManager(mContext));
        choiceQuestionRv.setAdapter(adapter);
        adapter.setOnItemClick(new SuperRecyclerAdapter.OnItemClick<OptionBean>() {
            @Override
            public void onItemClick(View view, OptionBean data, int position) {
                // Option taps are ignored once the current question has been submitted.
                if (!isCanSubmit) {
                    return;
                }
                // Tapping a different key replaces the selection with that one key. Tapping the
                // selected key again clears it. Example: with B selected, tapping C gives [C], and
                // tapping C again gives [].
                if (!selectKey.contains(data.getKey())) {
                    selectKey.clear();
                    selectKey.add(data.getKey());
                } else {
                    selectKey.remove(data.getKey());
                }
                // The current question's options are passed in again so the list redraws with the
                // new selection.
                adapter.setSelectData(false, false, selectKey, null);
                adapter.setDatas(answerList.get(sequence).getOptionList());
            }
        });
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void loadData() {
        answerPresenter.getAnswerLists(videoId, new DataListResponseCallback<AnswerBean>() {
            @Override
            public void onResponseSuccess(List<AnswerBean> response) {
                // A null or empty list leaves the earlier questions and views unchanged.
                if (response == null || response.size() == 0) {
                    return;
                }
                AppLogUtil.w("response = " + JSONArray.toJSONString(response));
                answerList.clear();
                answerList.addAll(response);
                showQuestions();
            }

            @Override
            public void onResponseFail(String errorMsg) {
                showToast(errorMsg);
            }
        });
    }

    /**
     * Resets every per-run field and draws question 0. answerList must be non-empty; loadData
     * checks this before calling.
     */
    private void showQuestions() {
        sequence = 0;
        isCanSubmit = true;
        selectKey.clear();
        selectMap.clear();
        setPositionTv();
        AnswerBean baseModel = answerList.get(sequence);

        // The raw image field is tested before decoding, so an empty value hides the image view.
        if (!TextUtils.isEmpty(baseModel.getImage())) {
            iv_img_answer.setVisibility(View.VISIBLE);
            String imgUrl = TripesDesUtils.decode3Des(baseModel.getImage());
            GlideImageLoader.display(getContext(), iv_img_answer, imgUrl);
        } else {
            iv_img_answer.setVisibility(View.GONE);
        }
        // Only types that decode to CHOICE_SUBJECT or FILL_SUBJECT redraw the answer area. Any
        // other value leaves the previous area on screen.
        currentSubject = TripesDesUtils.decode3Des(baseModel.getType());
        //答题区域
        if (CHOICE_SUBJECT.equals(currentSubject)) {
            //选择题区域
            setChoiceSubject(baseModel.getText(), false, false, null, null, baseModel.getOptionList());
        } else if (FILL_SUBJECT.equals(currentSubject)) {
            //填空题区域
            setFillSubject(baseModel.getText());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.submitBtn, R.id.btn_redo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submitBtn:
                //提交或下一题
                submitAndNext();
                break;
            case R.id.btn_redo:
                //重做
                redo();
                break;
            default:
        }
    }


    /**
     * Handles both phases of the button. When isCanSubmit is true, it checks the input, switches
     * to the result phase and redraws the same question with its answers. Otherwise it hides the
     * analysis, clears the selection and moves sequence forward, then draws that question fresh.
     */
    private void submitAndNext() {
        // key and allData are filled only on a fill-in submit. The marking code below reads them
        // only on that same path, right after isCanSubmit turns false while sequence still points
        // at the same question.
        Object[] key = null;
        int size = answerList.size();
        // Both result strings are rebuilt from empty on every tap.
        answerStr = "";
        answerPassStr = "";
        Map<Integer, String> allData = null;
        if (isCanSubmit) {
            //开始提交，可做下列判断
            if (CHOICE_SUBJECT.equals(currentSubject)) {
                //选择题
                if (selectKey.size() == 0) {
                    showToast("请选择答案");
                    return;
                }
                selectMap.put(sequence, selectKey);
            } else if (FILL_SUBJECT.equals(currentSubject)) {
                //填空题
                allData = collectFillTexts();
                // An empty map means there are no blank views to read, which is treated as no
                // answer.
                if (allData == null || allData.isEmpty()) {
                    showToast("请填写答案");
                    return;
                }
                // isCanNext becomes true if any blank is empty after trimming, and that blocks the
                // submit.
                boolean isCanNext = false;
                for (Map.Entry<Integer, String> entry : allData.entrySet()) {
                    String v = entry.getValue();
                    if (TextUtils.isEmpty(v.trim())) {
                        isCanNext = true;
                    }
                }
                if (isCanNext) {
                    showToast("请全部作答完后,再提交！");
                    return;
                }
                // Sorting the blank positions lets the ordered check below pair the first expected
                // value with the lowest position. Example: keys {3,1,2} become [1,2,3].
                key = allData.keySet().toArray();
                Arrays.sort(key);
            }
            //提交之后，置否为false
            isCanSubmit = false;
            // On the last question the button is swapped for redo; otherwise its label changes to
            // the next-question text.
            if (sequence == size - 1) {
                //最后一题时点提交
                submitBtn.setVisibility(View.GONE);
                redoBtn.setVisibility(View.VISIBLE);//显示重做
            } else {
                submitBtn.setText("下一题");
            }
            //显示解析
            showAnalysis(true);
        } else {
            //开始下一题，可做下列赋值
            showAnalysis(isCanSubmit);//隐藏解析
            selectKey.clear();
            isCanSubmit = true;
            submitBtn.setText("提交");
            sequence++;
        }

        // In the result phase this redraws the same index with its answers. In the next-question
        // phase it draws the new index.
        if (sequence < size) {
            setPositionTv();
            AnswerBean answerBean = answerList.get(sequence);
            //设置图片
            if (TextUtils.isEmpty(answerBean.getImage())) {
                iv_img_answer.setVisibility(View.GONE);
            } else {
                iv_img_answer.setVisibility(View.VISIBLE);
                String imgUrl = TripesDesUtils.decode3Des(answerBean.getImage());
                GlideImageLoader.display(getContext(), iv_img_answer, imgUrl);
            }
            currentSubject = TripesDesUtils.decode3Des(answerBean.getType());
            if (CHOICE_SUBJECT.equals(currentSubject)) {
                //已做过题
                String[] stringsList = null;
                // Only in the result phase is the stored answer decoded and passed as a one-item
                // standard answer, and the second argument to setChoiceSubject is true. Before
                // submit these are null and false.
                if (!isCanSubmit) {
                    String s = TripesDesUtils.decode3Des(answerBean.getAnswer());
                    stringsList = new String[]{s};
                }
                //选择题区域
                setChoiceSubject(answerBean.getText(), !isCanSubmit,
                        false, selectKey, stringsList, answerBean.getOptionList());
            } else if (FILL_SUBJECT.equals(currentSubject)) {
                //做过题
                if (!isCanSubmit) {
                    String passAnswer = TripesDesUtils.decode3Des(answerBean.getAnswer());
                    //判断答案正确
                    boolean isStaus = true;
                    List<FillAnswer> fillAnswers = new ArrayList<>();
                    // A stored answer that is a JSON array holds one expected value per blank, in
                    // order. Any other value is a single answer that every blank must match,
                    // ignoring case.
                    if (JsonTools.isJSONArray(passAnswer)) {
                        // 多个标准答案 且有先后顺序的，解析
                        List<OptionBean> optionBeans = JsonTools.getBeanList(passAnswer, OptionBean.class);
                        // Builds the green correct-answer line, numbered from 1. Example: expected
                        // values a and b give 1.a;2.b; wrapped in font tags.
                        for (int i = 0; i < optionBeans.size(); i++) {
                            answerPassStr = answerPassStr + (i + 1) + ".<font color='green'>" + optionBeans.get(i).getValue() + "</font>;";
                        }

                        // Each sorted blank is compared, ignoring case, with the first remaining
                        // expected value, which is then removed. This pairs blanks with expected
                        // values in order. Example: blanks 1 and 2 with answers [x, y] compare
                        // blank 1 to x and blank 2 to y. Once the expected values run out, the
                        // remaining blanks are neither marked nor listed.
                        for (int i = 0; i < key.length; i++) {
                            int position = (int) key[i];
                            String value = allData.get(key[i]);
                            if (optionBeans.size() > 0) {
                                if (!value.equalsIgnoreCase(optionBeans.get(0).getValue())) {
                                    answerStr = answerStr + position + ".<font color='red'>" + value + "</font>;";
                                    isStaus = false;
                                } else {
                                    answerStr = answerStr + position + ".<font color='green'>" + value + "</font>;";
                                    isStaus = true;
                                }
                                fillAnswers.add(new FillAnswer(value, isStaus, position));
                                if (optionBeans.size() != 0) {
                                    optionBeans.remove(0);
                                }
                            }
                        }
                    } else {
                        // 唯一正确答案的，字符串判断
                        answerPassStr = "<font color='green'>" + passAnswer + "</font>";
                        // Each blank is compared, ignoring case, with the same decoded answer. A
                        // mismatch is written in red and a match in green, each prefixed with its
                        // blank number.
                        for (Map.Entry<Integer, String> entry : allData.entrySet()) {
                            int position = entry.getKey();
                            String value = entry.getValue();
                            if (!value.equalsIgnoreCase(passAnswer)) {
                                answerStr = answerStr + position + ".<font color='red'>" + value + "</font>;";
                                isStaus = false;
                            } else {
                                answerStr = answerStr + position + ".<font color='green'>" + value + "</font>;";
                            }
                            fillAnswers.add(new FillAnswer(value, isStaus, position));
                        }
                    }
                    // Html.fromHtml renders the font tags, so right and wrong entries appear in
                    // their colours.
                    tv_pass_answer.setText(Html.fromHtml("正确答案:" + answerPassStr));
                    tv_user_answer.setText(Html.fromHtml("您的答案:" + answerStr));
                    //填空题结束
                    ftvFillQuestion.setEnabled(false);
                    return;
                }
                //开启填空区域
                setFillSubject(answerBean.getText());
            }
        }
    }

    /**
     * Brings the submit button back, hides the results and restarts from the first question with
     * all selections cleared.
     */
    private void redo() {
        redoBtn.setVisibility(View.GONE);
        submitBtn.setVisibility(View.VISIBLE);
        showAnalysis(false);
        showQuestions();
    }


    /**
     * Merges the texts of every FillTextView child of questionTitleAnswer into one map, using the
     * Integer keys each view reports. It returns an empty map, not null, when there are no such
     * views.
     */
    private Map<Integer, String> collectFillTexts() {
        Map<Integer, String> fillTexts = new HashMap<>();
        for (int i = 0; i < questionTitleAnswer.getChildCount(); i++) {
            View child = questionTitleAnswer.getChildAt(i);
            if (child instanceof FillTextView) {
                Map<Integer, String> texts = ((FillTextView) child).getFillTexts();
                if (texts != null) {
                    fillTexts.putAll(texts);
                }
            }
        }
        return fillTexts;
    }

    private void setPositionTv() {
        // Shows the one-based position over the total. Example: sequence 0 with 5 questions gives
        // 第1/5题.
        positionTv.setText("第" + (sequence + 1) + "/" + answerList.size() + "题");
    }

    /**
     * The question text is decoded here, so callers pass the raw field. The flags, keys and
     * standard answer are set on the adapter before the option list.
     */
    private void setChoiceSubject(String question, boolean isCanSubmit, boolean isAutoFill, List<String> selectKey,
                                  String[] standardAnswer, List<OptionBean> datas) {
        tvQuestion.setVisibility(View.VISIBLE);
        choiceQuestionRv.setVisibility(View.VISIBLE);
        inputContent.setVisibility(View.GONE);
        questionTitle.setVisibility(View.GONE);
        //问题
        String questionStr = TripesDesUtils.decode3Des(question);
        tvQuestion.setText(questionStr);

        adapter.setSelectData(isCanSubmit, isAutoFill, selectKey, standardAnswer);
        adapter.setDatas(datas);
    }

    /**
     * Rebuilds the blanks area for a fill question. It creates one FillTextView per blank, each
     * labelled with the ordinal from numberArab2CN and one ___ that is turned into a <fill>
     * marker.
     */
    private void setFillSubject(String question) {
        question = TripesDesUtils.decode3Des(question);
        String string = question;
        choiceQuestionRv.setVisibility(View.GONE);
        // An empty decoded text leaves the earlier blank views in place.
        if (!TextUtils.isEmpty(string)) {
            questionTitleAnswer.removeAllViews();
            questionTitle.setText(string);
            // Each blank in the question text is written as three underscores, so the count of "_"
            // divided by 3 gives the number of inputs, with at least one. Example: 7 underscores give 2.
            int len = Math.max(1, DataUtils.count2(string, "_") / 3);
            for (int i = 0; i < len; i++) {
                String title = "第" + NumberUtils.numberArab2CN(i + 1) + "空：___";
                // The field holds only the last FillTextView created; submit reads every
                // FillTextView in questionTitleAnswer.
                ftvFillQuestion = new FillTextView(getContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, 0, 100);
                ftvFillQuestion.setLayoutParams(layoutParams);
                //全部替换为 <fill> 替换___
                if (title.indexOf("_") >= 0) {
                    String temp = title.replaceAll("___", "<fill>");
                    title = temp;
                } else if (title.indexOf("(") >= 0) {
                    //替换()
                    String temp = title.substring(0, title.indexOf("(")) + "<fill>" + title.substring(title.lastIndexOf(")") + 1);
                    title = temp;
                } else {
                    ftvFillQuestion.setVisibility(View.GONE);
                    tvQuestion.setVisibility(View.VISIBLE);
                    tvQuestion.setText(string);
                    return;
                }
                Log.e("测试答题区域", title);
                tvQuestion.setVisibility(View.GONE);
                ftvFillQuestion.setEnabled(true);//配置项
                ftvFillQuestion.setEditTag(null, null);//配置项
                ftvFillQuestion.setFillTextColor(Color.GRAY);//配置项
                ftvFillQuestion.displayUnderline(true);//配置项
                ftvFillQuestion.setText(title);
                ftvFillQuestion.setPosion(i + 1, len);
                questionTitleAnswer.addView(ftvFillQuestion);
                // The answer area and the question title become visible only once a blank view has
                // been added.
                inputContent.setVisibility(View.VISIBLE);
                questionTitle.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows or hides the analysis and both answer lines together. On show, the analysis for the
     * current sequence is decoded. On hide, all three texts are cleared so the next question
     * starts blank.
     */
    private void showAnalysis(boolean isShow) {
        analysis.setVisibility(isShow ? View.VISIBLE : View.GONE);
        String analysisStr = isShow ? TripesDesUtils.decode3Des(answerList.get(sequence).getAnalysis()) : "";
        tvAnalysis.setVisibility(isShow ? View.VISIBLE : View.GONE);
        tvAnalysis.setText(analysisStr);

        tv_pass_answer.setVisibility(isShow ? View.VISIBLE : View.GONE);
        tv_user_answer.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (!isShow) {
            tv_pass_answer.setText("");
            tv_user_answer.setText("");
        }
    }

}
