/*
 * Turns one OrderBean into printer byte chunks for four text layouts and one image job: two
 * receipts on PrinterWriter58mm or PrinterWriter80mm, plus a priced sales or return sheet and an
 * unpriced item list on PrinterWriter240mm. Each text builder creates a new writer and adds what
 * getDataAndReset returns as the first list element. It then writes the title and header via
 * printHeader, the order body and printFooter, and adds what getDataAndClose returns as the second
 * element. An order number starting with TH switches getPrintData and getPrintData1 to return
 * wording and drops their delivery details. The wide layouts build fixed-width text rows with lin
 * and lin1, which size columns from getStringNum and the charset byte length. Long product names
 * and remarks are cut into fixed slices through nested switches on their lengths, and only the
 * second constructor supplies title, header and footer texts.
 */
package com.vellarex.rn.printet.printutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.vellarex.rn.printet.entity.OrderBean;
import com.vellarex.rn.printet.entity.OrderInfoEntity;
import com.vellarex.rn.printet.print.GPrinterCommand;
import com.vellarex.rn.printet.print.PrintPic;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 打印订单数据制造类
 */
public class PrintOrderDataMaker implements PrintDataMaker {
    /**
     * Each getPrintData method returns the document as a list of byte arrays built through a
     * PrinterWriter. orderBean, height and the print settings name, yemei and yejiao (title,
     * header and footer) are read by the builders below. Any exception
     * inside a builder yields an empty list rather than partial output.
     */
    private Context btService;
    private String qr;
    private int width;
    /**
     * Passed as the first argument to PrinterWriter58mm and PrinterWriter80mm in getPrintData and
     * getPrintData3; the PrinterWriter240mm builders create their writer without arguments, so
     * height plays no part in those layouts.
     */
    private int height;
    /**
     * Every field printed by the four text builders comes from here. Only the first two
     * constructors assign it.
     */
    private OrderBean orderBean;
    private OrderInfoEntity entity;
    /**
     * Title text for printHeader, printed bold at font size 1. It stays null unless the second
     * constructor is used, and TextUtils.isEmpty treats null as empty, so printHeader then prints
     * no title.
     */
    private String name;
    /**
     * Header line printed centred under the title at whatever size printHeader leaves; the same
     * null rule as name applies.
     */
    private String yemei;
    /**
     * Footer text for printFooter, which each text builder calls shortly before closing its
     * writer.
     */
    private String yejiao;
    /**
     * Assigns no title, header or footer texts, so documents built from this instance start
     * straight with the order body and end without a footer line.
     */
    public PrintOrderDataMaker(Context btService, String qr, int width, int height,
                               OrderBean orderBean) {
        this.qr = qr;
        this.width = width;
        this.height = height;
        this.btService=btService;
        this.orderBean = orderBean;
    }
    /**
     * The only constructor that assigns name, yemei and yejiao; apart from them it stores the same
     * values as the first one.
     */
    public  PrintOrderDataMaker(Context btService, String qr, int width, int height,
                                OrderBean orderBean
            ,String name,String yemei,String yejiao) {
        this.qr = qr;
        this.width = width;
        this.height = height;
        this.btService=btService;
        this.orderBean = orderBean;
        this.name = name;
        this.yemei = yemei;
        this.yejiao = yejiao;
    }
    /**
     * Stores an OrderInfoEntity and leaves orderBean null. The four text builders dereference
     * orderBean inside their try blocks, so on an instance made here they reach their catch and
     * return an empty list; getPrintImage reads no orderBean.
     */
    public  PrintOrderDataMaker(Context btService, String qr, int width, int height,
                                OrderInfoEntity entity) {
        this.qr = qr;
        this.width = width;
        this.height = height;
        this.btService=btService;
        this.entity = entity;
    }
    // 打印小票
    @Override
    public List<byte[]> getPrintData(int type) {
        try {
            // On success this holds exactly two chunks: the one taken right after the opening
            // alignment and the one taken when the writer closes.
            List<byte[]> data = new ArrayList<>();
            PrinterWriter printerWriter;
            // Only the exact value 58 picks the narrow writer; 80 and every other value, including
            // 0, get PrinterWriter80mm. Both writers receive height and the same second argument.
            if (type == 58) {
                printerWriter = new PrinterWriter58mm(height, 241);
            } else {
                printerWriter = new PrinterWriter80mm(height, 241);
            }
            PrintPic.getInstance();
            // Centre alignment is the only command issued before getDataAndReset, so the first
            // chunk holds what the writer produced up to this point and everything from the header
            // on goes into the chunk taken at the end.
            printerWriter.setAlignCenter();
            data.add(printerWriter.getDataAndReset());
            // printHeader leaves the writer left aligned, which is why alignment is set again
            // right after it before the two blank lines.
            printHeader(printerWriter, name, yemei);
            printerWriter.setAlignCenter();
            printerWriter.printLineFeed();
            printerWriter.setAlignCenter();
            printerWriter.printLineFeed();
            // Font size 1 covers the divider below and the order number line; it returns to 0
            // straight after the number is printed.
            printerWriter.setFontSize(1);

            // A non-empty salesman adds the suffix (代) to the order number: order number SO1
            // prints as SO1(代) when a salesman is set and as SO1 when it is null or empty.
            String transaction = TextUtils.isEmpty(orderBean.getSalesman()) ? "" : "(代)";
            String id = String.format("%s%s", orderBean.getOrderNum(), transaction);
            printerWriter.setAlignLeft();
            // The receipt builders draw dividers with printLine1; the PrinterWriter240mm builders
            // use printLine instead.
            printerWriter.printLine1();
            printerWriter.printLineFeed();

            printerWriter.setAlignLeft();
            printerWriter
                    .print(String.format("订单编号: %s", id));

            // From here on the receipt body is printed at font size 0.
            printerWriter.setFontSize(0);
            // After this feed comes the order date, whose T separator is replaced by a space, so a
            // value ending T10:20:30 prints ending with a space and 10:20:30. A null date throws,
            // and the receipt comes back empty.
            printerWriter.printLineFeed();
            //打印下单时间
            printerWriter.print(String.format("下单时间: %s", orderBean.getOrderDate().replace("T", " ")));
            // The customer name here comes from getUserCGName; getPrintData3 prints
            // getCustomerName on the same line.
            printerWriter.printLineFeed();
            //打印客户名称
            printerWriter.print(String.format("客户名称:%s", orderBean.getUserCGName()));
            printerWriter.printLineFeed();

            // An order number starting with TH marks a return. Such orders skip recipient, phone
            // and address here, and the same test later prefixes product names with [退], drops pay
            // type and invoice fee, and relabels the total. A number shorter than two characters
            // makes substring throw, and the whole receipt comes back empty.
            if(!orderBean.getOrderNum().substring(0,2).equals("TH")){
                //打印收件人
                printerWriter.print(String.format("收件人:%s", orderBean.getShPeopleName()));
                printerWriter.printLineFeed();
                //打印电话
                printerWriter.print(String.format("电话:%s", orderBean.getShTel()));
                printerWriter.printLineFeed();
                //打印地址
                printerWriter.print(String.format("地址:%s", orderBean.getShaddress()));
                printerWriter.printLineFeed();
            }
            // Divider between the customer block and the product list, printed whether or not
            // there are products.
            printerWriter.printLine1();
            printerWriter.printLineFeed();
            // A null or empty list skips both the column header and the rows, leaving the two
            // dividers back to back.
            List<OrderBean.ProductBean> productBeanList = orderBean.getProductBeanList();
            if (productBeanList != null && productBeanList.size() > 0) {
                //打印品名
                printerWriter.setAlignLeft();
                // Three-column header matching the name, quantity and price values printed for
                // each product.
                printerWriter.printInOneLine("商品", "数量", "单价", 0);
                printerWriter.printLineFeed();
                // Each product produces a name call followed by a right-aligned quantity and price
                // call; only the second ends with an explicit line feed.
                for (OrderBean.ProductBean productBean : productBeanList) {
                    //打印商品
                    if(orderBean.getOrderNum().substring(0,2).equals("TH")){
                        // Return orders prefix every product name with [退]; the TH test is
                        // repeated for each product rather than computed once.
                        printerWriter.printInOneLine("[退]"+productBean.getProductName(), "", 0);
                    }else{
                        printerWriter.printInOneLine(productBean.getProductName(), "", 0);
                    }

                    //打印数量
                    printerWriter.setAlignRight();
                    // Quantity gets an x and two decimals, price two decimals, both with
                    // Locale.CHINA so the decimal mark is a dot: count 3 and price 12.5 print as
                    // x3.00 and 12.50. Right alignment stays set until the setAlignLeft after the
                    // closing divider.
                    printerWriter.printInOneLine("", String.format(Locale.CHINA, "x%.2f", productBean.getCount()),
                            String.format(Locale.CHINA, "%.2f", productBean.getPrice()), 0);
                    printerWriter.printLineFeed();

                }
            }
            // Closing divider of the product list.
            printerWriter.printLine1();
            printerWriter.printLineFeed();
            //打印支付方式
            printerWriter.setAlignLeft();
            // Pay type and invoice fee are skipped for returns. For other orders the invoice fee
            // prints even when it is zero, as 0.00, unlike the discount, points and freight lines
            // further down.
            if(!orderBean.getOrderNum().substring(0,2).equals("TH")){
                // Pay type is passed as stored in the order, with no formatting and no empty
                // check.
                printerWriter.printInOneLine("支付方式:", "", orderBean.getPayType(), 0);
                printerWriter.printLineFeed();
                //打印发票费用
                printerWriter.printInOneLine("发票费用:", "", String.format(Locale.CHINA, "%.2f", orderBean.getInvoiceMoney()), 0);
                printerWriter.printLineFeed();
            }

            //打印商品金额
            printerWriter.printInOneLine("商品金额:", "", String.format(Locale.CHINA, "%.2f", orderBean.getProductMoney()), 0);
            printerWriter.printLineFeed();
            //打印优惠金额
            if (orderBean.getDiscountsMoney() != 0) {
                // Product money just above prints for every order, zero included. The discount
                // line appears only for a non-zero amount and gets a leading minus, so 5 prints as
                // -5.00.
                printerWriter.printInOneLine("优惠金额:", "", "-" + String.format(Locale.CHINA, "%.2f", orderBean.getDiscountsMoney()), 0);
                printerWriter.printLineFeed();
            }
            //打印使用积分
            //如果使用了积分的话才需要打印
            if (orderBean.getPointMoney() != 0) {
                // Points show only when their money value is non-zero; the point count goes in
                // parentheses before the amount, so 100 points worth 1 print as (100点)1.00.
                printerWriter.printInOneLine("使用积分:", "",
                        String.format(Locale.CHINA, "(%s点)%.2f", orderBean.getPoint(), orderBean.getPointMoney()), 0);
                printerWriter.printLineFeed();
            }
            //打印运费
            if (orderBean.getFreightMoney() != 0) {
                // Freight prints only when non-zero, formatted to two decimals.
                printerWriter.printInOneLine("运费:", "", String.format(Locale.CHINA, "%.2f", orderBean.getFreightMoney()), 0);
                printerWriter.printLineFeed();
            }
            //打印总计

            if(orderBean.getOrderNum().substring(0,2).equals("TH")){
                // Return orders label the total 本单退款:, others 总计: in the branch below; both print
                // ￥ and two decimals, so a total of 58 reads ￥58.00.
                printerWriter.printInOneLine("本单退款:", "", String.format(Locale.CHINA, "￥%.2f", orderBean.getTotalMoney()), 0);
                printerWriter.printLineFeed();

            }else{
                printerWriter.printInOneLine("总计:", "", String.format(Locale.CHINA, "￥%.2f", orderBean.getTotalMoney()), 0);
                printerWriter.printLineFeed();

            }

            //换行
            printerWriter.printLineFeed();

            // Remark block with its own divider, printed only for a non-null, non-empty remark.
            if (!TextUtils.isEmpty(orderBean.getOrderRemark())) {
                //打印备注信息
                printerWriter.setAlignLeft();
                printerWriter.printLine1();
                printerWriter.printLineFeed();
                printerWriter.print("备注：" + orderBean.getOrderRemark());
                printerWriter.printLineFeed();
            }
            // Salesman block keyed on the same non-empty salesman that added (代) to the order
            // number, so the two always appear together.
            if (!TextUtils.isEmpty(orderBean.getSalesman())) {
                //打印业务员
                printerWriter.printLine1();
                printerWriter.printLineFeed();
                printerWriter.printInOneLine("业务员:", "", TextUtils.isEmpty(orderBean.getSalesman())?"无":orderBean.getSalesman(),0);
                printerWriter.printLineFeed();
            }

            // Final divider, printed for every receipt.
            printerWriter.printLine1();

                printerWriter.setAlignCenter();
                printerWriter.printLineFeed();

                // The footer follows the centred blank line; with an empty yejiao nothing is added
                // here.
                printFooter(printerWriter, yejiao);
                // The byte overload of printLineFeed with 3 runs before feedPaperCutPartial, so
                // extra feed follows the footer before the cut command.
                printerWriter.printLineFeed((byte) 3);
                printerWriter.feedPaperCutPartial();
                // getDataAndClose produces the second chunk; the writer is not touched again
                // afterwards.
                data.add(printerWriter.getDataAndClose());

            return data;
        } catch (Exception e) {
            e.printStackTrace();
            // A fresh list is returned here, so the first chunk already collected in data is
            // dropped with the rest.
            return new ArrayList<>();
        }
    }
    /**
     * 打印销货单
     */
    @Override
    public List<byte[]> getPrintData1(int type) {
        // data is declared before the try but returned only on success; the method's last line
        // returns a separate new list.
        List<byte[]> data = new ArrayList<>();
        try {
            // The wide writer is created without arguments, so height plays no part in this
            // layout.
            PrinterWriter printerWriter = new PrinterWriter240mm();

            PrintPic.getInstance();
            // The first chunk is taken before any command is written, unlike the receipts, which
            // set centre alignment first.
            data.add(printerWriter.getDataAndReset());
            // The writer is left aligned after printHeader, and no alignment is set before the
            // title, so the leading spaces in the title text are what move it right.
            printHeader(printerWriter, name, yemei);
            // Emphasis and font size 1 are on for the title, which is written with print1 between
            // the kgjb and kgjb1 calls.
            printerWriter.setEmphasizedOn();
            printerWriter.setFontSize(1);
            printerWriter.kgjb();
            // With a null company name no title is printed at all, for returns as well; the line
            // feeds after this block still run.
            if (orderBean.getCompanyName() != null) {
                // A TH order number gives the fixed return title. As in getPrintData, a number
                // shorter than two characters throws here and the sheet comes back empty.
                if (orderBean.getOrderNum().substring(0, 2).equals("TH")) {
                    printerWriter.print1("              退  货  单");
                } else {
                    // Other orders print the company name followed by 销货单 after the same leading
                    // spaces, so company ABC gives ABC销货单.
                    printerWriter.print1("              " + orderBean.getCompanyName() + "销货单");
                }
            }
            printerWriter.printLineFeed();
            // Emphasis goes off before the second feed, so only the title line is bold.
            printerWriter.setEmphasizedOff();
            printerWriter.printLineFeed();
            printerWriter.kgjb1();
            // The two font size calls leave the body at size 0.
            printerWriter.setFontSize(1);

            printerWriter.setFontSize(0);

            printerWriter.setAlignLeft();
            printerWriter.setEmphasizedOff();
            printerWriter.printLineFeed();

            // TextUtils.isEmpty sends a null or empty contact name to the short form, which shows
            // only the customer name; otherwise the contact name and phone follow it, each after
            // two spaces. getOrderMNumber fills the second column in both forms.
            if (TextUtils.isEmpty(orderBean.getShPeopleName())) {
                printerWriter.printInOneLine("客户名称：" + orderBean.getUserCGName(), orderBean.getOrderMNumber(), "", 0);
            } else {
                printerWriter.printInOneLine("客户名称：" + orderBean.getUserCGName()
                        + "  联系人：" + orderBean.getShPeopleName() + "  " + orderBean.getShTel(), orderBean.getOrderMNumber(), "", 0);
            }
            printerWriter.printLineFeed();

            // The delivery address with the creation time beside it prints for non-return orders
            // only, with T in the time replaced by a space; returns get just the blank line from
            // the feed below.
            if(!orderBean.getOrderNum().substring(0,2).equals("TH")){
                printerWriter.printInOneLine(String.format("送货地址:%s", orderBean.getShaddress()), orderBean.getCreateTime().replace("T", " "), "", 0);
            }
            printerWriter.setAlignLeft();
            printerWriter.printLineFeed();
            //打印配送方式
            if(orderBean.getOrderNum().substring(0,2).equals("TH")){
                orderBean.getWarehouseName();
            }else{
                // Non-return orders print the delivery method and the warehouse. Only a null
                // warehouse name gets three spaces after 发货仓库：; an empty one prints the label with
                // nothing after it. Return orders print no delivery line.
                if(orderBean.getWarehouseName()!=null){
                    printerWriter.printInOneLine("配送方式："+orderBean.getOrderCourierCom(), "发货仓库："+orderBean.getWarehouseName(), "", 0);
                }else{
                    printerWriter.printInOneLine("配送方式："+orderBean.getOrderCourierCom(), "发货仓库："+"   ", "", 0);
                }
            }
            printerWriter.printLineFeed();
            printerWriter.setAlignLeft();
            printerWriter.printLineFeed();
            // Divider between the order details and the product table.
            printerWriter.printLine();
            printerWriter.printLineFeed();
            // Sum of the raw item counts, printed unformatted in the summary: counts of 2 and 3.5
            // give 5.5, and two items of 1 give 2.0.
            double counts = 0;
            List<OrderBean.ProductBean> productBeanList = orderBean.getProductBeanList();
            // A null or empty product list leaves out the table header too; the summary still
            // prints, with a count of 0.0.
            if (productBeanList != null && productBeanList.size() > 0) {

                printerWriter.setAlignLeft();
                // The column labels go through lin1 in the same argument slots as the item rows,
                // so they get the same padding. 序 measures 2 and gets 4 spaces in the 6-column
                // index slot.
                printerWriter.print(lin1("序", "商品", "规格", "单位", "数量", "备注", "单价", "金额"));
                printerWriter.printLineFeed();
                // Items are numbered from 1 through x+1, in list order.
                for (int x = 0; x < productBeanList.size(); x++) {
                    // Every item, the first included, is preceded by an extra line feed, leaving
                    // an empty line above each item's rows.
                    printerWriter.printLineFeed();
                    // The switch below picks the layout by name length/20: under 20 characters one
                    // slice, 20 to 39 two, and so on up to 100 to 119 with six. A name of 120 or
                    // more matches no case, so that item gets its blank line and adds to counts
                    // but prints no row. A null name throws, and the whole sheet comes back empty.
                    counts += productBeanList.get(x).getCount();
                    //商品名按每20个字符折行
                    switch (productBeanList.get(x).getProductName().length() / 20) {
                        // Names shorter than 20 characters print whole on one row. Remarks are cut
                        // into 6-character pieces; the last inner case also takes remarks of 24
                        // characters or more, whose fourth row carries the rest.
                        case 0:
                            // TextUtils.isEmpty sends both a null and an empty remark to the else
                            // branch, which prints a space in the remark slot.
                            if (!TextUtils.isEmpty(productBeanList.get(x).getBeizhu())) {
                                // length/6 buckets the remark: 1 to 5 characters give 0, 6 to 11
                                // give 1, 12 to 17 give 2, and 18 or more reach case 3 or default.
                                switch (productBeanList.get(x).getBeizhu().length() / 6) {
                                    case 0:
                                        // One-row form: index, full name, style, unit, count,
                                        // whole remark, unit price and line amount. The count is
                                        // isInteger of the count text plus maxUnitText in
                                        // parentheses, and the amount is price times count, so
                                        // price 12.5 and count 3.0 give a count slot starting 3(
                                        // and the amounts 12.50 and 37.50.
                                        printerWriter.print(lin1((x + 1) + "",
                                                productBeanList.get(x).getProductName(), productBeanList.get(x).getProductStyleName(),
                                                productBeanList.get(x).getUnit(), isInteger(productBeanList.get(x).getCount() + "") + "(" + productBeanList.get(x).getMaxUnitText() + ")",
                                                productBeanList.get(x).getBeizhu(),
                                                String.format(Locale.CHINA, "%.2f", productBeanList.get(x).getPrice()),
                                                String.format(Locale.CHINA, "%.2f", productBeanList.get(x).getPrice() * productBeanList.get(x).getCount())));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        break;
                                    // Remarks of 6 to 11 characters: the first 6 go on the item
                                    // row.
                                    case 1:
                                        printerWriter.print(lin1((x + 1) + "",
                                                productBeanList.get(x).getProductName(), productBeanList.get(x).getProductStyleName(),
                                                productBeanList.get(x).getUnit(), isInteger(productBeanList.get(x).getCount() + "") + "(" + productBeanList.get(x).getMaxUnitText() + ")",
                                                productBeanList.get(x).getBeizhu().substring(0, 6),
                                                String.format(Locale.CHINA, "%.2f", productBeanList.get(x).getPrice()),
                                                String.format(Locale.CHINA, "%.2f", productBeanList.get(x).getPrice() * productBeanList.get(x).getCount())));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        // Strictly longer than 6: a 6-character remark prints no
                                        // second row, while a 9-character one puts its last 3 on a
                                        // row where every other slot is a space.
                                        if (productBeanList.get(x).getBeizhu().length() > 6) {
                                            printerWriter.print(lin1(" ",
                                                    " ", " ",
                                                    " ", " ", productBeanList.get(x).getBeizhu().substring(6),
                                                    " ", " "));
                                            printerWriter.printLineFeed();
                                            printerWriter.setAlignLeft();
                                        }
                                        break;
                                    // Remarks of 12 to 17 characters take three rows of 6, 6 and
                                    // the rest.
                                    case 2:
                                        printerWriter.print(lin1((x + 1) + "",
                                                productBeanList.get(x).getProductName(), productBeanList.get(x).getProductStyleName(),
                                                productBeanList.get(x).getUnit(),
                                                isInteger(productBeanList.get(x).getCount() + "") + "(" + productBeanList.get(x).getMaxUnitText() + ")",
                                                productBeanList.get(x).getBeizhu().substring(0, 6),
                                                String.format(Locale.CHINA, "%.2f", productBeanList.get(x).getPrice()),
                                                String.format(Locale.CHINA, "%.2f", productBeanList.get(x).getPrice() * productBeanList.get(x).getCount())));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        // Every remark reaching this case is at least 12 long, so
                                        // this test always passes; a 15-character remark prints as
                                        // 6, 6 and 3.
                                        if (productBeanList.get(x).getBeizhu().length() >= 12) {
                                            printerWriter.print(lin1(" ",
                                                    " ", " ",
                                                    " ", " ", productBeanList.get(x).getBeizhu().substring(6, 12),
                                                    " ", " "));
                                            printerWriter.printLineFeed();
                                            printerWriter.setAlignLeft();
                                            // The third row takes everything from character 12,
                                            // between 0 and 5 characters in this case.
                                            printerWriter.print(lin1(" ",
                                                    " ", " ",
                                                    " ", " ", productBeanList.get(x).getBeizhu().substring(12),
                                                    " ", " "));
                                            printerWriter.printLineFeed();
                                            printerWriter.setAlignLeft();
                                        }
                                        break;
                                    // This case covers remarks of 18 characters or more, printed
                                    // as 6, 6, 6 and the rest. A 20-character remark prints as 6,
                                    // 6, 6 and 2.
                                    case 3:
                                    default:
                                        printerWriter.print(lin1((x + 1) + "",
                                                productBeanList.get(x).getProductName(), productBeanList.get(x).getProductStyleName(),
                                                productBeanList.get(x).getUnit(),
                                                isInteger(productBeanList.get(x).getCount() + "") + "(" + productBeanList.get(x).getMaxUnitText() + ")",
                                                productBeanList.get(x).getBeizhu().substring(0, 6),
                                                String.format(Locale.CHINA, "%.2f", productBeanList.get(x).getPrice()),
                                                String.format(Locale.CHINA, "%.2f", productBeanList.get(x).getPrice() * productBeanList.get(x).getCount())));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        // Every remark reaching this case is at least 18 long, so
                                        // the test always passes and the three extra rows follow.
                                        if (productBeanList.get(x).getBeizhu().length() >= 12) {
                                            printerWriter.print(lin1(" ",
                                                    " ", " ",
                                                    " ", " ", productBeanList.get(x).getBeizhu().substring(6, 12),
                                                    " ", " "));
                                            printerWriter.printLineFeed();
                                            printerWriter.setAlignLeft();
                                            printerWriter.print(lin1(" ",
                                                    " ", " ",
                                                    " ", " ", productBeanList.get(x).getBeizhu().substring(12, 18),
                                                    " ", " "));
                                            printerWriter.printLineFeed();
                                            printerWriter.setAlignLeft();
                                            // The fourth row has no upper bound: an 18-character
                                            // remark leaves it empty and a 30-character one puts
                                            // 12 characters there. lin1 puts the remark last with
                                            // no padding after it, so a long piece only lengthens
                                            // the row.
                                            printerWriter.print(lin1(" ",
                                                    " ", " ",
                                                    " ", " ", productBeanList.get(x).getBeizhu().substring(18),
                                                    " ", " "));
                                            printerWriter.printLineFeed();
                                            printerWriter.setAlignLeft();
                                        }
                                        break;
                                }
                            } else {
                                // With no remark, a name under 20 characters needs only this
                                // single row.
                                printerWriter.print(lin1((x + 1) + "",
                                        productBeanList.get(x).getProductName(), productBeanList.get(x).getProductStyleName(),
                                        productBeanList.get(x).getUnit(),
                                        isInteger(productBeanList.get(x).getCount() + "") + "(" + productBeanList.get(x).getMaxUnitText() + ")",
                                        " ",
                                        String.format(Locale.CHINA, "%.2f", productBeanList.get(x).getPrice()),
                                        String.format(Locale.CHINA, "%.2f", productBeanList.get(x).getPrice() * productBeanList.get(x).getCount())));
                                printerWriter.printLineFeed();
                                printerWriter.setAlignLeft();
                            }
                            break;
                        // Names of 20 to 39 characters: the item row takes the first 20 and a
                        // follow-up row takes substring(20), 0 to 19 characters. Twenty CJK
                        // characters measure 40 in lin1, exactly the name slot, so the first slice
                        // gets no padding. A name of exactly 20 still gets a second row, with an
                        // empty name slot.
                        case 1:
                            if (!TextUtils.isEmpty(productBeanList.get(x).getBeizhu())) {
                                switch (productBeanList.get(x).getBeizhu().length() / 6) {
                                    // A remark of 1 to 5 characters sits whole on the item row;
                                    // the follow-up row carries only the name tail.
                                    case 0:
                                        printerWriter.print(lin1((x + 1) + "",
                                                productBeanList.get(x).getProductName().substring(0, 20), productBeanList.get(x).getProductStyleName(),
                                                productBeanList.get(x).getUnit(), isInteger(productBeanList.get(x).getCount() + "") + "(" + productBeanList.get(x).getMaxUnitText() + ")",
                                                productBeanList.get(x).getBeizhu(),
                                                String.format(Locale.CHINA, "%.2f", productBeanList.get(x).getPrice()),
                                                String.format(Locale.CHINA, "%.2f", productBeanList.get(x).getPrice() * productBeanList.get(x).getCount())));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        // The name tail goes alone on its own row with every other
                                        // slot a space.
                                        printerWriter.print(lin1(" ",
                                                productBeanList.get(x).getProductName().substring(20), " ",
                                                " ", " ", " ",
                                                " ", " "));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        break;
                                    // Remarks of 6 to 11 characters: the first 6 go on the item
                                    // row, the rest beside the name tail on the second row.
                                    case 1:
                                        printerWriter.print(lin1((x + 1) + "",
                                                productBeanList.get(x).getProductName().substring(0, 20), productBeanList.get(x).getProductStyleName(),
                                                productBeanList.get(x).getUnit(), isInteger(productBeanList.get(x).getCount() + "") + "(" + productBeanList.get(x).getMaxUnitText() + ")",
                                                productBeanList.get(x).getBeizhu().substring(0, 6),
                                                String.format(Locale.CHINA, "%.2f", productBeanList.get(x).getPrice()),
                                                String.format(Locale.CHINA, "%.2f", productBeanList.get(x).getPrice() * productBeanList.get(x).getCount())));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        // Length is at least 6 in this case, so the second row
                                        // always prints and carries the name tail; a 6-character
                                        // remark contributes an empty string to it, whereas the
                                        // short-name case tests > 6 and prints no second row for
                                        // exactly 6.
                                        if (productBeanList.get(x).getBeizhu().length() >= 6) {
                                            printerWriter.print(lin1(" ",
                                                    productBeanList.get(x).getProductName().substring(20), " ",
                                                    " ", " ", productBeanList.get(x).getBeizhu().substring(6),
                                                    " ", " "));
                                            printerWriter.printLineFeed();
                                            printerWriter.setAlignLeft();
                                        }
                                        break;
                                    // Remarks of 12 to 17 characters need three rows, one more
                                    // than the name, so the third row has a blank name slot.
                                    case 2:
                                        printerWriter.print(lin1((x + 1) + "",
                                                productBeanList.get(x).getProductName().substring(0, 20), productBeanList.get(x).getProductStyleName(),
                                                productBeanList.get(x).getUnit(),
                                                isInteger(productBeanList.get(x).getCount() + "") + "(" + productBeanList.get(x).getMaxUnitText() + ")",
                                                productBeanList.get(x).getBeizhu().substring(0, 6),
                                                String.format(Locale.CHINA, "%.2f", productBeanList.get(x).getPrice()),
                                                String.format(Locale.CHINA, "%.2f", productBeanList.get(x).getPrice() * productBeanList.get(x).getCount())));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        // Always true here, since the remark is at least 12 long;
                                        // the name tail rides with remark characters 6 to 11 on
                                        // the second row.
                                        if (productBeanList.get(x).getBeizhu().length() >= 12) {
                                            printerWriter.print(lin1(" ",
                                                    productBeanList.get(x).getProductName().substring(20), " ",
                                                    " ", " ", productBeanList.get(x).getBeizhu().substring(6, 12),
                                                    " ", " "));
                                            printerWriter.printLineFeed();
                                            printerWriter.setAlignLeft();
                                            // The remark remainder from character 12 goes on its
                                            // own row, 0 to 5 characters.
                                            printerWriter.print(lin1(" ",
                                                    " ", " ",
                                                    " ", " ", productBeanList.get(x).getBeizhu().substring(12),
                                                    " ", " "));
                                            printerWriter.printLineFeed();
                                            printerWriter.setAlignLeft();
                                        }
                                        break;
                                    // For remarks of 18 characters or more, only the second row
                                    // carries the name tail. The remark needs four rows in total:
                                    // 6, 6, 6 and the rest.
                                    case 3:
                                    default:
                                        printerWriter.print(lin1((x + 1) + "",
                                                productBeanList.get(x).getProductName().substring(0, 20), productBeanList.get(x).getProductStyleName(),
                                                productBeanList.get(x).getUnit(),
                                                isInteger(productBeanList.get(x).getCount() + "") + "(" + productBeanList.get(x).getMaxUnitText() + ")",
                                                productBeanList.get(x).getBeizhu().substring(0, 6),
                                                String.format(Locale.CHINA, "%.2f", productBeanList.get(x).getPrice()),
                                                String.format(Locale.CHINA, "%.2f", productBeanList.get(x).getPrice() * productBeanList.get(x).getCount())));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        // Always true here, since the remark is at least 18 long.
                                        if (productBeanList.get(x).getBeizhu().length() >= 12) {
                                            printerWriter.print(lin1(" ",
                                                    productBeanList.get(x).getProductName().substring(20), " ",
                                                    " ", " ", productBeanList.get(x).getBeizhu().substring(6, 12),
                                                    " ", " "));
                                            printerWriter.printLineFeed();
                                            printerWriter.setAlignLeft();
                                            printerWriter.print(lin1(" ",
                                                    " ", " ",
                                                    " ", " ", productBeanList.get(x).getBeizhu().substring(12, 18),
                                                    " ", " "));
                                            printerWriter.printLineFeed();
                                            printerWriter.setAlignLeft();
                                            // Everything from character 18 lands on this row: a
                                            // 30-character remark puts 12 here and an 18-character
                                            // one puts nothing.
                                            printerWriter.print(lin1(" ",
                                                    " ", " ",
                                                    " ", " ", productBeanList.get(x).getBeizhu().substring(18),
                                                    " ", " "));
                                            printerWriter.printLineFeed();
                                            printerWriter.setAlignLeft();
                                        }
                                        break;
                                }
                            } else {
                                // No remark: two rows, the first 20 name characters with every
                                // other value, then the name tail alone.
                                printerWriter.print(lin1((x + 1) + "",
                                        productBeanList.get(x).getProductName().substring(0, 20), productBeanList.get(x).getProductStyleName(),
                                        productBeanList.get(x).getUnit(),
                                        isInteger(productBeanList.get(x).getCount() + "") + "(" + productBeanList.get(x).getMaxUnitText() + ")",
                                        " ",
                                        String.format(Locale.CHINA, "%.2f", productBeanList.get(x).getPrice()),
                                        String.format(Locale.CHINA, "%.2f", productBeanList.get(x).getPrice() * productBeanList.get(x).getCount())));
                                printerWriter.printLineFeed();
                                printerWriter.setAlignLeft();
                                // The tail row carries only the name from character 20 on.
                                printerWriter.print(lin1(" ",
                                        productBeanList.get(x).getProductName().substring(20), " ",
                                        " ", " ", " ",
                                        " ", " "));
                                printerWriter.printLineFeed();
                                printerWriter.setAlignLeft();
                            }

                            break;
                        // Names of 40 to 59 characters: three name rows with slices 0 to 19, 20 to
                        // 39 and 40 onward. From here the remark pieces share those rows instead
                        // of adding rows, except for remarks of 18 characters or more.
                        case 2:
                            if (!TextUtils.isEmpty(productBeanList.get(x).getBeizhu())) {
                                switch (productBeanList.get(x).getBeizhu().length() / 6) {
                                    // A remark of 1 to 5 characters goes whole on the item row;
                                    // the next two rows hold only name slices.
                                    case 0:
                                        printerWriter.print(lin1((x + 1) + "",
                                                productBeanList.get(x).getProductName().substring(0, 20), productBeanList.get(x).getProductStyleName(),
                                                productBeanList.get(x).getUnit(),
                                                isInteger(productBeanList.get(x).getCount() + "") + "(" + productBeanList.get(x).getMaxUnitText() + ")",
                                                productBeanList.get(x).getBeizhu(),
                                                String.format(Locale.CHINA, "%.2f", productBeanList.get(x).getPrice()),
                                                String.format(Locale.CHINA, "%.2f", productBeanList.get(x).getPrice() * productBeanList.get(x).getCount())));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        // The second name slice is cut at 40, so it is exactly 20
                                        // characters for every name in this case.
                                        printerWriter.print(lin1(" ",
                                                productBeanList.get(x).getProductName().substring(20, 40), " ",
                                                " ", " ", " ",
                                                " ", " "));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        // The last slice runs from character 40 to the end, 0 to
                                        // 19 characters.
                                        printerWriter.print(lin1(" ",
                                                productBeanList.get(x).getProductName().substring(40), " ",
                                                " ", " ", " ",
                                                " ", " "));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        break;
                                    // Remarks of 6 to 11: the first 6 go on the item row, the rest
                                    // on the second row beside name characters 20 to 39.
                                    // substring(6) is valid for any length reaching this case, so
                                    // the second row is printed unconditionally.
                                    case 1:
                                        printerWriter.print(lin1((x + 1) + "",
                                                productBeanList.get(x).getProductName().substring(0, 20), productBeanList.get(x).getProductStyleName(),
                                                productBeanList.get(x).getUnit(), isInteger(productBeanList.get(x).getCount() + "") + "(" + productBeanList.get(x).getMaxUnitText() + ")",
                                                productBeanList.get(x).getBeizhu().substring(0, 6),
                                                String.format(Locale.CHINA, "%.2f", productBeanList.get(x).getPrice()),
                                                String.format(Locale.CHINA, "%.2f", productBeanList.get(x).getPrice() * productBeanList.get(x).getCount())));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        printerWriter.print(lin1(" ",
                                                productBeanList.get(x).getProductName().substring(20, 40), " ",
                                                " ", " ", productBeanList.get(x).getBeizhu().substring(6),
                                                " ", " "));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        // The third row carries only the name tail from character
                                        // 40.
                                        printerWriter.print(lin1(" ",
                                                productBeanList.get(x).getProductName().substring(40), " ",
                                                " ", " ", " ",
                                                " ", " "));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        break;
                                    // Remarks of 12 to 17: pieces 0 to 5, 6 to 11 and 12 onward
                                    // fill the three name rows, so no extra row is printed.
                                    case 2:
                                        printerWriter.print(lin1((x + 1) + "",
                                                productBeanList.get(x).getProductName().substring(0, 20), productBeanList.get(x).getProductStyleName(),
                                                productBeanList.get(x).getUnit(),
                                                isInteger(productBeanList.get(x).getCount() + "") + "(" + productBeanList.get(x).getMaxUnitText() + ")",
                                                productBeanList.get(x).getBeizhu().substring(0, 6),
                                                String.format(Locale.CHINA, "%.2f", productBeanList.get(x).getPrice()),
                                                String.format(Locale.CHINA, "%.2f", productBeanList.get(x).getPrice() * productBeanList.get(x).getCount())));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        printerWriter.print(lin1(" ",
                                                productBeanList.get(x).getProductName().substring(20, 40), " ",
                                                " ", " ", productBeanList.get(x).getBeizhu().substring(6, 12),
                                                " ", " "));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        // The last name slice is paired with the remark remainder,
                                        // 0 to 5 characters.
                                        printerWriter.print(lin1(" ",
                                                productBeanList.get(x).getProductName().substring(40), " ",
                                                " ", " ", productBeanList.get(x).getBeizhu().substring(12),
                                                " ", " "));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        break;
                                    // Remarks of 18 or more: the three name rows carry remark
                                    // pieces 0 to 5, 6 to 11 and 12 to 17, and a fourth row with a
                                    // blank name slot carries the rest, which is empty for an
                                    // 18-character remark.
                                    case 3:
                                    default:
                                        printerWriter.print(lin1((x + 1) + "",
                                                productBeanList.get(x).getProductName().substring(0, 20), productBeanList.get(x).getProductStyleName(),
                                                productBeanList.get(x).getUnit(),
                                                isInteger(productBeanList.get(x).getCount() + "") + "(" + productBeanList.get(x).getMaxUnitText() + ")",
                                                productBeanList.get(x).getBeizhu().substring(0, 6),
                                                String.format(Locale.CHINA, "%.2f", productBeanList.get(x).getPrice()),
                                                String.format(Locale.CHINA, "%.2f", productBeanList.get(x).getPrice() * productBeanList.get(x).getCount())));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        printerWriter.print(lin1(" ",
                                                productBeanList.get(x).getProductName().substring(20, 40), " ",
                                                " ", " ", productBeanList.get(x).getBeizhu().substring(6, 12),
                                                " ", " "));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        printerWriter.print(lin1(" ",
                                                productBeanList.get(x).getProductName().substring(40), " ",
                                                " ", " ", productBeanList.get(x).getBeizhu().substring(12, 18),
                                                " ", " "));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        printerWriter.print(lin1(" ",
                                                " ", " ",
                                                " ", " ", productBeanList.get(x).getBeizhu().substring(18),
                                                " ", " "));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        break;
                                }
                            } else {
                                // Only the no-remark rows pass the index as x+1 followed by a
                                // space. lin1 pads the index to 6 columns either way, so item 3
                                // comes out the same width in both forms: 3 plus 5 spaces, or 3
                                // and a space plus 4.
                                printerWriter.print(lin1((x + 1) + " ",
                                        productBeanList.get(x).getProductName().substring(0, 20), productBeanList.get(x).getProductStyleName(),
                                        productBeanList.get(x).getUnit(),
                                        isInteger(productBeanList.get(x).getCount() + "") + "(" + productBeanList.get(x).getMaxUnitText() + ")",
                                        " ",
                                        String.format(Locale.CHINA, "%.2f", productBeanList.get(x).getPrice()),
                                        String.format(Locale.CHINA, "%.2f", productBeanList.get(x).getPrice() * productBeanList.get(x).getCount())));
                                printerWriter.printLineFeed();
                                printerWriter.setAlignLeft();
                                // Name slices 20 to 39 and 40 onward follow on rows of their own.
                                printerWriter.print(lin1(" ",
                                        productBeanList.get(x).getProductName().substring(20, 40), " ",
                                        " ", " ", " ",
                                        " ", " "));
                                printerWriter.printLineFeed();
                                printerWriter.setAlignLeft();
                                printerWriter.print(lin1(" ",
                                        productBeanList.get(x).getProductName().substring(40), " ",
                                        " ", " ", " ",
                                        " ", " "));
                                printerWriter.printLineFeed();
                                printerWriter.setAlignLeft();


                            }
                            break;
                        // Names of 60 to 79 characters take four rows of 20, 20, 20 and the rest.
                        // From here on, remarks are cut at 10 characters instead of 6, and the
                        // last inner case also takes remarks of 20 characters or more.
                        case 3:
                            if (!TextUtils.isEmpty(productBeanList.get(x).getBeizhu())) {
                                // length/10 here: 1 to 9 characters give 0, anything longer goes
                                // to case 1 or default.
                                switch (productBeanList.get(x).getBeizhu().length() / 10) {
                                    case 0:
                                        // A remark of 1 to 9 characters goes whole on the item
                                        // row; the three rows after it carry only name slices 20
                                        // to 39, 40 to 59 and 60 onward.
                                        printerWriter.print(lin1((x + 1) + "",
                                                productBeanList.get(x).getProductName().substring(0, 20), productBeanList.get(x).getProductStyleName(),
                                                productBeanList.get(x).getUnit(),
                                                isInteger(productBeanList.get(x).getCount() + "") + "(" + productBeanList.get(x).getMaxUnitText() + ")",
                                                productBeanList.get(x).getBeizhu(),
                                                String.format(Locale.CHINA, "%.2f", productBeanList.get(x).getPrice()),
                                                String.format(Locale.CHINA, "%.2f", productBeanList.get(x).getPrice() * productBeanList.get(x).getCount())));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        printerWriter.print(lin1(" ",
                                                productBeanList.get(x).getProductName().substring(20, 40), " ",
                                                " ", " ", " ",
                                                " ", " "));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        printerWriter.print(lin1(" ",
                                                productBeanList.get(x).getProductName().substring(40, 60), " ",
                                                " ", " ", " ",
                                                " ", " "));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        printerWriter.print(lin1(" ",
                                                productBeanList.get(x).getProductName().substring(60), " ",
                                                " ", " ", " ",
                                                " ", " "));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        break;
                                    case 1:
                                    default:
                                        // The first 10 remark characters go on the item row; all
                                        // the rest shares the second row with name characters 20
                                        // to 39, however long it is, so a 35-character remark puts
                                        // 25 there.
                                        printerWriter.print(lin1((x + 1) + "",
                                                productBeanList.get(x).getProductName().substring(0, 20), productBeanList.get(x).getProductStyleName(),
                                                productBeanList.get(x).getUnit(),
                                                isInteger(productBeanList.get(x).getCount() + "") + "(" + productBeanList.get(x).getMaxUnitText() + ")",
                                                productBeanList.get(x).getBeizhu().substring(0, 10),
                                                String.format(Locale.CHINA, "%.2f", productBeanList.get(x).getPrice()),
                                                String.format(Locale.CHINA, "%.2f", productBeanList.get(x).getPrice() * productBeanList.get(x).getCount())));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        printerWriter.print(lin1(" ",
                                                productBeanList.get(x).getProductName().substring(20, 40), " ",
                                                " ", " ", productBeanList.get(x).getBeizhu().substring(10),
                                                " ", " "));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        // Rows three and four hold only the remaining name slices.
                                        printerWriter.print(lin1(" ",
                                                productBeanList.get(x).getProductName().substring(40, 60), " ",
                                                " ", " ", " ",
                                                " ", " "));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        printerWriter.print(lin1(" ",
                                                productBeanList.get(x).getProductName().substring(60), " ",
                                                " ", " ", " ",
                                                " ", " "));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        break;
                                }
                            } else {
                                // No remark: four rows of name slices, the first with the other
                                // values and a space as remark; the index again carries a trailing
                                // space.
                                printerWriter.print(lin1((x + 1) + " ",
                                        productBeanList.get(x).getProductName().substring(0, 20), productBeanList.get(x).getProductStyleName(),
                                        productBeanList.get(x).getUnit(),
                                        isInteger(productBeanList.get(x).getCount() + "") + "(" + productBeanList.get(x).getMaxUnitText() + ")",
                                        " ",
                                        String.format(Locale.CHINA, "%.2f", productBeanList.get(x).getPrice()),
                                        String.format(Locale.CHINA, "%.2f", productBeanList.get(x).getPrice() * productBeanList.get(x).getCount())));
                                printerWriter.printLineFeed();
                                printerWriter.setAlignLeft();
                                printerWriter.print(lin1(" ",
                                        productBeanList.get(x).getProductName().substring(20, 40), " ",
                                        " ", " ", " ",
                                        " ", " "));
                                printerWriter.printLineFeed();
                                printerWriter.setAlignLeft();
                                printerWriter.print(lin1(" ",
                                        productBeanList.get(x).getProductName().substring(40, 60), " ",
                                        " ", " ", " ",
                                        " ", " "));
                                printerWriter.printLineFeed();
                                printerWriter.setAlignLeft();
                                // The last slice runs from character 60, 0 to 19 characters.
                                printerWriter.print(lin1(" ",
                                        productBeanList.get(x).getProductName().substring(60), " ",
                                        " ", " ", " ",
                                        " ", " "));
                                printerWriter.printLineFeed();
                                printerWriter.setAlignLeft();

                            }
                            break;
                        // Names of 80 to 99 characters: five rows of 20, 20, 20, 20 and the rest,
                        // with the same remark rules as the 60-to-79 case.
                        case 4:
                            if (!TextUtils.isEmpty(productBeanList.get(x).getBeizhu())) {
                                switch (productBeanList.get(x).getBeizhu().length() / 10) {
                                    // A remark of 1 to 9 characters stays whole on the item row.
                                    case 0:
                                        printerWriter.print(lin1((x + 1) + "",
                                                productBeanList.get(x).getProductName().substring(0, 20), productBeanList.get(x).getProductStyleName(),
                                                productBeanList.get(x).getUnit(),
                                                isInteger(productBeanList.get(x).getCount() + "") + "(" + productBeanList.get(x).getMaxUnitText() + ")",
                                                productBeanList.get(x).getBeizhu(),
                                                String.format(Locale.CHINA, "%.2f", productBeanList.get(x).getPrice()),
                                                String.format(Locale.CHINA, "%.2f", productBeanList.get(x).getPrice() * productBeanList.get(x).getCount())));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        printerWriter.print(lin1(" ",
                                                productBeanList.get(x).getProductName().substring(20, 40), " ",
                                                " ", " ", " ",
                                                " ", " "));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        printerWriter.print(lin1(" ",
                                                productBeanList.get(x).getProductName().substring(40, 60), " ",
                                                " ", " ", " ",
                                                " ", " "));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        printerWriter.print(lin1(" ",
                                                productBeanList.get(x).getProductName().substring(60, 80), " ",
                                                " ", " ", " ",
                                                " ", " "));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        // The fifth row holds the name from character 80, 0 to 19
                                        // characters.
                                        printerWriter.print(lin1(" ",
                                                productBeanList.get(x).getProductName().substring(80), " ",
                                                " ", " ", " ",
                                                " ", " "));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        break;
                                    case 1:
                                    default:
                                        // A remark of 10 characters or more is split at 10; its tail
                                        // shares the second row with name characters 20 to 39.
                                        printerWriter.print(lin1((x + 1) + "",
                                                productBeanList.get(x).getProductName().substring(0, 20), productBeanList.get(x).getProductStyleName(),
                                                productBeanList.get(x).getUnit(),
                                                isInteger(productBeanList.get(x).getCount() + "") + "(" + productBeanList.get(x).getMaxUnitText() + ")",
                                                productBeanList.get(x).getBeizhu().substring(0, 10),
                                                String.format(Locale.CHINA, "%.2f", productBeanList.get(x).getPrice()),
                                                String.format(Locale.CHINA, "%.2f", productBeanList.get(x).getPrice() * productBeanList.get(x).getCount())));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        printerWriter.print(lin1(" ",
                                                productBeanList.get(x).getProductName().substring(20, 40), " ",
                                                " ", " ", productBeanList.get(x).getBeizhu().substring(10),
                                                " ", " "));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        // Rows three to five carry only name slices 40 to 59, 60
                                        // to 79 and 80 onward.
                                        printerWriter.print(lin1(" ",
                                                productBeanList.get(x).getProductName().substring(40, 60), " ",
                                                " ", " ", " ",
                                                " ", " "));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        printerWriter.print(lin1(" ",
                                                productBeanList.get(x).getProductName().substring(60, 80), " ",
                                                " ", " ", " ",
                                                " ", " "));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        printerWriter.print(lin1(" ",
                                                productBeanList.get(x).getProductName().substring(80), " ",
                                                " ", " ", " ",
                                                " ", " "));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        break;
                                }
                            } else {
                                // No remark: five name rows, the index with a trailing space.
                                printerWriter.print(lin1((x + 1) + " ",
                                        productBeanList.get(x).getProductName().substring(0, 20), productBeanList.get(x).getProductStyleName(),
                                        productBeanList.get(x).getUnit(),
                                        isInteger(productBeanList.get(x).getCount() + "") + "(" + productBeanList.get(x).getMaxUnitText() + ")",
                                        " ",
                                        String.format(Locale.CHINA, "%.2f", productBeanList.get(x).getPrice()),
                                        String.format(Locale.CHINA, "%.2f", productBeanList.get(x).getPrice() * productBeanList.get(x).getCount())));
                                printerWriter.printLineFeed();
                                printerWriter.setAlignLeft();
                                printerWriter.print(lin1(" ",
                                        productBeanList.get(x).getProductName().substring(20, 40), " ",
                                        " ", " ", " ",
                                        " ", " "));
                                printerWriter.printLineFeed();
                                printerWriter.setAlignLeft();
                                printerWriter.print(lin1(" ",
                                        productBeanList.get(x).getProductName().substring(40, 60), " ",
                                        " ", " ", " ",
                                        " ", " "));
                                printerWriter.printLineFeed();
                                printerWriter.setAlignLeft();
                                printerWriter.print(lin1(" ",
                                        productBeanList.get(x).getProductName().substring(60, 80), " ",
                                        " ", " ", " ",
                                        " ", " "));
                                printerWriter.printLineFeed();
                                printerWriter.setAlignLeft();
                                printerWriter.print(lin1(" ",
                                        productBeanList.get(x).getProductName().substring(80), " ",
                                        " ", " ", " ",
                                        " ", " "));
                                printerWriter.printLineFeed();
                                printerWriter.setAlignLeft();

                            }
                            break;
                        // Names of 100 to 119 characters: six rows, the last from character 100.
                        // This is the last case; longer names print no row.
                        case 5:
                            if (!TextUtils.isEmpty(productBeanList.get(x).getBeizhu())) {
                                switch (productBeanList.get(x).getBeizhu().length() / 10) {

                                    // A remark of 1 to 9 characters goes whole on the item row,
                                    // then five rows of name slices only.
                                    case 0:
                                        printerWriter.print(lin1((x + 1) + "",
                                                productBeanList.get(x).getProductName().substring(0, 20), productBeanList.get(x).getProductStyleName(),
                                                productBeanList.get(x).getUnit(),
                                                isInteger(productBeanList.get(x).getCount() + "") + "(" + productBeanList.get(x).getMaxUnitText() + ")",
                                                productBeanList.get(x).getBeizhu(),
                                                String.format(Locale.CHINA, "%.2f", productBeanList.get(x).getPrice()),
                                                String.format(Locale.CHINA, "%.2f", productBeanList.get(x).getPrice() * productBeanList.get(x).getCount())));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        printerWriter.print(lin1(" ",
                                                productBeanList.get(x).getProductName().substring(20, 40), " ",
                                                " ", " ", " ",
                                                " ", " "));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        printerWriter.print(lin1(" ",
                                                productBeanList.get(x).getProductName().substring(40, 60), " ",
                                                " ", " ", " ",
                                                " ", " "));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        printerWriter.print(lin1(" ",
                                                productBeanList.get(x).getProductName().substring(60, 80), " ",
                                                " ", " ", " ",
                                                " ", " "));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        printerWriter.print(lin1(" ",
                                                productBeanList.get(x).getProductName().substring(80, 100), " ",
                                                " ", " ", " ",
                                                " ", " "));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        // The sixth row holds the name from character 100, 0 to 19
                                        // characters.
                                        printerWriter.print(lin1(" ",
                                                productBeanList.get(x).getProductName().substring(100), " ",
                                                " ", " ", " ",
                                                " ", " "));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        break;
                                    // A remark of 10 or more: the first 10 go on the item row, the
                                    // rest with name characters 20 to 39.
                                    case 1:
                                    default:
                                        printerWriter.print(lin1((x + 1) + "",
                                                productBeanList.get(x).getProductName().substring(0, 20), productBeanList.get(x).getProductStyleName(),
                                                productBeanList.get(x).getUnit(),
                                                isInteger(productBeanList.get(x).getCount() + "") + "(" + productBeanList.get(x).getMaxUnitText() + ")",
                                                productBeanList.get(x).getBeizhu().substring(0, 10),
                                                String.format(Locale.CHINA, "%.2f", productBeanList.get(x).getPrice()),
                                                String.format(Locale.CHINA, "%.2f", productBeanList.get(x).getPrice() * productBeanList.get(x).getCount())));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        printerWriter.print(lin1(" ",
                                                productBeanList.get(x).getProductName().substring(20, 40), " ",
                                                " ", " ", productBeanList.get(x).getBeizhu().substring(10),
                                                " ", " "));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        printerWriter.print(lin1(" ",
                                                productBeanList.get(x).getProductName().substring(40, 60), " ",
                                                " ", " ", " ",
                                                " ", " "));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        printerWriter.print(lin1(" ",
                                                productBeanList.get(x).getProductName().substring(60, 80), " ",
                                                " ", " ", " ",
                                                " ", " "));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        printerWriter.print(lin1(" ",
                                                productBeanList.get(x).getProductName().substring(80, 100), " ",
                                                " ", " ", " ",
                                                " ", " "));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        printerWriter.print(lin1(" ",
                                                productBeanList.get(x).getProductName().substring(100), " ",
                                                " ", " ", " ",
                                                " ", " "));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        break;
                                }
                            } else {
                                // No remark: six name rows, the index with a trailing space.
                                printerWriter.print(lin1((x + 1) + " ",
                                        productBeanList.get(x).getProductName().substring(0, 20), productBeanList.get(x).getProductStyleName(),
                                        productBeanList.get(x).getUnit(),
                                        isInteger(productBeanList.get(x).getCount() + "") + "(" + productBeanList.get(x).getMaxUnitText() + ")",
                                        " ",
                                        String.format(Locale.CHINA, "%.2f", productBeanList.get(x).getPrice()),
                                        String.format(Locale.CHINA, "%.2f", productBeanList.get(x).getPrice() * productBeanList.get(x).getCount())));
                                printerWriter.printLineFeed();
                                printerWriter.setAlignLeft();
                                printerWriter.print(lin1(" ",
                                        productBeanList.get(x).getProductName().substring(20, 40), " ",
                                        " ", " ", " ",
                                        " ", " "));
                                printerWriter.printLineFeed();
                                printerWriter.setAlignLeft();
                                printerWriter.print(lin1(" ",
                                        productBeanList.get(x).getProductName().substring(40, 60), " ",
                                        " ", " ", " ",
                                        " ", " "));
                                printerWriter.printLineFeed();
                                printerWriter.setAlignLeft();
                                printerWriter.print(lin1(" ",
                                        productBeanList.get(x).getProductName().substring(60, 80), " ",
                                        " ", " ", " ",
                                        " ", " "));
                                printerWriter.printLineFeed();
                                printerWriter.setAlignLeft();
                                printerWriter.print(lin1(" ",
                                        productBeanList.get(x).getProductName().substring(80, 100), " ",
                                        " ", " ", " ",
                                        " ", " "));
                                printerWriter.printLineFeed();
                                printerWriter.setAlignLeft();
                                printerWriter.print(lin1(" ",
                                        productBeanList.get(x).getProductName().substring(100), " ",
                                        " ", " ", " ",
                                        " ", " "));
                                printerWriter.printLineFeed();
                                printerWriter.setAlignLeft();

                            }
                            break;
                    }
                }

            }

            printerWriter.setAlignLeft();
            // Divider closing the product table.
            printerWriter.printLine();
            printerWriter.printLineFeed();
            printerWriter.setAlignLeft();
            // Return sheets add the refund. counts prints as a double, 5.0 for five units;
            // productMoney is formatted to two decimals while totalMoney is concatenated as is, so
            // a product money of 12.5 prints 12.50 while a refund of 12.5 prints 12.5.
            if (orderBean.getOrderNum().substring(0, 2).equals("TH")) {
                printerWriter.printInOneLine("合计:" + "  " + "共计" + counts + "个商品     " +
                        "共" + String.format(Locale.CHINA, "%.2f", orderBean.getProductMoney()) + "元"
                        + "      实际退款：" + orderBean.getTotalMoney() + "元", "", "", 0);
            } else
                printerWriter.printInOneLine("合计:" + "  " + "共计" + counts + "个商品     " +
                        "共" + String.format(Locale.CHINA, "%.2f", orderBean.getProductMoney()) + "元", "", "", 0);


            printerWriter.printLineFeed();
            // The remark line prints on every sheet, empty remark or not.
            printerWriter.printInOneLine("备注： " + orderBean.getOrderRemark(), "", "", 0);
            printerWriter.printLineFeed();
            // These three values fill the 业务人员, 业务电话 and 公司地址 lines from the receiver fields. Each
            // starts as an empty string and is replaced only when the field is non-empty, so a
            // null receiver phone leaves nothing after 业务电话：.
            String Salesmen = "";
            String Salesmen_tel = "";
            String Salesmen_addr = "";
            if(!TextUtils.isEmpty(orderBean.getReceiverName())){
                Salesmen = orderBean.getReceiverName();
            }
            if(!TextUtils.isEmpty(orderBean.getReceiverPhone())){
                Salesmen_tel = orderBean.getReceiverPhone();
            }
            if(!TextUtils.isEmpty(orderBean.getReceiverAddress())){
                Salesmen_addr = orderBean.getReceiverAddress();
            }
            printerWriter.printInOneLine("业务人员：" +Salesmen+"  业务电话："+ Salesmen_tel, "", "", 0);
            printerWriter.printLineFeed();
            printerWriter.printInOneLine("公司地址：" +Salesmen_addr, "", "", 0);
            printerWriter.printLineFeed();
            // The footer follows the company address line; printFooter centres it only when yejiao
            // is non-empty.
            printFooter(printerWriter, yejiao);
            // seteot is the last writer call before closing, as in getPrintData2; the receipt
            // builders end with three feeds and feedPaperCutPartial instead.
            printerWriter.seteot();
            data.add(printerWriter.getDataAndClose());

            return data;
        } catch (Exception e) {
            // The return below is reached only after an exception and gives a new list, not data.
            e.printStackTrace();
        }

        return new ArrayList<>();
    }
    // 打印小票 无小计
    @Override
    public List<byte[]> getPrintData2(int type) {
        // As in getPrintData1, data is returned only on success.
        List<byte[]> data = new ArrayList<>();
        try {
            PrinterWriter printerWriter = new PrinterWriter240mm();

            PrintPic.getInstance();
            // The first chunk is taken before any command, as in getPrintData1.
            data.add(printerWriter.getDataAndReset());
            printHeader(printerWriter, name, yemei);
            // The customer name from getUserCGName forms the centred large title, written with
            // print1 between kgjb and kgjb1; concatenating an empty string turns a null name into
            // the text null.
            printerWriter.setAlignCenter();
            printerWriter.setFontSize(1);
            printerWriter.kgjb();
            printerWriter.print1(orderBean.getUserCGName()+"");
            printerWriter.printLineFeed();
            // Two feeds after the title leave a blank line before the body.
            printerWriter.printLineFeed();
            printerWriter.kgjb1();
            printerWriter.setFontSize(1);
            // Size 1 then 0 leaves the body at normal size.
            printerWriter.setFontSize(0);
            printerWriter.setAlignLeft();
            printerWriter.setEmphasizedOff();
            printerWriter.printLineFeed();
            // The company name becomes the 类型 value, or an empty string when it is null or empty.
            String leixing = TextUtils.isEmpty(orderBean.getCompanyName()) ? "" : orderBean.getCompanyName();
            // The text from getPhone picks the first detail line: 0 and 1 show date, warehouse and
            // 类型, 3 shows date and warehouse only, and any other value prints no line here. A null
            // value makes the String switch throw NullPointerException, and the catch returns an
            // empty list.
            switch (orderBean.getPhone()) {
                case "0":
                case "1":
                    // gettime turns a creation time ending T10:20:30.500 into one ending with a
                    // space and 10:20:30.
                    printerWriter.printInOneLine("制单日期：" + gettime(orderBean.getCreateTime()), "仓库：" + orderBean.getWarehouseName(), "类型：" + leixing, 0);
                    break;
                case "3":
                    printerWriter.printInOneLine("制单日期：" + gettime(orderBean.getCreateTime()), "仓库：" + orderBean.getWarehouseName(), "", 0);
                    break;
            }

            printerWriter.printLineFeed();
            // The order number comes from getOrderMNumber and 制单人 from the receiver name;
            // getPrintData1 prints the same receiver name as 业务人员.
            printerWriter.printInOneLine("订单号：" + orderBean.getOrderMNumber(), "制单人：" + orderBean.getReceiverName(), "", 0);
            printerWriter.setAlignLeft();
            printerWriter.printLineFeed();
            // Divider between the details and the item table.
            printerWriter.printLine();
            printerWriter.printLineFeed();


            // Running sum of raw counts, printed unformatted in the summary, for example 5.0.
            double counts = 0;
            List<OrderBean.ProductBean> productBeanList = orderBean.getProductBeanList();

            if (productBeanList != null && productBeanList.size() > 0) {

                printerWriter.setAlignLeft();
                // Header for the six lin columns. The leading spaces count toward width: 序号
                // measures 4 and gets 8 spaces in the 12-column index slot, and two spaces plus 商品
                // measure 6 and get 16 in the 22-column name slot.
                printerWriter.print(lin("序号", "  商品", "  规格", "单位", "数量", "     备注"));
                printerWriter.printLineFeed();
                // Unlike getPrintData1, no blank line is inserted between items.
                for (int x = 0; x < productBeanList.size(); x++) {
                    // The count is printed as raw double text, 3.0 rather than 3, since this
                    // layout does not pass it through isInteger.
                    counts += productBeanList.get(x).getCount();
                    //商品名按每10个字符折行
                    switch (productBeanList.get(x).getProductName().length() / 10) {
                        // Names shorter than 10 characters print whole. The inner switches split
                        // remarks at 10; a remark of 20 or more puts all its rest on the second row.
                        case 0:
                            if (!TextUtils.isEmpty(productBeanList.get(x).getBeizhu())) {
                                // length/10: 1 to 9 characters give 0, and 10 or more go to case 1
                                // or default.
                                switch (productBeanList.get(x).getBeizhu().length() / 10) {
                                    case 0:
                                        // A remark of 1 to 9 characters and a name under 10 fit on
                                        // a single row.
                                        printerWriter.print(lin((x + 1) + "",
                                                productBeanList.get(x).getProductName(), productBeanList.get(x).getProductStyleName(),
                                                productBeanList.get(x).getUnit(), productBeanList.get(x).getCount() + "",
                                                productBeanList.get(x).getBeizhu()));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        break;
                                    case 1:
                                    default:
                                        // A remark of 10 characters or more shows its first 10 on
                                        // the main row and the rest on a row of its own.
                                        printerWriter.print(lin((x + 1) + "",
                                                productBeanList.get(x).getProductName(), productBeanList.get(x).getProductStyleName(),
                                                productBeanList.get(x).getUnit(), productBeanList.get(x).getCount() + "",
                                                productBeanList.get(x).getBeizhu().substring(0, 10)));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        // Strictly longer than 10: a 10-character remark gets no
                                        // second row, while a 25-character one puts 15 there.
                                        if (productBeanList.get(x).getBeizhu().length() > 10) {
                                            printerWriter.print(lin(" ",
                                                    " ", " ",
                                                    " ", " ", productBeanList.get(x).getBeizhu().substring(10)));
                                            printerWriter.printLineFeed();
                                            printerWriter.setAlignLeft();
                                        }
                                        break;

                                }
                            } else {
                                // No remark: a single row with a space in the remark slot.
                                printerWriter.print(lin((x + 1) + "",
                                        productBeanList.get(x).getProductName(), productBeanList.get(x).getProductStyleName(),
                                        productBeanList.get(x).getUnit(), productBeanList.get(x).getCount() + "",
                                        " "));
                                printerWriter.printLineFeed();
                                printerWriter.setAlignLeft();
                            }
                            break;
                        // Names of 10 to 19 characters: the first 10 go on the item row, the rest,
                        // 0 to 9 characters, on a second row. Ten CJK characters measure 20
                        // against the 22-column name slot, leaving 2 spaces. A name of exactly 10
                        // still prints a second row with an empty name slot.
                        case 1:
                            if (!TextUtils.isEmpty(productBeanList.get(x).getBeizhu())) {
                                switch (productBeanList.get(x).getBeizhu().length() / 10) {
                                    case 0:
                                        // A remark of 1 to 9 characters stays whole on the item
                                        // row.
                                        printerWriter.print(lin((x + 1) + "",
                                                productBeanList.get(x).getProductName().substring(0, 10), productBeanList.get(x).getProductStyleName(),
                                                productBeanList.get(x).getUnit(), productBeanList.get(x).getCount() + "",
                                                productBeanList.get(x).getBeizhu()));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        // The name tail goes alone on the second row.
                                        printerWriter.print(lin(" ",
                                                productBeanList.get(x).getProductName().substring(10), " ",
                                                " ", " ", " "));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        break;
                                    case 1:
                                    default:
                                        // A remark of 10 or more: the first 10 go here, the rest
                                        // beside the name tail.
                                        printerWriter.print(lin((x + 1) + "",
                                                productBeanList.get(x).getProductName().substring(0, 10), productBeanList.get(x).getProductStyleName(),
                                                productBeanList.get(x).getUnit(), productBeanList.get(x).getCount() + "",
                                                productBeanList.get(x).getBeizhu().substring(0, 10)));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        // Length is at least 10 in this case, so the test always
                                        // passes; a 10-character remark adds an empty string to
                                        // the second row, whereas the short-name case uses > 10
                                        // and prints no second row for exactly 10.
                                        if (productBeanList.get(x).getBeizhu().length() >= 10) {
                                            printerWriter.print(lin(" ",
                                                    productBeanList.get(x).getProductName().substring(10), " ",
                                                    " ", " ", productBeanList.get(x).getBeizhu().substring(10)));
                                            printerWriter.printLineFeed();
                                            printerWriter.setAlignLeft();
                                        }
                                        break;
                                }
                            } else {
                                // No remark: two rows, with the name tail on the second.
                                printerWriter.print(lin((x + 1) + "",
                                        productBeanList.get(x).getProductName().substring(0, 10), productBeanList.get(x).getProductStyleName(),
                                        productBeanList.get(x).getUnit(),
                                        productBeanList.get(x).getCount() + "",
                                        " "));
                                printerWriter.printLineFeed();
                                printerWriter.setAlignLeft();
                                printerWriter.print(lin(" ",
                                        productBeanList.get(x).getProductName().substring(10), " ",
                                        " ", " ", " "));
                                printerWriter.printLineFeed();
                                printerWriter.setAlignLeft();
                            }
                            break;
                        // Names of 20 to 29 characters: three rows of 10, 10 and the rest.
                        case 2:
                            if (!TextUtils.isEmpty(productBeanList.get(x).getBeizhu())) {
                                switch (productBeanList.get(x).getBeizhu().length() / 10) {
                                    case 0:
                                        // A remark of 1 to 9 goes on the item row; the other rows
                                        // carry only name slices.
                                        printerWriter.print(lin((x + 1) + "",
                                                productBeanList.get(x).getProductName().substring(0, 10), productBeanList.get(x).getProductStyleName(),
                                                productBeanList.get(x).getUnit(),
                                                productBeanList.get(x).getCount() + "",
                                                productBeanList.get(x).getBeizhu()));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        printerWriter.print(lin(" ",
                                                productBeanList.get(x).getProductName().substring(10, 20), " ",
                                                " ", " ", " "));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        printerWriter.print(lin(" ",
                                                productBeanList.get(x).getProductName().substring(20), " ",
                                                " ", " ", " "));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        break;
                                    case 1:
                                    default:
                                        // A remark of 10 or more: the first 10 go on the item row,
                                        // all the rest on the second row beside name characters 10
                                        // to 19.
                                        printerWriter.print(lin((x + 1) + "",
                                                productBeanList.get(x).getProductName().substring(0, 10), productBeanList.get(x).getProductStyleName(),
                                                productBeanList.get(x).getUnit(), productBeanList.get(x).getCount() + "",
                                                productBeanList.get(x).getBeizhu().substring(0, 10)));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        printerWriter.print(lin(" ",
                                                productBeanList.get(x).getProductName().substring(10, 20), " ",
                                                " ", " ", productBeanList.get(x).getBeizhu().substring(10)));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        // The third row holds the name from character 20, 0 to 9
                                        // characters.
                                        printerWriter.print(lin(" ",
                                                productBeanList.get(x).getProductName().substring(20), " ",
                                                " ", " ", " "));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        break;

                                }
                            } else {
                                // The index has a trailing space, as in getPrintData1's no-remark
                                // rows; lin pads it to 12 columns either way, so 4 plus 11 spaces
                                // and 4 and a space plus 10 come out the same width.
                                printerWriter.print(lin((x + 1) + " ",
                                        productBeanList.get(x).getProductName().substring(0, 10), productBeanList.get(x).getProductStyleName(),
                                        productBeanList.get(x).getUnit(),
                                        productBeanList.get(x).getCount() + "",
                                        " "));
                                printerWriter.printLineFeed();
                                printerWriter.setAlignLeft();
                                printerWriter.print(lin(" ",
                                        productBeanList.get(x).getProductName().substring(10, 20), " ",
                                        " ", " ", " "));
                                printerWriter.printLineFeed();
                                printerWriter.setAlignLeft();
                                printerWriter.print(lin(" ",
                                        productBeanList.get(x).getProductName().substring(20), " ",
                                        " ", " ", " "));
                                printerWriter.printLineFeed();
                                printerWriter.setAlignLeft();


                            }
                            break;
                        // Names of 30 to 39 characters: four rows of 10, 10, 10 and the rest.
                        case 3:
                            if (!TextUtils.isEmpty(productBeanList.get(x).getBeizhu())) {
                                switch (productBeanList.get(x).getBeizhu().length() / 10) {
                                    case 0:
                                        // A short remark sits on the item row; the three later
                                        // rows hold name slices only.
                                        printerWriter.print(lin((x + 1) + "",
                                                productBeanList.get(x).getProductName().substring(0, 10), productBeanList.get(x).getProductStyleName(),
                                                productBeanList.get(x).getUnit(),
                                                productBeanList.get(x).getCount() + "",
                                                productBeanList.get(x).getBeizhu()));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        printerWriter.print(lin(" ",
                                                productBeanList.get(x).getProductName().substring(10, 20), " ",
                                                " ", " ", " "));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        printerWriter.print(lin(" ",
                                                productBeanList.get(x).getProductName().substring(20, 30), " ",
                                                " ", " ", " "));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        printerWriter.print(lin(" ",
                                                productBeanList.get(x).getProductName().substring(30), " ",
                                                " ", " ", " "));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        break;
                                    case 1:
                                    default:
                                        // A remark of 10 or more sends its tail to the second row,
                                        // beside name characters 10 to 19.
                                        printerWriter.print(lin((x + 1) + "",
                                                productBeanList.get(x).getProductName().substring(0, 10), productBeanList.get(x).getProductStyleName(),
                                                productBeanList.get(x).getUnit(),
                                                productBeanList.get(x).getCount() + "",
                                                productBeanList.get(x).getBeizhu().substring(0, 10)));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        printerWriter.print(lin(" ",
                                                productBeanList.get(x).getProductName().substring(10, 20), " ",
                                                " ", " ", productBeanList.get(x).getBeizhu().substring(10)));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        printerWriter.print(lin(" ",
                                                productBeanList.get(x).getProductName().substring(20, 30), " ",
                                                " ", " ", " "));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        // The fourth row holds the name from character 30, 0 to 9
                                        // characters.
                                        printerWriter.print(lin(" ",
                                                productBeanList.get(x).getProductName().substring(30), " ",
                                                " ", " ", " "));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        break;

                                }
                            } else {
                                // No remark: four name rows.
                                printerWriter.print(lin((x + 1) + " ",
                                        productBeanList.get(x).getProductName().substring(0, 10), productBeanList.get(x).getProductStyleName(),
                                        productBeanList.get(x).getUnit(),
                                        productBeanList.get(x).getCount() + "",
                                        " "));
                                printerWriter.printLineFeed();
                                printerWriter.setAlignLeft();
                                printerWriter.print(lin(" ",
                                        productBeanList.get(x).getProductName().substring(10, 20), " ",
                                        " ", " ", " "));
                                printerWriter.printLineFeed();
                                printerWriter.setAlignLeft();
                                printerWriter.print(lin(" ",
                                        productBeanList.get(x).getProductName().substring(20, 30), " ",
                                        " ", " ", " "));
                                printerWriter.printLineFeed();
                                printerWriter.setAlignLeft();
                                printerWriter.print(lin(" ",
                                        productBeanList.get(x).getProductName().substring(30), " ",
                                        " ", " ", " "));
                                printerWriter.printLineFeed();
                                printerWriter.setAlignLeft();
                            }
                            break;
                        // Names of 40 to 49 characters: five rows of 10, 10, 10, 10 and the rest.
                        case 4:
                            if (!TextUtils.isEmpty(productBeanList.get(x).getBeizhu())) {
                                switch (productBeanList.get(x).getBeizhu().length() / 10) {
                                    case 0:
                                        printerWriter.print(lin((x + 1) + "",
                                                productBeanList.get(x).getProductName().substring(0, 10), productBeanList.get(x).getProductStyleName(),
                                                productBeanList.get(x).getUnit(),
                                                productBeanList.get(x).getCount() + "",
                                                productBeanList.get(x).getBeizhu()));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        printerWriter.print(lin(" ",
                                                productBeanList.get(x).getProductName().substring(10, 20), " ",
                                                " ", " ", " "));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        printerWriter.print(lin(" ",
                                                productBeanList.get(x).getProductName().substring(20, 30), " ",
                                                " ", " ", " "));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        printerWriter.print(lin(" ",
                                                productBeanList.get(x).getProductName().substring(30, 40), " ",
                                                " ", " ", " "));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        // The fifth row holds the name from character 40.
                                        printerWriter.print(lin(" ",
                                                productBeanList.get(x).getProductName().substring(40), " ",
                                                " ", " ", " "));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        break;
                                    case 1:
                                    default:
                                        // A remark of 10 or more follows the same rule: first 10
                                        // here, the rest on the second row.
                                        printerWriter.print(lin((x + 1) + "",
                                                productBeanList.get(x).getProductName().substring(0, 10), productBeanList.get(x).getProductStyleName(),
                                                productBeanList.get(x).getUnit(),
                                                productBeanList.get(x).getCount() + "",
                                                productBeanList.get(x).getBeizhu().substring(0, 10)));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        printerWriter.print(lin(" ",
                                                productBeanList.get(x).getProductName().substring(10, 20), " ",
                                                " ", " ", productBeanList.get(x).getBeizhu().substring(10)));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        printerWriter.print(lin(" ",
                                                productBeanList.get(x).getProductName().substring(20, 30), " ",
                                                " ", " ", " "));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        printerWriter.print(lin(" ",
                                                productBeanList.get(x).getProductName().substring(30, 40), " ",
                                                " ", " ", " "));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        printerWriter.print(lin(" ",
                                                productBeanList.get(x).getProductName().substring(40), " ",
                                                " ", " ", " "));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        break;

                                }
                            } else {
                                // No remark: five name rows.
                                printerWriter.print(lin((x + 1) + " ",
                                        productBeanList.get(x).getProductName().substring(0, 10), productBeanList.get(x).getProductStyleName(),
                                        productBeanList.get(x).getUnit(),
                                        productBeanList.get(x).getCount() + "",
                                        " "));
                                printerWriter.printLineFeed();
                                printerWriter.setAlignLeft();
                                printerWriter.print(lin(" ",
                                        productBeanList.get(x).getProductName().substring(10, 20), " ",
                                        " ", " ", " "));
                                printerWriter.printLineFeed();
                                printerWriter.setAlignLeft();
                                printerWriter.print(lin(" ",
                                        productBeanList.get(x).getProductName().substring(20, 30), " ",
                                        " ", " ", " "));
                                printerWriter.printLineFeed();
                                printerWriter.setAlignLeft();
                                printerWriter.print(lin(" ",
                                        productBeanList.get(x).getProductName().substring(30, 40), " ",
                                        " ", " ", " "));
                                printerWriter.printLineFeed();
                                printerWriter.setAlignLeft();
                                printerWriter.print(lin(" ",
                                        productBeanList.get(x).getProductName().substring(40), " ",
                                        " ", " ", " "));
                                printerWriter.printLineFeed();
                                printerWriter.setAlignLeft();

                            }
                            break;
                        // Names of 50 to 59 characters: six rows, the last from character 50. This
                        // is the last case; a name of 60 or more matches none, so its count is
                        // added but no row prints.
                        case 5:
                            if (!TextUtils.isEmpty(productBeanList.get(x).getBeizhu())) {
                                switch (productBeanList.get(x).getBeizhu().length() / 10) {

                                    case 0:
                                        printerWriter.print(lin((x + 1) + "",
                                                productBeanList.get(x).getProductName().substring(0, 10), productBeanList.get(x).getProductStyleName(),
                                                productBeanList.get(x).getUnit(),
                                                productBeanList.get(x).getCount() + "",
                                                productBeanList.get(x).getBeizhu()));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        printerWriter.print(lin(" ",
                                                productBeanList.get(x).getProductName().substring(10, 20), " ",
                                                " ", " ", " "));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        printerWriter.print(lin(" ",
                                                productBeanList.get(x).getProductName().substring(20, 30), " ",
                                                " ", " ", " "));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        printerWriter.print(lin(" ",
                                                productBeanList.get(x).getProductName().substring(30, 40), " ",
                                                " ", " ", " "));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        printerWriter.print(lin(" ",
                                                productBeanList.get(x).getProductName().substring(40, 50), " ",
                                                " ", " ", " "));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        // The sixth row holds the name from character 50, 0 to 9
                                        // characters.
                                        printerWriter.print(lin(" ",
                                                productBeanList.get(x).getProductName().substring(50), " ",
                                                " ", " ", " "));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        break;
                                    case 1:
                                    default:
                                        // A remark of 10 or more: first 10 on the item row, the
                                        // rest beside name characters 10 to 19.
                                        printerWriter.print(lin((x + 1) + "",
                                                productBeanList.get(x).getProductName().substring(0, 10), productBeanList.get(x).getProductStyleName(),
                                                productBeanList.get(x).getUnit(),
                                                productBeanList.get(x).getCount() + "",
                                                productBeanList.get(x).getBeizhu().substring(0, 10)));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        printerWriter.print(lin(" ",
                                                productBeanList.get(x).getProductName().substring(10, 20), " ",
                                                " ", " ", productBeanList.get(x).getBeizhu().substring(10)));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        printerWriter.print(lin(" ",
                                                productBeanList.get(x).getProductName().substring(20, 30), " ",
                                                " ", " ", " "));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        printerWriter.print(lin(" ",
                                                productBeanList.get(x).getProductName().substring(30, 40), " ",
                                                " ", " ", " "));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        printerWriter.print(lin(" ",
                                                productBeanList.get(x).getProductName().substring(40, 50), " ",
                                                " ", " ", " "));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        printerWriter.print(lin(" ",
                                                productBeanList.get(x).getProductName().substring(50), " ",
                                                " ", " ", " "));
                                        printerWriter.printLineFeed();
                                        printerWriter.setAlignLeft();
                                        break;

                                }
                            } else {
                                // No remark: six name rows.
                                printerWriter.print(lin((x + 1) + " ",
                                        productBeanList.get(x).getProductName().substring(0, 10), productBeanList.get(x).getProductStyleName(),
                                        productBeanList.get(x).getUnit(),
                                        productBeanList.get(x).getCount() + "",
                                        " "));
                                printerWriter.printLineFeed();
                                printerWriter.setAlignLeft();
                                printerWriter.print(lin(" ",
                                        productBeanList.get(x).getProductName().substring(10, 20), " ",
                                        " ", " ", " "));
                                printerWriter.printLineFeed();
                                printerWriter.setAlignLeft();
                                printerWriter.print(lin(" ",
                                        productBeanList.get(x).getProductName().substring(20, 30), " ",
                                        " ", " ", " "));
                                printerWriter.printLineFeed();
                                printerWriter.setAlignLeft();
                                printerWriter.print(lin(" ",
                                        productBeanList.get(x).getProductName().substring(30, 40), " ",
                                        " ", " ", " "));
                                printerWriter.printLineFeed();
                                printerWriter.setAlignLeft();
                                printerWriter.print(lin(" ",
                                        productBeanList.get(x).getProductName().substring(40, 50), " ",
                                        " ", " ", " "));
                                printerWriter.printLineFeed();
                                printerWriter.setAlignLeft();
                                printerWriter.print(lin(" ",
                                        productBeanList.get(x).getProductName().substring(50), " ",
                                        " ", " ", " "));
                                printerWriter.printLineFeed();
                                printerWriter.setAlignLeft();

                            }
                            break;
                    }
                }

            }

            printerWriter.setAlignLeft();
            // Divider closing the item table.
            printerWriter.printLine();
            printerWriter.printLineFeed();
            printerWriter.setAlignLeft();

            // The summary shows only the summed count, for example 共5.0个商品 for five units; this
            // layout prints no prices or totals.
            printerWriter.printInOneLine("合计:" + "  " + "共" + counts + "个商品 ", "", "", 0);


            printerWriter.printLineFeed();
            // The footer follows the summary; printFooter centres it only when yejiao is
            // non-empty.
            printFooter(printerWriter, yejiao);
            // seteot is the last writer call before closing, matching getPrintData1.
            printerWriter.seteot();
            data.add(printerWriter.getDataAndClose());

            return data;
        } catch (Exception e) {
            e.printStackTrace();
            // A fresh empty list; the first chunk in data is dropped.
            return new ArrayList<>();
        }

    }

