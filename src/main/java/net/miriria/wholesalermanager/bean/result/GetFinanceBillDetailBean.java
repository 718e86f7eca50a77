/*
 * Holds the detail of one finance bill as plain data. An outer envelope carries error and warning
 * flags, a message and a DataBean payload, and the payload carries the bill's number, type,
 * amounts, receipt side, pay side, attachment, audit, invoice and settlement fields. Every member
 * is a stored value behind a get/set pair, and no method computes, validates or links one field to
 * another, so a code such as AuditStatus and its display text such as ShowAuditStatusText are set
 * separately and can disagree. Neither class implements Serializable, unlike the member list
 * result bean.
 */
package net.miriria.wholesalermanager.bean.result;

/**
 * Only the implicit no-argument constructor exists, so a new instance starts with both flags false
 * and with Message and Data null.
 */
public class GetFinanceBillDetailBean {

    /**
     * Error and warning are separate flags, so reading isIsError alone does not reveal a warning.
     * Because the type is primitive, an absent value and an explicit false look the same.
     */
    private boolean IsError;
    private boolean IsWarn;
    private String Message;
    /**
     * This stays null until setData runs, so any reader of the bill fields must check it first.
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
     * It is static nested, so a DataBean can be built and filled without an envelope. It is not
     * Serializable, so writing one with Java object serialization throws NotSerializableException.
     */
    public static class DataBean {
        /**
         * PrintFlag and SourceFinanceBillNo are declared first, but their accessors sit at the end
         * of the class; field order has no effect on behavior here.
         */
        private String PrintFlag;
        private String SourceFinanceBillNo;
        private int Id;
        private String BillNumber;
        /**
         * BillType and the other int codes in this class have no meanings defined here, and an
         * unset code reads as 0.
         */
        private int BillType;
        private int Company_Id;
        /**
         * AmountMoney and AccountPayable are doubles, while Balance, preAmount, Fee and PayFee are
         * ints and can only hold whole numbers. An amount such as 12.50 has to be rounded or
         * truncated by whoever calls the int setters.
         */
        private double AmountMoney;
        /**
         * This is kept as raw text. Nothing in this class splits or parses the detail data, so its
         * structure is set entirely by the value given to setAmountDetailData.
         */
        private String AmountDetailData;
        private int ExpenseTypeId;
        private String ExpenseTypeName;
        /**
         * The Receipt* fields from here and the Pay* fields further down mirror each other one for
         * one: user type, id, name, method, account id, shown account name, account name, bank
         * account, bank name and account category. Both sets are held independently, and nothing
         * ties the receipt account to the pay account.
         */
        private int ReceiptUserType;
        private int ReceiptUserId;
        private String ReceiptUserName;
        /**
         * ReceiptMethod and PayMethod are int codes, while ReceiptAccountCategory and
         * PayAccountCategory are strings, so method and category are stored in different forms on
         * each side.
         */
        private int ReceiptMethod;
        private int ReceiptAccountId;
        private String ReceiptShowAccountName;
        private String ReceiptAccountName;
        private String ReceiptBankAccount;
        private String ReceiptBankName;
        private String ReceiptAccountCategory;
        private int PayUserType;
        private int PayUserId;
        private String PayUserName;
        private int PayMethod;
        private int PayAccountId;
        private String PayShowAccountName;
        private String PayAccountName;
        private String PayBankAccount;
        private String PayBankName;
        private String PayAccountCategory;
        private String AttachmentType;
        private String AttachmentName;
        private String AttachmentUrl;
        /**
         * Every timestamp in this class (business, create, update and audit) is a string stored as
         * received. There is no parsing, and no ordering check between, for example, CreateTime
         * and AuditTime.
         */
        private String BusinessTime;
        private String OperatorName;
        private String CreateUserName;
        private int CreateUserId;
        private String CreateTime;
        private String UpdateUserName;
        private int UpdateUserId;
        private String UpdateTime;
        /**
         * AuditName, AuditUserId, AuditTime and AuditStatus are set one by one. A bill can
         * therefore carry an audit status with no auditor name or time if a caller sets only some
         * of them.
         */
        private String AuditName;
        private int AuditUserId;
        private String AuditTime;
        private int AuditStatus;
        private String SourceOrderType;
        private String SourceOrderNo;
        /**
         * IsInvoice is an int flag, not a boolean, so its getter is getIsInvoice, and values other
         * than 0 and 1 are stored as given.
         */
        private int IsInvoice;
        private int InvoiceStatus;
        private String InvoiceNo;
        private int Status;
        /**
         * DBState is a separate int from Status, and the class keeps both without relating them.
         */
        private int DBState;
        private String Remark;
        private double AccountPayable;
        private int BusinessType;
        private int SettlementType;
        /**
         * LockStatus is stored as an int with no behavior attached, and this bean keeps accepting
         * setter calls whatever its value.
         */
        private int LockStatus;
        private int Balance;
        private String ExpenseTypeCode;
        /**
         * The Show*Text and *Text strings are display texts held next to their codes (IsInvoice,
         * InvoiceStatus, Status, AuditStatus, InvoiceNo, BusinessType and SettlementType). None is
         * derived from its code here, so updating a code leaves its text unchanged.
         */
        private String ShowIsInvoiceText;
        private String ShowInvoiceStatusText;
        private String ShowStatusText;
        private String ShowAuditStatusText;
        private String InvoiceNoText;
        private String BusinessTypeText;
        private String SettlementTypeText;
        /**
         * preFinanceBillId and expenseOrderId are Strings, while OrderId is an int. The lowercase
         * field names still give getPreFinanceBillId and getExpenseOrderId as accessors.
         */
        private String preFinanceBillId;
        private int OrderId;
        private String expenseOrderId;
        /**
         * Its getter is isIsShowFee. Like every flag here, it is not linked to Fee or PayFee, so
         * whether to show the fee and the fee amount are set separately.
         */
        private boolean IsShowFee;  // 是否显示手续费
        private int preAmount;
        /**
         * Fee and PayFee are two separate int fields with their own accessors. Nothing here keeps
         * them equal or adds either to AmountMoney, so a bill of 100.0 with Fee 2 still reports
         * AmountMoney 100.0.
         */
        private int Fee;



