/*
 * Request holder for a stock movement order: an order number, source and target warehouse ids,
 * three type codes, a cart id and a remark. All eight fields are strings with plain accessors and
 * no validation, so numbers must be turned into text before they are set.
 */
package net.miriria.wholesalermanager.bean;

/**
 * Stock in/out order request sent as JSON. Every value is text, as in PostSaveCart.
 */
public class PostAddToBehalfOrderBean {

    private String orderNumber;
    private String warehouseId;
    /**
     * The target warehouse sits beside the source warehouse id and stays null unless set.
     */
    private String targetWarehouseId;
    /**
     * ioType, operateType and orderType are three separate codes. Their values come from callers
     * and are not checked here.
     */
    private String ioType;
    private String operateType;
    private String orderType;
    private String cartId;
    /**
     * The remark is optional text and stays null when it is never set.
     */
    private String remark;

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(String warehouseId) {
        this.warehouseId = warehouseId;
    }

    public String getTargetWarehouseId() {
        return targetWarehouseId;
    }

    public void setTargetWarehouseId(String targetWarehouseId) {
        this.targetWarehouseId = targetWarehouseId;
    }

    public String getIoType() {
        return ioType;
    }

    public void setIoType(String ioType) {
        this.ioType = ioType;
    }

    public String getOperateType() {
        return operateType;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
