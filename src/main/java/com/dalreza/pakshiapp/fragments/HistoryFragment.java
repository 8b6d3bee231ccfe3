/*
 * Shows the user's history records in a vertical list, with an empty-state message when there are
 * none. onCreateView binds the views and attaches an adapter built on historyItems. The fragment
 * listens on the default EventBus between onStart() and onStop(). Each UserHistoryQuery it
 * receives replaces the adapter's data and toggles the empty message. Because the subscription is
 * sticky, the most recent query is delivered again whenever the fragment starts, so the list
 * refills after the user returns to the screen.
 */
package com.dalreza.pakshiapp.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalreza.pakshiapp.R;
import com.dalreza.pakshiapp.model.UserHistoryObject;
import com.dalreza.pakshiapp.model.UserHistoryQuery;
import com.dalreza.pakshiapp.view.UserHistoryRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import timber.log.Timber;

public class HistoryFragment extends Fragment
{
    @BindView(R.id.rootRecyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.emptyTextView)
    TextView emptyTextView;

    private Unbinder unbinder;
    private UserHistoryRecyclerViewAdapter adapter;
    /**
     * Starts empty and only seeds the adapter; later query results reach the adapter through
     * setHistories() in onDatabaseRead().
     */
    ArrayList<UserHistoryObject> historyItems = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        // Fills recyclerView and emptyTextView; the returned Unbinder is kept so onDestroyView()
        // can clear them.
        unbinder = ButterKnife.bind(this, view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new UserHistoryRecyclerViewAdapter(historyItems);
        recyclerView.setAdapter(adapter);

        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        Timber.d("Dalreza, HistoryFragment, onStart");
        // Paired with EventBus.getDefault().unregister(this) in onStop(), so onDatabaseRead only
        // runs between onStart() and onStop().
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        Timber.d("Dalreza, HistoryFragment, onStop");
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // After this the bound views are null. Any use of them after onDestroyView() would fail.
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onDatabaseRead(UserHistoryQuery userHistoryQuery)
    {
        Timber.d("Dalreza, HistoryFragment, onDatabaseRead: %s", userHistoryQuery.toString());
        List<UserHistoryObject> historyObjectList = userHistoryQuery.getUserAllHistoryObjectList();
        // Hides the message when the query has at least one record and shows it for an empty list;
        // the list must not be null, since size() is called on it directly.
        emptyTextView.setVisibility((historyObjectList.size() > 0) ? View.GONE : View.VISIBLE);
        adapter.setHistories(historyObjectList);
        // The adapter has been handed a whole new list, so a full data change is signalled rather
        // than per-item updates.
        adapter.notifyDataSetChanged();
    }
}
