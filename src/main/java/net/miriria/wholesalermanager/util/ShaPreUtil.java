/*
 * Wraps one private SharedPreferences file, share_config, in a process-wide singleton. put writes
 * a String, Boolean or Integer, and the typed getters read the value back with fixed defaults.
 */
package net.miriria.wholesalermanager.util;

import android.content.Context;
import android.content.SharedPreferences;

public class ShaPreUtil {
    private static final String Share_CONFIG = "share_config";
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private static ShaPreUtil shaPreUtil;

    private ShaPreUtil(Context context){
        preferences = context.getSharedPreferences(Share_CONFIG,Context.MODE_PRIVATE);
    }

    /**
     * Only the first context passed is used; once the instance exists, later arguments are
     * ignored.
     */
    public static ShaPreUtil newInstance(Context context){
        if(shaPreUtil==null) {
            synchronized (ShaPreUtil.class) {
                if (shaPreUtil == null) {
                    shaPreUtil = new ShaPreUtil(context);
                }
            }
        }
        return shaPreUtil;
    }

    public <T> void put(String key,T value){
        editor = preferences.edit();
        // A value of any other type adds nothing, but the empty edit is still applied.
        if(value instanceof String){
            editor.putString(key,String.valueOf(value));
        }
        if(value instanceof Boolean){
            editor.putBoolean(key, (Boolean) value);
        }
        if(value instanceof Integer){
            editor.putInt(key, (Integer) value);
        }

        // apply updates the in-memory values at once and writes to disk in the background.
        editor.apply();
    }

    public String getString(String key){
        return preferences.getString(key,"");
    }

    public boolean getBoolean(String key){
        return preferences.getBoolean(key,false);
    }

    public int getInt(String key){
        // -1 marks a missing key, so a stored -1 cannot be told apart from a key that was never
        // set.
        return preferences.getInt(key,-1);
    }

    public void remove(String key){
        editor = preferences.edit();
        editor.remove(key);
        editor.apply();
    }

    public enum SharePreKey{
        UserName,
        Token,
        KeyWord
    }
}
