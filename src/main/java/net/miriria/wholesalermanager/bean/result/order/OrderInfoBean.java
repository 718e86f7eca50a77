/*
 * Models a nested result payload as plain mutable holders: the outer object carries two boolean
 * flags and a message beside one DataBean, and DataBean gathers order rows, product lines,
 * courier, delivery, discount and receipt records, two process descriptors, a SelfProcessList and
 * a YeWuYuanBean. Every method reads or writes exactly one field, so nothing is derived, validated
 * or copied. Related counts, totals and state codes therefore agree only if whoever fills the
 * beans keeps them in step. Every type implements Serializable and no field is transient, so Java
 * serialization writes the whole reachable tree. OrderReceiptListBean and YeWuYuanBean are inner
 * classes and need an enclosing DataBean.
 */
package net.miriria.wholesalermanager.bean.result.order;

import java.io.Serializable;
import java.util.List;

/**
 * Top of the tree. No constructor is declared, so a new instance has IsError and IsWarn false and
 * Message and Data null; code that checks only the flags reads an unfilled object as neither error
 * nor warning. No serialVersionUID is declared, so the JVM computes one from the class shape.
 * Adding, removing or retyping a field changes that number, and previously serialized copies then
 * fail to read back with InvalidClassException. Each nested type below gets its own computed
 * number in the same way.
 */
public class OrderInfoBean implements Serializable {


    /**
     * The field name starts upper-case, while the accessor pair isIsError/setIsError follows the
     * JavaBeans pattern. Introspection therefore sees a boolean property named isError, not
     * IsError. A binder keyed on field names and one keyed on property names use different keys,
     * so renaming either side can quietly stop the value from being filled. Nothing ties this flag
     * to IsWarn, Message or Data: both flags may be true together, and Data may be non-null while
     * IsError is true.
     */
    private boolean IsError;
    /**
     * Set independently of IsError. By the same naming rule, isIsWarn and setIsWarn expose it as
     * the property isWarn.
     */
    private boolean IsWarn;
    /**
     * Null until set, and no method here supplies a default text, so callers that display it must
     * handle null.
     */
    private String Message;
    /**
     * Single payload object. It stays null when never set, so getData().getOrder() on an unfilled
     * result throws NullPointerException.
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

    /**
     * Hands back the stored DataBean reference itself, so edits made through the returned object
     * change this OrderInfoBean's payload.
     */
    public DataBean getData() {
        return Data;
    }

    /**
     * Keeps the caller's reference as is. One DataBean can therefore be shared by several
     * OrderInfoBean instances, and a change made through any of them is seen by all.
     */
    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Static nested type: it can be created alone with new OrderInfoBean.DataBean() and holds no
     * reference to an OrderInfoBean. It has fourteen list fields, two process descriptors and one
     * YeWuYuanBean, all null until set. A list that was never set is null rather than empty, so
     * callers must null-check before calling size() or iterating. No method cross-checks the
     * lists, so an OrderProduct row may carry a PFOrder_Id that matches no Order row.
     */
    public static class DataBean implements Serializable {
        /**
         * Process descriptor whose OperateList is typed List<OperateListBean>. The list in
         * CG_PFOrederProcess has wildcard elements, so code that walks both must treat their items
         * differently.
         */
        private PFPFOrederProcessBean PF_PFOrederProcess;
        /**
         * Same shape as PF_PFOrederProcess except for its untyped OperateList. A null descriptor
         * and a descriptor with an empty or null list are distinct states, and the accessors keep
         * them apart.
         */
        private CGPFOrederProcessBean CG_PFOrederProcess;
        /**
         * Nothing bounds the size of this list. Callers that read get(0) must first check that it
         * is non-null and non-empty, because an empty list throws IndexOutOfBoundsException there.
         */
        private List<OrderBean> Order;
        private List<CourierBean> Courier;
        /**
         * Wildcard element type: get() returns Object, so callers cast each element, and the
         * compiler refuses add() of anything but null through this reference. The setter accepts a
         * list of any element type, for example a List<String>, without checking. A mismatch
         * therefore first shows up as a ClassCastException at the caller's cast.
         */
        private List<?> OrderDProduct;
        /**
         * Same wildcard rules as OrderDProduct: elements come out as Object and only null can be
         * added through this type.
         */
        private List<?> OrderFj;
        private List<OrderOperaterecordBean> OrderOperaterecord;
        private List<OrderProductBean> OrderProduct;
        /**
         * Another wildcard list. Its elements are read as Object and must be type-checked before
         * use.
         */
        private List<?> OrderPayment;
        /**
         * OrderDiscountProductBean rows carry an OrderDiscount_Id field, but nothing here matches
         * that id against these rows' Id. Grouping products under a discount is a search the
         * caller must do.
         */
        private List<OrderDiscountBean> OrderDiscount;
        private List<OrderDiscountProductBean> OrderDiscountProduct;
        /**
         * Independent of OrderInvoiceVM: the two lists have unrelated element types, and nothing
         * keeps their sizes or contents in step.
         */
        private List<OrderFaPiaoVMBean> OrderFaPiaoVM;
        private List<OrderInvoiceVMBean> OrderInvoiceVM;
        /**
         * Each element nests its own PFCourierBean and IOProductList, so a single entry can bring
         * in a courier record and several product lines.
         */
        private List<OrderDeliverLogListBean> OrderDeliverLogList;
        /**
         * Kept in the order the elements were stored. SelfProcessListBean has a SortId, but no
         * code here sorts by it; callers that need that order must sort themselves, for example
         * with Comparator.comparingInt(SelfProcessListBean::getSortId).
         */
        private List<SelfProcessListBean> SelfProcessList;
        /**
         * Elements are instances of the inner class OrderReceiptListBean. Each is bound to the
         * DataBean that created it, which need not be this one.
         */
        private List<OrderReceiptListBean> OrderReceiptList;

        /**
         * YeWuYuanBean is also an inner class. The stored instance keeps a hidden link to
         * whichever DataBean created it, and the setter accepts one made from a different DataBean
         * without complaint.
         */
        private YeWuYuanBean YeWuYuan;

        public YeWuYuanBean getYeWuYuan() {
            return YeWuYuan;
        }

        /**
         * The parameter differs from the field only in the case of its first letter, so the bare
         * YeWuYuan on the left names the field. If the parameter were renamed to YeWuYuan, this
         * line would assign the parameter to itself and leave the field null. Later setters
         * written as Field = field rely on the same case difference.
         */
        public void setYeWuYuan(YeWuYuanBean yeWuYuan) {
            YeWuYuan = yeWuYuan;
        }

        public PFPFOrederProcessBean getPF_PFOrederProcess() {
            return PF_PFOrederProcess;
        }

        public void setPF_PFOrederProcess(PFPFOrederProcessBean PF_PFOrederProcess) {
            this.PF_PFOrederProcess = PF_PFOrederProcess;
        }

        public CGPFOrederProcessBean getCG_PFOrederProcess() {
            return CG_PFOrederProcess;
        }

        public void setCG_PFOrederProcess(CGPFOrederProcessBean CG_PFOrederProcess) {
            this.CG_PFOrederProcess = CG_PFOrederProcess;
        }

        /**
         * Returns the live list, not a copy. Adding or removing elements through it changes this
         * DataBean, while a later setOrder swaps in a new list that holders of the old one no
         * longer see.
         */
        public List<OrderBean> getOrder() {
            return Order;
        }

        /**
         * Stores the caller's list as is, so later changes the caller makes to that list appear
         * here too. Passing null returns the field to its unset state.
         */
        public void setOrder(List<OrderBean> Order) {
            this.Order = Order;
        }

        public List<CourierBean> getCourier() {
            return Courier;
        }

        public void setCourier(List<CourierBean> Courier) {
            this.Courier = Courier;
        }

        public List<?> getOrderDProduct() {
            return OrderDProduct;
        }

        public void setOrderDProduct(List<?> OrderDProduct) {
            this.OrderDProduct = OrderDProduct;
        }

        public List<?> getOrderFj() {
            return OrderFj;
        }

        public void setOrderFj(List<?> OrderFj) {
            this.OrderFj = OrderFj;
        }

        public List<OrderOperaterecordBean> getOrderOperaterecord() {
            return OrderOperaterecord;
        }

        public void setOrderOperaterecord(List<OrderOperaterecordBean> OrderOperaterecord) {
            this.OrderOperaterecord = OrderOperaterecord;
        }

        public List<OrderProductBean> getOrderProduct() {
            return OrderProduct;
        }

        public void setOrderProduct(List<OrderProductBean> OrderProduct) {
            this.OrderProduct = OrderProduct;
        }

        public List<?> getOrderPayment() {
            return OrderPayment;
        }

        public void setOrderPayment(List<?> OrderPayment) {
            this.OrderPayment = OrderPayment;
        }

        public List<OrderDiscountBean> getOrderDiscount() {
            return OrderDiscount;
        }

        public void setOrderDiscount(List<OrderDiscountBean> orderDiscount) {
            OrderDiscount = orderDiscount;
        }

        public List<OrderDiscountProductBean> getOrderDiscountProduct() {
            return OrderDiscountProduct;
        }

        public void setOrderDiscountProduct(List<OrderDiscountProductBean> OrderDiscountProduct) {
            this.OrderDiscountProduct = OrderDiscountProduct;
        }

        public List<OrderFaPiaoVMBean> getOrderFaPiaoVM() {
            return OrderFaPiaoVM;
        }

        public void setOrderFaPiaoVM(List<OrderFaPiaoVMBean> OrderFaPiaoVM) {
            this.OrderFaPiaoVM = OrderFaPiaoVM;
        }

        public List<OrderInvoiceVMBean> getOrderInvoiceVM() {
            return OrderInvoiceVM;
        }

        public void setOrderInvoiceVM(List<OrderInvoiceVMBean> OrderInvoiceVM) {
            this.OrderInvoiceVM = OrderInvoiceVM;
        }

        public List<OrderDeliverLogListBean> getOrderDeliverLogList() {
            return OrderDeliverLogList;
        }

        public void setOrderDeliverLogList(List<OrderDeliverLogListBean> OrderDeliverLogList) {
            this.OrderDeliverLogList = OrderDeliverLogList;
        }

        public List<SelfProcessListBean> getSelfProcessList() {
            return SelfProcessList;
        }

        public void setSelfProcessList(List<SelfProcessListBean> SelfProcessList) {
            this.SelfProcessList = SelfProcessList;
        }

        public List<OrderReceiptListBean> getOrderReceiptList() {
            return OrderReceiptList;
        }

        public void setOrderReceiptList(List<OrderReceiptListBean> OrderReceiptList) {
            this.OrderReceiptList = OrderReceiptList;
        }


        /**
         * Declared without static, unlike most sibling types. Each instance therefore carries a
         * hidden reference to an enclosing DataBean and is created as dataBean.new
         * OrderReceiptListBean(); a plain new OrderReceiptListBean() without an enclosing instance
         * does not compile. Java serialization of one receipt also writes that enclosing DataBean
         * with all its lists. Ids and codes here are mostly int and texts mostly String. The
         * Object-typed fields keep whatever runtime value was stored and need an instanceof check
         * before casting.
         */
        public class OrderReceiptListBean implements Serializable {

