/*
 * Holds one page of order return records inside a status wrapper. The outer object carries error
 * and warning flags and a message. Data carries a total count and the rows. Each row describes one
 * return: its numbers, money amounts, shop, user, state codes and payment fields. Every member is
 * a plain field behind a getter and setter with no logic, so a value reads back as the last one
 * set, or as the Java default (false, 0, 0.0f or null). Nothing ties the flags to whether Data is
 * present, or total to the size of rows.
 */
package net.miriria.wholesalermanager.bean.result.order;

import java.util.List;

public class OrderReturnBean {

    /**
     * The error and warning flags are independent booleans that both start false, so a wrapper
     * whose flags were never set reads as neither error nor warning.
     */
    private boolean IsError;
    private boolean IsWarn;
    private String Message;
    /**
     * Starts null, so getData returns null until setData is called; callers reading total or rows
     * must check it first.
     */
    private DataBean Data;

    /**
     * The getter name is "is" plus the field name IsError, hence the doubled prefix; callers use
     * isIsError, and there is no getIsError.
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
     * Page payload whose total is a separate int beside the rows list; neither setter checks the
     * other, so total and rows.size() can differ.
     */
    public static class DataBean {

        private int total;
        /**
         * The setter stores the given list reference as is, and the getter returns that same list,
         * so edits made through getRows reach every holder of it; null until setRows.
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

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One return record, with int identifiers, String numbers, names and times, float money
         * and int state codes. No field here is computed from another, so each must be set on its
         * own.
         */
        public static class RowsBean {

            private int id;
            private String ReturnNumber;
            private int Returnsale_Id;
            private int PFOrder_Id;
            private String OrderMNumber;
            private String OrderNumber;
            /**
             * Money is held as float, which keeps about 7 significant digits: 123456.78f is stored
             * as 123456.78125, so sums or equality tests on these amounts can be off by fractions
             * of a cent.
             */
            private float OrderPrice;
            /**
             * ReturnMoneyC, ReturnMoneyG and ReturnMoney are three separate floats, and none is
             * derived from the others in this class.
             */
            private float ReturnMoneyC;
            private float ReturnMoneyG;
            private String Remark;
            private int UserId;
            private String UserName;
            private int ShopId;
            private String ShopName;
            private String Reason;
            private String ReasonRemark;
            private String ReturnMoneyNumber;
            /**
             * Time values stay as the text that was set, since no parsing or formatting happens in
             * this class.
             */
            private String RPriceTime;
            private int ReturnOrderType;
            /**
             * The numeric state and its text form in ReturnsaleStateStr are set independently, so
             * they agree only if the caller sets both.
             */
            private int ReturnsaleState;
            private String ReturnsaleStateStr;
            private int ReturnMoneyState;
            private float ReturnMoney;
            private int DBState;
            private String CreateTime;
            private float Balance;
            private int SelfOrder;
            private int JJCount;
            private String PayType;
            private String PayTypeFlag;
            /**
             * Wildcard list, so elements come out typed as Object and only null can be added
             * through this type; callers cast each element to whatever type was stored.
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

            /**
             * Here the parameter has the same name as the field, so this. is required; without it
             * the assignment would write the parameter to itself and leave the field unchanged.
             */
            public void setReturnNumber(String ReturnNumber) {
                this.ReturnNumber = ReturnNumber;
            }

            public int getReturnsale_Id() {
                return Returnsale_Id;
            }

            /**
             * The underscore in the field name carries into the accessor names, so callers use
             * getReturnsale_Id and getPFOrder_Id exactly as spelled.
             */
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

            /**
             * Each float setter in this row takes a lower-case parameter, so the bare capitalized
             * name already refers to the field and needs no this. qualifier.
             */
            public void setOrderPrice(float orderPrice) {
                OrderPrice = orderPrice;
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

            /**
             * Only the int code is kept here; the matching label lives in ReturnsaleStateStr and
             * is not refreshed when this changes.
             */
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

            public float getReturnMoney() {
                return ReturnMoney;
            }

            public void setReturnMoney(float returnMoney) {
                ReturnMoney = returnMoney;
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

            public float getBalance() {
                return Balance;
            }

            public void setBalance(float balance) {
                Balance = balance;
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

            public List<?> getOrderProductList() {
                return OrderProductList;
            }

            /**
             * Stores the caller's list reference, so later changes to that list show through
             * getOrderProductList.
             */
            public void setOrderProductList(List<?> OrderProductList) {
                this.OrderProductList = OrderProductList;
            }
        }
    }
}
