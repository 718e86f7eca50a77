/*
 * Holds one result made of two boolean flags, a message string and a nested DataBean payload, with
 * no logic beyond storing and returning values. DataBean groups one IWOrderVMBean, one
 * IWReturnsaleVMBean, three typed lists (IWReturnsaleProductBean, OrderOperaterecordBean,
 * PFOrderDiscountProductBean) and an untyped ReturnShopList. Every method shown is a plain getter
 * or setter, so no call order is required, and there are no static fields; objects are shared only
 * when a caller passes the same one to more than one setter. A field never set keeps its Java
 * default (false, 0, 0.0f or null), so callers walking the tree, such as
 * getData().getIWOrderVM().getOrderNumber(), must check each reference for null themselves.
 */
package net.miriria.wholesalermanager.bean.result.order;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level wrapper. Unlike every class nested in it, it does not implement Serializable, so Java
 * object serialization can write a DataBean on its own but throws NotSerializableException when
 * asked to write a ReturnOrderInfoBean.
 */
public class ReturnOrderInfoBean {

    /**
     * IsError and IsWarn are independent booleans. Nothing here stops both being true or both
     * false, and both start false, so an object whose setters were never called reads as neither
     * error nor warning.
     */
    private boolean IsError;
    private boolean IsWarn;
    /**
     * Stored as given and may be null. Nothing ties it to the flags, so a null or empty message
     * can accompany IsError true.
     */
    private String Message;
    /**
     * Null until setData is called, and getData() does not create one, so chained calls such as
     * getData().getIWOrderVM() throw NullPointerException on an object whose payload was never
     * set.
     */
    private DataBean Data;

    /**
     * The accessor name is "is" plus the field name, giving isIsError. JavaBeans introspection
     * strips the prefix and lowercases the first letter, so it reports the property as "isError",
     * while code that maps by field name sees "IsError". Renaming the field or this method changes
     * only one of those two names.
     */
    public boolean isIsError() {
        return IsError;
    }

    /**
     * Plain assignment with no check. Setting this flag does not clear or change IsWarn, and
     * setIsWarn does not touch it.
     */
    public void setIsError(boolean IsError) {
        this.IsError = IsError;
    }

    /**
     * Same naming pattern as isIsError: bean introspection reports this property as "isWarn", and
     * field-based mapping sees "IsWarn".
     */
    public boolean isIsWarn() {
        return IsWarn;
    }

    public void setIsWarn(boolean IsWarn) {
        this.IsWarn = IsWarn;
    }

    /**
     * Returns the same String reference that setMessage stored, or null if it was never set.
     * Strings are immutable, so sharing the reference cannot change the text later.
     */
    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    /**
     * Returns the live DataBean, not a copy, so changes a caller makes through it are seen by
     * every other holder of this wrapper.
     */
    public DataBean getData() {
        return Data;
    }

    /**
     * Stores the reference as passed. Passing null clears the payload, and because nothing is
     * cloned, the same DataBean may hang under several wrappers at once.
     */
    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Static nested class, so it needs no enclosing ReturnOrderInfoBean instance and can be
     * created with new ReturnOrderInfoBean.DataBean() or by reflection. It implements Serializable
     * without a serialVersionUID, so the JVM computes one from the class shape. Adding, removing
     * or retyping a field changes that number, and bytes serialized before the change then fail to
     * read back with InvalidClassException. Java serialization also checks each referenced object
     * at run time, so every list element and the Object-typed ReturnShopList must be Serializable
     * when the bean is written.
     */
    public static class DataBean implements Serializable{

        /**
         * Each List field is null until set, not empty. Code that iterates must tell "never set"
         * (null) from "set but empty" (size 0), because a for-each over a null list throws
         * NullPointerException.
         */
        private List<PFOrderDiscountProductBean> PFOrderDiscountProduct;
        /**
         * IWOrderVM and IWReturnsaleVM hold one object each, while the three List fields hold any
         * number of rows. The types here do not link rows to these two objects. The row classes
         * carry PFOrder_Id and OrderNumber fields that a caller can compare against them.
         */
        private IWOrderVMBean IWOrderVM;
        private IWReturnsaleVMBean IWReturnsaleVM;
        /**
         * Declared as Object, so it accepts any value with no element type. Readers must test its
         * runtime type with instanceof before casting, and a wrong cast fails with
         * ClassCastException only where the cast is made.
         */
        private Object ReturnShopList;
        private List<IWReturnsaleProductBean> IWReturnsaleProduct;
        /**
         * Rows keep the order of the list passed to the setter. Nothing here sorts them or removes
         * duplicates.
         */
        private List<OrderOperaterecordBean> OrderOperaterecord;

        /**
         * Returns the stored list itself, so adding or removing rows through it changes this
         * DataBean's contents directly.
         */
        public List<PFOrderDiscountProductBean> getPFOrderDiscountProduct() {
            return PFOrderDiscountProduct;
        }

        /**
         * Keeps the caller's list reference without copying, so later changes the caller makes to
         * that list show through getPFOrderDiscountProduct().
         */
        public void setPFOrderDiscountProduct(List<PFOrderDiscountProductBean> PFOrderDiscountProduct) {
            this.PFOrderDiscountProduct = PFOrderDiscountProduct;
        }

        public IWOrderVMBean getIWOrderVM() {
            return IWOrderVM;
        }

        /**
         * Stores the reference without copying. Passing null clears it, and a later getIWOrderVM()
         * then returns null.
         */
        public void setIWOrderVM(IWOrderVMBean IWOrderVM) {
            this.IWOrderVM = IWOrderVM;
        }

        public IWReturnsaleVMBean getIWReturnsaleVM() {
            return IWReturnsaleVM;
        }

        public void setIWReturnsaleVM(IWReturnsaleVMBean IWReturnsaleVM) {
            this.IWReturnsaleVM = IWReturnsaleVM;
        }

        /**
         * Returns the untyped value exactly as stored. The declared type gives no hint of what to
         * cast it to.
         */
        public Object getReturnShopList() {
            return ReturnShopList;
        }

        /**
         * Accepts any object, including null, with no type check. A mismatch surfaces only when a
         * reader casts the value.
         */
        public void setReturnShopList(Object ReturnShopList) {
            this.ReturnShopList = ReturnShopList;
        }

        /**
         * Returns the live IWReturnsaleProductBean list, or null if unset, in the order the
         * setter's list had.
         */
        public List<IWReturnsaleProductBean> getIWReturnsaleProduct() {
            return IWReturnsaleProduct;
        }

        public void setIWReturnsaleProduct(List<IWReturnsaleProductBean> IWReturnsaleProduct) {
            this.IWReturnsaleProduct = IWReturnsaleProduct;
        }

