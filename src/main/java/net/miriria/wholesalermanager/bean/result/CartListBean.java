/*
 * Holds one record that mixes display quantities (count, ShowCount, ShowMinCount, ShowUnitId,
 * ShowUnitName) and a scan flag with order fields such as order number, product style, unit,
 * source and target warehouses, quantities, IOType, remark and timestamps. It nests its own
 * ProductBean for product details and two member-less property classes. The display quantities are
 * doubles, while UnitQuantity, ExchangeCount and Quantity are floats. No method converts between
 * them or keeps them consistent, so each value is exactly what its setter last received.
 */
package net.miriria.wholesalermanager.bean.result;

import java.util.List;

public class CartListBean {
    /**
     * Defaults to 0.0. setCount replaces the value outright rather than adding to it.
     */
    private double count;
    private double ShowCount;
    private double ShowMinCount;
    private int ShowUnitId;
    private String ShowUnitName;

    public double getCount() {
        return count;
    }

    public void setCount(double count) {
        this.count = count;
    }

    /**
     * Named isScan()/setScan() after the boolean-property convention for the field isScan declared
     * below, which starts as false.
     */
    public boolean isScan() {
        return isScan;
    }

    public void setScan(boolean scan) {
        isScan = scan;
    }

    private boolean isScan;

    public double getShowCount() {
        return ShowCount;
    }

    public void setShowCount(double showCount) {
        ShowCount = showCount;
    }

    public double getShowMinCount() {
        return ShowMinCount;
    }

    public void setShowMinCount(double showMinCount) {
        ShowMinCount = showMinCount;
    }

    public int getShowUnitId() {
        return ShowUnitId;
    }

    public void setShowUnitId(int showUnitId) {
        ShowUnitId = showUnitId;
    }

    public String getShowUnitName() {
        return ShowUnitName;
    }

    public void setShowUnitName(String showUnitName) {
        ShowUnitName = showUnitName;
    }

    private String OrderNo;
    private int OperateType;
    private int Id;
    private int UserId;
    private int ProductStyleId;
    private String ProductName;
    /**
     * A float, so a value like 0.1 is held as 0.100000001490116... and sums of many lines drift
     * slightly.
     */
    private float UnitQuantity;
    private int UnitId;
    private String UnitName;
    /**
     * Int warehouse ids default to 0 when unset, so 0 cannot be told apart from no warehouse being
     * given.
     */
    private int SourceWarehouseId;
    private String SourceWarehouseName;
    private int TargetWarehouseId;
    private String TargetWarehouseName;
    /**
     * ExchangeCount and Quantity are independent floats. Nothing here derives one from the other
     * or from UnitQuantity.
     */
    private float ExchangeCount;
    private float Quantity;
    private int IOType;
    private String Remark;
    /**
     * Both timestamps are kept as raw strings, with no parsing or format check.
     */
    private String CreateTime;
    private String UpdateTime;

