/*
 * Holds one stock in/out order header plus its product lines in ListPro, each a ListProBean. Codes
 * such as IOType, OperateType and Status sit beside text fields that nothing here keeps in step
 * with them. TotalCount is stored rather than summed from the lines. Every getter returns its
 * field as stored and every setter overwrites it. Several ListProBean fields are typed Object or
 * List<?>, so callers must check runtime types before using them.
 */
package net.miriria.wholesalermanager.bean.result;

import java.util.List;

/**
 * The header has no sample comment of its own. Its fields follow the same key spelling as the line
 * sample in ListProBean.
 */
public class IOOrderBean  {

    /**
     * All int ids here start at 0 and stay 0 when the payload omits them. An unset id therefore
     * reads the same as a real id of 0.
     */
    private int Company_Id;
    private int Id;
    private String OrderNumber;
    /**
     * IOType and OperateType are numeric codes paired with IOTypeName, OperateTypeText and
     * OperateTypeName. Setting a code does not update any of those texts.
     */
    private int IOType;
    private int OperateType;
    private int Member_Id;
    /**
     * UserName and RealName are two separate strings. Either can be null while the other is set.
     */
    private String UserName;
    private String RealName;
    /**
     * Creation time is kept as raw text. Nothing here parses or formats it.
     */
    private String CreateTime;
    private String Remark;
    private int OperatorId;
    /**
     * Warehouse_Id and SourceWarehouse_Id are independent. No code here requires them to differ,
     * or requires the source to be set.
     */
    private int Warehouse_Id;
    private int RelateId;
    private int SourceWarehouse_Id;
    /**
     * Status and StatusText are set separately. Changing Status leaves the old text in place.
     */
    private int Status;
    /**
     * WarehouseName, SourceWarehouseName and FullWarehouseName are stored strings. None is built
     * from the others.
     */
    private String WarehouseName;
    private String SourceWarehouseName;
    private String StatusText;
    private String OperateTypeText;
    private int PurchaseOrder_Id;
    /**
     * A stored double, not a sum of the Num values in ListPro. It can drift from the lines when
     * either side is edited alone.
     */
    private double TotalCount;
    /**
     * Starts as false, so a missing key reads as not auditable.
     */
    private boolean IsCanAudit;
    private String FullWarehouseName;
    private String IOTypeName;
    private String OperateTypeName;
    /**
     * Null until set. The getter returns this same list, so callers mutating it change the order's
     * lines directly.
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

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String RealName) {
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

    /**
     * Named isIsCanAudit because the bean rule adds is before a boolean field whose name already
     * begins with Is.
     */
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

    /**
     * Returns the stored total only. To check it, sum getNum over getListPro yourself.
     */
    public double getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(double TotalCount) {
        this.TotalCount = TotalCount;
    }

    public List<ListProBean> getListPro() {
        return ListPro;
    }

    /**
     * Replaces the line list by reference. IOOrder_Id on the new lines is not updated to match
     * this order's Id.
     */
    public void setListPro(List<ListProBean> ListPro) {
        this.ListPro = ListPro;
    }

    /**
     * One product line of the order. The sample below shows the expected keys; fields whose sample
     * is null, empty or odd are typed Object or List<?>.
     */
    public static class ListProBean {
        /**
         * IOOrder_Id : 365
         * Id : 365
         * SKUCode : string
         * ProductId : 0
         * ProductName : 测试商品12222
         * ProductStyleId : 0
         * ProductStyleName : 味道
         * ProductUnit : 斤
         * IOType : 2
         * Remark : string
         * Num : 0
         * AlertNum : 0
         * Warehouse_Id : 0
         * InventoryCount : 1000
         * WarehouseName : 正品库
         * OrderNumber : 10120210
         * CreateTime :
         * MinUnitName : string
         * IsGift : false
         * ProductUnit_Id : 0
         * UnitCount : 0
         * ShowNum : 0
         * ProductionDate :
         * ExpiryDate :
         * ValidPeriod : 0
         * Status : 0
         * DBState : 0
         * Price : 0
         * Amount : 0
         * IsMultiUnit : 0
         * Image : string
         * Order : string
         * UnitList : []
         */

        private int Id;
        /**
         * Set independently of the enclosing order's Id. Nothing here links a line to its header.
         */
        private int IOOrder_Id;
        /**
         * The SKU text is stored as given, with no format check.
         */
        private String SKUCode;
        private int ProductId;
        private String ProductName;
        private int ProductStyleId;
        private String ProductStyleName;
        private String ProductUnit;
        private int IOType;
        private String Remark;
        /**
         * Num and ShowNum are doubles, so fractions such as 0.5 are kept. UnitCount below is an
         * int and holds whole numbers only.
         */
        private double Num;
        /**
         * AlertNum is an int while InventoryCount is a double. Comparing them promotes the int, so
         * AlertNum 5 against InventoryCount 4.5 compares 4.5 with 5.0.
         */
        private int AlertNum;
        private int Warehouse_Id;
        /**
         * A stored stock level, 1000 in the sample. It does not change when Num changes.
         */
        private double InventoryCount;
        private String WarehouseName;
        private String OrderNumber;
        private String CreateTime;
        /**
         * Typed Object even though the sample shows a string. Check instanceof String before
         * casting.
         */
        private Object MinUnitName;
        /**
         * Primitive, so a missing key reads as false, meaning not a gift.
         */
        private boolean IsGift;
        private int ProductUnit_Id;
        /**
         * Whole numbers only. Nothing here multiplies it with Num or ShowNum.
         */
        private int UnitCount;
        private double ShowNum;
        /**
         * ProductionDate, ExpiryDate and ValidPeriod are Object. The sample dates are empty and
         * ValidPeriod is 0, so their runtime types vary and must be checked before use.
         */
        private Object ProductionDate;
        private Object ExpiryDate;
        private Object ValidPeriod;
        /**
         * Status and DBState are int codes with no interpretation here. Both are 0 when missing.
         */
        private int Status;
        private int DBState;
        /**
         * Price and Amount are stored separately. Amount is not computed from Price and Num, so
         * Price 2.5 with Num 4 does not set Amount to 10.
         */
        private double Price;
        private double Amount;
        /**
         * An int, not a boolean. Test it against numbers such as 0 rather than as a flag.
         */
        private int IsMultiUnit;
        private String Image;
        /**
         * Object with no fixed type. Check the runtime type before casting.
         */
        private Object Order;
        /**
         * A wildcard list whose elements read only as Object. Java lets nothing but null be added
         * through List<?>.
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

        public Object getMinUnitName() {
            return MinUnitName;
        }

        public void setMinUnitName(Object MinUnitName) {
            this.MinUnitName = MinUnitName;
        }

        /**
         * Follows the same isIs naming as isIsCanAudit because the field name starts with Is.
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

        /**
         * Accepts whole units only. A fractional unit count must be rounded before it is passed
         * here.
         */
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

        /**
         * Overwrites the stored amount without checking it against Price or Num.
         */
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

        public Object getOrder() {
            return Order;
        }

        public void setOrder(Object Order) {
            this.Order = Order;
        }

        /**
         * Callers get back the same list that was set, typed List<?>, so they must cast elements
         * after checking their type.
         */
        public List<?> getUnitList() {
            return UnitList;
        }

        /**
         * Accepts a list of any element type and stores the reference as is.
         */
        public void setUnitList(List<?> UnitList) {
            this.UnitList = UnitList;
        }
    }
}
