package net.miriria.wholesalermanager.bean.result.index;

/**
 * 类的用途：订单完成情况 (代理商与小店共用)。整个对象经 Gson 转成 JSON 交给图表控件：
 * names 为各项名称，values 为对应的数值，两者按下标一一对应 (与订货量趋势同一结构)。
 */
public class IndexDealerOrderFinishBean extends IndexDealerOrderTendencyBean {
}
