/*
 * Holds one result of a shop order-return listing as plain mutable state. At the top are an error
 * flag, a warn flag and a message, plus a DataBean with a total count and a list of RowsBean
 * records. No method does more than read or write one field, so nothing validates, derives or
 * cross-checks values, and whatever fills the object decides what each field means. Data and rows
 * start as null on a fresh object, so a reader going from getData() to getRows() must check each
 * level before using it.
 */
package net.miriria.wholesalermanager.bean.result.order;

import java.util.List;

/**
 * No constructor is declared, so Java supplies a public no-argument one; instances are created
 * empty and filled through the setters.
 */
public class ShopOrderReturnBean {

    /**
     * Defaults to false, so an object that was never filled reads as "no error". By JavaBeans
     * naming, the getter isIsError exposes a property named "isError", while the field itself is
     * named "IsError"; code matching by field name and code matching by getter see different
     * names.
     */
    private boolean IsError;
    /**
     * Independent of IsError: both flags may be true at once, and nothing here prevents or
     * resolves that.
     */
    private boolean IsWarn;
    /**
     * Null until setMessage is called.
     */
    private String Message;
    /**
     * Null until setData is called, so getData() on a fresh object returns null.
     */
    private DataBean Data;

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

    /**
     * Stores the given reference itself, not a copy, so later changes to that DataBean show
     * through getData(); null is accepted.
     */
    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Declared static, so it can be created as new ShopOrderReturnBean.DataBean() without an outer
     * instance; the same holds for the nested RowsBean.
     */
    public static class DataBean {

        /**
         * Nothing keeps total equal to rows.size(). For example, setTotal(25) with a 10-element
         * list is accepted as is, so bound any loop over rows by the list's size, not by total.
         */
        private int total;
        /**
         * Null until setRows is called, even when total is non-zero.
         */
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * Keeps the caller's list reference, so adding to or removing from that list afterwards
         * changes what getRows returns; a null list is accepted.
         */
        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One return record mixing int, float, String and Object fields, with no constructor logic
         * or checks; each value is exactly what its setter last received.
         */
        public static class RowsBean {

            /**
             * Like the other int fields (LSOrder_Id, Shop_Id, User_Id, DBState, CourierCompanyId,
             * PFShop_Id), this reads 0 when never set, so 0 cannot be told apart from a missing
             * value.
             */
            private int id;
            private String ReturnNumber;
            private int LSOrder_Id;
            private String OrderMNumber;
            private String OrderNumber;
            /**
             * The float amounts here and below default to 0.0f and are stored as given, with no
             * rounding or sign check. No code relates ReturnMoneyC, ReturnMoneyG or
             * TotalCommission to OrderPrice.
             */
            private float OrderPrice;
            private int ReturnPoint;
            private float ReturnMoneyC;
            private float ReturnMoneyG;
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
             * IsReturn and IsRPrice are Strings rather than booleans, so callers must compare them
             * by text; nothing here parses them.
             */
            private String IsReturn;
            private String IsRPrice;
            private String ReturnMoneyNumber;
            private String Remark;
            /**
             * RPriceTime and CreateTime are held as plain text, with no date parsing or format
             * check; any string, including null, is accepted.
             */
            private String RPriceTime;
            /**
             * ReturnsaleState and ReturnsaleStateStr are set independently, and nothing keeps the
             * two in step with each other.
             */
            private String ReturnsaleState;
            private String ReturnsaleStateStr;
            private String CreateTime;
            private int DBState;
            private int CourierCompanyId;
            private String CourierCompany;
            private String CourierNumber;
            private String Type;
            private int PFShop_Id;
            private float TotalCommission;
            /**
             * These four Object fields hold whatever value was assigned, of any type; check with
             * instanceof before casting, since a wrong cast throws ClassCastException.
             */
            private Object ImgList;
            private Object PayType;
            private Object PayTypeFlag;
            private Object ShopTaxRate;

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

            public void setOrderPrice(float OrderPrice) {
                this.OrderPrice = OrderPrice;
            }

            public int getReturnPoint() {
                return ReturnPoint;
            }

            public void setReturnPoint(int ReturnPoint) {
                this.ReturnPoint = ReturnPoint;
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

            public void setCourierNumber(String CourierNumber) {
                this.CourierNumber = CourierNumber;
            }

            public String getType() {
                return Type;
            }

            public void setType(String Type) {
                this.Type = Type;
            }

            public int getPFShop_Id() {
                return PFShop_Id;
            }

            public void setPFShop_Id(int PFShop_Id) {
                this.PFShop_Id = PFShop_Id;
            }

            /**
             * Returns the stored float unchanged; it is not computed from the record's other
             * amounts.
             */
            public float getTotalCommission() {
                return TotalCommission;
            }

            public void setTotalCommission(float TotalCommission) {
                this.TotalCommission = TotalCommission;
            }

            /**
             * Returns the reference held in ImgList without copying it, so a mutable collection
             * stored here can be changed through the returned value.
             */
            public Object getImgList() {
                return ImgList;
            }

            public void setImgList(Object ImgList) {
                this.ImgList = ImgList;
            }

            public Object getPayType() {
                return PayType;
            }

            public void setPayType(Object PayType) {
                this.PayType = PayType;
            }

            public Object getPayTypeFlag() {
                return PayTypeFlag;
            }

            public void setPayTypeFlag(Object PayTypeFlag) {
                this.PayTypeFlag = PayTypeFlag;
            }

            public Object getShopTaxRate() {
                return ShopTaxRate;
            }

            /**
             * Accepts any Object, for example a Number or a String, with no conversion, so the
             * type read back depends entirely on what the filler passed in.
             */
            public void setShopTaxRate(Object ShopTaxRate) {
                this.ShopTaxRate = ShopTaxRate;
            }
        }
    }
}
