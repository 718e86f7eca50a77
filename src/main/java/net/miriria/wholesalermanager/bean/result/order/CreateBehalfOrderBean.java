/*
 * Returns an error flag, a message and a single String in Data rather than a nested object. Data
 * stays null when the reply carries none, so callers should check it before using it as a path.
 */
package net.miriria.wholesalermanager.bean.result.order;

/**
 * 类的用途：代下单保存、生成核验单的返回结果 (核验单时 Data 为核验页面的路径)
 */
public class CreateBehalfOrderBean {

    private boolean IsError;
    private String Message;
    private String Data;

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

    public String getData() {
        return Data;
    }

    public void setData(String Data) {
        this.Data = Data;
    }
}
