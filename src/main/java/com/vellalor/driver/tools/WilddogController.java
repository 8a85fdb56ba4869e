/*
 * Wraps the Wilddog realtime sync and WildGeo APIs for the driver app. It writes driver profile
 * and status fields under drivers/<id>, live order fields under orders/<id>, and geo positions
 * under the suffixed online and busy nodes, and it attaches one-shot or continuous listeners that
 * report those values back. One shared instance comes from getInstance, which re-points the shared
 * syncReference at the database root on every call. Most methods overwrite syncReference with
 * their own target path. The methods that call syncReference.child(...) build their path relative
 * to whatever it last pointed at, so they resolve from the root only if getInstance or getWilddog
 * ran after the last reassignment. Every update or remove first checks that its target is not the
 * root.
 */
package com.vellalor.driver.tools;

import android.util.Log;

import com.vellalor.driver.entity.UserInfo;
import com.wilddog.client.ChildEventListener;
import com.wilddog.client.Query;
import com.wilddog.client.SyncReference;
import com.wilddog.client.ValueEventListener;
import com.wilddog.client.WilddogSync;
import com.wilddog.wildgeo.GeoLocation;
import com.wilddog.wildgeo.GeoQuery;
import com.wilddog.wildgeo.GeoQueryEventListener;
import com.wilddog.wildgeo.WildGeo;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds one shared reference, so calls made on this instance affect each other through that field.
 */
public class WilddogController {
	public static final String Wilddogdrivers = "drivers";
	public static final String WilddogOrders = "orders";
	/**
	 * Suffix for the online, busy and customer node names, giving for example
	 * "drivers_online_feiteng". The drivers and orders nodes carry no suffix.
	 */
	private static final String Wilddog_suf ="_feiteng";
	private static final String Wilddog_befsuf ="";
	public static final String Drivers_Online ="drivers_online"+Wilddog_suf;
	public static final String Drivers_Busy ="drivers_busy"+Wilddog_suf;
	/**
	 * Resolves to "customers/customers_feiteng", a node nested one level below customers.
	 */
	public static final String QueryCustomers = "customers/"+"customers"+Wilddog_suf ;//客户节点
	/**
	 * A special Wilddog path whose value reflects the client's connection state rather than stored
	 * data.
	 */
	public static final String Wilddoginfo= ".info/connected";
	//推送专用Wilddog地址
	public static final String Wilddog_URL = "https://YOUR_APP_ID.wilddogio.com/";//正式服
	/**
	 * Created lazily by the first getInstance call and reused afterwards.
	 */
	private static WilddogController wilddogController = null;

	/**
	 * Overwritten by nearly every method below; the value it holds after one call becomes the base
	 * for the relative child(...) lookups in later calls.
	 */
	private SyncReference syncReference;
	private String Tag = "WilddogController";

	/**
	 * Even when the instance already exists, this calls getWilddog again, so syncReference is
	 * reset to the root before the caller uses it.
	 */
	public static WilddogController getInstance() throws Exception {
		if (wilddogController == null) {
			wilddogController = new WilddogController();
		}
		wilddogController.getWilddog();
		return wilddogController;
	}
	//获取根节点引用
	public void getWilddog() throws Exception {
		try {
			syncReference = WilddogSync.getInstance().getReference();
		}catch (Exception E)
		{
			throw new  Exception("UserData is no");
		}
	}

	//按手机号查询客户信息
	public Query queryuserphonelistener(String tel,
									  ChildEventListener childEventListener) {

		// Queries the customers node on child "mobile" equal to tel. The listener stays attached
		// until the caller removes it through the returned Query.
		syncReference = WilddogSync.getInstance().getReference(QueryCustomers);
		Query query = syncReference.orderByChild("mobile").equalTo(tel);
		query.addChildEventListener(childEventListener);
		return query;
	}
	//监听连接状态
	public SyncReference addconnectedlistener(ValueEventListener valueEventListener){
		// Continuous listener on the connection path; the returned reference is what the caller
		// needs to detach it later.
		syncReference = WilddogSync.getInstance().getReference(Wilddoginfo);
		syncReference.addValueEventListener(valueEventListener);
		return syncReference;
	}

	//服务器OnLine列表的onDisconnect
	public void addOnlineDisconnect(String driver_id){
		// Registers a removal that the server carries out if this client disconnects, so the
		// online entry disappears even when the app never removes it itself.
		syncReference = WilddogSync.getInstance().getReference(Drivers_Online+"/" + driver_id);
		syncReference.onDisconnect().removeValue();
	}
	//服务器busyDrivers列表的onDisconnect
	public void addBusyDisconnect(String driver_id){
		syncReference = WilddogSync.getInstance().getReference(Drivers_Busy+"/" + driver_id);
		syncReference.onDisconnect().removeValue();
	}

