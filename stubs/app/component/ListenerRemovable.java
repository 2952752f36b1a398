// Stand-in for a Google Mobile Ads SDK internal (a listener told when a registration ends).
package app.component;

import async.ListenerKey;

public interface ListenerRemovable {
    void onFinished(ListenerKey listenerKey);
}
