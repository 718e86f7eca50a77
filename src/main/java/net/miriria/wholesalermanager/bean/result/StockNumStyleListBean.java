/*
 * Carries a response listing style-level stock and price rows for products, wrapped in the same
 * IsError, IsWarn and Message status fields used by the user response above. The outer class holds
 * the list, and each nested DataBean is one row of ids, flags, counts and prices with plain get
 * and set access. No method computes, checks or orders anything. Any relation between fields, such
 * as stock against its alert levels, is left to the code that reads the row.
 */
package net.miriria.wholesalermanager.bean.result;

import java.util.List;

public class StockNumStyleListBean {

    private boolean IsError;
    private boolean IsWarn;
    private String Message;

    /**
     * Data stays null until setData is called, and a response may also carry an empty list, so a
     * loop over getData() must check for null first; an empty list simply yields no rows.
     */
    private List<DataBean> Data;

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

    /**
     * Returns the list reference as stored, not a copy, so adding or removing rows through it
     * changes this object's Data.
     */
    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Each DataBean is one row. Id, Product_Id, CloudProduct_Id, Member_Id and Product_Style_Id
     * are separate ints that read 0 when unset, so a 0 may mean an id that was never filled in.
     */
    public static class DataBean {
        private int Id;
        private int Product_Id;
        private int CloudProduct_Id;
        private int Member_Id;
        private int Point;
        /**
         * IsOnSale and IsPayAdvanced are ints rather than booleans, so callers compare against int
         * values; OffSaleReason is likewise an int with no meaning given here.
         */
        private int IsOnSale;
        private int IsPayAdvanced;
        /**
         * MinOrderNum is stored as given, and no setter compares a quantity against it.
         */
        private int MinOrderNum;
        private int Product_Style_Id;
        private int DBState;
        private int OffSaleReason;
        private String Product_Style_Name;
        /**
         * Product_Style_ParaValue, Image, ProductName and StyleName are typed Object, so they
         * accept null or any value and must be type-checked before a cast.
         */
        private Object Product_Style_ParaValue;
        /**
         * Price, MarketPrice, WYGPrice, CGPrice and the low and high price pairs are all ints, and
         * each is set one at a time.
         */
        private int Price;
        private int MarketPrice;
        /**
         * StockNum, LowAlertNum and HighAlertNum are stored independently: setting StockNum to 3
         * with LowAlertNum 5 raises nothing here, and nothing requires LowAlertNum to be at most
         * HighAlertNum.
         */
        private int StockNum;
        private int LowAlertNum;
        private int HighAlertNum;
        private Object Image;
        private Object ProductName;
        private int WYGPrice;
        private int CGPrice;
        private String Unit;
        private Object StyleName;
        /**
         * LowQDPrice with HighQDPrice and LowSalePrice with HighSalePrice form low and high pairs,
         * but neither setter checks that low is at most high, so a low of 90 with a high of 80 is
         * accepted as is.
         */
        private int LowQDPrice;
        private int HighQDPrice;
        private int LowSalePrice;
        private int HighSalePrice;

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

        public int getOffSaleReason() {
            return OffSaleReason;
        }

        public void setOffSaleReason(int OffSaleReason) {
            this.OffSaleReason = OffSaleReason;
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

        public int getWYGPrice() {
            return WYGPrice;
        }

        public void setWYGPrice(int WYGPrice) {
            this.WYGPrice = WYGPrice;
        }

        public int getCGPrice() {
            return CGPrice;
        }

        public void setCGPrice(int CGPrice) {
            this.CGPrice = CGPrice;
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

        public int getLowQDPrice() {
            return LowQDPrice;
        }

        public void setLowQDPrice(int LowQDPrice) {
            this.LowQDPrice = LowQDPrice;
        }

        public int getHighQDPrice() {
            return HighQDPrice;
        }

        public void setHighQDPrice(int HighQDPrice) {
            this.HighQDPrice = HighQDPrice;
        }

        public int getLowSalePrice() {
            return LowSalePrice;
        }

        public void setLowSalePrice(int LowSalePrice) {
            this.LowSalePrice = LowSalePrice;
        }

        public int getHighSalePrice() {
            return HighSalePrice;
        }

        public void setHighSalePrice(int HighSalePrice) {
            this.HighSalePrice = HighSalePrice;
        }
    }
}
