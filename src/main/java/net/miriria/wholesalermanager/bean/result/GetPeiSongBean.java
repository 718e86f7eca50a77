/*
 * Wraps a list of id and name pairs in Data, with no error flag or message; Data is null until set
 * and each entry's Id defaults to 0.
 */
package net.miriria.wholesalermanager.bean.result;

import java.util.List;

public class GetPeiSongBean {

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
    }
}
