package net.miriria.wholesalermanager.view;

import java.util.Comparator;

/**
 * Orders rows by their sort letters, A to Z, with "#" (names that start with no letter) last.
 */
public class PinyinComparator implements Comparator<ContactSortModel> {

    @Override
    public int compare(ContactSortModel o1, ContactSortModel o2) {
        String s1 = o1.getSortLetters() == null ? "#" : o1.getSortLetters();
        String s2 = o2.getSortLetters() == null ? "#" : o2.getSortLetters();
        boolean other1 = s1.startsWith("#");
        boolean other2 = s2.startsWith("#");
        if (other1 != other2) {
            return other1 ? 1 : -1;
        }
        return s1.compareTo(s2);
    }
}
