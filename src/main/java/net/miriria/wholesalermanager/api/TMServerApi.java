/*
 * Declares the Retrofit service contract for the wholesaler back end. Each string constant is an
 * absolute endpoint path, and each abstract method binds one of those paths to an HTTP verb, a way
 * of sending parameters and a response bean. An implementation comes from Retrofit's create
 * method. Per-call headers go in a HeaderMap, and parameters go as a query map, form fields, a
 * ready-made JSON RequestBody or multipart parts. The returned Call does nothing until execute or
 * enqueue runs it. Every path starts with a slash, so Retrofit resolves it against the host of the
 * base URL and drops any path that base URL carries.
 */
package net.miriria.wholesalermanager.api;

import java.util.List;
import java.util.Map;

import net.miriria.wholesalermanager.base.SelectproductBean;
import net.miriria.wholesalermanager.bean.AddressBean;
import net.miriria.wholesalermanager.bean.GetBrandListByClassBean;
import net.miriria.wholesalermanager.bean.QuickProductCreateSaveBean;
import net.miriria.wholesalermanager.bean.result.AddOrderBean;
import net.miriria.wholesalermanager.bean.result.AddToBehalfOrderBean;
import net.miriria.wholesalermanager.bean.result.BehalfOrderListBean;
import net.miriria.wholesalermanager.bean.result.CartCount;
import net.miriria.wholesalermanager.bean.result.CartListBean;
import net.miriria.wholesalermanager.bean.result.CompletePankuBean;
import net.miriria.wholesalermanager.bean.result.CreateProductBarCodeBean;
import net.miriria.wholesalermanager.bean.result.CreateReturnOrderBean;
import net.miriria.wholesalermanager.bean.result.FinanceBillTongGuoBean;
import net.miriria.wholesalermanager.bean.result.GetAccountCategoryListBean;
import net.miriria.wholesalermanager.bean.result.GetAllProductBean;
import net.miriria.wholesalermanager.bean.result.GetDataByDayBean;
import net.miriria.wholesalermanager.bean.result.GetDataByPfuserBean;
import net.miriria.wholesalermanager.bean.result.GetDataBycgUserBean;
import net.miriria.wholesalermanager.bean.result.GetDefaultFreightListByAreaIdBean;
import net.miriria.wholesalermanager.bean.result.GetExpenseOrderBean;
import net.miriria.wholesalermanager.bean.result.GetExpenseTypeListBean;
import net.miriria.wholesalermanager.bean.result.GetFHAddressBean;
import net.miriria.wholesalermanager.bean.result.GetFXMemberListByPageBean;
import net.miriria.wholesalermanager.bean.result.GetFaHuoCangKuBean;
import net.miriria.wholesalermanager.bean.result.GetFinanceBillDetailBean;
import net.miriria.wholesalermanager.bean.result.GetFinanceBillInitBean;
import net.miriria.wholesalermanager.bean.result.GetFinanceBillListBean;
import net.miriria.wholesalermanager.bean.result.GetFreightStationBean;
import net.miriria.wholesalermanager.bean.result.GetGongYingOrderByOrderNumberBean;
import net.miriria.wholesalermanager.bean.result.GetGongYingOrderByStrValueBean;
import net.miriria.wholesalermanager.bean.result.GetImgCodeBean;
import net.miriria.wholesalermanager.bean.result.GetLSFinanceBillListBean;
import net.miriria.wholesalermanager.bean.result.GetLSOrderProductListByWarehouseIdBean;
import net.miriria.wholesalermanager.bean.result.GetMyLowerLevelByPageBean;
import net.miriria.wholesalermanager.bean.result.GetOrderProductListByWarehouseIdBean;
import net.miriria.wholesalermanager.bean.result.GetOrderTotalDataBean;
import net.miriria.wholesalermanager.bean.result.GetPFPurchaseOrderBean;
import net.miriria.wholesalermanager.bean.result.GetPeiSongBean;
import net.miriria.wholesalermanager.bean.result.GetProductBySalesBean;
import net.miriria.wholesalermanager.bean.result.GetProductIOCreateDtoBean;
import net.miriria.wholesalermanager.bean.result.GetProductIOListBean;
import net.miriria.wholesalermanager.bean.result.GetProductIOTotalCountBean;
import net.miriria.wholesalermanager.bean.result.GetProductStyleListByBarCodeBean;
import net.miriria.wholesalermanager.bean.result.GetProductUnitListBean;
import net.miriria.wholesalermanager.bean.result.GetPurchaseOrderTotalDataBean;
import net.miriria.wholesalermanager.bean.result.GetSFNumberBean;
import net.miriria.wholesalermanager.bean.result.GetSelectDataBean;
import net.miriria.wholesalermanager.bean.result.GetShopBehalfProductClassBean;
import net.miriria.wholesalermanager.bean.result.GetShopMemberListDataBean;
import net.miriria.wholesalermanager.bean.result.GetSupplierListBean;
import net.miriria.wholesalermanager.bean.result.GetTHOrderBean;
import net.miriria.wholesalermanager.bean.result.GetValCodeInfoBean;
import net.miriria.wholesalermanager.bean.result.GetXiaoFeiBean;
import net.miriria.wholesalermanager.bean.result.GetpankuinfoBean;
import net.miriria.wholesalermanager.bean.result.GouwucheBean;
import net.miriria.wholesalermanager.bean.result.IOOrderBean;
import net.miriria.wholesalermanager.bean.result.IOOrderProductListBean;
import net.miriria.wholesalermanager.bean.result.IOOrderProductStatisticsBean;
import net.miriria.wholesalermanager.bean.result.IWROrderChangeStateBean;
import net.miriria.wholesalermanager.bean.result.IoOrderListBean;
import net.miriria.wholesalermanager.bean.result.LSReceiptDetailBean;
import net.miriria.wholesalermanager.bean.result.LoginBean;
import net.miriria.wholesalermanager.bean.result.MakeOrderBean;
import net.miriria.wholesalermanager.bean.result.PrintBean;
import net.miriria.wholesalermanager.bean.result.QuickProductEditSaveBean;
import net.miriria.wholesalermanager.bean.result.QuickProductImgUploadSaveBean;
import net.miriria.wholesalermanager.bean.result.RemoveBehalfOrderBean;
import net.miriria.wholesalermanager.bean.result.SanKeUserBean;
import net.miriria.wholesalermanager.bean.result.SaveCartBean;
import net.miriria.wholesalermanager.bean.result.SaveFreeMailBean;
import net.miriria.wholesalermanager.bean.result.SendCodeFBean;
import net.miriria.wholesalermanager.bean.result.SetSupplierSaveBean;
import net.miriria.wholesalermanager.bean.result.SetpankuproductBean;
import net.miriria.wholesalermanager.bean.result.ShareLinkBean;
import net.miriria.wholesalermanager.bean.result.StockNumStyleListBean;
import net.miriria.wholesalermanager.bean.result.THOrderList;
import net.miriria.wholesalermanager.bean.result.TopCategoryListBean;
import net.miriria.wholesalermanager.bean.result.UpdateBehalfOrderProductRemarkBean;
import net.miriria.wholesalermanager.bean.result.XiaoFeiShenHeBean;
import net.miriria.wholesalermanager.bean.result.ZuoFeiBean;
import net.miriria.wholesalermanager.bean.result.checkproductagainBean;
import net.miriria.wholesalermanager.bean.result.customer.AddCustomerBean;
import net.miriria.wholesalermanager.bean.result.customer.AreaListBean;
import net.miriria.wholesalermanager.bean.result.customer.CustomerEditBean;
import net.miriria.wholesalermanager.bean.result.customer.CustomerInfoBean;
import net.miriria.wholesalermanager.bean.result.customer.CustomerLevelBean;
import net.miriria.wholesalermanager.bean.result.customer.CustomerListBean;
import net.miriria.wholesalermanager.bean.result.customer.StoreListBean;
import net.miriria.wholesalermanager.bean.result.index.IndexAttentionBean;
import net.miriria.wholesalermanager.bean.result.index.IndexBean;
import net.miriria.wholesalermanager.bean.result.index.IndexDealerCustomerBean;
import net.miriria.wholesalermanager.bean.result.index.IndexDealerIncomeBean;
import net.miriria.wholesalermanager.bean.result.index.IndexDealerOrderFinishBean;
import net.miriria.wholesalermanager.bean.result.index.IndexDealerOrderTendencyBean;
import net.miriria.wholesalermanager.bean.result.index.IndexDealerProduceSaleListBean;
import net.miriria.wholesalermanager.bean.result.index.IndexDealerProductSaleBean;
import net.miriria.wholesalermanager.bean.result.index.IndexDealerReturnBean;
import net.miriria.wholesalermanager.bean.result.index.IndexDealerSaleTendencyBean;
import net.miriria.wholesalermanager.bean.result.index.IndexShopCustomerBean;
import net.miriria.wholesalermanager.bean.result.index.IndexShopIncomeBean;
import net.miriria.wholesalermanager.bean.result.index.IndexShopReturnBean;
import net.miriria.wholesalermanager.bean.result.member.DelAddressBean;
import net.miriria.wholesalermanager.bean.result.member.InvoiceAddBean;
import net.miriria.wholesalermanager.bean.result.member.InvoiceInfoBean;
import net.miriria.wholesalermanager.bean.result.member.ModifyPassBean;
import net.miriria.wholesalermanager.bean.result.member.MsgListBean;
import net.miriria.wholesalermanager.bean.result.member.MyCenterBean;
import net.miriria.wholesalermanager.bean.result.member.SetDefaultAddressBean;
import net.miriria.wholesalermanager.bean.result.order.AddAddressBean;
import net.miriria.wholesalermanager.bean.result.order.AddBehalfBean;
import net.miriria.wholesalermanager.bean.result.order.AddressListBean;
import net.miriria.wholesalermanager.bean.result.order.CreateBehalfOrderBean;
import net.miriria.wholesalermanager.bean.result.order.DealerOrderAuditBean;
import net.miriria.wholesalermanager.bean.result.order.DraftsBean;
import net.miriria.wholesalermanager.bean.result.order.OrderChangePriceBean;
import net.miriria.wholesalermanager.bean.result.order.OrderFromBean;
import net.miriria.wholesalermanager.bean.result.order.OrderInfoBean;
import net.miriria.wholesalermanager.bean.result.order.OrderOutBean;
import net.miriria.wholesalermanager.bean.result.order.OrderOutWareHouseBean;
import net.miriria.wholesalermanager.bean.result.order.OrderReturnBean;
import net.miriria.wholesalermanager.bean.result.order.OrderSendBean;
import net.miriria.wholesalermanager.bean.result.order.ReturnOrderInfoBean;
import net.miriria.wholesalermanager.bean.result.order.ShopOrderCancelBean;
import net.miriria.wholesalermanager.bean.result.order.ShopOrderCancelBean1;
import net.miriria.wholesalermanager.bean.result.order.ShopOrderChangePriceBean;
import net.miriria.wholesalermanager.bean.result.order.ShopOrderFromBean;
import net.miriria.wholesalermanager.bean.result.order.ShopOrderInfoBean;
import net.miriria.wholesalermanager.bean.result.order.ShopOrderReturnBean;
import net.miriria.wholesalermanager.bean.result.order.ShopOrderSendBean;
import net.miriria.wholesalermanager.bean.result.order.ShopReturnOrderInfoBean;
import net.miriria.wholesalermanager.bean.result.order.YouFeiBean;
import net.miriria.wholesalermanager.bean.result.panku.GetPanKuBean;
import net.miriria.wholesalermanager.bean.result.panku.GetpfShopListBean;
import net.miriria.wholesalermanager.bean.result.product.ChuRuKuProductListBean;
import net.miriria.wholesalermanager.bean.result.product.ClassListBean;
import net.miriria.wholesalermanager.bean.result.product.ClearBehalfOrderProductBean;
import net.miriria.wholesalermanager.bean.result.product.CountLevelListBean;
import net.miriria.wholesalermanager.bean.result.product.DeleProductBean;
import net.miriria.wholesalermanager.bean.result.product.ProductInfoBean;
import net.miriria.wholesalermanager.bean.result.product.ProductListBean;
import net.miriria.wholesalermanager.bean.result.product.ProductUpDownBean;
import net.miriria.wholesalermanager.bean.result.product.ProductUpDownListBean;
import net.miriria.wholesalermanager.bean.result.product.ProductfenleiBean;
import net.miriria.wholesalermanager.bean.result.product.ProuductListBean;
import net.miriria.wholesalermanager.bean.result.product.SetUserLevelPriceBean;
import net.miriria.wholesalermanager.bean.result.product.StylePriceListBean;
import net.miriria.wholesalermanager.bean.result.product.UserLevelListBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

