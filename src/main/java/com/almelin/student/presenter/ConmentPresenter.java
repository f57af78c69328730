/*
 * Uploads a comment and fetches comment lists through one ConmentModel built in the constructor.
 * Every argument, including star rating, images, page and page size, is passed through unchanged
 * as a string.
 */
package com.almelin.student.presenter;

import com.almelin.student.bean.CommentBean;
import com.almelin.student.model.ConmentModel;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.other.sdk.okgo.ResponseCallback;

public class ConmentPresenter {

    private ConmentModel model;

    public ConmentPresenter(){
        model = new ConmentModel();
    }

    //巩固评论上传
    public void uploadStructureInfo(String id,String content,String user_star, String imgs, ResponseCallback responseCallback){

        model.uploadStructureInfo(id,content,user_star,imgs,responseCallback);

    }

    //请求巩固评论列表
    public void getStructureLists(String id, String type, String page, String hasReview, String pageSize, DataListResponseCallback<CommentBean> dataListResponseCallback){
            // The argument order matches the model call position by position, so any reordering
            // must be made on both sides.
            model.getStructureLists(id,type,page,hasReview,pageSize,dataListResponseCallback);
    }


}
