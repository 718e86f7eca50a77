/*
 * Holds a list of entries, each with a value, a display text, a name and a selected flag, all
 * through plain accessors.
 */
package net.miriria.wholesalermanager.bean.result;

import java.util.List;

public class GetAccountCategoryListBean {

    /**
     * This is null until set, so getData may return null rather than an empty list.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * Value is a string, so a numeric value must be parsed before it is used as a number.
         */
        private String Value;
        private String Text;
        private String Name;
        /**
         * This defaults to false when unset, so no entry starts selected.
         */
        private boolean Selected;

        public String getValue() {
            return Value;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }

        public String getText() {
            return Text;
        }

        public void setText(String Text) {
            this.Text = Text;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public boolean isSelected() {
            return Selected;
        }

        public void setSelected(boolean Selected) {
            this.Selected = Selected;
        }
    }
}
