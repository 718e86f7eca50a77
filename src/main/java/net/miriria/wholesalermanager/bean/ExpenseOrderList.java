/*
 * Plain data holder for one fee line: an amount, a numeric type and a remark, set and read only
 * through getters and setters.
 */
package net.miriria.wholesalermanager.bean;

/**
 * One fee line sent with a shipment under "ExpenseOrderList".
 */
public class ExpenseOrderList {

    /**
     * The amount is a float, so a value such as 0.1 is stored only approximately.
     */
    private float Amt;
    private int ExpenseType;
    private String Remark;

    public float getAmt() {
        return Amt;
    }

    public void setAmt(float Amt) {
        this.Amt = Amt;
    }

    public int getExpenseType() {
        return ExpenseType;
    }

    public void setExpenseType(int ExpenseType) {
        this.ExpenseType = ExpenseType;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }
}
