/*
 * Carries the outcome of an order request as plain data: a top-level envelope with an error flag,
 * a warning flag, a message and a DataBean payload. The payload holds order totals, point figures,
 * a flag and message, and lists of nested beans for line items, delivery options, addresses,
 * discount entries and pay-type entries, plus a single BehalfOrderVMBean. No member computes,
 * checks or derives anything. Every value goes in through a setter and comes back unchanged from
 * the matching getter. Object and list fields stay null, and numbers stay zero, until something
 * sets them, so readers must be ready for a partly filled tree.
 */
package net.miriria.wholesalermanager.bean.result;

import java.util.List;

/**
 * Top-level envelope for an order result. A fresh instance reports false for both flags and null
 * for Message and Data until the setters run. equals and hashCode are not overridden, so two
 * instances holding the same values are still unequal under equals.
 */
public class MakeOrderBean {

    /**
     * The field name itself starts with Is, so the boolean getter adds a second prefix and reads
     * isIsError, while the setter is setIsError. IsError and IsWarn are separate fields that
     * nothing ties together, so both can be true at once, or both false.
     */
    private boolean IsError;
    private boolean IsWarn;
    /**
     * Message is independent of the two flags: it may be null while IsError is true, or set while
     * both flags are false.
     */
    private String Message;

    /**
     * Data stays null until setData is called. On a fresh envelope, a chain such as
     * getData().getLsProduct() throws NullPointerException at the first call that dereferences the
     * null.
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
     * Returns the stored DataBean itself rather than a copy, so setters called on the returned
     * object change what this envelope holds.
     */
    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Static nested class, so it can be built on its own as new MakeOrderBean.DataBean() without
     * an envelope. Its list fields start as null, not as empty lists. A caller that loops over
     * getLsProduct(), getPeiSong() or any other list must handle null before iterating.
     */
    public static class DataBean {
        /**
         * CanUsePoint and UserPoint are stored side by side with no link between them. Nothing
         * stops CanUsePoint from exceeding UserPoint, or either from being negative.
         */
        private double CanUsePoint;
        private double UserPoint;
        /**
         * Stored as float, which keeps only about seven significant digits. For example,
         * 123456.78f reads back as 123456.78, but 12345678.9f reads back as 12345679.0.
         */
        private float YhMoney;
        private float CourierPrice;
        /**
         * A float rather than an int, so fractional counts such as 2.5 are kept. The value is not
         * computed from LsProduct; it holds whatever was last set.
         */
        private float TotalCount;
        private double TotalWeight;
        /**
         * TotalPrice is a float, while the per-item prices in LsProductBean are doubles. Passing a
         * double sum to setTotalPrice needs an explicit (float) cast, because a method call never
         * narrows a double to a float implicitly, and the cast drops precision beyond about seven
         * digits.
         */
        private float TotalPrice;
        /**
         * Flag, ShowFlag and FlagMsg are stored independently. Flag is text while ShowFlag is an
         * int, and no code here maps one to the other.
         */
        private String Flag;
        private int ShowFlag;
        private String FlagMsg;
        /**
         * Declared as double but settable through two overloads, one taking double and one taking
         * int. Both write this same field.
         */
        private double IsInvoice;
        private float TaxRate;
        private boolean OneShop;
        /**
         * Typed as Object, so any value can be stored here. Readers get back an Object and must
         * cast it to whatever type was put in.
         */
        private Object ZengProduct;
        private String YHStr;
        /**
         * Unlike its neighbours this field name starts in lower case, and it is a String, not a
         * boolean. getIsFree therefore returns text that callers must interpret themselves.
         */
        private String isFree;

        /**
         * The element type YHListBean is a non-static inner class of DataBean, so each element
         * must be created through a DataBean instance.
         */
        private List<YHListBean> YHList;

        private BehalfOrderVMBean BehalfOrderVM;

        private List<LsProductBean> LsProduct;
        /**
         * Here PayType is a list of strings, while BehalfOrderVMBean.PayType is a single String.
         * The two are separate fields, and neither is filled from the other.
         */
        private List<String> PayType;

        private List<PeiSongBean> PeiSong;

        private List<AllAddressBean> AllAddress;
        /**
         * The wildcard element type lets any list be stored, but through this field elements can
         * only be read as Object.
         */
        private List<?> ZengProductList;

