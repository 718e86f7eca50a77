/*
 * Holds one order's data as a tree of plain value objects: the outer object groups two process
 * descriptors with their operation lists, typed lists of order rows, operation records, product
 * rows, rows of OrderFaPiaoVMBean and OrderInvoiceVMBean, a list of ordered steps, and several
 * lists whose element type is left open. Every method only stores or returns a field; nothing
 * computes, checks, copies or links values, so any agreement between fields depends entirely on
 * the code that fills the object. A caller creates the outer and nested objects, calls setters in
 * any order, and reads back through getters, where an unset reference reads as null and an unset
 * number as zero.
 */
package net.miriria.wholesalermanager.bean.result.print;

import java.io.Serializable;
import java.util.List;

/**
 * Every type in the tree implements Serializable, so the outer object can go through Java
 * serialization as a whole, but only if every value reached at runtime is serializable too; the
 * List<?> and Object-typed fields accept anything, and a non-serializable element placed in one of
 * them makes writeObject throw NotSerializableException. No serialVersionUID is declared, so the
 * JVM derives one from each class's structure, and adding, removing or retyping a field makes
 * bytes written before the change fail to read back with InvalidClassException.
 */
public class OrderInfoBean implements Serializable {

    /**
     * Two process descriptors of separate nested types with the same shape; each may be null on
     * its own. Because the name after "get" starts with two capitals, JavaBeans introspection
     * keeps it unchanged, so getPF_PFOrederProcess exposes the property "PF_PFOrederProcess",
     * while getOrder exposes the lowercased "order".
     */
    private PFPFOrederProcessBean PF_PFOrederProcess;
    private CGPFOrederProcessBean CG_PFOrederProcess;
    /**
     * Holds zero or more order rows; nothing here limits it to one element or keeps it non-null,
     * so a reader that takes element 0 must first check for null and for an empty list.
     */
    private List<OrderBean> Order;
    /**
     * Fields typed List<?> fix no element type: getters hand back elements only as Object, and
     * Java forbids adding anything but null through a List<?> reference, so such a list has to be
     * built with a concrete type elsewhere and passed in through its setter.
     */
    private List<?> Courier;
    private List<?> OrderDProduct;
    private List<?> OrderFj;
    /**
     * Typed lists of the nested row classes below; each starts as null, not as an empty list,
     * until its setter runs.
     */
    private List<OrderOperaterecordBean> OrderOperaterecord;
    private List<OrderProductBean> OrderProduct;
    private List<?> OrderPayment;
    private List<?> OrderDiscount;
    private List<?> OrderDiscountProduct;
    private List<OrderFaPiaoVMBean> OrderFaPiaoVM;
    private List<OrderInvoiceVMBean> OrderInvoiceVM;
    private List<?> OrderDeliverLogList;
    private List<SelfProcessListBean> SelfProcessList;
    private List<?> OrderReceiptList;

    /**
     * Returns the stored reference itself, so a caller that changes the returned object changes
     * this bean too; returns null if the setter was never called.
     */
    public PFPFOrederProcessBean getPF_PFOrederProcess() {
        return PF_PFOrederProcess;
    }

    /**
     * Stores the given reference without copying; later changes made through the caller's
     * reference show up here, and passing null clears the field.
     */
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
     * The returned list is the same instance given to setOrder, so adding or removing rows through
     * it alters this bean's contents directly.
     */
    public List<OrderBean> getOrder() {
        return Order;
    }

    public void setOrder(List<OrderBean> Order) {
        this.Order = Order;
    }

    public List<?> getCourier() {
        return Courier;
    }

