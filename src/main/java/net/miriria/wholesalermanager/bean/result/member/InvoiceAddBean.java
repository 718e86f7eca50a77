/*
 * Carries an error flag and a message with no payload; IsError reads false and Message null until
 * their setters run.
 */
package net.miriria.wholesalermanager.bean.result.member;

/**
 * 类的用途：保存发票的返回结果
 */
public class InvoiceAddBean {

    private boolean IsError;
    private String Message;

    public boolean isIsError() {
        return IsError;
    }

    public void setIsError(boolean IsError) {
        this.IsError = IsError;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }
}
