/*
 * Builds, once and as plain strings, the absolute addresses of a remote service's HTTP endpoints;
 * the class holds only fields, so all of its work happens while it is initialized. Almost every
 * endpoint is BASE_URL plus a path ending in .do. The merchant goods, goods-type, merchant upload,
 * WeChat token and base-info endpoints hang off BASE_SHANGJIA_URL instead. The two share pages are
 * fixed full addresses that ignore the student.server property. Static initializers run top to
 * bottom, so each base is declared above every endpoint that reads it.
 */
package com.almelin.student.other.constants;

/**
 * No constructor is declared, so the compiler supplies a public one, but nothing here needs an
 * instance and every value is read through the class name. The endpoint fields split by base
 * prefix, /CKCLIENTAPI or /CKSMSAPI. uploadImageFile and uploadImageshangjiaFile share
 * /file/uploadImageFile.do and differ only in that prefix. getGoodsTypeList and
 * getwebGoodsTypeList both resolve to BASE_SHANGJIA_URL plus /wm/goodstype/getGoodsTypeList.do,
 * the same text under two names.
 */
public class UrlConstants {
    /*** 基础服务地址 */
    public static String BASE_SHANGJIA_URL = System.getProperty("student.server", "https://web.service-host.example") + "/CKSMSAPI";
    /**
     * The base fields are static but not final. Every endpoint constant below is final and is
     * built once, during class initialization, from whatever value the base held at that moment.
     * Reassigning BASE_URL or BASE_SHANGJIA_URL later does not change ACCOUNT_LOGIN or any other
     * endpoint that was already built. A new host therefore has to be chosen before this class
     * is initialized: both bases read it from the system property "student.server" (scheme and
     * host, e.g. http://127.0.0.1:8080), with the host written here as the default. Because the
     * bases are not constant expressions, the endpoints are not compile-time constants either.
     * Other classes read them at runtime instead of inlining the text.
     */
    public static String BASE_URL = System.getProperty("student.server", "https://web.service-host.example") + "/CKCLIENTAPI";//作文客户端接口
    //分享h5地址
    public static String SHARE_BASE_URL =  "https://web.service-host.example/chalkh5/view/pbvideo.html?";
    /**
     * Like SHARE_BASE_URL, this is a complete address written out here rather than built from a
     * base, so setting student.server leaves both share pages on the default host. Both end in a
     * question mark, so a caller appends the query directly: id=7 gives acticle.html?id=7 with no
     * extra separator. Prefixing the query with another ? or & would put a stray character into
     * the first parameter name.
     */
    public static String SHARE_COMPLIBRARY_URL =  "https://web.service-host.example/chalkh5/view/acticle.html?";



    public final static String SEND_SMS_CODE = BASE_URL + "/phone/sendSmsCode.do";

    /**
     * Shares the /wm/shop/api prefix and the modifyAccountBind stem with the endpoint further
     * down; only the SendSms suffix tells this address apart from the bind itself.
     */
    public final static String modifyAccountBindSendSms = BASE_URL + "/wm/shop/api/modifyAccountBindSendSms.do";
    /**
     * This field and bindTeacherTel below live under /homework/tea, while the modifyAccountBind
     * pair lives under /wm/shop/api. Within each pair the addresses differ only by the SendSms
     * suffix.
     */
    public final static String bindTeacherTelSendSms = BASE_URL + "/homework/tea/bindTeacherTelSendSms.do";

    /**
     * Sits under the same /homework/tea prefix as the bind pair around it; like every endpoint
     * here it has no query part, so any parameters have to be supplied separately from this
     * string.
     */
    public final static String isBindTeacher = BASE_URL + "/homework/tea/isBindTeacher.do";

    /**
     * Completes the pair begun by modifyAccountBindSendSms; both derive from BASE_URL, so they
     * always point at the same host and context.
     */
    public final static String modifyAccountBind = BASE_URL + "/wm/shop/api/modifyAccountBind.do";
    public final static String bindTeacherTel = BASE_URL + "/homework/tea/bindTeacherTel.do";

    /**
     * 账号登录
     */
    public final static String ACCOUNT_LOGIN = BASE_URL + "/account/accountLogin.do";

