package app.component;

public final class FactoryProvider implements InstanceProvider {
  public final Object source;
  public final int kind;

  @Override
  public final Object get() {
    switch (kind) {
      case 0:
        DefaultEntry entry = new DefaultEntry();
        return entry;
      case 1:
        Object valueSource = source;
        return new ListenerRegistry(((ProviderList) valueSource).get());
      default:
        valueSource = source;
        String enumValue = ((AdConfig) ((ConfigHolder) valueSource).config).value;
        dagger.internal.Preconditions.checkNotNull(enumValue);
        return enumValue;
    }
  }

  public FactoryProvider(Object source, int kind) {
    this.kind = kind;
    this.source = source;
  }
}
