/*
 * Wraps an error flag, a message and a DataBean of two count-and-amount pairs, a total and a
 * received part; unlike the dealer income bean it has no debt pair.
 */
package net.miriria.wholesalermanager.bean.result.index;

/**
 * 类的用途：小店后台收入金额统计
 */
public class IndexShopIncomeBean {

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
         * Kept apart from TotalReceiveNum; setting TotalCount 8 and TotalReceiveNum 5 stores both
         * as is, with no remainder computed.
         */
        private int TotalCount;
        /**
         * Has a lowercase p, matching its accessors; amounts are doubles, so sums may carry
         * floating-point rounding.
         */
        private double Totalprice;
        /**
         * Unset ints read 0 and unset doubles 0.0.
         */
        private int TotalReceiveNum;
        private double TotalReceivePrice;

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public double getTotalprice() {
            return Totalprice;
        }

        public void setTotalprice(double Totalprice) {
            this.Totalprice = Totalprice;
        }

        public int getTotalReceiveNum() {
            return TotalReceiveNum;
        }

        public void setTotalReceiveNum(int TotalReceiveNum) {
            this.TotalReceiveNum = TotalReceiveNum;
        }

        public double getTotalReceivePrice() {
            return TotalReceivePrice;
        }

        public void setTotalReceivePrice(double TotalReceivePrice) {
            this.TotalReceivePrice = TotalReceivePrice;
        }
    }
}
