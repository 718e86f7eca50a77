/*
 * Holds a product lookup result: a count, two int flags and a list of product entries. Each entry
 * carries its own nested lists of quantity price tiers and of units. Every member is a plain
 * getter and setter pair that stores or returns the value as is, with no checks and no derived
 * values, so ints start at 0 and references at null until set. The two flags appear both on this
 * outer object and on each entry, and nothing here keeps those copies in step. Getters return the
 * held lists themselves, so edits made through them change this object.
 */
package net.miriria.wholesalermanager.bean.result;

import java.util.List;

public class GetProductByBarCodeBean {

    /**
     * Set independently of CloudProductList; nothing checks that it equals that list's size, and
     * the list itself may still be null.
     */
    private int Total;
    /**
     * These flags are ints rather than booleans, so any int is accepted; each entry also has its
     * own IsMinusStockNum and IsShowStockNum, and the setters here do not touch those.
     */
    private int IsMinusStockNum;
    private int IsShowStockNum;
    /**
     * JavaBeans naming derives the property cloudProductList from the accessors, even though the
     * field starts with a capital letter.
     */
    private List<CloudProductListBean> CloudProductList;

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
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

    public List<CloudProductListBean> getCloudProductList() {
        return CloudProductList;
    }

    public void setCloudProductList(List<CloudProductListBean> CloudProductList) {
        this.CloudProductList = CloudProductList;
    }

    /**
     * Static nested type, so it can be created without an outer instance; it holds ids, prices,
     * stock figures, int flags, display texts and nested lists for one element of
     * CloudProductList.
     */
    public static class CloudProductListBean {

        private int Id;
        private int Product_Style_Id;
        private int Product_Id;
        /**
         * Image and ShowImage are separate Strings, and PImage is an Object; each is set on its
         * own, with no link between them.
         */
        private String Image;
        private String ShowImage;
        /**
         * Several members here are typed Object, which keeps any value but gives readers no type;
         * each read needs an instanceof check or a cast, and a wrong cast fails only when it is
         * made, not when the value was set.
         */
        private Object SubTitle;
        private Object SKUCode;
        /**
         * Cost, Weigth, the price fields and the stock figures are ints, so each holds whole
         * numbers from -2147483648 to 2147483647 only; a double must be cast first, and the cast
         * drops the fraction, so (int) 12.9 becomes 12.
         */
        private int Cost;
        private int Weigth;
        /**
         * A single Price kept apart from the per-tier prices in NumPriceList; no method here picks
         * between them by quantity, so any such choice happens in calling code.
         */
        private int Price;
        private int MarketPrice;
        /**
         * StockNum and UsableNum are stored independently; nothing checks that one is at most the
         * other or that either is non-negative.
         */
        private int StockNum;
        private int UsableNum;
        private String BarCode;
        private String ProductName;
        private String StyleName;
        private Object PImage;
        private String Unit;
        private int PriceType;
        private Object ProductDiscountList;
        private Object BlendRuleVM;
        private int IsCollect;
        private int Point;
        /**
         * IsCollect, IsDecimal and IsMultiUnit are ints with no range check, so any int value is
         * accepted and their meaning rests with the code that fills and reads them.
         */
        private int IsDecimal;
        private int IsMultiUnit;
        /**
         * ShowUnitListText and ShowProductStockText are Strings kept apart from UnitList and
         * StockNum; nothing here rebuilds them when those change, so they can fall out of step.
         */
        private String ShowUnitListText;
        private int IsMinusStockNum;
        private int IsShowStockNum;
        private String ShowProductStockText;
        /**
         * The only field with a lower-case first letter; its accessors getSmallUnit and
         * setSmallUnit still give the bean property smallUnit, the same form as the others.
         */
        private Object smallUnit;
        /**
         * LastProductPrice, LastProductCount, BuyCount and BuyNum are further ints stored as
         * given; nothing in the class updates them from the other fields.
         */
        private int LastProductPrice;
        private int LastProductCount;
        private int BuyCount;
        private int BuyNum;
        /**
         * Held as a String, so no date parsing or format check happens on set.
         */
        private String CreateTime;
        private Object PFDiscountSplitDic;
        private Object PinYin;
        private Object SimplePinYin;
        /**
         * CloudProduct_Id, Product_Id, Product_Style_Id and Id are separate ints; no link is
         * enforced between them or to the ids in the nested beans.
         */
        private int CloudProduct_Id;
        private int CartId;
        /**
         * List<?> accepts a list of any element type; through this reference elements read as
         * Object and only null can be added, so callers wanting typed access must cast the list or
         * its elements.
         */
        private List<?> PFDiscountShowList;
        private List<?> ProductStyleParaList;
        /**
         * Null until set; getNumPriceList and getUnitList return these same lists, so changes
         * through them alter this entry directly.
         */
        private List<NumPriceListBean> NumPriceList;
        private List<UnitListBean> UnitList;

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

