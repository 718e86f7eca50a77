package net.miriria.wholesalermanager.bean.result.order;

import net.miriria.wholesalermanager.bean.result.customer.StoreListBean;

/**
 * 类的用途：出库仓库列表 (与小店(仓库)列表同一结构)
 */
public class OrderOutWareHouseBean extends StoreListBean {
}
