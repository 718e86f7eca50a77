/*
 * Holds one order's detail record as a tree of mutable holder objects. OrderInfoBean sits at the
 * top and groups two process descriptors, a list of OrderBean rows, product rows, operation
 * records, two invoice-shaped lists, a step list and several untyped lists. Each nested class is a
 * static get/set holder with no logic, validation or shared state, and each getter hands back the
 * stored reference itself. No call order is needed, and a field that is never set keeps its Java
 * default. Each class implements Serializable, so writing the tree with Java serialization also
 * needs serializable list implementations and list contents.
 */
package com.vellarex.rn.printet.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The implicit no-argument constructor leaves every reference field null, so callers must
 * null-check a list before iterating it. The class declares no serialVersionUID, so Java derives
 * one from its structure. Adding, removing or retyping a field, here or in a nested class,
 * therefore makes earlier serialized copies unreadable.
 */
public class OrderInfoBean implements Serializable {

    /**
     * Typed with its own nested class, whose operation list holds OperateListBean elements. It
     * stays null until setPF_PFOrederProcess is called.
     */
    private PFPFOrederProcessBean PF_PFOrederProcess;
    /**
     * Has the same three fields as the PF_PFOrederProcess holder but its own class, with an
     * operation list of OperateListBeanX. An instance of one process class cannot be assigned to
     * the other field, so converting between them means copying field by field.
     */
    private CGPFOrederProcessBean CG_PFOrederProcess;
    /**
     * A list, so zero or more OrderBean rows can be held. No accessor here picks out a single row,
     * so code reading it must handle null, an empty list and more than one element.
     */
    private List<OrderBean> Order;
    /**
     * The wildcard element type means elements can only be read back as Object and need a cast to
     * be used. Any List, whatever its element type, can be passed to the setter.
     */
    private List<?> Courier;
    private List<?> OrderDProduct;
    private List<?> OrderFj;
    /**
     * Unlike the wildcard lists, this one is typed, so the compiler checks that only
     * OrderOperaterecordBean rows are added through a reference of the declared type.
     */
    private List<OrderOperaterecordBean> OrderOperaterecord;
    /**
     * Holds OrderProductBean rows. Nothing links them to the OrderBean rows in Order, so any
     * matching has to be done by the caller, for instance through the order-id or order-number
     * fields each row carries.
     */
    private List<OrderProductBean> OrderProduct;
    private List<?> OrderPayment;
    private List<?> OrderDiscount;
    private List<?> OrderDiscountProduct;
    /**
     * This list and OrderInvoiceVM hold two unrelated classes. OrderFaPiaoVMBean uses typed String
     * and int fields, while OrderInvoiceVMBean stores nearly everything as Object, so code that
     * reads both has to treat them separately.
     */
    private List<OrderFaPiaoVMBean> OrderFaPiaoVM;
    private List<OrderInvoiceVMBean> OrderInvoiceVM;
    private List<?> OrderDeliverLogList;
    /**
     * The steps keep the order in which they were set. The SortId field on each element is never
     * used here to reorder them.
     */
    private List<SelfProcessListBean> SelfProcessList;
    private List<?> OrderReceiptList;

    /**
     * Under the JavaBeans naming rule, the property name comes from the text after "get" and keeps
     * its capital letter when the first two characters are both upper case. This getter therefore
     * exposes the property "PF_PFOrederProcess", so renaming the accessor changes the name that
     * reflection-based tools see.
     */
    public PFPFOrederProcessBean getPF_PFOrederProcess() {
        return PF_PFOrederProcess;
    }

    /**
     * Stores the reference it is given without copying it. Later changes the caller makes to that
     * same process object show up through the getter.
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
     * Returns the live list, not a copy. Adding or removing rows through the result changes the
     * list this bean holds.
     */
    public List<OrderBean> getOrder() {
        return Order;
    }

