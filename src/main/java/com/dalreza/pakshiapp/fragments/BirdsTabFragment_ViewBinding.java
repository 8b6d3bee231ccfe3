/*
 * Connects BirdsTabFragment to its inflated layout. The constructor looks up the tab strip and the
 * pager by id and stores them in the fragment's fields, and unbind() sets them back to null. Each
 * instance is meant to be bound once and unbound once; a second unbind() throws
 * IllegalStateException.
 */
package com.dalreza.pakshiapp.fragments;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalreza.pakshiapp.R;

public class BirdsTabFragment_ViewBinding implements Unbinder {

  private BirdsTabFragment target;

  @UiThread public BirdsTabFragment_ViewBinding(BirdsTabFragment target, View source) {
    this.target = target;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @CallSuper @Override public void unbind() {
    BirdsTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
