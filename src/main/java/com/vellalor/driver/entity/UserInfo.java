/*
 * A plain holder for the driver's profile. Every field starts as an empty string, so a getter
 * returns "" rather than null unless null was set.
 */
package com.vellalor.driver.entity;

/**
 * The driver's profile, as tools.WilddogController publishes it.
 */
public class UserInfo {
    private String driver_id = "";
    private String name = "";
    private String account = "";
    private String driver_portrait_url = "";
    private String mobile = "";
    /**
     * saving is kept as text, so code that adds or compares amounts must parse it first.
     */
    private String saving = "";
    private String branch_id = "";
    /**
     * is_crown and is_full_time are flags held as strings, so they are compared as text rather
     * than as booleans.
     */
    private String is_crown = "";
    /**
     * stars, experience and completed_orders_number are text as well, and need parsing before any
     * count or sort.
     */
    private String stars = "";
    private String experience = "";
    private String completed_orders_number = "";
    private String is_full_time = "";

    public String getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getDriver_portrait_url() {
        return driver_portrait_url;
    }

    public void setDriver_portrait_url(String driver_portrait_url) {
        this.driver_portrait_url = driver_portrait_url;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSaving() {
        return saving;
    }

    public void setSaving(String saving) {
        this.saving = saving;
    }

    public String getBranch_id() {
        return branch_id;
    }

    public void setBranch_id(String branch_id) {
        this.branch_id = branch_id;
    }

    public String getIs_crown() {
        return is_crown;
    }

    public void setIs_crown(String is_crown) {
        this.is_crown = is_crown;
    }

    public String getStars() {
        return stars;
    }

    public void setStars(String stars) {
        this.stars = stars;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getCompleted_orders_number() {
        return completed_orders_number;
    }

    public void setCompleted_orders_number(String completed_orders_number) {
        this.completed_orders_number = completed_orders_number;
    }

    public String getIs_full_time() {
        return is_full_time;
    }

    public void setIs_full_time(String is_full_time) {
        this.is_full_time = is_full_time;
    }
}