        /**
         * Returns the stored OrderOperaterecordBean list or null. Modifying it changes this bean's
         * contents.
         */
        public List<OrderOperaterecordBean> getOrderOperaterecord() {
            return OrderOperaterecord;
        }

        public void setOrderOperaterecord(List<OrderOperaterecordBean> OrderOperaterecord) {
            this.OrderOperaterecord = OrderOperaterecord;
        }

        /**
         * Flat record of 109 fields with a getter and a setter for each, and no derived values.
         * Fields such as OrderPrice, PayedPrice and UnPayPrice are stored independently, so
         * setting one never updates another, and any relation among them holds only if whoever
         * filled the object made it so. Types are mixed: most price- and count-named fields are
         * float, Is-prefixed and State-named fields are int, Time-named fields are String, and
         * several fields are plain Object. Similarly named pairs such as TotalWeigth and
         * ZTotalWeigth therefore cannot be assigned to each other without conversion.
         */
        public static class IWOrderVMBean implements Serializable{

            /**
             * Capitalized field names differ from the bean property names the getters yield: getId
             * gives "id" and getOrderNumber gives "orderNumber". Getters with two leading
             * capitals, such as getSState or getDProductCount, keep their case ("SState",
             * "DProductCount"). Code that maps by field name and code that maps by accessor
             * therefore need different key spellings.
             */
            private int Id;
            private String OrderMNumber;
            private String OrderNumber;
            private String OrderRemark;
            private int ShopId;
            private String ShopName;
            private int IsM;
            private int UserS_Id;
            private String UserSCode;
            private String UserSName;
            private String UserSRemark;
            private int UserCG_Id;
            private String UserCGNumber;
            private String UserCGRemark;
            private String UserCGName;
            private int ShProvinceId;
            private int ShCityId;
            private int ShCountyId;
            private String ShProvince;
            private String ShCity;
            private String ShCounty;
            private String ShAddress;
            private String ShPeopleName;
            private String ShTel;
            private String ShCode;
            private String OrderCourierComId;
            private String OrderCourierCom;
            private String PayType;
            /**
             * float keeps about 7 significant decimal digits. 0.1f is stored as roughly
             * 0.100000001, so adding 0.1f ten times gives 1.0000001 rather than 1.0. Whole numbers
             * above 16,777,216 cannot all be held exactly: 16,777,217 becomes 16,777,216. Compare
             * these values with a tolerance and round before display.
             */
            private float CourierPrice;
            private float ProductTotalAllPrice;
            private float ProductTotalPrice;
            /**
             * UsePointBiLi is a String, while InvoiceBiLi and IWBiLi are float and GivePointBiLi
             * is Object, so the four BiLi fields need different handling. No parsing happens here,
             * and the String is kept exactly as set.
             */
            private String UsePointBiLi;
            private float Point;
            private float PointMoney;
            private float InvoiceBiLi;
            private float InvoicePrice;
            private float YhMoney;
            private float OrderPrice;
            /**
             * Int flags such as IsPays, IsDeliverys, IsInvalid and IsReturn start at 0 and accept
             * any int. Nothing here limits them to particular values or keeps them in step with
             * text fields such as PayStateStr. An unset flag cannot be told apart from an explicit
             * 0.
             */
            private int IsPays;
            private float PayedPrice;
            private float UnPayPrice;
            private int IsDeliverys;
            /**
             * ProductCount and DProductCount are float, so they can hold fractional quantities and
             * are subject to the float rounding noted at CourierPrice. ProductNum further down is
             * an int.
             */
            private float ProductCount;
            private float DProductCount;
            private int IsDeliverysComplete;
            private int IsInvalid;
            private int IsInvoice;
            private String InvoiceRemark;
            /**
             * IsSInvoice is Object while the neighbouring IsInvoice is int, so they read
             * differently when unset: null for IsSInvoice, 0 for IsInvoice.
             */
            private Object IsSInvoice;
            private int SState;
            private int DState;
            /**
             * OrderState is an int, and OrderStateStr, UserOrderStateStr, PayStateStr and
             * DSStateStr are separate Strings. None is computed from another, so after
             * setOrderState the text fields keep their old values unless they are set as well.
             */
            private int OrderState;
            private String OrderStateStr;
            private String UserOrderStateStr;
            private String PayStateStr;
            private String DSStateStr;
            private String PayTypeFlagStr;
            private int PState;
            private float GivePoint;
            private int IsReturn;
            private int IsReturnOver;
            private int DBState;
            private String CreateTime;
            private String OrderCourierType;
            private String GivePointType;
            private String OrderName;
            private float TotalCosting;
            /**
             * TotalML is Object while TotalCosting and TotalReturnMoney are float. An unset
             * TotalML is null, not 0, so arithmetic on it needs a null check, a type check and a
             * cast first.
             */
            private Object TotalML;
            private float TotalReturnMoney;
            /**
             * PayTypeFlag is int here but String in IWReturnsaleVMBean. Copying it between the two
             * classes needs Integer.parseInt or String.valueOf, and parseInt throws
             * NumberFormatException on non-numeric text.
             */
            private int PayTypeFlag;
            private int Settlement;
            /**
             * TotalWeigth is Object while ZTotalWeigth below is float. Copying one to the other
             * needs a runtime type check and cast because the declared types differ.
             */
            private Object TotalWeigth;
            private String GetGoodsTime;
            private String ReturnTime;
            private String SettlementTime;
            private String IWType;
            private float IWBiLi;
            private float IWPrice;
            /**
             * IWRPrice is Object while IWPrice, ZIWPrice and ZIWRPrice are float, so unset values
             * read back differently: null for IWRPrice, 0.0f for the others.
             */
            private Object IWRPrice;
            private int IsZOver;
            private Object IsProfit;
            private Object ProfitPrice;
            private float ZIWPrice;
            private float ZIWRPrice;
            private String ZOrderNumber;
            private float ZProductCount;
            private float ZTotalWeigth;
            private float ZProductTotalAllPrice;
            private float ZProductTotalPrice;
            private float ZInvoicePrice;
            /**
             * ZCourierPrice, ZPoint, ZPointMoney, ZTotalCosting and ZTotalReturnMoney are Object,
             * while their counterparts CourierPrice, Point, PointMoney, TotalCosting and
             * TotalReturnMoney are float. TotalML and ZTotalML are both Object. A number read from
             * these must be unboxed after an instanceof check, for example ((Number)
             * getZPoint()).floatValue() once the value is known to be a Number.
             */
            private Object ZCourierPrice;
            private Object ZPoint;
            private Object ZPointMoney;
            private Object ZTotalCosting;
            private Object ZTotalML;
            private Object ZTotalReturnMoney;
            private Object GivePointBiLi;
            private float SettlementAllMoney;
            /**
             * SelfOrder is int both here and in IWReturnsaleVMBean, so unlike PayTypeFlag it
             * copies between them directly.
             */
            private int SelfOrder;
            private Object PayPassWord;
            private int ProductNum;
            private int SupplierId;
            /**
             * SupplierName is Object while SupplierId is int, so the name may arrive as any type
             * or as null. Calling toString() on it needs a null check first.
             */
            private Object SupplierName;
            private int IsSpecialOffer;
            /**
             * ApplyPrice, ChangePrice and OriginalOrderPrice sit beside the int ChangePriceType.
             * Nothing here computes one from another, so each must be set explicitly.
             */
            private float ApplyPrice;
            private int ChangePriceType;
            private float ChangePrice;
            private float OriginalOrderPrice;
            /**
             * Like the other int state fields, ExamineState reads as 0 when never set, which
             * cannot be told apart from an explicit 0.
             */
            private int ExamineState;

