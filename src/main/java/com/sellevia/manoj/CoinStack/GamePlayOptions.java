/*
 * Options screen where the player picks a game level and a board look, with every choice shared
 * through static fields rather than returned data. onCreate reads the opponent flag and level
 * passed in by the caller and runs the level unlocker. It then enables the level buttons up to
 * GlobalVars.mGameLevelUnlocked, hides those above GlobalVars.mGameLevelMax, and pre-checks the
 * board radio that matches the current GlobalVars background and cell color. A level button writes
 * MainActivity.M_GAME_LEVEL at once, and the save button writes the chosen board colors to
 * GlobalVars and closes the screen.
 */
package com.sellevia.manoj.CoinStack;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

public class GamePlayOptions extends Activity {
	/**
	 * Extra keys the caller uses to pass in the current opponent flag and level.
	 */
	public static final String EXTRA_GAME_OPP_O = "com.example.games.GamePlayOptions.EXTRA_GAME_OPP_O";
	public static final String EXTRA_GAME_LEVEL_O = "com.example.games.GamePlayOptions.EXTRA_GAME_LEVEL_O";
	private static Button mSaveButton;
	private static RadioGroup mRadioLevel;
	private static RadioGroup mRadioBoard;
	public static Button mButtonL1;
	public static Button mButtonL2;
	public static Button mButtonL3;
	public static Button mButtonL4;
	public static Button mButtonL5;
	private static CheckBox mChkOpp;
	private static TextView mTextFree;
	private static TextView mTextLevel;
	/**
	 * Application context kept for the level listeners' toasts; it is not tied to this activity's
	 * lifetime.
	 */
	public static Context mContext;
	public static LinearLayout mLayoutOpType;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game_play_options);
		// Missing extras fall back to level 1 and opponent 0.
		int mGameLevel = getIntent().getIntExtra(EXTRA_GAME_LEVEL_O, 1);
		int mGameOpp = getIntent().getIntExtra(EXTRA_GAME_OPP_O, 0);
		
		mRadioLevel = (RadioGroup) findViewById(R.id.radio_level);
		mRadioBoard = (RadioGroup) findViewById(R.id.radio_board);
		mSaveButton = (Button) findViewById(R.id.button_save);
		mButtonL1 = (Button) findViewById(R.id.button_l1);
		mButtonL2 = (Button) findViewById(R.id.button_l2);
		mButtonL3 = (Button) findViewById(R.id.button_l3);
		mButtonL4 = (Button) findViewById(R.id.button_l4);
		mButtonL5 = (Button) findViewById(R.id.button_l5);
		// All five start disabled and only those within the unlocked count are re-enabled below,
		// so with mGameLevelUnlocked = 3 buttons L1 to L3 work and L4 and L5 stay disabled.
		mButtonL1.setEnabled(false);
		mButtonL2.setEnabled(false);
		mButtonL3.setEnabled(false);
		mButtonL4.setEnabled(false);
		mButtonL5.setEnabled(false);
		mContext=getApplicationContext();
		mTextFree = (TextView) findViewById(R.id.text_free);
		mTextLevel = (TextView) findViewById(R.id.text_level);
		mChkOpp = (CheckBox) findViewById(R.id.check_otype);
		mLayoutOpType =(LinearLayout) findViewById(R.id.layout_optype);
		// The opponent-type row is always hidden; the checkbox is still set from the passed flag,
		// with any nonzero value counting as checked.
		mLayoutOpType.setVisibility(View.GONE);
		if (mGameOpp==0)mChkOpp.setChecked(false);else mChkOpp.setChecked(true);
		// Check the unlocked levels
		unlockGameLevel unlocker = new unlockGameLevel(this,false);
		// Runs before the enable tests below, which read GlobalVars.mGameLevelUnlocked.
		unlocker.unLock();
		if (GlobalVars.mGameLevelUnlocked >=1 ) { mButtonL1.setEnabled(true); }
		if (GlobalVars.mGameLevelUnlocked >=2 ) { mButtonL2.setEnabled(true); }
		if (GlobalVars.mGameLevelUnlocked >=3 ) { mButtonL3.setEnabled(true); }
		if (GlobalVars.mGameLevelUnlocked >=4 ) { mButtonL4.setEnabled(true); }
		if (GlobalVars.mGameLevelUnlocked >=5 ) { mButtonL5.setEnabled(true); }
		
		// Hide the levels beyond the maximum level
		if (GlobalVars.mGameLevelMax < 1) {
			// Hiding by maximum is separate from disabling by unlock, so a button can be visible
			// but disabled: with max 4 and unlocked 2, L1 and L2 work, L3 and L4 show disabled,
			// and L5 is gone.
			mButtonL1.setVisibility(View.GONE);
		}
		if (GlobalVars.mGameLevelMax < 2){
			mButtonL2.setVisibility(View.GONE);
		}
		if (GlobalVars.mGameLevelMax < 3){
			mButtonL3.setVisibility(View.GONE);
		}
		if (GlobalVars.mGameLevelMax < 4){
			mButtonL4.setVisibility(View.GONE);
		}
		if (GlobalVars.mGameLevelMax < 5){
			mButtonL5.setVisibility(View.GONE);
		}
		
		
		// The level radios are offset by one, level n checking radio n+1, and only levels 1 to 3
		// have a radio; the group is hidden further down, so this only sets its internal state.
		if (mGameLevel == 1 )mRadioLevel.check(R.id.radio2);
		if (mGameLevel == 2 )mRadioLevel.check(R.id.radio3);
		if (mGameLevel == 3 )mRadioLevel.check(R.id.radio4);
		// Shows the level passed in; the level buttons rewrite this label when pressed.
		mTextLevel.setText("Game Level [ " + mGameLevel + " ]");
		
		// Check the Board Background
		if (GlobalVars.mBoardBackground == R.drawable.bg_black && GlobalVars.mBoardCellColor == Color.WHITE ) mRadioBoard.check(R.id.radio5);
		// The seven background and cell-color pairs are distinct, so at most one of radio5 to
		// radio11 gets checked; an unlisted pair leaves the group as inflated.
		if (GlobalVars.mBoardBackground == R.drawable.bg_marble && GlobalVars.mBoardCellColor == Color.WHITE ) mRadioBoard.check(R.id.radio6);
		if (GlobalVars.mBoardBackground == R.drawable.bg_marble && GlobalVars.mBoardCellColor == Color.BLACK ) mRadioBoard.check(R.id.radio7);
		if (GlobalVars.mBoardBackground == R.drawable.bg_mat && GlobalVars.mBoardCellColor == Color.WHITE ) mRadioBoard.check(R.id.radio8);
		if (GlobalVars.mBoardBackground == R.drawable.bg_mat && GlobalVars.mBoardCellColor == Color.BLACK ) mRadioBoard.check(R.id.radio9);
		if (GlobalVars.mBoardBackground == R.drawable.bg_oak && GlobalVars.mBoardCellColor == Color.WHITE ) mRadioBoard.check(R.id.radio10);
		if (GlobalVars.mBoardBackground == R.drawable.bg_oak && GlobalVars.mBoardCellColor == Color.BLACK ) mRadioBoard.check(R.id.radio11);
		
		// The text_free label and the level radio group are hidden; levels are picked with the L1
		// to L5 buttons instead.
		mTextFree.setVisibility(View.GONE);
		mRadioLevel.setVisibility(View.GONE);
		
		mSaveButton.setOnClickListener(new MySaveButtonListener());
		mButtonL1.setOnClickListener(new MyL1ButtonListener());
		mButtonL2.setOnClickListener(new MyL2ButtonListener());
		mButtonL3.setOnClickListener(new MyL3ButtonListener());
		mButtonL4.setOnClickListener(new MyL4ButtonListener());
		mButtonL5.setOnClickListener(new MyL5ButtonListener());
		
	}


	/**
	 * Saves only the board look: each radio sets background color, background drawable and cell
	 * color together, matching the pairs pre-checked in onCreate. With no radio checked the id is
	 * -1, the default branch changes nothing, and the screen still closes.
	 */
	private class MySaveButtonListener implements Button.OnClickListener {
		@Override
		public void onClick (View v) {
			
			int boardSelect = mRadioBoard.getCheckedRadioButtonId();
			switch(boardSelect) {
        		case (R.id.radio5):
        			GlobalVars.mBoardBGColor = Color.BLACK;
        			GlobalVars.mBoardBackground = R.drawable.bg_black;
        			GlobalVars.mBoardCellColor = Color.WHITE;
        			break;	
        		case (R.id.radio6):
        			GlobalVars.mBoardBGColor = Color.BLACK;
        			GlobalVars.mBoardBackground = R.drawable.bg_marble;
        			GlobalVars.mBoardCellColor = Color.WHITE;
        			break;
        		case (R.id.radio7):
        			GlobalVars.mBoardBGColor = Color.WHITE;
        			GlobalVars.mBoardBackground = R.drawable.bg_marble;
        			GlobalVars.mBoardCellColor = Color.BLACK;
        			break;
        		case (R.id.radio8):
        			GlobalVars.mBoardBGColor = Color.BLACK;
        			GlobalVars.mBoardBackground = R.drawable.bg_mat;
        			GlobalVars.mBoardCellColor = Color.WHITE;
        			break;
        		case (R.id.radio9):
        			GlobalVars.mBoardBGColor = Color.WHITE;
        			GlobalVars.mBoardBackground = R.drawable.bg_mat;
        			GlobalVars.mBoardCellColor = Color.BLACK;
        			break;
        		case (R.id.radio10):
        			// The two oak variants use literal opaque ARGB colors instead of Color
        			// constants.
        			GlobalVars.mBoardBGColor = 0xff888888;
        			GlobalVars.mBoardBackground = R.drawable.bg_oak;
        			GlobalVars.mBoardCellColor = Color.WHITE;
        			break;
        		case (R.id.radio11):
        			GlobalVars.mBoardBGColor = 0xffffff00;
        			GlobalVars.mBoardBackground = R.drawable.bg_oak;
        			GlobalVars.mBoardCellColor = Color.BLACK;
        			break;
        		default:
						break;
					}

			// Nothing is returned to the caller; it sees the new look only through GlobalVars.
			GamePlayOptions.this.finish();
			
		}
	}
	
	/**
	 * Each level listener sets the shared level at once, without waiting for Save, then updates
	 * the label and shows a vertically centred toast. Disabled buttons receive no clicks, so only
	 * unlocked levels can be chosen.
	 */
	private class MyL1ButtonListener implements Button.OnClickListener {
			@Override
			public void onClick (View b1) {
				MainActivity.M_GAME_LEVEL = 1;
				mTextLevel.setText("Game Level [ " + MainActivity.M_GAME_LEVEL + " ]");
				Toast mToast = Toast.makeText(mContext,"Level: " + MainActivity.M_GAME_LEVEL + " selected.",  Toast.LENGTH_SHORT);
				mToast.setGravity(Gravity.CENTER_VERTICAL,0,0);
				mToast.show();
			}
	}	

	private class MyL2ButtonListener implements Button.OnClickListener {
		@Override
		public void onClick (View b1) {
			MainActivity.M_GAME_LEVEL = 2;
			mTextLevel.setText("Game Level [ " + MainActivity.M_GAME_LEVEL + " ]");
			Toast mToast = Toast.makeText(mContext,"Level: " + MainActivity.M_GAME_LEVEL + " selected.",  Toast.LENGTH_SHORT);
			mToast.setGravity(Gravity.CENTER_VERTICAL,0,0);
			mToast.show();
			
		}
	}

	private class MyL3ButtonListener implements Button.OnClickListener {
		@Override
		public void onClick (View b1) {
			MainActivity.M_GAME_LEVEL = 3;
			mTextLevel.setText("Game Level [ " + MainActivity.M_GAME_LEVEL + " ]");
			Toast mToast = Toast.makeText(mContext,"Level: " + MainActivity.M_GAME_LEVEL + " selected.",  Toast.LENGTH_SHORT);
			mToast.setGravity(Gravity.CENTER_VERTICAL,0,0);
			mToast.show();
			
		}
	}

	private class MyL4ButtonListener implements Button.OnClickListener {
		@Override
		public void onClick (View b1) {
			MainActivity.M_GAME_LEVEL =4 ;
			mTextLevel.setText("Game Level [ " + MainActivity.M_GAME_LEVEL + " ]");
			Toast mToast = Toast.makeText(mContext,"Level: " + MainActivity.M_GAME_LEVEL + " selected.",  Toast.LENGTH_SHORT);
			mToast.setGravity(Gravity.CENTER_VERTICAL,0,0);
			mToast.show();
		}
	}
	
	/**
	 * Same as the other level listeners with level 5, reachable only when both the maximum and the
	 * unlocked level are at least 5.
	 */
	private class MyL5ButtonListener implements Button.OnClickListener {
		@Override
		public void onClick (View b1) {
			MainActivity.M_GAME_LEVEL = 5;
			mTextLevel.setText("Game Level [ " + MainActivity.M_GAME_LEVEL + " ]");
			Toast mToast = Toast.makeText(mContext,"Level: " + MainActivity.M_GAME_LEVEL + " selected.",  Toast.LENGTH_SHORT);
			mToast.setGravity(Gravity.CENTER_VERTICAL,0,0);
			mToast.show();
			
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true with nothing added leaves the options menu empty.
		return true;
	}
	
	
	// Button listener function for saving player options; builds an intent but does not start it
	public void savePlayerOptions(View btn) {
			Intent mCSSaveOptions = new Intent(this, CoinStack.class);
			
	}

	// Button listener function  for try another game
	public void tryBaghaChheli(View btn) {
		// The market: link opens the store listing; if no installed app handles it, startActivity
		// throws ActivityNotFoundException.
		Intent mBCLApp = new Intent (Intent.ACTION_VIEW);
		mBCLApp.setData(Uri.parse("market://details?id=com.example.games.BaghaChheliGame"));
		startActivity(mBCLApp);

	}
	
}
