/*
 * Computes a SHA-1 style digest of a byte array and returns it as a 40-character hex string.
 * hexDigest resets the state from initialHash and pads the message into 64-byte blocks ending in
 * the 64-bit big-endian bit length. It then runs each block through an 80-word schedule and four
 * 20-step rounds. hashState and messageSchedule are instance fields reused by every call, so one
 * instance must not hash on two threads at once.
 */
package com.zalridex.mobile.util;

public final class Sha1Digest {

	/**
	 * Rotates left by bits, valid for 1 to 31; the unsigned shift brings the high bits back in at
	 * the bottom.
	 */
	private static int rotateLeft(int value, int bits) {
		return value << bits | value >>> 32 - bits;
	}

	private final int[] initialHash;

	private int[] hashState;

	private int[] messageSchedule;

	public Sha1Digest() {
		initialHash = new int[] { 1732584193, -271733879, -1732584194,
				271733878, -1009589776 };
		hashState = new int[5];
		messageSchedule = new int[80];
	}

	public final String hexDigest(byte[] message) {
		// Resetting here lets one instance hash several messages in turn.
		System.arraycopy(initialHash, 0, hashState, 0, initialHash.length);
		int length = message.length;
		int mod = length % 64;
		int additionalBytes = -1;
		int paddedLength = -1;
		// Padding adds one -128 (0x80) byte, then zeros, then eight length bytes, so the total is
		// a multiple of 64. An empty message (mod 0) gets 55 zeros and 64 bytes. 60 bytes (mod 60)
		// need 59 zeros and 128 bytes, since the length no longer fits in the first block.
		if (mod < 56) {
			additionalBytes = 56 - 1 - mod;
			paddedLength = length - mod + 64;
		} else if (mod == 56) {
			additionalBytes = 64 - 1;
			paddedLength = length + 8 + 64;
		} else {
			additionalBytes = 64 - 1 - mod + 56;
			paddedLength = length + 64 - mod + 64;
		}
		byte[] paddedMessage = new byte[paddedLength];
		System.arraycopy(message, 0, paddedMessage, 0, length);
		int index = length;
		paddedMessage[(index++)] = -128;
		for (int i = 0; i < additionalBytes; ++i) {
			paddedMessage[(index++)] = 0;
		}
		// Multiplying by 8L keeps the bit count in long range for large messages.
		long bitLength = length * 8L;
		byte byte0 = (byte) (int) (bitLength & 0xFF);
		byte byte1 = (byte) (int) (bitLength >> 8 & 0xFF);
		paddedMessage[(index++)] = (byte) (int) (bitLength >> 56);
		paddedMessage[(index++)] = (byte) (int) (bitLength >> 48 & 0xFF);
		paddedMessage[(index++)] = (byte) (int) (bitLength >> 40 & 0xFF);
		paddedMessage[(index++)] = (byte) (int) (bitLength >> 32 & 0xFF);
		paddedMessage[(index++)] = (byte) (int) (bitLength >> 24 & 0xFF);
		paddedMessage[(index++)] = (byte) (int) (bitLength >> 16 & 0xFF);
		paddedMessage[(index++)] = byte1;
		paddedMessage[(index++)] = byte0;
		int blocks = paddedMessage.length / 64;
		for (int i = 0; i < blocks; ++i) {
			int pos = i * 64;
			for (int index2 = 0; index2 < 16; ++index2) {
				int dataOffset = pos + index2 * 4;
				// Each 64-byte block is read as 16 big-endian words; masking with 0xFF stops sign
				// extension of negative bytes.
				messageSchedule[index2] = (paddedMessage[dataOffset] & 0xFF) << 24
						| (paddedMessage[(dataOffset + 1)] & 0xFF) << 16
						| (paddedMessage[(dataOffset + 2)] & 0xFF) << 8
						| paddedMessage[(dataOffset + 3)] & 0xFF;
			}

			// Words 16 to 79 are XORs of four earlier words, rotated left by one.
			for (int index2 = 16; index2 <= 79; ++index2) {
				messageSchedule[index2] = rotateLeft(messageSchedule[(index2 - 3)]
						^ messageSchedule[(index2 - 8)]
						^ messageSchedule[(index2 - 14)]
						^ messageSchedule[(index2 - 16)], 1);
			}

			int[] tempHash = new int[5];
			for (int index2 = 0; index2 < tempHash.length; ++index2) {
				tempHash[index2] = hashState[index2];
			}

			// The four loops differ only in mixing function and added constant. Each step shifts
			// the five working words down by one and rotates the second by 30.
			for (int index2 = 0; index2 <= 19; ++index2) {
				int value = rotateLeft(tempHash[0], 5)
						+ (tempHash[1] & tempHash[2] | tempHash[3]
								& ~tempHash[1]) + tempHash[4]
						+ messageSchedule[index2] + 1518500249;
				tempHash[4] = tempHash[3];
				tempHash[3] = tempHash[2];
				tempHash[2] = rotateLeft(tempHash[1], 30);
				tempHash[1] = tempHash[0];
				tempHash[0] = value;
			}

			for (int index2 = 20; index2 <= 39; ++index2) {
				int value = rotateLeft(tempHash[0], 5)
						+ (tempHash[1] ^ tempHash[2] ^ tempHash[3]) + tempHash[4]
						+ messageSchedule[index2] + 1859775393;
				tempHash[4] = tempHash[3];
				tempHash[3] = tempHash[2];
				tempHash[2] = rotateLeft(tempHash[1], 30);
				tempHash[1] = tempHash[0];
				tempHash[0] = value;
			}

			for (int index2 = 40; index2 <= 59; ++index2) {
				int value = rotateLeft(tempHash[0], 5)
						+ (tempHash[1] & tempHash[2] | tempHash[1]
								& tempHash[3] | tempHash[2] & tempHash[3])
						+ tempHash[4] + messageSchedule[index2] - 1894007588;
				tempHash[4] = tempHash[3];
				tempHash[3] = tempHash[2];
				tempHash[2] = rotateLeft(tempHash[1], 30);
				tempHash[1] = tempHash[0];
				tempHash[0] = value;
			}

			for (int index2 = 60; index2 <= 79; ++index2) {
				int value = rotateLeft(tempHash[0], 5)
						+ (tempHash[1] ^ tempHash[2] ^ tempHash[3]) + tempHash[4]
						+ messageSchedule[index2] - 899497514;
				tempHash[4] = tempHash[3];
				tempHash[3] = tempHash[2];
				tempHash[2] = rotateLeft(tempHash[1], 30);
				tempHash[1] = tempHash[0];
				tempHash[0] = value;
			}

			for (int index2 = 0; index2 < tempHash.length; ++index2) {
				hashState[index2] += tempHash[index2];
			}

			for (int index2 = 0; index2 < messageSchedule.length; ++index2) {
				messageSchedule[index2] = 0;
			}
		}

		byte[] digest = new byte[20];
		// Each state word is written big-endian, so 5 words give 20 bytes.
		for (int stateIndex = 0; stateIndex < hashState.length; ++stateIndex) {
			int value = hashState[stateIndex];
			int offset = stateIndex * 4;
			digest[offset] = (byte) (value >>> 24);
			digest[(offset + 1)] = (byte) (value >>> 16);
			digest[(offset + 2)] = (byte) (value >>> 8);
			digest[(offset + 3)] = (byte) value;
		}
		String output = "";
		for (int i = 0; i < digest.length; ++i) {
			output += byteArrayToHexString(digest[i]);
		}
		return output.trim();
	}

	private String byteArrayToHexString(byte byteValue) {
		char[] hexDigits = { 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98,
				99, 100, 101, 102 };
		char[] resultCharArray = new char[2];
		// byteValue widens with sign extension, so the 0xF mask keeps both indexes in 0 to 15; the
		// high half comes first.
		resultCharArray[0] = hexDigits[(byteValue >>> 4 & 0xF)];
		resultCharArray[1] = hexDigits[(byteValue & 0xF)];
		return new String(resultCharArray);
	}
}
