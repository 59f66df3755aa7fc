package platform;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the platform's server (sign-in and billing) on localhost:8037: it answers
 * {"code":1,"data":{...}} or {"code":0,"data":{"msg":...}}. Pay stays unpaid unless a test sets paid.
 */
public class PlatformServer {

	public static volatile boolean paid;
	public static volatile int balance;
	/** The last request's path and query. */
	public static volatile String lastRequest;
	private static HttpServer server;

	public static synchronized void start() throws IOException {
		if (server != null) {
			return;
		}
		server = HttpServer.create(new InetSocketAddress("localhost", 8037), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				lastRequest = exchange.getRequestURI().toString();
				Map<String, String> query = new HashMap<String, String>();
				for (String pair : String.valueOf(exchange.getRequestURI().getRawQuery()).split("&")) {
					String[] kv = pair.split("=", 2);
					query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
				}
				Map<String, Object> data = new HashMap<String, Object>();
				boolean ok = answer(exchange.getRequestURI().getPath().substring(1), query, data);
				byte[] body = ("{\"code\":" + (ok ? 1 : 0) + ",\"data\":" + new JSONObject(data) + "}").getBytes("UTF-8");
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
				exchange.close();
			}
		});
		server.start();
	}

	private static boolean answer(String action, Map<String, String> query, Map<String, Object> data) {
		if (action.equals("login")) {
			String name = query.get("name");
			String password = query.get("password");
			if (name == null || name.isEmpty() || password == null || password.isEmpty()) {
				data.put("msg", "账号或密码不能为空");
				return false;
			}
			data.put("uid", 10000 + (name.hashCode() & 0xFFFF));
			data.put("time", System.currentTimeMillis() / 1000);
			data.put("session", UUID.randomUUID().toString());
			data.put("token", UUID.randomUUID().toString());
			return true;
		} else if (action.equals("rechargeinfo")) {
			data.put("coin_name", "元宝");
			data.put("ratio", 10);
			return true;
		} else if (action.equals("balance")) {
			data.put("balance", balance);
			return true;
		} else if (action.equals("pay") && paid) {
			data.put("order_id", query.get("order_id"));
			return true;
		}
		data.put("msg", action.equals("pay") ? "未支付" : "未知请求");
		return false;
	}
}
