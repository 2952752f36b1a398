// Plain stand-in for the ads SDK's factory of request component builders.
package app.component;

import w5.RequestParams;

public interface ComponentFactory {
    RequestComponentBuilder newComponentBuilder(RequestParams params);
}
