/*
 * Only passes the RongContext to the base constructor, so every row behaviour comes from the base
 * adapter.
 */
package com.cydafen.stagebao.activity.home.adapter;

import io.rong.imkit.RongContext;
import io.rong.imkit.widget.adapter.ConversationListAdapter;

/**
 * Conversation list rows of the message tab; shows the rows as the IM kit's own adapter does.
 */
public class ConversationListAdapterEx extends ConversationListAdapter {

    public ConversationListAdapterEx(RongContext context) {
        super(context);
    }
}
