/*
 * Holds a list of return orders together with a total count and an untyped Data value, each row
 * being one order with its ids, amounts, status codes and display texts. Both classes are plain
 * mutable holders. Nothing computes total from rows or keeps the two in step.
 */
package net.miriria.wholesalermanager.bean.result;

import java.util.List;

/**
 * 退货订单列表返回
 */
public class THOrderList {

    /**
     * total is kept apart from rows, so it can differ from rows.size(); for example, a value of 45
     * with 20 rows is accepted as is. A new instance reads total 0 and rows null.
     */
    private int total;
    /**
     * Data is typed Object and unrelated to rows, so callers must check its runtime type before
     * using it.
     */
    private Object Data;

    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public Object getData() {
        return Data;
    }

    public void setData(Object Data) {
        this.Data = Data;
    }

    /**
     * Returns the stored list itself, so a null check is needed before iterating when setRows was
     * never called.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Field names mix lower and upper first letters (orderNum, ShowStatusText, DBState), and
     * reflection reports each field under its exact name, so renaming one changes what a
     * field-based mapping sees.
     */
    public static class RowsBean {
        private int Id;
        private String orderNum;
        private int company_Id;
        private int caiGouUser_Id;
        private String caigouUser_Name;
        /**
         * orderTotalMoney, orderTotalCount and actualMoney are floats set separately, and
         * actualMoney is not derived from orderTotalMoney here.
         */
        private float orderTotalMoney;
        private float orderTotalCount;
        private float actualMoney;
        /**
         * status and ShowStatusText, like refundStatus and ShowRefundStatusText, are separate
         * fields, so changing a code does not update its text.
         */
        private int status;
        private String ShowStatusText;
        private int refundStatus;
        private String ShowRefundStatusText;
        private int pfUserId;
        private String pfUserName;
        private String remark;
        private int DBState;
        private String CreateTime;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public int getCompany_Id() {
            return company_Id;
        }

        public void setCompany_Id(int company_Id) {
            this.company_Id = company_Id;
        }

        public int getCaiGouUser_Id() {
            return caiGouUser_Id;
        }

        public void setCaiGouUser_Id(int caiGouUser_Id) {
            this.caiGouUser_Id = caiGouUser_Id;
        }

        public String getCaigouUser_Name() {
            return caigouUser_Name;
        }

        public void setCaigouUser_Name(String caigouUser_Name) {
            this.caigouUser_Name = caigouUser_Name;
        }

        public float getOrderTotalMoney() {
            return orderTotalMoney;
        }

        public void setOrderTotalMoney(float orderTotalMoney) {
            this.orderTotalMoney = orderTotalMoney;
        }

        public float getOrderTotalCount() {
            return orderTotalCount;
        }

        public void setOrderTotalCount(float orderTotalCount) {
            this.orderTotalCount = orderTotalCount;
        }

        public float getActualMoney() {
            return actualMoney;
        }

        public void setActualMoney(float actualMoney) {
            this.actualMoney = actualMoney;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getShowStatusText() {
            return ShowStatusText;
        }

        public void setShowStatusText(String ShowStatusText) {
            this.ShowStatusText = ShowStatusText;
        }

        public int getRefundStatus() {
            return refundStatus;
        }

        public void setRefundStatus(int refundStatus) {
            this.refundStatus = refundStatus;
        }

        public String getShowRefundStatusText() {
            return ShowRefundStatusText;
        }

        public void setShowRefundStatusText(String ShowRefundStatusText) {
            this.ShowRefundStatusText = ShowRefundStatusText;
        }

        public int getPfUserId() {
            return pfUserId;
        }

        public void setPfUserId(int pfUserId) {
            this.pfUserId = pfUserId;
        }

        public String getPfUserName() {
            return pfUserName;
        }

        public void setPfUserName(String pfUserName) {
            this.pfUserName = pfUserName;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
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
         * ProductList is declared after the accessors, which has no effect in Java. Its List<?>
         * type lets elements be read only as Object, and nothing but null can be added through it.
         */
        private List<?> ProductList;

        public List<?> getProductList() {
            return ProductList;
        }

        public void setProductList(List<?> ProductList) {
            this.ProductList = ProductList;
        }
    }
}
