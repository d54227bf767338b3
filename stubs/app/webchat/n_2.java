// Stand-in for the media player's period id under the obfuscated name app.webchat.n_2: a is the
// period's uid, a() whether it is an ad.
package app.webchat;

public class n_2 {
    public final Object a;
    public final int adGroupIndex;

    public n_2(Object periodUid) {
        this(periodUid, -1);
    }

    public n_2(Object periodUid, int adGroupIndex) {
        this.a = periodUid;
        this.adGroupIndex = adGroupIndex;
    }

    public boolean a() {
        return adGroupIndex != -1;
    }
}
