package net.miriria.wholesalermanager.bean.result;

/**
 * Err 1 means Msg is an error text; otherwise Msg is the new return order id.
 */
public class CreateReturnOrderBean {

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
