/*
 * Forwards requests from screens to one HomeCourseModel. Each public method hands its arguments
 * and callback to a model method and returns nothing, so results reach the caller only through the
 * callback. Three callback shapes are used: DataListResponseCallback for lists,
 * DataResponseCallback for a single object, and the untyped ResponseCallback. The only state is
 * the model, and the presenter adds no call order of its own. Several methods reorder arguments or
 * call a model method with a different name, so check the model's signature whenever either side
 * changes.
 */
package com.almelin.student.presenter;

import android.app.Activity;

import com.almelin.student.RecommendTypesBean;
import com.almelin.student.bean.CourseVedioBean;
import com.almelin.student.bean.GradeClassBean;
import com.almelin.student.bean.HeadLineBean;
import com.almelin.student.bean.MsgBean;
import com.almelin.student.bean.NewsInfoBean;
import com.almelin.student.bean.PpBannerBean;
import com.almelin.student.bean.RecommendArticleBean;
import com.almelin.student.bean.RecommendBean;
import com.almelin.student.model.HomeCourseModel;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.other.sdk.okgo.ResponseCallback;
import com.almelin.student.test.json.bean.BannerBean;
import com.almelin.student.test.json.bean.VersionUpdateBean;
import com.almelin.student.view.newpage.activity.MyOrderListBeen;
import com.almelin.student.view.newpage.activity.been.AdressListBean;
import com.almelin.student.view.newpage.activity.been.BindShopBean;
import com.almelin.student.view.newpage.activity.been.CartListBeenTwo;
import com.almelin.student.view.newpage.activity.been.CityBeen;
import com.almelin.student.view.newpage.activity.been.ClassTwoBeen;
import com.almelin.student.view.newpage.activity.been.CoponBeen;
import com.almelin.student.view.newpage.activity.been.CoponDetailsBeen;
import com.almelin.student.view.newpage.activity.been.DetailsBeen;
import com.almelin.student.view.newpage.activity.been.GoodsListBeen;
import com.almelin.student.view.newpage.activity.been.MangeClassBean;
import com.almelin.student.view.newpage.activity.been.OrderSuccess;
import com.almelin.student.view.newpage.activity.been.PeiSongBeen;
import com.almelin.student.view.newpage.activity.been.ShoopingTypeBean;
import com.almelin.student.view.newpage.activity.been.TalentBean;
import com.almelin.student.view.newpage.activity.been.WxManageBean;
import com.almelin.student.view.newpage.activity.business.bean.FinanceBean;
import com.almelin.student.view.newpage.activity.business.bean.FinanceOrderBean;
import com.almelin.student.view.newpage.activity.business.bean.ManagesShoopingBean;
import com.almelin.student.view.newpage.activity.business.bean.ShopManageBean;
import com.almelin.student.view.newpage.activity.business.bean.StationBean;
import com.almelin.student.view.newpage.agricu.bean.AgricuBean;
import com.almelin.student.view.newpage.agricu.bean.NongYeBean;
import com.almelin.student.view.newpage.agricu.bean.NongYeDetailsBean;
import com.almelin.student.view.newpage.been.GoodBeen;
import com.almelin.student.view.newpage.been.IsShopBeen;
import com.almelin.student.view.newpage.been.MainBusinessBeen;
import com.almelin.student.view.newpage.been.MapBean;
import com.almelin.student.view.newpage.been.Tablebeen;

public class HomeCoursePresenter {

	/**
	 * Created with the presenter, so each presenter instance has its own model instance. It is
	 * never replaced, and every method below shares it.
	 */
	private HomeCourseModel homeCourseModel = new HomeCourseModel();

	public void getBannerData(DataListResponseCallback<BannerBean> dataListResponseCallback) {
		homeCourseModel.getBannerData(dataListResponseCallback);
	}

	public void getPpBannerData(DataListResponseCallback<PpBannerBean> dataListResponseCallback) {
		homeCourseModel.getPpBannerData(dataListResponseCallback);
	}