            /**
             * Getter for the capitalized Id field. Bean introspection names this property "id",
             * the same name IWReturnsaleVMBean gets from its lowercase id field.
             */
            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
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

            public String getOrderRemark() {
                return OrderRemark;
            }

            public void setOrderRemark(String OrderRemark) {
                this.OrderRemark = OrderRemark;
            }

            public int getShopId() {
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

            public int getIsM() {
                return IsM;
            }

            public void setIsM(int IsM) {
                this.IsM = IsM;
            }

            public int getUserS_Id() {
                return UserS_Id;
            }

            public void setUserS_Id(int UserS_Id) {
                this.UserS_Id = UserS_Id;
            }

            public String getUserSCode() {
                return UserSCode;
            }

            public void setUserSCode(String UserSCode) {
                this.UserSCode = UserSCode;
            }

            public String getUserSName() {
                return UserSName;
            }

            public void setUserSName(String UserSName) {
                this.UserSName = UserSName;
            }

            public String getUserSRemark() {
                return UserSRemark;
            }

            public void setUserSRemark(String UserSRemark) {
                this.UserSRemark = UserSRemark;
            }

            public int getUserCG_Id() {
                return UserCG_Id;
            }

            public void setUserCG_Id(int UserCG_Id) {
                this.UserCG_Id = UserCG_Id;
            }

            public String getUserCGNumber() {
                return UserCGNumber;
            }

            public void setUserCGNumber(String UserCGNumber) {
                this.UserCGNumber = UserCGNumber;
            }

            public String getUserCGRemark() {
                return UserCGRemark;
            }

            public void setUserCGRemark(String UserCGRemark) {
                this.UserCGRemark = UserCGRemark;
            }

            public String getUserCGName() {
                return UserCGName;
            }

            public void setUserCGName(String UserCGName) {
                this.UserCGName = UserCGName;
            }

            public int getShProvinceId() {
                return ShProvinceId;
            }

            public void setShProvinceId(int ShProvinceId) {
                this.ShProvinceId = ShProvinceId;
            }

            public int getShCityId() {
                return ShCityId;
            }

            public void setShCityId(int ShCityId) {
                this.ShCityId = ShCityId;
            }

            public int getShCountyId() {
                return ShCountyId;
            }

            public void setShCountyId(int ShCountyId) {
                this.ShCountyId = ShCountyId;
            }

            public String getShProvince() {
                return ShProvince;
            }

            public void setShProvince(String ShProvince) {
                this.ShProvince = ShProvince;
            }

            public String getShCity() {
                return ShCity;
            }

            public void setShCity(String ShCity) {
                this.ShCity = ShCity;
            }

            public String getShCounty() {
                return ShCounty;
            }

            public void setShCounty(String ShCounty) {
                this.ShCounty = ShCounty;
            }

            public String getShAddress() {
                return ShAddress;
            }

            public void setShAddress(String ShAddress) {
                this.ShAddress = ShAddress;
            }

            public String getShPeopleName() {
                return ShPeopleName;
            }

            public void setShPeopleName(String ShPeopleName) {
                this.ShPeopleName = ShPeopleName;
            }

            public String getShTel() {
                return ShTel;
            }

            public void setShTel(String ShTel) {
                this.ShTel = ShTel;
            }

            public String getShCode() {
                return ShCode;
            }

            public void setShCode(String ShCode) {
                this.ShCode = ShCode;
            }

            public String getOrderCourierComId() {
                return OrderCourierComId;
            }

            public void setOrderCourierComId(String OrderCourierComId) {
                this.OrderCourierComId = OrderCourierComId;
            }

            public String getOrderCourierCom() {
                return OrderCourierCom;
            }

            public void setOrderCourierCom(String OrderCourierCom) {
                this.OrderCourierCom = OrderCourierCom;
            }

            public String getPayType() {
                return PayType;
            }

            public void setPayType(String PayType) {
                this.PayType = PayType;
            }

            public float getCourierPrice() {
                return CourierPrice;
            }

            /**
             * The parameter is lowercase courierPrice, so the field is assigned without "this.".
             * If the parameter were renamed CourierPrice, the line would assign the parameter to
             * itself and the field would stay unchanged. The setters for ProductTotalAllPrice and
             * ProductTotalPrice below follow the same pattern.
             */
            public void setCourierPrice(float courierPrice) {
                CourierPrice = courierPrice;
            }

            public float getProductTotalAllPrice() {
                return ProductTotalAllPrice;
            }

            public void setProductTotalAllPrice(float productTotalAllPrice) {
                ProductTotalAllPrice = productTotalAllPrice;
            }

            public float getProductTotalPrice() {
                return ProductTotalPrice;
            }

            public void setProductTotalPrice(float productTotalPrice) {
                ProductTotalPrice = productTotalPrice;
            }

            public String getUsePointBiLi() {
                return UsePointBiLi;
            }

            public void setUsePointBiLi(String UsePointBiLi) {
                this.UsePointBiLi = UsePointBiLi;
            }

            public float getPoint() {
                return Point;
            }

            public void setPoint(float Point) {
                this.Point = Point;
            }

            public float getPointMoney() {
                return PointMoney;
            }

            public void setPointMoney(float PointMoney) {
                this.PointMoney = PointMoney;
            }

            public float getInvoiceBiLi() {
                return InvoiceBiLi;
            }

            public void setInvoiceBiLi(float InvoiceBiLi) {
                this.InvoiceBiLi = InvoiceBiLi;
            }

            public float getInvoicePrice() {
                return InvoicePrice;
            }

            public void setInvoicePrice(float InvoicePrice) {
                this.InvoicePrice = InvoicePrice;
            }

            public float getYhMoney() {
                return YhMoney;
            }

            public void setYhMoney(float YhMoney) {
                this.YhMoney = YhMoney;
            }

            public float getOrderPrice() {
                return OrderPrice;
            }

            public void setOrderPrice(float OrderPrice) {
                this.OrderPrice = OrderPrice;
            }

            public int getIsPays() {
                return IsPays;
            }

            public void setIsPays(int IsPays) {
                this.IsPays = IsPays;
            }

            public float getPayedPrice() {
                return PayedPrice;
            }

            public void setPayedPrice(float PayedPrice) {
                this.PayedPrice = PayedPrice;
            }

            public float getUnPayPrice() {
                return UnPayPrice;
            }

            public void setUnPayPrice(float UnPayPrice) {
                this.UnPayPrice = UnPayPrice;
            }

            public int getIsDeliverys() {
                return IsDeliverys;
            }

            public void setIsDeliverys(int IsDeliverys) {
                this.IsDeliverys = IsDeliverys;
            }

            public float getProductCount() {
                return ProductCount;
            }

            public void setProductCount(float ProductCount) {
                this.ProductCount = ProductCount;
            }

            public float getDProductCount() {
                return DProductCount;
            }

            public void setDProductCount(float DProductCount) {
                this.DProductCount = DProductCount;
            }

            public int getIsDeliverysComplete() {
                return IsDeliverysComplete;
            }

            public void setIsDeliverysComplete(int IsDeliverysComplete) {
                this.IsDeliverysComplete = IsDeliverysComplete;
            }

            public int getIsInvalid() {
                return IsInvalid;
            }

            public void setIsInvalid(int IsInvalid) {
                this.IsInvalid = IsInvalid;
            }

            public int getIsInvoice() {
                return IsInvoice;
            }

            public void setIsInvoice(int IsInvoice) {
                this.IsInvoice = IsInvoice;
            }

            public String getInvoiceRemark() {
                return InvoiceRemark;
            }

            public void setInvoiceRemark(String InvoiceRemark) {
                this.InvoiceRemark = InvoiceRemark;
            }

            /**
             * Returns whatever object was stored, possibly null. Test with instanceof before
             * casting rather than assuming a particular wrapper type.
             */
            public Object getIsSInvoice() {
                return IsSInvoice;
            }

            public void setIsSInvoice(Object IsSInvoice) {
                this.IsSInvoice = IsSInvoice;
            }

            public int getSState() {
                return SState;
            }

            public void setSState(int SState) {
                this.SState = SState;
            }

            public int getDState() {
                return DState;
            }

            public void setDState(int DState) {
                this.DState = DState;
            }

            public int getOrderState() {
                return OrderState;
            }

            public void setOrderState(int OrderState) {
                this.OrderState = OrderState;
            }

            public String getOrderStateStr() {
                return OrderStateStr;
            }

            public void setOrderStateStr(String OrderStateStr) {
                this.OrderStateStr = OrderStateStr;
            }

            public String getUserOrderStateStr() {
                return UserOrderStateStr;
            }

            public void setUserOrderStateStr(String UserOrderStateStr) {
                this.UserOrderStateStr = UserOrderStateStr;
            }

            public String getPayStateStr() {
                return PayStateStr;
            }

            public void setPayStateStr(String PayStateStr) {
                this.PayStateStr = PayStateStr;
            }

            public String getDSStateStr() {
                return DSStateStr;
            }

            public void setDSStateStr(String DSStateStr) {
                this.DSStateStr = DSStateStr;
            }

            public String getPayTypeFlagStr() {
                return PayTypeFlagStr;
            }

            public void setPayTypeFlagStr(String PayTypeFlagStr) {
                this.PayTypeFlagStr = PayTypeFlagStr;
            }

            public int getPState() {
                return PState;
            }

            public void setPState(int PState) {
                this.PState = PState;
            }

            public float getGivePoint() {
                return GivePoint;
            }

            public void setGivePoint(float GivePoint) {
                this.GivePoint = GivePoint;
            }

            public int getIsReturn() {
                return IsReturn;
            }

            public void setIsReturn(int IsReturn) {
                this.IsReturn = IsReturn;
            }

            public int getIsReturnOver() {
                return IsReturnOver;
            }

            public void setIsReturnOver(int IsReturnOver) {
                this.IsReturnOver = IsReturnOver;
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

            public String getOrderCourierType() {
                return OrderCourierType;
            }

            public void setOrderCourierType(String OrderCourierType) {
                this.OrderCourierType = OrderCourierType;
            }

            public String getGivePointType() {
                return GivePointType;
            }

            public void setGivePointType(String GivePointType) {
                this.GivePointType = GivePointType;
            }

            public String getOrderName() {
                return OrderName;
            }

            public void setOrderName(String OrderName) {
                this.OrderName = OrderName;
            }

            public float getTotalCosting() {
                return TotalCosting;
            }

            public void setTotalCosting(float TotalCosting) {
                this.TotalCosting = TotalCosting;
            }

            /**
             * Returns the untyped TotalML value unchanged. No conversion to float is attempted
             * here.
             */
            public Object getTotalML() {
                return TotalML;
            }

            public void setTotalML(Object TotalML) {
                this.TotalML = TotalML;
            }

            public float getTotalReturnMoney() {
                return TotalReturnMoney;
            }

            public void setTotalReturnMoney(float TotalReturnMoney) {
                this.TotalReturnMoney = TotalReturnMoney;
            }

            public int getPayTypeFlag() {
                return PayTypeFlag;
            }

            public void setPayTypeFlag(int PayTypeFlag) {
                this.PayTypeFlag = PayTypeFlag;
            }

            public int getSettlement() {
                return Settlement;
            }

            public void setSettlement(int Settlement) {
                this.Settlement = Settlement;
            }

            public Object getTotalWeigth() {
                return TotalWeigth;
            }

            public void setTotalWeigth(Object TotalWeigth) {
                this.TotalWeigth = TotalWeigth;
            }

            public String getGetGoodsTime() {
                return GetGoodsTime;
            }

            public void setGetGoodsTime(String GetGoodsTime) {
                this.GetGoodsTime = GetGoodsTime;
            }

            public String getReturnTime() {
                return ReturnTime;
            }

            public void setReturnTime(String ReturnTime) {
                this.ReturnTime = ReturnTime;
            }

            public String getSettlementTime() {
                return SettlementTime;
            }

            public void setSettlementTime(String SettlementTime) {
                this.SettlementTime = SettlementTime;
            }

            public String getIWType() {
                return IWType;
            }

            public void setIWType(String IWType) {
                this.IWType = IWType;
            }

            public float getIWBiLi() {
                return IWBiLi;
            }

            public void setIWBiLi(float IWBiLi) {
                this.IWBiLi = IWBiLi;
            }

            public float getIWPrice() {
                return IWPrice;
            }

            public void setIWPrice(float IWPrice) {
                this.IWPrice = IWPrice;
            }

            public Object getIWRPrice() {
                return IWRPrice;
            }

            public void setIWRPrice(Object IWRPrice) {
                this.IWRPrice = IWRPrice;
            }

            public int getIsZOver() {
                return IsZOver;
            }

            public void setIsZOver(int IsZOver) {
                this.IsZOver = IsZOver;
            }

            public Object getIsProfit() {
                return IsProfit;
            }

            public void setIsProfit(Object IsProfit) {
                this.IsProfit = IsProfit;
            }

            public Object getProfitPrice() {
                return ProfitPrice;
            }

            public void setProfitPrice(Object ProfitPrice) {
                this.ProfitPrice = ProfitPrice;
            }

            public float getZIWPrice() {
                return ZIWPrice;
            }

            public void setZIWPrice(float ZIWPrice) {
                this.ZIWPrice = ZIWPrice;
            }

            public float getZIWRPrice() {
                return ZIWRPrice;
            }

            public void setZIWRPrice(float ZIWRPrice) {
                this.ZIWRPrice = ZIWRPrice;
            }

            public String getZOrderNumber() {
                return ZOrderNumber;
            }

            public void setZOrderNumber(String ZOrderNumber) {
                this.ZOrderNumber = ZOrderNumber;
            }

            public float getZProductCount() {
                return ZProductCount;
            }

            public void setZProductCount(float ZProductCount) {
                this.ZProductCount = ZProductCount;
            }

            public float getZTotalWeigth() {
                return ZTotalWeigth;
            }

            public void setZTotalWeigth(float ZTotalWeigth) {
                this.ZTotalWeigth = ZTotalWeigth;
            }

            public float getZProductTotalAllPrice() {
                return ZProductTotalAllPrice;
            }

            public void setZProductTotalAllPrice(float ZProductTotalAllPrice) {
                this.ZProductTotalAllPrice = ZProductTotalAllPrice;
            }

            public float getZProductTotalPrice() {
                return ZProductTotalPrice;
            }

            public void setZProductTotalPrice(float ZProductTotalPrice) {
                this.ZProductTotalPrice = ZProductTotalPrice;
            }

            public float getZInvoicePrice() {
                return ZInvoicePrice;
            }

            public void setZInvoicePrice(float ZInvoicePrice) {
                this.ZInvoicePrice = ZInvoicePrice;
            }

            public Object getZCourierPrice() {
                return ZCourierPrice;
            }

            public void setZCourierPrice(Object ZCourierPrice) {
                this.ZCourierPrice = ZCourierPrice;
            }

            public Object getZPoint() {
                return ZPoint;
            }

            public void setZPoint(Object ZPoint) {
                this.ZPoint = ZPoint;
            }

            public Object getZPointMoney() {
                return ZPointMoney;
            }

            public void setZPointMoney(Object ZPointMoney) {
                this.ZPointMoney = ZPointMoney;
            }

            public Object getZTotalCosting() {
                return ZTotalCosting;
            }

            public void setZTotalCosting(Object ZTotalCosting) {
                this.ZTotalCosting = ZTotalCosting;
            }

            public Object getZTotalML() {
                return ZTotalML;
            }

            public void setZTotalML(Object ZTotalML) {
                this.ZTotalML = ZTotalML;
            }

            public Object getZTotalReturnMoney() {
                return ZTotalReturnMoney;
            }

            public void setZTotalReturnMoney(Object ZTotalReturnMoney) {
                this.ZTotalReturnMoney = ZTotalReturnMoney;
            }

            public Object getGivePointBiLi() {
                return GivePointBiLi;
            }

            public void setGivePointBiLi(Object GivePointBiLi) {
                this.GivePointBiLi = GivePointBiLi;
            }

            public float getSettlementAllMoney() {
                return SettlementAllMoney;
            }

            public void setSettlementAllMoney(float SettlementAllMoney) {
                this.SettlementAllMoney = SettlementAllMoney;
            }

            public int getSelfOrder() {
                return SelfOrder;
            }

            public void setSelfOrder(int SelfOrder) {
                this.SelfOrder = SelfOrder;
            }

            public Object getPayPassWord() {
                return PayPassWord;
            }

            public void setPayPassWord(Object PayPassWord) {
                this.PayPassWord = PayPassWord;
            }

            public int getProductNum() {
                return ProductNum;
            }

            public void setProductNum(int ProductNum) {
                this.ProductNum = ProductNum;
            }

            public int getSupplierId() {
                return SupplierId;
            }

            public void setSupplierId(int SupplierId) {
                this.SupplierId = SupplierId;
            }

            public Object getSupplierName() {
                return SupplierName;
            }

            public void setSupplierName(Object SupplierName) {
                this.SupplierName = SupplierName;
            }

            public int getIsSpecialOffer() {
                return IsSpecialOffer;
            }

            public void setIsSpecialOffer(int IsSpecialOffer) {
                this.IsSpecialOffer = IsSpecialOffer;
            }

            public float getApplyPrice() {
                return ApplyPrice;
            }

            public void setApplyPrice(float ApplyPrice) {
                this.ApplyPrice = ApplyPrice;
            }

            public int getChangePriceType() {
                return ChangePriceType;
            }

            public void setChangePriceType(int ChangePriceType) {
                this.ChangePriceType = ChangePriceType;
            }

            public float getChangePrice() {
                return ChangePrice;
            }

            public void setChangePrice(float ChangePrice) {
                this.ChangePrice = ChangePrice;
            }

            public float getOriginalOrderPrice() {
                return OriginalOrderPrice;
            }

            public void setOriginalOrderPrice(float OriginalOrderPrice) {
                this.OriginalOrderPrice = OriginalOrderPrice;
            }

            public int getExamineState() {
                return ExamineState;
            }

            public void setExamineState(int ExamineState) {
                this.ExamineState = ExamineState;
            }
        }

        /**
         * Serializable record of 31 fields, again with no serialVersionUID, so changing its fields
         * breaks reading of previously serialized bytes. ReturnMoney and Balance are double, while
         * OrderPrice, ReturnMoneyC and ReturnMoneyG are float. A float widens to double exactly,
         * but storing a double into a float field needs an explicit cast that may round.
         */
        public static class IWReturnsaleVMBean implements Serializable{

            /**
             * The lowercase field name differs from the capitalized Id in IWOrderVMBean,
             * OrderOperaterecordBean and PFOrderDiscountProductBean, though all of them use
             * getId/setId. Field-based mapping sees "id" here and in IWReturnsaleProductBean, and
             * "Id" in the others.
             */
            private int id;
            private String ReturnNumber;
            /**
             * Returnsale_Id and PFOrder_Id are int, so an absent value reads 0. Nothing here
             * checks that they refer to an existing record.
             */
            private int Returnsale_Id;
            private int PFOrder_Id;
            private String OrderMNumber;
            private String OrderNumber;
            /**
             * float here, as in IWOrderVMBean, so OrderPrice copies between the two classes
             * without conversion.
             */
            private float OrderPrice;
            private float ReturnMoneyC;
            private float ReturnMoneyG;
            private String Remark;
            private int UserId;
            private String UserName;
            private int ShopId;
            private String ShopName;
            private String Reason;
            private String ReasonRemark;
            /**
             * ReturnMoneyNumber and RPriceTime are Strings kept exactly as set. No format is
             * checked or parsed here.
             */
            private String ReturnMoneyNumber;
            private String RPriceTime;
            private int ReturnOrderType;
            /**
             * ReturnsaleState and ReturnMoneyState are ints independent of ReturnsaleStateStr, so
             * updating an int leaves the text unchanged.
             */
            private int ReturnsaleState;
            private String ReturnsaleStateStr;
            private int ReturnMoneyState;
            /**
             * double carries about 15 to 16 significant digits, against about 7 for float.
             * Assigning a float such as getOrderPrice() here widens it exactly, while a double
             * such as 12345678.9 cast to float becomes 12345679.
             */
            private double ReturnMoney;
            private int DBState;
            private String CreateTime;
            private double Balance;
            private int SelfOrder;
            private int JJCount;
            private String PayType;
            /**
             * String here but int in IWOrderVMBean, so copying between them needs Integer.parseInt
             * or String.valueOf.
             */
            private String PayTypeFlag;
            /**
             * List<?> accepts a list of any element type, so elements come back as Object and each
             * must be cast. Through this reference the compiler allows adding only null.
             */
            private List<?> OrderProductList;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getReturnNumber() {
                return ReturnNumber;
            }

            public void setReturnNumber(String ReturnNumber) {
                this.ReturnNumber = ReturnNumber;
            }

            public int getReturnsale_Id() {
                return Returnsale_Id;
            }

            public void setReturnsale_Id(int Returnsale_Id) {
                this.Returnsale_Id = Returnsale_Id;
            }

            public int getPFOrder_Id() {
                return PFOrder_Id;
            }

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

            public float getOrderPrice() {
                return OrderPrice;
            }

            public void setOrderPrice(float OrderPrice) {
                this.OrderPrice = OrderPrice;
            }

            public float getReturnMoneyC() {
                return ReturnMoneyC;
            }

            public void setReturnMoneyC(float ReturnMoneyC) {
                this.ReturnMoneyC = ReturnMoneyC;
            }

            public float getReturnMoneyG() {
                return ReturnMoneyG;
            }

            public void setReturnMoneyG(float ReturnMoneyG) {
                this.ReturnMoneyG = ReturnMoneyG;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }

            public int getUserId() {
                return UserId;
            }

            public void setUserId(int UserId) {
                this.UserId = UserId;
            }

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String UserName) {
                this.UserName = UserName;
            }

            public int getShopId() {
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

            public String getReason() {
                return Reason;
            }

            public void setReason(String Reason) {
                this.Reason = Reason;
            }

            public String getReasonRemark() {
                return ReasonRemark;
            }

            public void setReasonRemark(String ReasonRemark) {
                this.ReasonRemark = ReasonRemark;
            }

            public String getReturnMoneyNumber() {
                return ReturnMoneyNumber;
            }

            public void setReturnMoneyNumber(String ReturnMoneyNumber) {
                this.ReturnMoneyNumber = ReturnMoneyNumber;
            }

            public String getRPriceTime() {
                return RPriceTime;
            }

            public void setRPriceTime(String RPriceTime) {
                this.RPriceTime = RPriceTime;
            }

            public int getReturnOrderType() {
                return ReturnOrderType;
            }

            public void setReturnOrderType(int ReturnOrderType) {
                this.ReturnOrderType = ReturnOrderType;
            }

            public int getReturnsaleState() {
                return ReturnsaleState;
            }

            public void setReturnsaleState(int ReturnsaleState) {
                this.ReturnsaleState = ReturnsaleState;
            }

            public String getReturnsaleStateStr() {
                return ReturnsaleStateStr;
            }

            public void setReturnsaleStateStr(String ReturnsaleStateStr) {
                this.ReturnsaleStateStr = ReturnsaleStateStr;
            }

            public int getReturnMoneyState() {
                return ReturnMoneyState;
            }

            public void setReturnMoneyState(int ReturnMoneyState) {
                this.ReturnMoneyState = ReturnMoneyState;
            }

            public double getReturnMoney() {
                return ReturnMoney;
            }

            public void setReturnMoney(double ReturnMoney) {
                this.ReturnMoney = ReturnMoney;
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

            public double getBalance() {
                return Balance;
            }

            public void setBalance(double Balance) {
                this.Balance = Balance;
            }

            public int getSelfOrder() {
                return SelfOrder;
            }

            public void setSelfOrder(int SelfOrder) {
                this.SelfOrder = SelfOrder;
            }

            public int getJJCount() {
                return JJCount;
            }

            public void setJJCount(int JJCount) {
                this.JJCount = JJCount;
            }

            public String getPayType() {
                return PayType;
            }

            public void setPayType(String PayType) {
                this.PayType = PayType;
            }

            public String getPayTypeFlag() {
                return PayTypeFlag;
            }

            public void setPayTypeFlag(String PayTypeFlag) {
                this.PayTypeFlag = PayTypeFlag;
            }

            /**
             * Returns the wildcard list as stored. Nothing here checks element types, so a
             * ClassCastException, if any, appears only where a caller casts an element.
             */
            public List<?> getOrderProductList() {
                return OrderProductList;
            }

            /**
             * Accepts a List of any element type and stores the reference without copying it.
             */
            public void setOrderProductList(List<?> OrderProductList) {
                this.OrderProductList = OrderProductList;
            }
        }

        /**
         * Element type of DataBean's IWReturnsaleProduct list, with 25 fields. Its id fields
         * (PFIWReturnsale_Id, PFOrder_Id, UserS_Id, PFProduct_Id, PFCProduct_Id, PFProductS_Id,
         * PFCProductS_Id, Product_Id, ProductStyleId) are all int and default to 0.
         * ProductAllSalePrice is stored, not computed from Count and ProductSalePrice.
         */
        public static class IWReturnsaleProductBean implements Serializable{

            private int id;
            private int PFIWReturnsale_Id;
            private int PFOrder_Id;
            private String OrderMNumber;
            private String OrderNumber;
            private int UserS_Id;
            /**
             * ProductImage and ShowProductImage are two independent Strings; setting one leaves
             * the other unchanged.
             */
            private String ProductImage;
            private String ShowProductImage;
            private String ProductName;
            private int PFProduct_Id;
            private int PFCProduct_Id;
            private int PFProductS_Id;
            private int PFCProductS_Id;
            /**
             * SKU and Unit are Strings with no format check; equality comparisons against other
             * rows are exact and case-sensitive.
             */
            private String SKU;
            private String Unit;
            /**
             * Count is float, so 2.5 is held exactly but values such as 0.1 are approximate.
             * Compare with a tolerance, not ==.
             */
            private float Count;
            private float ProductSalePrice;
            private float ProductAllSalePrice;
            /**
             * GivePoint is int here but float in IWOrderVMBean. Storing that float into this field
             * needs a cast that truncates toward zero, so 12.9f becomes 12.
             */
            private int GivePoint;
            /**
             * Stored independently of ProductAllSalePrice, so nothing here keeps the two
             * consistent.
             */
            private float ProductReturnMoney;
            private int DBState;
            private String CreateTime;
            private String ProductStyleName;
            private int Product_Id;
            /**
             * ProductStyleId is int here but String in PFOrderDiscountProductBean. Matching rows
             * of the two lists needs a conversion such as String.valueOf(getProductStyleId()), and
             * the String comparison then depends on the exact text, so "7" and "07" differ.
             */
            private int ProductStyleId;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getPFIWReturnsale_Id() {
                return PFIWReturnsale_Id;
            }

            public void setPFIWReturnsale_Id(int PFIWReturnsale_Id) {
                this.PFIWReturnsale_Id = PFIWReturnsale_Id;
            }

            public int getPFOrder_Id() {
                return PFOrder_Id;
            }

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

            public int getUserS_Id() {
                return UserS_Id;
            }

            public void setUserS_Id(int UserS_Id) {
                this.UserS_Id = UserS_Id;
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

            public int getPFProduct_Id() {
                return PFProduct_Id;
            }

            public void setPFProduct_Id(int PFProduct_Id) {
                this.PFProduct_Id = PFProduct_Id;
            }

            public int getPFCProduct_Id() {
                return PFCProduct_Id;
            }

            public void setPFCProduct_Id(int PFCProduct_Id) {
                this.PFCProduct_Id = PFCProduct_Id;
            }

            public int getPFProductS_Id() {
                return PFProductS_Id;
            }

            public void setPFProductS_Id(int PFProductS_Id) {
                this.PFProductS_Id = PFProductS_Id;
            }

            public int getPFCProductS_Id() {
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

            public String getUnit() {
                return Unit;
            }

            public void setUnit(String Unit) {
                this.Unit = Unit;
            }

            public float getCount() {
                return Count;
            }

            public void setCount(float Count) {
                this.Count = Count;
            }

            public float getProductSalePrice() {
                return ProductSalePrice;
            }

            public void setProductSalePrice(float ProductSalePrice) {
                this.ProductSalePrice = ProductSalePrice;
            }

            public float getProductAllSalePrice() {
                return ProductAllSalePrice;
            }

            public void setProductAllSalePrice(float ProductAllSalePrice) {
                this.ProductAllSalePrice = ProductAllSalePrice;
            }

            public int getGivePoint() {
                return GivePoint;
            }

            public void setGivePoint(int GivePoint) {
                this.GivePoint = GivePoint;
            }

            public float getProductReturnMoney() {
                return ProductReturnMoney;
            }

            public void setProductReturnMoney(float ProductReturnMoney) {
                this.ProductReturnMoney = ProductReturnMoney;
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

            public String getProductStyleName() {
                return ProductStyleName;
            }

            public void setProductStyleName(String ProductStyleName) {
                this.ProductStyleName = ProductStyleName;
            }

            public int getProduct_Id() {
                return Product_Id;
            }

            public void setProduct_Id(int Product_Id) {
                this.Product_Id = Product_Id;
            }

            public int getProductStyleId() {
                return ProductStyleId;
            }

            public void setProductStyleId(int ProductStyleId) {
                this.ProductStyleId = ProductStyleId;
            }
        }

        /**
         * Element type of DataBean's OrderOperaterecord list, with 16 fields. It carries both
         * PFOrder_Id and PFReturnsale_Id as int, so an unset id reads 0, and its user id is named
         * User_Id rather than UserId as in IWReturnsaleVMBean.
         */
        public static class OrderOperaterecordBean implements Serializable{

            private int Id;
            private int PFOrder_Id;
            private int PFReturnsale_Id;
            /**
             * OrderMNumber is Object here and in PFOrderDiscountProductBean but String in
             * IWOrderVMBean, IWReturnsaleVMBean and IWReturnsaleProductBean. Comparing them needs
             * String.valueOf or toString with a null check.
             */
            private Object OrderMNumber;
            private String OrderNumber;
            private String NickName;
            private String UserName;
            private int User_Id;
            private String UserTable;
            /**
             * Done is a String and DoResult an int. They are set separately, and nothing keeps
             * them consistent.
             */
            private String Done;
            private int DoResult;
            /**
             * OrederType (String) and OrderType (Object) are two separate fields with separate
             * accessors. Setting one leaves the other at its previous value, so code must read the
             * one that was filled.
             */
            private String OrederType;
            private String DoRemark;
            /**
             * CreateTime is a String in each of the five record classes and is never parsed.
             * Sorting rows by it compares text, which matches time order only if every value uses
             * the same fixed-width format.
             */
            private String CreateTime;
            private int DBState;
            private Object OrderType;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public int getPFOrder_Id() {
                return PFOrder_Id;
            }

            public void setPFOrder_Id(int PFOrder_Id) {
                this.PFOrder_Id = PFOrder_Id;
            }

            public int getPFReturnsale_Id() {
                return PFReturnsale_Id;
            }

            public void setPFReturnsale_Id(int PFReturnsale_Id) {
                this.PFReturnsale_Id = PFReturnsale_Id;
            }

            /**
             * Returns the untyped value, possibly null. Cast only after an instanceof check.
             */
            public Object getOrderMNumber() {
                return OrderMNumber;
            }

            public void setOrderMNumber(Object OrderMNumber) {
                this.OrderMNumber = OrderMNumber;
            }

            public String getOrderNumber() {
                return OrderNumber;
            }

            public void setOrderNumber(String OrderNumber) {
                this.OrderNumber = OrderNumber;
            }

            public String getNickName() {
                return NickName;
            }

            public void setNickName(String NickName) {
                this.NickName = NickName;
            }

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String UserName) {
                this.UserName = UserName;
            }

            public int getUser_Id() {
                return User_Id;
            }

            public void setUser_Id(int User_Id) {
                this.User_Id = User_Id;
            }

            public String getUserTable() {
                return UserTable;
            }

            public void setUserTable(String UserTable) {
                this.UserTable = UserTable;
            }

            public String getDone() {
                return Done;
            }

            public void setDone(String Done) {
                this.Done = Done;
            }

            public int getDoResult() {
                return DoResult;
            }

            public void setDoResult(int DoResult) {
                this.DoResult = DoResult;
            }

            /**
             * Accessor pair spelled exactly as the OrederType field, distinct from getOrderType
             * below.
             */
            public String getOrederType() {
                return OrederType;
            }

            public void setOrederType(String OrederType) {
                this.OrederType = OrederType;
            }

            public String getDoRemark() {
                return DoRemark;
            }

            public void setDoRemark(String DoRemark) {
                this.DoRemark = DoRemark;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public int getDBState() {
                return DBState;
            }

            public void setDBState(int DBState) {
                this.DBState = DBState;
            }

            /**
             * Returns the Object-typed OrderType, independent of getOrederType.
             */
            public Object getOrderType() {
                return OrderType;
            }

            public void setOrderType(Object OrderType) {
                this.OrderType = OrderType;
            }
        }

        /**
         * Element type of DataBean's PFOrderDiscountProduct list, with 24 fields. Its id fields
         * mix types: Id, PFOrder_Id, OrderDiscount_Id, Product_Id and PFCProductS_Id are int;
         * ProductStyleId is String; PFProduct_Id, PFCProduct_Id and PFProductS_Id are Object. In
         * IWReturnsaleProductBean all of these are int.
         */
        public static class PFOrderDiscountProductBean implements Serializable{

            private int Id;
            private int PFOrder_Id;
            private Object OrderMNumber;
            private String OrderNumber;
            private int OrderDiscount_Id;
            private int Product_Id;
            private String ProductStyleId;
            /**
             * ProductImg is Object while ShowProductImage is String, and they are independent. A
             * caller that wants text from ProductImg must check for null and type first.
             */
            private Object ProductImg;
            private String ProductName;
            /**
             * float, as ProductCount is in IWOrderVMBean, so fractional counts are kept and the
             * usual float rounding applies.
             */
            private float ProductCount;
            private int DBState;
            private String CreateTime;
            /**
             * These three Object ids accept any boxed value. Comparing one with equals against an
             * int id taken from IWReturnsaleProductBean succeeds only if both box to the same
             * type: Integer.valueOf(5).equals(Long.valueOf(5)) is false.
             */
            private Object PFProduct_Id;
            private Object PFCProduct_Id;
            private Object PFProductS_Id;
            private int PFCProductS_Id;
            private String SKU;
            /**
             * Costing and TotalCosting are stored independently. TotalCosting is not computed from
             * Costing and ProductCount here, so Costing 2.5 and ProductCount 4 need not come with
             * TotalCosting 10.0.
             */
            private float Costing;
            private float TotalCosting;
            private String ShowProductImage;
            private String UnitName;
            /**
             * BarCode, SKU and SKUCode are three separate Strings, and nothing checks that they
             * agree.
             */
            private String BarCode;
            private String SKUCode;
            private String StyleName;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public int getPFOrder_Id() {
                return PFOrder_Id;
            }

            public void setPFOrder_Id(int PFOrder_Id) {
                this.PFOrder_Id = PFOrder_Id;
            }

            public Object getOrderMNumber() {
                return OrderMNumber;
            }

            public void setOrderMNumber(Object OrderMNumber) {
                this.OrderMNumber = OrderMNumber;
            }

            public String getOrderNumber() {
                return OrderNumber;
            }

            public void setOrderNumber(String OrderNumber) {
                this.OrderNumber = OrderNumber;
            }

            public int getOrderDiscount_Id() {
                return OrderDiscount_Id;
            }

            public void setOrderDiscount_Id(int OrderDiscount_Id) {
                this.OrderDiscount_Id = OrderDiscount_Id;
            }

            public int getProduct_Id() {
                return Product_Id;
            }

            public void setProduct_Id(int Product_Id) {
                this.Product_Id = Product_Id;
            }

            public String getProductStyleId() {
                return ProductStyleId;
            }

            public void setProductStyleId(String ProductStyleId) {
                this.ProductStyleId = ProductStyleId;
            }

            public Object getProductImg() {
                return ProductImg;
            }

            public void setProductImg(Object ProductImg) {
                this.ProductImg = ProductImg;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public float getProductCount() {
                return ProductCount;
            }

            public void setProductCount(float ProductCount) {
                this.ProductCount = ProductCount;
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

            /**
             * Returns the untyped id as stored. The equality note on the field applies when
             * comparing it.
             */
            public Object getPFProduct_Id() {
                return PFProduct_Id;
            }

            public void setPFProduct_Id(Object PFProduct_Id) {
                this.PFProduct_Id = PFProduct_Id;
            }

            public Object getPFCProduct_Id() {
                return PFCProduct_Id;
            }

            public void setPFCProduct_Id(Object PFCProduct_Id) {
                this.PFCProduct_Id = PFCProduct_Id;
            }

            public Object getPFProductS_Id() {
                return PFProductS_Id;
            }

            public void setPFProductS_Id(Object PFProductS_Id) {
                this.PFProductS_Id = PFProductS_Id;
            }

            /**
             * Unlike the three Object ids above, PFCProductS_Id is int and reads 0 when unset.
             */
            public int getPFCProductS_Id() {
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

            public float getCosting() {
                return Costing;
            }

            public void setCosting(float Costing) {
                this.Costing = Costing;
            }

            public float getTotalCosting() {
                return TotalCosting;
            }

            public void setTotalCosting(float TotalCosting) {
                this.TotalCosting = TotalCosting;
            }

            public String getShowProductImage() {
                return ShowProductImage;
            }

            public void setShowProductImage(String ShowProductImage) {
                this.ShowProductImage = ShowProductImage;
            }

            public String getUnitName() {
                return UnitName;
            }

            public void setUnitName(String UnitName) {
                this.UnitName = UnitName;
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

            public String getStyleName() {
                return StyleName;
            }

            public void setStyleName(String StyleName) {
                this.StyleName = StyleName;
            }
        }
    }
}
