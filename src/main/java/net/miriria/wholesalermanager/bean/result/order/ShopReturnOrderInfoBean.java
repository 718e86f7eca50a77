/*
 * Holds a status-plus-payload result as plain mutable data: the wrapper carries an error flag, a
 * warning flag, a message and a DataBean payload, and the nested static classes hold a return
 * record, an address, product lines and operation records. Every method is a getter or setter that
 * reads or writes one field with no checks or conversion, so values come out exactly as whoever
 * filled the bean put them in. Instances share no state and need no call order. Until a setter
 * runs, each field holds the Java default: false, 0, 0.0 or null.
 */
package net.miriria.wholesalermanager.bean.result.order;

import java.io.Serializable;
import java.util.List;

/**
 * Unlike its nested classes, this wrapper does not implement Serializable, so Java serialization
 * applies to DataBean and the types below it but not to the wrapper. The nested classes are
 * static, so each can be created on its own without a wrapper instance.
 */
public class ShopReturnOrderInfoBean {

    /**
     * IsError and IsWarn are independent booleans. Nothing here stops both being true or both
     * false, so callers must decide which one to test first. An unset flag reads false, which
     * looks the same as an explicit false.
     */
    private boolean IsError;
    private boolean IsWarn;
    /**
     * Message is free text with no link to the flags enforced here. It stays null unless a setter
     * or mapper supplies it, so callers showing it should expect null.
     */
    private String Message;
    /**
     * Data stays null until setData runs. Callers must check it before reading nested fields, even
     * when IsError is false, because nothing here ties the payload to the flags.
     */
    private DataBean Data;

    /**
     * The accessor is named isIsError because the field itself starts with "Is". Under JavaBeans
     * introspection the property name comes out as isError, while a mapper that reads fields
     * directly matches the exact name IsError. Renaming either one changes which name such tools
     * bind to.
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
     * Returns the held DataBean itself, not a copy. Changes made through the returned object show
     * up in this wrapper.
     */
    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * DataBean declares no serialVersionUID, so the JVM computes one from the class shape. Adding,
     * removing or retyping a field changes that value, and instances serialized before such a
     * change will fail to deserialize afterwards. Serializing it also needs every object reachable
     * through its lists to be Serializable.
     */
    public static class DataBean implements Serializable {

        private LSReturnsaleBean LSReturnsale;
        private PFDeliverAddressVMBean PFDeliverAddressVM;
        /**
         * Declared as List<?>, so elements come back typed only as Object and must be checked with
         * instanceof before use. Code holding the list through this type can add nothing except
         * null.
         */
        private List<?> LSReturnsaleFj;
        /**
         * Each list field is null until set. An empty list and a missing list are different
         * states, so loops over these getters need a null check first.
         */
        private List<LSReturnsaleProductBean> LSReturnsaleProduct;
        /**
         * Records are kept in whatever order the supplied list has. Nothing here sorts them by
         * CreateTime, which is a String anyway, and String order matches time order only for
         * fixed-width formats.
         */
        private List<LSOrderOperaterecordBean> LSOrderOperaterecord;

        public LSReturnsaleBean getLSReturnsale() {
            return LSReturnsale;
        }

        public void setLSReturnsale(LSReturnsaleBean LSReturnsale) {
            this.LSReturnsale = LSReturnsale;
        }

        public PFDeliverAddressVMBean getPFDeliverAddressVM() {
            return PFDeliverAddressVM;
        }

        public void setPFDeliverAddressVM(PFDeliverAddressVMBean PFDeliverAddressVM) {
            this.PFDeliverAddressVM = PFDeliverAddressVM;
        }

        public List<?> getLSReturnsaleFj() {
            return LSReturnsaleFj;
        }

        /**
         * Stores the caller's list reference as given, and the getter returns that same reference.
         * Later changes the caller makes to the list are visible through this bean, and the
         * reverse holds too.
         */
        public void setLSReturnsaleFj(List<?> LSReturnsaleFj) {
            this.LSReturnsaleFj = LSReturnsaleFj;
        }

