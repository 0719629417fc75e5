// Stand-in for the Baidu location SDK's LocationClientOption, which no registry serves.
// The stand-in client keeps the options but reports the same fix whatever they say.
package com.baidu.location;

public class LocationClientOption {

	private String addrType;

	private String coorType;

	private int scanSpan;

	public void setAddrType(String addrType) {
		this.addrType = addrType;
	}

	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}

	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}
}
