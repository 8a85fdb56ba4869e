/*
 * Every HTTP endpoint the driver app calls, each built at class load by appending a relative path
 * to a single base URL. Changing the base therefore moves every endpoint together, and none of
 * these values can change at runtime. The paths are grouped by purpose (login and account, orders
 * and driver data, payment), and the prefix variants customersv1, v2 and v3 give separate
 * endpoints for similar actions. These are plain strings; sending the requests and parsing the
 * replies happens in the callers.
 */
package com.vellalor.driver.tools;

/**
 * Http url管理类
 * 
 */
public class URLManager {
	/**
	 * The base must end in "/" because every path below is appended without a leading slash;
	 * without it, host and path would run together.
	 */
	private static final String APP_SERVER_URL = "http://api.example/"; //正式服
	//登录相关地址
	public static final String login = APP_SERVER_URL + "customersv2/login";
	/**
	 * The password-related endpoints here have two update forms: update_driver_password and
	 * update_driver_password_account use different paths, so the caller chooses the path by how
	 * the driver is identified.
	 */
	public static final String driver_register = APP_SERVER_URL + "customersv2/driver_register";
	public static final String reset_driver_password = APP_SERVER_URL + "customersv2/reset_driver_password";
	public static final String driver_smscode = APP_SERVER_URL + "customersv2/driver_smscode";//获取验证码
	public static final String update_driver_password = APP_SERVER_URL + "customersv2/update_driver_password";//修改密码
	public static final String update_driver_password_account = APP_SERVER_URL + "customersv2/update_driver_password_account";//通过账户修改密码
	//订单及司机相关地址
	public static final String createorder = APP_SERVER_URL + "customersv1/driver_create";
	/**
	 * Order submission exists under two prefixes: this one uses customersv1/submitOrder and
	 * submitorder_renren uses customersv3/submitOrder. The action name is identical, so only the
	 * prefix selects the endpoint.
	 */
	public static final String submitorder = APP_SERVER_URL + "customersv1/submitOrder";
	public static final String startorder = APP_SERVER_URL + "customersv1/start_order";
	public static final String getmyOrder = APP_SERVER_URL + "orders/myOrder";
	public static final String getUserData = APP_SERVER_URL + "customersv3/getUserData";//获取用户信息
	public static final String complain = APP_SERVER_URL + "drivers/complain";//报警
	public static final String uploadtracefile = APP_SERVER_URL + "orders/upload_trace_file";//上传轨迹文件
	public static final String feedback = APP_SERVER_URL + "drivers/feedback";//意见反馈
	/**
	 * Accepting an order goes to a customersv1 path, while refusing and cancelling go under
	 * orders/, so the accept and reject flows reach different server groups.
	 */
	public static final String accept = APP_SERVER_URL + "customersv1/accept";//订单接受状态
	public static final String refused = APP_SERVER_URL + "orders/refused";//拒单
	public static final String cancelorder = APP_SERVER_URL + "orders/driver_cancel_order";//取消订单
	public static final String freshundoneorder = APP_SERVER_URL + "orders/fresh_undone_order";
	public static final String get_order_by_id = APP_SERVER_URL + "customersv3/get_order_by_id";//获取订单信息
	/**
	 * This path is the same as getcurrentOrder further down; both fields resolve to
	 * ".../orders/my_not_start_orders".
	 */
	public static final String not_start_orders=APP_SERVER_URL + "orders/my_not_start_orders";//非待接单订单
	public static final String start_on_site_waiting=APP_SERVER_URL + "customersv1/start_on_site_waiting";//开始休息时间
	/**
	 * Despite the field name, this resolves to customersv3/sign_order, not a submitOrder path.
	 */
	public static final String submitorderv3=APP_SERVER_URL + "customersv3/sign_order";//提交签名
	public static final String getannoucements = APP_SERVER_URL + "customersv2/list_all_mobile";
	public static final String readannoucement = APP_SERVER_URL + "customersv2/read_annoucement";
	public static final String get_deiver_instructions = APP_SERVER_URL + "customersv2/get_deiver_instructions";
	public static final String driver_exchange_order = APP_SERVER_URL + "customersv2/driver_exchange_order";//转单
	public static final String get_route_line = APP_SERVER_URL + "customersv2/get_route_line";//获取定价机文件数据
	/**
	 * Identical string to not_start_orders, so either field can be used; changing one does not
	 * change the other.
	 */
	public static final String getcurrentOrder = APP_SERVER_URL + "orders/my_not_start_orders";
	public static final String getmyrejectOrder = APP_SERVER_URL + "orders/my_rejected_orders";
	public static final String getmycancelOrder = APP_SERVER_URL + "orders/my_canceled_orders";
	public static final String verifycoupon = APP_SERVER_URL + "drivers/verify_coupon";
	public static final String getmy_comments = APP_SERVER_URL + "drivers/my_comments";
	public static final String getmy_crown = APP_SERVER_URL + "drivers/get_my_crown";
	public static final String getmy_income = APP_SERVER_URL + "drivers/my_income";
	public static final String getVersion = APP_SERVER_URL + "drivers/getVersion";
	/**
	 * Driver online and busy data reach the server here over HTTP, separately from the realtime
	 * Wilddog nodes that WilddogController writes.
	 */
	public static final String upload_driver_online= APP_SERVER_URL + "customersv2/upload_driver_online";//上传司机大数据库数据
	public static final String get_common_question = APP_SERVER_URL + "customersv2/get_common_question";
	/**
	 * Withdrawal history and withdrawal requests are separate endpoints, both under customersv2.
	 */
	public static final String get_withdraw_transactions = APP_SERVER_URL + "customersv2/get_withdraw_transactions";//获取提现历史
	public static final String driver_withdraw= APP_SERVER_URL + "customersv2/driver_withdraw";//获取提现
	public static final String get_charge_transactions = APP_SERVER_URL + "customersv2/get_charge_transactions";//获取充值历史
	//银联支付相关
	public static final String getunionpays = APP_SERVER_URL + "customersv1/driver_charge";//获取银联Token请求
	/**
	 * Differs from getunionpays only in the v1/v3 prefix before driver_charge.
	 */
	public static final String getunionpays3 = APP_SERVER_URL + "customersv3/driver_charge";//获取银联Token请求
	public static final String submitorder_renren = APP_SERVER_URL + "customersv3/submitOrder";//提交订单
	public static final String my_commissions = APP_SERVER_URL + "drivers/my_commissions";//我的佣金
	public static final String my_recharges = APP_SERVER_URL + "drivers/my_recharges";//我的充值
	public static final String uploadworkpic = APP_SERVER_URL + "drivers/upload_work_pic";//上传合同照片
	public static final String assign_sim = APP_SERVER_URL + "drivers/assign_sim";//订阅情况
	public static final String usemy_crown = APP_SERVER_URL + "drivers/use_my_crown";//使用优惠圈
	/**
	 * Ending an order has its own customersv3 endpoint, separate from endpoints such as
	 * submitorder and start_order, so each order stage uses its own path.
	 */
	public static final String endOrder = APP_SERVER_URL + "customersv3/endOrder";//结束订单
	/**
	 * Log upload sits under orders/, next to upload_trace_file, not under drivers/.
	 */
	public static final String upload_log_file= APP_SERVER_URL + "orders/upload_log_file";//异常log上传

}
