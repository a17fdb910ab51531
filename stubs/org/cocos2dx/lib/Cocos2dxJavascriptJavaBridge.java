/*
 * Stand-in for the Cocos2d-x script bridge: there is no script engine, so each script it is given
 * is logged under the tag "evalString", to show what the game script would receive.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static void evalString(String value) {
        Log.i("evalString", value);
    }
}
