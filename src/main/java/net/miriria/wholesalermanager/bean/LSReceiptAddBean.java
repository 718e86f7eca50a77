/*
 * Collects the values for one new receipt as private fields behind plain accessors, with no
 * validation or computation. Numeric fields start at 0 and text fields at null.
 */
package net.miriria.wholesalermanager.bean;

/**
 * 新增收款单
 */

public class LSReceiptAddBean {

    private String OrderMNumber;
    private String OrderNumber;
    /**
     * Its accessors are named getLsorder_id and setLsorder_id, so code that finds properties by
     * accessor name sees lsorder_id, not the field's spelling.
     */
    private int LSOrder_Id;
    /**
     * Payment type is kept as free text, so any string is accepted.
     */
    private String paymenttype;
    /**
     * A float, so a value like 0.1 is stored as about 0.100000001 and sums may show small
     * rounding.
     */
    private float Price;
    private String CreateTime;
    private String BankAccount;
    private String SKImg;
    private String Remark;

    public String getOrderMNumber() {
        return OrderMNumber;
    }

    public void setOrderMNumber(String orderMNumber) {
        // The parameter differs from the field in case, so no this. is needed here.
        OrderMNumber = orderMNumber;
    }

    public String getOrderNumber() {
        return OrderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        OrderNumber = orderNumber;
    }

    public int getLsorder_id() {
        return LSOrder_Id;
    }

    public void setLsorder_id(int lsorder_id) {
        this.LSOrder_Id = lsorder_id;
    }

    public String getPaymenttype() {
        return paymenttype;
    }

    public void setPaymenttype(String paymenttype) {
        this.paymenttype = paymenttype;
    }

    public float getPrice() {
        return Price;
    }

    public void setPrice(float price) {
        this.Price = price;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        this.CreateTime = createTime;
    }

    public String getBankAccount() {
        return BankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.BankAccount = bankAccount;
    }

    public String getSKImg() {
        return SKImg;
    }

    public void setSKImg(String SKImg) {
        this.SKImg = SKImg;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        this.Remark = remark;
    }
}
