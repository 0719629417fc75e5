package stubserver;

import static org.junit.Assert.assertEquals;

import com.zalridex.mobile.ServerRule;
import com.zalridex.mobile.api.ApiHashes;
import com.zalridex.mobile.api.entity.UserBean;
import com.zalridex.mobile.api.entity.UserEntity;
import com.zalridex.mobile.api.parser.UserListParser;
import com.zalridex.mobile.api.parser.UserParser;
import com.zalridex.mobile.api.request.BaseUrl;
import com.zalridex.mobile.api.request.MobileLoginUrl;
import com.zalridex.mobile.api.request.RegisterRequest;
import com.zalridex.mobile.util.HttpFetcher;

import java.util.ArrayList;

import org.junit.ClassRule;
import org.junit.Test;

/**
 * Registration by phone through the app's request classes and parsers against the server
 * stand-in: the SMS code, the new account's login data, and a second ask_code for the phone.
 */
public class ApiServerTest {

	@ClassRule
	public static final ServerRule SERVER = new ServerRule();

	private static UserBean register(String action, String userId, String code, String pwd) {
		BaseUrl url = new RegisterRequest(null, null, action, userId, code, pwd, "Li Lei", "1", "10001", "4");
		return UserParser.parseUser(new HttpFetcher(url).openStream());
	}

	@Test
	public void registersByPhoneAndRefusesThePhoneAgain() {
		String phone = "13900000001";
		UserBean asked = register("ask_code", null, phone, null);
		assertEquals("success", asked.getStatus());
		String id = String.valueOf(asked.getUser_id());
		assertEquals("success", register("check_code", id, ServerRule.smsCode(phone), null).getStatus());
		assertEquals("success", register("register", id, null, "secret1").getStatus());

		// what LoginHandler checks a phone login against
		ArrayList<UserEntity> users = UserListParser.parseUsers(
				new HttpFetcher(new MobileLoginUrl("mobile_login", phone)).openStream());
		UserEntity user = users.get(0);
		String keyb = ApiHashes.hashString(user.getServer_salt() + "secret1");
		assertEquals(user.getKey(), ApiHashes.hashString(user.getServer_salt() + keyb));

		UserBean again = register("ask_code", null, phone, null);
		assertEquals("error", again.getStatus());
		assertEquals("PHONE_EXISTS", again.getError());
	}
}
