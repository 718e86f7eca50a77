/*
 * Combines a list of per-company rows with one summary object and a separate total count. DataBean
 * carries figures for the whole result, and each RowsBean carries one company's order count, order
 * sum and last creation time.
 */
package net.miriria.wholesalermanager.bean.result;

import java.util.List;

public class GetDataBycgUserBean {

    /**
     * total is set on its own and is not derived from rows, so nothing here keeps it equal to
     * rows.size(); a caller paging through rows should read total rather than counting the list.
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

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class DataBean {

        /**
         * Prices are double, so sums are not exact in binary floating point: 0.1 + 0.2 gives
         * 0.30000000000000004, and a display should round the value before showing it.
         */
        private double OrderPayTotalPrice;
        private int KeHuTotalCount;
        private int OrderTotalCount;

        public double getOrderPayTotalPrice() {
            return OrderPayTotalPrice;
        }

        public void setOrderPayTotalPrice(double OrderPayTotalPrice) {
            this.OrderPayTotalPrice = OrderPayTotalPrice;
        }

        public int getKeHuTotalCount() {
            return KeHuTotalCount;
        }

        public void setKeHuTotalCount(int KeHuTotalCount) {
            this.KeHuTotalCount = KeHuTotalCount;
        }

        public int getOrderTotalCount() {
            return OrderTotalCount;
        }

        public void setOrderTotalCount(int OrderTotalCount) {
            this.OrderTotalCount = OrderTotalCount;
        }
    }

    /**
     * One company per row; its count and price are independent fields, and neither is recomputed
     * from the other here.
     */
    public static class RowsBean {

        private String CompanyName;
        private int TotalOrderCount;
        private double TotalOrderPrice;
        /**
         * LastCreateTime is kept as text and never parsed here, so whatever date format the reply
         * carries passes through unchanged.
         */
        private String LastCreateTime;

        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
        }

        public int getTotalOrderCount() {
            return TotalOrderCount;
        }

        public void setTotalOrderCount(int TotalOrderCount) {
            this.TotalOrderCount = TotalOrderCount;
        }

        public double getTotalOrderPrice() {
            return TotalOrderPrice;
        }

        public void setTotalOrderPrice(double TotalOrderPrice) {
            this.TotalOrderPrice = TotalOrderPrice;
        }

        public String getLastCreateTime() {
            return LastCreateTime;
        }

        public void setLastCreateTime(String LastCreateTime) {
            this.LastCreateTime = LastCreateTime;
        }
    }
}
