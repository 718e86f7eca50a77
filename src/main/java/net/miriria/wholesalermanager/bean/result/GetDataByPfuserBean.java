/*
 * Holds a paged result of per-user order totals. total is an int count, rows holds RowsBean
 * entries, and Data holds three overall price totals. Each row pairs a double price with an int
 * count for each of the TotalOrder, TotalDOrder and TotalZOrder groups, plus two names and a
 * SupplierId. All members are stored values read and written without checks, so consistency
 * between Data, rows and total depends on whoever fills the object.
 */
package net.miriria.wholesalermanager.bean.result;

import java.util.List;

public class GetDataByPfuserBean {

    /**
     * An int separate from rows; it stays 0 when unset and is never derived from the list length
     * here.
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
     * Returns the list stored by setRows itself, so edits made through it change this bean.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Holds only price totals, with no counts. A caller wanting overall counts must add up the row
     * counts itself, for example rows with TotalOrderCount 2 and 3 give 5.
     */
    public static class DataBean {

        private double TotalOrderPrice;
        private double TotalDOrderPrice;
        private double TotalZOrderPrice;

        public double getTotalOrderPrice() {
            return TotalOrderPrice;
        }

        public void setTotalOrderPrice(double TotalOrderPrice) {
            this.TotalOrderPrice = TotalOrderPrice;
        }

        public double getTotalDOrderPrice() {
            return TotalDOrderPrice;
        }

        public void setTotalDOrderPrice(double TotalDOrderPrice) {
            this.TotalDOrderPrice = TotalDOrderPrice;
        }

        public double getTotalZOrderPrice() {
            return TotalZOrderPrice;
        }

        public void setTotalZOrderPrice(double TotalZOrderPrice) {
            this.TotalZOrderPrice = TotalZOrderPrice;
        }
    }

    public static class RowsBean {

        /**
         * RealName and UserName are separate strings; either may be null when unset, and nothing
         * here requires one to fill in for the other.
         */
        private String RealName;
        private String UserName;
        private double TotalOrderPrice;
        /**
         * Counts are ints while prices are doubles, so a row may read TotalOrderCount 3 with
         * TotalOrderPrice 120.5; nothing here checks that a zero count comes with a zero price.
         */
        private int TotalOrderCount;
        private double TotalDOrderPrice;
        private int TotalDOrderCount;
        private double TotalZOrderPrice;
        private int TotalZOrderCount;
        /**
         * An int, so a row whose SupplierId was never set reads 0 rather than null.
         */
        private int SupplierId;

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public double getTotalOrderPrice() {
            return TotalOrderPrice;
        }

        public void setTotalOrderPrice(double TotalOrderPrice) {
            this.TotalOrderPrice = TotalOrderPrice;
        }

        public int getTotalOrderCount() {
            return TotalOrderCount;
        }

        public void setTotalOrderCount(int TotalOrderCount) {
            this.TotalOrderCount = TotalOrderCount;
        }

        public double getTotalDOrderPrice() {
            return TotalDOrderPrice;
        }

        public void setTotalDOrderPrice(double TotalDOrderPrice) {
            this.TotalDOrderPrice = TotalDOrderPrice;
        }

        public int getTotalDOrderCount() {
            return TotalDOrderCount;
        }

        public void setTotalDOrderCount(int TotalDOrderCount) {
            this.TotalDOrderCount = TotalDOrderCount;
        }

        public double getTotalZOrderPrice() {
            return TotalZOrderPrice;
        }

        public void setTotalZOrderPrice(double TotalZOrderPrice) {
            this.TotalZOrderPrice = TotalZOrderPrice;
        }

        public int getTotalZOrderCount() {
            return TotalZOrderCount;
        }

        public void setTotalZOrderCount(int TotalZOrderCount) {
            this.TotalZOrderCount = TotalZOrderCount;
        }

        public int getSupplierId() {
            return SupplierId;
        }

        public void setSupplierId(int SupplierId) {
            this.SupplierId = SupplierId;
        }
    }
}
