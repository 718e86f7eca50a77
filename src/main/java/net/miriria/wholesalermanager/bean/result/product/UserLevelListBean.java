/*
 * Holds per-level prices for product styles: the reply's error flag and message, then Data
 * wrapping rows. Each row ties a style id and a customer level id and name to an end price, a
 * default price, a sale count and a price type. Values are stored as received; nothing here
 * computes EndPrice from DefaltPrice.
 */
package net.miriria.wholesalermanager.bean.result.product;

import java.util.List;

/**
 * 类的用途：客户等级价格列表
 */
public class UserLevelListBean {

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
         * rows is null until set, and no total field is kept beside it.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean {

            /**
             * Each row names a style and a level by these two ids. Nothing here prevents two rows
             * from having the same pair.
             */
            private int CloudProductStyle_Id;
            private int LevelId;
            private String Levelname;
            private float EndPrice;
            /**
             * SaleNum is a float, not an int, so fractional values are held as given.
             */
            private float SaleNum;
            /**
             * DefaltPrice is a float, like EndPrice.
             */
            private float DefaltPrice;
            /**
             * PriceType is an int left uninterpreted here; it reads 0 when unset.
             */
            private int PriceType;

            public int getCloudProductStyle_Id() {
                return CloudProductStyle_Id;
            }

            public void setCloudProductStyle_Id(int CloudProductStyle_Id) {
                this.CloudProductStyle_Id = CloudProductStyle_Id;
            }

            public int getLevelId() {
                return LevelId;
            }

            public void setLevelId(int LevelId) {
                this.LevelId = LevelId;
            }

            public String getLevelname() {
                return Levelname;
            }

            public void setLevelname(String Levelname) {
                this.Levelname = Levelname;
            }

            public float getEndPrice() {
                return EndPrice;
            }

            public void setEndPrice(float EndPrice) {
                this.EndPrice = EndPrice;
            }

            public float getSaleNum() {
                return SaleNum;
            }

            public void setSaleNum(float SaleNum) {
                this.SaleNum = SaleNum;
            }

            public float getDefaltPrice() {
                return DefaltPrice;
            }

            public void setDefaltPrice(float DefaltPrice) {
                this.DefaltPrice = DefaltPrice;
            }

            public int getPriceType() {
                return PriceType;
            }

            public void setPriceType(int PriceType) {
                this.PriceType = PriceType;
            }
        }
    }
}
