/*
 * Holds the result of fetching one purchase order by its number as a tree of mutable beans. The
 * outer class carries error and warning flags, a message and a DataBean, and the DataBean holds
 * one order header plus a list of product lines. Every accessor stores or returns its field
 * unchanged, with no checks, copies or derived values. Callers therefore read the flags before
 * using Data, which stays null until it is set. Primitive fields start at 0 or false and object
 * fields at null, so an unset value and a real zero look the same.
 */
package net.miriria.wholesalermanager.bean.result;

import java.util.List;

public class GetGongYingOrderByOrderNumberBean {

    /**
     * IsError and IsWarn are independent primitives. Both can be true at once, and both read false
     * when never set, so a false value does not show that a response was checked.
     */
    private boolean IsError;
    private boolean IsWarn;
    /**
     * Message has no link to the flags, and it may be null whether or not IsError is set.
     */
    private String Message;
    /**
     * Data is null by default, and getData returns that null rather than an empty DataBean. Check
     * it before calling getPFPurchaseOrder or getPFPurchaseOrder_ProductList.
     */
    private DataBean Data;

    /**
     * Boolean accessors join the is prefix to the field name, which is why this pair is isIsError
     * and setIsError rather than isError.
     */
    public boolean isIsError() {
        return IsError;
    }

    public void setIsError(boolean IsError) {
        this.IsError = IsError;
    }

    public boolean isIsWarn() {
        return IsWarn;
    }

