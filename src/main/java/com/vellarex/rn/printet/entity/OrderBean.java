/*
 * Holds one order's header data, its money figures and its product lines as a plain Serializable
 * object with one getter and setter per field. Callers fill it through the setters and read it
 * back through the getters. No method derives, checks or rounds a value, so each figure, the total
 * included, is exactly what was last set. Until set, String and Drawable fields read as null,
 * numeric fields as zero and the product list as null.
 */
package com.vellarex.rn.printet.entity;

import android.graphics.drawable.Drawable;

import java.io.Serializable;
import java.util.List;

/**
 * 订单信息
 */
public class OrderBean implements Serializable {
    /**
     * No serialVersionUID is declared, so Java derives one from the class structure. Adding,
     * removing or retyping a field changes it, and instances serialized before such a change will
     * not deserialize.
     */
    private String orderNum;//订单编号
    private String orderDate;//订单日期
    private String customerName;//客户
    private String receiverName;//收货人
    private String receiverPhone;//收货人电话
    private String receiverAddress;//收货人地址
    private String payType;//支付方式
    /**
     * The money fields are independent doubles. Nothing here adds the product, freight, discount,
     * point and invoice amounts into totalMoney, so a caller that changes one must update the
     * total itself.
     */
    private double productMoney;//商品金额
    private double freightMoney;//运费金额
    private double discountsMoney;//优惠券金额
    private double point;//积分
    private double pointMoney;//优惠作金额
    private double invoiceMoney;//发票金额
    /**
     * Stored as given: productMoney 100 and freightMoney 10 still leave totalMoney at 0.0 unless
     * setTotalMoney is called.
     */
    private double totalMoney;//合计金额
    private String salesman;//业务员
    private String orderRemark;//订单备注
    /**
     * Fields from here on have names starting with a capital letter. Their setters assign without
     * "this." and rely on the lowercase parameter name differing from the field, so renaming a
     * parameter to match its field would make the setter assign the parameter to itself.
     */
    private String OrderCourierCom; //运单公司
    private String OrderMNumber; //运单号
    private Drawable image;//状态
    private String ProductStyleName;
    /**
     * Package-private, unlike the other fields, so classes in this package can read or replace the
     * list without the accessors.
     */
    List<ProductBean> productBeanList;
    private String CompanyName;//供应商
    /**
     * Kept apart from receiverAddress, as ShTel is from receiverPhone and ShPeopleName from
     * receiverName. Setting one never updates its counterpart, so a reader must use the getter
     * that matches the setter the producer called.
     */
    private String shaddress; //收货地址
    private String WarehouseName; //仓库
    private String ShTel; //收货电话
    private String ShPeopleName;
    private String phone;
    private String UserCGName; //采购员
    private String CreateTime;//订单创建时间
    private String SupplierName;
    /**
     * A float, separate from the double invoiceMoney, and the two are never synchronised.
     */
    private float InvoicePrice;
    public String getOrderCourierCom() {
        return OrderCourierCom;
    }

    public void setOrderCourierCom(String orderCourierCom) {
        OrderCourierCom = orderCourierCom;
    }

    public Drawable getImage() {
        return image;
    }

    public void setImage(Drawable image) {
        this.image = image;
    }

    public String getProductStyleName() {
        return ProductStyleName;
    }

    public void setProductStyleName(String productStyleName) {
        ProductStyleName = productStyleName;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getShaddress() {
        return shaddress;
    }

    public void setShaddress(String shaddress) {
        this.shaddress = shaddress;
    }

    public String getWarehouseName() {
        return WarehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        WarehouseName = warehouseName;
    }

    public String getShTel() {
        return ShTel;
    }

    public void setShTel(String shTel) {
        ShTel = shTel;
    }

    public String getShPeopleName() {
        return ShPeopleName;
    }

    public void setShPeopleName(String shPeopleName) {
        ShPeopleName = shPeopleName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserCGName() {
        return UserCGName;
    }

    public void setUserCGName(String userCGName) {
        UserCGName = userCGName;
    }

    public String getOrderMNumber() {
        return OrderMNumber;
    }

    public void setOrderMNumber(String orderMNumber) {
        OrderMNumber = orderMNumber;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getSupplierName() {
        return SupplierName;
    }

    public void setSupplierName(String supplierName) {
        SupplierName = supplierName;
    }

    public float getInvoicePrice() {
        return InvoicePrice;
    }

    public void setInvoicePrice(float invoicePrice) {
        InvoicePrice = invoicePrice;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public double getProductMoney() {
        return productMoney;
    }

    public void setProductMoney(double productMoney) {
        this.productMoney = productMoney;
    }

    public double getFreightMoney() {
        return freightMoney;
    }

    public void setFreightMoney(double freightMoney) {
        this.freightMoney = freightMoney;
    }

    public double getDiscountsMoney() {
        return discountsMoney;
    }

    public void setDiscountsMoney(double discountsMoney) {
        this.discountsMoney = discountsMoney;
    }

    public double getPoint() {
        return point;
    }

    public void setPoint(double point) {
        this.point = point;
    }

    public double getPointMoney() {
        return pointMoney;
    }

    public void setPointMoney(double pointMoney) {
        this.pointMoney = pointMoney;
    }

    public double getInvoiceMoney() {
        return invoiceMoney;
    }

    public void setInvoiceMoney(double invoiceMoney) {
        this.invoiceMoney = invoiceMoney;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getSalesman() {
        return salesman;
    }

    public void setSalesman(String salesman) {
        this.salesman = salesman;
    }

    public String getOrderRemark() {
        return orderRemark;
    }

    public void setOrderRemark(String orderRemark) {
        this.orderRemark = orderRemark;
    }

    /**
     * Returns the stored reference itself, so adding or removing items through the result changes
     * this order's list. Returns null when no list was set.
     */
    public List<ProductBean> getProductBeanList() {
        return productBeanList;
    }

    /**
     * Keeps the caller's list without copying, so later changes the caller makes to it show up in
     * this order.
     */
    public void setProductBeanList(List<ProductBean> productBeanList) {
        this.productBeanList = productBeanList;
    }

    /**
     * Holds one product line of the order. It is a static nested class, so it needs no OrderBean
     * instance, and it serializes along with the list. Its ProductStyleName is independent of the
     * order-level field of the same name.
     */
    public static class ProductBean implements Serializable{
        private String MaxUnitText; //大单位
        private String Unit; //小单位
        private String ProductStyleName; //规格
        private String beizhu; //备注
        private String productName;//商品名称
        /**
         * Quantity is a double, so fractional amounts fit. No line total is kept, so a caller
         * multiplies count by price: count 2.5 and price 4.0 give 10.0.
         */
        private double count;//数量
        private double price;//单价

        public String getMaxUnitText() {
            return MaxUnitText;
        }

        public void setMaxUnitText(String maxUnitText) {
            MaxUnitText = maxUnitText;
        }

        public String getUnit() {
            return Unit;
        }

        public void setUnit(String unit) {
            Unit = unit;
        }

        public String getProductStyleName() {
            return ProductStyleName;
        }

        public void setProductStyleName(String productStyleName) {
            ProductStyleName = productStyleName;
        }

        public String getBeizhu() {
            return beizhu;
        }

        public void setBeizhu(String beizhu) {
            this.beizhu = beizhu;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public double getCount() {
            return count;
        }

        /**
         * Accepts any value, zero or negative included, with no check.
         */
        public void setCount(double count) {
            this.count = count;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }
}
