/*
 * Drives the whole game screen under Robolectric. Each test starts CoinStack with a level and sets
 * the shared static board and counters directly. It then advances play by drawing frames of
 * BoardView onto a bitmap canvas. Touches go in through dispatchTouchEvent at computed screen
 * cells, buttons through performClick, and dialogs by clicking a button and idling the main
 * looper. Checks read the static state, the latest toast, the info text and the text or paths
 * recorded on the shadow canvas.
 */
package com.sellevia.manoj.CoinStack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.ToneGenerator;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.sellevia.manoj.CoinStack.BoardView.Player;
import com.sellevia.manoj.CoinStack.BoardView.Team;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowToneGenerator;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/** The game, played as the app joins it: the test draws each frame of the board. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

	/**
	 * Starts CoinStack with the level extra and draws one frame, which lays out the start
	 * position. It then clears mOpenScreen and aStepCnt, so the next frame plays instead of
	 * continuing the opening animation.
	 */
	static ActivityController<CoinStack> start(int level) {
		Intent intent = new Intent().putExtra(CoinStack.EXTRA_GAME_LEVEL, level);
		ActivityController<CoinStack> game = Robolectric.buildActivity(CoinStack.class, intent).setup();
		frame();
		// The opening animation takes about 4 s of frames: end it.
		GlobalVars.mOpenScreen = false;
		CoinStack.mBoardView.aStepCnt = 0;
		return game;
	}

	/**
	 * Each call draws on a fresh 400x500 bitmap, so its shadow canvas records only this frame's
	 * text and paths.
	 */
	static Canvas frame() {
		Canvas canvas = new Canvas(Bitmap.createBitmap(400, 500, Bitmap.Config.ARGB_8888));
		CoinStack.mBoardView.draw(canvas);
		return canvas;
	}

	/** Draws frames until the turn passes to the other side, at most twenty seconds of them. */
	static void playUntilTurnOf(Player player) {
		// The deadline is in wall time, not a frame count, so slow frames still get twenty
		// seconds. The assert fails if the turn never passes.
		long end = System.currentTimeMillis() + 20000;
		while (BoardView.mCurrentPlayer != player && System.currentTimeMillis() < end) {
			frame();
		}
		assertEquals(player, BoardView.mCurrentPlayer);
	}

	/** Touches the middle of screen cell (row, col) of the 11x11 grid. */
	static void touch(int row, int col) {
		BoardView board = CoinStack.mBoardView;
		// getHeight() / 13 is integer division, so the cell size is truncated. The 11-cell grid is
		// centred across the view and starts 1.75 cells down. Example: a 480x520 view gives cells
		// of 40, so cell (6, 3) is touched at x = 20 + 2.5 * 40 = 120 and y = 70 + 5.5 * 40 = 290.
		float cellWidth = board.getHeight() / 13;
		float x = (board.getWidth() - 11 * cellWidth) / 2 + (col - 0.5f) * cellWidth;
		float y = 1.75f * cellWidth + (row - 0.5f) * cellWidth;
		long now = SystemClock.uptimeMillis();
		board.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	/** The stack of board cell (r, c), slot 0 on top. */
	static int[] stack(int r, int c) {
		// Returns the array held in that slot, not a copy. Example: (5, 3) is slot 4 * 8 + 3 = 35.
		return BoardView.playBoardData[(r - 1) * 8 + c];
	}

	static List<String> results() throws Exception {
		List<String> lines = new ArrayList<>();
		BufferedReader in = new BufferedReader(new InputStreamReader(
				CoinStack.mContext.openFileInput(GlobalVars.mAppPfx + "result")));
		for (String line; (line = in.readLine()) != null; ) {
			lines.add(line);
		}
		in.close();
		return lines;
	}

	/** Answers a dialog: its listener runs from the main looper. */
	static void answer(AlertDialog dialog, int button) {
		// Idling the looper runs the queued listener before this returns, so the caller can check
		// its effects at once.
		dialog.getButton(button).performClick();
		ShadowLooper.idleMainLooper();
	}

	/** The shown dialog with this message. */
	static AlertDialog dialog(String message) {
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			// Matches the exact message and skips dialogs that are no longer showing, so an
			// answered prompt isn't found again. Every shown dialog is cast to AlertDialog.
			if (dialog.isShowing() && message.equals(shadowOf((AlertDialog) dialog).getMessage().toString())) {
				return (AlertDialog) dialog;
			}
		}
		return null;
	}

	static String drawnText(Canvas canvas) {
		ShadowCanvas shadow = shadowOf(canvas);
		StringBuilder text = new StringBuilder();
		// Joins every text drawn on the canvas, each followed by '|', so checks can match whole
		// items with startsWith, contains or endsWith.
		for (int i = 0; i < shadow.getTextHistoryCount(); i++) {
			text.append(shadow.getDrawnTextEvent(i).text).append('|');
		}
		return text.toString();
	}

	/** Counts the tone generators made and not yet released. */
	@Implements(ToneGenerator.class)
	public static class OpenTones extends ShadowToneGenerator {
		/**
		 * Static, so the count carries across tests; a test that reads it sets it to 0 first.
		 */
		static int open;

		@Implementation
		protected void __constructor__(int streamType, int volume) {
			open++;
		}

		@Implementation
		protected void release() {
			open--;
		}
	}

	@Test
	public void startGameHandsTheChosenOptionsToTheGame() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The level must reach the game through the intent. The static is reset to 1 before the
		// game is built, so level 2 can only come from the intent.
		MainActivity.M_GAME_LEVEL = 2;
		main.startGame(null);
		Intent intent = shadowOf(main).getNextStartedActivity();
		MainActivity.M_GAME_LEVEL = 1;
		Robolectric.buildActivity(CoinStack.class, intent).setup();
		assertEquals(2, GlobalVars.mGameLevel);
	}

	@Test
	public void firstFrameSetsUpTheStartPositionAndTheUsersTurn() {
		Robolectric.buildActivity(CoinStack.class, new Intent()).setup();
		BoardView.playBoardData[20][0] = 0;
		Canvas canvas = frame();
		int green = 0, red = 0, cells = 0;
		for (int k = 1; k <= 64; k++) {
			cells += BoardView.playBoardData[k][0] >= 0 ? 1 : 0;
			green += BoardView.playBoardData[k][0] == 1 ? 1 : 0;
			red += BoardView.playBoardData[k][0] == 2 ? 1 : 0;
		}
		// 52 of the 64 board cells are playable. 18 coins of each colour start on them, leaving 16
		// cells empty.
		assertEquals(52, cells);
		assertEquals(18, green);
		assertEquals(18, red);
		assertEquals("Turn: 1 - USER (RED Coin)", CoinStack.mInfoView.getText().toString());
		assertTrue(drawnText(canvas).startsWith("Coin Stack|"));
		// The opening animation is still running after the first frame; start() ends it by hand.
		assertTrue(GlobalVars.mOpenScreen);

		// A counter drawn again shows its counts once, not appended to the last frame's.
		PrintText counts = new PrintText(0, 0, 1, 30, Color.GREEN);
		counts.draw(frame());
		canvas = frame();
		counts.draw(canvas);
		assertTrue(drawnText(canvas).endsWith("|" + BoardView.Coin1_R_Cnt + "|" + BoardView.Coin2_C_Cnt + "|"));
	}

	@Test
	@Config(shadows = OpenTones.class)
	public void userMovesAStackAndCapturesWhatIsPushedOff() {
		OpenTones.open = 0;
		ActivityController<CoinStack> game = start(1);
		// Board cell (3, 3) is screen cell (6, 3); two steps down-right is board cell (5, 3).
		BoardView.playBoardData[(3 - 1) * 8 + 3] = new int[] {2, 2, 0, 0, 0};
		BoardView.playBoardData[(5 - 1) * 8 + 3] = new int[] {1, 1, 2, 1, 1};
		touch(6, 3);
		assertTrue(CoinStack.mButtonDirnD.isEnabled());
		// PutCoin is off here; userPlacesAReserveCoin gives the user a reserve coin first to turn
		// it on.
		assertFalse(CoinStack.mButtonPutCoin.isEnabled());
		CoinStack.mButtonDirnD.performClick();
		// The step buttons follow the stack height: a stack of two allows at most two steps, so
		// Move3 stays off.
		assertTrue(CoinStack.mButtonMove2.isEnabled());
		assertFalse(CoinStack.mButtonMove3.isEnabled());
		CoinStack.mButtonMove2.performClick();
		// The chosen move blinks with a red arrow before it is applied.
		ShadowCanvas arrow = shadowOf(frame());
		// The arrow is drawn on only some frames, so up to 200 fresh frames are drawn until one
		// holds a path.
		for (int i = 0; i < 200 && !arrow.hasDrawnPath(); i++) {
			arrow = shadowOf(frame());
		}
		assertEquals(Color.RED, arrow.getDrawnPathPaint(0).getColor());
		playUntilTurnOf(Player.COMPUTER);
		// The RED pair lands on top of the five-coin stack [1, 1, 2, 1, 1]. Only five slots are
		// kept, [2, 2, 1, 1, 2], so the two GREEN coins at the bottom are pushed off and captured:
		// Coin1_C_Cnt becomes 2.
		assertEquals("[2, 2, 1, 1, 2]", java.util.Arrays.toString(stack(5, 3)));
		assertEquals("[0, 0, 0, 0, 0]", java.util.Arrays.toString(stack(3, 3)));
		assertEquals(2, BoardView.Coin1_C_Cnt);
		assertEquals(1, GlobalVars.moveCnt);
		assertEquals("User Captured 2 GREEN Coin(s)", ShadowToast.getTextOfLatestToast());
		// Both presses beeped on one tone generator, released with the screen.
		assertEquals(1, OpenTones.open);
		game.destroy();
		assertEquals(0, OpenTones.open);
	}

	@Test
	public void userPlacesAReserveCoin() {
		start(1);
		// One reserve coin for the user turns PutCoin on when a RED cell is touched.
		BoardView.Coin2_R_Cnt = 1;
		// Screen cell (6, 3) is board cell (3, 3), a RED coin at the start.
		touch(6, 3);
		assertTrue(CoinStack.mButtonPutCoin.isEnabled());
		CoinStack.mButtonPutCoin.performClick();
		playUntilTurnOf(Player.COMPUTER);
		// The reserve coin lands on the single RED coin, making a stack of two, and the reserve
		// drops from 1 to 0.
		assertEquals("[2, 2, 0, 0, 0]", java.util.Arrays.toString(stack(3, 3)));
		assertEquals(0, BoardView.Coin2_R_Cnt);
	}

	@Test
	public void computerPlaysAGreenMoveAndHandsTheTurnBack() {
		start(1);
		// Setting the static player hands the turn to the computer; the following frames make its
		// move.
		BoardView.mCurrentPlayer = Player.COMPUTER;
		// Copies every stack, so the cells the move changed can be found afterwards.
		int[][] before = new int[65][];
		for (int k = 0; k <= 64; k++) {
			before[k] = BoardView.playBoardData[k].clone();
		}
		playUntilTurnOf(Player.USER);
		// At the start every stack is one coin and there is no reserve: a GREEN coin leaves its
		// cell empty and tops another board cell.
		String changed = "";
		for (int k = 1; k <= 64; k++) {
			if (!java.util.Arrays.equals(before[k], BoardView.playBoardData[k])) {
				changed += before[k][0] + ">" + BoardView.playBoardData[k][0] + " ";
			}
		}
		// Exactly two cells change, in either board order: a GREEN-topped cell becomes empty
		// (1>0), and an empty or RED-topped cell becomes GREEN-topped (0>1 or 2>1).
		assertTrue(changed, changed.matches("1>0 [02]>1 |[02]>1 1>0 "));
		assertEquals(Team.UNKNOWN, BoardView.mWinTeam);
		// compMoveFound is back at 0 once the chosen move has been played.
		assertEquals(0, GlobalVars.compMoveFound);
	}

	@Test
	public void gameEndsWithTheResultPanelAndTheReplayButton() {
		start(1);
		// Nine captured RED coins end the game with COIN1, the computer's side, as winner.
		BoardView.Coin2_C_Cnt = 9;
		assertTrue(CoinStack.checkGameFinished(Player.USER));
		assertEquals(Team.COIN1, BoardView.mWinTeam);
		assertTrue(CoinStack.mInfoView.getText().toString().startsWith("Sorry! You Lost the game."));
		Canvas canvas = frame();
		// The user didn't win, so the panel drawn on the next frame says Game Over.
		assertTrue(drawnText(canvas).contains("Game Over"));
		assertEquals(View.VISIBLE, CoinStack.mButtonReplay.getVisibility());
		// The navigation row is hidden while Replay is shown.
		assertEquals(View.GONE, CoinStack.mlayout_nav.getVisibility());
	}

	@Test
	public void replayRecordsTheResultAndStartsAGameAtTheSameLevel() throws Exception {
		CoinStack game = start(3).get();
		// Level 3 differs from the default 1, so the extra checked below must come from this game.
		BoardView.Coin1_C_Cnt = 9;
		CoinStack.checkGameFinished(Player.USER);
		frame();
		CoinStack.mButtonReplay.performClick();
		// Replay writes the result line first, then starts a new game with the same level and
		// finishes this one.
		assertTrue(results().get(0).endsWith(" Won "));
		Intent next = shadowOf(game).getNextStartedActivity();
		assertEquals(3, next.getIntExtra(CoinStack.EXTRA_GAME_LEVEL, 0));
		assertTrue(game.isFinishing());
	}

	@Test
	public void backAsksBeforeAbortingAndRecordsAFinishedGame() throws Exception {
		CoinStack game = start(2).get();
		// With two moves played, the abort asks for confirmation and is recorded; RulesTest shows
		// that after one move nothing is written.
		GlobalVars.moveCnt = 2;
		game.onBackPressed();
		answer(dialog("Are you sure to Abort this Game?"), DialogInterface.BUTTON_POSITIVE);
		assertTrue(results().get(0).endsWith(" Abort "));
		assertTrue(game.isFinishing());

		game = start(2).get();
		BoardView.Coin2_C_Cnt = 9;
		// With the game already over, back records the loss without asking and finishes. The line
		// is the file's second, after the Abort line.
		game.onBackPressed();
		assertTrue(results().get(1).endsWith(" Lost "));
		assertTrue(game.isFinishing());
	}

	@Test
	public void pausedGameIsOfferedOnceAndNoStartsAfresh() {
		CoinStack game = start(1).get();
		BoardView.playBoardData[(3 - 1) * 8 + 3] = new int[] {2, 2, 0, 0, 0};
		GlobalVars.moveCnt = 4;
		// Home from the action bar pauses the game: with four moves played the position is kept
		// for a later start, and the screen closes.
		game.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		assertEquals("Game Paused!", ShadowToast.getTextOfLatestToast().trim());
		assertTrue(game.isFinishing());

		game = Robolectric.buildActivity(CoinStack.class, new Intent()).setup().get();
		frame();
		answer(dialog("Want to Resume?"), DialogInterface.BUTTON_POSITIVE);
		frame();
		// Yes restores the saved stack and move count.
		assertEquals(2, stack(3, 3)[1]);
		assertEquals(4, GlobalVars.moveCnt);

		game.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		Robolectric.buildActivity(CoinStack.class, new Intent()).setup();
		frame();
		// Pausing again and answering No starts afresh: (3, 3) holds a single RED coin (slot 1
		// empty) and the move count is 0.
		answer(dialog("Want to Resume?"), DialogInterface.BUTTON_NEGATIVE);
		frame();
		assertEquals(0, stack(3, 3)[1]);
		assertEquals(0, GlobalVars.moveCnt);

		// No dropped the saved game, so the next start offers nothing.
		Robolectric.buildActivity(CoinStack.class, new Intent()).setup();
		assertNull(dialog("Want to Resume?"));
	}

	@Test
	public void gameComesBackAfterTheScreenIsRecreated() {
		ActivityController<CoinStack> game = start(1);
		BoardView.playBoardData[(3 - 1) * 8 + 3] = new int[] {2, 2, 0, 0, 0};
		BoardView.Coin1_C_Cnt = 3;
		GlobalVars.moveCnt = 5;
		// The check is that rebuilding the activity doesn't reset the static game state. The
		// edited stack, capture count, move number and the user's turn are still there after a
		// frame.
		game.recreate();
		frame();
		assertEquals(2, stack(3, 3)[1]);
		assertEquals(3, BoardView.Coin1_C_Cnt);
		assertEquals(5, GlobalVars.moveCnt);
		assertEquals(Player.USER, BoardView.mCurrentPlayer);
	}
}
