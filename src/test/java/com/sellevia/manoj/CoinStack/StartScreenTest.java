/*
 * Tests the start screen and the screens around it under Robolectric. This covers MainActivity's
 * buttons, its licence dialog, and the store, donation and share intents it starts. It also covers
 * the options screen's level buttons and board look, the review prompt on game starts, the result
 * list, and how paid wins unlock levels in preferences. Started intents are read from the shadow
 * activity, and dialogs are answered by clicking their buttons. restoreDefaults puts back the
 * static GlobalVars and MainActivity fields a test changed, so later tests see the defaults.
 */
package com.sellevia.manoj.CoinStack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.support.v4.app.NavUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sellevia.manoj.CoinStack.BoardView.Player;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The start screen, and the options, level unlock and review prompt around it. */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

	@After
	public void restoreDefaults() {
		GlobalVars.mIsPaid = false;
		GlobalVars.mGameLevelUnlocked = 1;
		GlobalVars.mBoardBackground = R.drawable.bg_black;
		GlobalVars.mBoardBGColor = Color.BLACK;
		GlobalVars.mBoardCellColor = Color.WHITE;
		MainActivity.M_GAME_LEVEL = 1;
	}

	static MainActivity main() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * Returns the data of the next started intent and takes it off the queue, or returns null when
	 * nothing was started.
	 */
	static String started(android.app.Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent == null ? null : intent.getDataString();
	}

	@Test
	public void startScreenShowsItsButtonsAndTheLicenceAgreementOnce() {
		MainActivity main = main();
		assertTrue(main.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		// The first child of the content view holds the start screen's seven buttons, with Start
		// Game first.
		ViewGroup buttons = (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(7, buttons.getChildCount());
		assertEquals(View.VISIBLE, buttons.getChildAt(0).getVisibility());
		assertEquals("Start Game", ((Button) buttons.getChildAt(0)).getText().toString());

		// The licence dialog shows on the first start, titled with the app name and versionName,
		// and declining it finishes the activity.
		AlertDialog eula = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Coin Stack v1.0", shadowOf(eula).getTitle().toString());
		assertFalse(shadowOf(eula).isCancelable());
		GameTest.answer(eula, DialogInterface.BUTTON_NEGATIVE);
		assertTrue(main.isFinishing());

		// reset clears the recorded dialogs, so each lookup sees only the next start. After
		// accepting, a later start shows no dialog, because the flag for this version is stored.
		ShadowAlertDialog.reset();
		main = main();
		GameTest.answer(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertFalse(main.isFinishing());
		ShadowAlertDialog.reset();
		main();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	/**
	 * The last game started by startGameForReview, kept so the intent it starts can be read.
	 */
	static CoinStack game;

	static AlertDialog startGameForReview() {
		game = Robolectric.buildActivity(CoinStack.class, new Intent()).setup().get();
		// Returns the review prompt if this start showed it, else null.
		return GameTest.dialog("The Developer wish to hear from you!\n\nThank you!");
	}

	@Test
	public void everyThirdGameStartAsksForAReview() {
		assertNull(startGameForReview());
		assertNull(startGameForReview());
		AlertDialog review = startGameForReview();
		GameTest.answer(review, DialogInterface.BUTTON_NEGATIVE);
		startGameForReview();
		startGameForReview();
		review = startGameForReview();
		assertNotNull(review);
		GameTest.answer(review, DialogInterface.BUTTON_POSITIVE);
		assertEquals("market://details?id=com.example.coinstack", started(game));
		for (int i = 0; i < 3; i++) {
			assertNull(startGameForReview());
		}
	}

	@Test
	public void playResultsListsTheRecordedGamesNewestFirst() {
		MainActivity main = main();
		ShadowAlertDialog.reset();
		// With no result recorded yet, no list dialog is shown.
		main.showResults(null);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		CoinStack game = GameTest.start(1).get();
		BoardView.Coin1_C_Cnt = 9;
		game.writeResult(Player.USER);
		game = GameTest.start(2).get();
		// A won game at level 1, then a game aborted at level 2 after three moves. The list shows
		// a header, then numbers the games with the newest first, each number right-aligned in
		// three characters.
		GlobalVars.moveCnt = 3;
		game.abortGame();
		main.showResults(null);
		String text = ((TextView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getText().toString();
		String[] lines = text.split("\n");
		assertEquals("SN#-Opponent-Level-Steps-Duration-Result", lines[0]);
		assertTrue(lines[1], lines[1].startsWith("  2 COMPUTER    2") && lines[1].endsWith(" Abort "));
		assertTrue(lines[2], lines[2].startsWith("  1 COMPUTER    1") && lines[2].endsWith(" Won "));
	}

	@Test
	public void optionsOpenTheProStorePageUnlessPaid() {
		MainActivity main = main();
		// Unpaid, the options button opens the store page of the paid version instead of the
		// options screen.
		assertFalse(GlobalVars.mIsPaid);
		main.selectGameOptions(null);
		assertEquals("market://details?id=com.example.games.CoinStackPro", started(main));
		GlobalVars.mIsPaid = true;
		main.selectGameOptions(null);
		assertEquals(GamePlayOptions.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void optionsScreenSetsTheLevelAndTheBoardLook() {
		// Stores level 2 as unlocked under the glu_1 key before the options screen reads it, so L2
		// is enabled, L3 is shown but disabled, and L4 is hidden.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putInt(GlobalVars.mAppPfx + "glu_1", 2).commit();
		GamePlayOptions options = Robolectric.buildActivity(GamePlayOptions.class).setup().get();
		assertTrue(GamePlayOptions.mButtonL2.isEnabled());
		assertFalse(GamePlayOptions.mButtonL3.isEnabled());
		assertEquals(View.VISIBLE, GamePlayOptions.mButtonL3.getVisibility());
		assertEquals(View.GONE, GamePlayOptions.mButtonL4.getVisibility());
		// Choosing level 2 sets MainActivity.M_GAME_LEVEL, updates the level text and shows a
		// toast.
		GamePlayOptions.mButtonL2.performClick();
		assertEquals(2, MainActivity.M_GAME_LEVEL);
		assertEquals("Game Level [ 2 ]", ((TextView) options.findViewById(R.id.text_level)).getText().toString());
		assertEquals("Level: 2 selected.", ShadowToast.getTextOfLatestToast());

		// radio5 is the default look. Checking radio9 and saving gives the mat background and
		// black cells in the next game.
		assertEquals(R.id.radio5, ((RadioGroup) options.findViewById(R.id.radio_board)).getCheckedRadioButtonId());
		((RadioGroup) options.findViewById(R.id.radio_board)).check(R.id.radio9);
		options.findViewById(R.id.button_save).performClick();
		assertTrue(options.isFinishing());
		GameTest.start(1);
		assertEquals(R.drawable.bg_mat, shadowOf(CoinStack.mBoardView.getBackground()).getCreatedFromResId());
		assertEquals(Color.BLACK, GlobalVars.mBoardCellColor);

		// This button opens the store page of another game.
		options.tryBaghaChheli(null);
		assertEquals("market://details?id=com.example.games.BaghaChheliGame", started(options));
	}

	/**
	 * Starts a game at the level, sets the paid flag after the start, and records a user win with
	 * nine GREEN coins captured.
	 */
	static void win(int level, boolean paid) {
		CoinStack game = GameTest.start(level).get();
		GlobalVars.mIsPaid = paid;
		BoardView.Coin1_C_Cnt = 9;
		game.writeResult(Player.USER);
	}

	/**
	 * Reads the stored highest unlocked level, 1 when none is stored.
	 */
	static int storedLevel() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
				.getInt(GlobalVars.mAppPfx + "glu_1", 1);
	}

	@Test
	public void aPaidWinAtTheHighestLevelUnlocksTheNext() {
		// An unpaid win unlocks nothing. A paid win at the highest unlocked level raises it by
		// one, from 1 to 2. A second win at level 1 is below that level and changes nothing. Wins
		// at 2 and then 3 bring it to 3, where it stays, the value of mGameLevelMax.
		win(1, false);
		assertEquals(1, storedLevel());
		win(1, true);
		assertEquals(2, GlobalVars.mGameLevelUnlocked);
		assertEquals(2, storedLevel());
		win(1, true);
		assertEquals(2, storedLevel());
		win(2, true);
		win(3, true);
		assertEquals(3, storedLevel());
		assertEquals(3, GlobalVars.mGameLevelUnlocked);
	}

	@Test
	public void aboutShowsTheHelpAndGoesUpToTheStartScreen() {
		// The about screen shows the help text and names MainActivity as its parent, so Up is
		// handled.
		AboutHelp about = Robolectric.buildActivity(AboutHelp.class).setup().get();
		assertTrue(AboutHelp.mGameAbout.getText().toString().contains("HOW TO PLAY"));
		assertEquals(MainActivity.class.getName(),
				NavUtils.getParentActivityIntent(about).getComponent().getClassName());
		assertTrue(about.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
	}

	@Test
	public void donateReviewAndShareStartTheirPages() {
		MainActivity main = main();
		// In the donation dialog, No starts nothing and Yes opens the donation page over https.
		main.donateNow(null);
		GameTest.answer(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
		assertNull(started(main));
		main.donateNow(null);
		GameTest.answer(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(started(main).startsWith("https://www.paypal.com/"));

		// Review opens this app's store page. Share wraps a send intent in a chooser, with the
		// title in the subject and the app's store id at the end of the text.
		main.reviewMe(null);
		assertEquals("market://details?id=com.example.games.CoinStack", started(main));

		main.shareMe(null);
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("Coin Stack"));
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.example.games.CoinStack"));
	}
}
