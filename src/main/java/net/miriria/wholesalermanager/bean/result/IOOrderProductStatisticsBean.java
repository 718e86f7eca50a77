/*
 * Holds three in/out/transfer-style totals as text fields with plain getters and setters.
 */
package net.miriria.wholesalermanager.bean.result;

/**
 * 出入库商品列表统计
 */
public class IOOrderProductStatisticsBean {


    /**
     * OutTotal :
     * InTotal :
     * DBTotal :
     */

    private String OutTotal;
    /**
     * Totals are kept as Strings; nothing here parses or sums them, so arithmetic needs conversion
     * by the caller.
     */
    private String InTotal;
    private String DBTotal;

    public String getOutTotal() {
        return OutTotal;
    }

    public void setOutTotal(String OutTotal) {
        this.OutTotal = OutTotal;
    }

    public String getInTotal() {
        return InTotal;
    }

    public void setInTotal(String InTotal) {
        this.InTotal = InTotal;
    }

    public String getDBTotal() {
        return DBTotal;
    }

    public void setDBTotal(String DBTotal) {
        this.DBTotal = DBTotal;
    }
}