    /**
     * Because the parameter is List<?>, any list is accepted, for example a List<String> or a
     * List<Integer>, and the element type is not recorded anywhere for later readers.
     */
    public void setCourier(List<?> Courier) {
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

    /**
     * Returns the product rows in whatever order the list passed to setOrderProduct holds them;
     * nothing here sorts or filters them.
     */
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

    public List<?> getOrderDiscount() {
        return OrderDiscount;
    }

    public void setOrderDiscount(List<?> OrderDiscount) {
        this.OrderDiscount = OrderDiscount;
    }

    public List<?> getOrderDiscountProduct() {
        return OrderDiscountProduct;
    }

    public void setOrderDiscountProduct(List<?> OrderDiscountProduct) {
        this.OrderDiscountProduct = OrderDiscountProduct;
    }

    /**
     * The rows returned here and by getOrderInvoiceVM are unrelated classes with different fields,
     * so a row cannot be moved from one list to the other without building a new object.
     */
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

    public List<?> getOrderDeliverLogList() {
        return OrderDeliverLogList;
    }

    public void setOrderDeliverLogList(List<?> OrderDeliverLogList) {
        this.OrderDeliverLogList = OrderDeliverLogList;
    }

    /**
     * Steps come back in the stored list's order; the SortId value inside each entry is not
     * applied by anything here.
     */
    public List<SelfProcessListBean> getSelfProcessList() {
        return SelfProcessList;
    }

    public void setSelfProcessList(List<SelfProcessListBean> SelfProcessList) {
        this.SelfProcessList = SelfProcessList;
    }

    public List<?> getOrderReceiptList() {
        return OrderReceiptList;
    }

    public void setOrderReceiptList(List<?> OrderReceiptList) {
        this.OrderReceiptList = OrderReceiptList;
    }

    /**
     * Static nested, so an instance needs no outer object: new
     * OrderInfoBean.PFPFOrederProcessBean() works on its own.
     */
    public static class PFPFOrederProcessBean implements Serializable {

        /**
         * An int, so it reads 0 until set, and a stored 0 cannot be told apart from a value that
         * was never supplied.
         */
        private int ProcessId;
        private String ProcessName;
        /**
         * Entries use this class's own OperateListBean type, not OperateListBeanX from the sibling
         * descriptor.
         */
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

        public List<OperateListBean> getOperateList() {
            return OperateList;
        }

        public void setOperateList(List<OperateListBean> OperateList) {
            this.OperateList = OperateList;
        }

        /**
         * Each entry carries display text, an int type code and a string code; the three are
         * stored independently, and nothing here ties a given OperateType to a given OperateCode.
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
     * Has the same three members as PFPFOrederProcessBean but is a distinct type; since Java
     * generics are invariant, a List<OperateListBeanX> cannot be passed to
     * PFPFOrederProcessBean.setOperateList, nor the reverse, even though the entries hold
     * identical data.
     */
    public static class CGPFOrederProcessBean implements Serializable {

        private int ProcessId;
        private String ProcessName;
        private List<OperateListBeanX> OperateList;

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

        public List<OperateListBeanX> getOperateList() {
            return OperateList;
        }

        public void setOperateList(List<OperateListBeanX> OperateList) {
            this.OperateList = OperateList;
        }

        /**
         * Field for field the same as OperateListBean; converting between the two means copying
         * each of the three values into a new object.
         */
        public static class OperateListBeanX implements Serializable {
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
     * A flat record with no logic: related amounts such as OrderPrice, PayedPrice and UnPayPrice
     * are separate fields, so none is worked out from the others. Numeric fields mix int, float
     * and double, and some amounts are typed Object, so each field's declared type, not its name,
     * decides what it can hold.
     */
    public static class OrderBean implements Serializable {

        private int Id;
        private String OrderMNumber;
        private String OrderNumber;
        private String OrderRemark;
        private int ShopId;
        private String ShopName;
        /**
         * Flags like this one, IsPays and IsInvalid are int rather than boolean, so any int is
         * accepted, not just 0 and 1; the getter getIsM maps to the JavaBeans property "isM", not
         * to a boolean-style "m".
         */
        private int IsM;
        private int UserS_Id;
        private String UserSCode;
        private String UserSName;
        private String UserSRemark;
        private int UserCG_Id;
        private String UserCGNumber;
        private String UserCGRemark;
        private String UserCGName;
        /**
         * The numeric ids for the three place levels and their String names sit side by side;
         * nothing keeps an id in step with its name when one of them is changed.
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
        /**
         * Named like the other ids but typed String, so it can hold leading zeros or letters that
         * the int id fields could not.
         */
        private String OrderCourierComId;
        private String OrderCourierCom;
        /**
         * PayType is a String while PayTypeFlag further down is an int; they are separate fields
         * and setting one leaves the other as it was.
         */
        private String PayType;
        /**
         * Amounts typed float keep about seven significant digits, so 12345.67 is stored as
         * 12345.669921875; values passed through these fields may differ in their last digits from
         * the decimal they came from.
         */
        private float CourierPrice;
        private float ProductTotalAllPrice;
        private float ProductTotalPrice;
        /**
         * The three fields ending in BiLi use three types: this one a String, InvoiceBiLi a float
         * and IWBiLi an int, so code copying a value between them has to parse or convert it.
         */
        private String UsePointBiLi;
        private float Point;
        private float PointMoney;
        private float InvoiceBiLi;
        private float InvoicePrice;
        private float YhMoney;
        /**
         * OrderPrice, PayedPrice and UnPayPrice are independent; for example the bean accepts
         * OrderPrice 100, PayedPrice 30 and UnPayPrice 0 as they are, without relating them.
         */
        private float OrderPrice;
        private int IsPays;
        private float PayedPrice;
        private float UnPayPrice;
        private int IsDeliverys;
        /**
         * ProductCount and DProductCount are plain ints set separately; neither is derived from
         * the size of the OrderProduct list or from the counts in its rows.
         */
        private int ProductCount;
        private int DProductCount;
        private int IsDeliverysComplete;
        private int IsInvalid;
        private int IsInvoice;
        private String InvoiceRemark;
        /**
         * Object-typed fields like this accept any value or null and default to null; a reader
         * must test the runtime type, for instance with instanceof Number, before treating the
         * value as a number or a string.
         */
        private Object IsSInvoice;
        /**
         * Integer state codes with no enumeration in this class; any int is stored as given.
         */
        private int SState;
        private int DState;
        private int OrderState;
        /**
         * The text fields ending in Str are stored apart from the int codes; setting OrderState
         * does not change OrderStateStr, so the two can disagree.
         */
        private String OrderStateStr;
        private String UserOrderStateStr;
        private String PayStateStr;
        private String DSStateStr;
        private String PayTypeFlagStr;
        private int PState;
        /**
         * GivePoint is a String here, while OrderProductBean has a float field of the same name;
         * copying between them needs a parse or a format step.
         */
        private String GivePoint;
        private int IsReturn;
        private int IsReturnOver;
        private int DBState;
        /**
         * Times are kept as Strings with no parsing, so their format is whatever the producer
         * supplied, and an unparseable text is stored just like a well-formed one.
         */
        private String CreateTime;
        private String OrderCourierType;
        private String GivePointType;
        private String OrderName;
        private float TotalCosting;
        private float TotalML;
        private float TotalReturnMoney;
        private int PayTypeFlag;
        private int Settlement;
        /**
         * TotalWeigth is typed Object while ZTotalWeigth below is a double; the two weight fields
         * share neither type nor value.
         */
        private Object TotalWeigth;
        private String GetGoodsTime;
        private String ReturnTime;
        private String SettlementTime;
        /**
         * IWType is a String, IWBiLi and IWPrice are ints and IWRPrice is an Object, whereas
         * OrderProductBean.IWPrice is a float, so the int fields here hold whole numbers only.
         */
        private String IWType;
        private int IWBiLi;
        private int IWPrice;
        private Object IWRPrice;
        private int IsZOver;
        private Object IsProfit;
        private Object ProfitPrice;
        /**
         * The Z-prefixed numeric fields are ints apart from ZTotalWeigth, so they carry whole
         * values only; storing a float needs a cast, which truncates toward zero, e.g. (int) 99.5f
         * is 99.
         */
        private int ZIWPrice;
        private int ZIWRPrice;
        private String ZOrderNumber;
        private int ZProductCount;
        /**
         * A double keeps about 15 to 16 significant digits, more than the float fields of this
         * class.
         */
        private double ZTotalWeigth;
        private int ZProductTotalAllPrice;
        private int ZProductTotalPrice;
        private int ZInvoicePrice;
        /**
         * These Z-prefixed amounts are typed Object and default to null, unlike their int siblings
         * that default to 0, so an unset value reads differently across the Z group.
         */
        private Object ZCourierPrice;
        private Object ZPoint;
        private Object ZPointMoney;
        private Object ZTotalCosting;
        private Object ZTotalML;
        private Object ZTotalReturnMoney;
        private Object GivePointBiLi;
        /**
         * Plain ints defaulting to 0; none is derived from other fields of this class.
         */
        private int SettlementAllMoney;
        private int SelfOrder;
        private Object PayPassWord;
        private int ProductNum;
        /**
         * SupplierId is an int while SupplierName is an Object, so a name may arrive as any type
         * or as null even when the id is set.
         */
        private int SupplierId;
        private Object SupplierName;
        private int IsSpecialOffer;
        /**
         * ApplyPrice and ChangePrice are floats but OriginalOrderPrice is an int, so an original
         * price with a fractional part cannot be held exactly; ChangePriceType is an int code
         * stored without checks.
         */
        private float ApplyPrice;
        private int ChangePriceType;
        private float ChangePrice;
        private int OriginalOrderPrice;
        private int ExamineState;

        /**
         * JavaBeans decapitalization turns this getter into the property "id" while the field is
         * named "Id", so tools reading accessors and tools reading fields see different names for
         * the same value.
         */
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

        /**
         * The parameter differs from the field only in case, so the bare assignment writes the
         * field; renaming the parameter to CourierPrice would turn the line into a self-assignment
         * that leaves the field unchanged. Every float setter here written without this. depends
         * on the same case difference.
         */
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

        public int getProductCount() {
            return ProductCount;
        }

        public void setProductCount(int ProductCount) {
            this.ProductCount = ProductCount;
        }

        public int getDProductCount() {
            return DProductCount;
        }

        public void setDProductCount(int DProductCount) {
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

        /**
         * After "get" the name starts with two capitals, so its JavaBeans property stays "SState"
         * instead of being lowercased; getDState, getPState and getDBState behave the same way.
         */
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

        public float getTotalML() {
            return TotalML;
        }

        public void setTotalML(float totalML) {
            TotalML = totalML;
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

        public int getIWBiLi() {
            return IWBiLi;
        }

        public void setIWBiLi(int IWBiLi) {
            this.IWBiLi = IWBiLi;
        }

        public int getIWPrice() {
            return IWPrice;
        }

        public void setIWPrice(int IWPrice) {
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

        public int getZIWPrice() {
            return ZIWPrice;
        }

        public void setZIWPrice(int ZIWPrice) {
            this.ZIWPrice = ZIWPrice;
        }

        public int getZIWRPrice() {
            return ZIWRPrice;
        }

        public void setZIWRPrice(int ZIWRPrice) {
            this.ZIWRPrice = ZIWRPrice;
        }

        public String getZOrderNumber() {
            return ZOrderNumber;
        }

        public void setZOrderNumber(String ZOrderNumber) {
            this.ZOrderNumber = ZOrderNumber;
        }

        public int getZProductCount() {
            return ZProductCount;
        }

        public void setZProductCount(int ZProductCount) {
            this.ZProductCount = ZProductCount;
        }

        public double getZTotalWeigth() {
            return ZTotalWeigth;
        }

        public void setZTotalWeigth(double ZTotalWeigth) {
            this.ZTotalWeigth = ZTotalWeigth;
        }

        public int getZProductTotalAllPrice() {
            return ZProductTotalAllPrice;
        }

        public void setZProductTotalAllPrice(int ZProductTotalAllPrice) {
            this.ZProductTotalAllPrice = ZProductTotalAllPrice;
        }

        public int getZProductTotalPrice() {
            return ZProductTotalPrice;
        }

        public void setZProductTotalPrice(int ZProductTotalPrice) {
            this.ZProductTotalPrice = ZProductTotalPrice;
        }

        public int getZInvoicePrice() {
            return ZInvoicePrice;
        }

        public void setZInvoicePrice(int ZInvoicePrice) {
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

        public int getSettlementAllMoney() {
            return SettlementAllMoney;
        }

        public void setSettlementAllMoney(int SettlementAllMoney) {
            this.SettlementAllMoney = SettlementAllMoney;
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

        public Object getSupplierName() {
            return SupplierName;
        }

        public void setSupplierName(Object SupplierName) {
            this.SupplierName = SupplierName;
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

        public int getOriginalOrderPrice() {
            return OriginalOrderPrice;
        }

        public void setOriginalOrderPrice(int OriginalOrderPrice) {
            this.OriginalOrderPrice = OriginalOrderPrice;
        }

        public int getExamineState() {
            return ExamineState;
        }

        public void setExamineState(int ExamineState) {
            this.ExamineState = ExamineState;
        }
    }

    /**
     * One entry of the operation history. OrderMNumber is an Object here but a String in OrderBean
     * and OrderProductBean, so a value copied between them needs a type check first.
     */
    public static class OrderOperaterecordBean implements Serializable {

        private int Id;
        /**
         * Numeric references held as ints, reading 0 until set; nothing here checks that they
         * match the Id of any row in the outer object's lists.
         */
        private int PFOrder_Id;
        private int PFReturnsale_Id;
        private Object OrderMNumber;
        private String OrderNumber;
        /**
         * NickName, UserName, User_Id and UserTable are stored independently; changing the id does
         * not update the names.
         */
        private String NickName;
        private String UserName;
        private int User_Id;
        private String UserTable;
        /**
         * Done is free text and DoResult an int code; the two are set separately and not checked
         * against each other.
         */
        private String Done;
        private int DoResult;
        /**
         * OrederType (String) and OrderType (Object) are two different fields with their own
         * getters and setters; writing one does not touch the other.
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
     * One product row. Count, DeliveryCount and RemainingCount are stored separately, so with
     * Count 10 and DeliveryCount 4, RemainingCount stays whatever was last set rather than being
     * computed as 6.
     */
    public static class OrderProductBean implements Serializable {

        private int Id;
        private int PFOrder_Id;
        private String OrderMNumber;
        private String OrderNumber;
        private String UserSCode;
        /**
         * ProductId and the four PF*_Id fields are five independent int references, all reading 0
         * until set.
         */
        private int ProductId;
        private String ProductImage;
        private String ShowProductImage;
        private String ProductName;
        private String ProductStyleId;
        /**
         * Unit is text while Unit_Id, UnitCount and ShowCount are ints set separately; nothing
         * converts Count by UnitCount into ShowCount.
         */
        private String Unit;
        private int Count;
        private int DeliveryCount;
        private int RemainingCount;
        /**
         * ProductPrice, PPrice, Price, PrePrice and NowProductPrice are independent floats; no
         * formula links them, so each must be filled on its own.
         */
        private float ProductPrice;
        private float YhMoney;
        private String YhRemark;
        private float PPrice;
        private float Price;
        private int DBState;
        private String CreateTime;
        private float GivePoint;
        /**
         * TotalCosting is not computed as Costing times Count, and TotalML is likewise only a
         * stored value.
         */
        private float Costing;
        private float TotalCosting;
        private float TotalML;
        private float Weigth;
        private int PFProduct_Id;
        private int PFCProduct_Id;
        private int PFProductS_Id;
        private int PFCProductS_Id;
        private String SKU;
        private float PrePrice;
        private float IWPrice;
        private float IWAllPrice;
        /**
         * The only field here starting in lowercase; a tool working on field names sees "cartid"
         * while its neighbours appear capitalized, such as "Count", whereas accessor-based tools
         * lowercase them all.
         */
        private int cartid;
        private String ProductStyleName;
        private float NowProductPrice;
        private int Unit_Id;
        private int UnitCount;
        private int ShowCount;
        private int Warehouse_Id;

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

        public int getCount() {
            return Count;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        public int getDeliveryCount() {
            return DeliveryCount;
        }

        public void setDeliveryCount(int DeliveryCount) {
            this.DeliveryCount = DeliveryCount;
        }

        public int getRemainingCount() {
            return RemainingCount;
        }

        public void setRemainingCount(int RemainingCount) {
            this.RemainingCount = RemainingCount;
        }

        public float getProductPrice() {
            return ProductPrice;
        }

        public void setProductPrice(float productPrice) {
            ProductPrice = productPrice;
        }

        public float getYhMoney() {
            return YhMoney;
        }

        public void setYhMoney(float yhMoney) {
            YhMoney = yhMoney;
        }

        public String getYhRemark() {
            return YhRemark;
        }

        public void setYhRemark(String yhRemark) {
            YhRemark = yhRemark;
        }

        public float getPPrice() {
            return PPrice;
        }

        public void setPPrice(float PPrice) {
            this.PPrice = PPrice;
        }

        public float getPrice() {
            return Price;
        }

        public void setPrice(float price) {
            Price = price;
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

        public float getGivePoint() {
            return GivePoint;
        }

        public void setGivePoint(float givePoint) {
            GivePoint = givePoint;
        }

        public float getCosting() {
            return Costing;
        }

        public void setCosting(float costing) {
            Costing = costing;
        }

        public float getTotalCosting() {
            return TotalCosting;
        }

        public void setTotalCosting(float totalCosting) {
            TotalCosting = totalCosting;
        }

        public float getTotalML() {
            return TotalML;
        }

        public void setTotalML(float totalML) {
            TotalML = totalML;
        }

        public float getWeigth() {
            return Weigth;
        }

        public void setWeigth(float weigth) {
            Weigth = weigth;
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

        public float getPrePrice() {
            return PrePrice;
        }

        public void setPrePrice(float prePrice) {
            PrePrice = prePrice;
        }

        public float getIWPrice() {
            return IWPrice;
        }

        public void setIWPrice(float IWPrice) {
            this.IWPrice = IWPrice;
        }

        public float getIWAllPrice() {
            return IWAllPrice;
        }

        public void setIWAllPrice(float IWAllPrice) {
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

        public float getNowProductPrice() {
            return NowProductPrice;
        }

        public void setNowProductPrice(float nowProductPrice) {
            NowProductPrice = nowProductPrice;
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

        public int getShowCount() {
            return ShowCount;
        }

        public void setShowCount(int ShowCount) {
            this.ShowCount = ShowCount;
        }

        public int getWarehouse_Id() {
            return Warehouse_Id;
        }

        public void setWarehouse_Id(int Warehouse_Id) {
            this.Warehouse_Id = Warehouse_Id;
        }
    }

    /**
     * The id field is lowercase here, unlike the "Id" of the other nested classes; accessor-based
     * tools see "id" in both cases, but field-based tools see two spellings across classes.
     */
    public static class OrderFaPiaoVMBean implements Serializable {

        private int id;
        private int PFOrder_Id;
        private String OrderMNumber;
        private String OrderNumber;
        private int User_Id;
        private String UserName;
        /**
         * FaPiaoType and FaPiaoEntityType are int codes; nothing here checks that the Entity1 or
         * Entity2 fields filled in match the entity type that was set.
         */
        private int FaPiaoType;
        private int FaPiaoEntityType;
        private String FaPiaoEntity1UserName;
        private String FaPiaoEntity1UserID;
        /**
         * Six String fields of the Entity2 group, each null until set and independent of the
         * Entity1 fields above.
         */
        private String FaPiaoEntity2DWName;
        private String FaPiaoEntity2DWSbh;
        private String FaPiaoEntity2DWAddress;
        private String FaPiaoEntity2DWTel;
        private String FaPiaoEntity2DWBank;
        private String FaPiaoEntity2DWBankNumber;
        private String FaPiaoEntityMX;
        /**
         * An int, so this amount holds whole values only, unlike the float amounts in OrderBean
         * and OrderProductBean.
         */
        private int FaPiaoEntityMoney;
        private String FaPiaoInfo;
        private String FaPiaoInfoRemark;
        private int DBState;
        private String CreateTime;
        private int ShopId;
        /**
         * State and StateTime are set separately; changing State does not refresh StateTime.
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

        public int getFaPiaoEntityMoney() {
            return FaPiaoEntityMoney;
        }

        public void setFaPiaoEntityMoney(int FaPiaoEntityMoney) {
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
     * Every field except InvoiceEntityType is typed Object and so accepts any value or null;
     * InvoiceEntityType is a String here while OrderFaPiaoVMBean keeps its entity type as an int,
     * so the two cannot be compared without a conversion.
     */
    public static class OrderInvoiceVMBean implements Serializable {

        private Object InvoiceType;
        private String InvoiceEntityType;
        private Object UserName;
        private Object CompanyName;
        private Object UserIdCode;
        private Object RegAddress;
        private Object RegMobile;
        private Object BankName;
        private Object BankAccount;
        private Object InvoiceDetail;
        private Object InvoiceRemark;

        public Object getInvoiceType() {
            return InvoiceType;
        }

        public void setInvoiceType(Object InvoiceType) {
            this.InvoiceType = InvoiceType;
        }

        public String getInvoiceEntityType() {
            return InvoiceEntityType;
        }

        public void setInvoiceEntityType(String InvoiceEntityType) {
            this.InvoiceEntityType = InvoiceEntityType;
        }

        public Object getUserName() {
            return UserName;
        }

        public void setUserName(Object UserName) {
            this.UserName = UserName;
        }

        public Object getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(Object CompanyName) {
            this.CompanyName = CompanyName;
        }

        public Object getUserIdCode() {
            return UserIdCode;
        }

        public void setUserIdCode(Object UserIdCode) {
            this.UserIdCode = UserIdCode;
        }

        public Object getRegAddress() {
            return RegAddress;
        }

        public void setRegAddress(Object RegAddress) {
            this.RegAddress = RegAddress;
        }

        public Object getRegMobile() {
            return RegMobile;
        }

        public void setRegMobile(Object RegMobile) {
            this.RegMobile = RegMobile;
        }

        public Object getBankName() {
            return BankName;
        }

        public void setBankName(Object BankName) {
            this.BankName = BankName;
        }

        public Object getBankAccount() {
            return BankAccount;
        }

        public void setBankAccount(Object BankAccount) {
            this.BankAccount = BankAccount;
        }

        public Object getInvoiceDetail() {
            return InvoiceDetail;
        }

        public void setInvoiceDetail(Object InvoiceDetail) {
            this.InvoiceDetail = InvoiceDetail;
        }

        public Object getInvoiceRemark() {
            return InvoiceRemark;
        }

        public void setInvoiceRemark(Object InvoiceRemark) {
            this.InvoiceRemark = InvoiceRemark;
        }
    }

    /**
     * One step of an ordered list. Selected, IsStart and IsEnd default to false, and nothing
     * enforces that exactly one entry is selected, starts or ends; SortId is only stored, so
     * ordering by it needs, for example,
     * list.sort(Comparator.comparingInt(SelfProcessListBean::getSortId)).
     */
    public static class SelfProcessListBean implements Serializable {

        /**
         * Name, Text and Value are stored independently; a change to Value does not update the
         * display strings.
         */
        private String Name;
        private String Text;
        private int Value;
        private int SortId;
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

        /**
         * Boolean getters use the "is" prefix, so JavaBeans tools expose this one as the property
         * "selected".
         */
        public boolean isSelected() {
            return Selected;
        }

        public void setSelected(boolean Selected) {
            this.Selected = Selected;
        }

        /**
         * The name isIsStart yields the JavaBeans property "isStart" (prefix "is" removed, then
         * "IsStart" decapitalized), while the field itself is IsStart; isIsEnd maps to "isEnd" in
         * the same way.
         */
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
}
