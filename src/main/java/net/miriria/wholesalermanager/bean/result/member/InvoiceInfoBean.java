/*
 * Holds an outcome wrapper of two boolean flags and a text message around one nested DataBean
 * record of identifiers, integer codes and text fields. Every value is read and written through
 * plain getter and setter pairs, with no checks, conversion or derived fields. Nothing requires
 * any call order, and nothing links the flags to the record: each value is set or read on its own.
 */
package net.miriria.wholesalermanager.bean.result.member;

/**
 * A freshly built instance reads false for both flags and null for Message and Data, so a holder
 * that was never filled looks like a success with no record; check getData() for null before
 * reading the nested fields.
 */
public class InvoiceInfoBean {

    /**
     * IsError and IsWarn are independent booleans; both can be true at once, and the class gives
     * neither priority.
     */
    private boolean IsError;
    private boolean IsWarn;
    private String Message;
    private DataBean Data;

    /**
     * The accessor names keep the field's capital-I stem, giving isIsError rather than isError;
     * renaming the getter without its setter would split them into two unrelated methods.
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

    public DataBean getData() {
        return Data;
    }

    /**
     * Stores the given reference itself, so later changes made through that DataBean show through
     * getData; null is accepted and clears the record.
     */
    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Each int here defaults to 0 and each String to null until its setter runs, so a 0 cannot be
     * told apart from a value that was never set.
     */
    public static class DataBean {

        private int Id;
        private int MemberId;
        /**
         * FaPiaoType, FaPiaoEntityType, Type and DBState are raw integer codes; this class defines
         * no allowed values, so any int, negatives included, is kept as given.
         */
        private int FaPiaoType;
        private int FaPiaoEntityType;
        /**
         * The FaPiaoEntity1 and FaPiaoEntity2 groups sit side by side, and nothing here requires
         * only one group to be filled or chooses between them.
         */
        private String FaPiaoEntity1UserName;
        private String FaPiaoEntity1UserID;
        private String FaPiaoEntity2DWName;
        private String FaPiaoEntity2DWSbh;
        private String FaPiaoEntity2DWAddress;
        private String FaPiaoEntity2DWTel;
        private String FaPiaoEntity2DWBank;
        private String FaPiaoEntity2DWBankNumber;
        private String FaPiaoEntityMX;
        /**
         * FaPiaoEntityMoney is text rather than a number, so any arithmetic needs the caller to
         * parse it and to handle text that does not parse.
         */
        private String FaPiaoEntityMoney;
        private String FaPiaoInfo;
        private String FaPiaoInfoRemark;
        private int Type;
        private int DBState;
        /**
         * CreateTime is kept as an unparsed String with no format enforced, so ordering by it
         * compares text unless the caller parses it first.
         */
        private String CreateTime;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getMemberId() {
            return MemberId;
        }

        public void setMemberId(int MemberId) {
            this.MemberId = MemberId;
        }

        public int getFaPiaoType() {
            return FaPiaoType;
        }

        public void setFaPiaoType(int FaPiaoType) {
            this.FaPiaoType = FaPiaoType;
        }

        public int getFaPiaoEntityType() {
            return FaPiaoEntityType;
        }

        public void setFaPiaoEntityType(int FaPiaoEntityType) {
            this.FaPiaoEntityType = FaPiaoEntityType;
        }

        public String getFaPiaoEntity1UserName() {
            return FaPiaoEntity1UserName;
        }

        public void setFaPiaoEntity1UserName(String FaPiaoEntity1UserName) {
            this.FaPiaoEntity1UserName = FaPiaoEntity1UserName;
        }

        public String getFaPiaoEntity1UserID() {
            return FaPiaoEntity1UserID;
        }

        public void setFaPiaoEntity1UserID(String FaPiaoEntity1UserID) {
            this.FaPiaoEntity1UserID = FaPiaoEntity1UserID;
        }

        public String getFaPiaoEntity2DWName() {
            return FaPiaoEntity2DWName;
        }

        public void setFaPiaoEntity2DWName(String FaPiaoEntity2DWName) {
            this.FaPiaoEntity2DWName = FaPiaoEntity2DWName;
        }

        public String getFaPiaoEntity2DWSbh() {
            return FaPiaoEntity2DWSbh;
        }

        public void setFaPiaoEntity2DWSbh(String FaPiaoEntity2DWSbh) {
            this.FaPiaoEntity2DWSbh = FaPiaoEntity2DWSbh;
        }

        public String getFaPiaoEntity2DWAddress() {
            return FaPiaoEntity2DWAddress;
        }

        public void setFaPiaoEntity2DWAddress(String FaPiaoEntity2DWAddress) {
            this.FaPiaoEntity2DWAddress = FaPiaoEntity2DWAddress;
        }

        public String getFaPiaoEntity2DWTel() {
            return FaPiaoEntity2DWTel;
        }

        public void setFaPiaoEntity2DWTel(String FaPiaoEntity2DWTel) {
            this.FaPiaoEntity2DWTel = FaPiaoEntity2DWTel;
        }

        public String getFaPiaoEntity2DWBank() {
            return FaPiaoEntity2DWBank;
        }

        public void setFaPiaoEntity2DWBank(String FaPiaoEntity2DWBank) {
            this.FaPiaoEntity2DWBank = FaPiaoEntity2DWBank;
        }

        public String getFaPiaoEntity2DWBankNumber() {
            return FaPiaoEntity2DWBankNumber;
        }

        public void setFaPiaoEntity2DWBankNumber(String FaPiaoEntity2DWBankNumber) {
            this.FaPiaoEntity2DWBankNumber = FaPiaoEntity2DWBankNumber;
        }

        public String getFaPiaoEntityMX() {
            return FaPiaoEntityMX;
        }

        public void setFaPiaoEntityMX(String FaPiaoEntityMX) {
            this.FaPiaoEntityMX = FaPiaoEntityMX;
        }

        public String getFaPiaoEntityMoney() {
            return FaPiaoEntityMoney;
        }

        public void setFaPiaoEntityMoney(String FaPiaoEntityMoney) {
            this.FaPiaoEntityMoney = FaPiaoEntityMoney;
        }

        public String getFaPiaoInfo() {
            return FaPiaoInfo;
        }

        public void setFaPiaoInfo(String FaPiaoInfo) {
            this.FaPiaoInfo = FaPiaoInfo;
        }

        public String getFaPiaoInfoRemark() {
            return FaPiaoInfoRemark;
        }

        public void setFaPiaoInfoRemark(String FaPiaoInfoRemark) {
            this.FaPiaoInfoRemark = FaPiaoInfoRemark;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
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
    }
}
