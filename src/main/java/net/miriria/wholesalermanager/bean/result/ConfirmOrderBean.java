/*
 * The nested DataBean, ShopProductVMBean and CouponcardBean only reach the coupon fields; the two
 * outer classes hold no fields. A coupon has an id, a plan name, a show flag and a separate check
 * flag, all set and read through plain accessors.
 */
package net.miriria.wholesalermanager.bean.result;

/**
 * Only the coupon type of the order confirmation is used. check marks the chosen coupon and is
 * not part of the JSON.
 */
public class ConfirmOrderBean {

    /**
     * Empty holder that only scopes ShopProductVMBean.
     */
    public static class DataBean {

        public static class ShopProductVMBean {

            public static class CouponcardBean {

                private int Id;
                private String PlanName;
                /**
                 * ShowFlag and check are independent; setting one never changes the other.
                 */
                private boolean ShowFlag;
                /**
                 * This defaults to false, so no coupon starts chosen until setCheck(true) is
                 * called.
                 */
                private boolean check;

                public int getId() {
                    return Id;
                }

                public void setId(int Id) {
                    this.Id = Id;
                }

                public String getPlanName() {
                    return PlanName;
                }

                public void setPlanName(String PlanName) {
                    this.PlanName = PlanName;
                }

                public boolean isShowFlag() {
                    return ShowFlag;
                }

                public void setShowFlag(boolean ShowFlag) {
                    this.ShowFlag = ShowFlag;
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
