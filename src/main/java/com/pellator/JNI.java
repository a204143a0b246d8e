/*
 * Loads the native messaging library on first use. connect hands the shared JNIMessage, a login id
 * and a fixed host and port to native init.
 */
package com.pellator;

public class JNI
{
	static{
		System.loadLibrary("jjhmessage");
		messages = JNIMessage.getInstance();
	}
	public static JNIMessage	messages ;
	private static native int init( JNIMessage messages,String loginId,String service,int port );

	public static	native		void	exit();
	public static	native int 	isInited();
	public static	native int 	isConntected();

	private	static String 	host = "push.example";
	private static int port = 81;

	public static int connect(String loginId) {
		return init( messages,loginId,host,port );
	}
}
