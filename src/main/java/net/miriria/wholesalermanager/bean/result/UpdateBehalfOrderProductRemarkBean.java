/*
 * Holds only a Message string and no error flag; Message is null until set.
 */
package net.miriria.wholesalermanager.bean.result;

public class UpdateBehalfOrderProductRemarkBean {

    private String Message;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }
}
