/*
 * Holds one response envelope: error and warning flags, a message text, and a list of DataBean
 * rows, one for each element of the Data array in the sample JSON below. Every getter returns its
 * field exactly as stored and every setter overwrites it, with no validation, defaults or derived
 * values, so the code reading the bean decides what the flags and message mean. Field names repeat
 * the sample's JSON keys exactly, capitals and underscores included, so renaming a field breaks
 * any binding that matches keys to field names.
 */
package net.miriria.wholesalermanager.bean.result;

import java.util.List;

public class GetpankuinfoBean {

    /**
     * IsError : false
     * IsWarn : false
     * Message : string
     * Data : [{"Id":0,"PanKuId":0,"PanKuNumber":"string","PFProduct_Id":0,"PFCProduct_Id":null,"PFProductS_Id":0,"PFCProductS_Id":null,"SKU":"string","Unit":"string","YiPanCount":0,"Count":0,"CreateTime":"","DBState":0,"AgainPanKu":0,"OperationUserId":null,"CompleteState":0,"BarCode":"","ProductName":""}]
     */

    private boolean IsError;
    /**
     * Kept apart from IsError so a response can warn without failing. Both are primitives that
     * start as false, so an envelope missing either key reads as neither error nor warning.
     */
    private boolean IsWarn;
    /**
     * Stays null when no message is set, so check for null before displaying or comparing it.
     */
    private String Message;
    /**
     * Null until set, and null if the payload omits Data, so check before iterating. getData hands
     * back this same list, not a copy, so changes made through it show up in the bean.
     */
    private List<DataBean> Data;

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

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One row of the Data array. Its fields copy the row keys in the sample below, and each
     * accessor reads or writes a single field with nothing computed.
     */
    public static class DataBean {
        /**
         * Id : 0
         * PanKuId : 0
         * PanKuNumber : string
         * PFProduct_Id : 0
         * PFCProduct_Id : null
         * PFProductS_Id : 0
         * PFCProductS_Id : null
         * SKU : string
         * Unit : string
         * YiPanCount : 0
         * Count : 0
         * CreateTime :
         * DBState : 0
         * AgainPanKu : 0
         * OperationUserId : null
         * CompleteState : 0
         * BarCode :
         * ProductName :
         */

        private int Id;
        private int PanKuId;
        private String PanKuNumber;
        private int PFProduct_Id;
        /**
         * Declared as Object because the sample value is null. The runtime type depends on
         * whatever fills the field, so check it before casting.
         */
        private Object PFCProduct_Id;
        private int PFProductS_Id;
        private Object PFCProductS_Id;
        private String SKU;
        private String Unit;
        /**
         * YiPanCount and Count are doubles although the sample shows 0, so fractional quantities
         * such as 2.5 are kept. Nothing here relates one to the other.
         */
        private double YiPanCount;
        private double Count;
        /**
         * Kept as the raw text received. No parsing happens here, and the sample value is empty,
         * so callers must handle an empty string.
         */
        private String CreateTime;
        /**
         * DBState, AgainPanKu and CompleteState are plain int codes that nothing here interprets.
         * A missing key leaves 0, which reads the same as an explicit 0.
         */
        private int DBState;
        private int AgainPanKu;
        /**
         * Object for the same reason as PFCProduct_Id: the sample gives null, so no concrete type
         * is fixed.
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
