/*
 * Shared static values for the app: key names, a working folder name, driver status codes kept as
 * numeric strings, and a device description built from Build. Most fields are final constants.
 * company, VERSION_NAME, VERSION_CODE, file and inUseSatellite are not final, so they act as
 * process-wide state that any class can overwrite.
 */
package com.vellalor.driver.tool;

import android.os.Build;

public class Constants
{
	/**
	 * Not final, so any code in the process can reassign it, and later readers see the new value.
	 */
	public static String company = "深圳市" ;
	public static final String app_name = "示例出行助手" ;
	public static final boolean action_company = false ;
	public static final String ProviderURI = "com.feiteng.driver.provider.myprovider";
	public static final String DJNAME = "示例出行";
    /**
     * VERSION_NAME and VERSION_CODE are string literals, not read from the installed package. They
     * only change when edited here or reassigned at run time, since neither is final.
     */
    public static String VERSION_NAME = "5.1.5";
    public static String VERSION_CODE = "65";
    /**
     * dirname is the bare folder name; dirnamefile below is derived from it, so renaming it here
     * moves both.
     */
    public static final String dirname = "driverTraction" ;
	/**
	 * Evaluates to "/driverTraction/". It can sit between a root directory and a file name with no
	 * extra separators, e.g. root + dirnamefile + "a.txt".
	 */
	public static final String dirnamefile = "/"+dirname+"/" ;
	//公里数时间
	public static final String lastSaveKmTime = "lastSaveKmTime" ;

    /**
     * These six constants are key or label strings, not values; callers look data up under them.
     */
    public static final String KILOMETERS = "公里数";
    public static final String TRAJECTORY = "轨迹";
    public static final String FileTime = "filetime";
    public static final String FileTimes = "filetimes";
    public static final String data = "data" ;
    public static final String IS_FIRST = "is_first" ;
    /**
     * 司机状态：0 正常运行，1 前往客户，2 计价中，3 提交订单，4 下班，5 强制下班
     */
    public static final String DRIVER_STATUS_WORK = "0";
    /**
     * The codes are Strings "0" to "5", so a check must compare text, e.g.
     * DRIVER_STATUS_VALUETION.equals(status) for "2". Comparing with == or as numbers won't do
     * this.
     */
    public static final String DRIVER_STATUS_GO_CUSTOMER = "1";
    public static final String DRIVER_STATUS_VALUETION = "2";
    public static final String DRIVER_STATUS_SUBMIT = "3";
    public static final String DRIVER_STATUS_OFFLINE = "4";
    public static final String DRIVER_STATUS_OFFLINE_FORCE = "5";
    /**
     * 订单状态
     * 0=被拒
     * 1=等待响应
     * 2=司机已确认
     * 3=司机取消
     * 4=客户取消
     * 5=到达现场等待中
     * 6=服务开始
     * 7=服务结束，待支付
     * 8=已支付，待评价
     * 9=已完成
     */
    // 0=被拒
    public static final String ORDER_STATUS_REJECTED_BY_ALL = "0";
    // 1=等待响应
    public static final String ORDER_STATUS_WAITING = "1";
    // 2=司机已确认
    public static final String ORDER_STATUS_DRIVER_CONFIRMED = "2";
    // 3=司机取消
    public static final String ORDER_STATUS_DRIVER_CANCEL = "3";
    //  4=客户取消
    public static final String ORDER_STATUS_CUSTOMER_CANCEL = "4";
    //     到达现场等待中
    public static final String ORDER_STATUS_ON_SITE_WAITING = "5";
    //  服务开始
    public static final String ORDER_STATUS_SERVICE_START = "6";
    //      服务结束
    public static final String ORDER_STATUS_SERVICE_DONE = "7";
    //    8  已完成,待评论
    public static final String ORDER_STATUS_COMPLETED = "8";
    //    9  已评论
    public static final String ORDER_STATUS_COMMENTED = "9";


    /**
     * The constants from here to loginjson hold only the names of the keys. The password and
     * account data themselves are not in this class.
     */
    public static final String password = "password";
    public static final String username = "account";
    public static final String sim = "sim";
    public static final String driver_id = "driver_id";
    public static final String loginjson = "json";
    /**
     * Built once when the class loads, from Build.MODEL, Build.VERSION.SDK and
     * Build.VERSION.RELEASE joined by ",\n", giving three lines of text. It does not refresh later
     * unless reassigned.
     */
    public static String file = "手机型号: " + Build.MODEL + ",\nSDK版本:" + Build.VERSION.SDK + ",\n系统版本:" + Build.VERSION.RELEASE;

    // 1=客人电话 android
    public static final String ORDER_SOURCE_ANDROID = "1";
    // 2=客人电话 ios
    public static final String ORDER_SOURCE_IOS = "2";
    //  3=微信
    public static final String ORDER_SOURCE_WECHAT = "3";
    //  0=运营商
    public static final String ORDER_SOURCE_OPERATOR = "0";
    //  4=司机自己开单
    public static final String ORDER_SOURCE_DRIVER_START = "4";


    /**
     * A mutable static int starting at 1, shared by every caller in the process.
     */
    public static int inUseSatellite = 1;

}
