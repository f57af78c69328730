/*
 * Renders one quiz question from an AnswerBean and collects the user's answer. setBean stores the
 * bean and calls fill, which rebuilds the dynamic children: a RadioGroup of options for type "1",
 * one FillTextView per blank for type "2", and the correct-answer and analysis text views. Radio
 * choices go out through DoListener.complete, while getUserAnswer returns either the checked
 * option key or a JSON list of blank entries. The show flags and answeredRecord persist across
 * fill calls, so setting them before setBean makes fill open the answered view, where formatAnswer
 * colours answers green or red against the bean's answer.
 */
package com.almelin.student.other.widget.subject;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.almelin.student.R;
import com.almelin.student.bean.AnswerBean;
import com.almelin.student.bean.OptionBean;
import com.almelin.student.other.Utils.ConClickUtil;
import com.almelin.student.other.Utils.DataUtils;
import com.almelin.student.other.Utils.NumberUtils;
import com.almelin.student.other.Utils.parse.JsonTools;
import com.almelin.student.other.widget.fill.FillTextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class USubjectViewSingle extends LinearLayout implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    Context mcontext;
    private TextView tv_show_ok_answer;
    private TextView tv_show_jiexi;
    private AnswerBean bean;
    private RadioGroup radioGroup;
    private LinearLayout linear_subject_jiexi;
    private LinearLayout linear_subject_image_root;
    private LinearLayout linear_subject_options_root;
    private LinearLayout linear_answer;

    private TextView tv_user_answer;
    private TextView textViewAnswer;
    private TextView textViewJieXi;
    private DoListener listener;
    /**
     * Key of the last checked option; fill and clearAnswer clear it, and getUserAnswer returns it
     * for every type except "2".
     */
    private String currentUserAnswer;
    private PlayButtonClickListener playButtonClickListener;
    private ImageView iv_play;
    private TextView tv_subject_title;
    private TextView ftvFillQuestion;
    private FillTextView ftvFillQuestionNew;
    private RelativeLayout inputContent;
    private LinearLayout ftvFillQuestionNewContent;
    /**
     * Once true, later fill calls keep the analysis container visible; only setShowJieXi sets it
     * back to false.
     */
    private boolean showJieXi = false;
    private ImageView iv_subject;

    public USubjectViewSingle(Context context) {
        super(context);
        this.mcontext = context;
        initView(context);
    }

    public USubjectViewSingle(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initStyle(attrs);
    }

    public USubjectViewSingle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
        initStyle(attrs);
    }

    private void initStyle(AttributeSet attrs) {

    }

    /**
     * Inflates the layout into this view and wires the click handlers; the fill call here returns
     * at once because no bean is set during construction.
     */
    private void initView(Context context) {
        View view = View.inflate(context, R.layout.layout_subject_single_view, this);
        iv_play = view.findViewById(R.id.iv_play);
        iv_play.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps flagged by ConClickUtil.isFastClick are ignored; otherwise the question
                // text goes to the play listener when one is set.
                if (ConClickUtil.isFastClick()) return;
                if (playButtonClickListener != null) {
                    playButtonClickListener.prePlay(bean.getText());
                }
            }
        });
        tv_subject_title = view.findViewById(R.id.tv_subject_selected_title);
        ftvFillQuestion = view.findViewById(R.id.tv_subject_fill_title);
        ftvFillQuestionNewContent = view.findViewById(R.id.tv_subject_fill_title_answer);
        inputContent = (RelativeLayout) view.findViewById(R.id.inputContent);
        linear_subject_image_root = view.findViewById(R.id.linear_subject_image_root);
        linear_subject_options_root = view.findViewById(R.id.linear_subject_options_root);
        linear_subject_jiexi = view.findViewById(R.id.linear_subject_jiexi);
        iv_subject = view.findViewById(R.id.iv_subject);
        linear_opt = view.findViewById(R.id.linear_opt);
        iv_tujie = view.findViewById(R.id.iv_tujie);
        tv_user_answer = view.findViewById(R.id.tv_user_answer);
        tv_show_ok_answer = view.findViewById(R.id.tv_show_ok_answer);
        tv_show_ok_answer.setOnClickListener(this);
        tv_show_jiexi = view.findViewById(R.id.tv_show_jiexi);
        whereInput = (TextView) view.findViewById(R.id.whereInput);
        tv_show_jiexi.setOnClickListener(this);
        linear_answer = view.findViewById(R.id.linear_answer);
        fill();
        iv_tujie.setVisibility(VISIBLE);
        iv_tujie.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    private boolean showUserAnswer = false;

    /**
     * Both buttons only reveal their section and set its flag, so later fill calls keep that
     * section shown; nothing here hides it again.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_show_ok_answer:
                showUserAnswer = true;
                linear_answer.setVisibility(VISIBLE);
                invalidate();
                break;
            case R.id.tv_show_jiexi:
                showJieXi = true;
                linear_subject_jiexi.setVisibility(VISIBLE);
                invalidate();
                break;
        }
    }

    /**
     * Rebuilds everything that depends on the bean, and does nothing while no bean is set. It
     * first removes the earlier radio group, the answer and analysis views and the fill inputs, so
     * repeated setBean calls do not stack views.
     */
    private void fill() {
        if (bean == null) return;
        if (radioGroup != null) {
            linear_subject_options_root.removeView(radioGroup);
            radioGroup = null;
        }
        if (textViewAnswer != null) linear_answer.removeView(textViewAnswer);
        if (textViewJieXi != null) linear_subject_jiexi.removeView(textViewJieXi);
        ftvFillQuestionNewContent.removeAllViews();
        currentUserAnswer = null;
        String type = bean.getType();
        // Type "1" shows the choice title and type "2" shows the fill title and input area; for
        // any other type the raw type string appears inside the title brackets.
        if ("1".equals(type)) {
            tv_subject_title.setVisibility(VISIBLE);
            ftvFillQuestion.setVisibility(GONE);
            inputContent                .setVisibility(GONE);
            type = "选择";
        } else if ("2".equals(type)) {
            tv_subject_title.setVisibility(GONE);
            ftvFillQuestion.setVisibility(VISIBLE);
            inputContent                .setVisibility(VISIBLE);
            type = "填空";
        }
        // Difficulty is parsed as a double and truncated, so "3.5" gives 3 stars. Null or values
        // under 1 add no star suffix, and a non-numeric string throws NumberFormatException.
        int levelStar = bean.getDiff() == null ? 0 : Double.valueOf(bean.getDiff()).intValue();
        // Example: type "1", text "1+1=?" and diff "2" give "【选择】1+1=?(难度：2星)".
        String title = "【" + type + "】" + bean.getText() + (levelStar > 0 ? "(难度：" + levelStar + "星)" : "");
        tv_subject_title.setText(title);
        String image = bean.getImage();
        // Only strings starting with http are loaded; otherwise the image root keeps whatever
        // visibility it already had.
        if (!TextUtils.isEmpty(image) && image.startsWith("http")) {
            linear_subject_image_root.setVisibility(VISIBLE);
            // Glide is called only on the main thread and with a context; otherwise the root is
            // shown without any image being loaded.
            if (Util.isOnMainThread() && getContext() != null) {
                try {
                    Log.i("qview", "load subject image:" + image);
                    Glide.with(getContext()).load(image).into(iv_subject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                iv_subject.invalidate();
            }
        }
        if ("1".equals(bean.getType())) {
            List<OptionBean> optionList = bean.getOptionList();
            // The previous group is removed at the start of fill, so only the current options are
            // shown.
            radioGroup = new RadioGroup(getContext());
            radioGroup.setOrientation(RadioGroup.VERTICAL);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 10, 0, 0);
            radioGroup.setLayoutParams(layoutParams);
            for (OptionBean option : optionList) {
                RadioButton rb = new RadioButton(getContext());
                LayoutParams layout = new LayoutParams(LayoutParams.MATCH_PARENT, 150);
                layout.setMargins(5, 10, 5, 10);
                rb.setLayoutParams(layout);
                // The id is the key's hashCode, which onCheckedChanged uses to map a checked
                // button back to its option; the tag keeps the key itself.
                rb.setId(option.getKey().hashCode());
                rb.setTag(option.getKey());
                rb.setText(option.getKey() + "：" + option.getValue());
                radioGroup.addView(rb);
            }
            radioGroup.setOnCheckedChangeListener(this);
            linear_subject_options_root.addView(radioGroup);
        } else if ("2".equals(bean.getType())) {
            setFillSubject(title);
        }
        if (showOption)
            linear_opt.setVisibility(View.VISIBLE);
        // Answered mode starts when an answer reveal was requested or the bean carries a mistake
        // answer. It shows the answer and the analysis, hides the input area, and makes
        // answeredRecord fall back to the mistake answer when it is empty.
        if (showUserAnswer || !TextUtils.isEmpty(bean.getMistakeAnswer())) {
            showUserAnswer = true;
            linear_answer.setVisibility(VISIBLE);
            linear_subject_jiexi.setVisibility(VISIBLE);
            showJieXi=true;
            whereInput.setText("题目已作答");
            ftvFillQuestionNewContent.setVisibility(View.INVISIBLE);
            tv_user_answer.setVisibility(View.VISIBLE);
            Log.i("qview", "用户答案：" + answeredRecord);
            if (TextUtils.isEmpty(answeredRecord)) {
                answeredRecord = bean.getMistakeAnswer();
            }
            String s = formatAnswer(answeredRecord);
            // formatAnswer returns null or "" for an empty record, or for a fill answer with no
            // entries, and either one shows the green correct message instead of the user's
            // answer.
            tv_user_answer.setText(Html.fromHtml(TextUtils.isEmpty(s) ? "<font color='green'>您的答案正确</font>" : "您的答案：" + s));
        }else{
            ftvFillQuestionNewContent.setVisibility(View.VISIBLE);
            whereInput.setText("这里写答案");
        }

        // These two views are created again on every fill and removed at the start of the next
        // one.
        String answer = bean.getAnswer();
        textViewAnswer = new TextView(getContext());
        textViewAnswer.setText(Html.fromHtml("正确答案：" + formatAnswer(answer)));
        linear_answer.addView(textViewAnswer);

        textViewJieXi = new TextView(getContext());
        String jiexi = "解析：" + (bean.getAnalysis() != null ? bean.getAnalysis() : "暂无");
        textViewJieXi.setText(jiexi);
        // The new analysis view is visible by default; whether it shows depends on its container,
        // which is opened here when showJieXi is set.
        if (showJieXi) {
            linear_subject_jiexi.setVisibility(VISIBLE);
            textViewJieXi.setVisibility(VISIBLE);
        }
        linear_subject_jiexi.addView(textViewJieXi);
        invalidate();
    }

    /**
     * Returns HTML with the answer coloured green when right and red when wrong, or null for empty
     * input or for a type other than "1" and "2".
     */
    private String formatAnswer(String value) {
        Log.i("qview", "formatAnswer->value:" + value);
        if (TextUtils.isEmpty(value)) return null;
        if ("1".equals(bean.getType())) {
            String answer = bean.getAnswer();
            // Choice answers are compared exactly against the trimmed correct answer, so "B"
            // matches " B ". With an empty correct answer, any non-empty value is red.
            if (TextUtils.isEmpty(answer) ? value.equals(answer) : value.equals(answer.trim())) {
                return "<font color='green'>" + value + "</font>";
            } else {
                return "<font color='red'>" + value + "</font>";
            }
        } else if ("2".equals(bean.getType())) {
            // Fill answers are a JSON list of key/value entries, each rendered as key:value; in
            // its own colour. A matching key 1 with value 5 gives 1:<font color='green'>5</font>;,
            // and a null list from JsonTools gives "".
            List<OptionResult> beanList = JsonTools.getBeanList(value, OptionResult.class);
            StringBuilder result = new StringBuilder();
            if (beanList != null) {
                for (OptionResult s : beanList) {
                    if (fillSubjectIsOk(s.key, s.value)) {
                        result.append(s.key + ":<font color='green'>" + s.value + "</font>;");
                    } else {
                        result.append(s.key + ":<font color='red'>" + s.value + "</font>;");
                    }
                }
            }
            return result.toString();
        }
        return null;
    }

    /**
     * Key/value pair that JsonTools reads from and writes to the JSON answer strings; key holds
     * the blank number as text.
     */
    static class OptionResult {
        public String key;
        public String value;
    }

    /**
     * Parses the correct answer again on each call and reports a match when an entry has the same
     * key and its trimmed value equals the given value exactly. The user's text is therefore
     * compared untrimmed and case-sensitively. Example: a correct entry with key 1 and value "5 "
     * matches user input key 1, value "5".
     */
    private boolean fillSubjectIsOk(String key, String value) {
        Log.i("qview", "fillSubjectIsOk-->" + bean.getAnswer());
        List<OptionResult> beanList = JsonTools.getBeanList(bean.getAnswer(), OptionResult.class);
        boolean isOk = false;
        for (OptionResult s : beanList) {
            if (key.equals(s.key) && s.value.trim().equals(value)) {
                isOk = true;
                break;
            }
        }
        return isOk;
    }

    private String paddingUnderLine(String text, Integer count) {
        if (count % 3 == 0) return text;
        else return text.replaceAll("_", "___");
    }

    /**
     * 设置填空
     *
     * @param fillquestion:问题
     */
    private void setFillSubject(String fillquestion) {
        // The title that fill built is hidden here and shown in the fill title view instead.
        tv_subject_title.setVisibility(GONE);

        if (!TextUtils.isEmpty(fillquestion)) {
            ftvFillQuestion.setText(fillquestion);
        }

        if (!TextUtils.isEmpty(fillquestion)) {
            // Three underscores mark one blank, so 7 underscores give 2 inputs, with at least one.
            int countUnderline = DataUtils.count2(fillquestion, "_");
            for (int i = 0; i < Math.max(1, countUnderline / 3); i++) {
                // Each label ends in ___, which the replaceAll below turns into <fill>, so each
                // FillTextView holds exactly one input after its ordinal label.
                String questionText = "第" + NumberUtils.numberArab2CN(i + 1) + "空：___";
                // Only the last FillTextView created stays in this field; getFillAnswer reads every
                // one from the answer area.
                ftvFillQuestionNew = new FillTextView(getContext());
                LayoutParams layoutParams = new LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, 0, 100);
                ftvFillQuestionNew
                        .setLayoutParams(layoutParams);
                //把 _ 替换成 <fill>
                questionText = questionText.indexOf("_") >= 0
                        ? questionText.replaceAll("___", "<fill>")
                        : (questionText.indexOf("(") >= 0 ? questionText.substring(0, questionText.indexOf("(")) + "<fill>" + questionText.substring(questionText.lastIndexOf(")") + 1) : questionText);
                Log.e("测试答题区域", questionText);
                ftvFillQuestionNew.setEnabled(true);
                ftvFillQuestionNew.setEditTag(null, null);
                ftvFillQuestionNew.setFillTextColor(Color.GRAY);
                ftvFillQuestionNew.displayUnderline(true);
                ftvFillQuestionNew.setText(questionText);
                // setPosion receives the 1-based blank number and the total blank count, e.g. 2
                // and 3 for the second of three blanks.
                ftvFillQuestionNew.setPosion(i + 1, Math.max(1, countUnderline / 3));
                ftvFillQuestionNewContent.addView(ftvFillQuestionNew);
                inputContent.setVisibility(VISIBLE);
            }

        }
    }

    private Integer optionItemHeight = 70;

    /**
     * Once set, each fill shows the option area; neither fill nor setShowOption hides it.
     */
    private boolean showOption = false;
    private LinearLayout linear_opt;
    ImageView iv_tujie;

    /**
     * Show flags and answeredRecord set before this call decide whether fill opens the answered
     * view.
     */
    public void setBean(AnswerBean bean) {
        this.bean = bean;
        fill();
    }

    /**
     * Finds the option whose key hash equals the checked id, stores its key and reports the type,
     * id and key to the listener. Integer.valueOf and Long.valueOf throw for a non-numeric type or
     * id. clearCheck reports -1, which matches only a key whose hash is -1.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (bean == null || bean.getOptionList() == null) return;
        for (OptionBean option : bean.getOptionList()) {
            if (checkedId == option.getKey().hashCode()) {
                Log.i("qview", option.getKey() + ":" + option.getValue());
                this.currentUserAnswer = option.getKey();
                if (listener != null) {
                    listener.complete(Integer.valueOf(bean.getType()), Long.valueOf(bean.getId()), option.getKey());
                }
                break;
            }
        }
    }

    public void setPlayButtonClickListener(PlayButtonClickListener playButtonClickListener) {
        this.playButtonClickListener = playButtonClickListener;
    }

    public interface PlayButtonClickListener {
        void prePlay(String text);
    }

    /**
     * For type "2" this returns the blank answers as JSON, or "" when all are empty; otherwise it
     * returns the checked key, which is null when nothing is checked.
     */
    public String getUserAnswer() {
        return "2".equals(bean.getType()) ? getFillAnswer() : currentUserAnswer;
    }

    /**
     * Merges the texts of all fill views in order, and a key repeated by a later view overwrites
     * the earlier text. Entries that are blank once whitespace is deleted are dropped, so {1:"5",
     * 2:"  "} gives a one-entry list and an all-blank answer gives "".
     */
    private String getFillAnswer() {
        // Each blank has its own FillTextView in the answer area; all of them are read.
        Map<Integer, String> fillTexts = new LinkedHashMap<>();
        for (int i = 0; i < ftvFillQuestionNewContent.getChildCount(); i++) {
            fillTexts.putAll(((FillTextView) ftvFillQuestionNewContent.getChildAt(i)).getFillTexts());
        }
        List<OptionResult> results = new ArrayList<>();
        for (Map.Entry<Integer, String> entry : fillTexts.entrySet()) {
            OptionResult item = new OptionResult();
            item.key = entry.getKey() + "";
            int length = DataUtils.deleteWhitespace(entry.getValue()).length();
            if (length <= 0) continue;
            item.value = entry.getValue();
            results.add(item);
        }
        return results.size() <= 0 ? "" : JsonTools.getJsonString(results);
    }

    /**
     * Parses the bean's type; it needs a bean to be set and throws NumberFormatException for a
     * non-numeric string.
     */
    public Integer getSubjectType() {
        return Integer.valueOf(bean.getType());
    }

    /**
     * Parses the bean's id with the same precondition and the same exception for a non-numeric
     * string.
     */
    public Long getSubjectId() {
        return Long.valueOf(bean.getId());
    }

    public DoListener getListener() {
        return listener;
    }

    public void setListener(DoListener listener) {
        this.listener = listener;
    }

    interface DoListener {
        void complete(int type, Long id, String key);
    }

    public boolean isShowJieXi() {
        return showJieXi;
    }

    /**
     * The container is made visible whatever the argument is; the flag itself only steers later
     * fill calls.
     */
    public void setShowJieXi(boolean showJieXi) {
        this.showJieXi = showJieXi;
        linear_subject_jiexi.setVisibility(VISIBLE);
        invalidate();
    }

    /**
     * Setting true before setBean makes fill open the answered view; the answer container is made
     * visible whatever the argument is.
     */
    public void setShowUserAnswer(boolean showUserAnswer) {
        this.showUserAnswer = showUserAnswer;
        linear_answer.setVisibility(VISIBLE);
        invalidate();
    }

    public void setShowOption(boolean showOption) {
        this.showOption = showOption;
        linear_opt.setVisibility(View.VISIBLE);
        invalidate();
    }

    public void setShowPlayButtonState(boolean show) {
        if (show) iv_play.setVisibility(VISIBLE);
        else iv_play.setVisibility(GONE);
    }

    /**
     * Recorded answer shown in the answered view; fill replaces it with the mistake answer only
     * when it is empty.
     */
    private String answeredRecord;
    private TextView whereInput;

    /**
     * Call after setBean when the record is non-empty, because formatAnswer reads the bean's type;
     * an empty record shows the green correct message.
     */
    public void setAnsweredRecord(String answeredRecord) {
        this.answeredRecord = answeredRecord;
        tv_user_answer.setVisibility(View.VISIBLE);
        String s = formatAnswer(answeredRecord);
        tv_user_answer.setText(Html.fromHtml(TextUtils.isEmpty(s) ? "<font color='green'>您的答案正确</font>" : "您的答案：" + s));
        invalidate();
    }

    /**
     * Clears only the choice selection. radioGroup.clearCheck fires onCheckedChanged with -1, and
     * the fill inputs keep their text.
     */
    public void clearAnswer() {
        currentUserAnswer = null;
        if (radioGroup != null)
            radioGroup.clearCheck();
    }
}