    //打印小票
    @Override
    public List<byte[]> getPrintData3(int type) {
        // Same receipt structure as getPrintData, except that customer and recipient come from the
        // customer and receiver fields, there is no return handling, and the payment lines always
        // print.
        try {
            List<byte[]> data = new ArrayList<>();
            PrinterWriter printerWriter;
            // Same writer choice as getPrintData: only 58 selects PrinterWriter58mm.
            if (type == 58) {
                printerWriter = new PrinterWriter58mm(height, 241);
            } else {
                printerWriter = new PrinterWriter80mm(height, 241);
            }
            PrintPic.getInstance();
            printerWriter.setAlignCenter();
            // First chunk after the opening centre alignment, as in getPrintData.
            data.add(printerWriter.getDataAndReset());
            printHeader(printerWriter, name, yemei);
            printerWriter.setAlignCenter();
            printerWriter.printLineFeed();
            printerWriter.setAlignCenter();
            printerWriter.printLineFeed();
            printerWriter.setFontSize(1);

            // Same (代) suffix rule as getPrintData.
            String transaction = TextUtils.isEmpty(orderBean.getSalesman()) ? "" : "(代)";
            String id = String.format("%s%s", orderBean.getOrderNum(), transaction);
            printerWriter.setAlignLeft();
            printerWriter.printLine1();
            printerWriter.printLineFeed();

            printerWriter.setAlignLeft();
            printerWriter
                    .print(String.format("订单编号: %s", id));

            printerWriter.setFontSize(0);
            // The following lines read getCustomerName, getReceiverName, getReceiverPhone and
            // getReceiverAddress instead of the fields used by getPrintData, and print for every
            // order number, TH included.
            printerWriter.printLineFeed();
            //打印下单时间
            printerWriter.print(String.format("下单时间: %s", orderBean.getOrderDate().replace("T", " ")));
            printerWriter.printLineFeed();
            //打印客户名称
            printerWriter.print(String.format("客户名称:%s", orderBean.getCustomerName()));
            printerWriter.printLineFeed();
            //打印收件人
            printerWriter.print(String.format("收件人:%s", orderBean.getReceiverName()));
            printerWriter.printLineFeed();
            //打印电话
            printerWriter.print(String.format("电话:%s", orderBean.getReceiverPhone()));
            printerWriter.printLineFeed();
            //打印地址
            printerWriter.print(String.format("地址:%s", orderBean.getReceiverAddress()));
            printerWriter.printLineFeed();
            printerWriter.printLine1();
            printerWriter.printLineFeed();
            List<OrderBean.ProductBean> productBeanList = orderBean.getProductBeanList();
            // A null or empty list skips both header and rows.
            if (productBeanList != null && productBeanList.size() > 0) {
                //打印品名
                printerWriter.setAlignLeft();
                printerWriter.printInOneLine("商品", "数量", "单价", 0);
                printerWriter.printLineFeed();
                // Product names print without the [退] prefix, since this builder has no TH test.
                for (OrderBean.ProductBean productBean : productBeanList) {
                    //打印商品
                    printerWriter.printInOneLine(productBean.getProductName(), "", 0);
                    //打印数量
                    printerWriter.setAlignRight();
                    // Quantity as x with two decimals and price with two, right aligned: count 2
                    // and price 9.9 give x2.00 and 9.90.
                    printerWriter.printInOneLine("", String.format(Locale.CHINA, "x%.2f", productBean.getCount()),
                            String.format(Locale.CHINA, "%.2f", productBean.getPrice()), 0);
                    printerWriter.printLineFeed();

                }
            }
            printerWriter.printLine1();
            printerWriter.printLineFeed();
            //打印支付方式
            printerWriter.setAlignLeft();
            // Pay type, product money and invoice fee print for every order, in that order;
            // getPrintData prints the invoice fee before product money and skips pay type and
            // invoice fee for returns.
            printerWriter.printInOneLine("支付方式:", "", orderBean.getPayType(), 0);
            printerWriter.printLineFeed();
            //打印商品金额
            printerWriter.printInOneLine("商品金额:", "", String.format(Locale.CHINA, "%.2f", orderBean.getProductMoney()), 0);
            printerWriter.printLineFeed();
            //打印发票费用
            printerWriter.printInOneLine("发票费用:", "", String.format(Locale.CHINA, "%.2f", orderBean.getInvoiceMoney()), 0);
            printerWriter.printLineFeed();

            //打印优惠金额
            if (orderBean.getDiscountsMoney() != 0) {
                // The discount prints only when non-zero, with a leading minus.
                printerWriter.printInOneLine("优惠金额:", "", "-" + String.format(Locale.CHINA, "%.2f", orderBean.getDiscountsMoney()), 0);
                printerWriter.printLineFeed();
            }
            //打印使用积分
            //如果使用了积分的话才需要打印
            if (orderBean.getPointMoney() != 0) {
                // Points print only when their money value is non-zero: (100点)1.00 for 100 points
                // worth 1.
                printerWriter.printInOneLine("使用积分:", "",
                        String.format(Locale.CHINA, "(%s点)%.2f", orderBean.getPoint(), orderBean.getPointMoney()), 0);
                printerWriter.printLineFeed();
            }
            //打印运费
            if (orderBean.getFreightMoney() != 0) {
                // Freight prints only when non-zero.
                printerWriter.printInOneLine("运费:", "", String.format(Locale.CHINA, "%.2f", orderBean.getFreightMoney()), 0);
                printerWriter.printLineFeed();
            }
            //打印总计
            printerWriter.printInOneLine("总计:", "", String.format(Locale.CHINA, "￥%.2f", orderBean.getTotalMoney()), 0);
            printerWriter.printLineFeed();

            // The remark block follows the total directly; getPrintData adds one more feed between
            // them.
            if (!TextUtils.isEmpty(orderBean.getOrderRemark())) {
                //打印备注信息
                printerWriter.setAlignLeft();
                printerWriter.printLine1();
                printerWriter.printLineFeed();
                printerWriter.print("备注：" + orderBean.getOrderRemark());
                printerWriter.printLineFeed();
            }
            // Salesman block keyed on the same non-empty salesman as the (代) suffix.
            if (!TextUtils.isEmpty(orderBean.getSalesman())) {
                //打印业务员
                printerWriter.printLine1();
                printerWriter.printLineFeed();
                printerWriter.printInOneLine("业务员:", "", TextUtils.isEmpty(orderBean.getSalesman())?"无":orderBean.getSalesman(),0);
                printerWriter.printLineFeed();
            }

            printerWriter.printLine1();

            printerWriter.setAlignCenter();
            printerWriter.printLineFeed();

            printFooter(printerWriter, yejiao);
            // Three feeds through the byte overload, then the partial cut, as in getPrintData.
            printerWriter.printLineFeed((byte) 3);
            printerWriter.feedPaperCutPartial();
            // getDataAndClose yields the second and last chunk.
            data.add(printerWriter.getDataAndClose());

            return data;
        } catch (Exception e) {
            e.printStackTrace();
            // A fresh empty list; the first chunk in data is dropped.
            return new ArrayList<>();
        }
    }

