/*
 * Holds one carrier entry: the logistics company name and code, the logistics id and the tracking
 * number, all as strings with plain accessors.
 */
package net.miriria.wholesalermanager.bean;

/**
 * One carrier line of a consignment.
 */
public class PostFaHuoBean {

    /**
     * The field and both of its accessors share the LogisticCcompany spelling; keep them alike
     * when renaming.
     */
    private String LogisticCcompanyName;
    private String LogisticCcompanyCode;
    private String LogisticsId;
    /**
     * The tracking number is text, so leading zeros and letters are kept.
     */
    private String TrackNumber;

    public String getLogisticCcompanyName() {
        return LogisticCcompanyName;
    }

    public void setLogisticCcompanyName(String LogisticCcompanyName) {
        this.LogisticCcompanyName = LogisticCcompanyName;
    }

    public String getLogisticCcompanyCode() {
        return LogisticCcompanyCode;
    }

    public void setLogisticCcompanyCode(String LogisticCcompanyCode) {
        this.LogisticCcompanyCode = LogisticCcompanyCode;
    }

    public String getLogisticsId() {
        return LogisticsId;
    }

    public void setLogisticsId(String LogisticsId) {
        this.LogisticsId = LogisticsId;
    }

    public String getTrackNumber() {
        return TrackNumber;
    }

    public void setTrackNumber(String TrackNumber) {
        this.TrackNumber = TrackNumber;
    }
}
