/*
 * Holds SDK-wide static state that the rest of the SDK reads: the host Application, the
 * environment selector, the user agent, the bar colors, the identity of the thread that ran init,
 * a Handler tied to that thread, the list of live activities and a lazily opened LitePal database.
 * init fills most of these, so the getters return null or -1 until it runs. It must run on a
 * thread with a Looper, normally the main thread.
 */
package com.syvano.android.sdk.facerecognition.fppactivity;

import android.app.Activity;
import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.util.Log;

import com.syvano.android.sdk.facerecognition.fpputil.ZZkdsConstants;

import java.util.ArrayList;
import java.util.List;

import org.litepal.tablemanager.Connector;
import org.xutils.x;

public class FacePPApplication{
	private static Application instance = null;
	public static String mUserAgent = "";
	/**
	 * Stays 100 until init stores the caller's value.
	 */
	public static int whichEnvironment = 100;//哪个环境
	public static boolean isDebug = false;// 是否打开debug log
	public static String statusBarColorValue = "#1685d3"; //状态栏颜色
	public static String titleBarColorValue = "#1685d3"; //标题栏颜色

	private static int mMainThreadId = -1;
	private static Thread mMainThread;
	private static Handler mMainThreadHandler;
	//尚未销毁的Activity集合
	public static List<Activity> unDestroyActivityList = new ArrayList<>();

	private static SQLiteDatabase litePalDB;

	public static Application getInstance(){
		return instance;
	}

	public static SQLiteDatabase getLitePalDB(){
		// Checks again inside the class lock so that two threads racing here open the database
		// only once.
		if (null == litePalDB){
			synchronized (FacePPApplication.class){
				if (null == litePalDB){
					litePalDB = Connector.getDatabase();
				}
			}
		}
		return litePalDB;
	}

	public static Thread getMainThread() {
		return mMainThread;
	}

	public static Handler getMainThreadHandler() {
		return mMainThreadHandler;
	}

	public static int getMainThreadId() {
		return mMainThreadId;
	}

	public static void init(Application app,Activity act,int selectedEnvironment,String userAgent) {
		Log.i("zzSdkVersion:", ZZkdsConstants.ZZ_SDK_VERSION);
		whichEnvironment = selectedEnvironment;
		mUserAgent = userAgent;
		x.Ext.init(app);
		x.Ext.setDebug(false);
		instance = app;
		// Linux thread id of the caller, not the Java Thread id.
		mMainThreadId = android.os.Process.myTid();            //Thread id
		mMainThread = Thread.currentThread();        //Thread Instance
		// The no-argument Handler binds to the calling thread's Looper and throws if that thread
		// has none.
		mMainThreadHandler = new Handler();            //Handler在主线程中创建
		//初始化数据库
		Connector.getDatabase();
	}

	/**
	 *  Debug  Interface
	 * @param debugBoolean
	 */
	public static void setDebug(boolean debugBoolean){
		isDebug = debugBoolean;
	}

	/**
	 * 设置statusBarColor
	 */
	public static void setStatusBarTintColor(String statusBarColor){
		statusBarColorValue = statusBarColor;
	}

	/**
	 * 设置Facepp默认的titlrBar的颜色
	 * @param tintColor
	 */
	public static void setTitleBarColor(String tintColor) {
		titleBarColorValue = tintColor;
	}
}
