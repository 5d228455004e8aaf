/*
 * Plays one game against the computer: the activity wires the board view and move buttons, settles
 * a win, draw or abort, appends a result line to a private file, and chooses the computer's moves.
 * Board cells 1..64 (row-major 8x8) each hold five slots, slot 0 the top and slot 4 the bottom,
 * with 0 for empty or team code 1 or 2. finishTurn calls the chooser, which fills the static
 * findCoinMoves table, simulates candidates on the copy tempBoardData1 and leaves its pick in
 * GlobalVars. Directions 1, 2, 4 and 5 are diagonals of an 11x11 screen grid mapped through
 * screenCoords, and 3 places a reserve coin.
 */
package com.sellevia.manoj.CoinStack;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.support.v4.app.NavUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sellevia.manoj.CoinStack.BoardView.Player;
import com.sellevia.manoj.CoinStack.BoardView.Team;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

// CS Main
public class CoinStack extends Activity {
	/**
	 * Intent extra key for the difficulty level. The switch in the move chooser handles 1, 2 and
	 * 3; onCreate reads this key with default 1 and the replay listener writes it back.
	 */
	public static final String EXTRA_GAME_LEVEL = "com.example.coinstack.EXTRA_GAME_LEVEL";

	/**
	 * Intent extra key for the opponent kind, read with default 0 into GlobalVars.mGameOpp and
	 * carried over on replay.
	 */
	public static final String EXTRA_GAME_OPP = "com.example.coinstack.EXTRA_GAME_OPP";

	/**
	 * Intent extra key for the toss, read with default 1 and carried over on replay.
	 */
	public static final String EXTRA_GAME_TOSS = "com.example.coinstack.EXTRA_GAME_TOSS";

	/**
	 * Static so the static turn and scoring methods, and the thread started by finishTurnDelay,
	 * can reach the board without an activity instance; each onCreate replaces it.
	 */
	public static BoardView mBoardView;

	/**
	 * Status line where checkGameFinished, writeResult and abortGame show the outcome, switched to
	 * red once a result is known.
	 */
	public static TextView mInfoView;

	/**
	 * Holds the application context rather than the activity, so it stays valid after this screen
	 * closes.
	 */
	public static Context mContext;

	public static LinearLayout mlayout_nav;

	/**
	 * The four direction buttons; their listeners store moveDirn 4, 1, 5 and 2 for left, up, down
	 * and right.
	 */
	public static Button mButtonDirnL;

	public static Button mButtonDirnU;

	public static Button mButtonDirnD;

	public static Button mButtonDirnR;

	/**
	 * Sets moveDirn 3 with moveSteps 0, the same pair that playOnTempBoard1 treats as a reserve
	 * placement.
	 */
	public static Button mButtonPutCoin;

	/**
	 * Step buttons 1 to 5 only set GlobalVars.moveSteps; all ten move buttons start disabled in
	 * onCreate.
	 */
	public static Button mButtonMove1;

	public static Button mButtonMove2;

	public static Button mButtonMove3;

	public static Button mButtonMove4;

	public static Button mButtonMove5;

	/**
	 * Starts hidden; its listener records the result and restarts the activity with the same
	 * settings.
	 */
	public static Button mButtonReplay;

	public static Button mButtonUndo;

	public static Button mButtonGo;

	BoardView.State tempBoard[][] = new BoardView.State[8][8];

	int ALLOW_REPEAT = 0;

	public static BoardView.Team cTeam;

	/**
	 * Candidate table for the computer: up to 1000 rows of [row, col, direction, steps, 0, score,
	 * 0, 0]. Levels 1 and 3 store 11x11 screen coordinates in the first two columns, level 2
	 * stores 8x8 board coordinates. Rows at or past tMoveCtr hold data from an earlier search.
	 */
	private static int[][] findCoinMoves = new int[1000][8];

	/**
	 * Scratch copy of the board used to simulate one move: rows 1..64 as on the live board, row 0
	 * unused; getBoardData fills it and playOnTempBoard1 changes it in place.
	 */
	private static int[][] tempBoardData1 = new int[65][5];

	private static int[][] tempBoardData2 = new int[65][5];

	private static int[][] tempBoardData3 = new int[65][5];

	/**
	 * Next free row in findCoinMoves; every generator appends at this index and increments it, so
	 * callers reset it to 0 before a fresh search.
	 */
	private static int tMoveCtr = 0;

	/**
	 * Highest score seen by playReservedCoin and playBoardCoin; maxIdx is the first row reaching
	 * it, or -1 while no score has beaten the starting 0.
	 */
	private static int maxPoint = 0;

	private static int maxIdx = 0;

	/**
	 * Board scores for the code-1 and code-2 sides: the _0 pair for the live board from
	 * calcBoardScore0, the _1 pair after a simulated move from calcBoardScore1. Level 3 compares
	 * them.
	 */
	private static int Coin1_Score_0 = 0;

	private static int Coin1_Score_1 = 0;

	private static int Coin1_Score_2 = 0;

	private static int Coin2_Score_0 = 0;

	private static int Coin2_Score_1 = 0;

	private static int Coin2_Score_2 = 0;

	/**
	 * Captured and reserve counters mirrored onto the scratch board by getBoardData;
	 * playOnTempBoard1 raises them as it pushes coins out.
	 */
	private static int Coin1_C_Cnt1 = 0;

	private static int Coin1_R_Cnt1 = 0;

	private static int Coin2_C_Cnt1 = 0;

	private static int Coin2_R_Cnt1 = 0;

	/**
	 * Open coins per side, meaning reserve coins plus cells the side tops; countOpenCoins fills
	 * the live pair and countOpenCoins1 the scratch pair.
	 */
	private static int Coin1_O_Cnt = 0;

	private static int Coin1_O_Cnt1 = 0;

	private static int Coin2_O_Cnt = 0;

	private static int Coin2_O_Cnt1 = 0;

	/**
	 * Weights for the candidate score in playReservedCoin and playBoardCoin: weightCap*cCtr +
	 * weightDom*dCtr + weightRes*rCtr.
	 */
	private static int weightDom = 10;

	private static int weightCap = 100;

	private static int weightRes = 100;

	/**
	 * Keeps a game from appending more than one result line. It is reset in each onCreate and set
	 * before the file write, so a later caller skips writing even if this write failed.
	 */
	private static boolean resultWritten = false;

	public static Vibrator mVibrator;

	// Made at the first beep and released in onDestroy: each one holds native audio resources.
	private ToneGenerator mToneGen;

	public CoinStack() {
		super();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView; the platform rejects window feature requests made after
		// the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Asks for a 32-bit RGBA surface with dithering for the board drawing.
		this.getWindow().setFormat(PixelFormat.RGBA_8888);
		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_DITHER);
		setContentView(R.layout.activity_coin_stack);
		// Initialize the Board View
		mBoardView = (BoardView) findViewById(R.id.view_coinstack);
		mInfoView = (TextView) findViewById(R.id.info_turn);
		mContext = getApplicationContext();
		mButtonDirnL = (Button) findViewById(R.id.button_l);
		mButtonDirnU = (Button) findViewById(R.id.button_u);
		mButtonDirnD = (Button) findViewById(R.id.button_d);
		mButtonDirnR = (Button) findViewById(R.id.button_r);
		mButtonPutCoin = (Button) findViewById(R.id.button_c);
		mButtonMove1 = (Button) findViewById(R.id.button_1);
		mButtonMove2 = (Button) findViewById(R.id.button_2);
		mButtonMove3 = (Button) findViewById(R.id.button_3);
		mButtonMove4 = (Button) findViewById(R.id.button_4);
		mButtonMove5 = (Button) findViewById(R.id.button_5);
		mButtonReplay = (Button) findViewById(R.id.button_replay);
		mlayout_nav = (LinearLayout) findViewById(R.id.layout_nav);
		
		mButtonReplay.setVisibility(View.GONE);  

		// Listen for touches to the board
		mBoardView.setFocusable(true);
		// Lets the board take focus from touch as well as from keys.
		mBoardView.setFocusableInTouchMode(true);

		// Defaults apply when the caller omits an extra: level 1, toss 1, opponent 0. They go into
		// static GlobalVars that the chooser and the result code read.
		GlobalVars.mGameLevel = getIntent().getIntExtra(EXTRA_GAME_LEVEL, 1);
		GlobalVars.mGameToss = getIntent().getIntExtra(EXTRA_GAME_TOSS, 1);
		GlobalVars.mGameOpp = getIntent().getIntExtra(EXTRA_GAME_OPP, 0);

		// The static guard survives from a previous game in the same process, so it is cleared for
		// this one.
		resultWritten = false;

		// Start of the elapsed time in result lines; checkGameFinished stamps mGameEndTime when
		// the game ends.
		GlobalVars.mGameStartTime = System.currentTimeMillis();

