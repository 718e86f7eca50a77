/*
 * Holds a tree of plain data: a ShopOrderInfoBean envelope with two boolean flags, a message
 * string and one DataBean, which in turn carries one OrderBean, one LSLSOrederProcessBean and
 * thirteen lists of further records, some of which nest deeper beans. No method computes, checks
 * or converts anything; each getter returns its field and each setter overwrites it. Any relation
 * between pieces, such as equal order numbers across the lists or a total matching its parts,
 * holds only if whoever fills the objects keeps it. With no constructors declared, every object
 * starts with null references, zero numbers and false flags.
 */
package net.miriria.wholesalermanager.bean.result.order;

import java.io.Serializable;
import java.util.List;

/**
 * The envelope does not implement Serializable, although every nested class does. Passing a
 * ShopOrderInfoBean to ObjectOutputStream.writeObject therefore throws NotSerializableException,
 * while passing its DataBean alone works, as long as the values it holds are serializable too.
 * Code that caches or hands this data across serialization boundaries has to pass getData() rather
 * than the envelope.
 */
public class ShopOrderInfoBean {

    /**
     * Primitive boolean, so an instance whose setter was never called reads false. A caller cannot
     * tell a reported false apart from a value that was never supplied; if that difference
     * matters, the field would have to become a Boolean, which in turn makes a null check
     * necessary before unboxing.
     */
    private boolean IsError;
    /**
     * Independent of IsError: nothing here stops both flags from being true at once, or both false
     * while Message holds text. Code that branches on them has to pick its own order of checks,
     * for example error first, then warning.
     */
    private boolean IsWarn;
    /**
     * Plain reference with no default text, so it is null until setMessage is called; code that
     * displays it or calls methods on it needs a null check first.
     */
    private String Message;
    /**
     * Null until setData is called. A chain such as getData().getOrder().getOrderNumber() throws
     * NullPointerException at the first null link, and DataBean's own members can be null as well,
     * so each step needs its own check.
     */
    private DataBean Data;

    /**
     * Under the JavaBeans naming rules the prefix is is and the rest is IsError, so an
     * introspection-based reader sees a boolean property called isError, while a reader that works
     * on fields sees the name IsError. Renaming either the field or this accessor changes what one
     * of those two kinds of reader binds.
     */
    public boolean isIsError() {
        return IsError;
    }

    /**
     * Overwrites the flag unconditionally; nothing clears or updates IsWarn or Message alongside
     * it.
     */
    public void setIsError(boolean IsError) {
        this.IsError = IsError;
    }

    /**
     * Same naming effect as isIsError: the JavaBeans property name comes out as isWarn, while the
     * field stays IsWarn.
     */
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
     * Returns the stored DataBean itself, not a copy, so changes made through the returned object
     * are seen by every other holder of this envelope.
     */
    public DataBean getData() {
        return Data;
    }

    /**
     * Keeps the caller's reference as given; passing null leaves getData returning null. A later
     * change the caller makes to the same DataBean shows up here.
     */
    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Static nested, so it keeps no hidden link to an enclosing ShopOrderInfoBean and can be built
     * with new ShopOrderInfoBean.DataBean(). No serialVersionUID is declared here or in any nested
     * class, so the JVM derives one from each class's structure; adding, removing or retyping a
     * field changes that value, and bytes written before the change then fail to deserialize with
     * InvalidClassException.
     */
    public static class DataBean implements Serializable {

        /**
         * One of only two single-object members; the rest are lists. Because the name after get
         * starts with two capitals, JavaBeans introspection keeps it as LS_LSOrederProcess
         * unchanged, so the getter, the setter and the field spell the same name and have to be
         * renamed together.
         */
        private LSLSOrederProcessBean LS_LSOrederProcess;
        /**
         * Holds the single OrderBean; unlike the lists below, there is at most one. Null until
         * set, so callers reading order totals or addresses through it need a null check.
         */
        private OrderBean Order;
        /**
         * Like every list field here, it stays null until its setter runs; the getter never
         * substitutes an empty list. For DataBean to serialize, the concrete list stored here and
         * each element must be serializable; ArrayList is, but a view such as the one returned by
         * List.subList is not.
         */
        private List<OrderProductBean> OrderProduct;
        private List<LSOrderReceiptBean> LSOrderReceipt;
        private List<LSOrderDeliverLogListBean> LSOrderDeliverLogList;
        private List<OrderDiscountBean> OrderDiscount;
        private List<OrderDiscountProductBean> OrderDiscountProduct;
        private List<OrderFaPiaoVMBean> OrderFaPiaoVM;
        private List<OrderInvoiceVMBean> OrderInvoiceVM;
        /**
         * The element type is unknown: reading an element through this reference gives Object, and
         * nothing but null can be added through it. Callers have to test each element with
         * instanceof before casting. The same holds for OrderFj, LSOrderProductPingJiaVM and
         * OrderPayment below.
         */
        private List<?> OrderDProduct;
        private List<?> OrderFj;
        /**
         * Entries are OrderOperaterecordBean objects; the list keeps whatever order it was filled
         * in, since nothing here sorts it by CreateTime.
         */
        private List<OrderOperaterecordBean> OrderOperaterecord;
        private List<?> LSOrderProductPingJiaVM;
        private List<?> OrderPayment;
        /**
         * Holds CourierBean objects. LSOrderDeliverLogListBean carries a separate LSCourierBean
         * with the same fields, but the two are distinct classes, so one cannot be assigned or
         * cast to the other; moving data between them means copying field by field.
         */
        private List<CourierBean> Courier;


        /**
         * Returns the stored object, so edits through it change what this DataBean holds.
         */
        public LSLSOrederProcessBean getLS_LSOrederProcess() {
            return LS_LSOrederProcess;
        }

        public void setLS_LSOrederProcess(LSLSOrederProcessBean LS_LSOrederProcess) {
            this.LS_LSOrederProcess = LS_LSOrederProcess;
        }

        public OrderBean getOrder() {
            return Order;
        }

        public void setOrder(OrderBean Order) {
            this.Order = Order;
        }

        /**
         * Returns the stored list itself, so calling add or remove on the result changes this
         * DataBean's content, and iterating it while another part of the code replaces entries can
         * throw ConcurrentModificationException.
         */
        public List<OrderProductBean> getOrderProduct() {
            return OrderProduct;
        }

        /**
         * Stores the caller's list without copying; later changes the caller makes to that list
         * are seen here, and passing null makes the getter return null.
         */
        public void setOrderProduct(List<OrderProductBean> OrderProduct) {
            this.OrderProduct = OrderProduct;
        }

        public List<LSOrderReceiptBean> getLSOrderReceipt() {
            return LSOrderReceipt;
        }

        public void setLSOrderReceipt(List<LSOrderReceiptBean> LSOrderReceipt) {
            this.LSOrderReceipt = LSOrderReceipt;
        }

        public List<LSOrderDeliverLogListBean> getLSOrderDeliverLogList() {
            return LSOrderDeliverLogList;
        }

        public void setLSOrderDeliverLogList(List<LSOrderDeliverLogListBean> LSOrderDeliverLogList) {
            this.LSOrderDeliverLogList = LSOrderDeliverLogList;
        }

        public List<OrderDiscountBean> getOrderDiscount() {
            return OrderDiscount;
        }

