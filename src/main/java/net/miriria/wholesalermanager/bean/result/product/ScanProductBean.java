/*
 * Holds the data of one scanned product as a plain bean: identifiers, names and codes, stock
 * figures, alert thresholds and image fields, plus a float count. Every getter and setter stores
 * or returns a value unchanged, so every check and every meaning belongs to the code that fills or
 * reads it.
 */
package net.miriria.wholesalermanager.bean.result.product;

public class ScanProductBean {


    /**
     * count is a float defaulting to 0.0 and is the only quantity here that can hold a fraction;
     * StockNum, UsableNum and the other stock figures are ints.
     */
    private float count;

    public float getCount() {
        return count;
    }

    public void setCount(float count) {
        this.count = count;
    }

    /**
     * ProductId, Id and ProductStyleId are separate ints, each 0 until set, and nothing here
     * relates one to another.
     */
    private int ProductId;
    private int Id;
    private String Name;
    private String SubTitle;
    private String BarCode;
    private String SKUCode;
    private String ClassName;
    private String BrandName;
    /**
     * The stock figures start at 0 and are stored as given; no code here relates StockNum to
     * TotalStockNum or UsableNum to StockNum, so any combination, including negatives, can be
     * held.
     */
    private int StockNum;
    private int UsableNum;
    private int TotalStockNum;
    private int TotalUsableNum;
    private int OnWayCount;
    private int PrepareCount;
    /**
     * LowAlertNum and HighAlertNum are never compared here, so LowAlertNum can be stored above
     * HighAlertNum.
     */
    private int LowAlertNum;
    private int HighAlertNum;
    private int ProductStyleId;
    /**
     * WarehouseName and Image are typed Object, unlike the String ShowImgUrl, so readers must
     * check the runtime type and expect null when unset.
     */
    private Object WarehouseName;
    private Object Image;
    private String ShowImgUrl;
    private String StyleName;

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    private String Unit;

    public int getProductId() {
        return ProductId;
    }

    public void setProductId(int productId) {
        ProductId = productId;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getSubTitle() {
        return SubTitle;
    }

    public void setSubTitle(String subTitle) {
        SubTitle = subTitle;
    }

    public String getBarCode() {
        return BarCode;
    }

    public void setBarCode(String barCode) {
        BarCode = barCode;
    }

    public String getSKUCode() {
        return SKUCode;
    }

    public void setSKUCode(String SKUCode) {
        this.SKUCode = SKUCode;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String ClassName) {
        this.ClassName = ClassName;
    }

    public String getBrandName() {
        return BrandName;
    }

    public void setBrandName(String BrandName) {
        this.BrandName = BrandName;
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

    public int getTotalStockNum() {
        return TotalStockNum;
    }

    public void setTotalStockNum(int TotalStockNum) {
        this.TotalStockNum = TotalStockNum;
    }

    public int getTotalUsableNum() {
        return TotalUsableNum;
    }

    public void setTotalUsableNum(int TotalUsableNum) {
        this.TotalUsableNum = TotalUsableNum;
    }

    public int getOnWayCount() {
        return OnWayCount;
    }

    public void setOnWayCount(int OnWayCount) {
        this.OnWayCount = OnWayCount;
    }

    public int getPrepareCount() {
        return PrepareCount;
    }

    public void setPrepareCount(int PrepareCount) {
        this.PrepareCount = PrepareCount;
    }

    public int getLowAlertNum() {
        return LowAlertNum;
    }

    public void setLowAlertNum(int LowAlertNum) {
        this.LowAlertNum = LowAlertNum;
    }

    public int getHighAlertNum() {
        return HighAlertNum;
    }

    public void setHighAlertNum(int HighAlertNum) {
        this.HighAlertNum = HighAlertNum;
    }

    public String getStyleName() {
        return StyleName;
    }

    public void setStyleName(String styleName) {
        StyleName = styleName;
    }

    public int getProductStyleId() {
        return ProductStyleId;
    }

    public void setProductStyleId(int ProductStyleId) {
        this.ProductStyleId = ProductStyleId;
    }

    public Object getWarehouseName() {
        return WarehouseName;
    }

    public void setWarehouseName(Object WarehouseName) {
        this.WarehouseName = WarehouseName;
    }

    public Object getImage() {
        return Image;
    }

    public void setImage(Object Image) {
        this.Image = Image;
    }

    public String getShowImgUrl() {
        return ShowImgUrl;
    }

    public void setShowImgUrl(String ShowImgUrl) {
        this.ShowImgUrl = ShowImgUrl;
    }
}
