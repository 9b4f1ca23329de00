// Stand-in for a Google Mobile Ads device-info record (device id, state, opt-out, integrity token).
package a7;

public class ja2 {
    public String deviceId = "";
    public int state;
    public boolean optOut;
    public String integrity = "";

    public String k0() {
        return deviceId;
    }

    public int c0() {
        return state;
    }

    public boolean l0() {
        return optOut;
    }

    public String j0() {
        return integrity;
    }
}
