package net.miriria.wholesalermanager.bean;

/**
 * One image cell in a picture grid. An imageUrl of "tianjia" is the add cell.
 */
public class ImageModel {

    private int id;
    private String imageUrl;
    private boolean click;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
