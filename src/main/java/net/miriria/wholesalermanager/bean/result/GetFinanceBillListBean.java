/*
 * Holds the reply to a finance bill list request as plain mutable state: an error flag, a warning
 * flag, a message and a list of bill records, each a nested DataBean. No method computes,
 * validates or converts anything. Every getter returns its field as stored and every setter
 * overwrites it, so whatever fills the object decides whether the values agree with each other.
 * Many record fields are typed Object, so a reader has to check their runtime type before using
 * them.
 */
package net.miriria.wholesalermanager.bean.result;

import java.util.List;

/**
 * A fresh instance reads as no error, no warning, a null message and a null list. That looks like
 * a success with no data, so a caller cannot tell an unfilled object from a filled one by the
 * flags alone.
 */
public class GetFinanceBillListBean {

    /**
     * The field name starts with a capital letter, and its getter is isIsError. Under JavaBeans
     * introspection, which keeps a name as is only when its first two letters are both capitals,
     * the property comes out as isError. Renaming the field or the accessor therefore changes what
     * introspection-based tools see.
     */
    private boolean IsError;
    private boolean IsWarn;
    /**
     * Nothing ties Message to the flags: a true IsError with a null Message, or a message with
     * both flags false, can both be stored.
     */
    private String Message;
    /**
     * Null here is distinct from an empty list. A caller that iterates getData() without a null
     * check fails on an instance whose list was never set.
     */
    private List<DataBean> Data;

    public boolean isIsError() {
        return IsError;
    }

    /**
     * Stores the flag as given; no other field is cleared or changed, so an earlier Data list
     * stays in place alongside a newly set error.
     */
    public void setIsError(boolean isError) {
        IsError = isError;
    }

    public boolean isIsWarn() {
        return IsWarn;
    }