    /**
     * The print settings' title (name, large and bold) and header (yemei), centred; an empty one
     * is left out. The writer is left aligned at normal size afterwards.
     */
    public static void printHeader(PrinterWriter printerWriter, String name, String yemei) {
        // Centring comes first, so both the title and the header line print centred.
        printerWriter.setAlignCenter();
        // Emphasis and size change only when there is a title; with an empty name they stay as the
        // caller left them.
        if (!TextUtils.isEmpty(name)) {
            printerWriter.setEmphasizedOn();
            printerWriter.setFontSize(1);
            printerWriter.print(name);
            printerWriter.printLineFeed();
            // Back to size 0 and no emphasis before the header line, so the header prints at
            // normal weight.
            printerWriter.setFontSize(0);
            printerWriter.setEmphasizedOff();
        }
        if (!TextUtils.isEmpty(yemei)) {
            printerWriter.print(yemei);
            printerWriter.printLineFeed();
        }
        // Callers that print next without setting alignment, as getPrintData1 does for its title,
        // print left aligned from here.
        printerWriter.setAlignLeft();
    }

    /**
     * The print settings' footer (yejiao), centred; nothing when it is empty.
     */
    public static void printFooter(PrinterWriter printerWriter, String yejiao) {
        // Size and centring are set only when there is a footer; an empty yejiao leaves the
        // writer's state untouched.
        if (!TextUtils.isEmpty(yejiao)) {
            printerWriter.setFontSize(0);
            printerWriter.setAlignCenter();
            printerWriter.print(yejiao);
            printerWriter.printLineFeed();
        }
    }

