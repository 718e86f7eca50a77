/*
 * Holds the result of removing one cart item: an error flag and a message, with no item data. Both
 * stay at their Java defaults until set.
 */
package net.miriria.wholesalermanager.bean.result.product;

/**
 * 类的用途：删除代下单购物车商品的返回结果
 */
public class DeleProductBean {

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
