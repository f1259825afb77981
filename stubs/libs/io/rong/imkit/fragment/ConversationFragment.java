// Stand-in for the RongCloud IM kit's chat screen (an outside IM service): a plain ListView of the in-memory
// messages of the conversation named by the activity's rong:// link (sender's name, text), and an input box that
// stores a text from the signed-in user.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

public class ConversationFragment extends Fragment {

    private Conversation.ConversationType type;
    private String targetId;
    private ArrayAdapter<Message> adapter;
    private final Runnable refresher = new Runnable() {
        @Override
        public void run() {
            refresh();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Uri uri = getActivity().getIntent().getData();
        type = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase());
        targetId = uri.getQueryParameter("targetId");

        adapter = new ArrayAdapter<Message>(getContext(), android.R.layout.simple_list_item_2, android.R.id.text1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                // Only a TextMessage shows its text, and any other content leaves the second line
                // blank, while the RongCloud kit draws each message type with its own view.
                final Message message = getItem(position);
                UserInfo info = RongIM.getInstance().getUserInfo(message.getSenderUserId());
                final UserInfo sender = info != null ? info : new UserInfo(message.getSenderUserId(), null, null);
                TextView name = view.findViewById(android.R.id.text1);
                name.setText(sender.getName() != null ? sender.getName() : sender.getUserId());
                // Tapping the sender's name calls onUserPortraitClick, while the RongCloud kit
                // calls it when the sender's avatar is tapped; this row shows no avatar.
                name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RongIM.ConversationClickListener listener = RongIM.getConversationClickListener();
                        if (listener != null) {
                            listener.onUserPortraitClick(v.getContext(), type, sender, targetId);
                        }
                    }
                });
                ((TextView) view.findViewById(android.R.id.text2)).setText(message.getContent() instanceof TextMessage
                        ? ((TextMessage) message.getContent()).getContent() : "");
                return view;
            }
        };
        ListView listView = new ListView(getContext());
        listView.setAdapter(adapter);

        final EditText input = new EditText(getContext());
        Button send = new Button(getContext());
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString();
                if (!text.trim().isEmpty()) {
                    RongIM.getInstance().sendMessage(type, targetId, TextMessage.obtain(text));
                    input.setText("");
                    refresh();
                }
            }
        });
        LinearLayout inputBar = new LinearLayout(getContext());
        inputBar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        inputBar.addView(send);

        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(inputBar);
        RongIM.getInstance().addListObserver(refresher);
        refresh();
        return root;
    }

    @Override
    public void onDestroyView() {
        RongIM.getInstance().removeListObserver(refresher);
        super.onDestroyView();
    }

    private void refresh() {
        adapter.clear();
        adapter.addAll(RongIMClient.getInstance().getMessages(type, targetId));
    }
}
