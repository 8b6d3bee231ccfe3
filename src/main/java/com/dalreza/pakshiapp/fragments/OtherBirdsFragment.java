/*
 * Shows a searchable list of birds built from two parallel arrays, and keeps each bird's selected
 * flag in step with events on the default EventBus. When the adapter reports a bird through
 * onDataLoaded, a selected bird is cleared and a removal is posted. An unselected bird instead
 * opens the shared "set_birds" dialog with its id, image, name and type 2. BirdSelectInfo events
 * mark a bird selected and are re-posted as BirdDataPassInfo, and removal and remove-all events
 * clear the flag again. Every handler edits the adapter's map, which is keyed by array index, and
 * events arrive only between onStart and onStop.
 */
package com.dalreza.pakshiapp.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalreza.pakshiapp.R;
import com.dalreza.pakshiapp.listeners.DataLoadListener;
import com.dalreza.pakshiapp.model.AllBirdsRemove;
import com.dalreza.pakshiapp.model.BirdDataPassInfo;
import com.dalreza.pakshiapp.model.BirdInfo;
import com.dalreza.pakshiapp.model.BirdSelectInfo;
import com.dalreza.pakshiapp.view.OtherBirdsRecycleViewAdapter;

import timber.log.Timber;

import java.util.LinkedHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is handed to its own adapter as the DataLoadListener, so the adapter's reports land
 * in onDataLoaded. Birds from this list carry type code 2, while type 3 entries are only relayed.
 */
public class OtherBirdsFragment extends Fragment implements DataLoadListener {

