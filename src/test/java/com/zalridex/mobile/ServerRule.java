package com.zalridex.mobile;

import org.junit.rules.ExternalResource;

import stubserver.ApiServer;

/**
 * Starts the app's server stand-in (stubs/stubserver) before the tests, as a @ClassRule or @Rule.
 * It is started once per JVM and runs until the JVM ends, so its state is shared by all tests:
 * make each test's users (phone numbers, third-party ids) its own.
 */
public class ServerRule extends ExternalResource {

	@Override
	protected void before() {
		ApiServer.start();
	}

	/** The SMS code the server sent to the phone number for register_new/ ask_code. */
	public static String smsCode(String phone) {
		return ApiServer.lastSmsCode(phone);
	}
}
