/*
 * Holds the result of a PanKu completion as plain mutable state. Two boolean flags and a message
 * sit beside a nested DataBean, which carries one PanKuBean header and two lists of rows. No
 * method computes anything: each getter returns the field as stored, and each setter overwrites it
 * without checks, so whatever fills the object decides its contents. Primitive fields start at 0
 * or false and reference fields at null until a setter runs, so a reader can't tell an unset
 * number from a real zero. The nested classes are static, so each can be built and filled on its
 * own before it is attached through a setter.
 */
package net.miriria.wholesalermanager.bean.result;

import java.util.List;

public class CompletePankuBean {

    /**
     * IsError and IsWarn are independent; nothing here stops both being true at once, and both
     * read false on a fresh object.
     */
    private boolean IsError;
    private boolean IsWarn;
    private String Message;
    private DataBean Data;

    /**
     * Named isIsError because the field itself starts with Is; JavaBeans introspection reads this
     * getter as a property called isError, not error.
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

    /**
     * Message stays null when never set; neither flag requires it to be filled.
     */
    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    /**
     * Returns the stored DataBean itself, so changes made through it are seen by every holder of
     * this object; it is null until setData runs.
     */
    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Groups the header and its row lists; the two lists are separate references, and nothing here
     * ties their lengths or contents together.
     */
    public static class DataBean {

        private PanKuBean PanKu;
        /**
         * Typed List<?>, so callers can read elements only as Object and can add nothing but null
         * without an unchecked cast.
         */
        private List<?> PanKuProductList;
        private List<PanKuProductLogListBean> PanKuProductLogList;

        public PanKuBean getPanKu() {
            return PanKu;
        }

        public void setPanKu(PanKuBean PanKu) {
            this.PanKu = PanKu;
        }

        /**
         * Hands back the same list object that was set, not a copy, so edits through it change
         * this bean.
         */
        public List<?> getPanKuProductList() {
            return PanKuProductList;
        }

        public void setPanKuProductList(List<?> PanKuProductList) {
            this.PanKuProductList = PanKuProductList;
        }

        /**
         * Each log entry repeats PanKuId and PanKuNumber; nothing here checks that they match the
         * PanKu header held beside this list.
         */
        public List<PanKuProductLogListBean> getPanKuProductLogList() {
            return PanKuProductLogList;
        }

        public void setPanKuProductLogList(List<PanKuProductLogListBean> PanKuProductLogList) {
            this.PanKuProductLogList = PanKuProductLogList;
        }

        /**
         * Header record; ints such as State, DBState and StateUserId read 0 until set, and no
         * setter limits their range.
         */
        public static class PanKuBean {

            private int Id;
            private String PanKuNumber;
            private int PFShopId;
            private int PFCangKuId;
            private int PFCompanyId;
            private int State;
            /**
             * CreateTime is kept as text with no parsing, so its format is whatever the supplier
             * of the value used.
             */
            private String CreateTime;
            private int DBState;
            private int StateUserId;
            /**
             * Typed Object, so it may hold a string, another object or null; callers must check
             * the runtime type before casting.
             */
            private Object PFShopName;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getPanKuNumber() {
                return PanKuNumber;
            }

            public void setPanKuNumber(String PanKuNumber) {
                this.PanKuNumber = PanKuNumber;
            }

            public int getPFShopId() {
                return PFShopId;
            }

            public void setPFShopId(int PFShopId) {
                this.PFShopId = PFShopId;
            }

            public int getPFCangKuId() {
                return PFCangKuId;
            }

            public void setPFCangKuId(int PFCangKuId) {
                this.PFCangKuId = PFCangKuId;
            }

            public int getPFCompanyId() {
                return PFCompanyId;
            }

            public void setPFCompanyId(int PFCompanyId) {
                this.PFCompanyId = PFCompanyId;
            }

            public int getState() {
                return State;
            }

