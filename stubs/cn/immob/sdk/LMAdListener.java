// Stand-in for the immob ad SDK's LMAdListener, which no registry serves.
// The stand-in ImmobView shows no ad, so it calls none of these.
package cn.immob.sdk;

public interface LMAdListener {

	void onAdReceived(ImmobView view);

	void onFailedToReceiveAd(ImmobView view, int errorCode);

	void onPresentScreen(ImmobView view);

	void onDismissScreen(ImmobView view);

	void onLeaveApplication(ImmobView view);
}
