/*
 * Holds an error flag and a message with no data field; an unset IsError is false and an unset
 * Message is null.
 */
package net.miriria.wholesalermanager.bean.result;

public class SaveFreeMailBean {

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