	// 更新司机信息
	public void updatauser(UserInfo userInfo,String is_offline,double lat,double lng) {
		Map<String, Object> ordermap = new HashMap<>();
		ordermap.put("id", userInfo.getDriver_id());
		ordermap.put("name", userInfo.getName());
		// Account is written only when non-empty. Because updateChildren touches only the keys
		// present in the map, an already stored account is left alone when this one is "".
		if(!userInfo.getAccount().equals(""))
		{
			ordermap.put("account", userInfo.getAccount());
		}
		ordermap.put("driver_portrait_url", userInfo.getDriver_portrait_url());
		ordermap.put("mobile", userInfo.getMobile());
		ordermap.put("saving", userInfo.getSaving());
		ordermap.put("branch_id", userInfo.getBranch_id());
		ordermap.put("is_crown", userInfo.getIs_crown());//true表示用了
		// Every profile update resets order_pay_push to an empty string.
		ordermap.put("order_pay_push", "");
		ordermap.put("stars", userInfo.getStars());
		ordermap.put("experience", userInfo.getExperience());
		ordermap.put("completed_orders_number", userInfo.getCompleted_orders_number());
		ordermap.put("is_full_time", userInfo.getIs_full_time());
		ordermap.put("latitude", lat);
		ordermap.put("longitude", lng);
		ordermap.put("is_offline", is_offline);
		syncReference = WilddogSync.getInstance().getReference(Wilddogdrivers+"/" + userInfo.getDriver_id());
		// Compares the string forms of the root path and the target path; if they match, it logs
		// and writes nothing, so a merge can never land at the top level of the database.
		if(syncReference.getRoot().getPath().toString().equals(syncReference.getPath().toString()))
		{
			Log.e("WindogController","path为Root！！！禁止更新！！！");
		}else
		{
			syncReference.updateChildren(ordermap);
		}

	}

	// 更新司机经验
	public void updataexperience(String driver_id,String experience) {
		// An empty experience string skips the write entirely, keeping the stored value.
		if(!experience.equals(""))
		{
		Map<String, Object> ordermap = new HashMap<>();
		ordermap.put("experience", experience);
		syncReference = WilddogSync.getInstance().getReference(Wilddogdrivers+"/" + driver_id);
		if(syncReference.getRoot().getPath().toString().equals(syncReference.getPath().toString()))
		{
			Log.e("WindogController","path为Root！！！禁止更新！！！");
		}else
		{
			syncReference.updateChildren(ordermap);
		}
	 }
	}

	// 更新司机状态和下线标记
	public void updatastatusandisoffline(String driver_id,String status) {
		// Both the id and the status must be non-empty; the same status string is written to both
		// the status and is_offline fields.
		if(!driver_id.equals("")&&!status.equals(""))
		{
		Map<String, Object> ordermap = new HashMap<>();
		ordermap.put("status", status);
		ordermap.put("is_offline", status);
		syncReference = WilddogSync.getInstance().getReference(Wilddogdrivers+"/" + driver_id);
		if(syncReference.getRoot().getPath().toString().equals(syncReference.getPath().toString()))
		{
			Log.e("WindogController","path为Root！！！禁止更新！！！");
		}else
		{
			syncReference.updateChildren(ordermap);
		}
     	}
	}

	// 清空司机当前订单
	public void removecurrentorder(String driver_id) {

		Map<String, Object> ordermap = new HashMap<>();
		// Clears the order by writing "" rather than deleting the key, so listeners on
		// current_order_id (queryfreshOrder, addfreshOrder) fire with an empty value.
		ordermap.put("current_order_id", "");

		syncReference = WilddogSync.getInstance().getReference(Wilddogdrivers+"/" + driver_id);
		if(syncReference.getRoot().getPath().toString().equals(syncReference.getPath().toString()))
		{
			Log.e("WindogController","path为Root！！！禁止更新！！！");
		}else
		{
			syncReference.updateChildren(ordermap);
		}
	}
	//单次实时监听drivers/driver_id/lisvalue
	public void setdriverSinglelisvalue(String driver_id,String lisvalue,ValueEventListener valueEventListener){

		// Resolved relative to the current syncReference, giving drivers/<id>/<lisvalue> only when
		// that reference is the root.
		syncReference.child(Wilddogdrivers).child(driver_id).child(lisvalue).
				addListenerForSingleValueEvent(valueEventListener);

	}
	//实时监听drivers/driver_id/lisvalue
	public SyncReference adddriverlisvalue(String driver_id,String lisvalue,ValueEventListener valueEventListener){
		// Continuous listener; the caller must keep the returned reference to remove it.
		syncReference = WilddogSync.getInstance().getReference(Wilddogdrivers+"/"+driver_id+"/"+lisvalue);
		syncReference.addValueEventListener(valueEventListener);
		return syncReference;
	}

