/*
 * Merges the click and impression listener contracts into one type and adds no members.
 */
package app.component;

import ads.client.ClickListener;

public interface AdLifecycleView extends ClickListener, AdImpressionListener {
}
