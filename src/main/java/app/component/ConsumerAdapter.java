/*
 * Forwards data from its owner to the HelperListener given to accept: mode 0 delivers the owner's
 * info data through onInfo, and any other mode delivers a fresh snapshot through onSnapshot.
 */
package app.component;

public final class ConsumerAdapter implements ObjectConsumer {
  public final ExtensionApiHelper owner;
  public final int mode;

  public ConsumerAdapter(ExtensionApiHelper owner, int mode) {
    this.mode = mode;
    this.owner = owner;
  }

  @Override
  public final void accept(Object object) {
    switch (mode) {
      case 0:
        ExtensionApiHelper extensionApiHelper = this.owner;
        // The argument must be a HelperListener, or the cast throws ClassCastException.
        HelperListener listener = (HelperListener) object;
        int versionCode = ApiLevels.CURRENT;
        listener.onInfo(extensionApiHelper.info.data);
        break;
      default:
        extensionApiHelper = this.owner;
        listener = (HelperListener) object;
        versionCode = ApiLevels.CURRENT;
        listener.onSnapshot(extensionApiHelper.snapshot());
        break;
    }
  }
}
