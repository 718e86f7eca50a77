/*
 * Holds one product-detail result as a tree of mutable data objects: a top level with two status
 * flags and a message, a DataBean with the product's own fields, and under it lists of image
 * entries and style entries, where each style carries one mapping object with its own parameter
 * list. Each class only stores and returns values through public getter and setter pairs, with no
 * validation, copying or computation. The shown code does not tie the status flags to the Data
 * field, so a reader has to check Data, each list and each nested object for null separately.
 * Every reference field starts null and every numeric or boolean field starts at zero or false
 * until a setter runs.
 */
package net.miriria.wholesalermanager.bean.result.product;

import java.util.List;

/**
 * Top of the result tree; it carries the status fields beside the single Data payload, and nothing
 * here requires Data to be set when IsError is false or cleared when it is true.
 */
public class ProductInfoBean {

    /**
     * IsError and IsWarn are separate booleans with no link between them, so both may be true at
     * once, and both read false on a new instance until set.
     */
    private boolean IsError;
    private boolean IsWarn;
    /**
     * Message is a plain string stored as given; it is null until setMessage runs, so callers that
     * display it need their own null check.
     */
    private String Message;
    /**
     * Data holds the whole product payload; it stays null until setData is called, and a result
     * with only flags and a message is a valid state for this class.
     */
    private DataBean Data;

    /**
     * The getter takes the usual boolean "is" prefix in front of the full field name, which gives
     * isIsError here and isIsWarn below.
     */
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
     * Returns the stored DataBean reference itself, so changes made through the returned object
     * show up in this result too.
     */
    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Product payload; it holds scalar product fields plus two lists, and it is static so it can
     * be created and filled without a ProductInfoBean instance.
     */
    public static class DataBean {

        /**
         * Id and the other int identifiers start at 0 on a new instance, so a 0 read back cannot
         * tell an unset value from a real 0.
         */
        private int Id;
        private int Member_Id;
        private String Name;
        private String SubTitle;
        private String WaresNo;
        private String Unit;
        private String ContainerUnit;
        /**
         * UnitConversionNum is stored exactly as given, including 0 or a negative number; nothing
         * here checks it against Unit or ContainerUnit.
         */
        private int UnitConversionNum;
        private int Class_Id;
        private String ClassName;
        private int Brand_Id;
        private String BrandName;
        private String Image;
        private String ShowImgUrl;
        private String Details;
        /**
         * Price is a float, so a value like 19.99 is held as the nearest binary float, and sums of
         * many prices can drift slightly from exact decimal totals.
         */
        private float Price;
        private int SaleNum;
        private int CommentNum;
        /**
         * Point here is a float, while ProductStyleListBean keeps its own int point; the two
         * fields are separate and nothing copies one into the other.
         */
        private float Point;
        private boolean StyleState;
        /**
         * SaleSource and the following int fields act as codes in an int; any int is accepted, and
         * this class gives no meaning to particular values.
         */
        private int SaleSource;
        private int IsLingShou;
        private int IsFenXiao;
        private int AddSource;
        /**
         * CreateTime is kept as a raw string; it is never parsed here, so its format is whatever
         * the setter received.
         */
        private String CreateTime;
        private int DBState;
        private int Attribute_Id;
        private int Filter_Id;
        private int IsOnSale;
        private int FreeMail;
        /**
         * StockNum is a float, so fractional stock such as 2.5 can be stored, unlike the int
         * counters SaleNum and CommentNum.
         */
        private float StockNum;
        /**
         * The Low and High price pairs are independent fields; nothing keeps low at or below high,
         * so setLowSalePrice(10f) followed by setHighSalePrice(5f) is accepted as is.
         */
        private float LowQDPrice;
        private float HighQDPrice;
        private float LowSalePrice;
        private float HighSalePrice;
        private float LowCostPrice;
        private float HighCostPrice;
        private int SalesVolume;
        private int Tag;
        /**
         * Both lists start null, not empty, and the setters keep the exact list reference passed
         * in rather than a copy.
         */
        private List<ProductImageListBean> ProductImageList;
        private List<ProductStyleListBean> ProductStyleList;

