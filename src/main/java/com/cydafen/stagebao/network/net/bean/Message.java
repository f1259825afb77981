/*
 * Serializable holder for a server message, carrying an optional toast text and an optional
 * MessageDialog, both null until set.
 */
package com.cydafen.stagebao.network.net.bean;

import java.io.Serializable;

public class Message implements Serializable {
	private String toast = null;

	public String getToast() {
		return toast;
	}

	public void setToast(String toast) {
		this.toast = toast;
	}

	private MessageDialog dialog = null;

	public MessageDialog getDialog() {
		return dialog;
	}

	public void setDialog(MessageDialog dialog) {
		this.dialog = dialog;
	}
}
