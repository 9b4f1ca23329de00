// Stand-in for a Google Mobile Ads signal source: SDK version, ad-id availability and Play services version.
package a7;

public class gm1 {
    public String version = "";
    public Boolean adIdAvailable = Boolean.FALSE;
    public String gmsVersion = "";

    public String a() {
        return version;
    }

    public Boolean b() {
        return adIdAvailable;
    }

    public String c() {
        return gmsVersion;
    }
}
