/*
 * Connects HelpFragment to its layout and resources. The constructor finds the required
 * ExpandableListView by id and writes all 16 help strings into the fragment. It reads them from
 * the resources of the context of the source view, so they follow that context's configuration,
 * such as its locale.
 */
package com.dalreza.pakshiapp.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalreza.pakshiapp.R;

public class HelpFragment_ViewBinding implements Unbinder {

  private HelpFragment target;

  @UiThread public HelpFragment_ViewBinding(HelpFragment target, View source) {
    this.target = target;
    target.helpScreenExpandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'helpScreenExpandableListView'", ExpandableListView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.signInHeader = res.getString(R.string.help_sign_in_header);
    target.signInContent = res.getString(R.string.help_sign_in_content);
    target.enableLocationHeader = res.getString(R.string.help_enable_location_header);
    target.enableLocationContent = res.getString(R.string.help_enable_location_content);
    target.commonBirdsHeader = res.getString(R.string.help_common_birds_header);
    target.commonBirdsContent = res.getString(R.string.help_common_birds_content);
    target.otherBirdsHeader = res.getString(R.string.help_other_birds_header);
    target.otherBirdsContent = res.getString(R.string.help_other_birds_content);
    target.profileHeader = res.getString(R.string.help_profile_header);
    target.profileContent = res.getString(R.string.help_profile_content);
    target.birdCallsHeader = res.getString(R.string.help_bird_calls_header);
    target.birdCallsContent = res.getString(R.string.help_bird_calls_content);
    target.notificationHeader = res.getString(R.string.help_notification_header);
    target.notificationContent = res.getString(R.string.help_notification_content);
    target.historyHeader = res.getString(R.string.help_history_header);
    target.historyContent = res.getString(R.string.help_history_content);
  }

  /**
   * Nulls only the list view; the string fields keep their values after unbinding. Clearing target
   * first makes any later unbind() throw IllegalStateException and not clear a second time.
   */
  @CallSuper @Override public void unbind() {
    HelpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.helpScreenExpandableListView = null;
  }
}
