/*
 * Wraps an error flag, a message and a DataBean whose ds list holds DsBean entries, each a name
 * with an int totalcount; a caller reaches one through getData().getDs().get(i), checking both
 * levels for null.
 */
package net.miriria.wholesalermanager.bean.result.index;

import java.util.List;

/**
 * 类的用途：代售商品销售排行列表
 */
public class IndexDealerProduceSaleListBean {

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
         * Kept in whatever order it was set; nothing here sorts it by totalcount.
         */
        private List<DsBean> ds;

        public List<DsBean> getDs() {
            return ds;
        }

        public void setDs(List<DsBean> ds) {
            this.ds = ds;
        }

        public static class DsBean {

            /**
             * These field names are lowercase, unlike the outer beans, and the accessors follow
             * them as getName and getTotalcount.
             */
            private String name;
            /**
             * An int, so an unset count reads 0.
             */
            private int totalcount;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getTotalcount() {
                return totalcount;
            }

            public void setTotalcount(int totalcount) {
                this.totalcount = totalcount;
            }
        }
    }
}
