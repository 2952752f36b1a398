package app.component;

public final class ResultConsumer implements ObjectConsumer {
  public final int mode;

  public ResultConsumer() {
    mode = 0;
  }

  public ResultConsumer(ResultSource source, boolean flag) {
    mode = 1;
  }

  // Both modes only check the argument type and ignore the value.
  @Override
  public final void accept(Object object) {
    switch (mode) {
      case 0:
        ResultBody body = (ResultBody) object;
        return;
      default:
        body = (ResultBody) object;
        return;
    }
  }
}
