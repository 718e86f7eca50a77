/*
 * Carries the fields of one expense order as private values with matching getters and setters,
 * with no checks, conversion or derived values. Strings stay null and numbers 0 until set.
 */
package net.miriria.wholesalermanager.bean;

public class ExpenseOrderBean {


    /**
     * id : 1
     * ordernumber : 1
     * sign : 1
     * expensetype : 1
     * amt : 1
     * createtime : 1
     * paytype : 1
     * accountnum : 1
     * dbstate : 1
     * status : 1
     * feetype : 0
     * settlementuserid : 0
     */

    private int id;
    /**
     * Held as a String rather than a number, so leading zeros or letters are kept exactly as
     * given.
     */
    private String ordernumber;
    private int sign;
    private int expensetype;
    /**
     * amt is a float, so amounts carry binary rounding: 0.1 is stored as about 0.100000001, and
     * float keeps only about seven significant digits.
     */
    private float amt;
    /**
     * Kept as raw text; no parsing or format check happens here, so whatever string is set comes
     * back unchanged.
     */
    private String createtime;
    private int paytype;
    private String accountnum;
    private int dbstate;
    private int status;
    private int feetype;
    private int settlementuserid;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrdernumber() {
        return ordernumber;
    }

    public void setOrdernumber(String ordernumber) {
        this.ordernumber = ordernumber;
    }

    public int getSign() {
        return sign;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    public int getExpensetype() {
        return expensetype;
    }

    public void setExpensetype(int expensetype) {
        this.expensetype = expensetype;
    }

    public float getAmt() {
        return amt;
    }

    public void setAmt(float amt) {
        this.amt = amt;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getPaytype() {
        return paytype;
    }

    public void setPaytype(int paytype) {
        this.paytype = paytype;
    }

    public String getAccountnum() {
        return accountnum;
    }

    public void setAccountnum(String accountnum) {
        this.accountnum = accountnum;
    }

    public int getDbstate() {
        return dbstate;
    }

    public void setDbstate(int dbstate) {
        this.dbstate = dbstate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getFeetype() {
        return feetype;
    }

    public void setFeetype(int feetype) {
        this.feetype = feetype;
    }

    public int getSettlementuserid() {
        return settlementuserid;
    }

    public void setSettlementuserid(int settlementuserid) {
        this.settlementuserid = settlementuserid;
    }
}