    /**
     * The parameter is lower case and the field upper case, so a plain assignment reaches the
     * field without "this.". If the two names were made identical, the assignment would write the
     * parameter to itself and leave the field unchanged.
     */
    public void setOrder(List<OrderBean> order) {
        Order = order;
    }

    public List<?> getCourier() {
        return Courier;
    }

    /**
     * Accepts a List of any element type, for example a List<String> or a List<Integer>, because
     * the field is declared List<?>. The element type is lost once the list is stored.
     */
    public void setCourier(List<?> courier) {
        Courier = courier;
    }

    /**
     * Returns the wildcard list as stored. A caller cannot add anything but null through the
     * List<?> it receives, though it can still remove elements.
     */
    public List<?> getOrderDProduct() {
        return OrderDProduct;
    }

    public void setOrderDProduct(List<?> orderDProduct) {
        OrderDProduct = orderDProduct;
    }

    public List<?> getOrderFj() {
        return OrderFj;
    }

    public void setOrderFj(List<?> orderFj) {
        OrderFj = orderFj;
    }

    /**
     * Returns the live operation-record list. Callers that sort or filter it for display change
     * the bean's own data unless they copy it first.
     */
    public List<OrderOperaterecordBean> getOrderOperaterecord() {
        return OrderOperaterecord;
    }

    public void setOrderOperaterecord(List<OrderOperaterecordBean> orderOperaterecord) {
        OrderOperaterecord = orderOperaterecord;
    }

    public List<OrderProductBean> getOrderProduct() {
        return OrderProduct;
    }

    public void setOrderProduct(List<OrderProductBean> orderProduct) {
        OrderProduct = orderProduct;
    }

    public List<?> getOrderPayment() {
        return OrderPayment;
    }

    public void setOrderPayment(List<?> orderPayment) {
        OrderPayment = orderPayment;
    }

    public List<?> getOrderDiscount() {
        return OrderDiscount;
    }

    public void setOrderDiscount(List<?> orderDiscount) {
        OrderDiscount = orderDiscount;
    }

    public List<?> getOrderDiscountProduct() {
        return OrderDiscountProduct;
    }

    public void setOrderDiscountProduct(List<?> orderDiscountProduct) {
        OrderDiscountProduct = orderDiscountProduct;
    }

    /**
     * Returns the typed list stored by setOrderFaPiaoVM, or null if the setter was never called.
     */
    public List<OrderFaPiaoVMBean> getOrderFaPiaoVM() {
        return OrderFaPiaoVM;
    }

    public void setOrderFaPiaoVM(List<OrderFaPiaoVMBean> orderFaPiaoVM) {
        OrderFaPiaoVM = orderFaPiaoVM;
    }

    /**
     * Returns the list of Object-heavy invoice rows. Each field read from an element still needs a
     * type check or cast before use.
     */
    public List<OrderInvoiceVMBean> getOrderInvoiceVM() {
        return OrderInvoiceVM;
    }

    public void setOrderInvoiceVM(List<OrderInvoiceVMBean> orderInvoiceVM) {
        OrderInvoiceVM = orderInvoiceVM;
    }

    public List<?> getOrderDeliverLogList() {
        return OrderDeliverLogList;
    }

    public void setOrderDeliverLogList(List<?> orderDeliverLogList) {
        OrderDeliverLogList = orderDeliverLogList;
    }

    /**
     * Returns the step list as set. Java's default for a reference field is null, so callers must
     * not assume an empty list.
     */
    public List<SelfProcessListBean> getSelfProcessList() {
        return SelfProcessList;
    }

    public void setSelfProcessList(List<SelfProcessListBean> selfProcessList) {
        SelfProcessList = selfProcessList;
    }

    public List<?> getOrderReceiptList() {
        return OrderReceiptList;
    }

    public void setOrderReceiptList(List<?> orderReceiptList) {
        OrderReceiptList = orderReceiptList;
    }

