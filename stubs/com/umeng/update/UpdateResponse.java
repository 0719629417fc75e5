// Stand-in for the Umeng update SDK's UpdateResponse, which no registry serves.
// The stand-in agent always answers "no update", so it hands the listener none of these.
package com.umeng.update;

public class UpdateResponse {
}
