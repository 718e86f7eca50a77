/*
 * Gathers what a new entry form needs in one reply: the error flag and message, an order number, a
 * user name and phone, and two option lists. WarehouseListBean and OperateTypeListBean both hold
 * Text and Value strings, but only WarehouseListBean adds the select marker.
 */
package net.miriria.wholesalermanager.bean.result;

import java.util.List;

/**
 * Data for a new stock in/out order: its number, the warehouses and the operation types.
 * WarehouseListBean.select is 1 for the current warehouse and is not part of the JSON.
 */
public class GetProductIOCreateDtoBean {

    private boolean IsError;
    private String Message;
    /**
     * OrderNumber, UserName and Tel sit at the top level beside IsError, not under a Data object
     * as in most other replies here.
     */
    private String OrderNumber;
    private String UserName;
    private String Tel;
    private List<WarehouseListBean> WarehouseList;
    private List<OperateTypeListBean> OperateTypeList;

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

    public String getOrderNumber() {
        return OrderNumber;
    }

    public void setOrderNumber(String OrderNumber) {
        this.OrderNumber = OrderNumber;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String Tel) {
        this.Tel = Tel;
    }

    public List<WarehouseListBean> getWarehouseList() {
        return WarehouseList;
    }

    public void setWarehouseList(List<WarehouseListBean> WarehouseList) {
        this.WarehouseList = WarehouseList;
    }

    public List<OperateTypeListBean> getOperateTypeList() {
        return OperateTypeList;
    }

    public void setOperateTypeList(List<OperateTypeListBean> OperateTypeList) {
        this.OperateTypeList = OperateTypeList;
    }

    public static class WarehouseListBean {

        private String Text;
        private String Value;
        /**
         * select defaults to 0, so no warehouse counts as current until a caller sets one entry to
         * 1; nothing here stops two entries from both holding 1.
         */
        private int select;

        public String getText() {
            return Text;
        }

        public void setText(String Text) {
            this.Text = Text;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }

        public int getSelect() {
            return select;
        }

        public void setSelect(int select) {
            this.select = select;
        }
    }

    /**
     * Same Text and Value shape as GetSelectDataBean but a separate type, so a list of one can't
     * be passed where a list of the other is expected.
     */
    public static class OperateTypeListBean {

        private String Text;
        private String Value;

        public String getText() {
            return Text;
        }

        public void setText(String Text) {
            this.Text = Text;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }
    }
}
