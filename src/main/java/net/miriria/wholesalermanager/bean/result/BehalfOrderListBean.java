/*
 * Holds a total count, an untyped Data value and a list of RowsBean records. Each row carries an
 * order number, a user id, source and target warehouse ids and names, IOType and OperateType ints
 * with matching name strings, an update time and a unit quantity. Nothing ties total to
 * rows.size(), so the two can differ. Each value is whatever its setter was last given.
 */
package net.miriria.wholesalermanager.bean.result;

import java.util.List;

public class BehalfOrderListBean {

    private int total;
    /**
     * Typed as Object, so any value can be stored. Readers must check its runtime type with
     * instanceof before casting, or a ClassCastException follows.
     */
    private Object Data;
    /**
     * Null until setRows is called. The getter hands back the stored list itself.
     */
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public Object getData() {
        return Data;
    }

    public void setData(Object Data) {
        this.Data = Data;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        private String OrderNo;
        private int UserId;
        /**
         * Warehouse ids are Strings here, whereas CartListBean holds its warehouse ids as int, so
         * values moved between the two beans need converting.
         */
        private String SourceWarehouseId;
        private String SourceWarehouseName;
        private String TargetWarehouseId;
        private String TargetWarehouseName;
        /**
         * The IOType and OperateType ints are stored apart from the IOTypeName and OperateTypeName
         * strings. Setters update each one separately, so an int and its matching name field can
         * disagree.
         */
        private int IOType;
        private String IOTypeName;
        private int OperateType;
        private String OperateTypeName;
        /**
         * Kept as raw text; any parsing or formatting is left to callers.
         */
        private String UpdateTime;
        /**
         * A double here, while CartListBean stores UnitQuantity as a float, so copying this value
         * there can lose digits: 1234567.89 becomes 1234567.875.
         */
        private double UnitQuantity;
        /**
         * Set and read independently of the source and target names; nothing here builds it from
         * them.
         */
        private String FullWarehouseName;

        public String getFullWarehouseName() {
            return FullWarehouseName;
        }

        public void setFullWarehouseName(String fullWarehouseName) {
            FullWarehouseName = fullWarehouseName;
        }

        public String getOrderNo() {
            return OrderNo;
        }

        public void setOrderNo(String OrderNo) {
            this.OrderNo = OrderNo;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public String getSourceWarehouseId() {
            return SourceWarehouseId;
        }

        public void setSourceWarehouseId(String SourceWarehouseId) {
            this.SourceWarehouseId = SourceWarehouseId;
        }

        public String getSourceWarehouseName() {
            return SourceWarehouseName;
        }

        public void setSourceWarehouseName(String SourceWarehouseName) {
            this.SourceWarehouseName = SourceWarehouseName;
        }

        public String getTargetWarehouseId() {
            return TargetWarehouseId;
        }

        public void setTargetWarehouseId(String TargetWarehouseId) {
            this.TargetWarehouseId = TargetWarehouseId;
        }

        public String getTargetWarehouseName() {
            return TargetWarehouseName;
        }

        public void setTargetWarehouseName(String TargetWarehouseName) {
            this.TargetWarehouseName = TargetWarehouseName;
        }

        public int getIOType() {
            return IOType;
        }

        public void setIOType(int IOType) {
            this.IOType = IOType;
        }

        public String getIOTypeName() {
            return IOTypeName;
        }

        public void setIOTypeName(String IOTypeName) {
            this.IOTypeName = IOTypeName;
        }

        public int getOperateType() {
            return OperateType;
        }

        public void setOperateType(int OperateType) {
            this.OperateType = OperateType;
        }

        public String getOperateTypeName() {
            return OperateTypeName;
        }

        public void setOperateTypeName(String OperateTypeName) {
            this.OperateTypeName = OperateTypeName;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public double getUnitQuantity() {
            return UnitQuantity;
        }

        public void setUnitQuantity(double UnitQuantity) {
            this.UnitQuantity = UnitQuantity;
        }

    }
}
