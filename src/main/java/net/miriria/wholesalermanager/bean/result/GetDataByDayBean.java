/*
 * Holds a paged result of per-row order totals. total is an int count, rows is a list of RowsBean
 * entries, and Data carries one summary with the same three numeric fields as each row, minus the
 * time. Getters return fields as stored and setters overwrite them without checks. Nothing here
 * keeps total equal to rows.size() or makes Data equal the sum of the rows.
 */
package net.miriria.wholesalermanager.bean.result;

import java.util.List;

public class GetDataByDayBean {

    /**
     * Stays 0 when unset, so an unset count and a genuinely empty result read the same.
     */
    private int total;

    private DataBean Data;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Returns the stored list itself, or null if setRows never ran, rather than an empty list.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class DataBean {

        /**
         * Doubles, so money totals carry binary rounding; adding 0.1 ten times gives
         * 0.9999999999999999, not 1.0.
         */
        private double OrderTotalPrice;
        private double OrderPayTotalPrice;
        private double OrderTotalCount;

        public double getOrderTotalPrice() {
            return OrderTotalPrice;
        }

        public void setOrderTotalPrice(double OrderTotalPrice) {
            this.OrderTotalPrice = OrderTotalPrice;
        }

        public double getOrderTotalCount() {
            return OrderTotalCount;
        }

        public void setOrderTotalCount(double OrderTotalCount) {
            this.OrderTotalCount = OrderTotalCount;
        }

        public double getOrderPayTotalPrice() {
            return OrderPayTotalPrice;
        }

        public void setOrderPayTotalPrice(double OrderPayTotalPrice) {
            this.OrderPayTotalPrice = OrderPayTotalPrice;
        }
    }

    public static class RowsBean {

        /**
         * OrderTime is held as text with no parsing; a caller that needs ordering by time must
         * parse it first.
         */
        private String OrderTime;
        private double OrderTotalPrice;
        private double OrderPayTotalPrice;
        private double OrderTotalCount;

        public String getOrderTime() {
            return OrderTime;
        }

        public void setOrderTime(String OrderTime) {
            this.OrderTime = OrderTime;
        }

        public double getOrderTotalPrice() {
            return OrderTotalPrice;
        }

        public void setOrderTotalPrice(double OrderTotalPrice) {
            this.OrderTotalPrice = OrderTotalPrice;
        }

        public double getOrderPayTotalPrice() {
            return OrderPayTotalPrice;
        }

        public void setOrderPayTotalPrice(double OrderPayTotalPrice) {
            this.OrderPayTotalPrice = OrderPayTotalPrice;
        }

        public double getOrderTotalCount() {
            return OrderTotalCount;
        }

        public void setOrderTotalCount(double OrderTotalCount) {
            this.OrderTotalCount = OrderTotalCount;
        }
    }
}