	public void queryDriver(String driver_id,ValueEventListener valueEventListener) {
		// One-shot read of the whole drivers/<id> node, relative to the current syncReference.
		syncReference.child(Wilddogdrivers).child(driver_id).addListenerForSingleValueEvent(valueEventListener);
	}

	public SyncReference queryfreshOrder(String driver_id,ValueEventListener valueEventListener) {
		syncReference = WilddogSync.getInstance().getReference(Wilddogdrivers+"/"+driver_id+"/current_order_id");
		syncReference.addValueEventListener(valueEventListener);
		return syncReference;
	}



	public void addfreshOrder(String driver_id,ValueEventListener valueEventListener) {
		// A continuous listener is used only for these two app names; otherwise it is a one-shot
		// read. With Constants.AppName as declared, neither matches, so the one-shot branch runs.
		if(Constants.AppName.equals("甲方出行")||Constants.AppName.equals("乙方随行")) {
			syncReference.child(Wilddogdrivers).child(driver_id +"/current_order_id").addValueEventListener(valueEventListener);
		}else
		{
			syncReference.child(Wilddogdrivers).child(driver_id +"/current_order_id").addListenerForSingleValueEvent(valueEventListener);
		}
	}



	/* 更新司机位置为当前位置 */
	public void updriverLocation(String wildurl,String driver_id,double latitude,double longitude) {
		// Skips an id of "0" or "", and skips a latitude or longitude of exactly 0.
		if(!driver_id.equals("0")&&!driver_id.equals("")&&latitude!=0&&longitude!=0)
		{
			// Stores the point under <wildurl>/<driver_id> relative to the current syncReference;
			// the location readers below read that entry's "l" child.
			WildGeo geoFire = new WildGeo(syncReference.child(wildurl));
			GeoLocation location = new GeoLocation(latitude,longitude);
			geoFire.setLocation(driver_id, location);
		}
	}

	/* 更新司机广播位置为当前位置 */
	public void uponlineLocation(String driver_id,double latitude,double longitude) {
		// Unlike updriverLocation, there is no zero-coordinate check, so (0, 0) is written as a
		// real position.
		if(!driver_id.equals("0")&&!driver_id.equals(""))
		{
			WildGeo geoFire = new WildGeo(syncReference.child(WilddogController.Drivers_Online));
			GeoLocation location = new GeoLocation(latitude,longitude);
			geoFire.setLocation(driver_id, location);
		}
	}


	//删除坐标
	public void removeFromOnline(String driver_id) {
		// Deletes the driver's whole online entry, position included, which takes the driver out
		// of geo queries on that node.
		syncReference = WilddogSync.getInstance().getReference(WilddogController.Drivers_Online+"/"+driver_id);
		if(syncReference.getRoot().getPath().toString().equals(syncReference.getPath().toString()))
		{
			Log.e("WindogController","path为Root！！！禁止更新！！！");
		}else
		{
			syncReference.removeValue();
		}
	}
	public SyncReference removeFromOnline(String driver_id,SyncReference.CompletionListener completionListener) {
		syncReference = WilddogSync.getInstance().getReference(WilddogController.Drivers_Online+"/"+driver_id);
		if(syncReference.getRoot().getPath().toString().equals(syncReference.getPath().toString()))
		{
			Log.e("WindogController","path为Root！！！禁止更新！！！");
			// Returns null when the guard trips, so callers must check for null before using the
			// result.
			return  null;
		}else
		{
			syncReference.removeValue(completionListener);
		}
		return  syncReference;
	}
	//查询在线用户
	public GeoQuery queryOnlineDrivers(double lat,double lng,int distance,GeoQueryEventListener queryOnline) {

		syncReference = WilddogSync.getInstance().getReference(Drivers_Online);
		LogUtil.showELog("queryOnlineDrivers","Drivers_Online:"+syncReference.toString());
		WildGeo geoFire = new WildGeo(syncReference);
		// The distance argument is the query radius. Entered and exited events keep arriving until
		// the caller removes its listener from the returned GeoQuery.
		GeoQuery geoQuery = geoFire.queryAtLocation(new GeoLocation(lat,lng), distance);
		geoQuery.addGeoQueryEventListener(queryOnline);
		return geoQuery;

	}





	public void getUserdataFromOnline(String temp_driver_id,ValueEventListener geoonlineuserlistener) {
		syncReference = WilddogSync.getInstance().getReference(WilddogController.Drivers_Online+"/"+temp_driver_id);
		syncReference.addListenerForSingleValueEvent(geoonlineuserlistener);
	}

	public void queryonlineDriverloc(String temp_driver_id,ValueEventListener onlinedriverlocation) {
		// Reads only the "l" child, the location part of the geo entry, once.
		syncReference = WilddogSync.getInstance().getReference(Drivers_Online+"/"+temp_driver_id+"/l");
		syncReference.addListenerForSingleValueEvent(onlinedriverlocation);
	}