	/**
	 * The model takes the callback first and the int second, the reverse of this method's order.
	 */
	public void getCity(int i, DataListResponseCallback<CityBeen> dataListResponseCallback){
		homeCourseModel.getCity(dataListResponseCallback,i);
	}
	/**
	 * The callback moves to the front of the model call; index and type keep their order after it.
	 */
	public void getOrderList(int index,int type,DataListResponseCallback<MyOrderListBeen> dataListResponseCallback){
		homeCourseModel.getOrderList(dataListResponseCallback,index,type);
	}


	/**
	 * Delegates to the model's getConponList, which is spelled differently from this method; index
	 * and id follow the callback in the same order.
	 */
	public void getCoponeList(int index,int id, DataListResponseCallback<CoponBeen> dataListResponseCallback) {
		homeCourseModel.getConponList(dataListResponseCallback,index,id);
	}
	
	public void getFinanceOrderList(String orderTime, DataListResponseCallback<FinanceOrderBean> dataListResponseCallback) {
		homeCourseModel.getFinanceOrderList(dataListResponseCallback,orderTime);
	}

	public void getRiderOrderList(int index,int id, DataListResponseCallback<MyOrderListBeen> dataListResponseCallback) {
		homeCourseModel.getRiderOrderList(dataListResponseCallback,index,id);
	}

	/**
	 * Unlike most calls here, the search text goes before the callback in the model call.
	 */
	public void getMapList(String sea, DataListResponseCallback<MapBean> dataListResponseCallback) {
		homeCourseModel.getMapList(sea,dataListResponseCallback);
	}

	/**
	 * startTime and endTime come first here but last in the model call, which receives callback,
	 * index, type, startTime, endTime. For example, ("a","b",1,2,cb) reaches the model as
	 * (cb,1,2,"a","b").
	 */
	public void getShangJiaOrderList(String startTime,String endTime,int index,int type,DataListResponseCallback<MyOrderListBeen> dataListResponseCallback) {
		homeCourseModel.getShangJiaOrderList(dataListResponseCallback,index,type,startTime,endTime);
	}

	/**
	 * Delegates to the model's getNongYeFaBuList, passing openid before name after the callback.
	 */
	public void getNongYeList(String openid,String name,DataListResponseCallback<NongYeBean> dataListResponseCallback){
		homeCourseModel.getNongYeFaBuList(dataListResponseCallback,openid,name);
	}


	/**
	 * The callback is a DataResponseCallback, so a single NongYeDetailsBean is delivered rather
	 * than a list.
	 */
	public void getNongYeDetails(String openid,DataResponseCallback<NongYeDetailsBean> dataListResponseCallback){
		homeCourseModel.getNongYeDetails(dataListResponseCallback,openid);
	}

	/**
	 * Reorders like getShangJiaOrderList: the model receives callback, index, pageSize, startTime,
	 * endTime. The two times are Strings and the paging values are ints, so a swap within either
	 * pair would still compile.
	 */
	public void getStationOrderList(String startTime, String endTime, int index, int pageSize, DataListResponseCallback<StationBean> dataListResponseCallback) {
		homeCourseModel.getStationOrderList(dataListResponseCallback,index,pageSize,startTime,endTime);
	}

	public void getAdressList(DataListResponseCallback<AdressListBean> dataListResponseCallback){
		homeCourseModel.getAdressList(dataListResponseCallback);
	}

	/**
	 * Delivers a single ClassTwoBeen for the given status string.
	 */
	public void getQiShouQuDan(String status, DataResponseCallback<ClassTwoBeen> dataResponseCallback) {
		homeCourseModel.getQiShouQuDan(dataResponseCallback,status);
	}

