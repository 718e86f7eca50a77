/*
 * Holds a product list result as plain mutable data: a total count, an untyped Data value and a
 * list of rows. Each row carries product, price, quantity, unit and warehouse values, a nested
 * cart entry and a list of unit entries. No method computes or checks anything. Every setter
 * stores its argument as given, and every getter returns the stored field, so lists and nested
 * objects are shared between whoever sets them and whoever reads them. Only the nested types
 * implement Serializable; the outer holder does not.
 */
package net.miriria.wholesalermanager.bean.result.product;

import java.io.Serializable;
import java.util.List;

/**
 * A new instance has total 0 and null Data and rows, and it stays that way until the setters are
 * called. Nothing links the fields, so callers must not assume rows is non-null or that its size
 * matches total.
 */
public class ChuRuKuProductListBean {

    /**
     * Held independently of rows, so a holder with total 135 and a rows list of 20 entries is
     * accepted as is.
     */
    private int total;
    /**
     * Typed as Object, so it accepts any value and callers must cast on read; the field name
     * starts with a capital letter while the accessors are getData and setData.
     */
    private Object Data;
    /**
     * Because Java serialization walks every field, writing the outer holder with
     * ObjectOutputStream throws NotSerializableException, because the holder itself is not
     * Serializable; rows can still be written one by one.
     */
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public Object getData() {
        return Data;
    }

