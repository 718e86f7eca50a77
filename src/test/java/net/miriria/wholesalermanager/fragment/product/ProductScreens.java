package net.miriria.wholesalermanager.fragment.product;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.ScreenTest;
import net.miriria.wholesalermanager.activity.product.NewProudect;
import net.miriria.wholesalermanager.fragment.ProductTabFragment;
import net.miriria.wholesalermanager.util.IntentUtil;

import org.junit.Before;

import java.util.ArrayList;
import java.util.List;

/** Helpers of the product screen tests: the products tab, its shelf pages and their rows. */
public abstract class ProductScreens extends ScreenTest {

    @Before
    public void freshEventBus() throws Exception {
        newEventBus();
        // The chosen class, brand and scan are static too and would carry over from earlier tests.
        ProductTabFragment.mClassId = 0;
        ProductTabFragment.mClassName = "";
        ProductFragment.mClassId = 0;
        ProductFragment.mClassName = "";
        NewProudect.mClassId = 0;
        NewProudect.mClassName = "";
        NewProudect.map1.clear();
        NewProudect.scanflag = false;
        NewProudect.scanflagNum = "";
    }

    /** Opens the products tab (tab 3 of both back offices). */
    protected static ProductTabFragment productTab(FragmentActivity home) {
        openTab(home, 2);
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProductTabFragment) {
                return (ProductTabFragment) f;
            }
        }
        throw new AssertionError("no products tab");
    }

    /** Shows the shelf page at that index (全部, 待上架, 已上架) and returns its list fragment. */
    protected static ProductFragment page(ProductTabFragment tab, int index) {
        ViewPager pager = tab.getView().findViewById(R.id.view_pager_id);
        pager.setCurrentItem(index);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof ProductFragment && f.getArguments().getInt(IntentUtil.IntentKey.Type.name()) == index - 1
                    && f.getView() != null) {
                return (ProductFragment) f;
            }
        }
        throw new AssertionError("no page " + index);
    }

    protected static RecyclerView list(ProductFragment page) {
        ViewGroup box = page.getView().findViewById(R.id.swipe_refresh_recycler_view_id);
        RecyclerView rv = find(box, RecyclerView.class);
        assertNotNull(rv);
        return rv;
    }

    /** The texts of every row of the page, scrolling through the list as a user does. */
    protected static List<String> rows(ProductFragment page) {
        RecyclerView rv = list(page);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rows.add(texts(row(rv, i)));
        }
        return rows;
    }

    /** The row view at that position, scrolled into view. */
    protected static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        layout(rv);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    protected static void layout(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(v.getHeight(), View.MeasureSpec.EXACTLY));
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
    }

    /** Waits until the page's rows hold (or lack) a product name. */
    protected static List<String> waitForRows(ProductFragment page, String what, java.util.function.Predicate<String> test) {
        final List<String>[] seen = new List[1];
        waitUntil(what, () -> {
            try {
                return test.test(String.join("|", seen[0] = rows(page)));
            } catch (AssertionError changing) {
                return false; // the list changed while it was read (a reload cleared it)
            }
        });
        return seen[0];
    }

    /** The texts of the dialog shown last, after it is laid out. */
    protected static View dialogView() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        shadowOf(Looper.getMainLooper()).idle();
        return d.getWindow().getDecorView();
    }

    /** Picks the item of an AdapterView (grid, list) that shows this text. */
    protected static void pick(android.widget.AdapterView<?> view, String text) {
        layout(view);
        for (int i = 0; i < view.getChildCount(); i++) {
            if (withText(view.getChildAt(i), text) != null) {
                int position = view.getFirstVisiblePosition() + i;
                view.performItemClick(view.getChildAt(i), position, view.getAdapter().getItemId(position));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no item \"" + text + "\" in:\n" + texts(view));
    }

    /** The server's product record of that name, or null. */
    protected com.google.gson.JsonObject product(String name) {
        return server.state.find("products", "Name", name);
    }

    /** Picks the item showing this text in whichever grid or list under root shows it. */
    protected static void pickIn(View root, String text) {
        List<android.widget.AdapterView<?>> views = new ArrayList<>();
        collectAdapterViews(root, views);
        for (android.widget.AdapterView<?> v : views) {
            layout(v);
            if (withText(v, text) != null) {
                pick(v, text);
                return;
            }
        }
        throw new AssertionError("no item \"" + text + "\" in:\n" + texts(root));
    }

    private static void collectAdapterViews(View root, List<android.widget.AdapterView<?>> into) {
        if (root instanceof android.widget.AdapterView) {
            into.add((android.widget.AdapterView<?>) root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                collectAdapterViews(g.getChildAt(i), into);
            }
        }
    }

    /** Opens the "more" sheet of the product in that row of the page. */
    protected static View more(ProductFragment page, int position) {
        row(list(page), position).findViewById(R.id.more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = dialogView();
        layout(sheet.findViewById(R.id.view_pager_id));
        return sheet;
    }
}