	/**
	 * The four area codes go to the model in street, city, district, province order after the
	 * callback. All are Strings, so a swap would compile unnoticed.
	 */
	public void saveUserArea(String street_code,String city_code,String district_code,String province_code,DataListResponseCallback<CityBeen> dataListResponseCallback){
		homeCourseModel.saveUserArea(dataListResponseCallback,street_code,city_code,district_code,province_code);
	}

	/**
	 * The six address fields keep their order after the callback; the result is typed as a list of
	 * CityBeen.
	 */
	public void saveUserAdress(String buyers,String phone, String province_name,String city_name,String district_name,String address,DataListResponseCallback<CityBeen> dataListResponseCallback){
		homeCourseModel.saveUserAdress(dataListResponseCallback,buyers,phone, province_name,city_name,district_name,address);
	}

	/**
	 * Same field order as saveUserAdress, with the address id inserted before buyers.
	 */
	public void updateUserAdress(String id,String buyers,String phone, String province_name,String city_name,String district_name,String address,DataListResponseCallback<CityBeen> dataListResponseCallback){
		homeCourseModel.updateUserAdress(dataListResponseCallback,id,buyers,phone, province_name,city_name,district_name,address);
	}



	public void delUserAdress(String id,DataListResponseCallback<CityBeen> dataListResponseCallback){
		homeCourseModel.delUserAdress(dataListResponseCallback,id);
	}

	public void getAgricuTypeList(DataListResponseCallback<AgricuBean> dataListResponseCallback) {
		homeCourseModel.getAgricuTypeList(dataListResponseCallback);
	}

	/**
	 * The model's order differs: callback, buyers, longitude, latitude, gps_address, pay_address,
	 * stationId, status, pay_type. So pay_type moves from first to last and stationId comes before
	 * status. All are Strings, so any change to either signature must keep this mapping by hand.
	 */
	public void wmPay(String pay_type,String buyers,String longitude, String latitude,String gps_address,String pay_address,String status,String stationId,DataResponseCallback<OrderSuccess> dataResponseCallback) {
		homeCourseModel.wmPay(dataResponseCallback,buyers,longitude,latitude,gps_address,pay_address,stationId,status,pay_type);
	}

	public void getDetails(String openid,DataResponseCallback<DetailsBeen> dataResponseCallback){
		homeCourseModel.getDetails(dataResponseCallback,openid);
	}



	/**
	 * Uses the untyped ResponseCallback, as setColloct and delColloct also do, rather than a
	 * bean-typed callback.
	 */
	public void queryUserArea(ResponseCallback dataResponseCallback){
		homeCourseModel.queryUserArea(dataResponseCallback);
	}

	/**
	 * The goods id goes after the callback in the model call.
	 */
	public void setColloct(String goods_id,ResponseCallback dataResponseCallback){
		homeCourseModel.setColloct(dataResponseCallback,goods_id);
	}

	public void delColloct(String openId,ResponseCallback dataResponseCallback) {
		homeCourseModel.delColloct(dataResponseCallback, openId);
	}


	/**
	 * Delivers a list of Tablebeen with no request arguments.
	 */
	public void getMainTable(DataListResponseCallback<Tablebeen> dataResponseCallback){
		homeCourseModel.getMainTable(dataResponseCallback);
	}

	/**
	 * Shares the IsShopBeen result type with getIsHasNewOrder, though each calls its own model
	 * method.
	 */
	public void isShop(DataResponseCallback<IsShopBeen> courseVedioBeanResponseCallback){
		homeCourseModel.isShop(courseVedioBeanResponseCallback);
	}



	public void getIsHasNewOrder(DataResponseCallback<IsShopBeen> dataResponseCallback){
		homeCourseModel.getIsHasNewOrder(dataResponseCallback);
	}


	/**
	 * Search text and class id are passed before the callback, in the same order.
	 */
	public void getShoopingList(String txt,String classID,DataListResponseCallback<MainBusinessBeen> dataResponseCallback){
		homeCourseModel.getShoopingList(txt,classID,dataResponseCallback);
	}

