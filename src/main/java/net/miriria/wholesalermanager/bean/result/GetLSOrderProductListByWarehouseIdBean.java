/*
 * Nests a warehouse, its order lines and earlier delivery logs under the reply with error flag and
 * message. Warehouse names the warehouse by id and name, OrderProduct lists each line with
 * ordered, delivered and stock quantities, and LSOrderDeliverLogListvm holds one entry per earlier
 * delivery, each listing the products it moved. Reaching a logged product takes
 * getData().getLSOrderDeliverLogListvm().get(i).getIOProductList().get(j), and any level is null
 * when the reply leaves it out.
 */
package net.miriria.wholesalermanager.bean.result;

import java.util.List;

/**
 * Products of a shop order for one warehouse, with the delivery log of earlier stock-outs.
 */
public class GetLSOrderProductListByWarehouseIdBean {

    /**
     * IsError defaults to false, so a reply without the flag reads as success; check Data for null
     * as well.
     */
    private boolean IsError;
    private String Message;
    private DataBean Data;

    public boolean isIsError() {
        return IsError;
    }

    public void setIsError(boolean IsError) {
        this.IsError = IsError;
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
     * Groups the three parts as separate fields; none is derived from another, so nothing here
     * keeps the order lines and the logs consistent.
     */
    public static class DataBean {

        private WarehouseBean Warehouse;
        private List<OrderProductBean> OrderProduct;
        private List<LSOrderDeliverLogListvmBean> LSOrderDeliverLogListvm;

        public WarehouseBean getWarehouse() {
            return Warehouse;
        }

        public void setWarehouse(WarehouseBean Warehouse) {
            this.Warehouse = Warehouse;
        }

        public List<OrderProductBean> getOrderProduct() {
            return OrderProduct;
        }

        public void setOrderProduct(List<OrderProductBean> OrderProduct) {
            this.OrderProduct = OrderProduct;
        }

        public List<LSOrderDeliverLogListvmBean> getLSOrderDeliverLogListvm() {
            return LSOrderDeliverLogListvm;
        }

        public void setLSOrderDeliverLogListvm(List<LSOrderDeliverLogListvmBean> LSOrderDeliverLogListvm) {
            this.LSOrderDeliverLogListvm = LSOrderDeliverLogListvm;
        }

        /**
         * Id defaults to 0 when absent, which can't be told apart from a real id of 0.
         */
        public static class WarehouseBean {

            private int Id;
            private String Name;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }

        /**
         * One ordered line; quantities are float so fractional amounts such as 2.5 fit.
         */
        public static class OrderProductBean {

            private String ProductImage;
            private String ProductName;
            private String ProductStyleName;
            private String BarCode;
            private String Unit;
            /**
             * float keeps about seven significant digits, and whole counts above 16,777,216 lose
             * units: 16,777,217 is stored as 16,777,216. Values like 0.1 are not exact, so
             * comparing two quantities with == can fail where a tolerance would not.
             */
            private float Count;
            private float DeliveryCount;
            private float StockNum;

            public String getProductImage() {
                return ProductImage;
            }

            public void setProductImage(String ProductImage) {
                this.ProductImage = ProductImage;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public String getProductStyleName() {
                return ProductStyleName;
            }

            public void setProductStyleName(String ProductStyleName) {
                this.ProductStyleName = ProductStyleName;
            }

            public String getBarCode() {
                return BarCode;
            }

            public void setBarCode(String BarCode) {
                this.BarCode = BarCode;
            }

            public String getUnit() {
                return Unit;
            }

            public void setUnit(String Unit) {
                this.Unit = Unit;
            }

            public float getCount() {
                return Count;
            }

            public void setCount(float Count) {
                this.Count = Count;
            }

            public float getDeliveryCount() {
                return DeliveryCount;
            }

            public void setDeliveryCount(float DeliveryCount) {
                this.DeliveryCount = DeliveryCount;
            }

            public float getStockNum() {
                return StockNum;
            }

            public void setStockNum(float StockNum) {
                this.StockNum = StockNum;
            }
        }

        /**
         * One logged delivery; it holds only its product list, so the grouping by delivery is the
         * only structure the log keeps.
         */
        public static class LSOrderDeliverLogListvmBean {

            private List<IOProductListBean> IOProductList;

            public List<IOProductListBean> getIOProductList() {
                return IOProductList;
            }

            public void setIOProductList(List<IOProductListBean> IOProductList) {
                this.IOProductList = IOProductList;
            }

            /**
             * A product moved in one logged delivery. Its unit and picture fields are named
             * ProductUnit and Image, where OrderProductBean uses Unit and ProductImage, so code
             * copying between the two types has to map these names by hand.
             */
            public static class IOProductListBean {

                /**
                 * OrderProductBean has no Id field, so matching a logged product to an order line
                 * has to use fields both types carry, such as BarCode.
                 */
                private int Id;
                private String Image;
                private String ProductName;
                private String ProductStyleName;
                private String BarCode;
                private String ProductUnit;
                /**
                 * Num and ShowNum are two separate floats; neither is computed from the other
                 * here, so setting one leaves the other unchanged.
                 */
                private float Num;
                private float ShowNum;

                public int getId() {
                    return Id;
                }

                public void setId(int Id) {
                    this.Id = Id;
                }

                public String getImage() {
                    return Image;
                }

                public void setImage(String Image) {
                    this.Image = Image;
                }

                public String getProductName() {
                    return ProductName;
                }

                public void setProductName(String ProductName) {
                    this.ProductName = ProductName;
                }

                public String getProductStyleName() {
                    return ProductStyleName;
                }

                public void setProductStyleName(String ProductStyleName) {
                    this.ProductStyleName = ProductStyleName;
                }

                public String getBarCode() {
                    return BarCode;
                }

                public void setBarCode(String BarCode) {
                    this.BarCode = BarCode;
                }

                public String getProductUnit() {
                    return ProductUnit;
                }

                public void setProductUnit(String ProductUnit) {
                    this.ProductUnit = ProductUnit;
                }

                public float getNum() {
                    return Num;
                }

                public void setNum(float Num) {
                    this.Num = Num;
                }

                public float getShowNum() {
                    return ShowNum;
                }

                public void setShowNum(float ShowNum) {
                    this.ShowNum = ShowNum;
                }
            }
        }
    }
}
