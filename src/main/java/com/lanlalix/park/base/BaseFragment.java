/*
 * Inflates the layout id from setContentView, binds Butter Knife views in onViewCreated, then
 * calls main, and unbinds them when the view is destroyed; mContext holds the host activity from
 * onCreate onward.
 */
package com.lanlalix.park.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {


    private Unbinder bind;
    protected Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(setContentView(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound before main so main can use the views.
        bind = ButterKnife.bind(this, view);
        main();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //Fragment销毁，取消Butter Knife绑定
        bind.unbind();
    }

    protected abstract int setContentView();

    protected abstract void main();


}
