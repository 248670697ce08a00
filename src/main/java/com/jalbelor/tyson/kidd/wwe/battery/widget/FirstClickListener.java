/*
 * Forwards every click on its view to the owner's onFirstClick, so SettingsActivity handles the
 * first button.
 */
package com.jalbelor.tyson.kidd.wwe.battery.widget;

import android.view.View;

class FirstClickListener implements View.OnClickListener {

	final ClickActions owner;

	FirstClickListener(ClickActions theOwner) {
		this.owner = theOwner;
	}

	@Override
	public void onClick(View theView) {
		owner.onFirstClick();
	}
}