    private Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The adapter holds the bird map, so every selection change goes through getAllBirds() and is
     * followed by a notifyDataSetChanged call.
     */
    private OtherBirdsRecycleViewAdapter birdAdapter;
    /**
     * Created once in onCreate and shown again on each call, so the same instance receives new
     * arguments every time.
     */
    private BirdSelectDialogFragment birdSelectDialog;
    private ManualBirdEnterDialogFragment manualEnterDialog;
    /**
     * One Bundle is reused for every dialog opening, and it is cleared before each fill so no key
     * from an earlier bird survives.
     */
    private Bundle dialogArgs;
    /**
     * This is the child fragment manager, set in onCreate so it exists before any dialog can be
     * shown.
     */
    private FragmentManager fragmentManager;
    @BindView(R.id.searchBirdEditText)
    EditText searchBirdEditText;
    /**
     * A name's index is the bird's id and its key in the adapter map. For example, "Amur Falcon"
     * is id 0 and "Ashy-crowned Sparrow Lark" is id 1.
     */
    private String[] birdNames= { "Amur Falcon","Ashy-crowned Sparrow Lark","Asian Brown Flycatcher", "Asian Fairy Bluebird","Asian Koel","Asian Openbill","Asian Paradise-flycatcher","Bar-headed Goose","Bar Tailed Godwit","Barn Owl(Western Barn Owl)","Baya Weaver","Bay-backed Shrike","Black Eagle","Black Ibis(Red-naped Ibis)","Black-and-orange Flycatcher","Black-bellied Tern","Black-crowned Night Heron","Black-headed Ibis","Black-headed Munia","Black-hooded Oriole", "Black-naped Oriole","Black-shouldered Kite", "Black-winged Stilt", "Blossom-headed Parakeet","Blue Rock Thrush","Blue-capped Rock Thrush","Blue-tailed Bee-eater","Blyth's Reed Warbler","Booted Eagle","Booted Warbler","Brahminy Kite","Brahminy Starling","Bronzed Drongo", "Bronze-winged Jacana","Brown Headed-Gull","Brown Shrike", "Changeable Hawk Eagle","Chestnut-tailed Starling","Citrine Wagtail","Clamorous Reed Warbler", "Common Babbler", "Common Buzzard", "Common Coot", "Common Greenshank", "Common Hawk Cuckoo", "Common Iora", "Common Kestrel", "Common Kingfisher", "Common Moorhen","Common Pochard","Common Quail", "Common Sandpiper", "Common Tailorbird", "Coppersmith Barbet","Crested Serpent Eagle","Darter","Dusky Crag Martin","Egyptian Vulture","Eurasian Blackbird","Eurasian Golden Oriole","Eurasian Marsh Harrier","Eurasian Sparrowhawk","Eurasian Spoonbill","European Bee-Eater","European Roller","Forest Wagtail","Garganey","Glossy Ibis","Golden-fronted Leafbird","Great Cormorant","Great Tit","Greater Coucal","Greater Flamingo","Greater Short-toed Lark","Greater Spotted Eagle","Green Sandpiper","Grey Francolin","Grey Heron","Grey Junglefowl","Grey Nightjar","Grey Wagtail", "Indian Blue Robin","Indian Bushlark","Indian Cormorant","Indian Grey Hornbill","Indian Peafowl","Indian Pitta","Indian Pond Heron","Indian Roller","Indian Scimitar Babbler","Indian Silverbill","Indian Skimmer","Indian Spotted Eagle","Intermediate Egret","Jungle Babbler", "Jungle Myna", "Jungle Owlet", "Jungle Prinia", "Kentish Plover","Large-billed Crow","Lesser Fish Eagle","Lesser Racket-tailed Drongo","Little Cormorant","Little Egret","Little Grebe","Little Ringed Plover","Long-tailed Shrike","Malabar Parakeet","Marsh Sandpiper","Montagu's Harrier","Mottled Wood Owl","Nilgiri Wood Pigeon","Northern Pintail","Northern Shoveler","Olive-backed Pipit","Orange-breasted Green Pigeon","Oriental Honey-buzzard","Oriental Magpie Robin","Oriental Scops Owl","Oriental White-eye","Osprey(Western Osprey)","Paddyfield Pipit","Painted Stork","Pale-billed Flowerpecker","Pallid Harrier","Peregrine Falcon","Pied Bushchat","Pied Harrier","Pied Kingfisher","Pied Thrush","Plain Prinia","Puff-throated Babbler","Purple Heron","Purple Sunbird","Purple Swamphen","Purple-rumped Sunbird","Red Avadavat","Red-rumped Swallow","Red-vented Bulbul","Red-wattled Lapwing","Red-whiskered Bulbul","Richard's Pipit","River Tern","Rosy Starling","Rufous Treepie","Rufous-tailed Shrike","Scaly-breasted Munia","Scarlet Minivet","Short-toed Snake Eagle","Siberian Stonechat","Singing Bushlark","Sirkeer Malkoha","Small Pratincole","Spot-billed Duck","Spot-billed Pelican","Spotted Owlet","Steppe Eagle","Streaked Weaver","Tawny Eagle","Tawny-bellied Babbler","Thick-billed Green Pigeon","Tickell's Blue Flycatcher","Ultramarine Flycatcher","Velvet-fronted Nuthatch","Verditer Flycatcher"," Western Marsh Harrier","White-bellied Drongo","White-bellied Treepie","White-browed Bulbul","White-cheeked Barbet","White-eyed Buzzard","Wood Sandpiper","Woolly-necked Stork","White Wagtail","Yellow Wagtail","Yellow-throated Bulbul","Yellow-wattled Lapwing","Zitting Cisticola" };

