/*
 * Supplies, under status code 47, a combined future built from two already-completed null results
 * and merged by a SignalCombiner on the shared default executor.
 */
package app.component;

import config.AdConfig;

public final class TaskProvider implements StatusProvider {

  public final TaskExecutor taskSource;

  public TaskProvider(TaskExecutor taskSource) {
    this.taskSource = taskSource;
  }

  @Override
  public final FutureResult getResultTask() {
    FutureResult firstTask = FutureUtils.immediate(null);
    // The flag's stored value must be a Boolean or the cast fails; either way the first task
    // completes at once with null.
    if ((Boolean) AdConfig.instance.flagStore.get(Flags.ALTERNATE_SIGNAL)) {
      firstTask = FutureUtils.immediate(null);
    }

    FutureResult secondTask = FutureUtils.immediate(null);
    FutureList tasks = FutureList.of(new FutureResult[]{firstTask, secondTask});
    SignalCombiner combiner = new SignalCombiner(firstTask, secondTask, 1);
    return new CombinedFuture(tasks, true, SharedExecutors.DEFAULT, combiner);
  }

  @Override
  public final int getCode() {
    return 47;
  }
}
