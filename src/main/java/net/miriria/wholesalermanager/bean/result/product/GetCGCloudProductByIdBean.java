/*
 * Holds a result made of header values and a list of product entries, each entry optionally
 * carrying its own list of unit entries, as plain mutable data with no logic beyond field access.
 * The outer class keeps a count and two int flags alongside the entry list. CloudProductListBean
 * carries the per-entry product, price, stock and cart fields and nests UnitListBean for its
 * units. Every accessor reads or writes one field directly, so nothing is validated, computed or
 * copied. Any field never set keeps the Java default: 0 for int and double, and null for String,
 * Object and List.
 */
package net.miriria.wholesalermanager.bean.result.product;

import java.util.List;

public class GetCGCloudProductByIdBean
{
    /**
     * Total is stored apart from CloudProductList, and no code here derives it from the list size,
     * so a Total of 20 next to a list of 10 entries is kept as given. The real entry count is only
     * available from the list itself, and a Total of 0 cannot be told apart from a Total that was
     * never set.
     */
    private int Total;
    /**
     * These two int flags exist both here and on each CloudProductListBean as separate fields, so
     * setting one level leaves the other untouched; any int value is accepted.
     */
    private int IsMinusStockNum;
    private int IsShowStockNum;
    private List<CloudProductListBean> CloudProductList;

    public int getTotal()
    {
        return Total;
    }

    public void setTotal(int Total)
    {
        this.Total = Total;
    }

    public int getIsMinusStockNum()
    {
        return IsMinusStockNum;
    }

    public void setIsMinusStockNum(int IsMinusStockNum)
    {
        this.IsMinusStockNum = IsMinusStockNum;
    }

    public int getIsShowStockNum()
    {
        return IsShowStockNum;
    }

    public void setIsShowStockNum(int IsShowStockNum)
    {
        this.IsShowStockNum = IsShowStockNum;
    }

    /**
     * Returns the stored list reference itself, so adding or removing entries through the result
     * changes this object's contents; it is null until setCloudProductList is called.
     */
    public List<CloudProductListBean> getCloudProductList()
    {
        return CloudProductList;
    }

    /**
     * Stores the caller's list without copying, so later changes the caller makes to that list
     * remain visible through getCloudProductList; null is accepted.
     */
    public void setCloudProductList(List<CloudProductListBean> CloudProductList)
    {
        this.CloudProductList = CloudProductList;
    }

    /**
     * Static nested, so entries can be created without an outer instance and kept after the outer
     * object is discarded.
     */
    public static class CloudProductListBean
    {
        /**
         * Id, Product_Style_Id, Product_Id and CloudProduct_Id are independent ints; nothing here
         * ties one to another, and each reads 0 until set.
         */
        private int Id;
        private int Product_Style_Id;
        private int Product_Id;
        private String Image;
        private String ShowImage;
        /**
         * Fields typed Object, such as SubTitle, SKUCode and PImage, carry no declared shape, so
         * reading one needs an instanceof check or a cast that can throw ClassCastException at run
         * time.
         */
        private Object SubTitle;
        private Object SKUCode;
        /**
         * Cost, Weigth and MarketPrice are doubles while Price is an int. A cost of 12.5 keeps its
         * fraction, but a price taken from 12.5 must first be narrowed, and (int) 12.5 gives 12,
         * so arithmetic across these fields mixes int and double values.
         */
        private double Cost;
        private double Weigth;
        private int Price;
        private double MarketPrice;
        /**
         * StockNum and UsableNum are separate ints; nothing here keeps UsableNum at or below
         * StockNum, or either value at or above zero.
         */
        private int StockNum;
        private int UsableNum;
        private String BarCode;
        private String ProductName;
        private String StyleName;
        private Object PImage;
        private String Unit;
        private int PriceType;
        /**
         * ProductDiscountList is typed Object here, while GetLastOrderProductBean declares a field
         * of the same name as List<?>, so a value moved between the two beans needs a cast.
         */
        private Object ProductDiscountList;
        private Object NumPriceList;
        private Object BlendRuleVM;
        private int IsCollect;
        private int Point;
        private int IsDecimal;
        private int IsMultiUnit;
        private String ShowUnitListText;
        private int IsMinusStockNum;
        private int IsShowStockNum;
        private String ShowProductStockText;
        /**
         * smallUnit is the only field that starts in lower case, yet its accessors are
         * getSmallUnit and setSmallUnit, so here the accessor name does not repeat the field name
         * letter for letter as it does for the other fields.
         */
        private Object smallUnit;
        /**
         * LastProductPrice is an int like Price, so it holds no fractional part.
         */
        private int LastProductPrice;
        private int LastProductCount;
        private int BuyCount;
        private int BuyNum;
        /**
         * CreateTime is kept as text, with no parsing or format check here.
         */
        private String CreateTime;
        private Object PFDiscountSplitDic;
        private Object PinYin;
        private Object SimplePinYin;
        private int CloudProduct_Id;
        /**
         * CartId reads 0 both when set to 0 and when never set, so the two cases cannot be told
         * apart from this field alone.
         */
        private int CartId;
        /**
         * The wildcard List<?> accepts lists of any element type, but through this reference
         * elements can only be read as Object, and nothing except null can be added.
         */
        private List<?> PFDiscountShowList;
        private List<?> ProductStyleParaList;
        /**
         * Unlike the two wildcard lists above, UnitList is typed, so its elements are read as
         * UnitListBean without casting. It stays null when never set.
         */
        private List<UnitListBean> UnitList;

