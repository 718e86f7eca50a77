/*
 * Flat holder of product fields: name, barcode, model, unit text, a double price and int ids for
 * display class, class, brand, company, unit and product. Every field is public and also has a
 * getter and setter, so either route reads or writes the same value. No setter validates its
 * argument.
 */
package net.miriria.wholesalermanager.bean.request.product;

import java.io.Serializable;

public class QuickProductCreateSaveBean1 implements Serializable {

    public String Name;
    /**
     * Written by setDisplayClass_Id, whose parameter is named class_Id. It is a separate field
     * from Class_Id, so setting one leaves the other unchanged.
     */
    public int DisplayClass_Id;
    public String BarCode;
    /**
     * A double, so decimal amounts are binary approximations: 0.1 + 0.2 gives 0.30000000000000004,
     * which matters when prices are summed or compared.
     */
    public double Price;
    public int Brand_Id;
    public int CompanyId;
    public int Unit_Id;
    public String Unit;
    /**
     * Int ids default to 0 when no setter is called, so a 0 cannot be told apart from an id that
     * was never set.
     */
    public int ProductId;
    public String ProductModel;
    public int Class_Id;

    public void setProductModel(String productModel) {
        ProductModel = productModel;
    }

    public String getProductModel() {
        return ProductModel;
    }

    public void setClass_Id(int class_Id) {
        Class_Id = class_Id;
    }

    public int getClass_Id() {
        return Class_Id;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public double getPrice() {
        return Price;
    }


    public void setBrand_Id(int brand_Id) {
        Brand_Id = brand_Id;
    }

    public int getBrand_Id() {
        return Brand_Id;
    }

    public void setCompanyId(int companyId) {
        CompanyId = companyId;
    }

    public int getCompanyId() {
        return CompanyId;
    }


    public void setUnit_Id(int unit_Id) {
        Unit_Id = unit_Id;
    }

    public int getUnit_Id() {
        return Unit_Id;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public String getUnit() {
        return Unit;
    }

    public void setProductId(int productId) {
        ProductId = productId;
    }

    public int getProductId() {
        return ProductId;
    }


    public void setDisplayClass_Id(int class_Id) {
        DisplayClass_Id = class_Id;
    }

    public int getDisplayClass_Id() {
        return DisplayClass_Id;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getName() {
        return Name;
    }

    public void setBarCode(String barCode) {
        BarCode = barCode;
    }

    public String getBarCode() {
        return BarCode;
    }
}