        private List<PayTypeFlagDetailBean> PayTypeFlagDetail;

        public List<PayTypeFlagDetailBean> getPayTypeFlagDetail() {
            return PayTypeFlagDetail;
        }

        /**
         * Stores the caller's list reference as given. Later additions or removals on that list
         * show through getPayTypeFlagDetail.
         */
        public void setPayTypeFlagDetail(List<PayTypeFlagDetailBean> PayTypeFlagDetail) {
            this.PayTypeFlagDetail = PayTypeFlagDetail;
        }

        /**
         * The parameter is spelled isInvoice, which differs in case from the field IsInvoice, so
         * the bare assignment reaches the field. If the parameter were renamed IsInvoice, this
         * line would assign the parameter to itself and leave the field unchanged.
         */
        public void setIsInvoice(double isInvoice) {
            IsInvoice = isInvoice;
        }

        public void setYHList(List<YHListBean> YHList) {
            this.YHList = YHList;
        }

        public List<YHListBean> getYHList() {
            return YHList;
        }

        public float getTotalPrice() {
            return TotalPrice;
        }

        /**
         * The parameter totalPrice differs in case from the field TotalPrice, which is why the
         * assignment needs no this prefix. Renaming the parameter to match the field would turn
         * the line into a self-assignment.
         */
        public void setTotalPrice(float totalPrice) {
            TotalPrice = totalPrice;
        }

        public double getCanUsePoint() {
            return CanUsePoint;
        }

        public void setCanUsePoint(double CanUsePoint) {
            this.CanUsePoint = CanUsePoint;
        }

        public double getUserPoint() {
            return UserPoint;
        }

        public void setUserPoint(double UserPoint) {
            this.UserPoint = UserPoint;
        }

        public float getYhMoney() {
            return YhMoney;
        }

        public void setYhMoney(float YhMoney) {
            this.YhMoney = YhMoney;
        }

        public float getCourierPrice() {
            return CourierPrice;
        }

        public void setCourierPrice(float CourierPrice) {
            this.CourierPrice = CourierPrice;
        }

        public float getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(float TotalCount) {
            this.TotalCount = TotalCount;
        }

        public double getTotalWeight() {
            return TotalWeight;
        }

        public void setTotalWeight(double TotalWeight) {
            this.TotalWeight = TotalWeight;
        }

        public String getFlag() {
            return Flag;
        }

        public void setFlag(String Flag) {
            this.Flag = Flag;
        }

        public int getShowFlag() {
            return ShowFlag;
        }

        public void setShowFlag(int ShowFlag) {
            this.ShowFlag = ShowFlag;
        }

        public String getFlagMsg() {
            return FlagMsg;
        }

        public void setFlagMsg(String FlagMsg) {
            this.FlagMsg = FlagMsg;
        }

        public double getIsInvoice() {
            return IsInvoice;
        }

        /**
         * Overload chosen by argument type. setIsInvoice(1) picks this int version because an int
         * argument matches it exactly. setIsInvoice(1L) and setIsInvoice(1.0f) pick the double
         * version, since a long or float widens only to double. Either way getIsInvoice then
         * returns 1.0.
         */
        public void setIsInvoice(int IsInvoice) {
            this.IsInvoice = IsInvoice;
        }

        public float getTaxRate() {
            return TaxRate;
        }

        public void setTaxRate(float TaxRate) {
            this.TaxRate = TaxRate;
        }

        public boolean isOneShop() {
            return OneShop;
        }

        public void setOneShop(boolean OneShop) {
            this.OneShop = OneShop;
        }

        public Object getZengProduct() {
            return ZengProduct;
        }

        public void setZengProduct(Object ZengProduct) {
            this.ZengProduct = ZengProduct;
        }

        public String getYHStr() {
            return YHStr;
        }

        public void setYHStr(String YHStr) {
            this.YHStr = YHStr;
        }

        public String getIsFree() {
            return isFree;
        }

        public void setIsFree(String isFree) {
            this.isFree = isFree;
        }

        public BehalfOrderVMBean getBehalfOrderVM() {
            return BehalfOrderVM;
        }

        public void setBehalfOrderVM(BehalfOrderVMBean BehalfOrderVM) {
            this.BehalfOrderVM = BehalfOrderVM;
        }