	public void getShoopingCollectList(DataListResponseCallback<MainBusinessBeen> dataResponseCallback){
		homeCourseModel.getShoopingCollectList(dataResponseCallback);
	}

	/**
	 * The id goes first and the callback last, matching this signature; a single ClassTwoBeen is
	 * delivered.
	 */
	public void getClassTable(String id,DataResponseCallback<ClassTwoBeen> dataListResponseCallback){
		homeCourseModel.getClassTable(id,dataListResponseCallback);
	}

	public void getManageClassTable(DataListResponseCallback<MangeClassBean> dataResponseCallback){
		homeCourseModel.getManageClassTable(dataResponseCallback);
	}

	/**
	 * All thirteen values go to the model in the same order, followed by the callback. Most are
	 * Strings, so reordering either signature would still compile; keep both in step.
	 */
	public void addMangeGoods(boolean isNet, String imgUrl, String Name, String duge, int number, int id, String ename, String shopNumber, String fuli, String desc, String note, String again, String discound, DataListResponseCallback<MangeClassBean> dataResponseCallback){
		homeCourseModel.addMangeGoods(isNet,imgUrl,Name,duge,number,id,ename,shopNumber,fuli,desc,note,again,discound,dataResponseCallback);
	}

	/**
	 * The twelve values are passed in the same order, ending with agreementCount and
	 * agreement_name before the callback. Here id is an int.
	 */
	public void addNongFaBu(String title,int year,int yueshu,String desc,int jiaoshoufei,int feilv,int jiarushu,int id,String businessLicense,String businessLicenseName,
							int agreementCount,String agreement_name, DataListResponseCallback<MangeClassBean> dataResponseCallback){
		homeCourseModel.addNongFaBu(title,year,yueshu,desc,jiaoshoufei,feilv,jiarushu,id,businessLicense,businessLicenseName,agreementCount,agreement_name,dataResponseCallback);
	}

	/**
	 * Four Strings are forwarded unchanged, with the callback last.
	 */
	public void addHomeWork(String title,String filename,String businessLicense,String businessLicenseName, DataListResponseCallback<MangeClassBean> dataListResponseCallback){
		homeCourseModel.addHomeWork(title,filename,businessLicense,businessLicenseName,dataListResponseCallback);
	}

	/**
	 * id is an int and the other three values are Strings, passed in the same order.
	 */
	public void updateFeenBack(int id, String cash, String mobile, String name, DataListResponseCallback<MangeClassBean> dataListResponseCallback){
		homeCourseModel.updateFeenBack(id, cash, mobile, name,dataListResponseCallback);
	}


	/**
	 * Thirteen values are forwarded in order. Unlike addNongFaBu, id here is a String and comes
	 * first, and the tail is NongUpdate, NongFaUrl, agreement_name, agreecursrp, business.
	 */
	public void addUpdtateNongFaBu(String id,String title,int year,int yueshu,String desc,int jiaoshoufei,int feilv,int jiarushu,int NongUpdate,String NongFaUrl,String agreement_name,int agreecursrp,String business, DataListResponseCallback<MangeClassBean> dataResponseCallback){
		homeCourseModel.addUpdtateNongFaBu(id,title,year,yueshu,desc,jiaoshoufei,feilv,jiarushu,NongUpdate,NongFaUrl,agreement_name,agreecursrp,business,dataResponseCallback);
	}

	/**
	 * Deletion still delivers its result as a list of MangeClassBean.
	 */
	public void delMangeGoods(String openId,DataListResponseCallback<MangeClassBean> dataResponseCallback){
		homeCourseModel.delMangeGoods(openId,dataResponseCallback);
	}

	/**
	 * All four values, including num, are Strings and are forwarded in the same order.
	 */
	public void updateGoodsType(String id,String type,String ename,String num,DataListResponseCallback<MangeClassBean> dataResponseCallback){
		homeCourseModel.updateGoodsType(id,type,ename,num,dataResponseCallback);
	}

