package com.jalderel.audio.entitys;

/**
 * One membership product as listed by VipInfoAdapter; only read through its getters.
 */
public class AppProductInfo {

    private String id;
    private String product_name;
    private String vip_type;
    /**
     * Both prices are kept as strings; nothing in this class parses or compares them.
     */
    private String original_price;
    private String price;

    public String getId() {
        return id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getVip_type() {
        return vip_type;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getPrice() {
        return price;
    }
}
