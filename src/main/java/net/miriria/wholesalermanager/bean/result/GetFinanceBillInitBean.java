/*
 * Holds one parsed result as a tree of plain mutable objects: a top-level wrapper carries two
 * boolean flags, a message string and a DataBean payload, and that payload in turn carries two
 * strings, a single PFOrderBean record and two lists of CGUserListBean and SelectDataVMBean
 * entries. Every method in the tree is a one-line getter or setter, so data flows only in through
 * setters and out through getters, and no method reads or changes any field besides its own. There
 * is no shared or static state and no required call order. The one dependency is that getData
 * returns null until setData has been called.
 */
package net.miriria.wholesalermanager.bean.result;

import java.util.List;

/**
 * Top-level wrapper whose fields are independent: IsError, IsWarn and Message are set separately,
 * so an instance can report both flags true, or IsError true with a null Message, and nothing here
 * rejects either combination. A freshly constructed instance reads false, false, null, null.
 */
public class GetFinanceBillInitBean {

    /**
     * Primitive boolean, so a wrapper whose setter was never called reads false. Callers can't
     * tell "explicitly not an error" apart from "flag never supplied".
     */
    private boolean IsError;
    private boolean IsWarn;
    /**
     * Reference field with no default text, so getMessage returns null until setMessage runs. A
     * caller that prints or compares it without a null check will fail on a fresh instance.
     */
    private String Message;
    /**
     * Null until setData is called. Code that chains getData().getPFOrder() throws
     * NullPointerException on a wrapper that was never given a payload.
     */
    private DataBean Data;

    /**
     * The accessor name is the prefix "is" followed by the capitalised field name, so the word
     * appears twice. Code that looks the flag up by accessor name has to ask for isIsError.
     */
    public boolean isIsError() {
        return IsError;
    }

    /**
     * Stores the argument unconditionally and leaves IsWarn and Message untouched. Switching from
     * error to warning therefore takes two calls, setIsError(false) and setIsWarn(true).
     */
    public void setIsError(boolean IsError) {
        this.IsError = IsError;
    }

    /**
     * Reads only IsWarn. Whether a warning also has a Message is not checked here.
     */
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
     * Returns the stored reference, not a copy, so changes a caller makes through the returned
     * DataBean are seen by every later getData call on this wrapper.
     */
    public DataBean getData() {
        return Data;
    }

    /**
     * Keeps the caller's reference as is. If the same DataBean is passed to two wrappers, a setter
     * call on it shows through both.
     */
    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Payload of the wrapper: an order number and creator name held directly, one PFOrderBean, and
     * two lists. No method here builds, validates or cross-checks these parts; each stays whatever
     * its setter last received, or null.
     */
    public static class DataBean {

        /**
         * Separate from PFOrderBean's own OrderNumber field. Setting this one to a value leaves
         * PFOrder.getOrderNumber unchanged, so the two can disagree unless the caller sets both.
         */
        private String OrderNumber;
        private String CreateUserName;
        /**
         * A single nested order record rather than a list. It is null until setPFOrder is called,
         * so getPFOrder().getId() on an unfilled payload throws rather than returning 0.
         */
        private PFOrderBean PFOrder;
        /**
         * Both list fields start null, not empty. A loop over getCGUserList or getSelectDataVM
         * needs a null check first, and an empty list and a missing list are different states
         * here.
         */
        private List<CGUserListBean> CGUserList;
        private List<SelectDataVMBean> SelectDataVM;

        public String getOrderNumber() {
            return OrderNumber;
        }

        public void setOrderNumber(String OrderNumber) {
            this.OrderNumber = OrderNumber;
        }

        public String getCreateUserName() {
            return CreateUserName;
        }

        public void setCreateUserName(String CreateUserName) {
            this.CreateUserName = CreateUserName;
        }

        public PFOrderBean getPFOrder() {
            return PFOrder;
        }

        public void setPFOrder(PFOrderBean PFOrder) {
            this.PFOrder = PFOrder;
        }

        /**
         * Hands back the live list, so adding or removing entries through the result changes what
         * this DataBean holds. There is no defensive copy and no unmodifiable wrapper.
         */
        public List<CGUserListBean> getCGUserList() {
            return CGUserList;
        }

        /**
         * Stores the caller's list reference. If the caller later adds an entry to that list, the
         * entry appears here too without another setter call.
         */
        public void setCGUserList(List<CGUserListBean> CGUserList) {
            this.CGUserList = CGUserList;
        }

        public List<SelectDataVMBean> getSelectDataVM() {
            return SelectDataVM;
        }

        /**
         * Same reference semantics as the other list setter. Passing null resets the field to the
         * same state as a never-filled payload.
         */
        public void setSelectDataVM(List<SelectDataVMBean> SelectDataVM) {
            this.SelectDataVM = SelectDataVM;
        }

        /**
         * Flat order record of independent fields: int status codes, double amounts and counts,
         * and Strings for times, names and free text. No method derives one field from another.
         * Setting OrderPrice to 100 and PayedPrice to 40, for example, leaves UnPayPrice at its
         * default 0.0 until setUnPayPrice is called, so any totals have to be filled in by whoever
         * populates the record.
         */
        public static class PFOrderBean {

