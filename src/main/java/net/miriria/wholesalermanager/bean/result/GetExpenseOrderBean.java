/*
 * Holds the result of an expense order query. IsError and IsWarn flags and a Message wrap a
 * DataBean that pairs an int Amt with a list of ExpenseListBean rows. Each row stores numeric
 * codes such as Sign, ExpenseType, PayType, Status and FeeType next to text fields with matching
 * names, and nothing here keeps a code and its text in step. Getters return stored values and
 * setters overwrite them without checks, so the filler of the object decides its contents.
 */
package net.miriria.wholesalermanager.bean.result;

import java.util.List;

public class GetExpenseOrderBean {

    /**
     * Same envelope shape as CompletePankuBean: both flags read false and Message null on a fresh
     * object.
     */
    private boolean IsError;
    private boolean IsWarn;
    private String Message;
    private DataBean Data;

    /**
     * The doubled Is prefix comes from the field name; JavaBeans tools expose this getter as a
     * property named isError.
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

    /**
     * Null until setData runs, so callers must check it even when IsError is false.
     */
    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * Amt here is an int while each row's Amt is a float, so no fractional part can be held at
         * this level; a 12.5 total must be rounded or truncated by whoever sets it.
         */
        private int Amt;
        /**
         * Kept by reference, and may be null rather than empty when never set.
         */
        private List<ExpenseListBean> ExpenseList;

        public int getAmt() {
            return Amt;
        }

        public void setAmt(int Amt) {
            this.Amt = Amt;
        }

        public List<ExpenseListBean> getExpenseList() {
            return ExpenseList;
        }

        public void setExpenseList(List<ExpenseListBean> ExpenseList) {
            this.ExpenseList = ExpenseList;
        }

        /**
         * One expense row; its int fields default to 0, its strings to null and IsDone to false
         * until set.
         */
        public static class ExpenseListBean {

            private int Id;
            private String OrderNumber;
            /**
             * Sign is an int code with a separate SignText string; nothing here derives one from
             * the other.
             */
            private int Sign;
            private int ExpenseType;
            /**
             * A float keeps about seven significant digits, so 123456.78f is stored as
             * 123456.78125, and larger amounts lose cents.
             */
            private float Amt;
            private String CreateTime;
            private int PayType;
            private String AccountNum;
            private int DBState;
            private int CompanyId;
            /**
             * Status, like PayType and FeeType, is an int with no range check; any value given to
             * its setter is kept.
             */
            private int Status;
            private int FeeType;
            private int SettlementUserId;
            /**
             * SourceOrderType is text while ExpenseType and FeeType are ints, so codes in this row
             * use two representations, and comparisons must match each field's type.
             */
            private String SourceOrderNo;
            private String SourceOrderType;
            private String SourceOrderTypeText;
            private String ExpenseTypeName;
            private String Remark;
            /**
             * FinanceId and SettlementUserId are ints, so an unset link reads 0, not null.
             */
            private int FinanceId;
            private int CreateUserId;
            private String CreateUserName;
            private String ExpenseTypeText;
            private String SignText;
            private String FeeTypeText;
            /**
             * IsDone and UndoAmount are set independently; no rule in this class ties one to the
             * other.
             */
            private boolean IsDone;
            /**
             * Also a float, so it has the same precision limits as Amt.
             */
            private float UndoAmount;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getOrderNumber() {
                return OrderNumber;
            }

            public void setOrderNumber(String OrderNumber) {
                this.OrderNumber = OrderNumber;
            }

            public int getSign() {
                return Sign;
            }

            public void setSign(int Sign) {
                this.Sign = Sign;
            }

            public int getExpenseType() {
                return ExpenseType;
            }

            public void setExpenseType(int ExpenseType) {
                this.ExpenseType = ExpenseType;
            }

            public float getAmt() {
                return Amt;
            }

            public void setAmt(float Amt) {
                this.Amt = Amt;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public int getPayType() {
                return PayType;
            }

            public void setPayType(int PayType) {
                this.PayType = PayType;
            }

            public String getAccountNum() {
                return AccountNum;
            }

            public void setAccountNum(String AccountNum) {
                this.AccountNum = AccountNum;
            }

            public int getDBState() {
                return DBState;
            }

            public void setDBState(int DBState) {
                this.DBState = DBState;
            }

            public int getCompanyId() {
                return CompanyId;
            }

            public void setCompanyId(int CompanyId) {
                this.CompanyId = CompanyId;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            public int getFeeType() {
                return FeeType;
            }

            public void setFeeType(int FeeType) {
                this.FeeType = FeeType;
            }

            public int getSettlementUserId() {
                return SettlementUserId;
            }

            public void setSettlementUserId(int SettlementUserId) {
                this.SettlementUserId = SettlementUserId;
            }

            public String getSourceOrderNo() {
                return SourceOrderNo;
            }

            public void setSourceOrderNo(String SourceOrderNo) {
                this.SourceOrderNo = SourceOrderNo;
            }

            public String getSourceOrderType() {
                return SourceOrderType;
            }

            public void setSourceOrderType(String SourceOrderType) {
                this.SourceOrderType = SourceOrderType;
            }

            public String getSourceOrderTypeText() {
                return SourceOrderTypeText;
            }

            public void setSourceOrderTypeText(String SourceOrderTypeText) {
                this.SourceOrderTypeText = SourceOrderTypeText;
            }

            public String getExpenseTypeName() {
                return ExpenseTypeName;
            }

            public void setExpenseTypeName(String ExpenseTypeName) {
                this.ExpenseTypeName = ExpenseTypeName;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }

            public int getFinanceId() {
                return FinanceId;
            }

            public void setFinanceId(int FinanceId) {
                this.FinanceId = FinanceId;
            }

            public int getCreateUserId() {
                return CreateUserId;
            }

            public void setCreateUserId(int CreateUserId) {
                this.CreateUserId = CreateUserId;
            }

            public String getCreateUserName() {
                return CreateUserName;
            }

            public void setCreateUserName(String CreateUserName) {
                this.CreateUserName = CreateUserName;
            }

            public String getExpenseTypeText() {
                return ExpenseTypeText;
            }

            public void setExpenseTypeText(String ExpenseTypeText) {
                this.ExpenseTypeText = ExpenseTypeText;
            }

            public String getSignText() {
                return SignText;
            }

            public void setSignText(String SignText) {
                this.SignText = SignText;
            }

            public String getFeeTypeText() {
                return FeeTypeText;
            }

            public void setFeeTypeText(String FeeTypeText) {
                this.FeeTypeText = FeeTypeText;
            }

            /**
             * Uses the same doubled Is naming as isIsError, so introspection sees the property as
             * isDone.
             */
            public boolean isIsDone() {
                return IsDone;
            }

            public void setIsDone(boolean IsDone) {
                this.IsDone = IsDone;
            }

            public float getUndoAmount() {
                return UndoAmount;
            }

            public void setUndoAmount(float UndoAmount) {
                this.UndoAmount = UndoAmount;
            }
        }
    }
}
