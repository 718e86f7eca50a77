/*
 * Holds one consignment for an order: the order id, the consignee's name and phone, a code and a
 * name for each of province, city and county, and a list of carrier entries of type PostFaHuoBean.
 * Codes and names are set separately, so nothing here keeps a code in step with its name. The
 * carrier list is stored and returned by reference, so later edits to the caller's list change
 * what this object holds.
 */
package net.miriria.wholesalermanager.bean;

import java.util.List;

/**
 * Consignment sent under the key "c": contact, shipping area and carrier lines.
 */
public class PostFaHuoBeanList {

    private String OrderId;
    private String ConsignContactor;
    private String ConsignTelephone;
    /**
     * Each area level has both a code and a name, and both come from the caller.
     */
    private String ProvinceCode;
    private String ProvinceName;
    private String CityCode;
    private String CityName;
    private String CountyCode;
    private String CountyName;
    /**
     * This stays null until setConsignLogistics is called; an empty list and null are different
     * values here.
     */
    private List<PostFaHuoBean> ConsignLogistics;

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String OrderId) {
        this.OrderId = OrderId;
    }

    public String getConsignContactor() {
        return ConsignContactor;
    }

    public void setConsignContactor(String ConsignContactor) {
        this.ConsignContactor = ConsignContactor;
    }

    public String getConsignTelephone() {
        return ConsignTelephone;
    }

    public void setConsignTelephone(String ConsignTelephone) {
        this.ConsignTelephone = ConsignTelephone;
    }

    public String getProvinceCode() {
        return ProvinceCode;
    }

    public void setProvinceCode(String ProvinceCode) {
        this.ProvinceCode = ProvinceCode;
    }

    public String getProvinceName() {
        return ProvinceName;
    }

    public void setProvinceName(String ProvinceName) {
        this.ProvinceName = ProvinceName;
    }

    public String getCityCode() {
        return CityCode;
    }

    public void setCityCode(String CityCode) {
        this.CityCode = CityCode;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String CityName) {
        this.CityName = CityName;
    }

    public String getCountyCode() {
        return CountyCode;
    }

    public void setCountyCode(String CountyCode) {
        this.CountyCode = CountyCode;
    }

    public String getCountyName() {
        return CountyName;
    }

    public void setCountyName(String CountyName) {
        this.CountyName = CountyName;
    }

    public List<PostFaHuoBean> getConsignLogistics() {
        return ConsignLogistics;
    }

    public void setConsignLogistics(List<PostFaHuoBean> ConsignLogistics) {
        // Stores the given list itself, not a copy.
        this.ConsignLogistics = ConsignLogistics;
    }
}