/**
 * 接口定义
 */

public interface TMServerApi {
    /**
     * 获取用户列表
     */
    String customerList = "/api/am/user/getlistdata";
    /**
     * 获取产品列表
     */
    String getProductList = "/api/am/product/listv2";
    /**
     * 添加员工信息
     */
    String addCustomer = "/api/am/user/addsingle";
    /**
     * 获取省市区数据
     */
    String GetAreaDataFormat = "/api/area/GetAreaDataFormat";
    /**
     * 编辑员工信息
     */
    String editDealer = "/api/am/user/setsingle";
    /**
     * 获取我的中心信息
     */
    String getMyCenterData = "/api/am/mycenter/getindexdata";
    /**
     * 获取员工信息
     */
    String getDealerInfo = "/api/am/user/getsingle";
    /**
     * 登录
     */
    String login = "/api/am/login/login";
    /**
     * 获取客户等级信息
     */
    String customerLevel = "/api/am/user/getlevel";
    /**
     * 修改密码
     */
    String modifyPass = "/api/am/mycenter/updatepwd";
    /**
     * 获取地址列表
     */
    String AddressList = "/api/am/address/getaddress";
    /**
     * 添加、修改收件地址
     */
    String AddAddress = "/api/am/address/editaddress";
    /**
     * 获取仓库列表
     */
    String getWareHouseList = "/api/am/order/getselectdata";
    /**
     * 删除地址
     */
    String DelAddress = "/api/am/address/delbyid";
    /**
     * 获取发票信息
     */
    String InvoiceInfo = "/api/am/fapiao/GetDetail";
    /**
     * 设置默认地址
     */
    String SetAddressDefault = "/api/am/address/SetDefault";
    /**
     * 保存发票
     */
    String InvoiceAdd = "/api/am/fapiao/dofapiao";
    /**
     * 获取代理商总后台首页信息
     */
    String index = "/api/am/home/indexdata";
    /**
     * 获取代理商总后台对应的小店列表
     */
    String storeList = "/api/am/warehouse/getwarehouse";
    /**
     * 获取代理商总后台订货量统计
     */
    String indexDealerOrderTendency = "/api/am/home/pfordercountlist";
    /**
     * 获取代理商总后台待关注信息
     */
    String indexAttention = "/api/am/home/specialattention";
    /**
     * 获取代理商总后台客户订货量统计
     */
    String indexDealerCustomer = "/api/am/home/pforderstatistics";
    /**
     * 获取代理商总后台收入金额统计
     */
    String indexDealerIncome = "/api/am/home/pfordertotalprice";
    /**
     * 获取代理商总后台订单完成情况
     */
    String indexDealerOrderFinish = "/api/am/home/pfstatepie";
    /**
     * 获取代理商总后台商品销售统计
     */
    String indexDealerProductSale = "/api/am/home/pfclasspie";
    /**
     * 获取代理商总后台代售商品销售情况列表
     */
    String indexDealerProductSaleList = "/api/am/home/pfproductrankinglist";
    /**
     * 获取代理商总后台退单统计
     */
    String indexDealerReturn = "/api/am/home/pfreturnorderstatistics";
    /**
     * 获取代理商总后台销售额趋势
     */
    String indexDealerSaleTendency = "/api/am/home/pfsaletrend";
    /**
     * 获取小店后台订货量统计
     */
    String indexShopOrderTendency = "/api/am/home/lsordercountlist";
    /**
     * 获取小店后台客户订货量统计
     */
    String indexShopCustomer = "/api/am/home/lsorderstatistics";
    /**
     * 获取小店后台收入金额统计
     */
    String indexShopIncome = "/api/am/home/lsordertotalprice";
    /**
     * 获取小店后台订单完成情况
     */
    String indexShopOrderFinish = "/api/am/home/lsstatepie";
    /**
     * 获取小店后台商品销售统计
     */
    String indexShopProductSale = "/api/am/home/lsclasspie";
    /**
     * 获取小店后台商品销售情况列表
     */
    String indexShopProductSaleList = "/api/am/home/lsproductrankinglist";
    /**
     * 获取小店后台退单统计
     */
    String indexShopReturn = "/api/am/home/lsreturnorderstatistics";
    /**
     * 获取小店后台销售额趋势
     */
    String indexShopSaleTendency = "/api/am/home/lssaletrend";
    /**
     * 获取产品详情信息
     */
    String productInfo = "/api/am/product/getproductinfo";
    /**
     * 获取商品上下架明细
     */
    String productUpDownList = "/api/am/product/updownstylelist";
    /**
     * 商品上下架
     */
    String productUpDown = "/api/am/product/saveupdown";
    /**
     * 获取自定义地址接口
     */
    String areaList = "/a/areaservice/getareadataforsl";
    /**
     * 获取代理商订单列表
     */
    String getOrderFromList = "/api/am/order/pforderlist";
    /**
     * 分页获取分销会员列表
     */
    String GetFXMemberListByPage = "/api/am/user/GetFXMemberListByPage";
    /**
     * 按地区获取默认运费列表
     */
    String GetDefaultFreightListByAreaId = "/api/am/order/GetDefaultFreightListByAreaId";
    /**
     * 获取小店订单列表
     */
    String getShopOrderFromList = "/api/am/order/lsorderlist";
    /**
     * 设置订货价格
     */
    String getStylePriceList = "/api/am/product/setpricestylelist";
    /**
     * 代理商订单详情
     */
    String getOrderInfo = "/api/am/order/pforderdetail";
    /**
     * 小店订单详情
     */
    String getShopOrderInfo = "/api/am/order/lsorderdetail";
    /**
     * 获取配送信息
     */
    String GetPeiSong = "/api/am/order/GetPeiSong";
    /**
     * 代理商退货单详情
     */
    String getReturnOrderInfo = "/api/am/order/pfreturnorderinfo";
    /**
     * 小店拒绝发货
     */
    String shopOrderCancel = "/api/am/order/dellsorder";
    /**
     * 小店接受发货
     */
    String shopOrderCancel1 = "/api/am/order/lsordershenhe";
    /**
     * 小店退货单详情
     */
    String getShopReturnOrderInfo = "/api/am/order/lsreturnorderinfo";
    /**
     * 代理商拒绝订单
     */
    String dealerOrderCancel = "/api/am/order/delpforder";
    /**
     * 代理商退单列表
     */
    String getOrderReturnList = "/api/am/order/pfreturnorderlist";
    /**
     * 代理商审核订单
     */
    String dealerOrderAudit = "/api/am/order/pfordershenhe";
    /**
     * 仓库退单列表
     */
    String returnorder = "/api/am/returnorder/list";
    /**
     * 选货单列表
     */
    String selectproduct = "/api/am/returnorder/selectproduct";
    /**
     * 小店退单列表
     */
    String getShopOrderReturnList = "/api/am/order/lsreturnorderlist";
    /**
     * 获取用户限价列表
     */
    String getUserLevelPriceList = "/api/am/product/getuserlevelpricelist";
    /**
     * 保存单个用户限价
     */
    String setUserLevelPrice = "/api/am/product/savememberprice";
    /**
     * 获取数量优惠列表
     */
    String getCountLevelList = "/api/am/product/getleveldiscountlist";
    /**
     * 保存优惠价格
     */
    String setCountLevelPrice = "/api/am/product/savepricebycount";

