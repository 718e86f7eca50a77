/*
 * Wraps a Data part whose only field is a message text, so reading the message needs a null check
 * on getData first.
 */
package net.miriria.wholesalermanager.bean.result;

public class FinanceBillTongGuoBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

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
