package net.miriria.wholesalermanager.bean.result.product;

import java.util.List;

/**
 * 类的用途：商品分类树 (四级)。open 标记第二级展开状态，不是服务器返回的数据。
 */
public class ClassListBean {

    private boolean IsError;
    private String Message;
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

    public static class DataBean {

        private int Id;
        private String Name;
        private List<ChildrenBeanX> Children;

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

        public List<ChildrenBeanX> getChildren() {
            return Children;
        }

        public void setChildren(List<ChildrenBeanX> Children) {
            this.Children = Children;
        }

        public static class ChildrenBeanX {

            private int Id;
            private String Name;
            private List<ChildrenBean> Children;
            private boolean open;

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

            public List<ChildrenBean> getChildren() {
                return Children;
            }

            public void setChildren(List<ChildrenBean> Children) {
                this.Children = Children;
            }

            public boolean isOpen() {
                return open;
            }

            public void setOpen(boolean open) {
                this.open = open;
            }

            public static class ChildrenBean {

                private int Id;
                private String Name;
                private List<ChildrenBeanXX> Children;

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

                public List<ChildrenBeanXX> getChildren() {
                    return Children;
                }

                public void setChildren(List<ChildrenBeanXX> Children) {
                    this.Children = Children;
                }

                public static class ChildrenBeanXX {

                    private int Id;
                    private String Name;
                    private List<?> Children;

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

                    public List<?> getChildren() {
                        return Children;
                    }

                    public void setChildren(List<?> Children) {
                        this.Children = Children;
                    }
                }
            }
        }
    }
}
