/*
 * Holds one product style found by bar code: identifiers, display texts, a float price and a list
 * of UnitListBean entries naming the units it comes in. Besides these data fields it keeps two
 * boolean flags, click on the style and clicked on each unit, which change only through their
 * setters and read false until then. All accessors store and return values directly with no
 * validation or copying.
 */
package net.miriria.wholesalermanager.bean.result;

import java.util.List;

public class GetProductStyleListByBarCodeBean {

    private int ProductId;
    private int ProductStyleId;
    private int CloudProductStyleId;
    private String StyleName;
    private String BarCode;
    private String SKUCode;
    private String ProductName;
    private String SubTitle;
    private String Image;
    private String ShowImgUrl;
    private String ClassName;
    private String BrandName;
    private String UnitName;
    /**
     * IsMultiUnit and IsOnSale are ints, not booleans, and this class does not restrict them to 0
     * or 1.
     */
    private int IsMultiUnit;
    private int CloudProduct_Id;
    private int IsOnSale;
    /**
     * A float holds about seven significant digits, so a value such as 0.1 is stored only
     * approximately and sums of many prices can drift.
     */
    private float Price;
    private int UnitId;
    /**
     * Null until set; getUnitList returns this same list, so toggling clicked on its entries
     * changes what every holder of this bean sees.
     */
    private List<UnitListBean> UnitList;
    /**
     * Defaults to false and changes only through setClick.
     */
    private boolean click;
    /**
     * Set independently of UnitList; nothing here rebuilds this text when the list changes.
     */
    private String ShowUnitListText;

    public int getCloudProduct_Id() {
        return CloudProduct_Id;
    }

    /**
     * Java is case-sensitive, so the parameter cloudProduct_Id does not shadow the field
     * CloudProduct_Id and the bare assignment writes the field; setShowUnitListText and setPrice
     * rely on the same rule.
     */
    public void setCloudProduct_Id(int cloudProduct_Id) {
        CloudProduct_Id = cloudProduct_Id;
    }

    public String getShowUnitListText() {
        return ShowUnitListText;
    }

    public void setShowUnitListText(String showUnitListText) {
        ShowUnitListText = showUnitListText;
    }

    public float getPrice() {
        return Price;
    }

    public void setPrice(float price) {
        Price = price;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public boolean isClick() {
        return click;
    }

    public int getIsOnSale() {
        return IsOnSale;
    }

    public void setIsOnSale(int IsOnSale) {
        this.IsOnSale = IsOnSale;
    }

    public int getProductId() {
        return ProductId;
    }

    public void setProductId(int ProductId) {
        this.ProductId = ProductId;
    }

    public int getProductStyleId() {
        return ProductStyleId;
    }

    public void setProductStyleId(int ProductStyleId) {
        this.ProductStyleId = ProductStyleId;
    }

    public int getCloudProductStyleId() {
        return CloudProductStyleId;
    }

    public void setCloudProductStyleId(int CloudProductStyleId) {
        this.CloudProductStyleId = CloudProductStyleId;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }

    public String getSubTitle() {
        return SubTitle;
    }

    public void setSubTitle(String SubTitle) {
        this.SubTitle = SubTitle;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String Image) {
        this.Image = Image;
    }

    public String getShowImgUrl() {
        return ShowImgUrl;
    }

    public void setShowImgUrl(String ShowImgUrl) {
        this.ShowImgUrl = ShowImgUrl;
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

    public String getStyleName() {
        return StyleName;
    }

    public void setStyleName(String StyleName) {
        this.StyleName = StyleName;
    }

    public String getBarCode() {
        return BarCode;
    }

    public void setBarCode(String BarCode) {
        this.BarCode = BarCode;
    }

    public String getSKUCode() {
        return SKUCode;
    }

    public void setSKUCode(String SKUCode) {
        this.SKUCode = SKUCode;
    }

    public int getIsMultiUnit() {
        return IsMultiUnit;
    }

    public void setIsMultiUnit(int IsMultiUnit) {
        this.IsMultiUnit = IsMultiUnit;
    }

    public String getUnitName() {
        return UnitName;
    }

    public void setUnitName(String UnitName) {
        this.UnitName = UnitName;
    }

    public int getUnitId() {
        return UnitId;
    }

    public void setUnitId(int UnitId) {
        this.UnitId = UnitId;
    }

    public List<UnitListBean> getUnitList() {
        return UnitList;
    }

    public void setUnitList(List<UnitListBean> UnitList) {
        this.UnitList = UnitList;
    }

    /**
     * One unit option for the style. It is distinct from GetScanBarCodeBean.UnitListBean although
     * their shared fields match, so instances cannot be passed between the two types. Count is an
     * int, and IsBook and DBState are raw int codes not interpreted here.
     */
    public static class UnitListBean {

        private int Id;
        private int Type;
        private int Product_Id;
        private int Unit_Id;
        private String UnitName;
        private int Count;
        private int IsBook;
        private int DBState;
        private String CreateTime;
        /**
         * Per-entry flag, false by default; nothing in this class keeps only one entry of a list
         * set, so a caller that needs a single choice must clear the others itself.
         */
        private boolean clicked;

        public void setClicked(boolean clicked) {
            this.clicked = clicked;
        }

        public boolean isClicked() {
            return clicked;
        }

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
