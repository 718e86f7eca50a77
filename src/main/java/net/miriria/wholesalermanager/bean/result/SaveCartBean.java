/*
 * Carries an error flag, a message and an int Data; the accessors only store and return values,
 * with no validation of any field.
 */
package net.miriria.wholesalermanager.bean.result;

/**
 * Data is the cart line id.
 */
public class SaveCartBean {

    private boolean IsError;
    private String Message;
    /**
     * A primitive int, so an unset Data reads as 0 rather than null.
     */
    private int Data;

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

    public int getData() {
        return Data;
    }

    public void setData(int Data) {
        this.Data = Data;
    }
}