    /**
     * Under /account like ACCOUNT_LOGIN above and ACCOUNT_REGISTER at the end, and all three
     * derive from BASE_URL. getWeChatToken and queryBaseInfoDetail also use an /account path, but
     * under BASE_SHANGJIA_URL, so the same path segment reaches two different contexts.
     */
    public final static String RESET_PASS = BASE_URL + "/account/resetPass.do";

    /**
     * Resolves under /CKCLIENTAPI/apiController, the prefix shared with the banner, area, notice
     * and grade endpoints, so a version check goes to the same host and context as login.
     */
    public final static String UPDATE_VERSION = BASE_URL + "/apiController/updateVersion.do";
    //轮播图
    public  static final String GET_BANNERS= BASE_URL+"/apiController/getBanners.do";
    //获取外卖首页table
    public  static final String GET_table= BASE_URL+"/wm/homepage/api/getHomePageType.do";

    //是否是商家(wx接口)
    public static final String isShop= BASE_URL+"/wm/shop/api/isShop.do";
    //是否有新订单(wx接口)
    public static final String hasNewOrder= BASE_URL+"/wm/shop/api/hasNewOrder.do";
    //查询当前区域的所有下辖区域
    public static final String queryAreaByParentId= BASE_URL+"/apiController/queryAreaByParentId.do";
    //取得订单列表
    public static final String getMyOrderList= BASE_URL+"/wm/order/api/getMyOrderList.do";
    //优惠券列表
    public static final String couponCenterList= BASE_URL+"/wm/coupon/api/couponCenterList.do";
    //商家日详单
    public static final String shopDayOrderDetail= BASE_URL+"/wm/shop/api/shopDayOrderDetail.do";
    //骑手列表
    public static final String  qishouList= BASE_URL+"/wm/psyOrder/api/getMyOrderList.do";
    //获取我的地址列表
    public static final String  getMyAddress= BASE_URL+"/wm/address/getMyAddress.do";

    //获取订单地图信息
    public static final String  getOrderMaps= BASE_URL+"/wm/psyOrder/api/getOrderMaps.do";

    //骑手取单

    public static final String qishouqudan = BASE_URL+"/wm/shop/api/qsqd.do";

    //商家接单列表

    public static final String shangjiaList = BASE_URL+"/wm/shop/api/getMyOrderList.do";
    //转站列表

    public static final String stationlist = BASE_URL+"/wm/zz/api/getMyOrderList.do";
    /**
     * 获取智能作文列表
     */
    public final static String getMyCompositionList = BASE_URL + "/composition/getMyCompositionList.do";
    /**
     * 获取智能作文详情
     */
    public final static String getDetail = BASE_URL + "/composition/getDetail.do";
    //保存用户区域信息
    public final static String saveUserArea = BASE_URL + "/apiController/saveUserArea.do";

    //添加地址
    public  static final String insertAddress= BASE_URL+"/wm/address/insertAddress.do";
    //修改户地址
    public  static final String updateAddress= BASE_URL+"/wm/address/updateAddress.do";
    //删除地址
    public  static final String  deleteAddress= BASE_URL+"/wm/address/deleteAddress.do";

    //获取全部分类
    public  static final String  getAllTypes= BASE_URL+"/composition/getAllTypes.do";
    //外卖支付
    public  static final String  wmPay= BASE_URL+"/wx/wmPay.do";

    //获取商品详情
    public static final String getGoodDetailById = BASE_URL+"/wm/shop/api/getGoodDetailById.do";

    //添加我的收藏
    public static final String addMyCollectionShop = BASE_URL+"/wm/shop/api/addMyCollectionShop.do";
    //移除我的收藏
    public static final String removeMyCollectionShop = BASE_URL+"/wm/shop/api/removeMyCollectionShop.do";


    //查询用户区域信息
    public final static String queryUserAreaInfo = BASE_URL + "/apiController/queryUserAreaInfo.do";


    //外卖首页根据类型加载店铺
    public  static final String GET_SHOOPING_list= BASE_URL+"/wm/homepage/api/getShopsByType.do";
    //获取收藏
    public  static final String getMyCollectionShop= BASE_URL+"/wm/shop/api/getMyCollectionShop.do";

