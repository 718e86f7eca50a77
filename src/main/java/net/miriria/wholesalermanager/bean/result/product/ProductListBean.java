/*
 * Holds a product list as plain mutable data: the outer bean carries an error flag, a warning
 * flag, a message and a DataBean, and the DataBean carries a total count and a list of RowsBean
 * entries, one per row. Every method only reads or writes its own field, so nothing is validated,
 * copied or derived, and setters may be called in any order. All three classes implement
 * Serializable without declaring a serialVersionUID, so Java computes a default one from the class
 * shape. Adding, removing or retyping a field changes that value and makes older serialized
 * instances fail to deserialize.
 */
package net.miriria.wholesalermanager.bean.result.product;

import java.io.Serializable;
import java.util.List;

public class ProductListBean implements Serializable {

    /**
     * Both flags start false, and Message and Data start null, until their setters run. The flag
     * getters are named isIsError and isIsWarn because the boolean is prefix goes in front of
     * field names that already begin with Is.
     */
    private boolean IsError;
    private boolean IsWarn;
    private String Message;
    /**
     * Data stays null when never set, so a caller must check it before reading the total or the
     * rows.
     */
    private DataBean Data;

    public boolean isIsError() {
        return IsError;
    }

    public void setIsError(boolean IsError) {
        this.IsError = IsError;
    }

    public boolean isIsWarn() {
        return IsWarn;
    }

