/*
 * Holds every remote address the app uses, as concatenations of two private roots. The
 * realtime-database node paths come from the sync root and end in "/", so WilddogController can
 * append a driver or order id directly. The REST endpoint constants join the server root, a shared
 * prefix and a resource path. All values are fixed once the class initialises.
 */
package com.vellalor.driver.tool;

public class URLManager
{
	/**
	 * Ends in "/", so each endpoint path is appended with no separator, e.g. login becomes this
	 * root followed by "drivers/login".
	 */
	private static final String APP_SERVER_URL = "https://admin.driverapp.example/";

	/**
	 * Private root of the realtime database. Other classes reach it only through the public node
	 * paths derived below.
	 */
	private static final String Wilddog = "https://driverapp-sync.example/" ;
	/**
	 * Appended only to the online and busy list names, giving e.g. the root plus
	 * "drivers_online_feiteng/". The orders and drivers nodes do not get it.
	 */
	private static final String Wilddog_suf = "_feiteng" ;
	/**
	 * Placed between the server root and every REST path, so changing it re-prefixes all endpoints
	 * at once. The realtime node paths do not use it.
	 */
	private static final String Wilddog_befsuf = "" ;
	/**
	 * Both list roots end in "/". WilddogController appends ids directly, e.g. Drivers_Online + id
	 * + "/l" to read one driver's stored coordinate pair.
	 */
	public static final String Drivers_Online = Wilddog + "drivers_online"+Wilddog_suf+"/" ;
	public static final String Drivers_Busy = Wilddog + "drivers_busy"+Wilddog_suf+"/" ;
	/**
	 * Orders are children keyed by order id. The order helpers either merge fields into one child
	 * or attach listeners to it.
	 */
	public static final String WilddogOrders = Wilddog + "orders/" ;

	/**
	 * Per-driver records keyed by driver id. They hold profile fields plus status, is_offline and
	 * current_order_id, which the disconnect helpers set.
	 */
	public static final String Wilddogdrivers = Wilddog + "drivers/" ;
	public static final String Wilddoginfo = Wilddog + ".info/connected" ;



	// 手机登入
	public static final String login = APP_SERVER_URL+Wilddog_befsuf+"drivers/login";
	// 手机迁入
	public static final String assign_sim = APP_SERVER_URL+Wilddog_befsuf+"drivers/assign_sim";
	// 我的资金
	public static final String my_commissions = APP_SERVER_URL+Wilddog_befsuf+"drivers/my_commissions";
	// 获得用户数据
	public static final String getUserData = APP_SERVER_URL+Wilddog_befsuf+"drivers/getUserData";
	// 获得我的收入
	public static final String getmy_income = APP_SERVER_URL+Wilddog_befsuf+"drivers/my_income";
	// 获得我的充值
	public static final String my_recharges = APP_SERVER_URL+Wilddog_befsuf+"drivers/my_recharges";
	// 得到公告
	public static final String getannoucements = APP_SERVER_URL+Wilddog_befsuf+"annoucements/list_all_mobile";
	// 获得所有中未完成的订单
	public static final String getundoneOrder = APP_SERVER_URL+Wilddog_befsuf+"orders/my_undone_orders";
	// 获得还没开始的订单
	public static final String getcurrentOrder = APP_SERVER_URL+Wilddog_befsuf+"orders/my_not_start_orders";
	// 获得我的订单
	public static final String getmyOrder = APP_SERVER_URL+Wilddog_befsuf+"orders/myOrder";
	// 获得我的所有被取消订单
	public static final String getmycancelOrder = APP_SERVER_URL+Wilddog_befsuf+"orders/my_canceled_orders";
	// 获得我的所有被拒单订单
	public static final String getmyrejectOrder = APP_SERVER_URL+Wilddog_befsuf+"orders/my_rejected_orders";
	// 刷新订单
	public static final String freshundoneorder = APP_SERVER_URL+Wilddog_befsuf+"orders/fresh_undone_order";
	// 充值
	public static final String getunionpays = APP_SERVER_URL+Wilddog_befsuf+"unionpays/driver_charge";

	//*** 订单相关 ***
	//接单的时候
	public static final String accept = APP_SERVER_URL+Wilddog_befsuf+"orders/accept";
	// 拒单
	public static final String refused = APP_SERVER_URL+Wilddog_befsuf+"orders/refused";
	// 在现场
	public static final String start_on_site_waiting = APP_SERVER_URL+Wilddog_befsuf+"orders/start_on_site_waiting";
	// 开始订单
	public static final String startorder = APP_SERVER_URL+Wilddog_befsuf+"orders/start_order";
	//结束订单
	public static final String endOrder = APP_SERVER_URL+Wilddog_befsuf+"orders/endOrder";
	// 司机取消订单
	public static final String cancelorder = APP_SERVER_URL+Wilddog_befsuf+"orders/driver_cancel_order";
	// 获得现在可以取消的订单
	public static final String not_start_orders = APP_SERVER_URL+Wilddog_befsuf+"orders/my_not_start_orders";

	// 获得我的评价
	public static final String getmy_comments = APP_SERVER_URL+Wilddog_befsuf+"drivers/my_comments";
	// 获得我的皇冠
	public static final String getmy_crown = APP_SERVER_URL+Wilddog_befsuf+"drivers/get_my_crown";
	// 使用我的皇冠
	public static final String usemy_crown = APP_SERVER_URL+Wilddog_befsuf+"drivers/use_my_crown";
	// 验证优惠劵
	public static final String verifycoupon = APP_SERVER_URL+Wilddog_befsuf+"drivers/verify_coupon";
	// 手动开单
	public static final String createorder = APP_SERVER_URL+Wilddog_befsuf+"orders/driver_create";
	// 提交订单
	public static final String submitorder = APP_SERVER_URL+Wilddog_befsuf+"orders/submitOrder";
	// 投诉
	public static final String complain = APP_SERVER_URL+Wilddog_befsuf+"drivers/complain";
	// 反馈
	public static final String feedback = APP_SERVER_URL+Wilddog_befsuf+"drivers/feedback";
	// 上传工作照片
	public static final String uploadworkpic = APP_SERVER_URL+Wilddog_befsuf+"drivers/upload_work_pic";

	// 获取版本
	public static final String getVersion = APP_SERVER_URL+Wilddog_befsuf+"drivers/getVersion";

	// 上传轨迹文件
	public static final String uploadtracefile = APP_SERVER_URL+Wilddog_befsuf+"orders/upload_trace_file";

	// 上传日志文件
	public static final String upload_log_file = APP_SERVER_URL+Wilddog_befsuf+"orders/upload_log_file";

}