        /**
         * Reads the float Point of the product, which is separate from the int point of each style
         * entry.
         */
        public float getPoint() {
            return Point;
        }

        public void setPoint(float point) {
            Point = point;
        }

        /**
         * These Cloud accessors come before the field declarations; that is legal Java because
         * instance methods can use fields declared later in the class.
         */
        public String getCloudBrandName() {
            return CloudBrandName;
        }

        public int getCloudBrand_Id() {
            return CloudBrand_Id;
        }

        public String getCloudClassName() {
            return CloudClassName;
        }

        public int getCloudClass_Id() {
            return CloudClass_Id;
        }

        /**
         * FreeMail is an int read and written only through this getter and setFreeMail below; no
         * value range is enforced.
         */
        public int getFreeMail() {
            return FreeMail;
        }

        /**
         * Cloud brand and class setters store values with no link to Brand_Id, BrandName, Class_Id
         * or ClassName, so the two sets can differ.
         */
        public void setCloudBrandName(String cloudBrandName) {
            CloudBrandName = cloudBrandName;
        }

        public void setCloudBrand_Id(int cloudBrand_Id) {
            CloudBrand_Id = cloudBrand_Id;
        }

        public void setCloudClassName(String cloudClassName) {
            CloudClassName = cloudClassName;
        }

        public void setCloudClass_Id(int cloudClass_Id) {
            CloudClass_Id = cloudClass_Id;
        }

        /**
         * Stores the int as given; any value, including negative, is kept.
         */
        public void setFreeMail(int freeMail) {

            FreeMail = freeMail;
        }

        /**
         * Declared after the methods but still ordinary instance fields, so CloudBrandName and
         * CloudClassName start null and the two ids start at 0.
         */
        private String CloudBrandName;//商品品牌
        private int CloudBrand_Id;
        private String CloudClassName;//商品分类
        private int CloudClass_Id;
        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getMember_Id() {
            return Member_Id;
        }

