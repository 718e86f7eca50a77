/*
 * Wraps an error flag, a message and a DataBean with a return amount and a return count; getData
 * returns null until set.
 */
package net.miriria.wholesalermanager.bean.result.index;

/**
 * 类的用途：小店后台退单统计
 */
public class IndexShopReturnBean {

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

    /**
     * Its fields carry a Return prefix, unlike the dealer return DataBean's Totalprice and
     * TotalCount, so the two classes are not interchangeable.
     */
    public static class DataBean {

        private double ReturnTotalPrice;
        /**
         * An int count stored apart from the double amount; both read 0 when unset.
         */
        private int ReturnTotalCount;

        public double getReturnTotalPrice() {
            return ReturnTotalPrice;
        }

        public void setReturnTotalPrice(double ReturnTotalPrice) {
            this.ReturnTotalPrice = ReturnTotalPrice;
        }

        public int getReturnTotalCount() {
            return ReturnTotalCount;
        }

        public void setReturnTotalCount(int ReturnTotalCount) {
            this.ReturnTotalCount = ReturnTotalCount;
        }
    }
}
