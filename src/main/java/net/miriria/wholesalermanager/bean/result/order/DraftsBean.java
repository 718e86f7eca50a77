/*
 * Holds a page of order drafts: an error flag and message, then Data with a total count and that
 * page's rows. Each row names the buyer by CGUserId and CGName and carries a summed count and
 * price. Nothing here computes those totals; they are stored as given.
 */
package net.miriria.wholesalermanager.bean.result.order;

import java.util.List;

/**
 * 类的用途：代下单草稿列表
 */
public class DraftsBean {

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

    public static class DataBean {

        /**
         * total is kept apart from rows and need not equal rows.size(). For example, a total of 35
         * alongside 10 rows is held as is.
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

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean {

            private int Id;
            private int CGUserId;
            private String CGName;
            /**
             * CreateTime stays the String it arrives as; no date parsing happens here.
             */
            private String CreateTime;
            /**
             * TotalCount and TotalPrice are floats, so they hold about seven significant digits,
             * and TotalCount can take fractional quantities.
             */
            private float TotalCount;
            private float TotalPrice;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public int getCGUserId() {
                return CGUserId;
            }

            public void setCGUserId(int CGUserId) {
                this.CGUserId = CGUserId;
            }

            public String getCGName() {
                return CGName;
            }

            public void setCGName(String CGName) {
                this.CGName = CGName;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public float getTotalCount() {
                return TotalCount;
            }

            public void setTotalCount(float TotalCount) {
                this.TotalCount = TotalCount;
            }

            public float getTotalPrice() {
                return TotalPrice;
            }

            public void setTotalPrice(float TotalPrice) {
                this.TotalPrice = TotalPrice;
            }
        }
    }
}
