/*
 * Plain holder for one course record, with a getter and setter per field and no logic, validation
 * or derived values. The field names match the keys in the sample block above, so a name-based
 * mapper such as a JSON library can fill them; renaming a field breaks that match. Counts are
 * ints, identifiers and the creation time are longs, the price is a double, and text and flags are
 * Strings.
 */
package com.almelin.student.bean;

/**
 *
 * 课程详情Bean
 */
public class CourseVedioBean {

    /**
     * areaId : 0
     * buyCount : 0
     * clickCount : 0
     * courseCover :
     * courseCreateDate : 1487044585000
     * courseDes : 课程详情带词谱五条龙
     * courseEvaluateNo : 1
     * courseNo : 98
     * courseNum : 3
     * coursePrice : 10000
     * courseStatus : 1
     * courseTeacherNo : 1
     * courseText : 五条龙
     * gradeLevelText :
     * playCount : 0
     * projectEditionText :
     * projectTypeText :
     * courseTeacherRealName :
     * institutionFlag : F
     * showFullNameFlag : F
     */

    private int areaId;
    private int buyCount;
    private int clickCount;
    /**
     * Blank in the sample, so expect "" as well as null when no cover is present.
     */
    private String courseCover;
    /**
     * A long because the sample value 1487044585000 is larger than the int maximum of 2147483647;
     * an int field would not hold it.
     */
    private long courseCreateDate;
    private String courseDes;
    private int courseEvaluateNo;
    /**
     * A long like courseTeacherNo, unlike the int counts around it, so identifiers past the int
     * range still fit.
     */
    private long courseNo;
    private int courseNum;
    /**
     * A double although the sample value 10000 is whole; the class does no scaling, so
     * getCoursePrice returns the number in whatever unit the source uses.
     */
    private double coursePrice;
    private int courseStatus;
    private long courseTeacherNo;
    private String courseText;
    /**
     * This text field and the project text fields are blank in the sample, so callers should
     * handle "" as well as null.
     */
    private String gradeLevelText;
    private int playCount;
    private String projectEditionText;
    private String projectTypeText;
    private String courseTeacherRealName;
    /**
     * Both flags stay Strings with the sample value "F"; they are not converted to boolean here,
     * so callers compare the text.
     */
    private String institutionFlag;
    private String showFullNameFlag;

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }

    public int getClickCount() {
        return clickCount;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public String getCourseCover() {
        return courseCover;
    }

    public void setCourseCover(String courseCover) {
        this.courseCover = courseCover;
    }

    public long getCourseCreateDate() {
        return courseCreateDate;
    }

    public void setCourseCreateDate(long courseCreateDate) {
        this.courseCreateDate = courseCreateDate;
    }

    public String getCourseDes() {
        return courseDes;
    }

    public void setCourseDes(String courseDes) {
        this.courseDes = courseDes;
    }

    public int getCourseEvaluateNo() {
        return courseEvaluateNo;
    }

    public void setCourseEvaluateNo(int courseEvaluateNo) {
        this.courseEvaluateNo = courseEvaluateNo;
    }

    public long getCourseNo() {
        return courseNo;
    }

    public void setCourseNo(long courseNo) {
        this.courseNo = courseNo;
    }

    public int getCourseNum() {
        return courseNum;
    }

    public void setCourseNum(int courseNum) {
        this.courseNum = courseNum;
    }

    public double getCoursePrice() {
        return coursePrice;
    }

    public void setCoursePrice(double coursePrice) {
        this.coursePrice = coursePrice;
    }

    public int getCourseStatus() {
        return courseStatus;
    }

    public void setCourseStatus(int courseStatus) {
        this.courseStatus = courseStatus;
    }

    public long getCourseTeacherNo() {
        return courseTeacherNo;
    }

    public void setCourseTeacherNo(long courseTeacherNo) {
        this.courseTeacherNo = courseTeacherNo;
    }

    public String getCourseText() {
        return courseText;
    }

    public void setCourseText(String courseText) {
        this.courseText = courseText;
    }

    public String getGradeLevelText() {
        return gradeLevelText;
    }

    public void setGradeLevelText(String gradeLevelText) {
        this.gradeLevelText = gradeLevelText;
    }

    public int getPlayCount() {
        return playCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public String getProjectEditionText() {
        return projectEditionText;
    }

    public void setProjectEditionText(String projectEditionText) {
        this.projectEditionText = projectEditionText;
    }

    public String getProjectTypeText() {
        return projectTypeText;
    }

    public void setProjectTypeText(String projectTypeText) {
        this.projectTypeText = projectTypeText;
    }

    public String getCourseTeacherRealName() {
        return courseTeacherRealName;
    }

    public void setCourseTeacherRealName(String courseTeacherRealName) {
        this.courseTeacherRealName = courseTeacherRealName;
    }

    public String getInstitutionFlag() {
        return institutionFlag;
    }

    public void setInstitutionFlag(String institutionFlag) {
        this.institutionFlag = institutionFlag;
    }

    public String getShowFullNameFlag() {
        return showFullNameFlag;
    }

    public void setShowFullNameFlag(String showFullNameFlag) {
        this.showFullNameFlag = showFullNameFlag;
    }
}
