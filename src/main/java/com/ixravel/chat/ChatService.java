/*
 * Started service whose only logic is a guard in onStartCommand; onBind returns null, so clients
 * cannot bind, and START_NOT_STICKY keeps the system from recreating it after its process is
 * killed.
 */
package com.ixravel.chat;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Keeps the app's chat running in the background while MainActivity's chat presenter wants it.
 */
public class ChatService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only the app's own start, whose action is this class's name, keeps the service running.
        if (intent == null || !ChatService.class.getName().equals(intent.getAction())) {
            // stopSelf with a start id stops the service only if this is the latest start request,
            // so a stray start cannot end one made after it.
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
