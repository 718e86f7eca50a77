/*
 * Holds a lookup result as plain fields: an error flag, a warning flag, a message and a DataBean
 * payload. DataBean carries order-related values, one WarehouseBean and a list of OrderProductBean
 * rows. WarehouseBean in turn holds an empty ExtendPropertiesBean. No method computes, validates
 * or copies anything. Each getter returns the stored value and each setter overwrites it, so calls
 * can come in any order. Every float field takes an int in its setter and is read back as float,
 * while the double and String fields keep their own types.
 */
package net.miriria.wholesalermanager.bean.result;

import java.util.List;


/**
 * Top-level holder. A fresh instance reads false for both flags and null for the message and
 * payload until the setters run, so a caller checking only isIsError() sees "no error" on an
 * unfilled object.
 */
public class GetOrderProductListByWarehouseIdBean {


    /**
     * Defaults to false; only setIsError changes it, and nothing here ties it to IsWarn or
     * Message.
     */
    private boolean IsError;
    /**
     * Independent of IsError, so both flags can be true at once; nothing in this class makes them
     * exclusive.
     */
    private boolean IsWarn;
    /**
     * Null until set; both setter and getter pass the reference through untouched, so an empty
     * string and null stay distinct.
     */
    private String Message;
    /**
     * Null until set, so a caller must check for null before reading the warehouse or product list
     * through it.
     */
    private DataBean Data;

    /**
     * The getter reads isIsError rather than isError because the field is named IsError and the
     * accessor prefixes "is" to it as it stands.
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

    /**
     * Returns the same DataBean instance that was stored, so changes made through it show up in
     * this holder.
     */
    public DataBean getData() {
        return Data;
    }

    /**
     * Replaces the payload reference; passing null clears it.
     */
    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Payload of the result. Most fields are typed Object and only Warehouse and OrderProduct have
     * concrete types here, so those two are the only parts a caller can read without casting.
     */
    public static class DataBean {

        /**
         * This and the other Object fields accept any value, including null. The getters hand back
         * exactly what was stored, so a caller must know the real type and cast, and a wrong guess
         * fails only at the cast.
         */
        private Object Order;
        private Object Courier;
        private Object OrderDProduct;
        private Object OrderFj;
        private Object OrderOperaterecord;
        private Object OrderPayment;
        private Object OrderDiscount;
        private Object OrderDiscountProduct;
        private Object OrderFaPiaoVM;
        private Object FaPiao;
        /**
         * Stored as float, but setFaPiaoType takes an int. Through the setter the field therefore
         * only holds whole numbers, and the getter returns them as float, for example 3 reads back
         * as 3.0f.
         */
        private float FaPiaoType;
        /**
         * Same pattern as FaPiaoType: an int setter and a float getter. It defaults to 0.0f until
         * set.
         */
        private float FaPiaoEntityType;
        private Object FaPiaoEntity1UserName;
        private Object FaPiaoEntity2DWName;
        private Object FaPiaoEntity2DWSbh;
        private Object FaPiaoEntity2DWAddress;
        private Object FaPiaoEntity2DWTel;
        private Object FaPiaoEntity2DWBank;
        private Object FaPiaoEntity2DWBankNumber;
        /**
         * Float with an int setter, so an amount set here never has a fractional part. For
         * example, 12 is stored and returned as 12.0f.
         */
        private float FaPiaoEntityMoney;
        private Object FaPiaoInfo;
        private Object CG_PFOrederProcess;
        private WarehouseBean Warehouse;
        private List<OrderProductBean> OrderProduct;

        public Object getOrder() {
            return Order;
        }

        public void setOrder(Object Order) {
            this.Order = Order;
        }

        public Object getCourier() {
            return Courier;
        }

        public void setCourier(Object Courier) {
            this.Courier = Courier;
        }

        public Object getOrderDProduct() {
            return OrderDProduct;
        }

        public void setOrderDProduct(Object OrderDProduct) {
            this.OrderDProduct = OrderDProduct;
        }

        public Object getOrderFj() {
            return OrderFj;
        }

        public void setOrderFj(Object OrderFj) {
            this.OrderFj = OrderFj;
        }

        public Object getOrderOperaterecord() {
            return OrderOperaterecord;
        }