    /**
     * A static nested class holds no hidden reference to an OrderInfoBean. It can be built with
     * new OrderInfoBean.PFPFOrederProcessBean() and serialized on its own without pulling a parent
     * object along.
     */
    public static class PFPFOrederProcessBean implements Serializable {

        /**
         * An int defaults to 0, so an instance that was never given an id cannot be told apart
         * from one whose id really is 0.
         */
        private int ProcessId;
        private String ProcessName;
        /**
         * Stays null until setOperateList is called. The getter returns this reference unchanged,
         * so code reading the list must handle null before iterating.
         */
        private List<OperateListBean> OperateList;

        public int getProcessId() {
            return ProcessId;
        }

        /**
         * The setter parameter has the same name as the field, so "this." is needed. Without it
         * the assignment would leave the field at its default.
         */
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
         * Holds three values per operation: a text, an int type and a String code. The code is
         * kept as text even when it holds digits, so comparisons must use equals rather than ==.
         */
        public static class OperateListBean implements Serializable {

            private String OperateText;
            /**
             * Defaults to 0 when not set. No range is checked, so any int, including negatives, is
             * stored as given.
             */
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
     * Declares the same three fields as PFPFOrederProcessBean, but its setters use lower-case
     * parameters that assign the capitalised fields directly.
     */
    public static class CGPFOrederProcessBean implements Serializable {
        private int ProcessId;
        private String ProcessName;
        private List<OperateListBeanX> OperateList;

        public int getProcessId() {
            return ProcessId;
        }

        /**
         * The lower-case parameter differs from the field name, so no "this." is needed. This is
         * unlike the matching setter in PFPFOrederProcessBean, which shares the field's name.
         */
        public void setProcessId(int processId) {
            ProcessId = processId;
        }

        public String getProcessName() {
            return ProcessName;
        }

        public void setProcessName(String processName) {
            ProcessName = processName;
        }

        public List<OperateListBeanX> getOperateList() {
            return OperateList;
        }

        public void setOperateList(List<OperateListBeanX> operateList) {
            OperateList = operateList;
        }
        /**
         * A field-for-field twin of OperateListBean. The two classes are distinct Java types, so a
         * List<OperateListBean> cannot be assigned where a List<OperateListBeanX> is expected.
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
     * A wide, flat record for one order row. Money fields are float, flags and states are int,
     * display texts and times are String, and a few fields are typed Object. No field is computed
     * from another, so each value is exactly what was last set.
     */
    public static class OrderBean implements Serializable {

        /**
         * The getter getId maps to the bean property "id", because the second character is lower
         * case and the first is therefore lowered.
         */
        private int Id;
        private String OrderMNumber;
        private String OrderNumber;
        private String OrderRemark;
        private int ShopId;

        private String ShopName;
        /**
         * For getIsM, the text after "get" is "IsM"; its second character is lower case, so the
         * bean property name becomes "isM".
         */
        private int IsM;
        /**
         * The getter getUserS_Id maps to the property "userS_Id" under the same
         * first-two-characters rule.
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
         * The three region ids are ints stored apart from the matching name strings declared a few
         * fields below. Setting an id never updates its name, so callers must keep each pair
         * consistent themselves.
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
         * Kept as a String while most other ids in this class are int. Comparisons need equals,
         * and numeric sorting needs parsing first.
         */
        private String OrderCourierComId;
        private String OrderCourierCom;
        private String PayType;
        /**
         * Money kept as float carries about seven significant digits. For example, 123456.78f is
         * stored as 123456.78125, so sums of many prices can drift in the last cent.
         */
        private float CourierPrice;

        /**
         * These totals are independent floats. No method adds product totals, freight or
         * deductions into OrderPrice, so whoever fills the bean must supply values that agree with
         * each other.
         */
        private float ProductTotalAllPrice;
        private float ProductTotalPrice;
        /**
         * This ratio-style field is a String, while InvoiceBiLi and GivePointBiLi are float and
         * IWBiLi is int. Arithmetic on it needs parsing, for example Float.parseFloat, which
         * throws NumberFormatException on null-free non-numeric text and NullPointerException on
         * null.
         */
        private String UsePointBiLi;
        private float Point;
        private float PointMoney;
        private float InvoiceBiLi;
        private float InvoicePrice;

