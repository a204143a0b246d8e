/*
 * When its mode is NETWORK_INFO, this handler stamps the message text with the current local time
 * and adds it to the owner's info list. It then asks the owner to update its display.
 */
package com.pellator;

import android.os.Handler;
import android.os.Message;

import java.util.Calendar;

final class InfoHandler
extends Handler
{
	final JNIMessage owner;
	
	
	InfoHandler( JNIMessage owner ) {
		super();
		this.owner = owner;
	}
	
	public int mode = 0;

	@Override
	public final void handleMessage(Message msg) {  
		 
		removeMessages(msg.what);
		switch(mode){
		case JNIMessage.NETWORK_INFO:
			if ( msg.obj != null ) {
				String strmsg = (String)msg.obj;
				Calendar calendar = Calendar.getInstance();
		      	String sTime = calendar.get(Calendar.YEAR)+"-"+(calendar.get(Calendar.MONTH)+1)+"-"+calendar.get(Calendar.DATE)+" "
		      			+""+calendar.get(Calendar.HOUR_OF_DAY)+":"+calendar.get(Calendar.MINUTE)+":"+calendar.get(Calendar.SECOND);
		      	owner.m_infos.add(sTime + ": "+strmsg);
				owner.notifyInfo();
			}
			break;
		}
		// mode goes back to 0 after each message, so it must be set again before the next message
		// is handled.
		mode = 0;
	}
}
