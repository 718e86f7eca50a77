/*
 * Holds one product record as plain mutable fields, each with a getter and a setter, with no
 * nested types and no logic. Most field names match CloudProductListBean in
 * GetCGCloudProductByIdBean, but several types differ. Cost, Weigth and MarketPrice are ints here
 * rather than doubles, BarCode and ShowProductStockText are Object rather than String, UnitList is
 * an untyped Object, and ProductDiscountList is a List<?>. No code here converts between the two
 * classes, so a value moved from one to the other must be cast or narrowed by the caller.
 */
package net.miriria.wholesalermanager.bean.result.product;

import java.util.List;

public class GetLastOrderProductBean
{
    private int Id;
    private int Product_Style_Id;
    private int Product_Id;
    private String Image;
    private String ShowImage;
    private Object SubTitle;
    private Object SKUCode;
    /**
     * Cost, Weigth, Price and MarketPrice are all ints, so none holds a fraction; taking the
     * double cost 12.5 from the cloud-product bean needs a narrowing cast and yields 12.
     */
    private int Cost;
    private int Weigth;
    private int Price;
    private int MarketPrice;
    private int StockNum;
    private int UsableNum;
    /**
     * BarCode is typed Object, so callers read it through an instanceof check or a cast, not
     * directly as a String.
     */
    private Object BarCode;
    private String ProductName;
    private String StyleName;
    private Object PImage;
    private String Unit;
    private int PriceType;
    private Object NumPriceList;
    private int IsCollect;
    private int Point;
    private int IsDecimal;
    /**
     * UnitList is declared Object rather than a list, so unlike the cloud-product bean its
     * contents cannot be iterated without a cast first, and a cast to the wrong type throws
     * ClassCastException.
     */
    private Object UnitList;
    private int IsMultiUnit;
    /**
     * These flags are plain ints with no range enforced, and an unset flag reads 0.
     */
    private int IsMinusStockNum;
    private int IsShowStockNum;
    private Object ShowProductStockText;
    private Object smallUnit;
    /**
     * LastProductPrice, LastProductCount, BuyCount and BuyNum are independent ints; no code here
     * derives one from another, and each reads 0 until set, so a stored 0 and an unset field look
     * the same.
     */
    private int LastProductPrice;
    private int LastProductCount;
    private int BuyCount;
    private int BuyNum;
    /**
     * CreateTime stays text, with no parsing or check done here.
     */
    private String CreateTime;
    /**
     * Both wildcard lists accept any element type, but elements come back as Object and only null
     * can be added through these references. The getters hand out the stored list itself, so
     * changes made through them affect this object.
     */
    private List<?> ProductDiscountList;
    private List<?> ProductStyleParaList;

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

    public Object getBarCode() {
        return BarCode;
    }

    public void setBarCode(Object BarCode) {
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

    /**
     * Returns the same Object reference that setUnitList stored, or null before any call.
     */
    public Object getUnitList() {
        return UnitList;
    }

    public void setUnitList(Object UnitList) {
        this.UnitList = UnitList;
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

    public Object getShowProductStockText() {
        return ShowProductStockText;
    }

    public void setShowProductStockText(Object ShowProductStockText) {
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
}
