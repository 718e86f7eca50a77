/*
 * Holds one product record with a bar code: ids for the record, warehouse and product, display
 * texts, cost and prices, an int UsableNum, an ExtendPropertiesBean and a list of UnitListBean
 * units. Each getter returns the stored field and each setter overwrites it without checks or
 * copies. Several fields are typed Object, so this class does not fix what they contain.
 */
package net.miriria.wholesalermanager.bean.result;

import java.util.List;

public class GetScanBarCodeBean {

    private int Id;
    private int Warehouse_Id;
    /**
     * WarehouseName and SKUCode are Object here, while the same-named fields in
     * GetProductIOListBean.RowsBean and GetProductStyleListByBarCodeBean are String, so a value
     * must be checked and converted before it goes to code expecting a String.
     */
    private Object WarehouseName;
    private int Product_Id;
    private String Name;
    private String Image;
    private String SubTitle;
    private Object SKUCode;
    private String BarCode;
    /**
     * Cost is a double but Weight, Price and MarketPrice are ints, so those three cannot hold
     * fractions; a price of 12.5 would not fit.
     */
    private double Cost;
    private int Weight;
    private int Price;
    private int MarketPrice;
    private String CreateTime;
    private int DBState;
    /**
     * Cart and ExchangeText are Object and null until set; callers must test the runtime type
     * before casting.
     */
    private Object Cart;
    private Object ExchangeText;
    private ExtendPropertiesBean ExtendProperties;
    /**
     * An int, so unlike the double quantities in GetProductIOListBean it holds whole numbers only.
     */
    private int UsableNum;
    /**
     * Null until set; getUnitList hands back this same list.
     */
    private List<UnitListBean> UnitList;

    public Object getCart() {
        return Cart;
    }

    public void setCart(Object Cart) {
        this.Cart = Cart;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public int getUsableNum() {
        return UsableNum;
    }

    public void setUsableNum(int UsableNum) {
        this.UsableNum = UsableNum;
    }

    public int getWarehouse_Id() {
        return Warehouse_Id;
    }

    public void setWarehouse_Id(int Warehouse_Id) {
        this.Warehouse_Id = Warehouse_Id;
    }

    public Object getWarehouseName() {
        return WarehouseName;
    }

    public void setWarehouseName(Object WarehouseName) {
        this.WarehouseName = WarehouseName;
    }

    public Object getExchangeText() {
        return ExchangeText;
    }

    public void setExchangeText(Object ExchangeText) {
        this.ExchangeText = ExchangeText;
    }

    public String getBarCode() {
        return BarCode;
    }

    public void setBarCode(String BarCode) {
        this.BarCode = BarCode;
    }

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

    public String getImage() {
        return Image;
    }

    public void setImage(String Image) {
        this.Image = Image;
    }

    public String getSubTitle() {
        return SubTitle;
    }

    public void setSubTitle(String SubTitle) {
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

    public int getWeight() {
        return Weight;
    }

    public void setWeight(int Weight) {
        this.Weight = Weight;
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

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public int getDBState() {
        return DBState;
    }

    public void setDBState(int DBState) {
        this.DBState = DBState;
    }

    public ExtendPropertiesBean getExtendProperties() {
        return ExtendProperties;
    }

    public void setExtendProperties(ExtendPropertiesBean ExtendProperties) {
        this.ExtendProperties = ExtendProperties;
    }

    public List<UnitListBean> getUnitList() {
        return UnitList;
    }

    public void setUnitList(List<UnitListBean> UnitList) {
        this.UnitList = UnitList;
    }

    /**
     * Declares no fields or methods, so an instance carries no data of its own.
     */
    public static class ExtendPropertiesBean {
    }

    /**
     * Has the same fields as GetProductStyleListByBarCodeBean.UnitListBean minus the clicked flag,
     * yet is a distinct type, so converting between them means copying each field. Count is an
     * int, and Type, IsBook and DBState are raw int codes not interpreted here.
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