        public List<LSReturnsaleProductBean> getLSReturnsaleProduct() {
            return LSReturnsaleProduct;
        }

        public void setLSReturnsaleProduct(List<LSReturnsaleProductBean> LSReturnsaleProduct) {
            this.LSReturnsaleProduct = LSReturnsaleProduct;
        }

        public List<LSOrderOperaterecordBean> getLSOrderOperaterecord() {
            return LSOrderOperaterecord;
        }

        public void setLSOrderOperaterecord(List<LSOrderOperaterecordBean> LSOrderOperaterecord) {
            this.LSOrderOperaterecord = LSOrderOperaterecord;
        }

        /**
         * A single return record. It mixes numeric ids, free-text fields and float amounts, and
         * has no validation or derived values. Fields left out by the source keep their defaults,
         * so 0 for an id cannot be told apart from an id that was never set.
         */
        public static class LSReturnsaleBean implements Serializable {

            /**
             * This field is named id in lower case, while PFDeliverAddressVMBean and
             * LSOrderOperaterecordBean use Id, even though all three have getId. A mapper that
             * binds by field name matches different keys for them, so keep the spelling if the
             * source data relies on it.
             */
            private int id;
            private String ReturnNumber;
            /**
             * LSOrder_Id, OrderMNumber and OrderNumber also appear on the product and
             * operation-record beans. They are independent copies, and nothing in these classes
             * checks that they agree with each other.
             */
            private int LSOrder_Id;
            private String OrderMNumber;
            private String OrderNumber;
            private int Shop_Id;
            private String ShopName;
            private int User_Id;
            private String UserName;
            private String UserRemark;
            private String Reason;
            private String ReasonRemark;
            private String ReturnType;
            private String PingJu;
            /**
             * IsReturn and IsRPrice are Strings, not booleans. Their getters return the raw text
             * with no parsing, so any truth test must compare the text itself, and null is
             * possible.
             */
            private String IsReturn;
            private String IsRPrice;
            /**
             * ReturnMoneyNumber is a String, so no arithmetic is possible without parsing it
             * first. The numeric amounts of this record are in the float fields further down.
             */
            private String ReturnMoneyNumber;
            private String Remark;
            private String RPriceTime;
            /**
             * ReturnsaleState and ReturnsaleStateStr are both plain Strings set on their own.
             * Neither is derived from the other here, so updating one leaves the other as it was.
             */
            private String ReturnsaleState;
            private String ReturnsaleStateStr;
            /**
             * CreateTime and RPriceTime are kept as unparsed Strings. No format is enforced, and
             * comparing or sorting them needs parsing by the caller.
             */
            private String CreateTime;
            private int DBState;
            private int CourierCompanyId;
            private String CourierCompany;
            /**
             * Amounts here are float, which keeps about seven significant digits. For example,
             * 12345.67 is stored as 12345.669921875, so sums of several values can drift by small
             * fractions and should be rounded before display or comparison.
             */
            private float TotalCommission;
            private String Type;
            private int PFShop_Id;
            private float ShopTaxRate;
            /**
             * ImgList is a single String, not a collection. Any splitting into separate entries
             * happens outside this class.
             */
            private String ImgList;


            /**
             * ReturnPoint is an int, while ReturnMoneyG, ReturnMoneyC and OrderPrice are floats
             * with the same rounding behaviour as TotalCommission. None of them is computed from
             * the others or from the product lines.
             */
            private int ReturnPoint;
            private float ReturnMoneyG;
            private float ReturnMoneyC;
            /**
             * PayType (a String) and PayTypeFlag (an int) are stored separately with no mapping
             * between them. Setting one does not update the other.
             */
            private String PayType;
            private int  PayTypeFlag;
            private float OrderPrice;
            private String  CourierNumber;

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

            public int getLSOrder_Id() {
                return LSOrder_Id;
            }

