/*
 * Shows a list of chat messages in a ListView. initUI fills it with one hard-coded ChatMessage
 * added three times and hands the list to a ChatMessageAdapter. It reuses the system-message
 * layout, and refreshUI only passes results on to BaseActivity.
 */
package com.cydafen.stagebao.activity.message;

import android.widget.ListView;

import butterknife.BindView;

import com.cydafen.stagebao.R;
import com.cydafen.stagebao.activity.message.adapter.ChatMessage;
import com.cydafen.stagebao.activity.message.adapter.ChatMessageAdapter;
import com.cydafen.stagebao.base.BaseActivity;
import com.cydafen.stagebao.network.enity.MSG;

import java.util.ArrayList;
import java.util.List;

public class ChatMessageActivity extends BaseActivity {
    @BindView(R.id.lvMessage)
    ListView lvMessage;
    ChatMessageAdapter adapter;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_system_message;
    }

    @Override
    public void initUI() {
        super.initUI();
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setTitle("方式发给");
        chatMessage.setCompany("方式sdafa发给");
        chatMessage.setContent("挂号费和规范合法的萨达是发送到发的鬼地方个电话对方方法和法规和热热鬼地方个地方个人头");
        chatMessage.setTime("07-11 15:30");
        List<ChatMessage> chatMessages = new ArrayList<>();
        // The same object is added three times, so the list shows three identical rows, and a
        // change to that object shows in all three.
        chatMessages.add(chatMessage);
        chatMessages.add(chatMessage);
        chatMessages.add(chatMessage);
        adapter = new ChatMessageAdapter(this, chatMessages);
        lvMessage.setAdapter(adapter);
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
    }
}
