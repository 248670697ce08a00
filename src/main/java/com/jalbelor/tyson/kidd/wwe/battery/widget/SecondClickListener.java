/*
 * Forwards every click on its view to the owner's onSecondClick, so SettingsActivity handles the
 * second button.
 */
package com.jalbelor.tyson.kidd.wwe.battery.widget;

import android.view.View;

class SecondClickListener implements View.OnClickListener {

	final ClickActions owner;

	SecondClickListener(ClickActions theOwner) {
		this.owner = theOwner;
	}

	@Override
	public void onClick(View theView) {
		owner.onSecondClick();
	}
}
