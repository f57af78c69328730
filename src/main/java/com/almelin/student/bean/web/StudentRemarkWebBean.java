/*
 * Holds a student's remark on one lesson step for sending to the web page: the class id, the
 * remark text, the step number, whether the test answer was correct, and either an image or, for a
 * choice question, the chosen letters. type is an int that is 0 until it is set, which lies
 * outside the documented steps 1 to 3.
 */
package com.almelin.student.bean.web;

public class StudentRemarkWebBean {

    /**
     * remarkOut : 课节评论,课节类型:CHOICE_QUESTION:选择题;
     * remarkOutImage : 评论内容文字或者图片,当课节类型为CHOICE_QUESTION:选择题 remarkOutImage:A,B,C,D
     * type : 当前步骤:1第一步、2第二步、3第三步
     * choiceQuestion: 提交测验正确与否
     * classId :
     */


    private String choiceQuestion;
    private String classId;
    private String remarkOut;
    private String remarkOutImage;
    private int type;

    public String getChoiceQuestion() {
        return choiceQuestion;
    }

    public void setChoiceQuestion(String choiceQuestion) {
        this.choiceQuestion = choiceQuestion;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getRemarkOut() {
        return remarkOut;
    }

    public void setRemarkOut(String remarkOut) {
        this.remarkOut = remarkOut;
    }

    public String getRemarkOutImage() {
        return remarkOutImage;
    }

    public void setRemarkOutImage(String remarkOutImage) {
        this.remarkOutImage = remarkOutImage;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
