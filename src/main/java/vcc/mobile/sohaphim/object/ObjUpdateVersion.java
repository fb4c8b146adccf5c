/*
 * Mutable holder for an app update: a download link, an integer version code and a version name
 * string, each with a getter and a setter.
 */
package vcc.mobile.sohaphim.object;

public class ObjUpdateVersion {
	
	String LinkDownload;
	/**
	 * Unlike the name, the code is an int, so two versions can be ordered by plain numeric
	 * comparison.
	 */
	int versionCode;
	String versionName;
	
	public ObjUpdateVersion(String LinkDownload, int versionCode, String version_Name){
		this.LinkDownload = LinkDownload;
		this.versionCode = versionCode;
		this.versionName = version_Name;
	}
	
	public String getLinkDownload(){
		return this.LinkDownload;
	}
	public int getversionCode() {
		return versionCode;
	}
	public String getversionName() {
		return versionName;
	}
	
	public void setLinkDownload(String downloadlink) {
		this.LinkDownload = downloadlink;
	}
	public void setversionCode(int versionCode) {
		this.versionCode = versionCode;
	}
	public void setversionName(String versionName) {
		this.versionName = versionName;
	}
	
}
