/*
 * Shows a licence dialog that can't be cancelled, unless a preference keyed by the app's version
 * code says it was accepted. Accept stores that flag and closes the dialog; decline finishes the
 * calling activity. Because the key includes versionCode, every new version asks again.
 */
package com.sellevia.manoj.CoinStack;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

/**
 * The licence agreement, shown on the first start of each versionCode until it is accepted.
 */
public class myEula
{
  private String EULA_PREFIX = GlobalVars.mAppPfx + "eula_";

  private Activity mActivity = null;

  public myEula(Activity context)
  { mActivity = context;
  }

  public void show()
  {
    PackageInfo versionInfo;
    try
    {
      versionInfo = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), PackageManager.GET_ACTIVITIES);
    }
    catch (PackageManager.NameNotFoundException e)
    {
      e.printStackTrace();
      // Without the package info no key can be built, so the dialog is skipped.
      return;
    }

    // The eulaKey changes every time the version number in the AndroidManifest.xml is raised
    final String eulaKey = EULA_PREFIX + versionInfo.versionCode;
    final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mActivity);
    // A missing key reads as false, so the first start of this version shows the dialog.
    if (prefs.getBoolean(eulaKey, false))
    {
      return;
    }
    // The dialog can't be cancelled: back or a tap outside it won't close it, so the user must
    // press one of the two buttons.
    new AlertDialog.Builder(mActivity)
      .setTitle(mActivity.getString(R.string.app_name) + " v" + versionInfo.versionName)
      .setMessage(R.string.eula)
      .setCancelable(false)
      .setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(eulaKey, true);
            // commit writes the flag synchronously, so it is stored before the dialog closes.
            editor.commit();
            dialog.dismiss();
          }
        })
      .setNegativeButton(R.string.decline, new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
            // Declined: close the app
            mActivity.finish();
          }
        })
      .create().show();
  }
}