        public List<LsProductBean> getLsProduct() {
            return LsProduct;
        }

        /**
         * Keeps the caller's list object, not a copy. Items the caller adds to it afterwards are
         * visible to anyone who reads getLsProduct.
         */
        public void setLsProduct(List<LsProductBean> LsProduct) {
            this.LsProduct = LsProduct;
        }

        public List<String> getPayType() {
            return PayType;
        }

        public void setPayType(List<String> PayType) {
            this.PayType = PayType;
        }

        public List<PeiSongBean> getPeiSong() {
            return PeiSong;
        }

        public void setPeiSong(List<PeiSongBean> PeiSong) {
            this.PeiSong = PeiSong;
        }

        public List<AllAddressBean> getAllAddress() {
            return AllAddress;
        }

        public void setAllAddress(List<AllAddressBean> AllAddress) {
            this.AllAddress = AllAddress;
        }

        /**
         * Callers receive List<?>, so they can read elements only as Object. The compiler allows
         * nothing but null to be added through this reference.
         */
        public List<?> getZengProductList() {
            return ZengProductList;
        }

        public void setZengProductList(List<?> ZengProductList) {
            this.ZengProductList = ZengProductList;
        }


        /**
         * Static nested class describing one order record: ids, names, pay type, totals, creation
         * time and decimal-clearing values. Its totals are independent copies of the DataBean
         * totals; setting one does not update the other.
         */
        public static class BehalfOrderVMBean {
            private int Id;
            private int CompanyId;
            private int PFUserId;
            private String PFUserName;
            private int CGUserId;
            private String CGName;
            private String PayType;
            /**
             * An int code with no constants defined here. Whatever number is set is returned
             * unchanged.
             */
            private int PeiSongType;
            private float TotalCount;
            private float TotalPrice;
            private float CourierPrice;
            /**
             * Kept as plain text; nothing here parses it or checks its format.
             */
            private String CreateTime;
            /**
             * DBState is a double here but an int in PeiSongBean and AllAddressBean. Copying this
             * value into those beans needs an (int) cast, which truncates toward zero, so 1.9
             * becomes 1.
             */
            private double DBState;
            /**
             * IsClearDecimal and ClearDecimalMoney are only stored. Nothing here subtracts
             * ClearDecimalMoney from TotalPrice or checks IsClearDecimal before doing so.
             */
            private double IsClearDecimal;
            private double ClearDecimalMoney;
            private String OrderRemark;

            /**
             * The parameter orderRemark differs in case from the field OrderRemark, so the
             * unqualified assignment writes the field.
             */
            public void setOrderRemark(String orderRemark) {
                OrderRemark = orderRemark;
            }

            public String getOrderRemark() {
                return OrderRemark;
            }

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public int getCompanyId() {
                return CompanyId;
            }

            public void setCompanyId(int CompanyId) {
                this.CompanyId = CompanyId;
            }

            public int getPFUserId() {
                return PFUserId;
            }

            public void setPFUserId(int PFUserId) {
                this.PFUserId = PFUserId;
            }

            public String getPFUserName() {
                return PFUserName;
            }

            public void setPFUserName(String PFUserName) {
                this.PFUserName = PFUserName;
            }

            public int getCGUserId() {
                return CGUserId;
            }

            public void setCGUserId(int CGUserId) {
                this.CGUserId = CGUserId;
            }

            public String getCGName() {
                return CGName;
            }

            public void setCGName(String CGName) {
                this.CGName = CGName;
            }

            public String getPayType() {
                return PayType;
            }

            public void setPayType(String PayType) {
                this.PayType = PayType;
            }

            public int getPeiSongType() {
                return PeiSongType;
            }

            public void setPeiSongType(int PeiSongType) {
                this.PeiSongType = PeiSongType;
            }

            public float getTotalCount() {
                return TotalCount;
            }

            public void setTotalCount(float TotalCount) {
                this.TotalCount = TotalCount;
            }

            public float getTotalPrice() {
                return TotalPrice;
            }

            public void setTotalPrice(float TotalPrice) {
                this.TotalPrice = TotalPrice;
            }

            public float getCourierPrice() {
                return CourierPrice;
            }

