/*
 * Shows the about and help screen: inflates its layout, lets the about text scroll by touch, and
 * sends the action bar's home button up to the parent screen, passing any other menu item to the
 * default handling.
 */
package com.sellevia.manoj.CoinStack;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

public class AboutHelp extends Activity {
	private View mlayout;
	public static TextView mGameAbout;
		
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_help);
		mlayout = findViewById(R.id.layout_about);
		mGameAbout = (TextView) findViewById(R.id.game_about1);
		// Without a scrolling movement method the TextView would clip any text longer than its own
		// height.
		mGameAbout.setMovementMethod(new ScrollingMovementMethod());			
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    boolean out = false;
	    switch (item.getItemId()) {
	        case android.R.id.home:
	            NavUtils.navigateUpFromSameTask(this);
	            out = true;
	            break;
	        default:
	            out = super.onOptionsItemSelected(item);
	            break;
	    }
	    return out;
	}
	
}
