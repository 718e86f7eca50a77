/*
 * Holds the style price list: an error flag and message, then Data wrapping rows, one per product
 * style with its id, name and three float prices. The check flag lets the caller mark rows as
 * selected on the same objects it received. The selection therefore lives in the bean until the
 * list is replaced.
 */
package net.miriria.wholesalermanager.bean.result.product;

import java.util.List;

/**
 * 类的用途：商品规格价格列表。check 标记当前选中的规格，不是服务器返回的数据。
 */
public class StylePriceListBean {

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
         * rows is null until set, and no paging total is kept beside it.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean {

            private int StyleId;
            private String StyleName;
            /**
             * MarketPrice, CostPrice and DePrice are independent floats. Nothing here relates them
             * to one another or keeps them in any order.
             */
            private float MarketPrice;
            private float CostPrice;
            private float DePrice;
            /**
             * False by default, so every row starts unselected. Setting one row does not clear the
             * others, so keeping a single selection is the caller's job.
             */
            private boolean check;

            public int getStyleId() {
                return StyleId;
            }

            public void setStyleId(int StyleId) {
                this.StyleId = StyleId;
            }

            public String getStyleName() {
                return StyleName;
            }

            public void setStyleName(String StyleName) {
                this.StyleName = StyleName;
            }

            public float getMarketPrice() {
                return MarketPrice;
            }

            public void setMarketPrice(float MarketPrice) {
                this.MarketPrice = MarketPrice;
            }

            public float getCostPrice() {
                return CostPrice;
            }

            public void setCostPrice(float CostPrice) {
                this.CostPrice = CostPrice;
            }

            public float getDePrice() {
                return DePrice;
            }

            public void setDePrice(float DePrice) {
                this.DePrice = DePrice;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