    // 打印图片
    @Override
    public List<byte[]> getPrintImage(int type, Bitmap bitmap) {
        // getInstance returns the PrintPic that init loads and printDraw reads.
        PrintPic pg = PrintPic.getInstance();
        pg.init(bitmap);
        // The caller's bitmap is recycled right after init, so it cannot be drawn or reused once
        // this method returns. init runs before the null test, so a null bitmap reaches it.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        byte[] bytes = pg.printDraw();
        List<byte[]> data = new ArrayList<>();
        // Element order is reset, print, the image bytes, then print. Unlike the text builders
        // there is no try here, so an exception from PrintPic reaches the caller.
        data.add(GPrinterCommand.reset);
        data.add(GPrinterCommand.print);
        data.add(bytes);
        // Logged at error level under the tag BtService, with the image byte count.
        Log.e("BtService", "image bytes size is :" + bytes.length);
        data.add(GPrinterCommand.print);
        return data;
    }
    /**
     * Turns numeric text that holds a whole value into its int form: 3.0 becomes 3, while 2.5
     * stays 2.5.
     */
    public static String isInteger(String input) {
        // The test runs on a float, so float precision applies: 2.0000001 parses to exactly 2.0
        // and becomes 2. Non-numeric input throws NumberFormatException, which getPrintData1's
        // catch turns into an empty list.
        Boolean isInt =(Float.valueOf(input)% 1 ==0);
        if(isInt) {
            // The cast saturates outside the int range: 3.0E9 becomes 2147483647.
            int in = (int)Float.parseFloat(input);
            return in + "";
        }else {
            // A fractional value returns the input text untouched, keeping its own digits.
            return input;
        }
    }
    /**
     * Turns a timestamp text with a T separator and an optional fraction into space-separated form
     * without the fraction.
     */
    String gettime(String str) {
        String str1="";
        str1= str.replace("T", " ");
        // Cuts at the first dot: text ending T10:20:30.500 becomes text ending with a space and
        // 10:20:30, and text without a dot gets only the T replacement. A null str throws
        // NullPointerException.
        int ioc=str1.indexOf(".");
        if(ioc==-1){
            return str1;
        }
        str1=str1.substring(0,ioc);
        return str1;
    }
    /**
     * Builds one row for getPrintData2 by padding each of the first five strings with spaces to a
     * fixed width; the sixth is appended with no padding after it.
     */
    public String lin(String str1, String str2, String str3,String str4, String str5, String str6){
        // Column widths in measured units: index 12, name 22, style 21, unit 12 and count 12.
        int xh = 12;
        int spn = 22;
        int guige = 21;
        int danwei = 12;
        int count = 12;
        int beiz = 30;

        String kong1 = "",kong2 = "",kong3="",kong4="",kong5="",kong6="";
        // Measured width is the byte length in the default charset minus the number of CJK
        // characters from getStringNum. With Android's default UTF-8 a CJK character is 3 bytes
        // minus 1, so it counts 2, and an ASCII character counts 1: 商品A1 measures 6.
        int l1 = str1.getBytes().length-getStringNum(str1);
        int l2 = str2.getBytes().length-getStringNum(str2);
        int l3 = str3.getBytes().length-getStringNum(str3);
        int l4 = str4.getBytes().length-getStringNum(str4);
        int l5 = str5.getBytes().length-getStringNum(str5);
        int l6 = str6.getBytes().length-getStringNum(str6);
        // When a string already measures at or above its width the loop never runs, so that column
        // gets no padding and everything after it shifts right; a name of 12 CJK characters
        // measures 24 against 22.
        for (int i = 0; i < xh-l1; i++) {
            kong1 += " ";

        }
        for (int i = 0; i < spn-l2; i++) {
            kong2 += " ";
        }
        for (int i = 0; i < guige-l3; i++) {
            kong3 += " ";
        }
        for (int i = 0; i < danwei-l4; i++) {
            kong4 += " ";
        }
        for (int i = 0; i < count-l5; i++) {
            kong5 += " ";
        }

        if(l6>24){
            for (int i = 0; i < beiz-l6; i++) {
                kong6 += " ";
            }
        }else{
            for (int i = 0; i < (beiz-l6)/2; i++) {
                kong6 += " ";
            }
        }


        // Columns are joined in argument order, each followed by its padding, with the sixth last.
        return str1+kong1+str2+kong2+str3+kong3+str4+kong4+str5+kong5+str6;
    }