	public void delGoodsClass(String id,DataListResponseCallback<MangeClassBean> dataResponseCallback){
		homeCourseModel.delGoodsClass(id,dataResponseCallback);
	}

	/**
	 * Same argument shape as getShoopingList but delivers ManagesShoopingBean items.
	 */
	public void getManageAllShooping(String txt,String classID,DataListResponseCallback<ManagesShoopingBean> dataResponseCallback){
		homeCourseModel.getManageAllShooping(txt,classID,dataResponseCallback);
	}

	public void getGoodsTypeList(DataListResponseCallback<ShoopingTypeBean> dataListResponseCallback){
		homeCourseModel.getGoodsTypeList(dataListResponseCallback);
	}

	/**
	 * openid and start are passed before the callback, in the same order.
	 */
	public void getManageFinanceList(String openid,String start,DataListResponseCallback<FinanceBean> dataListResponseCallback){
		homeCourseModel.getManageFinanceList(openid,start,dataListResponseCallback);
	}

	public void getHasBindShop(DataResponseCallback<BindShopBean> dataListResponseCallback){
		homeCourseModel.getHasBindShop(dataListResponseCallback);
	}

	/**
	 * The Activity follows the callback in the model call, the reverse of this signature. The
	 * presenter keeps no reference to it after the call.
	 */
	public void getWxChatToken(Activity activity, DataResponseCallback<WxManageBean> dataListResponseCallback){
		homeCourseModel.getWxChatToken(dataListResponseCallback,activity);
	}

	/**
	 * The id goes first and the callback last; a list of TalentBean is delivered.
	 */
	public void getshopQualify(String id,DataListResponseCallback<TalentBean> dataListResponseCallback){
		homeCourseModel.getshopQualify(id,dataListResponseCallback);
	}

	public void getManageQuanXian(DataResponseCallback<ClassTwoBeen> dataResponseCallback){
		homeCourseModel.getManageQuanXian(dataResponseCallback);
	}

	/**
	 * The address string goes before the callback; a single ClassTwoBeen is delivered.
	 */
	public void getCheckUserHasShopCenterAuth(String address,DataResponseCallback<ClassTwoBeen> dataResponseCallback){
		homeCourseModel.getCheckUserHasShopCenterAuth(address,dataResponseCallback);
	}

	public void getShopManaage(DataResponseCallback<ShopManageBean> dataListResponseCallback){
		homeCourseModel.getShopManaage(dataListResponseCallback);
	}


	/**
	 * The whole ShopManageBean is passed as given, and the updated result comes back as a
	 * ShopManageBean.
	 */
	public void udpateManageMessage(ShopManageBean bean,DataResponseCallback<ShopManageBean> dataListResponseCallback){
		homeCourseModel.udpateManageMessage(bean,dataListResponseCallback);
	}

	/**
	 * Same result type as getShopManaage, but keyed by an id string.
	 */
	public void getTxManage(String id,DataResponseCallback<ShopManageBean> dataListResponseCallback){
		homeCourseModel.getTxManage(id,dataListResponseCallback);
	}

	/**
	 * The item id and quantity are both Strings and keep their order.
	 */
	public void addCart(String id,String nums,DataResponseCallback<ClassTwoBeen> dataListResponseCallback){
		homeCourseModel.addCart(id,nums,dataListResponseCallback);
	}

	/**
	 * goodsid and stationId are forwarded in order; both are Strings.
	 */
	public void affirmOrder(String goodsid,String stationId,DataResponseCallback<ClassTwoBeen> dataResponseCallback) {
		homeCourseModel.affirmOrder(goodsid,stationId,dataResponseCallback);
	}

	/**
	 * orderId and content are passed in order before the callback.
	 */
	public void postChargeBack(String orderId,String content,DataResponseCallback<ClassTwoBeen> dataResponseCallback) {
		homeCourseModel.postChargeBack(orderId,content,dataResponseCallback);
	}