    /**
     * Bound to AuditReturnOrderCall, which posts a raw JSON RequestBody and decodes the reply as
     * DealerOrderAuditBean. The return-order actions just below use the same body style and result
     * type, so a change to that bean reaches all of them.
     */
    String AuditReturnOrder = "/api/am/returnorder/AuditReturnOrder";
    /**
     * Target of QueRenShouHuoCall. The caller must serialize the JSON itself, because the method
     * accepts a RequestBody rather than an object for a converter to encode.
     */
    String QueRenShouHuo = "/api/am/returnorder/QueRenShouHuo";
    /**
     * Target of TuiKuanQueRenOrderCall, which is posted as JSON like the neighbouring return-order
     * actions and reads DealerOrderAuditBean.
     */
    String TuiKuanQueRenOrder = "/api/am/returnorder/TuiKuanQueRenOrder";
    /**
     * Target of ZuoFeiOrderCall under /returnorder/. This is a different endpoint from the ZuoFei
     * constant further down, which lives under /order/ and is called with GET query parameters.
     */
    String ZuoFeiOrder = "/api/am/returnorder/ZuoFeiOrder";
    /**
     * Read by GetOrderCall through GET, so the map passed in becomes the query string and the
     * reply is parsed into GetTHOrderBean.
     */
    String GetOrder = "/api/am/returnorder/GetOrder";
    /**
     * Used by CreateReturnOrderCall, the only method here that returns CreateReturnOrderBean. The
     * request data arrive as a JSON RequestBody.
     */
    String CreateReturnOrder = "/api/am/returnorder/CreateReturnOrder";
    /**
     * Sits under /stock/, while GetBehalfOrderList and the other behalf-order paths beside it sit
     * under /order/. GetAddToBehalfOrderCall posts JSON here and gets AddToBehalfOrderBean, a
     * result type that many JSON posts in this interface share.
     */
    String GetAddToBehalfOrder = "/api/am/stock/AddToBehalfOrder";//保存购物车信息
    /**
     * Used by the method named GetBehalfOrderList, whose reply is a DraftsBean.
     * GetBehalfOrderList1 further down is a different /stock/ path with a different bean.
     */
    String GetBehalfOrderList = "/api/am/order/GetBehalfOrderList";//购物车列表
    /**
     * Queried by GetBehalfOrderProductListCall with GET. Its reply is decoded into GouwucheBean.
     */
    String GetBehalfOrderProductList = "/api/am/order/GetBehalfOrderProductList";//购物车列表
    /**
     * Fetched with GET by RemoveBehalfOrderProduct, so whatever identifies the item to remove
     * travels in the query string rather than a body. The reply becomes DeleProductBean.
     */
    String RemoveBehalfOrderProduct = "/api/am/order/RemoveBehalfOrderProduct";//购物车中删除除
    String UpdateBehalfOrderProductCall = "/api/am/order/UpdateBehalfOrderProduct";//修改购物车中的货品数量
    /**
     * Used by UpdateBehalfOrderProductRemarkCall via GET. The remark therefore goes in the URL,
     * and Retrofit percent-encodes it there.
     */
    String UpdateBehalfOrderProductRemark = "/api/am/order/UpdateBehalfOrderProductRemark";//修改购物车中的货品备注
    /**
     * Shares its name with the MakeOrderCall method. That method is a GET whose query map carries
     * the data, and it returns MakeOrderBean.
     */
    String MakeOrderCall = "/api/am/order/MakeOrder";//购物车提交订单
    /**
     * Used by GetGetScanBarCodeCall, which expects a single ChuRuKuProductListBean.RowsBean.
     * ScanBarCodeByOrderCall, by contrast, returns a list of the same row type.
     */
    String GetScanBarCode = "/api/am/stock/IOProductInfo";//库存 - 中的扫码搜索
    /**
     * Used by GetALLProductListCall, which sends a query map and reads GetAllProductBean.
     */
    String GetALLProductList = "/api/am/product/GetALLProductList";//获取全部的产品列表
    /**
     * GetAccountCategoryListCall sends only its header map here and no query parameters.
     */
    String GetAccountCategoryList = "/api/am/order/GetAccountCategoryList";
    /**
     * GetExpenseTypeListCall declares a List result, so the configured converter must be able to
     * turn the response body into a list of GetExpenseTypeListBean.
     */
    String GetExpenseTypeList = "/api/am/ExpenseOrder/GetExpenseTypeList";
    /**
     * Hit by FinanceBillTongGuoCall with GET. The bill to act on is named in the query map, and
     * the reply is FinanceBillTongGuoBean.
     */
    String FinanceBillTongGuo = "/api/am/order/FinanceBillTongGuo";
    /**
     * ZuoFeiCall sends its parameters in the query string and reads ZuoFeiBean. The same bean is
     * reused by the courier-edit calls and LSFinanceBillZuoFeiCall.
     */
    String ZuoFei = "/api/am/order/ZuoFei";
    /**
     * GetProductClassTreeData decodes straight into a List of ClassListBean.DataBean. That is the
     * same element type that getClassList receives wrapped inside ClassListBean.
     */
    String GetProductClassTreeData = "/api/am/product/GetProductClassTreeData";
    /**
     * Called by AddIWZReturnsaleCall with GET query parameters. The reply reuses
     * DealerOrderAuditBean.
     */
    String AddIWZReturnsale = "/api/am/order/AddIWZReturnsale";
    /**
     * AddOrderCall sends a form-encoded POST here, so each map entry becomes a name=value pair in
     * the body with its value converted to a string.
     */
    String AddOrder = "/api/am/order/AddOrder";
    /**
     * Unlike most paths, this one does not begin with /api/am. ChangeProductCall posts JSON here
     * and reads AddOrderBean, the same type AddOrderCall returns.
     */
    String ChangeProduct = "/api/BehalfOrderProduct";
    /**
     * ClearBehalfOrderProduct calls this with GET and a query map and returns
     * ClearBehalfOrderProductBean.
     */
    String ClearBehalfOrderProduct = "/api/am/order/ClearBehalfOrderProduct";
    /**
     * ConsignAddSaveCall posts a JSON body here and reads the shared AddToBehalfOrderBean.
     */
    String ConsignAddSave = "/api/am/order/ConsignAddSave";
    String CreateAccount = "/api/am/order/CreateAccount";
    /**
     * CreateBehalfOrderCall posts form fields here. CreateValidationOrderCall returns the same
     * CreateBehalfOrderBean from another path.
     */
    String CreateBehalfOrder = "/api/am/order/CreateBehalfOrder";
    /**
     * CreateOtherBillCall sends multipart parts together with query parameters to this path and
     * reads QuickProductCreateSaveBean.
     */
    String CreateOtherBill = "/api/am/order/CreateOtherBill";
    /**
     * CreateProductBarCode sends only headers, with no query map or body, and reads
     * CreateProductBarCodeBean.
     */
    String CreateProductBarCode = "/api/am/product/CreateProductBarCode";
    String CreateValidationOrder = "/api/am/order/CreateValidationOrder";
    /**
     * DelProductByIdArrCall sends its ids as GET query parameters and reads SaveFreeMailBean, the
     * small result type reused by many settings calls.
     */
    String DelProductByIdArr = "/api/am/product/DelProductByIdArr";
    /**
     * DelUserCaiGouByIdArrCall uses GET with a query map and reads SetSupplierSaveBean, the same
     * type as SetSupplierSaveCall.
     */
    String DelUserCaiGouByIdArr = "/api/am/user/DelUserCaiGouByIdArr";
    /**
     * GetAddBehalfCall uses this with GET and gets AddBehalfBean, the same type
     * UpdateBehalfOrderProductCall returns.
     */
    String GetAddBehalf = "/api/am/order/AddBehalfOrderProduct";
    /**
     * Lives under /stock/, unlike GetBehalfOrderList. GetBehalfOrderList1Call reads
     * BehalfOrderListBean from it.
     */
    String GetBehalfOrderList1 = "/api/am/stock/BehalfOrderList";
    /**
     * GetBrandListByClass returns a List of GetBrandListByClassBean, which is imported from the
     * bean package rather than bean.result.
     */
    String GetBrandListByClass = "/api/am/product/GetBrandListByClass";
    /**
     * GetCGCloudProductByIdCall reads ProuductListBean, the same wrapper that sCanproduct and
     * getProduct_GetCloudProductList return.
     */
    String GetCGCloudProductById = "/api/am/product/GetCGCloudProductById";
    /**
     * GetCartCountCall sends a query map and decodes the reply into CartCount.
     */
    String GetCartCount = "/api/am/stock/CartCount";
    /**
     * GetCartListCall returns a List of CartListBean. GetPFProductOrderFromOrderCall returns the
     * same element type, so a change to CartListBean affects both.
     */
    String GetCartList = "/api/am/stock/cartList";
    /**
     * Used by GetExpenseOrderCall with GET and a query map, reading GetExpenseOrderBean.
     */
    String GetExpenseOrder = "/api/am/order/GetExpenseOrder";
    /**
     * GetFHAddressCall sends headers only and reads GetFHAddressBean.
     */
    String GetFHAddress = "/api/am/about/GetFHAddress";
    /**
     * GetFaHuoCangKuCall has no query map and expects a list of GetFaHuoCangKuBean.
     */
    String GetFaHuoCangKu = "/api/am/stock/GetFaHuoCangKu";
    /**
     * GetFinanceBillDetailCall reads this with GET, naming the bill through its query map.
     */
    String GetFinanceBillDetail = "/api/am/order/GetFinanceBillDetail";
    /**
     * GetFinanceBillInitCall reads this with GET and a query map, returning
     * GetFinanceBillInitBean.
     */
    String GetFinanceBillInit = "/api/am/order/GetFinanceBillInit";
    /**
     * GetFinanceBillListCall. The LS variant below has its own path and its own bean, so the two
     * lists are decoded independently.
     */
    String GetFinanceBillList = "/api/am/order/GetFinanceBillList";
    /**
     * GetFreightStationCall sends headers only and reads GetFreightStationBean.
     */
    String GetFreightStation = "/api/am/order/GetFreightStation";
    /**
     * GetGongYingOrderByOrderNumberCall queries this with GET.
     */
    String GetGongYingOrderByOrderNumber = "/api/am/stock/GetGongYingOrderByOrderNumber";
    /**
     * GetGongYingOrderByStrValueCall queries this with GET. Both GongYing paths sit under /stock/.
     */
    String GetGongYingOrderByStrValue = "/api/am/stock/GetGongYingOrderByStrValue";
    /**
     * GetHaveReturnsaleMoneyCall reads the generic SaveFreeMailBean rather than a dedicated type.
     */
    String GetHaveReturnsaleMoney = "/api/am/order/GetHaveReturnsaleMoney";
    /**
     * GetIOOrderListCall reads IoOrderListBean, which is a different class from the IOOrderBean
     * that IOOrderCall returns.
     */
    String GetIOOrderList = "/api/am/stock/IOOrderList";
    /**
     * GetIOProductLisCall reads ChuRuKuProductListBean. Its nested RowsBean is also the unit the
     * barcode-scan calls return.
     */
    String GetIOProductList = "/api/am/stock/IOProductList";
    /**
     * GetImgCodeCall declares no HeaderMap, so the only headers sent are those the client adds on
     * its own.
     */
    String GetImgCode = "/api/am/login/GetImgCode";
    /**
     * GetLSFinanceBillListCall queries this with GET and reads GetLSFinanceBillListBean.
     */
    String GetLSFinanceBillList = "/api/am/order/GetLSFinanceBillList";
    /**
     * The path ends in V2 although the constant name does not.
     * GetLSOrderProductListByWarehouseIdCall uses it.
     */
    String GetLSOrderProductListByWarehouseId = "/api/am/order/GetLSOrderProductListByWarehouseIdV2";
    /**
     * GetLastOrderProductCall returns a bare List of ProuductListBean.CloudProductListBean rather
     * than a wrapper object.
     */
    String GetLastOrderProduct = "/api/am/product/GetLastOrderProduct";
    /**
     * Points at GetOrderProductBuyCount. GetLastOrderProductCall1 uses it and returns the same
     * list type as the call above, so both replies must fit that element type.
     */
    String GetLastOrderProduct1 = "/api/am/product/GetOrderProductBuyCount";
    /**
     * GetMyLowerLevelByPageCall queries this with GET, passing its paging values in the query map.
     */
    String GetMyLowerLevelByPage = "/api/am/user/GetMyLowerLevelByPage";
    /**
     * Used by YouFeiBeanCall, whose method name follows its return type rather than this path.
     */
    String GetOrderCourier = "/api/am/order/GetOrderCourier";
    /**
     * GetOrderProductListByWarehouseIdCall uses this path, which has no V2 suffix, unlike the LS
     * path above.
     */
    String GetOrderProductListByWarehouseId = "/api/am/order/GetOrderProductListByWarehouseId";
    /**
     * The statistics paths under /pftj/ begin here. GetOrderTotalDataCall reads
     * GetOrderTotalDataBean.
     */
    String GetOrderTotalData = "/api/am/pftj/GetOrderTotalData";
    /**
     * GetPFProductOrderFromOrderCall returns a List of CartListBean, so its result can be handled
     * the same way as the cart list.
     */
    String GetPFProductOrderFromOrder = "/api/am/stock/GetPFProductOrderFromOrder";
    /**
     * GetPFPurchaseOrderCall reads this statistics path with GET.
     */
    String GetPFPurchaseOrder = "/api/am/pftj/GetPFPurchaseOrder";
    /**
     * GetPanKuCall uses this. It and the other pankuapi paths spell their last segments in
     * lowercase.
     */
    String GetPanKu = "/api/am/pankuapi/getpanku";
    /**
     * GetProductIOCreateDtoCall reads the data needed to build an in/out order here.
     */
    String GetProductIOCreateDto = "/api/am/stock/GetProductIOCreateDto";
    /**
     * GetProductIOListCall reads this /pftj/ path with GET.
     */
    String GetProductIOList = "/api/am/pftj/GetProductIOList";
    /**
     * GetProductIOTotalCountCall reads this /pftj/ path with GET.
     */
    String GetProductIOTotalCount = "/api/am/pftj/GetProductIOTotalCount";
    /**
     * GetProductStyleListByBarCodeCall returns a list, which may hold several styles for one
     * barcode query.
     */
    String GetProductStyleListByBarCode = "/api/am/product/GetProductStyleListByBarCode";
    /**
     * GetProductUnitList sends only headers and returns a list of GetProductUnitListBean.
     */
    String GetProductUnitList = "/api/am/product/GetProductUnitList";
    /**
     * GetPurchaseOrderTotalDataCall reads this with GET and a query map.
     */
    String GetPurchaseOrderTotalData = "/api/am/pftj/GetPurchaseOrderTotalData";
    /**
     * GetRemoveCartCall posts JSON, so the removal data travel in the body.
     * RemoveBehalfOrderProduct, by contrast, uses the query string.
     */
    String GetRemoveCart = "/api/am/stock/RemoveCart";
    /**
     * The method GetSanKeUser reads SanKeUserBean with GET.
     */
    String GetSanKeUser = "/api/am/user/GetSanKeUser";
    /**
     * GetSaveCartCall posts JSON here and reads SaveCartBean.
     */
    String GetSaveCart = "/api/am/stock/SaveCart";
    /**
     * GetSelectDataCall returns a List of GetSelectDataBean.
     */
    String GetSelectData = "/api/am/select/GetSelectData";
    /**
     * Holds the same string as GetShopProductClass. GetShopBehalfProductClass sends only headers
     * and reads GetShopBehalfProductClassBean.
     */
    String GetShopBehalfProductClass = "/api/am/product/GetShopBehalfProductClass";
    /**
     * GetShopMemberListDataCall reads this with GET and a query map.
     */
    String GetShopMemberListData = "/api/am/user/GetShopMemberListData";
    /**
     * The string is identical to GetShopBehalfProductClass, but the GetShopProductClass method
     * adds query parameters and parses the reply as ProductfenleiBean. Editing one constant leaves
     * the other unchanged.
     */
    String GetShopProductClass = "/api/am/product/GetShopBehalfProductClass";
    /**
     * GetSupplierListCall sends only headers.
     */
    String GetSupplierList = "/api/am/user/GetSupplierList";
    /**
     * GetTopCategoryListCall returns a list of TopCategoryListBean.
     */
    String GetTopCategoryList = "/api/am/stock/TopCategoryList";
    /**
     * GetXiaoFeiCall reads this with GET and returns GetXiaoFeiBean.
     */
    String GetXiaoFei = "/api/am/user/GetXiaoFei";
    /**
     * GetpfShopListCall sends only headers and reads GetpfShopListBean.
     */
    String GetpfShopList = "/api/am/pankuapi/getpfshoplist";
    /**
     * getGetsfNumber reads GetSFNumberBean from this path.
     */
    String Getsfnumber = "/api/am/about/getsfnumber";
    /**
     * IOOrderCall reads IOOrderBean with GET.
     */
    String IOOrder = "/api/am/stock/IOOrder";
    /**
     * IOOrderProductListCall reads the products of one in/out order.
     */
    String IOOrderProductList = "/api/am/stock/IOOrderProductList";
    /**
     * IOOrderProductStatisticsCall reads IOOrderProductStatisticsBean with GET.
     */
    String IOOrderProductStatistics = "/api/am/stock/IOOrderProductStatistics";
    /**
     * IWROrderChangeStateCall changes state through GET query parameters.
     */
    String IWROrderChangeState = "/api/am/order/IWROrderChangeState";
    /**
     * LSFinanceBillZuoFeiCall reads ZuoFeiBean, the same type as ZuoFeiCall.
     */
    String LSFinanceBillZuoFei = "/api/am/order/LSFinanceBillZuoFei";
    /**
     * LSOrderCourierEditCall reads ZuoFeiBean, as pfOrderCourierEditCall does.
     */
    String LSOrderCourierEdit = "/api/am/order/LSOrderCourierEdit";
    /**
     * LSReceiptAddCall posts multipart parts together with query parameters to this path.
     */
    String LSReceiptAdd = "/api/am/order/LSReceiptAddV2 ";
    /**
     * LSReceiptDetailCall reads LSReceiptDetailBean with GET.
     */
    String LSReceiptDetail = "/api/am/order/LSReceiptDetail";
    /**
     * The constant is named OrderSend while its path segment is sendpforder. The OrderSend method
     * posts JSON and reads OrderSendBean.
     */
    String OrderSend = "/api/am/order/sendpforder";
    /**
     * getProduct_GetCloudProductList reads ProuductListBean from this path.
     */
    String Product_GetCloudProductList = "/api/am/product/GetCGCloudProductStyleListByPage";
    /**
     * QuickProductCreateSave sends multipart parts plus query parameters.
     */
    String QuickProductCreateSave = "/api/am/product/QuickProductCreateSave";
    /**
     * QuickProductEditSave sends multipart parts without a query map.
     */
    String QuickProductEditSave = "/api/am/product/QuickProductEditSave";
    /**
     * QuickProductImgUploadSave returns a list of upload results, one element per entry in the
     * reply.
     */
    String QuickProductImgUploadSave = "/api/am/product/QuickProductImgUploadSave";
    /**
     * RemoveBehalfOrderCall uses GET on this /order/ path. getRemoveBehalfOrder is a separate
     * /stock/ path that is posted as JSON.
     */
    String RemoveBehalfOrder = "/api/am/order/RemoveBehalfOrder";
    /**
     * ResetPasswordCall posts with its parameters in the query string and no HeaderMap. It reads
     * LoginBean, the same type that login returns.
     */
    String ResetPassword = "/api/am/login/ResetPassword";
    /**
     * ResturnsaleCheckStateCall reads SaveFreeMailBean with GET.
     */
    String ResturnsaleCheckState = "/api/am/order/ResturnsaleCheckState";
    /**
     * SaveExpenseByOrderCall posts a JSON body here.
     */
    String SaveExpenseByOrder = "/api/am/order/SaveExpenseByOrder";
    /**
     * SaveFreeMailCall uses GET. The SaveFreeMailBean it returns is the result type shared by many
     * settings calls.
     */
    String SaveFreeMail = "/api/am/product/SaveFreeMail";
    /**
     * Used by SavePointDateCall, which posts a JSON body.
     */
    String SavePointDatec = "/api/am/product/SavePointDate";
    /**
     * SaveSaleSourceCall saves through GET query parameters.
     */
    String SaveSaleSource = "/api/am/product/SaveSaleSource";
    /**
     * SaveUserIsShareCall saves through GET query parameters.
     */
    String SaveUserIsShare = "/api/am/user/SaveUserIsShare";
    /**
     * ScanBarCodeByOrderCall returns a list of ChuRuKuProductListBean.RowsBean.
     */
    String ScanBarCodeByOrder = "/api/am/stock/ScanBarCodeByOrder";
    /**
     * SendCodeFCall declares no HeaderMap and sends only a query map.
     */
    String SendCodeF = "/api/am/login/SendCodeF";
    /**
     * SetRemindSaveCall saves through GET query parameters and reads SaveFreeMailBean.
     */
    String SetRemindSave = "/api/am/user/SetRemindSave";
    /**
     * SetSupplierSaveCall saves through GET and reads SetSupplierSaveBean.
     */
    String SetSupplierSave = "/api/am/user/SetSupplierSave";
    /**
     * SetTagCall sets tags through GET query parameters.
     */
    String SetTag = "/api/am/product/SetTag";
    /**
     * getShareLink sends only headers and reads ShareLinkBean.
     */
    String ShareLink = "/api/am/user/ShareLink";
    /**
     * StockNumStyleListCall reads StockNumStyleListBean with GET.
     */
    String StockNumStyleList = "/api/am/product/StockNumStyleList";
    /**
     * getSubmitProductIOOrderCallV2 posts JSON here, while getSubmitProductIOOrder remains a
     * separate path with its own method.
     */
    String SubmitProductIOOrderV2 = "/api/am/stock/SubmitProductIOOrderV2";
    /**
     * UpdateDBStateCall reads SaveFreeMailBean.
     */
    String UpdateDBState = "/api/am/user/UpdateDBState";
    /**
     * XiaoFeiEnableCall and XiaoFeiShenHeCall both read XiaoFeiShenHeBean.
     */
    String XiaoFeiEnable = "/api/am/user/XiaoFeiEnable";
    /**
     * XiaoFeiShenHeCall reads XiaoFeiShenHeBean through GET.
     */
    String XiaoFeiShenHe = "/api/am/user/XiaoFeiShenHe";
    /**
     * checkproductagainCall queries this pankuapi path with GET.
     */
    String checkproductagain = "/api/am/pankuapi/checkproductagain";
    /**
     * completepankuCall posts here but puts all its data in the query string.
     */
    String completepanku = "/api/am/pankuapi/completepanku";
    /**
     * getAuditProductIOOrderCall posts a JSON body here.
     */
    String getAuditProductIOOrder = "/api/am/stock/AuditProductIOOrder";
    /**
     * Its path is getshopproductclass. The getClassList method uses it and sends only headers.
     */
    String getClassList = "/api/am/product/getshopproductclass";
    /**
     * The path ends in GetValCodeInfo. GetValCodeInfoCall uses it without a HeaderMap.
     */
    String getCodeKey = "/api/am/login/GetValCodeInfo";
    /**
     * This /stock/ removal path is posted as JSON by getRemoveBehalfOrderCall.
     */
    String getRemoveBehalfOrder = "/api/am/stock/RemoveBehalfOrder";
    /**
     * getSaveRemarkCall posts a JSON body here and reads AddToBehalfOrderBean.
     */
    String getSaveRemark = "/api/am/stock/SaveRemark";
    /**
     * Holds the same path string as getShopOrderInfo.
     */
    String getShopOrderInfo1 = "/api/am/order/lsorderdetail";
    /**
     * getSubmitProductIOOrderCall posts a JSON body here.
     */
    String getSubmitProductIOOrder = "/api/am/stock/SubmitProductIOOrder";
    /**
     * getSubmitProductIOOrderForPurchaseCall posts a JSON body here.
     */
    String getSubmitProductIOOrderForPurchase = "/api/am/stock/SubmitProductIOOrderForPurchase";
    /**
     * getdatabycguserCall reads this /pftj/ statistics path.
     */
    String getdatabycguser = "/api/am/pftj/getdatabycguser";
    /**
     * getdatabydayCall reads this /pftj/ statistics path.
     */
    String getdatabyday = "/api/am/pftj/getdatabyday";
    /**
     * getdatabypfuserCall reads this /pftj/ statistics path.
     */
    String getdatabypfuser = "/api/am/pftj/getdatabypfuser";
    /**
     * The getlsChangeOrderPrice method reads ShopOrderChangePriceBean. The pf variant reads
     * OrderChangePriceBean instead.
     */
    String getlsChangeOrderPrice = "/api/am/order/lschangeorderprice";
    /**
     * getpankuinfoCall reads GetpankuinfoBean.
     */
    String getpankuinfo = "/api/am/pankuapi/getpankuinfo";
    /**
     * The getpfChangeOrderPrice method uses this with GET.
     */
    String getpfChangeOrderPrice = "/api/am/order/pfchangeorderprice";
    /**
     * getproductbysalesCall reads GetProductBySalesBean.
     */
    String getproductbysales = "/api/am/pftj/getproductbysales";
    /**
     * The four /print/ paths, iorder, lsorder, oorder and pforder, all decode into PrintBean.
     */
    String iorder = "/api/am/print/iorder";
    /**
     * The lsorder method reads PrintBean from this print path.
     */
    String lsorder = "/api/am/print/lsorder";
    /**
     * lsorderfahuoCall posts JSON and reads OrderOutBean.
     */
    String lsorderfahuo = "/api/am/order/lsorderfahuo";
    /**
     * getMsgList reads MsgListBean.
     */
    String msgList = "/api/am/message/list";
    /**
     * The oorder method reads PrintBean from this print path.
     */
    String oorder = "/api/am/print/oorder";
    /**
     * The path is pforderchukufahuo. orderOut sends form fields, whereas shopOrderOut posts JSON,
     * although both read OrderOutBean.
     */
    String orderOut = "/api/am/order/pforderchukufahuo";
    /**
     * pfOrderCourierEditCall edits through GET query parameters.
     */
    String pfOrderCourierEdit = "/api/am/order/pfOrderCourierEdit";
    /**
     * PfOrderCall reads PrintBean from this print path.
     */
    String pforder = "/api/am/print/pforder";
    /**
     * sCanproduct reads ProuductListBean.
     */
    String sCanproduct = "/api/am/product/GetCGCloudProductByBarCode";
    /**
     * The path ends in v2. setpankuproductCall sends form fields to it.
     */
    String setpankuproduct = "/api/am/pankuapi/setpankuproductv2";
    /**
     * shopOrderOut posts a JSON body here.
     */
    String shopOrderOut = "/api/am/order/lsorderchuku";
    /**
     * shopOrderSend posts a JSON body here and reads ShopOrderSendBean.
     */
    String shopOrderSend = "/api/am/order/sendlsorder";

