/*
 * Serves a fixed list of views to a ViewPager, adding a page's view when the pager asks for it and
 * removing it when the page goes away; the view itself is the key object handed back to the pager.
 */
package com.selsadex.kclx.android;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * A pager's adapter over a fixed list of views, one page each.
 */
public class DefaultPageAdapter extends PagerAdapter {

    private final List<View> views;

    public DefaultPageAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return this.views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view as the page's key, so identity is the right test.
        return view == object;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        // position indexes the list directly, within 0 to getCount() minus 1.
        View view = this.views.get(position);
        ((ViewPager) container).addView(view);
        return view;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }
}
