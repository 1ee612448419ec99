/*
 * Launches an Intent carrying only the given URL as data from Unity's current activity. It returns
 * 1 if startActivity succeeds and 0 if it throws.
 */
package com.lanralor.ohayoo;

import android.content.Intent;
import android.net.Uri;

import com.unity3d.player.UnityPlayer;

public class GDOhayooToolUtils {
    /*跳转到其他APP*/
    public static int jumpToOtherApp(String url) {
        Intent intent = new Intent();
        intent.setData(Uri.parse(url));
        try {
            UnityPlayer.currentActivity.startActivity(intent);
            return 1;
        } catch (Exception e) {
            return 0;
        }
    }
}