            public void setCourierPrice(float CourierPrice) {
                this.CourierPrice = CourierPrice;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public double getDBState() {
                return DBState;
            }

            public void setDBState(double DBState) {
                this.DBState = DBState;
            }

            public double getIsClearDecimal() {
                return IsClearDecimal;
            }

            public void setIsClearDecimal(double IsClearDecimal) {
                this.IsClearDecimal = IsClearDecimal;
            }

            public double getClearDecimalMoney() {
                return ClearDecimalMoney;
            }

            public void setClearDecimalMoney(double ClearDecimalMoney) {
                this.ClearDecimalMoney = ClearDecimalMoney;
            }
        }

        /**
         * Static nested class for one line item. It holds several price fields (ProductPrice,
         * OldProductPrice, YHPrice, Price, OldPrice, LastProductPrice, ChangePrice) and several
         * quantity fields (Count, UnitCount, ShowCount, LastProductCount). None is computed from
         * another, so changing one leaves the rest as they were.
         */
        public static class LsProductBean {
            private int Id;
            /**
             * Both id fields are strings, while Id, ShopId, CartId and UnitId are ints. Comparing
             * them needs a conversion in the caller.
             */
            private String ProductId;
            private String Cloud_ProductId;
            private String ProductImage;
            private String ProductName;
            private String ProductStyleId;
            private String Cloud_ProductStyleId;
            private String Unit;
            /**
             * Count, UnitCount and ShowCount are doubles, so fractional quantities such as 0.5 are
             * kept exactly as set.
             */
            private double Count;
            private double ProductPrice;
            private double OldProductPrice;
            private double YHPrice;
            private double Price;
            private double OldPrice;
            /**
             * The field name begins with Is, so its getter reads isIsOwner.
             */
            private boolean IsOwner;
            private int ShopId;
            private String StyleName;
            private String Remark;
            private int CartId;
            private int UnitId;
            private double UnitCount;
            private double ShowCount;
            private double LastProductPrice;
            private double LastProductCount;
            /**
             * IsSpecialOffer is a double rather than a boolean. Callers must decide themselves
             * which numbers count as true.
             */
            private double IsSpecialOffer;
            private double ChangePrice;
            /**
             * Typed as Object. Whatever is stored comes back unchanged and must be cast by the
             * reader.
             */
            private Object BlendRuleVM;
            private double Weight;
            /**
             * Unlike the other booleans here, Click is read through getClick rather than an
             * is-prefixed getter.
             */
            private boolean Click;
            private String LastUnitName;
            /**
             * UnitPrice is a float among mostly double prices. Assigning a double price to it
             * needs an explicit cast and keeps only about seven significant digits.
             */
            private float UnitPrice;

            public String getLastUnitName() {
                return LastUnitName;
            }

            /**
             * The parameter lastUnitName differs in case from the field LastUnitName, so the bare
             * assignment writes the field.
             */
            public void setLastUnitName(String lastUnitName) {
                LastUnitName = lastUnitName;
            }

            public float getUnitPrice() {
                return UnitPrice;
            }

            /**
             * The parameter unitPrice differs in case from the field UnitPrice, so the bare
             * assignment writes the field.
             */
            public void setUnitPrice(float unitPrice) {
                UnitPrice = unitPrice;
            }

            /**
             * Declared after some methods. Java lets fields be declared anywhere in the class
             * body, so this placement has no effect on behaviour.
             */
            private List<String> DiscountString;

            /**
             * Its element type has the same five fields as YHListBean but is a distinct class.
             * Moving an entry between the two lists means copying each field into a new object.
             */
            private List<DiscountShowListBean> DiscountShowList;

            public String getRemark() {
                return Remark;
            }

            /**
             * The parameter remark differs in case from the field Remark, so the assignment
             * reaches the field.
             */
            public void setRemark(String remark) {
                Remark = remark;
            }

            /**
             * The parameter click differs in case from the field Click, so the assignment reaches
             * the field.
             */
            public void setClick(boolean click) {
                Click = click;
            }

            public boolean getClick() {
                return Click;
            }

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getProductId() {
                return ProductId;
            }

            public void setProductId(String ProductId) {
                this.ProductId = ProductId;
            }

            public String getCloud_ProductId() {
                return Cloud_ProductId;
            }

            public void setCloud_ProductId(String Cloud_ProductId) {
                this.Cloud_ProductId = Cloud_ProductId;
            }

