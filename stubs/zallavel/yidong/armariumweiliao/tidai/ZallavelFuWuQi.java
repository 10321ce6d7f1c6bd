/*
 * 替代品：公司服务器（无法得到）。JDK 的 com.sun.net.httpserver 做的小 HTTP 服务器，开在设置
 * R.string.armarium_fuwuqi 的地址（本机）上：收应用的表单 POST，按 armariumDeviceId 保存每个字段（同名的新值代替旧值），
 * 打印每次 POST；GET ?armariumDeviceId=… 回答它为这个设备保存的字段（JSON）。
 */
package zallavel.yidong.armariumweiliao.tidai;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class ZallavelFuWuQi {

	private final HttpServer fuWuQi;
	private final Map<String, Map<String, String>> sheBei = new ConcurrentHashMap<>();

	public ZallavelFuWuQi(String diZhi) throws IOException {
		URI uri = URI.create(diZhi);
		fuWuQi = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
		fuWuQi.createContext(uri.getPath(), this::chuLi);
		fuWuQi.start();
	}

	private void chuLi(HttpExchange jiaoHuan) throws IOException {
		byte[] daAn = new byte[0];
		if ("POST".equals(jiaoHuan.getRequestMethod())) {
			String biaoDan = new String(jiaoHuan.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			System.out.println("服务器 POST " + biaoDan);
			Map<String, String> ziDuan = jieXi(biaoDan);
			sheBei.computeIfAbsent(String.valueOf(ziDuan.get("armariumDeviceId")), k -> new ConcurrentHashMap<>()).putAll(ziDuan);
		} else {
			String did = String.valueOf(jieXi(jiaoHuan.getRequestURI().getRawQuery()).get("armariumDeviceId"));
			daAn = new JSONObject(sheBei.getOrDefault(did, new HashMap<>())).toString().getBytes(StandardCharsets.UTF_8);
		}
		jiaoHuan.sendResponseHeaders(200, daAn.length == 0 ? -1 : daAn.length);
		try (OutputStream out = jiaoHuan.getResponseBody()) {
			out.write(daAn);
		}
	}

	private static Map<String, String> jieXi(String biaoDan) {
		Map<String, String> ziDuan = new HashMap<>();
		if (biaoDan != null) {
			for (String dui : biaoDan.split("&")) {
				int deng = dui.indexOf('=');
				if (deng > 0) {
					ziDuan.put(URLDecoder.decode(dui.substring(0, deng), StandardCharsets.UTF_8),
							URLDecoder.decode(dui.substring(deng + 1), StandardCharsets.UTF_8));
				}
			}
		}
		return ziDuan;
	}

	/** 像别的客户端一样 GET 服务器为设备保存的字段 */
	public static JSONObject cha(String diZhi, String did) throws Exception {
		HttpURLConnection lianJie = (HttpURLConnection) new URL(diZhi + "?armariumDeviceId="
				+ URLEncoder.encode(did, StandardCharsets.UTF_8)).openConnection();
		try (InputStream in = lianJie.getInputStream()) {
			String daAn = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			return new JSONObject(daAn.isEmpty() ? "{}" : daAn);
		}
	}

	public void tingZhi() {
		fuWuQi.stop(0);
	}
}
