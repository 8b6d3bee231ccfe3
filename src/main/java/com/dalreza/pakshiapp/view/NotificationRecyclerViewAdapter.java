/*
 * Lists notification cards, each with a date/time line, a message, a remote thumbnail, an action
 * button and a delete icon. Taps on the button and the icon are forwarded as positions to a
 * PageChangeListener. The adapter fills the views on bind, and the holder owns the click handling.
 * The list can be swapped with setNotifications and read back with getNotifications.
 */
package com.dalreza.pakshiapp.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import com.dalreza.pakshiapp.R;
import com.dalreza.pakshiapp.listeners.PageChangeListener;
import com.dalreza.pakshiapp.model.NotificationObject;

import java.util.List;

public class NotificationRecyclerViewAdapter extends RecyclerView.Adapter {

    private final PageChangeListener listener;
    private List<NotificationObject> notifications;
    private Context context;

    public NotificationRecyclerViewAdapter(Context context,List<NotificationObject> notifications, PageChangeListener listener) {
        this.context = context;
        this.notifications = notifications;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    @NonNull
    public NotificationViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_notification_card, parent, false);
        // Every holder receives the adapter's context and listener, so clicks go to the same
        // listener whichever card they come from.
        return new NotificationViewHolder(context, view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((NotificationViewHolder) holder, position);
    }

    public void bindHolder(@NonNull NotificationViewHolder holder, int position) {
        holder.dateTimeTextView.setText(notifications.get(position).getDateTimeText());
        holder.messageTextView.setText(notifications.get(position).getMessage());
        // The bundled placeholder is shown while the image loads; ALL keeps both the fetched data
        // and the decoded result on disk for reuse.
        Glide.with(context).load(notifications.get(position).getUrl())
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.bird))
                .into(holder.thumbnail);
        // INVISIBLE, unlike GONE, keeps the button's space, so cards with and without the button
        // keep the same layout.
        if(notifications.get(position).isContainsImage()){
            holder.notificationActionButton.setVisibility(View.VISIBLE);
        }else {
            holder.notificationActionButton.setVisibility(View.INVISIBLE);
        }
    }

    public void setNotifications(List<NotificationObject> notifications) {
        // Only the reference changes; the caller has to notify the RecyclerView itself for the new
        // list to be shown.
        this.notifications = notifications;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public List<NotificationObject> getNotifications() {
        return notifications;
    }

    static class NotificationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Nullable
        @BindView(R.id.dateTimeTextView)
        TextView dateTimeTextView;

        @Nullable
        @BindView(R.id.messageTextView)
        TextView messageTextView;

        @Nullable
        @BindView(R.id.thumbnail)
        ImageView thumbnail;

        @Nullable
        @BindView(R.id.deleteImageView)
        ImageView deleteImageView;

        @Nullable
        @BindView(R.id.notificationActionButton)
        Button notificationActionButton;

        PageChangeListener listener;
        Context context;

        NotificationViewHolder(Context context, View itemView, PageChangeListener listener) {
            super(itemView);
            // Views must be bound before the two click listeners are set, as both listeners are
            // attached to bound fields.
            butterknife.ButterKnife.bind(this, itemView);
            this.listener = listener;
            notificationActionButton.setOnClickListener(this);
            deleteImageView.setOnClickListener(this);
            this.context = context;
        }

        @Override
        public void onClick(View view) {
            final int viewId = view.getId();
            // The action button goes to onPageUnselected and the delete icon to onPageSelected,
            // each with this card's adapter position. That position can be
            // RecyclerView.NO_POSITION (-1) while the item is being changed, and it is passed on
            // as is. Other view ids are ignored.
            switch (viewId) {
                case R.id.notificationActionButton:
                    listener.onPageUnselected(getAdapterPosition());
                    break;
                case R.id.deleteImageView:
                    listener.onPageSelected(getAdapterPosition());
                    break;
            }
        }
    }
}
