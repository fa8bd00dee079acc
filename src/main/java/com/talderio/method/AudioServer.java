package com.talderio.method;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

//service for playing audio effect
public class AudioServer {
	private int soundId;
	private SoundPool mSoundPool;
	private SparseIntArray soundIds = new SparseIntArray(); //sample id of each file loaded so far
	private Context mContext;
	
	public void init(Context context){
		mContext = context;
		// The pool is made once, so the sample ids in soundIds stay valid on later calls.
		if (mSoundPool == null)
			mSoundPool = new SoundPool(10,AudioManager.STREAM_SYSTEM, 5);
	}
	
	public void playSound(int sid){ //sid like:   R.raw.xxx     xxx is the name of the audio file
		// A file is loaded once, on its first call; loading finishes in the background, so the
		// first play attempts can fail.
		soundId = soundIds.get(sid);
		if (soundId == 0) {
			soundId = mSoundPool.load(mContext, sid, 1);
			soundIds.put(sid, soundId);
		}
		int streamId = 0;

		//To ensure that audio can play
		for (int i=0; i<1000; i++){ 
			if (streamId==0) {
				try {
					// play returns 0 while the sample is not ready; this retries up to 1000 times,
					// about a millisecond apart.
					streamId=mSoundPool.play(soundId, 1.0f, 1.0f, 0, 0, 1.0f);
					Thread.sleep(1);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			} else {
				break;
			}
		}
		     
	}
}
