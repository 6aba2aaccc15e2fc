/*
 * init copies the current Util.BuyAnger total; later purchases need another init.
 */
package com.cylazo.sjl;

public class SmsAnger {
	int anger;

	public void init() {
		anger = Util.BuyAnger;
	}
}