        /**
         * It is declared after the other fields and followed at once by its accessors. It is an
         * int code like PayMethod, but it is held and set apart from it.
         */
        private int PaymentType;  //  付款类型

        public int getPaymentType() {
            return PaymentType;
        }

        /**
         * The parameter name differs from the field only by case, so the plain assignment writes
         * the field. The other setters with lowercase parameters use the same pattern.
         */
        public void setPaymentType(int paymentType) {
            PaymentType = paymentType;
        }

        /**
         * This is a String, not a List, so any settlement entries arrive and leave as one text
         * value that this class never splits.
         */
        private String SettlementList;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getBillNumber() {
            return BillNumber;
        }

        public void setBillNumber(String BillNumber) {
            this.BillNumber = BillNumber;
        }

        public int getBillType() {
            return BillType;
        }

        public void setBillType(int BillType) {
            this.BillType = BillType;
        }

        public int getCompany_Id() {
            return Company_Id;
        }

        public void setCompany_Id(int Company_Id) {
            this.Company_Id = Company_Id;
        }

        public double getAmountMoney() {
            return AmountMoney;
        }

        public void setAmountMoney(double AmountMoney) {
            this.AmountMoney = AmountMoney;
        }

        public String getAmountDetailData() {
            return AmountDetailData;
        }

        public void setAmountDetailData(String AmountDetailData) {
            this.AmountDetailData = AmountDetailData;
        }

        public int getExpenseTypeId() {
            return ExpenseTypeId;
        }

        public void setExpenseTypeId(int ExpenseTypeId) {
            this.ExpenseTypeId = ExpenseTypeId;
        }

        public String getExpenseTypeName() {
            return ExpenseTypeName;
        }

