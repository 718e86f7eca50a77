/*
 * Holds an order's header values and its product lines, plus a nested set of types that describe
 * one product row in full detail. Every member is a plain field with a getter and a setter.
 * Nothing is computed, checked or copied, so totals such as orderTotalMoney and orderTotalCount
 * are whatever the caller stores and are never derived from the product list. The outer list takes
 * SelectproductBean.RowsBean elements, while the nested ProductListBean and its three sub-list
 * types form a separate shape. Callers fill it through the setters in any order, and unset fields
 * keep Java defaults: null for references and 0 for numbers.
 */
package net.miriria.wholesalermanager.bean;

import java.util.List;

import net.miriria.wholesalermanager.base.SelectproductBean;

public class PostOrderBean {
    private String remark;
    /**
     * Stored apart from orderTotalMoney, and the class never relates the two, so any difference
     * between them is exactly what the caller put in.
     */
    private double actualMoney;
    /**
     * A double, so fractional quantities such as 2.5 fit. It reads 0.0 until setOrderTotalCount is
     * called.
     */
    private double orderTotalCount;
    /**
     * Defaults to 0 when never set, and the bean cannot tell that apart from a real value of 0.
     */
    private int caiGouUser_Id;
    /**
     * Binary floating point: summing line prices such as 0.1 + 0.2 into this field gives
     * 0.30000000000000004 rather than 0.3.
     */
    private double orderTotalMoney;
    /**
     * The element type is SelectproductBean.RowsBean, not the nested ProductListBean below. The
     * field is null until setProductList runs.
     */
    private List<SelectproductBean.RowsBean> ProductList;
    /**
     * The number of the return order being edited; left null for a new one.
     */
    private String orderNum;

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public double getActualMoney() {
        return actualMoney;
    }

    public void setActualMoney(double actualMoney) {
        this.actualMoney = actualMoney;
    }

    public double getOrderTotalCount() {
        return orderTotalCount;
    }

    public void setCaiGouUser_Id(int caiGouUser_Id) {
        this.caiGouUser_Id = caiGouUser_Id;
    }

    public double getOrderTotalMoney() {
        return orderTotalMoney;
    }

    public void setOrderTotalCount(double orderTotalCount) {
        this.orderTotalCount = orderTotalCount;
    }

    public int getCaiGouUser_Id() {
        return caiGouUser_Id;
    }

    public void setOrderTotalMoney(double orderTotalMoney) {
        this.orderTotalMoney = orderTotalMoney;
    }



    public List<SelectproductBean.RowsBean> getProductList() {
        // Returns the same list instance the bean holds, so adding to or removing from the result
        // changes this bean's product lines.
        return ProductList;
    }

    public void setProductList(List<SelectproductBean.RowsBean> ProductList) {
        // Stores the caller's reference as is, so later changes the caller makes to that list are
        // seen through getProductList.
        this.ProductList = ProductList;

    }

    /**
     * One product row with pricing, stock, unit and id values and three typed sub-lists. Like the
     * outer class, it only keeps what it is given.
     */
    public static class ProductListBean {
        /**
         * Typed as Object, so whatever is set comes back untyped and a caller must check or cast
         * it before use. The same holds for PFDiscountShowList, PImage and ShowProductStockText.
         */
        private Object BlendRuleVM;
        private String SubTitle;
        private double LastProductPrice;
        private String ShowUnitListText;
        private String StyleName;
        /**
         * Id, Product_Style_Id, Product_Id, CloudProduct_Id and CartId are five independent ints.
         * Nothing ties one to another, and each reads 0 until set.
         */
        private int Id;
        private int Product_Style_Id;
        private int Product_Id;
        private double Cost;
        private String ProductName;
        private double Price;
        private double MarketPrice;
        /**
         * StockNum and UsableNum are separate doubles, and no rule here keeps one below the other.
         */
        private double StockNum;
        private double Weigth;
        private double UsableNum;
        private int UnitId;
        private int UnitCount;
        private String Unit;
        private String UnitName;
        /**
         * Image and ShowImage are two independent strings; neither is derived from the other.
         */
        private String Image;
        private String ShowImage;
        private int PriceType;
        private String BarCode;
        private String SKUCode;
        private Object PFDiscountShowList;
        private int IsCollect;
        private Object PImage;
        /**
         * The Is-prefixed fields are ints, not booleans, so any integer passed to their setters is
         * stored unchanged.
         */
        private int IsDecimal;
        private int IsMultiUnit;
        private int IsMinusStockNum;
        private int IsShowStockNum;
        private Object ShowProductStockText;
        /**
         * Not computed from Price and BuyNum. With Price 2.5 and BuyNum 4, Subtotal still reads
         * 0.0 until setSubtotal(10.0) is called.
         */
        private double Subtotal;
        /**
         * BuyCount is an int and cannot hold 1.5, while BuyNum below is a double that can. The two
         * are never synchronised.
         */
        private int BuyCount;
        private double LastProductCount;
        private String LastUnitName;
        private double ShowCount;
        private int Point;
        /**
         * Declared as List<?>, so elements can only be read as Object, and the getter's result
         * accepts no additions other than null.
         */
        private List<?> ProductDiscountList;
        /**
         * A double distinct from StockNum. Its accessors repeat the name exactly after the get_
         * and set_ prefixes.
         */
        private double _$STockNum241;
        /**
         * The sub-lists below are null until set, so code that iterates them must handle null as
         * well as empty.
         */
        private List<ProductStyleParaListBean> ProductStyleParaList;
        private List<NumPriceListBean> NumPriceList;
        private List<UnitListBean> UnitList;
        private String smallUnit;// 小单位
        private double BuyNum;
        private int CloudProduct_Id;
        private int CartId;
        private String PinYin;