            public void setLSOrder_Id(int LSOrder_Id) {
                this.LSOrder_Id = LSOrder_Id;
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

            public void setOrderPrice(float orderPrice) {
                OrderPrice = orderPrice;
            }

            public int getReturnPoint() {
                return ReturnPoint;
            }

            public void setReturnPoint(int returnPoint) {
                ReturnPoint = returnPoint;
            }

            public float getReturnMoneyC() {
                return ReturnMoneyC;
            }

            public void setReturnMoneyC(float returnMoneyC) {
                ReturnMoneyC = returnMoneyC;
            }

            public float getReturnMoneyG() {
                return ReturnMoneyG;
            }

            public void setReturnMoneyG(float returnMoneyG) {
                ReturnMoneyG = returnMoneyG;
            }

            public int getShop_Id() {
                return Shop_Id;
            }

            public void setShop_Id(int Shop_Id) {
                this.Shop_Id = Shop_Id;
            }

            public String getShopName() {
                return ShopName;
            }

            public void setShopName(String ShopName) {
                this.ShopName = ShopName;
            }

            public int getUser_Id() {
                return User_Id;
            }

            public void setUser_Id(int User_Id) {
                this.User_Id = User_Id;
            }

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String UserName) {
                this.UserName = UserName;
            }

            public String getUserRemark() {
                return UserRemark;
            }

