/*
 * Holds one response envelope whose Data is a single DataBean object, not a list. That DataBean
 * carries the running totals TotalCount and TotalPrice beside a ProductList of ProductListBean
 * lines. Every member is a stored field with a plain getter and setter, and nothing computes
 * totals or subtotals, so the numbers are only as consistent as whatever sets them. Most field
 * names repeat the JSON keys in the sample below. UnitPrice, StyleName and ContainerUnit do not
 * appear in that sample and keep their defaults unless they are set.
 */
package net.miriria.wholesalermanager.bean.result;

import java.util.List;

public class GouwucheBean {

    /**
     * IsError : false
     * IsWarn : false
     * Message : string
     * Data : {"TotalCount":0,"TotalPrice":0,"ProductList":[{"Id":0,"CompanyId":0,"PFUserId":0,"CGUserId":0,"Order_Id":0,"ProductId":0,"ProductStyleId":0,"PFCProduct_Id":0,"PFCProduct_StyleId":0,"Unit_Id":0,"UnitName":"string","UnitCount":0,"Count":0,"ShowCount":0,"Discount":0,"IsSpecialOffer":0,"ChangePriceType":0,"ChangePrice":0,"DBState":0,"CreateTime":"","ProductName":"string","Unit":"string","Image":"string","StockNum":0,"UsableNum":0,"Price":0,"SubPrice":0}]}
     */

    private boolean IsError;
    private boolean IsWarn;
    private String Message;
    /**
     * A single object rather than an array. It is null until set, so check it before reading
     * totals or products.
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
     * Nothing in this class derives TotalCount or TotalPrice from ProductList. After lines are
     * added, removed or edited, the totals keep their old values until they are set again.
     */
    public static class DataBean {
        /**
         * TotalCount : 0
         * TotalPrice : 0
         * ProductList : [{"Id":0,"CompanyId":0,"PFUserId":0,"CGUserId":0,"Order_Id":0,"ProductId":0,"ProductStyleId":0,"PFCProduct_Id":0,"PFCProduct_StyleId":0,"Unit_Id":0,"UnitName":"string","UnitCount":0,"Count":0,"ShowCount":0,"Discount":0,"IsSpecialOffer":0,"ChangePriceType":0,"ChangePrice":0,"DBState":0,"CreateTime":"","ProductName":"string","Unit":"string","Image":"string","StockNum":0,"UsableNum":0,"Price":0,"SubPrice":0}]
         */

        private float TotalCount;
        /**
         * TotalPrice is a float, which holds about seven significant digits. For example,
         * 123456.78 is stored as 123456.78125, so round before showing money and avoid exact
         * equality checks on computed sums.
         */
        private float TotalPrice;
        /**
         * Null until set, and null if the payload omits it. The getter returns this same list, so
         * edits made through it change the bean.
         */
        private List<ProductListBean> ProductList;

        public float getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(float TotalCount) {
            this.TotalCount = TotalCount;
        }

        public float getTotalPrice() {
            return TotalPrice;
        }

        public void setTotalPrice(float TotalPrice) {
            this.TotalPrice = TotalPrice;
        }

        public List<ProductListBean> getProductList() {
            return ProductList;
        }

        public void setProductList(List<ProductListBean> ProductList) {
            this.ProductList = ProductList;
        }

        /**
         * One product line. The ids are ints, and quantities, prices and even the state codes are
         * floats. Each accessor only reads or writes its own field.
         */
        public static class ProductListBean {
            /**
             * Not in the sample below, so it stays 0.0f unless it is set. The setter takes a
             * lowercase parameter and assigns through this.
             */
            private float UnitPrice;
            /**
             * Id : 0
             * CompanyId : 0
             * PFUserId : 0
             * CGUserId : 0
             * Order_Id : 0
             * ProductId : 0
             * ProductStyleId : 0
             * PFCProduct_Id : 0
             * PFCProduct_StyleId : 0
             * Unit_Id : 0
             * UnitName : string
             * UnitCount : 0
             * Count : 0
             * ShowCount : 0
             * Discount : 0
             * IsSpecialOffer : 0
             * ChangePriceType : 0
             * ChangePrice : 0
             * DBState : 0
             * CreateTime :
             * ProductName : string
             * Unit : string
             * Image : string
             * StockNum : 0
             * UsableNum : 0
             * Price : 0
             * SubPrice : 0
             */

