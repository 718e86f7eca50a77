/*
 * Holds a paged sales summary: a count, one totals object and a list of rows, each value stored
 * and returned unchanged through a getter and setter pair with no checks. Nothing computes the
 * totals from the rows, so they agree only if whoever fills the object makes them agree.
 */
package net.miriria.wholesalermanager.bean.result;

import java.util.List;

public class GetProductBySalesBean {

    private DataBean Data;
    /**
     * An int, while DataBean's TotalCount is a double; nothing copies one into the other.
     */
    private int total;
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

        private double TotalCount;
        private double ProductTotalCount;
        private double ProductTotalPrice;

        public double getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(double TotalCount) {
            this.TotalCount = TotalCount;
        }

        public double getProductTotalCount() {
            return ProductTotalCount;
        }

        public void setProductTotalCount(double ProductTotalCount) {
            this.ProductTotalCount = ProductTotalCount;
        }

        public double getProductTotalPrice() {
            return ProductTotalPrice;
        }

        public void setProductTotalPrice(double ProductTotalPrice) {
            this.ProductTotalPrice = ProductTotalPrice;
        }
    }

    public static class RowsBean {

        private String ProductStyleName;
        private String Name;
        private String CloudClassName;
        private String CloudBrandName;
        /**
         * Per-row totals are doubles stored as given; DataBean's ProductTotalCount and
         * ProductTotalPrice are separate fields that no code here sums from these rows.
         */
        private double ProductTotalCount;
        private double ProductTotalPrice;

        public String getProductStyleName() {
            return ProductStyleName;
        }

        /**
         * The parameter differs from the field only in its first letter, so the unqualified name
         * on the next line resolves to the field; giving the parameter the field's exact name
         * would make it assign to itself and leave the field unchanged.
         */
        public void setProductStyleName(String productStyleName) {
            ProductStyleName = productStyleName;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getCloudClassName() {
            return CloudClassName;
        }

        public void setCloudClassName(String CloudClassName) {
            this.CloudClassName = CloudClassName;
        }

        public String getCloudBrandName() {
            return CloudBrandName;
        }

        public void setCloudBrandName(String CloudBrandName) {
            this.CloudBrandName = CloudBrandName;
        }

        public double getProductTotalCount() {
            return ProductTotalCount;
        }

        public void setProductTotalCount(double ProductTotalCount) {
            this.ProductTotalCount = ProductTotalCount;
        }

        public double getProductTotalPrice() {
            return ProductTotalPrice;
        }

        public void setProductTotalPrice(double ProductTotalPrice) {
            this.ProductTotalPrice = ProductTotalPrice;
        }
    }
}