        public int getId()
        {
            return Id;
        }

        public void setId(int Id)
        {
            this.Id = Id;
        }

        public int getProduct_Style_Id()
        {
            return Product_Style_Id;
        }

        public void setProduct_Style_Id(int Product_Style_Id)
        {
            this.Product_Style_Id = Product_Style_Id;
        }

        public int getProduct_Id()
        {
            return Product_Id;
        }

        public void setProduct_Id(int Product_Id)
        {
            this.Product_Id = Product_Id;
        }

        public String getImage()
        {
            return Image;
        }

        public void setImage(String Image)
        {
            this.Image = Image;
        }

        public String getShowImage()
        {
            return ShowImage;
        }

        public void setShowImage(String ShowImage)
        {
            this.ShowImage = ShowImage;
        }

        public Object getSubTitle()
        {
            return SubTitle;
        }

        public void setSubTitle(Object SubTitle)
        {
            this.SubTitle = SubTitle;
        }

        public Object getSKUCode()
        {
            return SKUCode;
        }

        public void setSKUCode(Object SKUCode)
        {
            this.SKUCode = SKUCode;
        }

        public double getCost()
        {
            return Cost;
        }

        public void setCost(double Cost)
        {
            this.Cost = Cost;
        }

        public double getWeigth()
        {
            return Weigth;
        }

        public void setWeigth(double Weigth)
        {
            this.Weigth = Weigth;
        }

        public int getPrice()
        {
            return Price;
        }

        public void setPrice(int Price)
        {
            this.Price = Price;
        }

        public double getMarketPrice()
        {
            return MarketPrice;
        }

        public void setMarketPrice(double MarketPrice)
        {
            this.MarketPrice = MarketPrice;
        }

        public int getStockNum()
        {
            return StockNum;
        }

        public void setStockNum(int StockNum)
        {
            this.StockNum = StockNum;
        }

        public int getUsableNum()
        {
            return UsableNum;
        }

        public void setUsableNum(int UsableNum)
        {
            this.UsableNum = UsableNum;
        }

        public String getBarCode()
        {
            return BarCode;
        }

        public void setBarCode(String BarCode)
        {
            this.BarCode = BarCode;
        }

        public String getProductName()
        {
            return ProductName;
        }

        public void setProductName(String ProductName)
        {
            this.ProductName = ProductName;
        }

        public String getStyleName()
        {
            return StyleName;
        }

        public void setStyleName(String StyleName)
        {
            this.StyleName = StyleName;
        }

        public Object getPImage()
        {
            return PImage;
        }

        public void setPImage(Object PImage)
        {
            this.PImage = PImage;
        }

        public String getUnit()
        {
            return Unit;
        }

        public void setUnit(String Unit)
        {
            this.Unit = Unit;
        }

        public int getPriceType()
        {
            return PriceType;
        }

        public void setPriceType(int PriceType)
        {
            this.PriceType = PriceType;
        }

        public Object getProductDiscountList()
        {
            return ProductDiscountList;
        }

        public void setProductDiscountList(Object ProductDiscountList)
        {
            this.ProductDiscountList = ProductDiscountList;
        }

        public Object getNumPriceList()
        {
            return NumPriceList;
        }

        public void setNumPriceList(Object NumPriceList)
        {
            this.NumPriceList = NumPriceList;
        }

        public Object getBlendRuleVM()
        {
            return BlendRuleVM;
        }

        public void setBlendRuleVM(Object BlendRuleVM)
        {
            this.BlendRuleVM = BlendRuleVM;
        }

        public int getIsCollect()
        {
            return IsCollect;
        }

        public void setIsCollect(int IsCollect)
        {
            this.IsCollect = IsCollect;
        }

        public int getPoint()
        {
            return Point;
        }

        public void setPoint(int Point)
        {
            this.Point = Point;
        }

        public int getIsDecimal()
        {
            return IsDecimal;
        }

        public void setIsDecimal(int IsDecimal)
        {
            this.IsDecimal = IsDecimal;
        }

        public int getIsMultiUnit()
        {
            return IsMultiUnit;
        }

        public void setIsMultiUnit(int IsMultiUnit)
        {
            this.IsMultiUnit = IsMultiUnit;
        }

        public String getShowUnitListText()
        {
            return ShowUnitListText;
        }

        public void setShowUnitListText(String ShowUnitListText)
        {
            this.ShowUnitListText = ShowUnitListText;
        }

        public int getIsMinusStockNum()
        {
            return IsMinusStockNum;
        }

        public void setIsMinusStockNum(int IsMinusStockNum)
        {
            this.IsMinusStockNum = IsMinusStockNum;
        }