    public void setIsWarn(boolean IsWarn) {
        this.IsWarn = IsWarn;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * The total is stored apart from the rows, and nothing here keeps it equal to rows.size(). For
     * example, a total of 50 with a list of 10 rows, or a total of 0 with a non-empty list, is
     * accepted as given.
     */
    public static class DataBean implements Serializable {

        private int total;
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Returns the stored list itself rather than a copy, so changes made through it are seen
         * by this bean. It returns null, not an empty list, until setRows is called.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * Prices, points and stock here are float, which keeps about seven significant digits:
         * 123456.78f is held as 123456.78125, so sums or equality tests on these values can differ
         * from the decimal amount.
         */
        public static class RowsBean implements Serializable {

            private int Id;
            private String Image;
            private String ShowImgUrl;
            private String Name;
            //货号
            private String WaresNo;
            /**
             * Each Low/High field pair is two independent values, and no setter checks that the
             * low one is not above the high one.
             */
            private float LowCostPrice;
            private float HighCostPrice;
            private float LowSalePrice;
            private float HighSalePrice;
            private float Point;
            /**
             * IsPayAdvanced, IsOnSale, DBState and Tag are plain int values, so nothing limits
             * them to 0 and 1 or to any other set of codes.
             */
            private int IsPayAdvanced;
            //类名
            private String ClassName;
            private int IsOnSale;
            private int DBState;
            /**
             * CreateTime is kept as text and never parsed here, so its format is whatever string
             * the setter received, including null.
             */
            private String CreateTime;
            private int StyleId;
            private int Product_Id;
            private float LowPoint;
            private float HighPoint;
            private String Unit;
            //现售价格
            private float Price;
            private int Tag;
            //库存数量
            private float StockNum;
            /**
             * StockState is typed Object, so it holds a value of any class or null, and callers
             * must check its type before casting. Nothing keeps StockNum and StockState consistent
             * with each other.
             */
            private Object StockState;
            private int CloudClass_Id;
            private float LowWYGPrice;
            private float HighWYGPrice;
            private float LowQDPrice;
            private float HighQDPrice;

            /**
             * This setter sits above the PriceType field it writes. Java resolves fields across
             * the whole class body, so the order has no effect, and the matching getter is the
             * last member of the class.
             */
            public void setPriceType(int priceType) {
                PriceType = priceType;
            }

            private int PriceType;
            /**
             * SaleSource and FreeMail are plain ints like the flags above, defaulting to 0 and
             * accepting any value.
             */
            private int SaleSource;
            private int FreeMail;

            public int getSaleSource() {
                return SaleSource;
            }

            public void setSaleSource(int saleSource) {
                SaleSource = saleSource;
            }

            public int getFreeMail() {
                return FreeMail;
            }

            public void setFreeMail(int freeMail) {
                FreeMail = freeMail;
            }

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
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

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getWaresNo() {
                return WaresNo;
            }

            public void setWaresNo(String WaresNo) {
                this.WaresNo = WaresNo;
            }

            public float getLowCostPrice() {
                return LowCostPrice;
            }

            public void setLowCostPrice(float lowCostPrice) {
                LowCostPrice = lowCostPrice;
            }

            public float getHighCostPrice() {
                return HighCostPrice;
            }

            public void setHighCostPrice(float highCostPrice) {
                HighCostPrice = highCostPrice;
            }

            public float getLowSalePrice() {
                return LowSalePrice;
            }

            public void setLowSalePrice(float lowSalePrice) {
                LowSalePrice = lowSalePrice;
            }

            public float getHighSalePrice() {
                return HighSalePrice;
            }

            public void setHighSalePrice(float highSalePrice) {
                HighSalePrice = highSalePrice;
            }

            public float getPoint() {
                return Point;
            }

            public void setPoint(float point) {
                Point = point;
            }

            public int getIsPayAdvanced() {
                return IsPayAdvanced;
            }

            public void setIsPayAdvanced(int IsPayAdvanced) {
                this.IsPayAdvanced = IsPayAdvanced;
            }

            public String getClassName() {
                return ClassName;
            }

            public void setClassName(String ClassName) {
                this.ClassName = ClassName;
            }

            public int getIsOnSale() {
                return IsOnSale;
            }

            public void setIsOnSale(int IsOnSale) {
                this.IsOnSale = IsOnSale;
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

            public int getStyleId() {
                return StyleId;
            }

            public void setStyleId(int StyleId) {
                this.StyleId = StyleId;
            }

            /**
             * Id and Product_Id are separate fields, and neither setter reads or changes the
             * other, so they can hold unrelated values.
             */
            public int getProduct_Id() {
                return Product_Id;
            }

            public void setProduct_Id(int Product_Id) {
                this.Product_Id = Product_Id;
            }

            public float getLowPoint() {
                return LowPoint;
            }

            public void setLowPoint(float lowPoint) {
                LowPoint = lowPoint;
            }

            public float getHighPoint() {
                return HighPoint;
            }

            public void setHighPoint(float highPoint) {
                HighPoint = highPoint;
            }

            public String getUnit() {
                return Unit;
            }

            public void setUnit(String Unit) {
                this.Unit = Unit;
            }

            public float getPrice() {
                return Price;
            }

            public void setPrice(float price) {
                Price = price;
            }

            public int getTag() {
                return Tag;
            }

            public void setTag(int Tag) {
                this.Tag = Tag;
            }

            public float getStockNum() {
                return StockNum;
            }

            public void setStockNum(float stockNum) {
                StockNum = stockNum;
            }

            public Object getStockState() {
                return StockState;
            }

            public void setStockState(Object StockState) {
                this.StockState = StockState;
            }

            public int getCloudClass_Id() {
                return CloudClass_Id;
            }

            public void setCloudClass_Id(int CloudClass_Id) {
                this.CloudClass_Id = CloudClass_Id;
            }

            public float getLowWYGPrice() {
                return LowWYGPrice;
            }

            public void setLowWYGPrice(float lowWYGPrice) {
                LowWYGPrice = lowWYGPrice;
            }

            public float getHighWYGPrice() {
                return HighWYGPrice;
            }

            public void setHighWYGPrice(float highWYGPrice) {
                HighWYGPrice = highWYGPrice;
            }

            public float getLowQDPrice() {
                return LowQDPrice;
            }

            public void setLowQDPrice(float lowQDPrice) {
                LowQDPrice = lowQDPrice;
            }

            public float getHighQDPrice() {
                return HighQDPrice;
            }

            public void setHighQDPrice(float highQDPrice) {
                HighQDPrice = highQDPrice;
            }

            /**
             * PriceType defaults to 0 when setPriceType is never called, as every int field here
             * does, so a 0 read back cannot tell an unset value from one set to zero.
             */
            public int getPriceType() {
                return PriceType;
            }
        }
    }
}