        public void setMember_Id(int Member_Id) {
            this.Member_Id = Member_Id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getSubTitle() {
            return SubTitle;
        }

        public void setSubTitle(String SubTitle) {
            this.SubTitle = SubTitle;
        }

        public String getWaresNo() {
            return WaresNo;
        }

        public void setWaresNo(String WaresNo) {
            this.WaresNo = WaresNo;
        }

        public String getUnit() {
            return Unit;
        }

        public void setUnit(String Unit) {
            this.Unit = Unit;
        }

        public String getContainerUnit() {
            return ContainerUnit;
        }

        public void setContainerUnit(String ContainerUnit) {
            this.ContainerUnit = ContainerUnit;
        }

        public int getUnitConversionNum() {
            return UnitConversionNum;
        }

        public void setUnitConversionNum(int UnitConversionNum) {
            this.UnitConversionNum = UnitConversionNum;
        }

        public int getClass_Id() {
            return Class_Id;
        }

        public void setClass_Id(int Class_Id) {
            this.Class_Id = Class_Id;
        }

        public String getClassName() {
            return ClassName;
        }

        public void setClassName(String ClassName) {
            this.ClassName = ClassName;
        }

        public int getBrand_Id() {
            return Brand_Id;
        }

        public void setBrand_Id(int Brand_Id) {
            this.Brand_Id = Brand_Id;
        }

        public String getBrandName() {
            return BrandName;
        }

        public void setBrandName(String BrandName) {
            this.BrandName = BrandName;
        }

        /**
         * Image and ShowImgUrl are two independent strings; neither is built from the other, so
         * each must be set on its own.
         */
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

        public String getDetails() {
            return Details;
        }

        public void setDetails(String Details) {
            this.Details = Details;
        }

        /**
         * Returns the single float Price; the Low and High price fields below are separate values
         * and nothing recomputes them from this one.
         */
        public float getPrice() {
            return Price;
        }

        public void setPrice(float price) {
            Price = price;
        }

        public int getSaleNum() {
            return SaleNum;
        }

        public void setSaleNum(int SaleNum) {
            this.SaleNum = SaleNum;
        }

        public int getCommentNum() {
            return CommentNum;
        }

        public void setCommentNum(int CommentNum) {
            this.CommentNum = CommentNum;
        }

        /**
         * StyleState is a boolean with an "is" getter; it is not checked against whether
         * ProductStyleList holds any entries.
         */
        public boolean isStyleState() {
            return StyleState;
        }

        public void setStyleState(boolean StyleState) {
            this.StyleState = StyleState;
        }

        public int getSaleSource() {
            return SaleSource;
        }

        public void setSaleSource(int SaleSource) {
            this.SaleSource = SaleSource;
        }

        /**
         * IsLingShou and IsFenXiao are ints, not booleans, so their getters use the "get" prefix
         * and accept any int value.
         */
        public int getIsLingShou() {
            return IsLingShou;
        }

        public void setIsLingShou(int IsLingShou) {
            this.IsLingShou = IsLingShou;
        }

        public int getIsFenXiao() {
            return IsFenXiao;
        }

        public void setIsFenXiao(int IsFenXiao) {
            this.IsFenXiao = IsFenXiao;
        }

        public int getAddSource() {
            return AddSource;
        }

        public void setAddSource(int AddSource) {
            this.AddSource = AddSource;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        /**
         * DBState is an int code stored as given; the class does not act on its value.
         */
        public int getDBState() {
            return DBState;
        }

        public void setDBState(int DBState) {
            this.DBState = DBState;
        }

        public int getAttribute_Id() {
            return Attribute_Id;
        }

        public void setAttribute_Id(int Attribute_Id) {
            this.Attribute_Id = Attribute_Id;
        }

        public int getFilter_Id() {
            return Filter_Id;
        }

        public void setFilter_Id(int Filter_Id) {
            this.Filter_Id = Filter_Id;
        }

        /**
         * IsOnSale is an int, not a boolean, so callers compare it against whatever values their
         * data uses.
         */
        public int getIsOnSale() {
            return IsOnSale;
        }

        public void setIsOnSale(int IsOnSale) {
            this.IsOnSale = IsOnSale;
        }

        /**
         * Returns the product-level float StockNum, which is held apart from the stock fields on
         * each style and its mapping object.
         */
        public float getStockNum() {
            return StockNum;
        }

        public void setStockNum(float stockNum) {
            StockNum = stockNum;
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

        public int getSalesVolume() {
            return SalesVolume;
        }

        public void setSalesVolume(int SalesVolume) {
            this.SalesVolume = SalesVolume;
        }

        public int getTag() {
            return Tag;
        }

        public void setTag(int Tag) {
            this.Tag = Tag;
        }

        /**
         * Returns the stored list itself, so adding or removing entries through it changes this
         * DataBean; it returns null if the list was never set.
         */
        public List<ProductImageListBean> getProductImageList() {
            return ProductImageList;
        }

        public void setProductImageList(List<ProductImageListBean> ProductImageList) {
            this.ProductImageList = ProductImageList;
        }

        /**
         * Same as the image list: the live reference or null, never an empty placeholder.
         */
        public List<ProductStyleListBean> getProductStyleList() {
            return ProductStyleList;
        }

        public void setProductStyleList(List<ProductStyleListBean> ProductStyleList) {
            this.ProductStyleList = ProductStyleList;
        }

        /**
         * One image entry of the product; it is static and nested so it can be built on its own as
         * ProductInfoBean.DataBean.ProductImageListBean.
         */
        public static class ProductImageListBean {

            private int Id;
            /**
             * Product_Id and Product_Style_Id are plain ints; nothing checks them against the
             * enclosing DataBean's Id or any style's Id.
             */
            private int Product_Id;
            private int Product_Style_Id;
            private String ImgUrl;
            /**
             * ImgUrl, ShowImgUrl and ShowSmallImg are three separate strings, each null until set,
             * and none is built from another.
             */
            private String ShowImgUrl;
            private String ShowSmallImg;
            /**
             * ImgId is typed Object, so it accepts any value or null, and readers must test its
             * runtime type before using it as a number or string.
             */
            private Object ImgId;
            /**
             * DisplayOrder is only stored; nothing here sorts ProductImageList by it, so list
             * order is whatever order the list was built in.
             */
            private int DisplayOrder;
            private int DBState;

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

            public int getProduct_Style_Id() {
                return Product_Style_Id;
            }

            public void setProduct_Style_Id(int Product_Style_Id) {
                this.Product_Style_Id = Product_Style_Id;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public String getShowImgUrl() {
                return ShowImgUrl;
            }

            public void setShowImgUrl(String ShowImgUrl) {
                this.ShowImgUrl = ShowImgUrl;
            }

            public String getShowSmallImg() {
                return ShowSmallImg;
            }

            public void setShowSmallImg(String ShowSmallImg) {
                this.ShowSmallImg = ShowSmallImg;
            }

            public Object getImgId() {
                return ImgId;
            }

            public void setImgId(Object ImgId) {
                this.ImgId = ImgId;
            }

            public int getDisplayOrder() {
                return DisplayOrder;
            }

            public void setDisplayOrder(int DisplayOrder) {
                this.DisplayOrder = DisplayOrder;
            }

            public int getDBState() {
                return DBState;
            }

            public void setDBState(int DBState) {
                this.DBState = DBState;
            }
        }

        /**
         * One style entry of the product, holding its own prices, stock and parameter name and
         * value, plus a link to a detailed mapping object.
         */
        public static class ProductStyleListBean {

            private int Id;
            private int Product_Style_Id;
            /**
             * Cost, Weight, Price, MarketPrice and StockNum are floats set independently; none is
             * derived from the mapping object's same-named fields.
             */
            private float Cost;
            private float Weight;
            private float Price;
            private float MarketPrice;
            private float StockNum;
            private String ParaName;
            private String ParaValueName;
            /**
             * ParaValueId is an int paired with ParaValueName; nothing keeps the id and the name
             * consistent.
             */
            private int ParaValueId;
            /**
             * Link to the style's detailed mapping record; null until set, so code reading through
             * it must check for null first.
             */
            private PFProductStyleMappingVMSLBean PFProductStyleMappingVMSL;

            /**
             * check has no counterpart in the other beans; it starts false on each new instance
             * and changes only through setCheck.
             */
            private boolean check;

            /**
             * Returns the int point of this style entry, 0 until setPoint runs; it is separate
             * from DataBean's float Point.
             */
            public int getPoint() {
                return point;
            }

            public void setPoint(int point) {
                this.point = point;
            }

            /**
             * An int, so only whole numbers can be held; a value like 2.5 would have to be rounded
             * by the caller before setPoint.
             */
            private int point;

            public PFProductStyleMappingVMSLBean getPFProductStyleMappingVMSL() {
                return PFProductStyleMappingVMSL;
            }

            public void setPFProductStyleMappingVMSL(PFProductStyleMappingVMSLBean PFProductStyleMappingVMSL) {
                this.PFProductStyleMappingVMSL = PFProductStyleMappingVMSL;
            }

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

            public float getCost() {
                return Cost;
            }

            public void setCost(float cost) {
                Cost = cost;
            }

            /**
             * Reads the Weight field; getWeigth and setWeigth are the only accessors for it in
             * this class.
             */
            public float getWeigth() {
                return Weight;
            }

            public void setWeigth(float weigth) {
                Weight = weigth;
            }

            /**
             * Price and MarketPrice are both returned as stored; nothing compares them or requires
             * one to be above the other.
             */
            public float getPrice() {
                return Price;
            }

            public void setPrice(float price) {
                Price = price;
            }

            public float getMarketPrice() {
                return MarketPrice;
            }

            public void setMarketPrice(float marketPrice) {
                MarketPrice = marketPrice;
            }

            public float getStockNum() {
                return StockNum;
            }

            public void setStockNum(float stockNum) {
                StockNum = stockNum;
            }

            public String getParaName() {
                return ParaName;
            }

            public void setParaName(String ParaName) {
                this.ParaName = ParaName;
            }

            public String getParaValueName() {
                return ParaValueName;
            }

            public void setParaValueName(String ParaValueName) {
                this.ParaValueName = ParaValueName;
            }

            public int getParaValueId() {
                return ParaValueId;
            }

            public void setParaValueId(int ParaValueId) {
                this.ParaValueId = ParaValueId;
            }

            /**
             * Returns the check flag, false unless setCheck(true) has been called on this
             * instance.
             */
            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            /**
             * Detailed record for one style, holding SKU-level codes, costs, stock figures and a
             * nested list of parameter entries.
             */
            public static class PFProductStyleMappingVMSLBean {

                private int Id;
                /**
                 * AddNewId and Product_Id are plain ints with no check against the enclosing
                 * style's or product's ids.
                 */
                private int AddNewId;
                private int Product_Id;
                private String Image;
                private String SubTitle;
                /**
                 * SKUCode, BarCode and ProductionNumber are independent strings, each null until
                 * set, with no format check.
                 */
                private String SKUCode;
                private float Cost;
                private float Weight;
                private float Price;
                private float MarketPrice;
                /**
                 * StockNum is typed Object here but float in the other beans, so a number read
                 * from it needs a type check and cast first.
                 */
                private Object StockNum;
                private Object StockText;
                private String BarCode;
                private int IsOnSale;
                private String ProductName;
                private Object ProductImg;
                private Object KeyWord;
                /**
                 * CommentNum is a float in this class but an int in DataBean; the two are separate
                 * fields.
                 */
                private float CommentNum;
                private String ParaName;
                private String Unit;
                /**
                 * BrandName is an Object here, unlike DataBean's String BrandName, so it may hold
                 * a value of any type.
                 */
                private Object BrandName;
                /**
                 * IsEnable is a boolean that starts false; its getter is isIsEnable.
                 */
                private boolean IsEnable;
                /**
                 * ParaList and ParaValueIds are typed Object and have no link to
                 * ProductStyleParaList, which holds the typed parameter entries.
                 */
                private Object ParaList;
                private Object ParaValueIds;
                private float WMACost;
                /**
                 * WMACost and LastCost are stored floats; nothing here computes either from Cost.
                 */
                private float LastCost;
                private String ProductionNumber;
                private Object JDProductId;
                private String ProductPara;
                /**
                 * TotalStock and VTotalStock are two separate floats; nothing here keeps them
                 * equal or derives one from the other.
                 */
                private float TotalStock;
                private float VTotalStock;
                private Object JsonValue;
                /**
                 * MaoLi and MaoLiLv are stored floats only; nothing here computes them from Price
                 * or Cost, so they match only if the source set them consistently.
                 */
                private float MaoLi;
                private float MaoLiLv;
                /**
                 * MaoLiLvText is an Object kept apart from the float MaoLiLv; it is not formatted
                 * from it here.
                 */
                private Object MaoLiLvText;
                private Object Remark;
                /**
                 * The wildcard type lets any list be stored, but elements come back as Object, and
                 * only null can be added through this reference.
                 */
                private List<?> ProductStyleImageList;
                /**
                 * Typed list of parameter entries for this style; null until set, and the getter
                 * returns the live list.
                 */
                private List<ProductStyleParaListBean> ProductStyleParaList;

                public int getId() {
                    return Id;
                }

                public void setId(int Id) {
                    this.Id = Id;
                }

                public int getAddNewId() {
                    return AddNewId;
                }

                public void setAddNewId(int AddNewId) {
                    this.AddNewId = AddNewId;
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

                public String getSKUCode() {
                    return SKUCode;
                }

                public void setSKUCode(String SKUCode) {
                    this.SKUCode = SKUCode;
                }

                public float getCost() {
                    return Cost;
                }

                public void setCost(float Cost) {
                    this.Cost = Cost;
                }

                public float getWeight() {
                    return Weight;
                }

                public void setWeight(float Weight) {
                    this.Weight = Weight;
                }

                public float getPrice() {
                    return Price;
                }

                public void setPrice(float Price) {
                    this.Price = Price;
                }

                public float getMarketPrice() {
                    return MarketPrice;
                }

                public void setMarketPrice(float MarketPrice) {
                    this.MarketPrice = MarketPrice;
                }

                /**
                 * Returns the Object as stored, which may be null or of any runtime type; callers
                 * must check before casting.
                 */
                public Object getStockNum() {
                    return StockNum;
                }

                public void setStockNum(Object StockNum) {
                    this.StockNum = StockNum;
                }

                public Object getStockText() {
                    return StockText;
                }

                public void setStockText(Object StockText) {
                    this.StockText = StockText;
                }

                public String getBarCode() {
                    return BarCode;
                }

                public void setBarCode(String BarCode) {
                    this.BarCode = BarCode;
                }

                public int getIsOnSale() {
                    return IsOnSale;
                }

                public void setIsOnSale(int IsOnSale) {
                    this.IsOnSale = IsOnSale;
                }

                public String getProductName() {
                    return ProductName;
                }

                public void setProductName(String ProductName) {
                    this.ProductName = ProductName;
                }

                public Object getProductImg() {
                    return ProductImg;
                }

                public void setProductImg(Object ProductImg) {
                    this.ProductImg = ProductImg;
                }

                public Object getKeyWord() {
                    return KeyWord;
                }

                public void setKeyWord(Object KeyWord) {
                    this.KeyWord = KeyWord;
                }

                public float getCommentNum() {
                    return CommentNum;
                }

                public void setCommentNum(float CommentNum) {
                    this.CommentNum = CommentNum;
                }

                public String getParaName() {
                    return ParaName;
                }

                public void setParaName(String ParaName) {
                    this.ParaName = ParaName;
                }

                public String getUnit() {
                    return Unit;
                }

                public void setUnit(String Unit) {
                    this.Unit = Unit;
                }

                public Object getBrandName() {
                    return BrandName;
                }

                public void setBrandName(Object BrandName) {
                    this.BrandName = BrandName;
                }

                /**
                 * Follows the same "is" plus full field name pattern as isIsError, giving
                 * isIsEnable.
                 */
                public boolean isIsEnable() {
                    return IsEnable;
                }

                public void setIsEnable(boolean IsEnable) {
                    this.IsEnable = IsEnable;
                }

                public Object getParaList() {
                    return ParaList;
                }

                public void setParaList(Object ParaList) {
                    this.ParaList = ParaList;
                }

                public Object getParaValueIds() {
                    return ParaValueIds;
                }

                public void setParaValueIds(Object ParaValueIds) {
                    this.ParaValueIds = ParaValueIds;
                }

                public float getWMACost() {
                    return WMACost;
                }

                public void setWMACost(float WMACost) {
                    this.WMACost = WMACost;
                }

                public float getLastCost() {
                    return LastCost;
                }

                public void setLastCost(float LastCost) {
                    this.LastCost = LastCost;
                }

                public String getProductionNumber() {
                    return ProductionNumber;
                }

                public void setProductionNumber(String ProductionNumber) {
                    this.ProductionNumber = ProductionNumber;
                }

                /**
                 * JDProductId is an Object, so values of any type are kept without conversion.
                 */
                public Object getJDProductId() {
                    return JDProductId;
                }

                public void setJDProductId(Object JDProductId) {
                    this.JDProductId = JDProductId;
                }

                public String getProductPara() {
                    return ProductPara;
                }

                public void setProductPara(String ProductPara) {
                    this.ProductPara = ProductPara;
                }

                public float getTotalStock() {
                    return TotalStock;
                }

                public void setTotalStock(float TotalStock) {
                    this.TotalStock = TotalStock;
                }

                public float getVTotalStock() {
                    return VTotalStock;
                }

                public void setVTotalStock(float VTotalStock) {
                    this.VTotalStock = VTotalStock;
                }

                public Object getJsonValue() {
                    return JsonValue;
                }

                public void setJsonValue(Object JsonValue) {
                    this.JsonValue = JsonValue;
                }

                public float getMaoLi() {
                    return MaoLi;
                }

                public void setMaoLi(float MaoLi) {
                    this.MaoLi = MaoLi;
                }

                public float getMaoLiLv() {
                    return MaoLiLv;
                }

                public void setMaoLiLv(float MaoLiLv) {
                    this.MaoLiLv = MaoLiLv;
                }

                public Object getMaoLiLvText() {
                    return MaoLiLvText;
                }

                public void setMaoLiLvText(Object MaoLiLvText) {
                    this.MaoLiLvText = MaoLiLvText;
                }

                public Object getRemark() {
                    return Remark;
                }

                public void setRemark(Object Remark) {
                    this.Remark = Remark;
                }

                /**
                 * Returns the wildcard list itself or null; elements read from it can only be
                 * treated as Object without a cast.
                 */
                public List<?> getProductStyleImageList() {
                    return ProductStyleImageList;
                }

                public void setProductStyleImageList(List<?> ProductStyleImageList) {
                    this.ProductStyleImageList = ProductStyleImageList;
                }

                public List<ProductStyleParaListBean> getProductStyleParaList() {
                    return ProductStyleParaList;
                }

                public void setProductStyleParaList(List<ProductStyleParaListBean> ProductStyleParaList) {
                    this.ProductStyleParaList = ProductStyleParaList;
                }

                /**
                 * One parameter entry of a style mapping, tying ids for product, style, parameter
                 * and parameter value to an icon and a name.
                 */
                public static class ProductStyleParaListBean {

                    private int Id;
                    private int Product_Id;
                    /**
                     * Style_Id, Para_Id and ParaValue_Id are ints with no check that they match
                     * the enclosing style or mapping record.
                     */
                    private int Style_Id;
                    private int Para_Id;
                    private int ParaValue_Id;
                    /**
                     * Ico and ShowIco are separate strings; neither is built from the other.
                     */
                    private String Ico;
                    private String ShowIco;
                    private String ParaName;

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

                    public int getStyle_Id() {
                        return Style_Id;
                    }

                    public void setStyle_Id(int Style_Id) {
                        this.Style_Id = Style_Id;
                    }

                    public int getPara_Id() {
                        return Para_Id;
                    }

                    public void setPara_Id(int Para_Id) {
                        this.Para_Id = Para_Id;
                    }

                    public int getParaValue_Id() {
                        return ParaValue_Id;
                    }

                    public void setParaValue_Id(int ParaValue_Id) {
                        this.ParaValue_Id = ParaValue_Id;
                    }

                    public String getIco() {
                        return Ico;
                    }

                    public void setIco(String Ico) {
                        this.Ico = Ico;
                    }

                    public String getShowIco() {
                        return ShowIco;
                    }

                    public void setShowIco(String ShowIco) {
                        this.ShowIco = ShowIco;
                    }

                    /**
                     * ParaName appears in this entry, in ProductStyleListBean and in the mapping
                     * bean as three independent fields; changing one does not update the others.
                     */
                    public String getParaName() {
                        return ParaName;
                    }

                    public void setParaName(String ParaName) {
                        this.ParaName = ParaName;
                    }
                }
            }
        }
    }
}
