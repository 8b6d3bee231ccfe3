package com.dalreza.pakshiapp.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalreza.pakshiapp.R;
import com.dalreza.pakshiapp.prefs.BackgroundHelper;
import com.dalreza.pakshiapp.view.BirdsPagerAdapter;

import timber.log.Timber;

/**
 * Hosts the bird pager and its tabs. Each tab's icon switches between a teal selected drawable and
 * a grey unselected one as the selection changes.
 */
public class BirdsTabFragment extends Fragment {

  @BindView(R.id.tabs) TabLayout tabLayout;
  @BindView(R.id.viewpager) ViewPager viewPager;
  /**
   * Both icon arrays are indexed by the value tab.getPosition() returns and pair up entry for entry. There
   * is one entry per tab, so a third tab would index past the end.
   */
  private int[] selectedTabIcons = new int[] {
      R.drawable.ic_common_birds_tab_select_teal_24dp,
      R.drawable.ic_other_birds_tab_select_teal_24dp
  };

  private int[] unselectedTabIcons = new int[] {
      R.drawable.ic_common_birds_tab_unselect_grey_24dp,
      R.drawable.ic_other_birds_tab_unselect_grey_24dp
  };
  private Unbinder unbinder;
  private Activity activity;

  // Creates the view: sets up the pager and swaps tab icons on selection.
  @Nullable @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.birds_tab_fragment_layout, container, false);
    // The window background is cleared while this view is shown and put back in onDestroyView(), so these two
    // calls must stay paired.
    activity.getWindow().setBackgroundDrawable(null);
    unbinder = ButterKnife.bind(this, view);
    viewPager.setAdapter(new BirdsPagerAdapter(getChildFragmentManager()));
    tabLayout.setupWithViewPager(viewPager);
    // Starting icons: the first tab shows its selected icon and the second tab its unselected one.
    tabLayout.getTabAt(0).setIcon(selectedTabIcons[0]);
    tabLayout.getTabAt(1).setIcon(unselectedTabIcons[1]);
    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override public void onTabSelected(TabLayout.Tab tab) {
        Timber.d("Dalreza, TabFrag tab selected");
        tab.setIcon(selectedTabIcons[tab.getPosition()]);
        // Switching back to the first tab hides the soft keyboard. getSystemService can return
        // null, hence the check.
        if (tab.getPosition() == 0) {
          InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(
              Context.INPUT_METHOD_SERVICE);
          if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
          }
        }
      }

      @Override public void onTabUnselected(TabLayout.Tab tab) {
        Timber.d("Dalreza, TabFrag tab unselected");
        tab.setIcon(unselectedTabIcons[tab.getPosition()]);
      }

      @Override public void onTabReselected(TabLayout.Tab tab) {
        Timber.d("Dalreza, TabFrag tab reselected");
      }
    });
    return view;
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // This is the only place activity is set, and both view creation and onDestroyView()
    // dereference it. The cast throws ClassCastException for a non-Activity context.
    activity = (Activity) context;
  }

  // View teardown: restores the window background and releases bindings.
  @Override public void onDestroyView() {
    super.onDestroyView();
    activity.getWindow()
            .setBackgroundDrawable(BackgroundHelper.getBackgroundDrawable(activity));
    unbinder.unbind();
  }
}
