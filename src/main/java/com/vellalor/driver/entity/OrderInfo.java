/*
 * Adds fields to MyOrder, each a plain string with a getter and setter, so fastjson can fill and
 * write it through its properties. Every field stays null until set.
 */
package com.vellalor.driver.entity;

/**
 * The order as the screens pass it on and cache it: MyOrder with the order's status, its pricing
 * rule (price, JSON), the last position of the service, the route id that start_order hands out,
 * and the customer type, agreed price (议价) and remark that the order details show.
 */
public class OrderInfo extends MyOrder {
    /**
     * Kept as text; compare it as a string, not as a number.
     */
    private String status;
    private String price;
    /**
     * The fare meter fills this and end_lng from each GPS fix, as String.valueOf of the latitude
     * and longitude in degrees.
     */
    private String end_lat;
    private String end_lng;
    /**
     * The fare meter passes this on to the extra-cost screen together with the order.
     */
    private String driver_route_id;
    private String customer_type;
    private String yijia;
    private String remark;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getEnd_lat() {
        return end_lat;
    }

    public void setEnd_lat(String end_lat) {
        this.end_lat = end_lat;
    }

    public String getEnd_lng() {
        return end_lng;
    }

    public void setEnd_lng(String end_lng) {
        this.end_lng = end_lng;
    }

    public String getDriver_route_id() {
        return driver_route_id;
    }

    public void setDriver_route_id(String driver_route_id) {
        this.driver_route_id = driver_route_id;
    }

    public String getCustomer_type() {
        return customer_type;
    }

    public void setCustomer_type(String customer_type) {
        this.customer_type = customer_type;
    }

    public String getYijia() {
        return yijia;
    }

    public void setYijia(String yijia) {
        this.yijia = yijia;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
