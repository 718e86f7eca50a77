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

    public static class DataBean {

        private int Id;
        private String Name;
        private List<AreaDataBeanX> AreaData;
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

        public List<AreaDataBeanX> getAreaData() {
            return AreaData;
        }

        public void setAreaData(List<AreaDataBeanX> AreaData) {
            this.AreaData = AreaData;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public static class AreaDataBeanX {

            private int Id;
            private String Name;
            private List<AreaDataBean> AreaData;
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

            public List<AreaDataBean> getAreaData() {
                return AreaData;
            }

            public void setAreaData(List<AreaDataBean> AreaData) {
                this.AreaData = AreaData;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public static class AreaDataBean {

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
        }
    }
}