    /**
     * 登录
     *
     * @param params 对象列表
     * @return 返回调用对象
     */
    @FormUrlEncoded
    @POST(login)
    Call<LoginBean> login(@FieldMap Map<String, Object> params);

    /**
     * 客户列表
     *
     * @param headers 头信息
     * @param params  对象列表
     * @return 返回调用对象
     */
    @GET(customerList)
    Call<CustomerListBean> getCustomerList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * 商品分类列表
     *
     * @param headers 头信息
     * @return 返回调用对象
     */
    @GET(getClassList)
    Call<ClassListBean> getClassList(@HeaderMap Map<String, String> headers);

    /**
     * 客户等级
     *
     * @param headers 头信息
     * @return 返回调用对象
     */
    @GET(customerLevel)
    Call<CustomerLevelBean> getCustomerLevel(@HeaderMap Map<String, String> headers);

    /**
     * 商品列表
     *
     * @param headers 头信息
     * @param params  对象列表
     * @return 返回调用对象
     */
    @GET(getProductList)
    Call<ProductListBean> getProductList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * 添加客户
     *
     * @param headers 头信息
     * @param params  对象列表
     * @return 返回调用对象
     */
    @FormUrlEncoded
    @POST(addCustomer)
    Call<AddCustomerBean> addCustomer(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> params);