    /**
     * Builds one row for getPrintData1 from eight strings; the returned text is index, name, unit,
     * count, price, amount and remark, in that order.
     */
    public String lin1(String str1, String str2, String str3,String str4,
                                   String str5, String str6,String str7,String str8){
        // Widths: index 6, name 40 held in guige, unit 10, count 12, price 10 and amount 10.
        int xh = 6;
        int guige = 40;
        int danwei = 10;
        int count = 12;
        int beiz = 20;
        int price = 10;
        int allprice = 10;
        String kong1 = "",kong2 = "",kong4="",kong5="",kong6="",kong7="",kong8="";
        // Same measure as in lin: CJK characters count 2 and ASCII characters 1 under UTF-8.
        int l1 = str1.getBytes().length-getStringNum(str1);
        int l2 = str2.getBytes().length-getStringNum(str2);
        int l4 = str4.getBytes().length-getStringNum(str4);
        int l5 = str5.getBytes().length-getStringNum(str5);
        int l6 = str6.getBytes().length-getStringNum(str6);
        int l7 = str7.getBytes().length-getStringNum(str7);
        int l8 = str8.getBytes().length-getStringNum(str8);

        // Index 12 measures 2 and gets 4 spaces; index 3 gets 5.
        for (int i = 0; i < xh-l1; i++) {
            kong1 += " ";

        }
        // Price 12.50 measures 5 and gets 5 spaces; an amount of 1234.50 measures 7 and gets 3.
        for (int i = 0; i < price-l7; i++) {
            kong7 += " ";
        }

        for (int i = 0; i < allprice-l8; i++) {
            kong8 += " ";

        }
        //商品名含全角括号时多留两格
        if(str2.indexOf("（") != -1 || str2.indexOf("）") != -1) {

            // The name width rises by 2 in total: a name with both （ and ） takes the first branch
            // and still gets 2, and one with several pairs also gets 2. These full-width brackets
            // lie outside getStringNum's range, so under UTF-8 each measures 3 and a pair adds 6
            // to l2.
            if (str2.indexOf("（") != -1) {
                guige++;
                guige++;
            } else if (str2.indexOf("）") != -1) {

                guige++;
                guige++;
            }
            // Padding against the raised width of 42.
            for (int i = 0; i <guige-l2; i++) {
                kong2 += " ";
            }
        }else{
            // Without full-width brackets the name is padded to 40; 20 CJK characters measure
            // exactly 40 and get none, which matches the 20-character slices in getPrintData1.
            for (int i = 0; i < guige-l2; i++) {

                kong2 += " ";
            }
        }
        for (int i = 0; i < danwei-l4; i++) {
            kong4 += " ";
        }
        for (int i = 0; i < count-l5; i++) {
            kong5 += " ";
        }
        if(l6>24){
            for (int i = 0; i < beiz-l6; i++) {
                kong6 += " ";
            }
        }else{
            for (int i = 0; i < (beiz-l6)/2; i++) {
                kong6 += " ";
            }
        }
        // The remark comes last with nothing after it, so a long remark piece only lengthens the
        // row.
        return str1+kong1+str2+kong2+str4+kong4+str5+kong5+str7+kong7+str8+kong8+str6;
    }

    /**
     * 获取字符串中中文的个数
     */
    private static int getStringNum(String str) {
        // Counts characters in U+4E00 to U+9FA5 one at a time: 商品A1 gives 2. A null str throws
        // NullPointerException.
        int amount = 0;
        // Matched against a single character, this pattern holds only when that character is in
        // range, because a one-character string cannot match zero repetitions.
        String regex = "^[\u4E00-\u9FA5]{0,}$";

        for (int i = 0; i < str.length(); i++) {
            // charAt yields UTF-16 units, so a character outside the Basic Multilingual Plane is
            // tested as two surrogate halves and never counts.
            boolean b = Pattern.matches(regex, str.charAt(i)+"");

            if (b)
                amount++;
        }
        return amount;
    }
}