    //根据店铺id获取商铺的精品推荐
    public  static final String GET_SHOOPING_jptlist= BASE_URL+"/wm/homepage/api/getJptjGoodsByShopNo.do";
    //根据店铺获取商品分类
    public  static final String GET_CLASS_list= BASE_URL+"/wm/shop/api/getGoodsTypeByShopNo.do";

    //获取分类列表（包括二次一分类）
    public  static final String getGoodsTypeList= BASE_SHANGJIA_URL+"/wm/goodstype/getGoodsTypeList.do";

    //获取商家日单明细
    public  static final String shopDayOrderToalList= BASE_URL+"/wm/shop/api/shopDayOrderToalList.do";

    //获取商家信息
    public  static final String wxUserQueryShopInfo= BASE_URL+"/wm/shop/api/wxUserQueryShopInfo.do";

    //商家提现
    public  static final String tx=BASE_URL+"/wm/shop/api/tx.do";
    //修改商品

    public static final String updateGoods =BASE_SHANGJIA_URL+ "/wm/goods/updateGoods.do";

    //智能作文
    public static final String newComposition = BASE_URL+"/composition/newComposition.do";

    //智能修改
    public static final String modifyComposition = BASE_URL+"/composition/modifyComposition.do";

    //删除商品
    public static final String delGoods = BASE_SHANGJIA_URL+"/wm/goods/delGoods.do";

    //添加作业

    public static final String addHomeWork = BASE_URL+"/homework/tea/addHomeWork.do";

    //修改作业
    public static final String updateStudentHomeWork = BASE_URL+"/homework/tea/updateStudentHomeWork.do";

    //修改分类
    public static final String updateGoodsType = BASE_SHANGJIA_URL+"/wm/goodstype/updateGoodsType.do";

    //删除分类
    public static final String delGoodsType = BASE_SHANGJIA_URL+"/wm/goodstype/delGoodsType.do";

    //获取店铺所有商品-wx接口
    public static final String getAllGoods = BASE_SHANGJIA_URL+"/wm/goods/getAllGoods.do";
    //wb修改商铺信息
    public static final String wxUserUpdateShopInfo = BASE_URL+"/wm/shop/api/wxUserUpdateShopInfo.do";
    //获取分类列表-wb接口
    public static final String getwebGoodsTypeList = BASE_SHANGJIA_URL+"/wm/goodstype/getGoodsTypeList.do";

     // 公司-远程文件接口
     public  static final String uploadImageFile =BASE_URL+"/file/uploadImageFile.do";

    //商家-远程文件接口
    public  static final String uploadImageshangjiaFile =BASE_SHANGJIA_URL+"/file/uploadImageFile.do";
    //判断用户是否绑定商铺
    public  static final String hasBindShop =BASE_URL+"/wm/shop/api/hasBindShop.do";
    //获取微信token
    public  static final String getWeChatToken =BASE_SHANGJIA_URL+"/account/getWeChatToken.do";
    //wb端查询商家信息
    public  static final String queryBaseInfoDetail =BASE_SHANGJIA_URL+"/account/queryBaseInfoDetail.do";

    //判断用户是否有商户权限
    public  static final String checkUserHasShopCenterAuth =BASE_URL+"/wm/shop/api/checkUserHasShopCenterAuth.do";

    //添加购物车
    public  static final String updateCart= BASE_URL+"/wm/cart/api/updateCart.do";

    //订单核销
    public  static final String orderHx= BASE_URL+"/wm/psyOrder/api/orderHx.do";
    //退单
    public  static final String CHARGE_BACK=BASE_URL+"/wm/order/api/refundOrder.do";
    //入驻申请
    public  static final String shopQualify=BASE_URL+"/wm/shop/api/shopQualify.do";
    // 我的购物车
    public  static final String queryMyCart=BASE_URL+"/wm/cart/api/queryMyCart.do";
    // 费用信息
    public  static final String getFeeByShopNo=BASE_URL+"/wm/shop/api/getFeeByShopNo.do";
    //计算优惠
    public  static final String calculateDiscount=BASE_URL+"/wm/coupon/api/calculateDiscount.do";
    //优惠券领取
    public  static final String couponReceive=BASE_URL+"/wm/coupon/api/couponReceive.do";
    //订单语音测试
    public  static final String orderVoiceTest=BASE_URL+"/wm/order/api/orderVoiceTest.do";