            public String getProductImage() {
                return ProductImage;
            }

            public void setProductImage(String ProductImage) {
                this.ProductImage = ProductImage;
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

            public String getCloud_ProductStyleId() {
                return Cloud_ProductStyleId;
            }

            public void setCloud_ProductStyleId(String Cloud_ProductStyleId) {
                this.Cloud_ProductStyleId = Cloud_ProductStyleId;
            }

            public String getUnit() {
                return Unit;
            }

            public void setUnit(String Unit) {
                this.Unit = Unit;
            }

            public double getCount() {
                return Count;
            }

            public void setCount(double Count) {
                this.Count = Count;
            }

            public double getProductPrice() {
                return ProductPrice;
            }

            public void setProductPrice(double ProductPrice) {
                this.ProductPrice = ProductPrice;
            }

            public double getOldProductPrice() {
                return OldProductPrice;
            }

            public void setOldProductPrice(double OldProductPrice) {
                this.OldProductPrice = OldProductPrice;
            }

            public double getYHPrice() {
                return YHPrice;
            }

            public void setYHPrice(double YHPrice) {
                this.YHPrice = YHPrice;
            }

            public double getPrice() {
                return Price;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public double getOldPrice() {
                return OldPrice;
            }

            public void setOldPrice(double OldPrice) {
                this.OldPrice = OldPrice;
            }

            public boolean isIsOwner() {
                return IsOwner;
            }

            public void setIsOwner(boolean IsOwner) {
                this.IsOwner = IsOwner;
            }

            public int getShopId() {
                return ShopId;
            }

            public void setShopId(int ShopId) {
                this.ShopId = ShopId;
            }

            public String getStyleName() {
                return StyleName;
            }

            public void setStyleName(String StyleName) {
                this.StyleName = StyleName;
            }

            public int getCartId() {
                return CartId;
            }

            public void setCartId(int CartId) {
                this.CartId = CartId;
            }

            public int getUnitId() {
                return UnitId;
            }

            public void setUnitId(int UnitId) {
                this.UnitId = UnitId;
            }

            public double getUnitCount() {
                return UnitCount;
            }

            public void setUnitCount(double UnitCount) {
                this.UnitCount = UnitCount;
            }

            public double getShowCount() {
                return ShowCount;
            }

            public void setShowCount(double ShowCount) {
                this.ShowCount = ShowCount;
            }

            public double getLastProductPrice() {
                return LastProductPrice;
            }

            public void setLastProductPrice(double LastProductPrice) {
                this.LastProductPrice = LastProductPrice;
            }

            public double getLastProductCount() {
                return LastProductCount;
            }

            public void setLastProductCount(double LastProductCount) {
                this.LastProductCount = LastProductCount;
            }

            public double getIsSpecialOffer() {
                return IsSpecialOffer;
            }

            public void setIsSpecialOffer(double IsSpecialOffer) {
                this.IsSpecialOffer = IsSpecialOffer;
            }

            public double getChangePrice() {
                return ChangePrice;
            }

            public void setChangePrice(double ChangePrice) {
                this.ChangePrice = ChangePrice;
            }

            public Object getBlendRuleVM() {
                return BlendRuleVM;
            }

            public void setBlendRuleVM(Object BlendRuleVM) {
                this.BlendRuleVM = BlendRuleVM;
            }

            public double getWeight() {
                return Weight;
            }

            public void setWeight(double Weight) {
                this.Weight = Weight;
            }

            public List<String> getDiscountString() {
                return DiscountString;
            }

            public void setDiscountString(List<String> DiscountString) {
                this.DiscountString = DiscountString;
            }

            public List<DiscountShowListBean> getDiscountShowList() {
                return DiscountShowList;
            }

            public void setDiscountShowList(List<DiscountShowListBean> DiscountShowList) {
                this.DiscountShowList = DiscountShowList;
            }

            /**
             * Static nested inside LsProductBean, so it can be created with new
             * MakeOrderBean.DataBean.LsProductBean.DiscountShowListBean() without any enclosing
             * object. That differs from YHListBean, which needs a DataBean instance.
             */
            public static class DiscountShowListBean {
                private String Type;
                private String TypeName;
                private String DiscountName;
                private String ShowText;
                /**
                 * Stored as float, so amounts beyond about seven significant digits are rounded;
                 * 1234567.89f reads back as 1234567.9.
                 */
                private float YHMoney;

                public String getType() {
                    return Type;
                }

                public void setType(String Type) {
                    this.Type = Type;
                }

                public String getTypeName() {
                    return TypeName;
                }

                public void setTypeName(String TypeName) {
                    this.TypeName = TypeName;
                }

                public String getDiscountName() {
                    return DiscountName;
                }

                public void setDiscountName(String DiscountName) {
                    this.DiscountName = DiscountName;
                }

                public String getShowText() {
                    return ShowText;
                }

                public void setShowText(String ShowText) {
                    this.ShowText = ShowText;
                }

                public float getYHMoney() {
                    return YHMoney;
                }

                public void setYHMoney(float YHMoney) {
                    this.YHMoney = YHMoney;
                }
            }
        }

        /**
         * Static nested class for one delivery option. FirstCount, FirstFee, AddCount and AddFee
         * are stored as given, and no fee is calculated from them here. The option's own Id,
         * Freight_Id and ParentId are separate ints, and nothing links them to other beans.
         */
        public static class PeiSongBean {
            /**
             * FreightType and AreaSellType are int codes with no constants defined here, so any
             * int is accepted.
             */
            private int FreightType;
            private double FirstCount;
            private double FirstFee;
            private double AddCount;
            private double AddFee;
            /**
             * AreasIds and AreasNames are typed as Object. Readers must cast them to whatever type
             * was stored, and their lengths or contents are not kept in step.
             */
            private Object AreasIds;
            private Object AreasNames;
            private int Id;
            private int Freight_Id;
            private int Company_Id;
            private int ParentId;
            private String Name;
            private int AreaSellType;
            /**
             * An int here, unlike the double DBState in BehalfOrderVMBean.
             */
            private int DBState;
            private String CreateTime;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public int getFreight_Id() {
                return Freight_Id;
            }

            public void setFreight_Id(int Freight_Id) {
                this.Freight_Id = Freight_Id;
            }

            public int getCompany_Id() {
                return Company_Id;
            }

            public void setCompany_Id(int Company_Id) {
                this.Company_Id = Company_Id;
            }

            public int getParentId() {
                return ParentId;
            }

            public void setParentId(int ParentId) {
                this.ParentId = ParentId;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public int getFreightType() {
                return FreightType;
            }

            public void setFreightType(int FreightType) {
                this.FreightType = FreightType;
            }

            public int getAreaSellType() {
                return AreaSellType;
            }

            public void setAreaSellType(int AreaSellType) {
                this.AreaSellType = AreaSellType;
            }

            public Object getAreasIds() {
                return AreasIds;
            }

            public void setAreasIds(Object AreasIds) {
                this.AreasIds = AreasIds;
            }

            public Object getAreasNames() {
                return AreasNames;
            }

            public void setAreasNames(Object AreasNames) {
                this.AreasNames = AreasNames;
            }

            public double getFirstCount() {
                return FirstCount;
            }

            public void setFirstCount(double FirstCount) {
                this.FirstCount = FirstCount;
            }

            public double getFirstFee() {
                return FirstFee;
            }

            public void setFirstFee(double FirstFee) {
                this.FirstFee = FirstFee;
            }

            public double getAddCount() {
                return AddCount;
            }

            public void setAddCount(double AddCount) {
                this.AddCount = AddCount;
            }

            public double getAddFee() {
                return AddFee;
            }

            public void setAddFee(double AddFee) {
                this.AddFee = AddFee;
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
         * Static nested class for one address. Province, City and Borough are int codes stored
         * next to ProvinceName, CityName and BoroughName. Nothing keeps a code and its name in
         * agreement, so setting one does not update the other.
         */
        public static class AllAddressBean {
            private int Id;
            /**
             * Links the address to another record by an int id. Nothing here checks that the id
             * exists.
             */
            private int UserCaiGou_Id;
            private String Name;
            /**
             * Mobile, Phone, Fax, Zip and Email are free text with no format checks; empty or null
             * values are stored as given.
             */
            private String Mobile;
            private String Phone;
            private String Fax;
            private int Province;
            private int City;
            private int Borough;
            private String ProvinceName;
            private String CityName;
            private String BoroughName;
            private String Address;
            private String Zip;
            private String Email;
            /**
             * Stat is an int code with no constants defined here. Several addresses in AllAddress
             * may carry the same value, since nothing enforces uniqueness.
             */
            private int Stat;
            /**
             * Axes is kept as one String. Nothing here splits it into separate parts.
             */
            private String Axes;
            private int DBState;
            private String CreateTime;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public int getUserCaiGou_Id() {
                return UserCaiGou_Id;
            }

            public void setUserCaiGou_Id(int UserCaiGou_Id) {
                this.UserCaiGou_Id = UserCaiGou_Id;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getMobile() {
                return Mobile;
            }

            public void setMobile(String Mobile) {
                this.Mobile = Mobile;
            }

            public String getPhone() {
                return Phone;
            }

            public void setPhone(String Phone) {
                this.Phone = Phone;
            }

            public String getFax() {
                return Fax;
            }

            public void setFax(String Fax) {
                this.Fax = Fax;
            }

            public int getProvince() {
                return Province;
            }

            public void setProvince(int Province) {
                this.Province = Province;
            }

            public int getCity() {
                return City;
            }

            public void setCity(int City) {
                this.City = City;
            }

            public int getBorough() {
                return Borough;
            }

            public void setBorough(int Borough) {
                this.Borough = Borough;
            }

            public String getProvinceName() {
                return ProvinceName;
            }

            public void setProvinceName(String ProvinceName) {
                this.ProvinceName = ProvinceName;
            }

            public String getCityName() {
                return CityName;
            }

            public void setCityName(String CityName) {
                this.CityName = CityName;
            }

            public String getBoroughName() {
                return BoroughName;
            }

            public void setBoroughName(String BoroughName) {
                this.BoroughName = BoroughName;
            }

            public String getAddress() {
                return Address;
            }

            public void setAddress(String Address) {
                this.Address = Address;
            }

            public String getZip() {
                return Zip;
            }

            public void setZip(String Zip) {
                this.Zip = Zip;
            }

            public String getEmail() {
                return Email;
            }

            public void setEmail(String Email) {
                this.Email = Email;
            }

            public int getStat() {
                return Stat;
            }

            public void setStat(int Stat) {
                this.Stat = Stat;
            }

            public String getAxes() {
                return Axes;
            }

            public void setAxes(String Axes) {
                this.Axes = Axes;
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
         * A non-static inner class, unlike the other nested beans. It can only be created through
         * an existing DataBean, e.g. data.new YHListBean(), or with plain new inside DataBean's
         * own instance methods. Each instance keeps a hidden reference to that DataBean.
         */
        public class YHListBean {
            private String Type;
            private String TypeName;
            private String DiscountName;
            private String ShowText;
            /**
             * A float amount, independent of DataBean.YhMoney. Summing the list does not update
             * that total.
             */
            private float YHMoney;

            public String getType() {
                return Type;
            }

            public void setType(String Type) {
                this.Type = Type;
            }

            public String getTypeName() {
                return TypeName;
            }

            public void setTypeName(String TypeName) {
                this.TypeName = TypeName;
            }

            public String getDiscountName() {
                return DiscountName;
            }

            public void setDiscountName(String DiscountName) {
                this.DiscountName = DiscountName;
            }

            public String getShowText() {
                return ShowText;
            }

            public void setShowText(String ShowText) {
                this.ShowText = ShowText;
            }

            public float getYHMoney() {
                return YHMoney;
            }

            public void setYHMoney(float YHMoney) {
                this.YHMoney = YHMoney;
            }
        }

        /**
         * Also a non-static inner class, so creation needs a DataBean instance, e.g. data.new
         * PayTypeFlagDetailBean(). Entries in PayTypeFlagDetail are kept in whatever order the
         * list has; SortId is stored but nothing here sorts by it.
         */
        public class PayTypeFlagDetailBean {
            private String Name;
            private String Text;
            /**
             * Value and SortId are plain ints with no range check. Duplicates across entries are
             * accepted.
             */
            private int Value;
            private int SortId;
            /**
             * Selected, IsStart and IsEnd are independent per entry. Nothing stops several entries
             * from being selected at once, or several from being marked as start or end.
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

            /**
             * The field name starts with Is, so the getter becomes isIsStart, and likewise isIsEnd
             * below.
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
}