        /**
         * Held as a plain String; nothing here parses or splits it.
         */
        private String PFDiscountSplitDic;

        private String SimplePinYin;

        /**
         * Kept as text in whatever format the caller supplies; no date parsing happens in this
         * class.
         */
        private String CreateTime;

        public String getUnitName() {
            return UnitName;
        }

        public void setUnitName(String unitName) {
            // The parameter is lower-case unitName, so the bare UnitName on the left is the field.
            // Renaming the parameter to UnitName would turn this into a self-assignment and leave
            // the field unchanged.
            UnitName = unitName;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getProduct_Style_Id() {
            return Product_Style_Id;
        }

        public void setProduct_Style_Id(int Product_Style_Id) {
            this.Product_Style_Id = Product_Style_Id;
        }

        public int getProduct_Id() {
            return Product_Id;
        }

        public void setProduct_Id(int Product_Id) {
            this.Product_Id = Product_Id;
        }

        public String getImage() {
            return Image;
        }

        public void setImage(String Image) {
            this.Image = Image;
        }

        public String getShowImage() {
            return ShowImage;
        }

        public void setShowImage(String ShowImage) {
            this.ShowImage = ShowImage;
        }

        public String getSubTitle() {
            return SubTitle;
        }

        public void setSubTitle(String SubTitle) {
            this.SubTitle = SubTitle;
        }

        public String getSKUCode() {
            return SKUCode;
        }

        public void setSKUCode(String SKUCode) {
            this.SKUCode = SKUCode;
        }

        public double getCost() {
            return Cost;
        }

        public void setCost(double Cost) {
            this.Cost = Cost;
        }

        public double getWeigth() {
            return Weigth;
        }

        public void setWeigth(double Weigth) {
            this.Weigth = Weigth;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public double getMarketPrice() {
            return MarketPrice;
        }

        public void setMarketPrice(double MarketPrice) {
            this.MarketPrice = MarketPrice;
        }

        public double getStockNum() {
            return StockNum;
        }

        public void setStockNum(double StockNum) {
            this.StockNum = StockNum;
        }

        public double getUsableNum() {
            return UsableNum;
        }

        public void setUsableNum(double UsableNum) {
            this.UsableNum = UsableNum;
        }

        public String getBarCode() {
            return BarCode;
        }

        public void setBarCode(String BarCode) {
            this.BarCode = BarCode;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public String getStyleName() {
            return StyleName;
        }

        public void setStyleName(String StyleName) {
            this.StyleName = StyleName;
        }

        public Object getPImage() {
            return PImage;
        }

        public void setPImage(Object PImage) {
            this.PImage = PImage;
        }

        public String getUnit() {
            return Unit;
        }

        public void setUnit(String Unit) {
            this.Unit = Unit;
        }

        public int getUnitId() {
            return UnitId;
        }

        public void setUnitId(int UnitId) {
            this.UnitId = UnitId;
        }

        public int getUnitCount() {
            return UnitCount;
        }

        public void setUnitCount(int UnitCount) {
            this.UnitCount = UnitCount;
        }

        public int getPriceType() {
            return PriceType;
        }

        public void setPriceType(int PriceType) {
            this.PriceType = PriceType;
        }

        public Object getPFDiscountShowList() {
            return PFDiscountShowList;
        }

        public void setPFDiscountShowList(Object PFDiscountShowList) {
            this.PFDiscountShowList = PFDiscountShowList;
        }

        public Object getBlendRuleVM() {
            return BlendRuleVM;
        }

        public void setBlendRuleVM(Object BlendRuleVM) {
            this.BlendRuleVM = BlendRuleVM;
        }

        public int getIsCollect() {
            return IsCollect;
        }

        public void setIsCollect(int IsCollect) {
            this.IsCollect = IsCollect;
        }

        public int getPoint() {
            return Point;
        }

        public void setPoint(int Point) {
            this.Point = Point;
        }

        public int getIsDecimal() {
            return IsDecimal;
        }

        public void setIsDecimal(int IsDecimal) {
            this.IsDecimal = IsDecimal;
        }

        public int getIsMultiUnit() {
            return IsMultiUnit;
        }

        public void setIsMultiUnit(int IsMultiUnit) {
            this.IsMultiUnit = IsMultiUnit;
        }

        public String getShowUnitListText() {
            return ShowUnitListText;
        }

        public void setShowUnitListText(String ShowUnitListText) {
            this.ShowUnitListText = ShowUnitListText;
        }

        public int getIsMinusStockNum() {
            return IsMinusStockNum;
        }

        public void setIsMinusStockNum(int IsMinusStockNum) {
            this.IsMinusStockNum = IsMinusStockNum;
        }

        public int getIsShowStockNum() {
            return IsShowStockNum;
        }

        public void setIsShowStockNum(int IsShowStockNum) {
            this.IsShowStockNum = IsShowStockNum;
        }

        public Object getShowProductStockText() {
            return ShowProductStockText;
        }

        public void setShowProductStockText(Object ShowProductStockText) {
            this.ShowProductStockText = ShowProductStockText;
        }

        public String getSmallUnit() {
            return smallUnit;
        }

        public void setSmallUnit(String smallUnit) {
            this.smallUnit = smallUnit;
        }

        public double getSubtotal() {
            return Subtotal;
        }

        public void setSubtotal(double subtotal) {
            Subtotal = subtotal;
        }

        public double getLastProductPrice() {
            return LastProductPrice;
        }

        public void setLastProductPrice(double lastProductPrice) {
            LastProductPrice = lastProductPrice;
        }

        public double getLastProductCount() {
            return LastProductCount;
        }

        public void setLastProductCount(double lastProductCount) {
            LastProductCount = lastProductCount;
        }

        public String getLastUnitName() {
            return LastUnitName;
        }

        public void setLastUnitName(String lastUnitName) {
            LastUnitName = lastUnitName;
        }

        public int getBuyCount() {
            return BuyCount;
        }

        public void setBuyCount(int buyCount) {
            BuyCount = buyCount;
        }

        public double getBuyNum() {
            return BuyNum;
        }

        public void setBuyNum(double buyNum) {
            BuyNum = buyNum;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        public String getPFDiscountSplitDic() {
            return PFDiscountSplitDic;
        }

        public void setPFDiscountSplitDic(String PFDiscountSplitDic) {
            this.PFDiscountSplitDic = PFDiscountSplitDic;
        }

        public String getPinYin() {
            return PinYin;
        }

        public void setPinYin(String pinYin) {
            PinYin = pinYin;
        }

        public String getSimplePinYin() {
            return SimplePinYin;
        }

        public void setSimplePinYin(String simplePinYin) {
            SimplePinYin = simplePinYin;
        }

        public int getCloudProduct_Id() {
            return CloudProduct_Id;
        }

        public void setCloudProduct_Id(int cloudProduct_Id) {
            CloudProduct_Id = cloudProduct_Id;
        }

        public int getCartId() {
            return CartId;
        }

        public void setCartId(int cartId) {
            CartId = cartId;
        }

        public double getShowCount() {
            return ShowCount;
        }

        public void setShowCount(double showCount) {
            ShowCount = showCount;
        }

        /**
         * Declared among the accessors rather than with the other fields, but it behaves like any
         * other field and starts as null.
         */
        private String Remark;

        /**
         * The declared return type is Object even though the field and setter use String, so a
         * caller needing text must cast the result.
         */
        public Object getRemark() {
            return Remark;
        }

        public void setRemark(String remark) {
            Remark = remark;
        }

        /**
         * Returns the raw double; 0.0 when the setter was never called.
         */
        public double get_$STockNum241() {
            return _$STockNum241;
        }

        public void set_$STockNum241(double _$STockNum241) {
            this._$STockNum241 = _$STockNum241;
        }

        public List<?> getProductDiscountList() {
            return ProductDiscountList;
        }

        /**
         * Accepts a list of any element type and keeps the reference without copying it.
         */
        public void setProductDiscountList(List<?> ProductDiscountList) {
            this.ProductDiscountList = ProductDiscountList;
        }

        public List<ProductStyleParaListBean> getProductStyleParaList() {
            return ProductStyleParaList;
        }

        public void setProductStyleParaList(List<ProductStyleParaListBean> ProductStyleParaList) {
            this.ProductStyleParaList = ProductStyleParaList;
        }

        public List<NumPriceListBean> getNumPriceList() {
            return NumPriceList;
        }

        public void setNumPriceList(List<NumPriceListBean> NumPriceList) {
            this.NumPriceList = NumPriceList;
        }

        public List<UnitListBean> getUnitList() {
            return UnitList;
        }

        public void setUnitList(List<UnitListBean> UnitList) {
            this.UnitList = UnitList;
        }

        /**
         * One style parameter entry with its own Product_Id, Style_Id, Para_Id and ParaValue_Id.
         * Nothing links these to the enclosing row's ids, so keeping them consistent is up to
         * whoever fills the bean.
         */
        public static class ProductStyleParaListBean {
            /**
             * Ico and ShowIco are independent strings, set separately.
             */
            private String Ico;
            private int Product_Id;
            private String ShowIco;
            private int Style_Id;
            private String ParaName;
            private int ParaValue_Id;
            private int Para_Id;
            private int Id;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public int getProduct_Id() {
                return Product_Id;
            }

            public void setProduct_Id(int Product_Id) {
                this.Product_Id = Product_Id;
            }

            public int getStyle_Id() {
                return Style_Id;
            }

            public void setStyle_Id(int Style_Id) {
                this.Style_Id = Style_Id;
            }

            public int getPara_Id() {
                return Para_Id;
            }

            public void setPara_Id(int Para_Id) {
                this.Para_Id = Para_Id;
            }

            public int getParaValue_Id() {
                return ParaValue_Id;
            }

            public void setParaValue_Id(int ParaValue_Id) {
                this.ParaValue_Id = ParaValue_Id;
            }

            public String getIco() {
                return Ico;
            }

            public void setIco(String Ico) {
                this.Ico = Ico;
            }

            public String getShowIco() {
                return ShowIco;
            }

            public void setShowIco(String ShowIco) {
                this.ShowIco = ShowIco;
            }

            public String getParaName() {
                return ParaName;
            }

            public void setParaName(String ParaName) {
                this.ParaName = ParaName;
            }
        }

        /**
         * Pairs an int MinNum with a double Price and a String DefaultPrice. No lookup by quantity
         * exists here, so choosing an entry for a given count is left to callers.
         */
        public static class NumPriceListBean {
            private int Id;
            private int CloudProductStyle_Id;
            /**
             * Text, unlike the double Price. Comparing the two needs parsing, e.g.
             * Double.parseDouble("12.50") gives 12.5.
             */
            private String DefaultPrice;
            private int MinNum;
            /**
             * Stored as a bare int with no accepted range; UnitListBean carries its own separate
             * DBState.
             */
            private int DBState;
            private double Price;
            private int Type;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public int getCloudProductStyle_Id() {
                return CloudProductStyle_Id;
            }

            public void setCloudProductStyle_Id(int CloudProductStyle_Id) {
                this.CloudProductStyle_Id = CloudProductStyle_Id;
            }

            public int getMinNum() {
                return MinNum;
            }

            public void setMinNum(int MinNum) {
                this.MinNum = MinNum;
            }

            public double getPrice() {
                return Price;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public String getDefaultPrice() {
                return DefaultPrice;
            }

            public void setDefaultPrice(String DefaultPrice) {
                this.DefaultPrice = DefaultPrice;
            }

            public int getDBState() {
                return DBState;
            }

            public void setDBState(int DBState) {
                this.DBState = DBState;
            }

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }
        }

        /**
         * One unit entry for a product: ids, an int Count, a name and a creation time, with no
         * behaviour beyond the accessors.
         */
        public static class UnitListBean {
            private int Id;
            /**
             * An int, so a whole factor such as 12 fits but a fraction such as 0.5 cannot be held.
             */
            private int Count;
            private int Product_Id;
            private int Unit_Id;
            private int IsBook;
            private String UnitName;
            /**
             * Plain text, stored and returned without parsing.
             */
            private String CreateTime;
            private int DBState;
            private int Type;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public int getProduct_Id() {
                return Product_Id;
            }

            public void setProduct_Id(int Product_Id) {
                this.Product_Id = Product_Id;
            }

            public int getUnit_Id() {
                return Unit_Id;
            }

            public void setUnit_Id(int Unit_Id) {
                this.Unit_Id = Unit_Id;
            }

            public String getUnitName() {
                return UnitName;
            }

            public void setUnitName(String UnitName) {
                this.UnitName = UnitName;
            }

            public int getCount() {
                return Count;
            }

            public void setCount(int Count) {
                this.Count = Count;
            }

            public int getIsBook() {
                return IsBook;
            }

            public void setIsBook(int IsBook) {
                this.IsBook = IsBook;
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
    }
}