            /**
             * Primitive int, so an unset Id reads 0 and can't be told apart from a record that
             * really has Id 0.
             */
            private int Id;
            private String OrderMNumber;
            private String OrderNumber;
            private String OrderRemark;
            private int ShopId;
            private String ShopName;
            /**
             * The Is-prefixed fields in this class are int rather than boolean, except IsYun. They
             * accept any int, so a value such as 2 or -1 is stored and returned unchanged, and
             * nothing limits them to two states.
             */
            private int IsM;
            /**
             * The underscore is kept in the accessor names (getUserS_Id, setUserS_Id), unlike the
             * neighbouring UserSCode and UserSName accessors.
             */
            private int UserS_Id;
            private String UserSCode;
            private String UserSName;
            private String UserSRemark;
            private int UserCG_Id;
            private String UserCGNumber;
            private String UserCGRemark;
            private String UserCGName;
            /**
             * The Sh location data comes as int ids (ShProvinceId, ShCityId, ShCountyId) and
             * matching name Strings. The two forms are stored separately, so changing an id
             * doesn't update its name field.
             */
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
            /**
             * OrderCourierComId is a String, while the other id fields in this class are int. It
             * is kept verbatim, with no numeric parsing, so leading zeros or non-digit characters
             * survive a round trip.
             */
            private String OrderCourierComId;
            private String OrderCourierCom;
            /**
             * PayType (String), PayTypeFlag (int), PayTypeFlagStr (String) and PayTypeFlagDetail
             * (int) are four unrelated fields. Setting PayTypeFlag to 1 changes none of the other
             * three.
             */
            private String PayType;
            /**
             * The amounts in this class are double, so sums carry binary rounding. Adding 0.1 and
             * 0.2, for example, gives 0.30000000000000004, so a caller comparing totals for
             * equality or showing them should round first.
             */
            private double CourierPrice;
            private double ProductTotalAllPrice;
            private double ProductTotalPrice;
            /**
             * UsePointBiLi is a String, while InvoiceBiLi, IWBiLi and GivePointBiLi are double.
             * Arithmetic on it needs parsing first, and Double.parseDouble throws
             * NumberFormatException for text that isn't a number and NullPointerException when the
             * field is unset.
             */
            private String UsePointBiLi;
            private double Point;
            private double PointMoney;
            private double InvoiceBiLi;
            private double InvoicePrice;
            private double YhMoney;
            private double OrderPrice;
            /**
             * IsPays is an int code that is stored separately from PayedPrice and UnPayPrice. The
             * record doesn't tie the code to the amounts, so a non-zero code can sit next to a 0.0
             * PayedPrice.
             */
            private int IsPays;
            private double PayedPrice;
            private double UnPayPrice;
            private int IsDeliverys;
            /**
             * ProductCount and DProductCount are double, so fractional values such as 2.5 are
             * kept, whereas ProductNum further down is an int and can hold only whole numbers.
             */
            private double ProductCount;
            private double DProductCount;
            private int IsDeliverysComplete;
            private int IsInvalid;
            private int IsInvoice;
            private String InvoiceRemark;
            private int IsSInvoice;
            private int SState;
            private int DState;
            /**
             * OrderState is an int code, and OrderStateStr, UserOrderStateStr, PayStateStr and
             * DSStateStr are separate Strings. None is computed from the code, so each one reads
             * null unless it was set itself.
             */
            private int OrderState;
            private String OrderStateStr;
            private String UserOrderStateStr;
            private String PayStateStr;
            private String DSStateStr;
            private String PayTypeFlagStr;
            private int PState;
            /**
             * GivePoint is a String even though Point and ZPoint are double. The numeric and text
             * forms are set independently of each other.
             */
            private String GivePoint;
            private int IsReturn;
            private int IsReturnOver;
            private int DBState;
            /**
             * The time fields in this class are plain Strings with no parsing. compareTo on them
             * orders by characters, not by time, so the result follows the true order only when
             * both values share one fixed-width layout.
             */
            private String CreateTime;
            private String OrderCourierType;
            private String GivePointType;
            private String OrderName;
            private double TotalCosting;
            private double TotalML;
            private double TotalReturnMoney;
            private int PayTypeFlag;
            private int Settlement;
            /**
             * The field and accessor spelling TotalWeigth (and ZTotalWeigth) is used as written.
             * Renaming the field also renames getTotalWeigth and setTotalWeigth for any code that
             * refers to them.
             */
            private double TotalWeigth;
            private String GetGoodsTime;
            private String ReturnTime;
            private String SettlementTime;
            private String IWType;
            private double IWBiLi;
            private double IWPrice;
            private double IWRPrice;
            /**
             * IsZOver is another int code with no link to the Z-prefixed amount fields that follow
             * it.
             */
            private int IsZOver;
            private int IsProfit;
            private double ProfitPrice;
            /**
             * Several Z-prefixed fields share a stem with unprefixed ones, such as ZProductCount
             * and ProductCount, or ZCourierPrice and CourierPrice. They are stored separately and
             * no method copies or compares them, so setting ProductCount to 5 leaves ZProductCount
             * at 0.0.
             */
            private double ZIWPrice;
            private double ZIWRPrice;
            /**
             * ZOrderNumber is yet another order-number String, next to OrderNumber, OrderMNumber,
             * SourceOrderNo and ZCOrderNumber. Each is set independently, and none defaults to
             * another's value.
             */
            private String ZOrderNumber;
            private double ZProductCount;
            private double ZTotalWeigth;
            private double ZProductTotalAllPrice;
            private double ZProductTotalPrice;
            private double ZInvoicePrice;
            private double ZCourierPrice;
            private double ZPoint;
            private double ZPointMoney;
            private double ZTotalCosting;
            private double ZTotalML;
            private double ZTotalReturnMoney;
            private double GivePointBiLi;
            private double SettlementAllMoney;
            /**
             * SelfOrder is an int like the Is-prefixed codes. It defaults to 0 and accepts any
             * int.
             */
            private int SelfOrder;
            /**
             * Held as the exact String passed in and returned unchanged by getPayPassWord. No
             * method transforms or clears it.
             */
            private String PayPassWord;
            private int ProductNum;
            private int SupplierId;
            private String SupplierName;
            private int IsSpecialOffer;
            /**
             * ApplyPrice, ChangePrice, OriginalOrderPrice and OrderPrice are independent doubles.
             * Calling setChangePrice with 5.0 doesn't subtract anything from OrderPrice or set
             * OriginalOrderPrice.
             */
            private double ApplyPrice;
            /**
             * ChangePriceType is an int that is not checked against ChangePrice. A type code can
             * be set while ChangePrice stays 0.0, and the reverse.
             */
            private int ChangePriceType;
            private double ChangePrice;
            private double OriginalOrderPrice;
            private int ExamineState;
            private int HunPiState;
            private int IsFenZhang;
            private int PayTypeFlagDetail;
            private String ShowTuiKuan;
            /**
             * DeliveryDate and ReceivingDate are Strings like the time fields above, with the same
             * lexical-ordering caveat if they are compared.
             */
            private String DeliveryDate;
            private String ReceivingDate;
            private int UserType;
            /**
             * IntegerMoney is declared double despite its name, so it keeps fractional parts such
             * as 12.75.
             */
            private double IntegerMoney;
            private String CourierRemake;
            private String ShowInvoiceText;
            private String Salesman;
            private int WarehouseId;
            private String WarehouseName;
            private int IsCancel;
            private int IsCaiGou;
            private String SourceOrderNo;
            /**
             * ZCOrderId is a String, while the record's own Id is an int. The two are never
             * converted into each other.
             */
            private String ZCOrderId;
            private String ZCOrderNumber;
            /**
             * PurchaseStatus (int) and PurchaseStatusText (String) are set separately. ZCPayState
             * and ZCPayStateStr below follow the same pattern.
             */
            private int PurchaseStatus;
            private String PurchaseStatusText;
            private int SettleShopId;
            private int ZCIsReceiv;
            private int ZCPayState;
            private String ZCPayStateStr;
            private int ZCOrderStatus;
            /**
             * InvoiceList and Details are single Strings, not collections. Any structure inside
             * them has to be parsed by the caller, and both read null when absent.
             */
            private String InvoiceList;
            private String OrderFlag;
            private String Details;
            /**
             * IsYun is the only boolean among the flags of this class, so it defaults to false and
             * its getter uses the is-prefix form isIsYun.
             */
            private boolean IsYun;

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

