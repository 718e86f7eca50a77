/*
 * Holds one product line for the sample receipt: a name, a count printed as "x" followed by the
 * number, a price string printed as given, and the price_show flag. It is Serializable so that
 * OrderInfoEntity's writeList can carry it inside the parcel.
 */
package com.vellarex.rn.printet.entity;

import java.io.Serializable;

/**
 * One product line of an OrderInfoEntity.
 */
public class GoodsEntity implements Serializable {
    private String name;
    private int count;
    private String price;
    /** false prints the line without its price. */
    private boolean price_show;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isPrice_show() {
        return price_show;
    }

    public void setPrice_show(boolean price_show) {
        this.price_show = price_show;
    }
}
