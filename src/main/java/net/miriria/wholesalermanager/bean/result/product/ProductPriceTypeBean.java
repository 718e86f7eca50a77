/*
 * Holds a single record under the same error flag, warning flag and message envelope as
 * ProductListBean, with Data being one DataBean rather than a list of rows. The @Deprecated
 * annotation makes the compiler warn wherever other code uses the class. Every method only reads
 * or writes its own field, so no value is checked, converted or derived, and setters may run in
 * any order. Neither class here implements Serializable, so writing an instance to an
 * ObjectOutputStream throws NotSerializableException.
 */
package net.miriria.wholesalermanager.bean.result.product;

/**
 * 商品模式实体类
 */
@Deprecated
public class ProductPriceTypeBean {

    /**
     * Both flags start false, and Message and Data start null, until set. The flag getters are
     * named isIsError and isIsWarn because the is prefix goes in front of names that already begin
     * with Is.
     */
    private boolean IsError;
    private boolean IsWarn;
    private String Message;
    /**
     * Data is null until setData is called, so callers must check it before reading any field of
     * the record.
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

    public static class DataBean {

        /**
         * Id, Product_Id, Member_Id, CloudClass_Id, CId and ProductClassId are independent ints
         * that default to 0. No setter reads or changes another, so an unset id reads back as 0.
         */
        private int Id;
        private int Product_Id;
        private int Member_Id;
        private int PriceType;
        private int CloudClass_Id;
        /**
         * CreateTime is stored as text and never parsed here, so any format or null is kept as
         * given.
         */
        private String CreateTime;
        private int DBState;
        private int Tag;
        /**
         * Prices and stock here are double, while the matching fields in ProductListBean.RowsBean
         * are float. Copying 0.1 from here into a float gives 0.10000000149011612 when read back
         * as double, so equality checks across the two beans can fail.
         */
        private double LowCostPrice;
        private double HighCostPrice;
        private double LowSalePrice;
        private double HighSalePrice;
        /**
         * LowPoint and HighPoint are int here but float in ProductListBean.RowsBean, so a
         * fractional point value cannot be held in this class. Nothing checks that LowPoint is not
         * above HighPoint.
         */
        private int LowPoint;
        private int HighPoint;
        /**
         * IsOnSale and IsPayAdvanced are plain ints, so nothing limits them to 0 and 1.
         */
        private int IsOnSale;
        private int IsPayAdvanced;
        /**
         * ProductName, ProductImage and ClassName are typed Object, so they accept any value or
         * null, and callers must check the type before casting. In ProductListBean.RowsBean the
         * name and class name are String.
         */
        private Object ProductName;
        private Object ProductImage;
        private String ShowImgUrl;
        private int CId;
        private Object ClassName;
        private double StockNum;
        /**
         * ShowPrice is a stored value, not worked out from the sale prices, so it can differ from
         * both LowSalePrice and HighSalePrice.
         */
        private double ShowPrice;
        private int ProductClassId;
        private int SalesVolume;
        /**
         * The WYG and QD Low/High pairs are four independent fields, with no ordering check
         * between low and high.
         */
        private double LowWYGPrice;
        private double HighWYGPrice;
        private double LowQDPrice;
        private double HighQDPrice;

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

        public int getMember_Id() {
            return Member_Id;
        }

        public void setMember_Id(int Member_Id) {
            this.Member_Id = Member_Id;
        }

        public int getPriceType() {
            return PriceType;
        }

        public void setPriceType(int PriceType) {
            this.PriceType = PriceType;
        }

        public int getCloudClass_Id() {
            return CloudClass_Id;
        }

        public void setCloudClass_Id(int CloudClass_Id) {
            this.CloudClass_Id = CloudClass_Id;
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

        public int getTag() {
            return Tag;
        }

        public void setTag(int Tag) {
            this.Tag = Tag;
        }

        public double getLowCostPrice() {
            return LowCostPrice;
        }

        public void setLowCostPrice(double LowCostPrice) {
            this.LowCostPrice = LowCostPrice;
        }

        public double getHighCostPrice() {
            return HighCostPrice;
        }

        public void setHighCostPrice(double HighCostPrice) {
            this.HighCostPrice = HighCostPrice;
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

        public int getLowPoint() {
            return LowPoint;
        }

        public void setLowPoint(int LowPoint) {
            this.LowPoint = LowPoint;
        }

        public int getHighPoint() {
            return HighPoint;
        }

        public void setHighPoint(int HighPoint) {
            this.HighPoint = HighPoint;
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

        public Object getProductName() {
            return ProductName;
        }

        public void setProductName(Object ProductName) {
            this.ProductName = ProductName;
        }

        public Object getProductImage() {
            return ProductImage;
        }

        public void setProductImage(Object ProductImage) {
            this.ProductImage = ProductImage;
        }

        public String getShowImgUrl() {
            return ShowImgUrl;
        }

        public void setShowImgUrl(String ShowImgUrl) {
            this.ShowImgUrl = ShowImgUrl;
        }

        public int getCId() {
            return CId;
        }

        public void setCId(int CId) {
            this.CId = CId;
        }

        public Object getClassName() {
            return ClassName;
        }

        public void setClassName(Object ClassName) {
            this.ClassName = ClassName;
        }

        public double getStockNum() {
            return StockNum;
        }

        public void setStockNum(double StockNum) {
            this.StockNum = StockNum;
        }

        public double getShowPrice() {
            return ShowPrice;
        }

        public void setShowPrice(double ShowPrice) {
            this.ShowPrice = ShowPrice;
        }

        public int getProductClassId() {
            return ProductClassId;
        }

        public void setProductClassId(int ProductClassId) {
            this.ProductClassId = ProductClassId;
        }

        public int getSalesVolume() {
            return SalesVolume;
        }

        public void setSalesVolume(int SalesVolume) {
            this.SalesVolume = SalesVolume;
        }

        public double getLowWYGPrice() {
            return LowWYGPrice;
        }

        public void setLowWYGPrice(double LowWYGPrice) {
            this.LowWYGPrice = LowWYGPrice;
        }

        public double getHighWYGPrice() {
            return HighWYGPrice;
        }

        public void setHighWYGPrice(double HighWYGPrice) {
            this.HighWYGPrice = HighWYGPrice;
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
    }
}
