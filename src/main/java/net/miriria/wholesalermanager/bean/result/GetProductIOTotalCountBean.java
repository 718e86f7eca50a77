/*
 * Carries four double totals, each behind a plain getter and setter with no checks; an unset field
 * reads 0.0. The same four fields also appear in GetProductIOListBean.DataBean, which is a
 * separate type.
 */
package net.miriria.wholesalermanager.bean.result;

public class GetProductIOTotalCountBean {

    private double TotalCount;
    private double OUTTotalCouont;
    private double INTotalCouont;
    private double DBTotalCouont;

    public double getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(double TotalCount) {
        this.TotalCount = TotalCount;
    }

    public double getOUTTotalCouont() {
        return OUTTotalCouont;
    }

    public void setOUTTotalCouont(double OUTTotalCouont) {
        this.OUTTotalCouont = OUTTotalCouont;
    }

    public double getINTotalCouont() {
        return INTotalCouont;
    }

    public void setINTotalCouont(double INTotalCouont) {
        this.INTotalCouont = INTotalCouont;
    }

    public double getDBTotalCouont() {
        return DBTotalCouont;
    }

    public void setDBTotalCouont(double DBTotalCouont) {
        this.DBTotalCouont = DBTotalCouont;
    }
}
