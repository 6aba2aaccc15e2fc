/*
 * Starts the game and routes in-app purchases. The constructor stores the shared instance, shows
 * the Util canvas, sets up the purchase SDK with this object as its listener, and only then starts
 * the canvas thread. buy keeps the item id in smsID and, on a new Looper thread, calls smsBuy,
 * which orders that item's paycode. The SDK later calls onBillingFinish, which grants the item
 * through cg for the success codes or 242 and otherwise restores game state through sb. showStr
 * shows a short toast from its own background Looper thread.
 */
package com.cylazo.sjl;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import java.util.HashMap;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class Fighter extends MIDlet implements OnPurchaseListener{
	public static Fighter instance;
	public static Display display;
	public static Util canvas;
	/**
	 * Item id of the order in flight, written by buy and read by smsBuy and onBillingFinish; a
	 * second buy before the callback changes which item gets granted.
	 */
	public int smsID; 
	public static splashCanvas logo;
	public static Purchase purchase;
	private final static String APPID = "YOUR_APP_ID"; 
	private final static String APPKEY = "YOUR_APP_KEY"; 
	/**
	 * Text for the next toast; showStr overwrites it, and the toast thread reads it when its
	 * message runs.
	 */
	String tempStr;
	/**
	 * Handler of the most recently started Looper thread; buy and showStr each replace it.
	 */
	public Handler handler;

	public Fighter() {
		instance = this;
		display = Display.getDisplay(this);
		canvas = new Util();
		// Created here, but started only after the SDK setup succeeds.
		Thread thr = new Thread(canvas);
		display.setCurrent(canvas);
		
		purchase = Purchase.getInstance();
		try {
			 purchase.setAppInfo(APPID, APPKEY);
		} catch (Exception e1)
		{
			 e1.printStackTrace();
		}
		try { 
			// If init throws, the constructor returns here and the canvas thread is never started.
			purchase.init(MeteoroidActivity.instance, this);
		} catch (Exception e)
		{
			e.printStackTrace();
			return;
		}
		thr.start();
	}
	public static void show(int type){
		// Only type 1 does anything: it starts a fresh canvas thread, makes the canvas current and
		// drops the splash reference.
		if(type==1){
			Thread thr = new Thread(canvas);
			display.setCurrent(canvas);
			thr.start();
			logo = null;
		}
	}
	
	public void startApp()  {}
	public void pauseApp()  {}
	public void destroyApp(boolean unconditional)  {	}
	public  void exit(){
		instance.destroyApp(false);
    	instance.notifyDestroyed();
    	// Later reads of Fighter.instance see null after exit.
    	instance = null; 
	}	
	public  void showStr(String str){
		
		tempStr=str;		
		handler =null;	
		// A Handler needs a Looper on its thread; the handler sends itself one message, shows the
		// toast, then quits its Looper so the thread can end.
		new Thread(new Runnable() {
			public void run() {
				Looper.prepare();
				handler = new Handler() {
					public void handleMessage(Message msg) {
						super.handleMessage(msg);
						Toast.makeText(MeteoroidActivity.instance, tempStr, Toast.LENGTH_SHORT).show();
						getLooper().quit();
					}
				};
				handler.sendEmptyMessage(0);
				Looper.loop();
			}
		}).start();
	}
	 
	/**
	 * Grants the bought item for id and saves it: SaveShop for the shop flags, and SaveOpenPerson
	 * for the character unlocks in cases 4 and 9. Ids outside 0 to 9 do nothing.
	 */
	public void cg(int id)
	{
		switch (id) {
		case 0:
			MeteoroidActivity.instance.SMS_START =1;
			MeteoroidActivity.instance.saveJH();
			Util.MyUtil.isChallengeMode = true;
			Util.MyUtil.isStoryMode = true;
			MeteoroidActivity.instance.SaveShop(2);
			// The gift flag is set only when the id 9 bundle has not already been bought.
			if(!Util.MyUtil.is_YJLQ){
				Util.MyUtil.isActiveGift=true;
				MeteoroidActivity.instance.SaveShop(1);
			}
			break;
		case 1:
			Util.MyUtil.isStoryMode = true;
			MeteoroidActivity.instance.SaveShop(2);
			break;
		case 2:
			Util.MyUtil.isChallengeMode = true;
			MeteoroidActivity.instance.SaveShop(2);
			break;
		case 3:
			Util.MyUtil.isOpenHard=true;	
			MeteoroidActivity.instance.SaveShop(2);
			break;
		case 4:
			Util.MyUtil.isLeona = Util.MyUtil.isRyo = Util.MyUtil.isIori = Util.MyUtil.isGis =true;
			MeteoroidActivity.instance.SaveOpenPerson();
			break;
		case 5:
			Util.angerMax=true;
			Util.BuyAnger+=30;
			// The total is checked after adding 30; once it reaches 99 the pair is pinned to 3 and
			// 96. Example: star 80 and BuyAnger 0 give 80+30=110, so star becomes 3 and BuyAnger
			// 96.
			int angermax=Util.MyUtil.player.star+Util.BuyAnger;
			if(angermax>=99)
			{
				Util.MyUtil.player.star=3;
				Util.BuyAnger=96;
			}
			MeteoroidActivity.instance.SaveShop(1);
			// Runs after saving, so it sees the updated anger values.
			Util.MyUtil.sms_anger.init();
			break;
		case 6:
			Util.MyUtil.attackHurtUp=true;
			MeteoroidActivity.instance.SaveShop(2);
			break;
		case 7:
			Util.MyUtil.skillHurtUp=true;
			MeteoroidActivity.instance.SaveShop(2);
			break;
		case 8:
			Util.MyUtil.Openskills = true;		
			MeteoroidActivity.instance.SaveShop(0);
			break;
		case 9:
			Util.MyUtil.is_YJLQ=true;
			Util.BuyAnger=99;
			Util.angerMax=true;
			Util.MyUtil.isOpenHard=true;
			Util.MyUtil.isLeona = Util.MyUtil.isRyo = Util.MyUtil.isIori = Util.MyUtil.isGis =true;
			Util.MyUtil.Openskills = true;		
			Util.MyUtil.skillHurtUp=true;
			Util.MyUtil.attackHurtUp=true;
			Util.MyUtil.isDialog=false;		
			MeteoroidActivity.instance.SaveShop(2);
			MeteoroidActivity.instance.SaveOpenPerson();
			break;
		default:
			break;
		}
	}
	/**
	 * Handles a failed order, and only id 0 has an effect. Unless gameState is already 2, it goes
	 * to state 60 in story mode, or calls iniCover and goes to state 2. It then turns input back
	 * on.
	 */
	public void sb(int id)
	{
		switch (id) {
		case 0:
			if(Util.gameState !=2)
			{
				if(Util.MyUtil.isInStoryMode)
					Util.gameState = 60;
				else
				{
					Util.MyUtil.iniCover();
					Util.gameState = 2;
				}
				Util.MyUtil.startCount =false;
				Util.MyUtil.disableKey = false;
			}
			break;
		default:
			break;
		}
	}
	public void buy(int id)
	{
		// Stored in a field because the handler runs later on another thread and the billing
		// callback reads the same id.
		smsID = id;
		MeteoroidActivity.instance.gotoSMS = true;
		new Thread(new Runnable() {
			public void run() {
				Looper.prepare();
				handler = new Handler() {
					public void handleMessage(Message msg) {
						super.handleMessage(msg);
						// The order call passes this object as listener, so the result comes back
						// through onBillingFinish.
						smsBuy(smsID);
					}
				};
				handler.sendEmptyMessage(0);
				Looper.loop();
				handler.getLooper().quit();				
				handler =null;
				this.notifyAll();
			}
		}).start();
	}
	public void smsBuy(int id)
	{
		// The switch only admits ids 0 to 9; the paycode is then chosen from the smsID field,
		// which buy set to the same value.
		switch (id) {
        case 0:
        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
        case 6:
        case 7:
        case 8:
		case 9:
            if(smsID==0)
            {
                purchase.order(MeteoroidActivity.instance, "YOUR_PAYCODE_01", this);
    			
    		}
    		else if(smsID ==1)
    		{
                purchase.order(MeteoroidActivity.instance, "YOUR_PAYCODE_02", this);
    		}
    		else if(smsID ==2)
    		{
                purchase.order(MeteoroidActivity.instance, "YOUR_PAYCODE_03", this);
    		}
    		else if(smsID ==3)
    		{
                purchase.order(MeteoroidActivity.instance, "YOUR_PAYCODE_04", this);
    		}
    		else if(smsID ==4)
    		{
                purchase.order(MeteoroidActivity.instance, "YOUR_PAYCODE_05", this);
    		}
    		else if(smsID ==5)
    		{
                purchase.order(MeteoroidActivity.instance, "YOUR_PAYCODE_06", this);
    		}
    		else if(smsID ==6)
    		{
                purchase.order(MeteoroidActivity.instance, "YOUR_PAYCODE_07", this);
    		}
    		else if(smsID ==7)
    		{
                purchase.order(MeteoroidActivity.instance, "YOUR_PAYCODE_08", this);
    		}
    		else if(smsID ==8)
    		{
                purchase.order(MeteoroidActivity.instance, "YOUR_PAYCODE_09", this);
		}
		else if(smsID ==9)
		{
			purchase.order(MeteoroidActivity.instance, "YOUR_PAYCODE_10", this);
		}
			break;
		}
	}

	public void onAfterApply() {
		
	}

	public void onAfterDownload() {
		
	}

	public void onBeforeApply() {
		
	}

	public void onBeforeDownload() {
		
	}

	/**
	 * Codes 104, 102 and 1001 share a branch that adds any non-blank order details to the message
	 * and grants the item. Code 242 also grants it but reports the SDK's reason text. Any other
	 * code calls sb. The message is only printed to standard output.
	 */
	public void onBillingFinish(int code, HashMap info) {
		String result;
		
		System.out.println("code111111111111111111111111111111");
		System.out.println("code:"+code);
		result = "订购结果：" + "订购成功";
		 switch( code ){
		    case 104:
		    case 102:
		    case 1001:
			    	System.out.println("code102");
			    // info may be null; each detail is appended only when present and not blank.
			    if(info != null) {
			    		String leftday = (String)info.get("LeftDay");
			    		if(leftday != null && leftday.trim().length() != 0)
	                        result += ",剩余时间 ： " + leftday;
			         String orderID = (String)info.get("OrderId");
			    		if(orderID != null && orderID.trim().length() != 0){
	                        result += ",OrderID ： " + orderID;
			         }
			    		String paycode = (String)info.get("Paycode");
			    		if(paycode != null && paycode.trim().length() != 0){
	                        result += ",Paycode:" + paycode;
			    		}

			    		String tradeID = (String)info.get("TradeID"); 
			    		if(tradeID != null && tradeID.trim().length() != 0){
	                        result += ",tradeID:"+tradeID;
			    		}
			    		String ordertype = (String)info.get("OrderType"); 
			    		if(ordertype != null && ordertype.trim().length() != 0)
	                        result += ",ORDERTYPE:"+ordertype;
			    }
			    	cg(smsID);
			    	
			    	break;

		    case 242:
				cg(smsID);
				result = "订购结果：" + Purchase.getReason(code);
				break;
			default:
				sb(smsID);
				result = "订购结果：" + Purchase.getReason(code);
			break;
		 }
		System.out.println(result);
	}

	public void onInitFinish(int code) {
		
	}

	public void onQueryFinish(int code, HashMap info) {
		
	}

	public void onUnsubscribeFinish(int code) {
		
	}
	

}