    public void setIsWarn(boolean IsWarn) {
        this.IsWarn = IsWarn;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Pairs one order header with its product lines. The two are set separately, and nothing
     * checks that a line's PurchaseOrder_Id or OrderNumber matches the header's Id or OrderNumber.
     */
    public static class DataBean {

        private PFPurchaseOrderBean PFPurchaseOrder;
        /**
         * The list reference is kept as given, so getPFPurchaseOrder_ProductList returns that same
         * list object. Adding or removing through it changes this bean, and the field stays null,
         * not empty, until it is set.
         */
        private List<PFPurchaseOrderProductListBean> PFPurchaseOrder_ProductList;

        public PFPurchaseOrderBean getPFPurchaseOrder() {
            return PFPurchaseOrder;
        }

        public void setPFPurchaseOrder(PFPurchaseOrderBean PFPurchaseOrder) {
            this.PFPurchaseOrder = PFPurchaseOrder;
        }

        public List<PFPurchaseOrderProductListBean> getPFPurchaseOrder_ProductList() {
            return PFPurchaseOrder_ProductList;
        }

        public void setPFPurchaseOrder_ProductList(List<PFPurchaseOrderProductListBean> PFPurchaseOrder_ProductList) {
            this.PFPurchaseOrder_ProductList = PFPurchaseOrder_ProductList;
        }

        /**
         * The order header: identifiers, buyer and supplier names, totals, status codes and
         * warehousing counts, each held exactly as set.
         */
        public static class PFPurchaseOrderBean {
            private int Id;
            private int Company_Id;
            private int Supplier_Id;
            private String OrderNumber;
            /**
             * Purchaser is typed Object, so it accepts any value. Callers must test the runtime
             * type before casting, because casting a non-String value to String throws
             * ClassCastException; Remark below is the same.
             */
            private Object Purchaser;
            private int PFUserId;
            private String PFUserName;
            private Object Remark;
            /**
             * Counts and money are float, which keeps about seven significant digits, so an amount
             * such as 0.1 is stored approximately. Comparing two amounts with == can fail after
             * arithmetic.
             */
            private float OrderTotalCount;
            /**
             * OrderTotalMoney is not computed from the product lines or from OtherMoney. It holds
             * whatever value was set, so changing a line's Subtotal leaves it unchanged.
             */
            private float OrderTotalMoney;
            private float OtherMoney;
            /**
             * Status and PayStatus are raw int codes with no mapping to meaning in this class.
             * ShowStatusText and ShowPayStatusText are separate strings that are not kept in step
             * with them.
             */
            private int Status;
            private int PayStatus;
            /**
             * PayMoney is an int here, unlike the float totals above, so it holds whole values
             * only. Passing a float to setPayMoney needs a cast, which drops the fraction toward
             * zero, so 12.9f becomes 12.
             */
            private int PayMoney;
            private String ShowPayStatusText;
            private String ShowStatusText;
            private int DBState;
            /**
             * CreateTime is kept as an unparsed String, so its format is whatever was set, and
             * ordering by it compares text rather than times.
             */
            private String CreateTime;
            private String SupplierName;
            /**
             * WarehousingProductCount and CanWarehousingProductCount are independent ints, and
             * nothing here keeps one within the other or above zero.
             */
            private int WarehousingProductCount;
            private int CanWarehousingProductCount;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public int getCompany_Id() {
                return Company_Id;
            }

            public void setCompany_Id(int Company_Id) {
                this.Company_Id = Company_Id;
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

            public Object getPurchaser() {
                return Purchaser;
            }

            public void setPurchaser(Object Purchaser) {
                this.Purchaser = Purchaser;
            }

            public int getPFUserId() {
                return PFUserId;
            }

            public void setPFUserId(int PFUserId) {
                this.PFUserId = PFUserId;
            }

            public String getPFUserName() {
                return PFUserName;
            }

            public void setPFUserName(String PFUserName) {
                this.PFUserName = PFUserName;
            }

            public Object getRemark() {
                return Remark;
            }

            public void setRemark(Object Remark) {
                this.Remark = Remark;
            }

            public float getOrderTotalCount() {
                return OrderTotalCount;
            }

            public void setOrderTotalCount(float OrderTotalCount) {
                this.OrderTotalCount = OrderTotalCount;
            }

            public float getOrderTotalMoney() {
                return OrderTotalMoney;
            }

            public void setOrderTotalMoney(float OrderTotalMoney) {
                this.OrderTotalMoney = OrderTotalMoney;
            }

            public float getOtherMoney() {
                return OtherMoney;
            }

            public void setOtherMoney(float OtherMoney) {
                this.OtherMoney = OtherMoney;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            public int getPayStatus() {
                return PayStatus;
            }

            public void setPayStatus(int PayStatus) {
                this.PayStatus = PayStatus;
            }

            public int getPayMoney() {
                return PayMoney;
            }

            public void setPayMoney(int PayMoney) {
                this.PayMoney = PayMoney;
            }

            public String getShowPayStatusText() {
                return ShowPayStatusText;
            }

            public void setShowPayStatusText(String ShowPayStatusText) {
                this.ShowPayStatusText = ShowPayStatusText;
            }

            public String getShowStatusText() {
                return ShowStatusText;
            }

            public void setShowStatusText(String ShowStatusText) {
                this.ShowStatusText = ShowStatusText;
            }

            public int getDBState() {
                return DBState;
            }

            public void setDBState(int DBState) {
                this.DBState = DBState;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getSupplierName() {
                return SupplierName;
            }

            public void setSupplierName(String SupplierName) {
                this.SupplierName = SupplierName;
            }

            public int getWarehousingProductCount() {
                return WarehousingProductCount;
            }

            public void setWarehousingProductCount(int WarehousingProductCount) {
                this.WarehousingProductCount = WarehousingProductCount;
            }

            public int getCanWarehousingProductCount() {
                return CanWarehousingProductCount;
            }

            public void setCanWarehousingProductCount(int CanWarehousingProductCount) {
                this.CanWarehousingProductCount = CanWarehousingProductCount;
            }
        }

        /**
         * One product line of the order. Like the header, it only stores values and has no
         * computed fields.
         */
        public static class PFPurchaseOrderProductListBean {

            private int Id;
            private int PurchaseOrder_Id;
            private int Supplier_Id;
            private String OrderNumber;
            private int Product_Id;
            private int Product_StyleId;
            /**
             * Num, Price and Subtotal are separate floats, and Subtotal is not derived from the
             * other two here. With Num 3 and Price 2.5, Subtotal stays whatever was set rather
             * than becoming 7.5.
             */
            private float Num;
            private float Price;
            private float Subtotal;
            private String UnitName;
            private int UnitId;
            /**
             * InputNum and WarehousingNum are stored independently of Num. Neither is capped by it
             * or updated when it changes.
             */
            private float InputNum;
            private int InputStatus;
            private int DBState;
            private float WarehousingNum;
            /**
             * Name, ParaName, Image, SupplierName and ProductUnitName are typed Object, while
             * ProductName, ProductStyleName and ShowParaName are String. The Object fields need a
             * type check before they can be used as text.
             */
            private Object Name;
            private Object ParaName;
            private Object Image;
            private Object SupplierName;
            private String ShowParaName;
            private Object ProductUnitName;
            private int UnitCount;
            /**
             * ShowNum and showNum1 are separate fields with their own accessor pairs, so setting
             * one leaves the other as it was.
             */
            private float ShowNum;
            /**
             * IsMultiUnit is an int rather than a boolean, so any int can be stored, not only 0
             * and 1.
             */
            private int IsMultiUnit;
            private Object Purchaser;
            private Object PFUserName;
            private Object BarCode;
            private float SalePrice;
            private int PurchaseId;
            /**
             * UnitList and SupplierList are plain Object, not typed lists, so reading their
             * elements needs a cast or a type check first.
             */
            private Object UnitList;
            private Object SupplierList;
            private String ProductName;
            private String ProductStyleName;
            private String CreateTime;
            /**
             * Remark is a String in this line type but an Object in the order header. Assigning
             * the header's remark into a line therefore needs a cast.
             */
            private String Remark;
            private float showNum1;
            private Object OrderMNumber;

            public String getRemark() {
                return Remark;
            }

            /**
             * The parameter is lowercase remark, so the unqualified Remark on the next line names
             * the field. If the parameter were renamed to Remark, the assignment would set the
             * parameter to itself and leave the field unchanged.
             */
            public void setRemark(String remark) {
                Remark = remark;
            }

            public float getShowNum1() {
                return showNum1;
            }

            public void setShowNum1(float showNum1) {
                this.showNum1 = showNum1;
            }

            public Object getOrderMNumber() {
                return OrderMNumber;
            }

            /**
             * The parameter differs from the field OrderMNumber only in its first letter's case,
             * which lets the bare assignment reach the field without this.
             */
            public void setOrderMNumber(Object orderMNumber) {
                OrderMNumber = orderMNumber;
            }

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

            public float getNum() {
                return Num;
            }

            public void setNum(float Num) {
                this.Num = Num;
            }

            public float getPrice() {
                return Price;
            }

            public void setPrice(float Price) {
                this.Price = Price;
            }

            public float getSubtotal() {
                return Subtotal;
            }

            public void setSubtotal(float Subtotal) {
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

            public float getInputNum() {
                return InputNum;
            }

            public void setInputNum(float InputNum) {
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

            public float getWarehousingNum() {
                return WarehousingNum;
            }

            public void setWarehousingNum(float WarehousingNum) {
                this.WarehousingNum = WarehousingNum;
            }

            public Object getName() {
                return Name;
            }

            public void setName(Object Name) {
                this.Name = Name;
            }

            public Object getParaName() {
                return ParaName;
            }

            public void setParaName(Object ParaName) {
                this.ParaName = ParaName;
            }

            public Object getImage() {
                return Image;
            }

            public void setImage(Object Image) {
                this.Image = Image;
            }

            public Object getSupplierName() {
                return SupplierName;
            }

            public void setSupplierName(Object SupplierName) {
                this.SupplierName = SupplierName;
            }

            public String getShowParaName() {
                return ShowParaName;
            }

            public void setShowParaName(String ShowParaName) {
                this.ShowParaName = ShowParaName;
            }

            public Object getProductUnitName() {
                return ProductUnitName;
            }

            public void setProductUnitName(Object ProductUnitName) {
                this.ProductUnitName = ProductUnitName;
            }

            public int getUnitCount() {
                return UnitCount;
            }

            public void setUnitCount(int UnitCount) {
                this.UnitCount = UnitCount;
            }

            public float getShowNum() {
                return ShowNum;
            }

            public void setShowNum(float ShowNum) {
                this.ShowNum = ShowNum;
            }

            public int getIsMultiUnit() {
                return IsMultiUnit;
            }

            public void setIsMultiUnit(int IsMultiUnit) {
                this.IsMultiUnit = IsMultiUnit;
            }

            public Object getPurchaser() {
                return Purchaser;
            }

            public void setPurchaser(Object Purchaser) {
                this.Purchaser = Purchaser;
            }

            public Object getPFUserName() {
                return PFUserName;
            }

            public void setPFUserName(Object PFUserName) {
                this.PFUserName = PFUserName;
            }

            public Object getBarCode() {
                return BarCode;
            }

            public void setBarCode(Object BarCode) {
                this.BarCode = BarCode;
            }

            public float getSalePrice() {
                return SalePrice;
            }

            public void setSalePrice(float SalePrice) {
                this.SalePrice = SalePrice;
            }

            public int getPurchaseId() {
                return PurchaseId;
            }

            public void setPurchaseId(int PurchaseId) {
                this.PurchaseId = PurchaseId;
            }

            public Object getUnitList() {
                return UnitList;
            }

            public void setUnitList(Object UnitList) {
                this.UnitList = UnitList;
            }

            public Object getSupplierList() {
                return SupplierList;
            }

            /**
             * This setter uses the same case-differing parameter pattern. The field keeps the
             * caller's reference rather than a copy.
             */
            public void setSupplierList(Object supplierList) {
                SupplierList = supplierList;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public String getProductStyleName() {
                return ProductStyleName;
            }

            public void setProductStyleName(String ProductStyleName) {
                this.ProductStyleName = ProductStyleName;
            }
        }
    }
}