	public void cartList(DataListResponseCallback<CartListBeenTwo> dataListResponseCallback){
		homeCourseModel.cartList(dataListResponseCallback);
	}
	/**
	 * The callback moves to the front of the model call; count and order follow in the same order.
	 */
	public void getPeiSong(String count,String order,DataResponseCallback<PeiSongBeen> dataListResponseCallback){
		homeCourseModel.getPeiSong(dataListResponseCallback,count,order);
	}
	/**
	 * The money value follows the callback, and a single CoponDetailsBeen is delivered.
	 */
	public void getCoponPrice(String money,DataResponseCallback<CoponDetailsBeen> dataListResponseCallback){
		homeCourseModel.getCoponPrice(dataListResponseCallback,money);
	}
	/**
	 * Shares the CoponDetailsBeen result type with getCoponPrice but is keyed by id.
	 */
	public void getCopon(String id,DataResponseCallback<CoponDetailsBeen> dataListResponseCallback){
		homeCourseModel.getCopon(dataListResponseCallback,id);
	}



	/**
	 * Also delivers a CoponDetailsBeen and takes no request arguments.
	 */
	public void getOrderVoiceTest(DataResponseCallback<CoponDetailsBeen> courseVedioBeanResponseCallback) {
		homeCourseModel.getOrderVoiceTest( courseVedioBeanResponseCallback);
	}

	/**
	 * The class id goes first and the callback last; a list of GoodsListBeen is delivered.
	 */
	public void getClassShooping(String id,DataListResponseCallback<GoodsListBeen> dataListResponseCallback){
		homeCourseModel.getClassShooping(id,dataListResponseCallback);
	}

	/**
	 * Like getClassShooping, but delivers GoodBeen items for the given openid.
	 */
	public void getShoopingByList(String openid,DataListResponseCallback<GoodBeen> dataListResponseCallback){
		homeCourseModel.getShoopingByList(openid,dataListResponseCallback);
	}


	/**
	 * Same model call as LibraryPresenter.getUpdateVersion.
	 */
	public void getUpdateVersion(DataResponseCallback<VersionUpdateBean> courseVedioBeanResponseCallback) {
		homeCourseModel.getUpdateVersion(courseVedioBeanResponseCallback);
	}

	/**
     * 获取课程列表
     * @param gradeId   年级ID
     * @param courseType    课程类型（0：默认，1：同步课程，2：专项课程）
     * @param stageId   学期ID
     * @param courseId  培优类型id
     * @param publisherId   版本id
     * @param subjectId     科目
     * @param page  第几页数据
     * @param callback  回调
     */
	public void getCourseLists(String gradeId, String courseType, String stageId, String courseId,
                               String publisherId, String subjectId, String page,
                               DataListResponseCallback<CourseVedioBean> callback){
		// All seven Strings are passed positionally in this order, so the model's parameter order
		// must match.
		homeCourseModel.getCourseLists(gradeId,courseType,stageId,courseId,publisherId,subjectId,page,callback);
	}

    /**
     * 获取推荐课程列表
     * @param gradeId   年级ID
     * @param courseType    课程类型（0：默认，1：同步课程，2：专项课程）
     * @param stageId   学期ID
     * @param publisherId   版本id
     * @param subjectId     科目
     * @param callback  回调
     */
    public void getCourseRecomannd(String gradeId, String courseType, String stageId,
                               String publisherId, String subjectId,
                               DataListResponseCallback<CourseVedioBean> callback){
        // Same as getCourseLists but without courseId and page.
        homeCourseModel.getCourseRecomannd(gradeId,courseType,stageId,publisherId,subjectId,callback);
    }