    /**
     * Drawable ids are paired with birdNames by position. Both arrays must keep the same order,
     * and there must be at least as many icons as names, or createBirdMap reads past the end of
     * this array.
     */
    private Integer[] birdIcons={R.drawable.amurfalcon,R.drawable.ashycrownedsparrowlark,R.drawable.asianbrownflycatcher,R.drawable.asianfairybluebird,R.drawable.asiankoel,
            R.drawable.asianopenbill,R.drawable.asianparadiseflycatcher,R.drawable.barheadedgoose,R.drawable.bartailedgodwit,R.drawable.barnowl,R.drawable.bayaweaver,R.drawable.baybackedshrike,
            R.drawable.blackeagle,R.drawable.blackibis,R.drawable.blackandorangeflycatcher,R.drawable.blackbelliedtern,R.drawable.blackcrownednightheron,R.drawable.blackheadedibis,
            R.drawable.blackheadedmunia,R.drawable.blackhoodedoriole,R.drawable.blacknapedoriole,R.drawable.blackshoulderedkite,R.drawable.blackwingedstilt,R.drawable.blossomheadedparakeet,
            R.drawable.bluerockthrush,R.drawable.bluecappedrockthrush,R.drawable.bluetailedbeeeater,R.drawable.blythsreedwarbler,R.drawable.bootedeagle,R.drawable.bootedwarbler,R.drawable.brahminykite,
            R.drawable.brahminystarling,R.drawable.bronzeddrongo,R.drawable.bronzewingedjacana,R.drawable.brownheadedgull,R.drawable.brownshrike,R.drawable.changeable_hawk_eagle,R.drawable.chestnuttailedstarling,
            R.drawable.citrine_wagtail,R.drawable.clamorous_reed_warbler,R.drawable.common_babbler,R.drawable.common_buzzard,R.drawable.common_coot,R.drawable.common_greenshank,R.drawable.common_hawk_cuckoo,
            R.drawable.common_iora,R.drawable.common_kestrel,R.drawable.common_kingfisher,R.drawable.common_moorhen,R.drawable.commonpochard,R.drawable.common_quail,R.drawable.common_sandpiper,R.drawable.common_tailorbird,
            R.drawable.coppersmith_barbet,R.drawable.crested_serpent_eagle,R.drawable.darter,R.drawable.dusky_crag_martin,R.drawable.egyptian_vulture,R.drawable.eurasian_blackbird,
            R.drawable.eurasian_golden_oriole,R.drawable.eurasian_marsh_harrier,R.drawable.eurasian_sparrowhawk,R.drawable.eurasian_spoonbill,R.drawable.europeanbeeeater,R.drawable.europeanroller,
            R.drawable.forest_wagtail,R.drawable.garganey,R.drawable.glossy_ibis,R.drawable.golden_fronted_leafbird,R.drawable.great_cormorant,
            R.drawable.great_tit,R.drawable.greater_coucal,R.drawable.greate_flamingo,R.drawable.greater_shorttoed_lark,R.drawable.greater_spotted_eagle,R.drawable.green_sandpiper,
            R.drawable.grey_francolin,R.drawable.grey_heron,R.drawable.grey_junglefowl,R.drawable.grey_nightjar,R.drawable.grey_wagtail,R.drawable.indian_blue_robin,R.drawable.indian_bushlark,
            R.drawable.indian_cormorant,R.drawable.indian_grey_hornbill,R.drawable.indian_peafowl,R.drawable.indian_pitta,R.drawable.indian_pond_heron,R.drawable.indian_roller,
            R.drawable.indian_scimitar_babbler,R.drawable.indian_silverbill,R.drawable.indian_skimmer,R.drawable.indian_spotted_eagle,R.drawable.intermediate_egret,
            R.drawable.jungle_babbler,R.drawable.jungle_myna,R.drawable.jungle_owlet,R.drawable.jungle_prinia,R.drawable.kentish_plover,R.drawable.large_billed_crow,R.drawable.lesser_fish_eagle,
            R.drawable.lesser_racket_tailed_drongo,R.drawable.little_cormorant,R.drawable.little_egret,R.drawable.little_grebe,R.drawable.little_ringed_plover,R.drawable.long_tailed_shrike,
            R.drawable.malabar_parakeet_blue_winged_parakeet,R.drawable.marsh_sandpiper,R.drawable.montagus_harrier,R.drawable.mottled_wood_owl,R.drawable.nilgiri_wood_pigeon,
            R.drawable.northern_pintail,R.drawable.northern_shoveler,R.drawable.olive_backed_pipit,R.drawable.orange_breasted_green_pigeon,R.drawable.oriental_honey_buzzard_crested_honey_buzzard,
            R.drawable.oriental_magpie_robin,R.drawable.oriental_scops_owl,R.drawable.oriental_wite_eye,R.drawable.osprey_western_osprey,R.drawable.paddy_field_pipit,R.drawable.painted_stork,
            R.drawable.pale_billed_flowerpecker,R.drawable.pallid_harrier,R.drawable.peregrine_falcon,R.drawable.pied_bushchat,R.drawable.pied_harrier,R.drawable.pied_kingfisher,
            R.drawable.pied_thrush,R.drawable.plain_prinia,R.drawable.puff_throated_babbler,R.drawable.purple_heron,R.drawable.purple_sunbird,R.drawable.purple_swamphen,
            R.drawable.purple_rumped_sunbird,R.drawable.red_avadavat,R.drawable.red_rumped_swallow,R.drawable.red_vented_bulbul,R.drawable.red_wattled_lapwing,
            R.drawable.red_whiskered_bulbul,R.drawable.richard_pipit,R.drawable.river_tern,R.drawable.rosy_starling,R.drawable.rufous_treepie,R.drawable.rufous_tailed_shrike,
            R.drawable.scaly_bellied_munia,R.drawable.scarlet_minivet,R.drawable.short_toed_stone_eagle,R.drawable.siberian_stonechat,R.drawable.singing_bushlark,R.drawable.sirkeer_malkoha,
            R.drawable.small_praticole,R.drawable.spot_billed_duck,R.drawable.spot_billed_pelican,R.drawable.spotted_owlet,R.drawable.steppe_eagle,R.drawable.streaked_weaver,
            R.drawable.tawny_eagle,R.drawable.tawny_bellied_babbler,R.drawable.thick_billed_green_pigeon,R.drawable.tickells_blue_flycatcher,R.drawable.ultramarine_flycatcher,
            R.drawable.velvet_fronted_nuthatch,R.drawable.verditer_flycatcher,R.drawable.westernmarshharrier,R.drawable.white_bellied_drongo,R.drawable.white_bellied_treepie,
            R.drawable.white_browed_bulbul,R.drawable.white_cheeked_barbet,R.drawable.white_eyed_buzzard,R.drawable.wood_sandpiper,R.drawable.wolly_necked_stork,
            R.drawable.whitewagtail,R.drawable.yellow_wagtail,R.drawable.yellow_throated_bulbul,R.drawable.yellow_wattled_lapwing,R.drawable.zitting_cistocola

    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_other_birds, container, false);
        // The binder is kept so the views can be unbound in onDestroyView().
        unbinder = ButterKnife.bind(this, rootView);
        // Lets RecyclerView skip a full relayout when the adapter's content changes, since the
        // list's own size does not depend on that content.
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // The map is rebuilt from fresh BirdInfo objects on every onCreateView, so flags set on an
        // earlier map are not carried into the new adapter.
        LinkedHashMap<Integer, BirdInfo> allBirds = createBirdMap();

