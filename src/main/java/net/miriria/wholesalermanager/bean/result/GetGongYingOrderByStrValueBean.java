/*
 * Holds a search result for purchase orders as mutable beans. The outer class carries error and
 * warning flags, a message and a DataBean, which in turn holds a total count, an untyped Data
 * value and a list of order rows. Accessors only store and return fields, so nothing checks the
 * flags, fills in defaults or keeps the count in step with the rows.
 */
package net.miriria.wholesalermanager.bean.result;

import java.util.List;

public class GetGongYingOrderByStrValueBean {

    /**
     * The flags start false and are set independently, so both can be true, and an unset response
     * reads as neither error nor warning.
     */
    private boolean IsError;
    private boolean IsWarn;
    private String Message;
    /**
     * Data stays null until set. Read isIsError and check Data for null before calling getRows.
     */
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
     * Wraps the rows with a count and an extra untyped value. The three are set separately.
     */
    public static class DataBean {

        /**
         * total is stored on its own and never recomputed from rows, so it can differ from
         * rows.size(), for example a total of 40 beside a list of 10 rows. Neither value is
         * bounded here.
         */
        private int total;
        /**
         * This inner Data is an Object separate from the outer Data field. It accepts any value,
         * so callers must check its runtime type before casting.
         */
        private Object Data;
        /**
         * getRows returns the same list reference, so changes made through it affect this bean.
         * The field is null, not empty, until it is set.
         */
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

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One order row, with the same header fields as PFPurchaseOrderBean in
         * GetGongYingOrderByOrderNumberBean, each stored as set with no derived values.
         */
        public static class RowsBean {

            private int Id;
            private int Company_Id;
            private int Supplier_Id;
            private String OrderNumber;
            private Object Purchaser;
            private int PFUserId;
            private String PFUserName;
            private Object Remark;
            /**
             * The totals are floats kept as given. They are not summed from product lines, which
             * this row type does not hold.
             */
            private float OrderTotalCount;
            private float OrderTotalMoney;
            private float OtherMoney;
            /**
             * Status and PayStatus are raw int codes. Their text forms, ShowStatusText and
             * ShowPayStatusText, are separate fields set independently.
             */
            private int Status;
            private int PayStatus;
            /**
             * PayMoney is a float in this row type, so a value such as 12.5 is kept, whereas
             * PFPurchaseOrderBean holds it as an int. Copying it across needs a cast that drops
             * the fraction, so 12.5 becomes 12.
             */
            private float PayMoney;
            private String ShowPayStatusText;
            private String ShowStatusText;
            private int DBState;
            /**
             * CreateTime is an unparsed String, so sorting rows by it compares text rather than
             * times.
             */
            private String CreateTime;
            private String SupplierName;
            private int WarehousingProductCount;
            private int CanWarehousingProductCount;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public int getCompany_Id() {
                return Company_Id;
            }

            public void setCompany_Id(int Company_Id) {
                this.Company_Id = Company_Id;
            }

            public int getSupplier_Id() {
                return Supplier_Id;
            }

            public void setSupplier_Id(int Supplier_Id) {
                this.Supplier_Id = Supplier_Id;
            }

            public String getOrderNumber() {
                return OrderNumber;
            }

            public void setOrderNumber(String OrderNumber) {
                this.OrderNumber = OrderNumber;
            }

            public Object getPurchaser() {
                return Purchaser;
            }

            public void setPurchaser(Object Purchaser) {
                this.Purchaser = Purchaser;
            }

            public int getPFUserId() {
                return PFUserId;
            }

            public void setPFUserId(int PFUserId) {
                this.PFUserId = PFUserId;
            }

            public String getPFUserName() {
                return PFUserName;
            }

            public void setPFUserName(String PFUserName) {
                this.PFUserName = PFUserName;
            }

            public Object getRemark() {
                return Remark;
            }

            public void setRemark(Object Remark) {
                this.Remark = Remark;
            }

            public float getOrderTotalCount() {
                return OrderTotalCount;
            }

            public void setOrderTotalCount(float OrderTotalCount) {
                this.OrderTotalCount = OrderTotalCount;
            }

            public float getOrderTotalMoney() {
                return OrderTotalMoney;
            }

            public void setOrderTotalMoney(float OrderTotalMoney) {
                this.OrderTotalMoney = OrderTotalMoney;
            }

            public float getOtherMoney() {
                return OtherMoney;
            }

            public void setOtherMoney(float OtherMoney) {
                this.OtherMoney = OtherMoney;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            public int getPayStatus() {
                return PayStatus;
            }

            public void setPayStatus(int PayStatus) {
                this.PayStatus = PayStatus;
            }

            public float getPayMoney() {
                return PayMoney;
            }

            public void setPayMoney(float PayMoney) {
                this.PayMoney = PayMoney;
            }

            public String getShowPayStatusText() {
                return ShowPayStatusText;
            }

            public void setShowPayStatusText(String ShowPayStatusText) {
                this.ShowPayStatusText = ShowPayStatusText;
            }

            public String getShowStatusText() {
                return ShowStatusText;
            }

            public void setShowStatusText(String ShowStatusText) {
                this.ShowStatusText = ShowStatusText;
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

            public String getSupplierName() {
                return SupplierName;
            }

            public void setSupplierName(String SupplierName) {
                this.SupplierName = SupplierName;
            }

            public int getWarehousingProductCount() {
                return WarehousingProductCount;
            }

            public void setWarehousingProductCount(int WarehousingProductCount) {
                this.WarehousingProductCount = WarehousingProductCount;
            }

            public int getCanWarehousingProductCount() {
                return CanWarehousingProductCount;
            }

            public void setCanWarehousingProductCount(int CanWarehousingProductCount) {
                this.CanWarehousingProductCount = CanWarehousingProductCount;
            }
        }
    }
}
