/*
 * Stand-in for the app's API server, which can't be had here: a small JDK HTTP server on
 * 127.0.0.1 that serves the four JSON endpoints and the album art from its own data file,
 * data.txt beside this class.
 */
package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

/**
 * The constructor fills three in-memory tables from the tab-separated lines of data.txt (artist,
 * playlist and song rows; any other kind is skipped) before the server starts, and a single
 * handler on / then routes each request by path, with unknown paths getting an empty 404. JSON is
 * assembled by hand through quote, which escapes only backslashes and double quotes, and image
 * links come from the request's Host header. On the artist-list and search endpoints an absent key
 * reads as empty and matches nothing. Search pages count from 0: 23 matches give total_page 3,
 * page 2 holds the last 3, and any later page is empty.
 */
public class ApiServer {
	private static final int PAGE_SIZE = 10;

	private final HttpServer server;
	private final Map<String, String> artists = new LinkedHashMap<String, String>();
	private final Map<String, String[]> playlists = new LinkedHashMap<String, String[]>();
	private final List<String[]> songs = new ArrayList<String[]>();

	/** Starts a server on a free port of 127.0.0.1. */
	public static ApiServer start() throws IOException {
		return new ApiServer();
	}

	private ApiServer() throws IOException {
		load();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				serve(exchange);
			}
		});
		server.start();
	}

	/** host:port, the value for the app's hits.host setting */
	public String hostPort() {
		return "127.0.0.1:" + server.getAddress().getPort();
	}

	private void load() throws IOException {
		BufferedReader in = new BufferedReader(new InputStreamReader(
				ApiServer.class.getResourceAsStream("data.txt"), StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			String[] f = line.split("\t", -1);
			if (f[0].equals("artist")) {
				artists.put(f[1], f[2]);
			} else if (f[0].equals("playlist")) {
				playlists.put(f[1], new String[] { f[2], f[3] });
			} else if (f[0].equals("song")) {
				songs.add(f);
			}
		}
		in.close();
	}

	private void serve(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
		if (path.startsWith("/img/")) {
			InputStream image = ApiServer.class.getResourceAsStream(path.substring(5));
			if (image == null) {
				send(exchange, 404, "text/plain", new byte[0]);
				return;
			}
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			image.transferTo(bytes);
			send(exchange, 200, "image/png", bytes.toByteArray());
			return;
		}
		String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
		String json;
		if (path.equals("/rbt/pushPL.php")) {
			json = playlists(base);
		} else if (path.equals("/rbt/artistLst.php")) {
			json = artistList(value(query, "key"));
		} else if (path.equals("/rbt/artistMz.php")) {
			json = "{\"music\":" + songList(songsOf(value(query, "id")), base) + "}";
		} else if (path.equals("/rbt/searchMz.php")) {
			json = search(value(query, "key"), value(query, "page"), base);
		} else {
			send(exchange, 404, "text/plain", new byte[0]);
			return;
		}
		send(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
	}

	private String playlists(String base) {
		StringJoiner json = new StringJoiner(",", "{\"playlist\":[", "]}");
		for (Map.Entry<String, String[]> playlist : playlists.entrySet()) {
			List<String[]> music = new ArrayList<String[]>();
			for (String id : playlist.getValue()[1].split(",")) {
				music.add(song(id));
			}
			json.add("{\"id\":" + quote(playlist.getKey()) + ",\"name\":" + quote(playlist.getValue()[0])
					+ ",\"music\":" + songList(music, base) + "}");
		}
		return json.toString();
	}

	/** Artists whose name starts with the key, ignoring case; the key 0-9 gives those starting with a digit. */
	private String artistList(String key) {
		StringJoiner json = new StringJoiner(",", "{\"artistlist\":[", "]}");
		for (Map.Entry<String, String> artist : artists.entrySet()) {
			String name = artist.getValue();
			boolean match = key.equals("0-9") ? !name.isEmpty() && Character.isDigit(name.charAt(0))
					: !key.isEmpty() && name.toLowerCase().startsWith(key.toLowerCase());
			if (match) {
				json.add("{\"id\":" + quote(artist.getKey()) + ",\"title\":" + quote(name) + "}");
			}
		}
		return json.toString();
	}

	/** Songs whose title or artist contains the key, ignoring case, PAGE_SIZE to a page from page 0. */
	private String search(String key, String pageParam, String base) {
		List<String[]> matches = new ArrayList<String[]>();
		for (String[] song : songs) {
			String text = (song[3] + "\n" + artists.get(song[2])).toLowerCase();
			if (!key.isEmpty() && text.contains(key.toLowerCase())) {
				matches.add(song);
			}
		}
		int page;
		try {
			page = Math.max(0, Integer.parseInt(pageParam));
		} catch (NumberFormatException e) {
			page = 0;
		}
		int totalPage = (matches.size() + PAGE_SIZE - 1) / PAGE_SIZE;
		int from = Math.min(page * PAGE_SIZE, matches.size());
		List<String[]> list = matches.subList(from, Math.min(from + PAGE_SIZE, matches.size()));
		return "{\"total_row\":\"" + matches.size() + "\",\"total_page\":\"" + totalPage + "\",\"page\":\"" + page
				+ "\",\"list\":" + songList(list, base) + "}";
	}

	private List<String[]> songsOf(String artistId) {
		List<String[]> music = new ArrayList<String[]>();
		for (String[] song : songs) {
			if (song[2].equals(artistId)) {
				music.add(song);
			}
		}
		return music;
	}

	private String[] song(String id) {
		for (String[] song : songs) {
			if (song[1].equals(id)) {
				return song;
			}
		}
		throw new IllegalStateException("data.txt names no song " + id);
	}

	/** song line: song, id, artist id, title, length, tt_attchid, CRT, RBT */
	private String songList(List<String[]> music, String base) {
		StringJoiner json = new StringJoiner(",", "[", "]");
		for (int seq = 0; seq < music.size(); seq++) {
			String[] s = music.get(seq);
			json.add(new StringBuilder("{\"id\":").append(quote(s[1])).append(",\"isrc\":").append(quote("MYHRB" + s[1]))
					.append(",\"img\":").append(quote(base + "/img/album.png")).append(",\"artist\":")
					.append(quote(artists.get(s[2]))).append(",\"title\":").append(quote(s[3]))
					.append(",\"length\":").append(quote(s[4])).append(",\"like\":\"0\",\"dislike\":\"0\"")
					.append(",\"linkid\":").append(quote(s[1])).append(",\"seq\":\"").append(seq + 1)
					.append("\",\"CRT\":").append(quote(s[6])).append(",\"RBT\":").append(quote(s[7]))
					.append(",\"tt_attchid\":").append(quote(s[5])).append('}'));
		}
		return json.toString();
	}

	private static String quote(String text) {
		return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	private static String value(Map<String, String> query, String name) {
		String value = query.get(name);
		return value == null ? "" : value;
	}

	private static Map<String, String> parseQuery(String rawQuery) {
		Map<String, String> query = new HashMap<String, String>();
		if (rawQuery != null) {
			for (String pair : rawQuery.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
				}
			}
		}
		return query;
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
