/*
 * Only an error flag and message come back for adding or changing a cart item, so callers learn
 * success but not the cart's new content.
 */
package net.miriria.wholesalermanager.bean.result.order;

/**
 * 类的用途：代下单加入购物车、修改购物车商品的返回结果
 */
public class AddBehalfBean {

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
