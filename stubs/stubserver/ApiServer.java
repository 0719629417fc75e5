// Stand-in for the app's HTTP server (www.api-server.example and www.campus.example, which cannot
// be had here): a small server on the JDK's com.sun.net.httpserver that answers every path the
// app's request classes (api/request/*) build, from state kept in memory for the run, in the JSON
// shapes the parsers read. It also answers the /weibo/ paths the Weibo SDK stand-in sends to, and
// Renren's /restserver.do (api.renren.com, pointed here by the hosts file too).
// It listens on the address the name www.api-server.example resolves to (the JVM is run with
// -Djdk.net.hosts.file pointing the names at this machine), port 80. Uploaded files are kept in
// a temporary folder and served at /files/<name>.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class ApiServer {

	public static final String HOST = "www.api-server.example";

	public static final int PORT = 80;

	/**
	 * Where the running server is kept for the whole JVM: Robolectric loads the app's classes,
	 * this one too, once more in its sandbox, and both copies must find the one server. It holds
	 * "codes" (phone to SMS code) and "stop" (a Runnable).
	 */
	private static final String SHARED = "stubserver.running";

	private static Store store;

	private static Accounts accounts;

	private static Tasks tasks;

	private static Social social;

	private static Records records;

	private static WeiboApi weibo;

	private static RenrenApi renren;

	private ApiServer() {
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> shared() {
		return (Map<String, Object>) System.getProperties().get(SHARED);
	}

	/** Starts the server once per JVM; later calls do nothing while it runs. */
	public static void start() {
		synchronized (System.getProperties()) {
			if (shared() != null) {
				return;
			}
			try {
				File dir = Files.createTempDirectory("stubserver").toFile();
				dir.deleteOnExit();
				Map<String, String> codes = new ConcurrentHashMap<String, String>();
				store = new Store(dir, codes);
				accounts = new Accounts(store);
				tasks = new Tasks(store, accounts);
				social = new Social(store, accounts);
				records = new Records(store, accounts);
				weibo = new WeiboApi(store);
				renren = new RenrenApi(store);
				InetAddress address = InetAddress.getByName(HOST);
				final HttpServer server = HttpServer.create(new InetSocketAddress(address, PORT), 50);
				server.createContext("/", new HttpHandler() {
					@Override
					public void handle(HttpExchange ex) throws IOException {
						serve(ex);
					}
				});
				final ExecutorService executor = Executors.newFixedThreadPool(8, new ThreadFactory() {
					@Override
					public Thread newThread(Runnable r) {
						Thread t = new Thread(r, "stubserver");
						t.setDaemon(true);
						return t;
					}
				});
				server.setExecutor(executor);
				// started from a daemon thread, the server's own thread is a daemon too and does not
				// keep the JVM alive
				Thread starter = new Thread(new Runnable() {
					@Override
					public void run() {
						server.start();
					}
				});
				starter.setDaemon(true);
				starter.start();
				starter.join();
				Map<String, Object> running = new ConcurrentHashMap<String, Object>();
				running.put("codes", codes);
				running.put("stop", new Runnable() {
					@Override
					public void run() {
						server.stop(0);
						executor.shutdownNow();
					}
				});
				System.getProperties().put(SHARED, running);
				System.out.println("stubserver: listening on " + address.getHostAddress() + ":" + PORT);
			} catch (IOException e) {
				throw new IllegalStateException("stubserver: cannot listen on " + HOST + ":" + PORT, e);
			} catch (InterruptedException e) {
				throw new IllegalStateException("stubserver: interrupted while starting", e);
			}
		}
	}

	/** Stops the server; its state is forgotten. */
	public static void stop() {
		synchronized (System.getProperties()) {
			Map<String, Object> running = shared();
			if (running != null) {
				((Runnable) running.get("stop")).run();
				System.getProperties().remove(SHARED);
			}
		}
	}

	/** The last SMS code the server sent to a phone number for ask_code, or null. */
	@SuppressWarnings("unchecked")
	public static String lastSmsCode(String phone) {
		Map<String, Object> running = shared();
		return running == null ? null : ((Map<String, String>) running.get("codes")).get(phone);
	}

	public static void main(String[] args) throws InterruptedException {
		start();
		Thread.currentThread().join();
	}

	private static void serve(HttpExchange ex) throws IOException {
		Store s = store;
		int code = 200;
		byte[] body;
		String type = "application/json; charset=utf-8";
		try {
			Req r = new Req(ex, s.dir);
			if (r.path.startsWith("/files/")) {
				File f = new File(s.dir, r.path.substring("/files/".length()));
				if (f.isFile() && f.getParentFile().equals(s.dir)) {
					body = Files.readAllBytes(f.toPath());
					type = f.getName().endsWith(".amr") ? "audio/amr" : "application/octet-stream";
				} else {
					code = 404;
					body = "not found".getBytes("UTF-8");
					type = "text/plain";
				}
			} else {
				Object answer;
				synchronized (s) {
					answer = route(r);
				}
				if (answer == null) {
					code = 404;
					answer = Store.err("NOT_FOUND");
				} else {
					code = r.httpStatus;
				}
				body = JSON.toJSONString(answer, SerializerFeature.DisableCircularReferenceDetect).getBytes("UTF-8");
			}
		} catch (Exception e) {
			e.printStackTrace();
			code = 500;
			body = JSON.toJSONString(Store.err(String.valueOf(e))).getBytes("UTF-8");
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}

	private static Object route(Req r) throws IOException {
		String p = r.path.endsWith("/") || r.path.endsWith(".json") ? r.path : r.path + "/";
		switch (p) {
		// account
		case "/phone/bbm/login/":
			return accounts.login(r);
		case "/phone/app/register_new/":
			return accounts.register(r);
		case "/phone/bbm/user/":
			return accounts.userInfo(r);
		case "/phone/bbm/user/set/":
			return accounts.setField(r);
		case "/phone/app/user/set/":
			return accounts.setImage(r);
		case "/phone/bbm/verify/":
			return accounts.verify(r);
		case "/phone/bbm/users/":
			return accounts.users(r);
		case "/phone/bbm/user/relation/":
			return accounts.relation(r);
		case "/phone/bbm/wxinfo/":
			return accounts.wxInfo(r);
		case "/phone/app/bind/":
			return accounts.bind(r);
		case "/phone/app/share/":
			return accounts.share(r);
		// tasks
		case "/phone/app/tasks/":
			return tasks.feed(r);
		case "/phone/app/task/":
			return tasks.task(r);
		case "/phone/app/task/img/":
			return tasks.media(r);
		case "/phone/bbm/task/post/":
			return tasks.post(r);
		case "/phone/bbm/user_tasks/":
			return tasks.userTasks(r);
		case "/phone/app/subject/":
			return tasks.subject(r);
		case "/phone/app/search/":
			return tasks.search(r);
		// groups, tags, moods, messages, chats
		case "/phone/group/":
			return social.group(r);
		case "/phone/group/search/":
			return social.groupSearch(r);
		case "/phone/app/tag/":
			return social.tags(r);
		case "/phone/post_emotion/":
			return social.postMood(r);
		case "/phone/emotion/":
			return social.mood(r);
		case "/phone/im/":
			return social.sendChat(r);
		case "/phone/bbm/message/":
			return social.messages(r);
		// alarm audios
		case "/record/upload/":
			return records.upload(r);
		case "/record/get/":
			return records.get(r);
		case "/record/like/":
			return records.like(r);
		case "/record/user_history/":
			return records.history(r);
		case "/record/user_records/":
			return records.own(r);
		// Weibo stand-in
		case "/weibo/statuses/upload.json":
		case "/weibo/statuses/update.json":
			return weibo.post(r);
		case "/weibo/statuses/user_timeline.json":
			return weibo.timeline(r);
		// Renren stand-in
		case "/restserver.do/":
			return renren.call(r);
		default:
			return null;
		}
	}
}
