/*
 * Holds one list result in memory: an int total, an untyped Data slot and a list of RowsBean
 * product lines, where each line may carry one nested OrderBean. The classes only store and return
 * values, and no method checks, converts or derives anything, so totals, amounts and counts are
 * exactly what was last set. Every getter returns the stored reference itself, so a caller that
 * changes a returned list changes the bean's list too. Nothing ties total to the number of rows,
 * so a caller that needs them to agree must set both.
 */
package net.miriria.wholesalermanager.bean.result;

import java.util.List;

/**
 * 出入库商品列表
 */
public class IOOrderProductListBean {


    /**
     * Plain count kept apart from rows; it stays 0 until setTotal is called and is never compared
     * with rows.size().
     */
    private int total;
    /**
     * Typed as Object, so it can hold any value or null; readers must check and cast it
     * themselves, since nothing here narrows the type.
     */
    private Object Data;
    /**
     * Null until setRows is called, so callers must check for null before iterating; an empty list
     * and an unset list are different states here.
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

    /**
     * Returns the stored list, not a copy, so adding or removing rows through the result changes
     * this bean.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One product line of the result; every field is independent, and primitive fields read as 0
     * or false when never set, so an Id of 0 cannot be told apart from a missing value.
     */
    public static class RowsBean {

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
        /**
         * Quantity is a double while AlertNum below is an int, so fractional quantities keep their
         * fraction here but an alert threshold such as 2.5 must be cast to int before setAlertNum
         * accepts it.
         */
        private double Num;
        private int AlertNum;
        private int Warehouse_Id;
        private double InventoryCount;
        /**
         * Held as Object rather than String, unlike ProductName; a caller wanting text must test
         * its type first, for example with instanceof String.
         */
        private Object WarehouseName;
        private Object OrderNumber;
        private String CreateTime;
        private Object MinUnitName;
        private boolean IsGift;
        private int ProductUnit_Id;
        /**
         * Stored as an int, separate from ShowNum and Num; no method relates the three, so
         * UnitCount 12 with Num 24 leaves ShowNum at whatever was last set, 0.0 if never.
         */
        private int UnitCount;
        private double ShowNum;
        /**
         * ProductionDate, ExpiryDate and ValidPeriod are untyped Objects while CreateTime is a
         * String; none of them is parsed or checked here.
         */
        private Object ProductionDate;
        private Object ExpiryDate;
        private Object ValidPeriod;
        /**
         * Status and DBState are separate ints with no text counterpart in this class; both read 0
         * when never set.
         */
        private int Status;
        private int DBState;
        /**
         * Price and Amount are independent doubles: setting Price 2.5 and Num 4 does not make
         * Amount 10.0, since Amount keeps its own last set value, 0.0 by default.
         */
        private double Price;
        private double Amount;
        /**
         * Kept as an int rather than a boolean, so any int is accepted and nothing limits it to 0
         * or 1.
         */
        private int IsMultiUnit;
        private String Image;
        /**
         * Nested order record for this line; null unless setOrder is called, so getOrder().getId()
         * needs a null check first.
         */
        private OrderBean Order;
        private String BarCode;

        /**
         * Wildcard list: elements come back as Object and nothing but null can be added through
         * this reference, so code that builds it must pass a complete list to setUnitList.
         */
        private List<?> UnitList;


        public String getBarCode() {
            return BarCode;
        }

        /**
         * The parameter differs from the field only in case, so the plain assignment still writes
         * the field without needing this.
         */
        public void setBarCode(String barCode) {
            BarCode = barCode;
        }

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

        public double getNum() {
            return Num;
        }

        public void setNum(double Num) {
            this.Num = Num;
        }

        public int getAlertNum() {
            return AlertNum;
        }

        public void setAlertNum(int AlertNum) {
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

        public Object getWarehouseName() {
            return WarehouseName;
        }

        public void setWarehouseName(Object WarehouseName) {
            this.WarehouseName = WarehouseName;
        }

        public Object getOrderNumber() {
            return OrderNumber;
        }

        public void setOrderNumber(Object OrderNumber) {
            this.OrderNumber = OrderNumber;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public Object getMinUnitName() {
            return MinUnitName;
        }

        public void setMinUnitName(Object MinUnitName) {
            this.MinUnitName = MinUnitName;
        }

        /**
         * JavaBeans introspection derives the property name isGift from this isIsGift getter, not
         * IsGift.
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

        public int getUnitCount() {
            return UnitCount;
        }

        public void setUnitCount(int UnitCount) {
            this.UnitCount = UnitCount;
        }

        public double getShowNum() {
            return ShowNum;
        }

        public void setShowNum(double ShowNum) {
            this.ShowNum = ShowNum;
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

        public String getImage() {
            return Image;
        }

        public void setImage(String Image) {
            this.Image = Image;
        }

        /**
         * Returns the stored OrderBean itself, so changes made through it are seen by every holder
         * of this row.
         */
        public OrderBean getOrder() {
            return Order;
        }

        public void setOrder(OrderBean Order) {
            this.Order = Order;
        }

        /**
         * Returns the stored wildcard list itself, possibly null; elements must be cast by the
         * reader.
         */
        public List<?> getUnitList() {
            return UnitList;
        }

        public void setUnitList(List<?> UnitList) {
            this.UnitList = UnitList;
        }

        /**
         * Order header attached to a product line; it keeps its own Id, IOType, Warehouse_Id,
         * Status and CreateTime, and no method keeps them in step with the enclosing RowsBean.
         * OrderNumber is a String here but an Object on the line.
         */
        public static class OrderBean {

            private int Company_Id;
            private int Id;
            private String OrderNumber;
            private int IOType;
            private int OperateType;
            private int Member_Id;
            /**
             * UserName and RealName are Objects while the other names are Strings, so they need a
             * type check before use as text.
             */
            private Object UserName;
            private Object RealName;
            private String CreateTime;
            private String Remark;
            private int OperatorId;
            private int Warehouse_Id;
            private int RelateId;
            private int SourceWarehouse_Id;
            private int Status;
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
             * IOTypeName and OperateTypeName sit beside the int IOType and OperateType and the
             * OperateTypeText string, and nothing here derives one from another, so a caller
             * changing IOType must update the names itself.
             */
            private String IOTypeName;
            private String OperateTypeName;
            /**
             * Stored as a double and not computed from ListPro, whose elements are untyped, so the
             * two can disagree.
             */
            private double TotalCount;
            private List<?> ListPro;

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

            public String getIOTypeName() {
                return IOTypeName;
            }

            public void setIOTypeName(String IOTypeName) {
                this.IOTypeName = IOTypeName;
            }

            public String getOperateTypeName() {
                return OperateTypeName;
            }

            public void setOperateTypeName(String OperateTypeName) {
                this.OperateTypeName = OperateTypeName;
            }

            public double getTotalCount() {
                return TotalCount;
            }

            public void setTotalCount(double TotalCount) {
                this.TotalCount = TotalCount;
            }

            public List<?> getListPro() {
                return ListPro;
            }

            public void setListPro(List<?> ListPro) {
                this.ListPro = ListPro;
            }
        }
    }
}
