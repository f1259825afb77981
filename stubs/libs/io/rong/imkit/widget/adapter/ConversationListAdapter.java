// Stand-in for the RongCloud IM kit's conversation list adapter (an outside IM service): two-line rows, title
// and latest text.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.model.UIConversation;
import io.rong.message.TextMessage;

public class ConversationListAdapter extends BaseAdapter {

    protected Context mContext;
    private final List<UIConversation> conversations = new ArrayList<>();

    public ConversationListAdapter(Context context) {
        mContext = context;
    }

    public void setConversations(List<UIConversation> list) {
        conversations.clear();
        conversations.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return conversations.size();
    }

    @Override
    public UIConversation getItem(int position) {
        return conversations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        UIConversation conversation = getItem(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(conversation.getUIConversationTitle());
        // Any message that is not a TextMessage leaves the second line empty, and rows show no
        // portrait, time or unread count, unlike the kit's conversation rows.
        String text = conversation.getMessageContent() instanceof TextMessage
                ? ((TextMessage) conversation.getMessageContent()).getContent() : "";
        ((TextView) view.findViewById(android.R.id.text2)).setText(text);
        return view;
    }
}
