/*
 * Holds a postage reply whose Data wraps a single float, FeePrice.
 */
package net.miriria.wholesalermanager.bean.result.order;

/**
 * 类的用途：邮费
 */
public class YouFeiBean {

    private boolean IsError;
    private String Message;
    /**
     * Null until set, so getData().getFeePrice() throws a NullPointerException on a reply without
     * Data. Check for null first.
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
         * A float that defaults to 0, so an unset fee reads as zero postage.
         */
        private float FeePrice;

        public float getFeePrice() {
            return FeePrice;
        }

        public void setFeePrice(float FeePrice) {
            this.FeePrice = FeePrice;
        }
    }
}
