/*
 * Holds the nickname and head picture taken from a QQ login; both strings are null until set and
 * are stored and returned as given.
 */
package com.almelin.student.bean;

/**
 * 使用qq登陆获取的信息
 */

public class UserQQInfoBean {

 private String qqNickName;

 private String qqHeaderPic;

 public String getQqHeaderPic() {
  return qqHeaderPic;
 }

 public void setQqHeaderPic(String qqHeaderPic) {
  this.qqHeaderPic = qqHeaderPic;
 }

 public String getQqNickName() {
  return qqNickName;
 }

 public void setQqNickName(String qqNickName) {
  this.qqNickName = qqNickName;
 }
}