    /**
     * 编辑客户
     *
     * @param headers 头信息
     * @param params  对象列表
     * @return 返回调用对象
     */
    @FormUrlEncoded
    @POST(editDealer)
    Call<CustomerEditBean> editCustomer(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> params);

    /**
     * 获取省市区数据
     *
     * @param headers 头信息
     * @param params  对象列表
     * @return 返回调用对象
     */
    @GET(GetAreaDataFormat)
    Call<AddressBean> GetAreaDataFormat(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * 获取我的中心数据
     *
     * @param headers 头信息
     * @return 返回调用对象
     */
    @GET(getMyCenterData)
    Call<MyCenterBean> getMyCenterData(@HeaderMap Map<String, String> headers);

    /**
     * 获取客户信息
     *
     * @param headers 头信息
     * @return 返回调用对象
     */
    @GET(getDealerInfo)
    Call<CustomerInfoBean> getCustomerInfo(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * 修改密码
     *
     * @param headers 头信息
     * @param params  对象列表
     * @return 返回调用对象
     */
    @FormUrlEncoded
    @POST(modifyPass)
    Call<ModifyPassBean> modifyPass(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> params);

    /**
     * 获取地址列表
     *
     * @param headers 头信息
     * @return 返回调用对象
     */
    @GET(AddressList)
    Call<AddressListBean> getAddressList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * 添加、修改收件地
     *
     * @param headers 头信息
     * @param params  对象列表
     * @return 返回调用对象
     */
    @FormUrlEncoded
    @POST(AddAddress)
    Call<AddAddressBean> addAddress(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> params);

    /**
     * 获取仓库列表
     *
     * @param headers 头信息
     * @return 返回调用对象
     */
    @GET(getWareHouseList)
    Call<OrderOutWareHouseBean> getWareHouseList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * 删除收件地址
     *
     * @param headers 头信息
     * @param params  对象列表
     * @return 返回调用对象
     */
    @GET(DelAddress)
    Call<DelAddressBean> delAddress(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * 获取发票信息
     *
     * @param headers 头信息
     * @return 返回调用对象
     */
    @GET(InvoiceInfo)
    Call<InvoiceInfoBean> getInvoiceInfo(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * 设置默认地址
     *
     * @param headers 头信息
     * @param params  对象列表
     * @return 返回调用对象
     */
    @GET(SetAddressDefault)
    Call<SetDefaultAddressBean> setDefaultAddress(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * 保存发票
     *
     * @param headers 头信息
     * @param params  对象列表
     * @return 返回调用对象
     */
    @FormUrlEncoded
    @POST(InvoiceAdd)
    Call<InvoiceAddBean> addInvoiceBean(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> params);

    /**
     * 获取代理商后台首页信息
     *
     * @param headers 头信息
     * @return 返回调用对象
     */
    @GET(index)
    Call<IndexBean> getIndex(@HeaderMap Map<String, String> headers);

    /**
     * 获取代理商中心对应的小店列表
     *
     * @param headers 头信息
     * @return 返回调用对象
     */
    @GET(storeList)
    Call<StoreListBean> getStoreList(@HeaderMap Map<String, String> headers);

    /**
     * 获取代理商后台订货量统计
     *
     * @param headers 头信息
     * @return 返回调用对象
     */
    @GET(indexDealerOrderTendency)
    Call<IndexDealerOrderTendencyBean> getDealerOrderTendency(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * 获取代理商后台待关注信息
     *
     * @param headers 头信息
     * @return 返回调用对象
     */
    @GET(indexAttention)
    Call<IndexAttentionBean> getIndexAttention(@HeaderMap Map<String, String> headers);

    /**
     * 获取代理商后台客户订货量统计
     *
     * @param headers 头信息
     * @return 返回调用对象
     */
    @GET(indexDealerCustomer)
    Call<IndexDealerCustomerBean> getDealerCustomer(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * 获取代理商后台收入金额统计
     *
     * @param headers 头信息
     * @return 返回调用对象
     */
    @GET(indexDealerIncome)
    Call<IndexDealerIncomeBean> getDealerIncome(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * 获取代理商后台订单完成情况
     *
     * @param headers 头信息
     * @return 返回调用对象
     */
    @GET(indexDealerOrderFinish)
    Call<IndexDealerOrderFinishBean> getDealerOrderFinish(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * 获取代理商后台代售商品销售统计
     *
     * @param headers 头信息
     * @return 返回调用对象
     */
    @GET(indexDealerProductSale)
    Call<IndexDealerProductSaleBean> getDealerProductSale(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * 获取代理商后台代售商品销售统计情况列表
     *
     * @param headers 头信息
     * @return 返回调用对象
     */
    @GET(indexDealerProductSaleList)
    Call<IndexDealerProduceSaleListBean> getDealerProductSaleList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * 获取代理商后台退单统计
     *
     * @param headers 头信息
     * @return 返回调用对象
     */
    @GET(indexDealerReturn)
    Call<IndexDealerReturnBean> getDealerReturn(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * 获取代理商后台销售额趋势
     *
     * @param headers 头信息
     * @return 返回调用对象
     */
    @GET(indexDealerSaleTendency)
    Call<IndexDealerSaleTendencyBean> getDealerSaleTendency(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * 获取小店后台订货量统计
     *
     * @param headers 头信息
     * @return 返回调用对象
     */
    @GET(indexShopOrderTendency)
    Call<IndexDealerOrderTendencyBean> getShopOrderTendency(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * 获取小店后台客户订货量统计
     *
     * @param headers 头信息
     * @return 返回调用对象
     */
    @GET(indexShopCustomer)
    Call<IndexShopCustomerBean> getShopCustomer(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * 获取小店后台收入金额统计
     *
     * @param headers 头信息
     * @return 返回调用对象
     */
    @GET(indexShopIncome)
    Call<IndexShopIncomeBean> getShopIncome(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * 获取小店后台订单完成情况
     *
     * @param headers 头信息
     * @return 返回调用对象
     */
    @GET(indexShopOrderFinish)
    Call<IndexDealerOrderFinishBean> getShopOrderFinish(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * 获取小店后台代售商品销售统计
     *
     * @param headers 头信息
     * @return 返回调用对象
     */
    @GET(indexShopProductSale)
    Call<IndexDealerProductSaleBean> getShopProductSale(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * 获取小店后台代售商品销售统计情况列表
     *
     * @param headers 头信息
     * @return 返回调用对象
     */
    @GET(indexShopProductSaleList)
    Call<IndexDealerProduceSaleListBean> getShopProductSaleList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * 获取小店后台退单统计
     *
     * @param headers 头信息
     * @return 返回调用对象
     */
    @GET(indexShopReturn)
    Call<IndexShopReturnBean> getShopReturn(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * 获取小店后台销售额趋势
     *
     * @param headers 头信息
     * @return 返回调用对象
     */
    @GET(indexShopSaleTendency)
    Call<IndexDealerSaleTendencyBean> getShopSaleTendency(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);


    /**
     * 获取代理商订单列表
     *
     * @param headers 头信息
     * @return 返回调用对象
     */
    @GET(getOrderFromList)
    Call<OrderFromBean> getOrderFromList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * 分页获取分销会员列表
     *
     * @param headers 头信息
     * @return 返回调用对象
     */
    @GET(GetFXMemberListByPage)
    Call<GetFXMemberListByPageBean> GetFXMemberListByPageCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * 按地区获取默认运费列表
     *
     * @param headers 头信息
     * @return 返回调用对象
     */
    @GET(GetDefaultFreightListByAreaId)
    Call<GetDefaultFreightListByAreaIdBean> GetDefaultFreightListByAreaId(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * Builds a GET whose query string comes from params. Retrofit throws IllegalArgumentException
     * while building the request if either map is null or holds a null key or value. The reply is
     * parsed as OrderChangePriceBean.
     */
    @GET(getpfChangeOrderPrice)
    Call<OrderChangePriceBean> getpfChangeOrderPrice(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * 获取小店订单列表
     *
     * @param headers 头信息
     * @return 返回调用对象
     */
    @GET(getShopOrderFromList)
    Call<ShopOrderFromBean> getShopOrderFromList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * 获取产品限价
     *
     * @param headers 头信息
     * @return 返回调用对象
     */
    @GET(getStylePriceList)
    Call<StylePriceListBean> getStylePriceList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * 获取订单详情（代理商）
     *
     * @param headers 头信息
     * @return 返回调用对象
     */
    @GET(getOrderInfo)
    Call<OrderInfoBean> getOrderInfo(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * 获取订单详情（小店）
     *
     * @param headers 头信息
     * @return 返回调用对象
     */
    @GET(getShopOrderInfo)
    Call<ShopOrderInfoBean> getShopOrderInfo(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * 退货单详情
     *
     * @param headers 头信息
     * @return 返回调用对象
     */
    @GET(getReturnOrderInfo)
    Call<ReturnOrderInfoBean> getReturnOrderInfo(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * 仓库退单列表
     *
     * @param headers 头信息
     * @return 返回调用对象
     */
    @GET(returnorder)
    Call<THOrderList> getOrderListCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * 退货单详情
     *
     * @param headers 头信息
     * @return 返回调用对象
     */
    @GET(GetOrder)
    Call<GetTHOrderBean> GetOrderCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * 获取商品购买数量
     *
     * @param headers 头信息
     * @return 返回调用对象
     */
    @GET(GetLastOrderProduct1)
    Call<List<ProuductListBean.CloudProductListBean>> GetLastOrderProductCall1(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * 获取最近下单的商品
     *
     * @param headers 头信息
     * @return 返回调用对象
     */
    @GET(GetLastOrderProduct)
    Call<List<ProuductListBean.CloudProductListBean>> GetLastOrderProductCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * 小店订单拒绝接受
     *
     * @param headers 头信息
     * @return 返回调用对象
     */
    @GET(shopOrderCancel)
    Call<ShopOrderCancelBean> shopOrderCancel(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * 保存备注
     *
     * @param headers 头信息
     * @return 返回调用对象
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加的头
    @POST(getSaveRemark)
    Call<AddToBehalfOrderBean> getSaveRemarkCall(@HeaderMap Map<String, String> headers, @Body RequestBody Body);

    /**
     * 小店订单审核
     *
     * @param headers 头信息
     * @return 返回调用对象
     */
    @GET(shopOrderCancel1)
    Call<ShopOrderCancelBean1> shopOrderCancel1(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * 小店退货订单详情
     *
     * @param headers 头信息
     * @return 返回调用对象
     */
    @GET(getShopReturnOrderInfo)
    Call<ShopReturnOrderInfoBean> getShopReturnOrderInfo(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * 小店拒绝/发货接口
     *
     * @param headers 头信息
     * @return 返回调用对象
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加的头
    @POST(shopOrderSend)
    Call<ShopOrderSendBean> shopOrderSend(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * 选货单
     *
     * @param headers 头信息
     * @return 返回调用对象
     */
    @GET(selectproduct)
    Call<SelectproductBean> selectproductCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * 代理商拒绝订单接口
     *
     * @param headers 头信息
     * @return 返回调用对象
     */
    @GET(dealerOrderCancel)
    Call<DealerOrderAuditBean> dealerOrderCancel(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * 获取代理商退单列表
     *
     * @param headers 头信息
     * @return 返回调用对象
     */
    @GET(getOrderReturnList)
    Call<OrderReturnBean> getOrderReturnList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * 退单确认收货
     *
     * @param headers 头信息
     * @return 返回调用对象
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加的头
    @POST(QueRenShouHuo)
    Call<DealerOrderAuditBean> QueRenShouHuoCall(@HeaderMap Map<String, String> headers, @Body RequestBody Body);

    /**
     * 退单退款确认
     *
     * @param headers 头信息
     * @return 返回调用对象
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加的头
    @POST(TuiKuanQueRenOrder)
    Call<DealerOrderAuditBean> TuiKuanQueRenOrderCall(@HeaderMap Map<String, String> headers, @Body RequestBody Body);

    /**
     * 作废退单
     *
     * @param headers 头信息
     * @return 返回调用对象
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加的头
    @POST(ZuoFeiOrder)
    Call<DealerOrderAuditBean> ZuoFeiOrderCall(@HeaderMap Map<String, String> headers, @Body RequestBody Body);

    /**
     * 代理商退单申请
     *
     * @param headers 头信息
     * @return 返回调用对象
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加的头)
    @POST(CreateReturnOrder)
    Call<CreateReturnOrderBean> CreateReturnOrderCall(@HeaderMap Map<String, String> headers, @Body RequestBody Body);

    /**
     * 加入代下单
     *
     * @param headers 头信息
     * @return 返回调用对象
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加的头)
    @POST(GetAddToBehalfOrder)
    Call<AddToBehalfOrderBean> GetAddToBehalfOrderCall(@HeaderMap Map<String, String> headers, @Body RequestBody Body);

    /**
     * 获取代下单草稿列表
     *
     * @param headers 头信息
     * @return 返回调用对象
     */
    @GET(GetBehalfOrderList)
    Call<DraftsBean> GetBehalfOrderList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * 获取代下单列表
     *
     * @param headers 头信息
     * @return 返回调用对象
     */
    @GET(GetBehalfOrderList1)
    Call<BehalfOrderListBean> GetBehalfOrderList1Call(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * The returned Call is not started until execute or enqueue runs it, and it can run only once.
     * To repeat the fetch, use clone rather than reusing it.
     */
    @GET(GetBehalfOrderProductList)
    Call<GouwucheBean> GetBehalfOrderProductListCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * A non-2xx reply does not throw. The Response's body is null and the server's text is in
     * errorBody, so callers must check isSuccessful before reading DeleProductBean.
     */
    @GET(RemoveBehalfOrderProduct)
    Call<DeleProductBean> RemoveBehalfOrderProduct(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * Query values are converted with toString and then percent-encoded, so a quantity passed as
     * an Integer 3 arrives as 3.
     */
    @GET(UpdateBehalfOrderProductCall)
    Call<AddBehalfBean> UpdateBehalfOrderProductCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * The remark travels as a query parameter, so the text is percent-encoded into the URL instead
     * of being placed in a body.
     */
    @GET(UpdateBehalfOrderProductRemark)
    Call<UpdateBehalfOrderProductRemarkBean> UpdateBehalfOrderProductRemarkCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * 获取费用单
     *
     * @param headers 头信息
     * @return 返回调用对象
     */
    @GET(GetExpenseOrder)
    Call<GetExpenseOrderBean> GetExpenseOrderCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * 删除购物车内容
     *
     * @return 返回调用对象
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加的头)
    @POST(GetRemoveCart)
    Call<AddToBehalfOrderBean> GetRemoveCartCall(@HeaderMap Map<String, String> headers, @Body RequestBody Body);

    /**
     * 财务单据审核通过
     *
     * @return 返回调用对象
     */
    @GET(FinanceBillTongGuo)
    Call<FinanceBillTongGuoBean> FinanceBillTongGuoCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * Retrofit parses a method's annotations the first time it is called, so a mistake in them
     * surfaces then rather than at create.
     */
    @GET(ZuoFei)
    Call<ZuoFeiBean> ZuoFeiCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * Expects one RowsBean object rather than a list. A reply shaped as an array would fail to
     * convert into this type.
     */
    @GET(GetScanBarCode)
    Call<ChuRuKuProductListBean.RowsBean> GetGetScanBarCodeCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * 获取全部商品
     *
     * @return 返回调用对象
     */
    @GET(GetALLProductList)
    Call<GetAllProductBean> GetALLProductListCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * 获取账目分类列表
     *
     * @return 返回调用对象
     */
    @GET(GetAccountCategoryList)
    Call<GetAccountCategoryListBean> GetAccountCategoryListCall(@HeaderMap Map<String, String> headers);

    /**
     * 获取费用类型列表
     *
     * @return 返回调用对象
     */
    @GET(GetExpenseTypeList)
    Call<List<GetExpenseTypeListBean>> GetExpenseTypeListCall(@HeaderMap Map<String, String> headers);

    /**
     * 获取代购的商品类 选择采购场景中使用
     *
     * @param headers 头信息
     * @return 返回调用对象
     */
    @GET(GetShopProductClass)
    Call<ProductfenleiBean> GetShopProductClass(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * 获取出入库单列表
     *
     * @param headers 头信息
     * @return 返回调用对象
     */
    @GET(GetIOOrderList)
    Call<IoOrderListBean> GetIOOrderListCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * There is no HeaderMap, so only the client's own headers go out. A null params map throws
     * IllegalArgumentException before any request is sent.
     */
    @GET(SendCodeF)
    Call<SendCodeFBean> SendCodeFCall(@QueryMap Map<String, Object> params);

    /**
     * Like SendCodeFCall, this sends no per-call headers; the request is built from the query map
     * alone.
     */
    @GET(getCodeKey)
    Call<GetValCodeInfoBean> GetValCodeInfoCall(@QueryMap Map<String, Object> params);

    /**
     * 提交出入库单
     *
     * @param headers 头信息
     * @return 返回调用对象
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(getSubmitProductIOOrder)
    Call<AddToBehalfOrderBean> getSubmitProductIOOrderCall(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * 提交采购出入库单
     *
     * @param headers 头信息
     * @return 返回调用对象
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(getSubmitProductIOOrderForPurchase)
    Call<AddToBehalfOrderBean> getSubmitProductIOOrderForPurchaseCall(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * 提交出入库单
     *
     * @param headers 头信息
     * @return 返回调用对象
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(SubmitProductIOOrderV2)
    Call<AddToBehalfOrderBean> getSubmitProductIOOrderCallV2(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * 审核出入库单
     *
     * @param headers 头信息
     * @return 返回调用对象
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(getAuditProductIOOrder)
    Call<AddToBehalfOrderBean> getAuditProductIOOrderCall(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * 获取代购的商品类 选择采购场景中使用
     *
     * @param headers 头信息
     * @return 返回调用对象
     */
    @GET(GetShopBehalfProductClass)
    Call<GetShopBehalfProductClassBean> GetShopBehalfProductClass(@HeaderMap Map<String, String> headers);

    /**
     * 获取商品分类树
     *
     * @param headers 头信息
     * @return 返回调用对象
     */
    @GET(GetProductClassTreeData)
    Call<List<ClassListBean.DataBean>> GetProductClassTreeData(@HeaderMap Map<String, String> headers);

    /**
     * 获取选择数据
     *
     * @param headers 头信息
     * @return 返回调用对象
     */
    @GET(GetSelectData)
    Call<List<GetSelectDataBean>> GetSelectDataCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * 获取购物车列表
     *
     * @param headers 头信息
     * @return 返回调用对象
     */
    @GET(GetCartList)
    Call<List<CartListBean>> GetCartListCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * 购物车中加入数据
     *
     * @param headers 头信息
     * @return 返回调用对象
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(GetSaveCart)
    Call<SaveCartBean> GetSaveCartCall(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * 采购发货开单
     *
     * @param headers 头信息
     * @return 返回调用对象
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(CreateAccount)
    Call<AddToBehalfOrderBean> CreateAccountCall(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * 获取出入库单
     *
     * @param headers 头信息
     * @return 返回调用对象
     */
    @GET(IOOrder)
    Call<IOOrderBean> IOOrderCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * Reads IOOrderProductListBean with GET. The order is selected through the query map.
     */
    @GET(IOOrderProductList)
    Call<IOOrderProductListBean> IOOrderProductListCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * Reads IOOrderProductStatisticsBean with GET, selected through the query map.
     */
    @GET(IOOrderProductStatistics)
    Call<IOOrderProductStatisticsBean> IOOrderProductStatisticsCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * Reads StockNumStyleListBean with GET, selected through the query map.
     */
    @GET(StockNumStyleList)
    Call<StockNumStyleListBean> StockNumStyleListCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * 保存订单费用
     *
     * @param headers 头信息
     * @return 返回调用对象
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(SaveExpenseByOrder)
    Call<AddToBehalfOrderBean> SaveExpenseByOrderCall(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(lsorderfahuo)
    Call<OrderOutBean> lsorderfahuoCall(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * A GET with a query map returning ClearBehalfOrderProductBean.
     */
    @GET(ClearBehalfOrderProduct)
    Call<ClearBehalfOrderProductBean> ClearBehalfOrderProduct(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * 修价授权
     */
    @GET(getlsChangeOrderPrice)
    Call<ShopOrderChangePriceBean> getlsChangeOrderPrice(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * 盘库相关接口
     */
    @GET(checkproductagain)
    Call<checkproductagainBean> checkproductagainCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * No body is declared, so Retrofit sends an empty POST body labelled with the JSON content
     * type. Everything the server needs goes in the query map.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(completepanku)
    Call<CompletePankuBean> completepankuCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * A GET with a query map returning GetpankuinfoBean.
     */
    @GET(getpankuinfo)
    Call<GetpankuinfoBean> getpankuinfoCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * Sends the map as a form-encoded body. An empty map still yields a valid request with an
     * empty form, but a null value in the map throws IllegalArgumentException.
     */
    @FormUrlEncoded
    @POST(setpankuproduct)
    Call<SetpankuproductBean> setpankuproductCall(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> params);

    /**
     * A GET with a query map returning GetPanKuBean.
     */
    @GET(GetPanKu)
    Call<GetPanKuBean> GetPanKuCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * Sends only the header map and no query parameters.
     */
    @GET(GetpfShopList)
    Call<GetpfShopListBean> GetpfShopListCall(@HeaderMap Map<String, String> headers);

    /**
     * Reuses SaveFreeMailBean as its result, as do several other setting calls below.
     */
    @GET(UpdateDBState)
    Call<SaveFreeMailBean> UpdateDBStateCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    //退货审核状态
    @GET(ResturnsaleCheckState)
    Call<SaveFreeMailBean> ResturnsaleCheckStateCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    //设置商品标签
    @GET(SetTag)
    Call<SaveFreeMailBean> SetTagCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    //获取散客用户
    @GET(GetSanKeUser)
    Call<SanKeUserBean> GetSanKeUser(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    //保存提醒设置
    @GET(SetRemindSave)
    Call<SaveFreeMailBean> SetRemindSaveCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    //获取已退货金额
    @GET(GetHaveReturnsaleMoney)
    Call<SaveFreeMailBean> GetHaveReturnsaleMoneyCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    //获取供应商列表
    @GET(GetSupplierList)
    Call<GetSupplierListBean> GetSupplierListCall(@HeaderMap Map<String, String> headers);

    //保存供应商设置
    @GET(SetSupplierSave)
    Call<SetSupplierSaveBean> SetSupplierSaveCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    //修改订单状态
    @GET(IWROrderChangeState)
    Call<IWROrderChangeStateBean> IWROrderChangeStateCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    //添加退货
    @GET(AddIWZReturnsale)
    Call<DealerOrderAuditBean> AddIWZReturnsaleCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    //获取发货仓库
    @GET(GetFaHuoCangKu)
    Call<List<GetFaHuoCangKuBean>> GetFaHuoCangKuCall(@HeaderMap Map<String, String> headers);

    //按条码获取商品规格列表
    @GET(GetProductStyleListByBarCode)
    Call<List<GetProductStyleListByBarCodeBean>> GetProductStyleListByBarCodeCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    //保存包邮设置
    @GET(SaveFreeMail)
    Call<SaveFreeMailBean> SaveFreeMailCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    //快速添加商品保存
    @Multipart
    @POST(QuickProductCreateSave)
    Call<QuickProductCreateSaveBean> QuickProductCreateSave(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params, @PartMap Map<String, RequestBody> map);

    //快速编辑商品保存
    @Multipart
    @POST(QuickProductEditSave)
    Call<QuickProductEditSaveBean> QuickProductEditSave(@HeaderMap Map<String, String> headers, @PartMap Map<String, RequestBody> map);

    //保存临时商品图片
    @Multipart
    @POST(QuickProductImgUploadSave)
    Call<List<QuickProductImgUploadSaveBean>> QuickProductImgUploadSave(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params, @PartMap Map<String, RequestBody> map);

    //删除代下单
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(getRemoveBehalfOrder)
    Call<AddToBehalfOrderBean> getRemoveBehalfOrderCall(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    //删除代下单
    @GET(RemoveBehalfOrder)
    Call<RemoveBehalfOrderBean> RemoveBehalfOrderCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    //获取分享内容
    @GET(ShareLink)
    Call<ShareLinkBean> getShareLink(@HeaderMap Map<String, String> headers);

    //获取顶级分类列表
    @GET(GetTopCategoryList)
    Call<List<TopCategoryListBean>> GetTopCategoryListCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    //获取扫码接口
    @GET(sCanproduct)
    Call<ProuductListBean> sCanproduct(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    //发送代理商订单
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(OrderSend)
    Call<OrderSendBean> OrderSend(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    //获取商品列表
    @GET(Product_GetCloudProductList)
    Call<ProuductListBean> getProduct_GetCloudProductList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);


    //从订单获取商品列表
    @GET(GetPFProductOrderFromOrder)
    Call<List<CartListBean>> GetPFProductOrderFromOrderCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    //获取出入库列表
    @GET(GetIOProductList)
    Call<ChuRuKuProductListBean> GetIOProductLisCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    //获取已存储的购物车商品数量
    @GET(GetCartCount)
    Call<CartCount> GetCartCountCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    //获取寄件地址
    @GET(GetFHAddress)
    Call<GetFHAddressBean> GetFHAddressCall(@HeaderMap Map<String, String> headers);

    //获取顺丰编号
    @GET(Getsfnumber)
    Call<GetSFNumberBean> getGetsfNumber(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    //获取货运站
    @GET(GetFreightStation)
    Call<GetFreightStationBean> GetFreightStationCall(@HeaderMap Map<String, String> headers);

    //获取商品单位
    @GET(GetProductUnitList)
    Call<List<GetProductUnitListBean>> GetProductUnitList(@HeaderMap Map<String, String> headers);

    //获取财务单据列表
    @GET(GetFinanceBillList)
    Call<GetFinanceBillListBean> GetFinanceBillListCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    //保存用户分享设置
    @GET(SaveUserIsShare)
    Call<SaveFreeMailBean> SaveUserIsShareCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * A GET with a query map returning GetFinanceBillDetailBean.
     */
    @GET(GetFinanceBillDetail)
    Call<GetFinanceBillDetailBean> GetFinanceBillDetailCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * A GET with a query map returning GetFinanceBillInitBean.
     */
    @GET(GetFinanceBillInit)
    Call<GetFinanceBillInitBean> GetFinanceBillInitCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * Reads YouFeiBean from the GetOrderCourier path. The method's name follows the bean rather
     * than that path.
     */
    @GET(GetOrderCourier)
    Call<YouFeiBean> YouFeiBeanCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * Edits through GET query parameters and reads ZuoFeiBean.
     */
    @GET(pfOrderCourierEdit)
    Call<ZuoFeiBean> pfOrderCourierEditCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * Declares no HeaderMap, so the request carries only its query map and the client's own
     * headers.
     */
    @GET(GetImgCode)
    Call<GetImgCodeBean> GetImgCodeCall(@QueryMap Map<String, Object> params);

    //查询供应订单
    @GET(GetGongYingOrderByStrValue)
    Call<GetGongYingOrderByStrValueBean> GetGongYingOrderByStrValueCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * A GET with a query map returning GetGongYingOrderByOrderNumberBean.
     */
    @GET(GetGongYingOrderByOrderNumber)
    Call<GetGongYingOrderByOrderNumberBean> GetGongYingOrderByOrderNumberCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);


    //获取订单统计
    @GET(GetOrderTotalData)
    Call<GetOrderTotalDataBean> GetOrderTotalDataCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    //获取配送信息
    @GET(GetPeiSong)
    Call<GetPeiSongBean> GetPeiSong(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    //获取采购订单统计
    @GET(GetPFPurchaseOrder)
    Call<GetPFPurchaseOrderBean> GetPFPurchaseOrderCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * A GET with a query map returning GetProductBySalesBean.
     */
    @GET(getproductbysales)
    Call<GetProductBySalesBean> getproductbysalesCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    //获取小店财务单据列表
    @GET(GetLSFinanceBillList)
    Call<GetLSFinanceBillListBean> GetLSFinanceBillListCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    //按仓库获取小店订单商品
    @GET(GetLSOrderProductListByWarehouseId)
    Call<GetLSOrderProductListByWarehouseIdBean> GetLSOrderProductListByWarehouseIdCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    //获取市区列表
    @GET(areaList)
    Call<List<AreaListBean>> getAreaList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    //获取出入库单创建数据
    @GET(GetProductIOCreateDto)
    Call<GetProductIOCreateDtoBean> GetProductIOCreateDtoCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    //返回商品集合
    @GET(GetOrderProductListByWarehouseId)
    Call<GetOrderProductListByWarehouseIdBean> GetOrderProductListByWarehouseIdCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * A GET statistics call under /pftj/ returning GetDataByDayBean.
     */
    @GET(getdatabyday)
    Call<GetDataByDayBean> getdatabydayCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * A GET statistics call returning GetProductIOListBean.
     */
    @GET(GetProductIOList)
    Call<GetProductIOListBean> GetProductIOListCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * A GET statistics call returning GetProductIOTotalCountBean.
     */
    @GET(GetProductIOTotalCount)
    Call<GetProductIOTotalCountBean> GetProductIOTotalCountCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * A GET statistics call returning GetPurchaseOrderTotalDataBean.
     */
    @GET(GetPurchaseOrderTotalData)
    Call<GetPurchaseOrderTotalDataBean> GetPurchaseOrderTotalDataCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * A GET statistics call returning GetDataByPfuserBean.
     */
    @GET(getdatabypfuser)
    Call<GetDataByPfuserBean> getdatabypfuserCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    //按订单扫码
    @GET(ScanBarCodeByOrder)
    Call<List<ChuRuKuProductListBean.RowsBean>> ScanBarCodeByOrderCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    //保存时间
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(SavePointDatec)
    Call<SaveFreeMailBean> SavePointDateCall(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    //保存销售来源
    @GET(SaveSaleSource)
    Call<SaveFreeMailBean> SaveSaleSourceCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    //获取终端下级
    @GET(GetMyLowerLevelByPage)
    Call<GetMyLowerLevelByPageBean> GetMyLowerLevelByPageCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    //按ID获取商品
    @GET(GetCGCloudProductById)
    Call<ProuductListBean> GetCGCloudProductByIdCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * A GET with a query map returning GetXiaoFeiBean.
     */
    @GET(GetXiaoFei)
    Call<GetXiaoFeiBean> GetXiaoFeiCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * Returns XiaoFeiShenHeBean, the same type as XiaoFeiShenHeCall, so both replies are handled
     * alike.
     */
    @GET(XiaoFeiEnable)
    Call<XiaoFeiShenHeBean> XiaoFeiEnableCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * A GET with a query map returning XiaoFeiShenHeBean.
     */
    @GET(XiaoFeiShenHe)
    Call<XiaoFeiShenHeBean> XiaoFeiShenHeCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * Sends its ids as query parameters and reads SetSupplierSaveBean.
     */
    @GET(DelUserCaiGouByIdArr)
    Call<SetSupplierSaveBean> DelUserCaiGouByIdArrCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * Sends its ids as query parameters and reads SaveFreeMailBean.
     */
    @GET(DelProductByIdArr)
    Call<SaveFreeMailBean> DelProductByIdArrCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * A GET with a query map returning GetShopMemberListDataBean.
     */
    @GET(GetShopMemberListData)
    Call<GetShopMemberListDataBean> GetShopMemberListDataCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * Posts a caller-built JSON RequestBody and reads AddToBehalfOrderBean.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(ConsignAddSave)
    Call<AddToBehalfOrderBean> ConsignAddSaveCall(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * Form-encoded POST. Retrofit sets the form content type itself and turns every map value into
     * a string.
     */
    @FormUrlEncoded
    @POST(CreateBehalfOrder)
    Call<CreateBehalfOrderBean> CreateBehalfOrderCall(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> params);

    /**
     * Multipart POST in which each map key becomes a part name. An empty part map leaves no parts,
     * which OkHttp refuses to build into a body.
     */
    @Multipart
    @POST(CreateOtherBill)
    Call<QuickProductCreateSaveBean> CreateOtherBillCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params, @PartMap Map<String, RequestBody> map);

    /**
     * Multipart POST with query parameters as well, returning QuickProductCreateSaveBean just as
     * CreateOtherBillCall does.
     */
    @Multipart
    @POST(LSReceiptAdd)
    Call<QuickProductCreateSaveBean> LSReceiptAddCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params, @PartMap Map<String, RequestBody> map);

    /**
     * A print call under /print/ whose reply is decoded as PrintBean.
     */
    @GET(lsorder)
    Call<PrintBean> lsorder(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * A print call under /print/ whose reply is decoded as PrintBean.
     */
    @GET(pforder)
    Call<PrintBean> PfOrderCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * A print call under /print/ whose reply is decoded as PrintBean.
     */
    @GET(oorder)
    Call<PrintBean> oorder(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * A print call under /print/ whose reply is decoded as PrintBean.
     */
    @GET(iorder)
    Call<PrintBean> iorder(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * Submits the order through GET, so all of its data ride in the query string.
     */
    @GET(MakeOrderCall)
    Call<MakeOrderBean> MakeOrderCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * A GET with a query map returning LSReceiptDetailBean.
     */
    @GET(LSReceiptDetail)
    Call<LSReceiptDetailBean> LSReceiptDetailCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    //用户限价保存
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加的头
    @POST(setUserLevelPrice)
    Call<SetUserLevelPriceBean> setUserLevelPrice(@HeaderMap Map<String, String> headers, @Body RequestBody Body);

    //数量限价保存
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加的头
    @POST(setCountLevelPrice)
    Call<SetUserLevelPriceBean> setCountLevelPrice(@HeaderMap Map<String, String> headers, @Body RequestBody Body);

    /**
     * 商品上下架
     *
     * @param headers 头信息
     * @param Body    对象列表
     * @return 返回调用对象
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加的头)
    @POST(productUpDown)
    Call<ProductUpDownBean> productUpDown(@HeaderMap Map<String, String> headers, @Body RequestBody Body);

    //代理商订单出库发货
    @FormUrlEncoded
    @POST(orderOut)
    Call<OrderOutBean> orderOut(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> params);

    //按分类获取品牌列表
    @GET(GetBrandListByClass)
    Call<List<GetBrandListByClassBean>> GetBrandListByClass(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    //修改代下单商品
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(ChangeProduct)
    Call<AddOrderBean> ChangeProductCall(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    //生成商品条码
    @GET(CreateProductBarCode)
    Call<CreateProductBarCodeBean> CreateProductBarCode(@HeaderMap Map<String, String> headers);

    //重置密码
    @POST(ResetPassword)
    Call<LoginBean> ResetPasswordCall(@QueryMap Map<String, Object> params);

    //作废小店财务单据
    @GET(LSFinanceBillZuoFei)
    Call<ZuoFeiBean> LSFinanceBillZuoFeiCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    //修改小店订单快递
    @GET(LSOrderCourierEdit)
    Call<ZuoFeiBean> LSOrderCourierEditCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    //提交订单
    @FormUrlEncoded
    @POST(AddOrder)
    Call<AddOrderBean> AddOrderCall(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> params);

    //审核退单
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(AuditReturnOrder)
    Call<DealerOrderAuditBean> AuditReturnOrderCall(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * Form-encoded POST returning the same CreateBehalfOrderBean as CreateBehalfOrderCall.
     */
    @FormUrlEncoded
    @POST(CreateValidationOrder)
    Call<CreateBehalfOrderBean> CreateValidationOrderCall(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> params);

    //添加代下单商品
    @GET(GetAddBehalf)
    Call<AddBehalfBean> GetAddBehalfCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    //代理商审核订单
    @GET(dealerOrderAudit)
    Call<DealerOrderAuditBean> dealerOrderAudit(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    //获取数量优惠列表
    @GET(getCountLevelList)
    Call<CountLevelListBean> getCountLevelList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    //获取消息列表
    @GET(msgList)
    Call<MsgListBean> getMsgList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    //获取产品详情
    @GET(productInfo)
    Call<ProductInfoBean> getProductInfo(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    //获取商品上下架明细
    @GET(productUpDownList)
    Call<ProductUpDownListBean> getProductUpDownList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    //获取小店退单列表
    @GET(getShopOrderReturnList)
    Call<ShopOrderReturnBean> getShopOrderReturnList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    //获取用户限价列表
    @GET(getUserLevelPriceList)
    Call<UserLevelListBean> getUserLevelList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * A GET statistics call returning GetDataBycgUserBean.
     */
    @GET(getdatabycguser)
    Call<GetDataBycgUserBean> getdatabycguserCall(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    //小店订单出库
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(shopOrderOut)
    Call<OrderOutBean> shopOrderOut(@HeaderMap Map<String, String> headers, @Body RequestBody body);

}
