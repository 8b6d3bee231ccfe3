/*
 * Connects a ReportingBirdsListFragment to its inflated view. The constructor looks up the
 * expandable list by id and copies three header strings from resources into the fragment, and
 * unbind clears only the list reference. Each instance serves one fragment and can be unbound
 * once.
 */
package com.dalreza.pakshiapp.fragments;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalreza.pakshiapp.R;

public class ReportingBirdsListFragment_ViewBinding implements Unbinder {
  private ReportingBirdsListFragment target;

  @UiThread
  public ReportingBirdsListFragment_ViewBinding(ReportingBirdsListFragment target, View source) {
    this.target = target;
    // Throws if the id is absent or the view is not an ExpandableListView, so a layout mismatch
    // shows up at bind time.
    target.birdsSelectedExpandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'birdsSelectedExpandableListView'", ExpandableListView.class);
    Resources res = source.getContext().getResources();
    target.commonBirdsReportingList = res.getString(R.string.header_common_birds_reporting_list);
    target.otherBirdsReportingList = res.getString(R.string.header_other_birds_reporting_list);
    target.userAddedBirdsReportingList = res.getString(R.string.header_user_added_birds_reporting_list);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportingBirdsListFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.birdsSelectedExpandableListView = null;
  }
}
