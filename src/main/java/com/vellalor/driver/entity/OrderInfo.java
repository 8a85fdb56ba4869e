package com.vellalor.driver.entity;

/**
 * The order as the screens pass it on and cache it: MyOrder with the order's status, its pricing
 * rule (price, JSON) and the last position of the service.
 */
public class OrderInfo extends MyOrder {
    private String status;
    private String price;
    private String end_lat;
    private String end_lng;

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
}
