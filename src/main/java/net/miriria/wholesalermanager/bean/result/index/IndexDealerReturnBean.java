/*
 * Wraps an error flag, a message and a DataBean with one amount and one count; getData returns
 * null until set.
 */
package net.miriria.wholesalermanager.bean.result.index;

/**
 * 类的用途：代理商后台退单统计
 */
public class IndexDealerReturnBean {

    private boolean IsError;
    private String Message;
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
         * A double amount with a lowercase p, so its accessors are getTotalprice and
         * setTotalprice.
         */
        private double Totalprice;
        /**
         * An int count set apart from Totalprice; neither is computed from the other, and both
         * read 0 when unset.
         */
        private int TotalCount;

        public double getTotalprice() {
            return Totalprice;
        }

        public void setTotalprice(double Totalprice) {
            this.Totalprice = Totalprice;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }
    }
}
