package com.rendario.goldspoon.util;

import android.os.Message;

/**
 * HTTP 스레드가 보낸 메시지를 받아 처리한다.
 */
public interface HandlerMessageForHttpThread {

	public void handleMessageHttp(Message msg);
}