    public void setIsWarn(boolean isWarn) {
        IsWarn = isWarn;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    /**
     * Returns the stored list itself, not a copy. Adding to or removing from the returned list
     * changes what this object holds.
     */
    public List<DataBean> getData() {
        return Data;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through getData(). Passing null brings back the unset state.
     */
    public void setData(List<DataBean> data) {
        Data = data;
    }

    /**
     * One bill record. The numeric codes and their display texts sit in separate fields
     * (AuditStatus and ShowAuditStatusText, BusinessType and BusinessTypeText, SettlementType and
     * SettlementTypeText, IsInvoice and ShowIsInvoiceText, InvoiceStatus and
     * ShowInvoiceStatusText, InvoiceNo and InvoiceNoText). No setter updates its partner, so both
     * halves must be set together to stay consistent.
     */
    public static class DataBean {
        /**
         * The two monetary totals are double, which is binary floating point. For example, 0.1 +
         * 0.2 yields 0.30000000000000004, so sums across records should be rounded before they are
         * displayed or compared for equality.
         */
        private double AccountPayable;
        private double AmountMoney;
        /**
         * An Object field accepts any value and nothing here narrows it. A caller must test with
         * instanceof before casting, or the cast throws ClassCastException on an unexpected type.
         */
        private Object AmountDetailData;
        private int ExpenseTypeId;
        private String ExpenseTypeName;
        private int ReceiptUserType;
        /**
         * The int identifiers default to 0 when never set, so an unset id and a real id of 0
         * cannot be told apart from this object alone.
         */
        private int ReceiptUserId;
        private Object ReceiptUserName;
        private int ReceiptMethod;
        private int ReceiptAccountId;
        private String ReceiptShowAccountName;
        private String ReceiptAccountName;
        private String ReceiptBankAccount;
        private Object ReceiptBankName;
        private String ReceiptAccountCategory;
        /**
         * The pay-side fields mirror the receipt-side fields, but several are Object here where
         * the receipt side uses String. Code that handles both sides cannot share one typed path
         * without a conversion.
         */
        private int PayUserType;
        private int PayUserId;
        private String PayUserName;
        private int PayMethod;
        private int PayAccountId;
        private Object PayShowAccountName;
        private Object PayAccountName;
        private Object PayBankAccount;
        private Object PayBankName;
        private Object PayAccountCategory;
        private Object AttachmentType;
        private Object AttachmentName;
        private Object AttachmentUrl;
        /**
         * Times are kept as raw strings with no parsing or format check. Comparing two CreateTime
         * values with compareTo orders them as text, which matches time order only if every value
         * uses the same fixed-width format. AuditTime, unlike these, is typed Object.
         */
        private String BusinessTime;
        private Object OperatorName;
        private String CreateUserName;
        private int CreateUserId;
        private String CreateTime;
        private Object UpdateUserName;
        private int UpdateUserId;
        private String UpdateTime;
        private Object AuditName;
        private int AuditUserId;
        private Object AuditTime;
        /**
         * This stores only the code. Its display text lives in ShowAuditStatusText and must be set
         * separately. The numeric values are not interpreted anywhere in this class.
         */
        private int AuditStatus;
        private String SourceOrderType;
        private String SourceOrderNo;
        /**
         * IsInvoice is an int, not a boolean, so any integer can be stored. Its readable form is
         * kept apart in ShowIsInvoiceText.
         */
        private int IsInvoice;
        private int InvoiceStatus;
        private Object InvoiceNo;
        /**
         * DBState begins with two capital letters, so introspection keeps the property name as
         * DBState rather than lowercasing it. Its setter must use this. because the parameter has
         * the same name.
         */
        private int DBState;
        private Object Remark;
        /**
         * Lowercase initial, unlike most neighbours. Its setter therefore shadows the field and
         * relies on this. for the assignment.
         */
        private Object preFinanceBillId;
        private int OrderId;
        private Object expenseOrderId;
        private Object SourceFinanceBillNo;
        private String BillNumber;
        private int Id;
        private int BillType;
        /**
         * The underscore carries into the accessor names getCompany_Id and setCompany_Id, and into
         * the introspected property company_Id.
         */
        private int Company_Id;
        private int BusinessType;
        private int SettlementType;
        private int LockStatus;
        /**
         * Balance, Fee, PayFee and preAmount hold whole numbers only, while the totals above are
         * double. Narrowing a double such as 12.75 with an (int) cast stores 12, and a value above
         * 2147483647 does not fit.
         */
        private int Balance;
        private int Fee;
        private int PayFee;
        private Object ExpenseTypeCode;
        private String ShowIsInvoiceText;
        private String ShowInvoiceStatusText;
        /**
         * ShowStatusText is a display string with no setter coupling to Status, AuditStatus or
         * LockStatus.
         */
        private String ShowStatusText;
        private String ShowAuditStatusText;
        private Object InvoiceNoText;
        private String BusinessTypeText;
        private String SettlementTypeText;
        /**
         * Typed Object despite its name, so list operations need an instanceof check and a cast
         * first.
         */
        private Object SettlementList;
        private Object PrintFlag;
        /**
         * The getter is isIsShowFee, which introspection maps to a property named isShowFee. A new
         * record reads false until set.
         */
        private boolean IsShowFee;
        private int preAmount;
        /**
         * Status is declared last, but its accessors sit among the invoice accessors. It is a
         * separate value from AuditStatus and LockStatus.
         */
        private int Status;

        public double getAccountPayable() {
            return AccountPayable;
        }

        /**
         * Stores the value as given, with no rounding or sign check, so negative and NaN values
         * are kept too.
         */
        public void setAccountPayable(double accountPayable) {
            AccountPayable = accountPayable;
        }

        public double getAmountMoney() {
            return AmountMoney;
        }

        public void setAmountMoney(double amountMoney) {
            AmountMoney = amountMoney;
        }

        public Object getAmountDetailData() {
            return AmountDetailData;
        }

        /**
         * Keeps whatever reference is passed. A mutable object set here is shared with the caller,
         * not copied.
         */
        public void setAmountDetailData(Object amountDetailData) {
            AmountDetailData = amountDetailData;
        }

        public int getExpenseTypeId() {
            return ExpenseTypeId;
        }

        public void setExpenseTypeId(int expenseTypeId) {
            ExpenseTypeId = expenseTypeId;
        }

        public String getExpenseTypeName() {
            return ExpenseTypeName;
        }

        public void setExpenseTypeName(String expenseTypeName) {
            ExpenseTypeName = expenseTypeName;
        }

        public int getReceiptUserType() {
            return ReceiptUserType;
        }

        public void setReceiptUserType(int receiptUserType) {
            ReceiptUserType = receiptUserType;
        }

        public int getReceiptUserId() {
            return ReceiptUserId;
        }

        public void setReceiptUserId(int receiptUserId) {
            ReceiptUserId = receiptUserId;
        }

        public Object getReceiptUserName() {
            return ReceiptUserName;
        }

        public void setReceiptUserName(Object receiptUserName) {
            ReceiptUserName = receiptUserName;
        }

        public int getReceiptMethod() {
            return ReceiptMethod;
        }

        public void setReceiptMethod(int receiptMethod) {
            ReceiptMethod = receiptMethod;
        }

        public int getReceiptAccountId() {
            return ReceiptAccountId;
        }

        public void setReceiptAccountId(int receiptAccountId) {
            ReceiptAccountId = receiptAccountId;
        }

        public String getReceiptShowAccountName() {
            return ReceiptShowAccountName;
        }

        public void setReceiptShowAccountName(String receiptShowAccountName) {
            ReceiptShowAccountName = receiptShowAccountName;
        }

        public String getReceiptAccountName() {
            return ReceiptAccountName;
        }

        public void setReceiptAccountName(String receiptAccountName) {
            ReceiptAccountName = receiptAccountName;
        }

        public String getReceiptBankAccount() {
            return ReceiptBankAccount;
        }

        public void setReceiptBankAccount(String receiptBankAccount) {
            ReceiptBankAccount = receiptBankAccount;
        }

        public Object getReceiptBankName() {
            return ReceiptBankName;
        }

        public void setReceiptBankName(Object receiptBankName) {
            ReceiptBankName = receiptBankName;
        }

        public String getReceiptAccountCategory() {
            return ReceiptAccountCategory;
        }

        public void setReceiptAccountCategory(String receiptAccountCategory) {
            ReceiptAccountCategory = receiptAccountCategory;
        }

        public int getPayUserType() {
            return PayUserType;
        }

        public void setPayUserType(int payUserType) {
            PayUserType = payUserType;
        }

        public int getPayUserId() {
            return PayUserId;
        }

        public void setPayUserId(int payUserId) {
            PayUserId = payUserId;
        }

        public String getPayUserName() {
            return PayUserName;
        }

        public void setPayUserName(String payUserName) {
            PayUserName = payUserName;
        }

        public int getPayMethod() {
            return PayMethod;
        }

        public void setPayMethod(int payMethod) {
            PayMethod = payMethod;
        }

        public int getPayAccountId() {
            return PayAccountId;
        }

        public void setPayAccountId(int payAccountId) {
            PayAccountId = payAccountId;
        }

        public Object getPayShowAccountName() {
            return PayShowAccountName;
        }

        public void setPayShowAccountName(Object payShowAccountName) {
            PayShowAccountName = payShowAccountName;
        }

        public Object getPayAccountName() {
            return PayAccountName;
        }

        public void setPayAccountName(Object payAccountName) {
            PayAccountName = payAccountName;
        }

        public Object getPayBankAccount() {
            return PayBankAccount;
        }

        public void setPayBankAccount(Object payBankAccount) {
            PayBankAccount = payBankAccount;
        }

        public Object getPayBankName() {
            return PayBankName;
        }

        public void setPayBankName(Object payBankName) {
            PayBankName = payBankName;
        }

        public Object getPayAccountCategory() {
            return PayAccountCategory;
        }

        public void setPayAccountCategory(Object payAccountCategory) {
            PayAccountCategory = payAccountCategory;
        }

        public Object getAttachmentType() {
            return AttachmentType;
        }

        public void setAttachmentType(Object attachmentType) {
            AttachmentType = attachmentType;
        }

        public Object getAttachmentName() {
            return AttachmentName;
        }

        public void setAttachmentName(Object attachmentName) {
            AttachmentName = attachmentName;
        }

        public Object getAttachmentUrl() {
            return AttachmentUrl;
        }

        public void setAttachmentUrl(Object attachmentUrl) {
            AttachmentUrl = attachmentUrl;
        }

        public String getBusinessTime() {
            return BusinessTime;
        }

        /**
         * No format is enforced; an empty string and null are both stored as is.
         */
        public void setBusinessTime(String businessTime) {
            BusinessTime = businessTime;
        }

        public Object getOperatorName() {
            return OperatorName;
        }

        public void setOperatorName(Object operatorName) {
            OperatorName = operatorName;
        }

        public String getCreateUserName() {
            return CreateUserName;
        }

        public void setCreateUserName(String createUserName) {
            CreateUserName = createUserName;
        }

        public int getCreateUserId() {
            return CreateUserId;
        }

        public void setCreateUserId(int createUserId) {
            CreateUserId = createUserId;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        public Object getUpdateUserName() {
            return UpdateUserName;
        }

        public void setUpdateUserName(Object updateUserName) {
            UpdateUserName = updateUserName;
        }

        public int getUpdateUserId() {
            return UpdateUserId;
        }

        public void setUpdateUserId(int updateUserId) {
            UpdateUserId = updateUserId;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String updateTime) {
            UpdateTime = updateTime;
        }

        public Object getAuditName() {
            return AuditName;
        }

        public void setAuditName(Object auditName) {
            AuditName = auditName;
        }

        public int getAuditUserId() {
            return AuditUserId;
        }

        public void setAuditUserId(int auditUserId) {
            AuditUserId = auditUserId;
        }

        public Object getAuditTime() {
            return AuditTime;
        }

        public void setAuditTime(Object auditTime) {
            AuditTime = auditTime;
        }

        public int getAuditStatus() {
            return AuditStatus;
        }

        /**
         * Setting the code leaves ShowAuditStatusText unchanged. A record whose code was updated
         * alone keeps showing the earlier text.
         */
        public void setAuditStatus(int auditStatus) {
            AuditStatus = auditStatus;
        }

        public String getSourceOrderType() {
            return SourceOrderType;
        }

        public void setSourceOrderType(String sourceOrderType) {
            SourceOrderType = sourceOrderType;
        }

        public String getSourceOrderNo() {
            return SourceOrderNo;
        }

        public void setSourceOrderNo(String sourceOrderNo) {
            SourceOrderNo = sourceOrderNo;
        }

        public int getIsInvoice() {
            return IsInvoice;
        }

        public void setIsInvoice(int isInvoice) {
            IsInvoice = isInvoice;
        }

        public int getInvoiceStatus() {
            return InvoiceStatus;
        }

        public void setInvoiceStatus(int invoiceStatus) {
            InvoiceStatus = invoiceStatus;
        }

        public Object getInvoiceNo() {
            return InvoiceNo;
        }

        public void setInvoiceNo(Object invoiceNo) {
            InvoiceNo = invoiceNo;
        }

        /**
         * Returns 0 for a record whose status was never set.
         */
        public int getStatus() {
            return Status;
        }

        public void setStatus(int status) {
            Status = status;
        }

        public int getDBState() {
            return DBState;
        }

        /**
         * The parameter shadows the field. Without this., the assignment would write the parameter
         * to itself and leave the field at its default of 0.
         */
        public void setDBState(int DBState) {
            this.DBState = DBState;
        }

        public Object getRemark() {
            return Remark;
        }

        public void setRemark(Object remark) {
            Remark = remark;
        }

        public Object getPreFinanceBillId() {
            return preFinanceBillId;
        }

        /**
         * Uses this. for the same reason as setDBState: the parameter and field share the name
         * preFinanceBillId.
         */
        public void setPreFinanceBillId(Object preFinanceBillId) {
            this.preFinanceBillId = preFinanceBillId;
        }

        public int getOrderId() {
            return OrderId;
        }

        public void setOrderId(int orderId) {
            OrderId = orderId;
        }

        public Object getExpenseOrderId() {
            return expenseOrderId;
        }

        /**
         * this. is needed here too, since the parameter is named exactly like the expenseOrderId
         * field.
         */
        public void setExpenseOrderId(Object expenseOrderId) {
            this.expenseOrderId = expenseOrderId;
        }

        public Object getSourceFinanceBillNo() {
            return SourceFinanceBillNo;
        }

        public void setSourceFinanceBillNo(Object sourceFinanceBillNo) {
            SourceFinanceBillNo = sourceFinanceBillNo;
        }

        public String getBillNumber() {
            return BillNumber;
        }

        public void setBillNumber(String billNumber) {
            BillNumber = billNumber;
        }

        /**
         * Returns 0 for an unfilled record, which is indistinguishable from a real id of 0.
         */
        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public int getBillType() {
            return BillType;
        }

        public void setBillType(int billType) {
            BillType = billType;
        }

        public int getCompany_Id() {
            return Company_Id;
        }

        /**
         * Accepts any int, including 0 and negatives; no range is checked.
         */
        public void setCompany_Id(int company_Id) {
            Company_Id = company_Id;
        }

        public int getBusinessType() {
            return BusinessType;
        }

        public void setBusinessType(int businessType) {
            BusinessType = businessType;
        }

        public int getSettlementType() {
            return SettlementType;
        }

        public void setSettlementType(int settlementType) {
            SettlementType = settlementType;
        }

        public int getLockStatus() {
            return LockStatus;
        }

        public void setLockStatus(int lockStatus) {
            LockStatus = lockStatus;
        }

        public int getBalance() {
            return Balance;
        }

        /**
         * Takes an int, so a caller holding a double balance must narrow it first, and the
         * fractional part is dropped.
         */
        public void setBalance(int balance) {
            Balance = balance;
        }

        public int getFee() {
            return Fee;
        }

        public void setFee(int fee) {
            Fee = fee;
        }

        public int getPayFee() {
            return PayFee;
        }

        public void setPayFee(int payFee) {
            PayFee = payFee;
        }

        public Object getExpenseTypeCode() {
            return ExpenseTypeCode;
        }

        public void setExpenseTypeCode(Object expenseTypeCode) {
            ExpenseTypeCode = expenseTypeCode;
        }

        public String getShowIsInvoiceText() {
            return ShowIsInvoiceText;
        }

        public void setShowIsInvoiceText(String showIsInvoiceText) {
            ShowIsInvoiceText = showIsInvoiceText;
        }

        public String getShowInvoiceStatusText() {
            return ShowInvoiceStatusText;
        }

        public void setShowInvoiceStatusText(String showInvoiceStatusText) {
            ShowInvoiceStatusText = showInvoiceStatusText;
        }

        public String getShowStatusText() {
            return ShowStatusText;
        }

        public void setShowStatusText(String showStatusText) {
            ShowStatusText = showStatusText;
        }

        public String getShowAuditStatusText() {
            return ShowAuditStatusText;
        }

        public void setShowAuditStatusText(String showAuditStatusText) {
            ShowAuditStatusText = showAuditStatusText;
        }

        /**
         * Typed Object while its partner InvoiceNo is also Object. Neither is checked against
         * IsInvoice or InvoiceStatus.
         */
        public Object getInvoiceNoText() {
            return InvoiceNoText;
        }

        public void setInvoiceNoText(Object invoiceNoText) {
            InvoiceNoText = invoiceNoText;
        }

        public String getBusinessTypeText() {
            return BusinessTypeText;
        }

        public void setBusinessTypeText(String businessTypeText) {
            BusinessTypeText = businessTypeText;
        }

        public String getSettlementTypeText() {
            return SettlementTypeText;
        }

        public void setSettlementTypeText(String settlementTypeText) {
            SettlementTypeText = settlementTypeText;
        }

        public Object getSettlementList() {
            return SettlementList;
        }

        public void setSettlementList(Object settlementList) {
            SettlementList = settlementList;
        }

        public Object getPrintFlag() {
            return PrintFlag;
        }

        public void setPrintFlag(Object printFlag) {
            PrintFlag = printFlag;
        }

        /**
         * Introspection derives the property name isShowFee from this getter, so renaming it
         * changes that name.
         */
        public boolean isIsShowFee() {
            return IsShowFee;
        }

        public void setIsShowFee(boolean isShowFee) {
            IsShowFee = isShowFee;
        }

        public int getPreAmount() {
            return preAmount;
        }

        /**
         * The parameter shadows the lowercase preAmount field; this. makes the assignment reach
         * the field instead of the parameter.
         */
        public void setPreAmount(int preAmount) {
            this.preAmount = preAmount;
        }
    }
}
