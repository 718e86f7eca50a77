/*
 * Holds one page of product-list results as plain data: a total count, two list-level stock flags
 * and a list of CloudProductListBean items, each of which carries its own UnitListBean and
 * PFDiscountShowListBean lists. Every getter and setter stores or returns a value unchanged, with
 * no validation and no derived values, so fields keep Java defaults (0, 0.0, false, null) until
 * set. Only the nested classes implement Serializable; the outer bean does not, so Java
 * serialization of a whole page throws NotSerializableException while a single item can be
 * written.
 */
package net.miriria.wholesalermanager.bean.result.product;

import java.io.Serializable;
import java.util.List;

/**
 * 类的用途：商品列表
 */
public class ProuductListBean {

    /**
     * Nothing here ties Total to CloudProductList.size(), so the two may differ and neither is
     * updated when the other changes.
     */
    private int Total;
    /**
     * These two list-level int flags have same-named fields on every CloudProductListBean; no code
     * here copies between the levels, so each keeps its own value.
     */
    private int IsMinusStockNum;
    private int IsShowStockNum;
    /**
     * Stays null until setCloudProductList is called, so code that iterates the getter's result
     * must check for null first.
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

    /**
     * The caller's list reference is kept without copying, so later changes to that list show
     * through getCloudProductList.
     */
    public void setCloudProductList(List<CloudProductListBean> CloudProductList) {
        this.CloudProductList = CloudProductList;
    }

    /**
     * One product entry. Java serialization of it succeeds only if the runtime values in its
     * Object and List fields (SubTitle, SKUCode, NumPriceList, smallUnit and the lists) are
     * themselves serializable; List is not a Serializable type, so this depends on the concrete
     * list class stored.
     */
    public static class CloudProductListBean implements Serializable{
        private String ShowUnitListText;

        public void setShowUnitListText(String showUnitListText) {
            ShowUnitListText = showUnitListText;
        }

        public String getShowUnitListText() {
            return ShowUnitListText;
        }


        /**
         * Discount display rows for this item; null until set, and held by reference like the
         * other list fields.
         */
        private List<PFDiscountShowListBean> PFDiscountShowList;

        public void setPFDiscountShowList(List<PFDiscountShowListBean> PFDiscountShowList) {
            this.PFDiscountShowList = PFDiscountShowList;
        }

        public List<PFDiscountShowListBean> getPFDiscountShowList() {
            return PFDiscountShowList;
        }

        /**
         * Id, Product_Id and Product_Style_Id are independent ints, each 0 until set; nothing here
         * checks that they differ or that the style id matches the product id.
         */
        private int Id;
        private int Product_Id;
        private int Product_Style_Id;
        private String Image;
        private String ShowImage;

        /**
         * UnitName and UnitId are separate from the Unit_Id and UnitName of each UnitList entry;
         * no code here keeps the item-level pair in step with any entry.
         */
        public void setUnitName(String unitName) {
            UnitName = unitName;
        }

        public void setUnitId(int unitId) {
            UnitId = unitId;
        }

        public String getUnitName() {
            return UnitName;
        }

        public int getUnitId() {
            return UnitId;
        }

        private int UnitId;
        private String UnitName;

        /**
         * click starts false, changes only through setClick, and is independent of the click flag
         * on each UnitListBean.
         */
        public void setClick(boolean click) {
            this.click = click;
        }

        public boolean isClick() {
            return click;
        }

        private boolean click;
        public void setLastUnitName(String lastUnitName) {
            LastUnitName = lastUnitName;
        }

        public String getLastUnitName() {
            return LastUnitName;
        }

        /**
         * LastUnitName is a separate field from UnitName, so setting one leaves the other
         * unchanged.
         */
        private String LastUnitName;



        public int getCartId() {
            return CartId;
        }

        public void setCartId(int cartId) {
            CartId = cartId;
        }

        /**
         * CartId defaults to 0, so from this bean alone a 0 cannot be told apart from a value that
         * was never set.
         */
        private int CartId;

