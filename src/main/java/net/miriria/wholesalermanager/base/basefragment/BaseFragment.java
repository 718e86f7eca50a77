/*
 * Base fragment that, during onCreate, loads the preference helper and the shared Retrofit client
 * into protected fields, so subclasses can use them from onCreate onward.
 */
package net.miriria.wholesalermanager.base.basefragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import net.miriria.wholesalermanager.base.BaseConfig;
import net.miriria.wholesalermanager.util.RetrofitUtil;
import net.miriria.wholesalermanager.util.ShaPreUtil;

import retrofit2.Retrofit;

public class BaseFragment extends Fragment
        implements BaseConfig
{
    protected ShaPreUtil shaPreUtil;

    protected Retrofit retrofit;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initConfig();
    }

    @Override
    public void initConfig() {
        // Uses the activity's application context, so the fragment must already be attached, which
        // is the case during onCreate.
        shaPreUtil = ShaPreUtil.newInstance(getActivity().getApplicationContext());

        retrofit = RetrofitUtil.newInstance().getRetrofit();
    }
}
