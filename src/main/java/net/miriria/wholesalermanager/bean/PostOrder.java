/*
 * Holds the data for submitting one order, as plain fields that Gson turns into JSON and back. A
 * PostOrder carries order-level totals, a remark and a buyer id, plus a list of ProductListBean
 * line items. Each line item is a flat record of product, price, unit, stock and cart fields. No
 * method computes or checks anything; each accessor only reads or writes one field. Totals and
 * line data therefore have to be filled in and kept consistent by callers before the object is
 * serialized.
 */
package net.miriria.wholesalermanager.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miriria.wholesalermanager.base.SelectproductBean;

/**
 * There is no explicit constructor, so the implicit no-arg one is used. Any field whose key is
 * absent from the JSON keeps its default: 0 for numbers, null for strings and lists.
 */
public class PostOrder {

    private List<ProductListBean> ProductList;
    /**
     * The remark stays null until it is set. Gson by default leaves null fields out of its output,
     * so an unset remark produces no remark key at all.
     */
    private String remark;
    /**
     * actualMoney and orderTotalMoney are independent values; nothing here derives one from the
     * other or from the line items. For example, two lines with Subtotal 12.5 and 7.5 still leave
     * orderTotalMoney at 0.0 until setOrderTotalMoney(20.0) is called.
     */
    private double actualMoney;
    /**
     * The order count is a double, not an int, so fractional quantities such as 2.5 fit.
     */
    private double orderTotalCount;
    /**
     * This int is 0 until setCaiGouUser_Id is called. A 0 is still written out, because Gson skips
     * only null fields and never primitives.
     */
    private int caiGouUser_Id;
    private double orderTotalMoney;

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

