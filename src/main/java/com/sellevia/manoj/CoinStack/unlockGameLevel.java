/*
 * Reads the highest unlocked level from default shared preferences under a key built from the
 * app's version code and copies it into GlobalVars. When the unlock flag is set, the game is paid
 * and the current level equals that stored level, it raises the unlocked level by one and saves
 * it.
 */
package com.sellevia.manoj.CoinStack;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

public class unlockGameLevel
{
  private String EULA_PREFIX = GlobalVars.mAppPfx + "glu_";

  private boolean  mUnlockFlag = false;
  private Activity mActivity = null;

  public unlockGameLevel(Activity context, boolean unlockFlag)
  { mActivity = context;
    mUnlockFlag = unlockFlag;
  }

  private PackageInfo getPackageInfo() 
  { 
    PackageInfo pi = null;
    try 
    {
      pi = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), PackageManager.GET_ACTIVITIES);
    } 
    catch (PackageManager.NameNotFoundException e) 
    { 
      e.printStackTrace();
    }
    return pi;
  }
  
  public void unLock() 
  {
    PackageInfo versionInfo = getPackageInfo();

    //  The eulaKey changes every time you increment the version number in 
    // the AndroidManifest.xml
    final String eulaKey = EULA_PREFIX + versionInfo.versionCode;
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mActivity);
    // Defaults to 1 when nothing is stored for this version code, so level 1 starts unlocked.
    int mLevelU = prefs.getInt(eulaKey, 1);
    GlobalVars.mGameLevelUnlocked = mLevelU;

    // Unlocks only from the highest unlocked level: stored 3 and current 3 saves 4, while current
    // 2 leaves 3.
    if (mUnlockFlag && (mLevelU == GlobalVars.mGameLevel) && (GlobalVars.mIsPaid == true))
    {
      // Keeps the stored level from going past mGameLevelMax.
      if( mLevelU < GlobalVars.mGameLevelMax)
      {
         GlobalVars.mGameLevelUnlocked = GlobalVars.mGameLevel + 1;
         SharedPreferences.Editor editor = prefs.edit();
         editor.putInt(eulaKey, GlobalVars.mGameLevelUnlocked);
         editor.commit();
       }
    }
  }
}
