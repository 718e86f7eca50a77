/*
 * Carries a list of named address entries, each giving province, city and county as a code and a
 * name, inside the error flag, message and Data reply shape. Data is an object that only wraps the
 * list, so reaching one entry takes getData().getList().get(i). Both getData() and getList()
 * return null when unset.
 */
package net.miriria.wholesalermanager.bean.result;

import java.util.List;

public class GetFHAddressBean {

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
         * The field is named List, like the imported type; the type name List<ListBean> still
         * resolves to java.util.List here, because a field name never shadows a type name where a
         * type is expected.
         */
        private List<ListBean> List;

        public List<ListBean> getList() {
            return List;
        }

        public void setList(List<ListBean> List) {
            this.List = List;
        }

        public static class ListBean {

            private String Name;
            /**
             * Each level keeps its code and its name as two separate strings; nothing here checks
             * that a code matches its name or that the city lies in the province.
             */
            private String ProvinceCode;
            private String ProvinceName;
            private String CityCode;
            private String CityName;
            private String CountyCode;
            private String CountyName;

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getProvinceCode() {
                return ProvinceCode;
            }

            public void setProvinceCode(String ProvinceCode) {
                this.ProvinceCode = ProvinceCode;
            }

            public String getProvinceName() {
                return ProvinceName;
            }

            public void setProvinceName(String ProvinceName) {
                this.ProvinceName = ProvinceName;
            }

            public String getCityCode() {
                return CityCode;
            }

            public void setCityCode(String CityCode) {
                this.CityCode = CityCode;
            }

            public String getCityName() {
                return CityName;
            }

            public void setCityName(String CityName) {
                this.CityName = CityName;
            }

            public String getCountyCode() {
                return CountyCode;
            }

            public void setCountyCode(String CountyCode) {
                this.CountyCode = CountyCode;
            }

            public String getCountyName() {
                return CountyName;
            }

            public void setCountyName(String CountyName) {
                this.CountyName = CountyName;
            }
        }
    }
}
