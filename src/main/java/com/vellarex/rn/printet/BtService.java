package com.vellarex.rn.printet;

import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.vellarex.rn.printet.entity.GoodsEntity;
import com.vellarex.rn.printet.entity.OrderBean;
import com.vellarex.rn.printet.entity.OrderInfoEntity;
import com.vellarex.rn.printet.print.PrintPic;
import com.vellarex.rn.printet.print.PrintQueue;
import com.vellarex.rn.printet.print.PrintUtil;
import com.vellarex.rn.printet.printutil.PrintOrderDataMaker;
import com.vellarex.rn.printet.printutil.PrinterWriter;
import com.vellarex.rn.printet.printutil.PrinterWriter58mm;
import com.vellarex.rn.printet.printutil.PrinterWriter80mm;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Prints over Bluetooth. Each start intent is one job, handled in turn on a worker thread: the
 * bytes are built, queued in PrintQueue and sent to the printer in AppInfo.btAddress. The outcome
 * is posted on EventBus as a String for the screens' onEventMsg.
 * <ul>
 * <li>action_print with "PrintData": the text the server rendered for the order, one receipt line
 * a line: a line of dashes is a divider across the paper, a line with tabs is laid out in columns
 * over the line (printInOneLine). "name" (title), "yemei" (header), "yejiao" (footer) and "count"
 * (copies) are the print settings, as for an order.</li>
 * <li>action_print with "action_print_entity" (OrderBean): with "churuku" the 240mm stock slip,
 * with "print" 2 the 240mm sales slip, otherwise a receipt ("count" copies, default 1).</li>
 * <li>action_print_test with "action_print_entity" (OrderInfoEntity): a sample receipt.</li>
 * <li>action_print_test_two: a test page.</li>
 * <li>action_print_bitmap with "action_print_entity" (Bitmap): the picture.</li>
 * </ul>
 * Receipts use the paper width from PrintUtil.getPageType, the one chosen in the print settings.
 */
public class BtService extends IntentService {

    public static final String ACTION_PRINT = "action_print";
    public static final String ACTION_PRINT_TEST = "action_print_test";
    public static final String ACTION_PRINT_TEST_TWO = "action_print_test_two";
    public static final String ACTION_PRINT_BITMAP = "action_print_bitmap";
    public static final String PRINT_EXTRA = "action_print_entity";

    /** The "print" setting (PrintSetDialog) that selects the 240mm slip. */
    public static final int PRINT_MODE_240MM = 2;
    /** Height of a raster band handed to the receipt writers. */
    private static final int PARTING = 255;

    public BtService() {
        super("BtService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        switch (intent.getAction()) {
            case ACTION_PRINT:
                if (intent.hasExtra("PrintData")) {
                    printText(intent);
                } else {
                    printOrder(intent);
                }
                break;
            case ACTION_PRINT_TEST:
                printTest((OrderInfoEntity) intent.getParcelableExtra(PRINT_EXTRA));
                break;
            case ACTION_PRINT_TEST_TWO:
                printTestTwo();
                break;
            case ACTION_PRINT_BITMAP:
                printBitmap((Bitmap) intent.getParcelableExtra(PRINT_EXTRA));
                break;
        }
    }

    private void printText(Intent intent) {
        String printData = intent.getStringExtra("PrintData");
        if (TextUtils.isEmpty(printData)) {
            post("没有可打印的数据");
            return;
        }
        PrinterWriter writer = newReceiptWriter();
        PrintOrderDataMaker.printHeader(writer, intent.getStringExtra("name"), intent.getStringExtra("yemei"));
        writer.setAlignLeft();
        for (String line : printData.replace("\r\n", "\n").split("\n")) {
            String[] columns = line.split("\t", -1);
            if (line.matches("-{2,}")) {
                writer.printLine1();
            } else if (columns.length == 2) {
                writer.printInOneLine(columns[0], columns[1], 0);
            } else if (columns.length > 2) {
                writer.printInOneLine(columns[0], columns[1], columns[2], 0);
            } else {
                writer.print(line);
            }
            writer.printLineFeed();
        }
        PrintOrderDataMaker.printFooter(writer, intent.getStringExtra("yejiao"));
        writer.printLineFeed();
        writer.printLineFeed((byte) 3);
        writer.feedPaperCutPartial();
        List<byte[]> data = new ArrayList<>();
        data.add(writer.getDataAndClose());
        send(data, getCopies(intent.getStringExtra("count")));
    }

    private void printOrder(Intent intent) {
        OrderBean orderBean = (OrderBean) intent.getSerializableExtra(PRINT_EXTRA);
        if (orderBean == null) {
            post("没有可打印的数据");
            return;
        }
        int pageType = PrintUtil.getPageType(this);
        PrintOrderDataMaker maker = new PrintOrderDataMaker(this, "", getPageDots(pageType), PARTING,
                orderBean, intent.getStringExtra("name"), intent.getStringExtra("yemei"),
                intent.getStringExtra("yejiao"));
        List<byte[]> data;
        if (intent.hasExtra("churuku")) {
            data = maker.getPrintData2(pageType);
        } else if (intent.getIntExtra("print", -1) == PRINT_MODE_240MM) {
            data = maker.getPrintData1(pageType);
        } else if (TextUtils.isEmpty(orderBean.getUserCGName())) {
            // Orders filled with the customer and receiver fields only (the web print screen).
            data = maker.getPrintData3(pageType);
        } else {
            data = maker.getPrintData(pageType);
        }
        if (data.isEmpty()) {
            post("打印数据生成失败");
            return;
        }
        send(data, getCopies(intent.getStringExtra("count")));
    }