            /**
             * Returns the int as stored. An unset value reads 0.
             */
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

            public double getCourierPrice() {
                return CourierPrice;
            }

            public void setCourierPrice(double CourierPrice) {
                this.CourierPrice = CourierPrice;
            }

            public double getProductTotalAllPrice() {
                return ProductTotalAllPrice;
            }

            public void setProductTotalAllPrice(double ProductTotalAllPrice) {
                this.ProductTotalAllPrice = ProductTotalAllPrice;
            }

            public double getProductTotalPrice() {
                return ProductTotalPrice;
            }

            public void setProductTotalPrice(double ProductTotalPrice) {
                this.ProductTotalPrice = ProductTotalPrice;
            }

            public String getUsePointBiLi() {
                return UsePointBiLi;
            }

            public void setUsePointBiLi(String UsePointBiLi) {
                this.UsePointBiLi = UsePointBiLi;
            }

            public double getPoint() {
                return Point;
            }

            public void setPoint(double Point) {
                this.Point = Point;
            }

            public double getPointMoney() {
                return PointMoney;
            }

            public void setPointMoney(double PointMoney) {
                this.PointMoney = PointMoney;
            }

            public double getInvoiceBiLi() {
                return InvoiceBiLi;
            }

            public void setInvoiceBiLi(double InvoiceBiLi) {
                this.InvoiceBiLi = InvoiceBiLi;
            }

            public double getInvoicePrice() {
                return InvoicePrice;
            }

            public void setInvoicePrice(double InvoicePrice) {
                this.InvoicePrice = InvoicePrice;
            }

            public double getYhMoney() {
                return YhMoney;
            }

            public void setYhMoney(double YhMoney) {
                this.YhMoney = YhMoney;
            }

            /**
             * Returns the stored double as is. It is not recomputed from ProductTotalPrice,
             * CourierPrice, InvoicePrice or any other amount.
             */
            public double getOrderPrice() {
                return OrderPrice;
            }

            public void setOrderPrice(double OrderPrice) {
                this.OrderPrice = OrderPrice;
            }

            public int getIsPays() {
                return IsPays;
            }

            public void setIsPays(int IsPays) {
                this.IsPays = IsPays;
            }

            public double getPayedPrice() {
                return PayedPrice;
            }

            public void setPayedPrice(double PayedPrice) {
                this.PayedPrice = PayedPrice;
            }

            public double getUnPayPrice() {
                return UnPayPrice;
            }

            /**
             * Stores the value as given. It doesn't check that it equals OrderPrice minus
             * PayedPrice.
             */
            public void setUnPayPrice(double UnPayPrice) {
                this.UnPayPrice = UnPayPrice;
            }

            public int getIsDeliverys() {
                return IsDeliverys;
            }

            public void setIsDeliverys(int IsDeliverys) {
                this.IsDeliverys = IsDeliverys;
            }

            public double getProductCount() {
                return ProductCount;
            }

            public void setProductCount(double ProductCount) {
                this.ProductCount = ProductCount;
            }

            public double getDProductCount() {
                return DProductCount;
            }

