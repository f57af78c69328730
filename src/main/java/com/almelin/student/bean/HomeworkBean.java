/*
 * Models one homework group for an expandable recycler list: it carries the work text, start and
 * end times, type and description as Strings, and a list of UnitBean children. The BaseGroupBean
 * methods expose those children, and isExpandable follows from the child count.
 */
package com.almelin.student.bean;

import com.hgdendi.expandablerecycleradapter.BaseExpandableRecyclerViewAdapter;

import java.util.List;

/**
 * 作业bean类
 */
public class HomeworkBean implements BaseExpandableRecyclerViewAdapter.BaseGroupBean<UnitBean> {

  private String              workText;
  private String              startTime;
  private String              endTime;
  private String              workType;
  private String              workDes;
  /**
   * The only state the three BaseGroupBean methods read.
   */
  private List<UnitBean>      unitBeans;

  /**
   * Leaves every field null, so getChildCount returns 0 until setUnitBeans is called.
   */
  public HomeworkBean() {
  }

    public HomeworkBean(String workText, String startTime, String endTime, String workType, String workDes, List<UnitBean> unitBeans) {
        this.workText   = workText;
        this.startTime  = startTime;
        this.endTime    = endTime;
        this.workType   = workType;
        this.workDes    = workDes;
        this.unitBeans  = unitBeans;
    }

    public String getWorkText() {
        return workText;
    }

    public void setWorkText(String workText) {
        this.workText = workText;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getWorkType() {
        return workType;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public String getWorkDes() {
        return workDes;
    }

    public void setWorkDes(String workDes) {
        this.workDes = workDes;
    }

    public List<UnitBean> getUnitBeans() {
        return unitBeans;
    }

    public void setUnitBeans(List<UnitBean> unitBeans) {
        this.unitBeans = unitBeans;
    }

    @Override
  public int getChildCount() {
    // A null list counts as zero children instead of throwing.
    return unitBeans == null ? 0 : unitBeans.size();
  }

  @Override
  public UnitBean getChildAt(int childPosition) {
    // Null when the list is null; otherwise List.get, which throws IndexOutOfBoundsException
    // outside 0 to size-1, e.g. position 3 on a 3-item list.
    return unitBeans == null ? null : unitBeans.get(childPosition);
  }

  /**
   * Two units give 2 > 0, so true; a null or empty list gives false.
   */
  @Override public boolean isExpandable() {
    return getChildCount() > 0;
  }
}
