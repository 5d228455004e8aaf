/*
 * Checks the rules directly on a started game, without touches. select writes a screen cell,
 * direction and step count into GlobalVars. Then a BoardView move method or
 * CoinStack.checkGameFinished is called, and the stacks, reserve and capture counts, winner and
 * info text are read back. computerPlaysALegalMove lets finishTurn choose the computer's move and
 * checks it against the grid before applying it.
 */
package com.sellevia.manoj.CoinStack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sellevia.manoj.CoinStack.BoardView.Player;
import com.sellevia.manoj.CoinStack.BoardView.Team;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The rules that the game rests on, from a started game. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	/**
	 * Row and column are screen cells of the 11x11 grid; the direction codes are the ones
	 * computerPlaysALegalMove steps through.
	 */
	static void select(int row, int col, int dirn, int steps) {
		GlobalVars.selCellRow = row;
		GlobalVars.selCellCol = col;
		GlobalVars.moveDirn = dirn;
		GlobalVars.moveSteps = steps;
	}

	@Test
	public void pushedOffCoinsAreCapturedOrGoBackToTheirOwnersReserve() {
		GameTest.start(1);
		// User: one coin from board cell (3, 3), screen (6, 3), up-left to board cell (2, 3).
		BoardView.playBoardData[(2 - 1) * 8 + 3] = new int[] {1, 1, 1, 1, 2};
		select(6, 3, 1, 1);
		BoardView.moveCoins();
		// One RED coin on the full stack [1, 1, 1, 1, 2] pushes off the bottom coin, which is RED.
		// Being the mover's own, it goes to the RED reserve (1), and nothing is captured.
		assertEquals("[2, 1, 1, 1, 1]", Arrays.toString(GameTest.stack(2, 3)));
		assertEquals(1, BoardView.Coin2_R_Cnt);
		assertEquals(0, BoardView.Coin1_C_Cnt);

		// Computer: one coin from board cell (3, 5), screen (4, 5), up-right to (3, 6).
		BoardView.playBoardData[(3 - 1) * 8 + 6] = new int[] {2, 2, 2, 2, 2};
		select(4, 5, 2, 1);
		BoardView.moveCoinsManoj();
		// Screen (4, 5) is board (3, 5), and up-right lands on screen (3, 6), which is board (3,
		// 6). The GREEN coin tops the all-RED stack, and the RED coin pushed off the bottom is
		// captured: Coin2_C_Cnt becomes 1.
		assertEquals("[1, 2, 2, 2, 2]", Arrays.toString(GameTest.stack(3, 6)));
		assertEquals(1, BoardView.Coin2_C_Cnt);

		// Computer's reserve coin on (2, 3): its own bottom coin goes back to its reserve.
		BoardView.Coin1_R_Cnt = 1;
		select(5, 2, 3, 0);
		BoardView.playReservedCoinsManoj();
		assertEquals("[1, 2, 1, 1, 1]", Arrays.toString(GameTest.stack(2, 3)));
		// Direction 3 with 0 steps places a reserve coin on screen (5, 2), which is board (2, 3).
		// The stack [2, 1, 1, 1, 1] becomes [1, 2, 1, 1, 1], and the GREEN coin pushed off returns
		// to the reserve, so it spends one coin and gets one back: still 1.
		assertEquals(1, BoardView.Coin1_R_Cnt);

		// A user move whose target lies off the grid changes nothing and keeps the turn.
		BoardView.mCurrentPlayer = Player.USER;
		// Screen (1, 4) is board (1, 6); one step up-left would be row 0, outside the grid.
		select(1, 4, 1, 1);
		BoardView.moveCoins();
		assertEquals(Player.USER, BoardView.mCurrentPlayer);
		assertEquals(1, GlobalVars.moveCnt);
	}

	@Test
	public void gameEndsByCapturesByNoOpenCoinAndAfter250Moves() {
		GameTest.start(1);
		// A fresh start position is not finished.
		assertFalse(CoinStack.checkGameFinished(Player.USER));

		BoardView.Coin1_C_Cnt = 9;
		assertTrue(CoinStack.checkGameFinished(Player.USER));
		assertEquals(Team.COIN2, BoardView.mWinTeam);
		assertTrue(CoinStack.mInfoView.getText().toString().startsWith("Congratulations! You Won"));

		GameTest.start(1);
		// With every RED-topped stack turned GREEN, the user has no stack to move, so the computer
		// (COIN1) wins.
		for (int k = 1; k <= 64; k++) {
			if (BoardView.playBoardData[k][0] == 2) {
				BoardView.playBoardData[k][0] = 1;
			}
		}
		assertTrue(CoinStack.checkGameFinished(Player.USER));
		assertEquals(Team.COIN1, BoardView.mWinTeam);

		GameTest.start(1);
		// More than 250 moves is a draw: Team.NONE, with the move number in the info text.
		GlobalVars.moveCnt = 251;
		assertTrue(CoinStack.checkGameFinished(Player.USER));
		assertEquals(Team.NONE, BoardView.mWinTeam);
		assertEquals("- It's a Draw - Move#251", CoinStack.mInfoView.getText().toString());
	}

	@Test
	public void resultLinesGiveLevelMovesDurationAndResult() throws Exception {
		CoinStack game = GameTest.start(2).get();
		// Aborted after one move: nothing is recorded.
		GlobalVars.moveCnt = 1;
		game.abortGame();
		game = GameTest.start(2).get();
		GlobalVars.moveCnt = 12;
		GlobalVars.mGameStartTime = 0;
		GlobalVars.mGameEndTime = 3725000;
		BoardView.Coin2_C_Cnt = 9;
		game.writeResult(Player.USER);
		game.writeResult(Player.USER);
		// A finished game's result is written only once, even when writeResult is called twice.
		// 3725000 ms is 3725 s, shown as 01:02:05. Then come the opponent, level 2, 12 moves and
		// the result.
		assertEquals(Arrays.asList("COMPUTER    2        12 01:02:05  Lost "), GameTest.results());
	}

	/** Lets the computer choose at a level, checks the move is legal and applies it. */
	static void computerPlaysALegalMove(int level) {
		GlobalVars.mGameLevel = level;
		GlobalVars.mCompPlayed = false;
		BoardView.mCurrentPlayer = Player.COMPUTER;
		// finishTurn chooses the computer's move into GlobalVars; compMoveFound 1 means a move was
		// chosen.
		CoinStack.finishTurn();
		assertEquals(1, GlobalVars.compMoveFound);
		int row = GlobalVars.selCellRow, col = GlobalVars.selCellCol, steps = GlobalVars.moveSteps;
		// The chosen screen cell is mapped through screenCoords to its board cell, and that stack
		// is checked.
		int[] cell = GlobalVars.screenCoords[(row - 1) * 11 + col];
		int[] stack = GameTest.stack(cell[0], cell[1]);
		// Direction 3 is a reserve placement: it must have no steps, a real board cell, and a
		// GREEN reserve coin to spend.
		if (GlobalVars.moveDirn == 3) {
			assertEquals(0, steps);
			assertTrue(cell[0] > 0 && BoardView.Coin1_R_Cnt > 0);
			BoardView.playReservedCoinsManoj();
			return;
		}
		int height = 0;
		for (int coin : stack) {
			height += coin > 0 ? 1 : 0;
		}
		// A step move needs a GREEN coin on top, and no more steps than coins in the stack.
		assertEquals(1, stack[0]);
		assertTrue(steps >= 1 && steps <= height);
		int dirn = GlobalVars.moveDirn;
		// Directions below 3 go up the screen and 4 and 5 go down; 1 and 4 go left, 2 and 5 go
		// right. Example: (4, 5) with direction 2 and one step lands on (3, 6).
		row += (dirn < 3 ? -1 : 1) * steps;
		col += (dirn % 3 == 1 ? -1 : 1) * steps;
		assertTrue(row >= 1 && row <= 11 && col >= 1 && col <= 11);
		// The target must be inside the grid and a board cell, not a blank screen cell.
		assertTrue(GlobalVars.screenCoords[(row - 1) * 11 + col][0] > 0);
		BoardView.moveCoinsManoj();
	}

	@Test
	public void eachLevelChoosesALegalGreenMove() {
		for (int level = 1; level <= 3; level++) {
			GameTest.start(level);
			computerPlaysALegalMove(level);
			// A later position: RED has a reserve coin and the GREEN stacks are taller.
			BoardView.Coin2_R_Cnt = 2;
			BoardView.Coin1_R_Cnt = 1;
			BoardView.playBoardData[(4 - 1) * 8 + 4] = new int[] {1, 2, 1, 0, 0};
			BoardView.playBoardData[(5 - 1) * 8 + 5] = new int[] {1, 1, 2, 2, 1};
			computerPlaysALegalMove(level);
		}
	}
}
