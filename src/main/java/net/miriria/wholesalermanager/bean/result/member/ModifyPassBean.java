/*
 * Holds just IsError and Message; the boolean getter is isIsError, and nothing ties the presence
 * of a message to the flag.
 */
package net.miriria.wholesalermanager.bean.result.member;

/**
 * 类的用途：修改密码的返回结果
 */
public class ModifyPassBean {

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
