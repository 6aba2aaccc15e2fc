/*
 * Shared game state on a Canvas: the constructor makes the newest instance Util.MyUtil, the
 * activity loads and saves its flags, and run keeps its thread alive, polling every 50 ms, until
 * Fighter.instance becomes null or the thread is interrupted.
 */
package com.cylazo.sjl;

import javax.microedition.lcdui.Canvas;

public class Util extends Canvas implements Runnable {
	public static Util MyUtil;
	public static int gameState;
	public static int BuyAnger;
	public static boolean angerMax;
	public boolean isChallengeMode, isStoryMode, isInStoryMode, isActiveGift, is_YJLQ, isOpenHard;
	public boolean isLeona, isRyo, isIori, isGis;
	public boolean attackHurtUp, skillHurtUp, Openskills, isDialog = true;
	public boolean startCount, disableKey;
	public Player player = new Player();
	public SmsAnger sms_anger = new SmsAnger();
	int coverIndex;

	public Util() {
		MyUtil = this;
	}

	public void iniCover() {
		coverIndex = 0;
	}

	public void run() {
		while (Fighter.instance != null) {
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				return;
			}
		}
	}
}
