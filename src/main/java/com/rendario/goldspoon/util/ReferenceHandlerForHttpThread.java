package com.rendario.goldspoon.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Hands each message to its HandlerMessageForHttpThread on the main thread. The receiver is held
 * weakly, so a pending message does not keep a closed activity alive.
 */
public class ReferenceHandlerForHttpThread extends Handler {

	private final WeakReference<HandlerMessageForHttpThread> mReceiver;

	public ReferenceHandlerForHttpThread(HandlerMessageForHttpThread receiver) {
		super(Looper.getMainLooper());
		mReceiver = new WeakReference<HandlerMessageForHttpThread>(receiver);
	}

	@Override
	public void handleMessage(Message msg) {
		HandlerMessageForHttpThread receiver = mReceiver.get();
		if (receiver != null) {
			receiver.handleMessageHttp(msg);
		}
	}
}
