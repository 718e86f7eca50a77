package net.miriria.wholesalermanager.bean;

import java.util.List;

/**
 * Province, city and district tree, from the area.json asset or the area data call. check marks
 * the row chosen in the picker and is not part of the JSON.
 */
public class AddressBean {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One place of the tree at any level: province, city or district.
     */
    public static class PlaceBean {

        private int Id;
        private String Name;
        private boolean check;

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

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }

    /**
     * A place with the places of the next level under it (AreaData).
     */
    public static class ParentPlaceBean<C extends PlaceBean> extends PlaceBean {

        private List<C> AreaData;

        public List<C> getAreaData() {
            return AreaData;
        }

        public void setAreaData(List<C> AreaData) {
            this.AreaData = AreaData;
        }
    }

    /**
     * A province, with its cities.
     */
    public static class DataBean extends ParentPlaceBean<DataBean.AreaDataBeanX> {

        /**
         * A city, with its districts.
         */
        public static class AreaDataBeanX extends ParentPlaceBean<AreaDataBeanX.AreaDataBean> {

            /**
             * A district.
             */
            public static class AreaDataBean extends PlaceBean {
            }
        }
    }
}
