/*
 * Fills urlList once in initUI, hands it to an AlbumAdapter on the ViewPager, and keeps the title
 * in step through onPageSelected. The adapter builds one ImageView per URL, and the pager adds and
 * drops these views as pages come and go. The page count and the title both read the same list,
 * which is never changed after initUI.
 */
package net.miriria.wholesalermanager.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baseactivity.BaseWithBackActivity;
import net.miriria.wholesalermanager.util.ImageLoaderUtil;
import net.miriria.wholesalermanager.util.IntentUtil;

/**
 * Album of the pictures a web page asks to show (JsObj.showImage). The IntentKey.Data extra holds
 * the picture URLs as a JSON array of strings or separated by commas; they are shown one per page
 * and the title tells which page is shown, e.g. "2/5".
 */
public class WebAlbumActivity extends BaseWithBackActivity implements ViewPager.OnPageChangeListener {

    /**
     * Filled only in initUI, before the adapter is set, so the adapter never needs
     * notifyDataSetChanged.
     */
    private List<String> urlList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_album);
        initUI();
    }

    @Override
    public void initUI() {
        super.initUI();
        String data = getIntent().getStringExtra(IntentUtil.IntentKey.Data.name());
        if (data != null) {
            data = data.trim();
            // A leading "[" picks JSON parsing: ["a.jpg","b.jpg"] gives two URLs. Other text is
            // split on commas instead, so "a.jpg, b.jpg" gives "a.jpg" and " b.jpg". Text that is
            // empty after trimming adds nothing.
            if (data.startsWith("[")) {
                urlList.addAll(Arrays.asList(new Gson().fromJson(data, String[].class)));
            } else if (data.length() > 0) {
                urlList.addAll(Arrays.asList(data.split(",")));
            }
        }
        ViewPager viewPager = findViewById(R.id.album_pager_id);
        viewPager.setAdapter(new AlbumAdapter());
        viewPager.addOnPageChangeListener(this);
        // Called by hand so the title is set before any swipe, e.g. "1/3" for three URLs.
        onPageSelected(0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // An empty list shows "0/0" rather than "1/0".
        setTitle((urlList.isEmpty() ? 0 : position + 1) + "/" + urlList.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private class AlbumAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urlList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's object is the ImageView that instantiateItem returned.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(WebAlbumActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // trim drops the spaces that the comma split leaves before a URL.
            ImageLoaderUtil.displayImage(urlList.get(position).trim(), imageView);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view the pager no longer keeps, so only the pages it holds stay
            // attached.
            container.removeView((View) object);
        }
    }
}
