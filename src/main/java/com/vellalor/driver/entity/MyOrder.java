/*
 * Holds one order's fields as strings with plain getters and setters. Most getters return the
 * field as stored, but six fill in a default when the value is missing. The three extra charges
 * return "0" for null or empty without touching the field. getReason, getDriver_time and
 * getIs_time_order write their default back into the field, so after such a get the original null
 * or bad text is gone.
 */
package com.vellalor.driver.entity;

import android.text.TextUtils;

public class MyOrder {
    private String source;
    private String id;
    private String vehicle_type;
    private String distance;
    private String order_id;
    private String start_address;
    private String end_address;
    private String commission_fee;
    private String driving_charge;
    private String waiting_charge;
    private String registration_number;
    private String waiting_time;
    private String subtotal;
    private String customer_contact_phone;
    private String created_at;
    private String reason;
    private String driver_time;
    /**
     * Starts empty, which getIs_time_order reports as "0".
     */
    private String is_time_order = "";
    private String saving;
    private String parking_charge = "0"; //停车费
    private String road_toll_charge = "0"; //过路费
    /**
     * Starts at "0" like the two charges above; its getter also maps a later null or empty set
     * back to "0".
     */
    private String remote_charge = "0";

    /**
     * TextUtils.isEmpty covers both null and "", so setting either still reads back as "0" while
     * the field keeps what was set; the two getters below follow the same rule.
     */
    public String getParking_charge() {
        return TextUtils.isEmpty(parking_charge) ? "0" : parking_charge;
    }

    public void setParking_charge(String parking_charge) {
        this.parking_charge = parking_charge;
    }

    public String getRoad_toll_charge() {
        return TextUtils.isEmpty(road_toll_charge) ? "0" : road_toll_charge;
    }

    public void setRoad_toll_charge(String road_toll_charge) {
        this.road_toll_charge = road_toll_charge;
    }

    public String getRemote_charge() {
        return TextUtils.isEmpty(remote_charge) ? "0" : remote_charge;
    }

    public void setRemote_charge(String remote_charge) {
        this.remote_charge = remote_charge;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Treats null, empty and the literal text "null" alike, replacing them with a fixed
     * placeholder reason that is stored in the field, so later calls return it directly.
     */
    public String getReason() {
        if (reason == null || reason.equals("") || reason.equals("null")) {
            reason = "消单原因未填写";
        }
        return reason;
    }

    /**
     * Normalizes to an integer string: null becomes "0", and text that Integer.parseInt rejects,
     * such as "12.5" or "3000000000" past the int range, also becomes "0" after the stack trace is
     * printed; the result is stored back.
     */
    public String getDriver_time() {
        if (driver_time == null) {
            driver_time = "0";
        }
        try {
            // The parsed value is discarded; the call only tests that the text is a valid int.
            Integer.parseInt(driver_time);
        } catch (Exception e) {
            e.printStackTrace();
            driver_time = "0";
        }
        return driver_time;
    }

    public void setDriver_time(String driver_time) {
        this.driver_time = driver_time;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Null or empty becomes "0" and is written back; any other value, including the text "null",
     * passes through unchanged.
     */
    public String getIs_time_order() {
        if (is_time_order == null || is_time_order.equals("")) {
            is_time_order = "0";
        }
        return is_time_order;
    }

    public void setIs_time_order(String is_time_order) {
        this.is_time_order = is_time_order;
    }

    public String getStart_address() {
        return start_address;
    }

    public void setStart_address(String start_address) {
        this.start_address = start_address;
    }

    public String getVehicle_type() {
        return vehicle_type;
    }

    public void setVehicle_type(String vehicle_type) {
        this.vehicle_type = vehicle_type;
    }

    public String getEnd_address() {
        return end_address;
    }

    public void setEnd_address(String end_address) {
        this.end_address = end_address;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(String subtotal) {
        this.subtotal = subtotal;
    }

    public String getCustomer_contact_phone() {
        return customer_contact_phone;
    }

    public void setCustomer_contact_phone(String customer_contact_phone) {
        this.customer_contact_phone = customer_contact_phone;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getWaiting_charge() {
        return waiting_charge;
    }

    public void setWaiting_charge(String waiting_charge) {
        this.waiting_charge = waiting_charge;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSaving() {
        return saving;
    }

    public void setSaving(String saving) {
        this.saving = saving;
    }

    public String getWaiting_time() {
        return waiting_time;
    }

    public void setWaiting_time(String waiting_time) {
        this.waiting_time = waiting_time;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getCommission_fee() {
        return commission_fee;
    }

    public void setCommission_fee(String commission_fee) {
        this.commission_fee = commission_fee;
    }

    public String getRegistration_number() {
        return registration_number;
    }

    public void setRegistration_number(String registration_number) {
        this.registration_number = registration_number;
    }

    public String getDriving_charge() {
        return driving_charge;
    }

    public void setDriving_charge(String driving_charge) {
        this.driving_charge = driving_charge;
    }
}
