/*
 * Builds a help screen as an expandable list of eight sections, each a header string paired with a
 * content string, all read from string resources. onAttach() stores the activity, and
 * onCreateView() clears the window background and binds the view and strings. It then builds the
 * header list and the header-to-content map and hands both to the adapter. onDestroyView()
 * restores the background and releases the binding.
 */
package com.dalreza.pakshiapp.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalreza.pakshiapp.R;
import com.dalreza.pakshiapp.prefs.BackgroundHelper;
import com.dalreza.pakshiapp.view.HelpExpandableListAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class HelpFragment extends Fragment {

  /**
   * Keys are the header strings themselves, so two headers with equal text would share one entry.
   * The second put would overwrite the first, and the map would then hold fewer entries than
   * headers.
   */
  LinkedHashMap<String, String> contents;
  /**
   * Gives the group order shown in the list. It is kept as its own list next to the map, which the
   * adapter looks up by header.
   */
  ArrayList<String> headers;
  @BindView(R.id.expandableListView) ExpandableListView helpScreenExpandableListView;
  HelpExpandableListAdapter adapter;
  private Unbinder unbinder;
  private Activity activity;
  @BindString(R.string.help_sign_in_header) String signInHeader;
  @BindString(R.string.help_sign_in_content) String signInContent;
  @BindString(R.string.help_enable_location_header) String enableLocationHeader;
  @BindString(R.string.help_enable_location_content) String enableLocationContent;
  @BindString(R.string.help_common_birds_header) String commonBirdsHeader;
  @BindString(R.string.help_common_birds_content) String commonBirdsContent;
  @BindString(R.string.help_other_birds_header) String otherBirdsHeader;
  @BindString(R.string.help_other_birds_content) String otherBirdsContent;
  @BindString(R.string.help_profile_header) String profileHeader;
  @BindString(R.string.help_profile_content) String profileContent;
  @BindString(R.string.help_bird_calls_header) String birdCallsHeader;
  @BindString(R.string.help_bird_calls_content) String birdCallsContent;
  @BindString(R.string.help_notification_header) String notificationHeader;
  @BindString(R.string.help_notification_content) String notificationContent;
  @BindString(R.string.help_history_header) String historyHeader;
  @BindString(R.string.help_history_content) String historyContent;

  /**
   * Must run after ButterKnife.bind(), because the fields it reads are set only then; called
   * earlier, it would store nulls. Both collections are rebuilt on each call, so recreating the
   * view does not add duplicates. Headers and contents are added in the same order, so position i
   * in headers matches the i-th map entry.
   */
  private LinkedHashMap<String, String> buildHelpContent() {
    headers = new ArrayList<>();
    contents = new LinkedHashMap<>();
    headers.add(signInHeader);
    headers.add(enableLocationHeader);
    headers.add(commonBirdsHeader);
    headers.add(otherBirdsHeader);
    headers.add(profileHeader);
    headers.add(birdCallsHeader);
    headers.add(notificationHeader);
    headers.add(historyHeader);
    contents.put(signInHeader, signInContent);
    contents.put(enableLocationHeader, enableLocationContent);
    contents.put(commonBirdsHeader, commonBirdsContent);
    contents.put(otherBirdsHeader, otherBirdsContent);
    contents.put(profileHeader, profileContent);
    contents.put(birdCallsHeader, birdCallsContent);
    contents.put(notificationHeader, notificationContent);
    contents.put(historyHeader, historyContent);
    return contents;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_help_view, container, false);
    // Cleared while help is shown and restored in onDestroyView(); the two calls must stay paired.
    activity.getWindow().setBackgroundDrawable(null);
    unbinder = ButterKnife.bind(this, view);
    // Returns the same map that it also stores in the field, and headers is set as a side effect.
    // The adapter therefore gets two collections built together.
    LinkedHashMap<String, String> contents = buildHelpContent();
    adapter = new HelpExpandableListAdapter(headers, contents);
    helpScreenExpandableListView.setAdapter(adapter);
    return view;
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    activity = (Activity) context;
  }

  @Override public void onStop() {
    super.onStop();
  }

  // View teardown: restores the window background and releases bindings.
  @Override public void onDestroyView() {
    super.onDestroyView();
    activity.getWindow()
            .setBackgroundDrawable(BackgroundHelper.getBackgroundDrawable(activity));
    unbinder.unbind();
  }
}