        public void setExpenseTypeName(String ExpenseTypeName) {
            this.ExpenseTypeName = ExpenseTypeName;
        }

        public int getReceiptUserType() {
            return ReceiptUserType;
        }

        public void setReceiptUserType(int ReceiptUserType) {
            this.ReceiptUserType = ReceiptUserType;
        }

        public int getReceiptUserId() {
            return ReceiptUserId;
        }

        public void setReceiptUserId(int ReceiptUserId) {
            this.ReceiptUserId = ReceiptUserId;
        }

        public String getReceiptUserName() {
            return ReceiptUserName;
        }

        public void setReceiptUserName(String ReceiptUserName) {
            this.ReceiptUserName = ReceiptUserName;
        }

        public int getReceiptMethod() {
            return ReceiptMethod;
        }

        public void setReceiptMethod(int ReceiptMethod) {
            this.ReceiptMethod = ReceiptMethod;
        }

        public int getReceiptAccountId() {
            return ReceiptAccountId;
        }

        public void setReceiptAccountId(int ReceiptAccountId) {
            this.ReceiptAccountId = ReceiptAccountId;
        }

        public String getReceiptShowAccountName() {
            return ReceiptShowAccountName;
        }

        public void setReceiptShowAccountName(String ReceiptShowAccountName) {
            this.ReceiptShowAccountName = ReceiptShowAccountName;
        }

        public String getReceiptAccountName() {
            return ReceiptAccountName;
        }

        public void setReceiptAccountName(String ReceiptAccountName) {
            this.ReceiptAccountName = ReceiptAccountName;
        }

        public String getReceiptBankAccount() {
            return ReceiptBankAccount;
        }

        public void setReceiptBankAccount(String ReceiptBankAccount) {
            this.ReceiptBankAccount = ReceiptBankAccount;
        }

        public String getReceiptBankName() {
            return ReceiptBankName;
        }

        public void setReceiptBankName(String ReceiptBankName) {
            this.ReceiptBankName = ReceiptBankName;
        }

        public String getReceiptAccountCategory() {
            return ReceiptAccountCategory;
        }

        public void setReceiptAccountCategory(String ReceiptAccountCategory) {
            this.ReceiptAccountCategory = ReceiptAccountCategory;
        }

        public int getPayUserType() {
            return PayUserType;
        }

        public void setPayUserType(int PayUserType) {
            this.PayUserType = PayUserType;
        }

        public int getPayUserId() {
            return PayUserId;
        }

        public void setPayUserId(int PayUserId) {
            this.PayUserId = PayUserId;
        }

        public String getPayUserName() {
            return PayUserName;
        }

        public void setPayUserName(String PayUserName) {
            this.PayUserName = PayUserName;
        }

        public int getPayMethod() {
            return PayMethod;
        }

        public void setPayMethod(int PayMethod) {
            this.PayMethod = PayMethod;
        }

        public int getPayAccountId() {
            return PayAccountId;
        }

        public void setPayAccountId(int PayAccountId) {
            this.PayAccountId = PayAccountId;
        }

        public String getPayShowAccountName() {
            return PayShowAccountName;
        }

        public void setPayShowAccountName(String PayShowAccountName) {
            this.PayShowAccountName = PayShowAccountName;
        }

        public String getPayAccountName() {
            return PayAccountName;
        }

        public void setPayAccountName(String PayAccountName) {
            this.PayAccountName = PayAccountName;
        }

        public String getPayBankAccount() {
            return PayBankAccount;
        }

        public void setPayBankAccount(String PayBankAccount) {
            this.PayBankAccount = PayBankAccount;
        }

        public String getPayBankName() {
            return PayBankName;
        }

        public void setPayBankName(String PayBankName) {
            this.PayBankName = PayBankName;
        }

        public String getPayAccountCategory() {
            return PayAccountCategory;
        }

        public void setPayAccountCategory(String PayAccountCategory) {
            this.PayAccountCategory = PayAccountCategory;
        }

        public String getAttachmentType() {
            return AttachmentType;
        }

