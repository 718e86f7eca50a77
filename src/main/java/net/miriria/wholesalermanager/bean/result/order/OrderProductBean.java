/*
 * Holds an outcome wrapper of two flags and a message around a DataBean carrying an int count, an
 * int total price and a list of ProductListBean line records. Each line record stores many integer
 * identifiers, integer quantities and prices, and text for names, units and an image reference.
 * Values pass only through plain getters and setters: the totals are stored fields, not sums over
 * the list, so whoever fills the bean decides whether they agree with the lines.
 */
package net.miriria.wholesalermanager.bean.result.order;

import java.util.List;

/**
 * With no setter called, the flags read false and Message and Data read null, so null-check
 * getData() and then getProductList() before use.
 */
public class OrderProductBean {

    private boolean IsError;
    private boolean IsWarn;
    private String Message;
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
     * TotalCount and TotalPrice are not derived from ProductList; with three lines of Count 2
     * each, TotalCount still reads whatever was last set, or 0 if it never was.
     */
    public static class DataBean {

        private int TotalCount;
        /**
         * TotalPrice is an int, so it holds whole numbers only and any fractional amount must be
         * dropped or scaled before it is set.
         */
        private int TotalPrice;
        private List<ProductListBean> ProductList;

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public int getTotalPrice() {
            return TotalPrice;
        }

        public void setTotalPrice(int TotalPrice) {
            this.TotalPrice = TotalPrice;
        }

        /**
         * Returns the stored list reference itself, and setProductList keeps the caller's list, so
         * changes through either reference reach this bean.
         */
        public List<ProductListBean> getProductList() {
            return ProductList;
        }

        public void setProductList(List<ProductListBean> ProductList) {
            this.ProductList = ProductList;
        }

        /**
         * Every int in a line starts at 0 and every String at null, so a 0 cannot be told apart
         * from a field that was never set.
         */
        public static class ProductListBean {

            /**
             * The id fields (CompanyId, PFUserId, CGUserId, Order_Id, ProductId, ProductStyleId,
             * PFCProduct_Id, PFCProduct_StyleId, Unit_Id) are independent ints; nothing here
             * checks that they point to existing records or agree with each other.
             */
            private int Id;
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
             * UnitCount, Count and ShowCount are stored separately; the class neither derives
             * ShowCount from Count nor multiplies Count by UnitCount, so a caller needing a
             * combined quantity computes it.
             */
            private int UnitCount;
            private int Count;
            private int ShowCount;
            /**
             * Discount, ChangePriceType and ChangePrice are raw ints with no range defined here,
             * and this class applies none of them to Price.
             */
            private int Discount;
            /**
             * IsSpecialOffer is an int rather than a boolean, so any number is kept as given.
             */
            private int IsSpecialOffer;
            private int ChangePriceType;
            private int ChangePrice;
            /**
             * DBState is a raw int code stored without any check.
             */
            private int DBState;
            private String CreateTime;
            private String ProductName;
            private String ContainerUnit;
            private String Unit;
            /**
             * Image is a plain String; no format or existence check happens here.
             */
            private String Image;
            /**
             * StockNum and UsableNum are separate figures; nothing here requires UsableNum to be
             * no more than StockNum, or Count to fit within either.
             */
            private int StockNum;
            private int UsableNum;
            /**
             * Price and SubPrice are whole-number ints with no link between them; for example,
             * Price 12 with Count 3 does not make SubPrice 36, which keeps whatever was last set.
             */
            private int Price;
            private int SubPrice;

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

            public int getUnitCount() {
                return UnitCount;
            }

            public void setUnitCount(int UnitCount) {
                this.UnitCount = UnitCount;
            }

            public int getCount() {
                return Count;
            }

            public void setCount(int Count) {
                this.Count = Count;
            }

            public int getShowCount() {
                return ShowCount;
            }

            public void setShowCount(int ShowCount) {
                this.ShowCount = ShowCount;
            }

            public int getDiscount() {
                return Discount;
            }

            public void setDiscount(int Discount) {
                this.Discount = Discount;
            }

            public int getIsSpecialOffer() {
                return IsSpecialOffer;
            }

            public void setIsSpecialOffer(int IsSpecialOffer) {
                this.IsSpecialOffer = IsSpecialOffer;
            }

            public int getChangePriceType() {
                return ChangePriceType;
            }

            public void setChangePriceType(int ChangePriceType) {
                this.ChangePriceType = ChangePriceType;
            }

            public int getChangePrice() {
                return ChangePrice;
            }

            public void setChangePrice(int ChangePrice) {
                this.ChangePrice = ChangePrice;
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

            public int getStockNum() {
                return StockNum;
            }

            public void setStockNum(int StockNum) {
                this.StockNum = StockNum;
            }

            public int getUsableNum() {
                return UsableNum;
            }

            public void setUsableNum(int UsableNum) {
                this.UsableNum = UsableNum;
            }

            public int getPrice() {
                return Price;
            }

            public void setPrice(int Price) {
                this.Price = Price;
            }

            public int getSubPrice() {
                return SubPrice;
            }

            public void setSubPrice(int SubPrice) {
                this.SubPrice = SubPrice;
            }
        }
    }
}
