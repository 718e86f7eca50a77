/*
 * Holds an outcome wrapper of two flags and a message around a DataBean that pairs an int total
 * with a list of RowsBean records. Each RowsBean carries identifiers, float amounts, int state
 * codes, ready-made text labels and several values typed only as Object. Values move through plain
 * setters and getters with no validation, copying or calculation, so how total, the list and each
 * row's fields relate is up to whoever fills the bean.
 */
package net.miriria.wholesalermanager.bean.result.order;

import java.util.List;

/**
 * Unset, the flags read false and Message and Data read null; null-check getData() and then
 * getRows() before iterating.
 */
public class OrderFromBean {

    private boolean IsError;
    private boolean IsWarn;
    private String Message;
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

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * total is a separate int from rows and nothing ties it to rows.size(); for example, total 57
     * with a list of 20 rows is held as is, and a null or empty list leaves total unchanged.
     */
    public static class DataBean {

        private int total;
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Returns the stored list reference itself, and setRows keeps the caller's list, so adding
         * or removing rows through either reference changes what this bean holds.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * Each int and float in a row starts at 0 and each String or Object at null until set.
         */
        public static class RowsBean {

            private int Id;
            private String OrderMNumber;
            /**
             * The fields typed Object (OrderNumber, OrderRemark, ShopId, ShopName, PayPassWord,
             * CompanyName, UserName) accept any value; check for null and the runtime type before
             * casting, because a wrong cast throws ClassCastException.
             */
            private Object OrderNumber;
            private Object OrderRemark;
            private Object ShopId;
            private Object ShopName;
            /**
             * OrderPrice and OrderTotalPrice are independent floats; no method here computes one
             * from the other or from ProductCount.
             */
            private float OrderPrice;
            private float OrderTotalPrice;
            /**
             * OrderState holds an int code and OrderStateStr holds text; they are set separately
             * and nothing keeps them in step.
             */
            private int OrderState;
            private String CreateTime;
            private Object PayPassWord;
            private String UserSName;
            /**
             * OrderTotalProductCount is an int but ProductCount is a float, so ProductCount can
             * hold a fractional amount such as 2.5 while the other cannot.
             */
            private int OrderTotalProductCount;
            private float ProductCount;
            private String OrderStateStr;
            private String UserCGName;
            private Object CompanyName;
            private Object UserName;
            private String PayTypeFlagStr;
            private String PayStateStr;
            private String ZCOrderId;
            /**
             * IsCaiGou and IsSpecialOffer are ints rather than booleans, so values other than 0
             * and 1 are kept as given and tests on them must compare numbers.
             */
            private int IsCaiGou;
            private int IsSpecialOffer;
            private int SupplierId;

            public int getSupplierId() {
                return SupplierId;
            }

            /**
             * This setter, like the others written without "this.", assigns the field only because
             * its parameter begins in lower case; if the parameter were renamed to match the field
             * exactly, the line would assign the parameter to itself and leave the field
             * unchanged.
             */
            public void setSupplierId(int supplierId) {
                SupplierId = supplierId;
            }

            public int getIsSpecialOffer() {
                return IsSpecialOffer;
            }

            public void setIsSpecialOffer(int isSpecialOffer) {
                IsSpecialOffer = isSpecialOffer;
            }

            public int getIsCaiGou() {
                return IsCaiGou;
            }

            public void setIsCaiGou(int isCaiGou) {
                IsCaiGou = isCaiGou;
            }

            /**
             * ZCOrderId is a String while Id is an int, so it may hold values that are not
             * numeric.
             */
            public String getZCOrderId() {
                return ZCOrderId;
            }

            public void setZCOrderId(String ZCOrderId) {
                this.ZCOrderId = ZCOrderId;
            }

            public String getPayStateStr() {
                return PayStateStr;
            }

            /**
             * PayStateStr and PayTypeFlagStr are stored text labels with no numeric counterpart in
             * this row, and the class neither fills nor checks them.
             */
            public void setPayStateStr(String payStateStr) {
                PayStateStr = payStateStr;
            }

            public String getPayTypeFlagStr() {
                return PayTypeFlagStr;
            }

            public void setPayTypeFlagStr(String payTypeFlagStr) {
                PayTypeFlagStr = payTypeFlagStr;
            }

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

            public Object getOrderNumber() {
                return OrderNumber;
            }

            public void setOrderNumber(Object OrderNumber) {
                this.OrderNumber = OrderNumber;
            }

            public Object getOrderRemark() {
                return OrderRemark;
            }

            public void setOrderRemark(Object OrderRemark) {
                this.OrderRemark = OrderRemark;
            }

            public Object getShopId() {
                return ShopId;
            }

            public void setShopId(Object ShopId) {
                this.ShopId = ShopId;
            }

            public Object getShopName() {
                return ShopName;
            }

            public void setShopName(Object ShopName) {
                this.ShopName = ShopName;
            }

            public float getOrderPrice() {
                return OrderPrice;
            }

            public void setOrderPrice(float OrderPrice) {
                this.OrderPrice = OrderPrice;
            }

            public float getOrderTotalPrice() {
                return OrderTotalPrice;
            }

            public void setOrderTotalPrice(float OrderTotalPrice) {
                this.OrderTotalPrice = OrderTotalPrice;
            }

            public int getOrderState() {
                return OrderState;
            }

            public void setOrderState(int OrderState) {
                this.OrderState = OrderState;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public Object getPayPassWord() {
                return PayPassWord;
            }

            public void setPayPassWord(Object PayPassWord) {
                this.PayPassWord = PayPassWord;
            }

            public String getUserSName() {
                return UserSName;
            }

            public void setUserSName(String UserSName) {
                this.UserSName = UserSName;
            }

            public int getOrderTotalProductCount() {
                return OrderTotalProductCount;
            }

            public void setOrderTotalProductCount(int OrderTotalProductCount) {
                this.OrderTotalProductCount = OrderTotalProductCount;
            }

            public float getProductCount() {
                return ProductCount;
            }

            public void setProductCount(float ProductCount) {
                this.ProductCount = ProductCount;
            }

            public String getOrderStateStr() {
                return OrderStateStr;
            }

            public void setOrderStateStr(String OrderStateStr) {
                this.OrderStateStr = OrderStateStr;
            }

            public String getUserCGName() {
                return UserCGName;
            }

            public void setUserCGName(String UserCGName) {
                this.UserCGName = UserCGName;
            }

            public Object getCompanyName() {
                return CompanyName;
            }

            public void setCompanyName(Object CompanyName) {
                this.CompanyName = CompanyName;
            }

            public Object getUserName() {
                return UserName;
            }

            public void setUserName(Object UserName) {
                this.UserName = UserName;
            }
        }
    }
}
