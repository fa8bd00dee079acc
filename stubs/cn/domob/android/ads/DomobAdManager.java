// Stand-in for the Domob ad SDK's manager: the ad service is not rebuilt; only the error type
// that the listener names is here.
package cn.domob.android.ads;

public class DomobAdManager {
	public enum ErrorCode {
	}
}