    //根据分类获取商品
    public  static final String GET_CLASS_SHOOPING_list= BASE_URL+"/wm/shop/api/getGoodsByType.do";

    //个人主页banner
    public final static String GET_PPBANNERS = BASE_URL + "/apiController/getTeacherBanners.do";//获取个人主页轮播图接口

    //获取课程列表
    public final static String GET_COURSE_LISTS = BASE_URL + "/course/getCourseLists.do";
    //获取课程推荐列表及轮播图
    public final static String GET_COURSE_RECOMANND = BASE_URL + "/course/getRecomanndLists.do";

    //app首页消息公告
    public final static String QUERY_NOTICES = BASE_URL + "/apiController/queryNotices.do";
    //app消息公告已读接口
    public final static String REPLY_NOTICES_READ = BASE_URL + "/apiController/readNotice.do";
    //app消息公告回复接口
    public final static String REPLY_NOTICES_REPLY = BASE_URL + "/apiController/reply.do";
    //根据课程id获取子课程列表
    public final static String GETCOURSE_DETAILS_LISTS = BASE_URL + "/course/getCourseDetailsLists.do";
    //根据子课程id获取视频信息
    public final static String GETVIDEO_INFO = BASE_URL + "/video/getVideoInfo.do";

    //获取老師和课程信息
    public final static String GETTEACHER_INFO = BASE_URL + "/teacher/getTeacherAndCourseInfo.do";

    //获取课程下面的科目列表
    public final static String GETSUBJECT_INFO = BASE_URL + "/video/getSubjectInfo.do";
    //上传课件结构
    public final static String UPLOAD_STRUCTURE_INFO = BASE_URL + "/video/uploadStructureInfo.do";
    //获取标签和练习
    public final static String GETSTRUCTURE_LISTS = BASE_URL + "/video/getStructureLists.do";

    //根据项目id查询项目年级下面的年级列表
    public final static String GETGRADE_LISTS = BASE_URL + "/apiController/getGradeLists.do";

    /**
     * getIndex sits under the same /composition prefix as getMyCompositionList, newComposition,
     * modifyComposition and getAllTypes, so every composition call reaches one context.
     */
    public static final String RECOMMEND_LISTS = BASE_URL + "/composition/getIndex.do";//推荐列表
    /**
     * Holds exactly the same text as getDetail declared earlier, since both concatenate BASE_URL
     * with /composition/getDetail.do; they stay equal for any host, and either name reaches the
     * same endpoint.
     */
    public static final String DETAIL_LISTS = BASE_URL + "/composition/getDetail.do";//详情列表
    /**
     * The path segment is spelled rePortArticle with a capital P, and GAME_REPORT_LOG uses
     * rePort.do the same way. URL paths are case-sensitive, so the casing has to be kept exactly
     * as written.
     */
    public static final String NUMBER_REPORT = BASE_URL + "/composition/rePortArticle.do";//举报接口
    /**
     * getTypes.do is a different endpoint from getAllTypes.do under the same /composition prefix,
     * although the two names differ by one word.
     */
    public static final String RECOMMEND_TYPES_LISTS = BASE_URL + "/composition/getTypes.do";//写作和免费提分列表
    public static final String RECOMMEND_MORE_LISTS = BASE_URL + "/composition/getMore.do";//更多图文列表

    /**
     * One of the payment-related addresses under /wx, alongside wmPay, SHARE_H5_PAY and
     * TRANSFERS_CASH; all four share the /CKCLIENTAPI/wx prefix and differ only in the final
     * segment.
     */
    public static final String PAY_VEDIO = BASE_URL + "/wx/pay.do";//微信支付

