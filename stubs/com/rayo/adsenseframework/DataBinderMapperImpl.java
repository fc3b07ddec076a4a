/*
 * Stand-in for com.rayo.adsenseframework.DataBinderMapperImpl, the data-binding mapper generated for
 * the maker's ad library module (no registry serves that module). None of that module's layouts is
 * in this build, so, as a generated mapper for a module without data-bound layouts, it binds no
 * layout and knows no tag.
 */
package com.rayo.adsenseframework;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