        public void setOrderOperaterecord(Object OrderOperaterecord) {
            this.OrderOperaterecord = OrderOperaterecord;
        }

        public Object getOrderPayment() {
            return OrderPayment;
        }

        public void setOrderPayment(Object OrderPayment) {
            this.OrderPayment = OrderPayment;
        }

        public Object getOrderDiscount() {
            return OrderDiscount;
        }

        public void setOrderDiscount(Object OrderDiscount) {
            this.OrderDiscount = OrderDiscount;
        }

        public Object getOrderDiscountProduct() {
            return OrderDiscountProduct;
        }

        public void setOrderDiscountProduct(Object OrderDiscountProduct) {
            this.OrderDiscountProduct = OrderDiscountProduct;
        }

        public Object getOrderFaPiaoVM() {
            return OrderFaPiaoVM;
        }

        public void setOrderFaPiaoVM(Object OrderFaPiaoVM) {
            this.OrderFaPiaoVM = OrderFaPiaoVM;
        }

        public Object getFaPiao() {
            return FaPiao;
        }

        public void setFaPiao(Object FaPiao) {
            this.FaPiao = FaPiao;
        }

        public float getFaPiaoType() {
            return FaPiaoType;
        }

        /**
         * The int argument is widened to float. That is exact for magnitudes up to 16,777,216;
         * above that, neighbouring ints collapse, for example 16,777,217 reads back as 16,777,216.
         */
        public void setFaPiaoType(int FaPiaoType) {
            this.FaPiaoType = FaPiaoType;
        }

        public float getFaPiaoEntityType() {
            return FaPiaoEntityType;
        }

        public void setFaPiaoEntityType(int FaPiaoEntityType) {
            this.FaPiaoEntityType = FaPiaoEntityType;
        }

        public Object getFaPiaoEntity1UserName() {
            return FaPiaoEntity1UserName;
        }

        public void setFaPiaoEntity1UserName(Object FaPiaoEntity1UserName) {
            this.FaPiaoEntity1UserName = FaPiaoEntity1UserName;
        }

        public Object getFaPiaoEntity2DWName() {
            return FaPiaoEntity2DWName;
        }

        public void setFaPiaoEntity2DWName(Object FaPiaoEntity2DWName) {
            this.FaPiaoEntity2DWName = FaPiaoEntity2DWName;
        }

        public Object getFaPiaoEntity2DWSbh() {
            return FaPiaoEntity2DWSbh;
        }

        public void setFaPiaoEntity2DWSbh(Object FaPiaoEntity2DWSbh) {
            this.FaPiaoEntity2DWSbh = FaPiaoEntity2DWSbh;
        }

        public Object getFaPiaoEntity2DWAddress() {
            return FaPiaoEntity2DWAddress;
        }

        public void setFaPiaoEntity2DWAddress(Object FaPiaoEntity2DWAddress) {
            this.FaPiaoEntity2DWAddress = FaPiaoEntity2DWAddress;
        }

        public Object getFaPiaoEntity2DWTel() {
            return FaPiaoEntity2DWTel;
        }

        public void setFaPiaoEntity2DWTel(Object FaPiaoEntity2DWTel) {
            this.FaPiaoEntity2DWTel = FaPiaoEntity2DWTel;
        }

        public Object getFaPiaoEntity2DWBank() {
            return FaPiaoEntity2DWBank;
        }

        public void setFaPiaoEntity2DWBank(Object FaPiaoEntity2DWBank) {
            this.FaPiaoEntity2DWBank = FaPiaoEntity2DWBank;
        }

        public Object getFaPiaoEntity2DWBankNumber() {
            return FaPiaoEntity2DWBankNumber;
        }

        public void setFaPiaoEntity2DWBankNumber(Object FaPiaoEntity2DWBankNumber) {
            this.FaPiaoEntity2DWBankNumber = FaPiaoEntity2DWBankNumber;
        }

        public float getFaPiaoEntityMoney() {
            return FaPiaoEntityMoney;
        }

        /**
         * Accepts only an int, so an amount such as 9.5 cannot be passed without the caller first
         * rounding or truncating it.
         */
        public void setFaPiaoEntityMoney(int FaPiaoEntityMoney) {
            this.FaPiaoEntityMoney = FaPiaoEntityMoney;
        }

