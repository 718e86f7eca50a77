/*
 * Holds one order as a tree of plain value objects: the outer class carries order-level ids,
 * totals, status codes with their display texts, and a list of ProductListBean lines, and each
 * line carries its own UnitListBean and NumPriceListBean lists. Every member is a private field
 * behind a hand-written getter and setter that store and return values exactly as given, with no
 * validation, conversion or derived fields. Totals, subtotals and display texts therefore never
 * follow from other fields, and whoever fills the object must set them together. Because the outer
 * class and all three nested classes implement Serializable, the whole tree can pass through Java
 * serialization, provided the List instances placed in it are serializable too.
 */
package net.miriria.wholesalermanager.bean.result;

import java.io.Serializable;
import java.util.List;

public class GetTHOrderBean implements Serializable {

    /**
     * Field names keep their mixed capitals and underscores as written, such as Id, company_Id and
     * ShowStatusText. The accessors are hand-written, so anything that binds through reflection by
     * field name sees these exact spellings, not the getter names.
     */
    private int Id;
    private String orderNum;
    private int company_Id;
    private int caiGouUser_Id;
    private String caigouUser_Name;
    /**
     * Money and count values are doubles. An unset one reads 0.0, which cannot be told apart from
     * a real zero, and sums built from them carry binary rounding; for example, 0.1 + 0.2 yields
     * 0.30000000000000004.
     */
    private double orderTotalMoney;
    /**
     * orderTotalCount is a double rather than an int, so a fractional total such as 2.5 can be
     * stored. Nothing here checks it against the quantities on the lines in ProductList.
     */
    private double orderTotalCount;
    /**
     * actualMoney is stored independently of orderTotalMoney. Setting one leaves the other
     * unchanged, and neither is computed from the product lines.
     */
    private double actualMoney;
    /**
     * status and ShowStatusText are separate fields with no link between them. Changing status
     * leaves the old text in place, so a caller updating one must also set the other to keep them
     * in step.
     */
    private int status;
    private String ShowStatusText;
    /**
     * refundStatus and ShowRefundStatusText follow the same pattern: the int code and its display
     * text are set and read separately, and neither updates the other.
     */
    private int refundStatus;
    private String ShowRefundStatusText;
    private int pfUserId;
    private String pfUserName;
    private String remark;
    /**
     * DBState is an int code. It reads 0 until set, the same value an explicit 0 would give.
     */
    private int DBState;
    /**
     * CreateTime is kept as a raw String. No parsing or format check happens here, so any text,
     * including null, is stored as is.
     */
    private String CreateTime;
    /**
     * ProductList stays null until setProductList is called, so code that iterates the lines needs
     * a null check first.
     */
    private List<ProductListBean> ProductList;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public int getCompany_Id() {
        return company_Id;
    }

    public void setCompany_Id(int company_Id) {
        this.company_Id = company_Id;
    }

    public int getCaiGouUser_Id() {
        return caiGouUser_Id;
    }

    public void setCaiGouUser_Id(int caiGouUser_Id) {
        this.caiGouUser_Id = caiGouUser_Id;
    }

    public String getCaigouUser_Name() {
        return caigouUser_Name;
    }

    public void setCaigouUser_Name(String caigouUser_Name) {
        this.caigouUser_Name = caigouUser_Name;
    }

    public double getOrderTotalMoney() {
        return orderTotalMoney;
    }

    public void setOrderTotalMoney(double orderTotalMoney) {
        this.orderTotalMoney = orderTotalMoney;
    }

    public double getOrderTotalCount() {
        return orderTotalCount;
    }

    public void setOrderTotalCount(double orderTotalCount) {
        this.orderTotalCount = orderTotalCount;
    }

    public double getActualMoney() {
        return actualMoney;
    }

