/*
 * Plain holder for a freight station's id, name and address and for its contact person and phone.
 * Every field has a getter and a setter and no checks.
 */
package net.miriria.wholesalermanager.bean;

/**
 * The freight station chosen on HuoZhanActivity, with the contact person and phone.
 */
public class HuoZhanBean {

    private int id;
    private String name;
    private String address;
    private String user;
    /**
     * The phone is kept as text, so leading zeros and symbols survive.
     */
    private String tel;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
