/*
 * Holds a paged purchase-order result: a count, one summary object and a list of line rows. Each
 * value is reached only through a getter and setter pair that stores and returns it unchanged. No
 * method checks, derives or links values, so the summary totals and the rows agree only if whoever
 * fills the object makes them agree. Fields start at 0, 0.0 or null until set. The getters hand
 * back the very list and nested objects held, so changes made through them show up in this object.
 */
package net.miriria.wholesalermanager.bean.result;

import java.util.List;

public class GetPFPurchaseOrderBean {

    /**
     * Set on its own; DataBean has its own TotalCount, and nothing here copies one into the other,
     * so the two can differ.
     */
    private int total;
    /**
     * The field starts with a capital letter, but JavaBeans naming takes property names from the
     * accessors, so tools that follow it see this as the property data.
     */
    private DataBean Data;
    /**
     * Null until set; getRows hands back this same list, so rows added or removed through it
     * change this bean.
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
     * Static, so it can be created without an enclosing GetPFPurchaseOrderBean; its setters accept
     * any value, including negative numbers and NaN for the doubles.
     */
    public static class DataBean {

        private int TotalCount;
        /**
         * Quantities and money are doubles, so fractions fit but are kept in binary floating
         * point; for example 0.1 + 0.2 gives 0.30000000000000004, which matters when these are
         * summed or compared for equality.
         */
        private double OrderTotalCount;
        private double OrderProductTotalCount;
        private double OrderProductTotalMoney;
        /**
         * A String held beside the numeric OrderProductTotalMoney; nothing here derives one from
         * the other, so each must be set on its own.
         */
        private String ShowOrderProductTotalMoney;

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public double getOrderTotalCount() {
            return OrderTotalCount;
        }

        public void setOrderTotalCount(double OrderTotalCount) {
            this.OrderTotalCount = OrderTotalCount;
        }

        public double getOrderProductTotalCount() {
            return OrderProductTotalCount;
        }

        public void setOrderProductTotalCount(double OrderProductTotalCount) {
            this.OrderProductTotalCount = OrderProductTotalCount;
        }

        public double getOrderProductTotalMoney() {
            return OrderProductTotalMoney;
        }

        public void setOrderProductTotalMoney(double OrderProductTotalMoney) {
            this.OrderProductTotalMoney = OrderProductTotalMoney;
        }

        public String getShowOrderProductTotalMoney() {
            return ShowOrderProductTotalMoney;
        }

        public void setShowOrderProductTotalMoney(String ShowOrderProductTotalMoney) {
            this.ShowOrderProductTotalMoney = ShowOrderProductTotalMoney;
        }
    }

    /**
     * Static nested type for one element of rows; ids are ints, while quantities and amounts are
     * doubles.
     */
    public static class RowsBean {

        /**
         * Held as a String, so no date parsing or format check happens when it is set.
         */
        private String CreateTime;
        private int Id;
        private int PurchaseOrder_Id;
        private int Supplier_Id;
        private String OrderNumber;
        private int Product_Id;
        private int Product_StyleId;
        private double Num;
        private double Price;
        /**
         * Subtotal is stored as given, not computed: with Num 3 and Price 2.5 it stays 0.0 until
         * setSubtotal is called, and nothing checks that a value such as 7.5 matches Num times
         * Price.
         */
        private double Subtotal;
        private String UnitName;
        private int UnitId;
        private double InputNum;
        private int InputStatus;
        private int DBState;
        private String Name;
        private String ParaName;
        private String Image;
        private String SupplierName;
        private String ShowParaName;
        private String ProductUnitName;
        /**
         * UnitCount, InputNum, ShowNum and Num are separate doubles; no arithmetic here links
         * them, so changing one leaves the others as they were.
         */
        private double UnitCount;
        private double ShowNum;
        /**
         * An int, not a boolean, so any int value is accepted; its meaning rests with the code
         * that fills and reads it.
         */
        private int IsMultiUnit;
        /**
         * Typed as Object, so it can hold any value; readers must check or cast it, and a wrong
         * cast fails with ClassCastException at the cast, not when the value is set.
         */
        private Object UnitList;

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getPurchaseOrder_Id() {
            return PurchaseOrder_Id;
        }

        public void setPurchaseOrder_Id(int PurchaseOrder_Id) {
            this.PurchaseOrder_Id = PurchaseOrder_Id;
        }

        public int getSupplier_Id() {
            return Supplier_Id;
        }

        public void setSupplier_Id(int Supplier_Id) {
            this.Supplier_Id = Supplier_Id;
        }

        public String getOrderNumber() {
            return OrderNumber;
        }

        public void setOrderNumber(String OrderNumber) {
            this.OrderNumber = OrderNumber;
        }

        public int getProduct_Id() {
            return Product_Id;
        }

        public void setProduct_Id(int Product_Id) {
            this.Product_Id = Product_Id;
        }

        public int getProduct_StyleId() {
            return Product_StyleId;
        }

        public void setProduct_StyleId(int Product_StyleId) {
            this.Product_StyleId = Product_StyleId;
        }

        public double getNum() {
            return Num;
        }

        public void setNum(double Num) {
            this.Num = Num;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public double getSubtotal() {
            return Subtotal;
        }

        public void setSubtotal(double Subtotal) {
            this.Subtotal = Subtotal;
        }

        public String getUnitName() {
            return UnitName;
        }

        public void setUnitName(String UnitName) {
            this.UnitName = UnitName;
        }

        public int getUnitId() {
            return UnitId;
        }

        public void setUnitId(int UnitId) {
            this.UnitId = UnitId;
        }

        public double getInputNum() {
            return InputNum;
        }

        public void setInputNum(double InputNum) {
            this.InputNum = InputNum;
        }

        public int getInputStatus() {
            return InputStatus;
        }

        public void setInputStatus(int InputStatus) {
            this.InputStatus = InputStatus;
        }

        public int getDBState() {
            return DBState;
        }

        public void setDBState(int DBState) {
            this.DBState = DBState;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getParaName() {
            return ParaName;
        }

        public void setParaName(String ParaName) {
            this.ParaName = ParaName;
        }

        public String getImage() {
            return Image;
        }

        public void setImage(String Image) {
            this.Image = Image;
        }

        public String getSupplierName() {
            return SupplierName;
        }

        public void setSupplierName(String SupplierName) {
            this.SupplierName = SupplierName;
        }

        public String getShowParaName() {
            return ShowParaName;
        }

        public void setShowParaName(String ShowParaName) {
            this.ShowParaName = ShowParaName;
        }

        public String getProductUnitName() {
            return ProductUnitName;
        }

        public void setProductUnitName(String ProductUnitName) {
            this.ProductUnitName = ProductUnitName;
        }

        public double getUnitCount() {
            return UnitCount;
        }

        public void setUnitCount(double UnitCount) {
            this.UnitCount = UnitCount;
        }

        public double getShowNum() {
            return ShowNum;
        }

        public void setShowNum(double ShowNum) {
            this.ShowNum = ShowNum;
        }

        public int getIsMultiUnit() {
            return IsMultiUnit;
        }

        public void setIsMultiUnit(int IsMultiUnit) {
            this.IsMultiUnit = IsMultiUnit;
        }

        public Object getUnitList() {
            return UnitList;
        }

        public void setUnitList(Object UnitList) {
            this.UnitList = UnitList;
        }
    }
}
