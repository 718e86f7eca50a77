/*
 * Holds a list of finance bill records as mutable beans. The outer class has error and warning
 * flags, a message and a list of DataBean entries, each one bill with order references, amounts,
 * payment details and state. Data is a list directly, with no count or paging wrapper, and every
 * accessor stores or returns its field unchanged.
 */
package net.miriria.wholesalermanager.bean.result;

import java.util.List;

public class GetLSFinanceBillListBean {

    /**
     * Both flags default to false and can be true together, and Message is not tied to either one.
     */
    private boolean IsError;
    private boolean IsWarn;
    private String Message;
    /**
     * Data is null until set, and getData returns the same list reference. A null check is needed
     * to tell an absent list from an empty one.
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
     * One bill. Its order references LSOrder_Id, OrderMNumber and OrderNumber are held separately
     * and not cross-checked.
     */
    public static class DataBean {

        private int Id;
        private int LSOrder_Id;
        private String OrderMNumber;
        private String OrderNumber;
        private String SerialNumber;
        /**
         * Price and OrderPrice are separate floats, and nothing links or limits them, so a bill of
         * 30.5 against an order of 100 is stored as given. Float keeps only about seven
         * significant digits.
         */
        private float Price;
        /**
         * PaymentType and State are raw int codes with no mapping to meaning in this class.
         */
        private int PaymentType;
        private String BankAccount;
        private int State;
        private float OrderPrice;
        /**
         * UserCG_Id and UserCGName are set separately, and nothing keeps the name matched to the
         * id.
         */
        private int UserCG_Id;
        private String UserCGName;
        private int Operator_Id;
        private String Remark;
        private int DBState;
        /**
         * CreateTime is an unparsed String, so comparing two bills by it compares text.
         */
        private String CreateTime;
        private String SKImg;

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
    }
}