    public void setActualMoney(double actualMoney) {
        this.actualMoney = actualMoney;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getShowStatusText() {
        return ShowStatusText;
    }

    public void setShowStatusText(String ShowStatusText) {
        this.ShowStatusText = ShowStatusText;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getShowRefundStatusText() {
        return ShowRefundStatusText;
    }

    public void setShowRefundStatusText(String ShowRefundStatusText) {
        this.ShowRefundStatusText = ShowRefundStatusText;
    }

    public int getPfUserId() {
        return pfUserId;
    }

    public void setPfUserId(int pfUserId) {
        this.pfUserId = pfUserId;
    }

    public String getPfUserName() {
        return pfUserName;
    }

    public void setPfUserName(String pfUserName) {
        this.pfUserName = pfUserName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    /**
     * Returns the stored list itself rather than a copy. Adding or removing elements through the
     * result changes this order's lines directly.
     */
    public List<ProductListBean> getProductList() {
        return ProductList;
    }

    /**
     * Stores the caller's list reference. Later changes the caller makes to that list show up
     * through getProductList.
     */
    public void setProductList(List<ProductListBean> ProductList) {
        this.ProductList = ProductList;
    }

    /**
     * Models one line of the order. Its orderNum and company_Id are separate copies of values that
     * also appear on the outer object, and nothing checks that the two agree.
     */
    public static class ProductListBean implements Serializable {

        private int Id;
        /**
         * ordreId keeps its spelling as written, and getOrdreId and setOrdreId use the same
         * spelling. Renaming the field means updating both accessors and anything that binds by
         * field name.
         */
        private int ordreId;
        private String orderNum;
        private int company_Id;
        private int Product_Id;
        private int Product_StyleId;
        private int PFCProduct_Id;
        private int PFCProduct_StyleId;
        /**
         * Num and ShowNum are two independent doubles. Neither is derived from the other or from
         * UnitCount, so a caller must set each one explicitly.
         */
        private double Num;
        private double ShowNum;
        private double Price;
        /**
         * Price, changePrice and Subtotal are stored independently. For example, setting Num to 3
         * and Price to 2.5 does not make Subtotal 7.5; Subtotal keeps whatever was last set, or
         * 0.0 if it was never set.
         */
        private double changePrice;
        private double Subtotal;
        private int UnitId;
        private String UnitName;
        private String Remark;
        private int DBState;
        private String CreateTime;
        private String ProductName;
        private String ProductStyleName;
        /**
         * UnitCount is a double. IsMultiUnit and PriceType are int codes rather than booleans or
         * enums, so tests on them compare numbers, and an unset value reads 0.
         */
        private double UnitCount;
        private int IsMultiUnit;
        private int PriceType;
        /**
         * smallUnit, MaxUnitText and UnitName are three unrelated Strings. Setting one does not
         * fill or check the others.
         */
        private String smallUnit;
        private String MaxUnitText;
        /**
         * UnitList and NumPriceList both stay null until their setters run, so each needs its own
         * null check before use.
         */
        private List<UnitListBean> UnitList;
        private List<NumPriceListBean> NumPriceList;

        public String getMaxUnitText() {
            return MaxUnitText;
        }

        /**
         * Assigns without "this." because the parameter maxUnitText differs from the field
         * MaxUnitText only in the case of its first letter. Java names are case-sensitive, so the
         * parameter does not shadow the field.
         */
        public void setMaxUnitText(String maxUnitText) {
            MaxUnitText = maxUnitText;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getOrdreId() {
            return ordreId;
        }

        public void setOrdreId(int ordreId) {
            this.ordreId = ordreId;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public int getCompany_Id() {
            return company_Id;
        }

        public void setCompany_Id(int company_Id) {
            this.company_Id = company_Id;
        }

        public int getProduct_Id() {
            return Product_Id;
        }

        public void setProduct_Id(int Product_Id) {
            this.Product_Id = Product_Id;
        }

        public int getProduct_StyleId() {
            return Product_StyleId;
        }

        public void setProduct_StyleId(int Product_StyleId) {
            this.Product_StyleId = Product_StyleId;
        }

        public int getPFCProduct_Id() {
            return PFCProduct_Id;
        }

        public void setPFCProduct_Id(int PFCProduct_Id) {
            this.PFCProduct_Id = PFCProduct_Id;
        }

        public int getPFCProduct_StyleId() {
            return PFCProduct_StyleId;
        }

        public void setPFCProduct_StyleId(int PFCProduct_StyleId) {
            this.PFCProduct_StyleId = PFCProduct_StyleId;
        }

        public double getNum() {
            return Num;
        }

        public void setNum(double Num) {
            this.Num = Num;
        }

        public double getShowNum() {
            return ShowNum;
        }

        public void setShowNum(double ShowNum) {
            this.ShowNum = ShowNum;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public double getSubtotal() {
            return Subtotal;
        }

        public void setSubtotal(double Subtotal) {
            this.Subtotal = Subtotal;
        }

        public double getChangePrice() {
            return changePrice;
        }

        public void setChangePrice(double changePrice) {
            this.changePrice = changePrice;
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

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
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

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public String getProductStyleName() {
            return ProductStyleName;
        }

        public void setProductStyleName(String ProductStyleName) {
            this.ProductStyleName = ProductStyleName;
        }

        public double getUnitCount() {
            return UnitCount;
        }

        public void setUnitCount(double UnitCount) {
            this.UnitCount = UnitCount;
        }

        public int getIsMultiUnit() {
            return IsMultiUnit;
        }

        public void setIsMultiUnit(int IsMultiUnit) {
            this.IsMultiUnit = IsMultiUnit;
        }

        public int getPriceType() {
            return PriceType;
        }

        public void setPriceType(int PriceType) {
            this.PriceType = PriceType;
        }

        public String getSmallUnit() {
            return smallUnit;
        }

        public void setSmallUnit(String smallUnit) {
            this.smallUnit = smallUnit;
        }

        /**
         * Returns the held list itself, not a copy, so edits through the result change this line's
         * units.
         */
        public List<UnitListBean> getUnitList() {
            return UnitList;
        }

        public void setUnitList(List<UnitListBean> UnitList) {
            this.UnitList = UnitList;
        }

        /**
         * Returns the held list itself, not a copy, so edits through the result change this line's
         * price entries.
         */
        public List<NumPriceListBean> getNumPriceList() {
            return NumPriceList;
        }

        public void setNumPriceList(List<NumPriceListBean> NumPriceList) {
            this.NumPriceList = NumPriceList;
        }

        /**
         * Models one unit entry of a line. Its Product_Id is stored separately and is never
         * compared with the Product_Id of the enclosing ProductListBean.
         */
        public static class UnitListBean implements Serializable {

            private int Id;
            private int Type;
            private int Product_Id;
            private int Unit_Id;
            private String UnitName;
            /**
             * Count is a double, so fractional values are kept without rounding.
             */
            private double Count;
            /**
             * IsBook is an int rather than a boolean, and it reads 0 when unset.
             */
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

            public double getCount() {
                return Count;
            }

            public void setCount(double Count) {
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
         * Models one price entry of a line. MinNum is an int while line quantities are doubles, so
         * comparing them promotes MinNum to double; for example, a Num of 2.5 against a MinNum of
         * 3 compares 2.5 with 3.0.
         */
        public static class NumPriceListBean implements Serializable {

            private int Id;
            private int CloudProductStyle_Id;
            private int MinNum;
            private double Price;
            private int DBState;
            /**
             * DefaultPrice is a String while Price is a double. Using DefaultPrice in arithmetic
             * needs parsing, and Double.parseDouble throws NumberFormatException on non-numeric
             * text and NullPointerException on null.
             */
            private String DefaultPrice;
            /**
             * Type is an int code stored as given. It reads 0 until set.
             */
            private int Type;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public int getCloudProductStyle_Id() {
                return CloudProductStyle_Id;
            }

            public void setCloudProductStyle_Id(int CloudProductStyle_Id) {
                this.CloudProductStyle_Id = CloudProductStyle_Id;
            }

            public int getMinNum() {
                return MinNum;
            }

            public void setMinNum(int MinNum) {
                this.MinNum = MinNum;
            }

            public double getPrice() {
                return Price;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public String getDefaultPrice() {
                return DefaultPrice;
            }

            public void setDefaultPrice(String DefaultPrice) {
                this.DefaultPrice = DefaultPrice;
            }

            public int getDBState() {
                return DBState;
            }

            public void setDBState(int DBState) {
                this.DBState = DBState;
            }

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }
        }
    }
}