            private int Id;
            /**
             * Like the other int ids here, it is 0 when missing, which cannot be told apart from a
             * real id of 0.
             */
            private int CompanyId;
            private int PFUserId;
            private int CGUserId;
            private int Order_Id;
            private int ProductId;
            private int ProductStyleId;
            private int PFCProduct_Id;
            private int PFCProduct_StyleId;
            private int Unit_Id;
            private String UnitName;
            /**
             * UnitCount, Count and ShowCount are stored separately. Nothing here converts one into
             * another, so changing Count leaves ShowCount as it was.
             */
            private float UnitCount;
            private float Count;
            private float ShowCount;
            /**
             * Discount is stored as received. No price in this class is adjusted by it.
             */
            private float Discount;
            /**
             * These codes are floats although the sample shows 0. Integers up to 16777216 are
             * exact in a float, so comparing with 1f or 0f works as expected.
             */
            private float IsSpecialOffer;
            private float ChangePriceType;
            private float ChangePrice;
            private float DBState;
            /**
             * Raw text with no parsing. The sample value is empty, so an empty string is a normal
             * value.
             */
            private String CreateTime;
            private String ProductName;
            private String Unit;
            private String Image;
            /**
             * StockNum and UsableNum are independent fields. Nothing here checks Count against
             * either of them.
             */
            private float StockNum;
            private float UsableNum;
            /**
             * Price and SubPrice are both stored as given. SubPrice is never computed here from
             * Price and Count, so with Price 2.5 and Count 4 it stays whatever was set, not 10.
             */
            private float Price;
            /**
             * StyleName and ContainerUnit are not in the sample, so they stay null unless set.
             */
            private String StyleName;
            private String ContainerUnit;
            private float SubPrice;

            public float getUnitPrice() {
                return UnitPrice;
            }

            public void setUnitPrice(float unitPrice) {
                this.UnitPrice = unitPrice;
            }

            /**
             * Assigning without this works because the parameter styleName differs in case from
             * the field, and Java names are case-sensitive.
             */
            public void setStyleName(String styleName) {
                StyleName = styleName;
            }

            public String getStyleName() {
                return StyleName;
            }

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public int getCompanyId() {
                return CompanyId;
            }

            public void setCompanyId(int CompanyId) {
                this.CompanyId = CompanyId;
            }

            public int getPFUserId() {
                return PFUserId;
            }

            public void setPFUserId(int PFUserId) {
                this.PFUserId = PFUserId;
            }

            public int getCGUserId() {
                return CGUserId;
            }

            public void setCGUserId(int CGUserId) {
                this.CGUserId = CGUserId;
            }

            public int getOrder_Id() {
                return Order_Id;
            }

            public void setOrder_Id(int Order_Id) {
                this.Order_Id = Order_Id;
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

            public float getUnitCount() {
                return UnitCount;
            }

            public void setUnitCount(float UnitCount) {
                this.UnitCount = UnitCount;
            }

            public float getCount() {
                return Count;
            }

            public void setCount(float Count) {
                this.Count = Count;
            }

            public float getShowCount() {
                return ShowCount;
            }

            public void setShowCount(float ShowCount) {
                this.ShowCount = ShowCount;
            }

            public float getDiscount() {
                return Discount;
            }

            public void setDiscount(float Discount) {
                this.Discount = Discount;
            }

            /**
             * The getter has a get prefix and returns a float because the field is numeric, not
             * boolean. Callers compare it with numbers rather than testing it as a flag.
             */
            public float getIsSpecialOffer() {
                return IsSpecialOffer;
            }

            public void setIsSpecialOffer(float IsSpecialOffer) {
                this.IsSpecialOffer = IsSpecialOffer;
            }

            public float getChangePriceType() {
                return ChangePriceType;
            }

            public void setChangePriceType(float ChangePriceType) {
                this.ChangePriceType = ChangePriceType;
            }

            public float getChangePrice() {
                return ChangePrice;
            }

            public void setChangePrice(float ChangePrice) {
                this.ChangePrice = ChangePrice;
            }

            /**
             * DBState is a float here. Compare it with float literals such as 0f.
             */
            public float getDBState() {
                return DBState;
            }

            public void setDBState(float DBState) {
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

            /**
             * Returns null when no container unit was set, since it is absent from the sample.
             */
            public String getContainerUnit() {
                return ContainerUnit;
            }

            public void setContainerUnit(String ContainerUnit) {
                this.ContainerUnit = ContainerUnit;
            }

            public String getUnit() {
                return Unit;
            }

            public void setUnit(String Unit) {
                this.Unit = Unit;
            }

            public String getImage() {
                return Image;
            }

            public void setImage(String Image) {
                this.Image = Image;
            }

            public float getStockNum() {
                return StockNum;
            }

            public void setStockNum(float StockNum) {
                this.StockNum = StockNum;
            }

            public float getUsableNum() {
                return UsableNum;
            }

            public void setUsableNum(float UsableNum) {
                this.UsableNum = UsableNum;
            }

            public float getPrice() {
                return Price;
            }

            public void setPrice(float Price) {
                this.Price = Price;
            }

            /**
             * Returns the stored subtotal only. Change Price or Count and this value does not
             * follow.
             */
            public float getSubPrice() {
                return SubPrice;
            }

            /**
             * Overwrites the subtotal without checking it against Price, Count or Discount.
             */
            public void setSubPrice(float SubPrice) {
                this.SubPrice = SubPrice;
            }
        }
    }
}
