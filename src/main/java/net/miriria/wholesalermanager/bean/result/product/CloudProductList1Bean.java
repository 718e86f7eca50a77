/*
 * Holds one product entry as plain mutable data: ids, images, prices, stock counts, int-valued
 * settings, purchase counts and a few untyped or wildcard-typed values. No method computes or
 * checks anything; each setter stores its argument and each getter returns the stored field.
 * Unlike the row type in ChuRuKuProductListBean, the price and stock fields here are all ints, and
 * the class does not implement Serializable.
 */
package net.miriria.wholesalermanager.bean.result.product;

import java.util.List;

/**
 * A fresh instance holds 0 in every int and null in every reference field until the setters are
 * called, and no setter rejects any value.
 */
public class CloudProductList1Bean {
    private int Id;
    private int Product_Style_Id;
    private int Product_Id;
    private String Image;
    private String ShowImage;
    private Object SubTitle;
    private Object SKUCode;
    /**
     * Cost, Price and MarketPrice are int here but double or float in
     * ChuRuKuProductListBean.RowsBean, so a price of 12.5 cannot be stored in this class, and
     * copying a double into it needs an explicit cast that truncates 12.5 to 12.
     */
    private int Cost;
    /**
     * The accessors keep the same spelling, getWeigth and setWeigth, so the JavaBeans property is
     * weigth.
     */
    private int Weigth;
    private int Price;
    private int MarketPrice;
    /**
     * StockNum and UsableNum are independent ints; nothing keeps UsableNum at or below StockNum or
     * above zero.
     */
    private int StockNum;
    private int UsableNum;
    private Object BarCode;
    private String ProductName;
    private String StyleName;
    private Object PImage;
    private String Unit;
    private int PriceType;
    /**
     * NumPriceList, UnitList, smallUnit, PImage and ShowProductStockText are typed Object, so they
     * accept any value and callers must cast on read.
     */
    private Object NumPriceList;
    /**
     * IsCollect and the other Is-prefixed fields are ints, not booleans, and their getters use get
     * rather than is; the class assigns no meaning to particular values and checks no range.
     */
    private int IsCollect;
    private int Point;
    private int IsDecimal;
    private Object UnitList;
    private int IsMultiUnit;
    private int IsMinusStockNum;
    private int IsShowStockNum;
    private Object ShowProductStockText;
    /**
     * The only field starting with a lowercase letter; its accessors still follow the same get/set
     * pattern, giving a property named smallUnit.
     */
    private Object smallUnit;
    private int LastProductPrice;
    private int LastProductCount;
    private int BuyCount;
    private int BuyNum;
    private String CreateTime;
    /**
     * The wildcard element type means callers can read elements only as Object and can add nothing
     * but null through these references.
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
     * Unlike RowsBean.getUnitList, which returns a typed list, this returns Object, so callers
     * must check the runtime type before casting.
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

    /**
     * Stores the caller's list reference, so later changes to that list are visible through
     * getProductDiscountList; setProductStyleParaList below behaves the same way.
     */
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
