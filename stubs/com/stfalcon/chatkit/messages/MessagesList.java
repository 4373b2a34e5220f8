/*
 * Stand-in for ChatKit's MessagesList (com.stfalcon.chatkit), which no registry serves: the list
 * view that the legacy chat layout (ActivityChatBinding) holds. Like the library's, it is a
 * RecyclerView; nothing calls members of its own.
 */
package com.stfalcon.chatkit.messages;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class MessagesList extends RecyclerView {
  public MessagesList(Context context) {
    super(context);
  }

  public MessagesList(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