		// Check whether a paused game can be resumed
		String csGameResume = GlobalVars.mAppPfx + "resume";
		// The resume flag is set by the home action in onOptionsItemSelected and read here once.
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this);

		GlobalVars.mGameResume = prefs.getBoolean(csGameResume, false);
		// Cleared once read, so the question comes once after each pause.
		prefs.edit().putBoolean(csGameResume, false).commit();

		// Yes keeps mGameResume true and leaves the board as it is; no and back both clear it and
		// reinitialize the board view.
		if (GlobalVars.mGameResume == true) {
			String title = getString(R.string.app_name);
			String message = "Want to Resume?";

			Builder builder = new AlertDialog.Builder(this)
					.setTitle(title)
					.setMessage(message)
					.setIcon(R.drawable.ic_cs)
					.setPositiveButton(android.R.string.yes,
							new DialogInterface.OnClickListener() {
								public void onClick(
										DialogInterface dialogInterface, int i) {
									GlobalVars.mGameResume = true;
									dialogInterface.dismiss();
								}
							})
					.setNegativeButton(android.R.string.no,
							new DialogInterface.OnClickListener() {
								public void onClick(
										DialogInterface dialogInterface, int i) {
									GlobalVars.mGameResume = false;
									// The first frame may have kept the paused board already: start afresh.
									mBoardView.initialize();
								}
							}).setOnCancelListener(new OnCancelListener() {

						@Override
						public void onCancel(DialogInterface dialog) {
							GlobalVars.mGameResume = false;
							mBoardView.initialize();

						}
					});

			builder.create().show();
		}

		// Instantiate the Vibrator
		mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		// Listen for button clicks
		mButtonDirnL.setEnabled(false);
		// Direction listeners store the choice in GlobalVars and call
		// BoardView.moveCoinEnableMove; step listeners only store the count.
		mButtonDirnL.setOnClickListener(new MyDirnLButtonListener());

		mButtonDirnU.setEnabled(false);
		mButtonDirnU.setOnClickListener(new MyDirnUButtonListener());

		mButtonDirnD.setEnabled(false);
		mButtonDirnD.setOnClickListener(new MyDirnDButtonListener());

		mButtonDirnR.setEnabled(false);
		mButtonDirnR.setOnClickListener(new MyDirnRButtonListener());

		mButtonPutCoin.setEnabled(false);
		mButtonPutCoin.setOnClickListener(new MyDirnCButtonListener());

		mButtonMove1.setEnabled(false);
		mButtonMove1.setOnClickListener(new MyMove1ButtonListener());

		mButtonMove2.setEnabled(false);
		mButtonMove2.setOnClickListener(new MyMove2ButtonListener());

		mButtonMove3.setEnabled(false);
		mButtonMove3.setOnClickListener(new MyMove3ButtonListener());

		mButtonMove4.setEnabled(false);
		mButtonMove4.setOnClickListener(new MyMove4ButtonListener());

		mButtonMove5.setEnabled(false);
		mButtonMove5.setOnClickListener(new MyMove5ButtonListener());

		mButtonReplay.setOnClickListener(new MyReplayButtonListener());

		mBoardView.setBackgroundResource(GlobalVars.mBoardBackground);

		// Counts this launch toward the review prompt, which appears on every third launch until
		// the user declines for good.
		askForReview();

	} // End of OnCreate

	/**
	 * Runs the computer's turn on a background thread after a 5000 ms sleep, then sets
	 * BoardView.mCurrentPlayer to USER; the caller returns at once. An interrupt during the sleep
	 * skips both steps and only prints the trace.
	 */
	public static void finishTurnDelay() {

		Thread t = new Thread() {
			@Override
			public void run() {
				try {
					Thread.sleep(5000);
					finishTurn();
					BoardView.mCurrentPlayer = BoardView.Player.USER;

				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		};

		t.start();
		// Looper.prepare throws when the thread already has a Looper, hence the check before
		// calling it.
		if (Looper.myLooper() == null) {
			Looper.prepare();
		}
	}

	private void playAgain() {

		// Game-lost dialog; yes, no and cancel all close the activity.
		String title = "Game Over";
		String message = "You Lost";

		Builder builder = new AlertDialog.Builder(this)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(android.R.string.yes,
						new DialogInterface.OnClickListener() {
							public void onClick(
									DialogInterface dialogInterface, int i) {

								dialogInterface.dismiss();
								finish();
							}
						})
				.setNegativeButton(android.R.string.no,
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,
									int which) {
								finish();
							}

						}).setOnCancelListener(new OnCancelListener() {

					@Override
					public void onCancel(DialogInterface dialog) {
						finish();

					}
				});

		builder.create().show();

	}

	@Override
	public void onBackPressed() {

		Player mCurrentPlayer = mBoardView.getCurrentPlayer();
		// checkGameFinished also sets the status text and mGameEndTime when it finds a result, so
		// writeResult below measures time up to that stamp.
		boolean gameFinished = checkGameFinished(mCurrentPlayer);

		if (!gameFinished) {

			// Unfinished game: yes runs abortGame to record the result line before finishing; no
			// and cancel leave the game running.
			String title = "Please Wait!";
			String message = "Are you sure to Abort this Game?";
			Builder builder = new AlertDialog.Builder(this)
					.setTitle(title)
					.setMessage(message)
					.setIcon(R.drawable.ic_cs)
					.setPositiveButton(android.R.string.yes,
							new DialogInterface.OnClickListener() {
								public void onClick(
										DialogInterface dialogInterface, int i) {

									dialogInterface.dismiss();
									abortGame();
									finish();
								}
							})
					.setNegativeButton(android.R.string.no,
							new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialog,
										int which) {
									// do nothing .
								}

							}).setOnCancelListener(new OnCancelListener() {

						@Override
						public void onCancel(DialogInterface dialog) {
							// do nothing .

						}
					});

			builder.create().show();

		} else {

			// Finished game: record the result, once per game through resultWritten, then close.
			writeResult(mCurrentPlayer);
			finish(); // Finish the Activity
		}
	}

	@Override
	protected void onDestroy() {
		if (mToneGen != null) {
			mToneGen.release();
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();

		Player mCurrentPlayer = mBoardView.getCurrentPlayer();

		// Only when no player is current and the game is not over does the status line come back
		// in place of the replay button.
		if (mCurrentPlayer == Player.EMPTY) {
			if (!checkGameFinished(mCurrentPlayer)) {
				selectTurn(mCurrentPlayer);

				mButtonReplay.setVisibility(View.GONE);  
				mInfoView.setVisibility(View.VISIBLE);  
			

			}
		}

	}

	/**
	 * Any player other than COMPUTER, including EMPTY, maps to COMPUTER.
	 */
	private static Player getOtherPlayer(Player currentPlayer) {
		return currentPlayer == Player.COMPUTER ? Player.USER : Player.COMPUTER;
	}

	public static void finishTurn() {

		// Runs the computer's side of a turn: with no result yet and the computer to play as
		// COIN1, the chooser leaves its move in GlobalVars and the game is checked again. When a
		// result already exists the board is disabled instead.
		boolean gameFinished = false;

		Player mCurrentPlayer = mBoardView.getCurrentPlayer();

		gameFinished = checkGameFinished(mCurrentPlayer);

		if (!gameFinished) {

			if (mCurrentPlayer == Player.COMPUTER) {
				// Computer Turn starts Here
				int playSuccess = 0;

				if (BoardView.mCompTeam == Team.COIN1) {
					// Returns 0 every time it runs for COIN1; the chosen move is read from
					// GlobalVars, not from this value.
					playSuccess = Manoj_Play_Now();
					

					if (playSuccess <= 0) {
						mBoardView.Coin1_D_Cnt = mBoardView.COIN1TeamSize;
					}
				}

				if (playSuccess <= 0) {
					gameFinished = checkGameFinished(mCurrentPlayer);
				} else {
					mBoardView.backupBoardData();
					mCurrentPlayer = getOtherPlayer(mCurrentPlayer);
					mBoardView.setCurrentPlayer(mCurrentPlayer);
					mCurrentPlayer = selectTurn(getOtherPlayer(mCurrentPlayer));
				}
			}

			gameFinished = checkGameFinished(mCurrentPlayer);
		} else {
			mBoardView.setEnabled(false);
		}
	}

	private static Player selectTurn(Player pCurrentPlayer) {
		// Enables board input for USER and disables it for COMPUTER; any other player leaves the
		// enabled state alone. The argument is returned unchanged.
		if (pCurrentPlayer == Player.COMPUTER) {
			mBoardView.setEnabled(false);
		} else if (pCurrentPlayer == Player.USER) {
			mBoardView.setEnabled(true);
		}

		return pCurrentPlayer;
	}

	public void abortGame() {
		// Records an abandoned game: a side with nine or more captured coins loses, otherwise the
		// result is Abort. Time and move count are formatted into fixed columns, and one line is
		// appended to the result file only when more than one move was made.
		boolean gameFinished = false;

		BoardView.mWinTeam = Team.NONE;

		// COIN2 is tested second, so if both sides reached nine captures COIN2 is the winner.
		if ((BoardView.Coin2_C_Cnt >= 9)) {
			BoardView.mWinTeam = Team.COIN1;
		}

		if ((BoardView.Coin1_C_Cnt >= 9)) {
			BoardView.mWinTeam = Team.COIN2;
		}

		long mNow = System.currentTimeMillis();

		// Example: 3725 s gives mHH 1, mMM (3725 - 3600) / 60 = 2 and mSS 3725 - 3600 - 120 = 5,
		// formatted as 01:02:05 with a trailing space.
		long totTime = (mNow - GlobalVars.mGameStartTime) / 1000;
		int mHH = (int) totTime / 3600;
		int mMM = (int) (totTime - (mHH * 3600)) / 60;
		int mSS = (int) (totTime - (mHH * 3600) - (mMM * 60));
		String mTime = "";
		if (mHH <= 9) {
			mTime = "0" + mHH + ":";
		} else {
			mTime = mHH + ":";
		}
		if (mMM <= 9) {
			mTime += "0" + mMM + ":";
		} else {
			mTime += mMM + ":";
		}
		if (mSS <= 9) {
			mTime += "0" + mSS + " ";
		} else {
			mTime += mSS + " ";
		}

		// Right-aligns the move count in three columns: 7 becomes two spaces then 7, 42 one space
		// then 42, 123 stays as is; counts above 999 widen the line.
		if (GlobalVars.moveCnt > 99) {
			mTime = "" + GlobalVars.moveCnt + " " + mTime;
		} else if (GlobalVars.moveCnt > 9) {
			mTime = " " + GlobalVars.moveCnt + " " + mTime;
		} else if (GlobalVars.moveCnt >= 0) {
			mTime = "  " + GlobalVars.moveCnt + " " + mTime;
		}

		mTime = "    " + mTime;

		String resultStr = "";
		if (GlobalVars.mGameOpp == 0) {
			resultStr = "COMPUTER ";
		} else {
			resultStr = "COMPUTER ";
		}

		if (resultStr.length() < 8) {
			resultStr += " ";
		}

		// mWinTeam was set to NONE, COIN1 or COIN2 above, so one of these branches always marks
		// the game finished.
		if (BoardView.mWinTeam == Team.COIN1 || BoardView.mWinTeam == Team.COIN2) {
			gameFinished = true;

			if ((BoardView.mUserTeam == BoardView.mWinTeam)) {

				mInfoView.setText("Congratulations!"+" You ["
						+BoardView.mUserTeam+"] Won");

				resultStr += "   " + GlobalVars.mGameLevel + "   " + mTime
						+ " Won ";
			} else if ((BoardView.mCompTeam == BoardView.mWinTeam)) {

				mInfoView
						.setText("Sorry!" + " You " +"[" +BoardView.mUserTeam+"]"+" Lose. Try Again!");
				resultStr += "   " + GlobalVars.mGameLevel + "   " + mTime
						+ " Lost ";
			}
		} else if (BoardView.mWinTeam == Team.NONE) {
			BoardView.mWinTeam = Team.NONE;
			mInfoView.setText("- Game Aborted -");
			gameFinished = true;
			resultStr += "   " + GlobalVars.mGameLevel + "   " + mTime
					+ " Abort ";
		}

		if (gameFinished) {
			mBoardView.setEnabled(false);
			mInfoView.setTextColor(Color.RED);

			// Record the Result to File
			if (!resultWritten) {
				// Games of one move or fewer are not recorded; the guard is set first, so later
				// calls skip writing.
				if (GlobalVars.moveCnt > 1) {
					resultWritten = true; // to avoid multiple calls, we set it
											// to true.

					resultStr += "\n";

					FileOutputStream fos;
					String MYFILE = GlobalVars.mAppPfx + "result";
					try {
						// MODE_APPEND keeps earlier results; the file is in the app's private
						// storage under the prefixed name.
						fos = openFileOutput(MYFILE,
								Context.MODE_APPEND);
						fos.write(resultStr.getBytes());
						fos.close();
					} catch (IOException e) {
						// A failed write only shows a toast; resultWritten stays true, so this
						// game's line is not retried.
						Toast.makeText(this, "Result not saved!", Toast.LENGTH_SHORT).show();
					}
				}
			}
		}
	}

	public void writeResult(Player pCurrentPlayer) {
		// Records the end of a finished game: recounts the cells each side tops, settles the
		// winner by the same rules as checkGameFinished, formats the time from mGameStartTime to
		// mGameEndTime, shows the outcome and appends one result line. A code-2 win also runs the
		// level unlock when GlobalVars.mIsPaid is set.
		boolean gameFinished = false;

		// Calculate the Coin Cnts
		mBoardView.Coin1_D_Cnt = mBoardView.COIN1TeamSize;
		mBoardView.Coin2_D_Cnt = mBoardView.COIN2TeamSize;
		for (int cIdx = 1; cIdx <= 64; cIdx++) {
			if (BoardView.playBoardData[cIdx][0] == 1) {
				mBoardView.Coin1_D_Cnt--;
			}
			if (BoardView.playBoardData[cIdx][0] == 2) {
				mBoardView.Coin2_D_Cnt--;
			}
		}

		// A side loses at nine captured coins, or when it has no reserve coins and tops no cell
		// (D_Cnt still equal to the team size). COIN2 is tested last, so it wins if both hold.
		if ((BoardView.Coin2_C_Cnt >= 9)
				|| ((BoardView.Coin2_R_Cnt == 0) && (mBoardView.Coin2_D_Cnt == mBoardView.COIN2TeamSize))) {
			BoardView.mWinTeam = Team.COIN1;
		}

		if ((BoardView.Coin1_C_Cnt >= 9)
				|| ((BoardView.Coin1_R_Cnt == 0) && (mBoardView.Coin1_D_Cnt == mBoardView.COIN1TeamSize))) {
			BoardView.mWinTeam = Team.COIN2;
		}

		// Measured up to mGameEndTime, which checkGameFinished stamps when it first finds a
		// result, so time spent in end dialogs is not counted.
		long totTime = (GlobalVars.mGameEndTime - GlobalVars.mGameStartTime) / 1000;
		int mHH = (int) totTime / 3600;
		int mMM = (int) (totTime - (mHH * 3600)) / 60;
		int mSS = (int) (totTime - (mHH * 3600) - (mMM * 60));
		String mTime = "";
		if (mHH <= 9) {
			mTime = "0" + mHH + ":";
		} else {
			mTime = mHH + ":";
		}
		if (mMM <= 9) {
			mTime += "0" + mMM + ":";
		} else {
			mTime += mMM + ":";
		}
		if (mSS <= 9) {
			mTime += "0" + mSS + " ";
		} else {
			mTime += mSS + " ";
		}

		// Unlike abortGame, a move count of 0 adds no move column at all.
		if (GlobalVars.moveCnt > 99) {
			mTime = "" + GlobalVars.moveCnt + " " + mTime;
		} else if (GlobalVars.moveCnt > 9) {
			mTime = " " + GlobalVars.moveCnt + " " + mTime;
		} else if (GlobalVars.moveCnt > 0) {
			mTime = "  " + GlobalVars.moveCnt + " " + mTime;
		}

		mTime = "    " + mTime;

		String resultStr = "";
		if (GlobalVars.mGameOpp == 0) {
			resultStr = "COMPUTER ";
		} else {
			resultStr = "COMPUTER ";
		}

		if (resultStr.length() < 8) {
			resultStr += " ";
		}

		if (BoardView.mWinTeam == Team.COIN1 || BoardView.mWinTeam == Team.COIN2) {
			gameFinished = true;

			if ((BoardView.mUserTeam == BoardView.mWinTeam)) {

				mInfoView.setText("Congratulations!"+" You Won"+" the game.");

				resultStr += "   " + GlobalVars.mGameLevel + "   " + mTime
						+ " Won ";
			} else if ((BoardView.mCompTeam == BoardView.mWinTeam)) {

				mInfoView.setText("Sorry! You Lost the game. Try Again!");
				resultStr += "   " + GlobalVars.mGameLevel + "   " + mTime
						+ " Lost ";
			}
		} else if (BoardView.mWinTeam == Team.NONE || (GlobalVars.moveCnt > 250)) {
			BoardView.mWinTeam = Team.NONE;
			mInfoView.setText("- It's a Draw -");
			gameFinished = true;
			resultStr += "   " + GlobalVars.mGameLevel + "   " + mTime
					+ " Draw ";
		}

		if (gameFinished) {
			mBoardView.setEnabled(false);
			mInfoView.setTextColor(Color.RED);

			// Record the Result to File
			if (!resultWritten) {
				resultWritten = true; // to avoid multiple calls, we set it to
										// true.

				resultStr += "\n";

				FileOutputStream fos;
				String MYFILE = GlobalVars.mAppPfx + "result";
				try {
					fos = openFileOutput(MYFILE, Context.MODE_APPEND);
					fos.write(resultStr.getBytes());
					fos.close();
				} catch (IOException e) {
					Toast.makeText(this, "Result not saved!", Toast.LENGTH_SHORT).show();
				}
			}
			if ((BoardView.mWinTeam == Team.COIN2) && GlobalVars.mIsPaid == true) {
				unlockGameLevel mUnlockTask = new unlockGameLevel(this, true);
				mUnlockTask.unLock();
			}
		}
	}

	public void askForReview() {

		String csPlayCnt = GlobalVars.mAppPfx + "play_cnt";
		String csAskReview = GlobalVars.mAppPfx + "ask_review";

		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this);

		int mPlayCnt = prefs.getInt(csPlayCnt, 0);
		boolean mAskReview = prefs.getBoolean(csAskReview, true);

		mPlayCnt++;

		SharedPreferences.Editor editor = prefs.edit();

		editor.putInt(csPlayCnt, mPlayCnt);
		editor.commit();

		// Example: counts 3, 6 and 9 ask, 4 and 5 do not. The count is saved before this check, so
		// it grows even when no dialog shows.
		if ((mPlayCnt % 3 == 0) && (mAskReview == true)) {

			String title = "Write a review now?";
			String message = "The Developer wish to hear from you!\n\nThank you!";

			Builder builder = new AlertDialog.Builder(this)
					.setTitle(title)
					.setMessage(message)
					.setIcon(R.drawable.ic_cs)
					.setPositiveButton(android.R.string.yes,
							new DialogInterface.OnClickListener() {
								public void onClick(
										DialogInterface dialogInterface, int i) {
									Intent intent = new Intent(
											Intent.ACTION_VIEW);
									// A market: URI is handled by an installed store app; with
									// none installed, startActivity throws
									// ActivityNotFoundException.
									intent.setData(Uri.parse("market://details?id=com.example.coinstack"));
									startActivity(intent);

									dialogInterface.dismiss();
									SharedPreferences.Editor editor = prefs
											.edit();
									editor.putBoolean(csAskReview, false);
									editor.commit();
								}
							})
					.setNegativeButton("Remind Me",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									SharedPreferences.Editor editor = prefs
											.edit();
									editor.putBoolean(csAskReview, true);
									editor.commit();
								}
							})
					.setNeutralButton("I am Done!",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									SharedPreferences.Editor editor = prefs
											.edit();
									editor.putBoolean(csAskReview, false);
									editor.commit();
								}

							}).setOnCancelListener(new OnCancelListener() {

						@Override
						public void onCancel(DialogInterface dialog) {
							SharedPreferences.Editor editor = prefs.edit();
							editor.putBoolean(csAskReview, true);
							editor.commit();

						}
					});
			builder.create().show();
		}
	}

	public static boolean checkGameFinished(Player pCurPlayer) {
		// Decides whether the game is over and, when it is, shows the outcome, disables the board
		// and stamps mGameEndTime. A result already held in mWinTeam returns true at once without
		// touching the view or the end time, so repeated calls keep the first stamp.
		boolean gameFinished = false;
		if (BoardView.mWinTeam != Team.UNKNOWN) {
			return true;
		}
		// Calculate the Coin Cnts
		gameFinished = false;
		// D_Cnt starts at the team size (18) and drops by one per cell the team tops, so the team
		// size means the team tops no cell.
		mBoardView.Coin1_D_Cnt = mBoardView.COIN1TeamSize;
		mBoardView.Coin2_D_Cnt = mBoardView.COIN2TeamSize;
		for (int cIdx = 1; cIdx <= 64; cIdx++) {
			if (BoardView.playBoardData[cIdx][0] == 1) {
				mBoardView.Coin1_D_Cnt--;
			}
			if (BoardView.playBoardData[cIdx][0] == 2) {
				mBoardView.Coin2_D_Cnt--;
			}
		}

		// Example: COIN2 with Coin2_R_Cnt 0 and Coin2_D_Cnt still equal to COIN2TeamSize has lost
		// even with fewer than nine captured coins.
		if ((BoardView.Coin2_C_Cnt >= 9)
				|| ((BoardView.Coin2_R_Cnt == 0) && (mBoardView.Coin2_D_Cnt == mBoardView.COIN2TeamSize))) {
			BoardView.mWinTeam = Team.COIN1;
		}

		if ((BoardView.Coin1_C_Cnt >= 9)
				|| ((BoardView.Coin1_R_Cnt == 0) && (mBoardView.Coin1_D_Cnt == mBoardView.COIN1TeamSize))) {
			BoardView.mWinTeam = Team.COIN2;
		}

		long mNow = System.currentTimeMillis();

		long totTime = (mNow - GlobalVars.mGameStartTime) / 1000;
		int mHH = (int) totTime / 3600;
		int mMM = (int) (totTime - (mHH * 3600)) / 60;
		int mSS = (int) (totTime - (mHH * 3600) - (mMM * 60));
		String mTime = "";
		if (mHH <= 9) {
			mTime = "0" + mHH + ":";
		} else {
			mTime = mHH + ":";
		}
		if (mMM <= 9) {
			mTime += "0" + mMM + ":";
		} else {
			mTime += mMM + ":";
		}
		if (mSS <= 9) {
			mTime += "0" + mSS + " ";
		} else {
			mTime += mSS + " ";
		}

		if (GlobalVars.moveCnt > 99) {
			mTime = "" + GlobalVars.moveCnt + " " + mTime;
		} else if (GlobalVars.moveCnt > 9) {
			mTime = " " + GlobalVars.moveCnt + " " + mTime;
		} else if (GlobalVars.moveCnt > 0) {
			mTime = "  " + GlobalVars.moveCnt + " " + mTime;
		}

		String resultStr = "" + BoardView.mUserTeam;
		if (resultStr.length() < 7) {
			resultStr += " ";
		}

		if (BoardView.mWinTeam == Team.COIN1 || BoardView.mWinTeam == Team.COIN2) {
			gameFinished = true;

			if ((BoardView.mUserTeam == BoardView.mWinTeam)) {

				mInfoView.setText("Congratulations!"+" You Won"+" the game. "
						+"Move#"+GlobalVars.moveCnt);

				resultStr += "   " + GlobalVars.mGameLevel + "   " + mTime
						+ " Won ";
			} else if ((BoardView.mCompTeam == BoardView.mWinTeam)) {

				mInfoView.setText("Sorry! You Lost the game."+" Try Again!"+" "+
						"Move#" + GlobalVars.moveCnt);
				resultStr += "   " + GlobalVars.mGameLevel + "   " + mTime
						+ " Lost ";
			}
		} else if (BoardView.mWinTeam == Team.NONE || (GlobalVars.moveCnt > 250)) {
			BoardView.mWinTeam = Team.NONE;
			mInfoView.setText("- It's a Draw -" + " " + "Move#"
					+ GlobalVars.moveCnt);
			gameFinished = true;
			resultStr += "   " + GlobalVars.mGameLevel + "   " + mTime
					+ " Draw ";
		}

		if (gameFinished) {
			mBoardView.setEnabled(false);
			mInfoView.setTextColor(Color.RED);

			// Record the current Time as the end Time
			GlobalVars.mGameEndTime = System.currentTimeMillis();
		}

		return gameFinished;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean retVal = true;

		switch (item.getItemId()) {
		// Home pauses the game: the stored resume flag makes the next onCreate offer to resume,
		// then the activity closes and returns to its parent.
		case android.R.id.home:
			// Make Resume true and do the Housekeeping
			String csGameResume = GlobalVars.mAppPfx + "resume";
			SharedPreferences prefs = PreferenceManager
					.getDefaultSharedPreferences(this);

			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean(csGameResume, true);

			editor.commit();

			Toast mToast = Toast.makeText(getApplicationContext(),
					" " + "Game Paused!", Toast.LENGTH_SHORT);
			mToast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
			mToast.show();

			// Finish and go to Main Menu
			finish();
			// navigateUpFromSameTask starts the parent activity declared for this one and finishes
			// this one; finish has already been requested above.
			NavUtils.navigateUpFromSameTask(this);
			break;

		default:
			retVal = super.onOptionsItemSelected(item);
		}

		return retVal;

	}

	protected void setOrientation() {

		// Only requests portrait when a different orientation is currently requested, since a
		// change can restart the activity.
		int current = getRequestedOrientation();
		if (current != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

	}

	/**
	 * Vibrates for 200 ms; the suppression covers reading the static VIBRATOR_SERVICE through
	 * this.
	 */
	@SuppressWarnings("static-access")
	public void vibrateMe() {
		((Vibrator) getSystemService(this.VIBRATOR_SERVICE)).vibrate(200);
	}

	public void beepMe() {
		// Plays a short prompt tone on the notification stream at volume 100, the generator's
		// maximum.
		if (mToneGen == null) {
			mToneGen = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 100);
		}
		mToneGen.startTone(ToneGenerator.TONE_PROP_PROMPT);
	}

	// Main Function for Co-ordinating the Computer's Moves.
	static int Manoj_Play_Now() {
		// Chooses the computer's move when it plays COIN1 and returns 0; for any other team it
		// returns 1 and changes nothing. The pick is stored in GlobalVars selCellRow and
		// selCellCol (screen coordinates), moveDirn and moveSteps with compMoveFound 1, or
		// compMoveFound 0 when none is found. Level 1 scores all moves and picks randomly among
		// the best, level 2 answers threats and captures before ordinary moves, level 3 takes the
		// move that most improves the board score.
		boolean resMove = false;

		if (BoardView.mCompTeam == Team.COIN1) {

			GlobalVars.mCompPlayed = true;

			// Clears all 1000 rows so no candidate from the previous turn survives.
			for (int j = 0; j < 1000; j++) {
				findCoinMoves[j][0] = 0;
				findCoinMoves[j][1] = 0;
				findCoinMoves[j][2] = 0;
				findCoinMoves[j][3] = 0;
				findCoinMoves[j][4] = 0;
				findCoinMoves[j][5] = 0;
				findCoinMoves[j][6] = 0;
				findCoinMoves[j][7] = 0;
			}

			switch (GlobalVars.mGameLevel) {
			case 1:
				tMoveCtr = 0;
				maxPoint = 0;
				maxIdx = -1;

				// Level 1: the open counts feed the commit rules in playBoardCoin, so
				// countOpenCoins must run first.
				countOpenCoins();

				playReservedCoin();

				// Screen-grid diagonals: (-1,-1) is direction 1, (-1,+1) is 2, (+1,-1) is 4 and
				// (+1,+1) is 5, the same offsets playOnTempBoard1 applies.
				playBoardCoin(-1, -1, 1);
				playBoardCoin(-1, 1, 2);
				playBoardCoin(1, -1, 4);
				playBoardCoin(1, 1, 5);

				GlobalVars.compMoveFound = 0;

				// maxIdx stays -1 when no score beat 0; then no random tie-break is made and the
				// first candidate is played.
				if (maxIdx >= 0) {
					findRandomMove();
				}

				if (tMoveCtr > 0) {
					if (maxIdx < 0) {
						maxIdx = 0;
					}
					GlobalVars.selCellRow = findCoinMoves[maxIdx][0];
					GlobalVars.selCellCol = findCoinMoves[maxIdx][1];
					GlobalVars.moveDirn = findCoinMoves[maxIdx][2];
					GlobalVars.moveSteps = findCoinMoves[maxIdx][3];
					GlobalVars.compMoveFound = 1;
				}

				break;

			case 2:
				// Level 2 fills findCoinMoves in segments: code-2 threats first, then replies to
				// one threat, then code-1 captures; pcMoves marks where the threats and replies
				// end.
				tMoveCtr = 0;
				maxPoint = 0;
				maxIdx = -1;

				int pcMaxPoint = 0;
				int pcMaxIdx = -1;
				int cMaxPoint = 0;
				int cMaxIdx = -1;
				int pcMoves = 0;


				countOpenCoins();

				findGreenCaptureMoves();

				if (tMoveCtr > 0) {
					pcMoves = tMoveCtr;

					// Strongest threats first, so the loop answers the highest-scoring threat that
					// has any reply.
					sortMoves(0, (tMoveCtr - 1));

					for (int j = 0; j < pcMoves; j++) {

						// Rewinds to just past the threat rows before searching replies for this
						// threat.
						tMoveCtr = pcMoves;

						findPreventCaptureMoves(findCoinMoves[j][0],
								findCoinMoves[j][1]);

						// Replies were found for this threat; later threats are not examined.
						if (tMoveCtr > pcMoves) {
							for (int i = pcMoves; i < tMoveCtr; i++) {
								getBoardData();
								// Turns 8x8 row and column into the board index, and boardCoords
								// gives the screen cell that playOnTempBoard1 expects. Example:
								// row 2, col 3 gives k = 8 + 3 = 11.
								int k = (findCoinMoves[i][0] - 1) * 8
										+ findCoinMoves[i][1];
								playOnTempBoard1(GlobalVars.boardCoords[k][0],
										GlobalVars.boardCoords[k][1], findCoinMoves[i][2],
										findCoinMoves[i][3]);

								// The first reply after which no code-2 threat remains on the
								// scratch board becomes maxIdx; getBoardData runs each time
								// because the simulation changes the scratch copy.
								resMove = checkIfCoinsAreSafe1();

								if (resMove == true) {
									maxIdx = i;
									break;
								}
							}

							// Records the threat's score and the index of the first reply, then
							// moves pcMoves past the replies so capture rows append after them;
							// only one threat is answered.
							pcMaxPoint = findCoinMoves[j][5];
							pcMaxIdx = pcMoves;
							pcMoves = tMoveCtr;

							break;

						}
					}

				}

				// Appends code-1 capture moves after the threat and reply rows.
				findRedCaptureMoves();

				if (tMoveCtr > pcMoves) {
					// Sorts only the capture segment, so row pcMoves then holds its best entry.
					sortMoves(pcMoves, (tMoveCtr - 1));

					cMaxPoint = findCoinMoves[pcMoves][5];
					cMaxIdx = pcMoves;

				}

				// Neither a reply nor a capture: fall back to ordinary moves, add attack points to
				// scores under 100 and take the highest-scoring move that leaves no code-2 threat.
				if (pcMaxIdx == -1 && cMaxIdx == -1) {

					tMoveCtr = 0;

					findNormalMoves();

					for (int i = 0; i < tMoveCtr; i++) {
						int currPoint = findCoinMoves[i][5];
						// Scores of 100 or more already count a push-out, so only weaker moves get
						// the next-turn bonus. Example: a move scoring 20 that sets up two threats
						// gains 2 * 50 = 100 and becomes 120.
						if (currPoint < 100) {
							int k = (findCoinMoves[i][0] - 1) * 8
									+ findCoinMoves[i][1];

							currPoint = currPoint
									+ calcAttackPoints(GlobalVars.boardCoords[k][0],
											GlobalVars.boardCoords[k][1],
											findCoinMoves[i][2],
											findCoinMoves[i][3]);
							findCoinMoves[i][5] = currPoint;
						}
					}

					sortMoves(0, (tMoveCtr - 1));

					for (int i = 0; i < tMoveCtr; i++) {
						getBoardData();

						int k = (findCoinMoves[i][0] - 1) * 8
								+ findCoinMoves[i][1];
						playOnTempBoard1(GlobalVars.boardCoords[k][0], GlobalVars.boardCoords[k][1],
								findCoinMoves[i][2], findCoinMoves[i][3]);

						resMove = checkIfCoinsAreSafe1();

						if (resMove == true) {
							maxIdx = i;
							break;
						}
						findCoinMoves[i][5] = 0;

					}

					if (maxIdx >= tMoveCtr) {
						maxIdx = 0;
					}
				} else {
					// A capture is played only when its best score beats the threat's score;
					// otherwise the reply index is used. Captures whose best score is 0 with no
					// reply leave maxIdx at -1 and fall through to the ordinary moves below.
					if (pcMaxPoint < cMaxPoint && cMaxIdx >= 0) {
						maxIdx = cMaxIdx;
					} else {
						maxIdx = pcMaxIdx;
					}
				}

				// Last resort: the best ordinary move, without the safety check.
				if (maxIdx < 0) {
					// Just play a normal move here
					tMoveCtr = 0;
					findNormalMoves();
					sortMoves(0, (tMoveCtr - 1));
					maxIdx = 0;
				}

				GlobalVars.compMoveFound = 0;

				// An empty candidate table leaves compMoveFound at 0.
				if ((tMoveCtr > 0) && maxIdx >= 0) {

					int k = (findCoinMoves[maxIdx][0] - 1) * 8
							+ findCoinMoves[maxIdx][1];
					// k outside 1..64 leaves compMoveFound at 0; a zeroed row, for example, gives
					// row 0 and col 0, so k = -8.
					if (k > 0 && k <= 64) {
						GlobalVars.selCellRow = GlobalVars.boardCoords[k][0];
						GlobalVars.selCellCol = GlobalVars.boardCoords[k][1];

						GlobalVars.moveDirn = findCoinMoves[maxIdx][2];
						GlobalVars.moveSteps = findCoinMoves[maxIdx][3];
						GlobalVars.compMoveFound = 1;

					}

				}
				break;

			case 3:
				// Level 3: the same candidates as level 1, each judged by simulating it and
				// comparing board scores before and after.
				tMoveCtr = 0;
				maxPoint = 0;
				maxIdx = -1;
				int maxIdx1 = -1;
				int maxGain = 0;

				countOpenCoins();

				playReservedCoin();
				playBoardCoin(-1, -1, 1);
				playBoardCoin(-1, 1, 2);
				playBoardCoin(1, -1, 4);
				playBoardCoin(1, 1, 5);

				// Baseline scores of the live board for comparing each simulated move.
				calcBoardScore0();

				for (int i = 0; i < tMoveCtr; i++) {
					// Fresh copy before every simulation, since playOnTempBoard1 changes the
					// scratch board in place.
					getBoardData();
					playOnTempBoard1(findCoinMoves[i][0], findCoinMoves[i][1],
							findCoinMoves[i][2], findCoinMoves[i][3]);
					calcBoardScore1();

					// Accepts only moves that neither lower the code-1 score nor raise the code-2
					// score; the gain adds both changes. Example: code-1 from 430 to 520 and
					// code-2 from 600 to 560 give 90 + 40 = 130. Strict > keeps the earliest of
					// equal gains.
					if (Coin1_Score_1 >= Coin1_Score_0
							&& Coin2_Score_1 <= Coin2_Score_0) {
						int tGain = (Coin1_Score_1 - Coin1_Score_0)
								+ (Coin2_Score_0 - Coin2_Score_1);

						if (tGain > maxGain) {
							maxGain = tGain;
							maxIdx1 = i;
						}
					}
				}

				GlobalVars.compMoveFound = 0;

				if (tMoveCtr > 0) {

					// No improving move: the first candidate is played.
					if (maxIdx1 >= 0) {
						maxIdx = maxIdx1;
					} else {
						maxIdx = 0;
					}

					GlobalVars.selCellRow = findCoinMoves[maxIdx][0];
					GlobalVars.selCellCol = findCoinMoves[maxIdx][1];
					GlobalVars.moveDirn = findCoinMoves[maxIdx][2];
					GlobalVars.moveSteps = findCoinMoves[maxIdx][3];
					GlobalVars.compMoveFound = 1;
				}

				break;
			}

		} else {
			return 1;
		}

		return 0;

	}

	public static void sortMoves(int IdxFrom, int idxTo) {
		// Sorts rows IdxFrom..idxTo of findCoinMoves in place by column 5, highest first, swapping
		// whole rows whenever a later row scores more; equal scores may change order. Example:
		// scores 100, 300, 200 become 300, 100, 200 after i = 0 and 300, 200, 100 after i = 1. A
		// range of zero or one row is left as is.
		if (idxTo > IdxFrom) {

			for (int i = IdxFrom; i <= idxTo; i++) {
				for (int j = i + 1; j <= idxTo; j++) {

					if (findCoinMoves[i][5] < findCoinMoves[j][5]) {

						int tempRow = findCoinMoves[i][0];
						int tempCol = findCoinMoves[i][1];
						int tempDirnId = findCoinMoves[i][2];
						int tempMoveCnt = findCoinMoves[i][3];
						int tempP1 = findCoinMoves[i][4];
						int tempP2 = findCoinMoves[i][5];
						int tempP3 = findCoinMoves[i][6];
						int tempP4 = findCoinMoves[i][7];

						findCoinMoves[i][0] = findCoinMoves[j][0];
						findCoinMoves[i][1] = findCoinMoves[j][1];
						findCoinMoves[i][2] = findCoinMoves[j][2];
						findCoinMoves[i][3] = findCoinMoves[j][3];
						findCoinMoves[i][4] = findCoinMoves[j][4];
						findCoinMoves[i][5] = findCoinMoves[j][5];
						findCoinMoves[i][6] = findCoinMoves[j][6];
						findCoinMoves[i][7] = findCoinMoves[j][7];

						findCoinMoves[j][0] = tempRow;
						findCoinMoves[j][1] = tempCol;
						findCoinMoves[j][2] = tempDirnId;
						findCoinMoves[j][3] = tempMoveCnt;
						findCoinMoves[j][4] = tempP1;
						findCoinMoves[j][5] = tempP2;
						findCoinMoves[j][6] = tempP3;
						findCoinMoves[j][7] = tempP4;

					}
				}
			}
		}
	}

	public static void findPreventCaptureMoves(int sRow, int sCol) {
		// Lists code-1 replies to a code-2 stack at (sRow, sCol) in 8x8 coordinates. For each
		// distance i from 1 to 5 in the four lines, a cell topped by code 1 with at least i coins
		// can move i coins onto that stack; the direction points back toward it, so a cell to the
		// left moves right with 2. Each reply scores 100 per coin in the moving stack.
		int cCoinCnt = 0;

		int dirnId = 0;

		// Rows outside 1..8 produce no replies.
		if (!((sRow >= 1) && (sRow <= 8))) {
			return;
		}

		if (!((sCol >= 1) || (sCol <= 8))) {
			return;
		}

		boolean moveFound = false;
		for (int i = 1; i <= 5; i++) {

			int tRow = sRow;
			int tCol = sCol - i;
			int tIdx;
			cCoinCnt = 0;

			if ((tRow >= 1 && tRow <= 8) && (tCol >= 1 && tCol <= 8)) {

				tIdx = ((tRow - 1) * 8) + tCol;

				for (int j = 0; j < 5; j++) {
					if (BoardView.playBoardData[tIdx][j] > 0) {
						cCoinCnt++;
					}
				}

				// A stack needs at least i coins to travel i cells. Example: a 3-coin code-1 stack
				// two cells left of the source qualifies for i = 2 and scores 300.
				if (cCoinCnt >= i && BoardView.playBoardData[tIdx][0] == 1) {
					dirnId = 2;

					findCoinMoves[tMoveCtr][0] = tRow;
					findCoinMoves[tMoveCtr][1] = tCol;
					findCoinMoves[tMoveCtr][2] = dirnId;
					findCoinMoves[tMoveCtr][3] = i;
					findCoinMoves[tMoveCtr][4] = 0;
					findCoinMoves[tMoveCtr][5] = (cCoinCnt * 100);
					findCoinMoves[tMoveCtr][6] = 0;
					findCoinMoves[tMoveCtr][7] = 0;

					tMoveCtr++;
					moveFound = true;

				}
			}

			tRow = sRow;
			tCol = sCol + i;
			cCoinCnt = 0;

			if ((tRow >= 1 && tRow <= 8) && (tCol >= 1 && tCol <= 8)) {

				tIdx = ((tRow - 1) * 8) + tCol;

				for (int j = 0; j < 5; j++) {
					if (BoardView.playBoardData[tIdx][j] > 0) {
						cCoinCnt++;
					}
				}

				if (cCoinCnt >= i && BoardView.playBoardData[tIdx][0] == 1) {
					dirnId = 4;

					findCoinMoves[tMoveCtr][0] = tRow;
					findCoinMoves[tMoveCtr][1] = tCol;
					findCoinMoves[tMoveCtr][2] = dirnId;
					findCoinMoves[tMoveCtr][3] = i;
					findCoinMoves[tMoveCtr][4] = 0;
					findCoinMoves[tMoveCtr][5] = (cCoinCnt * 100);
					findCoinMoves[tMoveCtr][6] = 0;
					findCoinMoves[tMoveCtr][7] = 0;

					tMoveCtr++;
					moveFound = true;

				}
			}

			tRow = sRow - i;
			tCol = sCol;
			cCoinCnt = 0;

			if ((tRow >= 1 && tRow <= 8) && (tCol >= 1 && tCol <= 8)) {

				tIdx = ((tRow - 1) * 8) + tCol;

				for (int j = 0; j < 5; j++) {
					if (BoardView.playBoardData[tIdx][j] > 0) {
						cCoinCnt++;
					}
				}

				if (cCoinCnt >= i && BoardView.playBoardData[tIdx][0] == 1) {
					dirnId = 5;

					findCoinMoves[tMoveCtr][0] = tRow;
					findCoinMoves[tMoveCtr][1] = tCol;
					findCoinMoves[tMoveCtr][2] = dirnId;
					findCoinMoves[tMoveCtr][3] = i;
					findCoinMoves[tMoveCtr][4] = 0;
					findCoinMoves[tMoveCtr][5] = (cCoinCnt * 100);
					findCoinMoves[tMoveCtr][6] = 0;
					findCoinMoves[tMoveCtr][7] = 0;

					tMoveCtr++;
					moveFound = true;

				}
			}

			tRow = sRow + i;
			tCol = sCol;
			cCoinCnt = 0;

			if ((tRow >= 1 && tRow <= 8) && (tCol >= 1 && tCol <= 8)) {

				tIdx = ((tRow - 1) * 8) + tCol;

				for (int j = 0; j < 5; j++) {
					if (BoardView.playBoardData[tIdx][j] > 0) {
						cCoinCnt++;
					}
				}

				if (cCoinCnt >= i && BoardView.playBoardData[tIdx][0] == 1) {
					dirnId = 1;

					findCoinMoves[tMoveCtr][0] = tRow;
					findCoinMoves[tMoveCtr][1] = tCol;
					findCoinMoves[tMoveCtr][2] = dirnId;
					findCoinMoves[tMoveCtr][3] = i;
					findCoinMoves[tMoveCtr][4] = 0;
					findCoinMoves[tMoveCtr][5] = (cCoinCnt * 100);
					findCoinMoves[tMoveCtr][6] = 0;
					findCoinMoves[tMoveCtr][7] = 0;

					tMoveCtr++;
					moveFound = true;

				}
			}

		}

		// With no stack able to reach it, a reserve placement on the threatening cell itself is
		// offered while code 1 has reserve coins.
		if ((moveFound == false) && (BoardView.Coin1_R_Cnt > 0)) {
			dirnId = 3;

			findCoinMoves[tMoveCtr][0] = sRow;
			findCoinMoves[tMoveCtr][1] = sCol;
			findCoinMoves[tMoveCtr][2] = dirnId;
			findCoinMoves[tMoveCtr][3] = 0;
			findCoinMoves[tMoveCtr][4] = 0;
			findCoinMoves[tMoveCtr][5] = (cCoinCnt * 100);
			findCoinMoves[tMoveCtr][6] = 0;
			findCoinMoves[tMoveCtr][7] = 0;

			tMoveCtr++;

		}
	}

	public static void findGreenCaptureMoves() {

		// Lists moves the code-2 side could make that push coins out, in 8x8 coordinates of the
		// moving stack. A reserve placement on any cell whose bottom slot holds code 1 scores 100
		// while code 2 has reserve coins. Each stack move of i coins, i up to the stack height,
		// onto a neighbour i cells away scores 100 per code-2 coin in that neighbour's bottom i
		// slots, the slots pushed out when i coins land.
		for (int sRow = 1; sRow <= 8; sRow++) {
			for (int sCol = 1; sCol <= 8; sCol++) {
				int sIdx = ((sRow - 1) * 8) + sCol;
				int dirnId = 0;

				if ((BoardView.playBoardData[sIdx][4] == 1)
						&& (BoardView.Coin2_R_Cnt > 0)) {
					dirnId = 3;

					findCoinMoves[tMoveCtr][0] = sRow;
					findCoinMoves[tMoveCtr][1] = sCol;
					findCoinMoves[tMoveCtr][2] = dirnId;
					findCoinMoves[tMoveCtr][3] = 0;
					findCoinMoves[tMoveCtr][4] = 0;
					findCoinMoves[tMoveCtr][5] = 100;
					findCoinMoves[tMoveCtr][6] = 0;
					findCoinMoves[tMoveCtr][7] = 0;

					tMoveCtr++;

				}

				if (BoardView.playBoardData[sIdx][0] == 2) {

					int sCoinCnt = 0;
					for (int i = 0; i < 5; i++) {
						if (BoardView.playBoardData[sIdx][i] > 0) {
							sCoinCnt++;
						}
					}

					for (int i = 1; i <= sCoinCnt; i++) {
						int tRow = sRow;
						int tCol = sCol - i;
						int tIdx;
						int cCoinCnt = 0;

						if ((tRow >= 1 && tRow <= 8)
								&& (tCol >= 1 && tCol <= 8)) {

							tIdx = ((tRow - 1) * 8) + tCol;

							// Slots 5 - i through 4 are the bottom i slots. Example: i = 2 checks
							// slots 3 and 4.
							for (int j = i; j >= 1; j--) {
								if (BoardView.playBoardData[tIdx][5 - j] > 1) {
									cCoinCnt++;
								}
							}

							if (cCoinCnt > 0) {
								// A neighbour to the left (col - i) is reached with direction 4;
								// right is 2, up is 1 and down is 5.
								dirnId = 4;

								findCoinMoves[tMoveCtr][0] = sRow;
								findCoinMoves[tMoveCtr][1] = sCol;
								findCoinMoves[tMoveCtr][2] = dirnId;
								findCoinMoves[tMoveCtr][3] = i;
								findCoinMoves[tMoveCtr][4] = 0;
								findCoinMoves[tMoveCtr][5] = (cCoinCnt * 100);
								findCoinMoves[tMoveCtr][6] = 0;
								findCoinMoves[tMoveCtr][7] = 0;

								tMoveCtr++;

							}
						}

						tRow = sRow;
						tCol = sCol + i;
						cCoinCnt = 0;

						if ((tRow >= 1 && tRow <= 8)
								&& (tCol >= 1 && tCol <= 8)) {

							tIdx = ((tRow - 1) * 8) + tCol;

							for (int j = i; j >= 1; j--) {
								if (BoardView.playBoardData[tIdx][5 - j] > 1) {
									cCoinCnt++;
								}
							}

							if (cCoinCnt > 0) {
								dirnId = 2;

								findCoinMoves[tMoveCtr][0] = sRow;
								findCoinMoves[tMoveCtr][1] = sCol;
								findCoinMoves[tMoveCtr][2] = dirnId;
								findCoinMoves[tMoveCtr][3] = i;
								findCoinMoves[tMoveCtr][4] = 0;
								findCoinMoves[tMoveCtr][5] = (cCoinCnt * 100);
								findCoinMoves[tMoveCtr][6] = 0;
								findCoinMoves[tMoveCtr][7] = 0;

								tMoveCtr++;

							}
						}

						tRow = sRow - i;
						tCol = sCol;
						cCoinCnt = 0;

						if ((tRow >= 1 && tRow <= 8)
								&& (tCol >= 1 && tCol <= 8)) {

							tIdx = ((tRow - 1) * 8) + tCol;

							for (int j = i; j >= 1; j--) {
								if (BoardView.playBoardData[tIdx][5 - j] > 1) {
									cCoinCnt++;
								}
							}

							if (cCoinCnt > 0) {
								dirnId = 1;

								findCoinMoves[tMoveCtr][0] = sRow;
								findCoinMoves[tMoveCtr][1] = sCol;
								findCoinMoves[tMoveCtr][2] = dirnId;
								findCoinMoves[tMoveCtr][3] = i;
								findCoinMoves[tMoveCtr][4] = 0;
								findCoinMoves[tMoveCtr][5] = (cCoinCnt * 100);
								findCoinMoves[tMoveCtr][6] = 0;
								findCoinMoves[tMoveCtr][7] = 0;

								tMoveCtr++;

							}
						}

						tRow = sRow + i;
						tCol = sCol;
						cCoinCnt = 0;

						if ((tRow >= 1 && tRow <= 8)
								&& (tCol >= 1 && tCol <= 8)) {

							tIdx = ((tRow - 1) * 8) + tCol;

							for (int j = i; j >= 1; j--) {
								if (BoardView.playBoardData[tIdx][5 - j] > 1) {
									cCoinCnt++;
								}
							}

							if (cCoinCnt > 0) {
								dirnId = 5;

								findCoinMoves[tMoveCtr][0] = sRow;
								findCoinMoves[tMoveCtr][1] = sCol;
								findCoinMoves[tMoveCtr][2] = dirnId;
								findCoinMoves[tMoveCtr][3] = 0;
								findCoinMoves[tMoveCtr][4] = 0;
								findCoinMoves[tMoveCtr][5] = (cCoinCnt * 100);
								findCoinMoves[tMoveCtr][6] = 0;
								findCoinMoves[tMoveCtr][7] = 0;

								tMoveCtr++;

							}
						}

					}

				}
			}
		}
	}

	public static void findRedCaptureMoves() {

		// Lists code-1 moves that push coins out, in 8x8 coordinates. A reserve placement on a
		// cell whose bottom is code 2 is allowed while code 1 has reserve coins; it scores 100
		// when code 2 has no reserve, otherwise 200, 150 or 100 by the slot above the bottom and
		// the top, and 0 for other mixes.
		for (int sRow = 1; sRow <= 8; sRow++) {
			for (int sCol = 1; sCol <= 8; sCol++) {
				int sIdx = ((sRow - 1) * 8) + sCol;
				int dirnId = 0;

				if ((BoardView.playBoardData[sIdx][4] == 2)
						&& (BoardView.Coin1_R_Cnt > 0)) {
					int mPoints = 0;
					if (BoardView.Coin2_R_Cnt == 0) {
						mPoints = 100;

					} else {
						if ((BoardView.playBoardData[sIdx][3] == 2)
								&& (BoardView.playBoardData[sIdx][0] == 2)) {
							// Cool Move - Be Aware of Other Green Coins
							mPoints = 200;
						}

						if ((BoardView.playBoardData[sIdx][3] == 2)
								&& (BoardView.playBoardData[sIdx][0] == 1)) {
							// Neutral Move - Be Aware of Dominance
							mPoints = 150;
						}

						if ((BoardView.playBoardData[sIdx][3] == 1)
								&& (BoardView.playBoardData[sIdx][0] == 2)) {
							// Bad Move - Be very Aware of the GreenCoin next to
							// You
							mPoints = 100;
						}
					}

					dirnId = 3;

					findCoinMoves[tMoveCtr][0] = sRow;
					findCoinMoves[tMoveCtr][1] = sCol;
					findCoinMoves[tMoveCtr][2] = dirnId;
					findCoinMoves[tMoveCtr][3] = 0;
					findCoinMoves[tMoveCtr][4] = 0;
					findCoinMoves[tMoveCtr][5] = mPoints;
					findCoinMoves[tMoveCtr][6] = 0;
					findCoinMoves[tMoveCtr][7] = 0;

					tMoveCtr++;

				}

				// Stack moves: for each step count i up to the stack height, 100 points per
				// occupied slot among the target's bottom i slots, whoever owns it. Example: 2
				// coins onto a 4-coin stack test slots 3 and 4; only slot 3 is filled, so the move
				// scores 100.
				if (BoardView.playBoardData[sIdx][0] == 1) {

					int sCoinCnt = 0;
					for (int i = 0; i < 5; i++) {
						if (BoardView.playBoardData[sIdx][i] > 0) {
							sCoinCnt++;
						}
					}

					for (int i = 1; i <= sCoinCnt; i++) {
						int tRow = sRow;
						int tCol = sCol - i;
						int tIdx;
						int cCoinCnt = 0;

						if ((tRow >= 1 && tRow <= 8)
								&& (tCol >= 1 && tCol <= 8)) {

							tIdx = ((tRow - 1) * 8) + tCol;

							for (int j = i; j >= 1; j--) {
								if (BoardView.playBoardData[tIdx][5 - j] > 0) {
									cCoinCnt++;
								}
							}

							if (cCoinCnt > 0) {
								dirnId = 4;

								findCoinMoves[tMoveCtr][0] = sRow;
								findCoinMoves[tMoveCtr][1] = sCol;
								findCoinMoves[tMoveCtr][2] = dirnId;
								findCoinMoves[tMoveCtr][3] = i;
								findCoinMoves[tMoveCtr][4] = 0;
								findCoinMoves[tMoveCtr][5] = (cCoinCnt * 100);
								findCoinMoves[tMoveCtr][6] = 0;
								findCoinMoves[tMoveCtr][7] = 0;

								tMoveCtr++;

							}
						}

						tRow = sRow;
						tCol = sCol + i;
						cCoinCnt = 0;

						if ((tRow >= 1 && tRow <= 8)
								&& (tCol >= 1 && tCol <= 8)) {

							tIdx = ((tRow - 1) * 8) + tCol;

							for (int j = i; j >= 1; j--) {
								if (BoardView.playBoardData[tIdx][5 - j] > 0) {
									cCoinCnt++;
								}
							}

							if (cCoinCnt > 0) {
								dirnId = 2;

								findCoinMoves[tMoveCtr][0] = sRow;
								findCoinMoves[tMoveCtr][1] = sCol;
								findCoinMoves[tMoveCtr][2] = dirnId;
								findCoinMoves[tMoveCtr][3] = i;
								findCoinMoves[tMoveCtr][4] = 0;
								findCoinMoves[tMoveCtr][5] = (cCoinCnt * 100);
								findCoinMoves[tMoveCtr][6] = 0;
								findCoinMoves[tMoveCtr][7] = 0;

								tMoveCtr++;

							}
						}

						tRow = sRow - i;
						tCol = sCol;
						cCoinCnt = 0;

						if ((tRow >= 1 && tRow <= 8)
								&& (tCol >= 1 && tCol <= 8)) {

							tIdx = ((tRow - 1) * 8) + tCol;

							for (int j = i; j >= 1; j--) {
								if (BoardView.playBoardData[tIdx][5 - j] > 0) {
									cCoinCnt++;
								}
							}

							if (cCoinCnt > 0) {
								dirnId = 1;

								findCoinMoves[tMoveCtr][0] = sRow;
								findCoinMoves[tMoveCtr][1] = sCol;
								findCoinMoves[tMoveCtr][2] = dirnId;
								findCoinMoves[tMoveCtr][3] = i;
								findCoinMoves[tMoveCtr][4] = 0;
								findCoinMoves[tMoveCtr][5] = (cCoinCnt * 100);
								findCoinMoves[tMoveCtr][6] = 0;
								findCoinMoves[tMoveCtr][7] = 0;

								tMoveCtr++;

							}
						}

						tRow = sRow + i;
						tCol = sCol;
						cCoinCnt = 0;

						if ((tRow >= 1 && tRow <= 8)
								&& (tCol >= 1 && tCol <= 8)) {

							tIdx = ((tRow - 1) * 8) + tCol;

							for (int j = i; j >= 1; j--) {
								if (BoardView.playBoardData[tIdx][5 - j] > 0) {
									cCoinCnt++;
								}
							}

							if (cCoinCnt > 0) {
								dirnId = 5;

								findCoinMoves[tMoveCtr][0] = sRow;
								findCoinMoves[tMoveCtr][1] = sCol;
								findCoinMoves[tMoveCtr][2] = dirnId;
								findCoinMoves[tMoveCtr][3] = i;
								findCoinMoves[tMoveCtr][4] = 0;
								findCoinMoves[tMoveCtr][5] = (cCoinCnt * 100);
								findCoinMoves[tMoveCtr][6] = 0;
								findCoinMoves[tMoveCtr][7] = 0;

								tMoveCtr++;

							}
						}

					}

				}

			}
		}
	}

	public static int findRedCaptureNextMoves(int sRow, int sCol, int moveDirn,
			int stepCnt) {
		// Scores the cell reached from (sRow, sCol) after stepCnt steps, each direction id
		// shifting row and column together as on the screen grid (direction 3 shifts nothing), and
		// reads that cell on the scratch board. It gives 2 or 1 for a placement onto a code-2
		// bottom, by the rules of findRedCaptureMoves, plus one for each occupied slot that a
		// code-1 stack there could push out in any line and distance. Returns 0 when the index
		// falls outside 1..64.
		int cCoinCnt = 0;
		int sIdx = 0;
		if (moveDirn == 1) {
			sRow = sRow - stepCnt;
			sCol = sCol - stepCnt;
		}

		if (moveDirn == 2) {
			sRow = sRow - stepCnt;
			sCol = sCol + stepCnt;
		}

		if (moveDirn == 4) {
			sRow = sRow + stepCnt;
			sCol = sCol - stepCnt;
		}

		if (moveDirn == 5) {
			sRow = sRow + stepCnt;
			sCol = sCol + stepCnt;
		}

		sIdx = ((sRow - 1) * 8) + sCol;

		if (sIdx < 1 || sIdx > 64) {
			return cCoinCnt;
		}

		if ((tempBoardData1[sIdx][4] == 2) && (BoardView.Coin1_R_Cnt > 0)) {

			if (BoardView.Coin2_R_Cnt == 0) {
				cCoinCnt = 1;

			} else {
				if ((tempBoardData1[sIdx][3] == 2)
						&& (tempBoardData1[sIdx][0] == 2)) {
					// Cool Move - Be Aware of Other Green Coins
					cCoinCnt = 2;
				}

				if ((tempBoardData1[sIdx][3] == 2)
						&& (tempBoardData1[sIdx][0] == 1)) {
					// Neutral Move - Be Aware of Dominance
					cCoinCnt = 1;
				}

				if ((tempBoardData1[sIdx][3] == 1)
						&& (tempBoardData1[sIdx][0] == 2)) {
					// Bad Move - Be very Aware of the GreenCoin next to You
					cCoinCnt = 1;
				}
			}
		}

		if (tempBoardData1[sIdx][0] == 1) {

			int coinCnt = 0;
			for (int i = 0; i < 5; i++) {
				if (tempBoardData1[sIdx][i] > 0) {
					coinCnt++;
				}
			}

			for (int i = 1; i <= coinCnt; i++) {
				int tRow = sRow;
				int tCol = sCol - i;
				int tIdx;

				if ((tRow >= 1 && tRow <= 8) && (tCol >= 1 && tCol <= 8)) {

					tIdx = ((tRow - 1) * 8) + tCol;

					for (int j = i; j >= 1; j--) {
						if (tempBoardData1[tIdx][5 - j] > 0) {
							cCoinCnt++;
						}
					}
				}

				tRow = sRow;
				tCol = sCol + i;

				if ((tRow >= 1 && tRow <= 8) && (tCol >= 1 && tCol <= 8)) {

					tIdx = ((tRow - 1) * 8) + tCol;

					for (int j = i; j >= 1; j--) {
						if (tempBoardData1[tIdx][5 - j] > 0) {
							cCoinCnt++;
						}
					}
				}

				tRow = sRow - i;
				tCol = sCol;

				if ((tRow >= 1 && tRow <= 8) && (tCol >= 1 && tCol <= 8)) {

					tIdx = ((tRow - 1) * 8) + tCol;

					for (int j = i; j >= 1; j--) {
						if (tempBoardData1[tIdx][5 - j] > 0) {
							cCoinCnt++;
						}
					}
				}

				tRow = sRow + i;
				tCol = sCol;

				if ((tRow >= 1 && tRow <= 8) && (tCol >= 1 && tCol <= 8)) {

					tIdx = ((tRow - 1) * 8) + tCol;

					for (int j = i; j >= 1; j--) {
						if (tempBoardData1[tIdx][5 - j] > 0) {
							cCoinCnt++;
						}
					}
				}

			}

		}

		return cCoinCnt;

	}

	public static void findNormalMoves() {

		// Lists every code-1 stack move in 8x8 coordinates: each step count up to the stack height
		// in each of the four lines, whenever the target is on the board, even if it is empty.
		// Score = 100 per coin pushed out of the target's bottom i slots + 10 per dCtr point. dCtr
		// gains one for covering a code-2 top and one for leaving a code-1 coin as the source's
		// new top, and loses one for leaving a code-2 coin there.
		for (int sRow = 1; sRow <= 8; sRow++) {
			for (int sCol = 1; sCol <= 8; sCol++) {
				int sIdx = ((sRow - 1) * 8) + sCol;
				int dirnId = 0;

				if (BoardView.playBoardData[sIdx][0] == 1) {
					int coinCnt = 0;
					for (int i = 0; i < 5; i++) {
						if (BoardView.playBoardData[sIdx][i] > 0) {
							coinCnt++;
						}
					}

					for (int i = 1; i <= coinCnt; i++) {
						int tRow = sRow;
						int tCol = sCol - i;
						int tIdx;
						int cCoinCnt = 0;
						int dCtr = 0;

						if ((tRow >= 1 && tRow <= 8)
								&& (tCol >= 1 && tCol <= 8)) {

							tIdx = ((tRow - 1) * 8) + tCol;

							for (int j = i; j >= 1; j--) {
								if (BoardView.playBoardData[tIdx][5 - j] > 0) {
									cCoinCnt++;
								}
							}

							int tCoinCnt = 0;
							for (int j = 0; j <= 4; j++) {
								if (BoardView.playBoardData[tIdx][j] == 1) {
									tCoinCnt++;
								}
							}

							// A move that pushes nothing out onto a target holding two or more
							// code-1 coins counts as -1 push-outs, which is -100, so it sorts
							// below neutral moves.
							if (cCoinCnt == 0 && tCoinCnt >= 2) {
								cCoinCnt = -1; // dont capture own coins
							}

							if (BoardView.playBoardData[tIdx][0] == 2) {
								dCtr++;

							}

							// Slot i of the source becomes its new top after i coins leave; i =
							// coinCnt empties the cell, so there is no new top to weigh.
							if (i < coinCnt
									&& BoardView.playBoardData[sIdx][i] == 1) {
								dCtr++;
							}

							if (i < coinCnt
									&& BoardView.playBoardData[sIdx][i] == 2) {
								dCtr--;
							}

							dirnId = 4;

							findCoinMoves[tMoveCtr][0] = sRow;
							findCoinMoves[tMoveCtr][1] = sCol;
							findCoinMoves[tMoveCtr][2] = dirnId;
							findCoinMoves[tMoveCtr][3] = i;
							findCoinMoves[tMoveCtr][4] = 0;
							// Example: 1 coin onto a code-2 top with an empty bottom slot, leaving
							// a code-1 coin on the source, gives 0 * 100 + 2 * 10 = 20.
							findCoinMoves[tMoveCtr][5] = (cCoinCnt * 100)
									+ (dCtr * 10);
							findCoinMoves[tMoveCtr][6] = 0;
							findCoinMoves[tMoveCtr][7] = 0;

							tMoveCtr++;

						}

						tRow = sRow;
						tCol = sCol + i;
						cCoinCnt = 0;
						dCtr = 0;

						if ((tRow >= 1 && tRow <= 8)
								&& (tCol >= 1 && tCol <= 8)) {
							tIdx = ((tRow - 1) * 8) + tCol;

							for (int j = i; j >= 1; j--) {
								if (BoardView.playBoardData[tIdx][5 - j] > 0) {
									cCoinCnt++;
								}
							}

							int tCoinCnt = 0;
							for (int j = 0; j <= 4; j++) {
								if (BoardView.playBoardData[tIdx][j] == 1) {
									tCoinCnt++;
								}
							}

							if (cCoinCnt == 0 && tCoinCnt >= 2) {
								cCoinCnt = -1; // dont capture own coins
							}

							if (BoardView.playBoardData[tIdx][0] == 2) {
								dCtr++;

							}

							if (i < coinCnt
									&& BoardView.playBoardData[sIdx][i] == 1) {
								dCtr++;
							}

							if (i < coinCnt
									&& BoardView.playBoardData[sIdx][i] == 2) {
								dCtr--;
							}

							dirnId = 2;

							findCoinMoves[tMoveCtr][0] = sRow;
							findCoinMoves[tMoveCtr][1] = sCol;
							findCoinMoves[tMoveCtr][2] = dirnId;
							findCoinMoves[tMoveCtr][3] = i;
							findCoinMoves[tMoveCtr][4] = 0;
							findCoinMoves[tMoveCtr][5] = (cCoinCnt * 100)
									+ (dCtr * 10);
							findCoinMoves[tMoveCtr][6] = 0;
							findCoinMoves[tMoveCtr][7] = 0;

							tMoveCtr++;

						}

						tRow = sRow - i;
						tCol = sCol;
						cCoinCnt = 0;
						dCtr = 0;

						if ((tRow >= 1 && tRow <= 8)
								&& (tCol >= 1 && tCol <= 8)) {

							tIdx = ((tRow - 1) * 8) + tCol;

							for (int j = i; j >= 1; j--) {

								if (BoardView.playBoardData[tIdx][5 - j] > 0) {
									cCoinCnt++;
								}

							}

							int tCoinCnt = 0;
							for (int j = 0; j <= 4; j++) {
								if (BoardView.playBoardData[tIdx][j] == 1) {
									tCoinCnt++;
								}
							}

							if (cCoinCnt == 0 && tCoinCnt >= 2) {
								cCoinCnt = -1; // dont capture own coins
							}

							if (BoardView.playBoardData[tIdx][0] == 2) {
								dCtr++;

							}

							if (i < coinCnt
									&& BoardView.playBoardData[sIdx][i] == 1) {
								dCtr++;
							}

							if (i < coinCnt
									&& BoardView.playBoardData[sIdx][i] == 2) {
								dCtr--;
							}

							dirnId = 1;

							findCoinMoves[tMoveCtr][0] = sRow;
							findCoinMoves[tMoveCtr][1] = sCol;
							findCoinMoves[tMoveCtr][2] = dirnId;
							findCoinMoves[tMoveCtr][3] = i;
							findCoinMoves[tMoveCtr][4] = 0;
							findCoinMoves[tMoveCtr][5] = (cCoinCnt * 100)
									+ (dCtr * 10);
							findCoinMoves[tMoveCtr][6] = 0;
							findCoinMoves[tMoveCtr][7] = 0;

							tMoveCtr++;

						}

						tRow = sRow + i;
						tCol = sCol;
						cCoinCnt = 0;
						dCtr = 0;

						if ((tRow >= 1 && tRow <= 8)
								&& (tCol >= 1 && tCol <= 8)) {

							tIdx = ((tRow - 1) * 8) + tCol;

							for (int j = i; j >= 1; j--) {
								if (BoardView.playBoardData[tIdx][5 - j] > 0) {
									cCoinCnt++;
								}
							}

							int tCoinCnt = 0;
							for (int j = 0; j <= 4; j++) {
								if (BoardView.playBoardData[tIdx][j] == 1) {
									tCoinCnt++;
								}
							}

							if (cCoinCnt == 0 && tCoinCnt >= 2) {
								cCoinCnt = -1; // dont capture own coins
							}

							if (BoardView.playBoardData[tIdx][0] == 2) {
								dCtr++;

							}

							if (i < coinCnt
									&& BoardView.playBoardData[sIdx][i] == 1) {
								dCtr++;
							}

							if (i < coinCnt
									&& BoardView.playBoardData[sIdx][i] == 2) {
								dCtr--;
							}

							dirnId = 5;

							findCoinMoves[tMoveCtr][0] = sRow;
							findCoinMoves[tMoveCtr][1] = sCol;
							findCoinMoves[tMoveCtr][2] = dirnId;
							findCoinMoves[tMoveCtr][3] = i;
							findCoinMoves[tMoveCtr][4] = 0;
							findCoinMoves[tMoveCtr][5] = (cCoinCnt * 100)
									+ (dCtr * 10);
							findCoinMoves[tMoveCtr][6] = 0;
							findCoinMoves[tMoveCtr][7] = 0;

							tMoveCtr++;

						}

					}

				}

			}
		}
	}

	public static boolean checkIfCoinsAreSafe1() {
		// Returns true only if the scratch board offers the code-2 side none of the moves
		// findGreenCaptureMoves would list. That means no code-1 bottom open to a placement while
		// code 2 has reserve coins, and no code-2 stack that could move i coins onto an on-board
		// neighbour with a code-2 coin in its bottom i slots. The reserve test reads the live
		// Coin2_R_Cnt, which a simulation does not change.
		boolean onMoveSafe = true;
		int capCnt = 0;
		int sIdx = 0;

		for (int sRow = 1; sRow <= 8; sRow++) {
			for (int sCol = 1; sCol <= 8; sCol++) {

				sIdx = ((sRow - 1) * 8) + sCol;

				if (tempBoardData1[sIdx][4] == 1
						&& (BoardView.Coin2_R_Cnt > 0)) {
					capCnt++;
				}

				if (tempBoardData1[sIdx][0] == 2) {

					int coinCnt = 0;
					for (int i = 0; i < 5; i++) {
						if (tempBoardData1[sIdx][i] > 0) {
							coinCnt++;
						}
					}

					for (int i = 1; i <= coinCnt; i++) {
						int tRow = sRow;
						int tCol = sCol - i;
						int tIdx;
						int cCoinCnt = 0;

						if ((tRow >= 1 && tRow <= 8)
								&& (tCol >= 1 && tCol <= 8)) {

							tIdx = ((tRow - 1) * 8) + tCol;

							for (int j = i; j >= 1; j--) {
								if (tempBoardData1[tIdx][5 - j] > 1) {
									cCoinCnt++;
								}
							}

							if (cCoinCnt > 0) {
								capCnt++;
							}

						}

						tRow = sRow;
						tCol = sCol + i;
						cCoinCnt = 0;

						if ((tRow >= 1 && tRow <= 8)
								&& (tCol >= 1 && tCol <= 8)) {

							tIdx = ((tRow - 1) * 8) + tCol;

							for (int j = i; j >= 1; j--) {
								if (tempBoardData1[tIdx][5 - j] > 1) {
									cCoinCnt++;
								}
							}

							if (cCoinCnt > 0) {
								capCnt++;
							}

						}

						tRow = sRow - i;
						tCol = sCol;
						cCoinCnt = 0;

						if ((tRow >= 1 && tRow <= 8)
								&& (tCol >= 1 && tCol <= 8)) {

							tIdx = ((tRow - 1) * 8) + tCol;

							for (int j = i; j >= 1; j--) {
								if (tempBoardData1[tIdx][5 - j] > 1) {
									cCoinCnt++;
								}
							}

							if (cCoinCnt > 0) {
								capCnt++;
							}

						}

						tRow = sRow + i;
						tCol = sCol;
						cCoinCnt = 0;

						if ((tRow >= 1 && tRow <= 8)
								&& (tCol >= 1 && tCol <= 8)) {

							tIdx = ((tRow - 1) * 8) + tCol;

							for (int j = i; j >= 1; j--) {
								if (tempBoardData1[tIdx][5 - j] > 1) {
									cCoinCnt++;
								}
							}

							if (cCoinCnt > 0) {
								capCnt++;
							}

						}

					}

				}

			}
		}

		if (capCnt > 0) {
			onMoveSafe = false;
		}

		return onMoveSafe;
	}

	public static void playReservedCoin() {
		// Move Type 3

		int cIdx = 0;
		// Adds one placement candidate (direction 3, 0 steps, screen coordinates) for each
		// occupied board cell while code 1 has reserve coins, scanning the 11x11 screen grid;
		// empty cells get no placement candidate here.
		for (int bRow = 1; bRow <= 11; bRow++) {
			for (int bCol = 1; bCol <= 11; bCol++) {

				int bIdx = ((bRow - 1) * 11) + bCol;
				int cRow = GlobalVars.screenCoords[bIdx][0];
				int cCol = GlobalVars.screenCoords[bIdx][1];

				// Screen cells that screenCoords maps to 0 have no board cell and are skipped.
				if (cRow > 0 && cCol > 0) {

					cIdx = ((cRow - 1) * 8) + cCol;

					if (BoardView.playBoardData[cIdx][0] > 0
							&& BoardView.Coin1_R_Cnt > 0) {

						int tRow = cRow;
						int tCol = cCol;

						if (tRow <= 0 || tCol <= 0) {
							continue;
						}

						int tIdx = ((tRow - 1) * 8) + tCol;

						int dCtr = 0;
						int rCtr = 0;
						int cCtr = 0;

						// dCtr counts covering a code-2 top, cCtr the code-2 coins in the bottom
						// two slots in the combinations below, and rCtr a code-1 bottom under a
						// code-1 top.
						if (BoardView.playBoardData[tIdx][0] == 2) {
							// Attack Logic
							dCtr++;
						}

						if (BoardView.Coin2_R_Cnt == 0) {
							// Attack Logic
							if (BoardView.playBoardData[tIdx][4] == 2) {
								cCtr++;
							}
							if (BoardView.playBoardData[tIdx][3] == 2) {
								cCtr++;
							}
						}

						if (BoardView.Coin2_R_Cnt > 0) {
							// Attack Logic
							if ((BoardView.playBoardData[tIdx][4] == 2)
									&& (BoardView.playBoardData[tIdx][3] == 2)) {
								// Cool Move - Be Aware of Other Green Coins
								cCtr++;
							}

							if ((BoardView.playBoardData[tIdx][4] == 2)
									&& (BoardView.playBoardData[tIdx][0] == 2)) {
								// Cool Move - Be Aware of Other Green Coins
								cCtr++;
							}

							if ((BoardView.playBoardData[tIdx][4] == 1)
									&& (BoardView.playBoardData[tIdx][0] == 2)) {
								// Neutral Move - Be Aware of Dominance
								cCtr++;
							}

						}

						// A code-2 bottom while code 2 already has 8 captured adds 10 to cCtr
						// (1000 points), because one more capture reaches the nine that ends the
						// game in checkGameFinished.
						if (BoardView.playBoardData[tIdx][4] == 2
								&& (BoardView.Coin2_C_Cnt >= 8)) {
							// Winning Situation
							cCtr = cCtr + 10;
						}

						if (BoardView.playBoardData[tIdx][4] == 1
								&& BoardView.playBoardData[tIdx][0] == 1) {
							// Defend Moves
							rCtr++;
						}

						findCoinMoves[tMoveCtr][0] = bRow;
						findCoinMoves[tMoveCtr][1] = bCol;
						findCoinMoves[tMoveCtr][2] = 3;
						findCoinMoves[tMoveCtr][3] = 0;
						findCoinMoves[tMoveCtr][4] = 0;
						findCoinMoves[tMoveCtr][5] = 0;
						findCoinMoves[tMoveCtr][6] = 0;
						findCoinMoves[tMoveCtr][7] = 0;

						// Example: top code 2, slot 3 code 1, bottom code 2, code 2 with reserve
						// coins and 8 captured gives dCtr 1, cCtr 1 + 10 = 11 and rCtr 0, so 100 *
						// 11 + 10 * 1 = 1110.
						int currPoint = ((weightCap * cCtr) + (weightDom * dCtr) + (weightRes * rCtr));

						findCoinMoves[tMoveCtr][5] = currPoint;

						// Strict > keeps maxIdx at the first row holding the top score, which
						// findRandomMove relies on when it scans from maxIdx.
						if (maxPoint < currPoint) {
							maxPoint = currPoint;
							maxIdx = tMoveCtr;
						}

						tMoveCtr++;
					}
				}

			}

		}

	}

	public static void countOpenCoins() {

		// Calculate the Coin Cnts

		Coin1_O_Cnt = BoardView.Coin1_R_Cnt;
		// Open coins = reserve coins + cells the side tops. Example: 3 in reserve and 4 tops give
		// 7.
		Coin2_O_Cnt = BoardView.Coin2_R_Cnt;

		int i = 0, j = 0, k = 0;

		for (i = 1; i <= 8; i++) {
			for (j = 1; j <= 8; j++) {
				k = ((i - 1) * 8) + j;
				if (BoardView.playBoardData[k][0] == 1) {
					Coin1_O_Cnt++;
				}

				if (BoardView.playBoardData[k][0] == 2) {
					Coin2_O_Cnt++;
				}
			}
		}

	}

	public static void countOpenCoins1() {
		// Same count on the scratch board, starting from the reserve counts that getBoardData
		// copied and playOnTempBoard1 changed.
		int i = 0, j = 0, k = 0;

		Coin1_O_Cnt1 = Coin1_R_Cnt1;
		Coin2_O_Cnt1 = Coin2_R_Cnt1;
		for (i = 1; i <= 8; i++) {
			for (j = 1; j <= 8; j++) {
				k = ((i - 1) * 8) + j;
				if (tempBoardData1[k][0] == 1) {
					Coin1_O_Cnt1++;
				}

				if (tempBoardData1[k][0] == 2) {
					Coin2_O_Cnt1++;
				}
			}
		}

	}

	public static void findRandomMove() {
		// Picks uniformly among the rows from maxIdx on whose score equals maxPoint and stores the
		// pick in maxIdx; at most 100 ties are collected. Example: rows 4, 9 and 12 all scoring
		// 300 each have a one-in-three chance.
		if (tMoveCtr > 0) {
			// Determine All Highest Index

			int[] altMoves = new int[100];

			int j = 0;
			for (int i = maxIdx; i < tMoveCtr; i++) {
				if (findCoinMoves[i][5] == maxPoint) {
					altMoves[j++] = i;

				}

				if (j > 99) {
					break;
				}
			}

			if (j > 0) {
				// Select a Random Move from the List

				Random mRandom = new Random();
				int k = mRandom.nextInt(j);
				maxIdx = altMoves[k];
			}

		}
	}

	public static void playBoardCoin(int deltaRow, int deltaCol, int dirnId) {

		// Adds code-1 stack moves along one screen diagonal (deltaRow, deltaCol), tagged with
		// dirnId. From every screen cell over a code-1 top whose first step lands on a board cell,
		// it adds one candidate per step count up to the stack height, in screen coordinates. Each
		// is scored, tracked against maxPoint, and may get the risk bonus below.
		int cRow = 0;
		int cCol = 0;
		int cIdx = 0;

		for (int bRow = 1; bRow <= 11; bRow++) {
			for (int bCol = 1; bCol <= 11; bCol++) {

				int bIdx = ((bRow - 1) * 11) + bCol;

				cRow = GlobalVars.screenCoords[bIdx][0];
				cCol = GlobalVars.screenCoords[bIdx][1];

				if (cRow > 0 && cCol > 0) {

					cIdx = ((cRow - 1) * 8) + cCol;

					// Only stacks topped by code 1 are moved for the computer.
					if (BoardView.playBoardData[cIdx][0] == 1) {

						int tRow = bRow + deltaRow;
						int tCol = bCol + deltaCol;

						// The first step must stay on the 11x11 grid and land on a board cell.
						if (tRow <= 0 || tRow > 11 || tCol <= 0 || tCol > 11) {
							continue;
						}

						int first_screen_Id = ((tRow - 1) * 11) + tCol;
						tRow = GlobalVars.screenCoords[first_screen_Id][0];
						tCol = GlobalVars.screenCoords[first_screen_Id][1];

						if (tRow <= 0 || tCol <= 0) {
							continue;
						}

						// Stack height: slot 0 is known filled, so the filled slots below it are
						// added.
						int coinCnt = 1;

						if (BoardView.playBoardData[cIdx][1] > 0) {
							coinCnt++;
						}

						if (BoardView.playBoardData[cIdx][2] > 0) {
							coinCnt++;
						}

						if (BoardView.playBoardData[cIdx][3] > 0) {
							coinCnt++;
						}

						if (BoardView.playBoardData[cIdx][4] > 0) {
							coinCnt++;
						}

						int moveCnt = 0;

						for (int i = 1; i <= 5; i++) {
							tRow = bRow + deltaRow;
							tCol = bCol + deltaCol;

							if (tRow > 0 && tRow <= 11 && tCol > 0
									&& tCol <= 11) {

								int screen_Id = ((tRow - 1) * 11) + tCol;
								tRow = GlobalVars.screenCoords[screen_Id][0];
								tCol = GlobalVars.screenCoords[screen_Id][1];

								if (tRow > 0 && tCol > 0) {
									moveCnt++;
								}
							}
						}

						// A stack moves at most as many cells as it holds coins.
						if (moveCnt > coinCnt) {
							moveCnt = coinCnt;
						}

						for (int i = 1; i <= moveCnt; i++) {
							tRow = bRow + (deltaRow * i);
							tCol = bCol + (deltaCol * i);

							// Steps that fall off the grid or onto a screen cell with no board
							// cell add no candidate.
							if (tRow > 0 && tRow <= 11 && tCol > 0
									&& tCol <= 11) {

								int second_screen_Id = ((tRow - 1) * 11)
										+ tCol;
								tRow = GlobalVars.screenCoords[second_screen_Id][0];
								tCol = GlobalVars.screenCoords[second_screen_Id][1];

								if (tRow > 0 && tCol > 0) {
									int tIdx = ((tRow - 1) * 8) + tCol;

									// Calculate the Points for this Move //
									int dCtr = 0;
									int rCtr = 0;
									int cCtr = 0;

									// Per-slot tallies on the target: slot j is pushed out when i
									// + j > 4, and slot 4 - i becomes the new bottom. Example: i =
									// 2 pushes out slots 3 and 4, and slot 2 becomes the bottom.
									int coinCtr = 0;

									for (int j = 0; j < 5; j++) {
										if (BoardView.playBoardData[tIdx][j] > 0) {
											coinCtr++;
										}

										if (BoardView.playBoardData[tIdx][j] == 2) {
											dCtr++;
										}

										if (BoardView.playBoardData[tIdx][j] == 1
												&& (i + j > 4)) {
											rCtr++;
										}

										if (BoardView.playBoardData[tIdx][j] == 1
												&& (i + j == 4)) {
											cCtr = cCtr - 1;
										}

										if (BoardView.playBoardData[tIdx][j] == 2
												&& (i + j > 4)) {
											cCtr++;
										}
									}

									// Landing on a code-1 top covers it, so dCtr drops.
									if (BoardView.playBoardData[tIdx][0] == 1) {
										// Hit Own Coin
										dCtr = dCtr - 1;
									}

									// Slot i of the source is its new top after the move: a code-2
									// coin there costs a point, a code-1 coin gains one.
									if (i < coinCnt
											&& BoardView.playBoardData[cIdx][i] == 2) {
										// Take Advantage
										dCtr = dCtr - 1;
									}

									if (i < coinCnt
											&& BoardView.playBoardData[cIdx][i] == 1) {
										// Take Advantage
										dCtr = dCtr + 1;
									}

									// When code 1 is short of open coins (no more than code 2 and
									// under 3) and code 2 has under 8 captured, landing on a
									// code-1 top sets cCtr to -10, which is -1000, if the whole
									// stack moves or the new source top is not code 1.
									if ((BoardView.playBoardData[tIdx][0] == 1)
											&& (Coin1_O_Cnt <= Coin2_O_Cnt)
											&& (Coin1_O_Cnt < 3)
											&& (BoardView.Coin2_C_Cnt < 8)) {
										// Can commit

										if (i == coinCnt) {
											// stack from top
											cCtr = -10;
										}

										if (i < coinCnt
												&& BoardView.playBoardData[cIdx][i] != 1) {
											// stack from middle

											cCtr = -10;
										}

									}

									// When code 2 has one open coin and no reserve, landing on its
									// top adds 10 to cCtr (1000 points) under the same whole-stack
									// or new-top test; covering that top can leave code 2 with no
									// open coin, the losing condition in checkGameFinished.
									if ((BoardView.playBoardData[tIdx][0] == 2)
											&& (Coin2_O_Cnt == 1)
											&& (BoardView.Coin2_R_Cnt == 0)) {
										// Can commit

										if (i == coinCnt) {
											// stack from top
											cCtr = cCtr + 10;
										}

										if (i < coinCnt
												&& BoardView.playBoardData[cIdx][i] != 2) {
											// stack from middle

											cCtr = cCtr + 10;
										}

									}

									findCoinMoves[tMoveCtr][0] = bRow;
									findCoinMoves[tMoveCtr][1] = bCol;
									findCoinMoves[tMoveCtr][2] = dirnId;
									findCoinMoves[tMoveCtr][3] = i;
									findCoinMoves[tMoveCtr][4] = 0;
									findCoinMoves[tMoveCtr][5] = 0;
									findCoinMoves[tMoveCtr][6] = 0;
									findCoinMoves[tMoveCtr][7] = 0;

									// Example: 1 coin from a 2-coin stack with code 1 in slot 1
									// onto [2,1,1,1,2]: dCtr is 2 + 1 = 3, cCtr gets +1 for the
									// pushed-out code-2 bottom and -1 for the code-1 coin that
									// becomes the bottom, so 30, and attack points are then added.
									int currPoint = ((weightCap * cCtr)
											+ (weightDom * dCtr) + (weightRes * rCtr));

									// Scores under 100 get the next-turn bonus from
									// calcAttackPoints; that call overwrites the scratch board,
									// which this method does not read.
									if (currPoint < 100) {
										// find ATTACK POints
										currPoint = currPoint
												+ calcAttackPoints(
														findCoinMoves[tMoveCtr][0],
														findCoinMoves[tMoveCtr][1],
														findCoinMoves[tMoveCtr][2],
														findCoinMoves[tMoveCtr][3]);

									}

									findCoinMoves[tMoveCtr][5] = currPoint;

									if (maxPoint < currPoint) {
										maxPoint = currPoint;
										maxIdx = tMoveCtr;
									} else {

										// Consider Taking Risk for the Green
										// Coins at Top of the Stack on Open

										if (BoardView.playBoardData[tIdx][0] == 2
												&& coinCtr >= i
												&& (coinCnt + coinCtr > 5)) {
											// Risk bonus for a move onto a code-2 top at least i
											// high when both stacks hold more than 5 coins
											// together. n counts code-1 coins in source slots 5 -
											// coinCtr through coinCnt - 1, and 200 * n replaces
											// maxPoint if larger. The m > 5 test skips the first
											// five values of l, which covers every negative index
											// since coinCtr is at most 5. Example: coinCtr 3 and
											// coinCnt 4 check slots 2 and 3.
											int m = 0;
											int n = 0;

											for (int l = (0 - coinCtr); l < coinCnt; l++) {
												m++;
												if (m > 5
														&& BoardView.playBoardData[cIdx][l] == 1) {
													n++;
												}
											}

											if (maxPoint < (n * 200)) {
												maxPoint = (n * 200);
												maxIdx = tMoveCtr;
												findCoinMoves[tMoveCtr][5] = maxPoint;
											}

										}
									}

									tMoveCtr++;

								}
							}

						}

					}

				}
			}

		}

	}

	public static int calcAttackPoints(int sCellRow, int sCellCol,
			int moveDirn, int moveCnt) {

		// Rates the position after one code-1 move given in screen coordinates: it reloads and
		// changes the scratch board, counts next-turn push-out chances for the moved stack,
		// subtracts recapture risks and returns 50 per net count, which may be negative.
		// Placements and zero-step moves return 0.
		getBoardData();
		playOnTempBoard1(sCellRow, sCellCol, moveDirn, moveCnt);

		int tRow, tCol, tIdx;
		int cCoinCnt = 0;
		int sCellIdx = 0, sIdx = 0, eCellIdx = 0;
		int sRow = 0, sCol = 0, eCellRow = 0, eCellCol = 0;
		int capCnt = 0;

		if (moveDirn == 3 || moveCnt <= 0) {
			return capCnt * 50;
		}

		sCellIdx = ((sCellRow - 1) * 11) + sCellCol;
		sRow = GlobalVars.screenCoords[sCellIdx][0];
		sCol = GlobalVars.screenCoords[sCellIdx][1];

		if (sRow > 0 && sCol > 0) {
			sIdx = ((sRow - 1) * 8) + sCol;
			// A code-2 top left at the source after a 2-step move, with a coin under it, costs one
			// point.
			if (tempBoardData1[sIdx][0] == 2 && moveCnt == 2) {

				if (tempBoardData1[sIdx][1] > 0) {
					capCnt--;

				}
			}
		}

		// End cell on the screen grid. Example: direction 4 from (6, 6) with 2 steps ends at (8,
		// 4).
		if (moveDirn == 1) {
			eCellRow = sCellRow - moveCnt;
			eCellCol = sCellCol - moveCnt;
		}

		if (moveDirn == 2) {
			eCellRow = sCellRow - moveCnt;
			eCellCol = sCellCol + moveCnt;
		}

		if (moveDirn == 4) {
			eCellRow = sCellRow + moveCnt;
			eCellCol = sCellCol - moveCnt;
		}

		if (moveDirn == 5) {
			eCellRow = sCellRow + moveCnt;
			eCellCol = sCellCol + moveCnt;
		}

		// An end cell off the 11x11 grid keeps only the source adjustment.
		if (eCellRow <= 0 || eCellRow > 11 || eCellCol <= 0 || eCellCol > 11) {
			return capCnt * 50;
		}

		eCellIdx = ((eCellRow - 1) * 11) + eCellCol;
		sRow = GlobalVars.screenCoords[eCellIdx][0];
		sCol = GlobalVars.screenCoords[eCellIdx][1];

		if (sRow > 0 && sCol > 0) {
			sIdx = ((sRow - 1) * 8) + sCol;

			if (tempBoardData1[sIdx][4] == 2) {
				if (BoardView.Coin1_R_Cnt > 0) {

				} else {

				}
			}

			if (tempBoardData1[sIdx][0] == 1) {

				int coinCnt = 0;
				for (int i = 0; i < 5; i++) {
					if (tempBoardData1[sIdx][i] > 0) {
						coinCnt++;
					}
				}

				// For each distance i up to the moved stack's height and each line, a neighbour
				// with any coin in its bottom i slots adds a push-out chance. A code-2 top there
				// with slot i - 1 filled, when coinCnt + i exceeds 5, takes one away. Example: a
				// 4-coin stack at i = 2 gives 4 + 2 = 6 > 5.
				for (int i = 1; i <= coinCnt; i++) {
					tRow = sRow;
					tCol = sCol - i;
					cCoinCnt = 0;

					if ((tRow >= 1 && tRow <= 8) && (tCol >= 1 && tCol <= 8)) {

						tIdx = ((tRow - 1) * 8) + tCol;

						for (int j = i; j >= 1; j--) {
							if (tempBoardData1[tIdx][5 - j] >= 1) {
								cCoinCnt++;
							}
						}

						if (cCoinCnt > 0) {
							capCnt++;

						}

						if (tempBoardData1[tIdx][0] == 2) {
							// Possibility of immediate Recapture
							if (tempBoardData1[tIdx][i - 1] > 0
									&& (coinCnt + i > 5)) {
								capCnt--;
							}

						}

					}

					tRow = sRow;
					tCol = sCol + i;
					cCoinCnt = 0;

					if ((tRow >= 1 && tRow <= 8) && (tCol >= 1 && tCol <= 8)) {

						tIdx = ((tRow - 1) * 8) + tCol;

						for (int j = i; j >= 1; j--) {
							if (tempBoardData1[tIdx][5 - j] >= 1) {
								cCoinCnt++;
							}
						}

						if (cCoinCnt > 0) {
							capCnt++;

						}

						if (tempBoardData1[tIdx][0] == 2) {
							// Possibility of immediate Recapture
							if (tempBoardData1[tIdx][i - 1] > 0
									&& (coinCnt + i > 5)) {
								capCnt--;
							}

						}

					}

					tRow = sRow - i;
					tCol = sCol;
					cCoinCnt = 0;

					if ((tRow >= 1 && tRow <= 8) && (tCol >= 1 && tCol <= 8)) {

						tIdx = ((tRow - 1) * 8) + tCol;

						for (int j = i; j >= 1; j--) {
							if (tempBoardData1[tIdx][5 - j] >= 1) {
								cCoinCnt++;
							}
						}

						if (cCoinCnt > 0) {
							capCnt++;

						}

						if (tempBoardData1[tIdx][0] == 2) {
							// Possibility of immediate Recapture
							if (tempBoardData1[tIdx][i - 1] > 0
									&& (coinCnt + i > 5)) {
								capCnt--;
							}

						}

					}

					tRow = sRow + i;
					tCol = sCol;
					cCoinCnt = 0;

					if ((tRow >= 1 && tRow <= 8) && (tCol >= 1 && tCol <= 8)) {

						tIdx = ((tRow - 1) * 8) + tCol;

						for (int j = i; j >= 1; j--) {
							if (tempBoardData1[tIdx][5 - j] >= 1) {
								cCoinCnt++;
							}
						}

						if (cCoinCnt > 0) {
							capCnt++;

						}

						if (tempBoardData1[tIdx][0] == 2) {
							// Possibility of immediate Recapture
							if (tempBoardData1[tIdx][i - 1] > 0
									&& (coinCnt + i > 5)) {
								capCnt--;
							}

						}

					}

				}

			}

		}

		return capCnt * 50;

	}

	public static void getBoardData() {

		// Resets the scratch board and its four counters from the live board. Every simulation
		// must start with this, since playOnTempBoard1 changes the copy in place, and
		// calcAttackPoints calls it too, which discards any earlier simulation.
		for (int i = 1; i <= 8; i++) {
			for (int j = 1; j <= 8; j++) {
				int k = ((i - 1) * 8) + j;
				tempBoardData1[k][0] = BoardView.playBoardData[k][0];
				tempBoardData1[k][1] = BoardView.playBoardData[k][1];
				tempBoardData1[k][2] = BoardView.playBoardData[k][2];
				tempBoardData1[k][3] = BoardView.playBoardData[k][3];
				tempBoardData1[k][4] = BoardView.playBoardData[k][4];
			}
		}

		Coin1_C_Cnt1 = BoardView.Coin1_C_Cnt;
		Coin1_R_Cnt1 = BoardView.Coin1_R_Cnt;
		Coin2_C_Cnt1 = BoardView.Coin2_C_Cnt;
		Coin2_R_Cnt1 = BoardView.Coin2_R_Cnt;

	}

	public static void playOnTempBoard1(int sCellRow, int sCellCol,
			int moveDirn, int moveCnt) {

		// Applies one code-1 move to the scratch board, start cell in 11x11 screen coordinates. A
		// placement (direction 3, 0 steps) pushes a code-1 coin onto the cell; a stack move lifts
		// the top moveCnt coins and lands them moveCnt diagonal steps away in the same order. Each
		// coin pushed out of slot 4 adds to Coin2_C_Cnt1 if it is code 2 and to Coin1_R_Cnt1 if it
		// is code 1.
		int cIdx = 0;
		int sCellIdx = 0;

		// Only placements with 0 steps enter here; direction 3 with any other step count changes
		// nothing.
		if (moveDirn == 3 && moveCnt == 0) {
			// Play Reserved Coin Logic

			sCellIdx = ((sCellRow - 1) * 11) + sCellCol;
			int cRow = GlobalVars.screenCoords[sCellIdx][0];
			int cCol = GlobalVars.screenCoords[sCellIdx][1];
			int cIdxNew = 0;

			if (cRow > 0 && cCol > 0) {

				cIdxNew = ((cRow - 1) * 8) + cCol;

				// Play Coin from Reserved to Board

				if (tempBoardData1[cIdxNew][4] == 2) {
					Coin2_C_Cnt1++;
				}

				if (tempBoardData1[cIdxNew][4] == 1) {
					// need to logically change No of Reserved Coins in Players
					// reserved peg
					Coin1_R_Cnt1++;
				}

				// Shifts down and puts code 1 on top, taking the coin from reserve; a pushed-out
				// code-1 bottom and the placed coin cancel out in the reserve count.
				tempBoardData1[cIdxNew][4] = tempBoardData1[cIdxNew][3];
				tempBoardData1[cIdxNew][3] = tempBoardData1[cIdxNew][2];
				tempBoardData1[cIdxNew][2] = tempBoardData1[cIdxNew][1];
				tempBoardData1[cIdxNew][1] = tempBoardData1[cIdxNew][0];
				tempBoardData1[cIdxNew][0] = 1;
				Coin1_R_Cnt1--;

			}

		}

		if (moveDirn == 3 || moveCnt <= 0) {
			return;
		}

		// moveCnt provide Move Steps

		sCellIdx = ((sCellRow - 1) * 11) + sCellCol;

		int cRow = GlobalVars.screenCoords[sCellIdx][0];
		int cCol = GlobalVars.screenCoords[sCellIdx][1];

		cIdx = ((cRow - 1) * 8) + cCol;

		if (moveDirn == 1) {
			sCellRow = sCellRow - moveCnt;
			sCellCol = sCellCol - moveCnt;
		}

		if (moveDirn == 2) {
			sCellRow = sCellRow - moveCnt;
			sCellCol = sCellCol + moveCnt;
		}

		if (moveDirn == 4) {
			sCellRow = sCellRow + moveCnt;
			sCellCol = sCellCol - moveCnt;

		}

		if (moveDirn == 5) {
			sCellRow = sCellRow + moveCnt;
			sCellCol = sCellCol + moveCnt;
		}

		// Landing off the 11x11 grid leaves the scratch board unchanged.
		if (sCellRow <= 0 || sCellRow > 11 || sCellCol <= 0 || sCellCol > 11) {
			return;
		}

		sCellIdx = ((sCellRow - 1) * 11) + sCellCol;

		cRow = GlobalVars.screenCoords[sCellIdx][0];
		cCol = GlobalVars.screenCoords[sCellIdx][1];

		if (cRow > 0 && cCol > 0) {

			int cIdxNew = ((cRow - 1) * 8) + cCol;

			// Opens moveCnt empty slots on top of the target, pushing out one bottom coin on each
			// pass.
			for (int i = 1; i <= moveCnt; i++) {
				if (tempBoardData1[cIdxNew][4] == 2) {
					Coin2_C_Cnt1++;
				}

				if (tempBoardData1[cIdxNew][4] == 1) {
					// need to logically change No of Reserved Coins in Players
					// reserved peg
					Coin1_R_Cnt1++;
				}

				tempBoardData1[cIdxNew][4] = tempBoardData1[cIdxNew][3];
				tempBoardData1[cIdxNew][3] = tempBoardData1[cIdxNew][2];
				tempBoardData1[cIdxNew][2] = tempBoardData1[cIdxNew][1];
				tempBoardData1[cIdxNew][1] = tempBoardData1[cIdxNew][0];
				tempBoardData1[cIdxNew][0] = 0;

			}

			// Play the moveCnt
			for (int i = 0; i < moveCnt; i++) {

				// Example: moving 2 from [1,2,1,0,0] onto [2,1,2,1,0]: the target pushes out 0 and
				// then a code-1 coin (reserve +1) to become [0,0,2,1,2], receives [1,2] on top as
				// [1,2,2,1,2], and the source shifts up twice to [1,0,0,0,0].
				tempBoardData1[cIdxNew][i] = tempBoardData1[cIdx][i];
			}

			// Remove the moved coins from the start cell

			for (int i = 1; i <= moveCnt; i++) {
				// Runs after the copy so the lifted coins are read before they leave the source
				// slots.
				tempBoardData1[cIdx][0] = tempBoardData1[cIdx][1];
				tempBoardData1[cIdx][1] = tempBoardData1[cIdx][2];
				tempBoardData1[cIdx][2] = tempBoardData1[cIdx][3];
				tempBoardData1[cIdx][3] = tempBoardData1[cIdx][4];
				tempBoardData1[cIdx][4] = 0;

			}

		}

	}

	public static void calcBoardScore0() {

		// Scores the live board for both sides: each side's score counts the opponent's captured
		// coins, its own reserve coins and the cells it tops.
		int tIdx = 0;

		int coinCntT = 0;
		int coinCntS = 0;
		int cCtr1 = 0;
		int cCtr2 = 0;

		int dCtr1 = 0;
		int dCtr2 = 0;
		int sIdx = 0;

		// Calculate the Coin Cnts

		for (int i = 1; i <= 8; i++) {
			for (int j = 1; j <= 8; j++) {

				tIdx = ((i - 1) * 8) + j;
				if (BoardView.playBoardData[tIdx][0] == 1) {
					dCtr1++;
				}

				if (BoardView.playBoardData[tIdx][0] == 2) {
					dCtr2++;
				}

				coinCntT = 0;
				coinCntS = 0;

				for (int k = 0; k < 5; k++) {
					if (BoardView.playBoardData[tIdx][k] > 0) {
						coinCntT++;
					}
				}

				for (int k = 5; k >= (6 - coinCntT); k--) {
					if ((j - k) >= 1) { // left

						sIdx = ((i - 1) * 8) + (j - k);

						for (int s = 0; s < 5; s++) {
							if (BoardView.playBoardData[sIdx][s] > 0) {
								coinCntS++;
							}

						}

						if (BoardView.playBoardData[sIdx][0] == 1
								&& (BoardView.playBoardData[tIdx][4] == 2)
								&& (coinCntS + coinCntT >= 5)) {
							cCtr2++;
						}

						if (BoardView.playBoardData[sIdx][0] == 2
								&& (BoardView.playBoardData[tIdx][4] == 1)
								&& (coinCntS + coinCntT >= 5)) {
							cCtr1++;
						}

					}

					if ((j + k) <= 8) { // right

						sIdx = ((i - 1) * 8) + (j + k);

						for (int s = 0; s < 5; s++) {
							if (BoardView.playBoardData[sIdx][s] > 0) {
								coinCntS++;
							}

						}

						if (BoardView.playBoardData[sIdx][0] == 1
								&& (BoardView.playBoardData[tIdx][4] == 2)
								&& (coinCntS + coinCntT >= 5)) {
							cCtr2++;
						}

						if (BoardView.playBoardData[sIdx][0] == 2
								&& (BoardView.playBoardData[tIdx][4] == 1)
								&& (coinCntS + coinCntT >= 5)) {
							cCtr1++;
						}

					}

					if ((i - k) >= 1) { // top

						sIdx = ((i - k - 1) * 8) + j;

						for (int s = 0; s < 5; s++) {
							if (BoardView.playBoardData[sIdx][s] > 0) {
								coinCntS++;
							}

						}

						if (BoardView.playBoardData[sIdx][0] == 1
								&& (BoardView.playBoardData[tIdx][4] == 2)
								&& (coinCntS + coinCntT >= 5)) {
							cCtr2++;
						}

						if (BoardView.playBoardData[sIdx][0] == 2
								&& (BoardView.playBoardData[tIdx][4] == 1)
								&& (coinCntS + coinCntT >= 5)) {
							cCtr1++;
						}

					}

					if ((i + k) <= 8) { // bottom

						sIdx = ((i + k - 1) * 8) + j;

						for (int s = 0; s < 5; s++) {
							if (BoardView.playBoardData[sIdx][s] > 0) {
								coinCntS++;
							}

						}

						if (BoardView.playBoardData[sIdx][0] == 1
								&& (BoardView.playBoardData[tIdx][4] == 2)
								&& (coinCntS + coinCntT >= 5)) {
							cCtr2++;
						}

						if (BoardView.playBoardData[sIdx][0] == 2
								&& (BoardView.playBoardData[tIdx][4] == 1)
								&& (coinCntS + coinCntT >= 5)) {
							cCtr1++;
						}

					}

				}

			}
		}

		// Example: 3 code-2 coins captured, 2 code-1 coins in reserve and 5 code-1 tops give 300 +
		// 180 + 50 = 530.
		Coin1_Score_0 = (BoardView.Coin2_C_Cnt * 100)
				+ (BoardView.Coin1_R_Cnt * 90) + (dCtr1 * 10);

		Coin2_Score_0 = (BoardView.Coin1_C_Cnt * 100)
				+ (BoardView.Coin2_R_Cnt * 90) + (dCtr2 * 10);

	}

	public static void calcBoardScore1() {

		// Scores the scratch board after a simulated move, like calcBoardScore0 but less 100 for
		// each cCtr point. A side's cCtr counts its coins sitting in bottom slots, plus in-line
		// pairings where an opposing top faces one of its bottoms.
		int tIdx = 0;
		int coinCntT = 0;
		int coinCntS = 0;
		int cCtr1 = 0;
		int cCtr2 = 0;

		int dCtr1 = 0;
		int dCtr2 = 0;

		int sIdx = 0;

		// Calculate the Coin Cnts

		for (int i = 1; i <= 8; i++) {
			for (int j = 1; j <= 8; j++) {

				tIdx = ((i - 1) * 8) + j;
				if (tempBoardData1[tIdx][0] == 1) {
					dCtr1++;
				}

				if (tempBoardData1[tIdx][0] == 2) {
					dCtr2++;
				}

				// Each coin in a bottom slot adds one to its owner's cCtr.
				if (tempBoardData1[tIdx][4] == 1) {
					cCtr1++;
				}

				if (tempBoardData1[tIdx][4] == 2) {
					cCtr2++;
				}

				coinCntT = 0;
				coinCntS = 0;

				for (int k = 0; k < 5; k++) {
					if (tempBoardData1[tIdx][k] > 0) {
						coinCntT++;
					}
				}

				// k runs from 5 down to 6 - coinCntT, so a 3-coin cell checks distances 5, 4 and 3
				// in each line.
				for (int k = 5; k >= (6 - coinCntT); k--) {
					if ((j - k) >= 1) { // left

						sIdx = ((i - 1) * 8) + (j - k);

						for (int s = 0; s < 5; s++) {
							if (tempBoardData1[sIdx][s] > 0) {
								coinCntS++;
							}

						}

						// A code-1 top facing a code-2 bottom adds to cCtr2 when the coin counts
						// reach 5 together; the mirror case adds to cCtr1.
						if (tempBoardData1[sIdx][0] == 1
								&& (tempBoardData1[tIdx][4] == 2)
								&& (coinCntS + coinCntT >= 5)) {
							cCtr2++;
						}

						if (tempBoardData1[sIdx][0] == 2
								&& (tempBoardData1[tIdx][4] == 1)
								&& (coinCntS + coinCntT >= 5)) {
							cCtr1++;
						}

					}

					if ((j + k) <= 8) { // right

						sIdx = ((i - 1) * 8) + (j + k);

						for (int s = 0; s < 5; s++) {
							if (tempBoardData1[sIdx][s] > 0) {
								coinCntS++;
							}

						}

						if (tempBoardData1[sIdx][0] == 1
								&& (tempBoardData1[tIdx][4] == 2)
								&& (coinCntS + coinCntT >= 5)) {
							cCtr2++;
						}

						if (tempBoardData1[sIdx][0] == 2
								&& (tempBoardData1[tIdx][4] == 1)
								&& (coinCntS + coinCntT >= 5)) {
							cCtr1++;
						}

					}

					if ((i - k) >= 1) { // top

						sIdx = ((i - k - 1) * 8) + j;

						for (int s = 0; s < 5; s++) {
							if (tempBoardData1[sIdx][s] > 0) {
								coinCntS++;
							}

						}

						if (tempBoardData1[sIdx][0] == 1
								&& (tempBoardData1[tIdx][4] == 2)
								&& (coinCntS + coinCntT >= 5)) {
							cCtr2++;
						}

						if (tempBoardData1[sIdx][0] == 2
								&& (tempBoardData1[tIdx][4] == 1)
								&& (coinCntS + coinCntT >= 5)) {
							cCtr1++;
						}

					}

					if ((i + k) <= 8) { // bottom

						sIdx = ((i + k - 1) * 8) + j;

						for (int s = 0; s < 5; s++) {
							if (tempBoardData1[sIdx][s] > 0) {
								coinCntS++;
							}

						}

						if (tempBoardData1[sIdx][0] == 1
								&& (tempBoardData1[tIdx][4] == 2)
								&& (coinCntS + coinCntT >= 5)) {
							cCtr2++;
						}

						if (tempBoardData1[sIdx][0] == 2
								&& (tempBoardData1[tIdx][4] == 1)
								&& (coinCntS + coinCntT >= 5)) {
							cCtr1++;
						}

					}

				}

			}
		}

		// Example: 3 code-2 coins captured, 2 code-1 coins in reserve, 5 code-1 tops and cCtr1 1
		// give 300 + 180 + 50 - 100 = 430.
		Coin1_Score_1 = (Coin2_C_Cnt1 * 100)
				+ (Coin1_R_Cnt1 * 90) + (dCtr1 * 10)
				- (cCtr1 * 100);

		Coin2_Score_1 = (Coin1_C_Cnt1 * 100)
				+ (Coin2_R_Cnt1 * 90) + (dCtr2 * 10)
				- (cCtr2 * 100);

	}

	/*
	 * All Listeners to handle the User Moves
	 */

	@SuppressWarnings("unused")
	private class MyUndoButtonListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			// Acts only when aStepCnt is at most 1: restores the backed-up board, disables the
			// move buttons, sets moveState 1 and passes the turn to the other player.
			if (mBoardView.aStepCnt <= 1) {
				BoardView.Player mCurrentPlayer = mBoardView.getCurrentPlayer();
				mBoardView.restoreBoardData();

				mButtonDirnL.setEnabled(false);
				mButtonDirnU.setEnabled(false);
				mButtonDirnR.setEnabled(false);
				mButtonDirnD.setEnabled(false);
				mButtonPutCoin.setEnabled(false);
				mButtonMove1.setEnabled(false);
				mButtonMove2.setEnabled(false);
				mButtonMove3.setEnabled(false);
				mButtonMove4.setEnabled(false);
				mButtonMove5.setEnabled(false);

				GlobalVars.moveState = 1; // moveState
				mBoardView.moveAnimFlag = false;

				// Change the Player to Computer
				mCurrentPlayer = getOtherPlayer(mCurrentPlayer);
				mBoardView.setCurrentPlayer(mCurrentPlayer);
				mBoardView.invalidate();
			}

		}
	}

	private class MyDirnLButtonListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Left is direction 4, the (+1,-1) screen diagonal; moveCoinEnableMove then acts on
			// the stored direction.
			GlobalVars.moveDirn = 4; // moveDirn
			if (GlobalVars.mBeepFlag == true) {
				beepMe();
			}
			BoardView.moveCoinEnableMove();

		}
	}

	private class MyDirnRButtonListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Right is direction 2, the (-1,+1) screen diagonal.
			GlobalVars.moveDirn = 2; // moveDirn
			if (GlobalVars.mBeepFlag == true) {
				beepMe();
			}
			BoardView.moveCoinEnableMove();

		}
	}

	private class MyDirnCButtonListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Putting a coin is direction 3 with 0 steps; unlike the direction buttons, it does
			// not call moveCoinEnableMove.
			GlobalVars.moveDirn = 3; // moveDirn
			GlobalVars.moveSteps = 0; // moveSteps
			if (GlobalVars.mBeepFlag == true) {
				beepMe();
			}

		}
	}

	private class MyDirnUButtonListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Up is direction 1, the (-1,-1) screen diagonal.
			GlobalVars.moveDirn = 1; // moveDirn
			if (GlobalVars.mBeepFlag == true) {
				beepMe();
			}
			BoardView.moveCoinEnableMove();

		}
	}

	private class MyDirnDButtonListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Down is direction 5, the (+1,+1) screen diagonal.
			GlobalVars.moveDirn = 5; // moveDirn
			if (GlobalVars.mBeepFlag == true) {
				beepMe();
			}
			BoardView.moveCoinEnableMove();

		}
	}

	private class MyMove1ButtonListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Step buttons only store moveSteps, 1 to 5, and beep when beeping is on.
			GlobalVars.moveSteps = 1; // moveSteps
			if (GlobalVars.mBeepFlag == true) {
				beepMe();
			}
		}
	}

	private class MyMove4ButtonListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			GlobalVars.moveSteps = 4; // moveSteps
			if (GlobalVars.mBeepFlag == true) {
				beepMe();
			}

		}
	}

	private class MyMove3ButtonListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			GlobalVars.moveSteps = 3; // moveSteps
			if (GlobalVars.mBeepFlag == true) {
				beepMe();
			}

		}
	}

	private class MyMove5ButtonListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			GlobalVars.moveSteps = 5; // moveSteps
			if (GlobalVars.mBeepFlag == true) {
				beepMe();
			}

		}
	}

	private class MyMove2ButtonListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			GlobalVars.moveSteps = 2; // moveSteps
			if (GlobalVars.mBeepFlag == true) {
				beepMe();
			}

		}
	}

	private class MyGoButtonListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			// Confirms a move when aStepCnt is at most 1: backs up the board, disables the move
			// buttons, counts the move and clears the animation flags. With a result already set,
			// it counts a play, may ask for a review and closes; otherwise, on the computer's
			// turn, it waits and runs finishTurn.
			if (mBoardView.aStepCnt <= 1) {
				BoardView.Player mCurrentPlayer = mBoardView.getCurrentPlayer();

				mBoardView.backupBoardData();

				mButtonDirnL.setEnabled(false);
				mButtonDirnU.setEnabled(false);
				mButtonDirnR.setEnabled(false);
				mButtonDirnD.setEnabled(false);
				mButtonPutCoin.setEnabled(false);
				mButtonMove1.setEnabled(false);
				mButtonMove2.setEnabled(false);
				mButtonMove3.setEnabled(false);
				mButtonMove4.setEnabled(false);
				mButtonMove5.setEnabled(false);

				GlobalVars.moveCnt++;
				GlobalVars.moveState = 1; // moveState
				mBoardView.moveAnimFlag = false;
				mBoardView.mAniFlag = false;

				if (BoardView.mWinTeam != Team.UNKNOWN) {

					Activity mActivity = CoinStack.this;

					String csPlayCnt = GlobalVars.mAppPfx + "play_cnt";
					String csAskReview = GlobalVars.mAppPfx + "ask_review";

					SharedPreferences prefs = PreferenceManager
							.getDefaultSharedPreferences(mActivity);

					// Same every-third-count rule and play_cnt key as askForReview, but every
					// dialog choice here also closes the activity.
					int mPlayCnt = prefs.getInt(csPlayCnt, 0);
					boolean mAskReview = prefs.getBoolean(csAskReview, true);

					mPlayCnt++;

					SharedPreferences.Editor editor = prefs.edit();

					editor.putInt(csPlayCnt, mPlayCnt);
					editor.commit();

					if ((mPlayCnt % 3 == 0) && (mAskReview == true)) {

						String title = "Write a review now?";
						String message = "The Developer wish to hear from you!\n\nThank you!";

						Builder builder = new AlertDialog.Builder(mActivity)
								.setTitle(title)
								.setMessage(message)
								.setPositiveButton(android.R.string.yes,
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialogInterface,
													int i) {
												Intent intent = new Intent(
														Intent.ACTION_VIEW);
												intent.setData(Uri
														.parse("market://details?id=com.example.coinstack"));
												startActivity(intent);

												dialogInterface.dismiss();
												SharedPreferences.Editor editor = prefs
														.edit();
												editor.putBoolean(csAskReview,
														false);
												editor.commit();
												finish();
											}
										})
								.setNegativeButton("Remind Me",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int which) {
												SharedPreferences.Editor editor = prefs
														.edit();
												editor.putBoolean(csAskReview,
														true);
												editor.commit();
												finish();
											}
										})
								.setNeutralButton("I am Done!",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int which) {
												SharedPreferences.Editor editor = prefs
														.edit();
												editor.putBoolean(csAskReview,
														false);
												editor.commit();
												finish();
											}

										})
								.setOnCancelListener(new OnCancelListener() {

									@Override
									public void onCancel(
											DialogInterface dialog) {
										SharedPreferences.Editor editor = prefs
												.edit();
										editor.putBoolean(csAskReview, true);
										editor.commit();
										finish();

									}
								});
						builder.create().show();
					} else {
						finish();
					}

				} else { // No Results Yet

					if (mCurrentPlayer == Player.COMPUTER) {

						// Implement a Small Delay in Computer's Move.
						long mNowOld = System.currentTimeMillis();
						// Busy-waits about 200 ms on the calling thread before the computer moves;
						// input and drawing on that thread wait meanwhile.
						long mNow = System.currentTimeMillis();
						while (true) {

							if ((mNow - mNowOld) < 200) {
								mNow = System.currentTimeMillis();
							} else {
								break;
							}
						}

						// Resets the board's blink counter and its timer base before the
						// computer's turn.
						mBoardView.mBlinkCnt = 0;
						mBoardView.mNowOld = System.currentTimeMillis();

						// Computer Turn starts Here
						finishTurn();
					}
				}
			}
		}
	}

	private class MyReplayButtonListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			// Writes the result first, then restarts with the same intent carrying the current
			// opponent, level and toss, after clearing the move count, score counter and winner.
			Player mCurrentPlayer = mBoardView.getCurrentPlayer();
			writeResult(mCurrentPlayer);

			Intent intent = getIntent();
			intent.putExtra(EXTRA_GAME_OPP, GlobalVars.mGameOpp);
			intent.putExtra(EXTRA_GAME_LEVEL, GlobalVars.mGameLevel);
			intent.putExtra(EXTRA_GAME_TOSS, GlobalVars.mGameToss);

			// Clear the Score Board
			GlobalVars.moveCnt = 0;
			BoardView.mScrCtr = 0;
			BoardView.mWinTeam = Team.UNKNOWN;
		
			mButtonReplay.setVisibility(View.GONE);  
			mInfoView.setVisibility(View.VISIBLE);
	        mlayout_nav.setVisibility(View.VISIBLE);

			// The new instance reads the extras in onCreate; resetting mWinTeam to UNKNOWN keeps
			// checkGameFinished from ending the new game at once.
			finish();
			startActivity(intent);

		}
	}

}
