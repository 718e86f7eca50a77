/*
 * Holds one result record: two status flags, a message and an optional nested data record, all
 * plain mutable fields with getters and setters. The code has no logic, so it does not check
 * values or keep fields consistent. A caller creates an instance, fills it through the setters,
 * and reads it back through the getters. Fields start at Java defaults: false for the flags, 0 for
 * numbers and null for strings and the nested record.
 */
package net.miriria.wholesalermanager.bean.result;

public class LSReceiptDetailBean {

    private boolean IsError;
    /**
     * IsError and IsWarn are set separately, so both can be true at once, or both false.
     */
    private boolean IsWarn;
    private String Message;
    /**
     * Stays null unless setData is called, so callers must null-check getData() before reading any
     * of its fields.
     */
    private DataBean Data;

    /**
     * The getter is named from the is prefix plus the capitalized field name, giving isIsError.
     * Bean introspection pairs getters and setters by method name, not by field, so renaming only
     * one of the pair breaks the pairing.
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

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Because this class is static, it can be created without an outer instance and set on any
     * result through setData.
     */
    public static class DataBean {

        /**
         * An unset int stays 0, so a record that was never filled cannot be told apart from one
         * whose Id really is 0.
         */
        private int Id;
        private int LSOrder_Id;
        private String OrderMNumber;
        private String OrderNumber;
        private String SerialNumber;
        /**
         * A float keeps about seven significant digits. For example, setting 1234567.89 and
         * reading it back gives 1234567.9.
         */
        private float Price;
        private int PaymentType;
        private String BankAccount;
        private int State;
        private float OrderPrice;
        private int UserCG_Id;
        private String UserCGName;
        private int Operator_Id;
        private String Remark;
        private int DBState;
        /**
         * Kept as raw text. Nothing here parses or checks its format.
         */
        private String CreateTime;
        private String SKImg;
        /**
         * This field and the int PaymentType are set separately, and nothing here keeps the two in
         * step.
         */
        private String PaymentTypeStr;
        private String OperatorName;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getLSOrder_Id() {
            return LSOrder_Id;
        }

        public void setLSOrder_Id(int LSOrder_Id) {
            this.LSOrder_Id = LSOrder_Id;
        }

        public String getOrderMNumber() {
            return OrderMNumber;
        }

        public void setOrderMNumber(String OrderMNumber) {
            this.OrderMNumber = OrderMNumber;
        }

        public String getOrderNumber() {
            return OrderNumber;
        }

        public void setOrderNumber(String OrderNumber) {
            this.OrderNumber = OrderNumber;
        }

        public String getSerialNumber() {
            return SerialNumber;
        }

        public void setSerialNumber(String SerialNumber) {
            this.SerialNumber = SerialNumber;
        }

        public float getPrice() {
            return Price;
        }

        public void setPrice(float Price) {
            this.Price = Price;
        }

        public int getPaymentType() {
            return PaymentType;
        }

        public void setPaymentType(int PaymentType) {
            this.PaymentType = PaymentType;
        }

        public String getBankAccount() {
            return BankAccount;
        }

        public void setBankAccount(String BankAccount) {
            this.BankAccount = BankAccount;
        }

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public float getOrderPrice() {
            return OrderPrice;
        }

        public void setOrderPrice(float OrderPrice) {
            this.OrderPrice = OrderPrice;
        }

        public int getUserCG_Id() {
            return UserCG_Id;
        }

        public void setUserCG_Id(int UserCG_Id) {
            this.UserCG_Id = UserCG_Id;
        }

        public String getUserCGName() {
            return UserCGName;
        }

        public void setUserCGName(String UserCGName) {
            this.UserCGName = UserCGName;
        }

        public int getOperator_Id() {
            return Operator_Id;
        }

        public void setOperator_Id(int Operator_Id) {
            this.Operator_Id = Operator_Id;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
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

        public String getSKImg() {
            return SKImg;
        }

        public void setSKImg(String SKImg) {
            this.SKImg = SKImg;
        }

        public String getPaymentTypeStr() {
            return PaymentTypeStr;
        }

        public void setPaymentTypeStr(String PaymentTypeStr) {
            this.PaymentTypeStr = PaymentTypeStr;
        }

        public String getOperatorName() {
            return OperatorName;
        }

        public void setOperatorName(String OperatorName) {
            this.OperatorName = OperatorName;
        }
    }
}
