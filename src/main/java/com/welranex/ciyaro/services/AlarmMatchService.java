/*
 * Handles an alarm broadcast for a match reminder. It reads the reminder title, match id and type
 * from the intent extras. If the stored preference for that match is positive, it vibrates, loops
 * an alarm sound from an asset and shows a system-level dialog with the title. The dialog's Stop
 * button and its dismiss listener both stop the sound and vibration, and the isReminder flag keeps
 * the two from releasing the player twice.
 */
package com.welranex.ciyaro.services;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.WindowManager;

import com.welranex.ciyaro.configs.FruitySharedPreferences;
import com.welranex.ciyaro.configs.GlobalValue;

import java.io.IOException;

public class AlarmMatchService extends BroadcastReceiver {
	
	private MediaPlayer mMediaPlayer	= null;
	
	private String		mTitleReminder 	= "";
	private String 		mMatchId 		= "";
	private String 		mType 			= "";
	
	private boolean 	isReminder = true; 
	
	@Override
	public void onReceive(Context context, Intent intent) {
		
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			mTitleReminder 	= bundle.getString("titleReminder");
			mMatchId 		= bundle.getString("matchId");
			mType			= bundle.getString("type");
		}
		
		// GlobalValue.prefs is shared app-wide state; a receiver can run before anything else has
		// created it, so it is built here from the receiver's context.
		if (GlobalValue.prefs == null) {
			GlobalValue.prefs = new FruitySharedPreferences(context);
		}
		
		// The preference key is the type followed by the match id, e.g. type "m" and id "42" give
		// "m42"; only a value above 0 raises the alarm.
		if (GlobalValue.prefs.getIntValue(mType + mMatchId) > 0) {

			final Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
			// vibrateAlarm is in seconds; Vibrator takes milliseconds.
			vibrator.vibrate(GlobalValue.vibrateAlarm * 1000);
			
			mMediaPlayer = new MediaPlayer();
			if (!mMediaPlayer.isPlaying()) {
				
				try {
					AssetFileDescriptor afd = context.getAssets().openFd(GlobalValue.alarmFileName);
					mMediaPlayer.setDataSource(afd.getFileDescriptor(),
							afd.getStartOffset(), afd.getLength());
					// The player has taken the descriptor by this point, so the asset handle can
					// be closed.
					afd.close();
					mMediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
					mMediaPlayer.setLooping(true);
					mMediaPlayer.prepare();
					mMediaPlayer.start();

					isReminder = true;

				} catch (IOException e) {
					e.printStackTrace();
				}

				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setTitle("Reminder");
				builder.setMessage(mTitleReminder);

				builder.setPositiveButton("Stop", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

						// Pressing Stop also dismisses the dialog; clearing isReminder here makes
						// onDismiss skip a second stop and release.
						if (isReminder) {
							mMediaPlayer.stop();
							mMediaPlayer.release();
							mMediaPlayer = null;
							vibrator.cancel();
							isReminder = false;
						} else {
							mMediaPlayer.release();
							mMediaPlayer = null;
							vibrator.cancel();
						}
					}
				});

				AlertDialog alert = builder.create();
				// A receiver context has no activity window, so the dialog needs the system-alert
				// window type to appear.
				alert.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
				alert.show();

				alert.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						// Covers dismissal without Stop, such as the back key.
						if (isReminder) {
							mMediaPlayer.stop();
							mMediaPlayer.release();
							mMediaPlayer = null;
							vibrator.cancel();
							isReminder = false;
						}
					}
				});
			}
		}
	}
}
