// Stand-in for the immob ad SDK's ImmobView, which no registry serves: a banner view that
// shows no ad. It takes no room, never has an ad ready and never calls its listener.
package cn.immob.sdk;

import android.content.Context;
import android.view.View;

public class ImmobView extends View {

	private final String adUnitId;

	private LMAdListener listener;

	public ImmobView(Context context, String adUnitId) {
		super(context);
		this.adUnitId = adUnitId;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(0, 0);
	}

	public void setAdListener(LMAdListener listener) {
		this.listener = listener;
	}

	public boolean isAdReady() {
		return false;
	}

	public void display() {
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void destroy() {
		listener = null;
	}
}