	public GeoQuery queryBusyDrivers(double lat,double lng,GeoQueryEventListener query2) {
		syncReference = WilddogSync.getInstance().getReference(Drivers_Busy);
		WildGeo geoFire = new WildGeo(syncReference);
		// Unlike queryOnlineDrivers, the radius here is fixed at 20 rather than passed in.
		GeoQuery geoQuery = geoFire.queryAtLocation(new GeoLocation(lat,lng), 20);
		geoQuery.addGeoQueryEventListener(query2);
		return geoQuery;
	}

	public void removeFromBusy(String driver_id) {
		syncReference = WilddogSync.getInstance().getReference(WilddogController.Drivers_Busy+"/"+driver_id);
		if(syncReference.getRoot().getPath().toString().equals(syncReference.getPath().toString()))
		{
			Log.e("WindogController","path为Root！！！禁止更新！！！");
		}else
		{
			syncReference.removeValue();
		}
	}
	public SyncReference removeFromBusy(String driver_id,SyncReference.CompletionListener completionListener) {
		syncReference = WilddogSync.getInstance().getReference(WilddogController.Drivers_Busy+"/"+driver_id);
		if(syncReference.getRoot().getPath().toString().equals(syncReference.getPath().toString()))
		{
			Log.e("WindogController","path为Root！！！禁止更新！！！");
			return  null;
		}else
		{
			syncReference.removeValue(completionListener);
		}
		return  syncReference;
	}
	public void querybusyDriverloc(String temp_driver_id,ValueEventListener busydriverlocation) {
		syncReference = WilddogSync.getInstance().getReference(Drivers_Busy+"/"+temp_driver_id+"/l");
		syncReference.addListenerForSingleValueEvent(busydriverlocation);
	}

	public void getUserdataFromBusy(String driver_id,ValueEventListener callback) {
		syncReference = WilddogSync.getInstance().getReference(WilddogController.Drivers_Busy+"/"+driver_id);
		syncReference.addListenerForSingleValueEvent(callback);
	}

    /* 司机实时接受订单 */

	public void updatafreshOrder(String order_id, Map<String, Object> ordermap) {
		// Merges the caller's map into orders/<order_id>; keys not in the map keep their stored
		// values.
		syncReference = WilddogSync.getInstance().getReference(WilddogOrders +"/" + order_id);
		if(syncReference.getRoot().getPath().toString().equals(syncReference.getPath().toString()))
		{
			Log.e("WindogController","path为Root！！！禁止更新！！！");
		}else
		{
			syncReference.updateChildren(ordermap);
		}
    }

	/* 司机实时更新订单 */
	public void updataOrderdistance(String order_id, String distance,String drivercharge) {

		// Distance and driver charge are stored as strings, exactly as the caller formatted them.
		Map<String, Object> ordermap = new HashMap<>();
		ordermap.put("distance",distance);
		ordermap.put("driver_charge",drivercharge);
		syncReference = WilddogSync.getInstance().getReference(WilddogOrders +"/" + order_id);
		if(syncReference.getRoot().getPath().toString().equals(syncReference.getPath().toString()))
		{
			Log.e("WindogController","path为Root！！！禁止更新！！！");
		}else
		{
			syncReference.updateChildren(ordermap);
		}
	}

	public SyncReference setorderidlistener(String orderid,ValueEventListener iddrivervaluelistener) {
		// Continuous listener on the whole order node; the returned reference is what the caller
		// needs to detach it.
		syncReference = WilddogSync.getInstance().getReference(WilddogOrders + "/" + orderid);
		syncReference.addValueEventListener(iddrivervaluelistener);
		return syncReference;
	}

	public void addorderSinglelistener(String orderid,ValueEventListener iddrivervaluelistener) {
		syncReference = WilddogSync.getInstance().getReference(WilddogOrders + "/" + orderid);
		syncReference.addListenerForSingleValueEvent(iddrivervaluelistener);
	}

	public SyncReference setorderidvaluelistener(String orderid,String key,ValueEventListener iddrivervaluelistener) {
		// Same as setorderidlistener but narrowed to one child key, so the listener fires only
		// when that field changes.
		syncReference = WilddogSync.getInstance().getReference(WilddogOrders+"/"+orderid+"/"+key);
		syncReference.addValueEventListener(iddrivervaluelistener);
		return syncReference;
	}

	public void queryordervalue(String orderid,String key,ValueEventListener iddrivervaluelistener) {
		// Relative to the current syncReference, like queryDriver; it reaches orders/<id>/<key>
		// only from the root.
		syncReference.child(WilddogOrders).child(orderid).child(key).addListenerForSingleValueEvent(iddrivervaluelistener);

	}

}
