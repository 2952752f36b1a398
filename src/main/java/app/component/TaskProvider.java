package app.component;

import ads.client.ClientSettings;

public final class TaskProvider implements StatusProvider {

  public final TaskExecutor taskSource;

  public TaskProvider(TaskExecutor taskSource) {
    this.taskSource = taskSource;
  }

  @Override
  public final FutureResult getResultTask() {
    FutureResult firstTask = FutureUtils.immediateFuture(null);
    if ((Boolean) ClientSettings.instance.flagStore.get(Flags.ALTERNATE_SIGNAL)) {
      firstTask = FutureUtils.immediateFuture(null);
    }

    FutureResult secondTask = FutureUtils.immediateFuture(null);
    FutureList tasks = FutureList.of(new FutureResult[]{firstTask, secondTask});
    SignalCombiner combiner = new SignalCombiner(firstTask, secondTask, 1);
    return new CombinedFuture(tasks, true, SharedExecutors.DEFAULT, combiner);
  }

  @Override
  public final int getCode() {
    return 47;
  }
}
