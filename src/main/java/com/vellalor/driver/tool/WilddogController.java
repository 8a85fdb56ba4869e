/*
 * Static helpers over the Wilddog realtime database and its WildGeo extension, keeping no state
 * between calls. Each method builds a new reference from a URLManager path, then writes, queues a
 * disconnect action, or attaches a listener. Driver records live under the drivers node, geohashed
 * positions under the online and busy lists, and order fields under orders. Methods that attach
 * continuous listeners return the reference or GeoQuery so the caller can later detach it.
 * One-shot reads return nothing.
 */
package com.vellalor.driver.tool;

import com.wilddog.client.ValueEventListener;
import com.wilddog.client.Wilddog;
import com.wilddog.wildgeo.GeoLocation;
import com.wilddog.wildgeo.GeoQuery;
import com.wilddog.wildgeo.GeoQueryEventListener;
import com.wilddog.wildgeo.WildGeo;
import com.wilddog.wildgeo.core.GeoHash;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WilddogController {

	private static String Tag = "WilddogController";

	/********************************* 司机信息 *********************************/
	/**
	 * 失去连接时的监听
	 */
	public static void addDisconnect(String driver_id){
		// The removal is queued with the server now but runs only when this client's connection
		// drops. It then clears the driver from both the online and busy lists without further
		// client calls.
		Wilddog onlineRef = new Wilddog(URLManager.Drivers_Online);
		onlineRef.child(driver_id).onDisconnect().removeValue();
		Wilddog busyRef = new Wilddog(URLManager.Drivers_Busy);
		busyRef.child(driver_id).onDisconnect().removeValue();
	}

	/**
	 * 更新用户信息
	 */
	public static void updatauser(JSONObject data,double latitude,double longitude) throws JSONException {
		Wilddog driversRef = new Wilddog(URLManager.Wilddogdrivers);
		Map<String, Object> myhome = new HashMap<>() ;

		// Each field is read with getString, so a missing key throws JSONException before
		// updateChildren runs, and nothing is written.
		myhome.put("id", data.getString("driver_id"));
		myhome.put("name", data.getString("name"));
		myhome.put("driver_portrait_url", data.getString("driver_portrait_url"));
		myhome.put("stars", data.getString("stars"));
		myhome.put("saving", data.getString("saving"));
		myhome.put("is_crown", data.getString("is_crown"));
		myhome.put("experience", data.getString("experience"));
		myhome.put("completed_orders_number", data.getString("completed_orders_number"));
		// Reset to an empty string on every profile update.
		myhome.put("order_pay_push", "");
		myhome.put("mobile", data.getString("mobile"));
		myhome.put("branch_id", data.getString("branch_id"));
		myhome.put("account", data.getString("account"));
		// Coordinates here are plain fields on the profile record, separate from the geohashed
		// entries in the online and busy lists.
		myhome.put("latitude", latitude);
		myhome.put("longitude", longitude);

		// updateChildren merges these keys into the driver's record. Other children, such as
		// status or current_order_id, keep their values.
		driversRef.child(data.getString("driver_id")).updateChildren(myhome);

	}

	/**
	 * 断开连接时更新状态和是否下班信息
	 */
	public static void updatastatusandisoffline(String id,String statusandisoffline) {
		// Both actions are queued for disconnect with the same value, so status and is_offline end
		// up equal when the connection drops.
		updatastatus(id, statusandisoffline);
		updatais_offline(id, statusandisoffline);

	}

	/**
	 * 断开连接时更新状态信息
	 */
	public static void updatastatus(String id,String status) {

		// An empty id or status returns without queuing anything. A null argument throws
		// NullPointerException at equals.
		if (id.equals("") || status.equals("")) {

			return;
		}

		Wilddog driversRef = new Wilddog(URLManager.Wilddogdrivers);
		Map<String, Object> myhome = new HashMap<>();

		myhome.put("status", status);

		// The update is deferred until the connection drops, so the live status node is not
		// changed by this call.
		driversRef.child(id).onDisconnect().updateChildren(myhome);
	}

	/**
	 * 断开连接时更新是否下班信息
	 */
	public static void updatais_offline(String id,String is_offline) {

		// Same guard as updatastatus: an empty id or value queues nothing.
		if (id.equals("") || is_offline.equals("")) {

			return;
		}

		Wilddog driversRef = new Wilddog(URLManager.Wilddogdrivers);
		Map<String, Object> myhome = new HashMap<>();


		myhome.put("is_offline", is_offline);


		driversRef.child(id).onDisconnect().updateChildren(myhome);
	}

	/**
	 * 断开连接时清空 current_order_id
	 */
	public static void removecurrentorder(String id) {
		Wilddog driversRef = new Wilddog(URLManager.Wilddogdrivers);
		Map<String, Object> myhome = new HashMap<>();


		// On disconnect, the driver's current_order_id becomes an empty string. Unlike the two
		// methods above, this one has no check on id.
		myhome.put("current_order_id", "");


		driversRef.child(id).onDisconnect().updateChildren(myhome);
	}

    /**
     * Reads one field once, at the path drivers/<id>/<child_name>; e.g. child_name "status" reads
     * drivers/<id>/status.
     */
    public static void setdriverSinglelisvalue(String id, String child_name, ValueEventListener valueEventListener) {
        Wilddog driversRef = new Wilddog(URLManager.Wilddogdrivers+id+"/"+child_name);

        driversRef.addListenerForSingleValueEvent(valueEventListener);
    }


	/**
	 * The listener keeps firing on every change until the caller removes it through the returned
	 * reference.
	 */
	public static Wilddog setdriverlisvalue(String id,String child_name,ValueEventListener valueEventListener) {

		Wilddog driversRef = new Wilddog(URLManager.Wilddogdrivers+id+"/"+child_name);
		driversRef.addValueEventListener(valueEventListener);
		return driversRef ;
	}

	public static void queryDriver(String driverId, ValueEventListener valueEventListener){
		Wilddog firebaseRef = new Wilddog(URLManager.Wilddogdrivers + driverId);
		firebaseRef.addListenerForSingleValueEvent(valueEventListener);
	}

	/**
	 * A continuous listener on current_order_id. addfreshOrder below reads the same path only
	 * once.
	 */
	public static Wilddog queryfreshOrder(String driverId, ValueEventListener valueEventListener){
        Wilddog firebaseRef = new Wilddog(URLManager.Wilddogdrivers + driverId+"/current_order_id");
        firebaseRef.addValueEventListener(valueEventListener);
		return firebaseRef ;
	}

	public static void addfreshOrder(String driverId, ValueEventListener valueEventListener){
		Wilddog firebaseRef = new Wilddog(URLManager.Wilddogdrivers + driverId+"/current_order_id");
		firebaseRef.addListenerForSingleValueEvent(valueEventListener);
	}

	/**
	 * 司机定位
	 */
	public static void updriverLocation(Wilddog driverRef,String driverId,double latitude,double longitude){
		// Skips the write for a null reference, a driver id of "0" or "", or either coordinate
		// exactly 0. For example, (0, 114.05) is dropped.
		if (driverRef == null || driverId.equals("0") || driverId.equals("") || latitude == 0 || longitude == 0)
			return;
		Map<String, Object> mylocation = new HashMap<>();

		GeoLocation location = new GeoLocation(latitude, longitude);
		// The geohash goes under "g" and the raw pair under "l", the entry layout that the WildGeo
		// queries below read.
		GeoHash myhash = new GeoHash((location));
		mylocation.put("g", myhash.getGeoHashString());
		mylocation.put("l", new double[] {latitude, longitude});
		// setValue replaces the driver's whole entry rather than merging into it.
		driverRef.child(driverId).setValue(mylocation);


	}

	/**
	 * 司机加入在线列表
	 */
	public static void uponlineLocation(String driverId,double latitude,double longitude){
		// Unlike updriverLocation, this guard does not filter out zero coordinates.
		if (driverId.equals("0") || driverId.equals(""))
			return;
		Wilddog onlineRef = new Wilddog(URLManager.Drivers_Online);
		Map<String, Object> mylocation = new HashMap<>();
		GeoLocation location = new GeoLocation(latitude, longitude);
		GeoHash myhash = new GeoHash((location));
		mylocation.put("g", myhash.getGeoHashString());
		mylocation.put("l", new double[] {location.latitude, location.longitude});
		onlineRef.child(driverId).setValue(mylocation);

	}

	/**
	 * 司机下线，删除在线司机节点
	 */
	public static Wilddog removeFromOnline(String driverId){
		Wilddog onlineRef = new Wilddog(URLManager.Drivers_Online);
		// Deletes immediately. It returns the list root, not the driver's child.
		onlineRef.child(driverId).removeValue();
		return onlineRef ;
	}

	/**
	 * 查询当前经纬度半径Xkm有哪些司机在线
	 */
	public static GeoQuery queryOnlineDrivers(double latitude,double longitude, int radius, GeoQueryEventListener mGeoQueryEventListener){
		Wilddog onlineRef = new Wilddog(URLManager.Drivers_Online);
		WildGeo wildGeo = new WildGeo(onlineRef);
		// The query keeps reporting drivers entering and leaving the circle until the caller
		// removes its listener from the returned GeoQuery.
		GeoQuery geoQuery = wildGeo.queryAtLocation(new GeoLocation(latitude,longitude),radius);

		geoQuery.addGeoQueryEventListener(mGeoQueryEventListener);
		return geoQuery;
	}


	public static void getUserdataFromOnline(String driverid,ValueEventListener valueEventListener){
	  Wilddog wilddogRef =  new Wilddog(URLManager.Drivers_Online +"/"+driverid);
		wilddogRef.addListenerForSingleValueEvent(valueEventListener);
	}


	public static void queryonlineDriverloc(String driverid,ValueEventListener valueEventListener){
		// Reads only the "l" child, the [latitude, longitude] pair written by uponlineLocation.
		Wilddog onlineRef = new Wilddog(URLManager.Drivers_Online +driverid+"/l");
		onlineRef.addListenerForSingleValueEvent(valueEventListener);
	}

	/**
	 * 查询当前经纬度半径20km有哪些司机在忙
	 */
	public static GeoQuery queryBusyDrivers(double latitude,double longitude, GeoQueryEventListener mGeoQueryEventListener){
		Wilddog wilddogref = new Wilddog(URLManager.Drivers_Busy);
		WildGeo wildGeo = new WildGeo(wilddogref);
		// The radius is fixed at 20 here, while queryOnlineDrivers takes it as a parameter.
		GeoQuery geoQuery = wildGeo.queryAtLocation(new GeoLocation(latitude,longitude),20);

		geoQuery.addGeoQueryEventListener(mGeoQueryEventListener);
		return geoQuery;
	}


	/**
	 * 司机下线，删除忙碌司机节点
	 */
	public static Wilddog removeFromBusy(String driverId){
		Wilddog busyRef = new Wilddog(URLManager.Drivers_Busy);
		busyRef.child(driverId).removeValue();
		return busyRef ;
	}

	public static void querybusyDriverloc(String driverid,ValueEventListener valueEventListener){
		// Reads the busy list's "l" pair once, mirroring queryonlineDriverloc.
		Wilddog busyRef = new Wilddog(URLManager.Drivers_Busy+driverid+"/l");
		busyRef.addListenerForSingleValueEvent(valueEventListener);
	}

	public static void getUserdataFromBusy(String driverid,ValueEventListener valueEventListener){
		Wilddog wilddogRef =  new Wilddog(URLManager.Drivers_Busy+"/"+driverid);
		wilddogRef.addListenerForSingleValueEvent(valueEventListener);
	}

	/********************************* 订单信息 *********************************/
	/**
	 * 更新订单
	 */
	public static void updatafreshOrder(String orderId,Map<String, Object> freshorder){

		Wilddog orderRef = new Wilddog(URLManager.WilddogOrders);
		// updateChildren merges the caller's map into the order. Keys absent from the map keep
		// their current values.
		orderRef.child(orderId).updateChildren(freshorder);
	}


	/**
	 * Writes waiting_time and waiting_charge together in one updateChildren call, leaving the
	 * order's other fields as they are.
	 */
	public static void updataOrderwaiting(String orderId, String waiting_time ,String waiting_charge){

		Wilddog orderRef = new Wilddog(URLManager.WilddogOrders);
		Map<String, Object> myhome = new HashMap<>() ;

		myhome.put("waiting_time", waiting_time);
		myhome.put("waiting_charge",waiting_charge);

		orderRef.child(orderId).updateChildren(myhome);
	}

	/**
	 * Same pattern as updataOrderwaiting, for distance and driver_charge.
	 */
	public static void updataOrderdistance(String orderId, String distance ,String driver_charge){

		Wilddog orderRef = new Wilddog(URLManager.WilddogOrders);
		Map<String, Object> myhome = new HashMap<>() ;

		myhome.put("distance", distance);
		myhome.put("driver_charge",driver_charge);

		orderRef.child(orderId).updateChildren(myhome);
	}

	// 监听某个订单
	public static Wilddog setorderidlistener(String order_id,ValueEventListener valueEventListener){
		Wilddog orderRef = new Wilddog(URLManager.WilddogOrders + order_id);
		orderRef.addValueEventListener(valueEventListener);
		return orderRef ;
	}

	/**
	 * Listens to one field at orders/<order_id>/<ordername>. The returned reference is needed to
	 * detach the listener.
	 */
	public static Wilddog setorderidvaluelistener(String order_id,String ordername,ValueEventListener valueEventListener){
		Wilddog orderRef = new Wilddog(URLManager.WilddogOrders + order_id+"/"+ordername);
		orderRef.addValueEventListener(valueEventListener);
		return orderRef ;
	}


}