        public void setAttachmentType(String AttachmentType) {
            this.AttachmentType = AttachmentType;
        }

        public String getAttachmentName() {
            return AttachmentName;
        }

        public void setAttachmentName(String AttachmentName) {
            this.AttachmentName = AttachmentName;
        }

        public String getAttachmentUrl() {
            return AttachmentUrl;
        }

        public void setAttachmentUrl(String AttachmentUrl) {
            this.AttachmentUrl = AttachmentUrl;
        }

        public String getBusinessTime() {
            return BusinessTime;
        }

        public void setBusinessTime(String BusinessTime) {
            this.BusinessTime = BusinessTime;
        }

        public String getOperatorName() {
            return OperatorName;
        }

        public void setOperatorName(String OperatorName) {
            this.OperatorName = OperatorName;
        }

        public String getCreateUserName() {
            return CreateUserName;
        }

        public void setCreateUserName(String CreateUserName) {
            this.CreateUserName = CreateUserName;
        }

        public int getCreateUserId() {
            return CreateUserId;
        }

        public void setCreateUserId(int CreateUserId) {
            this.CreateUserId = CreateUserId;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getUpdateUserName() {
            return UpdateUserName;
        }

        public void setUpdateUserName(String UpdateUserName) {
            this.UpdateUserName = UpdateUserName;
        }

        public int getUpdateUserId() {
            return UpdateUserId;
        }

        public void setUpdateUserId(int UpdateUserId) {
            this.UpdateUserId = UpdateUserId;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public String getAuditName() {
            return AuditName;
        }

        public void setAuditName(String AuditName) {
            this.AuditName = AuditName;
        }

        public int getAuditUserId() {
            return AuditUserId;
        }

        public void setAuditUserId(int AuditUserId) {
            this.AuditUserId = AuditUserId;
        }

        public String getAuditTime() {
            return AuditTime;
        }

        public void setAuditTime(String AuditTime) {
            this.AuditTime = AuditTime;
        }

        public int getAuditStatus() {
            return AuditStatus;
        }

        public void setAuditStatus(int AuditStatus) {
            this.AuditStatus = AuditStatus;
        }

        public String getSourceOrderType() {
            return SourceOrderType;
        }

        public void setSourceOrderType(String SourceOrderType) {
            this.SourceOrderType = SourceOrderType;
        }

        public String getSourceOrderNo() {
            return SourceOrderNo;
        }

        public void setSourceOrderNo(String SourceOrderNo) {
            this.SourceOrderNo = SourceOrderNo;
        }

        public int getIsInvoice() {
            return IsInvoice;
        }

        public void setIsInvoice(int IsInvoice) {
            this.IsInvoice = IsInvoice;
        }

        public int getInvoiceStatus() {
            return InvoiceStatus;
        }

        public void setInvoiceStatus(int InvoiceStatus) {
            this.InvoiceStatus = InvoiceStatus;
        }

        public String getInvoiceNo() {
            return InvoiceNo;
        }

        public void setInvoiceNo(String InvoiceNo) {
            this.InvoiceNo = InvoiceNo;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public int getDBState() {
            return DBState;
        }

        public void setDBState(int DBState) {
            this.DBState = DBState;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public double getAccountPayable() {
            return AccountPayable;
        }

        public void setAccountPayable(double AccountPayable) {
            this.AccountPayable = AccountPayable;
        }

        public int getBusinessType() {
            return BusinessType;
        }

        public void setBusinessType(int BusinessType) {
            this.BusinessType = BusinessType;
        }

        public int getSettlementType() {
            return SettlementType;
        }

        public void setSettlementType(int SettlementType) {
            this.SettlementType = SettlementType;
        }

        public int getLockStatus() {
            return LockStatus;
        }

        public void setLockStatus(int LockStatus) {
            this.LockStatus = LockStatus;
        }

        public int getBalance() {
            return Balance;
        }

        public void setBalance(int Balance) {
            this.Balance = Balance;
        }

        /**
         * getPayFee and setPayFee come before the PayFee declaration below. Java resolves fields
         * by name across the whole class, so the order does not matter.
         */
        public int getPayFee() {
            return PayFee;
        }

        public void setPayFee(int PayFee) {
            this.PayFee = PayFee;
        }

        private int PayFee;

        public String getExpenseTypeCode() {
            return ExpenseTypeCode;
        }

        public void setExpenseTypeCode(String ExpenseTypeCode) {
            this.ExpenseTypeCode = ExpenseTypeCode;
        }

        public String getShowIsInvoiceText() {
            return ShowIsInvoiceText;
        }

        public void setShowIsInvoiceText(String ShowIsInvoiceText) {
            this.ShowIsInvoiceText = ShowIsInvoiceText;
        }

        public String getShowInvoiceStatusText() {
            return ShowInvoiceStatusText;
        }

        public void setShowInvoiceStatusText(String ShowInvoiceStatusText) {
            this.ShowInvoiceStatusText = ShowInvoiceStatusText;
        }

        public String getShowStatusText() {
            return ShowStatusText;
        }

        public void setShowStatusText(String ShowStatusText) {
            this.ShowStatusText = ShowStatusText;
        }

        public String getShowAuditStatusText() {
            return ShowAuditStatusText;
        }

        public void setShowAuditStatusText(String ShowAuditStatusText) {
            this.ShowAuditStatusText = ShowAuditStatusText;
        }

        public String getInvoiceNoText() {
            return InvoiceNoText;
        }

        public void setInvoiceNoText(String InvoiceNoText) {
            this.InvoiceNoText = InvoiceNoText;
        }

        public String getBusinessTypeText() {
            return BusinessTypeText;
        }

        public void setBusinessTypeText(String BusinessTypeText) {
            this.BusinessTypeText = BusinessTypeText;
        }

        public String getSettlementTypeText() {
            return SettlementTypeText;
        }

        public void setSettlementTypeText(String SettlementTypeText) {
            this.SettlementTypeText = SettlementTypeText;
        }

        public String getSettlementList() {
            return SettlementList;
        }

        public void setSettlementList(String SettlementList) {
            this.SettlementList = SettlementList;
        }

        public String getPreFinanceBillId() {
            return preFinanceBillId;
        }

        public void setPreFinanceBillId(String preFinanceBillId) {
            this.preFinanceBillId = preFinanceBillId;
        }

        public int getOrderId() {
            return OrderId;
        }

        /**
         * setOrderId assigns without this because the lowercase parameter does not shadow the
         * capitalized field.
         */
        public void setOrderId(int orderId) {
            OrderId = orderId;
        }

        public String getExpenseOrderId() {
            return expenseOrderId;
        }

        public void setExpenseOrderId(String expenseOrderId) {
            this.expenseOrderId = expenseOrderId;
        }

        public boolean isIsShowFee() {
            return IsShowFee;
        }

        public void setIsShowFee(boolean isShowFee) {
            IsShowFee = isShowFee;
        }

        public int getPreAmount() {
            return preAmount;
        }

        public void setPreAmount(int preAmount) {
            this.preAmount = preAmount;
        }

        public int getFee() {
            return Fee;
        }

        public void setFee(int fee) {
            Fee = fee;
        }

        /**
         * SourceFinanceBillNo is kept independently of BillNumber and preFinanceBillId, and
         * nothing here checks whether they refer to the same bill or to different bills.
         */
        public String getSourceFinanceBillNo() {
            return SourceFinanceBillNo;
        }

        public void setSourceFinanceBillNo(String sourceFinanceBillNo) {
            SourceFinanceBillNo = sourceFinanceBillNo;
        }

        public String getPrintFlag() {
            return PrintFlag;
        }

        /**
         * PrintFlag is a String rather than a boolean, so any text is accepted, and an unset flag
         * reads as null rather than false.
         */
        public void setPrintFlag(String printFlag) {
            PrintFlag = printFlag;
        }
    }
}
