/*
 * Holds a list result of order records: an int total, an untyped Data slot and RowsBean orders,
 * each with its own list of ListProBean product lines. Data only moves in through setters and out
 * through getters; nothing validates, copies or computes, and getters hand back the stored
 * references. The order fields match OrderBean in IOOrderProductListBean except that IOTypeName
 * and OperateTypeName are absent, and ListPro is typed here instead of a wildcard list.
 */
package net.miriria.wholesalermanager.bean.result;

import java.util.List;

/**
 * 列表
 */
public class IoOrderListBean {


    /**
     * Count stored independently of rows; 0 when unset and never checked against rows.size().
     */
    private int total;
    /**
     * Untyped Object slot; null unless set, and readers must cast it.
     */
    private Object Data;
    /**
     * Null until setRows; the getter returns this same list, so changes through it affect the
     * bean.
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

    /**
     * One order record; primitive fields default to 0 or false, so an unset Warehouse_Id and a
     * real value of 0 look the same.
     */
    public static class RowsBean {

        private int Company_Id;
        private int Id;
        private String OrderNumber;
        /**
         * IOType and OperateType are raw ints; OperateTypeText and StatusText are stored
         * separately and never derived from them, so changing one leaves the other as it was.
         */
        private int IOType;
        private int OperateType;
        private int Member_Id;
        /**
         * UserName and RealName are Objects, unlike the String fields around them, so readers must
         * check the type before using them as text.
         */
        private Object UserName;
        private Object RealName;
        private String CreateTime;
        private String Remark;
        private int OperatorId;
        private int Warehouse_Id;
        /**
         * RelateId and PurchaseOrder_Id are plain ints; 0 means only that no value was set or a 0
         * was set, as nothing here tells the two apart.
         */
        private int RelateId;
        private int SourceWarehouse_Id;
        private int Status;
        /**
         * WarehouseName, SourceWarehouseName and FullWarehouseName are separate Strings; none is
         * built from Warehouse_Id or from the others here.
         */
        private String WarehouseName;
        private String SourceWarehouseName;
        private String StatusText;
        private String OperateTypeText;
        private int PurchaseOrder_Id;
        /**
         * Read through isIsCanAudit; false unless explicitly set.
         */
        private boolean IsCanAudit;
        private String FullWarehouseName;
        /**
         * Held as a double and never summed from ListPro here; two lines with Num 3 and 4 leave
         * TotalCount at its last set value, 0.0 if never set, not 7.
         */
        private double TotalCount;
        /**
         * Null until setListPro is called, so iterating it needs a null check.
         */
        private List<ListProBean> ListPro;

        public int getCompany_Id() {
            return Company_Id;
        }

