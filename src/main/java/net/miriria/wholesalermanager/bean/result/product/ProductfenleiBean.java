/*
 * Holds the flat list of product categories for behalf ordering, each an Id and a Name, directly
 * in Data.
 */
package net.miriria.wholesalermanager.bean.result.product;

import java.util.List;

/**
 * 类的用途：代下单商品分类
 */
public class ProductfenleiBean {

    private boolean IsError;
    private String Message;
    /**
     * A plain list with no total or paging. It is null until set, so iterate only after a null
     * check.
     */
    private List<DataBean> Data;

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

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * Id is an int that reads 0 when absent, and Name reads null.
         */
        private int Id;
        private String Name;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }
    }
}
