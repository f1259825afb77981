/*
 * Read-only record of an offer: work type, detail, offer text and offer money. All are Strings, so
 * an amount arrives as text and nothing here parses it.
 */
package com.cydafen.stagebao.bean;

public class OfferBean {

    private String detailWork;
    private String offer;
    private String offerMoney;
    private String workType;

    public String getDetailWork() {
        return detailWork;
    }

    public String getOffer() {
        return offer;
    }

    public String getOfferMoney() {
        return offerMoney;
    }

    public String getWorkType() {
        return workType;
    }
}
