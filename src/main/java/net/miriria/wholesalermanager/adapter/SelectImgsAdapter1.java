package net.miriria.wholesalermanager.adapter;

import android.app.Activity;

import java.util.List;

import net.miriria.wholesalermanager.bean.ImageModel;

/**
 * Picture grid over ImageModel entries (the product images being edited): each cell loads the
 * model's URL, its delete mark calls delPicture and a long press calls startDrag. A model whose
 * URL is the marker "tianjia" is the add cell and calls addPicture.
 */
public class SelectImgsAdapter1 extends SelectImgsBaseAdapter<ImageModel> {

    public SelectImgsAdapter1(List<ImageModel> list, Activity activity) {
        super(list, activity);
    }

    @Override
    protected boolean isAddCell(ImageModel bean) {
        return "tianjia".equals(bean.getImageUrl());
    }

    @Override
    protected String imageUriOf(ImageModel bean) {
        return bean.getImageUrl();
    }

    @Override
    protected String urlOf(ImageModel bean) {
        return bean.getImageUrl();
    }
}