        private float YhMoney;
        private float OrderPrice;
        /**
         * Stored as an int, not a boolean, so any int value is accepted. Its meaning is decided
         * only by the code that reads it.
         */
        private int IsPays;
        /**
         * PayedPrice and UnPayPrice are set separately, and nothing here checks that they add up
         * to OrderPrice.
         */
        private float PayedPrice;
        private float UnPayPrice;
        private int IsDeliverys;

        private int ProductCount;
        private int DProductCount;
        private int IsDeliverysComplete;
        private int IsInvalid;
        private int IsInvoice;
        private String InvoiceRemark;
        /**
         * Typed Object, so it can hold any value or null. A reader must check its runtime type
         * before use.
         */
        private Object IsSInvoice;

        /**
         * These int states sit beside the String descriptions that follow. Changing an int state
         * never refreshes its text, so both must be set together to stay in step.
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
        /**
         * A String here, while OrderProductBean declares a field of the same name as float.
         * Copying between the two classes needs an explicit conversion in each direction.
         */
        private String GivePoint;
        private int IsReturn;
        private int IsReturnOver;
        private int DBState;
        /**
         * Held as raw text. Nothing here parses or checks its format, so sorting by this field
         * compares strings character by character.
         */
        private String CreateTime;

        private String OrderCourierType;
        private String GivePointType;
        private String OrderName;
        private float TotalCosting;

        private float TotalML;

        private float TotalReturnMoney;

        /**
         * An int flag paired with PayTypeFlagStr above. As with the other state pairs, the two are
         * stored independently.
         */
        private int PayTypeFlag;

        private int Settlement;

        private String GetGoodsTime;

        private String ReturnTime;

        private String SettlementTime;

        private String IWType;

        private int IWBiLi;

        private int IsZOver;

        /**
         * Typed Object like IsSInvoice, so any value, including null, is kept as given.
         */
        private Object IsProfit;

        private String ZOrderNumber;

        private int ZProductCount;

        /**
         * Declared double, while TotalWeigth further down is float. Assigning one to the other
         * needs a cast from double to float, which can lose precision.
         */
        private double ZTotalWeigth;

        /**
         * A float with two setters of the same name: one takes an int and one a float. The getter
         * always returns the float field.
         */
        private float SettlementAllMoney;

        private int SelfOrder;

        /**
         * Typed Object, so the accessors accept and return any value unchanged.
         */
        private Object PayPassWord;

        /**
         * ProductNum, ProductCount and DProductCount are three separate ints. None of them is
         * recalculated from the product list.
         */
        private int ProductNum;
        private int SupplierId;
        private String SupplierName;
        private int IsSpecialOffer;
        private float ApplyPrice;
        private int ChangePriceType;
        private float ChangePrice;
        private float OriginalOrderPrice;
        private int ExamineState;
        /**
         * A float, unlike ZTotalWeigth, which is double. Code comparing the two should widen this
         * one to double first.
         */
        private float TotalWeigth;


        /**
         * This run of float fields, the Z-prefixed ones included, has no logic linking it to the
         * unprefixed fields of similar name. Each value stays whatever its own setter last stored.
         */
        private float IWPrice;
        private float IWRPrice;
        private float ProfitPrice;
        private float ZIWPrice;
        private float ZIWRPrice;
        private float ZProductTotalAllPrice;
        private float ZProductTotalPrice;
        private float ZInvoicePrice;
        private float ZCourierPrice;
        private float ZPoint;
        private float ZPointMoney;
        private float ZTotalCosting;
        private float ZTotalML;
        private float ZTotalReturnMoney;
        private float GivePointBiLi;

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

