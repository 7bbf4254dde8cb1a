/*
 * Stand-in for the Cocos2d-x engine's Cocos2dxActivity, which is served nowhere: a plain
 * Activity, so that the game's activity runs in its host. The engine itself is not rebuilt.
 */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
}
