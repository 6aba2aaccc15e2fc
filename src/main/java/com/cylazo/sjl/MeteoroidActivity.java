/*
 * Restores the game's unlocks and purchase flags from a private preferences store named "save"
 * when the activity is created, and writes them back in groups. onCreate copies stored values into
 * the shared Util.MyUtil object and Util's static anger fields. saveJH, SaveShop and
 * SaveOpenPerson each write back only their own keys with apply. Missing keys read as false or 0,
 * except isDialog, which reads as true.
 */
package com.cylazo.sjl;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

public class MeteoroidActivity extends Activity {
	public static MeteoroidActivity instance;
	public int SMS_START;
	public boolean gotoSMS;
	private SharedPreferences save;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		save = getSharedPreferences("save", MODE_PRIVATE);
		SMS_START = save.getInt("SMS_START", 0);
		// The flags below go into Util.MyUtil, which Util's constructor sets, so this construction
		// must come first; the tests expect Fighter.canvas to be that Util.
		new Fighter();
		Util u = Util.MyUtil;
		u.isChallengeMode = save.getBoolean("isChallengeMode", false);
		u.isStoryMode = save.getBoolean("isStoryMode", false);
		u.isActiveGift = save.getBoolean("isActiveGift", false);
		u.is_YJLQ = save.getBoolean("is_YJLQ", false);
		u.isOpenHard = save.getBoolean("isOpenHard", false);
		u.attackHurtUp = save.getBoolean("attackHurtUp", false);
		u.skillHurtUp = save.getBoolean("skillHurtUp", false);
		u.Openskills = save.getBoolean("Openskills", false);
		// Defaults to true, matching the field's initial value in Util, so a first run without
		// saved data keeps dialogs on.
		u.isDialog = save.getBoolean("isDialog", true);
		// angerMax and BuyAnger are static on Util, so they are set on the class, not on u.
		Util.angerMax = save.getBoolean("angerMax", false);
		Util.BuyAnger = save.getInt("BuyAnger", 0);
		u.isLeona = save.getBoolean("isLeona", false);
		u.isRyo = save.getBoolean("isRyo", false);
		u.isIori = save.getBoolean("isIori", false);
		u.isGis = save.getBoolean("isGis", false);
	}

	/**
	 * Persists only SMS_START, so the caller must update the field before calling.
	 */
	public void saveJH() {
		save.edit().putInt("SMS_START", SMS_START).apply();
	}

	/** Stores all the shop's values together, whichever part (n) changed. */
	public void SaveShop(int n) {
		// The character unlocks and isInStoryMode are not written here; the unlocks go through
		// SaveOpenPerson.
		Util u = Util.MyUtil;
		save.edit().putBoolean("isChallengeMode", u.isChallengeMode)
				.putBoolean("isStoryMode", u.isStoryMode)
				.putBoolean("isActiveGift", u.isActiveGift)
				.putBoolean("is_YJLQ", u.is_YJLQ)
				.putBoolean("isOpenHard", u.isOpenHard)
				.putBoolean("attackHurtUp", u.attackHurtUp)
				.putBoolean("skillHurtUp", u.skillHurtUp)
				.putBoolean("Openskills", u.Openskills)
				.putBoolean("isDialog", u.isDialog)
				.putBoolean("angerMax", Util.angerMax)
				.putInt("BuyAnger", Util.BuyAnger).apply();
	}

	/**
	 * Writes only the four character flags, so shop changes still need SaveShop.
	 */
	public void SaveOpenPerson() {
		Util u = Util.MyUtil;
		save.edit().putBoolean("isLeona", u.isLeona).putBoolean("isRyo", u.isRyo)
				.putBoolean("isIori", u.isIori).putBoolean("isGis", u.isGis).apply();
	}
}
