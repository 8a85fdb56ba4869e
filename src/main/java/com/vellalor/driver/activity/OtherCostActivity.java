/*
 * Lets the driver enter parking, toll and remote fees plus a remark for an order, and adds the
 * fees to the order's subtotal. What happens next depends on the intent extra actiontype. For
 * "valuation", submitting asks for confirmation and calls endorder(), which posts the trip figures
 * and fees to the end-order URL. On a result of "1" it clears the current local order, updates the
 * remote order record, speaks a summary and opens the submit-order screen. Any other actiontype
 * only updates the remote order record and returns the fees and new subtotal to the caller as an
 * activity result.
 */
package com.vellalor.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSON;
import com.vellalor.driver.R;
import com.vellalor.driver.db.ShareData;
import com.vellalor.driver.entity.OrderInfo;
import com.vellalor.driver.presenter.BaseActivity;
import com.vellalor.driver.tools.ActivityJumpControl;
import com.vellalor.driver.tools.Constants;
import com.vellalor.driver.tools.FileUtils;
import com.vellalor.driver.tools.FutileUtils;
import com.vellalor.driver.tools.LogUtil;
import com.vellalor.driver.tools.NetworkUtil;
import com.vellalor.driver.tools.TimeUtils;
import com.vellalor.driver.tools.URLManager;
import com.vellalor.driver.tools.WilddogController;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OtherCostActivity extends BaseActivity {
	@BindView(R.id.othercost_parkingfee)
	EditText othercostParkingfee;
	@BindView(R.id.othercost_passingfee)
	EditText othercostPassingfee;
	@BindView(R.id.othercost_remotefee)
	EditText othercostRemotefee;
	@BindView(R.id.othercost_comment)
	EditText othercostComment;

	private String driver_id = "";
	private String actiontype = "";
	private String parkingfee = ""; // 停车费（元）
	private String passingfee = ""; // 过路费（元）
	private String remotefee = ""; // 远程费（元）
	private String comment = ""; // 备注
	private String order_id="";

	private String driver_route_id = "";
	private String orderstr=""; // 上个页面经过序列化的OrderInfo
	private OrderInfo orderInfo;// 上个页面收到的OrderInfo
	/**
	 * Order subtotal as a decimal string. It comes from the OrderInfo extra in the valuation path
	 * and from the subtotal extra otherwise, and it must parse with Double.parseDouble.
	 */
	private String subtotal = "0";
	private String datasubtotal = "0"; // 需要提交到订单界面计算的本次订单总计费；

	@Override
	protected int bindLayout() {
		return R.layout.othercost_activity;
	}

	@Override
	protected void initDatas(Bundle savedInstanceState) {
		// The driver id is read from values stored through FutileUtils rather than from the
		// intent.
		driver_id = FutileUtils.getValue(context, "driver_id");
		actiontype = getIntent().getStringExtra("actiontype");
		order_id=getIntent().getStringExtra("order_id");
		// actiontype must be present in the intent. Only "valuation" also reads driver_route_id
		// and the serialized OrderInfo, which endorder() relies on later.
		if (actiontype.equals("valuation")) { //实时记价的结束服务
			driver_route_id = getIntent().getStringExtra("driver_route_id");
			orderstr = getIntent().getStringExtra("orderstr");
			orderInfo= JSON.parseObject(orderstr, OrderInfo.class);
			subtotal = orderInfo.getSubtotal();
		} else { //实时记价的收费
			subtotal = getIntent().getStringExtra("subtotal");

		}
	}

	@OnClick({ R.id.othercost_back, R.id.othercost_submit })
	public void onViewClicked(View view) {
		// Hides the keyboard before either button is handled.
		showKeyboard(false);
		switch (view.getId()) {
		case R.id.othercost_back:
			finish();
			break;
		case R.id.othercost_submit: // 提到里程记价器
			// An empty fee field counts as "0"; a non-empty one is kept as typed, after trimming.
			parkingfee = othercostParkingfee.getText().toString().trim()
					.equals("") ? "0" : othercostParkingfee.getText()
					.toString().trim();
			passingfee = othercostPassingfee.getText().toString().trim()
					.equals("") ? "0" : othercostPassingfee.getText()
					.toString().trim();
			remotefee = othercostRemotefee.getText().toString().trim()
					.equals("") ? "0" : othercostRemotefee.getText().toString()
					.trim();
			comment = othercostComment.getText().toString().trim();
			// The fees are summed as whole numbers, so each field must hold an integer string for
			// Integer.parseInt.
			int totle = Integer.parseInt(parkingfee)
					+ Integer.parseInt(passingfee) + Integer.parseInt(remotefee);
			LogUtil.showELog(TAG, "totle>>>>" + totle);
			LogUtil.showELog(TAG, "subtotal>>>>" + subtotal);
			// Example: fees "10", empty and "5" give totle 15, and with subtotal "120.5"
			// datasubtotal becomes "135.5". The result is a double turned into text, so a whole
			// sum reads like "135.0".
			datasubtotal = Double.parseDouble(subtotal) + totle + "";
			if (actiontype.equals("valuation")) { //实时计价的结束服务
				// endserviceok is false only while an end-order request is in flight; during that
				// time the driver just gets a wait message.
				if(endserviceok){
					dialogdefault("温馨提示",
							"确定服务已完成吗？",
							"确定",
							"取消",
							new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									// Clears the stored drive time and waiting flag kept for this
									// order before ending it.
									FutileUtils.saveValue(context, "drivertime"+order_id, "");
									FutileUtils.saveValue(context, "isWait"+order_id, "");
									endorder();
								}
							} ,null);

				}else {
					showMessage("正在处理请稍后....");
				}

			} else { //实时计价的收费
				// A failure to update the remote order is only logged, and the result is still
				// returned below.
				try {
					Map<String, Object> processData = new HashMap();
					processData.put("parking_charge",parkingfee);
					processData.put("road_toll_charge",passingfee);
					processData.put("remote_charge",remotefee);
					processData.put("subtotal",datasubtotal);
					WilddogController.getInstance().updatafreshOrder(order_id,processData);

				}catch (Exception e){
					e.printStackTrace();
				}

				// The caller receives the three fees, the comment and the new subtotal under these
				// keys as the activity result.
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putString("parkingfee", parkingfee);
				bundle.putString("passingfee", passingfee);
				bundle.putString("remotefee", remotefee);
				bundle.putString("comment", comment);
				bundle.putString("subtotal", datasubtotal);
				intent.putExtras(bundle);
				setResult(RESULT_OK, intent);
				finish();
			}
			break;
		}

	}
	private boolean endserviceok=true; //结束服务的防重处理
	// 结束服务事件
	private void endorder() {
		// Without a network only a message is shown and endserviceok stays true, so the driver can
		// retry.
		if (!NetworkUtil.isNetAvailable(context)) {
			showMessage(getResources().getString(R.string.httperr));
		} else {
			// Cleared before posting so that another confirmation cannot start a second request.
			// Every failure path below resets it; success does not, because the activity then
			// finishes.
			endserviceok=false;
			RequestParams params = new RequestParams(this);
			params.addFormDataPart("driver_route_id", driver_route_id);
			params.addFormDataPart("driver_id", driver_id);
			params.addFormDataPart("order_id",order_id);
			// The trip figures come from the OrderInfo passed in. The subtotal sent is orderInfo's
			// own, and the three fees go as separate fields rather than folded into datasubtotal.
			params.addFormDataPart("distance", orderInfo.getDistance()+"");
			params.addFormDataPart("driver_time", orderInfo.getDriver_time());
			params.addFormDataPart("subtotal", orderInfo.getSubtotal()+"");
			params.addFormDataPart("driving_charge", orderInfo.getDriving_charge()+"");
			params.addFormDataPart("waiting_time", orderInfo.getWaiting_time());
			params.addFormDataPart("waiting_charge", orderInfo.getWaiting_charge()+"");
			params.addFormDataPart("end_address", orderInfo.getEnd_address());
			params.addFormDataPart("end_latitude", orderInfo.getEnd_lat());
			params.addFormDataPart("end_longitude", orderInfo.getEnd_lng());
			params.addFormDataPart("parking_charge", parkingfee);
			params.addFormDataPart("road_toll_charge", passingfee);
			params.addFormDataPart("remote_charge", remotefee);
			params.addFormDataPart("appname", "飞腾代驾跑腿");
			params.addFormDataPart("company", Constants.ComPany);
			LogUtil.showELog(TAG, "endorder>>>" + URLManager.endOrder);
			LogUtil.showELog(TAG, "params>>" + params.toString() + "");
			HttpRequest.post(URLManager.endOrder, params,
					new BaseHttpRequestCallback<String>() {
						@Override
						public void onStart() {
							showloading();
						}

						@Override
						protected void onSuccess(String jsonresult) {
							try {
								JSONObject obj = new JSONObject(jsonresult);
								LogUtil.showELog(TAG, "结束服务" + obj.toString());
								// Only a result of "1" counts as success. Any other value shows
								// the server's msg and re-enables ending the service.
								if (obj.getString("result").equals("1")) {
									// Each local or remote update has its own try block, so one
									// failing does not stop the rest of the success handling.
									try {
										ShareData.DeleteOrdercurrent(context);
									}catch (Exception e){
										e.printStackTrace();
									}

									try {
										Map<String, Object> processData = new HashMap();
										processData.put("parking_charge",parkingfee);
										processData.put("road_toll_charge",passingfee);
										processData.put("remote_charge",remotefee);
										processData.put("subtotal",datasubtotal);
										WilddogController.getInstance().updatafreshOrder(order_id,processData);

									}catch (Exception e){
										e.printStackTrace();
									}


									// 更改数据库状态
									try {
										ShareData.UpdateIs_offline(context, "3");
									} catch (Exception e) {
										e.printStackTrace();
									}

									writeupfile("计价器页面,结束服务成功" + ">>(orderInfo != null) " +(orderInfo!=null)+ "\nordstr>>>"+orderstr);
									String ttsstr="代驾结束，本次代驾";
									// The spoken summary gives the driving time for time-based
									// orders (is_time_order "1") and the distance in kilometres
									// otherwise. The total and receivable amounts are both
									// orderInfo's subtotal, with a zero discount.
									if (orderInfo.getIs_time_order().equals("1"))
										ttsstr += TimeUtils.FormatTime2(Integer
												.parseInt(orderInfo.getDriver_time()));
									else
										ttsstr += FutileUtils.getbignum(
												orderInfo.getDistance(), 1) + "公里";
									ttsstr += "，总金额" + orderInfo.getSubtotal()
											+ "元，优惠金额0元，应收金额"
											+ orderInfo.getSubtotal() + "元，请补全订单相关信息后提交订单。";

									showtts(ttsstr);

									// Hands the fees and comment to the submit-order screen, then
									// closes this one.
									ActivityJumpControl.getInstance(activity)
											.gotoSubmitOrderActivity(order_id,
													parkingfee, passingfee, remotefee,
													comment);
									finish();
								} else {
									String message = obj.getString("msg");
									showMessage(message);
									endserviceok=true;
									writeupfile("计价器页面,结束服务失败" );
								}
							} catch (JSONException e) {
								// An unparsable response is handled like a failed request: a
								// message is shown, ending is re-enabled and the failure is
								// logged.
								e.printStackTrace();
								showMessage(getResources().getString(
										R.string.jsonerr));
								endserviceok=true;
								writeupfile("计价器页面,结束服务失败" );
							}
						}

						@Override
						public void onFailure(int errorCode, String msg) {
							showMessage(getResources().getString(
									R.string.httperr));
							endserviceok=true;
							writeupfile("计价器页面,结束服务失败" );
						}

						@Override
						public void onFinish() {
							dismissloading();
						}
					});
		}
	}

	// 写日志
	private void writeupfile(String mess) {
		// Appends the message, prefixed with the app version and TAG, to a per-order log file
		// named from Constants.KILOMETERS plus the order id.
		FileUtils.getInstance(activity).writefile(
				Constants.KILOMETERS + order_id,
				"版本:" + Constants.VERSION_NAME + TAG
						+ mess + "\n");
	}
}
