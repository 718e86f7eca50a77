/*
 * Wraps a result in three levels: the outer bean has an error flag and a message, its DataBean
 * holds an int total and a rows list, and each RowsBean describes one customer record. A caller
 * walks getData().getRows().get(i), and getData and getRows both return null until set, so each
 * level needs its own null check.
 */
package net.miriria.wholesalermanager.bean.result.customer;

import java.util.List;

/**
 * 类的用途：客户列表
 */
public class CustomerListBean {

    private boolean IsError;
    private String Message;
    private DataBean Data;

    public boolean isIsError() {
        return IsError;
    }

    public void setIsError(boolean IsError) {
        this.IsError = IsError;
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
     * Static nested, so it and RowsBean can be created without an enclosing outer instance.
     */
    public static class DataBean {

        /**
         * Stored separately from rows; nothing keeps it equal to rows.size(), so a total of 50
         * with 10 rows is accepted as is.
         */
        private int total;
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
         * Stores the given list reference directly, so later edits to that list appear here too.
         */
        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * Holds one customer row; every field is stored and returned through its own accessor,
         * with ints defaulting to 0 and strings to null.
         */
        public static class RowsBean {

            private int Id;
            private String UserName;
            private String CompanyName;
            private String LinkMen;
            private String Phone;
            /**
             * Kept separate from Phone; both are free strings, and either may be null on its own.
             */
            private String Tel;
            private String Address;
            private String UserLevelName;
            /**
             * Kept as text; nothing here parses or checks it as a date.
             */
            private String UserLastBuyDateText;
            /**
             * IsRemind, IsDaiXiaDan and IsShare are ints rather than booleans, so any int is
             * stored; an unset one reads as 0.
             */
            private int IsRemind;
            /**
             * An int with no range check; zero or negative values are stored unchanged.
             */
            private int RemindDay;
            private int IsDaiXiaDan;
            private int IsShare;
            /**
             * Another plain int with no set of accepted values defined here; it reads 0 when never
             * set.
             */
            private int DBState;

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

            public String getCompanyName() {
                return CompanyName;
            }

            public void setCompanyName(String CompanyName) {
                this.CompanyName = CompanyName;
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

            public String getTel() {
                return Tel;
            }

            public void setTel(String Tel) {
                this.Tel = Tel;
            }

            public String getAddress() {
                return Address;
            }

            public void setAddress(String Address) {
                this.Address = Address;
            }

            public String getUserLevelName() {
                return UserLevelName;
            }

            public void setUserLevelName(String UserLevelName) {
                this.UserLevelName = UserLevelName;
            }

            public String getUserLastBuyDateText() {
                return UserLastBuyDateText;
            }

            public void setUserLastBuyDateText(String UserLastBuyDateText) {
                this.UserLastBuyDateText = UserLastBuyDateText;
            }

            public int getIsRemind() {
                return IsRemind;
            }

            public void setIsRemind(int IsRemind) {
                this.IsRemind = IsRemind;
            }

            public int getRemindDay() {
                return RemindDay;
            }

            public void setRemindDay(int RemindDay) {
                this.RemindDay = RemindDay;
            }

            public int getIsDaiXiaDan() {
                return IsDaiXiaDan;
            }

            public void setIsDaiXiaDan(int IsDaiXiaDan) {
                this.IsDaiXiaDan = IsDaiXiaDan;
            }

            public int getIsShare() {
                return IsShare;
            }

            public void setIsShare(int IsShare) {
                this.IsShare = IsShare;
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
