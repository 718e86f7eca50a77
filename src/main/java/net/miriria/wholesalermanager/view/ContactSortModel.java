package net.miriria.wholesalermanager.view;

/**
 * A row of a pinyin-sorted list: name and id, the section letter(s) and the full pinyin.
 */
public class ContactSortModel {

    private String Name;
    private int Id;
    private int IsMultiUnit;
    /**
     * Section letter ("A".."Z" or "#"), or the initials of the name in the product lists.
     */
    private String SortLetters;
    /**
     * Full pinyin of the name.
     */
    private String AllLetters;
    /**
     * Row ticked in a single-choice list.
     */
    private boolean check;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getIsMultiUnit() {
        return IsMultiUnit;
    }

    public void setIsMultiUnit(int isMultiUnit) {
        IsMultiUnit = isMultiUnit;
    }

    public String getSortLetters() {
        return SortLetters;
    }

    public void setSortLetters(String sortLetters) {
        SortLetters = sortLetters;
    }

    public String getAllLetters() {
        return AllLetters;
    }

    public void setAllLetters(String allLetters) {
        AllLetters = allLetters;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
