package net.miriria.wholesalermanager.adapter;

import android.app.Activity;

import java.util.List;

import net.miriria.wholesalermanager.R;

/**
 * Picture grid of the upload screens. Each entry is a local path or a URL; the entry equal to
 * the string cp_open_review_add is the add placeholder, shown as the add icon and calling
 * addPicture when tapped. Other cells call delPicture from their delete mark and startDrag on a
 * long press.
 */
public class SelectImgsAdapter extends SelectImgsBaseAdapter<String> {
    private String add;

    public SelectImgsAdapter(List<String> list, Activity activity) {
        super(list, activity);
        this.add = activity.getString(R.string.cp_open_review_add);
    }

    @Override
    protected boolean isAddCell(String url) {
        return url.equals(add);
    }

    /**
     * A local path is loaded as a file URI, a URL as it is.
     */
    @Override
    protected String imageUriOf(String url) {
        return url.startsWith("http") ? url : "file://" + url;
    }

    @Override
    protected String urlOf(String url) {
        return url;
    }
}