            /**
             * Zero until set, so a receipt that was never filled and one whose Id really is 0
             * cannot be told apart. The same holds for every int field below.
             */
            private int Id;
            private String BillNumber;
            private int BillType;
            private int PaymentType;
            private int Company_Id;
            /**
             * Single-precision amount. A float keeps about seven significant digits, so 123456.78
             * is stored as 123456.78125. Adding it to the int fields below, such as Balance or
             * Fee, promotes those to float first: Balance 3 plus AmountMoney 0.5f gives 3.5f.
             */
            private float AmountMoney;
            /**
             * Typed Object, like the other Object fields in this class. The value keeps whatever
             * runtime type it was given, and Java serialization of the receipt throws
             * NotSerializableException if that value is not itself Serializable.
             */
            private Object AmountDetailData;
            private int ExpenseTypeId;
            private String ExpenseTypeName;
            private int ReceiptUserType;
            private int ReceiptUserId;
            private String ReceiptUserName;
            private int ReceiptMethod;
            private int ReceiptAccountId;
            private String ReceiptShowAccountName;
            private String ReceiptAccountName;
            private Object ReceiptBankAccount;
            private Object ReceiptBankName;
            private String ReceiptAccountCategory;
            /**
             * The Pay side mirrors the Receipt side above but differs in type in places:
             * ReceiptAccountName and ReceiptAccountCategory are String, while PayAccountName and
             * PayAccountCategory are Object. Code shared between the two sides therefore cannot
             * rely on one getter signature.
             */
            private int PayUserType;
            private int PayUserId;
            private String PayUserName;
            private int PayMethod;
            private int PayAccountId;
            private String PayShowAccountName;
            private Object PayAccountName;
            private Object PayBankAccount;
            private Object PayBankName;
            private Object PayAccountCategory;
            /**
             * AttachmentType and AttachmentName are Object while AttachmentUrl is String. All
             * three are set separately, and nothing requires a URL when a name is present.
             */
            private Object AttachmentType;
            private Object AttachmentName;
            private String AttachmentUrl;
            /**
             * Kept as an unparsed String, like CreateTime and UpdateTime. Comparing two of these
             * compares characters, not times, so the result matches time order only when every
             * value uses one fixed-width format; for example, "9:00" sorts after "10:00".
             */
            private String BusinessTime;
            private String OperatorName;
            private String CreateUserName;
            private int CreateUserId;
            private String CreateTime;
            /**
             * UpdateUserName is Object while CreateUserName is String, and AuditTime is Object
             * while CreateTime is String. Reading the create and update halves with one helper
             * needs a type check on the Object side.
             */
            private Object UpdateUserName;
            private int UpdateUserId;
            private String UpdateTime;
            private Object AuditName;
            private int AuditUserId;
            private Object AuditTime;
            /**
             * AuditStatus is stored apart from its display text ShowAuditStatusText; setting one
             * never updates the other.
             */
            private int AuditStatus;
            private String SourceOrderType;
            private String SourceOrderNo;
            /**
             * An int rather than a boolean, so any value is accepted. A test written as
             * getIsInvoice() == 1 and one written as != 0 disagree for a value such as 2.
             */
            private int IsInvoice;
            private int InvoiceStatus;
            private Object InvoiceNo;
            private int Status;
            private int DBState;
            private String Remark;
            private int AccountPayable;
            private int BusinessType;
            private int SettlementType;
            private int LockStatus;
            /**
             * Whole units only. Filling it from a float amount needs a cast that truncates toward
             * zero, so (int) 12.99f gives 12.
             */
            private int Balance;
            private int PayFee;
            private Object RelationSourceOrderNumber;
            private Object ExpenseTypeCode;
            /**
             * Stored separately from IsInvoice, and setIsInvoice does not touch it, so a bean
             * changed locally can show text that no longer matches the number. The same is true of
             * every Show...Text and ...TypeText field in this class and its numeric counterpart.
             */
            private String ShowIsInvoiceText;
            private String ShowInvoiceStatusText;
            private String ShowStatusText;
            private String ShowAuditStatusText;
            private Object InvoiceNoText;
            private String BusinessTypeText;
            private String SettlementTypeText;
            private String PaymentTypeText;
            /**
             * Typed Object even though most collections in this file are List fields. Whatever was
             * stored is kept unchanged and must be type-checked before anyone iterates it.
             */
            private Object SettlementList;
            /**
             * Starts lower-case, so the accessor name getPreFinanceBillId yields a property named
             * preFinanceBillId, identical to the field. For most fields here the field and
             * property names differ in their first letter; Id, for example, becomes the property
             * id.
             */
            private Object preFinanceBillId;
            /**
             * Not checked against any OrderBean Id or against the enclosing DataBean's Order list.
             */
            private int OrderId;
            private Object expenseOrderId;
            /**
             * Its accessors isIsShowFee and setIsShowFee expose it as the property isShowFee.
             * Nothing here ties it to Fee or PayFee, which keep their values whatever this flag
             * says.
             */
            private boolean IsShowFee;
            /**
             * An int like Fee, Balance and PayFee, so it cannot hold the fractional part that
             * AmountMoney can.
             */
            private int preAmount;
            private int Fee;
            private Object SourceFinanceBillNo;
            private Object PrintFlag;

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

            public int getPaymentType() {
                return PaymentType;
            }

            public void setPaymentType(int PaymentType) {
                this.PaymentType = PaymentType;
            }

            public int getCompany_Id() {
                return Company_Id;
            }

            public void setCompany_Id(int Company_Id) {
                this.Company_Id = Company_Id;
            }

            public float getAmountMoney() {
                return AmountMoney;
            }

            public void setAmountMoney(float AmountMoney) {
                this.AmountMoney = AmountMoney;
            }

            public Object getAmountDetailData() {
                return AmountDetailData;
            }

