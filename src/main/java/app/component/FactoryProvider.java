/*
 * Creates a value chosen by kind and reads source as a different type for each case: kind 0
 * ignores source, 1 expects a ProviderList, and any other kind expects a ConfigHolder.
 */
package app.component;

public final class FactoryProvider implements InstanceProvider {
  public final Object source;
  public final int kind;

  @Override
  public final Object get() {
    switch (kind) {
      case 0:
        return new DefaultEntry();
      case 1:
        return new ListenerRegistry(((ProviderList) source).get());
      default:
        // Fails with NullPointerException when the config holds no value.
        String enumValue = ((AdConfig) ((ConfigHolder) source).config).value;
        dagger.internal.Preconditions.checkNotNull(enumValue);
        return enumValue;
    }
  }

  public FactoryProvider(Object source, int kind) {
    this.kind = kind;
    this.source = source;
  }
}
