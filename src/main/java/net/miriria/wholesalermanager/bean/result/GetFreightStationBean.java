/*
 * Holds a list of stations, each with an integer id, a name and an address split into province,
 * city, borough and a free-text Address line. The wrapper has only Data, with no error flag or
 * message, and Data is null until set.
 */
package net.miriria.wholesalermanager.bean.result;

import java.util.List;

public class GetFreightStationBean {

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
        private String ProvinceName;
        private String CityName;
        private String BoroughName;
        /**
         * Address is kept apart from the three area names, so a caller wanting one full address
         * line has to join ProvinceName, CityName, BoroughName and Address itself.
         */
        private String Address;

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

        public String getProvinceName() {
            return ProvinceName;
        }

        public void setProvinceName(String ProvinceName) {
            this.ProvinceName = ProvinceName;
        }

        public String getCityName() {
            return CityName;
        }

        public void setCityName(String CityName) {
            this.CityName = CityName;
        }

        public String getBoroughName() {
            return BoroughName;
        }

        public void setBoroughName(String BoroughName) {
            this.BoroughName = BoroughName;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }
    }
}