        birdAdapter = new OtherBirdsRecycleViewAdapter(allBirds, this);
        recyclerView.setAdapter(birdAdapter);

        //To make the clear icon invisible.
        searchBirdEditText.getCompoundDrawables()[2].setAlpha(0);

        // Only afterTextChanged does work; the other two callbacks are required by TextWatcher.
        searchBirdEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Timber.d("Dalreza, OtherBirdsFragment, afterTextChanged");
                // Every edit, including the clear below, re-runs the adapter's filter on the full
                // text. Filter.filter works off the main thread and publishes its result later, so
                // the list can lag a keystroke behind.
                birdAdapter.getFilter().filter(searchBirdEditText.getText().toString());
                // The clear icon is shown at full alpha while there is text and turns invisible
                // again once the field is empty, for example right after the clear tap.
                if (searchBirdEditText.getText().length() > 0) {
                    searchBirdEditText.getCompoundDrawables()[2].setAlpha(255);
                } else {
                    searchBirdEditText.getCompoundDrawables()[2].setAlpha(0);
                }
            }
        });

        searchBirdEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                // Only the release of a touch is checked, so a press that slides away is judged at
                // the point where the finger lifts.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // A touch released on the right drawable clears the search text
                    if (motionEvent.getRawX() >= (searchBirdEditText.getRight() - (searchBirdEditText.getCompoundDrawables()[2].getBounds().width()))) {
                        // Setting null empties the field, which fires afterTextChanged, so the
                        // filter resets to the full list and the icon hides.
                        searchBirdEditText.setText(null);
                        // Returning true consumes the release so the EditText does not also handle
                        // it; every other touch returns false and keeps normal editing.
                        return true;
                    }
                }
                return false;
            }
        });
        return rootView;
    }

    /**
     * Post the Bird data to the listeners
     *
     * @param count      Number of birds seen
     * @param birdId     Id of the Bird
     * @param birdName   Name of the Bird
     * @param birdType   Type of the Bird
     * @param eventFlag  Flag to identify whether Bird got selected or removed
     */
    private void postBirdEvent(int count, int birdId, String birdName, int birdType, int eventFlag) {
        // A new object is built on every call, so each posted event carries its own values.
        BirdDataPassInfo birdPassInfo = new BirdDataPassInfo();
        birdPassInfo.setBirdCount(count);
        birdPassInfo.setBirdId(birdId);
        birdPassInfo.setBirdName(birdName);
        birdPassInfo.setEventType(eventFlag);
        birdPassInfo.setBirdType(birdType);
        // Every BirdDataPassInfo subscriber receives the event, including this fragment's
        // onBirdRemoveEvent while it is registered. With ThreadMode.MAIN and a main-thread caller,
        // that delivery happens before post returns.
        EventBus.getDefault().post(birdPassInfo);
    }

    /**
     * Implementation of the DataLoadListener interface method
     *
     * @param birdInfo Information of the Bird
     */
    @Override
    public void onDataLoaded(BirdInfo birdInfo) {
        // The flag on the passed birdInfo picks the branch: selected means this call undoes the
        // selection, and unselected means it starts one.
        if (birdInfo.isSelected()) {
            int birdId = birdInfo.getId();
            // The id must be a key created by createBirdMap; an unknown id gives null and the next
            // line throws.
            BirdInfo currentBird = birdAdapter.getAllBirds().get(birdId);
            currentBird.setSelected(false);
            // Putting an existing key again in a LinkedHashMap keeps its insertion position, so
            // the row does not move in the list.
            birdAdapter.getAllBirds().put(birdId, currentBird);
            birdAdapter.notifyDataSetChanged();
            // The count is always 0 for removals sent from here. onBirdRemoveEvent also
            // takes BirdDataPassInfo, and for type 2 with flag 2 it only clears selected, so a
            // repeat is harmless.
            postBirdEvent(0, birdInfo.getId(), birdInfo.getName(), 2, 2);
        } else {
            dialogArgs.clear();
            dialogArgs.putInt("bird_id", birdInfo.getId());
            dialogArgs.putInt("bird_image",birdInfo.getImage());
            dialogArgs.putString("bird_name", birdInfo.getName());
            // Type 2 marks the bird as coming from this list, the same code onBirdSelectEvent
            // checks.
            dialogArgs.putInt("bird_type", 2);
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            // Both dialogs share the tag "set_birds", so this lookup matches either one. The
            // method returns early when such a fragment is found and isAdded() holds on it.
            Fragment setBirdDialog = getChildFragmentManager().findFragmentByTag("set_birds");
            if (setBirdDialog != null && setBirdDialog.isAdded()) {
                return;
            }

            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            // The style must be set before show, since DialogFragment applies it when it builds
            // the dialog.
            birdSelectDialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialog);
            birdSelectDialog.setArguments(dialogArgs);
            // With cancelable off, the back key and outside taps do not dismiss the dialog, so it
            // closes only through its own controls.
            birdSelectDialog.setCancelable(false);
            // show() commits its own transaction on the child manager, so the dialog belongs to
            // this fragment.
            birdSelectDialog.show(fragmentManager, "set_birds");
        }
    }

    /**
     * Creates a Map of Birds with the name and image of the Birds
     *
     * @return A LinkedHashMap
     */
    private LinkedHashMap<Integer, BirdInfo> createBirdMap() {
        // LinkedHashMap keeps insertion order, so the rows appear in array order with id 0 first.
        LinkedHashMap<Integer, BirdInfo> birdMap = new LinkedHashMap<Integer, BirdInfo>();
        for (int i = 0; i < birdNames.length; i++) {
            BirdInfo birdInfo=new BirdInfo();
            // The id equals the array index, and every handler relies on this to find the row
            // again.
            birdInfo.setId(i);
            birdInfo.setName(birdNames[i]);
            birdInfo.setImage(birdIcons[i]);
            birdMap.put(i, birdInfo);
        }

        return birdMap;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so these fields are set before the adapter or the FAB
        // exist to trigger a dialog.
        fragmentManager = getChildFragmentManager();
        dialogArgs = new Bundle();
        // Each dialog is created once per fragment instance and reused for every opening.
        birdSelectDialog = BirdSelectDialogFragment.newInstance();
        manualEnterDialog = ManualBirdEnterDialogFragment.newInstance();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration pairs with unregister in onStop. Events posted while the fragment is
        // stopped are not delivered here, so the list does not reflect them.
        EventBus.getDefault().register(OtherBirdsFragment.this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(OtherBirdsFragment.this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound views are null, while birdAdapter stays until the next onCreateView
        // replaces it.
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBirdSelectEvent(BirdSelectInfo birdSelect) {
        Timber.d("Dalreza, OtherBirdsFragment, onBirdSelectEvent: %s", birdSelect.toString());
        // Type 2 ids index the adapter map, so the row is marked and the event is re-posted with
        // flag 1. Type 3 is re-posted without touching the map, and any other type is ignored.
        if (birdSelect.getType() == 2) {
            int birdId = birdSelect.getId();
            BirdInfo currentBird = birdAdapter.getAllBirds().get(birdId);
            currentBird.setSelected(true);
            birdAdapter.getAllBirds().put(birdId, currentBird);
            birdAdapter.notifyDataSetChanged();
            // The re-posted BirdDataPassInfo also reaches onBirdRemoveEvent here, which leaves the
            // list alone because flag 1 is not a removal.
            postBirdEvent(birdSelect.getCount(), birdSelect.getId(), birdSelect.getName(), 2, 1);
        } else if (birdSelect.getType() == 3) {
            postBirdEvent(birdSelect.getCount(), birdSelect.getId(), birdSelect.getName(), 3, 1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBirdRemoveEvent(BirdDataPassInfo birdDataReceived) {
        Timber.d("Dalreza, OtherBirdsFragment, onBirdRemoveEvent: %s", birdDataReceived.toString());
        // Only type 2 events with flag 2 change this list. For example, a type 3 removal or a type
        // 2 selection with flag 1 falls through with no change.
        if (birdDataReceived.getBirdType() == 2) {
            if (birdDataReceived.getEventType() == 2) {
                int birdId = birdDataReceived.getBirdId();
                // Same rule as in onDataLoaded: the id must be one of the map's keys, or the next
                // line throws.
                BirdInfo currentBird = birdAdapter.getAllBirds().get(birdId);
                currentBird.setSelected(false);
                birdAdapter.getAllBirds().put(birdId, currentBird);
                birdAdapter.notifyDataSetChanged();
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBirdsRemoveAllEvent(AllBirdsRemove removeBirds) {
        Timber.d("Dalreza, OtherBirdsFragment, onBirdsRemoveAllEvent: %s", removeBirds.toString());

        // An empty map or another type leaves the list alone; otherwise every key in the event's
        // map is cleared.
        if (removeBirds.getBirdType() == 2 && removeBirds.getHashMap().size() > 0) {
            for (Integer key : removeBirds.getHashMap().keySet()) {
                // Each key must exist in the adapter map, or get returns null and setSelected
                // throws.
                BirdInfo birdInfo = birdAdapter.getAllBirds().get(key);
                birdInfo.setSelected(false);
                birdAdapter.getAllBirds().put(key, birdInfo);
            }

            // One refresh runs after the loop instead of one per bird, so three keys cause a
            // single rebind of the list.
            birdAdapter.notifyDataSetChanged();
        }
    }

    /**
     * ButterKnife wires this to the FAB when the view is bound in onCreateView.
     */
    @OnClick(R.id.userAddBirdFab)
    public void showUserAddBirdDialogFragment() {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        Fragment setBirdDialog=getChildFragmentManager().findFragmentByTag("set_birds");
        // The check comes before anything is shown, so a repeat tap on the FAB while a dialog is
        // up does nothing.
        if(setBirdDialog!=null && setBirdDialog.isAdded()){
            return;
        }

        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        manualEnterDialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialog);
        // Unlike the bird dialog, this dialog is given no arguments here.
        manualEnterDialog.setCancelable(false);
        manualEnterDialog.show(fragmentManager, "set_birds");
    }

}
