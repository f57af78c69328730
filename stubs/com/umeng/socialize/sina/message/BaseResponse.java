// Stand-in for the Umeng share SDK (com.umeng.socialize): the Sina response type, used by the code only as a data type.
package com.umeng.socialize.sina.message;

/**
 * 代码只把它当作接口返回数据的类型参数用，没有读取任何字段。
 */
public class BaseResponse {
}