        public void setOrderDiscount(List<OrderDiscountBean> OrderDiscount) {
            this.OrderDiscount = OrderDiscount;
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

        /**
         * Because the return type is List<?>, a for-each loop over it binds Object; nothing in the
         * class records what the elements actually are.
         */
        public List<?> getOrderDProduct() {
            return OrderDProduct;
        }

        /**
         * Accepts any List, for example a List<Integer> or a List<String>, since the wildcard
         * checks no element type; mixing element kinds across calls is not detected.
         */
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

        public List<?> getLSOrderProductPingJiaVM() {
            return LSOrderProductPingJiaVM;
        }

        public void setLSOrderProductPingJiaVM(List<?> LSOrderProductPingJiaVM) {
            this.LSOrderProductPingJiaVM = LSOrderProductPingJiaVM;
        }

        public List<?> getOrderPayment() {
            return OrderPayment;
        }

        public void setOrderPayment(List<?> OrderPayment) {
            this.OrderPayment = OrderPayment;
        }

        /**
         * Same aliasing as the other list getters: the returned list is the one stored, not a
         * copy.
         */
        public List<CourierBean> getCourier() {
            return Courier;
        }

        public void setCourier(List<CourierBean> Courier) {
            this.Courier = Courier;
        }

        /**
         * One entry of the order's operation log: what was done, by whom, and when.
         */
        public static class OrderOperaterecordBean implements Serializable {

            /**
             * Free text kept as a String; nothing here limits its length or content.
             */
            private String Done;
            private String NickName;
            /**
             * Kept as text, not parsed. Sorting records by this string compares characters, which
             * matches time order only when every value uses one fixed-width format; for example
             * "9:05" sorts after "10:00" because the character 9 comes after 1.
             */
            private String CreateTime;

            public String getDone() {
                return Done;
            }

            public void setDone(String Done) {
                this.Done = Done;
            }

            public String getNickName() {
                return NickName;
            }

            public void setNickName(String NickName) {
                this.NickName = NickName;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }
        }

        public static class LSLSOrederProcessBean implements Serializable {

            /**
             * Primitive int, so an unset value reads 0 and cannot be told apart from a supplied 0.
             */
            private int ProcessId;
            private String ProcessName;
            /**
             * Null until set; nothing ties its entries to ProcessId or ProcessName, so any link
             * between them is kept by the code that fills them.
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
             * Each entry pairs an int OperateType with two strings. The accessors appear in a
             * different order from the fields, which has no effect in Java; only names and types
             * matter to callers.
             */
            public static class OperateListBean implements Serializable {

                private int OperateType;
                /**
                 * Comparing this value with a constant has to use equals, not ==, since ==
                 * compares references and can be false for equal text built at runtime. Writing
                 * the constant first, as in CONSTANT.equals(code), also avoids a
                 * NullPointerException when the field was never set.
                 */
                private String OperateCode;
                private String OperateText;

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
         * A flat record that mixes int, float, String and Object fields. Money and quantity fields
         * are float, which keeps roughly seven significant decimal digits: 123456.78 stored as a
         * float becomes 123456.78125, and converting 0.1f to double prints 0.10000000149011612.
         * Several fields whose names start with Is, or end in State, are float or String rather
         * than boolean.
         */
        public static class OrderBean implements Serializable {

            private int Id;
            /**
             * Both order-number strings reappear in many child beans; nothing here checks that the
             * copies in those beans match these two values.
             */
            private String OrderMNumber;
            private String OrderNumber;
            private String OrderRemark;
            /**
             * ChangePrice, OriginalOrderPrice and OrderTotalPrice are stored independently; no
             * method derives one from the others, so any arithmetic relation between them exists
             * only if whoever sets them keeps it.
             */
            private float ChangePrice;
            private float OriginalOrderPrice;
            /**
             * Plain int: 0 is both the default and a possible value, so "not set" cannot be
             * detected from the field alone.
             */
            private int Shop_Id;
            private String ShopName;
            private int User_Id;
            private String UserName;
            private String UserRemark;
            private String Type;
            /**
             * PayType, PayTypeFlag and PayTypeFlagStr are three separate fields; setting one does
             * not update the others, so a displayed PayTypeFlagStr can disagree with PayTypeFlag
             * if only one of them was changed.
             */
            private String PayType;
            private int PayTypeFlag;
            private String PayTypeFlagStr;
            /**
             * The three numeric ids and the three name strings below are stored separately;
             * calling setShProvinceId does not change ShProvince, and the reverse is also true.
             */
            private int ShProvinceId;
            private int ShCityId;
            private int ShCountyId;
            private String ShProvince;
            private String ShCity;
            private String ShCounty;
            private String ShAddress;
            private String ShPeopleName;
            /**
             * ShTel and ShCode are Strings, so leading zeros and separators survive as typed;
             * parsing "010" to an int would give 10 and lose the first digit.
             */
            private String ShTel;
            private String ShCode;
            private String CourierType;
            /**
             * Float here, while CourierBean and LSCourierBean hold CourierPrice as int. Copying
             * this value into either one needs a cast that drops the fraction toward zero, so
             * 12.9f becomes 12.
             */
            private float CourierPrice;
            /**
             * Float here, but OrderProductBean declares a HunPiState of type int; moving a value
             * between the two needs an explicit cast in one direction.
             */
            private float HunPiState;
            /**
             * Float here, while OrderProductBean holds TotalGivePoint as a String. Converting that
             * string with Float.parseFloat throws NumberFormatException for text like "" or "abc",
             * and NullPointerException when the string is null.
             */
            private float GivePoint;
            /**
             * Both time limits are text; this class does no parsing or comparison against the
             * current time.
             */
            private String GetGoodsMaxTime;
            private String SettlementMaxTime;
            /**
             * IsPC, PJState and PJSState are Strings although they read like flags, so a test on
             * them is a string comparison with equals, never a boolean check, and each can be
             * null.
             */
            private String IsPC;
            private String PJState;
            private String PJSState;
            /**
             * An id held as float is exact only up to 16,777,216; storing 16,777,217 gives back
             * 16,777,216. OrderProductBean declares PFShop_Id as int, so comparing the two means
             * converting one side first.
             */
            private float PFShop_Id;
            /**
             * None of the price, point and money floats below is computed from another; the class
             * keeps whatever each setter was given.
             */
            private float ProductTotalPrice;
            private float Point;
            private float UsePointBiLi;
            private float PointMoney;
            private float InvoicePrice;
            private float YhMoney;
            private float OrderTotalPrice;
            /**
             * Count and weight totals are float, so a sum of many line quantities may differ in
             * the last digits from a value computed in double or with decimal types.
             */
            private float OrderTotalProductCount;
            private float OrderTotalProductWeight;
            /**
             * Float even though the name begins with Is; a test such as getIsSpecialOffer() == 1
             * promotes the int to 1.0f and compares exactly, so a value like 0.99999994f would not
             * match.
             */
            private float IsSpecialOffer;
            private float SState;
            /**
             * DSStateStr and PayStateStr are text stored apart from any numeric state; no setter
             * updates one from the other.
             */
            private String DSStateStr;
            /**
             * CouponMoney, ZCouponMoney, CouponName and CouponGuiZe are independent; a set name
             * with zero money, or the reverse, is not rejected.
             */
            private float CouponMoney;
            private float ZCouponMoney;
            private String CouponName;
            private String CouponGuiZe;
            private String PayStateStr;
            private String DeliveryDate;
            private String ReceivingDate;
            /**
             * One of the few ints among many float state fields in this class; the mix means
             * comparisons across them need care with types.
             */
            private int IsFenZhang;
            /**
             * OrderState, OrderStateStr and UserOrderStateStr are three separate fields; calling
             * setOrderState leaves both strings unchanged.
             */
            private int OrderState;
            private int OrderFlag;
            private String OrderStateStr;
            private String UserOrderStateStr;
            private float Pstate;
            private float IsReturn;
            /**
             * Stored apart from OrderTotalPrice; the class keeps no rule connecting the two
             * totals.
             */
            private float MOrderTotalPrice;
            private float IsInvoice;
            private float IsSInvoice;
            private String InvoiceRemark;
            private float GivePointBiLi;
            private float GivePointType;
            private float MOrderTotalCosting;
            private float OrderTotalCosting;
            private float OrderTotalML;
            private float OrderTotalReturnMoney;
            private float Settlement;
            private float DState;
            /**
             * Float here, but int in OrderFaPiaoVMBean; copying needs a cast, which truncates any
             * fraction.
             */
            private float FaPiaoType;
            private float FaPiaoEntityType;
            /**
             * Declared as Object, unlike the String fields of the same names in OrderFaPiaoVMBean.
             * Callers have to check with instanceof before casting; a cast to String throws
             * ClassCastException when another type is stored. For serialization, whatever object
             * is placed here must itself be serializable.
             */
            private Object FaPiaoEntity1UserName;
            private Object FaPiaoEntity1UserID;
            private Object FaPiaoEntity2DWName;
            private Object FaPiaoEntity2DWSbh;
            private Object FaPiaoEntity2DWAddress;
            private Object FaPiaoEntity2DWTel;
            private Object FaPiaoEntity2DWBank;
            private Object FaPiaoEntity2DWBankNumber;
            private float FaPiaoEntityMoney;
            /**
             * Object like the fields around it; String.valueOf on it returns the four-character
             * text "null" when it is unset, which can end up displayed if not checked first.
             */
            private Object FaPiaoEntityMX;
            private Object FaPiaoInfo;
            private String CreateTime;
            /**
             * Float here, while every other bean in this class tree declares DBState as int.
             */
            private float DBState;
            private String OrderName;
            private float ShopTaxRate;
            /**
             * Float here, while OrderProductBean declares its TotalCommission as int; adding int
             * line values into this float is exact only while the sum stays within 16,777,216.
             */
            private float TotalCommission;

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

            /**
             * Accessors in this class do not follow field order; this has no effect in Java, so
             * new pairs can go anywhere.
             */
            public int getOrderFlag() {
                return OrderFlag;
            }

            public void setOrderFlag(int OrderFlag) {
                this.OrderFlag = OrderFlag;
            }

            public int getShop_Id() {
                return Shop_Id;
            }

            public void setShop_Id(int Shop_Id) {
                this.Shop_Id = Shop_Id;
            }

            public String getShopName() {
                return ShopName;
            }

            public void setShopName(String ShopName) {
                this.ShopName = ShopName;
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

            public String getUserRemark() {
                return UserRemark;
            }

            public void setUserRemark(String UserRemark) {
                this.UserRemark = UserRemark;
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

            public int getPayTypeFlag() {
                return PayTypeFlag;
            }

            public void setPayTypeFlag(int PayTypeFlag) {
                this.PayTypeFlag = PayTypeFlag;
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

            public float getProductTotalPrice() {
                return ProductTotalPrice;
            }

            public void setProductTotalPrice(float ProductTotalPrice) {
                this.ProductTotalPrice = ProductTotalPrice;
            }

            public float getPoint() {
                return Point;
            }

            public void setPoint(float Point) {
                this.Point = Point;
            }

            public float getUsePointBiLi() {
                return UsePointBiLi;
            }

            public void setUsePointBiLi(float UsePointBiLi) {
                this.UsePointBiLi = UsePointBiLi;
            }

            public float getPointMoney() {
                return PointMoney;
            }

            public void setPointMoney(float PointMoney) {
                this.PointMoney = PointMoney;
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

            public float getOrderTotalPrice() {
                return OrderTotalPrice;
            }

            public void setOrderTotalPrice(float OrderTotalPrice) {
                this.OrderTotalPrice = OrderTotalPrice;
            }

            /**
             * JavaBeans introspection leaves a name that starts with two capitals unchanged, so
             * this getter's property is MOrderTotalPrice, the same goes for DState, SState,
             * DBState, PJState and ZCouponMoney, while getPstate gives pstate and
             * getOrderTotalPrice gives orderTotalPrice.
             */
            public float getMOrderTotalPrice() {
                return MOrderTotalPrice;
            }

            public void setMOrderTotalPrice(float MOrderTotalPrice) {
                this.MOrderTotalPrice = MOrderTotalPrice;
            }

            /**
             * Because the type is float, the accessor uses get, not is, and the property name
             * comes out as isInvoice; the same goes for getIsSInvoice, getIsReturn and
             * getIsSpecialOffer.
             */
            public float getIsInvoice() {
                return IsInvoice;
            }

            public void setIsInvoice(float IsInvoice) {
                this.IsInvoice = IsInvoice;
            }

            public float getIsSInvoice() {
                return IsSInvoice;
            }

            public void setIsSInvoice(float IsSInvoice) {
                this.IsSInvoice = IsSInvoice;
            }

            public String getInvoiceRemark() {
                return InvoiceRemark;
            }

            public void setInvoiceRemark(String InvoiceRemark) {
                this.InvoiceRemark = InvoiceRemark;
            }

            public float getGivePoint() {
                return GivePoint;
            }

            public void setGivePoint(float GivePoint) {
                this.GivePoint = GivePoint;
            }

            public float getGivePointBiLi() {
                return GivePointBiLi;
            }

            public void setGivePointBiLi(float GivePointBiLi) {
                this.GivePointBiLi = GivePointBiLi;
            }

            public float getGivePointType() {
                return GivePointType;
            }

            public void setGivePointType(float GivePointType) {
                this.GivePointType = GivePointType;
            }

            public float getMOrderTotalCosting() {
                return MOrderTotalCosting;
            }

            public void setMOrderTotalCosting(float MOrderTotalCosting) {
                this.MOrderTotalCosting = MOrderTotalCosting;
            }

            public float getOrderTotalCosting() {
                return OrderTotalCosting;
            }

            public void setOrderTotalCosting(float OrderTotalCosting) {
                this.OrderTotalCosting = OrderTotalCosting;
            }

            public float getOrderTotalML() {
                return OrderTotalML;
            }

            public void setOrderTotalML(float OrderTotalML) {
                this.OrderTotalML = OrderTotalML;
            }

            public float getOrderTotalReturnMoney() {
                return OrderTotalReturnMoney;
            }

            public void setOrderTotalReturnMoney(float OrderTotalReturnMoney) {
                this.OrderTotalReturnMoney = OrderTotalReturnMoney;
            }

            public float getSettlement() {
                return Settlement;
            }

            public void setSettlement(float Settlement) {
                this.Settlement = Settlement;
            }

            public float getDState() {
                return DState;
            }

            public void setDState(float DState) {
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

            public float getPstate() {
                return Pstate;
            }

            public void setPstate(float Pstate) {
                this.Pstate = Pstate;
            }

            public float getIsReturn() {
                return IsReturn;
            }

            public void setIsReturn(float IsReturn) {
                this.IsReturn = IsReturn;
            }

            public String getGetGoodsMaxTime() {
                return GetGoodsMaxTime;
            }

            public void setGetGoodsMaxTime(String GetGoodsMaxTime) {
                this.GetGoodsMaxTime = GetGoodsMaxTime;
            }

            public String getSettlementMaxTime() {
                return SettlementMaxTime;
            }

            public void setSettlementMaxTime(String SettlementMaxTime) {
                this.SettlementMaxTime = SettlementMaxTime;
            }

            public String getCourierType() {
                return CourierType;
            }

            public void setCourierType(String CourierType) {
                this.CourierType = CourierType;
            }

            public float getOrderTotalProductCount() {
                return OrderTotalProductCount;
            }

            public void setOrderTotalProductCount(float OrderTotalProductCount) {
                this.OrderTotalProductCount = OrderTotalProductCount;
            }

            public float getOrderTotalProductWeight() {
                return OrderTotalProductWeight;
            }

            public void setOrderTotalProductWeight(float OrderTotalProductWeight) {
                this.OrderTotalProductWeight = OrderTotalProductWeight;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public float getDBState() {
                return DBState;
            }

            public void setDBState(float DBState) {
                this.DBState = DBState;
            }

            public String getPJState() {
                return PJState;
            }

            public void setPJState(String PJState) {
                this.PJState = PJState;
            }

            public String getIsPC() {
                return IsPC;
            }

            public void setIsPC(String IsPC) {
                this.IsPC = IsPC;
            }

            public String getPJSState() {
                return PJSState;
            }

            public void setPJSState(String PJSState) {
                this.PJSState = PJSState;
            }

            public String getType() {
                return Type;
            }

            public void setType(String Type) {
                this.Type = Type;
            }

            public float getPFShop_Id() {
                return PFShop_Id;
            }

            public void setPFShop_Id(float PFShop_Id) {
                this.PFShop_Id = PFShop_Id;
            }

            public float getTotalCommission() {
                return TotalCommission;
            }

            public void setTotalCommission(float TotalCommission) {
                this.TotalCommission = TotalCommission;
            }

            public float getFaPiaoType() {
                return FaPiaoType;
            }

            public void setFaPiaoType(float FaPiaoType) {
                this.FaPiaoType = FaPiaoType;
            }

            public float getFaPiaoEntityType() {
                return FaPiaoEntityType;
            }

            public void setFaPiaoEntityType(float FaPiaoEntityType) {
                this.FaPiaoEntityType = FaPiaoEntityType;
            }

            public Object getFaPiaoEntity1UserName() {
                return FaPiaoEntity1UserName;
            }

            public void setFaPiaoEntity1UserName(Object FaPiaoEntity1UserName) {
                this.FaPiaoEntity1UserName = FaPiaoEntity1UserName;
            }

            public Object getFaPiaoEntity1UserID() {
                return FaPiaoEntity1UserID;
            }

            public void setFaPiaoEntity1UserID(Object FaPiaoEntity1UserID) {
                this.FaPiaoEntity1UserID = FaPiaoEntity1UserID;
            }

            public Object getFaPiaoEntity2DWName() {
                return FaPiaoEntity2DWName;
            }

            public void setFaPiaoEntity2DWName(Object FaPiaoEntity2DWName) {
                this.FaPiaoEntity2DWName = FaPiaoEntity2DWName;
            }

            public Object getFaPiaoEntity2DWSbh() {
                return FaPiaoEntity2DWSbh;
            }

            public void setFaPiaoEntity2DWSbh(Object FaPiaoEntity2DWSbh) {
                this.FaPiaoEntity2DWSbh = FaPiaoEntity2DWSbh;
            }

            public Object getFaPiaoEntity2DWAddress() {
                return FaPiaoEntity2DWAddress;
            }

            public void setFaPiaoEntity2DWAddress(Object FaPiaoEntity2DWAddress) {
                this.FaPiaoEntity2DWAddress = FaPiaoEntity2DWAddress;
            }

            public Object getFaPiaoEntity2DWTel() {
                return FaPiaoEntity2DWTel;
            }

            public void setFaPiaoEntity2DWTel(Object FaPiaoEntity2DWTel) {
                this.FaPiaoEntity2DWTel = FaPiaoEntity2DWTel;
            }

            public Object getFaPiaoEntity2DWBank() {
                return FaPiaoEntity2DWBank;
            }

            public void setFaPiaoEntity2DWBank(Object FaPiaoEntity2DWBank) {
                this.FaPiaoEntity2DWBank = FaPiaoEntity2DWBank;
            }

            public Object getFaPiaoEntity2DWBankNumber() {
                return FaPiaoEntity2DWBankNumber;
            }

            public void setFaPiaoEntity2DWBankNumber(Object FaPiaoEntity2DWBankNumber) {
                this.FaPiaoEntity2DWBankNumber = FaPiaoEntity2DWBankNumber;
            }

            public float getFaPiaoEntityMoney() {
                return FaPiaoEntityMoney;
            }

            public void setFaPiaoEntityMoney(float FaPiaoEntityMoney) {
                this.FaPiaoEntityMoney = FaPiaoEntityMoney;
            }

            public Object getFaPiaoInfo() {
                return FaPiaoInfo;
            }

            public void setFaPiaoInfo(Object FaPiaoInfo) {
                this.FaPiaoInfo = FaPiaoInfo;
            }

            public Object getFaPiaoEntityMX() {
                return FaPiaoEntityMX;
            }

            public void setFaPiaoEntityMX(Object FaPiaoEntityMX) {
                this.FaPiaoEntityMX = FaPiaoEntityMX;
            }

            public float getShopTaxRate() {
                return ShopTaxRate;
            }

            public void setShopTaxRate(float ShopTaxRate) {
                this.ShopTaxRate = ShopTaxRate;
            }

            public float getCouponMoney() {
                return CouponMoney;
            }

            public void setCouponMoney(float CouponMoney) {
                this.CouponMoney = CouponMoney;
            }

            public float getZCouponMoney() {
                return ZCouponMoney;
            }

            public void setZCouponMoney(float ZCouponMoney) {
                this.ZCouponMoney = ZCouponMoney;
            }

            public String getCouponName() {
                return CouponName;
            }

            public void setCouponName(String CouponName) {
                this.CouponName = CouponName;
            }

            public String getCouponGuiZe() {
                return CouponGuiZe;
            }

            public void setCouponGuiZe(String CouponGuiZe) {
                this.CouponGuiZe = CouponGuiZe;
            }

            public float getIsSpecialOffer() {
                return IsSpecialOffer;
            }

            public void setIsSpecialOffer(float IsSpecialOffer) {
                this.IsSpecialOffer = IsSpecialOffer;
            }

            public float getChangePrice() {
                return ChangePrice;
            }

            public void setChangePrice(float ChangePrice) {
                this.ChangePrice = ChangePrice;
            }

            public float getOriginalOrderPrice() {
                return OriginalOrderPrice;
            }

            public void setOriginalOrderPrice(float OriginalOrderPrice) {
                this.OriginalOrderPrice = OriginalOrderPrice;
            }

            public float getSState() {
                return SState;
            }

            public void setSState(float SState) {
                this.SState = SState;
            }

            public String getDSStateStr() {
                return DSStateStr;
            }

            public void setDSStateStr(String DSStateStr) {
                this.DSStateStr = DSStateStr;
            }

            public String getPayStateStr() {
                return PayStateStr;
            }

            public void setPayStateStr(String PayStateStr) {
                this.PayStateStr = PayStateStr;
            }

            public String getPayTypeFlagStr() {
                return PayTypeFlagStr;
            }

            public void setPayTypeFlagStr(String PayTypeFlagStr) {
                this.PayTypeFlagStr = PayTypeFlagStr;
            }

            public float getHunPiState() {
                return HunPiState;
            }

            public void setHunPiState(float HunPiState) {
                this.HunPiState = HunPiState;
            }

            public String getDeliveryDate() {
                return DeliveryDate;
            }

            public void setDeliveryDate(String DeliveryDate) {
                this.DeliveryDate = DeliveryDate;
            }

            public String getReceivingDate() {
                return ReceivingDate;
            }

            public void setReceivingDate(String ReceivingDate) {
                this.ReceivingDate = ReceivingDate;
            }

            public int getIsFenZhang() {
                return IsFenZhang;
            }

            public void setIsFenZhang(int IsFenZhang) {
                this.IsFenZhang = IsFenZhang;
            }

            public String getOrderName() {
                return OrderName;
            }

            public void setOrderName(String OrderName) {
                this.OrderName = OrderName;
            }

        }

        /**
         * Each line item keeps its own copies of the order numbers and shop data found in
         * OrderBean, plus line prices and counts; none of these is read from or checked against
         * the parent OrderBean.
         */
        public static class OrderProductBean implements Serializable {

            private String BarCode;

            /**
             * The parameter barCode differs from the field BarCode only in case, so the bare
             * assignment writes the field. Renaming the parameter to BarCode would make it assign
             * itself and leave the field unchanged; writing this.BarCode avoids that risk.
             */
            public void setBarCode(String barCode) {
                BarCode = barCode;
            }

            public String getBarCode() {
                return BarCode;
            }

            /**
             * Fields declared after the BarCode accessors behave the same as if declared first;
             * field placement does not change any behaviour here.
             */
            private int Id;
            private int LSOrder_Id;
            private String OrderMNumber;
            private String OrderNumber;
            private int Shop_Id;
            private String ShopName;
            /**
             * A String here, while IOProductListBean and OrderDiscountProductBean declare
             * ProductId as int. Matching them requires conversion; Integer.parseInt throws
             * NumberFormatException for "" or "12a", so unchecked text can break such a lookup.
             */
            private String ProductId;
            private String ProductImage;
            private String ShowProductImage;
            private String ProductName;
            private String ProductStyleName;
            private String Unit;
            /**
             * Weigth and TotalWeigth are stored apart; TotalWeigth is never derived from Weigth
             * and Count.
             */
            private float Weigth;
            private float TotalWeigth;
            /**
             * Count, DeliveryCount and RemainingCount are not kept in step. After setCount(10) and
             * setDeliveryCount(4), RemainingCount still reads its previous value, 0 by default,
             * until setRemainingCount(6) is called.
             */
            private float Count;
            private float DeliveryCount;
            private float RemainingCount;
            /**
             * TotalPrice is not computed from ProductPrice and Count; with ProductPrice 2.5 and
             * Count 4, TotalPrice stays whatever was set, not 10, until its setter runs.
             */
            private float ProductPrice;
            private float TotalPrice;
            /**
             * The only double among this bean's money fields. Mixing it with the floats promotes
             * them to double, and the promoted value carries float rounding: (double) 0.1f equals
             * 0.10000000149011612, so it compares unequal to 0.1.
             */
            private double TotalYhMoney;
            /**
             * Held as text, unlike the numeric point fields in OrderBean; arithmetic on it needs
             * parsing, which fails for null or non-numeric content.
             */
            private String TotalGivePoint;
            private float Costing;
            private float TotalCosting;
            private float TotalML;
            private String CreateTime;
            /**
             * Int here, as in most beans, though OrderBean holds its DBState as float.
             */
            private int DBState;
            private int IsPJ;
            private String Type;
            private int PFShop_Id;
            /**
             * CommissionBili, Commission and TotalCommission are ints, so any division on them in
             * int arithmetic truncates, for example 299 / 100 gives 2; multiplying large ints
             * wraps past 2,147,483,647 instead of failing.
             */
            private String CommissionType;
            private int CommissionBili;
            private int Commission;
            private int TotalCommission;
            /**
             * CartId and ReturnOrderId default to 0, which is indistinguishable from an explicit
             * 0.
             */
            private int CartId;
            private int ReturnOrderId;
            private String WaresNo;
            /**
             * These three int ids are separate from the String ProductId; nothing keeps them
             * consistent with one another.
             */
            private int PFCloudProductId;
            private int LSProductId;
            private int PFProductId;
            /**
             * Separate from ProductPrice; changing one does not touch the other.
             */
            private float NowProductPrice;
            private int Warehouse_Id;
            private String YhRemark;
            /**
             * Int here, float in OrderBean; a cast from the float truncates toward zero, so 1.9f
             * becomes 1 and -1.9f becomes -1.
             */
            private int HunPiState;
            private String HunPiRemark;
            private String HunPiInfo;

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

            public int getShop_Id() {
                return Shop_Id;
            }

            public void setShop_Id(int Shop_Id) {
                this.Shop_Id = Shop_Id;
            }

            public String getShopName() {
                return ShopName;
            }

            public void setShopName(String ShopName) {
                this.ShopName = ShopName;
            }

            public String getProductId() {
                return ProductId;
            }

            public void setProductId(String ProductId) {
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

            public String getProductStyleName() {
                return ProductStyleName;
            }

            public void setProductStyleName(String ProductStyleName) {
                this.ProductStyleName = ProductStyleName;
            }

            public String getUnit() {
                return Unit;
            }

            public void setUnit(String Unit) {
                this.Unit = Unit;
            }

            public float getWeigth() {
                return Weigth;
            }

            public void setWeigth(float Weigth) {
                this.Weigth = Weigth;
            }

            public float getTotalWeigth() {
                return TotalWeigth;
            }

            public void setTotalWeigth(float TotalWeigth) {
                this.TotalWeigth = TotalWeigth;
            }

            public float getCount() {
                return Count;
            }

            public void setCount(float Count) {
                this.Count = Count;
            }

            public float getDeliveryCount() {
                return DeliveryCount;
            }

            public void setDeliveryCount(float DeliveryCount) {
                this.DeliveryCount = DeliveryCount;
            }

            public float getRemainingCount() {
                return RemainingCount;
            }

            public void setRemainingCount(float RemainingCount) {
                this.RemainingCount = RemainingCount;
            }

            public float getProductPrice() {
                return ProductPrice;
            }

            public void setProductPrice(float ProductPrice) {
                this.ProductPrice = ProductPrice;
            }

            public float getTotalPrice() {
                return TotalPrice;
            }

            public void setTotalPrice(float TotalPrice) {
                this.TotalPrice = TotalPrice;
            }

            public double getTotalYhMoney() {
                return TotalYhMoney;
            }

            public void setTotalYhMoney(double TotalYhMoney) {
                this.TotalYhMoney = TotalYhMoney;
            }

            public String getTotalGivePoint() {
                return TotalGivePoint;
            }

            public void setTotalGivePoint(String TotalGivePoint) {
                this.TotalGivePoint = TotalGivePoint;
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

            public int getIsPJ() {
                return IsPJ;
            }

            public void setIsPJ(int IsPJ) {
                this.IsPJ = IsPJ;
            }

            public String getType() {
                return Type;
            }

            public void setType(String Type) {
                this.Type = Type;
            }

            public int getPFShop_Id() {
                return PFShop_Id;
            }

            public void setPFShop_Id(int PFShop_Id) {
                this.PFShop_Id = PFShop_Id;
            }

            public String getCommissionType() {
                return CommissionType;
            }

            public void setCommissionType(String CommissionType) {
                this.CommissionType = CommissionType;
            }

            public int getCommissionBili() {
                return CommissionBili;
            }

            public void setCommissionBili(int CommissionBili) {
                this.CommissionBili = CommissionBili;
            }

            public int getCommission() {
                return Commission;
            }

            public void setCommission(int Commission) {
                this.Commission = Commission;
            }

            public int getTotalCommission() {
                return TotalCommission;
            }

            public void setTotalCommission(int TotalCommission) {
                this.TotalCommission = TotalCommission;
            }

            public int getCartId() {
                return CartId;
            }

            public void setCartId(int CartId) {
                this.CartId = CartId;
            }

            public int getReturnOrderId() {
                return ReturnOrderId;
            }

            public void setReturnOrderId(int ReturnOrderId) {
                this.ReturnOrderId = ReturnOrderId;
            }

            public String getWaresNo() {
                return WaresNo;
            }

            public void setWaresNo(String WaresNo) {
                this.WaresNo = WaresNo;
            }

            public int getPFCloudProductId() {
                return PFCloudProductId;
            }

            public void setPFCloudProductId(int PFCloudProductId) {
                this.PFCloudProductId = PFCloudProductId;
            }

            public int getLSProductId() {
                return LSProductId;
            }

            public void setLSProductId(int LSProductId) {
                this.LSProductId = LSProductId;
            }

            public int getPFProductId() {
                return PFProductId;
            }

            public void setPFProductId(int PFProductId) {
                this.PFProductId = PFProductId;
            }

            public float getNowProductPrice() {
                return NowProductPrice;
            }

            public void setNowProductPrice(float NowProductPrice) {
                this.NowProductPrice = NowProductPrice;
            }

            public int getWarehouse_Id() {
                return Warehouse_Id;
            }

            public void setWarehouse_Id(int Warehouse_Id) {
                this.Warehouse_Id = Warehouse_Id;
            }

            public String getYhRemark() {
                return YhRemark;
            }

            public void setYhRemark(String YhRemark) {
                this.YhRemark = YhRemark;
            }

            public int getHunPiState() {
                return HunPiState;
            }

            public void setHunPiState(int HunPiState) {
                this.HunPiState = HunPiState;
            }

            public String getHunPiRemark() {
                return HunPiRemark;
            }

            public void setHunPiRemark(String HunPiRemark) {
                this.HunPiRemark = HunPiRemark;
            }

            public String getHunPiInfo() {
                return HunPiInfo;
            }

            public void setHunPiInfo(String HunPiInfo) {
                this.HunPiInfo = HunPiInfo;
            }
        }

        /**
         * Mixes a float Price with a double OrderPrice, so comparing them directly is affected by
         * the float rounding described for OrderProductBean.TotalYhMoney. PaymentType is an int
         * while PaymentTypeStr is an Object, and Operator_Id is an int while OperatorName is an
         * Object; neither pair is kept in step.
         */
        public static class LSOrderReceiptBean implements Serializable {

            private int Id;
            private int LSOrder_Id;
            private String OrderMNumber;
            private String OrderNumber;
            /**
             * Text, so long digit strings and leading zeros survive unchanged.
             */
            private String SerialNumber;
            private float Price;
            private int PaymentType;
            /**
             * A String rather than a number: a long holds at most 19 digits, and numeric parsing
             * would drop leading zeros.
             */
            private String BankAccount;
            private int State;
            /**
             * Double here while Price is float, so the two lose precision at different magnitudes.
             */
            private double OrderPrice;
            private int UserCG_Id;
            private String UserCGName;
            private int Operator_Id;
            private String Remark;
            private int DBState;
            private String CreateTime;
            private String SKImg;
            /**
             * Declared as Object, so reading it as text needs an instanceof check before any cast
             * to String.
             */
            private Object PaymentTypeStr;
            /**
             * Object like PaymentTypeStr; String.valueOf returns "null" for an unset value.
             */
            private Object OperatorName;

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

            public double getOrderPrice() {
                return OrderPrice;
            }

            public void setOrderPrice(double OrderPrice) {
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

            public Object getPaymentTypeStr() {
                return PaymentTypeStr;
            }

            public void setPaymentTypeStr(Object PaymentTypeStr) {
                this.PaymentTypeStr = PaymentTypeStr;
            }

            public Object getOperatorName() {
                return OperatorName;
            }

            public void setOperatorName(Object OperatorName) {
                this.OperatorName = OperatorName;
            }

        }

        /**
         * Each entry carries int and String identifiers for two records, a status, one
         * LSCourierBean and a list of IOProductListBean lines. The id fields here are named
         * OrderId and OrderNum, not LSOrder_Id and OrderNumber as in sibling beans, so code that
         * joins lists by field name has to map these by hand.
         */
        public static class LSOrderDeliverLogListBean implements Serializable {

            private int Id;
            private int IOOrderId;
            private String IOOrderNum;
            private int OrderId;
            private String OrderNum;
            /**
             * A plain int kept apart from LSCourier; nothing makes it equal to
             * getLSCourier().getId(), and LSCourier can be null while this holds a nonzero value.
             */
            private int LSCourierId;
            private int Status;
            private String CreateTime;
            private int DBState;
            /**
             * Null until set. Being a distinct class from CourierBean, it cannot be placed in
             * DataBean's Courier list.
             */
            private LSCourierBean LSCourier;
            /**
             * Null until set; like the other lists, the getter returns the stored list itself.
             */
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

            public int getLSCourierId() {
                return LSCourierId;
            }

            public void setLSCourierId(int LSCourierId) {
                this.LSCourierId = LSCourierId;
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

            public LSCourierBean getLSCourier() {
                return LSCourier;
            }

            public void setLSCourier(LSCourierBean LSCourier) {
                this.LSCourier = LSCourier;
            }

            public List<IOProductListBean> getIOProductList() {
                return IOProductList;
            }

            public void setIOProductList(List<IOProductListBean> IOProductList) {
                this.IOProductList = IOProductList;
            }

            /**
             * Declares the same thirty-one fields with the same types as CourierBean. Keeping the
             * two aligned is manual: a field added to one has to be added to the other by hand,
             * and values move between them only by copying each field.
             */
            public static class LSCourierBean implements Serializable {

                private int Id;
                private int LSOrder_Id;
                private String OrderMNumber;
                private String OrderNumber;
                private String CourierType;
                private int IsCourier;
                /**
                 * A String, unlike the int ids around it, so comparing it with a numeric id needs
                 * a conversion.
                 */
                private String CourierCompanyId;
                private String CourierCompany;
                private String CourierNumber;
                /**
                 * Int, so any fractional amount copied in from OrderBean's float CourierPrice
                 * loses its fraction.
                 */
                private int CourierPrice;
                private int Cstate;
                /**
                 * Text; null until set, and not parsed or compared here.
                 */
                private String SignTime;
                private String Remark;
                private String FHNumber;
                private String GetGoodsMaxTime;
                private int Shop_Id;
                private int User_Id;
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
                private String CreateTime;
                private int DBState;
                /**
                 * A String, so leading zeros and a plus sign survive.
                 */
                private String CourierMobile;
                private String CourierRealName;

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

                public String getCourierType() {
                    return CourierType;
                }

                public void setCourierType(String CourierType) {
                    this.CourierType = CourierType;
                }

                public int getIsCourier() {
                    return IsCourier;
                }

                public void setIsCourier(int IsCourier) {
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

                public String getCourierNumber() {
                    return CourierNumber;
                }

                public void setCourierNumber(String CourierNumber) {
                    this.CourierNumber = CourierNumber;
                }

                public int getCourierPrice() {
                    return CourierPrice;
                }

                public void setCourierPrice(int CourierPrice) {
                    this.CourierPrice = CourierPrice;
                }

                public int getCstate() {
                    return Cstate;
                }

                public void setCstate(int Cstate) {
                    this.Cstate = Cstate;
                }

                public String getSignTime() {
                    return SignTime;
                }

                public void setSignTime(String SignTime) {
                    this.SignTime = SignTime;
                }

                public String getRemark() {
                    return Remark;
                }

                public void setRemark(String Remark) {
                    this.Remark = Remark;
                }

                public String getFHNumber() {
                    return FHNumber;
                }

                public void setFHNumber(String FHNumber) {
                    this.FHNumber = FHNumber;
                }

                public String getGetGoodsMaxTime() {
                    return GetGoodsMaxTime;
                }

                public void setGetGoodsMaxTime(String GetGoodsMaxTime) {
                    this.GetGoodsMaxTime = GetGoodsMaxTime;
                }

                public int getShop_Id() {
                    return Shop_Id;
                }

                public void setShop_Id(int Shop_Id) {
                    this.Shop_Id = Shop_Id;
                }

                public int getUser_Id() {
                    return User_Id;
                }

                public void setUser_Id(int User_Id) {
                    this.User_Id = User_Id;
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

                public String getCourierMobile() {
                    return CourierMobile;
                }

                public void setCourierMobile(String CourierMobile) {
                    this.CourierMobile = CourierMobile;
                }

                public String getCourierRealName() {
                    return CourierRealName;
                }

                public void setCourierRealName(String CourierRealName) {
                    this.CourierRealName = CourierRealName;
                }
            }

            /**
             * Fields and accessors are interleaved, which does not change behaviour. Price and
             * Amount are ints, IsGift is the only boolean, and BarCode, the date fields, Image and
             * Order are plain Objects that callers must type-check before use.
             */
            public static class IOProductListBean implements Serializable {

                private int Id;
                private int IOOrder_Id;
                /**
                 * InventoryCount, Num, AlertNum, ChangeNum, UnitCount and ShowNum are independent
                 * ints; none is derived from another here.
                 */
                private int InventoryCount;
                /**
                 * Int rather than boolean, so any meaning of its values is decided outside this
                 * class.
                 */
                private int IsMultiUnit;
                private String SKUCode;
                private int ProductId;
                private String ProductName;
                private int ProductStyleId;
                private String ProductStyleName;
                /**
                 * Both Price and Amount are int, so Price * Amount wraps silently above
                 * 2,147,483,647: 50,000 * 50,000 gives -1,794,967,296. Writing (long) getPrice() *
                 * getAmount() keeps the exact product.
                 */
                private int Price;
                private int Amount;
                /**
                 * Object here, while OrderProductBean declares BarCode as a String; code comparing
                 * them has to check the runtime type first.
                 */
                private Object BarCode;
                /**
                 * Under JavaBeans rules isIsGift yields a property named isGift, while the field
                 * is IsGift.
                 */
                private boolean IsGift;

                /**
                 * ProductUnit text is separate from ProductUnit_Id and MinUnitName; setting one
                 * does not update the others.
                 */
                private String ProductUnit;

                public String getProductUnit() {
                    return ProductUnit;
                }

                /**
                 * Same case rule as OrderProductBean.setBarCode: the lowercase parameter is what
                 * lets the bare assignment reach the field.
                 */
                public void setProductUnit(String productUnit) {
                    ProductUnit = productUnit;
                }

                private int IOType;
                private String Remark;
                private int Num;
                /**
                 * Both dates are Objects, not parsed values; callers cannot rely on a particular
                 * type without checking.
                 */
                private Object ExpiryDate;
                private Object ProductionDate;
                private int AlertNum;
                private int Warehouse_Id;

                /**
                 * Stored alongside IOOrder_Id; nothing checks it against the OrderNumber fields of
                 * other beans.
                 */
                private String OrderNumber;
                private String CreateTime;

                private String MinUnitName;

                public String getOrderNumber() {
                    return OrderNumber;
                }

                /**
                 * The lowercase parameter names in this and the neighbouring setters are what keep
                 * the bare assignments aimed at the fields; renaming any of them to match its
                 * field would turn the assignment into a no-op.
                 */
                public void setOrderNumber(String orderNumber) {
                    OrderNumber = orderNumber;
                }

                public String getCreateTime() {
                    return CreateTime;
                }

                public void setCreateTime(String createTime) {
                    CreateTime = createTime;
                }

                public String getMinUnitName() {
                    return MinUnitName;
                }

                public void setMinUnitName(String minUnitName) {
                    MinUnitName = minUnitName;
                }

                /**
                 * Held separately from Warehouse_Id; nothing keeps the name and the id consistent.
                 */
                private String WarehouseName;
                private int ChangeNum;
                private int ProductUnit_Id;
                private int UnitCount;
                private int ShowNum;
                /**
                 * Object, like the date fields; its runtime type is whatever was set.
                 */
                private Object ValidPeriod;
                private int Status;
                private int DBState;
                private Object Image;
                /**
                 * Object, unlike DataBean.Order, which is an OrderBean; casting this one to
                 * OrderBean throws ClassCastException when it holds anything else.
                 */
                private Object Order;
                /**
                 * Wildcard list: elements come out as Object and only null can be added through
                 * this reference.
                 */
                private List<?> UnitList;

                public int getChangeNum() {
                    return ChangeNum;
                }

                /**
                 * Lowercase parameter again; the bare assignment updates ChangeNum.
                 */
                public void setChangeNum(int changeNum) {
                    ChangeNum = changeNum;
                }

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

                public String getProductStyleName() {
                    return ProductStyleName;
                }

                public void setProductStyleName(String ProductStyleName) {
                    this.ProductStyleName = ProductStyleName;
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

                public int getNum() {
                    return Num;
                }

                public void setNum(int Num) {
                    this.Num = Num;
                }

                public int getAlertNum() {
                    return AlertNum;
                }

                public void setAlertNum(int AlertNum) {
                    this.AlertNum = AlertNum;
                }

                public int getWarehouse_Id() {
                    return Warehouse_Id;
                }

                public void setWarehouse_Id(int Warehouse_Id) {
                    this.Warehouse_Id = Warehouse_Id;
                }

                public int getInventoryCount() {
                    return InventoryCount;
                }

                public void setInventoryCount(int InventoryCount) {
                    this.InventoryCount = InventoryCount;
                }

                public String getWarehouseName() {
                    return WarehouseName;
                }

                public void setWarehouseName(String WarehouseName) {
                    this.WarehouseName = WarehouseName;
                }

                public boolean isIsGift() {
                    return IsGift;
                }

                public void setIsGift(boolean IsGift) {
                    this.IsGift = IsGift;
                }

                public int getProductUnit_Id() {
                    return ProductUnit_Id;
                }

                public void setProductUnit_Id(int ProductUnit_Id) {
                    this.ProductUnit_Id = ProductUnit_Id;
                }

                public int getUnitCount() {
                    return UnitCount;
                }

                public void setUnitCount(int UnitCount) {
                    this.UnitCount = UnitCount;
                }

                public int getShowNum() {
                    return ShowNum;
                }

                public void setShowNum(int ShowNum) {
                    this.ShowNum = ShowNum;
                }

                public Object getProductionDate() {
                    return ProductionDate;
                }

                public void setProductionDate(Object ProductionDate) {
                    this.ProductionDate = ProductionDate;
                }

                public Object getExpiryDate() {
                    return ExpiryDate;
                }

                public void setExpiryDate(Object ExpiryDate) {
                    this.ExpiryDate = ExpiryDate;
                }

                public Object getValidPeriod() {
                    return ValidPeriod;
                }

                public void setValidPeriod(Object ValidPeriod) {
                    this.ValidPeriod = ValidPeriod;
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

                public int getPrice() {
                    return Price;
                }

                public void setPrice(int Price) {
                    this.Price = Price;
                }

                public int getAmount() {
                    return Amount;
                }

                public void setAmount(int Amount) {
                    this.Amount = Amount;
                }

                public Object getBarCode() {
                    return BarCode;
                }

                public void setBarCode(Object BarCode) {
                    this.BarCode = BarCode;
                }

                public int getIsMultiUnit() {
                    return IsMultiUnit;
                }

                public void setIsMultiUnit(int IsMultiUnit) {
                    this.IsMultiUnit = IsMultiUnit;
                }

                public Object getImage() {
                    return Image;
                }

                public void setImage(Object Image) {
                    this.Image = Image;
                }

                public Object getOrder() {
                    return Order;
                }

                public void setOrder(Object Order) {
                    this.Order = Order;
                }

                public List<?> getUnitList() {
                    return UnitList;
                }

                public void setUnitList(List<?> UnitList) {
                    this.UnitList = UnitList;
                }

            }
        }
        /**
         * StartTime and EndTime are plain strings; nothing checks that EndTime is after StartTime
         * or that either one parses.
         */
        public static class OrderDiscountBean implements Serializable {

            private int Id;
            private int LSOrder_Id;
            private String OrderMNumber;
            private String OrderNumber;
            /**
             * Plain int with DiscountPlanName beside it; setting one leaves the other unchanged.
             */
            private int DiscountPlan_Id;
            private String DiscountPlanName;
            private String StartTime;
            private String Info;
            private String UserLevelName;
            /**
             * Int, default 0 when unset, which cannot be told apart from an explicit 0.
             */
            private int Plantype;
            private String PlanRemark;
            private String CreateTime;
            private int DBState;
            private String EndTime;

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

            public String getInfo() {
                return Info;
            }

            public void setInfo(String Info) {
                this.Info = Info;
            }

            public String getUserLevelName() {
                return UserLevelName;
            }

            public void setUserLevelName(String UserLevelName) {
                this.UserLevelName = UserLevelName;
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

            public String getEndTime() {
                return EndTime;
            }

            public void setEndTime(String EndTime) {
                this.EndTime = EndTime;
            }
        }
        /**
         * LSOrderDiscount_Id is a plain int, not an object reference, and no lookup against the
         * OrderDiscount list happens in this class. ProductId is int here but String in
         * OrderProductBean.
         */
        public static class OrderDiscountProductBean implements Serializable {

            private int Id;
            private int LSOrder_Id;
            private String OrderMNumber;
            private String OrderNumber;
            private int LSOrderDiscount_Id;
            private int ProductId;
            private String ProductName;
            /**
             * Float, so a quantity such as 16,777,217 cannot be held exactly, as with the other
             * float counts.
             */
            private float ProductCount;
            private int PFCProduct_Id;
            private int PFCProductS_Id;
            /**
             * UnitId and UnitName are stored separately.
             */
            private int UnitId;
            private String UnitName;
            private int ProductStyleId;
            private String ProductImg;
            private String CreateTime;
            private int DBState;
            /**
             * Int, default 0 when unset.
             */
            private int FreeMail;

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

            public int getLSOrderDiscount_Id() {
                return LSOrderDiscount_Id;
            }

            public void setLSOrderDiscount_Id(int LSOrderDiscount_Id) {
                this.LSOrderDiscount_Id = LSOrderDiscount_Id;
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

            public float getProductCount() {
                return ProductCount;
            }

            public void setProductCount(float ProductCount) {
                this.ProductCount = ProductCount;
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

            public String getProductImg() {
                return ProductImg;
            }

            public void setProductImg(String ProductImg) {
                this.ProductImg = ProductImg;
            }

            public int getProductStyleId() {
                return ProductStyleId;
            }

            public void setProductStyleId(int ProductStyleId) {
                this.ProductStyleId = ProductStyleId;
            }

            public int getPFCProduct_Id() {
                return PFCProduct_Id;
            }

            public void setPFCProduct_Id(int PFCProduct_Id) {
                this.PFCProduct_Id = PFCProduct_Id;
            }

            public int getPFCProductS_Id() {
                return PFCProductS_Id;
            }

            public void setPFCProductS_Id(int PFCProductS_Id) {
                this.PFCProductS_Id = PFCProductS_Id;
            }

            public int getUnitId() {
                return UnitId;
            }

            public void setUnitId(int UnitId) {
                this.UnitId = UnitId;
            }

            public String getUnitName() {
                return UnitName;
            }

            public void setUnitName(String UnitName) {
                this.UnitName = UnitName;
            }

            public int getFreeMail() {
                return FreeMail;
            }

            public void setFreeMail(int FreeMail) {
                this.FreeMail = FreeMail;
            }
        }
        /**
         * Holds as String the FaPiao fields that OrderBean declares as Object, and holds
         * FaPiaoType and FaPiaoEntityType as int where OrderBean uses float. Copying from
         * OrderBean therefore means instanceof checks on the Objects and casts that truncate the
         * floats; FaPiaoEntityMX stays Object in both.
         */
        public static class OrderFaPiaoVMBean implements Serializable {

            /**
             * Lowercase, unlike the Id fields of sibling beans; getId and setId still give the
             * JavaBeans property id, but a reader working on field names sees id here and Id
             * elsewhere.
             */
            private int id;
            private int LSOrder_Id;
            private String OrderMNumber;
            private String OrderNumber;
            private int User_Id;
            private String UserName;
            private int FaPiaoType;
            private int FaPiaoEntityType;
            private String FaPiaoEntity1UserID;
            private String FaPiaoEntity1UserName;
            private String FaPiaoEntity2DWName;
            private String FaPiaoEntity2DWSbh;
            private String FaPiaoEntity2DWTel;
            private String FaPiaoEntity2DWAddress;
            private String FaPiaoEntity2DWBank;
            private String FaPiaoEntity2DWBankNumber;
            private String FaPiaoInfo;
            private Object FaPiaoEntityMX;
            /**
             * Float like the matching field in OrderBean, with the same rounding limits.
             */
            private float FaPiaoEntityMoney;
            private int DBState;
            private String CreateTime;
            private int ShopId;
            /**
             * State and StateTime are independent; changing State does not stamp StateTime.
             */
            private int State;
            private String StateTime;
            private String FaPiaoInfoRemark;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            public String getFaPiaoEntity1UserID() {
                return FaPiaoEntity1UserID;
            }

            public void setFaPiaoEntity1UserID(String FaPiaoEntity1UserID) {
                this.FaPiaoEntity1UserID = FaPiaoEntity1UserID;
            }

            public String getFaPiaoEntity1UserName() {
                return FaPiaoEntity1UserName;
            }

            public void setFaPiaoEntity1UserName(String FaPiaoEntity1UserName) {
                this.FaPiaoEntity1UserName = FaPiaoEntity1UserName;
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

            public String getFaPiaoEntity2DWTel() {
                return FaPiaoEntity2DWTel;
            }

            public void setFaPiaoEntity2DWTel(String FaPiaoEntity2DWTel) {
                this.FaPiaoEntity2DWTel = FaPiaoEntity2DWTel;
            }

            public String getFaPiaoEntity2DWAddress() {
                return FaPiaoEntity2DWAddress;
            }

            public void setFaPiaoEntity2DWAddress(String FaPiaoEntity2DWAddress) {
                this.FaPiaoEntity2DWAddress = FaPiaoEntity2DWAddress;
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

            public String getFaPiaoInfo() {
                return FaPiaoInfo;
            }

            public void setFaPiaoInfo(String FaPiaoInfo) {
                this.FaPiaoInfo = FaPiaoInfo;
            }

            public Object getFaPiaoEntityMX() {
                return FaPiaoEntityMX;
            }

            public void setFaPiaoEntityMX(Object FaPiaoEntityMX) {
                this.FaPiaoEntityMX = FaPiaoEntityMX;
            }

            public float getFaPiaoEntityMoney() {
                return FaPiaoEntityMoney;
            }

            public void setFaPiaoEntityMoney(float FaPiaoEntityMoney) {
                this.FaPiaoEntityMoney = FaPiaoEntityMoney;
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

            public String getFaPiaoInfoRemark() {
                return FaPiaoInfoRemark;
            }

            public void setFaPiaoInfoRemark(String FaPiaoInfoRemark) {
                this.FaPiaoInfoRemark = FaPiaoInfoRemark;
            }
        }
        /**
         * Every field is a String, including InvoiceType and InvoiceEntityType, which other beans
         * hold as numbers; comparing across them needs parsing, which fails on null or non-numeric
         * text. This bean carries no order id or order number of its own, so which order an entry
         * belongs to follows only from the list that holds it.
         */
        public static class OrderInvoiceVMBean implements Serializable {

            private String InvoiceType;
            private String InvoiceEntityType;
            private String UserName;
            private String CompanyName;
            private String UserIdCode;
            private String RegAddress;
            private String RegMobile;
            private String BankName;
            /**
             * Text, so digits beyond the range of a long and leading zeros are kept.
             */
            private String BankAccount;
            private String InvoiceDetail;
            private String InvoiceRemark;

            public String getInvoiceType() {
                return InvoiceType;
            }

            public void setInvoiceType(String InvoiceType) {
                this.InvoiceType = InvoiceType;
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

            public void setUserName(String UserName) {
                this.UserName = UserName;
            }

            public String getCompanyName() {
                return CompanyName;
            }

            public void setCompanyName(String CompanyName) {
                this.CompanyName = CompanyName;
            }

            public String getUserIdCode() {
                return UserIdCode;
            }

            public void setUserIdCode(String UserIdCode) {
                this.UserIdCode = UserIdCode;
            }

            public String getRegAddress() {
                return RegAddress;
            }

            public void setRegAddress(String RegAddress) {
                this.RegAddress = RegAddress;
            }

            public String getRegMobile() {
                return RegMobile;
            }

            public void setRegMobile(String RegMobile) {
                this.RegMobile = RegMobile;
            }

            public String getBankName() {
                return BankName;
            }

            public void setBankName(String BankName) {
                this.BankName = BankName;
            }

            public String getBankAccount() {
                return BankAccount;
            }

            public void setBankAccount(String BankAccount) {
                this.BankAccount = BankAccount;
            }

            public String getInvoiceDetail() {
                return InvoiceDetail;
            }

            public void setInvoiceDetail(String InvoiceDetail) {
                this.InvoiceDetail = InvoiceDetail;
            }

            public String getInvoiceRemark() {
                return InvoiceRemark;
            }

            public void setInvoiceRemark(String InvoiceRemark) {
                this.InvoiceRemark = InvoiceRemark;
            }
        }
        /**
         * Element type of DataBean's Courier list, with the same fields as LSCourierBean; the two
         * are separate classes, so a value of one cannot be cast to the other.
         */
        public static class CourierBean implements Serializable {

            private int Id;
            private int LSOrder_Id;
            private String OrderMNumber;
            private String OrderNumber;
            private String CourierType;
            private int IsCourier;
            /**
             * A String among int ids; conversion is needed to compare it numerically.
             */
            private String CourierCompanyId;
            private String CourierCompany;
            private String CourierNumber;
            /**
             * Int here while OrderBean.CourierPrice is float; copying from the order into this
             * bean drops the fraction, 12.9f becoming 12.
             */
            private int CourierPrice;
            /**
             * Plain int, so an unset value reads 0.
             */
            private int Cstate;
            private String SignTime;
            private String Remark;
            private String FHNumber;
            /**
             * Text; not checked against OrderBean's GetGoodsMaxTime.
             */
            private String GetGoodsMaxTime;
            private int Shop_Id;
            private int User_Id;
            /**
             * As in OrderBean, these ids and the matching name strings are stored apart and never
             * synchronised.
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
             * Text, with the same ordering caveat as other time strings: sorting compares
             * characters, not times.
             */
            private String CreateTime;
            private int DBState;
            private String CourierMobile;
            /**
             * CourierMobile and CourierRealName are independent strings, each null until set.
             */
            private String CourierRealName;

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

            public String getCourierType() {
                return CourierType;
            }

            public void setCourierType(String CourierType) {
                this.CourierType = CourierType;
            }

            public int getIsCourier() {
                return IsCourier;
            }

            public void setIsCourier(int IsCourier) {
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

            public String getCourierNumber() {
                return CourierNumber;
            }

            public void setCourierNumber(String CourierNumber) {
                this.CourierNumber = CourierNumber;
            }

            public int getCourierPrice() {
                return CourierPrice;
            }

            public void setCourierPrice(int CourierPrice) {
                this.CourierPrice = CourierPrice;
            }

            public int getCstate() {
                return Cstate;
            }

            public void setCstate(int Cstate) {
                this.Cstate = Cstate;
            }

            public String getSignTime() {
                return SignTime;
            }

            public void setSignTime(String SignTime) {
                this.SignTime = SignTime;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }

            public String getFHNumber() {
                return FHNumber;
            }

            public void setFHNumber(String FHNumber) {
                this.FHNumber = FHNumber;
            }

            public String getGetGoodsMaxTime() {
                return GetGoodsMaxTime;
            }

            public void setGetGoodsMaxTime(String GetGoodsMaxTime) {
                this.GetGoodsMaxTime = GetGoodsMaxTime;
            }

            public int getShop_Id() {
                return Shop_Id;
            }

            public void setShop_Id(int Shop_Id) {
                this.Shop_Id = Shop_Id;
            }

            public int getUser_Id() {
                return User_Id;
            }

            public void setUser_Id(int User_Id) {
                this.User_Id = User_Id;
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

            public String getCourierMobile() {
                return CourierMobile;
            }

            public void setCourierMobile(String CourierMobile) {
                this.CourierMobile = CourierMobile;
            }

            public String getCourierRealName() {
                return CourierRealName;
            }

            public void setCourierRealName(String CourierRealName) {
                this.CourierRealName = CourierRealName;
            }
        }
    }
}
