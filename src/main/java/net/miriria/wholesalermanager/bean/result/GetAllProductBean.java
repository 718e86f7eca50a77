/*
 * Holds a list of product entries, each with an integer id, a name, an integer IsMultiUnit flag
 * and two pinyin strings. The outer object only wraps the list, so Data stays null until setData
 * is called. Every getter returns the stored reference itself, not a copy.
 */
package net.miriria.wholesalermanager.bean.result;

import java.util.List;

public class GetAllProductBean {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private int Id;
        private String Name;
        /**
         * IsMultiUnit is an int rather than a boolean, so it defaults to 0 and can hold any
         * integer, not only 0 and 1.
         */
        private int IsMultiUnit;
        private String PinYin;
        private String SimplePinYin;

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

        public int getIsMultiUnit() {
            return IsMultiUnit;
        }

        public void setIsMultiUnit(int IsMultiUnit) {
            this.IsMultiUnit = IsMultiUnit;
        }

        public String getPinYin() {
            return PinYin;
        }

        public void setPinYin(String PinYin) {
            this.PinYin = PinYin;
        }

        public String getSimplePinYin() {
            return SimplePinYin;
        }

        public void setSimplePinYin(String SimplePinYin) {
            this.SimplePinYin = SimplePinYin;
        }
    }
}
