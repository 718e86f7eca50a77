/*
 * A deprecated fragment whose only behaviour here is inflating the count-level layout; everything
 * else comes from BaseUIFragment.
 */
package net.miriria.wholesalermanager.fragment.product;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.basefragment.BaseUIFragment;

@Deprecated
public class CountLevelFragment extends BaseUIFragment {

    public CountLevelFragment() {
        // Required empty public constructor
    }

    /**
     * Passing false returns the view unattached, because the fragment manager adds it to the
     * container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_count_level, container, false);
    }


}
