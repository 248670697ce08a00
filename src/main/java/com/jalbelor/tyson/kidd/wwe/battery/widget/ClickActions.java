package com.jalbelor.tyson.kidd.wwe.battery.widget;

/**
 * The owner of FirstClickListener, SecondClickListener and ThirdClickListener.
 */
interface ClickActions {
	void onFirstClick();

	void onSecondClick();

	void onThirdClick();
}
