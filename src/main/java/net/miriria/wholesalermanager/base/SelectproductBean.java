/*
 * Holds a result made of a total count and a list of row records. Each row carries one product
 * style's identifiers, prices, stock figures, unit data and cart values, plus nested lists of
 * price entries and unit entries. Every field has a plain getter and setter pair, and no method
 * validates, converts or derives a value, so nothing keeps related fields in step. Unset numbers
 * read as 0 or 0.0 and unset objects and lists read as null, so callers must check them before
 * use.
 */
package net.miriria.wholesalermanager.base;

import java.util.List;

/**
 * Outer result: total is stored as given and not counted from rows, so a total of 120 beside a
 * list of 20 rows is accepted without complaint.
 */
public class SelectproductBean {

    private int total;
    private List<RowsBean> rows;

    /**
     * Returns the stored count, which is 0 until setTotal is called.
     */
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this bean; it is
     * null until setRows is called.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through getRows.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Declared static, so it can be created without an outer SelectproductBean. The public
     * no-argument constructor is its only constructor, so every instance starts with all fields at
     * their defaults.
     */
    public static class RowsBean {
        public RowsBean() {
            super();
        }

        /**
         * Id, Product_Style_Id and Product_Id are three separate identifiers; nothing in this
         * class relates one to another.
         */
        private int Id;
        private int Product_Style_Id;
        private int Product_Id;
        private String Image;
        private String ShowImage;
        /**
         * Fields typed Object accept any value, so a reader must check for null and for the
         * runtime type before using one.
         */
        private Object SubTitle;
        private Object SKUCode;
        /**
         * Cost, Price, MarketPrice and Price1 are independent doubles; setting one never changes
         * another.
         */
        private double Cost;
        /**
         * Spelled Weigth, and getWeigth and setWeigth follow that spelling, so a rename must
         * change all three together.
         */
        private double Weigth;
        private double Price;
        private double MarketPrice;
        /**
         * StockNum and UsableNum are doubles, so fractional quantities fit. UsableNum is not
         * derived from StockNum, and no sign check is made on either.
         */
        private double StockNum;
        private double UsableNum;
        private String BarCode;
        private String ProductName;
        private String StyleName;
        private Object PImage;
        private String Unit;
        /**
         * UnitId and UnitCount are ints, while Unit, UnitName and smallUnit are separate strings
         * that nothing keeps consistent with UnitList.
         */
        private int UnitId;
        private int UnitCount;
        private int PriceType;
        /**
         * PFDiscountShowList, BlendRuleVM, PFDiscountSplitDic and ProductBlendRule are typed
         * Object rather than list or map types, so this class fixes no structure for them.
         */
        private Object PFDiscountShowList;
        private Object BlendRuleVM;
        /**
         * The Is-prefixed fields are ints, not booleans, and any int can be stored; this class
         * gives no meaning to particular values.
         */
        private int IsCollect;
        private int Point;
        private int IsDecimal;
        private int IsMultiUnit;
        private String ShowUnitListText;
        private int IsMinusStockNum;
        private int IsShowStockNum;
        private Object ShowProductStockText;
        /**
         * Has a lower-case first letter, unlike its neighbours; its accessors are getSmallUnit and
         * setSmallUnit.
         */
        private String smallUnit;
        /**
         * Stored as given: nothing multiplies Price by BuyNum or ShowCount. For example, changing
         * BuyNum from 2 to 3 leaves Subtotal as it was until setSubtotal is called.
         */
        private double Subtotal;
        /**
         * LastProductPrice, LastProductCount and LastUnitName are stored apart from the current
         * Price, BuyNum and UnitName, and nothing copies one set into the other.
         */
        private double LastProductPrice;
        private double LastProductCount;
        private Object LastUnitName;
        /**
         * BuyCount is an int while BuyNum and ShowCount are doubles; they are stored apart and
         * never converted into one another.
         */
        private int BuyCount;
        private double BuyNum;
        /**
         * Kept as text; no date parsing or format check happens here.
         */
        private String CreateTime;
        private String UnitName;
        private Object PFDiscountSplitDic;
        private Object PinYin;
        private Object SimplePinYin;
        /**
         * CloudProduct_Id and CartId are further ints beside Id; both read 0 when unset, and this
         * class gives 0 no special meaning.
         */
        private int CloudProduct_Id;
        private int CartId;
        private double ShowCount;
        private String Remark;
        private Object ProductBlendRule;
        /**
         * Wildcard lists: elements come back only as Object, and the setters accept a list of any
         * element type.
         */
        private List<?> ProductDiscountList;
        private List<?> ProductStyleParaList;
        /**
         * Typed lists of the nested beans below. Their getters return the stored reference, so
         * changes made through them affect this row.
         */
        private List<NumPriceListBean> NumPriceList;
        private List<UnitListBean> UnitList;
        private double Price1;

