/*
 * A quiz widget that shows one question page per AnswerBean inside a ViewFlipper. It has previous,
 * next and submit buttons and a pop-up answer card for jumping straight to a question. Before
 * every navigation, and whenever the answer card opens, the answer on the visible page is copied
 * into userAnswers, keeping one AnswerCard per question. Submitting passes that list to the
 * AnswerListener only when every question has an entry. An optional list of earlier mistakes sets
 * the answer-card status of each question and drives the mode that shows each user answer with the
 * options.
 */
package com.almelin.student.other.widget.subject;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.almelin.student.R;
import com.almelin.student.bean.AnswerBean;
import com.almelin.student.other.Utils.DataUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class USubjectViews extends LinearLayout implements View.OnClickListener {

    private RelativeLayout top;
    private View view;
    private TextView tv_subject_info;
    private ViewFlipper viewFlipper;
    private Button btn_pre, btn_submit, btn_next;
    private AnswerListener answerListener;
    private USubjectViewSingle.PlayButtonClickListener playButtonClickListener;
    /**
     * Holds the page-change animations: indexes 0 and 1 are the in and out animations for moving
     * back, and 2 and 3 are the in and out animations for moving forward.
     */
    Animation[] animations = new Animation[4];
    private List<AnswerBean> beans = new ArrayList<AnswerBean>();
    private List<AnswerCardAdapter.ItemBean> itemBeanList;//答题卡数据
    private ArrayList<USubjectViewSingle> answerViews = new ArrayList<>();
    /**
     * Index of the visible question, kept in step with the ViewFlipper's displayed child by hand.
     * The buttons move it by one, the answer card sets it directly, and fillData and clearAnswer
     * reset it to zero.
     */
    private volatile Integer currentPageIndex = 0;
    /**
     * Holds at most one entry per subjectNo, because addAnswer replaces any existing entry, so its
     * size counts the distinct questions answered.
     */
    private List<AnswerCard> userAnswers = new ArrayList<>();//用户所做的答案
    private List<MistakeBean> mistakeBeanList = new ArrayList<>();//错题信息

    public USubjectViews(Context context) {
        super(context);
        initView(context);
    }

    public USubjectViews(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public USubjectViews(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Inflates the layout into this view, binds the three buttons to this class's onClick, opens
     * the answer card from its icon, and loads the four animations once for reuse.
     */
    private void initView(Context context) {
        View root = inflate(context, R.layout.layout_subject_views, this);
        tv_subject_info = (TextView) root.findViewById(R.id.tv_subject_info);
        top = (RelativeLayout) root.findViewById(R.id.linear_title);
        view = root.findViewById(R.id.view);
        viewFlipper = (ViewFlipper) root.findViewById(R.id.viewFlipper);
        // Sizes the flipper to its largest question page, so the widget's height stays the same as
        // the user moves between questions.
        viewFlipper.setMeasureAllChildren(true);
        btn_pre = (Button) root.findViewById(R.id.btn_pre);
        btn_pre.setOnClickListener(this);
        btn_submit = (Button) root.findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(this);
        btn_next = (Button) root.findViewById(R.id.btn_next);
        btn_next.setOnClickListener(this);
        //答题卡
        View iv_answer_card = root.findViewById(R.id.iv_answer_card);
        iv_answer_card.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showAnswerCard();
            }
        });
        //切换动画，共四个
        animations[0] = AnimationUtils.loadAnimation(getContext(), R.anim.left_in);
        animations[1] = AnimationUtils.loadAnimation(getContext(), R.anim.left_out);
        animations[2] = AnimationUtils.loadAnimation(getContext(), R.anim.right_in);
        animations[3] = AnimationUtils.loadAnimation(getContext(), R.anim.right_out);
    }

    //展示答题卡
    public void showAnswerCard() {
        // Saves the visible page's answer first, so the card can show the current question as
        // answered; blank or whitespace-only answers are not recorded.
        if (currentPageIndex < answerViews.size()) {
            USubjectViewSingle answerView = answerViews.get(currentPageIndex);
            if (DataUtils.deleteWhitespace(answerView.getUserAnswer()).length() > 0) {
                addAnswer(answerView.getSubjectId(), answerView.getSubjectType(), answerView.getUserAnswer());
            }
        }
        // Builds a fresh dialog on each call, docked to the bottom of the screen at full width and
        // a quarter of the screen height, with no dimming behind it.
        View viewContainer = LayoutInflater.from(getContext()).inflate(R.layout.layout_subject_answer_card, null);
        final Dialog dialog = new Dialog(getContext());
        Window window = dialog.getWindow();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);//dialog背景透明
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        Display display = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = display.getWidth();
        // For example, on a display 1920 pixels tall the card is 480 pixels high; the same height
        // is used again when the content view is added.
        layoutParams.height = display.getHeight() / 4;
        layoutParams.dimAmount = 0f;//去除阴影
        window.setAttributes(layoutParams);
        GridView gridView = (GridView) viewContainer.findViewById(R.id.gv_answer_card);
        AnswerCardAdapter adapter = new AnswerCardAdapter(getContext());
        // 加入数据
        itemBeanList = getGridViewData();
        adapter.setDatas(itemBeanList);
        gridView.setAdapter(adapter);
        //点击事件
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Grid positions match indexes in itemBeanList, because the adapter was given this
                // same list.
                if (itemBeanList == null) return;
                AnswerCardAdapter.ItemBean question = itemBeanList.get(position);
                //具体切换逻辑
                switchViewPage(question.getPosition());
                dialog.cancel();
            }
        });
        dialog.addContentView(viewContainer, new LinearLayout.LayoutParams(display.getWidth(), layoutParams.height));
        dialog.show();//显示   设置点击外围消失
        dialog.setCanceledOnTouchOutside(true);
    }

    //答题卡快速切换页面
    private void switchViewPage(Integer index) {
        if (viewFlipper != null) {
            // Jumps straight to the chosen page without the slide animations and refreshes the
            // "n/total" counter, for example index 4 of 10 shows "5/10".
            currentPageIndex = index;
            tv_subject_info.setText((currentPageIndex + 1) + "/" + beans.size());
            viewFlipper.setDisplayedChild(index);
        }
    }

    //获取答题卡数据
    private List<AnswerCardAdapter.ItemBean> getGridViewData() {
        List<AnswerCardAdapter.ItemBean> itemBeanList = new ArrayList<>();
        // Builds one cell for each question in display order; the cell position is the page index
        // used by switchViewPage.
        for (int i = 0; i < beans.size(); i++) {
            AnswerBean bean = beans.get(i);
            //item数据集合
            AnswerCardAdapter.ItemBean itemBean = new AnswerCardAdapter.ItemBean();
            itemBean.setPosition(i);
            if (hasAnswered(Long.valueOf(bean.getId()))) {
                itemBean.setStatus(1);//已做
            } else {
                itemBean.setStatus(0);//未做
            }
            //错题不为空，已做状态变成错误
            String mistakeAnswer = getUserMistakeAnswer(Long.valueOf(bean.getId()));
            // A non-empty mistake answer overrides the answered or unanswered status with 3. For
            // example, an answered question whose recorded mistake is "B" shows as 3, not 1,
            // because getUserMistakeAnswer returns "" only when no mistake matches.
            boolean isErrorProblem = (mistakeAnswer != null && mistakeAnswer.length() > 0);
            if (isErrorProblem) {
                itemBean.setStatus(3);//错误
            }
            itemBeanList.add(itemBean);
        }
        return itemBeanList;
    }

    //当前题目是否已经答过
    private boolean hasAnswered(Long subjectNo) {
        // Linear scan by subject id; the list holds one entry per answered question, so this runs
        // once per grid cell.
        for (AnswerCard answerCard : userAnswers) {
            if (answerCard.subjectNo.equals(subjectNo))
                return true;
        }
        return false;
    }

    /**
     * 给ViewFlipper填充内容
     */
    private void fillData() {
        // Filling always starts on the first question, so currentPageIndex is reset here too.
        currentPageIndex = 0;
        tv_subject_info.setText("1/" + beans.size());
        answerViews.clear();
        viewFlipper.clearDisappearingChildren();
        viewFlipper.removeAllViews();
        // The displayed number starts at 1, so the bean at index j gets the prefix "j+1 . " in its
        // text.
        int i = 1;
        for (int j = 0; j < beans.size(); j++) {
            USubjectViewSingle answerView = new USubjectViewSingle(getContext());
            // Changes the bean's own text, so the numbering prefix is stored in the caller's
            // AnswerBean objects.
            beans.get(j).setText(i + " . " + beans.get(j).getText());
            answerView.setShowPlayButtonState(true);//外部播放按钮显示
            answerView.setPlayButtonClickListener(playButtonClickListener);//播放按钮点击回调
            // Pages are added in bean order, so child index, bean index and answerViews index all
            // refer to the same question.
            viewFlipper.addView(answerView);
            answerView.setBean(beans.get(j));
            answerViews.add(answerView);
            i++;
            // Any question that already carries a mistake answer puts the widget into review mode
            // by hiding the submit button for the whole set.
            if (!TextUtils.isEmpty(beans.get(j).getMistakeAnswer())) {//已有错题答案
                hideSubmitButton();//包含错题，不能提交
            }
        }
        this.invalidate();
    }

    public void setPlayButtonClickListener(USubjectViewSingle.PlayButtonClickListener playButtonClickListener) {
        this.playButtonClickListener = playButtonClickListener;
    }

    /**
     * Clears the previously held list, adopts the caller's list as the question set, drops all
     * recorded answers and rebuilds every page from the first question.
     */
    public void setBeans(List<AnswerBean> beans) {
        this.beans.clear();
        this.beans = beans;
        userAnswers.clear();
        fillData();
    }

    /**
     * 错题信息
     */
    public void setMistakeBeanList(List<MistakeBean> mistakeBeanList) {
        this.mistakeBeanList = mistakeBeanList;
    }

    //添加答案
    private void addAnswer(Long subjectNo, Integer type, String answer) {
        AnswerCard card = null;
        // Looks up an existing card for this question, so that answering the same question twice
        // replaces the answer instead of adding a second card.
        for (AnswerCard card2 : userAnswers) {//查询是否已经为本题目做过答案
            if (card2.subjectNo.equals(subjectNo)) {
                card = card2;
                break;
            }
        }
        if (card == null) {
            card = new AnswerCard();
            card.subjectNo = subjectNo;
            card.type = type;
        } else {//已经做过了，先删除，再添加
            // Removing and re-adding moves the card to the end of the list; the type stored when
            // the card was first created is kept.
            userAnswers.remove(card);
        }
        // Strips line breaks and tabs but keeps spaces, for example "A\nB\t" is stored as "AB".
        answer = answer.replace("\n", "").replace("\t", "");//删除所有回车、tab
        card.answer = answer;
        userAnswers.add(card);
    }


    @Override
    public void onClick(View v) {
        // Does nothing until fillData has created at least one page, since the visible page is
        // read by index.
        if (answerViews != null && answerViews.size() > 0) {
            USubjectViewSingle answerView = answerViews.get(currentPageIndex);
            // Logs the visible page index and its current answer before the click is handled.
            Log.i("fplei", currentPageIndex + "-answer:" + answerView.getUserAnswer());
            if (DataUtils.deleteWhitespace(answerView.getUserAnswer()).length() > 0) {
                addAnswer(answerView.getSubjectId(), answerView.getSubjectType(), answerView.getUserAnswer());
            }
            switch (v.getId()) {
                case R.id.btn_pre:
                    int currentShow = viewFlipper.getDisplayedChild();
                    // On the first page the click only shows a toast, and the index stays where it
                    // is.
                    if (currentShow == 0) {
                        viewFlipper.stopFlipping();
                        Toast.makeText(getContext(), "您已经到达第一题！", Toast.LENGTH_SHORT).show();
                    } else {
                        viewFlipper.setInAnimation(animations[0]);
                        viewFlipper.setOutAnimation(animations[1]);
                        viewFlipper.showPrevious();
                        currentPageIndex--;
                    }
                    break;
                case R.id.btn_next:
                    currentShow = viewFlipper.getDisplayedChild();
                    // The last page is beans.size() - 1; at that page the click only shows a
                    // toast, and the index is not increased.
                    if (currentShow == beans.size() - 1) {
                        viewFlipper.stopFlipping();
                        Toast.makeText(getContext(), "您已经到达最后一题！", Toast.LENGTH_SHORT).show();
                    } else {
                        viewFlipper.setInAnimation(animations[2]);
                        viewFlipper.setOutAnimation(animations[3]);
                        viewFlipper.showNext();
                        currentPageIndex++;
                    }
                    break;
                case R.id.btn_submit:
                    //提交答案确认
                    viewFlipper.stopFlipping();
                    // Submission needs one recorded answer for each question. For example, with 10
                    // questions and answers saved on only 9 pages, the listener is not called and
                    // a toast asks the user to finish.
                    if (userAnswers.size() == beans.size()) {
                        if (null != answerListener) {
                            answerListener.submitAnswer(userAnswers);
                        }
                    } else {
                        Toast.makeText(getContext(), "请完成所有题目后再提交！", Toast.LENGTH_LONG).show();
                    }
                    break;
            }
            // Runs after every button, including submit and the boundary cases, so the counter and
            // the switchPage callback fire even when the page did not change.
            tv_subject_info.setText((currentPageIndex + 1) + "/" + beans.size());
            if (answerListener != null) {
                answerListener.switchPage(currentPageIndex);
            }
        }
    }

    /**
     * 当前题目显示解析
     */
    public void showCurrentSubjectAnalysis() {
        // Needs at least one built page, because get on an empty list throws.
        USubjectViewSingle answerView = answerViews.get(currentPageIndex);
        if (answerView != null)
            answerView.setShowJieXi(true);
    }

    public void hideCurrentSubjectAnalysis() {
        USubjectViewSingle answerView = answerViews.get(currentPageIndex);
        if (answerView != null)
            answerView.setShowJieXi(false);
    }

    public AnswerListener getAnswerListener() {
        return answerListener;
    }

    public void setAnswerListener(AnswerListener answerListener) {
        this.answerListener = answerListener;
    }

    //用户答案和解析
    public void showAnswerAndAnalysis() {
        try {
            // With an empty list, the thrown exception is caught below, so no page changes and
            // only a stack trace is printed.
            if (mistakeBeanList.size() <= 0) {
                throw new Exception("error:mistakeBeanList data is null");
            }
            //错题信息：用户的错误答案
            for (USubjectViewSingle view : answerViews) {
                // Questions without a recorded mistake get "" as their answered record, then every
                // page is switched to show its options and redrawn.
                view.setAnsweredRecord(getUserMistakeAnswer(view.getSubjectId()));
                view.setShowOption(true);
                view.invalidate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private String getUserMistakeAnswer(Long subjectNo) {
        for (MistakeBean bean : mistakeBeanList) {
            if (bean.subjectNo.equals(subjectNo))
                return bean.mistakeAnswer;
        }
        // Returns an empty string rather than null when no mistake matches, so callers can test
        // only the length.
        return "";
    }

    //隐藏提交按钮
    public void hideSubmitButton() {
        // The submit button is made invisible, not gone, so it keeps its space in the button row.
        if (btn_submit != null)
            btn_submit.setVisibility(View.INVISIBLE);
    }

    //隐藏上一题、下一题
    public void hideNextAndPre() {
        // The previous and next buttons are made invisible, not gone, so the button row keeps its
        // layout.
        if (btn_pre != null)
            btn_pre.setVisibility(View.INVISIBLE);
        if (btn_next != null)
            btn_next.setVisibility(View.INVISIBLE);
    }

    //隐藏顶部栏
    public void hideTop() {
        // GONE removes both the title bar and the view below it from the layout, so the question
        // area moves up.
        top.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
    }

    //设置提交按钮
    public void setSubmitButtonEnable(boolean b) {
        if (btn_submit != null)
            btn_submit.setEnabled(b);
    }

    /**
     * 清空答案
     */
    public void clearAnswer() {
        // Drops all recorded answers, goes back to the first page without animation and asks each
        // page to clear its own input.
        userAnswers.clear();
        currentPageIndex = 0;
        viewFlipper.setDisplayedChild(0);
        for (USubjectViewSingle view : answerViews) {
            view.clearAnswer();
        }
    }

    /**
     * One recorded answer, keyed by question id, with the question type stored beside the answer
     * text.
     */
    public static class AnswerCard {
        public Long subjectNo;//题目ID
        public Integer type;
        public String answer;//用户答案

        public AnswerCard() {
            super();
        }

        public void clearAnswer() {//清空答案
            answer = null;
        }

        @Override
        public String toString() {
            return "AnswerCard{" +
                    "subjectNo=" + subjectNo +
                    ", type=" + type +
                    ", answer='" + answer + '\'' +
                    '}';
        }
    }

    /**
     * An earlier wrong answer, matched to a question by subjectNo; it sets the error status on the
     * answer card and the record shown in answer-review mode.
     */
    public static class MistakeBean {
        public Long subjectNo;//题目ID
        public String mistakeAnswer;//答案
    }
}
