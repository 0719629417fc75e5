/*
 * Lets the user change their password. The back item closes the page. The submit item shows a
 * progress bar, disables itself and validates the three inputs. It then checks the current
 * password against a hash kept in the account preferences. Only after that does it start
 * ChangePasswordTask with the new password and a SubmitStateHandler. Every rejection sends message
 * 0 to that same handler.
 */
package com.zalridex.mobile.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.ApiHashes;
import com.zalridex.mobile.util.CommonUtil;

/**
 * 用户密码修改页面
 */
public class SetPWDActivity extends BmBaseActivity
{
	private RelativeLayout contentLayout;
	private EditText currentPasswordInput, newPasswordInput, confirmPasswordInput;
	private LinearLayout backButton;
	LinearLayout submitButton;
	ProgressBar progressBar;
	
	SharedPreferences accountPrefs;
	private String title;
	
	@Override
	public void onClick(View v)
	{
		if(v == backButton)
		{
			finish();
			overridePendingTransition(R.anim.page_left_in, R.anim.page_right_out);
		}
		else if (v == submitButton)
		{
			progressBar.setVisibility(View.VISIBLE);
			submitButton.setClickable(false);
			
			final Handler handler = new SubmitStateHandler(this);
			
			if (!CommonUtil.isNetworkAvailable(this))
			{
				// When offline, message 0 and a toast are sent and no validation runs.
				handler.sendEmptyMessage(0);
				Toast.makeText(SetPWDActivity.this, getString(R.string.network_not_available), Toast.LENGTH_SHORT).show();
			}else{			
				// The current password is used exactly as typed, while the new and confirm values
				// are trimmed. So "secret1 " and "secret1" count as the same new password.
				String pwd = currentPasswordInput.getText().toString();
				String password = newPasswordInput.getText().toString().trim();					
				String confirmPassword = confirmPasswordInput.getText().toString().trim();
	
				if (pwd.equals(""))
				{
					currentPasswordInput.setError(getString(R.string.warn_password_cant_be_empty));
					currentPasswordInput.requestFocus();
					handler.sendEmptyMessage(0);
				}
				else if (password.equals(""))
				{
					newPasswordInput.setError(getString(R.string.warn_password_cant_be_empty));
					newPasswordInput.requestFocus();
					handler.sendEmptyMessage(0);
				}
				else if (password.length() < 6 || password.length() > 20)
				{
					newPasswordInput.setError(getString(R.string.warn_password_length));
					newPasswordInput.requestFocus();
					handler.sendEmptyMessage(0);
				}
				else if (!password.equals(confirmPassword))
				{
					handler.sendEmptyMessage(0);
					confirmPasswordInput.setError(getString(R.string.warn_password_mismatch));
					confirmPasswordInput.requestFocus();
				}
				else
				{				
				String hashPwdActural = "";	//现有密码正确hash
	            
					// salt, algorithm and keyb are all read from the "account" preferences, which
					// must have been written beforehand.
					String salt = accountPrefs.getString("server_salt", "");
			     
					String algorithm = accountPrefs.getString("algorithm", "");										
					// pbkdf hashes the password with signWithKey using the salt as the key, and
					// any exception there is swallowed. sha1 hashes the salt followed by the
					// password: salt "ab" and password "pw" hash the string "abpw".
					if (algorithm.equals("pbkdf"))
					{
						try {
							hashPwdActural = ApiHashes.signWithKey(pwd, salt);
						} catch (Exception e) {
						}
						
					} else if (algorithm.equals("sha1"))
					{
						hashPwdActural = ApiHashes.hashString(salt + pwd);
					}
					
					// The computed hash must equal the stored keyb value. Otherwise a field error
					// and a toast are shown, and the method returns without starting
					// ChangePasswordTask.
					if(!hashPwdActural.equals(accountPrefs.getString("keyb", ""))){
						handler.sendEmptyMessage(0);
						currentPasswordInput.setError(getString(R.string.warn_password_hash_mismatch));
						currentPasswordInput.requestFocus();		
						Toast.makeText(SetPWDActivity.this,getString(R.string.warn_password_hash_mismatch), Toast.LENGTH_SHORT).show();
						return;
					}
				
					// Only the trimmed new password is passed to the task; the current password is
					// not.
					new ChangePasswordTask(this, password, handler).execute(new String[0]);
				}
			}

		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		super.setupLayout(true);			

		// Mode 0 is MODE_PRIVATE.
		accountPrefs = getSharedPreferences("account", 0);

		// setting top bar title		
		title = getString(R.string.title_change_password);
		setActionBarTitle(title);

		contentLayout = (RelativeLayout) this.inflater.inflate(R.layout.page_set_password, null);
		addToContent(contentLayout);
		currentPasswordInput = (EditText) contentLayout.findViewById(R.id.current_password_input);
		newPasswordInput = (EditText) contentLayout.findViewById(R.id.new_password_input);
		confirmPasswordInput = (EditText) contentLayout.findViewById(R.id.confirm_password_input);

		backButton = (LinearLayout) contentLayout.findViewById(R.id.header_left);		
		submitButton = (LinearLayout) contentLayout.findViewById(R.id.header_right);
		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		progressBar = (ProgressBar) contentLayout.findViewById(R.id.refresh_progress);
	}
}
