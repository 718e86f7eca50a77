/*
 * Groups a PriceType and CloudProductId with three lists of rows: FDateListBean rows with float
 * prices per CStyleId, SDateListBean rows with per-level prices, and PriceVMListBean rows pairing
 * MinNums with Prices text. The nested row classes also carry Android EditText and TextView
 * references and labels marked transient. This lets the same objects back on-screen fields, while
 * serializers that skip transient fields leave those parts out. Each list is stored and returned
 * by reference; no getter or setter here copies it.
 */
package net.miriria.wholesalermanager.bean.request.product;

import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

public class SaveUserPriceBean {
    private int PriceType;

    private int CloudProductId;

    /**
     * Each of the three lists is null until its setter runs, so callers iterating them need to
     * handle that case.
     */
    private List<FDateListBean> FDateList;

    private List<SDateListBean> SDateList;

    private List<PriceVMListBean> PriceVMList;

    public int getPriceType() {
        return PriceType;
    }

    public void setPriceType(int priceType) {
        PriceType = priceType;
    }

    public int getCloudProductId() {
        return CloudProductId;
    }

    public void setCloudProductId(int cloudProductId) {
        CloudProductId = cloudProductId;
    }

    public List<FDateListBean> getFDateList() {
        return FDateList;
    }

    public void setFDateList(List<FDateListBean> FDateList) {
        this.FDateList = FDateList;
    }

    public List<SDateListBean> getSDateList() {
        return SDateList;
    }

    public void setSDateList(List<SDateListBean> SDateList) {
        this.SDateList = SDateList;
    }

    public List<PriceVMListBean> getPriceVMList() {
        return PriceVMList;
    }

    public void setPriceVMList(List<PriceVMListBean> priceVMList) {
        PriceVMList = priceVMList;
    }

    public static class FDateListBean {
        private int CStyleId;
        /**
         * Float prices keep about seven significant digits, so 12345.678 is stored as
         * 12345.677734375.
         */
        private float MarketPrice;
        private float CostPrice;
        private float DePrice;

        public int getCStyleId() {
            return CStyleId;
        }

        public void setCStyleId(int CStyleId) {
            this.CStyleId = CStyleId;
        }

        public float getMarketPrice() {
            return MarketPrice;
        }

        public void setMarketPrice(float marketPrice) {
            MarketPrice = marketPrice;
        }

        public float getCostPrice() {
            return CostPrice;
        }

        public void setCostPrice(float costPrice) {
            CostPrice = costPrice;
        }

        public float getDePrice() {
            return DePrice;
        }

        public void setDePrice(float dePrice) {
            DePrice = dePrice;
        }
    }

    public static class SDateListBean {
        private int PriceType;
        private float DefaltPrice;
        private int SpriceId;
        private float price;
        private float SaleNum;
        private int CStyleId;
        private int LevelId;
        /**
         * These transient fields hold a display label and the views showing this row. They are set
         * separately from the data fields, and this class never syncs them, so a value typed into
         * the EditText reaches price only if a caller passes it to setPrice.
         */
        private transient String levelName;
        private transient EditText editText;
        private transient TextView textView;

        public TextView getTextView() {
            return textView;
        }

        public void setTextView(TextView textView) {
            this.textView = textView;
        }

        public int getPriceType() {
            return PriceType;
        }

        public void setPriceType(int priceType) {
            PriceType = priceType;
        }

        public float getDefaltPrice() {
            return DefaltPrice;
        }

        public void setDefaltPrice(float defaltPrice) {
            DefaltPrice = defaltPrice;
        }

        public int getSpriceId() {
            return SpriceId;
        }

        public void setSpriceId(int spriceId) {
            SpriceId = spriceId;
        }

        public float getPrice() {
            return price;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public float getSaleNum() {
            return SaleNum;
        }

        public void setSaleNum(float saleNum) {
            SaleNum = saleNum;
        }

        public int getCStyleId() {
            return CStyleId;
        }

        public void setCStyleId(int CStyleId) {
            this.CStyleId = CStyleId;
        }

        public int getLevelId() {
            return LevelId;
        }

        public void setLevelId(int levelId) {
            LevelId = levelId;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public EditText getEditText() {
            return editText;
        }

        public void setEditText(EditText editText) {
            this.editText = editText;
        }
    }

    public static class PriceVMListBean {


        /**
         * Transient, unlike CloudProduct_Id below, so this id is left out wherever transient
         * fields are skipped and lives only in memory.
         */
        private transient int id;

        private int CloudProduct_Id;
        /**
         * Two view references for the row, both transient. The class itself never reads or writes
         * through them.
         */
        private transient TextView textView;
        private transient TextView textView1;


        public float getMprice() {
            return mprice;
        }

        public void setMprice(float mprice) {
            this.mprice = mprice;
        }

        /**
         * Declared between accessors, but it is an ordinary non-transient float, so unlike the
         * view fields it is part of any serialized form.
         */
        private float mprice;

        public TextView getTextView1() {
            return textView1;
        }

        public void setTextView1(TextView textView1) {
            this.textView1 = textView1;
        }

        public TextView getTextView() {
            return textView;
        }

        public void setTextView(TextView textView) {
            this.textView = textView;
        }

        private int Type;
        /**
         * MinNums and Prices are plain text. This class does not check that they parse as numbers.
         */
        private String MinNums;
        private String Prices;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCloudProduct_Id() {
            return CloudProduct_Id;
        }

        public void setCloudProduct_Id(int cloudProduct_Id) {
            CloudProduct_Id = cloudProduct_Id;
        }

        public int getType() {
            return Type;
        }

        public void setType(int type) {
            Type = type;
        }

        public String getMinNums() {
            return MinNums;
        }

        public void setMinNums(String minNums) {
            MinNums = minNums;
        }

        public String getPrices() {
            return Prices;
        }

        public void setPrices(String prices) {
            Prices = prices;
        }
    }
}
