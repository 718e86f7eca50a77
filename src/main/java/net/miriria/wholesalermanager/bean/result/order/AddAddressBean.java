/*
 * Holds only the error flag and message returned after adding or editing an address; no address
 * data comes back in this bean.
 */
package net.miriria.wholesalermanager.bean.result.order;

/**
 * 类的用途：添加、修改收件地址的返回结果
 */
public class AddAddressBean {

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
