/*
 * Wraps an error flag, a message and a DataBean of three doubles; getData returns null until set,
 * so callers check it before reading any figure.
 */
package net.miriria.wholesalermanager.bean.result.index;

/**
 * 类的用途：代理商后台客户订货量统计
 */
public class IndexDealerCustomerBean {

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
         * Has a lowercase p, unlike the other fields; the getter and setter keep that spelling as
         * getTotalprice and setTotalprice.
         */
        private double Totalprice;
        /**
         * Both averages are stored as given, not computed from Totalprice, so no division or
         * zero-count guard happens here.
         */
        private double AverageOrderPrice;
        /**
         * A double, so a fractional average such as 2.5 is kept.
         */
        private double AverageOrderCount;

        public double getTotalprice() {
            return Totalprice;
        }

        public void setTotalprice(double Totalprice) {
            this.Totalprice = Totalprice;
        }

        public double getAverageOrderPrice() {
            return AverageOrderPrice;
        }

        public void setAverageOrderPrice(double AverageOrderPrice) {
            this.AverageOrderPrice = AverageOrderPrice;
        }

        public double getAverageOrderCount() {
            return AverageOrderCount;
        }

        public void setAverageOrderCount(double AverageOrderCount) {
            this.AverageOrderCount = AverageOrderCount;
        }
    }
}
