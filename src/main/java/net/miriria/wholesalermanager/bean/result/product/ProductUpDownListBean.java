/*
 * Holds a list result under the same error flag, warning flag and message envelope as
 * ProductListBean, with a DataBean carrying a total count and a list of RowsBean entries. Each
 * RowsBean holds identifiers, status flags, prices, stock with low and high alert levels, a style
 * and display fields. Every method only reads or writes its own field, so nothing is validated,
 * copied or derived, and calls may come in any order. Unlike ProductListBean, none of these
 * classes implements Serializable.
 */
package net.miriria.wholesalermanager.bean.result.product;

import java.util.List;

public class ProductUpDownListBean  {

    /**
     * Both flags start false, and Message and Data start null, until set. The flag getters are
     * named isIsError and isIsWarn because the is prefix goes in front of names that already begin
     * with Is.
     */
    private boolean IsError;
    private boolean IsWarn;
    private String Message;
    /**
     * Data stays null until setData is called, so callers must check it before reading the total
     * or the rows.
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
     * The total is kept apart from the rows, and nothing ties it to rows.size(). A total of 30
     * with 5 rows, or a total of 0 with a non-empty list, is stored unchanged.
     */
    public static class DataBean {

        private int total;
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Returns the stored list itself rather than a copy, so edits made through it show up
         * here. It is null, not empty, until setRows is called.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean {

            /**
             * Id, Product_Id, CloudProduct_Id, Member_Id and Product_Style_Id are independent ints
             * defaulting to 0. No setter reads or changes another, so they can hold unrelated
             * values.
             */
            private int Id;
            private int Product_Id;
            private int CloudProduct_Id;
            private int Member_Id;
            /**
             * Point is an int here while ProductListBean.RowsBean holds it as float, so a value
             * such as 2.5 cannot be stored in this class without losing the .5.
             */
            private int Point;
            /**
             * IsOnSale, IsPayAdvanced and DBState are plain ints, so nothing limits them to 0 and
             * 1.
             */
            private int IsOnSale;
            private int IsPayAdvanced;
            /**
             * MinOrderNum defaults to 0, and no setter rejects zero or negative values.
             */
            private int MinOrderNum;
            private int Product_Style_Id;
            private int DBState;
            private String Product_Style_Name;
            /**
             * Product_Style_ParaValue, Image, ProductName and StyleName are typed Object, so they
             * accept any value or null, and callers must check the type before casting.
             */
            private Object Product_Style_ParaValue;
            /**
             * This row has single Price, MarketPrice and WYGPrice values, while
             * ProductListBean.RowsBean keeps Low/High pairs, so there is no one-to-one field match
             * between the two row types.
             */
            private double Price;
            private double MarketPrice;
            /**
             * StockNum, LowAlertNum and HighAlertNum are stored independently. Nothing here
             * compares the stock with either alert level or checks that LowAlertNum is not above
             * HighAlertNum.
             */
            private double StockNum;
            private double LowAlertNum;
            private double HighAlertNum;
            private Object Image;
            private Object ProductName;
            private double WYGPrice;
            private String Unit;
            private Object StyleName;
            /**
             * Each Low/High QD and sale price pair is two independent doubles, with no ordering
             * check between them.
             */
            private double LowQDPrice;
            private double HighQDPrice;
            private double LowSalePrice;
            private double HighSalePrice;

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

            public int getCloudProduct_Id() {
                return CloudProduct_Id;
            }

            public void setCloudProduct_Id(int CloudProduct_Id) {
                this.CloudProduct_Id = CloudProduct_Id;
            }

            public int getMember_Id() {
                return Member_Id;
            }

            public void setMember_Id(int Member_Id) {
                this.Member_Id = Member_Id;
            }

            public int getPoint() {
                return Point;
            }

            public void setPoint(int Point) {
                this.Point = Point;
            }

            public int getIsOnSale() {
                return IsOnSale;
            }

            public void setIsOnSale(int IsOnSale) {
                this.IsOnSale = IsOnSale;
            }

            public int getIsPayAdvanced() {
                return IsPayAdvanced;
            }

            public void setIsPayAdvanced(int IsPayAdvanced) {
                this.IsPayAdvanced = IsPayAdvanced;
            }

            public int getMinOrderNum() {
                return MinOrderNum;
            }

            public void setMinOrderNum(int MinOrderNum) {
                this.MinOrderNum = MinOrderNum;
            }

            public int getProduct_Style_Id() {
                return Product_Style_Id;
            }

            public void setProduct_Style_Id(int Product_Style_Id) {
                this.Product_Style_Id = Product_Style_Id;
            }

            public int getDBState() {
                return DBState;
            }

            public void setDBState(int DBState) {
                this.DBState = DBState;
            }

            public String getProduct_Style_Name() {
                return Product_Style_Name;
            }

            public void setProduct_Style_Name(String Product_Style_Name) {
                this.Product_Style_Name = Product_Style_Name;
            }

            public Object getProduct_Style_ParaValue() {
                return Product_Style_ParaValue;
            }

            public void setProduct_Style_ParaValue(Object Product_Style_ParaValue) {
                this.Product_Style_ParaValue = Product_Style_ParaValue;
            }

            public double getPrice() {
                return Price;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public double getMarketPrice() {
                return MarketPrice;
            }

            public void setMarketPrice(double MarketPrice) {
                this.MarketPrice = MarketPrice;
            }

            public double getStockNum() {
                return StockNum;
            }

            public void setStockNum(double StockNum) {
                this.StockNum = StockNum;
            }

            public double getLowAlertNum() {
                return LowAlertNum;
            }

            public void setLowAlertNum(double LowAlertNum) {
                this.LowAlertNum = LowAlertNum;
            }

            public double getHighAlertNum() {
                return HighAlertNum;
            }

            public void setHighAlertNum(double HighAlertNum) {
                this.HighAlertNum = HighAlertNum;
            }

            public Object getImage() {
                return Image;
            }

            public void setImage(Object Image) {
                this.Image = Image;
            }

            public Object getProductName() {
                return ProductName;
            }

            public void setProductName(Object ProductName) {
                this.ProductName = ProductName;
            }

            public double getWYGPrice() {
                return WYGPrice;
            }

            public void setWYGPrice(double WYGPrice) {
                this.WYGPrice = WYGPrice;
            }

            public String getUnit() {
                return Unit;
            }

            public void setUnit(String Unit) {
                this.Unit = Unit;
            }

            public Object getStyleName() {
                return StyleName;
            }

            public void setStyleName(Object StyleName) {
                this.StyleName = StyleName;
            }

            public double getLowQDPrice() {
                return LowQDPrice;
            }

            public void setLowQDPrice(double LowQDPrice) {
                this.LowQDPrice = LowQDPrice;
            }

            public double getHighQDPrice() {
                return HighQDPrice;
            }

            public void setHighQDPrice(double HighQDPrice) {
                this.HighQDPrice = HighQDPrice;
            }

            public double getLowSalePrice() {
                return LowSalePrice;
            }

            public void setLowSalePrice(double LowSalePrice) {
                this.LowSalePrice = LowSalePrice;
            }

            public double getHighSalePrice() {
                return HighSalePrice;
            }

            public void setHighSalePrice(double HighSalePrice) {
                this.HighSalePrice = HighSalePrice;
            }
        }
    }
}