    public void setData(Object Data) {
        this.Data = Data;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Stores the caller's list reference itself, so later adds or removes on that list show up
     * through getRows, and a null argument leaves rows null.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Java serialization writes every non-transient field, so a row serializes only if the objects
     * held in SKUCode, BarCode, Cart and UnitList (and the list implementation) are serializable
     * too; otherwise writeObject throws NotSerializableException. With no serialVersionUID
     * declared, the JVM derives one from the class shape, so adding, removing or retyping a field
     * changes it and rows serialized before the change fail to deserialize with
     * InvalidClassException.
     */
    public static class RowsBean implements Serializable {

        private int Id;
        private int Product_Id;
        private String Name;
        private String SubTitle;
        /**
         * SKUCode here and BarCode below are typed Object, so they accept any value; serializing a
         * row then depends on the runtime type of what was stored.
         */
        private Object SKUCode;
        /**
         * Cost and Price are double, but Weight and MarketPrice are float and keep only about
         * seven significant digits, so mixing them in arithmetic promotes the float to double
         * along with its rounding error.
         */
        private double Cost;
        private float Weight;
        private double Price;
        private float MarketPrice;
        private Object BarCode;
        private String Image;
        /**
         * Stored as double with no lower bound, so zero and negative values are kept as given.
         */
        private double UsableNum;
        private String CreateTime;
        /**
         * Null until setCart is called; getCart returns this same instance, so changes made
         * through it are seen by every holder of the row.
         */
        private CartBean Cart;
        /**
         * Kept as float: setCount(12345678.9f) stores 12345679.0, because floats near that size
         * are spaced one apart.
         */
        private float count;
        /**
         * unitid and UnitName, the ShowUnit pair below, the cart's UnitId and UnitName, and each
         * UnitList entry all carry unit values; no code here keeps them consistent with one
         * another.
         */
        private int unitid;
        private String UnitName;


        /**
         * ShowCount and ShowMinCount are unrelated as far as this class goes, so a ShowCount of 2
         * with a ShowMinCount of 5 is stored without complaint.
         */
        private double ShowCount;
        private double ShowMinCount;
        /**
         * Defaults to false; its accessor uses the boolean "is" prefix, giving isSCanflag.
         */
        private boolean SCanflag;
        private int ShowUnitId;
        private String ShowUnitName;

        /**
         * Double while count is float, so copying one into the other changes the value:
         * setPcount(getCount()) after setCount(0.1f) stores 0.10000000149011612.
         */
        private double pcount;
        private int Warehouse_Id;

        private String WarehouseName;
        private String ExchangeText;
        /**
         * Separate from getCart().getId(); setting one never updates the other, so they can
         * disagree.
         */
        private int cartid;
        /**
         * A plain int with no range check; the class gives no meaning to any particular value.
         */
        private int DBState;

        /**
         * Defaults to 0 and is stored without validation.
         */
        private int flag;


        /**
         * Under the JavaBeans naming rule this accessor pair exposes a property called showUnitId,
         * while the field is ShowUnitId, so tools that read fields and tools that read properties
         * see different names.
         */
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

        /**
         * Because the name after "is" starts with two capital letters, java.beans.Introspector
         * keeps it as is and reports the property as SCanflag.
         */
        public boolean isSCanflag() {
            return SCanflag;
        }

        public void setSCanflag(boolean SCanflag) {
            this.SCanflag = SCanflag;
        }

        public double getPcount() {
            return pcount;
        }

        public void setPcount(double pcount) {
            this.pcount = pcount;
        }

        public String getUnitName() {
            return UnitName;
        }

        public void setUnitName(String unitName) {
            UnitName = unitName;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public int getUnitid() {
            return unitid;
        }

        public void setUnitid(int unitid) {
            this.unitid = unitid;
        }

        /**
         * Returns the float as stored; any precision lost on setCount is not recovered here.
         */
        public float getCount() {
            return count;
        }

        public void setCount(float count) {
            this.count = count;
        }

        public int getCartid() {
            return cartid;
        }

        public void setCartid(int cartid) {
            this.cartid = cartid;
        }

        public CartBean getCart() {
            return Cart;
        }

        public void setCart(CartBean Cart) {
            this.Cart = Cart;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public double getUsableNum() {
            return UsableNum;
        }

        public void setUsableNum(double UsableNum) {
            this.UsableNum = UsableNum;
        }

        public int getWarehouse_Id() {
            return Warehouse_Id;
        }

        /**
         * The parameter is warehouse_Id while the field is Warehouse_Id; the assignment has no
         * "this." because the two names differ in case.
         */
        public void setWarehouse_Id(int warehouse_Id) {
            Warehouse_Id = warehouse_Id;
        }

        public String getWarehouseName() {
            return WarehouseName;
        }

        public void setWarehouseName(String warehouseName) {
            WarehouseName = warehouseName;
        }

        public String getExchangeText() {
            return ExchangeText;
        }

        public void setExchangeText(String ExchangeText) {
            this.ExchangeText = ExchangeText;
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

        public float getWeight() {
            return Weight;
        }

        public void setWeight(float Weight) {
            this.Weight = Weight;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public float getMarketPrice() {
            return MarketPrice;
        }

        public void setMarketPrice(float MarketPrice) {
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

        /**
         * Returns null until setUnitList is called, so callers must check before iterating.
         */
        public List<UnitListBean> getUnitList() {
            return UnitList;
        }

        /**
         * Keeps the caller's list reference, so later changes to that list show up in this row.
         */
        public void setUnitList(List<UnitListBean> UnitList) {
            this.UnitList = UnitList;
        }

        /**
         * Declared after its accessors but still an ordinary instance field of the row, starting
         * out null and written out by serialization like the fields above.
         */
        private List<UnitListBean> UnitList;

        /**
         * Each entry carries its own Product_Id and DBState, and nothing checks them against the
         * row's Product_Id or DBState. Unlike the row's float count, Count here is an int and can
         * hold only whole numbers.
         */
        public static class UnitListBean implements Serializable {

            private int Id;
            private int Product_Id;
            /**
             * Type and IsBook are plain ints with no range check; the class gives no value a
             * meaning.
             */
            private int Type;
            private int Unit_Id;
            private String UnitName;
            /**
             * Whole numbers only, so a value such as 2.5 cannot be stored here.
             */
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
         * Serializing a cart entry also serializes Product and ExtendProperties, so Product must
         * hold a serializable object or null; as with the row, no serialVersionUID is declared.
         */
        public static class CartBean implements Serializable {

            private int Id;
            private int UserId;
            private int ProductStyleId;
            private String ProductName;
            /**
             * UnitQuantity and Quantity are floats and ExchangeCount is an int; none of them is
             * derived from the others, so callers must keep them consistent themselves.
             */
            private float UnitQuantity;
            private int UnitId;
            private String UnitName;
            /**
             * The source and target warehouse ids and names are separate fields; nothing checks
             * that an id matches its name or that source and target differ.
             */
            private int SourceWarehouseId;
            private String SourceWarehouseName;
            private int TargetWarehouseId;
            private String TargetWarehouseName;
            private int ExchangeCount;
            private float Quantity;
            /**
             * An int with no range check; any value, including negatives, is kept.
             */
            private int IOType;
            private String CreateTime;
            private String UpdateTime;
            /**
             * Typed Object, so any value fits and callers must cast when reading.
             */
            private Object Product;
            private ExtendPropertiesBean ExtendProperties;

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

            public int getExchangeCount() {
                return ExchangeCount;
            }

            public void setExchangeCount(int ExchangeCount) {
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

            public Object getProduct() {
                return Product;
            }

            public void setProduct(Object Product) {
                this.Product = Product;
            }

            public ExtendPropertiesBean getExtendProperties() {
                return ExtendProperties;
            }

            public void setExtendProperties(ExtendPropertiesBean ExtendProperties) {
                this.ExtendProperties = ExtendProperties;
            }

            /**
             * Has no fields, so an instance carries no data; it still implements Serializable,
             * which lets CartBean serialize when this reference is set.
             */
            public static class ExtendPropertiesBean implements Serializable {
            }
        }
    }
}