    /**
     * Resolves to the nested class below, not to the request-side ProductBean in another package,
     * which shares the simple name but has different fields.
     */
    private ProductBean Product;
    /**
     * Typed with the nested ExtendPropertiesBeanX, which is distinct from
     * ProductBean.ExtendPropertiesBean, although neither declares any members.
     */
    private ExtendPropertiesBeanX ExtendProperties;

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String OrderNo) {
        this.OrderNo = OrderNo;
    }

    public int getOperateType() {
        return OperateType;
    }

    public void setOperateType(int OperateType) {
        this.OperateType = OperateType;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public int getProductStyleId() {
        return ProductStyleId;
    }

    public void setProductStyleId(int ProductStyleId) {
        this.ProductStyleId = ProductStyleId;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }

    public float getUnitQuantity() {
        return UnitQuantity;
    }

    public void setUnitQuantity(float UnitQuantity) {
        this.UnitQuantity = UnitQuantity;
    }

    public int getUnitId() {
        return UnitId;
    }

    public void setUnitId(int UnitId) {
        this.UnitId = UnitId;
    }

    public String getUnitName() {
        return UnitName;
    }

    public void setUnitName(String UnitName) {
        this.UnitName = UnitName;
    }

    public int getSourceWarehouseId() {
        return SourceWarehouseId;
    }

    public void setSourceWarehouseId(int SourceWarehouseId) {
        this.SourceWarehouseId = SourceWarehouseId;
    }

    public String getSourceWarehouseName() {
        return SourceWarehouseName;
    }

    public void setSourceWarehouseName(String SourceWarehouseName) {
        this.SourceWarehouseName = SourceWarehouseName;
    }

    public int getTargetWarehouseId() {
        return TargetWarehouseId;
    }

    public void setTargetWarehouseId(int TargetWarehouseId) {
        this.TargetWarehouseId = TargetWarehouseId;
    }

    public String getTargetWarehouseName() {
        return TargetWarehouseName;
    }

    public void setTargetWarehouseName(String TargetWarehouseName) {
        this.TargetWarehouseName = TargetWarehouseName;
    }

    public float getExchangeCount() {
        return ExchangeCount;
    }

    public void setExchangeCount(float ExchangeCount) {
        this.ExchangeCount = ExchangeCount;
    }

    public float getQuantity() {
        return Quantity;
    }

    public void setQuantity(float Quantity) {
        this.Quantity = Quantity;
    }

    public int getIOType() {
        return IOType;
    }

    public void setIOType(int IOType) {
        this.IOType = IOType;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String UpdateTime) {
        this.UpdateTime = UpdateTime;
    }

    public ProductBean getProduct() {
        return Product;
    }

    public void setProduct(ProductBean Product) {
        this.Product = Product;
    }

    public ExtendPropertiesBeanX getExtendProperties() {
        return ExtendProperties;
    }

    public void setExtendProperties(ExtendPropertiesBeanX ExtendProperties) {
        this.ExtendProperties = ExtendProperties;
    }

    /**
     * Declares no members, so an instance carries no values of its own.
     */
    public static class ExtendPropertiesBeanX {
    }

    /**
     * Product details for this record. Its fields are declared at scattered spots between the
     * accessors, which does not change their meaning.
     */
    public static class ProductBean {
        private String Name;

        /**
         * Cart is typed Object, so callers must test its runtime type before casting. It is null
         * when unset.
         */
        public Object getCart() {
            return Cart;
        }

        public void setCart(Object cart) {
            Cart = cart;
        }

        private Object Cart;
        private int Id;

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public double getUsableNum() {
            return UsableNum;
        }

        public void setUsableNum(double usableNum) {
            UsableNum = usableNum;
        }
        /**
         * Separate from Id. Both ints default to 0, and their setters store whatever is given
         * without checks.
         */
        private int Product_Id;

        public int getWarehouse_Id() {
            return Warehouse_Id;
        }

        public void setWarehouse_Id(int warehouse_Id) {
            Warehouse_Id = warehouse_Id;
        }

        /**
         * WarehouseName, ExchangeText, SKUCode and BarCode are Object-typed, unlike Name and
         * SubTitle. Reading them as text needs a type check or String.valueOf, which turns null
         * into "null".
         */
        public Object getWarehouseName() {
            return WarehouseName;
        }

        public void setWarehouseName(Object warehouseName) {
            WarehouseName = warehouseName;
        }

        public Object getExchangeText() {
            return ExchangeText;
        }

        public void setExchangeText(Object exchangeText) {
            ExchangeText = exchangeText;
        }

        /**
         * A double that defaults to 0.0. No setter limits its range.
         */
        private double UsableNum;

        private Object WarehouseName;
        private int Warehouse_Id;
        private Object ExchangeText;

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

        /**
         * Price and MarketPrice are ints, so only whole values fit, while Cost is a double. A
         * caller holding 9.99 must round or truncate it; a plain cast gives 9.
         */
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

        public Object getBarCode() {
            return BarCode;
        }

        public void setBarCode(Object BarCode) {
            this.BarCode = BarCode;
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

        /**
         * UnitList is a wildcard List<?>: elements can be read only as Object, and nothing but
         * null can be added through this type, so callers must cast.
         */
        public List<?> getUnitList() {
            return UnitList;
        }

        public void setUnitList(List<?> UnitList) {
            this.UnitList = UnitList;
        }

        private String Image;
        private int DBState;
        private String SubTitle;
        private Object SKUCode;
        private double Cost;
        private int Weight;
        private int Price;
        private int MarketPrice;
        private Object BarCode;
        private String CreateTime;
        private ExtendPropertiesBean ExtendProperties;
        private List<?> UnitList;

        /**
         * Another member-less class, separate from the outer-level ExtendPropertiesBeanX.
         */
        public static class ExtendPropertiesBean {
        }
    }
}
