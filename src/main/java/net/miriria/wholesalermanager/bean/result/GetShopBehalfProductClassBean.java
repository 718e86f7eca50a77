/*
 * Holds the class tree as four nested types, one per level: DataBean, ChildrenBeanX, ChildrenBean
 * and ChildrenBeanXX, each with an integer Id, a Name and a Children list of the next level's
 * type. The depth is fixed by these types, so a fifth level can't be read as class objects;
 * ChildrenBeanXX keeps its Children as a List of unknown element type.
 */
package net.miriria.wholesalermanager.bean.result;

import java.util.List;

/**
 * Four-level product class tree. open marks an expanded second-level row and is not part of
 * the JSON.
 */
public class GetShopBehalfProductClassBean {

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
         * Children is null, not empty, when unset, so code walking the tree must guard each
         * getChildren() before looping over it.
         */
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
            /**
             * open defaults to false, so each row starts collapsed; it is plain per-row state, so
             * setting it on one row leaves its siblings as they are.
             */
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
                /**
                 * No level keeps a link to its parent, so finding a node's parent means searching
                 * down from the top-level list.
                 */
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
                    /**
                     * Being List<?>, it accepts any element type; code can read elements only as
                     * Object and can add nothing but null.
                     */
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
