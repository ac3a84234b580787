// Stand-in for MVPArt's me.jessyan.art.mvp.Message (not served by any registry), written from the app's callers.
package me.jessyan.art.mvp;

/**
 * Carries a result from a presenter back to its view: {@link #what} tells the view which reply it is,
 * {@link #obj}/{@link #objs}/{@link #str}/{@link #arg1}/{@link #arg2} carry the values. Delivery is synchronous
 * on the calling thread through {@link IView#handleMessage(Message)}. Used messages go back to a small pool.
 */
public final class Message {
    private static final Object sPoolSync = new Object();
    private static final int MAX_POOL_SIZE = 10;
    private static Message sPool;
    private static int sPoolSize = 0;

    public int what;
    public int arg1;
    public int arg2;
    public String str;
    public String presenter;
    public Object obj;
    public Object[] objs;

    private IView target;
    private Message next;

    public Message() {
    }

    public static Message obtain() {
        synchronized (sPoolSync) {
            if (sPool != null) {
                Message m = sPool;
                sPool = m.next;
                m.next = null;
                sPoolSize--;
                return m;
            }
        }
        return new Message();
    }

    public static Message obtain(IView target) {
        Message m = obtain();
        m.target = target;
        return m;
    }

    /** A new message with every field (target included) copied from {@code orig}. */
    public static Message obtain(Message orig) {
        Message m = obtain();
        m.what = orig.what;
        m.arg1 = orig.arg1;
        m.arg2 = orig.arg2;
        m.str = orig.str;
        m.presenter = orig.presenter;
        m.obj = orig.obj;
        m.objs = orig.objs;
        m.target = orig.target;
        return m;
    }

    public IView getTarget() {
        return target;
    }

    /** Delivers this message to the target's handleMessage, then recycles it. */
    public void handleMessageToTarget() {
        if (target == null) throw new IllegalArgumentException("target is null");
        target.handleMessage(this);
        recycle();
    }

    /** Delivers this message to the target's handleMessage and keeps it usable afterwards. */
    public void handleMessageToTargetUnrecycle() {
        if (target == null) throw new IllegalArgumentException("target is null");
        target.handleMessage(this);
    }

    public void recycle() {
        what = 0;
        arg1 = 0;
        arg2 = 0;
        str = null;
        presenter = null;
        obj = null;
        objs = null;
        target = null;
        synchronized (sPoolSync) {
            if (sPoolSize < MAX_POOL_SIZE) {
                next = sPool;
                sPool = this;
                sPoolSize++;
            }
        }
    }

    @Override
    public String toString() {
        return "Message{what=" + what + ", arg1=" + arg1 + ", arg2=" + arg2 + ", str=" + str + ", obj=" + obj + "}";
    }
}
