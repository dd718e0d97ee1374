/*
 * Hands out seven holder objects by an enum key, each holder built from the inherited b. The
 * constructor passes the superclass a name made of a fixed prefix plus the token. a() creates the
 * holders, and b(type) returns the matching one cast to the caller's type parameter, so any lookup
 * before a() runs yields null.
 */
package cn.thinkingdata.android.q;

import android.content.Context;

public class c extends a {

    private n loginId;
    private l identify;
    private i enable;
    private o optOut;
    private p pausePost;
    private t superProperties;
    private s sessionId;

    public c(Context context, String token) {
        super(context, "com.thinkingdata.analyse_" + token);
    }

    @Override
    protected void a() {

        loginId = new n(b);
        identify = new l(b);
        superProperties = new t(b);
        optOut = new o(b);
        enable = new i(b);
        pausePost = new p(b);
        sessionId = new s(b);
    }

    @Override
    protected <T> h<T> b(g type) {
        switch (type) {
            case LOGIN_ID:
                return (h<T>) loginId;
            case IDENTIFY:
                return (h<T>) identify;
            case SUPER_PROPERTIES:
                return (h<T>) superProperties;
            case OPT_OUT:
                return (h<T>) optOut;
            case ENABLE:
                return (h<T>) enable;
            case PAUSE_POST:
                return (h<T>) pausePost;
            case SESSION_ID:
                return (h<T>) sessionId;
            default:
                // Any other constant of g has no holder here.
                return null;
        }
    }

}
