/*
 * Holds, in static fields, the state that the game screens read and change between them: the level
 * and its unlock, the turn flags, the selected move and the board's colours. Its static block
 * builds two lookup tables between the 8x8 board cells and the 11x11 screen grid once, when the
 * class is first loaded.
 */
package com.sellevia.manoj.CoinStack;

import android.graphics.Color;

/**
 * Game state shared by every screen, and the place of the 8x8 board on the 11x11 screen grid.
 */
public class GlobalVars {
	public static String mAppPfx = "cs_";
	public static int mGameLevel = 1;
	public static int mGameLevelUnlocked = 1;
	public static int mGameLevelMax = 3;
	public static int mGameToss = 1;
	public static int mGameOpp = 0;
	public static boolean mIsPaid = false;
	public static boolean mBeepFlag = true;
	public static boolean mGameResume = false;
	public static long mGameStartTime = 0;
	public static long mGameEndTime = 0;

	// Board look: the default is the first choice of GamePlayOptions (radio5)
	public static int mBoardBackground = R.drawable.bg_black;
	public static int mBoardBGColor = Color.BLACK;
	public static int mBoardCellColor = Color.WHITE;
	public static int mCellBoarderColor = Color.GRAY;

	// The move being chosen or shown: screen cell, direction code and step count
	public static int moveCnt = 0;
	public static int moveState = 0;
	public static int moveDirn = 0;
	/**
	 * -1 means no step count has been chosen yet; a reserve placement uses 0.
	 */
	public static int moveSteps = -1;
	public static int selCellRow = 0;
	public static int selCellCol = 0;
	public static int compMoveFound = 0;
	public static boolean mCompPlayed = false;
	public static boolean mCompPlayed2 = false;
	public static boolean mUserPlayed = false;
	public static boolean mOpenScreen = false;
	public static boolean mCloseScreen = false;
	public static int[][] killInfo = new int[8][4];
	public static int[][] last2Moves = new int[2][2];

	/**
	 * screenCoords[(R - 1) * 11 + C] holds the board cell {r, c} at screen cell (R, C), and
	 * boardCoords[(r - 1) * 8 + c] the screen cell {R, C} of board cell (r, c); {0, 0} elsewhere.
	 */
	public static int[][] screenCoords = new int[122][2];
	/**
	 * Slot 0 of each table is unused. Screen cell (6, 3) is slot 5 * 11 + 3 = 58 of 1..121, and
	 * board cell (3, 3) is slot 2 * 8 + 3 = 19 of 1..64.
	 */
	public static int[][] boardCoords = new int[65][2];

	static {
		// The board is drawn as a diamond: board cell (r, c) sits at screen cell (r - c + 6, r + c - 3),
		// so a diagonal step on the screen is one row or column step on the board.
		for (int r = 1; r <= 8; r++) {
			for (int c = 1; c <= 8; c++) {
				// Reads BoardView.playBoardData at class load, so only cells not marked -1 at that
				// moment get an entry. Example: board (3, 3) gives screen row 3 - 3 + 6 = 6 and
				// column 3 + 3 - 3 = 3.
				if (BoardView.playBoardData[(r - 1) * 8 + c][0] != -1) {
					int row = r - c + 6, col = r + c - 3;
					screenCoords[(row - 1) * 11 + col] = new int[] {r, c};
					boardCoords[(r - 1) * 8 + c] = new int[] {row, col};
				}
			}
		}
	}
}
