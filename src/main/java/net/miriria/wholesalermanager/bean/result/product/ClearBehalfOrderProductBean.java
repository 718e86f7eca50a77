/*
 * Only an error flag and message come back for clearing the cart. The flag is false until set, so
 * an unset flag means no error.
 */
package net.miriria.wholesalermanager.bean.result.product;

/**
 * 类的用途：清空代下单购物车的返回结果
 */
public class ClearBehalfOrderProductBean {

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
