/*
 * Holds one result of product in/out records: an int total, one DataBean of four aggregate
 * figures, and a list of RowsBean entries, one per record. All three types are plain mutable
 * holders, and every getter returns the stored field as is while every setter replaces it, with no
 * validation or copying. Nothing here computes the aggregates or the total from the rows, so the
 * three parts can disagree if a caller sets them separately.
 */
package net.miriria.wholesalermanager.bean.result;

import java.util.List;

public class GetProductIOListBean {

    /**
     * Defaults to 0 until set, and is not tied to rows, so it equals rows.size() only if a caller
     * makes it so.
     */
    private int total;
    private DataBean Data;
    /**
     * Null until setRows is called; getRows returns this same list, so a caller that adds or
     * removes entries changes the bean's contents.
     */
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

    /**
     * Has the same four double fields, by name and type, as GetProductIOTotalCountBean but is a
     * separate type, so values must be copied field by field to move between them; being static,
     * it keeps no link to an enclosing GetProductIOListBean.
     */
    public static class DataBean {

        private double TotalCount;
        private double OUTTotalCouont;
        private double INTotalCouont;
        private double DBTotalCouont;

        public double getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(double TotalCount) {
            this.TotalCount = TotalCount;
        }

        public double getOUTTotalCouont() {
            return OUTTotalCouont;
        }

        public void setOUTTotalCouont(double OUTTotalCouont) {
            this.OUTTotalCouont = OUTTotalCouont;
        }

        public double getINTotalCouont() {
            return INTotalCouont;
        }

        public void setINTotalCouont(double INTotalCouont) {
            this.INTotalCouont = INTotalCouont;
        }

        public double getDBTotalCouont() {
            return DBTotalCouont;
        }

        public void setDBTotalCouont(double DBTotalCouont) {
            this.DBTotalCouont = DBTotalCouont;
        }
    }

    /**
     * One record per row: ids and type codes are ints, Num and InventoryCount are doubles so
     * fractional amounts such as 2.5 are kept, and CreateTime stays an unparsed String.
     */
    public static class RowsBean {

        private int Id;
        private String SKUCode;
        private String Name;
        private String ProductStyleName;
        private String ProductUnit;
        private double Num;
        private String OrderNumber;
        /**
         * IOType and OperateType are raw int codes; no mapping to meanings exists in this class,
         * so any interpretation lives with the callers.
         */
        private int IOType;
        private int OperateType;
        /**
         * Kept as text, so sorting or comparing CreateTime values compares characters, not points
         * in time.
         */
        private String CreateTime;
        private double InventoryCount;
        private String WarehouseName;
        /**
         * The six fields from ProductionDate to ExpiryDay are typed Object and start as null;
         * callers must check the runtime type before casting, or a ClassCastException results.
         */
        private Object ProductionDate;
        private Object ExpiryDate;
        private Object ValidPeriod;
        private Object WarningDay;
        private Object Day;
        private Object ExpiryDay;
        private String Remark;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getSKUCode() {
            return SKUCode;
        }

        public void setSKUCode(String SKUCode) {
            this.SKUCode = SKUCode;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getProductStyleName() {
            return ProductStyleName;
        }

        public void setProductStyleName(String ProductStyleName) {
            this.ProductStyleName = ProductStyleName;
        }

        public String getProductUnit() {
            return ProductUnit;
        }

        public void setProductUnit(String ProductUnit) {
            this.ProductUnit = ProductUnit;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public int getIOType() {
            return IOType;
        }

        public void setIOType(int IOType) {
            this.IOType = IOType;
        }

        public double getNum() {
            return Num;
        }

        public void setNum(double Num) {
            this.Num = Num;
        }

        public String getOrderNumber() {
            return OrderNumber;
        }

        public void setOrderNumber(String OrderNumber) {
            this.OrderNumber = OrderNumber;
        }

        public int getOperateType() {
            return OperateType;
        }

        public void setOperateType(int OperateType) {
            this.OperateType = OperateType;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public double getInventoryCount() {
            return InventoryCount;
        }

        public void setInventoryCount(double InventoryCount) {
            this.InventoryCount = InventoryCount;
        }

        public String getWarehouseName() {
            return WarehouseName;
        }

        public void setWarehouseName(String WarehouseName) {
            this.WarehouseName = WarehouseName;
        }

        public Object getProductionDate() {
            return ProductionDate;
        }

        public void setProductionDate(Object ProductionDate) {
            this.ProductionDate = ProductionDate;
        }

        public Object getExpiryDate() {
            return ExpiryDate;
        }

        public void setExpiryDate(Object ExpiryDate) {
            this.ExpiryDate = ExpiryDate;
        }

        public Object getValidPeriod() {
            return ValidPeriod;
        }

        public void setValidPeriod(Object ValidPeriod) {
            this.ValidPeriod = ValidPeriod;
        }

        public Object getWarningDay() {
            return WarningDay;
        }

        public void setWarningDay(Object WarningDay) {
            this.WarningDay = WarningDay;
        }

        public Object getDay() {
            return Day;
        }

        public void setDay(Object Day) {
            this.Day = Day;
        }

        public Object getExpiryDay() {
            return ExpiryDay;
        }

        public void setExpiryDay(Object ExpiryDay) {
            this.ExpiryDay = ExpiryDay;
        }
    }
}