            public void setDProductCount(double DProductCount) {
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

            public int getIsSInvoice() {
                return IsSInvoice;
            }

            public void setIsSInvoice(int IsSInvoice) {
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

            public String getGivePoint() {
                return GivePoint;
            }

            public void setGivePoint(String GivePoint) {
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

            public double getTotalCosting() {
                return TotalCosting;
            }

            public void setTotalCosting(double TotalCosting) {
                this.TotalCosting = TotalCosting;
            }

            public double getTotalML() {
                return TotalML;
            }

            public void setTotalML(double TotalML) {
                this.TotalML = TotalML;
            }

            public double getTotalReturnMoney() {
                return TotalReturnMoney;
            }

            public void setTotalReturnMoney(double TotalReturnMoney) {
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

            public double getTotalWeigth() {
                return TotalWeigth;
            }

            public void setTotalWeigth(double TotalWeigth) {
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

            public double getIWBiLi() {
                return IWBiLi;
            }

            public void setIWBiLi(double IWBiLi) {
                this.IWBiLi = IWBiLi;
            }

            public double getIWPrice() {
                return IWPrice;
            }

            public void setIWPrice(double IWPrice) {
                this.IWPrice = IWPrice;
            }

            public double getIWRPrice() {
                return IWRPrice;
            }

            public void setIWRPrice(double IWRPrice) {
                this.IWRPrice = IWRPrice;
            }

            public int getIsZOver() {
                return IsZOver;
            }

            public void setIsZOver(int IsZOver) {
                this.IsZOver = IsZOver;
            }

            public int getIsProfit() {
                return IsProfit;
            }

            public void setIsProfit(int IsProfit) {
                this.IsProfit = IsProfit;
            }

            public double getProfitPrice() {
                return ProfitPrice;
            }

            public void setProfitPrice(double ProfitPrice) {
                this.ProfitPrice = ProfitPrice;
            }

            public double getZIWPrice() {
                return ZIWPrice;
            }

            public void setZIWPrice(double ZIWPrice) {
                this.ZIWPrice = ZIWPrice;
            }

            public double getZIWRPrice() {
                return ZIWRPrice;
            }

            public void setZIWRPrice(double ZIWRPrice) {
                this.ZIWRPrice = ZIWRPrice;
            }

            public String getZOrderNumber() {
                return ZOrderNumber;
            }

            public void setZOrderNumber(String ZOrderNumber) {
                this.ZOrderNumber = ZOrderNumber;
            }

            public double getZProductCount() {
                return ZProductCount;
            }

            public void setZProductCount(double ZProductCount) {
                this.ZProductCount = ZProductCount;
            }

            public double getZTotalWeigth() {
                return ZTotalWeigth;
            }

            public void setZTotalWeigth(double ZTotalWeigth) {
                this.ZTotalWeigth = ZTotalWeigth;
            }

            public double getZProductTotalAllPrice() {
                return ZProductTotalAllPrice;
            }

            public void setZProductTotalAllPrice(double ZProductTotalAllPrice) {
                this.ZProductTotalAllPrice = ZProductTotalAllPrice;
            }

            public double getZProductTotalPrice() {
                return ZProductTotalPrice;
            }

            public void setZProductTotalPrice(double ZProductTotalPrice) {
                this.ZProductTotalPrice = ZProductTotalPrice;
            }

            public double getZInvoicePrice() {
                return ZInvoicePrice;
            }

            public void setZInvoicePrice(double ZInvoicePrice) {
                this.ZInvoicePrice = ZInvoicePrice;
            }

            public double getZCourierPrice() {
                return ZCourierPrice;
            }

            public void setZCourierPrice(double ZCourierPrice) {
                this.ZCourierPrice = ZCourierPrice;
            }

            public double getZPoint() {
                return ZPoint;
            }

            public void setZPoint(double ZPoint) {
                this.ZPoint = ZPoint;
            }

            public double getZPointMoney() {
                return ZPointMoney;
            }

            public void setZPointMoney(double ZPointMoney) {
                this.ZPointMoney = ZPointMoney;
            }

            public double getZTotalCosting() {
                return ZTotalCosting;
            }

            public void setZTotalCosting(double ZTotalCosting) {
                this.ZTotalCosting = ZTotalCosting;
            }

            public double getZTotalML() {
                return ZTotalML;
            }

            public void setZTotalML(double ZTotalML) {
                this.ZTotalML = ZTotalML;
            }

            public double getZTotalReturnMoney() {
                return ZTotalReturnMoney;
            }

            public void setZTotalReturnMoney(double ZTotalReturnMoney) {
                this.ZTotalReturnMoney = ZTotalReturnMoney;
            }

            public double getGivePointBiLi() {
                return GivePointBiLi;
            }

            public void setGivePointBiLi(double GivePointBiLi) {
                this.GivePointBiLi = GivePointBiLi;
            }

            public double getSettlementAllMoney() {
                return SettlementAllMoney;
            }

            public void setSettlementAllMoney(double SettlementAllMoney) {
                this.SettlementAllMoney = SettlementAllMoney;
            }

            public int getSelfOrder() {
                return SelfOrder;
            }

            public void setSelfOrder(int SelfOrder) {
                this.SelfOrder = SelfOrder;
            }

            public String getPayPassWord() {
                return PayPassWord;
            }

            public void setPayPassWord(String PayPassWord) {
                this.PayPassWord = PayPassWord;
            }

            /**
             * Whole-number product count kept apart from the double ProductCount. Setting one
             * doesn't affect the other.
             */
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

            public String getSupplierName() {
                return SupplierName;
            }

            public void setSupplierName(String SupplierName) {
                this.SupplierName = SupplierName;
            }

            public int getIsSpecialOffer() {
                return IsSpecialOffer;
            }

            public void setIsSpecialOffer(int IsSpecialOffer) {
                this.IsSpecialOffer = IsSpecialOffer;
            }

            public double getApplyPrice() {
                return ApplyPrice;
            }

            public void setApplyPrice(double ApplyPrice) {
                this.ApplyPrice = ApplyPrice;
            }

            public int getChangePriceType() {
                return ChangePriceType;
            }

            public void setChangePriceType(int ChangePriceType) {
                this.ChangePriceType = ChangePriceType;
            }

            public double getChangePrice() {
                return ChangePrice;
            }

            public void setChangePrice(double ChangePrice) {
                this.ChangePrice = ChangePrice;
            }

            public double getOriginalOrderPrice() {
                return OriginalOrderPrice;
            }

            public void setOriginalOrderPrice(double OriginalOrderPrice) {
                this.OriginalOrderPrice = OriginalOrderPrice;
            }

            public int getExamineState() {
                return ExamineState;
            }

            public void setExamineState(int ExamineState) {
                this.ExamineState = ExamineState;
            }

            public int getHunPiState() {
                return HunPiState;
            }

            public void setHunPiState(int HunPiState) {
                this.HunPiState = HunPiState;
            }

            public int getIsFenZhang() {
                return IsFenZhang;
            }

            public void setIsFenZhang(int IsFenZhang) {
                this.IsFenZhang = IsFenZhang;
            }

            public int getPayTypeFlagDetail() {
                return PayTypeFlagDetail;
            }

            public void setPayTypeFlagDetail(int PayTypeFlagDetail) {
                this.PayTypeFlagDetail = PayTypeFlagDetail;
            }

            public String getShowTuiKuan() {
                return ShowTuiKuan;
            }

            public void setShowTuiKuan(String ShowTuiKuan) {
                this.ShowTuiKuan = ShowTuiKuan;
            }

            public String getDeliveryDate() {
                return DeliveryDate;
            }

            public void setDeliveryDate(String DeliveryDate) {
                this.DeliveryDate = DeliveryDate;
            }

            public String getReceivingDate() {
                return ReceivingDate;
            }

            public void setReceivingDate(String ReceivingDate) {
                this.ReceivingDate = ReceivingDate;
            }

            public int getUserType() {
                return UserType;
            }

            public void setUserType(int UserType) {
                this.UserType = UserType;
            }

            public double getIntegerMoney() {
                return IntegerMoney;
            }

            public void setIntegerMoney(double IntegerMoney) {
                this.IntegerMoney = IntegerMoney;
            }

            public String getCourierRemake() {
                return CourierRemake;
            }

            public void setCourierRemake(String CourierRemake) {
                this.CourierRemake = CourierRemake;
            }

            public String getShowInvoiceText() {
                return ShowInvoiceText;
            }

            public void setShowInvoiceText(String ShowInvoiceText) {
                this.ShowInvoiceText = ShowInvoiceText;
            }

            public String getSalesman() {
                return Salesman;
            }

            public void setSalesman(String Salesman) {
                this.Salesman = Salesman;
            }

            public int getWarehouseId() {
                return WarehouseId;
            }

            public void setWarehouseId(int WarehouseId) {
                this.WarehouseId = WarehouseId;
            }

            public String getWarehouseName() {
                return WarehouseName;
            }

            public void setWarehouseName(String WarehouseName) {
                this.WarehouseName = WarehouseName;
            }

            public int getIsCancel() {
                return IsCancel;
            }

            public void setIsCancel(int IsCancel) {
                this.IsCancel = IsCancel;
            }

            public int getIsCaiGou() {
                return IsCaiGou;
            }

            public void setIsCaiGou(int IsCaiGou) {
                this.IsCaiGou = IsCaiGou;
            }

            public String getSourceOrderNo() {
                return SourceOrderNo;
            }

            public void setSourceOrderNo(String SourceOrderNo) {
                this.SourceOrderNo = SourceOrderNo;
            }

            public String getZCOrderId() {
                return ZCOrderId;
            }

            public void setZCOrderId(String ZCOrderId) {
                this.ZCOrderId = ZCOrderId;
            }

            public String getZCOrderNumber() {
                return ZCOrderNumber;
            }

            public void setZCOrderNumber(String ZCOrderNumber) {
                this.ZCOrderNumber = ZCOrderNumber;
            }

            public int getPurchaseStatus() {
                return PurchaseStatus;
            }

            public void setPurchaseStatus(int PurchaseStatus) {
                this.PurchaseStatus = PurchaseStatus;
            }

            public String getPurchaseStatusText() {
                return PurchaseStatusText;
            }

            public void setPurchaseStatusText(String PurchaseStatusText) {
                this.PurchaseStatusText = PurchaseStatusText;
            }

            public int getSettleShopId() {
                return SettleShopId;
            }

            public void setSettleShopId(int SettleShopId) {
                this.SettleShopId = SettleShopId;
            }

            public int getZCIsReceiv() {
                return ZCIsReceiv;
            }

            public void setZCIsReceiv(int ZCIsReceiv) {
                this.ZCIsReceiv = ZCIsReceiv;
            }

            public int getZCPayState() {
                return ZCPayState;
            }

            public void setZCPayState(int ZCPayState) {
                this.ZCPayState = ZCPayState;
            }

            public String getZCPayStateStr() {
                return ZCPayStateStr;
            }

            public void setZCPayStateStr(String ZCPayStateStr) {
                this.ZCPayStateStr = ZCPayStateStr;
            }

            public int getZCOrderStatus() {
                return ZCOrderStatus;
            }

            public void setZCOrderStatus(int ZCOrderStatus) {
                this.ZCOrderStatus = ZCOrderStatus;
            }

            public String getInvoiceList() {
                return InvoiceList;
            }

            public void setInvoiceList(String InvoiceList) {
                this.InvoiceList = InvoiceList;
            }

            public String getOrderFlag() {
                return OrderFlag;
            }

            public void setOrderFlag(String OrderFlag) {
                this.OrderFlag = OrderFlag;
            }

            public String getDetails() {
                return Details;
            }

            public void setDetails(String Details) {
                this.Details = Details;
            }

            /**
             * The is-prefix form matches isIsError in the wrapper, because the field is a
             * primitive boolean.
             */
            public boolean isIsYun() {
                return IsYun;
            }

            public void setIsYun(boolean IsYun) {
                this.IsYun = IsYun;
            }

        }

        /**
         * One entry of the payload's user list, stored flat like the order record. Nothing links
         * an entry to PFOrderBean's UserCG_Id, so finding the matching user means comparing ids in
         * the caller, and duplicates with the same Id are kept side by side in the list.
         */
        public static class CGUserListBean {

            /**
             * Primitive int, defaulting to 0. When entries are looked up by Id, an entry whose Id
             * was never set matches a search for 0.
             */
            private int Id;
            private String UserName;
            private String LinkCompany;
            private String UserNum;
            private int UserLevel;
            private String UserLevelName;
            private String LinkMen;
            private String Phone;
            /**
             * SMS, Tel, Phone and CheckPhone are four separate Strings with no format check.
             * Whatever text is set is returned unchanged.
             */
            private String SMS;
            private String Tel;
            /**
             * QQ is stored and returned as a String with no processing.
             */
            private String QQ;
            private String Email;
            /**
             * Province, City and Borough are int ids, each paired with a separate name String. SSQ
             * and Address are further independent Strings, so changing City to another id leaves
             * CityName and SSQ untouched.
             */
            private int Province;
            private String ProvinceName;
            private int City;
            private String CityName;
            private int Borough;
            private String BoroughName;
            private String SSQ;
            private String Address;
            private String ScopeOfBusiness;
            /**
             * PassWord, Salt, PayPassWord and PaySalt are kept exactly as set and returned
             * unchanged. No method here combines or transforms them.
             */
            private String PassWord;
            private int PassWordSLv;
            private String Salt;
            /**
             * Company_Id and Company_Name sit beside an unrelated CompanyName field. Setting
             * Company_Name doesn't fill CompanyName, so the two can hold different text.
             */
            private int Company_Id;
            private String Company_Name;
            private String CheckPhone;
            private String PayPassWord;
            private String PaySalt;
            private int DBState;
            private String CreateTime;
            private int IsRegisterPermisson;
            private int ShopState;
            private String CompanyName;
            private String CompanyLegalPerson;
            private String CompanyAccount;
            private int IsRemind;
            /**
             * LastBuyDate, UserLastBuyDate and ShowUserLastBuyDate are three independent Strings.
             * None is formatted from another.
             */
            private String LastBuyDate;
            private int IsSalesman;
            private int SupplierId;
            private int AllowAgent;
            /**
             * RemindDay is an int, while RemindDayStatus is a String set on its own, so a non-zero
             * day count can coexist with a null status.
             */
            private int RemindDay;
            private String RemindDayStatus;
            private int WarehouseId;
            private String WarehouseName;
            /**
             * Lat and Lng are Strings, so distance or map calculations must parse them first.
             * Double.parseDouble fails on null or non-numeric text.
             */
            private String Lat;
            private String Lng;
            /**
             * IsFirstlanding is a String, unlike the int Is-prefixed codes of this class, so its
             * values are text and can't be compared with ==.
             */
            private String IsFirstlanding;
            private String ActivationTime;
            private String FirstlandingTime;
            private String Supplier;
            private String UserLastBuyDate;
            private String MpOpenId;
            private String UnionId;
            private String ZCUserId;
            private int BindingShopId;
            private String ShowUserLastBuyDate;
            /**
             * UsedQuota is a double with the usual binary rounding; see the amount note in the
             * order record.
             */
            private double UsedQuota;
            private int IsShare;
            private String ShareText;
            /**
             * ValidPeriod is an int defaulting to 0. Whether 0 means unlimited or expired is not
             * decided anywhere in this class.
             */
            private int ValidPeriod;
            private String SupplierMobile;
            private String CompanyAddress;
            private String YZCode;
            private String TouXiangUrl;
            private String TouXiangUrlFull;
            /**
             * The two primitive booleans of this class default to false and use the doubled
             * is-prefix accessors isIsShangChengWxApp and isIsDingHuoWxApp.
             */
            private boolean IsShangChengWxApp;
            private boolean IsDingHuoWxApp;
            /**
             * TotalShowCount is a double, so a count like 3.0 comes back as 3.0 and needs a cast
             * or rounding if an int is wanted.
             */
            private double TotalShowCount;
            private double TotalProductPrice;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String UserName) {
                this.UserName = UserName;
            }

            public String getLinkCompany() {
                return LinkCompany;
            }

            public void setLinkCompany(String LinkCompany) {
                this.LinkCompany = LinkCompany;
            }

            public String getUserNum() {
                return UserNum;
            }

            public void setUserNum(String UserNum) {
                this.UserNum = UserNum;
            }

            public int getUserLevel() {
                return UserLevel;
            }

            public void setUserLevel(int UserLevel) {
                this.UserLevel = UserLevel;
            }

            public String getUserLevelName() {
                return UserLevelName;
            }

            public void setUserLevelName(String UserLevelName) {
                this.UserLevelName = UserLevelName;
            }

            public String getLinkMen() {
                return LinkMen;
            }

            public void setLinkMen(String LinkMen) {
                this.LinkMen = LinkMen;
            }

            public String getPhone() {
                return Phone;
            }

            public void setPhone(String Phone) {
                this.Phone = Phone;
            }

            public String getSMS() {
                return SMS;
            }

            public void setSMS(String SMS) {
                this.SMS = SMS;
            }

            public String getTel() {
                return Tel;
            }

            public void setTel(String Tel) {
                this.Tel = Tel;
            }

            public String getQQ() {
                return QQ;
            }

            public void setQQ(String QQ) {
                this.QQ = QQ;
            }

            public String getEmail() {
                return Email;
            }

            public void setEmail(String Email) {
                this.Email = Email;
            }

            public int getProvince() {
                return Province;
            }

            public void setProvince(int Province) {
                this.Province = Province;
            }

            public String getProvinceName() {
                return ProvinceName;
            }

            public void setProvinceName(String ProvinceName) {
                this.ProvinceName = ProvinceName;
            }

            public int getCity() {
                return City;
            }

            public void setCity(int City) {
                this.City = City;
            }

            public String getCityName() {
                return CityName;
            }

            public void setCityName(String CityName) {
                this.CityName = CityName;
            }

            public int getBorough() {
                return Borough;
            }

            public void setBorough(int Borough) {
                this.Borough = Borough;
            }

            public String getBoroughName() {
                return BoroughName;
            }

            public void setBoroughName(String BoroughName) {
                this.BoroughName = BoroughName;
            }

            public String getSSQ() {
                return SSQ;
            }

            public void setSSQ(String SSQ) {
                this.SSQ = SSQ;
            }

            public String getAddress() {
                return Address;
            }

            public void setAddress(String Address) {
                this.Address = Address;
            }

            public String getScopeOfBusiness() {
                return ScopeOfBusiness;
            }

            public void setScopeOfBusiness(String ScopeOfBusiness) {
                this.ScopeOfBusiness = ScopeOfBusiness;
            }

            public String getPassWord() {
                return PassWord;
            }

            public void setPassWord(String PassWord) {
                this.PassWord = PassWord;
            }

            public int getPassWordSLv() {
                return PassWordSLv;
            }

            public void setPassWordSLv(int PassWordSLv) {
                this.PassWordSLv = PassWordSLv;
            }

            public String getSalt() {
                return Salt;
            }

            public void setSalt(String Salt) {
                this.Salt = Salt;
            }

            public int getCompany_Id() {
                return Company_Id;
            }

            public void setCompany_Id(int Company_Id) {
                this.Company_Id = Company_Id;
            }

            public String getCompany_Name() {
                return Company_Name;
            }

            public void setCompany_Name(String Company_Name) {
                this.Company_Name = Company_Name;
            }

            public String getCheckPhone() {
                return CheckPhone;
            }

            public void setCheckPhone(String CheckPhone) {
                this.CheckPhone = CheckPhone;
            }

            public String getPayPassWord() {
                return PayPassWord;
            }

            public void setPayPassWord(String PayPassWord) {
                this.PayPassWord = PayPassWord;
            }

            public String getPaySalt() {
                return PaySalt;
            }

            public void setPaySalt(String PaySalt) {
                this.PaySalt = PaySalt;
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

            public int getIsRegisterPermisson() {
                return IsRegisterPermisson;
            }

            public void setIsRegisterPermisson(int IsRegisterPermisson) {
                this.IsRegisterPermisson = IsRegisterPermisson;
            }

            public int getShopState() {
                return ShopState;
            }

            public void setShopState(int ShopState) {
                this.ShopState = ShopState;
            }

            public String getCompanyName() {
                return CompanyName;
            }

            public void setCompanyName(String CompanyName) {
                this.CompanyName = CompanyName;
            }

            public String getCompanyLegalPerson() {
                return CompanyLegalPerson;
            }

            public void setCompanyLegalPerson(String CompanyLegalPerson) {
                this.CompanyLegalPerson = CompanyLegalPerson;
            }

            public String getCompanyAccount() {
                return CompanyAccount;
            }

            public void setCompanyAccount(String CompanyAccount) {
                this.CompanyAccount = CompanyAccount;
            }

            public int getIsRemind() {
                return IsRemind;
            }

            public void setIsRemind(int IsRemind) {
                this.IsRemind = IsRemind;
            }

            public String getLastBuyDate() {
                return LastBuyDate;
            }

            public void setLastBuyDate(String LastBuyDate) {
                this.LastBuyDate = LastBuyDate;
            }

            public int getIsSalesman() {
                return IsSalesman;
            }

            public void setIsSalesman(int IsSalesman) {
                this.IsSalesman = IsSalesman;
            }

            public int getSupplierId() {
                return SupplierId;
            }

            public void setSupplierId(int SupplierId) {
                this.SupplierId = SupplierId;
            }

            public int getAllowAgent() {
                return AllowAgent;
            }

            public void setAllowAgent(int AllowAgent) {
                this.AllowAgent = AllowAgent;
            }

            public int getRemindDay() {
                return RemindDay;
            }

            public void setRemindDay(int RemindDay) {
                this.RemindDay = RemindDay;
            }

            public String getRemindDayStatus() {
                return RemindDayStatus;
            }

            public void setRemindDayStatus(String RemindDayStatus) {
                this.RemindDayStatus = RemindDayStatus;
            }

            public int getWarehouseId() {
                return WarehouseId;
            }

            public void setWarehouseId(int WarehouseId) {
                this.WarehouseId = WarehouseId;
            }

            public String getWarehouseName() {
                return WarehouseName;
            }

            public void setWarehouseName(String WarehouseName) {
                this.WarehouseName = WarehouseName;
            }

            public String getLat() {
                return Lat;
            }

            public void setLat(String Lat) {
                this.Lat = Lat;
            }

            public String getLng() {
                return Lng;
            }

            public void setLng(String Lng) {
                this.Lng = Lng;
            }

            public String getIsFirstlanding() {
                return IsFirstlanding;
            }

            public void setIsFirstlanding(String IsFirstlanding) {
                this.IsFirstlanding = IsFirstlanding;
            }

            public String getActivationTime() {
                return ActivationTime;
            }

            public void setActivationTime(String ActivationTime) {
                this.ActivationTime = ActivationTime;
            }

            public String getFirstlandingTime() {
                return FirstlandingTime;
            }

            public void setFirstlandingTime(String FirstlandingTime) {
                this.FirstlandingTime = FirstlandingTime;
            }

            public String getSupplier() {
                return Supplier;
            }

            public void setSupplier(String Supplier) {
                this.Supplier = Supplier;
            }

            public String getUserLastBuyDate() {
                return UserLastBuyDate;
            }

            public void setUserLastBuyDate(String UserLastBuyDate) {
                this.UserLastBuyDate = UserLastBuyDate;
            }

            public String getMpOpenId() {
                return MpOpenId;
            }

            public void setMpOpenId(String MpOpenId) {
                this.MpOpenId = MpOpenId;
            }

            public String getUnionId() {
                return UnionId;
            }

            public void setUnionId(String UnionId) {
                this.UnionId = UnionId;
            }

            public String getZCUserId() {
                return ZCUserId;
            }

            public void setZCUserId(String ZCUserId) {
                this.ZCUserId = ZCUserId;
            }

            public int getBindingShopId() {
                return BindingShopId;
            }

            public void setBindingShopId(int BindingShopId) {
                this.BindingShopId = BindingShopId;
            }

            public String getShowUserLastBuyDate() {
                return ShowUserLastBuyDate;
            }

            public void setShowUserLastBuyDate(String ShowUserLastBuyDate) {
                this.ShowUserLastBuyDate = ShowUserLastBuyDate;
            }

            public double getUsedQuota() {
                return UsedQuota;
            }

            public void setUsedQuota(double UsedQuota) {
                this.UsedQuota = UsedQuota;
            }

            public int getIsShare() {
                return IsShare;
            }

            public void setIsShare(int IsShare) {
                this.IsShare = IsShare;
            }

            public String getShareText() {
                return ShareText;
            }

            public void setShareText(String ShareText) {
                this.ShareText = ShareText;
            }

            public int getValidPeriod() {
                return ValidPeriod;
            }

            public void setValidPeriod(int ValidPeriod) {
                this.ValidPeriod = ValidPeriod;
            }

            public String getSupplierMobile() {
                return SupplierMobile;
            }

            public void setSupplierMobile(String SupplierMobile) {
                this.SupplierMobile = SupplierMobile;
            }

            public String getCompanyAddress() {
                return CompanyAddress;
            }

            public void setCompanyAddress(String CompanyAddress) {
                this.CompanyAddress = CompanyAddress;
            }

            public String getYZCode() {
                return YZCode;
            }

            public void setYZCode(String YZCode) {
                this.YZCode = YZCode;
            }

            public String getTouXiangUrl() {
                return TouXiangUrl;
            }

            public void setTouXiangUrl(String TouXiangUrl) {
                this.TouXiangUrl = TouXiangUrl;
            }

            public String getTouXiangUrlFull() {
                return TouXiangUrlFull;
            }

            public void setTouXiangUrlFull(String TouXiangUrlFull) {
                this.TouXiangUrlFull = TouXiangUrlFull;
            }

            public boolean isIsShangChengWxApp() {
                return IsShangChengWxApp;
            }

            public void setIsShangChengWxApp(boolean IsShangChengWxApp) {
                this.IsShangChengWxApp = IsShangChengWxApp;
            }

            public boolean isIsDingHuoWxApp() {
                return IsDingHuoWxApp;
            }

            public void setIsDingHuoWxApp(boolean IsDingHuoWxApp) {
                this.IsDingHuoWxApp = IsDingHuoWxApp;
            }

            public double getTotalShowCount() {
                return TotalShowCount;
            }

            public void setTotalShowCount(double TotalShowCount) {
                this.TotalShowCount = TotalShowCount;
            }

            /**
             * Returns the stored value. It is not summed from any order's ProductTotalPrice.
             */
            public double getTotalProductPrice() {
                return TotalProductPrice;
            }

            public void setTotalProductPrice(double TotalProductPrice) {
                this.TotalProductPrice = TotalProductPrice;
            }
        }

        /**
         * One option in the payload's selection list, holding display Text, a Value string, an int
         * Select marker and a Remark. The list order is whatever the setter received, and nothing
         * here sorts or deduplicates entries.
         */
        public static class SelectDataVMBean {

            private String Text;
            /**
             * Value is a String even when it holds a number. Matching it against an int id, such
             * as a PFOrderBean field, needs Integer.parseInt or String.valueOf on the caller's
             * side.
             */
            private String Value;
            /**
             * Select is a plain int per entry. Nothing across the list keeps at most one entry
             * marked, so two entries with Select 1 are both stored and both read back as 1.
             */
            private int Select;
            private String Remark;

            public String getText() {
                return Text;
            }

            public void setText(String Text) {
                this.Text = Text;
            }

            public String getValue() {
                return Value;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }

            /**
             * Returns the stored marker, 0 if it was never set. A caller picking the selected
             * entry has to scan the list and apply its own rule for zero or several matches.
             */
            public int getSelect() {
                return Select;
            }

            public void setSelect(int Select) {
                this.Select = Select;
            }

            /**
             * Remark is null unless set, independent of Text and Value.
             */
            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }
        }
    }
}
