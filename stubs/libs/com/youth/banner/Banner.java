/*
 * Stand-in for Banner (com.youth.banner), which no registry here serves. A ViewPager of ImageViews
 * filled through the given ImageLoader, turning every 2 s, with a "current/count" indicator
 * (style 2, the number indicator) and the page's title when it has one.
 */
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    /** Style showing the page number as "current/count". */
    private static final int NUM_INDICATOR = 2;
    private static final long DELAY_MS = 2000;

    private final ViewPager viewPager;
    private final TextView titleView;
    private final TextView indicatorView;
    private final List<Object> images = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private ImageLoader imageLoader;
    private int bannerStyle = NUM_INDICATOR;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
            if (count > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
                postDelayed(this, DELAY_MS);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setBackgroundColor(0x44000000);
        titleView.setPadding(pad, pad, pad, pad);
        titleView.setVisibility(GONE);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        indicatorView = new TextView(context);
        indicatorView.setTextColor(Color.WHITE);
        indicatorView.setBackgroundColor(0x66000000);
        indicatorView.setPadding(pad, pad / 2, pad, pad / 2);
        indicatorView.setVisibility(GONE);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        indicatorParams.setMargins(pad, pad, pad, pad);
        addView(indicatorView, indicatorParams);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPageInfo(position);
            }
        });
    }

    public Banner setImages(List<?> imageUrls) {
        images.clear();
        images.addAll(imageUrls);
        return this;
    }

    public Banner setBannerTitles(List<String> titles) {
        this.titles.clear();
        this.titles.addAll(titles);
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /** Sets the indicator style and (re)starts the banner. */
    public void updateBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        start();
    }

    public Banner start() {
        removeCallbacks(turnPage);
        final List<ImageView> pages = new ArrayList<>();
        for (Object image : images) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), image, imageView);
            }
            pages.add(imageView);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        showPageInfo(0);
        if (pages.size() > 1) {
            postDelayed(turnPage, DELAY_MS);
        }
        return this;
    }

    private void showPageInfo(int position) {
        if (bannerStyle == NUM_INDICATOR && !images.isEmpty()) {
            indicatorView.setText((position + 1) + "/" + images.size());
            indicatorView.setVisibility(VISIBLE);
        } else {
            indicatorView.setVisibility(GONE);
        }
        String title = position < titles.size() ? titles.get(position) : null;
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(turnPage);
        if (viewPager.getAdapter() != null && images.size() > 1) {
            postDelayed(turnPage, DELAY_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }
}
