/*
 * Holds summary figures for purchase orders: three double counts, a double money total and a
 * String form of that total. The two money fields are set independently, so
 * ShowOrderProductTotalMoney is not derived from OrderProductTotalMoney here and may differ from
 * it if only one is updated.
 */
package net.miriria.wholesalermanager.bean.result;

public class GetPurchaseOrderTotalDataBean {

    /**
     * TotalCount and OrderTotalCount are separate fields with no computed relationship between
     * them in this class.
     */
    private double TotalCount;
    private double OrderTotalCount;
    private double OrderProductTotalCount;
    private double OrderProductTotalMoney;
    private String ShowOrderProductTotalMoney;

    public double getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(double TotalCount) {
        this.TotalCount = TotalCount;
    }

    public double getOrderTotalCount() {
        return OrderTotalCount;
    }

    public void setOrderTotalCount(double OrderTotalCount) {
        this.OrderTotalCount = OrderTotalCount;
    }

    public double getOrderProductTotalCount() {
        return OrderProductTotalCount;
    }

    public void setOrderProductTotalCount(double OrderProductTotalCount) {
        this.OrderProductTotalCount = OrderProductTotalCount;
    }

    public double getOrderProductTotalMoney() {
        return OrderProductTotalMoney;
    }

    public void setOrderProductTotalMoney(double OrderProductTotalMoney) {
        this.OrderProductTotalMoney = OrderProductTotalMoney;
    }

    public String getShowOrderProductTotalMoney() {
        return ShowOrderProductTotalMoney;
    }

    public void setShowOrderProductTotalMoney(String ShowOrderProductTotalMoney) {
        this.ShowOrderProductTotalMoney = ShowOrderProductTotalMoney;
    }
}