        /**
         * SubTitle, SKUCode, NumPriceList and smallUnit are typed Object, so readers must check
         * and cast the runtime type, and may get null.
         */
        private Object SubTitle;
        private Object SKUCode;
        /**
         * Cost is a double while Price, MarketPrice and the other amounts are float; a float keeps
         * only about seven significant digits, so setPrice(12345.67f) stores 12345.669921875.
         */
        private double Cost;
        private float Weigth;
        private float Price;
        private float MarketPrice;
        /**
         * StockNum, UsableNum and the buy quantities are floats and can hold fractions; IsDecimal
         * is only a stored int, and nothing here rounds or rejects fractional values based on it.
         */
        private float StockNum;
        private float UsableNum;
        private String BarCode;
        private String ProductName;
        private String StyleName;
        private String PImage;
        private String Unit;
        private int PriceType;
        private Object NumPriceList;
        private int IsCollect;
        private int Point;
        private int IsDecimal;
        private int IsMultiUnit;
        private int IsMinusStockNum;
        private int IsShowStockNum;
        private String ShowProductStockText;
        private Object smallUnit;
        private float LastProductPrice;
        private float LastProductCount;
        private float BuyCount;
        private float BuyNum;
        /**
         * CreateTime is kept as text; nothing here parses it or checks its format, so any string
         * or null is stored.
         */
        private String CreateTime;
        /**
         * With List<?> these lists can be read only as Object elements, and nothing but null can
         * be added through these references.
         */
        private List<?> ProductDiscountList;
        private List<?> ProductStyleParaList;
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

        public double getCost() {
            return Cost;
        }

        public void setCost(double Cost) {
            this.Cost = Cost;
        }

        public float getWeigth() {
            return Weigth;
        }

        public void setWeigth(float Weigth) {
            this.Weigth = Weigth;
        }

        public float getPrice() {
            return Price;
        }

        public void setPrice(float Price) {
            this.Price = Price;
        }

        public float getMarketPrice() {
            return MarketPrice;
        }

        public void setMarketPrice(float MarketPrice) {
            this.MarketPrice = MarketPrice;
        }

        public float getStockNum() {
            return StockNum;
        }

        public void setStockNum(float StockNum) {
            this.StockNum = StockNum;
        }

        public float getUsableNum() {
            return UsableNum;
        }

        public void setUsableNum(float UsableNum) {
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

        public String getPImage() {
            return PImage;
        }

        public void setPImage(String PImage) {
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

        public Object getNumPriceList() {
            return NumPriceList;
        }

        public void setNumPriceList(Object NumPriceList) {
            this.NumPriceList = NumPriceList;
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

        public float getLastProductPrice() {
            return LastProductPrice;
        }

        public void setLastProductPrice(float LastProductPrice) {
            this.LastProductPrice = LastProductPrice;
        }

        public float getLastProductCount() {
            return LastProductCount;
        }

        public void setLastProductCount(float LastProductCount) {
            this.LastProductCount = LastProductCount;
        }

        public float getBuyCount() {
            return BuyCount;
        }

        public void setBuyCount(float BuyCount) {
            this.BuyCount = BuyCount;
        }

        public float getBuyNum() {
            return BuyNum;
        }

        public void setBuyNum(float BuyNum) {
            this.BuyNum = BuyNum;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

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

        public List<UnitListBean> getUnitList() {
            return UnitList;
        }

        public void setUnitList(List<UnitListBean> UnitList) {
            this.UnitList = UnitList;
        }

        /**
         * One unit option of a product, with its own click flag (false until set); Count is an
         * int, unlike the float quantities on CloudProductListBean.
         */
        public static class UnitListBean implements Serializable {
            private boolean click;

            public void setClick(boolean click) {
                this.click = click;
            }

            public boolean isClick() {
                return click;
            }


            /**
             * An entry holds no reference back to its CloudProductListBean, and its Product_Id is
             * not checked against the enclosing item's Product_Id.
             */
            private int Id;
            private int Type;
            private int Product_Id;
            private int Unit_Id;
            private String UnitName;
            private int Count;
            private int IsBook;
            private int DBState;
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

        /**
         * One discount line for display; Type is a String here while UnitListBean.Type is an int,
         * so the two cannot be compared directly.
         */
        public static class PFDiscountShowListBean implements Serializable {

            private String Type;
            private String TypeName;
            private String DiscountName;
            private String ShowText;
            /**
             * YHMoney is an int, so it holds whole numbers only; a fractional amount has to be
             * converted by whoever calls setYHMoney.
             */
            private int YHMoney;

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

            public int getYHMoney() {
                return YHMoney;
            }

            public void setYHMoney(int YHMoney) {
                this.YHMoney = YHMoney;
            }
        }
    }
}
