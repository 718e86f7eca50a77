/*
 * Wraps an error flag, a message and a DataBean of three double averages; getData is null until
 * set.
 */
package net.miriria.wholesalermanager.bean.result.index;

/**
 * 类的用途：小店后台客户订货量统计
 */
public class IndexShopCustomerBean {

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
     * Its field names differ from those of the dealer DataBean, so the two are not
     * interchangeable.
     */
    public static class DataBean {

        /**
         * All three averages are stored as given and none is derived here from another, so no
         * division or zero guard takes place.
         */
        private double UserAvgPrice;
        private double OrderAvgPrice;
        /**
         * A double, so a fractional count such as 1.5 is kept; unset, it reads 0.0.
         */
        private double UserAvgCount;

        public double getUserAvgPrice() {
            return UserAvgPrice;
        }

        public void setUserAvgPrice(double UserAvgPrice) {
            this.UserAvgPrice = UserAvgPrice;
        }

        public double getOrderAvgPrice() {
            return OrderAvgPrice;
        }

        public void setOrderAvgPrice(double OrderAvgPrice) {
            this.OrderAvgPrice = OrderAvgPrice;
        }

        public double getUserAvgCount() {
            return UserAvgCount;
        }

        public void setUserAvgCount(double UserAvgCount) {
            this.UserAvgCount = UserAvgCount;
        }
    }
}