        public void setCompany_Id(int Company_Id) {
            this.Company_Id = Company_Id;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getOrderNumber() {
            return OrderNumber;
        }

        public void setOrderNumber(String OrderNumber) {
            this.OrderNumber = OrderNumber;
        }

        public int getIOType() {
            return IOType;
        }

        public void setIOType(int IOType) {
            this.IOType = IOType;
        }

        public int getOperateType() {
            return OperateType;
        }

        public void setOperateType(int OperateType) {
            this.OperateType = OperateType;
        }

        public int getMember_Id() {
            return Member_Id;
        }

        public void setMember_Id(int Member_Id) {
            this.Member_Id = Member_Id;
        }

        public Object getUserName() {
            return UserName;
        }

        public void setUserName(Object UserName) {
            this.UserName = UserName;
        }

        public Object getRealName() {
            return RealName;
        }

        public void setRealName(Object RealName) {
            this.RealName = RealName;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public int getOperatorId() {
            return OperatorId;
        }

        public void setOperatorId(int OperatorId) {
            this.OperatorId = OperatorId;
        }

        public int getWarehouse_Id() {
            return Warehouse_Id;
        }

        public void setWarehouse_Id(int Warehouse_Id) {
            this.Warehouse_Id = Warehouse_Id;
        }

        public int getRelateId() {
            return RelateId;
        }

        public void setRelateId(int RelateId) {
            this.RelateId = RelateId;
        }

        public int getSourceWarehouse_Id() {
            return SourceWarehouse_Id;
        }

        public void setSourceWarehouse_Id(int SourceWarehouse_Id) {
            this.SourceWarehouse_Id = SourceWarehouse_Id;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getWarehouseName() {
            return WarehouseName;
        }

        public void setWarehouseName(String WarehouseName) {
            this.WarehouseName = WarehouseName;
        }

        public String getSourceWarehouseName() {
            return SourceWarehouseName;
        }

        public void setSourceWarehouseName(String SourceWarehouseName) {
            this.SourceWarehouseName = SourceWarehouseName;
        }

        public String getStatusText() {
            return StatusText;
        }

        public void setStatusText(String StatusText) {
            this.StatusText = StatusText;
        }

        public String getOperateTypeText() {
            return OperateTypeText;
        }

        public void setOperateTypeText(String OperateTypeText) {
            this.OperateTypeText = OperateTypeText;
        }

        public int getPurchaseOrder_Id() {
            return PurchaseOrder_Id;
        }

        public void setPurchaseOrder_Id(int PurchaseOrder_Id) {
            this.PurchaseOrder_Id = PurchaseOrder_Id;
        }

        public boolean isIsCanAudit() {
            return IsCanAudit;
        }

        public void setIsCanAudit(boolean IsCanAudit) {
            this.IsCanAudit = IsCanAudit;
        }

        public String getFullWarehouseName() {
            return FullWarehouseName;
        }

        public void setFullWarehouseName(String FullWarehouseName) {
            this.FullWarehouseName = FullWarehouseName;
        }

        public double getTotalCount() {
            return TotalCount;
        }

        /**
         * The parameter is lower camel case, so the bare assignment targets the field without
         * this.
         */
        public void setTotalCount(double totalCount) {
            TotalCount = totalCount;
        }

        /**
         * Returns the stored list of typed product lines, so elements need no cast; it may be null
         * if never set.
         */
        public List<ListProBean> getListPro() {
            return ListPro;
        }

        public void setListPro(List<ListProBean> ListPro) {
            this.ListPro = ListPro;
        }

        /**
         * Product line of an order; compared with RowsBean in IOOrderProductListBean it has no
         * Image, Order or BarCode, and several fields use concrete types instead of Object or int.
         */
        public static class ListProBean {

            private int Id;
            private int IOOrder_Id;
            private String SKUCode;
            private int ProductId;
            private String ProductName;
            private int ProductStyleId;
            private String ProductStyleName;
            private String ProductUnit;
            private int IOType;
            private String Remark;
            private double Num;
            /**
             * AlertNum is a double here, where the other product line uses int, so values like 2.5
             * keep their fraction.
             */
            private double AlertNum;
            private int Warehouse_Id;
            private double InventoryCount;
            /**
             * WarehouseName, OrderNumber and MinUnitName are Strings here rather than Object, so
             * they can be used as text without a cast.
             */
            private String WarehouseName;
            private String OrderNumber;
            private String CreateTime;
            private String MinUnitName;
            private boolean IsGift;
            private int ProductUnit_Id;
            /**
             * UnitCount is a double and no method relates it to Num or ShowNum; each keeps only
             * its own last set value.
             */
            private double UnitCount;
            private double ShowNum;
            /**
             * Date-like fields are plain Strings and are not parsed, so their format is whatever
             * the setter received.
             */
            private String ProductionDate;
            private String ExpiryDate;
            private String ValidPeriod;
            /**
             * Status and DBState are independent ints, both 0 when never set.
             */
            private int Status;
            private int DBState;
            /**
             * Price and Amount are stored separately; setting Price 2.5 with Num 4 leaves Amount
             * unchanged rather than 10.0.
             */
            private double Price;
            private double Amount;
            /**
             * An int, not a boolean, so any int value is accepted as set.
             */
            private int IsMultiUnit;
            /**
             * Wildcard list: reads give Object and only null can be added through it, so it must
             * be replaced whole via setUnitList.
             */
            private List<?> UnitList;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public int getIOOrder_Id() {
                return IOOrder_Id;
            }

            public void setIOOrder_Id(int IOOrder_Id) {
                this.IOOrder_Id = IOOrder_Id;
            }

            public String getSKUCode() {
                return SKUCode;
            }

            public void setSKUCode(String SKUCode) {
                this.SKUCode = SKUCode;
            }

            public int getProductId() {
                return ProductId;
            }

            public void setProductId(int ProductId) {
                this.ProductId = ProductId;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public int getProductStyleId() {
                return ProductStyleId;
            }

            public void setProductStyleId(int ProductStyleId) {
                this.ProductStyleId = ProductStyleId;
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

            public int getIOType() {
                return IOType;
            }

            public void setIOType(int IOType) {
                this.IOType = IOType;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }

            /**
             * Returns the quantity exactly as set; nothing rounds it or checks it against
             * InventoryCount.
             */
            public double getNum() {
                return Num;
            }

            public void setNum(double Num) {
                this.Num = Num;
            }

            public double getAlertNum() {
                return AlertNum;
            }

            public void setAlertNum(double AlertNum) {
                this.AlertNum = AlertNum;
            }

            public int getWarehouse_Id() {
                return Warehouse_Id;
            }

            public void setWarehouse_Id(int Warehouse_Id) {
                this.Warehouse_Id = Warehouse_Id;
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

            public String getOrderNumber() {
                return OrderNumber;
            }

            public void setOrderNumber(String OrderNumber) {
                this.OrderNumber = OrderNumber;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getMinUnitName() {
                return MinUnitName;
            }

            public void setMinUnitName(String MinUnitName) {
                this.MinUnitName = MinUnitName;
            }

            /**
             * JavaBeans introspection names this boolean property isGift from the isIsGift getter.
             */
            public boolean isIsGift() {
                return IsGift;
            }

            public void setIsGift(boolean IsGift) {
                this.IsGift = IsGift;
            }

            public int getProductUnit_Id() {
                return ProductUnit_Id;
            }

            public void setProductUnit_Id(int ProductUnit_Id) {
                this.ProductUnit_Id = ProductUnit_Id;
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

            public String getProductionDate() {
                return ProductionDate;
            }

            public void setProductionDate(String ProductionDate) {
                this.ProductionDate = ProductionDate;
            }

            public String getExpiryDate() {
                return ExpiryDate;
            }

            public void setExpiryDate(String ExpiryDate) {
                this.ExpiryDate = ExpiryDate;
            }

            public String getValidPeriod() {
                return ValidPeriod;
            }

            public void setValidPeriod(String ValidPeriod) {
                this.ValidPeriod = ValidPeriod;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            public int getDBState() {
                return DBState;
            }

            public void setDBState(int DBState) {
                this.DBState = DBState;
            }

            public double getPrice() {
                return Price;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public double getAmount() {
                return Amount;
            }

            public void setAmount(double Amount) {
                this.Amount = Amount;
            }

            public int getIsMultiUnit() {
                return IsMultiUnit;
            }

            public void setIsMultiUnit(int IsMultiUnit) {
                this.IsMultiUnit = IsMultiUnit;
            }

            /**
             * Returns the stored list itself, possibly null, with elements typed only as Object.
             */
            public List<?> getUnitList() {
                return UnitList;
            }

            public void setUnitList(List<?> UnitList) {
                this.UnitList = UnitList;
            }
        }
    }
}
