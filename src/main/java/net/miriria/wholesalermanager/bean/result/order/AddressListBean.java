/*
 * Holds the address list reply, with Data as a direct list of addresses rather than a paged rows
 * block. Each DataBean pairs numeric Province, City and Borough codes with their display names.
 * The street part is kept apart in Address, so showing a full address means the caller joins the
 * name fields with Address.
 */
package net.miriria.wholesalermanager.bean.result.order;

import java.io.Serializable;
import java.util.List;

/**
 * 类的用途：收件地址列表
 */
public class AddressListBean {

    private boolean IsError;
    private String Message;
    /**
     * Null until set. An empty list and a missing list are different states here.
     */
    private List<DataBean> Data;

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

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * IsDefault 1 默认地址, 2 非默认
     */
    public static class DataBean implements Serializable {

        /**
         * Id identifies the address record and reads 0 when unset.
         */
        private int Id;
        private String Name;
        /**
         * Name and TrueName are independent Strings; nothing here relates one to the other.
         */
        private String TrueName;
        private String Mobile;
        /**
         * Each region is held twice: as an int code here and as a display name below. The two are
         * set independently, so changing a code does not update its name.
         */
        private int Province;
        private int City;
        private int Borough;
        private String ProvinceName;
        private String CityName;
        private String BoroughName;
        private String Address;
        /**
         * An int that defaults to 0, which is neither 1 nor 2. A row built without this field
         * therefore matches neither documented state.
         */
        private int IsDefault;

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

        public String getTrueName() {
            return TrueName;
        }

        public void setTrueName(String TrueName) {
            this.TrueName = TrueName;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public int getProvince() {
            return Province;
        }

        public void setProvince(int Province) {
            this.Province = Province;
        }

        public int getCity() {
            return City;
        }

        public void setCity(int City) {
            this.City = City;
        }

        public int getBorough() {
            return Borough;
        }

        public void setBorough(int Borough) {
            this.Borough = Borough;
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

        public int getIsDefault() {
            return IsDefault;
        }

        public void setIsDefault(int IsDefault) {
            this.IsDefault = IsDefault;
        }
    }
}
