/*
 * Wraps an error flag, a message and a DataBean that pairs a UserName with a list of ModelsBean
 * entries. Entries are reached through getData().getModels().get(i); both getData and getModels
 * return null until set, and setModels keeps the given list itself rather than copying it.
 */
package net.miriria.wholesalermanager.bean.result.index;

import java.util.List;

/**
 * 类的用途：后台首页信息
 */
public class IndexBean {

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

    /**
     * Static nested like ModelsBean, so each can be created without an enclosing instance.
     */
    public static class DataBean {

        private String UserName;
        private List<ModelsBean> Models;

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public List<ModelsBean> getModels() {
            return Models;
        }

        public void setModels(List<ModelsBean> Models) {
            this.Models = Models;
        }

        /**
         * Type 0 菜单, 1 统计面板
         */
        public static class ModelsBean {

            /**
             * A plain int with no check; an unset Type reads as 0, the same as the first kind
             * listed above, and other values are stored as given.
             */
            private int Type;
            private String Name;
            /**
             * Held as a String for both kinds, with no numeric parsing here.
             */
            private String Value;
            private String Img;

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getValue() {
                return Value;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }

            public String getImg() {
                return Img;
            }

            public void setImg(String Img) {
                this.Img = Img;
            }
        }
    }
}
