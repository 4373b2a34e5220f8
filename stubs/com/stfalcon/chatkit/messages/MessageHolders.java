/*
 * Stand-in for ChatKit's message row holders (com.stfalcon.chatkit, served by no registry): the
 * base text-message holders that the app's incoming and outgoing rows extend. A row's layout holds
 * the message bubble under the id "bubble"; the list that creates the rows hands them the payload
 * and the image loader.
 */
package com.stfalcon.chatkit.messages;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.models.IMessage;

public class MessageHolders {

    /** A row of the message list, bound to one message. */
    public abstract static class BaseMessageViewHolder<MESSAGE extends IMessage>
            extends RecyclerView.ViewHolder {
        protected Object payload;
        protected ImageLoader imageLoader;

        public BaseMessageViewHolder(View itemView, Object payload) {
            super(itemView);
            this.payload = payload;
        }

        public void setImageLoader(ImageLoader imageLoader) {
            this.imageLoader = imageLoader;
        }

        public abstract void onBind(MESSAGE message);
    }

    /** A text message row: the bubble that holds the message. */
    public static class BaseTextMessageViewHolder<MESSAGE extends IMessage>
            extends BaseMessageViewHolder<MESSAGE> {
        protected ViewGroup bubble;

        public BaseTextMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
            int id = itemView.getResources().getIdentifier(
                    "bubble", "id", itemView.getContext().getPackageName());
            bubble = id == 0 ? null : (ViewGroup) itemView.findViewById(id);
        }

        /** The app's rows draw the message themselves. */
        @Override
        public void onBind(MESSAGE message) {
        }
    }

    /** A text message from the other user. */
    public static class IncomingTextMessageViewHolder<MESSAGE extends IMessage>
            extends BaseTextMessageViewHolder<MESSAGE> {
        public IncomingTextMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
        }
    }

    /** A text message from the signed-in user. */
    public static class OutcomingTextMessageViewHolder<MESSAGE extends IMessage>
            extends BaseTextMessageViewHolder<MESSAGE> {
        public OutcomingTextMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
        }
    }
}
