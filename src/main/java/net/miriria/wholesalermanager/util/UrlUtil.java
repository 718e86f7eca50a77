package net.miriria.wholesalermanager.util;

/**
 * url 工具类
 */
public class UrlUtil {

    public static String getValueByName(String url, String name) {

        //最终结果
        String result = "";
        // Both url and name are lowercased, so the returned value is lowercase too. Without a '?',
        // indexOf gives -1 and the whole url is split as a query.
        url = url.toLowerCase();
        //取出问号和后面的部分
        int indexWenHao = url.indexOf('?');
        String tempQuery = url.substring(indexWenHao + 1);
        //转换为数组
        String[] querys = tempQuery.split("\\&");
        name = name.toLowerCase();
        // 循环每个参数并且判断是不是现在需要的参数
        for (String query : querys) {
            // The first parameter whose key equals name is taken.
            // Returns "" when none does.
            if (query.startsWith(name + "=")) {
                // 赋值  和 跳出循环
                result = query.substring(name.length() + 1);
                break;
            }
        }
        // 返回结果
        return result;
    }
}
