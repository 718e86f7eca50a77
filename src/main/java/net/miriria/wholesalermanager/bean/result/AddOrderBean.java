/*
 * Two error signals live at two levels. IsError and Message sit on the outside, and Err and Msg
 * sit inside Data, so reading the inner result needs Data to be present.
 */
package net.miriria.wholesalermanager.bean.result;

/**
 * Err 1 means Msg is an error text; otherwise Msg is the new order id.
 */
public class AddOrderBean {

    private boolean IsError;
    private String Message;
    /**
     * Data is null when it is absent, so getData().getErr() needs a null check first.
     */
    private DataBean Data;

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

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * An int that defaults to 0 when unset, which reads as no error under the Err 1 rule.
         */
        private int Err;
        private String Msg;

        public int getErr() {
            return Err;
        }

        public void setErr(int Err) {
            this.Err = Err;
        }

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String Msg) {
            this.Msg = Msg;
        }
    }
}
