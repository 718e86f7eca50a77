/*
 * Holds tiered quantity prices for product styles: the reply's error flag and message, then Data
 * wrapping a rows list. Each row ties a style id to a minimum quantity and a price. Data has no
 * total field.
 */
package net.miriria.wholesalermanager.bean.result.product;

import java.util.List;

/**
 * 类的用途：按数量阶梯定价列表
 */
public class CountLevelListBean {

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

    public static class DataBean {

        /**
         * rows is null until set, and no total is kept beside it.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean {

            private int Id;
            /**
             * Rows are stored in the order given. Nothing here sorts them by MinNum, checks that a
             * style's tiers are distinct, or picks the tier that applies to a quantity.
             */
            private int CloudProductStyle_Id;
            /**
             * Type is an int whose values are not interpreted here; it defaults to 0.
             */
            private int Type;
            private int MinNum;
            /**
             * Price is a float, so it holds about seven significant digits.
             */
            private float Price;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public int getCloudProductStyle_Id() {
                return CloudProductStyle_Id;
            }

            public void setCloudProductStyle_Id(int CloudProductStyle_Id) {
                this.CloudProductStyle_Id = CloudProductStyle_Id;
            }

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public int getMinNum() {
                return MinNum;
            }

            public void setMinNum(int MinNum) {
                this.MinNum = MinNum;
            }

            public float getPrice() {
                return Price;
            }

            public void setPrice(float Price) {
                this.Price = Price;
            }
        }
    }
}
