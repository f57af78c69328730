/*
 * Binds the views of a QuestionFragment's layout to its fields, sends clicks on the submit and
 * redo buttons to the fragment's onViewClicked, and undoes all of this in unbind. The constructor
 * looks up each view by id in the source view. It keeps the two clickable views so that unbind can
 * remove their listeners. unbind may run only once, because it clears target and a second call
 * throws.
 */
package com.almelin.student.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almelin.student.R;

public class QuestionFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value here marks the bindings as already released.
   */
  private QuestionFragment target;

  /**
   * Submit button view, kept only so that unbind can remove its click listener; the field below
   * does the same for the redo button.
   */
  private View view2131297338;
  private View view2131296409;

  public QuestionFragment_ViewBinding(final QuestionFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class, and the
    // quoted text names the field in that error.
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.positionTv = Utils.findRequiredViewAsType(source, R.id.positionTv, "field 'positionTv'", TextView.class);
    target.iv_img_answer = Utils.findRequiredViewAsType(source, R.id.iv_img_answer, "field 'iv_img_answer'", ImageView.class);
    target.choiceQuestionRv = Utils.findRequiredViewAsType(source, R.id.choice_question_rv, "field 'choiceQuestionRv'", RecyclerView.class);
    target.inputContent = Utils.findRequiredViewAsType(source, R.id.ftv_fill_question, "field 'inputContent'", RelativeLayout.class);
    target.questionTitleAnswer = Utils.findRequiredViewAsType(source,R.id.tv_fill_question_title_answer,"field 'questionTitleAnswer'", LinearLayout.class);
    target.analysis = Utils.findRequiredViewAsType(source, R.id.analysis, "field 'analysis'", TextView.class);
    target.questionTitle = Utils.findRequiredViewAsType(source,R.id.tv_fill_question_title,"field 'questionTitle'", TextView.class);
    target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
    // The button is fetched as a plain View first, so that one reference can be cast into the
    // field, stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submitBtn, "field 'submitBtn'", Button.class);
    view2131297338 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Redo uses the same onViewClicked handler as submit, and the clicked view is passed along so
    // the handler receives the button that was pressed.
    view = Utils.findRequiredView(source, R.id.btn_redo, "field 'redoBtn' and method 'onViewClicked'");
    target.redoBtn = Utils.castView(view, R.id.btn_redo, "field 'redoBtn'", Button.class);
    view2131296409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_user_answer = Utils.findRequiredViewAsType(source, R.id.tv_user_answer, "field 'tv_user_answer'", TextView.class);
    target.tv_pass_answer = Utils.findRequiredViewAsType(source, R.id.tv_pass_answer, "field 'tv_pass_answer'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestionFragment target = this.target;
    // Reading and clearing target first makes a repeated call fail here rather than touching the
    // fragment's fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestion = null;
    target.positionTv = null;
    target.iv_img_answer = null;
    target.choiceQuestionRv = null;
    target.inputContent = null;
    target.questionTitleAnswer = null;
    target.analysis = null;
    target.questionTitle = null;
    target.tvAnalysis = null;
    target.submitBtn = null;
    target.redoBtn = null;
    target.tv_user_answer = null;
    target.tv_pass_answer = null;

    // The listeners are anonymous classes that hold the fragment, so detaching them stops the
    // views from keeping the fragment reachable.
    view2131297338.setOnClickListener(null);
    view2131297338 = null;
    view2131296409.setOnClickListener(null);
    view2131296409 = null;
  }
}
