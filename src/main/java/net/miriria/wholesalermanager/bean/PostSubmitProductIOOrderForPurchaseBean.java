/*
 * Carries an IO order header, meaning order number, remark, warehouse ids, operate and IO types, a
 * fee with its type and a purchase order id, together with a list of per-product lines in
 * ListProBean. Both levels only store values through getters and setters; no totals are derived
 * and no field is validated. Header fields such as IOType and Warehouse_Id reappear on every line,
 * and nothing keeps the copies equal, so a caller must set each line itself.
 */
package net.miriria.wholesalermanager.bean;

import java.util.List;

public class PostSubmitProductIOOrderForPurchaseBean {
    private String OrderNumber;
    private String Remark;
    /**
     * A String here, while SourceWarehouse_Id below is an int, so the two cannot be compared
     * without converting one.
     */
    private String Warehouse_Id;
    private int IOType;
    private int PurchaseOrder_Id;
    private int OperateType;
    private int SourceWarehouse_Id;
    /**
     * Held as a float, which keeps only about seven significant digits.
     */
    private float Fee;
    private int FeeType;
    /**
     * Null until setListPro is called. The setter stores the given list reference, so later
     * changes to that list appear here.
     */
    private List<ListProBean> ListPro;



    public int getFeeType() {
        return FeeType;
    }

    public void setFeeType(int feeType) {
        FeeType = feeType;
    }

    public float getFee() {
        return Fee;
    }

    public void setFee(float fee) {
        Fee = fee;
    }

    public List<ListProBean> getListPro() {
        return ListPro;
    }

    public void setListPro(List<ListProBean> listPro) {
        ListPro = listPro;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getOrderNumber() {
        return OrderNumber;
    }

    public void setOperateType(int operateType) {
        OperateType = operateType;
    }

    public int getOperateType() {
        return OperateType;
    }

    public void setOrderNumber(String orderNumber) {
        OrderNumber = orderNumber;
    }

    public int getIOType() {
        return IOType;
    }

    public void setIOType(int IOType) {
        this.IOType = IOType;
    }

    public int getPurchaseOrder_Id() {
        return PurchaseOrder_Id;
    }

    public void setPurchaseOrder_Id(int purchaseOrder_Id) {
        PurchaseOrder_Id = purchaseOrder_Id;
    }

    public int getSourceWarehouse_Id() {
        return SourceWarehouse_Id;
    }

    public void setSourceWarehouse_Id(int sourceWarehouse_Id) {
        SourceWarehouse_Id = sourceWarehouse_Id;
    }

    public String getWarehouse_Id() {
        return Warehouse_Id;
    }

    public void setWarehouse_Id(String warehouse_Id) {
        Warehouse_Id = warehouse_Id;
    }

    /**
     * One product line of the order, with its own ids, unit, quantity, amount, expiry text and
     * warehouse.
     */
    public static class ListProBean {

        private String Remark;
        /**
         * UnitId and ProductUnit_Id are separate ints, each set on its own.
         */
        private int UnitId;
        private int ProductId;
        private int ProductStyleId;
        private int ProductUnit_Id;
        private String ProductUnit;
        /**
         * A float, so a quantity like 0.1 is stored as the nearest float value rather than
         * exactly.
         */
        private float Num;
        /**
         * Independent of the header's IOType; lines may carry a different value.
         */
        private int IOType;
        private int UnitCount;
        /**
         * Kept as text in whatever format the caller supplies; no date parsing happens.
         */
        private String ExpireDate;
        private String Warehouse_Id;
        /**
         * A float: 123456.78 is stored as 123456.78125, because floats near that size are spaced
         * 0.0078125 apart.
         */
        private float Amount;

        public int getUnitId() {
            return UnitId;
        }

        public void setUnitId(int unitId) {
            UnitId = unitId;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String remark) {
            Remark = remark;
        }
        public int getProductId() {
            return ProductId;
        }

        public void setProductId(int productId) {
            ProductId = productId;
        }

        public int getProductStyleId() {
            return ProductStyleId;
        }

        public void setProductStyleId(int productStyleId) {
            ProductStyleId = productStyleId;
        }

        public int getProductUnit_Id() {
            return ProductUnit_Id;
        }

        public void setProductUnit_Id(int productUnit_Id) {
            ProductUnit_Id = productUnit_Id;
        }

        public String getProductUnit() {
            return ProductUnit;
        }

        public void setProductUnit(String productUnit) {
            ProductUnit = productUnit;
        }

        public float getNum() {
            return Num;
        }

        public void setNum(float num) {
            Num = num;
        }

        public int getIOType() {
            return IOType;
        }

        public void setIOType(int IOType) {
            this.IOType = IOType;
        }

        public int getUnitCount() {
            return UnitCount;
        }

        public void setUnitCount(int unitCount) {
            UnitCount = unitCount;
        }

        public String getWarehouse_Id() {
            return Warehouse_Id;
        }

        public void setWarehouse_Id(String warehouse_Id) {
            Warehouse_Id = warehouse_Id;
        }

        public String getExpireDate() {
            return ExpireDate;
        }

        public void setExpireDate(String expireDate) {
            ExpireDate = expireDate;
        }

        public float getAmount() {
            return Amount;
        }

        public void setAmount(float amount) {
            Amount = amount;
        }
    }
}
