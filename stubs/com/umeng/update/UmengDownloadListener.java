// Stand-in for the Umeng update SDK's UmengDownloadListener, which no registry serves.
// The stand-in agent never downloads, so these are never called.
package com.umeng.update;

public interface UmengDownloadListener {

	void OnDownloadStart();

	void OnDownloadUpdate(int progress);

	void OnDownloadEnd(int result, String file);
}
