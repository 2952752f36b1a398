// Plain stand-in for the ads SDK's builder of one request component.
package app.component;

public interface RequestComponentBuilder {
    void setModule(CacheKeyModule module);

    RequestComponent build();
}
