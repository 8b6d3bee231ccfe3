/*
 * Shows a fixed grid of 27 common birds and keeps each cell's selected flag in step with events on
 * the default EventBus. The adapter gets this fragment as its DataLoadListener, so onDataLoaded()
 * receives a bird: an unselected one opens the selection dialog, and a selected one is cleared and
 * a removal event is posted. The subscriber methods flip flags in the adapter's map, which is
 * keyed by the bird's index in the two arrays, and then refresh the grid. Events arrive only
 * between onStart() and onStop(), and every handler reads adapter, which onCreateView() builds.
 */
package com.dalreza.pakshiapp.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalreza.pakshiapp.R;
import com.dalreza.pakshiapp.listeners.DataLoadListener;
import com.dalreza.pakshiapp.model.AllBirdsRemove;
import com.dalreza.pakshiapp.model.BirdDataPassInfo;
import com.dalreza.pakshiapp.model.BirdInfo;
import com.dalreza.pakshiapp.model.BirdSelectInfo;
import com.dalreza.pakshiapp.prefs.BackgroundHelper;
import com.dalreza.pakshiapp.view.CommonBirdsRecycleViewAdapter;

import java.util.LinkedHashMap;
import java.util.Set;

import timber.log.Timber;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CommonBirdsFragment extends Fragment implements DataLoadListener {

  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  private Unbinder unbinder;
  private CommonBirdsRecycleViewAdapter adapter;
  private Activity activity;
  private FragmentManager childFragmentManager;
  /**
   * One dialog instance and one argument Bundle are made in onCreate() and reused for every bird,
   * so each show overwrites the previous arguments.
   */
  private BirdSelectDialogFragment birdSelectDialog;
  private Bundle dialogArgs;

  /**
   * Paired entry for entry with birdImages: index i in both arrays is the same bird, and that
   * index becomes its id and map key.
   */
  final String[] birdNames = new String[] {
      "Ashy Prinia", "Barn Swallow", "Blue Pigeon",
      "Bulbul", "Cattle Egret", "Common Hoopoe",
      "Common Myna", "Coucal", "Drongo",
      "Eagle", "Green-bee Eater", "House Crow",
      "House Sparrow", "Indian Robin", "Jungle Crow",
      "Kite", "Koel", "Laughing Dove",
      "Owl", "Parakeet", "Rock Pigeon",
      "Roller", "Shikra", "Spotted Dove",
      "Sunbird", "White-throated Kingfisher", "Woodpecker"
  };

  final int[] birdImages = new int[] {
      R.drawable.ashyprinia, R.drawable.barnswallow, R.drawable.bluepigeon,
      R.drawable.bulbul, R.drawable.cattleegret, R.drawable.commonhoopoe,
      R.drawable.commonmyna, R.drawable.coucal, R.drawable.drongo,
      R.drawable.eagle, R.drawable.greenbeeeater, R.drawable.housecrow,
      R.drawable.housesparrow, R.drawable.indianrobin, R.drawable.junglecrow,
      R.drawable.kite, R.drawable.koel, R.drawable.laughingdove,
      R.drawable.owl, R.drawable.parakeet, R.drawable.rockpigeon,
      R.drawable.roller, R.drawable.shikra, R.drawable.spotteddove,
      R.drawable.sunbird, R.drawable.whitethroatedkingfisher, R.drawable.woodpecker
  };

  /**
   * The bird type passed in is always 1 from this class, and onBirdRemoveEvent() filters on that
   * same value. Because this fragment is itself registered for BirdDataPassInfo, its own posts
   * also come back to it while it is started.
   */
  private void postBirdEvent(int count, int id, String name, int type, int eventType) {
    BirdDataPassInfo dataInfo = new BirdDataPassInfo();
    dataInfo.setBirdCount(count);
    dataInfo.setBirdId(id);
    dataInfo.setBirdName(name);
    dataInfo.setEventType(eventType);
    dataInfo.setBirdType(type);
    EventBus.getDefault().post(dataInfo);
  }

  private LinkedHashMap<Integer, BirdInfo> createBirdMap() {
    final LinkedHashMap<Integer, BirdInfo> birdMap = new LinkedHashMap<>();
    // If birdImages were shorter than birdNames this would throw ArrayIndexOutOfBoundsException.
    // LinkedHashMap keeps insertion order, so the grid follows the array order.
    for (int i = 0; i < birdNames.length; i++) {
      BirdInfo birdInfo = new BirdInfo();
      // The id equals the array index, so the map holds keys 0 to 26. Any id arriving in an event
      // must be one of these, or get() returns null and setSelected() throws NullPointerException.
      birdInfo.setId(i);
      birdInfo.setName(birdNames[i]);
      birdInfo.setImage(birdImages[i]);
      birdMap.put(i, birdInfo);
    }
    return birdMap;
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_common_birds, container, false);
    unbinder = ButterKnife.bind(this, view);
    recyclerView.setHasFixedSize(true);
    GridLayoutManager layoutManager;
    // The span count comes from BackgroundHelper. Grid order is the map's insertion order.
    layoutManager = new GridLayoutManager(activity, BackgroundHelper.getColumnCount(activity));
    recyclerView.setLayoutManager(layoutManager);
    final LinkedHashMap<Integer, BirdInfo> birds = createBirdMap();
    adapter = new CommonBirdsRecycleViewAdapter(birds, this);
    recyclerView.setAdapter(adapter);
    return view;
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    activity = (Activity) context;
  }

  @Override
  public void onDataLoaded(BirdInfo birdInfo) {
    if (birdInfo.isSelected()) {
      final int birdId = birdInfo.getId();
      BirdInfo birdInfoFromAdapter = adapter.getBirds().get(birdId);
      birdInfoFromAdapter.setSelected(false);
      // Putting an existing key back into a LinkedHashMap keeps its original position, so the grid
      // order does not change.
      adapter.getBirds().put(birdId, birdInfoFromAdapter);
      adapter.notifyDataSetChanged();
      postBirdEvent(0, birdInfo.getId(), birdInfo.getName(), 1, 2);
    } else {
      // The Bundle is cleared first so that no key from an earlier bird stays behind when the same
      // object is handed to the dialog again.
      dialogArgs.clear();
      dialogArgs.putInt("bird_id", birdInfo.getId());
      dialogArgs.putInt("bird_image", birdInfo.getImage());
      dialogArgs.putString("bird_name", birdInfo.getName());
      dialogArgs.putInt("bird_type", 1);
      FragmentTransaction ft = childFragmentManager.beginTransaction();
      Fragment prev = getChildFragmentManager().findFragmentByTag("set_birds");
      // When a fragment already sits under the "set_birds" tag and isAdded() is true, nothing is
      // shown.
      if (prev != null && prev.isAdded()) {
        return;
      }
      ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
      // Not cancelable, so the dialog can only be closed from within its own logic.
      birdSelectDialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialog);
      birdSelectDialog.setArguments(dialogArgs);
      birdSelectDialog.setCancelable(false);
      // The "set_birds" tag used here is the tag the lookup above checks, so a second request made
      // while this dialog is still added returns early.
      birdSelectDialog.show(childFragmentManager, "set_birds");
    }
  }

  /**
   * Runs after onAttach() and before onCreateView(), so these objects exist before the first bird
   * can be passed in and live as long as the fragment instance.
   */
  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    childFragmentManager = getChildFragmentManager();
    birdSelectDialog = BirdSelectDialogFragment.newInstance();
    dialogArgs = new Bundle();
  }

  // Registers for bus events while the fragment is started.
  @Override public void onStart() {
    super.onStart();
    EventBus.getDefault().register(this);
  }

  // Unregisters from bus events once the fragment is stopped.
  @Override public void onStop() {
    super.onStop();
    EventBus.getDefault().unregister(this);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  /**
   * Acts only on event type 2 for bird type 1. For example, an event with type 2 and id 4 clears
   * the flag on "Cattle Egret" and redraws the grid. Events for other bird types are ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onBirdRemoveEvent(BirdDataPassInfo dataInfo) {
    Timber.d("Dalreza, CommonBirdsFragment, onBirdRemoveEvent: %s", dataInfo.toString());
    if (dataInfo.getEventType() == 2 && dataInfo.getBirdType() == 1) {
      final int birdId = dataInfo.getBirdId();
      // The same object is changed and then put back under its key. The put does not replace
      // anything, but it keeps the map's order unchanged.
      BirdInfo birdInfo = adapter.getBirds().get(birdId);
      birdInfo.setSelected(false);
      adapter.getBirds().put(birdId, birdInfo);
      adapter.notifyDataSetChanged();
    }
  }

  /**
   * A selection of type 1 marks the bird and then forwards its count as a BirdDataPassInfo with
   * event type 1. That event reaches onBirdRemoveEvent() too, which ignores it because it checks
   * only for type 2.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onBirdSelectEvent(BirdSelectInfo birdSelect) {
    Timber.d("Dalreza, CommonBirdsFragment, onBirdSelectEvent: %s", birdSelect.toString());
    if (birdSelect.getType() == 1) {
      final int birdId = birdSelect.getId();
      BirdInfo birdInfo = adapter.getBirds().get(birdId);
      birdInfo.setSelected(true);
      adapter.getBirds().put(birdId, birdInfo);
      adapter.notifyDataSetChanged();
      postBirdEvent(birdSelect.getCount(), birdSelect.getId(), birdSelect.getName(), 1, 1);
    }
  }

  /**
   * Clears every bird whose id is a key in the event's map and then refreshes the grid once, not
   * once per bird.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onBirdsRemoveAllEvent(AllBirdsRemove birdsRemove) {
    Timber.d("Dalreza, CommonBirdsFragment, onBirdsRemoveAllEvent: %s", birdsRemove.toString());
    // An empty map skips the refresh altogether. Every key must be a valid bird id from 0 to 26.
    if (birdsRemove.getBirdType() == 1 && birdsRemove.getHashMap().size() > 0) {
      Set<Integer> birdIds = birdsRemove.getHashMap().keySet();
      for (Integer id : birdIds) {
        BirdInfo birdInfo = adapter.getBirds().get(id);
        birdInfo.setSelected(false);
        adapter.getBirds().put(id, birdInfo);
      }
      adapter.notifyDataSetChanged();
    }
  }
}
