/*
 * A plain holder whose three fields are all strings, credits included, so any arithmetic needs
 * parsing first; being Serializable lets a card go whole into an Intent or Bundle.
 */
package com.vellalor.driver.entity;

import java.io.Serializable;

/**
 * A voucher card (代金卡): its number, password and the credits the backend granted for it.
 */
public class DaiJinKa implements Serializable {
    private String cardNo;
    private String cardPass;
    private String credits;

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardPass() {
        return cardPass;
    }

    public void setCardPass(String cardPass) {
        this.cardPass = cardPass;
    }

    public String getCredits() {
        return credits;
    }

    public void setCredits(String credits) {
        this.credits = credits;
    }
}
