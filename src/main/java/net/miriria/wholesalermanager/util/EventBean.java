/*
 * Plain holder of a user id and nickname plus category, keyword and several string fields, each
 * with a getter and setter and no checks. Setters accept null, and nothing ties one field to
 * another.
 */
package net.miriria.wholesalermanager.util;

public class EventBean {

    private int userId;
    private String nickName;
    private String mClassName;
    private int mClassId;
    private String keyword;
    private String Leixing;
    private  String hdbq;
    private String scsm;
    private String scby;
    private String sjzt;

    public String getSjzt() {
        return sjzt;
    }

    public void setSjzt(String sjzt) {
        this.sjzt = sjzt;
    }

    public String getScby() {
        return scby;
    }

    public void setScby(String scby) {
        this.scby = scby;
    }

    public String getScsm() {
        return scsm;
    }

    public void setScsm(String scsm) {
        this.scsm = scsm;
    }

    public String getSptp() {
        return sptp;
    }

    public void setSptp(String sptp) {
        this.sptp = sptp;
    }

    /**
     * Declared among the accessors but an ordinary field like the rest; its getter and setter sit
     * just above.
     */
    private  String sptp;

    public String getHdbq() {
        return hdbq;
    }

    public void setHdbq(String hdbq) {
        this.hdbq = hdbq;
    }

    public String getmClassName() {
        return mClassName;
    }

    public void setmClassName(String mClassName) {
        this.mClassName = mClassName;
    }

    public int getmClassId() {
        return mClassId;
    }

    public void setmClassId(int mClassId) {
        this.mClassId = mClassId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getLeixing() {
        return Leixing;
    }

    /**
     * Assigns the capitalised field Leixing; the parameter differs from it only in case.
     */
    public void setLeixing(String leixing) {
        Leixing = leixing;
    }

    /**
     * The only constructor, so each instance starts with a user id and nickname; the other strings
     * start null and mClassId starts at 0.
     */
    public EventBean(int userId, String nickName) {
        this.userId = userId;
        this.nickName = nickName;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
