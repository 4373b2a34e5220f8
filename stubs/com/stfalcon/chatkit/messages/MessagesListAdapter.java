/*
 * Stand-in for ChatKit's message list adapter (com.stfalcon.chatkit, served by no registry): the
 * members the older chat screen calls. As in the library, the newest message is at the start and
 * the list shows it at the bottom (a reversed layout); each row is a text view with the message's
 * text, at the end for the sender's own messages and at the start for the others'.
 */
package com.stfalcon.chatkit.messages;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.models.IMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessagesListAdapter<MESSAGE extends IMessage> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String senderId;
    private final ImageLoader imageLoader;
    private final List<MESSAGE> items = new ArrayList<>();
    private RecyclerView list;

    public MessagesListAdapter(String senderId, ImageLoader imageLoader) {
        this.senderId = senderId;
        this.imageLoader = imageLoader;
    }

    /** Adds the newest message, scrolling to it when asked. */
    public void addToStart(MESSAGE message, boolean scroll) {
        items.add(0, message);
        notifyItemInserted(0);
        if (scroll && list != null) list.scrollToPosition(0);
    }

    /** Adds older messages after the ones shown (newest first, unless reverse). */
    public void addToEnd(List<MESSAGE> messages, boolean reverse) {
        List<MESSAGE> older = new ArrayList<>(messages);
        if (reverse) Collections.reverse(older);
        int start = items.size();
        items.addAll(older);
        notifyItemRangeInserted(start, older.size());
    }

    /** Puts newMessage in the place of the message with oldId; false when none has it. */
    public boolean update(String oldId, MESSAGE newMessage) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId().equals(oldId)) {
                items.set(i, newMessage);
                notifyItemChanged(i);
                return true;
            }
        }
        return false;
    }

    public boolean update(MESSAGE message) {
        return update(message.getId(), message);
    }

    public void delete(MESSAGE message) {
        int i = items.indexOf(message);
        if (i >= 0) {
            items.remove(i);
            notifyItemRemoved(i);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        list = recyclerView;
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, true));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) {};
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MESSAGE message = items.get(position);
        TextView row = (TextView) holder.itemView;
        row.setText(message.getText());
        boolean own = message.getUser() != null && senderId.equals(message.getUser().getId());
        row.setGravity(own ? Gravity.END : Gravity.START);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
