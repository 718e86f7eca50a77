/*
 * Wraps order rows with error and warning flags and a message. The Data field is typed as
 * ShopOrderFromBean.DataBean, so getData and setData exchange that class's page object and rows,
 * which also carry DSStateStr and ShPeopleName. The nested DataBean declared here also lists
 * ShopOrderFromBean rows, and its own RowsBean repeats that row shape without those two fields.
 * All members are stored values with Java defaults until set.
 */
package net.miriria.wholesalermanager.bean.result.order;

import java.util.List;

public class OrderSendBean {

    private boolean IsError;
    private boolean IsWarn;
    private String Message;
    /**
     * Typed as ShopOrderFromBean.DataBean, not the nested DataBean below, so an instance of this
     * file's DataBean cannot be passed to setData; null until set.
     */
    private ShopOrderFromBean.DataBean Data;

    /**
     * The doubled prefix comes from "is" plus the field name IsError; there is no getIsError, and
     * the warning flag follows the same pattern.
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

    public ShopOrderFromBean.DataBean getData() {
        return Data;
    }

    public void setData(ShopOrderFromBean.DataBean Data) {
        this.Data = Data;
    }

    /**
     * Page holder whose rows list is typed with ShopOrderFromBean rows, not with the RowsBean
     * nested just below; total and rows are set independently and never checked against each
     * other.
     */
    public static class DataBean {

        private int total;
        /**
         * The list reference is stored and returned as given, so edits made through getRows reach
         * the caller's own list.
         */
        private List<ShopOrderFromBean.DataBean.RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ShopOrderFromBean.DataBean.RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<ShopOrderFromBean.DataBean.RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * Same fields as ShopOrderFromBean.DataBean.RowsBean minus DSStateStr and ShPeopleName.
         * The two are unrelated classes, so a value of one cannot be assigned to the other.
         */
        public static class RowsBean {
            /**
             * OrderRemark : 备注
             * ShopId : 店铺id
             * ShopName : 店铺名
             * OrderState : 订单状态
             * PayPassWord : 支付密码
             * PayStateStr : 支付状态
             * PayTypeFlagStr : 支付方式
             */

            private int Id;
            private String OrderMNumber;
            private String OrderNumber;
            private String OrderRemark;
            /**
             * ShopId and the other Object fields accept any value and start null, so callers must
             * check the runtime type before casting.
             */
            private Object ShopId;
            private String ShopName;
            /**
             * OrderPrice and OrderTotalPrice are separate floats that are not computed from each
             * other; float keeps about 7 significant digits, so 123456.78f is stored as
             * 123456.78125.
             */
            private float OrderPrice;
            private float OrderTotalPrice;
            /**
             * OrderState and its label OrderStateStr are stored independently and agree only if
             * the caller sets both.
             */
            private int OrderState;
            private String CreateTime;
            private Object PayPassWord;
            private Object UserSName;
            /**
             * Counts are floats, so fractional quantities fit, but whole counts stay exact only up
             * to 16777216; past that, not every integer has a float value.
             */
            private float OrderTotalProductCount;
            private float ProductCount;
            private String OrderStateStr;
            private Object UserCGName;
            private Object CompanyName;
            private String UserName;
            /**
             * Payment state and payment type are kept only as text, with no numeric counterpart in
             * this row.
             */
            private String PayStateStr;
            private String PayTypeFlagStr;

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

            /**
             * Float setters take lower-case parameters, so the bare field name already means the
             * field; the other setters need this. because parameter and field share a name.
             */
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
