/*
 * Holds a page of shop order rows wrapped with error and warning flags and a message.
 * OrderSendBean uses this class's DataBean and RowsBean as its payload, so changing a row field
 * here changes what both response types carry. The wrapper, page and row are plain fields behind
 * getters and setters that store references as given and read back Java defaults (false, 0, 0.0f,
 * null) until set. No member checks or derives another: total is not tied to rows.size(), and each
 * state code is separate from its text form.
 */
package net.miriria.wholesalermanager.bean.result.order;

import java.util.List;

public class ShopOrderFromBean {

    private boolean IsError;
    private boolean IsWarn;
    private String Message;
    /**
     * Null until setData is called, so callers must check it before reading total or rows.
     */
    private DataBean Data;

    /**
     * "is" plus the field name IsError gives isIsError; the warning flag follows the same pattern
     * as isIsWarn.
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
     * Shared page type that OrderSendBean also stores, so its fields and accessors form part of
     * both responses' shape.
     */
    public static class DataBean {

        private int total;
        /**
         * Stored and returned by reference, so a list passed to setRows and later edited changes
         * what getRows returns.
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
         * Order row with two fields beyond OrderSendBean's own nested row type, DSStateStr and
         * ShPeopleName; this class, not that one, is what OrderSendBean's data holds.
         */
        public static class RowsBean {
            /**
             * Id : 主键id
             * OrderRemark : 订单备注
             * ShopId : 店铺id
             * ShopName : 店铺名
             * OrderState : 订单状态
             * OrderTotalProductCount : 商品总数量
             * ProductCount : 商品总数量
             * DSStateStr : 出库状态
             * ShPeopleName : 审核人
             */

            private int Id;
            private String OrderMNumber;
            private String OrderNumber;
            private String OrderRemark;
            /**
             * Object-typed fields take any value and start null, so callers must check the runtime
             * type before casting.
             */
            private Object ShopId;
            private String ShopName;
            /**
             * Prices are floats with about 7 significant digits, so 123456.78f reads back as
             * 123456.78125; OrderTotalPrice is stored separately and not computed from OrderPrice.
             */
            private float OrderPrice;
            private float OrderTotalPrice;
            /**
             * The int code and OrderStateStr are set independently, so the label matches the code
             * only when the caller updates both.
             */
            private int OrderState;
            private String CreateTime;
            private Object PayPassWord;
            private Object UserSName;
            /**
             * Both counts are floats set separately from each other, and whole numbers in them
             * stay exact only up to 16777216.
             */
            private float OrderTotalProductCount;
            private float ProductCount;
            private String OrderStateStr;
            private Object UserCGName;
            private Object CompanyName;
            private String UserName;
            private String PayStateStr;
            private String PayTypeFlagStr;
            /**
             * These two, like PayStateStr and PayTypeFlagStr, are text-only and have no matching
             * numeric field in this row.
             */
            private String DSStateStr;
            private String ShPeopleName;

            public String getDSStateStr() {
                return DSStateStr;
            }

            public void setDSStateStr(String DSStateStr) {
                this.DSStateStr = DSStateStr;
            }

            public String getShPeopleName() {
                return ShPeopleName;
            }

            /**
             * The lower-case parameter lets the bare name ShPeopleName mean the field; setters
             * whose parameter matches the field name need this., or they would assign the
             * parameter to itself.
             */
            public void setShPeopleName(String shPeopleName) {
                ShPeopleName = shPeopleName;
            }

            public String getPayStateStr() {
                return PayStateStr;
            }

            public void setPayStateStr(String PayStateStr) {
                this.PayStateStr = PayStateStr;
            }

            public String getPayTypeFlagStr() {
                return PayTypeFlagStr;
            }

            public void setPayTypeFlagStr(String PayTypeFlagStr) {
                this.PayTypeFlagStr = PayTypeFlagStr;
            }

            /**
             * Id is an int, so a row whose Id was never set reads 0 rather than null.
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

            public Object getShopId() {
                return ShopId;
            }

            public void setShopId(Object ShopId) {
                this.ShopId = ShopId;
            }

            public String getShopName() {
                return ShopName;
            }

            public void setShopName(String ShopName) {
                this.ShopName = ShopName;
            }

            public float getOrderPrice() {
                return OrderPrice;
            }

            public void setOrderPrice(float orderPrice) {
                OrderPrice = orderPrice;
            }

            public float getOrderTotalPrice() {
                return OrderTotalPrice;
            }

            public void setOrderTotalPrice(float orderTotalPrice) {
                OrderTotalPrice = orderTotalPrice;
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

            public Object getUserSName() {
                return UserSName;
            }

            public void setUserSName(Object UserSName) {
                this.UserSName = UserSName;
            }

            public float getOrderTotalProductCount() {
                return OrderTotalProductCount;
            }

            public void setOrderTotalProductCount(float orderTotalProductCount) {
                OrderTotalProductCount = orderTotalProductCount;
            }

            public float getProductCount() {
                return ProductCount;
            }

            public void setProductCount(float productCount) {
                ProductCount = productCount;
            }

            public String getOrderStateStr() {
                return OrderStateStr;
            }

            public void setOrderStateStr(String OrderStateStr) {
                this.OrderStateStr = OrderStateStr;
            }

            public Object getUserCGName() {
                return UserCGName;
            }

            public void setUserCGName(Object UserCGName) {
                this.UserCGName = UserCGName;
            }

            public Object getCompanyName() {
                return CompanyName;
            }

            public void setCompanyName(Object CompanyName) {
                this.CompanyName = CompanyName;
            }

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String UserName) {
                this.UserName = UserName;
            }
        }
    }
}