            public void setUserRemark(String UserRemark) {
                this.UserRemark = UserRemark;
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

            public String getReturnType() {
                return ReturnType;
            }

            public void setReturnType(String ReturnType) {
                this.ReturnType = ReturnType;
            }

            public String getPingJu() {
                return PingJu;
            }

            public void setPingJu(String PingJu) {
                this.PingJu = PingJu;
            }

            public String getIsReturn() {
                return IsReturn;
            }

            public void setIsReturn(String IsReturn) {
                this.IsReturn = IsReturn;
            }

            public String getIsRPrice() {
                return IsRPrice;
            }

            public void setIsRPrice(String IsRPrice) {
                this.IsRPrice = IsRPrice;
            }

            public String getReturnMoneyNumber() {
                return ReturnMoneyNumber;
            }

            public void setReturnMoneyNumber(String ReturnMoneyNumber) {
                this.ReturnMoneyNumber = ReturnMoneyNumber;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }

            public String getRPriceTime() {
                return RPriceTime;
            }

            public void setRPriceTime(String RPriceTime) {
                this.RPriceTime = RPriceTime;
            }

            public String getReturnsaleState() {
                return ReturnsaleState;
            }

            public void setReturnsaleState(String ReturnsaleState) {
                this.ReturnsaleState = ReturnsaleState;
            }

            public String getReturnsaleStateStr() {
                return ReturnsaleStateStr;
            }

            public void setReturnsaleStateStr(String ReturnsaleStateStr) {
                this.ReturnsaleStateStr = ReturnsaleStateStr;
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

            public int getCourierCompanyId() {
                return CourierCompanyId;
            }

            public void setCourierCompanyId(int CourierCompanyId) {
                this.CourierCompanyId = CourierCompanyId;
            }

            public String getCourierCompany() {
                return CourierCompany;
            }

            public void setCourierCompany(String CourierCompany) {
                this.CourierCompany = CourierCompany;
            }


            public String getCourierNumber() {
                return CourierNumber;
            }

            public void setCourierNumber(String courierNumber) {
                CourierNumber = courierNumber;
            }

            public String getType() {
                return Type;
            }

            public void setType(String type) {
                Type = type;
            }

            public int getPFShop_Id() {
                return PFShop_Id;
            }

            public void setPFShop_Id(int PFShop_Id) {
                this.PFShop_Id = PFShop_Id;
            }

            public float getTotalCommission() {
                return TotalCommission;
            }

            public void setTotalCommission(float totalCommission) {
                TotalCommission = totalCommission;
            }

            public String getImgList() {
                return ImgList;
            }

            public void setImgList(String imgList) {
                ImgList = imgList;
            }

            public String getPayType() {
                return PayType;
            }

            public void setPayType(String payType) {
                PayType = payType;
            }

            public int getPayTypeFlag() {
                return PayTypeFlag;
            }

            public void setPayTypeFlag(int payTypeFlag) {
                PayTypeFlag = payTypeFlag;
            }

            public float getShopTaxRate() {
                return ShopTaxRate;
            }

            public void setShopTaxRate(float shopTaxRate) {
                ShopTaxRate = shopTaxRate;
            }
        }

        /**
         * A contact-and-address record. Its fields are stored exactly as given, with no formatting
         * of the phone, mobile or zip values.
         */
        public static class PFDeliverAddressVMBean implements Serializable {

            private int Id;
            private int CompanyId;
            private String Name;
            private String Mobile;
            private String Phone;
            /**
             * Province, City and Borough are int codes, and ShengShiQu is a separate String.
             * Nothing here builds one from the others, so they can disagree if only some are set.
             */
            private int Province;
            private int City;
            private int Borough;
            private String Address;
            private String Zip;
            /**
             * Type is an int here but a String on LSReturnsaleBean. The two cannot be compared
             * directly without conversion.
             */
            private int Type;
            private String Remark;
            private int DBState;
            private String CreateTime;
            private String ShengShiQu;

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

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getMobile() {
                return Mobile;
            }

            public void setMobile(String Mobile) {
                this.Mobile = Mobile;
            }

            public String getPhone() {
                return Phone;
            }

            public void setPhone(String Phone) {
                this.Phone = Phone;
            }

            public int getProvince() {
                return Province;
            }

            public void setProvince(int Province) {
                this.Province = Province;
            }

            public int getCity() {
                return City;
            }

            public void setCity(int City) {
                this.City = City;
            }

            public int getBorough() {
                return Borough;
            }

            public void setBorough(int Borough) {
                this.Borough = Borough;
            }

            public String getAddress() {
                return Address;
            }

            public void setAddress(String Address) {
                this.Address = Address;
            }

            public String getZip() {
                return Zip;
            }

            public void setZip(String Zip) {
                this.Zip = Zip;
            }

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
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

            public String getShengShiQu() {
                return ShengShiQu;
            }

            public void setShengShiQu(String ShengShiQu) {
                this.ShengShiQu = ShengShiQu;
            }
        }

        /**
         * One returned product line. The six Object-typed fields near the end have no fixed type,
         * unlike the matching fields on LSReturnsaleBean.
         */
        public static class LSReturnsaleProductBean implements Serializable{

            private int id;
            /**
             * LSReturnsale_Id holds a value and no reference, so a line is matched to a return
             * record by comparing it with LSReturnsaleBean's id. Nothing here enforces that match.
             */
            private int LSReturnsale_Id;
            private String ReturnNumber;
            private int LSOrder_Id;
            private String OrderMNumber;
            private String OrderNumber;
            private int Shop_Id;
            private String ShopName;
            private int ProductId;
            private String ProductImage;
            private String ShowProductImage;
            private String BarCode;
            private String ProductName;
            private String Unit;
            /**
             * Count is a float, so fractional quantities such as 1.5 can be held. Whole counts
             * above about 16,777,216 lose exactness.
             */
            private float Count;
            private float ProductSalePrice;
            private int GivePoint;
            /**
             * ProductReturnMoney is stored per line. No method here sums the lines or checks the
             * total against the amounts on LSReturnsaleBean.
             */
            private float ProductReturnMoney;
            private String CreateTime;
            private int DBState;
            /**
             * Type, PFShop_Id, CommissionType, CommissionBili, Commission and TotalCommission are
             * Object. Their getters hand back whatever runtime type was set, or null, so callers
             * must test with instanceof before casting. On LSReturnsaleBean, Type is a String,
             * PFShop_Id an int and TotalCommission a float.
             */
            private Object Type;
            private Object PFShop_Id;
            private Object CommissionType;
            private Object CommissionBili;
            private Object Commission;
            private Object TotalCommission;
            private String ProductStyleName;

            public String getBarCode() {
                return BarCode;
            }

            public void setBarCode(String barCode) {
                BarCode = barCode;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getLSReturnsale_Id() {
                return LSReturnsale_Id;
            }

            public void setLSReturnsale_Id(int LSReturnsale_Id) {
                this.LSReturnsale_Id = LSReturnsale_Id;
            }

            public String getReturnNumber() {
                return ReturnNumber;
            }

            public void setReturnNumber(String ReturnNumber) {
                this.ReturnNumber = ReturnNumber;
            }

            public int getLSOrder_Id() {
                return LSOrder_Id;
            }

            public void setLSOrder_Id(int LSOrder_Id) {
                this.LSOrder_Id = LSOrder_Id;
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

            public int getShop_Id() {
                return Shop_Id;
            }

            public void setShop_Id(int Shop_Id) {
                this.Shop_Id = Shop_Id;
            }

            public String getShopName() {
                return ShopName;
            }

            public void setShopName(String ShopName) {
                this.ShopName = ShopName;
            }

            public int getProductId() {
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
             * Returns Object. A direct cast to String or a number type throws ClassCastException
             * if a different type was stored.
             */
            public Object getType() {
                return Type;
            }

            public void setType(Object Type) {
                this.Type = Type;
            }

            public Object getPFShop_Id() {
                return PFShop_Id;
            }

            public void setPFShop_Id(Object PFShop_Id) {
                this.PFShop_Id = PFShop_Id;
            }

            public Object getCommissionType() {
                return CommissionType;
            }

            public void setCommissionType(Object CommissionType) {
                this.CommissionType = CommissionType;
            }

            public Object getCommissionBili() {
                return CommissionBili;
            }

            public void setCommissionBili(Object CommissionBili) {
                this.CommissionBili = CommissionBili;
            }

            public Object getCommission() {
                return Commission;
            }

            public void setCommission(Object Commission) {
                this.Commission = Commission;
            }

            public Object getTotalCommission() {
                return TotalCommission;
            }

            public void setTotalCommission(Object TotalCommission) {
                this.TotalCommission = TotalCommission;
            }

            public String getProductStyleName() {
                return ProductStyleName;
            }

            public void setProductStyleName(String ProductStyleName) {
                this.ProductStyleName = ProductStyleName;
            }
        }

        /**
         * One operation entry. It links back to an order through LSOrder_Id and to a return record
         * through LSReturnsale_Id, and both are plain ints with no check that they match anything.
         */
        public static class LSOrderOperaterecordBean implements Serializable {

            private int Id;
            private int LSOrder_Id;
            private String OrderMNumber;
            private String OrderNumber;
            private String UserName;
            private String NickName;
            private int User_Id;
            /**
             * Done, DoResult and DoRemark are free-text Strings with no fixed set of values
             * enforced here. They may be null when the source leaves them out.
             */
            private String Done;
            private String DoResult;
            private String DoRemark;
            private int LSReturnsale_Id;
            private String OrderType;
            /**
             * CreateTime is unparsed text, like the other time fields in this class.
             */
            private String CreateTime;
            private int DBState;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public int getLSOrder_Id() {
                return LSOrder_Id;
            }

            public void setLSOrder_Id(int LSOrder_Id) {
                this.LSOrder_Id = LSOrder_Id;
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

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String UserName) {
                this.UserName = UserName;
            }

            public String getNickName() {
                return NickName;
            }

            public void setNickName(String NickName) {
                this.NickName = NickName;
            }

            public int getUser_Id() {
                return User_Id;
            }

            public void setUser_Id(int User_Id) {
                this.User_Id = User_Id;
            }

            public String getDone() {
                return Done;
            }

            public void setDone(String Done) {
                this.Done = Done;
            }

            public String getDoResult() {
                return DoResult;
            }

            public void setDoResult(String DoResult) {
                this.DoResult = DoResult;
            }

            public String getDoRemark() {
                return DoRemark;
            }

            public void setDoRemark(String DoRemark) {
                this.DoRemark = DoRemark;
            }

            public int getLSReturnsale_Id() {
                return LSReturnsale_Id;
            }

            public void setLSReturnsale_Id(int LSReturnsale_Id) {
                this.LSReturnsale_Id = LSReturnsale_Id;
            }

            public String getOrderType() {
                return OrderType;
            }

            public void setOrderType(String OrderType) {
                this.OrderType = OrderType;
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
        }
    }
}
