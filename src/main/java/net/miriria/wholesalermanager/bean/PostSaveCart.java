/*
 * Groups nine String values: an operate type, an order number, cart, product style, unit and two
 * warehouse ids, an io type and a unit quantity. There is no logic beyond getters and setters.
 * Numeric-looking values are text, so callers format them, e.g. a quantity of 2.5 is stored as
 * "2.5", and nothing checks the format. Fields left unset stay null.
 */
package net.miriria.wholesalermanager.bean;

public class PostSaveCart {
    private String operateType;
    private String orderNo;
    private String cartId;
    private String ioType;
    private String productStyleId;
    /**
     * Kept separate from warehouseId. The bean neither requires nor forbids the two being equal,
     * and either may be null.
     */
    private String targetWarehouseId;
    private String unitId;
    private String unitQuantity;
    private String warehouseId;

    public String getOperateType() {
        return operateType;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public String getIoType() {
        return ioType;
    }

    public void setIoType(String ioType) {
        this.ioType = ioType;
    }

    public String getProductStyleId() {
        return productStyleId;
    }

    public void setProductStyleId(String productStyleId) {
        this.productStyleId = productStyleId;
    }

    public String getTargetWarehouseId() {
        return targetWarehouseId;
    }

    public void setTargetWarehouseId(String targetWarehouseId) {
        this.targetWarehouseId = targetWarehouseId;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getUnitQuantity() {
        return unitQuantity;
    }

    public void setUnitQuantity(String unitQuantity) {
        this.unitQuantity = unitQuantity;
    }

    public String getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(String warehouseId) {
        this.warehouseId = warehouseId;
    }
}