        public int getCost() {
            return Cost;
        }

        public void setCost(int Cost) {
            this.Cost = Cost;
        }

        public int getWeigth() {
            return Weigth;
        }

        public void setWeigth(int Weigth) {
            this.Weigth = Weigth;
        }

        public int getPrice() {
            return Price;
        }

        public void setPrice(int Price) {
            this.Price = Price;
        }

        public int getMarketPrice() {
            return MarketPrice;
        }

        public void setMarketPrice(int MarketPrice) {
            this.MarketPrice = MarketPrice;
        }

        public int getStockNum() {
            return StockNum;
        }

        public void setStockNum(int StockNum) {
            this.StockNum = StockNum;
        }

        public int getUsableNum() {
            return UsableNum;
        }

        public void setUsableNum(int UsableNum) {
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

        public int getPriceType() {
            return PriceType;
        }

        public void setPriceType(int PriceType) {
            this.PriceType = PriceType;
        }

        public Object getProductDiscountList() {
            return ProductDiscountList;
        }

        public void setProductDiscountList(Object ProductDiscountList) {
            this.ProductDiscountList = ProductDiscountList;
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

        public String getShowProductStockText() {
            return ShowProductStockText;
        }

        public void setShowProductStockText(String ShowProductStockText) {
            this.ShowProductStockText = ShowProductStockText;
        }

        public Object getSmallUnit() {
            return smallUnit;
        }

        public void setSmallUnit(Object smallUnit) {
            this.smallUnit = smallUnit;
        }

        public int getLastProductPrice() {
            return LastProductPrice;
        }

        public void setLastProductPrice(int LastProductPrice) {
            this.LastProductPrice = LastProductPrice;
        }

        public int getLastProductCount() {
            return LastProductCount;
        }

        public void setLastProductCount(int LastProductCount) {
            this.LastProductCount = LastProductCount;
        }

        public int getBuyCount() {
            return BuyCount;
        }

        public void setBuyCount(int BuyCount) {
            this.BuyCount = BuyCount;
        }

        public int getBuyNum() {
            return BuyNum;
        }

        public void setBuyNum(int BuyNum) {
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

        public List<?> getPFDiscountShowList() {
            return PFDiscountShowList;
        }

        public void setPFDiscountShowList(List<?> PFDiscountShowList) {
            this.PFDiscountShowList = PFDiscountShowList;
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
         * Static nested type for one element of NumPriceList; its fields are set and read
         * independently, with no ordering across tiers and no range checks.
         */
        public static class NumPriceListBean {

            private int Id;
            private int CloudProductStyle_Id;
            /**
             * MinNum and Price are ints while DefaultPrice is a String; no code here converts
             * between them, so each must be filled separately when both are needed.
             */
            private int MinNum;
            private int Price;
            private String DefaultPrice;
            /**
             * DBState and Type are plain ints, and any value is accepted.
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

            public int getPrice() {
                return Price;
            }

            public void setPrice(int Price) {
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
         * Static nested type for one element of UnitList; like the others, it only stores and
         * returns values.
         */
        public static class UnitListBean {

            private int Id;
            private int Type;
            private int Product_Id;
            /**
             * Unit_Id and Product_Id are stored as given; nothing checks Product_Id against the
             * enclosing entry's Product_Id.
             */
            private int Unit_Id;
            private String UnitName;
            /**
             * Count is an int, so only whole numbers fit; passing a double needs a cast that drops
             * the fraction, so (int) 2.9 becomes 2.
             */
            private int Count;
            private int IsBook;
            private int DBState;
            /**
             * Held as a String, so no date parsing or validation happens when it is set.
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
