// Plain stand-in for the ads SDK's request loader.
package app.component;

import ads.client.DynamicHolder;

public interface RequestLoader {
    Object getCurrent();

    FutureResult load(DynamicHolder holder, ComponentFactory factory);
}
