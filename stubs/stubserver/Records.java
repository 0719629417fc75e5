// Stand-in for the app's HTTP server: the wake-up audios (record/). Users upload recordings
// (upload/), get one of another user's as today's wake-up audio (get/), like it (like/), and list
// the audios they were given (user_history/) and their own (user_records/).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class Records {

	private final Store s;

	private final Accounts accounts;

	Records(Store store, Accounts accounts) {
		this.s = store;
		this.accounts = accounts;
	}

	/** upload/: the recording in file field "data" (desc optional). */
	JSONObject upload(Req r) throws IOException {
		Store.User me = accounts.auth(r);
		if (me == null) {
			return Store.err(Accounts.AUTH_FAILED);
		}
		Req.Upload up = r.file("data");
		if (up == null) {
			return Store.err("NO_FILE");
		}
		Store.Record rec = new Store.Record();
		rec.id = s.nextRecord++;
		rec.posterId = me.id;
		rec.url = s.keep(up);
		rec.desc = r.str("desc");
		rec.imgUrl = me.userImg;
		rec.at = Store.now();
		rec.timeMillis = System.currentTimeMillis();
		s.records.put(rec.id, rec);
		JSONObject o = Store.ok();
		o.put("record", s.record(rec, me));
		return o;
	}

	/** get/: another user's audio not given to this user yet (else the newest one), kept in its history. */
	JSONObject get(Req r) {
		Store.User me = accounts.auth(r);
		if (me == null) {
			return Store.err(Accounts.AUTH_FAILED);
		}
		List<Integer> history = s.histories.get(me.id);
		if (history == null) {
			history = new ArrayList<Integer>();
			s.histories.put(me.id, history);
		}
		Store.Record pick = null;
		Store.Record newest = null;
		for (Store.Record rec : s.records.values()) {
			if (rec.posterId == me.id) {
				continue;
			}
			newest = rec;
			if (pick == null && !history.contains(rec.id)) {
				pick = rec;
			}
		}
		if (pick == null) {
			pick = newest;
		}
		if (pick == null) {
			return Store.err("NONE");
		}
		history.add(pick.id);
		JSONObject o = Store.ok();
		o.put("record", s.record(pick, me));
		return o;
	}

	/** like/: like (1) or unlike (0) record_id. */
	JSONObject like(Req r) {
		Store.User me = accounts.auth(r);
		if (me == null) {
			return Store.err(Accounts.AUTH_FAILED);
		}
		Store.Record rec = s.records.get(r.num("record_id", -1));
		if (rec == null) {
			return Store.err("NONE");
		}
		String like = r.str("like");
		if ("1".equals(like)) {
			rec.likes.add(me.id);
		} else if ("0".equals(like)) {
			rec.likes.remove(me.id);
		} else {
			return Store.err("MISSING_FIELD");
		}
		return Store.ok();
	}

	/** user_history/: the audios this user was given, newest first. */
	JSONObject history(Req r) {
		Store.User me = accounts.auth(r);
		if (me == null) {
			return Store.err(Accounts.AUTH_FAILED);
		}
		List<Integer> ids = s.histories.containsKey(me.id) ? new ArrayList<Integer>(s.histories.get(me.id))
				: new ArrayList<Integer>();
		Collections.reverse(ids);
		JSONArray out = new JSONArray();
		for (int id : ids) {
			Store.Record rec = s.records.get(id);
			if (rec != null) {
				JSONObject h = new JSONObject(true);
				h.put("record", s.record(rec, me));
				h.put("status", rec.likes.contains(me.id) ? 1 : 0);
				out.add(h);
			}
		}
		JSONObject o = Store.ok();
		o.put("histories", out);
		return o;
	}

	/** user_records/: this user's own audios, newest first. */
	JSONObject own(Req r) {
		Store.User me = accounts.auth(r);
		if (me == null) {
			return Store.err(Accounts.AUTH_FAILED);
		}
		List<Store.Record> all = new ArrayList<Store.Record>(s.records.values());
		Collections.reverse(all);
		JSONArray out = new JSONArray();
		for (Store.Record rec : all) {
			if (rec.posterId == me.id) {
				out.add(s.record(rec, me));
			}
		}
		JSONObject o = Store.ok();
		o.put("records", out);
		return o;
	}
}
