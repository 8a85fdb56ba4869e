/*
 * Central constants for the driver app: storage key names, string status codes for drivers and
 * orders, order source codes, display labels, storage directory names, and a few non-final statics
 * that any code may overwrite at runtime. The status and source codes are strings rather than
 * ints, so they must be compared with equals.
 */
package com.vellalor.driver.tools;

import android.os.Build;

/**
 * 常量信息
 * 
 */
public class Constants {
	/**
	 * Not final, so this is only a default value that other code can replace while the app runs.
	 */
	public static  String ComPany = "深圳市";//公司默认
	/**
	 * Starts as an empty string and is not final, so anything that reads it before it is assigned
	 * gets "".
	 */
	public static  String WxAppid = "";//APP微信支付的AppId
	public static final String APPLICATION_ID = "com.feiteng.driver";
	// 应用程序的版本,用于更新和发布
	public static final String VERSION_NAME = "5.4.0";
	// 小版本号
	public static final String VERSION_CODE = "92";
	//获取用户数据
	public static final String account = "account";
	/**
	 * From here down to lastSaveKmTime the values are key names rather than data, so renaming one
	 * value breaks lookups of anything already stored under the old key.
	 */
	public static final String isWait = "isWait";
	public static final String driver_id = "driver_id";
	public static final String data = "data";
	public static final String loginjson = "json";
	public static final String lastorderIds="lastorderIds";
	public static final String noworder_id="noworder_id";
	public static final String onlinedata="onlinedata";


	public static final String drivertime="drivertime";


	public static final String onlinetime="onlinetime";
	public static final String onbusytime="onbusytime";
	public static final String onwaittime="onwaittime";

	/**
	 * The constant name and its key differ: the key is "is_offline", with an underscore, the same
	 * field name WilddogController writes for a driver.
	 */
	public static final String isoffline="is_offline";

	public static final String lastSaveKmTime="lastSaveKmTime";

	/**
	 * Driver states are coded "0" to "5"; the same strings are passed as the status written by
	 * WilddogController.updatastatusandisoffline.
	 */
	public static final String DRIVER_STATUS_ONLINE = "0";// 空闲
	public static final String DRIVER_STATUS_GO_CUSTOMER = "1";// 去载人
	public static final String DRIVER_STATUS_VALUETION = "2";// 未评价
	public static final String DRIVER_STATUS_SUBMIT = "3";// 已出车
	public static final String DRIVER_STATUS_OFFLINE = "4";// 已下班
	public static final String DRIVER_STATUS_OFFLINE_FORCE = "5";// 强制下班

	public static final String ORDER_SOURCE_OPERATOR = "0";//后台下单
	public static final String ORDER_SOURCE_ANDROID = "1";//安卓客户App
	public static final String ORDER_SOURCE_IOS = "2";//苹果客户App
	public static final String ORDER_SOURCE_WECHAT = "3";//微信公众号代叫
	public static final String ORDER_SOURCE_DRIVER_START = "4";//司机自己生成

	/**
	 * Order states run from "0" to "9" in lifecycle order, but "3" and "4" are separate cancel
	 * outcomes, not steps.
	 */
	public static final String ORDER_STATUS_REJECTED_BY_ALL = "0";//所有司机拒单
	public static final String ORDER_STATUS_WAITING = "1";//订单等待司机接单
	public static final String ORDER_STATUS_DRIVER_CONFIRMED = "2";//司机已接单
	public static final String ORDER_STATUS_DRIVER_CANCEL = "3";//司机取消订单
	public static final String ORDER_STATUS_CUSTOMER_CANCEL = "4";//客户取消订单
	public static final String ORDER_STATUS_ON_SITE_WAITING = "5";//现场等待
	public static final String ORDER_STATUS_SERVICE_START = "6";//服务中
	public static final String ORDER_STATUS_SERVICE_DONE = "7";//未付款（服务完成）
	public static final String ORDER_STATUS_COMPLETED = "8";//已付款
	public static final String ORDER_STATUS_COMMENTED = "9";//已评价

	public static final String DJNAME = "星途代驾";//定价机名字
	public static final String KILOMETERS = "公里数";
	public static final String TRAJECTORY = "轨迹";
	public static final String AppName = "星途代驾跑腿";
	public static final String SP_DOWNLOAD_PATH = "download.path";
	//路径,用于存储文件:
	public static final String dirname = "driverTraction";
	/**
	 * The same directory name as dirname, wrapped in slashes so it can be appended straight onto a
	 * root path, for example root + "/driverTraction/" + fileName.
	 */
	public static final String dirnamefile = "/driverTraction/";

	/**
	 * Computed once at class load from APPLICATION_ID, giving
	 * "com.feiteng.driver.provider.myprovider"; changing APPLICATION_ID changes this authority
	 * too.
	 */
	public static final String ProviderURI = APPLICATION_ID + ".provider.myprovider";

	public static final String packagename = "com.feiteng.driver";
	/**
	 * Built once when the class loads, as three lines for model, SDK level and release, each
	 * separated by ",\n". It is not final, so a reassignment replaces the whole text.
	 */
	public static String file = "手机型号: " + Build.MODEL + ",\nSDK版本:" + Build.VERSION.SDK + ",\n系统版本:" + Build.VERSION.RELEASE;
	public static final boolean action_company = true;//运营公司

	/**
	 * Mutable flag that starts false; any code can set or read it, and nothing here resets it.
	 */
	public static  boolean wxpayok = false;//微信支付状态


}