        /**
         * Returns this row's own UnitName, which is a separate field from the UnitName in each
         * UnitListBean.
         */
        public String getUnitName() {
            return UnitName;
        }

        public void setUnitName(String unitName) {
            UnitName = unitName;
        }

        /**
         * Price1 is stored apart from Price; neither setter touches the other field.
         */
        public double getPrice1() {
            return Price1;
        }

        public void setPrice1(double price1) {
            Price1 = price1;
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

        public Object getSubTitle() {
            return SubTitle;
        }

        public void setSubTitle(Object SubTitle) {
            this.SubTitle = SubTitle;
        }

        public Object getSKUCode() {
            return SKUCode;
        }

        public void setSKUCode(Object SKUCode) {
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

        public void setSubtotal(double Subtotal) {
            this.Subtotal = Subtotal;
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

        public Object getLastUnitName() {
            return LastUnitName;
        }

        public void setLastUnitName(Object LastUnitName) {
            this.LastUnitName = LastUnitName;
        }

        public int getBuyCount() {
            return BuyCount;
        }

        public void setBuyCount(int BuyCount) {
            this.BuyCount = BuyCount;
        }

        public double getBuyNum() {
            return BuyNum;
        }

        public void setBuyNum(double BuyNum) {
            this.BuyNum = BuyNum;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }


        public Object getPFDiscountSplitDic() {
            return PFDiscountSplitDic;
        }

        public void setPFDiscountSplitDic(Object PFDiscountSplitDic) {
            this.PFDiscountSplitDic = PFDiscountSplitDic;
        }

        public Object getPinYin() {
            return PinYin;
        }

        public void setPinYin(Object PinYin) {
            this.PinYin = PinYin;
        }

        public Object getSimplePinYin() {
            return SimplePinYin;
        }

        public void setSimplePinYin(Object SimplePinYin) {
            this.SimplePinYin = SimplePinYin;
        }

        public int getCloudProduct_Id() {
            return CloudProduct_Id;
        }

        public void setCloudProduct_Id(int CloudProduct_Id) {
            this.CloudProduct_Id = CloudProduct_Id;
        }

        public int getCartId() {
            return CartId;
        }

        public void setCartId(int CartId) {
            this.CartId = CartId;
        }

        public double getShowCount() {
            return ShowCount;
        }

        public void setShowCount(double ShowCount) {
            this.ShowCount = ShowCount;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public Object getProductBlendRule() {
            return ProductBlendRule;
        }

        public void setProductBlendRule(Object ProductBlendRule) {
            this.ProductBlendRule = ProductBlendRule;
        }

        /**
         * Returns the stored list without copying; null when it was never set.
         */
        public List<?> getProductDiscountList() {
            return ProductDiscountList;
        }

        public void setProductDiscountList(List<?> ProductDiscountList) {
            this.ProductDiscountList = ProductDiscountList;
        }

        public List<?> getProductStyleParaList() {
            return ProductStyleParaList;
        }

        public void setProductStyleParaList(List<?> ProductStyleParaList) {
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
         * Static nested entry type for NumPriceList, created without any outer instance.
         */
        public static class NumPriceListBean {

            private int Id;
            private int CloudProductStyle_Id;
            /**
             * An int, whereas the row's BuyNum is a double; this class never compares MinNum with
             * Price or with any row quantity.
             */
            private int MinNum;
            private double Price;
            /**
             * Held as a String, separate from the double Price; nothing parses it or keeps it
             * equal to Price.
             */
            private String DefaultPrice;
            /**
             * DBState and Type are plain ints, and this class defines no values for them.
             */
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
         * Static nested entry type for UnitList. Id, Product_Id and Unit_Id are distinct
         * identifiers, and nothing checks Product_Id against the owning row's Product_Id.
         */
        public static class UnitListBean {

            private int Id;
            private int Type;
            private int Product_Id;
            private int Unit_Id;
            private String UnitName;
            /**
             * An int with no range check, so zero or negative values are stored as given.
             */
            private int Count;
            /**
             * An int like the row's Is-prefixed fields, not a boolean.
             */
            private int IsBook;
            private int DBState;
            /**
             * Kept as an unparsed String, the same as the row's CreateTime.
             */
            private String CreateTime;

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
