/*
 * Carries an int CGUserId together with a list of price rows, each row holding an int id and five
 * text values (Num, Price, Discount, OldPrice, SubPrice). Both classes implement Serializable and
 * only store and return what they are given. No parsing, rounding or validation happens here, so
 * callers must format and check any numeric text.
 */
package net.miriria.wholesalermanager.bean.request.product;

import java.io.Serializable;
import java.util.List;

public class ProductBean implements Serializable {
    private int CGUserId;
    /**
     * Null until setProductPriceList is called. The getter returns this same list object, so
     * changes made through it alter the bean's contents.
     */
    private List<ProductPriceListBean> ProductPriceList;

    public int getCGUserId() {
        return CGUserId;
    }

    public void setCGUserId(int CGUserId) {
        this.CGUserId = CGUserId;
    }

    public List<ProductPriceListBean> getProductPriceList() {
        return ProductPriceList;
    }

    public void setProductPriceList(List<ProductPriceListBean> ProductPriceList) {
        this.ProductPriceList = ProductPriceList;
    }

    public static class ProductPriceListBean implements Serializable {
        private int Id;
        /**
         * Price-like values are Strings rather than numbers, so "12.50" and "12.5" stay distinct
         * and any arithmetic needs parsing first.
         */
        private String Num;
        private String Price;
        private String Discount;
        private String OldPrice;
        private String SubPrice;

        public String getSubPrice() {
            return SubPrice;
        }

        public void setSubPrice(String subPrice) {
            SubPrice = subPrice;
        }

        public void setOldPrice(String oldPrice) {
            OldPrice = oldPrice;
        }

        public String getOldPrice() {
            return OldPrice;
        }

        public String getDiscount() {
            return Discount;
        }

        public void setDiscount(String Discount) {
            this.Discount = Discount;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getNum() {
            return Num;
        }

        public void setNum(String Num) {
            this.Num = Num;
        }

        public String getPrice() {
            return Price;
        }

        public void setPrice(String Price) {
            this.Price = Price;
        }
    }
}
