/*
 * Lists notifications with pull-to-refresh and an empty-state message. Refreshing and item events
 * start TaskExecutionIntentService with an "action" extra ("notification_read" or
 * "notification_delete"). Results come back as sticky NotificationsQuery events that replace the
 * adapter's data and stop the refresh spinner. The fragment passes itself to the adapter as a
 * PageChangeListener, so onPageSelected() deletes an item and onPageUnselected() opens its image
 * full screen. Events are handled only while visible is true, between onStart() and onStop().
 */
package com.dalreza.pakshiapp.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.dalreza.pakshiapp.activities.FullScreenImageViewActivity;
import com.dalreza.pakshiapp.listeners.PageChangeListener;
import com.dalreza.pakshiapp.model.NotificationObject;
import com.dalreza.pakshiapp.model.NotificationsQuery;
import com.dalreza.pakshiapp.services.TaskExecutionIntentService;
import com.dalreza.pakshiapp.prefs.BackgroundHelper;
import com.dalreza.pakshiapp.view.NotificationRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import timber.log.Timber;

public class NotificationFragment extends Fragment implements PageChangeListener
{
    @BindView(R.id.rootRecyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.emptyTextView)
    TextView emptyTextView;

    /**
     * Set in onAttach(); the context must be an Activity or the cast fails. It is used for
     * services, the window background and the adapter.
     */
    private Activity activity;
    private Unbinder unbinder;
    /**
     * Guards onDatabaseRead(); true only between onStart() and onStop().
     */
    private boolean visible = false;
    private ArrayList<NotificationObject> notifications = new ArrayList<>();
    private NotificationRecyclerViewAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_notification, container, false);
        // Clears the window background while this fragment's view exists. onDestroyView() restores it.
        activity.getWindow().setBackgroundDrawable(null);

        unbinder = ButterKnife.bind(this, view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new NotificationRecyclerViewAdapter(activity, notifications, this);
        recyclerView.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                Intent notificationReadIntent = new Intent(activity, TaskExecutionIntentService.class);
                notificationReadIntent.putExtra("action", "notification_read");
                // Only starts the read; the spinner keeps turning until a NotificationsQuery
                // arrives and onDatabaseRead() turns it off.
                activity.startService(notificationReadIntent);
            }
        });

        return view;
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onPageSelected(int position)
    {
        List<NotificationObject> list = adapter.getNotifications();
        // An empty list starts no service; otherwise position must be a valid index into the
        // adapter's current list.
        if(list.size() > 0)
        {
            NotificationObject deleteItem = list.get(position);

            Intent deleteIntent = new Intent(activity, TaskExecutionIntentService.class);
            deleteIntent.putExtra("action", "notification_delete");
            // The NotificationObject itself travels in the intent under "delete_item"; putExtra
            // accepts it, so the type is Serializable or Parcelable.
            deleteIntent.putExtra("delete_item", deleteItem);
            activity.startService(deleteIntent);
        }
    }

    @Override
    public void onPageUnselected(int position)
    {
        List<NotificationObject> list = adapter.getNotifications();
        Intent intent = new Intent(activity, FullScreenImageViewActivity.class);
        // Only the item's URL is passed, under "image_data"; position must index an existing item
        // in the adapter's list.
        intent.putExtra("image_data", list.get(position).getUrl());
        startActivity(intent);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Set before the EventBus.getDefault().register(this) call, so a sticky event delivered
        // during that call passes the visible check.
        visible = true;
        Timber.d("Dalreza, NotificationFragment, onStart");
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        visible = false;
        Timber.d("Dalreza, NotificationFragment, onStop");
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        activity.getWindow().setBackgroundDrawable(BackgroundHelper.getWindowBackground(activity));
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onDatabaseRead(NotificationsQuery notificationsQuery)
    {
        if(visible)
        {
            // Any refresh started by onRefresh() ends here, whether or not the list changed.
            swipeRefreshLayout.setRefreshing(false);
            Timber.d("Dalreza, NotificationFragment, onDatabaseRead: %s", notificationsQuery.toString());
            List<NotificationObject> notificationObjects = notificationsQuery.getNotificationObjectList();
            // An empty result shows the message; the list must not be null, since size() is called
            // on it.
            emptyTextView.setVisibility((notificationObjects.size() > 0) ? View.GONE : View.VISIBLE);
            adapter.setNotifications(notificationObjects);
            // The adapter's list was replaced wholesale, so any position may differ and a full
            // data change is signalled.
            adapter.notifyDataSetChanged();
        }
    }
}
