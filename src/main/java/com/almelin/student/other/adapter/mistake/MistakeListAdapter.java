/*
 * Expandable RecyclerView adapter built on the hgdendi BaseExpandableRecyclerViewAdapter. Its
 * groups are knowledge points (PointGroupBean), and its children are the mistaken questions
 * (SubjectBean) under each point. Groups come from the list passed in, and each group supplies its
 * own children through getChildAt. Group rows show an order number and a title, and swap arrow
 * icons when they expand. Child rows show the question, the time it was answered, the correct
 * answer in green and the student's answer in red. Some answer fields are parsed from JSON arrays
 * first, depending on the question type.
 */
package com.almelin.student.other.adapter.mistake;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.bean.GameMistakeListBean;
import com.hgdendi.expandablerecycleradapter.BaseExpandableRecyclerViewAdapter;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MistakeListAdapter
        extends BaseExpandableRecyclerViewAdapter<
        PointGroupBean,
        GameMistakeListBean.SubjectBean,
        MistakeListAdapter.MyGroupViewHolder,
        MistakeListAdapter.MyChildViewHolder> {

    /**
     * Held by reference, not copied. It must be non-null before the list asks for a count.
     */
    private List<PointGroupBean> groupBeans;
    private BaseExpandableRecyclerViewAdapter.ExpandableRecyclerViewOnClickListener listener;

    public MistakeListAdapter(List<PointGroupBean> groupBeans) {
        this.groupBeans = groupBeans;
    }

    @Override
    public int getGroupCount() {
        // The group count comes straight from the list, so adding to or removing from that list
        // changes what the adapter reports.
        return groupBeans.size();
    }

    @Override
    public PointGroupBean getGroupItem(int i) {
        return groupBeans.get(i);
    }

    @Override
    public MyGroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_mistake_item, null);
        MyGroupViewHolder groupViewHolder = new MyGroupViewHolder(view);
        return groupViewHolder;
    }

    @Override
    public void onBindGroupViewHolder(MyGroupViewHolder holder, PointGroupBean groupItem, boolean isExpand) {
        // When a group has no orderNo, its pointNo is written into the bean itself, so the
        // fallback stays for later binds and for anyone else holding the bean.
        if (TextUtils.isEmpty(groupItem.getOrderNo())) {
            groupItem.setOrderNo(groupItem.getPointNo());
        }
        // A period is added after the number, so orderNo "2" shows as "2.".
        holder.tv_no.setText(groupItem.getOrderNo() + ".");
        holder.tv_title.setText(groupItem.getPointTitle());
    }

    @Override
    public MyChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_mistake_item_child, null);
        return new MyChildViewHolder(view);
    }

    /**
     * Group row holder. It looks up its views once and reacts when the base adapter reports an
     * expand state change.
     */
    static class MyGroupViewHolder extends BaseGroupViewHolder {
        public TextView tv_no;
        public TextView tv_title;
        public ImageView iv_img_right, iv_img_down;

        MyGroupViewHolder(View itemView) {
            super(itemView);
            tv_no = (TextView) itemView.findViewById(R.id.tv_no);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            iv_img_right = (ImageView) itemView.findViewById(R.id.iv_img_right);
            iv_img_down = (ImageView) itemView.findViewById(R.id.iv_img_down);
        }

        @Override
        protected void onExpandStatusChanged(RecyclerView.Adapter relatedAdapter, boolean isExpanding) {
            // Shows the down arrow while the group is expanded and the right arrow while it is
            // collapsed. Exactly one of the two is visible at a time.
            if (isExpanding) {
                iv_img_right.setVisibility(View.GONE);
                iv_img_down.setVisibility(View.VISIBLE);
            } else {
                iv_img_right.setVisibility(View.VISIBLE);
                iv_img_down.setVisibility(View.GONE);
            }
        }
    }

    static class MyChildViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_subject_title, tv_order, tv_subject_answer, tv_mistake_answer, tv_subject_check, tv_date;

        MyChildViewHolder(View itemView) {
            super(itemView);
            tv_subject_title = (TextView) itemView.findViewById(R.id.tv_subject_title);
            tv_order = (TextView) itemView.findViewById(R.id.tv_order);
            tv_subject_answer = (TextView) itemView.findViewById(R.id.tv_subject_answer);
            tv_mistake_answer = (TextView) itemView.findViewById(R.id.tv_mistake_answer);
            tv_subject_check = (TextView) itemView.findViewById(R.id.tv_subject_check);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
        }
    }

    @Override
    public void onBindChildViewHolder(MyChildViewHolder holder, PointGroupBean groupItem, GameMistakeListBean.SubjectBean childItem) {
        // The order shown comes from getTempOrder on the child, not from its position within the
        // group.
        holder.tv_order.setText((childItem.getTempOrder()) + ".");
        holder.tv_subject_title.setText(childItem.getSubjectTitle());
        holder.tv_date.setText("答题时间：" + childItem.getDate());
        // Subject type "1" keeps its answers as plain text and lists its options from a JSON
        // array. Every other type stores both answers as JSON arrays of objects.
        if ("1".equals(childItem.getSubjectType())) {
            String subject_check = "";
            // 题目选项
            if (childItem.getSubjectOptions() != null) {
                try {
                    // Each option object needs "key" and "value". They are joined as "key:value"
                    // and separated by "； ". For example,
                    // [{"key":"A","value":"3"},{"key":"B","value":"4"}] shows "答案选项：A:3； B:4".
                    JSONArray jsonArray = new JSONArray(childItem.getSubjectOptions());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jb = jsonArray.getJSONObject(i);
                        subject_check += jb.getString("key");
                        subject_check += (":" + jb.getString("value"));
                        if (i != jsonArray.length() - 1) {
                            subject_check += "； ";
                        }
                    }
                    holder.tv_subject_check.setText("答案选项：" + subject_check);
                    holder.tv_subject_check.setVisibility(View.VISIBLE);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The answers are wrapped in font tags and rendered with Html.fromHtml, so the correct
            // answer appears green and the student's answer red.
            holder.tv_subject_answer.setText(Html.fromHtml("正确答案：<font color=\"#05d167\">" + childItem.getSubjectAnswer() + "</font>"));
            holder.tv_mistake_answer.setText(Html.fromHtml("我的答案：<font color=\"#FF0000\">" + childItem.getMistakeAnswer() + "</font>"));
        } else {
            holder.tv_subject_check.setVisibility(View.GONE);
            // Both arrays share one try block. If the correct-answer array parses but the mistake
            // array fails, the correct answer is already set and the mistake text keeps its
            // previous content.
            try {
                if (childItem.getSubjectAnswer() != null) {
                    JSONArray jsonArraysa = new JSONArray(childItem.getSubjectAnswer());
                    String subject_answer = "";
                    // Only each object's "value" is used, joined with "；". For example,
                    // [{"value":"x"},{"value":"y"}] gives "xy" joined as "x；y".
                    for (int i = 0; i < jsonArraysa.length(); i++) {
                        JSONObject jb = jsonArraysa.getJSONObject(i);
                        subject_answer += jb.getString("value");
                        if (i != jsonArraysa.length() - 1) {
                            subject_answer += "；";
                        }
                    }
                    holder.tv_subject_answer.setText(Html.fromHtml("正确答案：<font color=\"#05d167\">" + subject_answer + "</font>"));
                }
                if (childItem.getMistakeAnswer() != null) {
                    JSONArray jsonArrayma = new JSONArray(childItem.getMistakeAnswer());
                    String mistake_answer = "";
                    for (int i = 0; i < jsonArrayma.length(); i++) {
                        JSONObject jb = jsonArrayma.getJSONObject(i);
                        mistake_answer += jb.getString("value");
                        if (i != jsonArrayma.length() - 1) {
                            mistake_answer += "；";
                        }
                    }
                    holder.tv_mistake_answer.setText(Html.fromHtml("我的答案：<font color=\"#FF0000\">" + mistake_answer + "</font>"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    public List<PointGroupBean> getGroupBeans() {
        return groupBeans;
    }

    /**
     * Only swaps the reference. It does not notify the RecyclerView, so rows change only after the
     * caller triggers a refresh.
     */
    public void setGroupBeans(List<PointGroupBean> groupBeans) {
        this.groupBeans = groupBeans;
    }


}