            public void setAmountDetailData(Object AmountDetailData) {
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

            public Object getReceiptBankAccount() {
                return ReceiptBankAccount;
            }

            public void setReceiptBankAccount(Object ReceiptBankAccount) {
                this.ReceiptBankAccount = ReceiptBankAccount;
            }

            public Object getReceiptBankName() {
                return ReceiptBankName;
            }

            public void setReceiptBankName(Object ReceiptBankName) {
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

            public Object getPayAccountName() {
                return PayAccountName;
            }

            public void setPayAccountName(Object PayAccountName) {
                this.PayAccountName = PayAccountName;
            }

            public Object getPayBankAccount() {
                return PayBankAccount;
            }

            public void setPayBankAccount(Object PayBankAccount) {
                this.PayBankAccount = PayBankAccount;
            }

            public Object getPayBankName() {
                return PayBankName;
            }

            public void setPayBankName(Object PayBankName) {
                this.PayBankName = PayBankName;
            }

            public Object getPayAccountCategory() {
                return PayAccountCategory;
            }

            public void setPayAccountCategory(Object PayAccountCategory) {
                this.PayAccountCategory = PayAccountCategory;
            }

            public Object getAttachmentType() {
                return AttachmentType;
            }

            public void setAttachmentType(Object AttachmentType) {
                this.AttachmentType = AttachmentType;
            }

            public Object getAttachmentName() {
                return AttachmentName;
            }

            public void setAttachmentName(Object AttachmentName) {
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

            public Object getUpdateUserName() {
                return UpdateUserName;
            }

            public void setUpdateUserName(Object UpdateUserName) {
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

            public Object getAuditName() {
                return AuditName;
            }

            public void setAuditName(Object AuditName) {
                this.AuditName = AuditName;
            }

            public int getAuditUserId() {
                return AuditUserId;
            }

            public void setAuditUserId(int AuditUserId) {
                this.AuditUserId = AuditUserId;
            }

            public Object getAuditTime() {
                return AuditTime;
            }

            public void setAuditTime(Object AuditTime) {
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

            public Object getInvoiceNo() {
                return InvoiceNo;
            }

            public void setInvoiceNo(Object InvoiceNo) {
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

            public int getAccountPayable() {
                return AccountPayable;
            }

            public void setAccountPayable(int AccountPayable) {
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

            public int getPayFee() {
                return PayFee;
            }

            public void setPayFee(int PayFee) {
                this.PayFee = PayFee;
            }

            public Object getRelationSourceOrderNumber() {
                return RelationSourceOrderNumber;
            }

            public void setRelationSourceOrderNumber(Object RelationSourceOrderNumber) {
                this.RelationSourceOrderNumber = RelationSourceOrderNumber;
            }

            public Object getExpenseTypeCode() {
                return ExpenseTypeCode;
            }

            public void setExpenseTypeCode(Object ExpenseTypeCode) {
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

            public Object getInvoiceNoText() {
                return InvoiceNoText;
            }

            public void setInvoiceNoText(Object InvoiceNoText) {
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

            public String getPaymentTypeText() {
                return PaymentTypeText;
            }

            public void setPaymentTypeText(String PaymentTypeText) {
                this.PaymentTypeText = PaymentTypeText;
            }

            public Object getSettlementList() {
                return SettlementList;
            }

            public void setSettlementList(Object SettlementList) {
                this.SettlementList = SettlementList;
            }

            public Object getPreFinanceBillId() {
                return preFinanceBillId;
            }

            public void setPreFinanceBillId(Object preFinanceBillId) {
                this.preFinanceBillId = preFinanceBillId;
            }

            public int getOrderId() {
                return OrderId;
            }

            public void setOrderId(int OrderId) {
                this.OrderId = OrderId;
            }

            public Object getExpenseOrderId() {
                return expenseOrderId;
            }

            public void setExpenseOrderId(Object expenseOrderId) {
                this.expenseOrderId = expenseOrderId;
            }

            public boolean isIsShowFee() {
                return IsShowFee;
            }

            public void setIsShowFee(boolean IsShowFee) {
                this.IsShowFee = IsShowFee;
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

            public void setFee(int Fee) {
                this.Fee = Fee;
            }

            public Object getSourceFinanceBillNo() {
                return SourceFinanceBillNo;
            }

            public void setSourceFinanceBillNo(Object SourceFinanceBillNo) {
                this.SourceFinanceBillNo = SourceFinanceBillNo;
            }

            public Object getPrintFlag() {
                return PrintFlag;
            }

            public void setPrintFlag(Object PrintFlag) {
                this.PrintFlag = PrintFlag;
            }
        }

        /**
         * Process descriptor with an id, a name and an untyped OperateList. It matches
         * PFPFOrederProcessBean field for field except for that list's element type. The two
         * classes are unrelated types, so an instance of one cannot be assigned to a variable of
         * the other, and values must be copied across by hand.
         */
        public static class CGPFOrederProcessBean implements Serializable {

            private int ProcessId;
            private String ProcessName;
            /**
             * Wildcard list: items read as Object, and adding anything but null through this type
             * does not compile.
             */
            private List<?> OperateList;

            public int getProcessId() {
                return ProcessId;
            }

            public void setProcessId(int ProcessId) {
                this.ProcessId = ProcessId;
            }

            public String getProcessName() {
                return ProcessName;
            }

            public void setProcessName(String ProcessName) {
                this.ProcessName = ProcessName;
            }

            /**
             * Returns the live wildcard list. Callers must cast each element and cannot add
             * through it except null.
             */
            public List<?> getOperateList() {
                return OperateList;
            }

            public void setOperateList(List<?> OperateList) {
                this.OperateList = OperateList;
            }
        }

        /**
         * Static nested record of one delivery entry, holding a PFCourierBean and a list of
         * IOProductListBean lines. Every link between them is a stored id only and is never
         * checked here.
         */
        public static class OrderDeliverLogListBean implements Serializable {

            private int Id;
            /**
             * IOOrderId and IOOrderNum are set separately. Nothing keeps the number matching the
             * id, or matches IOOrderId against the IOOrder_Id of the items in IOProductList.
             */
            private int IOOrderId;
            private String IOOrderNum;
            /**
             * OrderId and OrderNum are likewise independent of each other and of the enclosing
             * DataBean's Order list.
             */
            private int OrderId;
            private String OrderNum;
            /**
             * Stored apart from PFCourier, and setPFCourier does not update it, so
             * getPFCourierId() and getPFCourier().getId() can differ. The second call throws
             * NullPointerException when PFCourier is unset.
             */
            private int PFCourierId;
            private int Status;
            private String CreateTime;
            private int DBState;
            private PFCourierBean PFCourier;
            private List<IOProductListBean> IOProductList;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public int getIOOrderId() {
                return IOOrderId;
            }

            public void setIOOrderId(int IOOrderId) {
                this.IOOrderId = IOOrderId;
            }

            public String getIOOrderNum() {
                return IOOrderNum;
            }

            public void setIOOrderNum(String IOOrderNum) {
                this.IOOrderNum = IOOrderNum;
            }

            public int getOrderId() {
                return OrderId;
            }

            public void setOrderId(int OrderId) {
                this.OrderId = OrderId;
            }

            public String getOrderNum() {
                return OrderNum;
            }

            public void setOrderNum(String OrderNum) {
                this.OrderNum = OrderNum;
            }

            public int getPFCourierId() {
                return PFCourierId;
            }

            public void setPFCourierId(int PFCourierId) {
                this.PFCourierId = PFCourierId;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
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

            /**
             * Returns the nested courier object itself, or null when none was set.
             */
            public PFCourierBean getPFCourier() {
                return PFCourier;
            }

            public void setPFCourier(PFCourierBean PFCourier) {
                this.PFCourier = PFCourier;
            }

            /**
             * Returns the live line list, or null when unset. Edits made through it change this
             * entry.
             */
            public List<IOProductListBean> getIOProductList() {
                return IOProductList;
            }

            public void setIOProductList(List<IOProductListBean> IOProductList) {
                this.IOProductList = IOProductList;
            }

            /**
             * Nearly every field here is a String, including ids that other beans hold as numbers:
             * ShProvinceId is String here, Object in CourierBean and int in OrderBean. Moving a
             * value into OrderBean needs Integer.parseInt, which throws NumberFormatException for
             * non-numeric text and for null.
             */
            public static class PFCourierBean implements Serializable {

                private int Id;
                /**
                 * One of the few int ids in this class. Its first two letters are upper-case, so
                 * under the JavaBeans rule the accessor pair getPFOrder_Id/setPFOrder_Id keeps
                 * PFOrder_Id unchanged as the property name.
                 */
                private int PFOrder_Id;
                private String OrderMNumber;
                private String OrderNumber;
                /**
                 * A String here, while CourierBean holds the same-named field as float. Copying
                 * from there needs String.valueOf, and String.valueOf(1f) yields "1.0", not "1",
                 * so a string comparison against "1" then fails.
                 */
                private String IsCourier;
                private String CourierCompanyId;
                private String CourierCompany;
                private String CourierTime;
                private String CourierNumber;
                /**
                 * Float, like the amounts elsewhere: about seven significant digits, so larger
                 * prices are rounded to the nearest representable value.
                 */
                private float CourierPrice;
                /**
                 * A String here but Object in CourierBean, as is SignTime below.
                 */
                private String CState;
                private String SignTime;
                private String FHNumber;
                private String CourierType;
                /**
                 * A String here but int in CourierBean and OrderBean. Converting it needs parsing,
                 * with the NumberFormatException risk noted on the class.
                 */
                private String UserCG_Id;
                private String UserCGNumber;
                private String UserCGRemark;
                private String UserCGName;
                /**
                 * The Sh... id fields and the name fields beside them are stored independently.
                 * ShProvince is never looked up from ShProvinceId, so the two can disagree.
                 */
                private String ShProvinceId;
                private String ShCityId;
                private String ShCountyId;
                private String ShProvince;
                private String ShCity;
                private String ShCounty;
                private String ShAddress;
                private String ShPeopleName;
                private String ShTel;
                private String ShCode;
                private String Remark;
                private int DBState;
                private String CreateTime;
                /**
                 * Unparsed text, like CreateTime and CourierTime. Ordering these as strings
                 * matches time order only for one fixed-width format.
                 */
                private String GetGoodsTime;

                public int getId() {
                    return Id;
                }

                public void setId(int Id) {
                    this.Id = Id;
                }

                public int getPFOrder_Id() {
                    return PFOrder_Id;
                }

                public void setPFOrder_Id(int PFOrder_Id) {
                    this.PFOrder_Id = PFOrder_Id;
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

                public String getIsCourier() {
                    return IsCourier;
                }

                public void setIsCourier(String IsCourier) {
                    this.IsCourier = IsCourier;
                }

                public String getCourierCompanyId() {
                    return CourierCompanyId;
                }

                public void setCourierCompanyId(String CourierCompanyId) {
                    this.CourierCompanyId = CourierCompanyId;
                }

                public String getCourierCompany() {
                    return CourierCompany;
                }

                public void setCourierCompany(String CourierCompany) {
                    this.CourierCompany = CourierCompany;
                }

                public String getCourierTime() {
                    return CourierTime;
                }

                public void setCourierTime(String CourierTime) {
                    this.CourierTime = CourierTime;
                }

                public String getCourierNumber() {
                    return CourierNumber;
                }

                public void setCourierNumber(String CourierNumber) {
                    this.CourierNumber = CourierNumber;
                }

                public float getCourierPrice() {
                    return CourierPrice;
                }

                public void setCourierPrice(float CourierPrice) {
                    this.CourierPrice = CourierPrice;
                }

                public String getCState() {
                    return CState;
                }

                public void setCState(String CState) {
                    this.CState = CState;
                }

                public String getSignTime() {
                    return SignTime;
                }

                public void setSignTime(String SignTime) {
                    this.SignTime = SignTime;
                }

                public String getFHNumber() {
                    return FHNumber;
                }

                public void setFHNumber(String FHNumber) {
                    this.FHNumber = FHNumber;
                }

                public String getCourierType() {
                    return CourierType;
                }

                public void setCourierType(String CourierType) {
                    this.CourierType = CourierType;
                }

                public String getUserCG_Id() {
                    return UserCG_Id;
                }

                public void setUserCG_Id(String UserCG_Id) {
                    this.UserCG_Id = UserCG_Id;
                }

                public String getUserCGNumber() {
                    return UserCGNumber;
                }

                public void setUserCGNumber(String UserCGNumber) {
                    this.UserCGNumber = UserCGNumber;
                }

                public String getUserCGRemark() {
                    return UserCGRemark;
                }

                public void setUserCGRemark(String UserCGRemark) {
                    this.UserCGRemark = UserCGRemark;
                }

                public String getUserCGName() {
                    return UserCGName;
                }

                public void setUserCGName(String UserCGName) {
                    this.UserCGName = UserCGName;
                }

                public String getShProvinceId() {
                    return ShProvinceId;
                }

                public void setShProvinceId(String ShProvinceId) {
                    this.ShProvinceId = ShProvinceId;
                }

                public String getShCityId() {
                    return ShCityId;
                }

                public void setShCityId(String ShCityId) {
                    this.ShCityId = ShCityId;
                }

                public String getShCountyId() {
                    return ShCountyId;
                }

                public void setShCountyId(String ShCountyId) {
                    this.ShCountyId = ShCountyId;
                }

                public String getShProvince() {
                    return ShProvince;
                }

                public void setShProvince(String ShProvince) {
                    this.ShProvince = ShProvince;
                }

                public String getShCity() {
                    return ShCity;
                }

                public void setShCity(String ShCity) {
                    this.ShCity = ShCity;
                }

                public String getShCounty() {
                    return ShCounty;
                }

                public void setShCounty(String ShCounty) {
                    this.ShCounty = ShCounty;
                }

                public String getShAddress() {
                    return ShAddress;
                }

                public void setShAddress(String ShAddress) {
                    this.ShAddress = ShAddress;
                }

                public String getShPeopleName() {
                    return ShPeopleName;
                }

                public void setShPeopleName(String ShPeopleName) {
                    this.ShPeopleName = ShPeopleName;
                }

                public String getShTel() {
                    return ShTel;
                }

                public void setShTel(String ShTel) {
                    this.ShTel = ShTel;
                }

                public String getShCode() {
                    return ShCode;
                }

                public void setShCode(String ShCode) {
                    this.ShCode = ShCode;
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

                public String getGetGoodsTime() {
                    return GetGoodsTime;
                }

                public void setGetGoodsTime(String GetGoodsTime) {
                    this.GetGoodsTime = GetGoodsTime;
                }
            }

            /**
             * Product line of a delivery entry. ProductStyleId is int here but String in
             * OrderProductBean and OrderDiscountProductBean, and ProductStyleName is Object here
             * but String in OrderProductBean. Matching these lines to order lines therefore needs
             * explicit conversion.
             */
            public static class IOProductListBean implements Serializable {
                private int Id;
                /**
                 * Not checked against the enclosing entry's IOOrderId.
                 */
                private int IOOrder_Id;
                private String SKUCode;
                private int ProductId;
                private String ProductName;
                private int ProductStyleId;
                private Object ProductStyleName;
                private String ProductUnit;
                /**
                 * Any int is accepted, and nothing here maps it to a meaning.
                 */
                private int IOType;
                private String Remark;
                /**
                 * Float quantity. Nothing here compares it with AlertNum or InventoryCount.
                 * Widening it to double for such a comparison exposes float rounding: 0.1f becomes
                 * 0.10000000149011612, so it does not equal the double 0.1.
                 */
                private float Num;
                private float AlertNum;
                private int Warehouse_Id;
                /**
                 * Float count. Above 16777216 not every whole number can be stored, so setting
                 * 16777217 yields 16777216.
                 */
                private float InventoryCount;
                /**
                 * Stored apart from Warehouse_Id; nothing resolves the name from the id.
                 */
                private String WarehouseName;
                private String OrderNumber;
                private String CreateTime;

                public int getId() {
                    return Id;
                }

                public void setId(int Id) {
                    this.Id = Id;
                }

                public int getIOOrder_Id() {
                    return IOOrder_Id;
                }

                public void setIOOrder_Id(int IOOrder_Id) {
                    this.IOOrder_Id = IOOrder_Id;
                }

                public String getSKUCode() {
                    return SKUCode;
                }

                public void setSKUCode(String SKUCode) {
                    this.SKUCode = SKUCode;
                }

                public int getProductId() {
                    return ProductId;
                }

                public void setProductId(int ProductId) {
                    this.ProductId = ProductId;
                }

                public String getProductName() {
                    return ProductName;
                }

                public void setProductName(String ProductName) {
                    this.ProductName = ProductName;
                }

                public int getProductStyleId() {
                    return ProductStyleId;
                }

                public void setProductStyleId(int ProductStyleId) {
                    this.ProductStyleId = ProductStyleId;
                }

                public Object getProductStyleName() {
                    return ProductStyleName;
                }

                public void setProductStyleName(Object ProductStyleName) {
                    this.ProductStyleName = ProductStyleName;
                }

                public String getProductUnit() {
                    return ProductUnit;
                }

                public void setProductUnit(String ProductUnit) {
                    this.ProductUnit = ProductUnit;
                }

                public int getIOType() {
                    return IOType;
                }

                public void setIOType(int IOType) {
                    this.IOType = IOType;
                }

                public String getRemark() {
                    return Remark;
                }

                public void setRemark(String Remark) {
                    this.Remark = Remark;
                }

                public float getNum() {
                    return Num;
                }

                public void setNum(float Num) {
                    this.Num = Num;
                }

                public float getAlertNum() {
                    return AlertNum;
                }

                public void setAlertNum(float AlertNum) {
                    this.AlertNum = AlertNum;
                }

                public int getWarehouse_Id() {
                    return Warehouse_Id;
                }

                public void setWarehouse_Id(int Warehouse_Id) {
                    this.Warehouse_Id = Warehouse_Id;
                }

                public float getInventoryCount() {
                    return InventoryCount;
                }

                public void setInventoryCount(float InventoryCount) {
                    this.InventoryCount = InventoryCount;
                }

                public String getWarehouseName() {
                    return WarehouseName;
                }

                public void setWarehouseName(String WarehouseName) {
                    this.WarehouseName = WarehouseName;
                }

                public String getOrderNumber() {
                    return OrderNumber;
                }

                public void setOrderNumber(String OrderNumber) {
                    this.OrderNumber = OrderNumber;
                }

                public String getCreateTime() {
                    return CreateTime;
                }

                public void setCreateTime(String CreateTime) {
                    this.CreateTime = CreateTime;
                }
            }
        }

        /**
         * One product line of the order, mixing float and double for related values. Count,
         * ProductPrice, YhMoney and Price are float, while DeliveryCount, RemainingCount, PPrice,
         * Costing and NowProductPrice are double. Each is stored exactly as given, and none is
         * computed from the others.
         */
        public static class OrderProductBean implements Serializable {

            private int Id;
            private int PFOrder_Id;
            private String OrderMNumber;
            private String OrderNumber;
            private String UserSCode;
            private int ProductId;
            private String ProductImage;
            private String ShowProductImage;
            private String ProductName;
            /**
             * A String here but an int in IOProductListBean. Matching the two needs conversion,
             * and textual forms must agree: String.valueOf(5) gives "5", which does not equal
             * "05".
             */
            private String ProductStyleId;
            private String Unit;
            /**
             * Float while DeliveryCount is double, so comparing them widens this one. A Count of
             * 0.1f becomes 0.10000000149011612, and Count == DeliveryCount is false even when both
             * came from the text 0.1.
             */
            private float Count;
            private double DeliveryCount;
            /**
             * Stored, not derived. After setCount(10f) and setDeliveryCount(4),
             * getRemainingCount() still returns whatever was last set, 0.0 by default, not 6.
             */
            private double RemainingCount;
            /**
             * One of five price fields here: ProductPrice and Price are float, PPrice, PrePrice
             * and NowProductPrice are double. None is derived from another, so changing one leaves
             * the rest as they were.
             */
            private float ProductPrice;
            /**
             * Stored apart from YhRemark. Setting the amount neither requires nor clears the
             * remark.
             */
            private float YhMoney;
            private String YhRemark;
            private double PPrice;
            private float Price;
            private int DBState;
            private String CreateTime;
            /**
             * An int here but a String in OrderBean, so summing line values into the order field
             * needs String.valueOf, and reading it back needs parsing.
             */
            private int GivePoint;
            /**
             * Costing and TotalCosting are both stored. TotalCosting is not recomputed as Costing
             * times Count, so a locally edited Count leaves it stale.
             */
            private double Costing;
            private double TotalCosting;
            private double TotalML;
            /**
             * A double here while OrderBean's TotalWeigth is Object, so totals need a type check
             * on the order side.
             */
            private double Weigth;
            /**
             * The four PF...Product... ids are plain ints that also appear, with the same names
             * and types, in OrderDiscountProductBean. Nothing here checks that any of them refers
             * to an existing product.
             */
            private int PFProduct_Id;
            private int PFCProduct_Id;
            private int PFProductS_Id;
            private int PFCProductS_Id;
            private String SKU;
            private double PrePrice;
            private double IWPrice;
            private double IWAllPrice;
            /**
             * Lower-case field with getter getCartid, so the bean property is cartid, the same as
             * the field name.
             */
            private int cartid;
            private String ProductStyleName;
            private double NowProductPrice;
            /**
             * Unit_Id and the Unit text are independent, and nothing looks one up from the other.
             */
            private int Unit_Id;
            /**
             * UnitCount and ShowCount are stored separately from Count. Setting UnitCount to 12
             * and Count to 24 leaves ShowCount unchanged rather than producing 2.
             */
            private int UnitCount;
            private float ShowCount;
            /**
             * Not checked against any warehouse list; zero when absent.
             */
            private int Warehouse_Id;
            private String MaxUnitText;
            private String BarCode;
            private String Remark;

            public String getBarCode() {
                return BarCode;
            }

            public void setBarCode(String barCode) {
                BarCode = barCode;
            }

            public String getMaxUnitText() {
                return MaxUnitText;
            }

            public void setMaxUnitText(String maxUnitText) {
                MaxUnitText = maxUnitText;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String remark) {
                Remark = remark;
            }

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public int getPFOrder_Id() {
                return PFOrder_Id;
            }

            public void setPFOrder_Id(int PFOrder_Id) {
                this.PFOrder_Id = PFOrder_Id;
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

            public String getUserSCode() {
                return UserSCode;
            }

            public void setUserSCode(String UserSCode) {
                this.UserSCode = UserSCode;
            }

            public int getProductId() {
                return ProductId;
            }

            public void setProductId(int ProductId) {
                this.ProductId = ProductId;
            }

            public String getProductImage() {
                return ProductImage;
            }

            public void setProductImage(String ProductImage) {
                this.ProductImage = ProductImage;
            }

            public String getShowProductImage() {
                return ShowProductImage;
            }

            public void setShowProductImage(String ShowProductImage) {
                this.ShowProductImage = ShowProductImage;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public String getProductStyleId() {
                return ProductStyleId;
            }

            public void setProductStyleId(String ProductStyleId) {
                this.ProductStyleId = ProductStyleId;
            }

            public String getUnit() {
                return Unit;
            }

            public void setUnit(String Unit) {
                this.Unit = Unit;
            }

            public float getCount() {
                return Count;
            }

            public void setCount(float Count) {
                this.Count = Count;
            }

            public double getDeliveryCount() {
                return DeliveryCount;
            }

            public void setDeliveryCount(double DeliveryCount) {
                this.DeliveryCount = DeliveryCount;
            }

            public double getRemainingCount() {
                return RemainingCount;
            }

            public void setRemainingCount(double RemainingCount) {
                this.RemainingCount = RemainingCount;
            }

            public float getProductPrice() {
                return ProductPrice;
            }

            public void setProductPrice(float ProductPrice) {
                this.ProductPrice = ProductPrice;
            }

            public float getYhMoney() {
                return YhMoney;
            }

            public void setYhMoney(float YhMoney) {
                this.YhMoney = YhMoney;
            }

            public String getYhRemark() {
                return YhRemark;
            }

            public void setYhRemark(String YhRemark) {
                this.YhRemark = YhRemark;
            }

            public double getPPrice() {
                return PPrice;
            }

            public void setPPrice(double PPrice) {
                this.PPrice = PPrice;
            }

            public float getPrice() {
                return Price;
            }

            public void setPrice(float Price) {
                this.Price = Price;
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

            public int getGivePoint() {
                return GivePoint;
            }

            public void setGivePoint(int GivePoint) {
                this.GivePoint = GivePoint;
            }

            public double getCosting() {
                return Costing;
            }

            public void setCosting(double Costing) {
                this.Costing = Costing;
            }

            public double getTotalCosting() {
                return TotalCosting;
            }

            public void setTotalCosting(double TotalCosting) {
                this.TotalCosting = TotalCosting;
            }

            public double getTotalML() {
                return TotalML;
            }

            public void setTotalML(double TotalML) {
                this.TotalML = TotalML;
            }

            public double getWeigth() {
                return Weigth;
            }

            public void setWeigth(double Weigth) {
                this.Weigth = Weigth;
            }

            public int getPFProduct_Id() {
                return PFProduct_Id;
            }

            public void setPFProduct_Id(int PFProduct_Id) {
                this.PFProduct_Id = PFProduct_Id;
            }

            public int getPFCProduct_Id() {
                return PFCProduct_Id;
            }

            public void setPFCProduct_Id(int PFCProduct_Id) {
                this.PFCProduct_Id = PFCProduct_Id;
            }

            public int getPFProductS_Id() {
                return PFProductS_Id;
            }

            public void setPFProductS_Id(int PFProductS_Id) {
                this.PFProductS_Id = PFProductS_Id;
            }

            public int getPFCProductS_Id() {
                return PFCProductS_Id;
            }

            public void setPFCProductS_Id(int PFCProductS_Id) {
                this.PFCProductS_Id = PFCProductS_Id;
            }

            public String getSKU() {
                return SKU;
            }

            public void setSKU(String SKU) {
                this.SKU = SKU;
            }

            public double getPrePrice() {
                return PrePrice;
            }

            public void setPrePrice(double PrePrice) {
                this.PrePrice = PrePrice;
            }

            public double getIWPrice() {
                return IWPrice;
            }

            public void setIWPrice(double IWPrice) {
                this.IWPrice = IWPrice;
            }

            public double getIWAllPrice() {
                return IWAllPrice;
            }

            public void setIWAllPrice(double IWAllPrice) {
                this.IWAllPrice = IWAllPrice;
            }

            public int getCartid() {
                return cartid;
            }

            public void setCartid(int cartid) {
                this.cartid = cartid;
            }

            public String getProductStyleName() {
                return ProductStyleName;
            }

            public void setProductStyleName(String ProductStyleName) {
                this.ProductStyleName = ProductStyleName;
            }

            public double getNowProductPrice() {
                return NowProductPrice;
            }

            public void setNowProductPrice(double NowProductPrice) {
                this.NowProductPrice = NowProductPrice;
            }

            public int getUnit_Id() {
                return Unit_Id;
            }

            public void setUnit_Id(int Unit_Id) {
                this.Unit_Id = Unit_Id;
            }

            public int getUnitCount() {
                return UnitCount;
            }

            public void setUnitCount(int UnitCount) {
                this.UnitCount = UnitCount;
            }

            public float getShowCount() {
                return ShowCount;
            }

            public void setShowCount(float showCount) {
                ShowCount = showCount;
            }

            public int getWarehouse_Id() {
                return Warehouse_Id;
            }

            public void setWarehouse_Id(int Warehouse_Id) {
                this.Warehouse_Id = Warehouse_Id;
            }
        }

        /**
         * One operation-log row. Ids are int and texts are String, but OrderMNumber is Object here
         * while OrderBean holds it as String. An equals comparison between the two is true only if
         * the object stored here is itself a String with the same text.
         */
        public static class OrderOperaterecordBean implements Serializable {

            private int Id;
            private int PFOrder_Id;
            /**
             * Zero when absent, so a row for an order and a row with PFReturnsale_Id 0 cannot be
             * told apart by this field.
             */
            private int PFReturnsale_Id;
            private Object OrderMNumber;
            private String OrderNumber;
            private String NickName;
            private String UserName;
            /**
             * Stored next to UserTable, UserName and NickName. Nothing here resolves any of them
             * from the others.
             */
            private int User_Id;
            private String UserTable;
            /**
             * Done, DoResult and DoRemark are independent: DoResult is an int, and setting it does
             * not change either text.
             */
            private String Done;
            private int DoResult;
            /**
             * OrederType (String) and OrderType (Object) are separate fields with separate
             * accessors. Setting one leaves the other untouched, and each spelling is its own
             * property name for any binder.
             */
            private String OrederType;
            private String DoRemark;
            private String CreateTime;
            private int DBState;
            private Object OrderType;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public int getPFOrder_Id() {
                return PFOrder_Id;
            }

            public void setPFOrder_Id(int PFOrder_Id) {
                this.PFOrder_Id = PFOrder_Id;
            }

            public int getPFReturnsale_Id() {
                return PFReturnsale_Id;
            }

            public void setPFReturnsale_Id(int PFReturnsale_Id) {
                this.PFReturnsale_Id = PFReturnsale_Id;
            }

            public Object getOrderMNumber() {
                return OrderMNumber;
            }

            public void setOrderMNumber(Object OrderMNumber) {
                this.OrderMNumber = OrderMNumber;
            }

            public String getOrderNumber() {
                return OrderNumber;
            }

            public void setOrderNumber(String OrderNumber) {
                this.OrderNumber = OrderNumber;
            }

            public String getNickName() {
                return NickName;
            }

            public void setNickName(String NickName) {
                this.NickName = NickName;
            }

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String UserName) {
                this.UserName = UserName;
            }

            public int getUser_Id() {
                return User_Id;
            }

            public void setUser_Id(int User_Id) {
                this.User_Id = User_Id;
            }

            public String getUserTable() {
                return UserTable;
            }

            public void setUserTable(String UserTable) {
                this.UserTable = UserTable;
            }

            public String getDone() {
                return Done;
            }

            public void setDone(String Done) {
                this.Done = Done;
            }

            public int getDoResult() {
                return DoResult;
            }

            public void setDoResult(int DoResult) {
                this.DoResult = DoResult;
            }

            public String getOrederType() {
                return OrederType;
            }

            public void setOrederType(String OrederType) {
                this.OrederType = OrederType;
            }

            public String getDoRemark() {
                return DoRemark;
            }

            public void setDoRemark(String DoRemark) {
                this.DoRemark = DoRemark;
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

            public Object getOrderType() {
                return OrderType;
            }

            public void setOrderType(Object OrderType) {
                this.OrderType = OrderType;
            }
        }

        /**
         * All-String holder with no id field, so, unlike OrderFaPiaoVMBean, nothing stored in it
         * refers to an order. Most setters assign the bare field from a lower-case parameter,
         * while setInvoiceEntityType uses this. with a same-named parameter; both forms write the
         * field.
         */
        public static class OrderInvoiceVMBean implements Serializable {

            /**
             * A String here, while OrderFaPiaoVMBean holds FaPiaoType as an int. Converting
             * between the two needs parsing or String.valueOf.
             */
            private String InvoiceType;
            private String InvoiceEntityType;
            private String UserName;
            private String CompanyName;
            private String UserIdCode;
            private String RegAddress;
            private String RegMobile;
            private String BankName;
            private String BankAccount;
            private String InvoiceDetail;
            private String InvoiceRemark;

            public String getInvoiceType() {
                return InvoiceType;
            }

            public void setInvoiceType(String invoiceType) {
                InvoiceType = invoiceType;
            }

            public String getInvoiceEntityType() {
                return InvoiceEntityType;
            }

            public void setInvoiceEntityType(String InvoiceEntityType) {
                this.InvoiceEntityType = InvoiceEntityType;
            }

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String userName) {
                UserName = userName;
            }

            public String getCompanyName() {
                return CompanyName;
            }

            public void setCompanyName(String companyName) {
                CompanyName = companyName;
            }

            public String getUserIdCode() {
                return UserIdCode;
            }

            public void setUserIdCode(String userIdCode) {
                UserIdCode = userIdCode;
            }

            public String getRegAddress() {
                return RegAddress;
            }

            public void setRegAddress(String regAddress) {
                RegAddress = regAddress;
            }

            public String getRegMobile() {
                return RegMobile;
            }

            public void setRegMobile(String regMobile) {
                RegMobile = regMobile;
            }

            public String getBankName() {
                return BankName;
            }

            public void setBankName(String bankName) {
                BankName = bankName;
            }

            public String getBankAccount() {
                return BankAccount;
            }

            public void setBankAccount(String bankAccount) {
                BankAccount = bankAccount;
            }

            public String getInvoiceDetail() {
                return InvoiceDetail;
            }

            public void setInvoiceDetail(String invoiceDetail) {
                InvoiceDetail = invoiceDetail;
            }

            public String getInvoiceRemark() {
                return InvoiceRemark;
            }

            public void setInvoiceRemark(String invoiceRemark) {
                InvoiceRemark = invoiceRemark;
            }
        }

        /**
         * Carries PFOrder_Id and OrderNumber, so it can be matched to an order row, though nothing
         * here does so. FaPiaoType and FaPiaoEntityType are ints, whereas OrderInvoiceVMBean holds
         * InvoiceType and InvoiceEntityType as Strings.
         */
        public static class OrderFaPiaoVMBean implements Serializable {

            /**
             * Lower-case field, unlike sibling beans' Id. The getter is still getId, so the bean
             * property is id either way.
             */
            private int id;
            private int PFOrder_Id;
            private String OrderMNumber;
            private String OrderNumber;
            private int User_Id;
            private String UserName;
            /**
             * Any int is accepted for FaPiaoType and FaPiaoEntityType; nothing here restricts
             * them.
             */
            private int FaPiaoType;
            private int FaPiaoEntityType;
            /**
             * The FaPiaoEntity1 and FaPiaoEntity2 field groups are both present. Nothing ties
             * which group is filled to FaPiaoEntityType, so both may hold values at once.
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
             * A double, while OrderBean's InvoicePrice is a float. Copying this value into
             * OrderBean needs a (float) cast that rounds to about seven significant digits.
             */
            private double FaPiaoEntityMoney;
            private String FaPiaoInfo;
            private String FaPiaoInfoRemark;
            private int DBState;
            private String CreateTime;
            private int ShopId;
            /**
             * State is an int, and StateTime is unparsed text stored independently of it.
             */
            private int State;
            private String StateTime;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getPFOrder_Id() {
                return PFOrder_Id;
            }

            public void setPFOrder_Id(int PFOrder_Id) {
                this.PFOrder_Id = PFOrder_Id;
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

            public int getUser_Id() {
                return User_Id;
            }

            public void setUser_Id(int User_Id) {
                this.User_Id = User_Id;
            }

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String UserName) {
                this.UserName = UserName;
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

            public double getFaPiaoEntityMoney() {
                return FaPiaoEntityMoney;
            }

            public void setFaPiaoEntityMoney(double FaPiaoEntityMoney) {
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

            public int getShopId() {
                return ShopId;
            }

            public void setShopId(int ShopId) {
                this.ShopId = ShopId;
            }

            public int getState() {
                return State;
            }

            public void setState(int State) {
                this.State = State;
            }

            public String getStateTime() {
                return StateTime;
            }

            public void setStateTime(String StateTime) {
                this.StateTime = StateTime;
            }
        }

        /**
         * Discount product row. Costing and TotalCosting are float here but double in
         * OrderProductBean, so copying from there needs a (float) cast; the double 0.1 becomes
         * 0.1f, which reads back as 0.10000000149011612 once widened again.
         */
        public static class OrderDiscountProductBean implements Serializable {

            private int Id;
            private int PFOrder_Id;
            private String OrderMNumber;
            private String OrderNumber;
            /**
             * Matched to nothing here; grouping these rows under an OrderDiscountBean is up to the
             * caller.
             */
            private int OrderDiscount_Id;
            private int Product_Id;
            /**
             * A String, as in OrderProductBean, but IOProductListBean holds the same-named field
             * as int.
             */
            private String ProductStyleId;
            /**
             * ProductImg and ShowProductImage are separate strings; setting one does not fill the
             * other.
             */
            private String ProductImg;
            private String ProductName;
            /**
             * Float quantity, subject to the same seven-digit precision as the other float counts
             * in this file.
             */
            private float ProductCount;
            private int DBState;
            private String CreateTime;
            private int PFProduct_Id;
            private int PFCProduct_Id;
            private int PFProductS_Id;
            private int PFCProductS_Id;
            /**
             * SKU and SKUCode are independent strings, and nothing keeps them equal.
             */
            private String SKU;
            private float Costing;
            private float TotalCosting;
            private String ShowProductImage;
            private String UnitName;
            private String BarCode;
            private String SKUCode;
            private String StyleName;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public int getPFOrder_Id() {
                return PFOrder_Id;
            }

            public void setPFOrder_Id(int PFOrder_Id) {
                this.PFOrder_Id = PFOrder_Id;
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

            public int getOrderDiscount_Id() {
                return OrderDiscount_Id;
            }

            public void setOrderDiscount_Id(int OrderDiscount_Id) {
                this.OrderDiscount_Id = OrderDiscount_Id;
            }

            public int getProduct_Id() {
                return Product_Id;
            }

            public void setProduct_Id(int Product_Id) {
                this.Product_Id = Product_Id;
            }

            public String getProductStyleId() {
                return ProductStyleId;
            }

            public void setProductStyleId(String ProductStyleId) {
                this.ProductStyleId = ProductStyleId;
            }

            public String getProductImg() {
                return ProductImg;
            }

            public void setProductImg(String ProductImg) {
                this.ProductImg = ProductImg;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public float getProductCount() {
                return ProductCount;
            }

            public void setProductCount(float ProductCount) {
                this.ProductCount = ProductCount;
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

            public int getPFProduct_Id() {
                return PFProduct_Id;
            }

            public void setPFProduct_Id(int PFProduct_Id) {
                this.PFProduct_Id = PFProduct_Id;
            }

            public int getPFCProduct_Id() {
                return PFCProduct_Id;
            }

            public void setPFCProduct_Id(int PFCProduct_Id) {
                this.PFCProduct_Id = PFCProduct_Id;
            }

            public int getPFProductS_Id() {
                return PFProductS_Id;
            }

            public void setPFProductS_Id(int PFProductS_Id) {
                this.PFProductS_Id = PFProductS_Id;
            }

            public int getPFCProductS_Id() {
                return PFCProductS_Id;
            }

            public void setPFCProductS_Id(int PFCProductS_Id) {
                this.PFCProductS_Id = PFCProductS_Id;
            }

            public String getSKU() {
                return SKU;
            }

            public void setSKU(String SKU) {
                this.SKU = SKU;
            }

            public float getCosting() {
                return Costing;
            }

            public void setCosting(float Costing) {
                this.Costing = Costing;
            }

            public float getTotalCosting() {
                return TotalCosting;
            }

            public void setTotalCosting(float TotalCosting) {
                this.TotalCosting = TotalCosting;
            }

            public String getShowProductImage() {
                return ShowProductImage;
            }

            public void setShowProductImage(String ShowProductImage) {
                this.ShowProductImage = ShowProductImage;
            }

            public String getUnitName() {
                return UnitName;
            }

            public void setUnitName(String UnitName) {
                this.UnitName = UnitName;
            }

            public String getBarCode() {
                return BarCode;
            }

            public void setBarCode(String BarCode) {
                this.BarCode = BarCode;
            }

            public String getSKUCode() {
                return SKUCode;
            }

            public void setSKUCode(String SKUCode) {
                this.SKUCode = SKUCode;
            }

            public String getStyleName() {
                return StyleName;
            }

            public void setStyleName(String StyleName) {
                this.StyleName = StyleName;
            }
        }

        /**
         * Discount record with unparsed StartTime and EndTime strings. OrderMNumber is Object here
         * but String in OrderBean.
         */
        public static class OrderDiscountBean implements Serializable {

            private int Id;
            private int PFOrder_Id;
            private Object OrderMNumber;
            private String OrderNumber;
            private int DiscountPlan_Id;
            private String DiscountPlanName;
            /**
             * Nothing checks that StartTime precedes EndTime. Comparing the strings orders them by
             * character, not by time.
             */
            private String StartTime;
            private String EndTime;
            private String Info;
            private String MemberLevelName;
            /**
             * Any int is accepted; nothing here maps it to a meaning.
             */
            private int Plantype;
            private String PlanRemark;
            private int DBState;
            private String CreateTime;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public int getPFOrder_Id() {
                return PFOrder_Id;
            }

            public void setPFOrder_Id(int PFOrder_Id) {
                this.PFOrder_Id = PFOrder_Id;
            }

            public Object getOrderMNumber() {
                return OrderMNumber;
            }

            public void setOrderMNumber(Object OrderMNumber) {
                this.OrderMNumber = OrderMNumber;
            }

            public String getOrderNumber() {
                return OrderNumber;
            }

            public void setOrderNumber(String OrderNumber) {
                this.OrderNumber = OrderNumber;
            }

            public int getDiscountPlan_Id() {
                return DiscountPlan_Id;
            }

            public void setDiscountPlan_Id(int DiscountPlan_Id) {
                this.DiscountPlan_Id = DiscountPlan_Id;
            }

            public String getDiscountPlanName() {
                return DiscountPlanName;
            }

            public void setDiscountPlanName(String DiscountPlanName) {
                this.DiscountPlanName = DiscountPlanName;
            }

            public String getStartTime() {
                return StartTime;
            }

            public void setStartTime(String StartTime) {
                this.StartTime = StartTime;
            }

            public String getEndTime() {
                return EndTime;
            }

            public void setEndTime(String EndTime) {
                this.EndTime = EndTime;
            }

            public String getInfo() {
                return Info;
            }

            public void setInfo(String Info) {
                this.Info = Info;
            }

            public String getMemberLevelName() {
                return MemberLevelName;
            }

            public void setMemberLevelName(String MemberLevelName) {
                this.MemberLevelName = MemberLevelName;
            }

            public int getPlantype() {
                return Plantype;
            }

            public void setPlantype(int Plantype) {
                this.Plantype = Plantype;
            }

            public String getPlanRemark() {
                return PlanRemark;
            }

            public void setPlanRemark(String PlanRemark) {
                this.PlanRemark = PlanRemark;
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

        /**
         * Flat record of one order. Ids, flags and state codes are int, most amounts are float,
         * texts and times are String, and some fields are Object, keeping whatever was stored.
         * Amounts, counts and state texts are all independent: no price or payment field is
         * recomputed from the others, and no ...Str field is regenerated from its int code.
         * Several fields share names with other beans but differ in type, e.g. ShProvinceId is int
         * here, Object in CourierBean and String in PFCourierBean.
         */
        public static class OrderBean implements Serializable {

            private int Id;
            private String OrderMNumber;
            private String OrderNumber;
            private String OrderRemark;
            private String OrderName;
            private int ShopId;
            private String ShopName;
            /**
             * An int flag, so any value is accepted. Tests written as == 1 and != 0 disagree for
             * values such as 2.
             */
            private int IsM;
            /**
             * UserS_Id, UserSCode, UserSName and UserSRemark are set separately; none is derived
             * from another.
             */
            private int UserS_Id;
            private String UserSCode;
            private String UserSName;
            private String UserSRemark;
            private int UserCG_Id;
            private String UserCGNumber;
            private String UserCGRemark;
            private String UserCGName;
            /**
             * Zero when absent. Converting from PFCourierBean's String form needs
             * Integer.parseInt, which throws for non-numeric text.
             */
            private int ShProvinceId;
            private int ShCityId;
            private int ShCountyId;
            private String ShProvince;
            private String ShCity;
            private String ShCounty;
            private String ShAddress;
            private String ShPeopleName;
            private String ShTel;
            private String ShCode;
            private String OrderCourierComId;
            private String OrderCourierCom;
            private String OrderCourierType;
            /**
             * A String, like GivePoint below, while OrderProductBean keeps its GivePoint as an
             * int. Values crossing between the two need explicit conversion.
             */
            private String GivePointType;
            /**
             * PayType is a String, while PayTypeFlag is an int with its own PayTypeFlagStr. All
             * three are stored independently.
             */
            private String PayType;
            /**
             * A String, while InvoiceBiLi and IWBiLi are float. Arithmetic with it therefore needs
             * Float.parseFloat first, which throws NumberFormatException for non-numeric text.
             */
            private String UsePointBiLi;
            /**
             * Float amounts here keep about seven significant digits, so larger values round to
             * the nearest representable float.
             */
            private float CourierPrice;
            private float ProductTotalAllPrice;
            private float ProductTotalPrice;
            private float Point;
            private float PointMoney;
            private float InvoiceBiLi;
            private float InvoicePrice;
            private float YhMoney;
            /**
             * Stored, not computed from the product totals, courier price or discounts. As a
             * float, 99999.99 is held as 99999.9921875, so comparisons against decimal amounts
             * need a tolerance or rounding.
             */
            private float OrderPrice;
            private int IsPays;
            /**
             * PayedPrice and UnPayPrice are not derived from OrderPrice. Setting OrderPrice to 100
             * and PayedPrice to 40 leaves UnPayPrice at its previous value, 0 by default, not 60.
             */
            private float PayedPrice;
            private float UnPayPrice;
            /**
             * IsDeliverys and IsDeliverysComplete are separate ints; nothing keeps them consistent
             * with each other or with the delivery counts.
             */
            private int IsDeliverys;
            /**
             * ProductCount and DProductCount are independent floats. Nothing compares them or sets
             * IsDeliverysComplete from them.
             */
            private float ProductCount;
            private float DProductCount;
            private int IsDeliverysComplete;
            private int IsInvalid;
            /**
             * IsInvoice is an int, while IsSInvoice is Object, so the two need different checks.
             */
            private int IsInvoice;
            private String InvoiceRemark;
            private Object IsSInvoice;
            /**
             * SState, DState, OrderState and PState are int codes. Their ...Str display texts are
             * separate fields that setting a code never updates.
             */
            private int SState;
            private int DState;
            private int OrderState;
            private String OrderStateStr;
            private String UserOrderStateStr;
            private String PayStateStr;
            private String DSStateStr;
            private String PayTypeFlagStr;
            private int PState;
            private String GivePoint;
            private int IsReturn;
            private int IsReturnOver;
            private int DBState;
            private String CreateTime;
            private float TotalCosting;
            /**
             * Object here but double in OrderProductBean, so summing line values into it needs a
             * type check on read.
             */
            private Object TotalML;
            private float TotalReturnMoney;
            private int PayTypeFlag;
            private int Settlement;
            /**
             * Object, like TotalML above; whatever was stored is returned unchanged.
             */
            private Object TotalWeigth;
            private String GetGoodsTime;
            private String ReturnTime;
            private String SettlementTime;
            /**
             * IWType is a String, IWBiLi and IWPrice are float, and IWRPrice is Object. Each is
             * set on its own, and none is computed from the others.
             */
            private String IWType;
            private float IWBiLi;
            private float IWPrice;
            private Object IWRPrice;
            private int IsZOver;
            private Object IsProfit;
            private Object ProfitPrice;
            /**
             * The Z... fields mix float (ZIWPrice through ZInvoicePrice) and Object (ZCourierPrice
             * through ZTotalReturnMoney). Reading them uniformly needs instanceof checks on the
             * Object ones.
             */
            private float ZIWPrice;
            private float ZIWRPrice;
            private String ZOrderNumber;
            private float ZProductCount;
            private float ZTotalWeigth;
            private float ZProductTotalAllPrice;
            private float ZProductTotalPrice;
            private float ZInvoicePrice;
            private Object ZCourierPrice;
            private Object ZPoint;
            private Object ZPointMoney;
            private Object ZTotalCosting;
            private Object ZTotalML;
            private Object ZTotalReturnMoney;
            private Object GivePointBiLi;
            /**
             * SettlementAllMoney is a float, Settlement an int and SettlementTime a String; they
             * are stored independently.
             */
            private float SettlementAllMoney;
            private int SelfOrder;
            private Object PayPassWord;
            /**
             * An int count, while ProductCount is a float, so it cannot hold a fractional quantity
             * such as 2.5. The two are never reconciled.
             */
            private int ProductNum;
            private int SupplierId;
            private String SupplierName;
            private int IsSpecialOffer;
            /**
             * ApplyPrice, ChangePriceType, ChangePrice and OriginalOrderPrice are stored only. No
             * method here applies ChangePrice to OriginalOrderPrice or writes a result into
             * OrderPrice.
             */
            private float ApplyPrice;
            private int ChangePriceType;
            private float ChangePrice;
            private float OriginalOrderPrice;
            private int ExamineState;
            /**
             * A float, so it can carry a fractional part; nothing here rounds it.
             */
            private float IntegerMoney;
            /**
             * Stored apart from IsInvoice and InvoiceRemark; setting either of those leaves this
             * text unchanged.
             */
            private String ShowInvoiceText;
            private String WarehouseName;
            /**
             * An int flag, accepting any value, read and written only through its own accessors.
             */
            private int IsCaiGou;

            public int getIsCaiGou() {
                return IsCaiGou;
            }

            public void setIsCaiGou(int isCaiGou) {
                IsCaiGou = isCaiGou;
            }

            public String getWarehouseName() {
                return WarehouseName;
            }

            public void setWarehouseName(String warehouseName) {
                WarehouseName = warehouseName;
            }

            public void setShowInvoiceText(String showInvoiceText) {
                ShowInvoiceText = showInvoiceText;
            }

            public String getShowInvoiceText() {
                return ShowInvoiceText;
            }

            public void setIntegerMoney(float integerMoney) {
                IntegerMoney = integerMoney;
            }

            public float getIntegerMoney() {
                return IntegerMoney;
            }

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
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

            public String getOrderRemark() {
                return OrderRemark;
            }

            public void setOrderRemark(String OrderRemark) {
                this.OrderRemark = OrderRemark;
            }

            public int getShopId() {
                return ShopId;
            }

            public void setShopId(int ShopId) {
                this.ShopId = ShopId;
            }

            public String getShopName() {
                return ShopName;
            }

            public void setShopName(String ShopName) {
                this.ShopName = ShopName;
            }

            public int getIsM() {
                return IsM;
            }

            public void setIsM(int IsM) {
                this.IsM = IsM;
            }

            public int getUserS_Id() {
                return UserS_Id;
            }

            public void setUserS_Id(int UserS_Id) {
                this.UserS_Id = UserS_Id;
            }

            public String getUserSCode() {
                return UserSCode;
            }

            public void setUserSCode(String UserSCode) {
                this.UserSCode = UserSCode;
            }

            public String getUserSName() {
                return UserSName;
            }

            public void setUserSName(String UserSName) {
                this.UserSName = UserSName;
            }

            public String getUserSRemark() {
                return UserSRemark;
            }

            public void setUserSRemark(String UserSRemark) {
                this.UserSRemark = UserSRemark;
            }

            public int getUserCG_Id() {
                return UserCG_Id;
            }

            public void setUserCG_Id(int UserCG_Id) {
                this.UserCG_Id = UserCG_Id;
            }

            public String getUserCGNumber() {
                return UserCGNumber;
            }

            public void setUserCGNumber(String UserCGNumber) {
                this.UserCGNumber = UserCGNumber;
            }

            public String getUserCGRemark() {
                return UserCGRemark;
            }

            public void setUserCGRemark(String UserCGRemark) {
                this.UserCGRemark = UserCGRemark;
            }

            public String getUserCGName() {
                return UserCGName;
            }

            public void setUserCGName(String UserCGName) {
                this.UserCGName = UserCGName;
            }

            public int getShProvinceId() {
                return ShProvinceId;
            }

            public void setShProvinceId(int ShProvinceId) {
                this.ShProvinceId = ShProvinceId;
            }

            public int getShCityId() {
                return ShCityId;
            }

            public void setShCityId(int ShCityId) {
                this.ShCityId = ShCityId;
            }

            public int getShCountyId() {
                return ShCountyId;
            }

            public void setShCountyId(int ShCountyId) {
                this.ShCountyId = ShCountyId;
            }

            public String getShProvince() {
                return ShProvince;
            }

            public void setShProvince(String ShProvince) {
                this.ShProvince = ShProvince;
            }

            public String getShCity() {
                return ShCity;
            }

            public void setShCity(String ShCity) {
                this.ShCity = ShCity;
            }

            public String getShCounty() {
                return ShCounty;
            }

            public void setShCounty(String ShCounty) {
                this.ShCounty = ShCounty;
            }

            public String getShAddress() {
                return ShAddress;
            }

            public void setShAddress(String ShAddress) {
                this.ShAddress = ShAddress;
            }

            public String getShPeopleName() {
                return ShPeopleName;
            }

            public void setShPeopleName(String ShPeopleName) {
                this.ShPeopleName = ShPeopleName;
            }

            public String getShTel() {
                return ShTel;
            }

            public void setShTel(String ShTel) {
                this.ShTel = ShTel;
            }

            public String getShCode() {
                return ShCode;
            }

            public void setShCode(String ShCode) {
                this.ShCode = ShCode;
            }

            public String getOrderCourierComId() {
                return OrderCourierComId;
            }

            public void setOrderCourierComId(String OrderCourierComId) {
                this.OrderCourierComId = OrderCourierComId;
            }

            public String getOrderCourierCom() {
                return OrderCourierCom;
            }

            public void setOrderCourierCom(String OrderCourierCom) {
                this.OrderCourierCom = OrderCourierCom;
            }

            public String getPayType() {
                return PayType;
            }

            public void setPayType(String PayType) {
                this.PayType = PayType;
            }

            public float getCourierPrice() {
                return CourierPrice;
            }

            public void setCourierPrice(float courierPrice) {
                CourierPrice = courierPrice;
            }

            public float getProductTotalAllPrice() {
                return ProductTotalAllPrice;
            }

            public void setProductTotalAllPrice(float productTotalAllPrice) {
                ProductTotalAllPrice = productTotalAllPrice;
            }

            public float getProductTotalPrice() {
                return ProductTotalPrice;
            }

            public void setProductTotalPrice(float productTotalPrice) {
                ProductTotalPrice = productTotalPrice;
            }

            public String getUsePointBiLi() {
                return UsePointBiLi;
            }

            public void setUsePointBiLi(String UsePointBiLi) {
                this.UsePointBiLi = UsePointBiLi;
            }

            public float getPoint() {
                return Point;
            }

            public void setPoint(float point) {
                Point = point;
            }

            public float getPointMoney() {
                return PointMoney;
            }

            public void setPointMoney(float pointMoney) {
                PointMoney = pointMoney;
            }

            public float getInvoiceBiLi() {
                return InvoiceBiLi;
            }

            public void setInvoiceBiLi(float invoiceBiLi) {
                InvoiceBiLi = invoiceBiLi;
            }

            public float getInvoicePrice() {
                return InvoicePrice;
            }

            public void setInvoicePrice(float invoicePrice) {
                InvoicePrice = invoicePrice;
            }

            public float getYhMoney() {
                return YhMoney;
            }

            public void setYhMoney(float yhMoney) {
                YhMoney = yhMoney;
            }

            public float getOrderPrice() {
                return OrderPrice;
            }

            public void setOrderPrice(float orderPrice) {
                OrderPrice = orderPrice;
            }

            public int getIsPays() {
                return IsPays;
            }

            public void setIsPays(int IsPays) {
                this.IsPays = IsPays;
            }

            public float getPayedPrice() {
                return PayedPrice;
            }

            public void setPayedPrice(float payedPrice) {
                PayedPrice = payedPrice;
            }

            public float getUnPayPrice() {
                return UnPayPrice;
            }

            public void setUnPayPrice(float unPayPrice) {
                UnPayPrice = unPayPrice;
            }

            public int getIsDeliverys() {
                return IsDeliverys;
            }

            public void setIsDeliverys(int IsDeliverys) {
                this.IsDeliverys = IsDeliverys;
            }

            public float getProductCount() {
                return ProductCount;
            }

            public void setProductCount(float productCount) {
                ProductCount = productCount;
            }

            public float getDProductCount() {
                return DProductCount;
            }

            public void setDProductCount(float DProductCount) {
                this.DProductCount = DProductCount;
            }

            public int getIsDeliverysComplete() {
                return IsDeliverysComplete;
            }

            public void setIsDeliverysComplete(int IsDeliverysComplete) {
                this.IsDeliverysComplete = IsDeliverysComplete;
            }

            public int getIsInvalid() {
                return IsInvalid;
            }

            public void setIsInvalid(int IsInvalid) {
                this.IsInvalid = IsInvalid;
            }

            public int getIsInvoice() {
                return IsInvoice;
            }

            public void setIsInvoice(int IsInvoice) {
                this.IsInvoice = IsInvoice;
            }

            public String getInvoiceRemark() {
                return InvoiceRemark;
            }

            public void setInvoiceRemark(String InvoiceRemark) {
                this.InvoiceRemark = InvoiceRemark;
            }

            public Object getIsSInvoice() {
                return IsSInvoice;
            }

            public void setIsSInvoice(Object IsSInvoice) {
                this.IsSInvoice = IsSInvoice;
            }

            public int getSState() {
                return SState;
            }

            public void setSState(int SState) {
                this.SState = SState;
            }

            public int getDState() {
                return DState;
            }

            public void setDState(int DState) {
                this.DState = DState;
            }

            public int getOrderState() {
                return OrderState;
            }

            public void setOrderState(int OrderState) {
                this.OrderState = OrderState;
            }

            public String getOrderStateStr() {
                return OrderStateStr;
            }

            public void setOrderStateStr(String OrderStateStr) {
                this.OrderStateStr = OrderStateStr;
            }

            public String getUserOrderStateStr() {
                return UserOrderStateStr;
            }

            public void setUserOrderStateStr(String UserOrderStateStr) {
                this.UserOrderStateStr = UserOrderStateStr;
            }

            public String getPayStateStr() {
                return PayStateStr;
            }

            public void setPayStateStr(String PayStateStr) {
                this.PayStateStr = PayStateStr;
            }

            public String getDSStateStr() {
                return DSStateStr;
            }

            public void setDSStateStr(String DSStateStr) {
                this.DSStateStr = DSStateStr;
            }

            public String getPayTypeFlagStr() {
                return PayTypeFlagStr;
            }

            public void setPayTypeFlagStr(String PayTypeFlagStr) {
                this.PayTypeFlagStr = PayTypeFlagStr;
            }

            public int getPState() {
                return PState;
            }

            public void setPState(int PState) {
                this.PState = PState;
            }

            public String getGivePoint() {
                return GivePoint;
            }

            public void setGivePoint(String GivePoint) {
                this.GivePoint = GivePoint;
            }

            public int getIsReturn() {
                return IsReturn;
            }

            public void setIsReturn(int IsReturn) {
                this.IsReturn = IsReturn;
            }

            public int getIsReturnOver() {
                return IsReturnOver;
            }

            public void setIsReturnOver(int IsReturnOver) {
                this.IsReturnOver = IsReturnOver;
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

            public String getOrderCourierType() {
                return OrderCourierType;
            }

            public void setOrderCourierType(String OrderCourierType) {
                this.OrderCourierType = OrderCourierType;
            }

            public String getGivePointType() {
                return GivePointType;
            }

            public void setGivePointType(String GivePointType) {
                this.GivePointType = GivePointType;
            }

            public String getOrderName() {
                return OrderName;
            }

            public void setOrderName(String OrderName) {
                this.OrderName = OrderName;
            }

            public float getTotalCosting() {
                return TotalCosting;
            }

            public void setTotalCosting(float totalCosting) {
                TotalCosting = totalCosting;
            }

            public Object getTotalML() {
                return TotalML;
            }

            public void setTotalML(Object TotalML) {
                this.TotalML = TotalML;
            }

            public float getTotalReturnMoney() {
                return TotalReturnMoney;
            }

            public void setTotalReturnMoney(float totalReturnMoney) {
                TotalReturnMoney = totalReturnMoney;
            }

            public int getPayTypeFlag() {
                return PayTypeFlag;
            }

            public void setPayTypeFlag(int PayTypeFlag) {
                this.PayTypeFlag = PayTypeFlag;
            }

            public int getSettlement() {
                return Settlement;
            }

            public void setSettlement(int Settlement) {
                this.Settlement = Settlement;
            }

            public Object getTotalWeigth() {
                return TotalWeigth;
            }

            public void setTotalWeigth(Object TotalWeigth) {
                this.TotalWeigth = TotalWeigth;
            }

            public String getGetGoodsTime() {
                return GetGoodsTime;
            }

            public void setGetGoodsTime(String GetGoodsTime) {
                this.GetGoodsTime = GetGoodsTime;
            }

            public String getReturnTime() {
                return ReturnTime;
            }

            public void setReturnTime(String ReturnTime) {
                this.ReturnTime = ReturnTime;
            }

            public String getSettlementTime() {
                return SettlementTime;
            }

            public void setSettlementTime(String SettlementTime) {
                this.SettlementTime = SettlementTime;
            }

            public String getIWType() {
                return IWType;
            }

            public void setIWType(String IWType) {
                this.IWType = IWType;
            }

            public float getIWBiLi() {
                return IWBiLi;
            }

            public void setIWBiLi(float IWBiLi) {
                this.IWBiLi = IWBiLi;
            }

            public float getIWPrice() {
                return IWPrice;
            }

            public void setIWPrice(float IWPrice) {
                this.IWPrice = IWPrice;
            }

            public Object getIWRPrice() {
                return IWRPrice;
            }

            public void setIWRPrice(Object IWRPrice) {
                this.IWRPrice = IWRPrice;
            }

            public int getIsZOver() {
                return IsZOver;
            }

            public void setIsZOver(int IsZOver) {
                this.IsZOver = IsZOver;
            }

            public Object getIsProfit() {
                return IsProfit;
            }

            public void setIsProfit(Object IsProfit) {
                this.IsProfit = IsProfit;
            }

            public Object getProfitPrice() {
                return ProfitPrice;
            }

            public void setProfitPrice(Object ProfitPrice) {
                this.ProfitPrice = ProfitPrice;
            }

            public float getZIWPrice() {
                return ZIWPrice;
            }

            public void setZIWPrice(float ZIWPrice) {
                this.ZIWPrice = ZIWPrice;
            }

            public float getZIWRPrice() {
                return ZIWRPrice;
            }

            public void setZIWRPrice(float ZIWRPrice) {
                this.ZIWRPrice = ZIWRPrice;
            }

            public String getZOrderNumber() {
                return ZOrderNumber;
            }

            public void setZOrderNumber(String ZOrderNumber) {
                this.ZOrderNumber = ZOrderNumber;
            }

            public float getZProductCount() {
                return ZProductCount;
            }

            public void setZProductCount(float ZProductCount) {
                this.ZProductCount = ZProductCount;
            }

            public float getZTotalWeigth() {
                return ZTotalWeigth;
            }

            public void setZTotalWeigth(float ZTotalWeigth) {
                this.ZTotalWeigth = ZTotalWeigth;
            }

            public float getZProductTotalAllPrice() {
                return ZProductTotalAllPrice;
            }

            public void setZProductTotalAllPrice(float ZProductTotalAllPrice) {
                this.ZProductTotalAllPrice = ZProductTotalAllPrice;
            }

            public float getZProductTotalPrice() {
                return ZProductTotalPrice;
            }

            public void setZProductTotalPrice(float ZProductTotalPrice) {
                this.ZProductTotalPrice = ZProductTotalPrice;
            }

            public float getZInvoicePrice() {
                return ZInvoicePrice;
            }

            public void setZInvoicePrice(float ZInvoicePrice) {
                this.ZInvoicePrice = ZInvoicePrice;
            }

            public Object getZCourierPrice() {
                return ZCourierPrice;
            }

            public void setZCourierPrice(Object ZCourierPrice) {
                this.ZCourierPrice = ZCourierPrice;
            }

            public Object getZPoint() {
                return ZPoint;
            }

            public void setZPoint(Object ZPoint) {
                this.ZPoint = ZPoint;
            }

            public Object getZPointMoney() {
                return ZPointMoney;
            }

            public void setZPointMoney(Object ZPointMoney) {
                this.ZPointMoney = ZPointMoney;
            }

            public Object getZTotalCosting() {
                return ZTotalCosting;
            }

            public void setZTotalCosting(Object ZTotalCosting) {
                this.ZTotalCosting = ZTotalCosting;
            }

            public Object getZTotalML() {
                return ZTotalML;
            }

            public void setZTotalML(Object ZTotalML) {
                this.ZTotalML = ZTotalML;
            }

            public Object getZTotalReturnMoney() {
                return ZTotalReturnMoney;
            }

            public void setZTotalReturnMoney(Object ZTotalReturnMoney) {
                this.ZTotalReturnMoney = ZTotalReturnMoney;
            }

            public Object getGivePointBiLi() {
                return GivePointBiLi;
            }

            public void setGivePointBiLi(Object GivePointBiLi) {
                this.GivePointBiLi = GivePointBiLi;
            }

            public float getSettlementAllMoney() {
                return SettlementAllMoney;
            }

            public void setSettlementAllMoney(float settlementAllMoney) {
                SettlementAllMoney = settlementAllMoney;
            }

            public int getSelfOrder() {
                return SelfOrder;
            }

            public void setSelfOrder(int SelfOrder) {
                this.SelfOrder = SelfOrder;
            }

            public Object getPayPassWord() {
                return PayPassWord;
            }

            public void setPayPassWord(Object PayPassWord) {
                this.PayPassWord = PayPassWord;
            }

            public int getProductNum() {
                return ProductNum;
            }

            public void setProductNum(int ProductNum) {
                this.ProductNum = ProductNum;
            }

            public int getSupplierId() {
                return SupplierId;
            }

            public void setSupplierId(int SupplierId) {
                this.SupplierId = SupplierId;
            }

            public String getSupplierName() {
                return SupplierName;
            }

            public void setSupplierName(String supplierName) {
                SupplierName = supplierName;
            }

            public int getIsSpecialOffer() {
                return IsSpecialOffer;
            }

            public void setIsSpecialOffer(int IsSpecialOffer) {
                this.IsSpecialOffer = IsSpecialOffer;
            }

            public float getApplyPrice() {
                return ApplyPrice;
            }

            public void setApplyPrice(float applyPrice) {
                ApplyPrice = applyPrice;
            }

            public int getChangePriceType() {
                return ChangePriceType;
            }

            public void setChangePriceType(int ChangePriceType) {
                this.ChangePriceType = ChangePriceType;
            }

            public float getChangePrice() {
                return ChangePrice;
            }

            public void setChangePrice(float changePrice) {
                ChangePrice = changePrice;
            }

            public float getOriginalOrderPrice() {
                return OriginalOrderPrice;
            }

            public void setOriginalOrderPrice(float originalOrderPrice) {
                OriginalOrderPrice = originalOrderPrice;
            }

            public int getExamineState() {
                return ExamineState;
            }

            public void setExamineState(int ExamineState) {
                this.ExamineState = ExamineState;
            }
        }

        /**
         * Descriptor of one entry in SelfProcessList. Name, Text, Value and SortId are
         * independent, and nothing orders the list by SortId.
         */
        public static class SelfProcessListBean implements Serializable {

            private String Name;
            private String Text;
            /**
             * Stored alongside Name and Text; neither text is derived from this number.
             */
            private int Value;
            private int SortId;
            /**
             * The getter is isSelected, so the property is selected. IsStart and IsEnd use
             * isIsStart and isIsEnd, giving properties isStart and isEnd. Nothing prevents several
             * entries from being Selected, IsStart or IsEnd at the same time.
             */
            private boolean Selected;
            private boolean IsStart;
            private boolean IsEnd;

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getText() {
                return Text;
            }

            public void setText(String Text) {
                this.Text = Text;
            }

            public int getValue() {
                return Value;
            }

            public void setValue(int Value) {
                this.Value = Value;
            }

            public int getSortId() {
                return SortId;
            }

            public void setSortId(int SortId) {
                this.SortId = SortId;
            }

            public boolean isSelected() {
                return Selected;
            }

            public void setSelected(boolean Selected) {
                this.Selected = Selected;
            }

            public boolean isIsStart() {
                return IsStart;
            }

            public void setIsStart(boolean IsStart) {
                this.IsStart = IsStart;
            }

            public boolean isIsEnd() {
                return IsEnd;
            }

            public void setIsEnd(boolean IsEnd) {
                this.IsEnd = IsEnd;
            }
        }

        /**
         * Typed counterpart of CGPFOrederProcessBean: its OperateList holds OperateListBean items
         * that callers can read without casting.
         */
        public static class PFPFOrederProcessBean implements Serializable {

            private int ProcessId;
            private String ProcessName;
            private List<OperateListBean> OperateList;

            public int getProcessId() {
                return ProcessId;
            }

            public void setProcessId(int ProcessId) {
                this.ProcessId = ProcessId;
            }

            public String getProcessName() {
                return ProcessName;
            }

            public void setProcessName(String ProcessName) {
                this.ProcessName = ProcessName;
            }

            /**
             * Returns the live typed list, or null when unset. Changes made through it alter this
             * descriptor.
             */
            public List<OperateListBean> getOperateList() {
                return OperateList;
            }

            public void setOperateList(List<OperateListBean> OperateList) {
                this.OperateList = OperateList;
            }

            /**
             * One operation entry. OperateType is an int and OperateCode and OperateText are
             * Strings; nothing maps a code to a type or a text.
             */
            public static class OperateListBean implements Serializable {

                private String OperateText;
                private int OperateType;
                private String OperateCode;

                public String getOperateText() {
                    return OperateText;
                }

                public void setOperateText(String OperateText) {
                    this.OperateText = OperateText;
                }

                public int getOperateType() {
                    return OperateType;
                }

                public void setOperateType(int OperateType) {
                    this.OperateType = OperateType;
                }

                public String getOperateCode() {
                    return OperateCode;
                }

                public void setOperateCode(String OperateCode) {
                    this.OperateCode = OperateCode;
                }
            }
        }

        /**
         * Courier record that overlaps PFCourierBean by field name but not by type. IsCourier is
         * float here, CourierCompanyId, CState, SignTime and the Sh...Id fields are Object, and
         * UserCG_Id is int, while PFCourierBean keeps all of these as Strings. Values copied
         * between the two need explicit conversion.
         */
        public static class CourierBean implements Serializable {

            private int Id;
            private int PFOrder_Id;
            private String OrderMNumber;
            private String OrderNumber;
            /**
             * A float here but a String in PFCourierBean. Tests such as getIsCourier() == 1
             * compare floats, so they match only when the stored value is exactly 1.0f.
             */
            private float IsCourier;
            /**
             * Object-typed, so the stored value may be of any runtime type. For Java serialization
             * of this bean it must also be Serializable.
             */
            private Object CourierCompanyId;
            private String CourierCompany;
            private String CourierTime;
            private String CourierNumber;
            private float CourierPrice;
            /**
             * CState and SignTime are Object here but String in PFCourierBean, and are returned
             * exactly as stored.
             */
            private Object CState;
            private Object SignTime;
            private String FHNumber;
            private String CourierType;
            /**
             * An int here but a String in PFCourierBean; zero when absent.
             */
            private int UserCG_Id;
            private String UserCGNumber;
            private String UserCGRemark;
            private String UserCGName;
            /**
             * The three Sh...Id fields are Object here, String in PFCourierBean and int in
             * OrderBean. Callers must check the runtime type before converting.
             */
            private Object ShProvinceId;
            private Object ShCityId;
            private Object ShCountyId;
            private String ShProvince;
            private String ShCity;
            private String ShCounty;
            private String ShAddress;
            private String ShPeopleName;
            private String ShTel;
            private String ShCode;
            private String Remark;
            private int DBState;
            private String CreateTime;
            private String GetGoodsTime;
            /**
             * CourierRealName and CourierMobile are Object and are returned as stored, with no
             * conversion to text.
             */
            private Object CourierRealName;
            private Object CourierMobile;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public int getPFOrder_Id() {
                return PFOrder_Id;
            }

            public void setPFOrder_Id(int PFOrder_Id) {
                this.PFOrder_Id = PFOrder_Id;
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

            public float getIsCourier() {
                return IsCourier;
            }

            public void setIsCourier(float IsCourier) {
                this.IsCourier = IsCourier;
            }

            public Object getCourierCompanyId() {
                return CourierCompanyId;
            }

            public void setCourierCompanyId(Object CourierCompanyId) {
                this.CourierCompanyId = CourierCompanyId;
            }

            public String getCourierCompany() {
                return CourierCompany;
            }

            public void setCourierCompany(String CourierCompany) {
                this.CourierCompany = CourierCompany;
            }

            public String getCourierTime() {
                return CourierTime;
            }

            public void setCourierTime(String CourierTime) {
                this.CourierTime = CourierTime;
            }

            public String getCourierNumber() {
                return CourierNumber;
            }

            public void setCourierNumber(String CourierNumber) {
                this.CourierNumber = CourierNumber;
            }

            public float getCourierPrice() {
                return CourierPrice;
            }

            public void setCourierPrice(float CourierPrice) {
                this.CourierPrice = CourierPrice;
            }

            public Object getCState() {
                return CState;
            }

            public void setCState(Object CState) {
                this.CState = CState;
            }

            public Object getSignTime() {
                return SignTime;
            }

            public void setSignTime(Object SignTime) {
                this.SignTime = SignTime;
            }

            public String getFHNumber() {
                return FHNumber;
            }

            public void setFHNumber(String FHNumber) {
                this.FHNumber = FHNumber;
            }

            public String getCourierType() {
                return CourierType;
            }

            public void setCourierType(String CourierType) {
                this.CourierType = CourierType;
            }

            public int getUserCG_Id() {
                return UserCG_Id;
            }

            public void setUserCG_Id(int UserCG_Id) {
                this.UserCG_Id = UserCG_Id;
            }

            public String getUserCGNumber() {
                return UserCGNumber;
            }

            public void setUserCGNumber(String UserCGNumber) {
                this.UserCGNumber = UserCGNumber;
            }

            public String getUserCGRemark() {
                return UserCGRemark;
            }

            public void setUserCGRemark(String UserCGRemark) {
                this.UserCGRemark = UserCGRemark;
            }

            public String getUserCGName() {
                return UserCGName;
            }

            public void setUserCGName(String UserCGName) {
                this.UserCGName = UserCGName;
            }

            public Object getShProvinceId() {
                return ShProvinceId;
            }

            public void setShProvinceId(Object ShProvinceId) {
                this.ShProvinceId = ShProvinceId;
            }

            public Object getShCityId() {
                return ShCityId;
            }

            public void setShCityId(Object ShCityId) {
                this.ShCityId = ShCityId;
            }

            public Object getShCountyId() {
                return ShCountyId;
            }

            public void setShCountyId(Object ShCountyId) {
                this.ShCountyId = ShCountyId;
            }

            public String getShProvince() {
                return ShProvince;
            }

            public void setShProvince(String ShProvince) {
                this.ShProvince = ShProvince;
            }

            public String getShCity() {
                return ShCity;
            }

            public void setShCity(String ShCity) {
                this.ShCity = ShCity;
            }

            public String getShCounty() {
                return ShCounty;
            }

            public void setShCounty(String ShCounty) {
                this.ShCounty = ShCounty;
            }

            public String getShAddress() {
                return ShAddress;
            }

            public void setShAddress(String ShAddress) {
                this.ShAddress = ShAddress;
            }

            public String getShPeopleName() {
                return ShPeopleName;
            }

            public void setShPeopleName(String ShPeopleName) {
                this.ShPeopleName = ShPeopleName;
            }

            public String getShTel() {
                return ShTel;
            }

            public void setShTel(String ShTel) {
                this.ShTel = ShTel;
            }

            public String getShCode() {
                return ShCode;
            }

            public void setShCode(String ShCode) {
                this.ShCode = ShCode;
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

            public String getGetGoodsTime() {
                return GetGoodsTime;
            }

            public void setGetGoodsTime(String GetGoodsTime) {
                this.GetGoodsTime = GetGoodsTime;
            }

            public Object getCourierRealName() {
                return CourierRealName;
            }

            public void setCourierRealName(Object CourierRealName) {
                this.CourierRealName = CourierRealName;
            }

            public Object getCourierMobile() {
                return CourierMobile;
            }

            public void setCourierMobile(Object CourierMobile) {
                this.CourierMobile = CourierMobile;
            }
        }

        /**
         * Inner class like OrderReceiptListBean: declared without static, so each instance holds a
         * hidden reference to an enclosing DataBean. It must be created as dataBean.new
         * YeWuYuanBean(), and Java serialization of it also writes that DataBean.
         */
        public class YeWuYuanBean implements Serializable {


            private int Id;
            private int Company_Id;
            private String CompanyName;
            private String CompanyAddress;
            private String UserName;
            private String RealName;
            /**
             * UserType, Dept_Id and Role_Id are ints whose matching ..._Name fields are Object.
             * Nothing looks a name up from its id, so the two can disagree.
             */
            private int UserType;
            private String Tel;
            private String Mail;
            private int Dept_Id;
            private int Role_Id;
            /**
             * Province_Id, City_Id and FactId are plain ints; zero when absent and never checked
             * here.
             */
            private int Province_Id;
            private int City_Id;
            private int FactId;
            private String PassWord;
            private String Salt;
            private String CreateTime;
            private int DBState;
            /**
             * The getter getUserType_Name yields the property userType_Name, because only the
             * first letter is upper-case. PFOrder_Id, which starts with two upper-case letters,
             * keeps its case.
             */
            private Object UserType_Name;
            private Object Dept_Name;
            private Object Role_Name;
            /**
             * An int flag accepting any value. Its setter assigns the bare field from a lower-case
             * parameter, relying on the case difference noted for setYeWuYuan.
             */
            private int IsDaiXiaDan;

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

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String UserName) {
                this.UserName = UserName;
            }

            public String getRealName() {
                return RealName;
            }

            public void setRealName(String RealName) {
                this.RealName = RealName;
            }

            public int getUserType() {
                return UserType;
            }

            public void setUserType(int UserType) {
                this.UserType = UserType;
            }

            public String getTel() {
                return Tel;
            }

            public void setTel(String Tel) {
                this.Tel = Tel;
            }

            public String getMail() {
                return Mail;
            }

            public void setMail(String Mail) {
                this.Mail = Mail;
            }

            public int getDept_Id() {
                return Dept_Id;
            }

            public void setDept_Id(int Dept_Id) {
                this.Dept_Id = Dept_Id;
            }

            public int getRole_Id() {
                return Role_Id;
            }

            public void setRole_Id(int Role_Id) {
                this.Role_Id = Role_Id;
            }

            public String getPassWord() {
                return PassWord;
            }

            public void setPassWord(String PassWord) {
                this.PassWord = PassWord;
            }

            public String getSalt() {
                return Salt;
            }

            public void setSalt(String Salt) {
                this.Salt = Salt;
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

            public Object getUserType_Name() {
                return UserType_Name;
            }

            public void setUserType_Name(Object UserType_Name) {
                this.UserType_Name = UserType_Name;
            }

            public Object getDept_Name() {
                return Dept_Name;
            }

            public void setDept_Name(Object Dept_Name) {
                this.Dept_Name = Dept_Name;
            }

            public Object getRole_Name() {
                return Role_Name;
            }

            public void setRole_Name(Object Role_Name) {
                this.Role_Name = Role_Name;
            }

            public int getProvince_Id() {
                return Province_Id;
            }

            public void setProvince_Id(int Province_Id) {
                this.Province_Id = Province_Id;
            }

            public int getCity_Id() {
                return City_Id;
            }

            public void setCity_Id(int City_Id) {
                this.City_Id = City_Id;
            }

            public int getFactId() {
                return FactId;
            }

            public void setFactId(int FactId) {
                this.FactId = FactId;
            }

            public int getIsDaiXiaDan() {
                return IsDaiXiaDan;
            }

            public void setIsDaiXiaDan(int isDaiXiaDan) {
                IsDaiXiaDan = isDaiXiaDan;
            }

            public String getCompanyName() {
                return CompanyName;
            }

            public void setCompanyName(String companyName) {
                CompanyName = companyName;
            }

            public String getCompanyAddress() {
                return CompanyAddress;
            }

            public void setCompanyAddress(String companyAddress) {
                CompanyAddress = companyAddress;
            }
        }

    }
}
