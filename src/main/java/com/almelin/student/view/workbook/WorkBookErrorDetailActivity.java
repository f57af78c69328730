/*
 * Shows the mistakes in one workbook, grouped by unit in an expandable list. The book number
 * arrives in the "bookNo" intent extra. loadData fetches every wrong answer for it, turns each
 * record into a GameMistakeListBean.SubjectBean, buckets those by unit number in a TreeMap, and
 * builds one PointGroupBean per unit for MistakeListAdapter. groupBeanList is the list the adapter
 * was built with, so each rebuild clears and refills it before notifyDataSetChanged. A result from
 * another screen can remove one subject, and also its unit once that unit is empty.
 */
package com.almelin.student.view.workbook;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.almelin.student.R;
import com.almelin.student.bean.GameMistakeListBean;
import com.almelin.student.bean.OptionBean;
import com.almelin.student.bean.WorkBookErrorDetailBean;
import com.almelin.student.other.Utils.parse.JsonTools;
import com.almelin.student.other.adapter.mistake.MistakeListAdapter;
import com.almelin.student.other.adapter.mistake.PointGroupBean;
import com.almelin.student.other.adapter.order.RecycleViewDivider;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.presenter.WorkBookPresenter;
import com.almelin.student.view.AppBaseActivity;
import com.hgdendi.expandablerecycleradapter.BaseExpandableRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class WorkBookErrorDetailActivity extends AppBaseActivity {
    private RecyclerView mistakeList;
    private MistakeListAdapter adapter;
    /**
     * Handed to the adapter at construction; loadData and removeSubject change its contents rather
     * than reassigning it.
     */
    private List<PointGroupBean> groupBeanList = new ArrayList<>();
    private List<WorkBookErrorDetailBean> workBookErrorBeanList = new ArrayList<>();
    private WorkBookPresenter workBookPresenter;
    private String bookNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookunit_errorsubject);

    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // Null if the extra is missing; the value is passed straight to the presenter in loadData.
        bookNo = intent.getStringExtra("bookNo");
        workBookPresenter = new WorkBookPresenter();

        //返回
        findViewById(R.id.iv_action_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishActivity();
            }
        });

        mistakeList = (RecyclerView) findViewById(R.id.mistakeList);
        mistakeList.setLayoutManager(new LinearLayoutManager(mContext));
        mistakeList.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL));


        adapter = new MistakeListAdapter(groupBeanList);
        mistakeList.setAdapter(adapter);
        // Every callback is empty or returns false, so taps do nothing extra and expand and
        // long-click events on groups are not intercepted.
        adapter.setListener(new BaseExpandableRecyclerViewAdapter.ExpandableRecyclerViewOnClickListener<PointGroupBean, GameMistakeListBean.SubjectBean>() {
            @Override
            public void onGroupClicked(PointGroupBean data) {

            }

            @Override
            public void onChildClicked(PointGroupBean groupData, GameMistakeListBean.SubjectBean childData) {
            }

            @Override
            public boolean onInterceptGroupExpandEvent(PointGroupBean groupData, boolean isExpand) {
                return false;
            }

            @Override
            public boolean onGroupLongClicked(PointGroupBean groupData) {
                return false;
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
        // The progress dialog is cancelled in both callbacks below.
        showProgressDialog("请稍后...");
        workBookPresenter.getErrorWorkBooksDetails(bookNo, new DataListResponseCallback<WorkBookErrorDetailBean>() {
                                                          @Override
                                                          public void onResponseSuccess(List<WorkBookErrorDetailBean> data) {
                                                              cancelProgressDialog();
                                                              // A null result leaves the current groups on screen;
                                                              // a non-null one, even if empty, clears and rebuilds
                                                              // them, so an empty list ends with no groups.
                                                              if (data != null) {
                                                                  groupBeanList.clear();
                                                                  workBookErrorBeanList = data;
                                                                  // The TreeMap sorts units by unit number as strings,
                                                                  // so "10" comes before "2", and the groups appear in
                                                                  // that order rather than in response order.
                                                                  Map<String, List<GameMistakeListBean.SubjectBean>> beanMap = new TreeMap<>();
                                                                  // Keeps one record per unit, the last one seen,
                                                                  // which supplies the unit number, title and date for
                                                                  // the group header.
                                                                  Map<String, WorkBookErrorDetailBean> unitBean = new TreeMap<>();
                                                                  int order = 1;
                                                                  for (WorkBookErrorDetailBean bean : data) {
                                                                      unitBean.put(bean.getUnitNo(), bean);
                                                                      GameMistakeListBean.SubjectBean subjectBean = new GameMistakeListBean.SubjectBean();
                                                                      subjectBean.setTempOrder(order+"");
                                                                      subjectBean.setSubjectNo(bean.getSubjectNo());
                                                                      subjectBean.setSubjectType(bean.getSubjectType());
                                                                      subjectBean.setAnalysis(bean.getAnalysis());
                                                                      //解析我的错误答案
                                                                      List<OptionBean> mistakeAnswerList = JsonTools.getBeanList(bean.getMistakeAnswer(), OptionBean.class);
                                                                      // The mistake answer is turned into OptionBean
                                                                      // values and joined with commas; when that gives
                                                                      // null, this block is skipped and the field is left
                                                                      // unset.
                                                                      if (mistakeAnswerList != null) {
                                                                          StringBuilder stringBuilder = new StringBuilder();
                                                                          for (OptionBean optionBean : mistakeAnswerList) {
                                                                              stringBuilder.append(optionBean.getValue() + ", ");
                                                                          }
                                                                          // Each value is followed by ", ": trim drops the
                                                                          // final space and the cut at the last comma drops
                                                                          // that comma, so values A and B give "A, B, ", then
                                                                          // "A, B,", then "A, B".
                                                                          String mistake = stringBuilder.toString().trim();
                                                                          // With no values the string is empty, end is -1 and
                                                                          // the empty string is kept.
                                                                          int end = mistake.lastIndexOf(",");
                                                                          subjectBean.setMistakeAnswer(end >= 0 ? mistake.substring(0, end) : mistake);
                                                                      }
                                                                      //题目选项
                                                                      subjectBean.setSubjectOptions(bean.getSubjectOptions());
                                                                      //解析正确答案
                                                                      List<OptionBean> subjectAnswerList = JsonTools.getBeanList(bean.getSubjectAnswer(), OptionBean.class);
                                                                      // Same comma join as for the mistake answer, applied
                                                                      // to the correct-answer options.
                                                                      if (subjectAnswerList != null) {
                                                                          StringBuilder stringBuilder = new StringBuilder();
                                                                          for (OptionBean optionBean : subjectAnswerList) {
                                                                              stringBuilder.append(optionBean.getValue() + ", ");
                                                                          }
                                                                          String mistake = stringBuilder.toString().trim();
                                                                          int end = mistake.lastIndexOf(",");
                                                                          subjectBean.setSubjectAnswer(end >= 0 ? mistake.substring(0, end) : mistake);
                                                                      }
                                                                      //题目
                                                                      subjectBean.setSubjectTitle(bean.getSubjectTitle());
                                                                      subjectBean.setVideoId("");//视频id
                                                                      subjectBean.setMistakeAnswer(bean.getMistakeAnswer());
                                                                      subjectBean.setSubjectAnswer(bean.getSubjectAnswer());
                                                                      subjectBean.setImage(bean.getSubjectImage());
                                                                      subjectBean.setDate(bean.getDate());
                                                                      // Subjects are appended under their unit in response
                                                                      // order, so inside a group they keep the order the
                                                                      // server sent them in.
                                                                      if (beanMap.containsKey(bean.getUnitNo())) {
                                                                          beanMap.get(bean.getUnitNo()).add(subjectBean);
                                                                      } else {
                                                                          // The first subject of a unit starts a new list;
                                                                          // later subjects of that unit are appended through
                                                                          // the get call above.
                                                                          List<GameMistakeListBean.SubjectBean> subjectBeanList = new ArrayList<>();
                                                                          subjectBeanList.add(subjectBean);
                                                                          beanMap.put(bean.getUnitNo(), subjectBeanList);
                                                                      }
                                                                  }
                                                                  // number is the 1-based position of the group in
                                                                  // sorted unit order and is passed as the group's
                                                                  // second constructor argument.
                                                                  int number = 1;
                                                                  for (Map.Entry<String, List<GameMistakeListBean.SubjectBean>> entry : beanMap.entrySet()) {
                                                                      // Never null here, because every key put into
                                                                      // beanMap was also put into unitBean in the same
                                                                      // loop.
                                                                      WorkBookErrorDetailBean workBookErrorDetailBean = unitBean.get(entry.getKey());
                                                                      List<GameMistakeListBean.SubjectBean> subjectBeen = entry.getValue();
                                                                      for (int i = 0; i < subjectBeen.size(); i++) {
                                                                          // Overwrites the tempOrder set while building, so
                                                                          // numbering restarts in each unit: a unit with three
                                                                          // subjects gets 1, 2 and 3.
                                                                          subjectBeen.get(i).setTempOrder((i + 1) + ""); //组员集合试题排序，从1开始
                                                                      }
                                                                      PointGroupBean pointGroupBean = new PointGroupBean(subjectBeen, number + "",
                                                                              workBookErrorDetailBean.getUnitNo(),
                                                                              workBookErrorDetailBean.getUnitTitle(),//名称
                                                                              workBookErrorDetailBean.getDate() //时间
                                                                      );
                                                                      groupBeanList.add(pointGroupBean);
                                                                      number++;
                                                                  }
                                                                  // One full refresh once every group is built.
                                                                  adapter.notifyDataSetChanged();
                                                              }
                                                          }

                                                          @Override
                                                          public void onResponseFail(String errorTip) {
                                                              cancelProgressDialog();
                                                              // On failure the previous groups stay on screen and
                                                              // the error text is shown as a toast.
                                                              showToast(errorTip);
                                                          }
                                                      }

        );
    }

    /**
     * Request code that onActivityResult responds to; only results with this code and result code
     * 1 remove a subject.
     */
    private final static Integer RequestCode = 100;


    /**
     * Removes every subject whose number equals subject from each group whose getPointNo equals
     * unitNo. If any such group is left empty, a second pass drops every group with that point
     * number, because removing groups inside the first for-each loop over groupBeanList would
     * throw ConcurrentModificationException. The adapter is refreshed even when nothing matched.
     */
    private void removeSubject(String unitNo, String subject) {
        boolean removePoint = false;
        for (PointGroupBean unit : groupBeanList) {
            if (unit.getPointNo().equals(unitNo)) {
                List<GameMistakeListBean.SubjectBean> list = unit.getSub_list();
                // Removing through the iterator is what allows deleting while walking the list,
                // and repeated subjects with the same number are all removed.
                Iterator<GameMistakeListBean.SubjectBean> iterator = list.iterator();
                while (iterator.hasNext()) {
                    GameMistakeListBean.SubjectBean bean = iterator.next();
                    if (bean.getSubjectNo().equals(subject)) {
                        iterator.remove();
                    }
                }

                // removePoint only ever changes from false to true, so a single emptied group is
                // enough to trigger the second pass.
                if (list.size() <= 0) {
                    removePoint = true;
                }
            }
        }

        if (removePoint) {
            Iterator<PointGroupBean> iterator = groupBeanList.iterator();
            while (iterator.hasNext()) {
                PointGroupBean bean = iterator.next();
                if (bean.getPointNo().equals(unitNo)) {
                    iterator.remove();
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RequestCode is unboxed for the == test. The returning screen must put "unitNo" and
        // "subjectNo" in its result intent, because removeSubject matches on those keys.
        if (requestCode == RequestCode && resultCode == 1) {
            String unitNo = data.getStringExtra("unitNo");
            String subjectNo = data.getStringExtra("subjectNo");
            removeSubject(unitNo, subjectNo);
        }
        // The superclass call runs for every result, matched or not.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