        public void setCourierPrice(float CourierPrice) {
            this.CourierPrice = CourierPrice;
        }

        public float getProductTotalAllPrice() {
            return ProductTotalAllPrice;
        }

        public void setProductTotalAllPrice(float ProductTotalAllPrice) {
            this.ProductTotalAllPrice = ProductTotalAllPrice;
        }

        public float getProductTotalPrice() {
            return ProductTotalPrice;
        }

        public void setProductTotalPrice(float ProductTotalPrice) {
            this.ProductTotalPrice = ProductTotalPrice;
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

        public void setPoint(float Point) {
            this.Point = Point;
        }

        public float getPointMoney() {
            return PointMoney;
        }

        public void setPointMoney(float PointMoney) {
            this.PointMoney = PointMoney;
        }

        public float getInvoiceBiLi() {
            return InvoiceBiLi;
        }

        public void setInvoiceBiLi(float InvoiceBiLi) {
            this.InvoiceBiLi = InvoiceBiLi;
        }

        public float getInvoicePrice() {
            return InvoicePrice;
        }

        public void setInvoicePrice(float InvoicePrice) {
            this.InvoicePrice = InvoicePrice;
        }

        public float getYhMoney() {
            return YhMoney;
        }

        public void setYhMoney(float YhMoney) {
            this.YhMoney = YhMoney;
        }

        public float getOrderPrice() {
            return OrderPrice;
        }

        public void setOrderPrice(float OrderPrice) {
            this.OrderPrice = OrderPrice;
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

        public void setPayedPrice(float PayedPrice) {
            this.PayedPrice = PayedPrice;
        }

        public float getUnPayPrice() {
            return UnPayPrice;
        }

        public void setUnPayPrice(float UnPayPrice) {
            this.UnPayPrice = UnPayPrice;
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

        /**
         * The setter sits apart from its getter, getTotalCosting, further down. Member order in a
         * Java class has no effect on behaviour.
         */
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

        public void setPayTypeFlag(int payTypeFlag) {
            PayTypeFlag = payTypeFlag;
        }

        public int getSettlement() {
            return Settlement;
        }

        public void setSettlement(int settlement) {
            Settlement = settlement;
        }

        public String getGetGoodsTime() {
            return GetGoodsTime;
        }

        public void setGetGoodsTime(String getGoodsTime) {
            GetGoodsTime = getGoodsTime;
        }

        public String getReturnTime() {
            return ReturnTime;
        }

        public void setReturnTime(String returnTime) {
            ReturnTime = returnTime;
        }

        public String getSettlementTime() {
            return SettlementTime;
        }

        public void setSettlementTime(String settlementTime) {
            SettlementTime = settlementTime;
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

        /**
         * Returns the double field as is. Callers storing it in a float must cast it explicitly.
         */
        public double getZTotalWeigth() {
            return ZTotalWeigth;
        }

        public void setZTotalWeigth(double ZTotalWeigth) {
            this.ZTotalWeigth = ZTotalWeigth;
        }

        /**
         * Overload for int arguments. The value widens to float on assignment, so
         * setSettlementAllMoney(3) stores 3.0f. Ints above 2^24 can round: 16777217 is stored as
         * 16777216.0f. A long argument selects the float overload instead, because long widens to
         * float but not to int.
         */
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

        public void setSupplierId(int supplierId) {
            SupplierId = supplierId;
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

        public void setIsSpecialOffer(int isSpecialOffer) {
            IsSpecialOffer = isSpecialOffer;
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

        public void setChangePriceType(int changePriceType) {
            ChangePriceType = changePriceType;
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

        public void setExamineState(int examineState) {
            ExamineState = examineState;
        }

        /**
         * Returns the value stored by setTotalCosting. It is never derived from the product rows'
         * TotalCosting values.
         */
        public float getTotalCosting() {
            return TotalCosting;
        }

        public float getTotalWeigth() {
            return TotalWeigth;
        }

        public void setTotalWeigth(float totalWeigth) {
            TotalWeigth = totalWeigth;
        }

        public float getIWPrice() {
            return IWPrice;
        }

        public void setIWPrice(float IWPrice) {
            this.IWPrice = IWPrice;
        }

        public float getIWRPrice() {
            return IWRPrice;
        }

        public void setIWRPrice(float IWRPrice) {
            this.IWRPrice = IWRPrice;
        }

        public float getProfitPrice() {
            return ProfitPrice;
        }

        public void setProfitPrice(float profitPrice) {
            ProfitPrice = profitPrice;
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

        public float getZCourierPrice() {
            return ZCourierPrice;
        }

        public void setZCourierPrice(float ZCourierPrice) {
            this.ZCourierPrice = ZCourierPrice;
        }

        public float getZPoint() {
            return ZPoint;
        }

        public void setZPoint(float ZPoint) {
            this.ZPoint = ZPoint;
        }

        public float getZPointMoney() {
            return ZPointMoney;
        }

        public void setZPointMoney(float ZPointMoney) {
            this.ZPointMoney = ZPointMoney;
        }

        public float getZTotalCosting() {
            return ZTotalCosting;
        }

        public void setZTotalCosting(float ZTotalCosting) {
            this.ZTotalCosting = ZTotalCosting;
        }

        public float getZTotalML() {
            return ZTotalML;
        }

        public void setZTotalML(float ZTotalML) {
            this.ZTotalML = ZTotalML;
        }

        public float getZTotalReturnMoney() {
            return ZTotalReturnMoney;
        }

        public void setZTotalReturnMoney(float ZTotalReturnMoney) {
            this.ZTotalReturnMoney = ZTotalReturnMoney;
        }

        public float getGivePointBiLi() {
            return GivePointBiLi;
        }

        public void setGivePointBiLi(float givePointBiLi) {
            GivePointBiLi = givePointBiLi;
        }

        /**
         * The float field is read here no matter which setter overload wrote it.
         */
        public float getSettlementAllMoney() {
            return SettlementAllMoney;
        }

        /**
         * Chosen for float arguments such as 2.5f. A double argument like 2.5 matches neither
         * overload and needs a cast to float to compile.
         */
        public void setSettlementAllMoney(float settlementAllMoney) {
            SettlementAllMoney = settlementAllMoney;
        }
    }

    /**
     * One entry in the order's operation history. OrderMNumber is typed Object here but String in
     * OrderBean, so a value moved between the classes needs a cast or toString.
     */
    public static class OrderOperaterecordBean implements Serializable {

        private int Id;
        private int PFOrder_Id;
        private int PFReturnsale_Id;
        /**
         * Typed Object, so a reader must check its type before treating it as a String.
         */
        private Object OrderMNumber;
        private String OrderNumber;
        private String NickName;
        private String UserName;
        private int User_Id;
        private String UserTable;
        private String Done;
        private int DoResult;
        /**
         * OrederType, a String, and OrderType, an Object, further down are two separate fields
         * with near-identical names. Each has its own accessors, and setting one leaves the other
         * unchanged.
         */
        private String OrederType;
        private String DoRemark;
        private String CreateTime;
        private int DBState;
        /**
         * Defaults to null and accepts any object. It is unrelated to the OrederType String field
         * above.
         */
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
     * One product line of the order, with ids, counts, several float prices and cost figures.
     * Nothing here computes a line total from count and price, so every derived figure is stored
     * as supplied.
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
        private String ProductStyleId;
        private String Unit;
        /**
         * Count, DeliveryCount and RemainingCount are separate ints. For example, a row with Count
         * 10 and DeliveryCount 4 keeps whatever RemainingCount it was given, because nothing here
         * computes 6.
         */
        private int Count;
        private int DeliveryCount;
        private int RemainingCount;
        /**
         * Several separate float prices follow. None is derived from another, and each carries
         * float rounding, for example 0.1f is stored as 0.100000001490116.
         */
        private float ProductPrice;
        private float YhMoney;
        private String YhRemark;
        private float PPrice;
        private float Price;
        private int DBState;
        private String CreateTime;
        /**
         * A float here, while OrderBean's GivePoint is a String.
         */
        private float GivePoint;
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
         * The only lower-case field name in this class. Under JavaBeans rules the getter getCartid
         * maps to the property "cartid".
         */
        private int cartid;
        private String ProductStyleName;
        private float NowProductPrice;
        private int Unit_Id;
        private int UnitCount;
        /**
         * Kept separately from Count and UnitCount. No conversion between units is done here.
         */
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

        public float getPPrice() {
            return PPrice;
        }

        public void setPPrice(float PPrice) {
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

        public float getGivePoint() {
            return GivePoint;
        }

        public void setGivePoint(float GivePoint) {
            this.GivePoint = GivePoint;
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

        public float getTotalML() {
            return TotalML;
        }

        public void setTotalML(float TotalML) {
            this.TotalML = TotalML;
        }

        public float getWeigth() {
            return Weigth;
        }

        public void setWeigth(float Weigth) {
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

        public float getPrePrice() {
            return PrePrice;
        }

        public void setPrePrice(float PrePrice) {
            this.PrePrice = PrePrice;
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

        public void setNowProductPrice(float NowProductPrice) {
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
     * The id field is lower case, but the accessors getId/setId still map to the property "id".
     * The other fields keep their capitalised names.
     */
    public static class OrderFaPiaoVMBean implements Serializable {

        private int id;
        private int PFOrder_Id;
        private String OrderMNumber;
        private String OrderNumber;
        private int User_Id;
        private String UserName;
        private int FaPiaoType;
        private int FaPiaoEntityType;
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
         * An int, unlike the float money fields elsewhere. Casting a float into it truncates
         * toward zero, so (int) 12.75f becomes 12 and (int) -12.75f becomes -12.
         */
        private int FaPiaoEntityMoney;
        private String FaPiaoInfo;
        private String FaPiaoInfoRemark;
        /**
         * Defaults to 0 like the other int fields. No range is enforced on it.
         */
        private int DBState;
        private String CreateTime;
        private int ShopId;
        private int State;
        /**
         * Held as text, like CreateTime, and not parsed or checked.
         */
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
     * Apart from InvoiceEntityType, every field is typed Object. Values come back exactly as
     * stored, and readers must check their runtime type, for example String or Number, before use.
     */
    public static class OrderInvoiceVMBean implements Serializable {

        private Object InvoiceType;
        /**
         * The only String field in this class, so it is the only one that can be compared with
         * equals against text without a type check.
         */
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
     * One step in an ordered list of steps. Its three boolean fields default to false, so a new
     * instance is not selected and marks neither a start nor an end.
     */
    public static class SelfProcessListBean implements Serializable {

        private String Name;
        private String Text;
        private int Value;
        /**
         * Stored only. Nothing here sorts SelfProcessList by it, so a caller that needs steps in
         * this order must sort the list itself.
         */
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
         * A boolean getter may use the "is" prefix, so isSelected maps to the property "selected".
         */
        public boolean isSelected() {
            return Selected;
        }

        public void setSelected(boolean Selected) {
            this.Selected = Selected;
        }

        /**
         * Dropping the "is" prefix leaves "IsStart", which decapitalises to the property
         * "isStart". The setter setIsStart gives the same name, so the two accessors form one
         * read/write property.
         */
        public boolean isIsStart() {
            return IsStart;
        }

        public void setIsStart(boolean IsStart) {
            this.IsStart = IsStart;
        }

        /**
         * Follows the same pattern as isIsStart: the property name is "isEnd", paired with
         * setIsEnd.
         */
        public boolean isIsEnd() {
            return IsEnd;
        }

        public void setIsEnd(boolean IsEnd) {
            this.IsEnd = IsEnd;
        }
    }
}
