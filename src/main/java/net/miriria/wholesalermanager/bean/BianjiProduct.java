/*
 * Holds a product record as plain data: an outer object with four integer settings and one
 * PFProductVM, which in turn holds product details and a list of PFProduct_Image_MappingVM
 * entries, while ProductParaDto pairs an Id with a parameter name. No method computes anything;
 * every getter returns its field and every setter overwrites it, so callers build the tree by
 * creating each nested object and attaching it. Fields left unset keep Java defaults: 0 for ints,
 * null for strings, lists and productVM.
 */
package net.miriria.wholesalermanager.bean;

import java.util.List;

public class BianjiProduct {

    /**
     * These fields are public, so code can read or write them directly as well as through the
     * accessors; both paths touch the same storage.
     */
    public int ImgFlag;
    public int FreeMail;
    public int SaleSource;
    public int tag;
    /**
     * Stays null until setProductVM is called, so code reading product details through
     * getProductVM on a fresh instance needs a null check.
     */
    public PFProductVM productVM;

    public int getImgFlag() {
        return ImgFlag;
    }

    public void setImgFlag(int imgFlag) {
        ImgFlag = imgFlag;
    }

    public int getFreeMail() {
        return FreeMail;
    }

    public void setFreeMail(int freeMail) {
        FreeMail = freeMail;
    }

    public int getSaleSource() {
        return SaleSource;
    }

    public void setProductVM(PFProductVM productVM) {
        this.productVM = productVM;
    }

    public int getTag() {
        return tag;
    }

    public void setSaleSource(int saleSource) {
        SaleSource = saleSource;
    }

    public PFProductVM getProductVM() {
        return productVM;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }


    /**
     * Static nested, so it can be created without a BianjiProduct instance and attached later with
     * setProductVM.
     */
    public static class PFProductVM {

        /**
         * Id is public while the other fields are private, so Id alone can be reached without its
         * accessor.
         */
        public int Id;
        private int Brand_Id;
        private int Class_Id;
        private String Name;
        private String SubTitle;
        /**
         * Kept separately from the outer SaleSource; nothing here copies one into the other.
         */
        private int oldSaleSource;
        private int CloudClass_Id;//云仓管理商品分类
        private int CloudBrand_Id;//云仓管理品牌
        private String CloudClassName;
        /**
         * The setter stores the caller's list reference and the getter returns that same
         * reference, so later changes to the list show up here; it is null until set.
         */
        private List<PFProduct_Image_MappingVM> ProductImageList;


        public int getCloudBrand_Id() {
            return CloudBrand_Id;
        }

        public void setCloudBrand_Id(int cloudBrand_Id) {
            CloudBrand_Id = cloudBrand_Id;
        }

        public int getCloudClass_Id() {
            return CloudClass_Id;
        }

        public String getCloudClassName() {
            return CloudClassName;
        }

        public void setCloudClass_Id(int cloudClass_Id) {
            CloudClass_Id = cloudClass_Id;
        }

        public void setCloudClassName(String cloudClassName) {
            CloudClassName = cloudClassName;
        }

        public int getOldSaleSource() {
            return oldSaleSource;
        }

        public void setOldSaleSource(int oldSaleSource) {
            this.oldSaleSource = oldSaleSource;
        }

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public int getBrand_Id() {
            return Brand_Id;
        }

        public void setBrand_Id(int brand_Id) {
            Brand_Id = brand_Id;
        }

        public int getClass_Id() {
            return Class_Id;
        }

        public void setClass_Id(int class_Id) {
            Class_Id = class_Id;
        }

        public void setProductImageList(List<PFProduct_Image_MappingVM> ProductImageList) {
            this.ProductImageList = ProductImageList;
        }

        public List<PFProduct_Image_MappingVM> getProductImageList() {
            return ProductImageList;
        }

        public String getSubTitle() {
            return SubTitle;
        }

        public void setSubTitle(String subTitle) {
            SubTitle = subTitle;
        }

        public static class PFProduct_Image_MappingVM {
            private int Id;
            /**
             * Stored independently of the enclosing product's Id; no code here checks that the two
             * match.
             */
            private int Product_Id;
            /**
             * These three are public while Id and Product_Id are private, so they can also be set
             * directly.
             */
            public int DBState;
            public int DisplayOrder;
            public String ImgUrl;

            public int getId() {
                return Id;
            }

            public void setId(int id) {
                Id = id;
            }

            public int getProduct_Id() {
                return Product_Id;
            }

            public void setProduct_Id(int product_Id) {
                Product_Id = product_Id;
            }

            public int getDBState() {
                return DBState;
            }

            public void setDBState(int DBState) {
                this.DBState = DBState;
            }

            public int getDisplayOrder() {
                return DisplayOrder;
            }

            public void setDisplayOrder(int displayOrder) {
                DisplayOrder = displayOrder;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String imgUrl) {
                ImgUrl = imgUrl;
            }
        }

        /**
         * Nested inside PFProductVM but held by none of its fields; it is a separate pair of Id
         * and ParaName that can be created on its own.
         */
        public static class ProductParaDto {
            public int Id;
            public String ParaName;

            public int getId() {
                return Id;
            }

            public void setId(int id) {
                Id = id;
            }

            public String getParaName() {
                return ParaName;
            }

            public void setParaName(String paraName) {
                ParaName = paraName;
            }
        }
    }
}
