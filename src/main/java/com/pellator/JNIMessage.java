/*
 * A singleton, created on first use, that collects info lines. It shows them as text in an
 * attached TextView or, when no view is attached, as a notification through the message service.
 * postInfo is static and forwards a code and text to the handler given to setHandler, so
 * setHandler must be called first.
 */
package com.pellator;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class JNIMessage
{
	public static	Handler		mHandler;
	static  final int NETWORK_INFO		  = 1;
	static  final int NETWORK_LINK_ERROR = -1;
	private static JNIMessage instance = null;
	private static InfoHandler m_infoHander = null;
	private        TextView    m_infoView;
	Vector m_infos;
	private int m_nShowInfoSize = 0;
    public MessageService m_messageService;

	public static JNIMessage getInstance() {
		if ( instance == null ) {
			instance = new JNIMessage();
		}

		return instance;
	}

 	public static void postInfo( int infoCode,String info) {
		Log.i("maplink","infoCode -------------->>> "+infoCode);
		Log.i("maplink","strInfo -------------->>> "+info);

		// The code goes under key 0 as text and the message under key 1, in a map carried as the
		// message object.
		Map<Integer, String> map = new HashMap<Integer, String>();
		map.put(0, infoCode+"");
        map.put(1, info);
        Message message = new Message();
        message.obj = map;

        mHandler.sendMessage(message);
	}


	public void notifyInfo(){
		int nSize = m_infos.size();
		if ( m_infoView != null ){
			String temp = "";
			for ( int i=m_infos.size()-1;i>=0 ;i-- ) {
				temp += ( i+1) +":"+(String)m_infos.get(i)+"\n\n";
				if (i< ( m_infos.size()-100) ) {
					break;
				}
			}
			m_infoView.setText( temp );
			m_nShowInfoSize = nSize;
		}
		else {
			if ( m_messageService != null ) {
				// The number shown is how many lines were added since the view last displayed
				// them.
				String sMessage = "您有"+(nSize-m_nShowInfoSize)+"条消息";
				m_messageService.showNotification("示例应用",	sMessage );
			}
		}

	}

	public void removeMessgeNotifyInfo() {
		if ( m_messageService != null ) {
			m_messageService.cancelNotification();
		}
	}

	private JNIMessage() {
		if ( m_infoHander == null ) {
			m_infoHander = new InfoHandler(this);
		}
		m_infos = new Vector();
	}

     public void setHandler(  Handler handler ){
    	 mHandler = handler;
     }
	 public void setInfoView(TextView infoView) {
		m_infoView = infoView;
		if ( m_infoView != null ) {
			notifyInfo();
		}
		 
	}

	 public void setMessageService(MessageService service) {
		 m_messageService = service;
	}
}
