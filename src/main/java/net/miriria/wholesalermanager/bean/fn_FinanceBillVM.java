/*
 * Holds one finance record's values as plain fields with getters and setters and no logic. Every
 * field is a String except IsInvoice, an int, so times and money amounts arrive and leave as text
 * and any arithmetic or date handling needs parsing by the caller. Fields are declared next to
 * their accessors, and unset ones read null, or 0 for IsInvoice.
 */
package net.miriria.wholesalermanager.bean;

public class fn_FinanceBillVM {
    /**
     * Plain text; neither this nor BusinessTime is parsed, so their format is whatever the caller
     * stored.
     */
    private String CreateTime;

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    /**
     * The one lower-case field name in the class; its accessors are getPaymenttype and
     * setPaymenttype.
     */
    private String paymenttype;

    public String getPaymenttype() {
        return paymenttype;
    }

    public void setPaymenttype(String paymenttype) {
        this.paymenttype = paymenttype;
    }



    private String BusinessTime;

    public String getBusinessTime() {
        return BusinessTime;
    }

    public void setBusinessTime(String businessTime) {
        BusinessTime = businessTime;
    }

    /**
     * An int rather than a boolean, so any integer passed in is kept unchanged.
     */
    private int IsInvoice;

    public int getIsInvoice() {
        return IsInvoice;
    }

    public void setIsInvoice(int isInvoice) {
        IsInvoice = isInvoice;
    }

    private String SourceOrderNo;

    public String getSourceOrderNo() {
        return SourceOrderNo;
    }

    public void setSourceOrderNo(String sourceOrderNo) {
        SourceOrderNo = sourceOrderNo;
    }


    private String PayUserId;

    public String getPayUserId() {
        return PayUserId;
    }

    public void setPayUserId(String payUserId) {
        PayUserId = payUserId;
    }


    private String PayUserName;

    public String getPayUserName() {
        return PayUserName;
    }

    public void setPayUserName(String payUserName) {
        PayUserName = payUserName;
    }

    private String ReceiptShowAccountName;

    public String getReceiptShowAccountName() {
        return ReceiptShowAccountName;
    }

    public void setReceiptShowAccountName(String receiptShowAccountName) {
        ReceiptShowAccountName = receiptShowAccountName;
    }


    /**
     * Account ids here are Strings, so ids like "007" keep their leading zeros.
     */
    private String ReceiptAccountId ;

    public String getReceiptAccountId() {
        return ReceiptAccountId;
    }

    public void setReceiptAccountId(String receiptAccountId) {
        ReceiptAccountId = receiptAccountId;
    }

    /**
     * Money as text: Double.parseDouble("100.50") gives 100.5, while a null value throws
     * NullPointerException and a non-numeric one throws NumberFormatException.
     */
    private String AccountPayable;

    public String getAccountPayable() {
        return AccountPayable;
    }

    public void setAccountPayable(String accountPayable) {
        AccountPayable = accountPayable;
    }

    /**
     * Same text handling as AccountPayable; nothing relates the two amounts.
     */
    private String AmountMoney;

    public String getAmountMoney() {
        return AmountMoney;
    }

    public void setAmountMoney(String amountMoney) {
        AmountMoney = amountMoney;
    }

    private String OperatorName;

    public String getOperatorName() {
        return OperatorName;
    }

    public void setOperatorName(String operatorName) {
        OperatorName = operatorName;
    }

    private String Remark;

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }
}
