/*
 * Receives the asynchronously loaded avatar for SinaUserInfoTask and sets it on the bind
 * activity's icon. On a null drawable it falls back to a placeholder chosen from the first entry's
 * user "gender".
 */
package com.zalridex.mobile.activity;

import android.graphics.drawable.Drawable;

import com.zalridex.mobile.R;
import com.zalridex.mobile.util.DrawableCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class SinaAvatarCallback implements DrawableCallback {
	final SinaUserInfoTask owner;
	SinaAvatarCallback(SinaUserInfoTask sinaUserInfoTask) {
		owner = sinaUserInfoTask;
	}

	@Override
	public final void onDrawableLoaded(Drawable result, String url) {
		if(result!=null)
			owner.owner.avatarIcon.setImageDrawable(result);
		else{
			try {
				String gender = ((JSONObject)owner.owner.sinaUsers.get(0)).getJSONObject("user").getString("gender");
				// Any gender other than "m" gets the female image.
				if(gender.equals("m"))
					owner.owner.avatarIcon.setImageResource(R.drawable.male);
				else
					owner.owner.avatarIcon.setImageResource(R.drawable.female);		
			}catch(JSONException e) {
				e.printStackTrace();
			}	
		}
	}

}
