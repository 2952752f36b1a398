// Stands in for the ads SDK's renderer subcomponent builder.
package app.component;

public interface RendererComponentBuilder {
    RendererComponentBuilder setAppModule(AppModule module);

    RendererComponentBuilder setDataModule(TokenHolder module);

    AdComponent build();
}