    /**
     * Returns the stored list itself, not a copy. Adding or removing items through it changes what
     * is serialized. It is null until it is set or filled from JSON.
     */
    public List<ProductListBean> getProductList() {
        return ProductList;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up in
     * this order.
     */
    public void setProductList(List<ProductListBean> ProductList) {
        this.ProductList = ProductList;
    }

    /**
     * The class is static, so Gson can create instances on its own without an enclosing PostOrder
     * object.
     */
    public static class ProductListBean {
        private String UnitName;
        private int Id;
        private int Product_Style_Id;
        private int IsDecimal;
        private int Product_Id;
        private String Image;
        private String ShowImage;
        /**
         * Fields typed Object get Gson's generic forms: a JSON object becomes a LinkedTreeMap, an
         * array an ArrayList, and a number a Double. A value 3 therefore reads back as 3.0, and
         * callers must check the runtime type before casting.
         */
        private Object PImage;
        private String SubTitle;
        private String SKUCode;
        /**
         * Money and weight values are binary doubles. For example, 0.1 + 0.2 yields
         * 0.30000000000000004, so summed prices can carry tiny fractions when displayed.
         */
        private double Cost;
        private double Weigth;
        private double Price;
        private double MarketPrice;
        /**
         * StockNum and the annotated sTockNum below are two separate fields read from different
         * JSON keys. Setting one never changes the other.
         */
        private double StockNum;
        private double UsableNum;
        private String BarCode;
        private String ProductName;
        private String StyleName;
        private int UnitId;
        /**
         * UnitCount is an int, while quantities such as BuyNum and ShowCount are doubles.
         */
        private int UnitCount;
        private int PriceType;
        private Object PFDiscountShowList;
        private Object BlendRuleVM;
        private int IsCollect;
        private int Point;
        private int IsMultiUnit;
        private String ShowUnitListText;
        private int IsMinusStockNum;
        private int IsShowStockNum;
        private Object ShowProductStockText;
        /**
         * Unit, UnitName, smallUnit and LastUnitName are four independent strings; no accessor
         * copies one into another.
         */
        private String Unit;
        // the JSON key contains a space
        @SerializedName("S tockNum")
        private double sTockNum;


        private String smallUnit;
        /**
         * Subtotal is stored, not computed. With Price 4.0 and BuyNum 3.0, Subtotal stays 0.0
         * until setSubtotal is called.
         */
        private double Subtotal;
        private double LastProductPrice;
        private double LastProductCount;
        private String LastUnitName;
        private String PFDiscountSplitDic;
        private String PinYin;
        private String SimplePinYin;
        private int CloudProduct_Id;
        private int CartId;
        private double ShowCount;
        /**
         * CreateTime is kept as raw text; nothing here parses it into a date.
         */
        private String CreateTime;
        private String Remark;
        /**
         * BuyCount (int) and BuyNum (double) hold separate values. Setting one leaves the other at
         * whatever it was.
         */
        private int BuyCount;
        private double BuyNum;

        /**
         * The element types come from SelectproductBean.RowsBean, so lists read from that bean can
         * be assigned here directly. ProductListBean.NumPriceListBean further down is a different
         * class and cannot be put in this list.
         */
        private List<SelectproductBean.RowsBean.NumPriceListBean> NumPriceList;

        private List<SelectproductBean.RowsBean.UnitListBean> UnitList;

        /**
         * With a wildcard element type, Gson has no concrete class to build. Elements arrive in
         * its generic map, list, Double or String forms.
         */
        private List<?> ProductDiscountList;

        public String getUnitName() {
            return UnitName;
        }

        public void setUnitName(String unitName) {
            UnitName = unitName;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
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

        public String getPFDiscountSplitDic() {
            return PFDiscountSplitDic;
        }

        public void setPFDiscountSplitDic(String PFDiscountSplitDic) {
            this.PFDiscountSplitDic = PFDiscountSplitDic;
        }

        public String getSubTitle() {
            return SubTitle;
        }

        public void setSubTitle(String subTitle) {
            SubTitle = subTitle;
        }


        /**
         * The return type is Object, though the field and the setter are String. Callers must cast
         * the result to use String methods on it.
         */
        public Object getRemark() {
            return Remark;
        }

        /**
         * Remark here belongs to the line item and is separate from the order-level remark in
         * PostOrder.
         */
        public void setRemark(String remark) {
            Remark = remark;
        }


        public int getProduct_Id() {
            return Product_Id;
        }

        public void setProduct_Id(int Product_Id) {
            this.Product_Id = Product_Id;
        }

        /**
         * Returns only what was last stored by setSubtotal or by Gson, with no recalculation from
         * Price or quantity.
         */
        public double getSubtotal() {
            return Subtotal;
        }

        public void setSubtotal(double Subtotal) {
            this.Subtotal = Subtotal;
        }


        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public int getUnitId() {
            return UnitId;
        }

        public void setUnitId(int UnitId) {
            this.UnitId = UnitId;
        }


        public int getProduct_Style_Id() {
            return Product_Style_Id;
        }

        public void setProduct_Style_Id(int Product_Style_Id) {
            this.Product_Style_Id = Product_Style_Id;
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

        public int getBuyCount() {
            return BuyCount;
        }

        public void setBuyCount(int BuyCount) {
            this.BuyCount = BuyCount;
        }

        public int getCartId() {
            return CartId;
        }

        public void setCartId(int CartId) {
            this.CartId = CartId;
        }

        /**
         * The flag is a bare int with no range check; any value set here is stored and serialized
         * as is.
         */
        public int getIsDecimal() {
            return IsDecimal;
        }

        public void setIsDecimal(int IsDecimal) {
            this.IsDecimal = IsDecimal;
        }

        /**
         * Returns the live list, or null when the JSON had no NumPriceList key.
         */
        public List<SelectproductBean.RowsBean.NumPriceListBean> getNumPriceList() {
            return NumPriceList;
        }

        /**
         * Stores the reference without copying, so the list stays shared with whatever bean it
         * came from.
         */
        public void setNumPriceList(List<SelectproductBean.RowsBean.NumPriceListBean> NumPriceList) {
            this.NumPriceList = NumPriceList;
        }

        public List<SelectproductBean.RowsBean.UnitListBean> getUnitList() {
            return UnitList;
        }

        public void setUnitList(List<SelectproductBean.RowsBean.UnitListBean> UnitList) {
            this.UnitList = UnitList;
        }

        public String getImage() {
            return Image;
        }

        public void setImage(String Image) {
            this.Image = Image;
        }

        public int getPoint() {
            return Point;
        }

        public void setPoint(int Point) {
            this.Point = Point;
        }

        public String getUnit() {
            return Unit;
        }

        public void setUnit(String Unit) {
            this.Unit = Unit;
        }

        public Object getPImage() {
            return PImage;
        }

        public void setPImage(Object PImage) {
            this.PImage = PImage;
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

        public double getMarketPrice() {
            return MarketPrice;
        }

        public void setMarketPrice(double MarketPrice) {
            this.MarketPrice = MarketPrice;
        }

        /**
         * Reads only the StockNum field, never the annotated sTockNum.
         */
        public double getStockNum() {
            return StockNum;
        }

        public void setStockNum(double StockNum) {
            this.StockNum = StockNum;
        }

        /**
         * This accessor pair works on sTockNum. Gson reads and writes that field through
         * reflection, not through these methods, so renaming them leaves the JSON key unchanged.
         */
        public double get_$STockNum241() {
            return sTockNum;
        }

        public void set_$STockNum241(double sTockNum) {
            this.sTockNum = sTockNum;
        }

        public String getShowImage() {
            return ShowImage;
        }

        public void setShowImage(String ShowImage) {
            this.ShowImage = ShowImage;
        }

        public int getIsCollect() {
            return IsCollect;
        }

        public void setIsCollect(int IsCollect) {
            this.IsCollect = IsCollect;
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

        /**
         * UsableNum is stored independently of StockNum; nothing here keeps the two in step.
         */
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

        public Object getBlendRuleVM() {
            return BlendRuleVM;
        }

        public void setBlendRuleVM(Object BlendRuleVM) {
            this.BlendRuleVM = BlendRuleVM;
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

        /**
         * The Last* values are plain stored fields, separate from the current Price, BuyNum and
         * UnitName.
         */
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

        public String getLastUnitName() {
            return LastUnitName;
        }

        public void setLastUnitName(String lastUnitName) {
            LastUnitName = lastUnitName;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        public double getBuyNum() {
            return BuyNum;
        }

        public void setBuyNum(double BuyNum) {
            this.BuyNum = BuyNum;
        }

        public int getUnitCount() {
            return UnitCount;
        }

        public void setUnitCount(int UnitCount) {
            this.UnitCount = UnitCount;
        }

        public int getCloudProduct_Id() {
            return CloudProduct_Id;
        }

        public void setCloudProduct_Id(int CloudProduct_Id) {
            this.CloudProduct_Id = CloudProduct_Id;
        }

        /**
         * ShowCount is its own double; it is not derived from BuyCount or BuyNum.
         */
        public double getShowCount() {
            return ShowCount;
        }

        public void setShowCount(double ShowCount) {
            this.ShowCount = ShowCount;
        }

        /**
         * Like the other list getters, this returns the stored reference, which is null if never
         * set.
         */
        public List<?> getProductDiscountList() {
            return ProductDiscountList;
        }

        public void setProductDiscountList(List<?> ProductDiscountList) {
            this.ProductDiscountList = ProductDiscountList;
        }

        /**
         * A static record of ids plus icon and name strings. Being static lets Gson create it
         * directly; it has no behavior beyond field access.
         */
        public static class ProductStyleParaListBean {
            private int Id;
            private int Product_Id;
            private int Style_Id;
            private int Para_Id;
            private int ParaValue_Id;
            private String Ico;
            private String ShowIco;
            private String ParaName;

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
         * Price is a double, but DefaultPrice is a String and stays text. Code that needs it as a
         * number must parse it itself.
         */
        public static class NumPriceListBean {
            private int Id;
            private int CloudProductStyle_Id;
            /**
             * MinNum is an int, so only whole-number thresholds can be held here.
             */
            private int MinNum;
            private double Price;
            private String DefaultPrice;
            private int DBState;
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
         * A static record of one unit option for a product. Count is an int and CreateTime is
         * unparsed text.
         */
        public static class UnitListBean {
            private int Id;
            private int Product_Id;
            private int Unit_Id;
            private String UnitName;
            private int IsBook;
            private int DBState;
            private String CreateTime;
            private int Type;
            private int Count;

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

            /**
             * Accepts any int, including 0 or negative values; no validation happens on the way in
             * or out.
             */
            public void setCount(int Count) {
                this.Count = Count;
            }

            public int getIsBook() {
                return IsBook;
            }

            public void setIsBook(int IsBook) {
                this.IsBook = IsBook;
            }

            /**
             * DBState is exposed only as a raw int; its values are not interpreted anywhere in
             * this class.
             */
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
