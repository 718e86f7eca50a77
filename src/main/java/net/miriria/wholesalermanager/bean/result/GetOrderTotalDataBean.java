/*
 * Holds three totals as Strings that are never parsed or checked here. A caller must convert them
 * to numbers itself and handle null, which each field holds until its setter runs.
 */
package net.miriria.wholesalermanager.bean.result;


public class GetOrderTotalDataBean {


    private String OrderTotalPrice;
    private String OrderTotalCount;
    private String OrderPayTotalPrice;

    public String getOrderTotalPrice() {
        return OrderTotalPrice;
    }

    public void setOrderTotalPrice(String OrderTotalPrice) {
        this.OrderTotalPrice = OrderTotalPrice;
    }

    public String getOrderTotalCount() {
        return OrderTotalCount;
    }

    public void setOrderTotalCount(String OrderTotalCount) {
        this.OrderTotalCount = OrderTotalCount;
    }

    public String getOrderPayTotalPrice() {
        return OrderPayTotalPrice;
    }

    public void setOrderPayTotalPrice(String OrderPayTotalPrice) {
        this.OrderPayTotalPrice = OrderPayTotalPrice;
    }
}
