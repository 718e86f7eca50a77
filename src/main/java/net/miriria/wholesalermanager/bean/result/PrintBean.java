/*
 * Carries an error flag, a message and a string Data; each setter only stores its argument and
 * each getter hands back the stored value.
 */
package net.miriria.wholesalermanager.bean.result;

/**
 * Data is the receipt text to print.
 */
public class PrintBean {

    /**
     * Defaults to false, so a bean whose flag was never set reads as no error.
     */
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