        public Object getFaPiaoInfo() {
            return FaPiaoInfo;
        }

        public void setFaPiaoInfo(Object FaPiaoInfo) {
            this.FaPiaoInfo = FaPiaoInfo;
        }

        public Object getCG_PFOrederProcess() {
            return CG_PFOrederProcess;
        }

        public void setCG_PFOrederProcess(Object CG_PFOrederProcess) {
            this.CG_PFOrederProcess = CG_PFOrederProcess;
        }

        /**
         * Null until setWarehouse runs, so callers should check for null before reading warehouse
         * details.
         */
        public WarehouseBean getWarehouse() {
            return Warehouse;
        }

        public void setWarehouse(WarehouseBean Warehouse) {
            this.Warehouse = Warehouse;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing rows through the
         * result changes this DataBean. It is null until set.
         */
        public List<OrderProductBean> getOrderProduct() {
            return OrderProduct;
        }

        /**
         * Stores the caller's list reference as is. Later changes the caller makes to that list
         * stay visible here, and null is accepted.
         */
        public void setOrderProduct(List<OrderProductBean> OrderProduct) {
            this.OrderProduct = OrderProduct;
        }

        /**
         * Warehouse record nested in the payload. Id and CompanyId are true ints, while isDefault,
         * Status, DBState and SupplierId are floats that take int setters. SupplierIdS is a
         * separate String.
         */
        public static class WarehouseBean {

            /**
             * Plain int with a matching int getter and setter, so no conversion happens and the
             * default is 0.
             */
            private int Id;
            private int CompanyId;
            private String Number;
            private String Name;
            /**
             * This field is lowercase unlike its siblings, but its accessors are still
             * getIsDefault and setIsDefault. A value of 1 is stored and read as 1.0f.
             */
            private float isDefault;
            private String Address;
            /**
             * Kept as a String and never parsed here, so any text, including an empty string, is
             * accepted as the creation time.
             */
            private String CreateTime;
            private float Status;
            private String Remark;
            private float DBState;
            /**
             * Float field with an int setter, while SupplierIdS beside it is a String. The two are
             * stored separately and nothing here keeps them consistent.
             */
            private float SupplierId;
            private String SupplierIdS;
            /**
             * Null until set; it holds an instance of the empty ExtendPropertiesBean.
             */
            private ExtendPropertiesBean ExtendProperties;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public int getCompanyId() {
                return CompanyId;
            }

            public void setCompanyId(int CompanyId) {
                this.CompanyId = CompanyId;
            }

            public String getNumber() {
                return Number;
            }

            public void setNumber(String Number) {
                this.Number = Number;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public float getIsDefault() {
                return isDefault;
            }

            /**
             * Widens the int to float, so 0 becomes 0.0f and 1 becomes 1.0f.
             */
            public void setIsDefault(int isDefault) {
                this.isDefault = isDefault;
            }

            public String getAddress() {
                return Address;
            }

            public void setAddress(String Address) {
                this.Address = Address;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public float getStatus() {
                return Status;
            }

            /**
             * Int to float widening, exact for every magnitude up to 16,777,216.
             */
            public void setStatus(int Status) {
                this.Status = Status;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }

            public float getDBState() {
                return DBState;
            }

            public void setDBState(int DBState) {
                this.DBState = DBState;
            }

            public float getSupplierId() {
                return SupplierId;
            }

            public void setSupplierId(int SupplierId) {
                this.SupplierId = SupplierId;
            }

            public String getSupplierIdS() {
                return SupplierIdS;
            }

            public void setSupplierIdS(String SupplierIdS) {
                this.SupplierIdS = SupplierIdS;
            }

            /**
             * Returns the stored instance or null. The bean itself carries no data.
             */
            public ExtendPropertiesBean getExtendProperties() {
                return ExtendProperties;
            }

            public void setExtendProperties(ExtendPropertiesBean ExtendProperties) {
                this.ExtendProperties = ExtendProperties;
            }

            /**
             * Declares no fields or methods, so any instance is interchangeable with any other and
             * holds no state.
             */
            public static class ExtendPropertiesBean {
            }
        }

        /**
         * One product row in the payload list. Id is a true int; PPrice, PrePrice and
         * OriginalProductPrice are doubles with double setters. Every other numeric field is a
         * float set through an int, so through the setters prices, counts and ids here are always
         * whole numbers.
         */
        public static class OrderProductBean {

            /**
             * The only int-typed numeric field in this row. Its getter and setter both use int, so
             * it round-trips exactly.
             */
            private int Id;
            /**
             * Float with an int setter, unlike Id above. Large ids lose exactness past 16,777,216
             * when widened, for example 16,777,217 is stored as 16,777,216.
             */
            private float PFOrder_Id;
            private String OrderMNumber;
            private String OrderNumber;
            private String UserSCode;
            private float ProductId;
            private String ProductImage;
            private String ShowProductImage;
            private String ProductName;
            private String ProductStyleId;
            private String Unit;
            /**
             * Count, DeliveryCount and RemainingCount are stored independently. Nothing here
             * computes RemainingCount from the other two or checks that they agree.
             */
            private float Count;
            private float DeliveryCount;
            private float RemainingCount;
            /**
             * Whole-number price through its int setter, for example 15 reads back as 15.0f,
             * whereas PPrice and PrePrice below accept fractional doubles.
             */
            private float ProductPrice;
            private float YhMoney;
            private String YhRemark;
            /**
             * Double with a double setter, so unlike the float prices it keeps a fractional part,
             * for example 12.75 is stored as given.
             */
            private double PPrice;
            private float Price;
            private float DBState;
            /**
             * Held as raw text; no date parsing or format check happens in this class.
             */
            private String CreateTime;
            private float GivePoint;
            private float Costing;
            private float TotalCosting;
            private float TotalML;
            /**
             * Float field with an int setter, so a value such as 0.5 cannot be passed through
             * setWeigth.
             */
            private float Weigth;
            private float PFProduct_Id;
            private float PFCProduct_Id;
            private float PFProductS_Id;
            private float PFCProductS_Id;
            private String SKU;
            private double PrePrice;
            private float IWPrice;
            private float IWAllPrice;
            /**
             * This field is lowercase unlike its siblings, yet its accessors are getCartid and
             * setCartid. It defaults to 0.0f.
             */
            private float cartid;
            private String ProductStyleName;
            private float NowProductPrice;
            private float Unit_Id;
            private float UnitCount;
            private float ShowCount;
            private float Warehouse_Id;
            private float HunPiState;
            private String HunPiRemark;
            private String Remark;
            private float ProductUnitPrice;
            private float IsSpecialOffer;
            private float ChangePriceType;
            private String MaxUnitText;
            private String BarCode;
            private String SKUCode;
            private String ProductionNumber;
            /**
             * Defaults to false until setIsShowProduct runs. Its getter is isIsShowProduct,
             * following the field name as it stands.
             */
            private boolean IsShowProduct;
            /**
             * Double with a double setter, so it holds a fractional price exactly as passed,
             * unlike NowProductPrice and ProductPrice, which only receive whole numbers.
             */
            private double OriginalProductPrice;
            private float ShopId;
            private String ShopName;
            /**
             * StockNum and UsableNum are set independently. Nothing here derives one from the
             * other or checks that UsableNum is not larger than StockNum.
             */
            private float StockNum;
            private float UsableNum;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public float getPFOrder_Id() {
                return PFOrder_Id;
            }

            /**
             * Takes an int and widens it into the float field.
             */
            public void setPFOrder_Id(int PFOrder_Id) {
                this.PFOrder_Id = PFOrder_Id;
            }

            public String getOrderMNumber() {
                return OrderMNumber;
            }

            public void setOrderMNumber(String OrderMNumber) {
                this.OrderMNumber = OrderMNumber;
            }

            public String getOrderNumber() {
                return OrderNumber;
            }

            public void setOrderNumber(String OrderNumber) {
                this.OrderNumber = OrderNumber;
            }

            public String getUserSCode() {
                return UserSCode;
            }

            public void setUserSCode(String UserSCode) {
                this.UserSCode = UserSCode;
            }

            public float getProductId() {
                return ProductId;
            }

            public void setProductId(int ProductId) {
                this.ProductId = ProductId;
            }

            public String getProductImage() {
                return ProductImage;
            }

            public void setProductImage(String ProductImage) {
                this.ProductImage = ProductImage;
            }

            public String getShowProductImage() {
                return ShowProductImage;
            }

            public void setShowProductImage(String ShowProductImage) {
                this.ShowProductImage = ShowProductImage;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public String getProductStyleId() {
                return ProductStyleId;
            }

            public void setProductStyleId(String ProductStyleId) {
                this.ProductStyleId = ProductStyleId;
            }

            public String getUnit() {
                return Unit;
            }

            public void setUnit(String Unit) {
                this.Unit = Unit;
            }

            public float getCount() {
                return Count;
            }

            /**
             * Int argument widened to float. A count of 3 reads back as 3.0f.
             */
            public void setCount(int Count) {
                this.Count = Count;
            }

            public float getDeliveryCount() {
                return DeliveryCount;
            }

            public void setDeliveryCount(int DeliveryCount) {
                this.DeliveryCount = DeliveryCount;
            }

            public float getRemainingCount() {
                return RemainingCount;
            }

            /**
             * Stored as given. Negative values are not rejected, and the value is not derived from
             * Count or DeliveryCount.
             */
            public void setRemainingCount(int RemainingCount) {
                this.RemainingCount = RemainingCount;
            }

            public float getProductPrice() {
                return ProductPrice;
            }

            public void setProductPrice(int ProductPrice) {
                this.ProductPrice = ProductPrice;
            }

            public float getYhMoney() {
                return YhMoney;
            }

            public void setYhMoney(int YhMoney) {
                this.YhMoney = YhMoney;
            }

            public String getYhRemark() {
                return YhRemark;
            }

            public void setYhRemark(String YhRemark) {
                this.YhRemark = YhRemark;
            }

            public double getPPrice() {
                return PPrice;
            }

            /**
             * Stores the double unchanged, so values such as 0.1 keep their double precision here.
             */
            public void setPPrice(double PPrice) {
                this.PPrice = PPrice;
            }

            public float getPrice() {
                return Price;
            }

            public void setPrice(int Price) {
                this.Price = Price;
            }

            public float getDBState() {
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

            public float getGivePoint() {
                return GivePoint;
            }

            public void setGivePoint(int GivePoint) {
                this.GivePoint = GivePoint;
            }

            public float getCosting() {
                return Costing;
            }

            public void setCosting(int Costing) {
                this.Costing = Costing;
            }

            public float getTotalCosting() {
                return TotalCosting;
            }

            public void setTotalCosting(int TotalCosting) {
                this.TotalCosting = TotalCosting;
            }

            public float getTotalML() {
                return TotalML;
            }

            public void setTotalML(int TotalML) {
                this.TotalML = TotalML;
            }

            public float getWeigth() {
                return Weigth;
            }

            public void setWeigth(int Weigth) {
                this.Weigth = Weigth;
            }

            public float getPFProduct_Id() {
                return PFProduct_Id;
            }

            public void setPFProduct_Id(int PFProduct_Id) {
                this.PFProduct_Id = PFProduct_Id;
            }

            public float getPFCProduct_Id() {
                return PFCProduct_Id;
            }

            public void setPFCProduct_Id(int PFCProduct_Id) {
                this.PFCProduct_Id = PFCProduct_Id;
            }

            public float getPFProductS_Id() {
                return PFProductS_Id;
            }

            public void setPFProductS_Id(int PFProductS_Id) {
                this.PFProductS_Id = PFProductS_Id;
            }

            public float getPFCProductS_Id() {
                return PFCProductS_Id;
            }

            public void setPFCProductS_Id(int PFCProductS_Id) {
                this.PFCProductS_Id = PFCProductS_Id;
            }

            public String getSKU() {
                return SKU;
            }

            public void setSKU(String SKU) {
                this.SKU = SKU;
            }

            public double getPrePrice() {
                return PrePrice;
            }

            /**
             * Double setter, so the full double value is kept without narrowing.
             */
            public void setPrePrice(double PrePrice) {
                this.PrePrice = PrePrice;
            }

            public float getIWPrice() {
                return IWPrice;
            }

            public void setIWPrice(int IWPrice) {
                this.IWPrice = IWPrice;
            }

            public float getIWAllPrice() {
                return IWAllPrice;
            }

            public void setIWAllPrice(int IWAllPrice) {
                this.IWAllPrice = IWAllPrice;
            }

            public float getCartid() {
                return cartid;
            }

            public void setCartid(int cartid) {
                this.cartid = cartid;
            }

            public String getProductStyleName() {
                return ProductStyleName;
            }

            public void setProductStyleName(String ProductStyleName) {
                this.ProductStyleName = ProductStyleName;
            }

            public float getNowProductPrice() {
                return NowProductPrice;
            }

            public void setNowProductPrice(int NowProductPrice) {
                this.NowProductPrice = NowProductPrice;
            }

            public float getUnit_Id() {
                return Unit_Id;
            }

            public void setUnit_Id(int Unit_Id) {
                this.Unit_Id = Unit_Id;
            }

            public float getUnitCount() {
                return UnitCount;
            }

            public void setUnitCount(int UnitCount) {
                this.UnitCount = UnitCount;
            }

            public float getShowCount() {
                return ShowCount;
            }

            public void setShowCount(int ShowCount) {
                this.ShowCount = ShowCount;
            }

            public float getWarehouse_Id() {
                return Warehouse_Id;
            }

            public void setWarehouse_Id(int Warehouse_Id) {
                this.Warehouse_Id = Warehouse_Id;
            }

            public float getHunPiState() {
                return HunPiState;
            }

            public void setHunPiState(int HunPiState) {
                this.HunPiState = HunPiState;
            }

            public String getHunPiRemark() {
                return HunPiRemark;
            }

            public void setHunPiRemark(String HunPiRemark) {
                this.HunPiRemark = HunPiRemark;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }

            public float getProductUnitPrice() {
                return ProductUnitPrice;
            }

            /**
             * Accepts only an int, so a fractional unit price must be rounded or truncated by the
             * caller first.
             */
            public void setProductUnitPrice(int ProductUnitPrice) {
                this.ProductUnitPrice = ProductUnitPrice;
            }

            public float getIsSpecialOffer() {
                return IsSpecialOffer;
            }

            public void setIsSpecialOffer(int IsSpecialOffer) {
                this.IsSpecialOffer = IsSpecialOffer;
            }

            public float getChangePriceType() {
                return ChangePriceType;
            }

            public void setChangePriceType(int ChangePriceType) {
                this.ChangePriceType = ChangePriceType;
            }

            public String getMaxUnitText() {
                return MaxUnitText;
            }

            public void setMaxUnitText(String MaxUnitText) {
                this.MaxUnitText = MaxUnitText;
            }

            public String getBarCode() {
                return BarCode;
            }

            public void setBarCode(String BarCode) {
                this.BarCode = BarCode;
            }

            public String getSKUCode() {
                return SKUCode;
            }

            public void setSKUCode(String SKUCode) {
                this.SKUCode = SKUCode;
            }

            public String getProductionNumber() {
                return ProductionNumber;
            }

            public void setProductionNumber(String ProductionNumber) {
                this.ProductionNumber = ProductionNumber;
            }

            public boolean isIsShowProduct() {
                return IsShowProduct;
            }

            public void setIsShowProduct(boolean IsShowProduct) {
                this.IsShowProduct = IsShowProduct;
            }

            public double getOriginalProductPrice() {
                return OriginalProductPrice;
            }

            /**
             * Keeps the double as passed; nothing here compares it with ProductPrice or
             * NowProductPrice.
             */
            public void setOriginalProductPrice(double OriginalProductPrice) {
                this.OriginalProductPrice = OriginalProductPrice;
            }

            public float getShopId() {
                return ShopId;
            }

            public void setShopId(int ShopId) {
                this.ShopId = ShopId;
            }

            public String getShopName() {
                return ShopName;
            }

            public void setShopName(String ShopName) {
                this.ShopName = ShopName;
            }

            public float getStockNum() {
                return StockNum;
            }

            /**
             * Widens the int stock value to float. Negative values are accepted unchanged.
             */
            public void setStockNum(int StockNum) {
                this.StockNum = StockNum;
            }

            public float getUsableNum() {
                return UsableNum;
            }

            /**
             * Stored independently of StockNum; an int such as 7 reads back as 7.0f.
             */
            public void setUsableNum(int UsableNum) {
                this.UsableNum = UsableNum;
            }
        }
    }
}
