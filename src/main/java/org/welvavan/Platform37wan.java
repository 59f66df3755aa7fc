/*
 * Routes JSON requests from script to the SDK's login and recharge calls, and sends each outcome
 * back as a JSON string through Dispatcher.luaToJava. doFunction parses the request and picks
 * login or pay by its func_name field. Both post their SDK call to the main looper, so the call
 * runs on the UI thread whichever thread asked. Results arrive later in the callback fields, which
 * build a reply carrying funcType and a resultCode of 0 for success or 1 for failure. initSDK
 * hands the SDK the main activity, app key and the init and logout callbacks, and destroy exits
 * the SDK.
 */
package org.welvavan;

import android.os.Handler;
import android.os.Looper;

import com.braveren.android.sdk.apinterface.InitCallBack;
import com.braveren.android.sdk.apinterface.LoginCallBack;
import com.braveren.android.sdk.apinterface.LogoutCallBack;
import com.braveren.android.sdk.apinterface.RechargeCallBack;
import com.braveren.android.sdk.apinterface.UserAccount;
import com.braveren.android.sdk.ui._37WanPayManager;

import org.cocos2dx.yijianmietian_37.YiJianMieTian;
import org.common.Dispatcher;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bridges script requests to the _37WanPayManager SDK and reports results back as JSON through
 * Dispatcher.luaToJava.
 */
public class Platform37wan implements PlatformInterface{

	@Override
	public void doFunction(String jsonMessage) {
		try{
			JSONObject requestJson = new JSONObject(jsonMessage);
			// getString throws if func_name is absent, and a name matching neither constant falls
			// through with no action and no reply.
			String funcName = requestJson.getString("func_name");
			if(funcName.equals(Constant.func_login)){
				login();
			}else if(funcName.equals(Constant.func_pay)){
				pay(requestJson);
				
			}
		}catch(Exception e){
			// Malformed JSON or a missing func_name is only logged, so the script gets no reply.
			e.printStackTrace();
		}
	}

	@Override
	public void initSDK() {
		_37WanPayManager.getInstance().init(YiJianMieTian.getMainActivity(), Constant.appkey, mInitCallBackImp, false, 2);

		_37WanPayManager.getInstance().setLogoutCallBackImp(mLogoutCallBackImp);
	}

	@Override
	public void destroy() {
		_37WanPayManager.getInstance().exitSDK();
	}

	/**
	 * Both init handlers are empty, so init success or failure is never reported to script.
	 */
	private InitCallBack mInitCallBackImp = new InitCallBack() {

		@Override
		public void initSuccess(String msg, String apkver) {
		}

		@Override
		public void initFaile(String errorMsg) {
		}

	};

	/**
	 * Login replies go to script via Dispatcher; success adds name, unix time, uid and session id.
	 */
	private LoginCallBack mLoginCallBackImp = new LoginCallBack() {

		@Override
		public void loginSuccess(UserAccount account) {
			String name = account.getUserName();
			int time = account.getUnixTime();
			int uid = account.getUserUid();
			String sessionid = account.getSession();

			JSONObject json = new JSONObject();
			try {
				json.put("funcType", Constant.func_login);
				json.put("resultCode", 0);
				json.put("name", name);
				json.put("time", time);
				json.put("uid", uid);
				json.put("sessionid", sessionid);
				Dispatcher.luaToJava(json.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void loginFaile(String errorMsg) {
			// The failure reply holds only funcType and resultCode 1; errorMsg is not forwarded.
			JSONObject json = new JSONObject();
			try {
				json.put("funcType", Constant.func_login);
				json.put("resultCode", 1);
				Dispatcher.luaToJava(json.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void backKey(String errorMsg) {
		}

	};
	
	private RechargeCallBack mRechargeCallBackImp = new RechargeCallBack() {

		@Override
		public void rechargeSuccess(UserAccount account) {
			// The success reply mirrors login's, without a session id.
			String name = account.getUserName();
			int time = account.getUnixTime();
			int uid = account.getUserUid();

			JSONObject json = new JSONObject();
			try {
				json.put("funcType", Constant.func_pay);
				json.put("resultCode", 0);
				json.put("name", name);
				json.put("time", time);
				json.put("uid", uid);
				Dispatcher.luaToJava(json.toString());
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
		}

		@Override
		public void rechargeFaile(String errorMsg) {
			JSONObject json = new JSONObject();
			try{
				json.put("funcType", Constant.func_pay);
				json.put("resultCode", 1);
				Dispatcher.luaToJava(json.toString());
			}catch (JSONException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void backKey(String errorMsg) {
		}

	};
	
	private LogoutCallBack mLogoutCallBackImp = new LogoutCallBack() {

		@Override
		public void logoutCallBack() {
		}

	};
	
	public void login() {
		// Login returns at once; the outcome reaches script later through mLoginCallBackImp.
		Handler handler = new Handler(Looper.getMainLooper());
		handler.post(new Runnable(){

			@Override
			public void run() {
				_37WanPayManager.getInstance().login(YiJianMieTian.getMainActivity(),
						mLoginCallBackImp);
			}
			
		});
		
	}
	
	private void pay(JSONObject requestJson){
		try{
			// All four fields are required: one missing throws before anything is posted, and the
			// error is only logged, so no pay reply is sent.
			final String serverId = requestJson.getString("serverId");
			final String userId = requestJson.getString("userId");
			final String outorderid = requestJson.getString("outorderid");
			final String pext = requestJson.getString("pext");
			
			// The fields are final so the posted Runnable can capture them.
			Handler handler = new Handler(Looper.getMainLooper());
			handler.post(new Runnable(){

				@Override
				public void run() {
					_37WanPayManager.getInstance().recharge(YiJianMieTian.getMainActivity(), serverId, userId, outorderid, pext, mRechargeCallBackImp);
				}
				
			});
			
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