    private void printTest(OrderInfoEntity entity) {
        if (entity == null) {
            post("没有可打印的数据");
            return;
        }
        List<byte[]> data = new ArrayList<>();
        PrinterWriter writer = newReceiptWriter();
        writer.setAlignCenter();
        writer.setFontSize(1);
        writer.print(entity.getShopName());
        writer.printLineFeed();
        writer.setFontSize(0);
        writer.print(entity.getStoreName());
        writer.printLineFeed();
        data.add(writer.getDataAndReset());
        addPicture(data, entity.getBarCode());
        writer.setAlignLeft();
        writer.print("订单号:" + entity.getOrderNo());
        writer.printLineFeed();
        writer.print("下单时间:" + entity.getTime());
        writer.printLineFeed();
        writer.print("地址:" + entity.getAddress());
        writer.printLineFeed();
        writer.printLine1();
        writer.printLineFeed();
        writer.printInOneLine("商品", "数量", "单价", 0);
        writer.printLineFeed();
        if (entity.getGoods() != null) {
            for (GoodsEntity goods : entity.getGoods()) {
                writer.printInOneLine(goods.getName(), "x" + goods.getCount(),
                        goods.isPrice_show() ? goods.getPrice() : "", 0);
                writer.printLineFeed();
            }
        }
        writer.printLine1();
        writer.printLineFeed();
        writer.printInOneLine("合计:", "", entity.getTotal(), 0);
        writer.printLineFeed();
        writer.print("顾客:" + entity.getUser());
        writer.printLineFeed();
        writer.print("收货人:" + entity.getReceiver());
        writer.printLineFeed();
        writer.print("电话:" + entity.getPhone());
        writer.printLineFeed();
        writer.print("备注:" + entity.getRemark());
        writer.printLineFeed();
        writer.setAlignCenter();
        data.add(writer.getDataAndReset());
        addPicture(data, entity.getQrCode());
        writer.printLineFeed();
        writer.printLineFeed((byte) 3);
        writer.feedPaperCutPartial();
        data.add(writer.getDataAndClose());
        send(data, 1);
    }

    private void printTestTwo() {
        PrinterWriter writer = newReceiptWriter();
        writer.setAlignCenter();
        writer.setFontSize(1);
        writer.print("打印测试");
        writer.printLineFeed();
        writer.setFontSize(0);
        writer.printLine();
        writer.printLineFeed();
        writer.setAlignLeft();
        writer.print("左对齐");
        writer.printLineFeed();
        writer.setAlignCenter();
        writer.print("居中");
        writer.printLineFeed();
        writer.setAlignRight();
        writer.print("右对齐");
        writer.printLineFeed();
        writer.setAlignLeft();
        writer.setEmphasizedOn();
        writer.print("加粗 Bold 123");
        writer.printLineFeed();
        writer.setEmphasizedOff();
        writer.printLine1();
        writer.printLineFeed();
        writer.printInOneLine("商品", "数量", "单价", 0);
        writer.printLineFeed();
        writer.printInOneLine("测试商品", "x1", "1.00", 0);
        writer.printLineFeed();
        writer.printLine1();
        writer.printLineFeed();
        writer.printLineFeed((byte) 3);
        writer.feedPaperCutPartial();
        List<byte[]> data = new ArrayList<>();
        data.add(writer.getDataAndClose());
        send(data, 1);
    }

    private void printBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            post("没有可打印的数据");
            return;
        }
        int pageType = PrintUtil.getPageType(this);
        PrintOrderDataMaker maker = new PrintOrderDataMaker(this, "", getPageDots(pageType), PARTING,
                (OrderBean) null);
        send(maker.getPrintImage(pageType, bitmap), 1);
    }

    /**
     * Queues the job the given number of times and sends it.
     */
    private void send(List<byte[]> data, int copies) {
        PrintQueue queue = PrintQueue.getQueue(this);
        for (int i = 0; i < copies; i++) {
            queue.add(data);
        }
        if (queue.print()) {
            post("打印完成");
        } else {
            post("打印失败,请检查蓝牙打印机是否打开并已连接");
        }
    }

    private void addPicture(List<byte[]> data, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        PrintPic pic = PrintPic.getInstance();
        pic.init(bitmap);
        data.add(pic.printDraw());
    }

    private PrinterWriter newReceiptWriter() {
        int pageType = PrintUtil.getPageType(this);
        if (pageType == 58) {
            return new PrinterWriter58mm(PARTING, getPageDots(pageType));
        }
        return new PrinterWriter80mm(PARTING, getPageDots(pageType));
    }

    /**
     * Printable width in dots: 384 on 58mm paper, 576 on 80mm.
     */
    private static int getPageDots(int pageType) {
        return pageType == 58 ? 384 : 576;
    }

    /**
     * The "count" extra as a number of copies; missing, unreadable or below 1 gives 1.
     */
    private static int getCopies(String count) {
        try {
            return Math.max(1, Integer.parseInt(count.trim()));
        } catch (RuntimeException e) {
            return 1;
        }
    }

    private static void post(String message) {
        EventBus.getDefault().post(message);
    }
}