        public int getIsShowStockNum()
        {
            return IsShowStockNum;
        }

        public void setIsShowStockNum(int IsShowStockNum)
        {
            this.IsShowStockNum = IsShowStockNum;
        }

        public String getShowProductStockText()
        {
            return ShowProductStockText;
        }

        public void setShowProductStockText(String ShowProductStockText)
        {
            this.ShowProductStockText = ShowProductStockText;
        }

        public Object getSmallUnit()
        {
            return smallUnit;
        }

        public void setSmallUnit(Object smallUnit)
        {
            this.smallUnit = smallUnit;
        }

        public int getLastProductPrice()
        {
            return LastProductPrice;
        }

        public void setLastProductPrice(int LastProductPrice)
        {
            this.LastProductPrice = LastProductPrice;
        }

        public int getLastProductCount()
        {
            return LastProductCount;
        }

        public void setLastProductCount(int LastProductCount)
        {
            this.LastProductCount = LastProductCount;
        }

        public int getBuyCount()
        {
            return BuyCount;
        }

        public void setBuyCount(int BuyCount)
        {
            this.BuyCount = BuyCount;
        }

        public int getBuyNum()
        {
            return BuyNum;
        }

        public void setBuyNum(int BuyNum)
        {
            this.BuyNum = BuyNum;
        }

        public String getCreateTime()
        {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime)
        {
            this.CreateTime = CreateTime;
        }

        public Object getPFDiscountSplitDic()
        {
            return PFDiscountSplitDic;
        }

        public void setPFDiscountSplitDic(Object PFDiscountSplitDic)
        {
            this.PFDiscountSplitDic = PFDiscountSplitDic;
        }

        public Object getPinYin()
        {
            return PinYin;
        }

        public void setPinYin(Object PinYin)
        {
            this.PinYin = PinYin;
        }

        public Object getSimplePinYin()
        {
            return SimplePinYin;
        }

        public void setSimplePinYin(Object SimplePinYin)
        {
            this.SimplePinYin = SimplePinYin;
        }

        public int getCloudProduct_Id()
        {
            return CloudProduct_Id;
        }

        public void setCloudProduct_Id(int CloudProduct_Id)
        {
            this.CloudProduct_Id = CloudProduct_Id;
        }

        public int getCartId()
        {
            return CartId;
        }

        public void setCartId(int CartId)
        {
            this.CartId = CartId;
        }

        public List<?> getPFDiscountShowList()
        {
            return PFDiscountShowList;
        }

        public void setPFDiscountShowList(List<?> PFDiscountShowList)
        {
            this.PFDiscountShowList = PFDiscountShowList;
        }

        public List<?> getProductStyleParaList()
        {
            return ProductStyleParaList;
        }

        public void setProductStyleParaList(List<?> ProductStyleParaList)
        {
            this.ProductStyleParaList = ProductStyleParaList;
        }

        /**
         * Returns the stored list itself, so edits made through it change this entry's units.
         */
        public List<UnitListBean> getUnitList()
        {
            return UnitList;
        }

        /**
         * Keeps the caller's list reference as is, so the caller and this entry share one list.
         */
        public void setUnitList(List<UnitListBean> UnitList)
        {
            this.UnitList = UnitList;
        }

        /**
         * One unit entry of a product. It is static nested, so it can be built without any
         * enclosing instance, and its Product_Id is a separate field that is never checked against
         * the enclosing entry's Product_Id.
         */
        public static class UnitListBean
        {
            private int Id;
            private int Type;
            private int Product_Id;
            private int Unit_Id;
            private String UnitName;
            /**
             * Count is an int with no lower bound enforced, so zero or negative values are stored
             * as given.
             */
            private int Count;
            private int IsBook;
            /**
             * DBState is an int that this class stores and returns but never reads or acts on.
             */
            private int DBState;
            private String CreateTime;

            public int getId()
            {
                return Id;
            }

            public void setId(int Id)
            {
                this.Id = Id;
            }

            public int getType()
            {
                return Type;
            }

            public void setType(int Type)
            {
                this.Type = Type;
            }

            public int getProduct_Id()
            {
                return Product_Id;
            }

            public void setProduct_Id(int Product_Id)
            {
                this.Product_Id = Product_Id;
            }

            public int getUnit_Id()
            {
                return Unit_Id;
            }

            public void setUnit_Id(int Unit_Id)
            {
                this.Unit_Id = Unit_Id;
            }

            public String getUnitName()
            {
                return UnitName;
            }

            public void setUnitName(String UnitName)
            {
                this.UnitName = UnitName;
            }

            public int getCount()
            {
                return Count;
            }

            public void setCount(int Count)
            {
                this.Count = Count;
            }

            public int getIsBook()
            {
                return IsBook;
            }

            public void setIsBook(int IsBook)
            {
                this.IsBook = IsBook;
            }

            public int getDBState()
            {
                return DBState;
            }

            public void setDBState(int DBState)
            {
                this.DBState = DBState;
            }

            public String getCreateTime()
            {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime)
            {
                this.CreateTime = CreateTime;
            }
        }
    }
}
