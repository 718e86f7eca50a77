/*
 * Asks the ConnectivityManager whether a network can carry traffic, and which of Wi-Fi or mobile
 * is usable.
 */
package net.miriria.wholesalermanager.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkCheckUtil {

	/**
	 * 判断网络是否可用
	 */
	public static boolean hasNetworkConnection(Context context) {
		ConnectivityManager connectiyManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectiyManager.getActiveNetworkInfo();
		// A null active network means there is none. All checks must pass, so a network that is
		// available but still connecting returns false.
		return networkInfo != null
				&& networkInfo.isAvailable()
				&& networkInfo.isConnected()
				&& networkInfo.getState() == NetworkInfo.State.CONNECTED;
	}

	public static int getNetworkConnectionType(Context context){

		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo mWifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

		NetworkInfo mobile = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

		// Wi-Fi wins when both are available, and -1 means neither is. Only availability is
		// checked here, not a live connection.
		if(mWifi!=null&&mWifi.isAvailable()){
			return ConnectivityManager.TYPE_WIFI;
		}else if(mobile!=null&&mobile.isAvailable()){
			return ConnectivityManager.TYPE_MOBILE;
		}else{
			return -1;
		}
	}
}
