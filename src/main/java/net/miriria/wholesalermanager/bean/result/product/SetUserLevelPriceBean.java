/*
 * Holds only the error flag and message returned after saving level or tiered prices; no saved
 * price data comes back.
 */
package net.miriria.wholesalermanager.bean.result.product;

/**
 * 类的用途：保存等级价格、数量阶梯价格的返回结果
 */
public class SetUserLevelPriceBean {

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