            public void setState(int State) {
                this.State = State;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public int getDBState() {
                return DBState;
            }

            public void setDBState(int DBState) {
                this.DBState = DBState;
            }

            public int getStateUserId() {
                return StateUserId;
            }

            public void setStateUserId(int StateUserId) {
                this.StateUserId = StateUserId;
            }

            public Object getPFShopName() {
                return PFShopName;
            }

            public void setPFShopName(Object PFShopName) {
                this.PFShopName = PFShopName;
            }
        }

        /**
         * One product log row. It mixes int ids with Object ids, so PFCProduct_Id and
         * PFCProductS_Id can be null while PFProduct_Id and PFProductS_Id fall back to 0.
         */
        public static class PanKuProductLogListBean {

            private int Id;
            private int PanKuId;
            private String PanKuNumber;
            private int PFProduct_Id;
            private Object PFCProduct_Id;
            private int PFProductS_Id;
            private Object PFCProductS_Id;
            private String SKU;
            private String Unit;
            /**
             * YiPanCount and Count are doubles, so fractional quantities are held, but exact
             * comparison can fail on rounding; for example, 0.1 + 0.2 is not exactly 0.3.
             */
            private double YiPanCount;
            private double Count;
            private String CreateTime;
            private int DBState;
            /**
             * AgainPanKu and CompleteState are plain ints with no range check; any value passed to
             * their setters is kept as is.
             */
            private int AgainPanKu;
            /**
             * Object-typed like the header's PFShopName, so the caller decides how to read it and
             * must handle null.
             */
            private Object OperationUserId;
            private int CompleteState;
            private String BarCode;
            private String ProductName;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public int getPanKuId() {
                return PanKuId;
            }

            public void setPanKuId(int PanKuId) {
                this.PanKuId = PanKuId;
            }

            public String getPanKuNumber() {
                return PanKuNumber;
            }

            public void setPanKuNumber(String PanKuNumber) {
                this.PanKuNumber = PanKuNumber;
            }

            public int getPFProduct_Id() {
                return PFProduct_Id;
            }

            public void setPFProduct_Id(int PFProduct_Id) {
                this.PFProduct_Id = PFProduct_Id;
            }

            public Object getPFCProduct_Id() {
                return PFCProduct_Id;
            }

            public void setPFCProduct_Id(Object PFCProduct_Id) {
                this.PFCProduct_Id = PFCProduct_Id;
            }

            public int getPFProductS_Id() {
                return PFProductS_Id;
            }

            public void setPFProductS_Id(int PFProductS_Id) {
                this.PFProductS_Id = PFProductS_Id;
            }

            public Object getPFCProductS_Id() {
                return PFCProductS_Id;
            }

            public void setPFCProductS_Id(Object PFCProductS_Id) {
                this.PFCProductS_Id = PFCProductS_Id;
            }

            public String getSKU() {
                return SKU;
            }

            public void setSKU(String SKU) {
                this.SKU = SKU;
            }

            public String getUnit() {
                return Unit;
            }

            public void setUnit(String Unit) {
                this.Unit = Unit;
            }

            public double getYiPanCount() {
                return YiPanCount;
            }

            public void setYiPanCount(double YiPanCount) {
                this.YiPanCount = YiPanCount;
            }

            public double getCount() {
                return Count;
            }

            public void setCount(double Count) {
                this.Count = Count;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public int getDBState() {
                return DBState;
            }

            public void setDBState(int DBState) {
                this.DBState = DBState;
            }

            public int getAgainPanKu() {
                return AgainPanKu;
            }

            public void setAgainPanKu(int AgainPanKu) {
                this.AgainPanKu = AgainPanKu;
            }

            public Object getOperationUserId() {
                return OperationUserId;
            }

            public void setOperationUserId(Object OperationUserId) {
                this.OperationUserId = OperationUserId;
            }

            public int getCompleteState() {
                return CompleteState;
            }

            public void setCompleteState(int CompleteState) {
                this.CompleteState = CompleteState;
            }

            public String getBarCode() {
                return BarCode;
            }

            public void setBarCode(String BarCode) {
                this.BarCode = BarCode;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }
        }
    }
}
