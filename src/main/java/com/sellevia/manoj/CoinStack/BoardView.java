/*
 * Runs a two-player stacking-coin game as an Android view: an 8x8 board whose cells each hold a
 * stack of up to five coins, green for the computer and red for the user. A touch selects a stack
 * and enables the legal direction, place and step buttons, and the chosen move waits in
 * GlobalVars. onDraw redraws without pause through invalidate(), blinks the move for a number of
 * timed ticks and then applies it through the move methods; the computer turn counts ticks the
 * same way around CoinStack.finishTurn(). Board arrays, counts and turn flags are static or
 * GlobalVars state shared with CoinStack, and are saved to and restored from a Bundle.
 */
package com.sellevia.manoj.CoinStack;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

/**
 * Most game state is static, so every instance shares one game. initialize(), run by the first
 * onDraw, must come before any move method, because those read playBoardData and
 * GlobalVars.screenCoords.
 */
public class BoardView extends View
	{
	// Board cells are numbered row by row: cell = (row - 1) * 8 + col, rows and columns 1..8
	static int mScrCtr = 0;

	/**
	 * Per-cell State grid indexed [row][col] with rows and columns 1..8; row 0 and column 0 hold
	 * -1 from initBoardData, which gives State.UNKNOWN. It is backed up and saved, while the
	 * drawing code reads playBoardData.
	 */
	private static final State[][] mBoardData = new State[9][9];
	/**
	 * initialize() overrides this default with USER.
	 */
	public static Player mCurrentPlayer = Player.COMPUTER;
	/**
	 * initialize() sets the user to COIN2 and the computer to COIN1; the result text compares
	 * mWinTeam with these two.
	 */
	public static Team mUserTeam = Team.NONE;
	public static Team mCompTeam = Team.NONE;
	/**
	 * UNKNOWN while the game runs; any other value makes drawBoard show the result panel and
	 * allows the closing animation.
	 */
	public static Team mWinTeam = Team.UNKNOWN;
	/**
	 * Red (user) coins pushed off a stack bottom by a computer move; the red box in footer column
	 * 1 fills while this is above zero.
	 */
	public static int Coin2_C_Cnt = 0;
	/**
	 * Green (computer) coins pushed off a stack bottom by a user move; shown by the green box in
	 * footer column 10.
	 */
	public static int Coin1_C_Cnt = 0;
	/**
	 * Red coins the user holds in reserve: raised when a user move pushes a red coin off a stack
	 * bottom, lowered when one is placed; PutCoin is offered only while this is above zero.
	 */
	public static int Coin2_R_Cnt = 0;
	/**
	 * Green reserve for the computer, kept the same way by the computer-side move and placement
	 * methods.
	 */
	public static int Coin1_R_Cnt = 0;
	private final State[][] mBoardDataBkup = new State[9][9];
	/**
	 * Starting layout by [row][col]: -1 off the board, 0 an empty cell, 1 a green coin, 2 a red
	 * coin, matching the State codes. initialize() puts each value into slot 0 of the matching
	 * playBoardData stack.
	 */
	public int[][] initBoardData = {{-1,-1,-1,-1,-1,-1,-1,-1,-1},
									{-1,-1,-1, 0, 0, 0, 0,-1,-1},
									{-1,-1, 1, 1, 2, 2, 1, 1,-1},
									{-1, 0, 2, 2, 1, 1, 2, 2, 0},
									{-1, 0, 1, 1, 2, 2, 1, 1, 0},
									{-1, 0, 2, 2, 1, 1, 2, 2, 0},
									{-1, 0, 1, 1, 2, 2, 1, 1, 0},
									{-1,-1, 2, 2, 1, 1, 2, 2,-1},
									{-1,-1,-1, 0, 0, 0, 0,-1,-1}};
	
	private placeCoin placeC;
	/**
	 * Handler whose sleep() posts a delayed redraw; onDraw itself keeps frames coming by calling
	 * invalidate() directly.
	 */
	private RefreshHandler mRedrawHandler = new RefreshHandler(); 
	   
	/**
	 * Pixel origin of the board grid; onMeasure recomputes both values from the offered size.
	 */
	private float basePointX = 20, basePointY = 20;
	/**
	 * Used as 8 in setCellOld, getSelection and the save and restore index math.
	 */
	private int rowCount = 8, colCount = 8;
	/**
	 * cellWidth is both the width of a grid cell and its row pitch; cellHeight is one coin slab, a
	 * third of cellWidth after onMeasure, so five slabs stand 5/3 of a cell tall.
	 */
	private float cellWidth = 40, cellHeight = 40;
	private float currentX = 0, currentY = 0, currentDragX = 0, currentDragY = 0;
	/**
	 * Left x and bottom-edge y of the highlighted grid cell; drawBoard hides the highlight when
	 * selX is set to 0 and basePointX is above 0. prevX and prevY keep the last selection that
	 * landed on a board cell.
	 */
	private float selX = basePointX, selY = basePointY, prevX = 0, prevY = 0;
	private int lastMoveX1 = 0, lastMoveX2 = 0, lastMoveY1 = 0, lastMoveY2 = 0;

	public boolean moveAnimFlag = false;
	/**
	 * Time of the last paced frame; both busy-waits in drawBoard measure from it.
	 */
	public long mNowOld = 0;
	public long mNowOldAn = 0;
	/**
	 * Milliseconds per animation tick: the computer branch waits this long per frame, the user
	 * branch adds up 20 ms frames until this is reached.
	 */
	private long mRefDelay = 200;
	public int mBlinkCnt = 0;
	private int aMoveX1 = 0, aMoveX2 = 0, aMoveY1 = 0, aMoveY2 = 0, tMoveX = 0, tMoveY = 0;
	/**
	 * 1 while the opening or closing animation runs; onTouchEvent ignores all touches then.
	 */
	public int aStepCnt = 0;
	public boolean mAniFlag = false;
	
	private float strokeWidth = 3.0f;
	private int colorIndex = 0;
	/**
	 * Stack contents per board cell, indexed by cell = (row - 1) * 8 + col (1..64, row 0 unused)
	 * and then by slot 0..4. Slot 0 is the top coin and slot 4 the bottom; 1 is green, 2 red, 0
	 * empty, and -1 in slot 0 marks a position off the board. Pushing a coin shifts slots toward
	 * 4, so a full stack loses its bottom coin.
	 */
	public static int playBoardData[][] =
		   {{-1,-1,-1,-1,-1},{-1,-1,-1,-1,-1},{-1,-1,-1,-1,-1},
			{0,0,0,0,0},{0,0,0,0,0},{0,0,0,0,0},{0,0,0,0,0},
			{-1,-1,-1,-1,-1},{-1,-1,-1,-1,-1},
			{-1,0,0,0,0},
			{0,0,0,0,0},{0,0,0,0,0},{0,0,0,0,0},{0,0,0,0,0},{0,0,0,0,0},{0,0,0,0,0},
			{-1,-1,-1,-1,-1},
			{0,0,0,0,0},{0,0,0,0,0},{0,0,0,0,0},{0,0,0,0,0},{0,0,0,0,0},{0,0,0,0,0},{0,0,0,0,0},{0,0,0,0,0},
			{0,0,0,0,0},{0,0,0,0,0},{0,0,0,0,0},{0,0,0,0,0},{0,0,0,0,0},{0,0,0,0,0},{0,0,0,0,0},{0,0,0,0,0},
			{0,0,0,0,0},{0,0,0,0,0},{0,0,0,0,0},{0,0,0,0,0},{0,0,0,0,0},{0,0,0,0,0},{0,0,0,0,0},{0,0,0,0,0},
			{0,0,0,0,0},{0,0,0,0,0},{0,0,0,0,0},{0,0,0,0,0},{0,0,0,0,0},{0,0,0,0,0},{0,0,0,0,0},{0,0,0,0,0},
			{-1,-1,-1,-1,-1},
			{0,0,0,0,0},{0,0,0,0,0},{0,0,0,0,0},{0,0,0,0,0},{0,0,0,0,0},{0,0,0,0,0},
			{-1,-1,-1,-1,-1},{-1,-1,-1,-1,-1},{-1,-1,-1,-1,-1},
			{0,0,0,0,0},{0,0,0,0,0},{0,0,0,0,0},{0,0,0,0,0},
			{-1,-1,-1,-1,-1},{-1,-1,-1,-1,-1}};
	   
	/**
	 * Leaves isInitialized false so the first onDraw sets up a new game; the focus settings let
	 * the view take key and touch input.
	 */
	public BoardView(Context context, AttributeSet attrs)
		{
		super(context, attrs);
		isInitialized = false;
		setFocusable(true);
		requestFocus();
		setFocusableInTouchMode(true);
		setLongClickable(true);
		}

	/**
	 * Resets the counts, timers, move history and kill table, then copies initBoardData into slot
	 * 0 of each playBoardData stack (clearing slots 1..4) and into mBoardData. The computer is
	 * fixed on COIN1 and the user on COIN2, and the user always moves first with moveState 1,
	 * which onTouchEvent requires. It also shows the info and navigation views, hides Replay and
	 * arms the opening animation.
	 */
	void initialize()
		{
		Coin2_C_Cnt = 0;
		Coin1_C_Cnt = 0;
		Coin2_D_Cnt = 0;
		Coin1_D_Cnt = 0;
		Coin2_R_Cnt = 0;
		Coin1_R_Cnt = 0;
		mNowOld = System.currentTimeMillis();
		mWaitCtr = 0;
		mWinTeam = Team.UNKNOWN;
		GlobalVars.moveCnt = 0;
		GlobalVars.last2Moves[0][0] = 0;
		GlobalVars.last2Moves[0][1] = 0;
		GlobalVars.last2Moves[1][0] = 0;
		GlobalVars.last2Moves[1][1] = 0;
		int rc;
		int cell1 = 0, cell2 = 0;
		for (int i = 1; i <= 8; i++)
			{
			for (int j = 1; j <= 8; j++)
				{
				// For example i = 3, j = 2 gives rc = 18.
				rc = (i - 1) * 8 + j;
				playBoardData[rc][0] = initBoardData[i][j];
				playBoardData[rc][1] = 0;
				playBoardData[rc][2] = 0;
				playBoardData[rc][3] = 0;
				playBoardData[rc][4] = 0;
				}
			}
		// Clears GlobalVars.killInfo, 8 rows of 4 entries.
		for (int i = 0; i <= 7; i++)
			{
			for (int j = 0; j < 4; j++)
				{
				GlobalVars.killInfo[i][j] = 0;
				}
			}
		mCompTeam = Team.COIN1;
		mUserTeam = Team.COIN2;
		// These views are static fields of CoinStack, so that activity must have created them
		// before the first draw.
		CoinStack.mButtonReplay.setVisibility(View.GONE);
		CoinStack.mInfoView.setVisibility(View.VISIBLE);	
		CoinStack.mlayout_nav.setVisibility(View.VISIBLE);		
		CoinStack.mBoardView.setEnabled(true);
		Coin2_C_Cnt = 0;
		for (int i = 0; i <= 8; i++)
			{
			for (int j = 0; j <= 8; j++)
				{
				mBoardData[i][j] = State.fromInt(initBoardData[i][j]);
				mBoardDataBkup[i][j] = State.fromInt(initBoardData[i][j]);
				}
			}
		// Toss value 2 writes a preset move into mBoardData and records it in last2Moves[1]. With
		// mUserTeam set to COIN2 just above, the first branch runs, giving cell1 = (5 - 1) * 8 + 5
		// = 37 and cell2 = 36; playBoardData is not changed here.
		if (GlobalVars.mGameToss == 2)
			{
			if (mUserTeam == Team.COIN2)
				{
				mCurrentPlayer = Player.COMPUTER;
				cell1 = (5 - 1) * 8 + 5;
				mBoardData[5][5] = State.COIN1;
				cell2 = (5 - 1) * 8 + 4;
				mBoardData[5][4] = State.EMPTY;
				}
			else
				{
				cell1 = (4 - 1) * 8 + 7; 
				mBoardData[4][7] = State.COIN2;
				cell2 = (3 - 1) * 8 + 7;
				mBoardData[3][7] = State.EMPTY;				
				}
			GlobalVars.last2Moves[1][0] = cell1;
			GlobalVars.last2Moves[1][1] = cell2;
			}
		
		// Snapshot of the fresh board, so restoreBoardData() returns to the starting position.
		backupBoardData();
		mCurrentPlayer = Player.USER;    // the user always starts
		GlobalVars.mUserPlayed = true;   // enable move
		GlobalVars.moveState = 1;        // game just started: user moves now
		GlobalVars.mOpenScreen = true;
		GlobalVars.mCloseScreen = false;
		mScrCtr = 0;
		}
	
	/**
	 * Returns the live array itself, so writes through it change the board directly.
	 */
	public State[][] getData()
		{
		return mBoardData;
		}
	
	/**
	 * Copies mBoardData, all 65 playBoardData stacks, the four capture and reserve counts and the
	 * two D counts into the backup fields. State.fromInt(getValue()) resolves to the same enum
	 * constant.
	 */
	public void backupBoardData()
		{
		for (int i = 0; i <= 8; i++)
			{
			for (int j = 0; j <= 8; j++)
				{
				mBoardDataBkup[i][j] = State.fromInt(mBoardData[i][j].getValue());
				}
			}
		for (int i = 0; i <= 64; i++)
			{
			for (int j = 0; j < 5; j++)
				{
				playBoardDataBkup[i][j] = playBoardData[i][j];
				}
			}
		Coin2_C_CntBkup = Coin2_C_Cnt;
		Coin2_D_CntBkup = Coin2_D_Cnt;
		Coin2_R_CntBkup = Coin2_R_Cnt;
		Coin1_C_CntBkup = Coin1_C_Cnt;
		Coin1_D_CntBkup = Coin1_D_Cnt;
		Coin1_R_CntBkup = Coin1_R_Cnt;
		}

	/**
	 * Reverse of backupBoardData(); it also moves the drag position back to the last valid
	 * selection.
	 */
	public void restoreBoardData()
		{
		for (int i = 0; i <= 8; i++)
			{
			for (int j = 0; j <= 8; j++)
				{
				mBoardData[i][j] = State.fromInt(mBoardDataBkup[i][j].getValue());
				}
			}
		for (int i = 0; i <= 64; i++)
			{
			for (int j = 0; j < 5; j++)
				{
				playBoardData[i][j] = playBoardDataBkup[i][j];
				}
			}
		Coin2_C_Cnt = Coin2_C_CntBkup;
		Coin2_D_Cnt = Coin2_D_CntBkup;
		Coin2_R_Cnt = Coin2_R_CntBkup;
		Coin1_C_Cnt = Coin1_C_CntBkup;
		Coin1_D_Cnt = Coin1_D_CntBkup;
		Coin1_R_Cnt = Coin1_R_CntBkup;
		currentDragX = prevX;
		currentDragY = prevY;
		}
	   
	/**
	 * On the user's turn as COIN2, turns the highlight position into a number: 1 plus the column
	 * offset in cells plus 7 times the row offset in cells. For example selX = basePointX + 2 *
	 * cellWidth and selY = basePointY + 3 * cellWidth give 1 + 2 + 21 = 24. Otherwise returns -1.
	 */
	public float getSelection()
		{
		if (mCurrentPlayer == Player.USER && mUserTeam == Team.COIN2)
			{
			return 1 + (selX - basePointX) / cellWidth + (rowCount - 1) * (selY - basePointY) / cellWidth;
			}
		else
			{
			return -1;
			}
		}
	      
	/**
	 * Writes one mBoardData cell and schedules a redraw; both indexes must be in 0..8.
	 */
	public void setCell(int cellRow, int cellCol, State value)
		{
		mBoardData[cellRow][cellCol] = value;
		invalidate();
		}
	   
	/**
	 * Splits a 1-based index with rowCount 8, turning a remainder of 0 into column 8 of the
	 * previous row: index 9 gives row 1, col 1 and index 16 gives row 1, col 8.
	 */
	public void setCellOld(int cellIndex, State value)
		{
		int cellRow = cellIndex / rowCount;
		int cellCol = cellIndex % rowCount;
		if (cellCol == 0)
			{
			cellCol = rowCount;
			cellRow--;
			}
		mBoardData[cellRow][cellCol] = value;
		invalidate();
		}
	   
	public Player getCurrentPlayer()
		{
		return mCurrentPlayer;
		}
	   
	public void setCurrentPlayer(Player player)
		{
		mCurrentPlayer = player;
		}
	
	/**
	 * Runs the whole game loop: sets up a new game on the first frame unless resuming, draws and
	 * advances the turn through drawBoard, updates the turn text, and ends with invalidate() so
	 * another frame follows at once. The pace of frames comes from the busy-waits and sleeps
	 * inside drawBoard.
	 */
	@Override
	protected void onDraw(Canvas canvas)
		{
		// A resumed game keeps its restored state, so initialize() is skipped.
		if (GlobalVars.mGameResume)
			{
			isInitialized = true;
			}
		if (!isInitialized)
			{
			initialize();
			isInitialized = true;
			}
		CoinStack.mBoardView.setEnabled(true);
		if (mWinTeam == Team.UNKNOWN)
			{
			}
		drawBoard(canvas);
		if (mWinTeam == Team.UNKNOWN)
			{
			// Written every frame while the game runs, so it holds the time of the last frame
			// before a result appears.
			GlobalVars.mGameEndTime = System.currentTimeMillis();
			CoinStack.mInfoView.setTextColor(Color.RED);
			if (mCurrentPlayer == Player.USER)
				{
				// The user label shows moveCnt + 1 and the computer label moveCnt; moveCnt rises
				// only when a user move is applied, so both halves of one round show the same turn
				// number.
				CoinStack.mInfoView.setText("Turn: " + (GlobalVars.moveCnt + 1) + " - " + Player.fromInt(mCurrentPlayer.getValue()) + " (RED Coin)");
				}
			else
				{
				CoinStack.mInfoView.setTextColor(Color.GREEN);
				CoinStack.mInfoView.setText("Turn: " + (GlobalVars.moveCnt + 0) + " - " + Player.fromInt(mCurrentPlayer.getValue()) + " (GREEN Coin) - Wait!");
				}
			}
		// Requests the next frame unconditionally; this is what keeps the tick counters and
		// animations advancing.
		invalidate();
		}
	
	private int[] rectColors =
		{Color.RED, Color.BLUE, Color.rgb(128, 128, 0)};
	private int redColor = Color.RED;
	private int blueColor = Color.BLUE;
	private int greenColor = Color.rgb(128, 128, 0);
	private int[] BCColors =
		{greenColor, redColor, Color.YELLOW, greenColor, blueColor};
	private Paint rectPaint = null;
	/**
	 * Draws the header, the stacks and the footer boxes, then advances whichever is active of the
	 * computer turn, the user turn, the result panel, the opening or the closing animation. It
	 * changes turn state on every call, so each frame moves the counters forward.
	 */
	private void drawBoard(Canvas canvas)
		{
		colorIndex = 2;
		
		rectPaint = new Paint();
		rectPaint.setAntiAlias(true);
		rectPaint.setDither(true);
		rectPaint.setColor(redColor);
		rectPaint.setStyle(Paint.Style.STROKE);
		rectPaint.setStrokeJoin(Paint.Join.ROUND);
		rectPaint.setStrokeCap(Paint.Cap.ROUND);
		rectPaint.setStrokeWidth(strokeWidth);
		rectPaint.setColor(Color.MAGENTA);
		rectPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		rectPaint.setStrokeWidth(strokeWidth);
		// Only this last color and style are in force when drawing starts.
		rectPaint.setColor(GlobalVars.mBoardBGColor);    // background color of screen
		rectPaint.setStyle(Paint.Style.FILL);
		
		// Draw header
		drawHeader mDrawHeader = new drawHeader(cellWidth, basePointX, redColor);
		mDrawHeader.draw(canvas);
			
		// Draw the board
		int row, col, r, c, rc;
		// Inset on each side, so neighbouring slabs show a gap.
		float mReduceWidth = (float)(1.5 * strokeWidth);
				
		// Walks the 11x11 screen grid; GlobalVars.screenCoords maps each position, at index (row -
		// 1) * 11 + col, to a board row and column, with values of 0 or less for positions that
		// are not board cells.
		for (row = 1; row <= 11; row++)
			{
			for (col = 1; col <= 11; col++)
				{
				currentX = basePointX + (col - 1) * cellWidth;
				// currentY is the bottom edge of grid row row, since 3 * cellHeight equals
				// cellWidth after onMeasure: with basePointY 70 and cellWidth 40, row 2 ends at
				// 150.
				currentY = (int)(basePointY + row * (3 * cellHeight));
				r = GlobalVars.screenCoords[(row - 1) * 11 + col][0];
				c = GlobalVars.screenCoords[(row - 1) * 11 + col][1];
				if ((r > 0) && (c > 0))
					{
					rc = (r - 1) * 8 + c;
					rectPaint.setColor(GlobalVars.mBoardCellColor);    // box color of board
					rectPaint.setStyle(Paint.Style.FILL);
					// The cell background spans a full cellWidth upward from the bottom edge.
					canvas.drawRect(currentX, currentY, currentX + cellWidth, currentY - cellWidth, rectPaint);
					// Draws from slot 4 (bottom) to slot 0 (top); each occupied slot 1..4 lifts
					// currentY by one slab, and slot 0 is drawn last at the height reached, so a
					// stack filling slots 0..2 occupies three slabs.
					for (int j = 4; j >= 0; j--)
						{
						rectPaint.setColor(GlobalVars.mBoardCellColor);   // empty box color
						// 1 draws green and 2 red; the draw calls below skip values of 0 or less.
						if (playBoardData[rc][j] == 1)
							{
							rectPaint.setColor(Color.GREEN);
							}
						if (playBoardData[rc][j] == 2)
							{
							rectPaint.setColor(Color.RED);
							}
						if ((j == 0) && (playBoardData[rc][j] > 0))
							{
							rectPaint.setStyle(Paint.Style.FILL);
							canvas.drawRect(currentX + mReduceWidth, currentY, currentX + cellWidth - mReduceWidth, currentY - cellHeight, rectPaint); 
							
							rectPaint.setStyle(Paint.Style.STROKE);
							rectPaint.setColor(GlobalVars.mCellBoarderColor);    // border color
							canvas.drawRect(currentX + mReduceWidth, currentY, currentX + cellWidth - mReduceWidth, currentY - cellHeight, rectPaint); 
							}
						if (j > 0 && j < 5 && (playBoardData[rc][j] > 0))
							{
							rectPaint.setStyle(Paint.Style.FILL);
							canvas.drawRect(currentX + mReduceWidth, currentY, currentX + cellWidth - mReduceWidth, currentY - cellHeight, rectPaint);
							
							rectPaint.setStyle(Paint.Style.STROKE);
							rectPaint.setColor(GlobalVars.mCellBoarderColor);    // border color
							canvas.drawRect(currentX + mReduceWidth, currentY, currentX + cellWidth - mReduceWidth, currentY - cellHeight, rectPaint); 
							currentY = currentY - cellHeight;      // next coin is stacked above
							}
						}					
					}				
				}
			}
		
		float sX = 0, sY = 0, eX = 0, eY = 0;
		new drawArcArrow(sX, sY, eX, eY, cellWidth, redColor);
  
		// ------------------- Footer with reserved and captured coins
		int txtSize = (int)(0.75 * cellWidth);
		// Footer boxes sit one slab high just above basePointY: column 0 green reserve, 1 red
		// captured, 9 red reserve, 10 green captured, each filled in its color only while its
		// count is above zero.
		currentY = basePointY;
		currentX = basePointX;    // Coin1-Reserved
		PrintText mPrintText = new PrintText(currentX + mReduceWidth, currentY + txtSize, 1, txtSize, Color.GREEN);
		mPrintText.draw(canvas);
		rectPaint.setColor(GlobalVars.mBoardCellColor);    // empty box color
		if (Coin1_R_Cnt > 0)
			{
			rectPaint.setColor(Color.GREEN);
			}
		rectPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		canvas.drawRect(currentX + mReduceWidth, currentY, currentX + cellWidth - mReduceWidth, currentY - cellHeight, rectPaint); 
		rectPaint.setStyle(Paint.Style.STROKE);
		rectPaint.setColor(GlobalVars.mCellBoarderColor);    // border color
		canvas.drawRect(currentX + mReduceWidth, currentY, currentX + cellWidth - mReduceWidth, currentY - cellHeight, rectPaint); 
		currentX = basePointX + cellWidth;    // Coin2-Captured
		rectPaint.setColor(GlobalVars.mBoardCellColor);    // empty box color
		if (Coin2_C_Cnt > 0)
			{
			rectPaint.setColor(Color.RED);
			}
		rectPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		canvas.drawRect(currentX + mReduceWidth, currentY, currentX + cellWidth - mReduceWidth, currentY - cellHeight, rectPaint); 
		rectPaint.setStyle(Paint.Style.STROKE);
		rectPaint.setColor(GlobalVars.mCellBoarderColor);    // border color
		canvas.drawRect(currentX + mReduceWidth, currentY, currentX + cellWidth - mReduceWidth, currentY - cellHeight, rectPaint); 
		currentX = basePointX + 9 * cellWidth;    // Coin2-Reserved
		PrintText mPrintText1 = new PrintText(currentX + mReduceWidth, currentY + txtSize, 2, txtSize, Color.RED);
		mPrintText1.draw(canvas);
		rectPaint.setColor(GlobalVars.mBoardCellColor);    // empty box color
		if (Coin2_R_Cnt > 0)
			{
			rectPaint.setColor(Color.RED);
			}
		rectPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		canvas.drawRect(currentX + mReduceWidth, currentY, currentX + cellWidth - mReduceWidth, currentY - cellHeight, rectPaint); 
		rectPaint.setStyle(Paint.Style.STROKE);
		rectPaint.setColor(GlobalVars.mCellBoarderColor);    // border color
		canvas.drawRect(currentX + mReduceWidth, currentY, currentX + cellWidth - mReduceWidth, currentY - cellHeight, rectPaint); 
		currentX = basePointX + 10 * cellWidth;    // Coin1-Captured
		rectPaint.setColor(GlobalVars.mBoardCellColor);    // empty box color
		if (Coin1_C_Cnt > 0)
			{
			rectPaint.setColor(Color.GREEN);
			}
		rectPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		canvas.drawRect(currentX + mReduceWidth, currentY, currentX + cellWidth - mReduceWidth, currentY - cellHeight, rectPaint); 
		rectPaint.setStyle(Paint.Style.STROKE);
		rectPaint.setColor(GlobalVars.mCellBoarderColor);    // border color
		canvas.drawRect(currentX + mReduceWidth, currentY, currentX + cellWidth - mReduceWidth, currentY - cellHeight, rectPaint); 
				
		// Move Selection Start
		if (selX >= basePointX && selX <= basePointX + 10 * cellWidth && selY >= basePointY + cellWidth && selY <= basePointY + 11 * cellWidth)
			{
			// Outlines the selected stack five slabs tall, upward from the bottom edge selY.
			rectPaint.setStyle(Paint.Style.STROKE);
			rectPaint.setColor(Color.RED);
			canvas.drawRect(selX + strokeWidth, selY, selX + cellWidth - strokeWidth, selY - 5 * cellHeight, rectPaint);
			}
		
		// COMPUTER starts moving begin
		if (mCurrentPlayer == Player.COMPUTER)
			{
			// Busy-waits until mRefDelay (200 ms) has passed since the previous tick, so each
			// computer-turn frame is one tick of mWaitCtr, about 200 ms.
			long mNow = System.currentTimeMillis();
			while (mNow - mNowOld < mRefDelay)
				{
				mNow = System.currentTimeMillis();
				}
			mNowOld = mNow;
			mWaitCtr = mWaitCtr + 1;
			// Clears the user's highlight while the computer plays.
			selX = 0;
			selY = 0;
			// On each tick from 5 while GlobalVars.mCompPlayed is false, calls
			// CoinStack.finishTurn() and sets mCompPlayed2, which lets the result be applied once
			// from tick 25.
			if(mWaitCtr >= 5 && GlobalVars.mCompPlayed == false)
				{
				CoinStack.finishTurn();
				GlobalVars.mCompPlayed2 = true;
				}
			// compMoveFound 1 means selCellRow, selCellCol, moveDirn and moveSteps hold the
			// computer's move.
			if (GlobalVars.compMoveFound == 1)
				{
				// Draws only on odd ticks from 10 (11, 13, ...), so the green source box and arrow
				// blink.
				if (mWaitCtr >= 10 && mWaitCtr % 2 == 1)
					{
					row = GlobalVars.selCellRow;
					col = GlobalVars.selCellCol;
					int moveCnt = GlobalVars.moveSteps;
					currentX = basePointX + (col - 1) * cellWidth;
					currentY = basePointY + row * 3 * cellHeight;
					rectPaint.setStyle(Paint.Style.STROKE);
					rectPaint.setColor(Color.GREEN);
					canvas.drawRect(currentX + strokeWidth, currentY, currentX + cellWidth - strokeWidth, currentY - 5 * cellHeight, rectPaint);

					if (moveCnt > 0)
						{
						sX = basePointX + (col - 1) * cellWidth + cellWidth / 2;		// start point
						sY = basePointY + row * (3 * cellHeight) - cellWidth / 2;
						}
					else
						{
						// Zero steps is a reserve placement: the arrow starts at the green reserve
						// box in footer column 0, and a green slab slides toward the target by one
						// fifteenth of the distance per tick past 10.
						sX = basePointX + cellWidth / 2;		// start point
						sY = basePointY - cellWidth / 2;
						eX = basePointX + (col - 1) * cellWidth + cellWidth / 2;		// end point
						eY = basePointY + row * (3 * cellHeight)- 5 * cellHeight;
						
						float delX = (eX - sX) / 15.0f;
						float delY = (eY - sY) / 15.0f;
						float tY = basePointY + ((mWaitCtr - 10) * delY);
						float tX = basePointX + ((mWaitCtr - 10) * delX);
						// Once the slab reaches the top of the target stack it is no longer drawn.
						if (tY < eY)
							{
							rectPaint.setColor(GlobalVars.mBoardCellColor);
							rectPaint.setColor(Color.GREEN);
							rectPaint.setStyle(Paint.Style.FILL_AND_STROKE);
							canvas.drawRect(tX + mReduceWidth, tY, tX + cellWidth - mReduceWidth, tY - cellHeight, rectPaint); 

							rectPaint.setStyle(Paint.Style.STROKE);
							rectPaint.setColor(GlobalVars.mCellBoarderColor);    // border color
							canvas.drawRect(tX + mReduceWidth, tY, tX + cellWidth - mReduceWidth, tY - cellHeight, rectPaint); 
							}
						}
					// Direction codes move diagonally across the screen grid by moveSteps
					// positions: 1 up-left, 2 up-right, 4 down-left, 5 down-right. For example row
					// 6, col 4 with direction 2 and 2 steps ends at row 4, col 6.
					if (moveCnt > 0)
						{
						if (GlobalVars.moveDirn == 1)		
							{
							row = row - moveCnt;
							col = col - moveCnt;
							}
						if (GlobalVars.moveDirn == 2)
							{
							row = row - moveCnt;
							col = col + moveCnt;
							}
						if (GlobalVars.moveDirn == 4)
							{
							row = row + moveCnt;
							col = col - moveCnt;
							}
						if (GlobalVars.moveDirn == 5)
							{
							row = row + moveCnt;
							col = col + moveCnt;
							}
						currentX = basePointX + (col - 1) * cellWidth;
						currentY = basePointY + row * 3 * cellHeight;
						rectPaint.setStyle(Paint.Style.STROKE);
						rectPaint.setColor(Color.MAGENTA);
						canvas.drawRect(currentX + strokeWidth, currentY, currentX + cellWidth - strokeWidth, currentY - 5 * cellHeight, rectPaint);
						eX = basePointX + (col - 1) * cellWidth + cellWidth / 2;		// end point
						eY = basePointY + row * (3 * cellHeight) - cellWidth / 2;
						}
					drawArcArrow mDrawArc = new drawArcArrow(sX, sY, eX, eY, cellWidth, Color.GREEN);
					mDrawArc.draw(canvas);
					}
				// Applies the pending computer move once: moveSteps above 0 moves a stack,
				// direction 3 with 0 steps places a green reserve coin; clearing mCompPlayed2
				// keeps later ticks from applying it again.
				if (mWaitCtr >= 25 && GlobalVars.mCompPlayed2)
					{
					if (GlobalVars.moveSteps > 0)
						{
						moveCoinsManoj();
						}
					if (GlobalVars.moveDirn == 3 && GlobalVars.moveSteps == 0)
						{
						Toast.makeText(CoinStack.mContext, "Placing my Reserved Coin", Toast.LENGTH_SHORT).show();
						playReservedCoinsManoj();
						}
					GlobalVars.mCompPlayed2 = false;
					}	
				}
			// Reaching tick 30 without compMoveFound shows a warning instead of a move.
			if (mWaitCtr == 30 && GlobalVars.compMoveFound == 0)
				{
				if (mWinTeam == Team.UNKNOWN)
					{
					Toast mToast = Toast.makeText(CoinStack.mContext, "Computer did not play. Report a Bug!", Toast.LENGTH_SHORT);
					mToast.setGravity(Gravity.TOP, 0, 0);
					mToast.show();
					}
				}
			// Tick 31, about six seconds after the turn began, ends the computer turn whether or
			// not a move was applied: the user gets control, the move fields return to idle
			// (moveSteps -1, moveDirn 0), and CoinStack.checkGameFinished runs.
			if (mWaitCtr > 30)
				{
				mCurrentPlayer = Player.USER;
				mWaitCtr = 0;
				GlobalVars.compMoveFound = 0;
				GlobalVars.selCellRow = 0;
				GlobalVars.selCellCol = 0;
				GlobalVars.moveSteps = -1;
				GlobalVars.moveDirn = 0;
				GlobalVars.mCompPlayed = false;
				CoinStack.mBoardView.setEnabled(true);
				CoinStack.checkGameFinished(mCurrentPlayer);
				}
			}
		// COMPUTER starts moving end
		
		
		if (mCurrentPlayer == Player.USER)
			{
			CoinStack.mBoardView.setEnabled(true);
			}
		// The user animation runs only once a stack and a direction are chosen.
		if (mCurrentPlayer == Player.USER && GlobalVars.selCellRow > 0 && GlobalVars.selCellCol > 0 && GlobalVars.moveDirn > 0)
			{
			// moveSteps of 0 or more means the move is complete, so every button locks until it is
			// applied.
			if (GlobalVars.moveSteps >= 0)
				{
				CoinStack.mButtonDirnL.setEnabled(false);
				CoinStack.mButtonDirnU.setEnabled(false);
				CoinStack.mButtonDirnR.setEnabled(false);
				CoinStack.mButtonDirnD.setEnabled(false);
				CoinStack.mButtonPutCoin.setEnabled(false);
				CoinStack.mButtonMove1.setEnabled(false);
				CoinStack.mButtonMove2.setEnabled(false);
				CoinStack.mButtonMove3.setEnabled(false);
				CoinStack.mButtonMove4.setEnabled(false);
				CoinStack.mButtonMove5.setEnabled(false);
				}
			// Each user frame waits 20 ms; mUserRefCtr collects these until mRefDelay, so one
			// mWaitCtr tick spans about ten frames.
			long mNow = System.currentTimeMillis();
			while (mNow - mNowOld < 20)
				{
				mNow = System.currentTimeMillis();
				}
			mNowOld = mNow;
			mUserRefCtr = mUserRefCtr + 20;
			if (mUserRefCtr >= mRefDelay)
				{
				mWaitCtr = mWaitCtr + 1;
				mUserRefCtr = 0;
				}
			if (GlobalVars.moveDirn == 0)
				{
				mWaitCtr = 1;
				}	
			if (GlobalVars.moveDirn > 0)
				{
				// Odd ticks draw the red source box and arrow so they blink; setting mUserPlayed
				// false here also makes onTouchEvent ignore touches until the move is applied.
				if (mWaitCtr >= 1 && mWaitCtr % 2 == 1)
					{
					GlobalVars.mUserPlayed = false;
					row = GlobalVars.selCellRow;
					col = GlobalVars.selCellCol;
					int moveCnt = GlobalVars.moveSteps;
					currentX = basePointX + (col - 1) * cellWidth;
					currentY = basePointY + row * 3 * cellHeight;
					rectPaint.setStyle(Paint.Style.STROKE);
					rectPaint.setColor(Color.RED);
					canvas.drawRect(currentX + strokeWidth, currentY, currentX + cellWidth - strokeWidth, currentY - 5 * cellHeight, rectPaint);
					
					sX = 0; sY = 0;  eX = 0; eY = 0;
					if (moveCnt > 0)
						{
						sX = basePointX + (col - 1) * cellWidth + cellWidth / 2;		// start point
						sY = basePointY + row * (3 * cellHeight) - cellWidth / 2;
						}
					else
						{
						// A reserve placement starts at the red reserve box in footer column 9 and
						// slides a red slab toward the target by one twelfth of the distance per
						// tick past 1.
						if (GlobalVars.moveDirn == 3)
							{
							sX = basePointX + 9 * cellWidth  + (int)cellWidth / 2;		// start point
							sY = basePointY - cellWidth / 2;
							eX = basePointX + (col - 1) * cellWidth + cellWidth / 2;		// end point
							eY = basePointY + row * (3 * cellHeight)- 5 * cellHeight;
							
							float delX = (eX - sX) / 12.0f;
							float delY = (eY - sY) / 12.0f;
							float tY = basePointY + ((mWaitCtr - 1) * delY);
							float tX = basePointX + 9 * cellWidth + ((mWaitCtr - 1) * delX);
							if (tY < eY)
								{
								rectPaint.setColor(GlobalVars.mBoardCellColor);
								rectPaint.setColor(Color.RED);
								rectPaint.setStyle(Paint.Style.FILL_AND_STROKE);
								canvas.drawRect(tX + mReduceWidth, tY, tX + cellWidth - mReduceWidth, tY - cellHeight, rectPaint); 
								
								rectPaint.setStyle(Paint.Style.STROKE);
								rectPaint.setColor(GlobalVars.mCellBoarderColor);    // border color
								canvas.drawRect(tX + mReduceWidth, tY, tX + cellWidth - mReduceWidth, tY - cellHeight, rectPaint); 
								}
							}
						}
					if (moveCnt > 0)
						{
						if (GlobalVars.moveDirn == 1)		
							{
							row = row - moveCnt;
							col = col - moveCnt;
							}
						if (GlobalVars.moveDirn == 2)
							{
							row = row - moveCnt;
							col = col + moveCnt;
							}
						if (GlobalVars.moveDirn == 4)
							{
							row = row + moveCnt;
							col = col - moveCnt;
							}
						if (GlobalVars.moveDirn == 5)
							{
							row = row + moveCnt;
							col = col + moveCnt;
							}
						currentX = basePointX + (col - 1) * cellWidth;
						currentY = (int)(basePointY + row * 3 * cellHeight);
						rectPaint.setStyle(Paint.Style.STROKE);
						rectPaint.setColor(Color.MAGENTA);
						canvas.drawRect(currentX + strokeWidth, currentY, currentX + cellWidth - strokeWidth, currentY - 5 * cellHeight, rectPaint);
						eX = basePointX + (col - 1) * cellWidth + cellWidth / 2;		// end point
						eY = basePointY + row * (3 * cellHeight) - cellWidth / 2;
						}
					// While moveSteps is still -1 for a diagonal direction all ends are 0, so only
					// the source box blinks.
					if (sX > 0 && sY > 0 && eX > 0 && eY > 0)
						{
						drawArcArrow mDrawArc = new drawArcArrow(sX, sY, eX, eY, cellWidth, Color.RED);
						mDrawArc.draw(canvas);
						}					
					}
				// Direction chosen but no step count yet: fall back to tick 2 so the blinking
				// repeats until a step button sets moveSteps.
				if (mWaitCtr >= 12 && GlobalVars.moveDirn > 0 && GlobalVars.moveSteps < 0)
					{
					mWaitCtr = 2;
					}
				// With a step count chosen and the blink shown (mUserPlayed false), tick 12
				// applies the user move, passes the turn to the computer and clears the selection
				// and move fields.
				if ((mWaitCtr >= 12 && GlobalVars.moveDirn > 0 && GlobalVars.moveSteps >= 0 && GlobalVars.mUserPlayed == false))
					{
					if (GlobalVars.moveDirn != 3)
						{
						if (GlobalVars.moveSteps > 0)
							{
							moveCoins();
							}
						}
					if (GlobalVars.moveDirn == 3 && GlobalVars.moveSteps == 0)
						{
						playReservedCoins();
						}
					GlobalVars.mUserPlayed = true;
					mCurrentPlayer = Player.COMPUTER;
					mWaitCtr = 0;
					GlobalVars.compMoveFound = 0;
					GlobalVars.selCellRow = 0;
					GlobalVars.selCellCol = 0;
					GlobalVars.moveSteps = -1;
					GlobalVars.moveDirn = 0;
					selX = 0;
					selY = 0;
					prevX = 0;
					}
				}
			
			}

		// Any result other than UNKNOWN shows the result panel, with flag 1 when the user's COIN2
		// team won, and swaps the info and navigation views for the Replay button.
		if (mWinTeam != Team.UNKNOWN)
			{
			int mWinFlag = 0;
			if (mWinTeam == Team.COIN2)
				{
				mWinFlag = 1;
				}
			displayResultMsg mDisResMsg = new displayResultMsg(basePointX, basePointY + 4 * cellWidth, basePointX + 11 * cellWidth, basePointY + 7 * cellWidth, 
																mWinFlag, cellWidth, redColor);
			mDisResMsg.draw(canvas);
			CoinStack.mButtonReplay.setVisibility(View.VISIBLE);				
			CoinStack.mInfoView.setVisibility(View.GONE);	
			CoinStack.mlayout_nav.setVisibility(View.GONE);			
			}
		
		// Simulate board Opening
		if (GlobalVars.mOpenScreen == true && GlobalVars.moveCnt <= 0)
			{
			// Runs only while moveCnt is 0 or less: two background panels cover the board from the
			// centre outward and shrink by mDisFact (2 px) per frame, 50 ms apart. With basePointX
			// 20 and cellWidth 40, mX is 240 and the panels clear after 121 frames. The board is
			// disabled and aStepCnt 1 blocks touches meanwhile.
			GlobalVars.mGameStartTime = System.currentTimeMillis();
			GlobalVars.mGameEndTime = System.currentTimeMillis();
			CoinStack.mBoardView.setEnabled(false);		// board is disabled to display the opening animation
			aStepCnt = 1;
			int mDisFact = 2;	
			sY = cellWidth + 2 * strokeWidth;
			eY = basePointY + 11 * cellWidth + 2 * strokeWidth;
			sX = 0;
			eX = 2 * basePointX + 11 * cellWidth ;
			float mX = (2 * basePointX + 11 * cellWidth) / 2;
			rectPaint.setStyle(Paint.Style.FILL_AND_STROKE);
			rectPaint.setColor(GlobalVars.mBoardBGColor);    // background color
			canvas.drawRect(sX, sY, mX - mScrCtr * mDisFact, eY, rectPaint);
			canvas.drawRect(mX + mScrCtr * mDisFact, sY, eX, eY, rectPaint);
			if (mScrCtr > 0)
				{
				try
					{
					Thread.sleep(50);
					} catch (InterruptedException e)
					{
					e.printStackTrace();
					}
				}
			mScrCtr = mScrCtr + 1; 
			// sX is 0, so this fires once mScrCtr * 2 passes mX.
			if (sX > mX - mScrCtr * mDisFact)
				{
				GlobalVars.mOpenScreen = false;
				CoinStack.mBoardView.setEnabled(true);
				aStepCnt = 0;
				mScrCtr = 0;	
				}
			}
		// Simulate board Closing
		if (GlobalVars.mCloseScreen == true && mWinTeam != Team.UNKNOWN)
			{
			// Runs only while mCloseScreen is true, which initialize() clears: panels grow inward
			// from both edges by 2 px per frame, 50 ms apart, until they meet at mX, and then
			// mOpenScreen is set.
			CoinStack.mBoardView.setEnabled(false);		// board is disabled to display the closing animation
			aStepCnt = 1;
			int mDisFact = 2;	
			sY = cellWidth + 2 * strokeWidth;
			eY = basePointY + 11 * cellWidth + 2 * strokeWidth;
			sX = 0;
			eX = 2 * basePointX + 11 * cellWidth ;
			float mX = (2 * basePointX + 11 * cellWidth) / 2;
			rectPaint.setStyle(Paint.Style.FILL_AND_STROKE);
			rectPaint.setColor(GlobalVars.mBoardBGColor);    // background color
			canvas.drawRect(sX, sY, sX + (mScrCtr * mDisFact), eY, rectPaint);
			canvas.drawRect(eX - (mScrCtr * mDisFact), sY, eX, eY, rectPaint);
				try
					{
					Thread.sleep(50);
					if ((mScrCtr * mDisFact) + sX <= mX)
						{
						mScrCtr = mScrCtr + 1; 
						}
					} catch (InterruptedException e)
					{
					e.printStackTrace();
					}
			if ((mScrCtr * mDisFact) + sX > mX)
				{
				GlobalVars.mOpenScreen = true;
				}
			}
		}
	
	/**
	 * Fits an 11-column by 13-row grid of square cells into the offered size, with integer
	 * division so cellWidth is whole pixels. For 480 x 800: cellWidth = 480 / 11 = 43, 13 * 43 =
	 * 559 fits, basePointX = (480 - 473) / 2 = 3.5, basePointY = 75.25, cellHeight about 14.33,
	 * and the view measures 480 x 559.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
		{
		int mRowCnt = 13;
		int mColCnt = 11;
		int w = MeasureSpec.getSize(widthMeasureSpec);
		int h = MeasureSpec.getSize(heightMeasureSpec);
		if (w < h)
			{
			cellWidth = w / mColCnt;
			if ((mRowCnt * cellWidth) > h)
				{
				cellWidth = h / mRowCnt;
				}
			basePointX = (w - mColCnt * cellWidth) / 2.0f;
			}
		// The landscape case starts from the height and also centres using the height.
		if (w >= h)
			{
			cellWidth = h / mRowCnt;
			if ((mColCnt * cellWidth) > w)
				{
				cellWidth = w / mColCnt;
				}
			basePointX = (h - mColCnt * cellWidth) / 2.0f;
			}

		// 1.75 cells leave room above the board for the header and the footer boxes drawn just
		// above basePointY.
		basePointY = (float)(1.75 * cellWidth);
		if (basePointX <= 0)
			{
			basePointX = 0;
			}
		if (basePointY <= 0)
			{
			basePointY = 0;
			}

		cellHeight = cellWidth / 3.0f;
		setMeasuredDimension((int)(basePointX * 2 + mColCnt * cellWidth), (int)(mRowCnt * cellWidth));
		strokeWidth = cellWidth / 10;
		// Only this value is kept: 1 / density pixels, for example 0.5 px at density 2.
		strokeWidth = 1.0f / getResources().getDisplayMetrics().density;
		}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
		{
		super.onSizeChanged(w, h, oldw, oldh);
		}
	
	/**
	 * Leaves BACK unconsumed so it reaches the activity; every other released key is consumed.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
		{
		switch (keyCode)
			{
			case KeyEvent.KEYCODE_BACK:
				return false;
			default:
				return true;
			}
		}

	/**
	 * BoardView does not declare View.OnLongClickListener, so this runs only when called directly.
	 */
	public boolean onLongClick(View view)
		{
		return true;
		}
	
	/**
	 * Ignores touches during the opening or closing animation, on the computer's turn, while a
	 * user move is animating, after the game ends, or while moveState is 0. On ACTION_DOWN it
	 * snaps the touch to a grid cell, stores it in GlobalVars.selCellRow and selCellCol and
	 * enables only the buttons that cell allows. Always returns true, so the view keeps receiving
	 * the gesture.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event)
		{
		if (aStepCnt >= 1 || (mCurrentPlayer == Player.COMPUTER || GlobalVars.mUserPlayed == false))
			{
			}		
		else
			{
			int row = 0, col = 0;
			if (mWinTeam == Team.UNKNOWN)
				{
				if (GlobalVars.moveState == 0)
					{
					}
				else
					{
					float currentX = event.getX();
					float currentY = event.getY();
					currentDragX = (int)currentX;
					currentDragY = (int)currentY;
					switch (event.getAction())
						{
						case MotionEvent.ACTION_DOWN:
							// Snaps x down to a column's left edge and y to the bottom edge of the
							// touched row. With basePointX 20, basePointY 70 and cellWidth 40, a
							// touch at (105, 150) gives selX 100 and selY 190, and later row 3,
							// col 3.
							selX = (basePointX + cellWidth * (int)((currentX - basePointX) / cellWidth));
							selY = (basePointY + cellWidth * (int)(1 + (currentY - basePointY) / cellWidth));
							float deltaX = (int)currentX - selX;
							float deltaY = (int)currentY - selY;   
							if (selX < basePointX && deltaX > cellWidth * 0.4)    // Checks that touch was not on extreme left of board
								{
								selX = selX + cellWidth;
								}
							if (selY < basePointY && deltaY > cellWidth * 0.4)    // Checks that touch was not on extreme top of board
								{
								selY = selY + cellWidth;
								}
							if (selX > basePointX + 10 * cellWidth)
								{
								selX = basePointX + 10 * cellWidth;
								}
							if (selX < basePointX)
								{
								selX = basePointX;
								}
							if (selY > basePointY + 11 * cellWidth)
								{
								selY = basePointY + 11 * cellWidth;
								}
							if (selY <= basePointY)
								{
								selY = basePointY + cellWidth;
								}
							// 3 * cellHeight equals cellWidth, so this is the column index; the
							// next two lines re-snap the highlight onto that cell.
							row = (int)((selY - basePointY)/cellWidth);
							col = (int)((selX - basePointX)/(3 * cellHeight)) + 1;
							selX = basePointX + (col - 1) * cellWidth;
							selY = basePointY + (row) * cellWidth;
							
							// Clears all buttons before enabling those this cell allows, so a
							// previous selection's buttons do not stay active.
							CoinStack.mButtonDirnL.setEnabled(false);
							CoinStack.mButtonDirnU.setEnabled(false);
							CoinStack.mButtonDirnR.setEnabled(false);
							CoinStack.mButtonDirnD.setEnabled(false);
							CoinStack.mButtonPutCoin.setEnabled(false);
							CoinStack.mButtonMove1.setEnabled(false);
							CoinStack.mButtonMove2.setEnabled(false);
							CoinStack.mButtonMove3.setEnabled(false);
							CoinStack.mButtonMove4.setEnabled(false);
							CoinStack.mButtonMove5.setEnabled(false);
							
							if (row > 0 && row <= 11 && col > 0 && col <= 11)
								{
								GlobalVars.selCellRow = row;
								GlobalVars.selCellCol = col;
								int r, c, rc;
								r = GlobalVars.screenCoords[(row - 1) * 11 + col][0];
								c = GlobalVars.screenCoords[(row - 1) * 11 + col][1];								
								if ((r > 0) && (c > 0))
									{
									rc = (r - 1) * 8 + c;
									// Direction buttons are offered only when the top coin is red,
									// the user's; each diagonal neighbour that is a board cell
									// enables one: up-left U, up-right R, down-left L, down-right
									// D.
									if (playBoardData[rc][0] == 2)
										{
										int tRow = row - 1, tCol = col - 1;
										if (tRow > 0 && tRow <= 11 && tCol > 0 && tCol <= 11)
											{
											r = GlobalVars.screenCoords[(tRow - 1) * 11 + tCol][0];
											c = GlobalVars.screenCoords[(tRow - 1) * 11 + tCol][1];
											if ((r > 0) && (c > 0))
												{
												CoinStack.mButtonDirnU.setEnabled(true);
												}
											}
										tRow = row - 1;
										tCol = col + 1;
										if (tRow > 0 && tRow <= 11 && tCol > 0 && tCol <= 11)
											{
											r = GlobalVars.screenCoords[(tRow - 1) * 11 + tCol][0];
											c = GlobalVars.screenCoords[(tRow - 1) * 11 + tCol][1];
											if ((r > 0) && (c > 0))
												{
												CoinStack.mButtonDirnR.setEnabled(true);
												}
											}
										tRow = row + 1;
										tCol = col - 1;
										if (tRow > 0 && tRow <= 11 && tCol > 0 && tCol <= 11)
											{
											r = GlobalVars.screenCoords[(tRow - 1) * 11 + tCol][0];
											c = GlobalVars.screenCoords[(tRow - 1) * 11 + tCol][1];
											if ((r > 0) && (c > 0))
												{
												CoinStack.mButtonDirnL.setEnabled(true);
												}
											}
										tRow = row + 1;
										tCol = col + 1;
										if (tRow > 0 && tRow <= 11 && tCol > 0 && tCol <= 11)
											{
											r = GlobalVars.screenCoords[(tRow - 1) * 11 + tCol][0];
											c = GlobalVars.screenCoords[(tRow - 1) * 11 + tCol][1];
											if ((r > 0) && (c > 0))
												{
												CoinStack.mButtonDirnD.setEnabled(true);
												}
											}
										}
									// PutCoin needs a board cell (slot 0 not -1) and at least one
									// red reserve coin.
									if (playBoardData[rc][0] >= 0 && Coin2_R_Cnt > 0)
										{
										CoinStack.mButtonPutCoin.setEnabled(true);	
										}
									}						
								}
							break;
						}
					// A grid position that is not a board cell clears the highlight; otherwise the
					// selection is kept in prevX and prevY. Events other than ACTION_DOWN leave
					// row and col at 0, so they only refresh prevX and prevY.
					if (row > 0 && row <= 11 && col > 0 && col <= 11)
						{
						if (GlobalVars.screenCoords[(row - 1) * 11 + col][0] <= 0 && GlobalVars.screenCoords[(row - 1) * 11 + col][1] <= 0)
							{
							if (prevX > 0)
								{
								selX = prevX;
								selY = prevY;
								selX = 0;
								}
							else
								{
								selX = 0;
								}
							}
						else
							{
							prevX = selX;
							prevY = selY;
							}
						}
					else
						{
						prevX = selX;
						prevY = selY;
						}
				}
			}
		
		}
		return true;
		}

	/**
	 * After a direction is chosen, sets the step limit for the selected stack: its number of
	 * occupied slots, or the number of board cells found within five positions in
	 * GlobalVars.moveDirn, whichever is smaller. A single-coin stack or a limit of 1 sets
	 * moveSteps to 1 directly; otherwise moveSteps stays -1 and buttons 1 to the limit are
	 * enabled, so a 3-coin stack with 4 cells ahead enables buttons 1 to 3 and a limit of 0
	 * enables none. Expects selCellRow and selCellCol on a board cell.
	 */
	public static void moveCoinEnableMove()
		{
		int row1 = 0, row2 = 0, col1 = 0, col2 = 0;
		int rc1;
		
		row1 = GlobalVars.selCellRow;
		col1 = GlobalVars.selCellCol;
		row2 = GlobalVars.screenCoords[(row1 - 1) * 11 + col1][0];
		col2 = GlobalVars.screenCoords[(row1 - 1) * 11 + col1][1];
		
		rc1 = (row2 - 1) * 8 + col2;
		int coinCnt = 0;
		int tcoinCnt = 0;
		
		if (playBoardData[rc1][0] > 0)
			{
			tcoinCnt = tcoinCnt + 1;
			}
		if (playBoardData[rc1][1] > 0)
			{
			tcoinCnt = tcoinCnt + 1;
			}
		if (playBoardData[rc1][2] > 0)
			{
			tcoinCnt = tcoinCnt + 1;
			}
		if (playBoardData[rc1][3] > 0)
			{
			tcoinCnt = tcoinCnt + 1;
			}
		if (playBoardData[rc1][4] > 0)
			{
			tcoinCnt = tcoinCnt + 1;
			}
		
		CoinStack.mButtonMove1.setEnabled(false);
		CoinStack.mButtonMove2.setEnabled(false);
		CoinStack.mButtonMove3.setEnabled(false);
		CoinStack.mButtonMove4.setEnabled(false);
		CoinStack.mButtonMove5.setEnabled(false);
	
		GlobalVars.moveSteps = -1;    // No steps selected yet
		coinCnt = tcoinCnt;

		if (tcoinCnt == 1)
			{
			GlobalVars.moveSteps = 1;
			return;
			}				
		
		tcoinCnt = 0;
		for (int i = 1; i <= 5; i++)
			{
			if (GlobalVars.moveDirn == 1)
				{
				row1 = row1 - 1;
				col1 = col1 - 1;
				}
			if (GlobalVars.moveDirn == 2)
				{
				row1 = row1 - 1;
				col1 = col1 + 1;
				}
			if (GlobalVars.moveDirn == 4)
				{
				row1 = row1 + 1;
				col1 = col1 - 1;
				}
			if (GlobalVars.moveDirn == 5)
				{
				row1 = row1 + 1;
				col1 = col1 + 1;
				}
			if (row1 <= 0 || row1 > 11 || col1 <= 0 || col1 > 11)
				{
				break;
				}
			row2 = GlobalVars.screenCoords[(row1 - 1) * 11 + col1][0];
			col2 = GlobalVars.screenCoords[(row1 - 1) * 11 + col1][1];
			
			// Positions inside the grid that are not board cells are only skipped; the walk stops
			// only at the grid's edge.
			if (row2 > 0 && col2 > 0)
				{
				tcoinCnt = tcoinCnt + 1;
				}
			}
		if (tcoinCnt > coinCnt)
			{
			tcoinCnt = coinCnt;
			}
		if (tcoinCnt == 1)
			{
			GlobalVars.moveSteps = 1;
			return;
			}
		if (tcoinCnt > 0)
			{
			CoinStack.mButtonMove1.setEnabled(true);
			}
		if (tcoinCnt > 1)
			{
			CoinStack.mButtonMove2.setEnabled(true);
			}
		if (tcoinCnt > 2)
			{
			CoinStack.mButtonMove3.setEnabled(true);
			}
		if (tcoinCnt > 3)
			{
			CoinStack.mButtonMove4.setEnabled(true);
			}
		if (tcoinCnt > 4)
			{
			CoinStack.mButtonMove5.setEnabled(true);
			}
		}
	
	/**
	 * Applies the user's diagonal move: the top moveSteps coins of the selected stack land on the
	 * cell moveSteps positions away, so n coins travel n cells. Each incoming coin shifts the
	 * target down one slot; a coin pushed off slot 4 is captured if green or returns to the user's
	 * reserve if red. Example: source [2,1,0,0,0], one step, full target [1,1,2,1,1]: the green
	 * bottom is captured, the target becomes [2,1,1,2,1] and the source [1,0,0,0,0]. Direction 3,
	 * zero steps or a target outside the grid changes nothing.
	 */
	public static void moveCoins()
		{
		int row1 = 0, row2 = 0, col1 = 0, col2 = 0;
		int rc1;
		
		row1 = GlobalVars.selCellRow;
		col1 = GlobalVars.selCellCol;
		row2 = GlobalVars.screenCoords[(row1 - 1) * 11 + col1][0];
		col2 = GlobalVars.screenCoords[(row1 - 1) * 11 + col1][1];
		
		rc1 = (row2 - 1) * 8 + col2;
		int coinCnt = GlobalVars.moveSteps;
		
		int capCnt = 0;
		int resCnt = 0;
		
		if (GlobalVars.moveDirn == 3 || GlobalVars.moveSteps == 0)
			{
			return;
			}
		
		if (GlobalVars.moveDirn == 1)
			{
			row1 = row1 - coinCnt;
			col1 = col1 - coinCnt;
			}
		if (GlobalVars.moveDirn == 2)
			{
			row1 = row1 - coinCnt;
			col1 = col1 + coinCnt;
			}
		if (GlobalVars.moveDirn == 4)
			{
			row1 = row1 + coinCnt;
			col1 = col1 - coinCnt;
			}
		if (GlobalVars.moveDirn == 5)
			{
			row1 = row1 + coinCnt;
			col1 = col1 + coinCnt;
			}
		if (row1 <= 0 || row1 > 11 || col1 <= 0 || col1 > 11)
			{
			return;
			}
		row2 = GlobalVars.screenCoords[(row1 - 1) * 11 + col1][0];
		col2 = GlobalVars.screenCoords[(row1 - 1) * 11 + col1][1];

		// Perform the Move
		int rcNew = (row2 - 1) * 8 + col2;
		// First makes room: shifts the target down once per incoming coin, scoring whatever falls
		// off slot 4.
		for (int i = 1; i <= coinCnt; i++)
			{
			// Check the Captured coins
			if (playBoardData[rcNew][4] == 1)
				{
				Coin1_C_Cnt++;
				capCnt++;
				}
			if (playBoardData[rcNew][4] == 2)
				{
				Coin2_R_Cnt++;
				resCnt++;
				}
			playBoardData[rcNew][4] = playBoardData[rcNew][3];
			playBoardData[rcNew][3] = playBoardData[rcNew][2];
			playBoardData[rcNew][2] = playBoardData[rcNew][1];
			playBoardData[rcNew][1] = playBoardData[rcNew][0];
			playBoardData[rcNew][0] = 0;
			}
		// Copies the moving coins in the same top-down order, so the source's top coin stays on
		// top.
		for (int i = 0; i < coinCnt; i++)
			{
			playBoardData[rcNew][i] = playBoardData[rc1][i];
			}
		// Then pops the same number from the source, shifting its remaining coins up.
		for (int i = 1; i <= coinCnt; i++)
			{
			playBoardData[rc1][0] = playBoardData[rc1][1];
			playBoardData[rc1][1] = playBoardData[rc1][2];
			playBoardData[rc1][2] = playBoardData[rc1][3];
			playBoardData[rc1][3] = playBoardData[rc1][4];
			playBoardData[rc1][4] = 0;
			}
			
		CoinStack.mButtonDirnL.setEnabled(false);
		CoinStack.mButtonDirnU.setEnabled(false);
		CoinStack.mButtonDirnR.setEnabled(false);
		CoinStack.mButtonDirnD.setEnabled(false);
		CoinStack.mButtonPutCoin.setEnabled(false);
		CoinStack.mButtonMove1.setEnabled(false);
		CoinStack.mButtonMove2.setEnabled(false);
		CoinStack.mButtonMove3.setEnabled(false);
		CoinStack.mButtonMove4.setEnabled(false);
		CoinStack.mButtonMove5.setEnabled(false);

		if ((capCnt + resCnt) > 0)
			{
			String msgStr1 = "User ";
			if (capCnt > 0)
				{
				msgStr1 = msgStr1 + "Captured " + capCnt + " GREEN Coin(s)";
				}
			if (capCnt > 0 && resCnt > 0)
				{
				msgStr1 = msgStr1 + " & ";
				}
			if (resCnt > 0)
				{
				msgStr1 = msgStr1 + "Reserved " + resCnt + " RED Coin(s)";
				}
			Toast mToast = Toast.makeText(CoinStack.mContext, msgStr1, Toast.LENGTH_SHORT);
			mToast.setGravity(Gravity.TOP, 0, 0);
			mToast.show();
			}
		// Only user moves raise moveCnt; the turn passes to the computer here and again in
		// drawBoard.
		GlobalVars.moveCnt++;
		mCurrentPlayer = Player.COMPUTER;
		return;
		}
	
	/**
	 * Computer-side counterpart of moveCoins with the colors swapped: red coins pushed off a stack
	 * bottom count in Coin2_C_Cnt, green ones return to Coin1_R_Cnt. It leaves moveCnt and the
	 * current player alone, since drawBoard ends the computer turn at tick 31, and it has no guard
	 * for direction 3 or zero steps because drawBoard calls it only when moveSteps is above 0.
	 */
	public static void moveCoinsManoj()
		{
		int row1 = 0, row2 = 0, col1 = 0, col2 = 0;
		int rc1;
		
		row1 = GlobalVars.selCellRow;
		col1 = GlobalVars.selCellCol;
		row2 = GlobalVars.screenCoords[(row1 - 1) * 11 + col1][0];
		col2 = GlobalVars.screenCoords[(row1 - 1) * 11 + col1][1];
		
		rc1 = (row2 - 1) * 8 + col2;
		int coinCnt = GlobalVars.moveSteps;
		
		int capCnt = 0;
		int resCnt = 0;
		
		if (GlobalVars.moveDirn == 1)
			{
			row1 = row1 - coinCnt;
			col1 = col1 - coinCnt;
			}
		if (GlobalVars.moveDirn == 2)
			{
			row1 = row1 - coinCnt;
			col1 = col1 + coinCnt;
			}
		if (GlobalVars.moveDirn == 4)
			{
			row1 = row1 + coinCnt;
			col1 = col1 - coinCnt;
			}
		if (GlobalVars.moveDirn == 5)
			{
			row1 = row1 + coinCnt;
			col1 = col1 + coinCnt;
			}
		if (row1 <= 0 || row1 > 11 || col1 <= 0 || col1 > 11)
			{
			return;
			}
		row2 = GlobalVars.screenCoords[(row1 - 1) * 11 + col1][0];
		col2 = GlobalVars.screenCoords[(row1 - 1) * 11 + col1][1];

		// Perform the Move
		int rcNew = (row2 - 1) * 8 + col2;
		for (int i = 1; i <= coinCnt; i++)
			{
			// Check the Captured coins
			if (playBoardData[rcNew][4] == 2)
				{
				Coin2_C_Cnt++;
				capCnt++;
				}
			if (playBoardData[rcNew][4] == 1)
				{
				Coin1_R_Cnt++;
				resCnt++;
				}
			playBoardData[rcNew][4] = playBoardData[rcNew][3];
			playBoardData[rcNew][3] = playBoardData[rcNew][2];
			playBoardData[rcNew][2] = playBoardData[rcNew][1];
			playBoardData[rcNew][1] = playBoardData[rcNew][0];
			playBoardData[rcNew][0] = 0;
			}
		for (int i = 0; i < coinCnt; i++)
			{
			playBoardData[rcNew][i] = playBoardData[rc1][i];
			}
		for (int i = 1; i <= coinCnt; i++)
			{
			playBoardData[rc1][0] = playBoardData[rc1][1];
			playBoardData[rc1][1] = playBoardData[rc1][2];
			playBoardData[rc1][2] = playBoardData[rc1][3];
			playBoardData[rc1][3] = playBoardData[rc1][4];
			playBoardData[rc1][4] = 0;
			}
			
		CoinStack.mButtonDirnL.setEnabled(false);
		CoinStack.mButtonDirnU.setEnabled(false);
		CoinStack.mButtonDirnR.setEnabled(false);
		CoinStack.mButtonDirnD.setEnabled(false);
		CoinStack.mButtonPutCoin.setEnabled(false);
		CoinStack.mButtonMove1.setEnabled(false);
		CoinStack.mButtonMove2.setEnabled(false);
		CoinStack.mButtonMove3.setEnabled(false);
		CoinStack.mButtonMove4.setEnabled(false);
		CoinStack.mButtonMove5.setEnabled(false);

		if ((capCnt + resCnt) > 0)
			{
			String msgStr1 = "Computer ";
			if (capCnt > 0)
				{
				msgStr1 = msgStr1 + "Captured " + capCnt + " RED Coin(s)";
				}
			if (capCnt > 0 && resCnt > 0)
				{
				msgStr1 = msgStr1 + " & ";
				}
			if (resCnt > 0)
				{
				msgStr1 = msgStr1 + "Reserved " + resCnt + " GREEN Coin(s)";
				}
			Toast mToast = Toast.makeText(CoinStack.mContext, msgStr1, Toast.LENGTH_SHORT);
			mToast.setGravity(Gravity.TOP, 0, 0);
			mToast.show();
			}
		return;
		}

	/**
	 * Places one red reserve coin on top of the selected stack. The push can shove the bottom coin
	 * off: green counts as captured, red goes back to the reserve, and the placed coin is then
	 * taken from Coin2_R_Cnt. Example: reserve 1 and stack [1,2,1,2,2]: the red bottom raises the
	 * reserve to 2, the stack becomes [2,1,2,1,2] and the reserve ends at 1. Only a selection on a
	 * board cell counts a move and passes the turn; PutCoin is disabled either way.
	 */
	public static void playReservedCoins()
		{
		int row1 = 0, row2 = 0, col1 = 0, col2 = 0;
		int rc1;
		
		row1 = GlobalVars.selCellRow;
		col1 = GlobalVars.selCellCol;
		row2 = GlobalVars.screenCoords[(row1 - 1) * 11 + col1][0];
		col2 = GlobalVars.screenCoords[(row1 - 1) * 11 + col1][1];
		
		int capCnt = 0;
	    int resCnt = 0;
		
		if (row2 > 0 && col2 > 0)
			{
			// Perform the Move
			rc1 = (row2 - 1) * 8 + col2;
			// Check the Captured coins
			if (playBoardData[rc1][4] == 1)
				{
				Coin1_C_Cnt++;
				capCnt++;
				}
			if (playBoardData[rc1][4] == 2)
				{
				Coin2_R_Cnt++;
				resCnt++;
				}
			playBoardData[rc1][4] = playBoardData[rc1][3];
			playBoardData[rc1][3] = playBoardData[rc1][2];
			playBoardData[rc1][2] = playBoardData[rc1][1];
			playBoardData[rc1][1] = playBoardData[rc1][0];
			playBoardData[rc1][0] = 2;
			Coin2_R_Cnt--;
			
			CoinStack.mButtonDirnL.setEnabled(false);
			CoinStack.mButtonDirnU.setEnabled(false);
			CoinStack.mButtonDirnR.setEnabled(false);
			CoinStack.mButtonDirnD.setEnabled(false);
			CoinStack.mButtonPutCoin.setEnabled(false);
			CoinStack.mButtonMove1.setEnabled(false);
			CoinStack.mButtonMove2.setEnabled(false);
			CoinStack.mButtonMove3.setEnabled(false);
			CoinStack.mButtonMove4.setEnabled(false);
			CoinStack.mButtonMove5.setEnabled(false);

			if ((capCnt + resCnt) > 0)
				{
				String msgStr1 = "User ";
				if (capCnt > 0)
					{
					msgStr1 = msgStr1 + "Captured " + capCnt + " GREEN Coin(s)";
					}
				if (capCnt > 0 && resCnt > 0)
					{
					msgStr1 = msgStr1 + " & ";
					}
				if (resCnt > 0)
					{
					msgStr1 = msgStr1 + "Reserved " + resCnt + " RED Coin(s)";
					}
				Toast mToast = Toast.makeText(CoinStack.mContext, msgStr1, Toast.LENGTH_SHORT);
				mToast.setGravity(Gravity.TOP, 0, 0);
				mToast.show();
				}
			GlobalVars.moveCnt++;
			mCurrentPlayer = Player.COMPUTER;
			}
		CoinStack.mButtonPutCoin.setEnabled(false);	
		return;
		}

	/**
	 * Places one green reserve coin for the computer, mirroring playReservedCoins: red pushed off
	 * counts in Coin2_C_Cnt and green returns to Coin1_R_Cnt before one is spent. It leaves
	 * moveCnt and the current player to drawBoard.
	 */
	public static void playReservedCoinsManoj()
		{
		int row1 = 0, row2 = 0, col1 = 0, col2 = 0;
		int rc1;
		
		row1 = GlobalVars.selCellRow;
		col1 = GlobalVars.selCellCol;
		row2 = GlobalVars.screenCoords[(row1 - 1) * 11 + col1][0];
		col2 = GlobalVars.screenCoords[(row1 - 1) * 11 + col1][1];
		
		int capCnt = 0;
	    int resCnt = 0;
		
		if (row2 > 0 && col2 > 0)
			{
			// Perform the Move
			rc1 = (row2 - 1) * 8 + col2;
			// Check the Captured coins
			if (playBoardData[rc1][4] == 2)
				{
				Coin2_C_Cnt++;
				capCnt++;
				}
			if (playBoardData[rc1][4] == 1)
				{
				Coin1_R_Cnt++;
				resCnt++;
				}
			playBoardData[rc1][4] = playBoardData[rc1][3];
			playBoardData[rc1][3] = playBoardData[rc1][2];
			playBoardData[rc1][2] = playBoardData[rc1][1];
			playBoardData[rc1][1] = playBoardData[rc1][0];
			playBoardData[rc1][0] = 1;
			Coin1_R_Cnt--;
			
			CoinStack.mButtonDirnL.setEnabled(false);
			CoinStack.mButtonDirnU.setEnabled(false);
			CoinStack.mButtonDirnR.setEnabled(false);
			CoinStack.mButtonDirnD.setEnabled(false);
			CoinStack.mButtonPutCoin.setEnabled(false);
			CoinStack.mButtonMove1.setEnabled(false);
			CoinStack.mButtonMove2.setEnabled(false);
			CoinStack.mButtonMove3.setEnabled(false);
			CoinStack.mButtonMove4.setEnabled(false);
			CoinStack.mButtonMove5.setEnabled(false);

			if ((capCnt + resCnt) > 0)
				{
				String msgStr1 = "Computer ";
				if (capCnt > 0)
					{
					msgStr1 = msgStr1 + "Captured " + capCnt + " RED Coin(s)";
					}
				if (capCnt > 0 && resCnt > 0)
					{
					msgStr1 = msgStr1 + " & ";
					}
				if (resCnt > 0)
					{
					msgStr1 = msgStr1 + "Reserved " + resCnt + " GREEN Coin(s)";
					}
				Toast mToast = Toast.makeText(CoinStack.mContext, msgStr1, Toast.LENGTH_SHORT);
				mToast.setGravity(Gravity.TOP, 0, 0);
				mToast.show();
				}
			}
		CoinStack.mButtonPutCoin.setEnabled(false);	
		return;
		}

	// 1: computer
	// 2: human
	public enum Player
		{
		/**
		 * The names of these constants appear in the turn text drawn by onDraw.
		 */
		EMPTY(0), COMPUTER(1), USER(2);
		
		private int mValue;
		
		Player(int value)
			{
			mValue = value;
			}
		
		public int getValue()
			{
			return mValue;
			}
		
		/**
		 * Linear search over the constants; an unmatched value such as 5 gives EMPTY, which is
		 * also the default onRestoreInstanceState uses when no player was saved.
		 */
		public static Player fromInt(int value)
			{
			for (Player player : values())
				{
				if (player.getValue() == value)
					{
					return player;
					}
				}
			return EMPTY;
			}
		}

	// 0: no team
	// 1: computer
	// 2: human
	// -1: unknown/unset
	public enum Team
		{
		UNKNOWN(-1), NONE(0), COIN1(1), COIN2(2);
		
		private int mValue;
		
		Team(int value)
			{
			mValue = value;
			}
		
		public int getValue()
			{
			return mValue;
			}
		
		/**
		 * Unmatched values give NONE; a missing gv_win_team key reads as 0, which is NONE as well.
		 */
		public static Team fromInt(int value)
			{
			for (Team team : values())
				{
				if (team.getValue() == value)
					{
					return team;
					}
				}
			return NONE;
			}
		}

	// Empty-0; Computer coin-1; User coin-2;
	// -1: outside board

	public enum State
		{
		UNKNOWN(-1), EMPTY(0), COIN1(1), COIN2(2);

		private int mValue;

		State(int value)
			{
			mValue = value;
			}

		public int getValue()
			{
			return mValue;
			}

		/**
		 * -1 maps to UNKNOWN, which marks positions off the board; any unmatched value gives
		 * EMPTY.
		 */
		public static State fromInt(int value)
			{
			for (State state : values())
				{
				if (state.getValue() == value)
					{
					return state;
					}
				}

			return EMPTY;
			}
		}

	public int COIN2TeamSize = 18;
	public int COIN1TeamSize = 18;
	/**
	 * Reset, backed up and restored with the other counts, but neither drawn nor saved to the
	 * Bundle.
	 */
	public int Coin2_D_Cnt = 0;
	public int Coin1_D_Cnt = 0;
	/**
	 * Snapshot of playBoardData with the same 65 x 5 layout; static like the live array.
	 */
	private static int[][] playBoardDataBkup = new int[65][5];
	private int Coin1_C_CntBkup = 0;
	private int Coin1_D_CntBkup = 0;
	private int Coin1_R_CntBkup = 0;
	private int Coin2_C_CntBkup = 0;
	private int Coin2_D_CntBkup = 0;
	private int Coin2_R_CntBkup = 0;
	/**
	 * False until the first onDraw runs initialize(); it is saved and restored, so a restored view
	 * does not start a new game.
	 */
	private boolean isInitialized;
	
	/**
	 * Redraws the view when its message arrives; sleep() drops any pending message before posting
	 * a new one, so repeated calls leave a single redraw after the last delay.
	 */
	class RefreshHandler extends Handler
		{
		@Override
		public void handleMessage(Message msg)
			{
			invalidate();
			}

		public void sleep(long delayMillis)
			{
			this.removeMessages(0);
			sendMessageDelayed(obtainMessage(0), delayMillis);
			}
		};

	/**
	 * Animation tick count shared by the computer and user branches of drawBoard; both set it back
	 * to 0 when a turn ends.
	 */
	int mWaitCtr = 0;
	/**
	 * Milliseconds gathered in 20 ms frames during the user animation, turned into one tick each
	 * time mRefDelay is reached.
	 */
	int mUserRefCtr = 0;

	/**
	 * Packs the game into a Bundle: both 9 x 9 State grids as int arrays, both 65 x 5 stack arrays
	 * flattened, the player, teams, result, capture and reserve counts with their backups, and
	 * turn fields from GlobalVars.
	 */
	@Override
	protected Parcelable onSaveInstanceState()
		{
		Bundle b = new Bundle();
		
		Parcelable superState = super.onSaveInstanceState();
		b.putParcelable("gv_super_state", superState);
		b.putBoolean("gv_en", isEnabled());
		
		// Grid arrays have 9 * 9 + 2 = 83 entries and store [i][j] at 9 * i + 1 + j, leaving index
		// 0 unused: [2][3] goes to 22.
		int k = (rowCount + 1) * (rowCount + 1) + 2;
		int data[] = new int[k];
		int dataBkup[] = new int[k];
		for (int i = 0; i <= rowCount; i++)
			{
			for (int j = 0; j <= rowCount; j++)
				{
				k = (rowCount + 1) * i + 1 + j;
				data[k] = mBoardData[i][j].getValue();
				dataBkup[k] = mBoardDataBkup[i][j].getValue();
				}
			}
		
		// Cell i, slot j goes to i * 5 + j, 325 entries in all.
		k = 65 * 5;
		int playData[] = new int[k];
		int playDataBkup[] = new int[k];
		for (int i = 0; i <= 64; i++)
			{
			for (int j = 0; j < 5; j++)
				{
				k = i * 5 + j;
				playData[k] = playBoardData[i][j];
				playDataBkup[k] = playBoardDataBkup[i][j];
				}
			}
		
		b.putIntArray("gv_data", data);
		b.putIntArray("gv_data_bkup", dataBkup);
		b.putIntArray("gv_play_data", playData);
		b.putIntArray("gv_play_data_bkup", playDataBkup);
		
		b.putInt("gv_curr_play", mCurrentPlayer.getValue());
		b.putInt("gv_user_team", mUserTeam.getValue());
		b.putInt("gv_comp_team", mCompTeam.getValue());
		b.putInt("gv_win_team", mWinTeam.getValue());
		b.putInt("gv_COIN2_killed", Coin2_C_Cnt);
		b.putInt("gv_COIN2_killed_bkup", Coin2_C_CntBkup);
		b.putInt("gv_COIN2_Reserved", Coin2_R_Cnt);
		b.putInt("gv_COIN2_Reserved_bkup", Coin2_R_CntBkup);
		b.putInt("gv_COIN1_killed", Coin1_C_Cnt);
		b.putInt("gv_COIN1_killed_bkup", Coin1_C_CntBkup);
		b.putInt("gv_COIN1_Reserved", Coin1_R_Cnt);
		b.putInt("gv_COIN1_Reserved_bkup", Coin1_R_CntBkup);
		b.putInt("gv_moveState", GlobalVars.moveState);
		b.putBoolean("gv_is_init", isInitialized);
		b.putLong("gv_start_time", GlobalVars.mGameStartTime);
		b.putLong("gv_now_old", mNowOld);
		b.putInt("gv_sel_row", GlobalVars.selCellRow);
		b.putInt("gv_sel_col", GlobalVars.selCellCol);
		b.putInt("gv_sel_dirn", GlobalVars.moveDirn);
		b.putInt("gv_sel_step", GlobalVars.moveSteps);
		b.putInt("gv_movecnt", GlobalVars.moveCnt);
		return b;
		}

	/**
	 * Reverses onSaveInstanceState; a state that is not a Bundle goes straight to the superclass.
	 */
	@Override
	protected void onRestoreInstanceState(Parcelable state)
		{
		if (!(state instanceof Bundle)) {
			super.onRestoreInstanceState(state);
		} else {
		
		Bundle b = (Bundle) state;
		
		Parcelable superState = b.getParcelable("gv_super_state");
		setEnabled(b.getBoolean("gv_en", true));
		
		int k = (rowCount + 1) * (rowCount + 1);
		int i, j, n;
		int[] data = b.getIntArray("gv_data");
		int[] dataBkup = b.getIntArray("gv_data_bkup");
		if (data != null)
			{
			// Reads indexes 1..81 back with n = (i - 1) / 9 and j = (i - 1) % 9, so 22 returns to
			// [2][3].
			for (i = 1; i <= k; i++)
				{
				n = (i - 1) / (rowCount + 1);
				j = (i - 1) % (rowCount + 1);
				mBoardData[n][j] = State.fromInt(data[i]);
				mBoardDataBkup[n][j] = State.fromInt(dataBkup[i]);
				}
			}
		
		k = 65 * 5;
		int[] playData = b.getIntArray("gv_play_data");
		int[] playDataBkup = b.getIntArray("gv_play_data_bkup");
		if (playData != null)
			{
			for (i = 0; i < k; i++)
				{
				n = i / 5;
				j = i % 5;
				playBoardData[n][j] = playData[i];
				playBoardDataBkup[n][j] = playDataBkup[i];
				}
			}
		
		// Missing keys fall back to defaults: EMPTY for the player, 0 (Team NONE) for the teams
		// and result, 0 for the counts.
		mCurrentPlayer = Player.fromInt(b.getInt("gv_curr_play", Player.EMPTY.getValue()));
		mUserTeam = Team.fromInt(b.getInt("gv_user_team"));
		mCompTeam = Team.fromInt(b.getInt("gv_comp_team"));
		mWinTeam = Team.fromInt(b.getInt("gv_win_team"));
		Coin2_C_Cnt = b.getInt("gv_COIN2_killed");
		Coin2_C_CntBkup = b.getInt("gv_COIN2_killed_bkup");
		Coin2_R_Cnt = b.getInt("gv_COIN2_Reserved");
		Coin2_R_CntBkup = b.getInt("gv_COIN2_Reserved_bkup");
		Coin1_C_Cnt = b.getInt("gv_COIN1_killed");
		Coin1_C_CntBkup = b.getInt("gv_COIN1_killed_bkup");
		Coin1_R_Cnt = b.getInt("gv_COIN1_Reserved");
		Coin1_R_CntBkup = b.getInt("gv_COIN1_Reserved_bkup");
		GlobalVars.moveState = b.getInt("gv_moveState");
		// Restoring isInitialized keeps the next onDraw from starting a new game.
		isInitialized = b.getBoolean("gv_is_init");
		GlobalVars.mGameStartTime = b.getLong("gv_start_time");
		mNowOld = b.getLong("gv_now_old");
		GlobalVars.moveCnt = b.getInt("gv_movecnt");

		// On the user's turn the saved selection is not reused: the selection and move fields
		// return to idle and input is re-enabled, so a half-chosen move is discarded.
		if (mCurrentPlayer == Player.USER)
			{
			GlobalVars.selCellRow = 0;
			GlobalVars.selCellCol = 0;
			GlobalVars.moveDirn = 0;
			GlobalVars.moveSteps = -1;
			CoinStack.mBoardView.setEnabled(true);
			GlobalVars.mUserPlayed = true;
			}
		super.onRestoreInstanceState(superState);
		
		// A finished game rewrites the info text: a win or a loss by comparing mWinTeam with the
		// two teams, or a draw when it is NONE.
		if (mWinTeam != Team.UNKNOWN)
			{
			if (mWinTeam == Team.COIN1 || mWinTeam == Team.COIN2)
				{
				if (mUserTeam == mWinTeam)
					{
					CoinStack.mInfoView.setText("Congratulations! You Won");
					}
				else if (mCompTeam == mWinTeam)
					{
					CoinStack.mInfoView.setText("Sorry! You Lost the game. Try Again!");
					}
				}
			else if (mWinTeam == Team.NONE || GlobalVars.moveCnt > 250)
				{
				CoinStack.mInfoView.setText("- It's a Draw -");
				}
			CoinStack.mInfoView.setTextColor(Color.RED);
			}
		}
		}
	   
	/**
	 * Decodes a drawable resource to a Bitmap without dithering. In the layout editor, where
	 * decoding can return null, it draws the Drawable into an ARGB_8888 bitmap of its intrinsic
	 * size instead; outside the editor a null result is returned as is.
	 */
	private Bitmap getResBitmap(int bmpResId)
		{
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inDither = false;
		Resources res = getResources();
		Bitmap bitmap = BitmapFactory.decodeResource(res, bmpResId, options);
		
		if (bitmap == null && isInEditMode())
			{
			Drawable drawable = res.getDrawable(bmpResId);
			int w = drawable.getIntrinsicWidth();
			int h = drawable.getIntrinsicHeight();
			
			bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			drawable.setBounds(0, 0, w - 1, h - 1);
			drawable.draw(canvas);
			}
		
		return bitmap;
		}
	}