    //新增关注老师
    public static final String ADD_COLLECT_TEACHER = BASE_URL + "/collect/addCollectTeacher.do";
    //取关老师
    public static final String DEL_UNCOLLECT_TEACHER = BASE_URL + "/collect/delCollectTeacher.do";
    //获取我关注的老师
    public static final String GET_UNCOLLECT_TEACHERS = BASE_URL + "/collect/getCollectTeacher.do";
    //获取我的余额
    public static final String GET_MY_BALANCE = BASE_URL + "/wallet/getWalletBalance.do";
    //获取账户明细
    public static final String GET_WALLET_LIST = BASE_URL + "/wallet/getWalletList.do";
    //获取课程购买订单
    public static final String GET_ORDER_LIST = BASE_URL + "/order/getOrderLists.do";
    //根据id获取课程信息
    public static final String GETCOURSE_ID = BASE_URL + "/video/getVideoCourseInfo.do";
    //根据子课程id获取问答列表
    public static final String GET_ANSWER_LIST = BASE_URL + "/subject/getSubjectInfo.do";
    //获取个人信息
    public static final String GET_ACOUNT_USER_INFO = BASE_URL + "/account/getUserInfo.do";
    //更新个人信息
    public static final String UPDATE_ACOUNT_USER_INFO = BASE_URL + "/account/updateUserInfo.do";
    //分享url
    public static final String FENG_XIANG_URL = BASE_URL + "/appshare/getShare.do";
    //更新token
    public static final String UPDATE_TOKEN = BASE_URL + "/account/updateToken.do";
    //退出登录
    public static final String USER_LOG_OUT = BASE_URL + "/account/accountExit.do";
    //获取项目类型列表
    public static final String GET_PROJECT_TYPE_LIST = BASE_URL + "/course/getProjectTypeList.do";
    //获取版本类型列表
    public static final String GET_PROJECT_EDITION_LIST = BASE_URL + "/course/getProjectEditionList.do";
    //发布成交事件
    public static final String SUBMIT_EVENT = BASE_URL + "/statistics/eventVideoSubmit.do";
    //根据分类id获取更多列表
    public static final String GET_VIDEO_LISTS = BASE_URL + "/course/getVideoLists.do";
    //邀请推广
    public static final String GET_MY_SHARE = BASE_URL + "/appshare/getMyShare.do";
    //搜索
    public static final String GET_SEARCH = BASE_URL + "/search/searchCourses.do";
    //意见反馈
    public static final String ADD_FEED_BACK = BASE_URL + "/feedback/addFeedBack.do";
    //邀请推广活动查询
    public static final String GET_NORMAL_DISTRIBUTIONS = BASE_URL + "/activies/getNormalDistributions.do";
    //查询我的单个活动
    public static final String GET_DISTRIBUTIONS_PER = BASE_URL + "/activies/getDistributionsPer.do";
    //生成海报
    public static final String GET_GENERATEDISTRIBUTIONS = BASE_URL + "/activies/generateDistributions.do";
    //我的推广
    public static final String GET_MYDISTRIBUTIONS = BASE_URL + "/activies/getMyDistributions.do";
    //分享H5单个课程支付
    public static final String SHARE_H5_PAY = BASE_URL + "/wx/shareH5Pay.do";

    // 获取新闻列表
    public static final String HeadLine = BASE_URL + "/news/getNews.do";
    // 获取新闻详情
    public static final String NewsInfo = BASE_URL + "/news/getDetail.do";
    //余额提现
    public static final String TRANSFERS_CASH = BASE_URL + "/wx/transfersCash.do";

    //获取游戏信息
    public static final String GAMEAUTH = BASE_URL + "/game/gameAuth.do";

    //获取游戏权限
    public static final String ACCOUNT_GAME_GETAUTH = BASE_URL + "/game/getAuth.do";

    //获取趣味课程列表
    public static final String GAME_COURSE_LIST = BASE_URL + "/game/gameStart.do";

    //获取趣味课程详情
    public static final String GAME_COURSE__DETAIL_INFO = BASE_URL + "/game/getPoint.do";

    //趣味课程开始学习
    public static final String GAME_COURSE_START_LEARN = BASE_URL + "/game/startLearn.do";

    //获取挑战智题目列表
    public static final String GAME_SUBJECT_LIST = BASE_URL + "/game/getGameSubject.do";

    //提交挑战智题目
    public static final String GAME_CORRECTSUBJECT = BASE_URL + "/game/correctSubject.do";

