/*
 * connect starts the view's chat service when CustomerSession reports a signed-in customer and
 * stops it otherwise. Calling it after each sign-in or sign-out keeps the service in step with the
 * session.
 */
package main;

import android.content.Context;

import app.cache.CustomerSession;

/**
 * Runs the chat service while a customer is signed in.
 */
public class ChatPresenter {
    private final MainView view;

    public ChatPresenter(Context context, MainView view) {
        this.view = view;
    }

    public void connect() {
        if (CustomerSession.instance.isLoggedIn()) {
            view.startChatService();
        } else {
            view.stopChatService();
        }
    }
}
