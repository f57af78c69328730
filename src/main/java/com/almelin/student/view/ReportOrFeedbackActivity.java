/*
 * Submits a report or a feedback text. initView reads an optional OrderDesBean extra, and when it
 * is absent builds a default one typed as feedback. The bean's eventType sets the title and hint,
 * and bindEvent sends taps to submit. submit passes the text with the bean's content type, event
 * type and source number to FeedBackModel.
 */
package com.almelin.student.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.bean.OrderDesBean;
import com.almelin.student.model.FeedBackModel;
import com.almelin.student.other.Utils.ConClickUtil;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;

/**
 * 举报 / 反馈。课程详情页带 OrderDesBean 进入（eventType "1" 举报，"0" 反馈，sourcesNo 为课程编号）；
 * “我的”页不带参数进入，是对应用的意见反馈。提交走 FeedBackModel.addFeedBack。
 */
public class ReportOrFeedbackActivity extends AppBaseActivity {
    private TextView tvCourseTitle;
    private EditText etContent;
    private Button btnSubmit;
    private OrderDesBean orderDesBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_or_feedback);
    }

    @Override
    public void initView() {
        tvCourseTitle = (TextView) findViewById(R.id.tvCourseTitle);
        etContent = (EditText) findViewById(R.id.etContent);
        btnSubmit = (Button) findViewById(R.id.btnSubmit);

        // The extra key is "OrderDesBean", and its value must be Serializable.
        orderDesBean = (OrderDesBean) getIntent().getSerializableExtra("OrderDesBean");
        // Without a course the title view keeps its layout visibility, and sourcesNo is never set
        // here before it is sent.
        if (orderDesBean == null) {
            // 没有课程时是对应用的反馈，类型同课程详情页的反馈
            orderDesBean = new OrderDesBean();
            orderDesBean.setContentType("0");
            orderDesBean.setEventType("0");
        } else {
            tvCourseTitle.setText(orderDesBean.getTitle());
            tvCourseTitle.setVisibility(View.VISIBLE);
        }
        // Only the exact string "1" means a report; "0", null or any other value shows the
        // feedback title and hint.
        if ("1".equals(orderDesBean.getEventType())) {
            initTitle("举报");
            etContent.setHint("请输入举报内容");
        } else {
            initTitle("意见反馈");
            etContent.setHint("请输入反馈内容");
        }
    }

    @Override
    public void initEventData() {

    }

    @Override
    public void bindEvent() {
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConClickUtil.isFastClick()) return;
                submit();
            }
        });
    }

    @Override
    public void loadData() {

    }

    /**
     * 提交举报或反馈
     */
    private void submit() {
        String content = etContent.getText().toString().trim();
        // Whitespace-only input is trimmed to empty and rejected before any request is made.
        if (TextUtils.isEmpty(content)) {
            showToast("请输入内容");
            return;
        }
        // The dialog is closed in both callbacks, and the screen ends only on success, so after a
        // failure the text stays for another try.
        showProgressDialog("提交中...");
        FeedBackModel.getInstance().addFeedBack(content, orderDesBean.getContentType(), orderDesBean.getEventType(),
                orderDesBean.getSourcesNo(), new DataResponseCallback<String>() {
                    @Override
                    public void onResponseSuccess(String baseBean) {
                        cancelProgressDialog();
                        showToast("提交成功");
                        finishActivity();
                    }

                    @Override
                    public void onResponseFail(String errMsg) {
                        cancelProgressDialog();
                        showToast(errMsg);
                    }
                });
    }
}
