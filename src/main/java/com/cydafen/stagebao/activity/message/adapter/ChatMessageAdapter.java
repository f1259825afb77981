/*
 * Adapts a list of ChatMessage objects to item_chat_message rows, copying the four strings of each
 * message into the row's four text views.
 */
package com.cydafen.stagebao.activity.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cydafen.stagebao.R;

import java.util.List;

/**
 * Chat message rows: title and time, company, then the content.
 */
public class ChatMessageAdapter extends BaseAdapter {
    Context context;
    /**
     * Held by reference and read on every getCount and getView call, so changes show after
     * notifyDataSetChanged.
     */
    List<ChatMessage> chatMessages;

    public ChatMessageAdapter(Context context, List<ChatMessage> chatMessages) {
        this.context = context;
        this.chatMessages = chatMessages;
    }

    @Override
    public int getCount() {
        return chatMessages.size();
    }

    @Override
    public Object getItem(int i) {
        return chatMessages.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is the position, so it does not follow a message that moves in the list.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_chat_message, viewGroup, false);
        }
        // Read fresh on each call, because a recycled row may have shown another message.
        ChatMessage chatMessage = chatMessages.get(i);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvTime = view.findViewById(R.id.tvTime);
        TextView tvCompany = view.findViewById(R.id.tvCompany);
        // All four views are rewritten every time, so no text from a recycled row's earlier
        // message is left behind.
        TextView tvContent = view.findViewById(R.id.tvContent);
        tvTitle.setText(chatMessage.getTitle());
        tvTime.setText(chatMessage.getTime());
        tvCompany.setText(chatMessage.getCompany());
        tvContent.setText(chatMessage.getContent());
        return view;
    }
}
