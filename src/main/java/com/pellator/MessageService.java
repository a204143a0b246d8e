/*
 * A background service that registers itself with the shared JNIMessage, so new info can become
 * status-bar notifications. It then connects the native push client with the merchant code. The
 * code comes from the application settings, with a stored preference as fallback, and with no code
 * the service stops itself. Destroying the service calls native exit.
 */
package com.pellator;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;

import com.eldevex.android.phone.pellator.merchant.R;
import com.eldevex.android.phone.pellator.merchant.WelcomeActivity;
import com.eldevex.android.phone.pellator.merchant.application.JJHApplication;
import com.eldevex.android.phone.pellator.merchant.util.PrefsUtils;

public class MessageService extends Service implements View.OnClickListener {
    private String memberCode = "";
    /**
     * One fixed id is used, so each notification replaces the last one and cancelNotification
     * removes it.
     */
    private final int notificationId = 10102391;
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Called by the system when the service is first created. Do not call this method directly.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        JNIMessage.getInstance().setMessageService(this);
        
        JJHApplication application = (JJHApplication)getApplication();
        // If the settings are null or the merchant code is empty, the code falls back to the
        // preference, which defaults to an empty string.
        if (application.getSettings() != null) {
            memberCode = application.getSettings().merchantCode;
            if (TextUtils.isEmpty(memberCode))
            {
                memberCode = (String) PrefsUtils.getPreference(this, "PER_MEMBER_CODE", "KEY_MEMBER_CODE", "");
            }
        }else{
            memberCode = (String) PrefsUtils.getPreference(this, "PER_MEMBER_CODE", "KEY_MEMBER_CODE", "");
        }
        
        if (!TextUtils.isEmpty(memberCode)){
            JNI.connect(memberCode);
        }else{
            stopSelf();
        }
    }
    
    

    // 正在通知手机有消息  
    public final void showNotification(String infoText, String title) {
        NotificationManager notificationManager = (NotificationManager)getSystemService(
                Context.NOTIFICATION_SERVICE);
        
        Notification notification = new Notification();
       
        long when = System.currentTimeMillis();
        notification.icon = R.drawable.ic_launcher;// 图标  
        notification.tickerText = infoText;
        notification.when = when;
        // FLAG_ONGOING_EVENT keeps the user from clearing the notification, so it stays until
        // cancelNotification runs.
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        notification.defaults = Notification.DEFAULT_SOUND;
        
        Intent intent = new Intent(MessageService.this, WelcomeActivity.class);  
        // Tapping the notification opens the welcome screen.
        PendingIntent pi = PendingIntent.getActivity(MessageService.this, 0, intent, 0); 
       
        // The first argument is used as both the ticker and the content title, and the second as
        // the content text; JNIMessage passes the app name first and the message count second.
        notification.setLatestEventInfo(this, infoText, title, pi);
        
            notificationManager.notify(notificationId, notification);
       
        
    }
    
    public final void cancelNotification() {
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.cancel(notificationId);
    }
   

    /**
     * Called by the system to notify a Service that it is no longer used and is being removed.
     */
    @Override
    public void onDestroy(){
        super.onDestroy();
        JNI.exit();
        
       
    }

    
    @Override
    public void onClick(View v) {
        
    }
}