	/**
	 * 头条列表
	 */
	public void getNewMoreLists(Integer gradeId, Integer page, DataListResponseCallback<HeadLineBean> callback){
		// gradeId+"" turns the Integer into decimal text, for example 3 into "3". A null Integer
		// becomes the text "null" instead of throwing, because string concatenation converts null
		// references. This calls getHeadLineLists, the same model method LibraryPresenter calls
		// with String arguments.
		homeCourseModel.getHeadLineLists(gradeId+"",page+"",callback);
	}

	/**
     * 获取资讯详情
     * @param articleId     文章ID
     * @param callback  回调
     */
	public void getNewInfo(String articleId,DataResponseCallback<NewsInfoBean> callback){
		// Delegates to the model's getNewsDetail, which is named differently from this method.
		homeCourseModel.getNewsDetail(articleId,callback);
	}

	/**
	 *  首页推荐文章列表
	 */
	public void getNewsIndexList(DataListResponseCallback<HeadLineBean> callback){
		// Delegates to the model's getNewsIndex; the items share the HeadLineBean type with the
		// headline list.
		homeCourseModel.getNewsIndex(callback);
	}

    /**
     * 留言列表
     */
	public void getUserMsgs(DataListResponseCallback<MsgBean> callback){
		homeCourseModel.getUserMsgs(callback);
	}

	/**
	 *  读取留言信息
	 */
	public void getReadMsgs(String bm_id,DataResponseCallback<String> callback){
		// The callback is typed to String, so the result is delivered as a string rather than a
		// bean.
		homeCourseModel.getReadMsgs(bm_id,callback);
	}

	/**
	 *  文章评论
	 */
	public void getReply(String  pid,String content,DataListResponseCallback<MsgBean> callback){
		// pid and content are forwarded in order; the result is delivered as a list of MsgBean.
		homeCourseModel.getReply(pid,content,callback);
	}

	/**
     * 获取年级列表
     */
	public void getGradeLists( DataResponseCallback<GradeClassBean> callback){
		// Delivers a single GradeClassBean rather than a list.
		homeCourseModel.getGradeLists(callback);
	}

	/**
     * 获取推荐阅读列表
     * @param gradeId   年级ID
     * @param courseType    课程类型（0：默认，1：同步课程，2：专项课程）
     * @param stageId   学期ID
     * @param publisherId   版本id
     * @param subjectId     科目
     * @param page  第几页数据
     * @param callback  回调
     */
	public void getRecommendLists(String gradeId, String courseType, String stageId,
							   String publisherId, String subjectId, String page, String pageSize ,
							   DataResponseCallback<RecommendBean> callback){
		// pageSize goes to the model right after page, and a single RecommendBean is delivered.
		homeCourseModel.getRecommendLists(gradeId,courseType,stageId,publisherId,subjectId,page,pageSize,callback);
	}

	/**
     * 班级类型列表
     */
	public void getTypesLists(DataListResponseCallback<RecommendTypesBean> callback){
		// Delivers a list of RecommendTypesBean with no request arguments.
		homeCourseModel.getTypesLists(callback);
	}

    /**
     * 更多推荐阅读列表
	 */
	public void getMoreLists(String gradeId,  String stageId, String courseId,String publisherId,String subjectId,
								 DataListResponseCallback<RecommendArticleBean> callback){
		// Takes no courseType; courseId sits between stageId and publisherId in the model call.
		homeCourseModel.getMoreLists(gradeId,stageId,courseId,publisherId, subjectId,callback);
	}

	/**
     * 推荐阅读详情
	 */
	public void getRecommendDetail(String id,DataResponseCallback<RecommendArticleBean> callback){
		// The article id goes first and the callback last.
		homeCourseModel.getRecommendDetail(id,callback);
	}

	/**
     * 点赞
	 */
	public void getAddNumber(String type,String id,String num,DataResponseCallback<RecommendArticleBean> callback){
		// type, id and num are all Strings, passed in that order.
		homeCourseModel.getAddNumber(type,id,num,callback);
	}


}
