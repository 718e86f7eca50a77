/*
 * Carries a sample order's shop, order, goods, total, customer and picture fields from a screen to
 * BtService, whose test receipt reads them through the getters. writeToParcel and the Parcel
 * constructor move all sixteen fields in one fixed order. CREATOR calls that constructor when the
 * extra is read back with getParcelableExtra.
 */
package com.vellarex.rn.printet.entity;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A sample order for the printer test page. It travels to BtService as an intent extra; it is
 * Parcelable so the barcode and QR pictures go along.
 */
public class OrderInfoEntity implements Parcelable {
    private String shopName;//商户名
    private String storeName;//门店名
    private String orderNo;//订单号
    private Bitmap barCode;//订单号一维码
    private String time;//下单时间
    private String address;//地址
    private List<GoodsEntity> goods;
    private String total;//合计
    private String qrContent;//二维码内容
    private Bitmap qrCode;//二维码
    private String user;//顾客
    private String userAddress;//顾客地址
    private String phone;//电话
    private int payType;//支付方式
    private String remark;//备注
    private String receiver;//收货人

    /**
     * Stores every argument as given, without copying the goods list or the bitmaps. Either bitmap
     * may be null, and printTest then prints no picture for it.
     */
    public OrderInfoEntity(String shopName, String storeName, String orderNo, Bitmap barCode,
                           String time, String address, List<GoodsEntity> goods, String total,
                           String qrContent, Bitmap qrCode, String user, String userAddress,
                           String phone, int payType, String remark, String receiver) {
        this.shopName = shopName;
        this.storeName = storeName;
        this.orderNo = orderNo;
        this.barCode = barCode;
        this.time = time;
        this.address = address;
        this.goods = goods;
        this.total = total;
        this.qrContent = qrContent;
        this.qrCode = qrCode;
        this.user = user;
        this.userAddress = userAddress;
        this.phone = phone;
        this.payType = payType;
        this.remark = remark;
        this.receiver = receiver;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: string, string, string,
     * bitmap and so on. Changing the order on one side alone shifts every later field into the
     * wrong slot.
     */
    protected OrderInfoEntity(Parcel in) {
        shopName = in.readString();
        storeName = in.readString();
        orderNo = in.readString();
        barCode = in.readParcelable(Bitmap.class.getClassLoader());
        time = in.readString();
        address = in.readString();
        // readList appends to the list it is given, so goods starts as a new empty list. It is
        // then filled with the GoodsEntity items, which travel as Serializable values.
        goods = new ArrayList<>();
        in.readList(goods, GoodsEntity.class.getClassLoader());
        total = in.readString();
        qrContent = in.readString();
        qrCode = in.readParcelable(Bitmap.class.getClassLoader());
        user = in.readString();
        userAddress = in.readString();
        phone = in.readString();
        payType = in.readInt();
        remark = in.readString();
        receiver = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shopName);
        dest.writeString(storeName);
        dest.writeString(orderNo);
        // writeParcelable records a null as well, so a missing barcode or QR picture comes back as
        // null instead of failing.
        dest.writeParcelable(barCode, flags);
        dest.writeString(time);
        dest.writeString(address);
        dest.writeList(goods);
        dest.writeString(total);
        dest.writeString(qrContent);
        dest.writeParcelable(qrCode, flags);
        dest.writeString(user);
        dest.writeString(userAddress);
        dest.writeString(phone);
        dest.writeInt(payType);
        dest.writeString(remark);
        dest.writeString(receiver);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable; getParcelableExtra in BtService uses it to rebuild the object from
     * the intent.
     */
    public static final Creator<OrderInfoEntity> CREATOR = new Creator<OrderInfoEntity>() {
        @Override
        public OrderInfoEntity createFromParcel(Parcel in) {
            return new OrderInfoEntity(in);
        }

        @Override
        public OrderInfoEntity[] newArray(int size) {
            return new OrderInfoEntity[size];
        }
    };

    public String getShopName() {
        return shopName;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public Bitmap getBarCode() {
        return barCode;
    }

    public String getTime() {
        return time;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Null when the object was constructed with a null list; printTest checks for this before
     * looping.
     */
    public List<GoodsEntity> getGoods() {
        return goods;
    }

    public String getTotal() {
        return total;
    }

    public Bitmap getQrCode() {
        return qrCode;
    }

    public String getUser() {
        return user;
    }

    public String getPhone() {
        return phone;
    }

    public String getRemark() {
        return remark;
    }

    public String getReceiver() {
        return receiver;
    }
}
