/*
 * Holds a shop-order cancel outcome as an error flag and a message with no other data. Both stay
 * at their Java defaults until set.
 */
package net.miriria.wholesalermanager.bean.result.order;

/**
 * 类的用途：小店订单取消的返回结果
 */
public class ShopOrderCancelBean {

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
