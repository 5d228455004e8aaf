/*
 * Home screen whose button handlers start the game, open options, help, store, donation and share
 * actions, and list past results. The current opponent flag, level and toss live in public static
 * fields: the options screen writes the level straight into them, and starting a game copies all
 * three into extras for CoinStack. Options open only when GlobalVars.mIsPaid is true; otherwise
 * the handler opens a store listing. The results handler reads the app's result file and shows it
 * newest-first in a scrolling dialog.
 */
package com.sellevia.manoj.CoinStack;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class MainActivity extends Activity {
	/**
	 * Static so they outlive this activity and other screens can read and set them; defaults are
	 * opponent 0, level 1, toss 1.
	 */
	public static int M_GAME_OPP = 0;
	public static int M_GAME_LEVEL =1;
	public static int M_GAME_TOSS =1;

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Remove title bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		// requestWindowFeature above has to run before content is set, which is why it comes
		// before setContentView.
		setContentView(R.layout.activity_main);
		// The EULA dialog object is built and shown on every onCreate.
		new myEula(this).show();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	// Button listener function  for starting the game
	public void startGame(View btn) {
		Intent mStartCSGame = new Intent(this, CoinStack.class);
		// The game reads these under its own keys, which differ from the GamePlayOptions keys.
		mStartCSGame.putExtra(CoinStack.EXTRA_GAME_OPP, M_GAME_OPP);
		mStartCSGame.putExtra(CoinStack.EXTRA_GAME_LEVEL, M_GAME_LEVEL);
		mStartCSGame.putExtra(CoinStack.EXTRA_GAME_TOSS, M_GAME_TOSS);
		startActivity(mStartCSGame);
		
	}
	
	// Button listener function  for open Game Options settings
	public void selectGameOptions(View btn) {
		if (GlobalVars.mIsPaid == true) {
			Intent mCSOptions = new Intent(this, GamePlayOptions.class);
			// Current values go in under the options screen's own keys; its level choice comes
			// back only through M_GAME_LEVEL.
			mCSOptions.putExtra(GamePlayOptions.EXTRA_GAME_OPP_O, M_GAME_OPP);
			mCSOptions.putExtra(GamePlayOptions.EXTRA_GAME_LEVEL_O, M_GAME_LEVEL);
			startActivity(mCSOptions);
		}
		else {
			Intent bpro = new Intent (Intent.ACTION_VIEW);
			bpro.setData(Uri.parse("market://details?id=com.example.games.CoinStackPro"));
			startActivity(bpro);
		}
			
	}
	
	// Button listener function  for open help settings
	public void aboutCSGame(View btn) {
		Intent mCSAbout = new Intent(this, AboutHelp.class);
		startActivity(mCSAbout);
			
	}

	
	// Button listener function  for Donate Option
	public void donateNow(View btn) {
		String mTitle = "Donate via Paypal?";
		String mMessage = "Thank you for the support!" + "\n" + "\n" 
		+ "Pressing the OK button will take you to the" + " PayPal donation page." + "\n"
		+ "You can also send donation to the email address" + "\n"
		+ "donate@mail.example" + "\n" + "using your computer via PayPal.";
        // OK opens the donation page and dismisses; Cancel and a cancel by back or outside tap
        // only close the dialog, their handlers being empty.
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
        .setTitle(mTitle)
        .setMessage(mMessage)
        .setIcon(R.drawable.ic_cs)
        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                /* User clicked OK: open the donation page */
                Intent bpro = new Intent (Intent.ACTION_VIEW);
        		bpro.setData(Uri.parse("https://www.paypal.com/cgi-bin/webscr?cmd=_donations&business=YOUR_PAYPAL_BUSINESS_ID"));
        		startActivity(bpro);
                dialog.dismiss();
            }
        })
        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                /* User clicked Cancel */
            }
        })
        .setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                /* User clicked outside or pressed back button */
            }
        });
        builder.create().show();
	}

	
	// Button listener function  for reviewing the game
	public void reviewMe(View btn) {
		Intent mBCLReview = new Intent (Intent.ACTION_VIEW);
		mBCLReview.setData(Uri.parse("market://details?id=com.example.games.CoinStack"));
		startActivity(mBCLReview);
	}

	
	// Button listener function  for sharing the game
	public void shareMe(View btn) {
		Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
	    sendIntent.setType("text/plain");
	    sendIntent.putExtra(Intent.EXTRA_SUBJECT,"Coin Stack Board Game - Get it on Google Play!");
	    String mShare = "https://play.google.com/store/apps/details?id=com.example.games.CoinStack";
	    sendIntent.putExtra(Intent.EXTRA_TEXT, mShare);
	    // createChooser shows the app picker each time, even if the user set a default for text
	    // sharing.
	    startActivity(Intent.createChooser(sendIntent, "Share With"));
	}

	
	// Button listener function  for showing play results
	public void showResults(View view) {
		// openFileInput throws FileNotFoundException when no results file exists yet, so the catch
		// below is reached and no dialog appears; mString is built only once the file has opened.
		String mString = null;
		try {
			String MYFILE = GlobalVars.mAppPfx+"result";
			InputStream fIn = openFileInput(MYFILE);
			if (fIn != null) {
				InputStreamReader isr = new InputStreamReader(fIn);
				BufferedReader buffreader = new BufferedReader(isr);
				String mLine;
				mString = "";
				int i = 0;
				// Newest results first, serial numbers padded to line up
				while (( mLine = buffreader.readLine()) != null) {
	            		i++;
	            		if (i > 99) {
	            			mString = i + " " + mLine + "\n" + mString ;
	            		}
	            		else {
		            		if (i > 9) {
		            			mString = " " + i + " " + mLine + "\n" + mString ;
		            		}
		            		else {
			            		if (i > 0) {
			            			mString = "  " + i + " " + mLine + "\n" + mString ;
			            		}
		            		}
	            		}
				}
				 // The header is added after the loop so it stays above the reversed list.
				 mString="SN#-Opponent-Level-Steps-Duration-Result\n" + mString;				 
			 }
			 fIn.close();
			 AlertDialog.Builder fileDialog = new AlertDialog.Builder(this);
	         fileDialog.setTitle("Play Results");
	         fileDialog.setIcon(R.drawable.ic_cs);
	         TextView textContent=new TextView(this);
	         ViewGroup.LayoutParams textViewLayoutParams=
	        		 new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
	         textContent.setText(mString);
	         textContent.setLayoutParams(textViewLayoutParams);
	         textContent.setBackgroundColor(Color.WHITE);
	         textContent.setTextColor(Color.BLUE);
	         // At most ten lines are visible; the scrolling movement method lets longer histories
	         // scroll inside the dialog.
	         textContent.setMaxLines(10);
	         textContent.setMovementMethod(new ScrollingMovementMethod());
	         fileDialog.setView(textContent);
	         fileDialog.setPositiveButton("OK",null);
	         fileDialog.show();
		}
		catch (IOException e) {
			// Any read error ends here and no dialog is shown.
			e.toString();
		}

		return;
	}

	
}