    //趣味课程挑战结束
    public static final String GAME_REPORT_LOG = BASE_URL + "/game/rePort.do";
    //错题本列表
    public static final String GAME_MISTAKE_LIST = BASE_URL + "/game/getMistakes.do";

    //获取作业本列表
    public static final String WORK_BOOK_LIST = BASE_URL + "/workbook/getWorkBooks.do";
    //获取教材单元列表
    public static final String WORK_BOOK_UNITS_LIST = BASE_URL + "/workbook/getBookUnits.do";
    //获取单元下面的题目
    public static final String WORK_BOOK_UNITS_SUBJECT_LIST = BASE_URL + "/workbook/getUnitSubjects.do";
    //提交作业本题目
    public static final String WORK_BOOK_CORRECT_SUBJECT_LIST = BASE_URL + "/workbook/correctSubject.do";
    //对错题的错题本列表
    public static final String WORK_BOOK_ERROR_SUBJECT_LIST = BASE_URL + "/workbook/getErrorWorkBooks.do";
    //获取单元下面错题
    public static final String WORK_BOOK_UNIT_ERROR_SUBJECT_LIST = BASE_URL + "/workbook/getBookErrorDetail.do";
    //获取已做错的题目统计个数
    public static final String WORK_BOOK_ERROR_SUBJECT_COUNT = BASE_URL + "/workbook/getMistakeCount.do";
    //我已经掌握列表
    public static final String WORK_BOOK_INTO_MY = BASE_URL + "/workbook/getIntoMyWorkBook.do";
    //作业本的记录报告
    public static final String WORK_BOOK_REPORT = BASE_URL + "/workbook/getWorkBookReport.do";
    //我的作业本
    public static final String WORK_BOOK_MY = BASE_URL + "/workbook/getMyWorkBook.do";


    /**
     * 获取老师的班级列表
     */
    public final static String GET_MY_CLASS = BASE_URL + "/myClass/getMyClass.do";
    //查看学生作业
    public static final String queryStudentHomeWorkDetail = BASE_URL+"/homework/queryStudentHomeWorkDetail.do";
    //根据班级id 查询班级下的所有学生
    public static final String queryClassStudent = BASE_URL+"/homework/tea/queryClassStudent.do";
    //作业布置-查询
    public static final String queryStudentHomeWorkList = BASE_URL+"/homework/queryStudentHomeWorkList.do";

    //删除作业
    public static final String deleteStudentHomeWork = BASE_URL+"/homework/tea/deleteStudentHomeWork.do";
    //我的班级列表
    public static final String queryMyClassList = BASE_URL+"/homework/tea/queryMyClassList.do";
    /**
     * 获取老师的课前作业
     */
    public final static String GET_MY_WORK = BASE_URL + "/myClass/getMyWork.do";

    /**
     * 获取老师的课后作业
     */
    public final static String GET_MY_AFTER_WORK = BASE_URL + "/myClass/getMyAfterWork.do";

    /**
     * 获取老师的成绩
     */
    public final static String GET_MY_MARK = BASE_URL + "/myClass/getMyMark.do";

    /**
     * 获取老师的课后成绩
     */
    public final static String GET_MY_AFTER_MARK = BASE_URL + "/myClass/getMyAfterMark.do";

    /**
     * 获取题目
     */
    public final static String GET_UNIT_SUBJECTS_WORK = BASE_URL + "/myClass/getUnitSubjects.do";

    /**
     * 提交作业
     */
    public final static String CORRECT_WORK = BASE_URL + "/myClass/correctWork.do";
    /**
     * 获取标签列表
     */
    public final static String GET_MYLABEL= BASE_URL + "/myClass/getMylabel.do";
    /**
     * 获取标签下的题目列表
     */
    public final static String  GET_LABEL_SUBJECT= BASE_URL + "/myClass/getlabelSubject.do";
    /**
     * 提交标签
     */
    public final static String CORRECT_LABEL= BASE_URL + "/myClass/correctLabel.do";
    /**
     * 提交学习时间
     */
    public final static String learnTime= BASE_URL + "/myClass/learnTime.do";


    /**
     * 注册接口
     */
    public static final String ACCOUNT_REGISTER = BASE_URL + "/account/accountRegister.do";



}
