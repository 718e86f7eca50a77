/*
 * Carries a Message and a DataBean holding one Msg string, with no error flag; getData returns
 * null until a DataBean is set.
 */
package net.miriria.wholesalermanager.bean.result;

public class ZuoFeiBean {

    private String Message;
    private DataBean Data;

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

    /**
     * Static, so it can be built on its own without an enclosing ZuoFeiBean.
     */
    public static class DataBean {

        private String Msg;

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String Msg) {
            this.Msg = Msg;
        }
    }
}
