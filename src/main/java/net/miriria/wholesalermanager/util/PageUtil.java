/*
 * Counts the pages needed for a record total by ceiling division.
 */
package net.miriria.wholesalermanager.util;

public class PageUtil {

    public final static int PAGE_SIZE = 10;

    public static int getTotalPage(int recordCount,int size){
        int yu = recordCount%size;
        int tempPage = recordCount/size;
        // 25 records with size 10 give 2 full pages and a remainder of 5, so 3 pages. 0 records
        // give 0, and a size of 0 throws ArithmeticException.
        if(yu==0){
            return tempPage;
        }else {
            return tempPage+1;
        }
    }

    public static int getTotalPage(int recordCount){
        return getTotalPage(recordCount,PAGE_SIZE);
    }

}
