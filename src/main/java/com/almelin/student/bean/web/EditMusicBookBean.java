/*
 * Carries a class id, a name and a list of PictureRotateBean items between Android components in a
 * Parcel. writeToParcel and the protected Parcel constructor must handle the fields in the same
 * order, class_id, then name, then datas, because a Parcel is read back in the order it was
 * written. A new field has to be added at the same position in both methods.
 */
package com.almelin.student.bean.web;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 创建乐谱本的 类
 * 传给web上面
 */
public class EditMusicBookBean  implements Parcelable {
    private String class_id;
    private String name;
    private List<PictureRotateBean> datas;//需要序列化
    public List<PictureRotateBean> getDatas() {
        return datas;
    }

    public void setDatas(List<PictureRotateBean> datas) {
        this.datas = datas;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public EditMusicBookBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.class_id);
        dest.writeString(this.name);
        dest.writeTypedList(this.datas);
    }
    protected EditMusicBookBean(Parcel in) {
        this.class_id = in.readString();
        this.name = in.readString();
        // The list is rebuilt through PictureRotateBean.CREATOR, so that type must itself be
        // Parcelable.
        this.datas = in.createTypedArrayList(PictureRotateBean.CREATOR);
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances and arrays of this class
     * from a Parcel.
     */
    public static final Creator<EditMusicBookBean> CREATOR = new Creator<EditMusicBookBean>() {


        @Override
        public EditMusicBookBean createFromParcel(Parcel source) {
            return new EditMusicBookBean(source);
        }

        @Override
        public EditMusicBookBean[] newArray(int size) {
            return new EditMusicBookBean[size];
        }
    };
}
